/*
 * Runs a news search screen: it fetches hot tags from a remote endpoint into a grid, keeps a
 * search history in a local SQLite table named records, and posts a keyword to a search endpoint
 * whose results feed a list. onCreate builds the database helper, wires views and listeners in
 * initViews, then requests hot tags. search() records a new non-empty keyword, hides the history
 * panel, saves the keyword to the app config and sends the request. Network replies go to callback
 * objects built with this activity, and package-visible methods such as showSearchProgress,
 * showResultLayout, clearHistory and deleteHistory are open to them and to the listener classes.
 */
package com.norrano.news;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.adapter.NewsListAdapter2;
import com.norrano.news.adapter.SearchGridAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	
	private HttpUtils httpUtils;

	String currentKeyword = "";

	EditText searchEdit;
	
	ListView resultListView;
	
	private GridView hotGridView;
	
	LinearLayout hotLayout;
	
	 /**
	  * One list is reused by every queryData call: it is cleared and refilled rather than
	  * replaced, so any adapter holding it sees the new rows.
	  */
	 private List<String> historyItems=new ArrayList<String>();  
	 static ListView historyListView;
	 
	 LinearLayout historyLayout;
	 
	 private TextView clearButton;

		/**
		 * Static and replaced on each onCreate, so every instance of this activity uses the helper
		 * from the most recent onCreate.
		 */
		private static DatabaseConfig dbHelper;  
		
		private HistoryAdapter historyAdapter;
		
		private static BaseAdapter madapter;
		
		private View ll_historyhide;

		private TextView tv_tip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		setNeedBackGesture(true);
		// Must come before initViews, which ends with queryData("") and reads through this helper.
		dbHelper=new DatabaseConfig(this);
		
		initViews();
		requestHotTags();
		hideKeyboard();
	}
	
	private void initViews() {
		hotGridView = (GridView)findViewById(R.id.gridView1);
		hotLayout = (LinearLayout)findViewById(R.id.hotLayout);
		searchEdit = (EditText)findViewById(R.id.editText_search);
		resultListView = (ListView)findViewById(R.id.listView_search);
		historyListView=(ListView)findViewById(R.id.history_listView);
		clearButton = (TextView) findViewById(R.id.tv_clear);
		historyLayout=(LinearLayout)findViewById(R.id.ll_historyListView);
		tv_tip = (TextView) findViewById(R.id.tv_tip);
		ll_historyhide = findViewById(R.id.ll_historyhide);
		((TextView)findViewById(R.id.imageView_search)).setOnClickListener(this);
		

		newsList = new ArrayList<NewsEntity>();
		newsListAdapter = new NewsListAdapter2(newsList, this);
		resultListView.setAdapter(newsListAdapter);
		resultListView.setOnItemClickListener(new SearchResultClickListener(this));
		
		hotTags = new ArrayList<String>();
		hotTagAdapter = new SearchGridAdapter(hotTags, this);
		hotGridView.setAdapter(hotTagAdapter);
		hotGridView.setOnItemClickListener(this);
		
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		
		searchEdit.setOnClickListener(new SearchClearHistoryListener(this));
		
		searchEdit.setOnKeyListener(new SearchKeyListener(this));
		
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		
		// setCompoundDrawables needs explicit bounds: left 10, top 0, right 43, bottom 33 gives a
		// 33 by 33 pixel icon shifted 10 pixels in from the left edge.
		Drawable drawable1 = getResources().getDrawable(
				R.drawable.search_history);
		drawable1.setBounds(10, 0, 43, 33);
		searchEdit.setCompoundDrawables(drawable1, null, null, null);
		
		ll_historyhide.setOnClickListener(new SearchCloseListener(this));
		
		clearButton.setOnClickListener(new SearchResetListener(this));
		
		historyListView.setOnItemClickListener(new SearchHistoryItemClickListener(this));
		
		// An empty filter gives the pattern "%%", which matches every record, so the panel starts
		// with up to five of the newest entries.
		queryData("");
	}
	


	List<NewsEntity> newsList;
	NewsListAdapter2 newsListAdapter;
	ProgressDialog progressDialog;
	/**
	 * The dialog is built once and reused on later calls. It is only shown while the activity is
	 * not finishing, so no window is opened on a screen being torn down.
	 */
	final void showSearchProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setTitle(getResources().getString(R.string.searchactivity_beginss));
			progressDialog.setMessage(getResources().getString(R.string.searchactivity_wait));
		}
		if(progressDialog != null && !isFinishing()) {
			progressDialog.show();
		}
	}

	List<String> hotTags;
	
	SearchGridAdapter hotTagAdapter;
	
	private void requestHotTags() {
		RequestParams params = new RequestParams();
		ApiUrls.addPublicParams1(params);
		HttpManager2.getHttputils().send(HttpRequest.HttpMethod.POST, "http://api.news.example/count/hottag", params, new SearchHotCallback(this));
	}
	
	final void search(String keyword) {
		// The exact-match lookup keeps each keyword stored once, and an empty keyword is never
		// stored. The row is written before the request goes out, so it is kept even if the search
		// fails.
		if(!hasData(keyword) && !"".equals(keyword))
		insertData(keyword);

		historyLayout.setVisibility(View.GONE);
		
		// Setting the text also fires the text watcher added in initViews. The selection then
		// moves the cursor to the end of the keyword.
		searchEdit.setText(keyword);
		searchEdit.setSelection(searchEdit.getText().length());
		// commit writes the last keyword to the app config before the request is sent.
		AppApplication.getApp().getAppConfigFile().edit().putString(AppConstants.SEARCH_EDIT_KEY, keyword).commit();
		RequestParams params = new RequestParams();
		params.addBodyParameter("keyword", keyword);
		ApiUrls.addPublicParams1(params);
		LogUtils.log("搜索===" + "http://api.news.example/api/search");
		HttpManager2.getHttputils().send(HttpRequest.HttpMethod.POST, "http://api.news.example/api/search", params, new SearchResultCallback(this));
	}
	
	
	final void showHotLayout() {
		hotLayout.setVisibility(View.VISIBLE);
		resultListView.setVisibility(View.GONE);
	}
	
	final void showResultLayout() {
		hotLayout.setVisibility(View.GONE);
		resultListView.setVisibility(View.VISIBLE);
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_search:
			StatService.onEvent(tag,"1002", "搜索新闻", 1);
			hideKeyboard();
			search(searchEdit.getText().toString().trim());
			break;
		}
	}

	
	@Override
	public boolean onKeyDown(int KeyCode, KeyEvent event) {
		// When results are hidden behind the hot or history panel, back brings the results list
		// back instead of leaving. When results are already showing, the default handling runs.
		switch (KeyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (newsList == null
					|| resultListView.getVisibility() != View.GONE) {
				return super.onKeyDown(KeyCode, event);
			}
			resultListView.setVisibility(View.VISIBLE);
			historyLayout.setVisibility(View.GONE);
			hotLayout.setVisibility(View.GONE);
			return true;
		}
		return super.onKeyDown(KeyCode, event);
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		hideKeyboard();
		// The position indexes hotTags, the same list that backs hotTagAdapter, so tag and cell
		// stay in step.
		search(hotTags.get(position));
	}
	
	
	/**
	 * Uses the search field's window token, so searchEdit must be set first, which is why onCreate
	 * calls this after initViews.
	 */
	final void hideKeyboard() {
		((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
	}
	
	
	@Override
	protected void onDestroy() {
		hideKeyboard();
		super.onDestroy();
	}
	
	private static SQLiteDatabase database;
	
	/**
	 * Opens a writable database into the shared static field, runs a bound-parameter insert, then
	 * closes it.
	 */
	public void insertData(String keyword){
		
		
			database =dbHelper.getWritableDatabase();
		database.execSQL("insert into records(name) values(?)", new Object[]{keyword});
		
		database.close();
		}
	
	/**
	 * Finds records containing tempName anywhere, newest id first, and shows at most five in the
	 * history list. Each call builds a fresh adapter over the shared historyItems list.
	 */
	public void queryData(String tempName) {   
		   // 获得ReadableDatabase   
		   SQLiteDatabase db = dbHelper.getReadableDatabase(); 
		    
		    Cursor cursor1 = db.rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
		    Cursor cursor2;
		    int total;
		     // Example: with eight matches the count is 8, so the limited query runs and five rows
		     // are read. With three matches, all three are read from the first cursor.
		     if(cursor1.getCount()>5){
		    	 total = cursor1.getCount();
		    	 // When more than five records match, this reads the first five rows of the
		    	 // newest-first list, so the five newest matches are shown.
		    	 cursor2 = db.rawQuery("select id as _id,name from records where name like ? order by id desc limit 5", new String[]{"%" + tempName + "%"});
		    	
		    	 
		     historyItems.clear();
		        while (cursor2.moveToNext()) {
		         historyItems.add(cursor2.getString(1));
		        }
		        cursor2.close();
		        historyAdapter=new HistoryAdapter(historyItems);
		        historyListView.setAdapter(historyAdapter);
		        historyAdapter.notifyDataSetChanged(); 
		     }else{
		        historyItems.clear();
		        while (cursor1.moveToNext()) {
		         historyItems.add(cursor1.getString(1));
		        }
		        historyAdapter=new HistoryAdapter(historyItems);
		        historyListView.setAdapter(historyAdapter);
		        historyAdapter.notifyDataSetChanged();
		     }
		     // Closed after both branches, because the first cursor is opened on every path.
		     cursor1.close();
		       }

	
	/**
	 * Uses equality rather than LIKE, so "news" does not match a stored "news today". Returns true
	 * when at least one row exists.
	 */
	public boolean hasData(String keyword){
		// 获得ReadableDatabase   
		 SQLiteDatabase  db = dbHelper.getReadableDatabase();
		
		
		Cursor cursor = db.rawQuery("select id as _id,name from records where name =?", new String[]{keyword});
		boolean found = cursor.moveToNext();
		cursor.close();
		return found;
		
	}
	
	
	/**
	 * Counts rows with the same substring pattern and ordering that queryData uses, but without
	 * its five-row limit.
	 */
	public int hastableData(String tempName){
		// 获得ReadableDatabase   
		 SQLiteDatabase db = dbHelper.getReadableDatabase(); 
		    
		    Cursor cursor = db.rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
		    int count = cursor.getCount();
		    cursor.close();
		    return count;
		
	}
	
	
	/**
	 * Caches the row's views in the view tag so recycled rows skip findViewById.
	 */
	class HistoryViewHolder {

		ImageView icon;
		
		TextView label;
	}
	
	class HistoryAdapter extends BaseAdapter {
		
		final SearchActivity searchActivity = SearchActivity.this;
		List<String> items;
		
		/**
		 * Keeps a reference to the given list, not a copy, so later changes to that list appear on
		 * the next layout.
		 */
		public HistoryAdapter(List<String> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}
		
		/**
		 * Inflates a row only when no recycled view is given, and otherwise reuses the holder from
		 * the tag. The icon listener is rebuilt on every bind, because a recycled row may now show
		 * a different position.
		 */
		@Override
		public View getView(int position, View view, ViewGroup arg2) {
			HistoryViewHolder holder = null;
			if (view == null) {
				holder = new HistoryViewHolder();
				view = View.inflate(SearchActivity.this, R.layout.historylist_item, null);
				holder.label = (TextView) view
						.findViewById(R.id.it_textview);
				holder.icon = (ImageView) view
						.findViewById(R.id.it_imageview);
				view.setTag(holder);
			} else {
				holder = (HistoryViewHolder) view.getTag();
			}
			
			holder.label.setText(items.get(position));
			
			holder.icon.setOnClickListener(new SearchHistoryClickListener(this,position));
			
			return view;
		}
	}
	
	 /**
	  * Deletes every history row. It does not refresh historyListView, so the caller must update
	  * the list.
	  */
	 final void  clearHistory(){
			database =dbHelper.getWritableDatabase();
		 database.execSQL("delete from records");
		  
		  database.close();
	   }
	 
	 /**
	  * Removes all rows whose name equals the given text. Since search skips stored keywords, this
	  * is usually a single row.
	  */
	 final void deleteHistory(String name) {
		database =dbHelper.getWritableDatabase();
	 database.execSQL("delete from records where name =?", new Object[]{name});
	  
	  database.close();
	 }
	
}
