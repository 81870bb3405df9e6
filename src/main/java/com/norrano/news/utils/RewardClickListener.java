/*
 * Handles every click in the reward dialog. The five option views act as a radio group: the chosen
 * one is highlighted, its number 1 to 5 is written into index 0 of the shared selection list, and
 * the title shows the author at the matching index. Cancel dismisses the static
 * AppViewUtils.alertDialog; confirm dismisses it and passes the selection list to the callback.
 */
package com.norrano.news.utils;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;

import java.util.List;

final class RewardClickListener implements View.OnClickListener {
	final View reward_two;
	final View reward_three;
	final View reward_four;
	final View reward_five;
	final View reward_one;
	final List selecttypes;
	final com.norrano.news.utils.AppViewUtils.OkCallback callBack;
	final TextView titleView;
	final List authors;
	/**
	 * The argument order differs from the field order: the first four views are options two to
	 * five and the fifth is option one.
	 */
	RewardClickListener(View view, View view1, View view2, View view3, View view4, List liat, com.norrano.news.utils.AppViewUtils.OkCallback okcall,TextView titleV,List list) {
		reward_two=view;
		reward_three=view1;
		reward_four=view2;
		reward_five=view3;
		reward_one=view4;
		selecttypes=liat;
		callBack=okcall;
		titleView=titleV;
		authors=list;
	}

	@Override
	public void onClick(View v) {
		// Index into authors for the title; stays 0 for option one and for any view id not matched
		// below.
		int p=0;
		switch (v.getId()) {
		case R.id.reward_one:
			reward_two.setBackgroundResource(R.drawable.reward_gold_day);
			reward_three.setBackgroundResource(R.drawable.reward_gold_day);
			reward_four.setBackgroundResource(R.drawable.reward_gold_day);
			reward_five.setBackgroundResource(R.drawable.reward_gold_day);
			reward_one.setBackgroundResource(R.drawable.reward_gold_day_press);
			// Only index 0 is written, so the list built by rewardAuthor keeps one entry, e.g. "3"
			// after picking the third option.
			selecttypes.set(0, "1");
			break;

		case R.id.reward_two:
			reward_one.setBackgroundResource(R.drawable.reward_gold_day);
			reward_three.setBackgroundResource(R.drawable.reward_gold_day);
			reward_four.setBackgroundResource(R.drawable.reward_gold_day);
			reward_five.setBackgroundResource(R.drawable.reward_gold_day);
			reward_two.setBackgroundResource(R.drawable.reward_gold_day_press);
			selecttypes.set(0, "2");
			p=1;
			break;
		case R.id.reward_three:
			reward_two.setBackgroundResource(R.drawable.reward_gold_day);
			reward_one.setBackgroundResource(R.drawable.reward_gold_day);
			reward_four.setBackgroundResource(R.drawable.reward_gold_day);
			reward_five.setBackgroundResource(R.drawable.reward_gold_day);
			reward_three.setBackgroundResource(R.drawable.reward_gold_day_press);
			selecttypes.set(0, "3");
			p=2;
			break;
		case R.id.reward_four:
			reward_two.setBackgroundResource(R.drawable.reward_gold_day);
			reward_three.setBackgroundResource(R.drawable.reward_gold_day);
			reward_one.setBackgroundResource(R.drawable.reward_gold_day);
			reward_five.setBackgroundResource(R.drawable.reward_gold_day);
			reward_four.setBackgroundResource(R.drawable.reward_gold_day_press);
			selecttypes.set(0, "4");
			p=3;
			break;
		case R.id.reward_five:
			reward_one.setBackgroundResource(R.drawable.reward_gold_day);
			reward_three.setBackgroundResource(R.drawable.reward_gold_day);
			reward_four.setBackgroundResource(R.drawable.reward_gold_day);
			reward_two.setBackgroundResource(R.drawable.reward_gold_day);
			reward_five.setBackgroundResource(R.drawable.reward_gold_day_press);
			selecttypes.set(0, "5");
			p=4;
			break;
		// Cancel closes the dialog through the static slot rather than a reference of its own, and
		// returns before the title update.
		case android.R.id.text2:
			AppViewUtils.alertDialog.dismiss();
			return;
		case android.R.id.text1:
			AppViewUtils.alertDialog.dismiss();
			// Confirm hands over the same list object the option clicks updated; callBack must be
			// non-null here.
			callBack.doOk(selecttypes);
			return;

		}
		// Option n sets p = n - 1 and reads authors.get(p), so authors needs p + 1 entries, e.g.
		// five for option five; the entry is cast to String.
		titleView.setText(Html.fromHtml(AppApplication.getApp().getString(R.string.appviewutils_author) + (String)authors.get(p)));
		
	}
	
}
