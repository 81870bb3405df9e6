package com.norrano.news;

import android.view.View;
import android.widget.EditText;

class ClearTextListener implements View.OnClickListener{
	
	final UserInfoActivity activity;
	final EditText editText;
	
	ClearTextListener(UserInfoActivity activity, EditText editText){
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		editText.setText("");
		
	}

}
