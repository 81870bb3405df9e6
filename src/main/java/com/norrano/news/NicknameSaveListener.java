package com.norrano.news;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ToastUtils;

class NicknameSaveListener implements DialogInterface.OnClickListener{

	final UserInfoActivity activity;
	final EditText editText;
	
	NicknameSaveListener(UserInfoActivity activity, EditText editText){
		this.activity = activity;
		this.editText = editText;
	}
	
	@Override
	public void onClick(DialogInterface dialog,int which) {
		
		String nick = editText.getText().toString().trim();		
		if("".equals(nick)) {
			dialog.dismiss();
		}else {
			
			if(nick.equals(activity.userInfo.getNickname())) {
				ToastUtils.makeText(activity.getResources().getString(R.string.userinfoactivity_uptateok));
			}else {
				
				if(nick.length()>20) {
					ToastUtils.makeText(activity.getResources().getString(R.string.userinfoactivity_namelength));
				}else {
					RequestParams params = new RequestParams();
					params.addBodyParameter("uid", activity.userInfo.getId());
					params.addBodyParameter("nickname", nick);
					HttpManager2.getHttputils().send(HttpRequest.HttpMethod.POST,
							"http://api.newsapp.example/api/app/edit_info.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
							params, new NicknameUpdateCallback(this, nick));
				}
				
			}
			
			
		}
		
	}
	
}
