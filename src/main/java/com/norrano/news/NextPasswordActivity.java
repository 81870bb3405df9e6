/*
 * Displays the activity_next_pass layout and adds no behavior beyond what BaseActivity provides.
 */
package com.norrano.news;

import android.os.Bundle;

import com.norrano.news.base.BaseActivity;

public class NextPasswordActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_next_pass);
	}
}
