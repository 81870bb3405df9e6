/*
 * An emoji input panel: a vertical layout holding a ViewPager whose pages are grids of emoji
 * images, optionally followed by a row of radio buttons acting as a page indicator. Callers
 * register groups with addList and the target EditText with configView or setMsgEditView before
 * pages are built. buildPages turns each group into a GridView, wires adapter and click listener,
 * and sizes the panel; it runs lazily on first show or shortly after the window gains focus.
 * Tapping a cell appends that item's name to the EditText, and show and hide trade places with the
 * soft keyboard.
 */
package com.library.mierviews.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.library.mierviews.adapter.ImageGridAdapter;
import com.library.mierviews.adapter.ViewPagerAdapter;
import com.library.mierviews.model.EmojiGroup;

import java.util.ArrayList;
import java.util.List;

public class MierBiaoQin extends LinearLayout implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {


    private EditText msgEdit;
    private RadioGroup indicatorGroup;
    private ViewPager viewPager;
    /**
     * Each group becomes one page, in list order.
     */
    private List<EmojiGroup> groups = new ArrayList<>();
    /**
     * Stays null until buildPages runs, which is how the show and focus paths tell whether pages
     * exist yet.
     */
    private List<View> pages;
    private int numColumns = 5;
    /**
     * -1 means no indicator: no RadioGroup is created and page changes mark nothing.
     */
    private int selectImgResourceId = -1;
    private InputMethodManager inputMethodManager;
    /**
     * When set, the panel's height is stretched from this view's bottom edge to the screen bottom
     * once pages are built.
     */
    private View anchorView;

    public MierBiaoQin(Context context) {
        super(context);

    }

    public MierBiaoQin(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    private void initViews(Context context) {
        // Clearing first makes this a full rebuild, so repeated calls never stack duplicate
        // pagers.
        removeAllViews();
        LinearLayout layout = this;
        layout.setOrientation(VERTICAL);
        // Pager height is 40% of screen height: on a 1920-pixel screen, 1920 / 1000 * 400 = 768.
        int m = (int) ((float) getScreenHeight() / 1000f * 400);

        viewPager = new ViewPager(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        viewPager.setPadding(0, 20, 0, 20);
        params.height = m;
        viewPager.setLayoutParams(params);
        viewPager.setOnPageChangeListener(this);
        layout.addView(viewPager);

        // The indicator row exists only if an indicator drawable was configured before this runs.
        if (selectImgResourceId != -1) {
            indicatorGroup = new RadioGroup(context);
            indicatorGroup.setOrientation(RadioGroup.HORIZONTAL);
            indicatorGroup.setGravity(Gravity.CENTER);
            layout.addView(indicatorGroup);
        }

    }

    public void configView(EditText msgEdit, View anchorView) {
        this.msgEdit = msgEdit;
        this.anchorView = anchorView;
    }

    public void configView(EditText msgEdit, View anchorView, int numColumns) {
        this.msgEdit = msgEdit;
        this.anchorView = anchorView;
        this.numColumns = numColumns;
    }

    public void configView(EditText msgEdit, View anchorView, int numColumns, int selectImgResourceId) {
        this.msgEdit = msgEdit;
        this.anchorView = anchorView;
        this.numColumns = numColumns;
        this.selectImgResourceId = selectImgResourceId;

    }


    /**
     * 添加表情资源
     *
     * @param names       插入编辑框的文本，可以为null
     * @param resourcesId 表情图片的资源id
     */
    public void addList(List<String> names, List<Integer> resourcesId) {
        // A group built with null names holds no list and is skipped by buildPages, so it adds no
        // page.
        EmojiGroup group = new EmojiGroup(names, resourcesId);
        if (groups != null) {
            groups.add(group);
        } else {
            groups = new ArrayList<>();
            groups.add(group);
        }

    }

    /**
     * Toggles the panel against the keyboard: hiding it asks the keyboard back for msgEdit, while
     * showing it builds pages if needed and first dismisses the keyboard.
     */
    public void showOrHideView() {
        if (getVisibility() == View.VISIBLE) {
            if (inputMethodManager == null)
                inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                setVisibility(View.GONE);
                inputMethodManager.showSoftInput(msgEdit, 0);
            } else {
                setVisibility(View.GONE);
            }
        } else {
            if (pages == null) {
                buildPages();
            }
            if (inputMethodManager == null)
                inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                // msgEdit must be configured before this point; its window token is read without a
                // null check.
                inputMethodManager.hideSoftInputFromWindow(msgEdit.getWindowToken(), 0);
                Handler handler = new Handler();
                // Shows the panel 200 ms later, so it appears after the keyboard has had time to
                // close.
                handler.postDelayed(new ShowAfterHideRunnable(this), 200);
            } else {
                // No keyboard to wait for: the panel shows at once.
                setVisibility(View.VISIBLE);
            }
        }
    }

    public void showView() {
        if (pages == null) {
            buildPages();
        }
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(msgEdit.getWindowToken(), 0);
            Handler handler = new Handler();
            handler.postDelayed(new ShowViewRunnable(this), 200);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public void hideView() {
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both branches hide the panel; only when the input method is active is the keyboard
        // requested for msgEdit.
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            setVisibility(View.GONE);
            inputMethodManager.showSoftInput(msgEdit, 0);
        } else {
            setVisibility(View.GONE);
        }
    }


    /**
     * 设置输入表情的文本框
     */
    public void setMsgEditView(EditText msgEdit) {
        this.msgEdit = msgEdit;
    }

    /**
     * 设置列数，默认是5列
     *
     * @param numColumns 列数
     */
    public void setNumColumns(int numColumns) {
        // Read only when buildPages creates the grids, so a change takes effect on the next build.
        this.numColumns = numColumns;
    }

    /**
     * 设置指示器圆点图片的id
     *
     * @param selectImgResourceId 指示器圆点图片的id
     */
    public void setSelectImgResourceId(int selectImgResourceId) {
        this.selectImgResourceId = selectImgResourceId;
    }

    final void buildPages() {
        if (groups == null) {
            return;
        }
        // When no indicator drawable is set the indicator group stays null, so the views are
        // recreated on every call.
        if (viewPager == null || indicatorGroup == null) {
            initViews(getContext());
        }
        pages = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            EmojiGroup group = groups.get(i);
            // Groups without a list produce no page, so page index and group index can differ.
            if (group == null || group.getList() == null) {
                continue;
            }
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(numColumns);
            gridView.setAdapter(new ImageGridAdapter(group.getList(), getContext()));
            gridView.setOnItemClickListener(this);
            pages.add(gridView);

        }
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);

        if (selectImgResourceId != -1) {
            for (int i = 0; i < pages.size(); i++) {
                RadioButton radioButton = new RadioButton(getContext());
                // Button ids equal page indexes, which lets onPageSelected check the matching
                // button by position; the first page starts checked.
                radioButton.setId(i);
                radioButton.setButtonDrawable(selectImgResourceId);
                radioButton.setPadding(5, 5, 5, 5);
                indicatorGroup.addView(radioButton);
                if (i == 0) {
                    indicatorGroup.check(i);
                }
            }
        }
        if (anchorView != null) {
            int location[] = new int[2];
            anchorView.getLocationOnScreen(location);
            // Anchor bottom in screen coordinates: an anchor at y=1200 with height 80 gives 1280,
            // so on a 1920-pixel screen the panel becomes 640 pixels tall.
            float btnHeight = location[1] + anchorView.getHeight();
            int m = (int) (getScreenHeight() - btnHeight);
            getLayoutParams().height = m;
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Prebuilds pages 500 ms after the window gains focus, so the first show need not build
        // them; once pages exist this does nothing.
        if (hasWindowFocus && pages == null) {
            Handler handler = new Handler();
            handler.postDelayed(new InitViewsRunnable(this), 500);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        if (indicatorGroup != null) {
            // Keeps the indicator in step with swipes, relying on button ids matching page
            // indexes.
            indicatorGroup.check(i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Uses the fixed id 100 set by the grid adapter; a null name or no edit box means nothing
        // is inserted.
        View v = view.findViewById(100);
        if (v != null) {
            String id = (String) v.getTag();
            if (id != null && msgEdit != null) {
                msgEdit.append(id.toString());
            }
        }
    }

    private int getScreenHeight() {
        // Full display height in pixels, used both for the pager's 40% height and the anchor-based
        // panel height.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


}
