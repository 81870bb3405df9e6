/*
 * Shows a share editor on the activity_tcent_share layout. initShareEditor sets the title, shows the
 * header's send button and builds a ShareBean from the launching intent's extras. The post's title
 * is placed in the text box. The send button only calls onBackPressed.
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ShareBean;

public class TencentWeiboShareActivity extends BaseActivity implements OnClickListener{
	private TextView functionText;
	private EditText contentEdit;
	private ShareBean shareBean;
	private int shareType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tcent_share);
		initShareEditor();
	}
	private void initShareEditor() {
		TextView titleText = (TextView)findViewById(R.id.page_head_title);
		titleText.setText(getResources().getString(R.string.tencentweiboshareactivity));
		functionText = (TextView)findViewById(R.id.page_head_function);
		functionText.setVisibility(View.VISIBLE);
		functionText.setOnClickListener(this);
		functionText.setText(getResources().getString(R.string.suggest_send));
		contentEdit = (EditText)findViewById(android.R.id.edit);
		// Defaults to 0 when the intent carries no "type" extra.
		shareType=getIntent().getIntExtra("type", 0);
		Intent intent = getIntent();
		if(intent!=null){
			shareBean = new ShareBean();
			shareBean.setShare_abstract(intent.getStringExtra("content"));
			shareBean.setShare_img(intent.getStringExtra("image"));
			shareBean.setShare_url(intent.getStringExtra("url"));
			// A missing or empty "url1" falls back to "url". For example, an absent url1 with url
			// "X" stores X as the share URL. "url2" falls back the same way for the WeChat URL.
			String url1 = intent.getStringExtra("url1");
			if(url1==null||url1.equals("")){
				url1 = intent.getStringExtra("url");
			}
			shareBean.setShareUrl_share(url1);
			String url2= intent.getStringExtra("url2");
			if(url2==null||url2.equals("")){
				url2 = intent.getStringExtra("url");
			}
			shareBean.setShare_wx_url(url2);
			shareBean.setTitle(intent.getStringExtra("title"));
			contentEdit.setText(shareBean.getTitle());
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The send button calls onBackPressed and sends nothing from this code.
		case R.id.page_head_function: 
			onBackPressed();
			break;

		default:
			break;
		}
	}
}
