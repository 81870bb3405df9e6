/*
 * Empty activity: onCreate only calls the superclass and sets no layout.
 */
package com.norrano.news;

import android.app.Activity;
import android.os.Bundle;

public class ChangePassActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
}
