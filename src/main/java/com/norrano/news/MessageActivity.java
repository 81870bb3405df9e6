/*
 * Shows the activity_message layout with the back gesture turned on and adds no further behaviour.
 */
package com.norrano.news;

import android.os.Bundle;

import com.norrano.news.base.BaseActivity;

public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setNeedBackGesture(true);
    }

}
