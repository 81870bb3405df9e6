package com.norrano.news.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norrano.news.ImageShowActivity1;
import com.norrano.news.AllPhotoActivity;
import com.norrano.news.DetailsActivity;
import com.norrano.news.ImageShowActivity;
import com.norrano.news.PhotoItemActivity;
import com.norrano.news.ImagesCommentActivity;
import com.norrano.news.ImagesDetail;
import com.norrano.news.ImagesDetail_h5;
import com.norrano.news.MainActivity;
import com.norrano.news.bean.ImgList;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.fragment.ArticleFragment;
import com.norrano.news.fragment.ImageListFragment;
import com.norrano.news.R;
import com.norrano.news.VideoActivity;
import com.norrano.news.VideoWebActivity;
import com.norrano.news.app.AppApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.StubServer;
import uk.co.senab.photoview.HackyViewPager;
import uk.co.senab.photoview.PhotoView;

/** Galleries, image pagers, photo picker, gallery comments and video pages. */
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
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static ImageShowActivity1 openImages(ArrayList<String> urls) {
        // as ArticleFragment's openImage sends it
        Intent intent = new Intent().putStringArrayListExtra("infos", urls).putExtra("title", "t");
        return Robolectric.buildActivity(ImageShowActivity1.class, intent).setup().get();
    }

    /** The gallery channel's list hosted in MainActivity (in place of its tabs), as the news tab hosts channel lists. */
    private static ListView galleryList(MainActivity main) throws Exception {
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putInt("id", 7);
        fragment.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ListView list = (ListView) fragment.getView().findViewById(R.id.img_listView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() > 1;
            }
        });
        return list;
    }

    /** The intent a gallery item of the given imageType sends. */
    private static Intent openGallery(String imageType) throws Exception {
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = host.get();
        main.getSupportFragmentManager().executePendingTransactions();
        android.support.v4.app.FragmentTransaction t = main.getSupportFragmentManager().beginTransaction();
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            t.remove(tab);
        }
        t.commitNow();
        host.start().postCreate(null).resume().visible();
        ListView list = galleryList(main);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (imageType.equals(((ImgList) list.getAdapter().getItem(i)).getImageType())) {
                list.performItemClick(null, i, i);
                return shadowOf(main).getNextStartedActivity();
            }
        }
        return null;
    }

    @Test
    public void galleryItemsShowTheirTextAndOpenTheViewerOfTheirType() throws Exception {
        ListView list = galleryList(Robolectric.buildActivity(MainActivity.class).setup().get());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View title = list.getAdapter().getView(i, null, list).findViewById(R.id.news_title);
            assertEquals(android.view.View.VISIBLE, ((android.view.View) title.getParent()).getVisibility());
        }
        assertEquals(ImagesDetail.class.getName(), openGallery("0").getComponent().getClassName());
        assertEquals(ImagesDetail_h5.class.getName(), openGallery("1").getComponent().getClassName());
    }

    private static void waitForText(final TextView view, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
        assertEquals(text, view.getText().toString());
    }

    /** The latest toast's text, also of a toast with an icon (ToastHelper). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() instanceof android.widget.LinearLayout) {
            android.widget.LinearLayout layout = (android.widget.LinearLayout) toast.getView();
            return ((TextView) layout.getChildAt(layout.getChildCount() - 1)).getText().toString();
        }
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void waitForToast(final String prefix) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return toast().startsWith(prefix);
            }
        });
        assertTrue(toast(), toast().startsWith(prefix));
    }

    @Test
    public void nativeGallerySwipesFavouritesAndSaves() throws Exception {
        ImagesDetail activity = Robolectric.buildActivity(ImagesDetail.class, openGallery("0")).setup().get();
        TextView count = (TextView) activity.findViewById(R.id.textView_count);
        waitForText(count, "1/4");
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals("2/4", count.getText().toString());
        activity.findViewById(R.id.imageview_fav).performClick();
        waitForToast(activity.getString(R.string.circledetailactivity_collectsucceed));
        activity.findViewById(R.id.imageView_menu).performClick();
        waitForToast(activity.getString(R.string.downappservice_save));
    }

    @Test
    public void h5GalleryShowsTheServedImages() throws Exception {
        ImagesDetail_h5 activity = Robolectric.buildActivity(ImagesDetail_h5.class, openGallery("1")).setup().get();
        waitForText((TextView) activity.findViewById(R.id.textView_count), "1/4");
    }

    @Test
    public void feedbackImagePagerShowsAndSavesTheImage() throws Exception {
        // as UFeedBackActivity.jumpToShwoImags sends it
        Intent intent = new Intent().putExtra("fromfeedback", true).putStringArrayListExtra("infos", galleryImages("2001"));
        ImageShowActivity activity = Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
        assertEquals("1/4", ((TextView) activity.findViewById(R.id.page_number)).getText().toString());
        activity.findViewById(R.id.download).performClick();
        waitForToast(activity.getString(R.string.downappservice_save));
    }

    @Test
    public void galleryCommentsListAndPostOne() throws Exception {
        ImagesDetail gallery = Robolectric.buildActivity(ImagesDetail.class, openGallery("0")).setup().get();
        gallery.findViewById(R.id.newsDetail_comment_layout).performClick();
        ImagesCommentActivity comments = Robolectric.buildActivity(ImagesCommentActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) comments.findViewById(R.id.icListView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
        final int count = list.getAdapter().getCount();
        assertTrue(count > 0);

        UserInfo user = new UserInfo(); // the seeded user, signed in
        user.setId("10001");
        user.setNickname("演示用户");
        AppApplication.getApp().setUserInfo(user);
        comments.findViewById(R.id.detail_textview_comment).performClick();
        shadowOf(comments).receiveResult(shadowOf(comments).getNextStartedActivity(), 1,
                new Intent().putExtra("commentMsg", "好图"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == count + 1;
            }
        });
        assertEquals(count + 1, list.getAdapter().getCount());
    }

    /** The device's media store: two photos in one folder, with their thumbnails. */
    public static class Photos extends android.content.ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public android.database.Cursor query(android.net.Uri uri, String[] columns, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(columns);
            boolean thumbs = uri.equals(android.provider.MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI);
            for (int i = 1; i <= 2; i++) {
                c.addRow(thumbs ? new Object[] {"" + i, "/sdcard/DCIM/.thumbnails/" + i + ".jpg"}
                        : new Object[] {"" + i, "/sdcard/DCIM/Camera/" + i + ".jpg", "9", "Camera"});
            }
            return c;
        }

        public String getType(android.net.Uri uri) {
            return null;
        }

        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) {
            return null;
        }

        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void photoPickerReturnsThePhotosPickedInAnAlbum() {
        Robolectric.setupContentProvider(Photos.class, "media");
        AllPhotoActivity albums = Robolectric.buildActivity(AllPhotoActivity.class).setup().get();
        ListView list = (ListView) albums.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        android.app.Activity photos = Robolectric.buildActivity(PhotoItemActivity.class,
                shadowOf(albums).getNextStartedActivity()).setup().get();
        android.widget.GridView grid = (android.widget.GridView) photos.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        photos.findViewById(R.id.finish_btn).performClick();
        assertEquals("[/sdcard/DCIM/.thumbnails/2.jpg]",
                String.valueOf(shadowOf(photos).getResultIntent().getStringArrayListExtra("selectList")));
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

    /** The position of the main screen's first video row (article_type "3"), or -1. */
    private static int videoRow(ListView list) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof NewsEntity && "3".equals(((NewsEntity) item).getArticle_type())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void videoRowOpensItsArticleWhoseVideoOpensTheVideoPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView list = (ListView) main.findViewById(R.id.swlistView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return videoRow(list) >= 0;
            }
        });
        int row = videoRow(list);
        assertTrue(row >= 0);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        final ShadowWebView article = shadowOf((WebView) details.findViewById(R.id.detail_webview));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return article.getJavascriptInterface("imagelistner") != null;
            }
        });
        // the tap on the article's picture, as the script ArticleFragment hooks into the page sends it
        String picture = "http://img.news.example/images/v5001_poster.jpg";
        assertTrue(article.getLastLoadDataWithBaseURL().data.contains("data-original=" + picture));
        ((ArticleFragment.ImageJsBridge) article.getJavascriptInterface("imagelistner")).openImage(picture + ",", "0");
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoWebActivity.class.getName(), next.getComponent().getClassName());
        String url = "http://web.news.example/video/5001.html";
        VideoWebActivity activity = Robolectric.buildActivity(VideoWebActivity.class, next).setup().get();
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
