/*
 * Base fragment that owns an HttpManager2 created in onCreate and turns a numeric request type
 * into one of four HttpManager2 post calls. Each call gets a small callback object holding this
 * fragment and the type, which reports back through onError or through dispatchSuccess to
 * onSuccess. A subclass overrides those two methods and tells its requests apart by the type. The
 * twelve types form three groups of four, testable with isGroupOne, isGroupTwo and isGroupThree.
 * Starting activities from here plays the slide animations on the host activity.
 */
package com.norrano.news.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;

import com.norrano.news.R;
import com.norrano.news.utils.ApiRequest;
import com.norrano.news.utils.HttpManager2;

/**
 * 基础Fragment
 * 
 */
public class BaseFragment extends Fragment {
	protected String tag = "BaseActivity";

	// Fragment参数标记
	public static final String EXTRA_PARAMETER1 = "parameter1";
	public static final String EXTRA_PARAMETER2 = "parameter2";
	GestureDetector gestureDetector;
	public Activity activity;

	protected HttpManager2 httpManager;
	private boolean needBackGesture = false;
	/** 网络请求控制 */
	protected static final int REQUEST_TYPE_BASE = 1;
	/**
	 * Within each group the position picks the call: first post, second postNoCache, third
	 * postDelay, fourth postDelayNoCache; REQUEST_TYPE_BASE shares the value 1.
	 */
	protected static final int REQUEST_TYPE_1 = 1;
	protected static final int REQUEST_TYPE_2 = 2;
	protected static final int REQUEST_TYPE_3 = 3;
	protected static final int REQUEST_TYPE_4 = 4;
	protected static final int REQUEST_TYPE_5 = 5;
	protected static final int REQUEST_TYPE_6 = 6;
	protected static final int REQUEST_TYPE_7 = 7;
	protected static final int REQUEST_TYPE_8 = 8;
	protected static final int REQUEST_TYPE_9 = 9;
	protected static final int REQUEST_TYPE_10 = 10;
	protected static final int REQUEST_TYPE_11 = 11;
	protected static final int REQUEST_TYPE_12 = 12;
	
	/**分页控制参数**/
	public int pageIndex;
	public int pageCount;
	public int pageSize;
	public boolean visible;

	/** 最后一次更新时间 */
	public long lastUpdateTime;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for the start-animation overrides, which call it and so need the fragment attached.
		this.activity = activity;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initHttp();
	}

	/**
	 * 初始化网络请求管理器
	 */
	private void initHttp() {
		httpManager = new HttpManager2();

	}
	/**
	 * 请求接口方法
	 * @param params
	 * @param requestType
	 */
	protected void request(ApiRequest params, int requestType) {
		// Example: type 7 is third in group two, so it goes to postDelay with a PostDelayCallback
		// carrying 7; a type outside 1..12 matches no case and nothing is sent.
		switch (requestType) {
		case REQUEST_TYPE_1:
		case REQUEST_TYPE_5:
		case REQUEST_TYPE_9:
			httpManager.post(params, new PostCallback(this, requestType));
			break;
		case REQUEST_TYPE_2:
		case REQUEST_TYPE_6:
		case REQUEST_TYPE_10:
			httpManager
					.postNoCache(params, new PostNoCacheCallback(this, requestType));
			break;
		case REQUEST_TYPE_3:
		case REQUEST_TYPE_7:
		case REQUEST_TYPE_11:
			httpManager.postDelay(params, new PostDelayCallback(this, requestType));
			break;
		case REQUEST_TYPE_4:
		case REQUEST_TYPE_8:
		case REQUEST_TYPE_12:
			httpManager.postDelayNoCache(params,
					new PostDelayNoCacheCallback(this, requestType));
			break;
		}

	}
	
	/**
	 * Group bounds are inclusive: 1 to 4, 5 to 8, 9 to 12.
	 */
	protected boolean isGroupOne(int requestType) {
		return requestType >= REQUEST_TYPE_1 && requestType <= REQUEST_TYPE_4;
	}

	protected boolean isGroupTwo(int requestType) {
		return requestType >= REQUEST_TYPE_5 && requestType <= REQUEST_TYPE_8;
	}
	protected boolean isGroupThree(int requestType) {
		return requestType >= REQUEST_TYPE_9 && requestType <= REQUEST_TYPE_12;
	}


	/**
	 * 请求成功时调用
	 * 
	 * @param result
	 *            服务器返回内容
	 * @param requestType
	 *            请求接口代码类型
	 */
	protected void onSuccess(String result, int requestType) {

	}

	/**
	 * 请求出错时调用
	 * 
	 * @param requestType
	 *            请求接口代码类
	 */
	protected void onError(int requestType) {

	}

	/**
	 * Package-private and final so the callbacks in this package have one fixed entry point;
	 * subclasses override onSuccess instead.
	 */
	final void dispatchSuccess(String result, int requestType) {
		onSuccess(result, requestType);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Fragment has no overridePendingTransition, so the animation is set on the host activity.
		activity.overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		// This uses the same animations as startActivity.
		activity.overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
	}
}
