/*
 * Shows a static about page: it inflates the layout, turns on the back swipe gesture and sets the
 * header title from a string resource.
 */
package com.norrano.news;

import android.os.Bundle;
import android.widget.TextView;

import com.norrano.news.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedBackGesture(true);
        setContentView(R.layout.activity_about);
        ((TextView)findViewById(R.id.page_head_title)).setText(getResources().getString(R.string.aboutactivity));
    }
}
