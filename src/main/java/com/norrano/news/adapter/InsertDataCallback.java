/*
 * Handles the server's reply to a request made for CommentAdapter3. When the reply's error field
 * is "0", it stores the content in the local report table and shows the server's data message as a
 * toast. A network failure or a reply that cannot be parsed shows the network-error text.
 */
package com.norrano.news.adapter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class InsertDataCallback extends RequestCallBack<String> {
	final CommentAdapter3 owner;			
	final String content;
	
	InsertDataCallback(CommentAdapter3 owner, String content) {				
		this.owner = owner;				
		this.content = content;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.showText(owner.context.getResources().getString(R.string.net_error));
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		
		try {
			JSONObject jsonObject = new JSONObject(response.result);
			// A missing error field defaults to "1", so only an explicit "0" counts as success,
			// and any other value shows no message.
			String error = jsonObject.optString("error", "1");
			if (error.equals("0")) {	
				// Single quotes are doubled, so content such as it's becomes it''s inside the SQL
				// string literal.
				String insertSql="insert into " + DatabaseConfig.reportTable + " values('"+(content == null ? null : content.replace("'", "''"))+"');"; 
				DatabaseManager.getInstance().changeData(owner.context, insertSql);
				
				ToastUtils.showText(jsonObject.optString("data", ""));				
				return;
			}

			
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showText(owner.context.getResources().getString(R.string.net_error));
		}
	}

}
