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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrano.news.ChannelActivity;
import com.norrano.news.R;
import com.norrano.news.adapter.FragmentTabAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.ChannelItem;
import com.norrano.news.bean.ChannelManage;

import java.util.ArrayList;
import java.util.List;

/**
 * The news tab of MainActivity: a row of the user's news channels (kept by ChannelManage from
 * /api/nav) over a pager with one NewsListFragment2 per channel (ImageListFragment for galleries).
 */
public class NewsFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final int REQUEST_CHANNELS = 2;

    private final ArrayList<Fragment> pages = new ArrayList<Fragment>();
    private List<ChannelItem> channels = new ArrayList<ChannelItem>();
    private View rootView;
    private LinearLayout tabContainer;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.home_page_layout, container, false);
            tabContainer = (LinearLayout) rootView.findViewById(R.id.mRadioGroup_content);
            viewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);
            viewPager.setOnPageChangeListener(this);
            rootView.findViewById(R.id.button_more_columns).setOnClickListener(this);
            showChannels();
        }
        return rootView;
    }

    private void showChannels() {
        channels = ChannelManage.getManage(AppApplication.getApp().getSQLHelper()).getUserChannel();
        tabContainer.removeAllViews();
        FragmentTransaction removal = getChildFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            removal.remove(page);
        }
        removal.commitNowAllowingStateLoss();
        pages.clear();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < channels.size(); i++) {
            View tab = inflater.inflate(R.layout.scroll_text, tabContainer, false);
            ((TextView) tab.findViewById(R.id.text_channel)).setText(channels.get(i).getNav_name());
            tab.setTag(i);
            tab.setOnClickListener(this);
            tabContainer.addView(tab);
            Bundle bundle = new Bundle();
            bundle.putString("text", channels.get(i).getNav_name());
            bundle.putInt("id", channels.get(i).getId());
            // channel type "1" is a gallery channel
            Fragment page = "1".equals(channels.get(i).getChannel_type()) ? new ImageListFragment() : new NewsListFragment2();
            page.setArguments(bundle);
            pages.add(page);
        }
        viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), pages));
        onPageSelected(0);
    }

    /** Reloads the channel shown on screen (MainActivity's refresh buttons). */
    public void flushCurrentPage() {
        if (viewPager != null && !pages.isEmpty()) {
            Fragment page = pages.get(viewPager.getCurrentItem());
            if (page instanceof ImageListFragment) {
                ((ImageListFragment) page).flushData();
            } else {
                ((NewsListFragment2) page).flushData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_more_columns) {
            Intent intent = new Intent(getActivity(), ChannelActivity.class);
            intent.putExtra("isNewsForum", true);
            startActivityForResult(intent, REQUEST_CHANNELS);
        } else {
            viewPager.setCurrentItem((Integer) v.getTag());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHANNELS && resultCode == Activity.RESULT_OK) {
            showChannels();
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).findViewById(R.id.text_channel).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
