/*
 * Hosts the news home screen: a horizontal strip of channel tabs above a ViewPager whose pages are
 * NewsListFragment instances, one per channel the user has chosen. The channel list is read from
 * the database first, and both the tabs and the pages are built from it, so reloads must repeat
 * the same order. The pager holds a copy of the last channel in front and a copy of the first
 * channel at the end. Page-change callbacks use those copies to wrap around the ends and keep the
 * tab highlight, its scroll offset and its zoom animation in step with the page. Returning from
 * ChannelActivity with an OK result rebuilds everything.
 */
package com.norrano.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrano.news.ChannelActivity;
import com.norrano.news.R;
import com.norrano.news.adapter.FragmentTabAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.ChannelItem;
import com.norrano.news.bean.ForumChannelManage;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.ColumnHorizontalScrollView;

import java.util.ArrayList;

public class ChannelPagerFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public ImageView shadeLeft;
    public ImageView shadeRight;
    LinearLayout tabContainer;
    LinearLayout moreColumnsLayout;
    RelativeLayout columnLayout;
    ViewPager viewPager;
    private Activity activity;
    private Animation zoomInAnim;
    private Animation zoomOutAnim;
    private ColumnHorizontalScrollView columnScrollView;
    private boolean ready;
    /**
     * Channels in tab order; loadChannels replaces the whole list, and buildTabs and the page
     * builders index into it by tab position.
     */
    private ArrayList<ChannelItem> channels = new ArrayList<ChannelItem>();
    /**
     * Zero-based tab index into channels and tabContainer, which is one less than the matching
     * pager index because pager index 0 holds the wrap copy.
     */
    private int selectedTab = 0;
    private int screenWidth = 0;
    /**
     * Pager pages laid out as [copy of last channel, channel 0 … channel N-1, copy of channel 0],
     * so the size is N+2 and the real channels sit at indices 1..N.
     */
    private ArrayList<Fragment> pages = new ArrayList<android.support.v4.app.Fragment>();
    private ViewGroup rootView;

    private int selectedIndex;
    private int tabWidth = 0;

    /**
     * Sets a default tab width of a quarter of the screen; buildTabs recomputes it once the
     * channel count is known.
     */
    public void onCreate(Bundle savedInstanceState) {
        screenWidth = ScreenUtils2.getWidthPixels();
        tabWidth = screenWidth / 4;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view tree is cached, so tabs and pages are built only on the first call and later
        // calls hand back the same root.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.home_page_layout, null);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the one onClick passes when opening ChannelActivity; only a RESULT_OK
        // return triggers a reload.
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    reloadChannels();
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Channels must be loaded before the tabs and pages are rebuilt, since both read the fresh
     * list.
     */
    private void reloadChannels() {
        loadChannels();
        buildTabs();
        rebuildPages();
    }

    private void rebuildPages() {
        // Each old page fragment is removed from the child fragment manager in its own
        // transaction; commitAllowingStateLoss lets this run even after the activity's state has
        // been saved.
        for (Fragment f : pages) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(f);
            ft.commitAllowingStateLoss();
        }
        pages.clear();
        for (int i = 0, size = channels.size(); i < size; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("text", channels.get(i).getNav_name());
            bundle.putInt("id", channels.get(i).getId());
            Fragment mFragmentDefault = new NewsListFragment();
            mFragmentDefault.setArguments(bundle);
            pages.add(mFragmentDefault);
        }

        // Adds the wrap copies exactly as setupPager does, which reads the first and last channel,
        // so the channel list must not be empty here.
        Bundle bundle = new Bundle();
        bundle.putString("text", channels.get(channels.size() - 1).getNav_name());
        bundle.putInt("id", channels.get(channels.size() - 1).getId());
        Fragment mFragmentLast = new NewsListFragment();
        mFragmentLast.setArguments(bundle);
        pages.add(0, mFragmentLast);
        Bundle bundle2 = new Bundle();
        bundle2.putString("text", channels.get(0).getNav_name());
        bundle2.putInt("id", channels.get(0).getId());
        Fragment mFragmentFirst = new NewsListFragment();
        mFragmentFirst.setArguments(bundle2);
        pages.add(mFragmentFirst);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager(), pages);
        // The current pager position is read before the new adapter is set, so it can be restored
        // afterwards.
        int oldIndex = viewPager.getCurrentItem();
        viewPager.setAdapter(adapter);

        // Keeps the page position when it is still valid for the new channel count, otherwise
        // moves to the last channel page.
        int index = oldIndex > pages.size() - 2 ? pages.size() - 2
                : oldIndex;
        viewPager.setCurrentItem(index);
    }

    private void initViews() {
        zoomInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.textview_big);
        zoomOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.textview_sm);
        columnScrollView = (ColumnHorizontalScrollView) rootView
                .findViewById(R.id.mColumnHorizontalScrollView);
        tabContainer = (LinearLayout) rootView.findViewById(R.id.mRadioGroup_content);
        moreColumnsLayout = (LinearLayout) rootView.findViewById(R.id.ll_more_columns);
        columnLayout = (RelativeLayout) rootView.findViewById(R.id.rl_column);
        ImageView buttonMoreColumns = (ImageView) rootView.findViewById(R.id.button_more_columns);
        viewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);
        shadeLeft = (ImageView) rootView.findViewById(R.id.shade_left);
        shadeRight = (ImageView) rootView.findViewById(R.id.shade_right);
        buttonMoreColumns.setOnClickListener(this);
        setup();
    }

    /**
     * Runs once from initViews: load the channels, build the tab strip, then build the pager and
     * select the first real channel.
     */
    private void setup() {
        loadChannels();
        buildTabs();
        setupPager();
    }

    private void loadChannels() {
        channels = (ArrayList<ChannelItem>) ForumChannelManage.getManage(
                AppApplication.getApp().getSQLHelper()).getUserChannel();
    }

    /**
     * With exactly 3 or 4 channels the tabs share the full width and the "more columns" area is
     * hidden; on a 1080-pixel screen, 3 channels give 360-pixel tabs.
     */
    private void buildTabs() {
        if (channels.size() == 3 || channels.size() == 4) {
            moreColumnsLayout.setVisibility(View.GONE);
            tabWidth = screenWidth / channels.size();
        } else {
            // Otherwise each tab is a quarter of the screen but at least 200 pixels: 1080 gives
            // 270, while 720 gives 200 because 180 is below the floor.
            tabWidth = Math.max(screenWidth / 4, 200);
        }
        tabContainer.removeAllViews();
        int count = channels.size();
        columnScrollView.setParam(activity, screenWidth, tabContainer, shadeLeft, shadeRight,
                moreColumnsLayout, columnLayout);
        LayoutInflater mInflater = activity.getLayoutInflater();
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            View view = mInflater.inflate(R.layout.scroll_text, null);
            TextView tabText = (TextView) view.findViewById(R.id.text_channel);
            tabText.setTextAppearance(activity, R.style.top_category_scroll_view_item_text);
            tabText.setPadding(5, 5, 5, 5);
            tabText.setText(channels.get(i).getNav_name());
            // Marks the tab that is current when the strip is built; later changes go through
            // selectTab.
            if (selectedTab == i) {
                tabText.setSelected(true);
            }
            view.setOnClickListener(new TabClickListener(this));
            tabContainer.addView(view, i, params);
        }
    }

    private void selectTab(int tab_postion) {
        selectedTab = tab_postion;
        // Only strips with more than 4 tabs can scroll, so only then is the chosen tab centred.
        // For example, a tab with left 810 and width 270 on a 1080-pixel screen gives 810 + 135 −
        // 540 = 405.
        if (channels.size() > 4) {
            View tabView = null;

            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                tabView = tabContainer.getChildAt(tab_postion);
                int newScrollX = tabView.getMeasuredWidth();
                newScrollX = tabView.getLeft() + newScrollX / 2 - screenWidth / 2;
                columnScrollView.smoothScrollTo(newScrollX, 0);
            }
        }

        // Leaves exactly one tab selected: the one at tab_postion.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).setSelected(i == tab_postion);
        }
    }

    /**
     * Builds the N+2 page list for the first time, registers this fragment as the page listener
     * and opens on index 1, the first real channel.
     */
    private void setupPager() {
        pages.clear();
        for (int i = 0, size = channels.size(); i < size; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("text", channels.get(i).getNav_name());
            bundle.putInt("id", channels.get(i).getId());
            Fragment mFragmentDefault = new NewsListFragment();
            mFragmentDefault.setArguments(bundle);
            pages.add(mFragmentDefault);
        }

        Bundle bundle = new Bundle();
        bundle.putString("text", channels.get(channels.size() - 1).getNav_name());
        bundle.putInt("id", channels.get(channels.size() - 1).getId());
        Fragment mFragmentLast = new NewsListFragment();
        mFragmentLast.setArguments(bundle);
        pages.add(0, mFragmentLast);
        Bundle bundle2 = new Bundle();
        bundle2.putString("text", channels.get(0).getNav_name());
        bundle2.putInt("id", channels.get(0).getId());
        Fragment mFragmentFirst = new NewsListFragment();
        mFragmentFirst.setArguments(bundle2);
        pages.add(mFragmentFirst);

        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(1);
    }

    public void flushCurrentPage() {
        // Pager indices map directly onto pages because the adapter is built from that list; every
        // entry, the wrap copies included, is a NewsListFragment.
        NewsListFragment f = (NewsListFragment) pages.get(viewPager.getCurrentItem());
        if (f != null) {
            f.flushData();
        }
    }

    public void exchangeData() {
        // Both are null until onCreateView has run, so calls that arrive before the view exists do
        // nothing.
        if (pages == null || viewPager == null) {
            return;
        }
        NewsListFragment f = (NewsListFragment) pages.get(viewPager.getCurrentItem());
        if (f != null) {
            f.exchangeData();
        }
    }

    public interface TitleProvider {
        public RelativeLayout handTite();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_more_columns:
                // 跳转到栏目设置界面
                Intent intent = new Intent(activity, ChannelActivity.class);
                intent.putExtra("isNewsForum", false);
                // Request code 2 is matched in onActivityResult.
                startActivityForResult(intent, 2);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            default:
                break;
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Once scrolling settles on a wrap copy, the pager jumps without animation to the real
        // page for that channel. With 5 channels (size 7), index 0 jumps to 5 and index 6 jumps to
        // 1.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (viewPager.getCurrentItem() < 1) {
                viewPager.setCurrentItem(pages.size() - 2, false);
            } else if (viewPager.getCurrentItem() > pages.size() - 2) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // Maps a pager index to a tab index. With 5 channels (size 7), index 0 maps to tab 4,
        // index 6 to tab 0, and index 3 to tab 2.
        if (tabContainer != null) {
            int newIndex;
            if (index < 1) {
                newIndex = pages.size() - 3;
            } else if (index > pages.size() - 2) {
                newIndex = 0;
            } else {
                newIndex = index - 1;
            }
            // Clears any leftover animation on every tab before animating only the previous tab
            // and the new one.
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                tabContainer.getChildAt(i).setAnimation(null);
            }
            // An exception here, such as getChildAt returning null for an index past the tab
            // count, is printed and skipped, so selectTab still runs afterwards.
            try {
                tabContainer.getChildAt(selectedTab).setAnimation(zoomOutAnim);
                tabContainer.getChildAt(selectedTab).startAnimation(zoomOutAnim);
                selectedTab = newIndex;
                tabContainer.getChildAt(selectedTab).setAnimation(zoomInAnim);
                tabContainer.getChildAt(selectedTab).startAnimation(zoomInAnim);

                // Stores the newly selected channel's name in the shared AppConstants.lastUrl
                // field.
                AppConstants.lastUrl = channels.get(newIndex).getNav_name();
            } catch (Exception e) {
                e.printStackTrace();
            }
            selectTab(newIndex);
        }
    }

}
