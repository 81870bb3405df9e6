/*
 * One day cell of a sign-in calendar. setData finds the child texts and shows a reward label and
 * the day number. setSign marks the day signed or unsigned and shows a running count kept in a
 * static field that all cells share. resetData restores the setData label and the unsigned
 * background. The count a cell shows depends on the order in which cells call setSign.
 */
package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.common.AppConstants;
import com.norrano.news.common.TimeUtils;

import java.util.List;

public class DateWidgetDaySign extends RelativeLayout {

	private int day;
	private TextView dayText;
	private TextView dayLabel;
	/**
	 * One static counter shared by all cells: a signed day adds 1, a past unsigned day sets it to
	 * 0, and a future day adds 1 until it reaches 10.
	 */
	public static int signDays;

	public DateWidgetDaySign(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(int day) {
		this.day = day;
		
		// The children are looked up only here, so setData must run before setSign or resetData,
		// or dayText is null.
		dayText = (TextView) findViewById(android.R.id.icon1);
		dayLabel = (TextView) findViewById(android.R.id.icon2);
		// The label cycles 1–7: day 3 shows +3, day 10 shows +3, day 14 shows +7.
		if(day<=7)
			dayText.setText("+"+day);
		else{
			if(day%7!=0)
				dayText.setText("+"+day%7);
			else
				dayText.setText("+7");
		}
		
		dayLabel.setText(day + "日");
	}
	
	public void setSign(List<String> signTimes,int currentDay){
		
		boolean signed = false;
		
		for (int i = 0; i < signTimes.size(); i++) {
			String time = TimeUtils.getStrTime_dd(signTimes.get(i));
			if(time!=null){
				// A leading zero is dropped, so "05" compares as 5.
				if("0".equals(time.substring(0,1))){
					time = time.substring(1);
				}
				if(day == Integer.parseInt(time)){
					signed = true;
					break;
				}
			}
			// Reset after each non-match; only the break keeps a true result.
			signed = false;
		}
		
		if(signed){
			++signDays;
			if(AppConstants.summaryMode){
				dayText.setBackgroundResource(R.drawable.sign_already);
			}else{
				dayText.setBackgroundResource(R.drawable.sign_already_night);
			}
		}else{
			if(day < currentDay){
				signDays = 0;	
				if(AppConstants.summaryMode)
					dayText.setBackgroundResource(R.drawable.sign_without);
				else
					dayText.setBackgroundResource(R.drawable.sign_without_night);
			}else{
				// Example: a future day with signDays 9 shows +10; once it is 10, later future
				// days stay at +10.
				if(signDays < 10){
					++signDays;			
					if(AppConstants.summaryMode)
						dayText.setBackgroundResource(R.drawable.sign_without);
					else
						dayText.setBackgroundResource(R.drawable.sign_without_night);
				}else{
					if(AppConstants.summaryMode)
						dayText.setBackgroundResource(R.drawable.sign_without);
					else
						dayText.setBackgroundResource(R.drawable.sign_without_night);	
				}
			}
		}
		// Replaces the label set by setData with the shared count.
		dayText.setText("+"+signDays);
	}
	
	/**
	 * signDays is not reset here; only setSign changes it.
	 */
	public void resetData(){
		if(day<=7)
			dayText.setText("+"+day);
		else{
			if(day%7!=0)
				dayText.setText("+"+day%7);
			else
				dayText.setText("+7");
		}
		if(AppConstants.summaryMode)
			dayText.setBackgroundResource(R.drawable.sign_without);
		else
			dayText.setBackgroundResource(R.drawable.sign_without_night);	
	}
}
