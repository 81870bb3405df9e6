package com.norrano.news.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norrano.news.SinaWeiboShareActivity;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.ShareBean;
import com.norrano.news.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sharing a thread to Sina Weibo opens its share page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ShareTest {

    private Activity host;
    private final ShareBean bean = new ShareBean();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        bean.setTitle("城市新闻");
        bean.setShare_abstract("今日要闻");
        bean.setShare_url("http://www.news.example/a/1001.html");
    }

    @Test
    public void sinaWeiboPageOpensFromAThreadShare() {
        ShareUtils.shareSinaWeiBo(host, bean, false);
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(1, sent.getIntExtra("type", 0));
        SinaWeiboShareActivity page = Robolectric.buildActivity(SinaWeiboShareActivity.class, sent).setup().get();
        assertTrue(page.findViewById(android.R.id.edit) instanceof EditText);
    }
}
