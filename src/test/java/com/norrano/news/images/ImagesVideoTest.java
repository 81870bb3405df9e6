package com.norrano.news.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norrano.news.ImageShowActivity1;
import com.norrano.news.R;
import com.norrano.news.VideoActivity;
import com.norrano.news.VideoWebActivity;
import com.norrano.news.app.AppApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.StubServer;
import uk.co.senab.photoview.HackyViewPager;
import uk.co.senab.photoview.PhotoView;

/** Image pager (I5) and video pages (V1, V2) on what the stand-in server serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ImagesVideoTest {

    @BeforeClass
    public static void server() {
        StubServer.useAsProxy();
    }

    private static ArrayList<String> galleryImages(String id) throws Exception {
        InputStream in = new URL("http://api.data.example/api/show" + id).openStream();
        String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        ArrayList<String> urls = new ArrayList<String>();
        for (Object url : JSONObject.parseObject(json).getJSONArray("imgurls")) {
            urls.add((String) url);
        }
        return urls;
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static ImageShowActivity1 openImages(ArrayList<String> urls) {
        // as ArticleFragment's openImage sends it
        Intent intent = new Intent().putStringArrayListExtra("infos", urls).putExtra("title", "t");
        return Robolectric.buildActivity(ImageShowActivity1.class, intent).setup().get();
    }

    @Test
    public void imagePagerShowsEachServedImage() throws Exception {
        ArrayList<String> urls = galleryImages("2001");
        final ImageShowActivity1 activity = openImages(urls);
        final HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.image_pager);
        assertEquals(urls.size(), pager.getAdapter().getCount());
        assertEquals("1/" + urls.size(), ((TextView) activity.findViewById(R.id.page_number)).getText().toString());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                PhotoView view = (PhotoView) pager.findViewById(R.id.image);
                return view != null && view.getDrawable() != null;
            }
        });
        assertNotNull(((PhotoView) pager.findViewById(R.id.image)).getDrawable());
        pager.setCurrentItem(1);
        assertEquals("2/" + urls.size(), ((TextView) activity.findViewById(R.id.page_number)).getText().toString());
    }

    @Test
    public void savingAnImageThatFailsToDownloadSaysSo() throws Exception {
        ArrayList<String> urls = new ArrayList<String>();
        urls.add("http://img.news.example/gone/nothing-here");
        final ImageShowActivity1 activity = openImages(urls);
        activity.findViewById(R.id.download).performClick();
        final String failed = activity.getString(R.string.imagesdetail_h5_open_sd);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return failed.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoPageLoadsTheVideoUrl() {
        String url = "http://web.news.example/video/3001.html";
        VideoWebActivity activity = Robolectric.buildActivity(VideoWebActivity.class,
                new Intent().putExtra("videoUrl", url)).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(url, ((TextView) activity.findViewById(R.id.text_url)).getText().toString());
    }

    @Test
    public void videoPlayerOpensTheVideoUrl() {
        String url = "http://web.news.example/video/3001.mp4";
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                new Intent().putExtra("videoUrl", url)).setup().get();
        assertEquals(url, shadowOf((android.widget.VideoView) activity.findViewById(R.id.videoView)).getVideoPath());
    }
}
