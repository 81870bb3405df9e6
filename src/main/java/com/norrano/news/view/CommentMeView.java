/*
 * A list of pushed comment messages that loads its pages through MessageSyncManager and gets the
 * results back as broadcasts, not as return values. initView registers a receiver, wires the list,
 * refresh and error-page listeners, then requests page 1. MessageReceiver sends comment-data
 * broadcasts to handleCommentResult, which shows the rows and advances page. Error broadcasts go
 * to showErrorPage. onScroll and onScrollStateChanged share hasMore to start the next page
 * request. The owner must call unRegistBC with the same Context when done.
 */
package com.norrano.news.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.norrano.news.R;
import com.norrano.news.adapter.CommentMeAdapter;
import com.norrano.news.bean.PushMsg;
import com.norrano.news.bean.PushMsgList;
import com.norrano.news.message.MessageSyncManager;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 我的评论View
 */
public class CommentMeView extends FrameLayout implements
		SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {
	private CommentMeAdapter adapter;
	private List<PushMsg> dataList;
	private ListView listView;
	private Context context;
	/**
	 * Next page to request: starts at 1, rises only when a result with items is added, and
	 * onRefresh sets it back to 1.
	 */
	private int page = 1;
	SwipeRefreshLayout refreshLayout;
	/**
	 * Set by onScroll when the last rows are in view, and cleared by onScrollStateChanged before
	 * it loads, so one idle event makes one request.
	 */
	private boolean hasMore;
	private MessageReceiver receiver;
	private LoadView loadView;
	private boolean refreshing;

	public CommentMeView(Context context) {
		super(context);
		initView(context);
	}

	public CommentMeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CommentMeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public CommentMeAdapter getCommentMeAdapter(){
		return this.adapter;
	}
	
	public void setCommentMeAdapter(CommentMeAdapter adapter){
		this.adapter = adapter;
	}

	/**
	 * The receiver is registered before loadComments, so the broadcast that answers the first
	 * request can be received.
	 */
	public void initView(Context context) {
		this.context = context;
		registerMessageReceiver(context);
		dataList = new ArrayList<PushMsg>();
		adapter = new CommentMeAdapter(dataList, context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.comment_me_layout, this);
		listView = (ListView) view.findViewById(R.id.cmvListView);
		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.cmvSwipeRefreshLayout);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		refreshLayout.setOnRefreshListener(this);
		AppViewUtils.initSwipeRefreshLayout(getContext(), refreshLayout,
				listView, false);
		listView.setAdapter(adapter);
		initLoadView(view);
		loadComments(context);
	}
	
	private void registerMessageReceiver(Context context) {
		 receiver = new MessageReceiver();
		 
		 IntentFilter filter = new IntentFilter();
		 filter.addAction("msg_action_comment_data");
		 filter.addAction("msg_action_error_data");
		 // For ordered broadcasts, the highest priority makes this receiver among the first to get
		 // them.
		 filter.setPriority(Integer.MAX_VALUE);
		 context.registerReceiver(receiver, filter);
	 }
	
	/**
	 * Must get the Context passed to initView; unregisterReceiver throws IllegalArgumentException
	 * for a receiver that is not registered on that Context.
	 */
	public void unRegistBC(Context context){
		if(receiver != null)
			context.unregisterReceiver(receiver);
	}
	
	private void initLoadView(View view){
		loadView = (LoadView) view.findViewById(R.id.loadView);
		loadView.setErrorPageClickListener(new CommentMeViewClickListener(this));
	}
	
	private void showLoadingPage(){
		loadView.showLoadPage();
	}
	
	private void showErrorPage(){
		loadView.showErrorPage();
		refreshLayout.setRefreshing(false);
	}
	
	private void showSuccessPage(){
		loadView.showSuccess();
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Shifted by one, so list position 1 reads dataList index 0.
		PushMsg tmp = dataList.get(position - 1);
		int type = tmp.getPush_msg_type();
		// Only types 1, 2, 5 and 6 react, each with a toast of its type; other types do nothing.
		switch (type) {
		case 1:
			ToastUtils.makeText("-----"+type+"-----");
			break;
		case 2:
			ToastUtils.makeText("-----"+type+"-----");
			break;
		case 5:
			ToastUtils.makeText("-----"+type+"-----");
			break;
		case 6:
			ToastUtils.makeText("-----"+type+"-----");
			break;
		}
	}
	
	private void loadComments(Context context){
		// The full loading page shows only for page 1 on an empty list, so a refresh over existing
		// rows keeps them on screen.
		if(page <= 1 && dataList != null && dataList.size() == 0)
			showLoadingPage();
		MessageSyncManager.getInstance().syncCommentMessages(context,page);
	}
	
	public void addData(boolean isCEdit, List<PushMsg> tmp){
		adapter.addData(isCEdit, tmp);
	}
	
	public void addData(List<PushMsg> tmp){
		adapter.addData(tmp);
	}
	
	/**
	 * Starts a page-1 request at once, schedules CommentMeViewRefresher 2000 ms later on the
	 * calling thread's looper, and scrolls to the top.
	 */
	private void refreshWithDelay() {
		refreshing = true;
		if (listView != null) {
			onRefresh();
			Handler handler = new Handler();
			handler.postDelayed(new CommentMeViewRefresher(this), 2000);
			listView.setSelection(0);
		}
	}
	
	/**
	 * Page 1 with isCEdit false: shows the list, page goes 1→2, and addData gets true. Page 1 with
	 * isCEdit true on an empty list: adds the rows and calls refreshWithDelay, which asks for page
	 * 1 again. Later pages: page++ and append with false. Empty or null data only hides the
	 * loader, and a null result changes nothing.
	 */
	private void handleCommentResult(PushMsgList result,boolean isCEdit ,
            int _page){
		if(result!=null){
			List<PushMsg> tmp = result.getData();
			if(_page == 1 && tmp!=null && tmp.size()>0){
				if(!isCEdit){
					showSuccessPage();
					page++;
					adapter.addData(!isCEdit, tmp);
				}else{
					if(dataList!=null && dataList.size()==0){
						showSuccessPage();
						adapter.addData(true, tmp);
						refreshWithDelay();
						refreshing = false;
					}else{
						showSuccessPage();
						adapter.addData(true, tmp);
					}
				}
			}else if(tmp!=null && tmp.size()>0 &&dataList!=null && adapter!=null){
				page++;
				adapter.addData(false, tmp);
				showSuccessPage();
			}else{
				showSuccessPage();
			}
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& listView != null) {
			// No page is loaded while the pull-to-refresh spinner is active.
			if (hasMore && !refreshLayout.isRefreshing()) {
				hasMore = false;
				loadComments(context);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: 20 rows, first visible 12, 7 visible gives 19 >= 19, so hasMore becomes true.
		if (totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
			hasMore = true;
		} else {
			hasMore = false;
		}
	}

	@Override
	public void onRefresh() {
		// The list is not cleared here; the new page-1 result is passed to the adapter when it
		// arrives.
		page = 1;
		loadComments(context);
	}
	
	/**
	 * Registered without a Handler, so onReceive runs on the main thread and may touch views
	 * directly.
	 */
	private class MessageReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			 String action = intent.getAction();
			 if(action.equals("msg_action_comment_data")){
				 // A missing extra counts as false for the flag and 1 for the page; a missing list
				 // gives null, which handleCommentResult ignores.
				 boolean isCEdit = intent.getBooleanExtra("msg_intent_address_data", false);
				 int _page = intent.getIntExtra("msg_intent_data_page", 1);
				 PushMsgList result = (PushMsgList) intent.getSerializableExtra("msg_intent_pushmsglist");
				 handleCommentResult(result,isCEdit,_page);
			 }else if(action.equals("msg_action_error_data")){
				 showErrorPage();
			 }
		}
		
	}

}
