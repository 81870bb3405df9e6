/*
 * Shows the about-us page. Tapping the protocol image opens AboutActivity, and tapping the icon
 * five times logs a Baidu Mobstat event and shows a toast with the app's channel name.
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.common.ChannelTools;
import com.norrano.news.utils.ToastUtils;

public class AboutProtocolActivity extends BaseActivity implements View.OnClickListener {

    private View protocolImage;
    private View iconView;
    /**
     * Counts taps on the icon and is reset to 0 after each fifth tap.
     */
    private int clickCount;// 获取渠道

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setNeedBackGesture(true);
        initViews();
    }

    private void initViews() {
        protocolImage = findViewById(R.id.protocol_img);
        iconView = findViewById(android.R.id.icon);
        protocolImage.setOnClickListener(this);
        iconView.setOnClickListener(this);
        ((TextView)findViewById(R.id.page_head_title)).setText(getResources().getString(R.string.aboutprotocolactivity_aboutwe));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case android.R.id.icon :
                clickCount++;
                // Example: on the fifth tap the count reaches 5, so the event is logged, the toast
                // is shown and the count goes back to 0. Taps six to nine then show nothing, and
                // the tenth shows the toast again.
                if(clickCount >= 5){
                    // Logs event "1006" once, labelled with a string resource.
                    StatService.onEvent(activity, "1006", getResources().getString(R.string.aboutprotocolactivity_ceshi), 1);
                    ToastUtils.showText(getResources().getString(R.string.aboutprotocolactivity_ok) + "\n" + ChannelTools.getChannelName(this));
                    this.clickCount = 0;
                }
                break;
            case R.id.protocol_img :
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }

    }
}
