/*
 * Applies an up or down vote to an article at once on screen and records it in a local table.
 * onStart picks the direction by comparing countView's id with praiseText's, stores it in
 * page.voteState (0 for praise, 1 otherwise), swaps in the pressed icon and bumps the shown count.
 * onSuccess and onFailure both insert the article id and voteState into the laud table, so the
 * vote is stored whatever the server replied.
 */
package com.norrano.news.fragment;

import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;

import org.json.JSONException;
import org.json.JSONObject;

class VoteCallback extends RequestCallBack<String>{

	final TextView countView;
	final ArticleFragment page;
	VoteCallback(ArticleFragment page,TextView countView){
		this.page = page;
		this.countView = countView;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		DatabaseManager m = DatabaseManager.getInstance();
		m.changeData(page.activity, "insert into " + DatabaseConfig.newsLaudTable + " values (" + DatabaseUtils.sqlEscapeString(String.valueOf(page.newsContent.getArticle_id())) + ",'" + String.valueOf(page.voteState)+"')");
	}

	@Override
	public void onStart() {
		Drawable draw = null;
		if(countView.getId() == page.praiseText.getId()){
			page.voteState = 0;
			draw = AppApplication.getApp().getResources().getDrawable(R.drawable.good_news_pressed);
		}else{
			page.voteState = 1;
			draw = AppApplication.getApp().getResources().getDrawable(R.drawable.bad_news_pressed);
		}
		// setCompoundDrawables draws nothing for a drawable without bounds, unlike the
		// WithIntrinsicBounds variant.
		draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
		countView.setCompoundDrawables(draw, null, null, null);
		// The count is read back from the view's text, so "12" becomes "13"; text that is not an
		// integer makes parseInt throw.
		countView.setText("" + (Integer.parseInt(countView.getText().toString())+ 1));
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		JSONObject json;
		// Defaults to "1", so a body that fails to parse or lacks "error" never counts as "0".
		String sta = "1";
		try {
			json = new JSONObject(responseInfo.result);
			sta = json.getString("error");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DatabaseManager m = DatabaseManager.getInstance();
		m.changeData(page.activity, "insert into " + DatabaseConfig.newsLaudTable + " values (" + DatabaseUtils.sqlEscapeString(String.valueOf(page.newsContent.getArticle_id())) + ",'" + String.valueOf(page.voteState)+"')");
		if(sta.equals("0")){
			
		}
	}

}
