package com.library.mierviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.library.mierviews.view.BiaoQinTextView;
import com.library.mierviews.view.MierBiaoQin;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

    @Test
    public void panelInsertsTappedEmoji() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EditText edit = new EditText(activity);
        MierBiaoQin panel = new MierBiaoQin(activity);
        root.addView(edit);
        root.addView(panel);
        activity.setContentView(root);
        panel.configView(edit, edit);
        panel.addList(Arrays.asList("[smile]", "[cry]"),
                Arrays.asList(android.R.drawable.star_on, android.R.drawable.star_off));

        panel.onWindowFocusChanged(true);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);

        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) ((ViewPager) panel.getChildAt(0)).getChildAt(0);
        View cell = grid.getAdapter().getView(1, null, grid);
        grid.performItemClick(cell, 1, 1);
        assertEquals("[cry]", edit.getText().toString());
    }

    @Test
    public void textViewShowsEmojiNameAsImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BiaoQinTextView view = new BiaoQinTextView(activity);
        view.addList(Arrays.asList("[smile]"), Arrays.asList(android.R.drawable.star_on));
        view.setPicText("hi [smile]");
        Spanned text = (Spanned) view.getText();
        assertFalse(text.toString().contains("[smile]"));
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
    }
}
