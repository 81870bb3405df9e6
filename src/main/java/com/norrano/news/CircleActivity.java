/*
 * Shows one forum circle: a header with its name, post count and images, then its thread list,
 * with pull-to-refresh, paging as the user scrolls, a sort-order dialog and a button to write a
 * new post. onCreate reads the circle passed in the intent, restores the sort order from the app
 * config (default "2"), builds the views and requests page 1. Every request is a POST carrying
 * fid, page and order plus the public parameters, and CircleListRequestCallback receives the
 * result along with the refresh flag. The page and sortType fields hold the paging and sort state
 * that every request reads.
 */
package com.norrano.news;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.adapter.ForumListAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ForumChanmelItem;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.bean.SendArticalResult;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AnimationUtils2;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.LoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子详情页面
 */
public class CircleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
														AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	
	/**
	 * Intent key for the serialized ForumChanmelItem that readCircleItem reads.
	 */
	public static final String EXTRA_DATA_ENTITY = "dataEntity";
	
	/**
	 * Intent key under which the circle id is handed to SendArticleActivity.
	 */
	public static final String EXTRA_FID = "fid";
	private View newestOption,replyOption;										//发帖时间、最新回复
	private AlertDialog sortDialog;							//排序的弹出框
	private LayoutInflater inflater;								
	private TextView titleView,headerTitle,headerNumber;			//标题显示
	private ImageView rightButton,headerIcon,headerImage;				//头像,右侧按钮
	ImageView titleButton;
	private ForumChanmelItem circleItem;							//项目接收的实体类
	private View newestCheck,replyCheck;										//选择的对勾
	SwipeRefreshLayout swipeRefreshLayout;
	ListView listView;
	private LoadView loadView;
	List<ForumEntity> forumEntities;
	ForumListAdapter adapter;
	/**
	 * Set by onScroll when the last rows are visible, then read and cleared by
	 * onScrollStateChanged.
	 */
	private boolean atListEnd;
	private final int SORT_NEWEST = 1;
	/**
	 * STATE_ERROR through STATE_SUCCESS are the state codes that showLoadState switches on.
	 */
	public final int STATE_ERROR  = 0;
	public final int  STATE_ERROR_MESSAGE = 1;
	public final int  STATE_LOADING = 2;
	public final int STATE_SUCCESS = 3;
	private boolean initialized = false;
	/**
	 * Static, so an order chosen in one instance is seen by every later instance in the same
	 * process; onCreate reloads it from config only while it is null or empty.
	 */
	private static String sortType;	//排序方式
	/**
	 * One-based page number: onRefresh and changeSort reset it to 1, and nextPage increments it.
	 */
	private int page = 1;
	private HttpUtils httpUtils;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		tag = "CircleActivity";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle);
		// This must run before initViews and requestForumList, because both read
		// circleItem.
		readCircleItem();	//处理传输过来的对象数据
		httpUtils = HttpManager2.getHttputils();
		inflater = LayoutInflater.from(this);
		if(sortType == null || "".equals(sortType)){
			sortType = AppApplication.getApp().getAppConfigFile().getString(AppConstants.FORUM_SORT_KEY, "2");
		}
		initViews();
		requestForumList(true); 
	}
	
	
	/**
	 * 处理传输过来的对象数据
	 */
	private void readCircleItem(){
		circleItem = (ForumChanmelItem) getIntent().getSerializableExtra(EXTRA_DATA_ENTITY);
		if(circleItem == null){
			circleItem = new ForumChanmelItem();
			circleItem.setCardSum("100");
			circleItem.setDesc("暂无描述");
			circleItem.setHeadImg("");
			circleItem.setImg("");
			circleItem.setName("无名");
		}
	}
	
	
	/**
	 * 初始化控件和设置控件
	 */
	private void initViews(){
		titleView = (TextView) findViewById(R.id.textView_apptitle);
		// "2" means sort by latest reply; any other value shows the latest-publish title.
		if("2".equals(sortType)){
			titleView.setText((getResources().getString(R.string.circleactivit_endreply)));
		}else{
			titleView.setText(getResources().getString(R.string.circleactivity_endpublish));
		}
		
		rightButton = (ImageView) findViewById(R.id.imageView_appright);
		// summaryMode picks which of the two post-button drawables is shown.
		if(AppConstants.summaryMode){
			rightButton.setImageResource(R.drawable.biz_subject_post);
		}else{
			rightButton.setImageResource(R.drawable.biz_subject_post_night);
		}
		titleButton = (ImageView) findViewById(R.id.textView_apptitle_btn);
		titleButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.VISIBLE);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.acSwipeRefreshLayout);
		listView = (ListView) findViewById(R.id.acListView);
		loadView = (LoadView) findViewById(R.id.loadview);
		titleView.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		titleButton.setOnClickListener(this);
		loadView.setErrorPageClickListener(this);
		AppViewUtils.initSwipeRefreshLayout(activity, swipeRefreshLayout,listView,false);
		listView.setOnItemClickListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		// While the list has no rows, loadView is shown in its place, which is what showLoadState
		// drives.
		listView.setEmptyView(loadView);
		listView.setOnScrollListener(this);
		// The header is added before any adapter is set, which older ListView versions require.
		addCircleHeader();
	}


	private void addCircleHeader(){
		View headView = inflater.inflate(R.layout.head_circle_view, null);
		
		View attentionView = headView.findViewById(R.id.circle_attention);
		
		ImageView circleIcon = (ImageView) headView.findViewById(R.id.circle_icon);
		
		TextView titleText = (TextView) headView.findViewById(R.id.circle_title);
		
		TextView numberText = (TextView) headView.findViewById(R.id.circle_number);
		
		ImageView headImage = (ImageView) headView.findViewById(R.id.circle_head);
	
		titleText.setText(circleItem.getName());
		// With the placeholder circle, the card sum "100" shows as 帖子100个.
		numberText.setText("帖子" + circleItem.getCardSum() + "个");
		// An image is requested only for a non-empty URL, so the placeholder's "" values leave
		// both images unloaded.
		if(circleItem.getHeadImg() != null && !"".equals(circleItem.getHeadImg())){
			AppApplication.getBitmapUtils().display(headImage, circleItem.getHeadImg());
		}
		if(circleItem.getImg() != null && !"".equals(circleItem.getImg())){
			AppApplication.getBitmapUtils().display(circleIcon, circleItem.getImg());
		}
		attentionView.setOnClickListener(this);
		headView.setOnClickListener(this);
		// The header takes list position 0, so data rows start at position 1, which is what
		// onItemClick relies on.
		listView.addHeaderView(headView);
	}
	
	
	/**请求data数据数据状态*/
	private void requestForumList(boolean refresh){
		RequestParams params = new RequestParams();
		// When no entity was passed in, circleItem is the placeholder built in readCircleItem, so this
		// sends whatever id that placeholder holds.
		params.addBodyParameter("fid", circleItem.getId());
		// page and sortType are read when the call is made, so callers must update them first.
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("order", sortType);
		ApiUrls.addPublicParams(params);
		// The refresh flag is passed through to the callback, which handles page 1 and later pages
		// differently based on it.
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://bbs.forum.example/api/quanzi/thread_json.php", params, new CircleListRequestCallback(CircleActivity.this,refresh));
	}
	
	
	/**
	 * 状态显示
	 * @param state
	 * @param MESSAGE
	 */
	final void showLoadState(final int state, final String MESSAGE) {
		// Each case touches loadView only while no entities are held, so once rows are shown a
		// later error or loading state leaves them in view.
		switch (state) {
		case STATE_ERROR:
			if (forumEntities == null || forumEntities.size() == 0) {
				loadView.showErrorPage();
			}
			break;
		case STATE_ERROR_MESSAGE:
			if (forumEntities == null || forumEntities.size() == 0) {
				loadView.showErrorPage(MESSAGE);
			}
			break;
		case STATE_LOADING:
			if (forumEntities == null || forumEntities.size() == 0) {
				loadView.showLoadPage();
			}
			break;
		case STATE_SUCCESS:
			if (forumEntities == null || forumEntities.size() == 0) {
				loadView.showSuccess();
			}
			break;
		}
	}
	
	
	/**
	 * 显示过滤的弹出框
	 */
	private void showSortDialog(){
		// The arrow next to the title is rotated each time the dialog opens.
		titleButton.startAnimation(AnimationUtils2.getRote180());
		// The dialog is built once and then reused; its check marks come from sortType only at
		// build time, and changeSort updates them after that.
		if(sortDialog == null){
			sortDialog = new AlertDialog.Builder(activity).create();
			sortDialog.getWindow().setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);	
			View view = inflater.inflate(R.layout.dialog_circle_sort, null);			
			replyOption = view.findViewById(R.id.reply);
			newestOption = view.findViewById(R.id.newest);
			replyCheck = view.findViewById(R.id.reply_duigou);
			newestCheck = view.findViewById(R.id.newest_duigou);
			replyOption.setOnClickListener(this);
			newestOption.setOnClickListener(this);
			if("2".equals(sortType)){
				//可见，已选择
				replyCheck.setVisibility(View.VISIBLE);
		
				//隐藏，未选择
				newestCheck.setVisibility(View.GONE);
				
				//背景变化
				replyOption.setBackgroundResource(R.drawable.bg_white_day);
				newestOption.setBackgroundResource(R.drawable.bg_gray_white_day);
			}else{
				//隐藏，未选中
				replyCheck.setVisibility(View.GONE);
				
				//可见，选中
				newestCheck.setVisibility(View.VISIBLE);
				
				//背景变化
				replyOption.setBackgroundResource(R.drawable.bg_gray_white_day);
				newestOption.setBackgroundResource(R.drawable.bg_white_day);
			}
			
			// The content view is set after show(), because show() runs the dialog's own setup,
			// which would otherwise replace it.
			sortDialog.setOnDismissListener(new CircleMenuDismissListener(this));
			sortDialog.show();
			sortDialog.setCanceledOnTouchOutside(true);
			sortDialog.getWindow().setContentView(view);
		}else{
			sortDialog.show();
		}
	}
	
	@Override
	public void onRefresh() {//刷新
		// Pull-to-refresh always restarts from page 1.
		page = 1;
		requestForumList(true);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.error_page:
			// The error page retries only when no pull-to-refresh is already running.
			if (!swipeRefreshLayout.isRefreshing()) {
				requestForumList(true);
			}
			break;
		case R.id.imageView_appright://跳转发表界面  SendActivity
			Intent intent = new Intent(activity,SendArticleActivity.class);
			if(circleItem != null){
				// circleItem is never null after readCircleItem, so the fid is always sent,
				// possibly the placeholder's id.
				intent.putExtra(EXTRA_FID, circleItem.getId());
			}
			// Request code 1 is the case that onActivityResult handles.
			startActivityForResult(intent, 1);
			break;
		case R.id.circle_attention:
			ToastUtils.showText(getResources().getString(R.string.circleactivity_gz));
			break;
		case R.id.reply:
			titleView.setText(getResources().getString(R.string.circleactivit_endreply));
			// changeSort dismisses the dialog, flips the check marks and reloads from page 1.
			changeSort("2");
			replyOption.setBackgroundResource(R.drawable.bg_white_day);
			newestOption.setBackgroundResource(R.drawable.bg_gray_white_day);
			break;
		case R.id.newest:
			titleView.setText(getResources().getString(R.string.circleactivity_endpublish));
			changeSort("1");
			replyOption.setBackgroundResource(R.drawable.bg_gray_white_day);
			newestOption.setBackgroundResource(R.drawable.bg_white_day);
			break;

		// The title text and its arrow button both open the sort dialog.
		case R.id.textView_apptitle_btn:
		case R.id.textView_apptitle:
			showSortDialog();	
			break;
		}
		
	}
	
	//切换帖子排序规则
	private void changeSort(String sort){
		// sortDialog and the check views exist here because the reply and newest options live only
		// inside that dialog, which showSortDialog builds.
		sortDialog.dismiss();
		if("2".equals(sort)){
			newestCheck.setVisibility(View.GONE);
			replyCheck.setVisibility(View.VISIBLE);
		}else{
			newestCheck.setVisibility(View.VISIBLE);
			replyCheck.setVisibility(View.GONE);
		}
		// The new order is stored in the static field before the request, because
		// requestForumList reads sortType when it builds the parameters.
		sortType = sort;
		page = 1;
		requestForumList(true);
		
		// The order is saved after the request is sent, so the next launch starts with it.
		SharedPreferences.Editor sharedPreferences = AppApplication.getApp().getAppConfigFile().edit();
		sharedPreferences.putString(AppConstants.FORUM_SORT_KEY, sort);
		sharedPreferences.commit();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, CircleDetailActivity.class);
		try {
				// The list position is shifted back by the header row to map onto forumEntities;
				// an out-of-range index is caught here, so the detail screen still opens, just
				// without the "news" extra.
				intent.putExtra("news",(ForumEntity) forumEntities
						.get(position-1));
				if(circleItem != null){
					// The circle name goes along under the key "circlrName", spelled as the detail
					// screen must read it.
					intent.putExtra("circlrName", circleItem.getName());
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
		startActivity(intent);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 switch (requestCode) {
	        case 1:
	            if(resultCode==RESULT_OK && data!=null){
	                // The new post comes back under the key "sendArticl" and is ignored when it or
	                // its thread is null.
	                SendArticalResult sendArticl = (SendArticalResult) data.getSerializableExtra("sendArticl");
	                if(sendArticl != null && sendArticl.getThread() != null){
	                	if(forumEntities == null){
	                		forumEntities = new ArrayList<ForumEntity>();
	                	}
	                	// The new thread is inserted at index 0, so it appears first, just below
	                	// the header.
	                	forumEntities.add(0, sendArticl.getThread());
	                	// If no page has loaded yet, the adapter is created here around the list;
	                	// otherwise the existing adapter, which shares this list, is just
	                	// notified.
	                	if(adapter == null){
	                		adapter = new ForumListAdapter(forumEntities, activity);
	                		listView.setAdapter(adapter);
	                	}else{
	                		adapter.notifyDataSetChanged();
	                	}
	                }
	            }
	            break;
		 }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The next page loads only when scrolling stops at the end and no refresh is running;
		// clearing atListEnd first means one stop fetches one page.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& listView != null
				&& atListEnd
				&& !swipeRefreshLayout.isRefreshing()) {
			atListEnd = false;
			nextPage();
		}
	}

	private void nextPage(){
		// The page is raised before the request, and refresh=false tells the callback this is a
		// follow-on page.
		page++;
		requestForumList(false);
	}
	

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount includes the header, so with a header and 20 rows (21 total), first=15
		// and visible=5 gives 20 >= 20, which counts as the end while the last row is still just
		// below view.
		if(totalItemCount > 0 && firstVisibleItem+visibleItemCount >= totalItemCount - 1){
			atListEnd = true;
		}else{
			atListEnd = false;
		}
	}
}
