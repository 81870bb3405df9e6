/*
 * Favourites: the rows of the cache2 favourites table (DatabaseConfig.saveTable), split by
 * SaveDataListener into saved news (allType 1) and saved galleries (allType 2), one list each.
 * A row opens its article or gallery; the edit button shows each row's delete button
 * (SaveListAdapter's DeleteClickListener removes it from the table and the list).
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrano.news.adapter.SaveListAdapter;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ImgList;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.bean.SaveBean;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class SaveActivity extends BaseActivity implements View.OnClickListener {

	View noDataLayout;
	View functionButton;
	List<SaveBean> firstData = new ArrayList<SaveBean>();
	List<SaveBean> secondData = new ArrayList<SaveBean>();
	SaveList firstList;
	SaveList secondList;
	private TextView firstTab;
	private TextView secondTab;
	private boolean editMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save);
		setNeedBackGesture(true);
		noDataLayout = findViewById(R.id.save_no_data);
		functionButton = findViewById(R.id.save_edit);
		firstTab = (TextView) findViewById(R.id.save_tab_news);
		secondTab = (TextView) findViewById(R.id.save_tab_images);
		firstList = new SaveList((ListView) findViewById(R.id.save_list_news));
		secondList = new SaveList((ListView) findViewById(R.id.save_list_images));
		functionButton.setOnClickListener(this);
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		findViewById(R.id.save_back).setOnClickListener(this);
		showList(true);
		DatabaseManager.getInstance().queryData(this,
				"select * from " + DatabaseConfig.saveTable + " order by timeAgo desc", new SaveDataListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_back:
			finish();
			break;
		case R.id.save_tab_news:
			showList(true);
			break;
		case R.id.save_tab_images:
			showList(false);
			break;
		case R.id.save_edit:
			editMode = !editMode;
			((TextView) functionButton).setText(editMode ? R.string.myarcriesactivity_ok : R.string.save_edit);
			firstList.setDeleteMode(editMode);
			secondList.setDeleteMode(editMode);
			break;
		default:
			break;
		}
	}

	private void showList(boolean first) {
		firstTab.setSelected(first);
		secondTab.setSelected(!first);
		firstList.listView.setVisibility(first ? View.VISIBLE : View.GONE);
		secondList.listView.setVisibility(first ? View.GONE : View.VISIBLE);
	}

	/** Opens a saved row: news in DetailsActivity, a gallery in ImagesDetail. */
	void openItem(SaveBean bean) {
		Intent intent;
		if ("2".equals(bean.getAllType())) {
			ImgList imgList = new ImgList();
			imgList.setArticle_id(bean.getId());
			imgList.setArticle_title(bean.getTitle());
			imgList.setComment_sum(bean.getCommentNum());
			intent = new Intent(this, ImagesDetail.class);
			intent.putExtra("imgList", imgList);
		} else {
			NewsEntity news = new NewsEntity();
			news.setArticle_id(Integer.parseInt(bean.getId()));
			news.setArticle_title(bean.getTitle());
			news.setSource(bean.getSource());
			news.setSource_url(bean.getSource_url());
			intent = new Intent(this, DetailsActivity.class);
			intent.putExtra("news", news);
		}
		startActivity(intent);
	}

	/** One favourites list: its ListView and the rows SaveDataListener adds. */
	class SaveList implements AdapterView.OnItemClickListener {
		final ListView listView;
		final List<SaveBean> items = new ArrayList<SaveBean>();
		final SaveListAdapter adapter;

		SaveList(ListView listView) {
			this.listView = listView;
			adapter = new SaveListAdapter(items, SaveActivity.this);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
		}

		void addData(List<SaveBean> data) {
			items.addAll(data);
			adapter.notifyDataSetChanged();
		}

		void setDeleteMode(boolean delete) {
			for (SaveBean bean : items) {
				bean.setDelete(delete);
			}
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			openItem(items.get(position));
		}
	}
}
