/*
 * Shows the activity_tcent_share layout and nothing more. No view is given a listener here, so
 * onClick is never reached from this code, and its only case does nothing.
 */
package com.norrano.news;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ShareBean;

public class SinaWeiboShareActivity extends BaseActivity implements OnClickListener{
	private TextView titleText;
	private EditText contentEdit;
	private ShareBean shareBean;
	private int shareType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tcent_share);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}
