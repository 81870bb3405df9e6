/*
 * Shows a paged image list for one navigation id inside MainActivity. Pages are loaded by POST,
 * with a cached first page as the fallback when offline. loadData sends the request, and
 * ImageListCallback writes back into the shared fields imageList, page, requesting and adapter,
 * calling showState, showNotice and loadOfflineData. Paging starts in onScroll, which flags
 * nearBottom, and continues in onScrollStateChanged, which loads the next page once scrolling
 * stops. Pull-to-refresh and error-page retries reload with flush set.
 */
package com.norrano.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.ImagesDetail;
import com.norrano.news.ImagesDetail_h5;
import com.norrano.news.MainActivity;
import com.norrano.news.R;
import com.norrano.news.adapter.NewsImageAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.ImageBean;
import com.norrano.news.bean.ImgList;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.FileUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.LoadView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageListFragment extends Fragment implements Handler.Callback, OnRefreshListener, OnClickListener,OnScrollListener,OnItemClickListener{

	/**
	 * Set in onAttach. showState toggles its refreshImage and topProgress views, so the host must
	 * be a MainActivity.
	 */
	MainActivity mainActivity;

	/**
	 * Sent as appnavId and used in the offline cache key. It is 0 when there are no arguments or
	 * no "id" entry.
	 */
	int navId;
	@ViewInject(R.id.img_swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@ViewInject(R.id.img_listView)
	private ListView listView;
	NewsImageAdapter adapter;

	
	/**
	 * Inflated once and reused across view recreation. onDestroyView detaches it from its old
	 * parent.
	 */
	private View rootView;
	private boolean offlineMode;
	@ViewInject(R.id.notify_view)
	private RelativeLayout notifyView;
	@ViewInject(R.id.notify_view_text)
	private TextView notifyText;
	@ViewInject(R.id.loadview)
	private LoadView loadView;

	/**
	 * Shared with the adapter and ImageListCallback. Every change must be followed by
	 * notifyDataSetChanged.
	 */
	List<ImgList> imageList;
	/**
	 * 1-based page number. Next-page loads raise it before requesting, and failed ones lower it
	 * again.
	 */
	int page = 1;
	/**
	 * Created in onCreateView. It delivers the delayed messages 0 (hide notice) and 2
	 * (no-more-data toast) to handleMessage.
	 */
	private Handler handler;
	/**
	 * Set by onScroll when the last or second-to-last row is visible.
	 */
	private boolean nearBottom;
	/**
	 * True from loadData until ImageListCallback answers. While it is set, no further next-page
	 * load starts.
	 */
	boolean requesting;
	/**
	 * The first visible row, saved whenever scrolling stops and restored by exchangeData.
	 */
	int savedScrollPosition;
	
	@Override
	public void onAttach(Activity activity) {
		// A host that is not MainActivity throws ClassCastException here.
		mainActivity = (MainActivity) activity;
		super.onAttach(activity);
		
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		navId = bundle == null ? 0 : bundle.getInt("id", 0);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_images, container, false);
			initViews(rootView);
			// These lookups return the views already injected in initViews. Listeners and the
			// adapter are attached only on the first inflation.
			swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.img_swipeRefreshLayout);
			listView = (ListView) rootView.findViewById(R.id.img_listView);
			listView.setOnItemClickListener(this);
			swipeRefreshLayout.setOnRefreshListener(this);
			listView.setOnScrollListener(this);
			AppViewUtils.initSwipeRefreshLayout(getActivity(), swipeRefreshLayout, listView, false);
			listView.setAdapter(adapter);
		}
		// A new Handler is made per view creation. Messages queued on an older one still reach
		// this fragment, because the fragment is their callback.
		handler = new Handler(this);
		// A view creation reloads with flush set only while the list is empty, so pages already
		// loaded and the scroll position are kept.
		if (imageList.size() == 0) {
			loadData(true);
		}
		return rootView;
	}
	
	private void initViews(View view) {
		ViewUtils.inject(this, view);
		// imageList exists only after the first onCreateView, and the adapter holds this same
		// list.
		imageList = new ArrayList<ImgList>();
		adapter = new NewsImageAdapter(imageList,getActivity());
		loadView.setErrorPageClickListener(this);
	}

	/**
	 * flush becomes the callback's clearExisting: true replaces imageList with the response and
	 * false appends. The current page field is sent as now_page, so callers set page first.
	 */
	private void loadData(boolean flush) {
		requesting = true;//正在加载数据。。。
		String url = "http://api.news.example/api/list";
		LogUtils.log("图库url==="+url);
		RequestParams params = new RequestParams();
		params.addBodyParameter("appnavId", navId+"");
		params.addBodyParameter("now_page",page+"");
		params.addBodyParameter("articleType","2");
		ApiUrls.addPublicParams1(params);
		HttpUtils http = HttpManager2.getHttputils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new ImageListCallback(this,flush));
	}

	final void loadOfflineData() {
		showState(3);
		offlineMode = true;
		// Built exactly as ImageListCallback builds its save key. That callback saves only when
		// page is 1 or lower, so other pages find no file.
		String url = "http://api.news.example/api/list"+"&appnavId+"+navId+"&now_page="+page;
		File file = FileUtils.getOffFileByUrl(url);
		// With no cache and an empty list, show the network error and stop. Otherwise the
		// no-network notice shows and the top bar is reset before the file is read.
		if (file == null && imageList.size() == 0) {
			swipeRefreshLayout.setRefreshing(false);
			showNotice(AppApplication.getApp().getString(R.string.newsfragment_nonetwork));
			showState(1);
			return;
		} else {
			showNotice(AppApplication.getApp().getString(
					R.string.newsfragment_nonetwork));
			mainActivity.refreshImage.setVisibility(View.VISIBLE);
			mainActivity.topProgress.setVisibility(View.INVISIBLE);
		}
		String json = FileUtils.file2String(file, null);
		// An empty cache file keeps what is on screen: the error page if the list is empty, the
		// list otherwise.
		if (json == null || "".equals(json)) {
			showNotice(AppApplication.getApp().getString(
					R.string.newsfragment_nonetwork));
			if (imageList.size() == 0) {
				showState(1);
			} else {
				showState(3);
			}
			return;
		}
		JsonResult result = JsonResult.parseJsonObject(json);
		if (result.noError()) {
			ImageBean bean = null;
			try {
				bean = JSONObject.parseObject(result.getData(), ImageBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(bean!=null && bean.getNew_list()!=null){
				// Cached items are appended after any current ones, not swapped in.
				imageList.addAll(bean.getNew_list());
				for (int z = 0; z < bean.getNew_list().size(); z++) {
					ImgList list = bean.getNew_list().get(z);
					if("1".equals(list.getImageType())){
						list.setType(1);
					}
				}
				showNotice(AppApplication.getApp().getString(R.string.forumfragment_offlindate));
				adapter.notifyDataSetChanged();
			}else{
				showNotice(AppApplication.getApp().getString(
						R.string.newsfragment_nonetwork));
				if (imageList.size() == 0) {
					showState(1);
				} else {
					showState(3);
				}
			}
		} else {
			showNotice(AppApplication.getApp().getString(
					R.string.newsfragment_nonetwork));
			if (imageList.size() == 0) {
				showState(1);
			} else {
				showState(3);
			}
		}
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/* 1 网络错误, 2 加载中, 4 暂无数据, 其他 显示内容 **/
	void showState(int type) {
		if (type == 1) {
			loadView.showErrorPage("网络不给力");
			mainActivity.refreshImage.setVisibility(View.VISIBLE);
			mainActivity.topProgress.setVisibility(View.INVISIBLE);
		}else if (type ==2){
			loadView.showLoadPage();
			mainActivity.topProgress.setVisibility(View.VISIBLE);
			mainActivity.refreshImage.setVisibility(View.INVISIBLE);
		}else if (type == 4) {
			loadView.showErrorPage("暂无数据");
			mainActivity.refreshImage.setVisibility(View.VISIBLE);
			mainActivity.topProgress.setVisibility(View.INVISIBLE);
		}else{
			loadView.showSuccess();
			mainActivity.refreshImage.setVisibility(View.VISIBLE);
			mainActivity.topProgress.setVisibility(View.INVISIBLE);
		}		
		swipeRefreshLayout.setRefreshing(false);
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// imageType "0" opens ImagesDetail and any other value opens ImagesDetail_h5. A null
		// imageType throws here.
		if (imageList.get(position).getImageType().equals("0")) {
			Intent intent = new Intent(getActivity(), ImagesDetail.class);
			intent.putExtra("imgList", imageList.get(position));
			getActivity().startActivity(intent);
			getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		} else {
			Intent intent = new Intent(getActivity(),ImagesDetail_h5.class);
			intent.putExtra("imgList", imageList.get(position));
			getActivity().startActivity(intent);
			getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			// Tapping the error page or its icon retries with flush and keeps the current page
			// number.
			case R.id.no_net_biaoqing:
			case R.id.error_page:
				loadData(true);
				break;
			default:
				break;
		}
	}

	void showNotice(String text) {
		notifyView.setVisibility(View.VISIBLE);
		notifyText.setText(text);
		// After two seconds, message 0 hides the banner via handleMessage. This uses handler, so
		// it works only after onCreateView.
		handler.sendEmptyMessageDelayed(0, 2 * 1000);
	}

	private void hideNotice() {
		if (notifyView != null)
			notifyView.setVisibility(View.GONE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup) rootView.getParent()).removeView(rootView);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {

		case 0:
			hideNotice();
			break;
		case 2:
			ToastUtils.makeText(AppApplication.getApp().getString(
					R.string.newsdetailfragment_nomoredate));
			swipeRefreshLayout.setRefreshing(false);
			break;
		}
		// Returning false lets the Handler's own handleMessage run too, which does nothing for a
		// plain Handler.
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Does nothing before the list view exists. The spinner is forced off after two seconds,
	 * whatever the request does.
	 */
	public void flushData() {
		if (listView != null) {
			onRefresh();
			new Handler().postDelayed(new RefreshStopTask(this), 2000);
		}
	}
	
	/**
	 * When scrolled away from the top, jumps to the top. When already at the top, returns to the
	 * row saved at the last scroll stop.
	 */
	public void exchangeData(){
		if(listView != null){
			if(listView.getFirstVisiblePosition() != 0){
				listView.setSelection(0);
			}else{
				listView.setSelection(savedScrollPosition);
			}
		}
	}
	
	@Override
	public void onRefresh() {
		// A refresh always restarts from page 1 and replaces the list.
		page = 1;
		loadData(true);
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// 0 is SCROLL_STATE_IDLE.
		if (scrollState == 0) {
			savedScrollPosition = listView.getFirstVisiblePosition();
		}
		// Resetting nearBottom means one stop triggers at most one page. A running refresh or an
		// in-flight request blocks the load.
		if (nearBottom && !swipeRefreshLayout.isRefreshing() && !requesting && scrollState == SCROLL_STATE_IDLE) {
			nearBottom = false;
			loadNextPage();
		}
	}
	
	private void loadNextPage() {
		page++;
		// Paging ends after page 10. From 10, page becomes 11, no request is sent, and a
		// no-more-data toast follows one second later.
		if (page > 10) {
			handler.sendEmptyMessageDelayed(2, 1000);
		}else{
			loadData(false);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The last visible row must reach the second-to-last. With 20 rows, first 12 and 7
		// visible, 12+7=19 >= 19 sets it.
		if (totalItemCount > 0
				&& (firstVisibleItem + visibleItemCount >= totalItemCount - 1)) {
			nearBottom = true;
		} else {
			nearBottom = false;
		}
	}
}
