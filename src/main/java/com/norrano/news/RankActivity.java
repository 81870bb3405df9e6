package com.norrano.news;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.norrano.news.adapter.RankListAdapter;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.RankBean;
import com.norrano.news.common.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 军衔等级：从高到低列出各级军衔与所需积分，标出自己（或 "otherUser_level" 所给用户）的等级
 */
public class RankActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank);
		setNeedBackGesture(true);
		((TextView) findViewById(R.id.page_head_title)).setText(R.string.rankactivity_title);
		// 第 position 行是 19 - position 级（RankListAdapter）
		List<RankBean> ranks = new ArrayList<RankBean>();
		for (int level = AppConstants.RANK_ICONS.length; level >= 1; level--) {
			RankBean rank = new RankBean();
			rank.setName(AppConstants.MILITARY_RANKS[level - 1]);
			rank.setJifen(AppConstants.MILITARY_RANK_SCORES[level - 1]);
			rank.setRank(AppConstants.RANK_ICONS[level - 1]);
			ranks.add(rank);
		}
		((ListView) findViewById(R.id.rank_list)).setAdapter(new RankListAdapter(ranks, this,
				getIntent().getStringExtra("otherUser_level")));
	}
}
