/*
 * Click listener that closes AppViewUtils' shared dialogs, then starts GodReplyActivity with a
 * slide-in-from-right transition. The stored context must be an Activity, since onClick casts it
 * to apply that transition.
 */
package com.norrano.news.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norrano.news.GodReplyActivity;
import com.norrano.news.R;

/**
 * 大神回复任务
 */
final class GodReplyClickListener implements View.OnClickListener {
	final Context context;

	GodReplyClickListener(Context ctx) {
		context = ctx;
	}

	@Override
	public void onClick(View v) {
		AppViewUtils.dismissDialog();
		context.startActivity(new Intent(context, GodReplyActivity.class));
		((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
}
