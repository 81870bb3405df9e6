/*
 * Lets the user move channels between a drag grid of their own channels and a grid of other
 * channels. Both lists come from ChannelManage when the intent's isNewsForum extra is true and
 * from ForumChannelManage otherwise. A tap snapshots the cell, adds its channel to the opposite
 * adapter and hands the move to a runnable 50 ms later. animateItemMove flies the snapshot in an
 * overlay on the decor view and passes the overlay to an end listener. Back writes both adapters'
 * lists to the same store and returns RESULT_OK only when the user adapter reports a change.
 */
package com.norrano.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrano.news.adapter.ChannelAdapter;
import com.norrano.news.adapter.ChannelDragAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ChannelItem;
import com.norrano.news.bean.ChannelManage;
import com.norrano.news.bean.ForumChannelManage;
import com.norrano.news.view.DragGrid;
import com.norrano.news.view.OtherGridView;

import java.util.ArrayList;

/**
 * 频道管理界面
 * 
 */
public class ChannelActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/** 其他频道网格视图 */
	OtherGridView				otherGrid;
	/** 我的频道网格视图 */
	DragGrid					userGrid;
	/** 频道他人适配器 */
	ChannelAdapter				otherAdapter;
	/** 频道我的适配器 */
	ChannelDragAdapter			userAdapter;
	/** 其他频道列表 */
	ArrayList<ChannelItem>		otherChannels	= new ArrayList<ChannelItem>();
	/** 我的频道列表 */
	ArrayList<ChannelItem>		userChannels	= new ArrayList<ChannelItem>();
	/** 为true时忽略点击 */
	boolean						isEditing		= false;
	/** 是否是新闻频道，true为新闻频道，false为论坛频道 */
	boolean						isNewsForum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel);
		setNeedBackGesture(true);
		// A missing extra defaults to false, which selects the forum store.
		isNewsForum = getIntent().getBooleanExtra("isNewsForum", false);
		initViews();
		loadAndBindChannels();
	}

	/**
	 * Must run after initViews, because it sets adapters and listeners on the grids found there.
	 */
	private void loadAndBindChannels() {
		// 初始化数据
		if (isNewsForum) {
			userChannels = (ArrayList<ChannelItem>) ChannelManage.getManage((AppApplication.getApp()
					.getSQLHelper())).getUserChannel();
			otherChannels = (ArrayList<ChannelItem>) ChannelManage.getManage(AppApplication.getApp().getSQLHelper()).getOtherChannel();
		} else {
			userChannels = (ArrayList<ChannelItem>) ForumChannelManage.getManage((AppApplication.getApp()
					.getSQLHelper())).getUserChannel();
			otherChannels = (ArrayList<ChannelItem>) ForumChannelManage.getManage(AppApplication.getApp().getSQLHelper()).getOtherChannel();
		}

		// The adapters are built over the lists just loaded. From here on, the lists that get
		// saved are read back from the adapters.
		userAdapter = new ChannelDragAdapter(this, userChannels);

		userGrid.setAdapter(userAdapter);
		otherAdapter = new ChannelAdapter(this, otherChannels);

		otherGrid.setAdapter(otherAdapter);
		// 设置GRIDVIEW的ITEM的点击监听
		otherGrid.setOnItemClickListener(this);
		userGrid.setOnItemClickListener(this);
	}

	private void initViews() {
		((TextView) this.findViewById(R.id.textView_apptitle)).setText(getResources().getString(
				R.string.channelactivity_pdmanager));
		userGrid = (DragGrid) findViewById(R.id.userGridView);;
		otherGrid = (OtherGridView) findViewById(R.id.otherGridView);
	}

	/** GridView 的onItemClick事件 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// 如果点击的时候，之前动画还没结束，那么就让点击事件无效
		if (isEditing) {
			return;
		}

		switch (parent.getId()) {
			case R.id.userGridView: {
				// 点击前两项不曾反应
				if (position == 0 || position == 1) {
					break;
				}
				// position为 0，1 的不可以进行任何操作
				ImageView moveImageView = snapshotView(view);
				if (moveImageView != null) {
					TextView newTextView = (TextView) view.findViewById(R.id.text_item);
					final int[] startLocation = new int[2];
					newTextView.getLocationInWindow(startLocation);
					final ChannelItem channel = ((ChannelDragAdapter) parent.getAdapter()).getItem(position);// 获取点击的频道内容
					// The channel is added to the other adapter at once, with that adapter set
					// invisible. The runnable gets the snapshot, its start point, the channel and
					// the tapped position, and it carries on the move 50 ms later.
					otherAdapter.setVisible(false);
					otherAdapter.addItem(channel);
					new Handler().postDelayed(new ChannelMyGridMoveRunnable(this, moveImageView, startLocation,
							channel, position), 50L);
				}
				break;
			}
			case R.id.otherGridView: {
				ImageView moveImageView = snapshotView(view);
				if (moveImageView != null) {
					TextView newTextView = (TextView) view.findViewById(R.id.text_item);
					final int[] startLocation = new int[2];
					newTextView.getLocationInWindow(startLocation);
					final ChannelItem channel = ((ChannelAdapter) parent.getAdapter()).getItem(position);
					// Mirrors the user-grid case: the channel goes into the user adapter, which is
					// set invisible, and ChannelOtherGridMoveRunnable takes over after 50 ms.
					// Every position in this grid can be moved.
					userAdapter.setVisible(false);
					userAdapter.addItem(channel);
					new Handler().postDelayed(new ChannelOtherGridMoveRunnable(this, moveImageView, startLocation, channel,
							position), 50L);
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * 点击ITEM移动动画
	 * 
	 * @param moveView
	 * @param startLocation
	 * @param endLocation
	 * @param moveChannel
	 * @param clickGridView
	 *            当点击的时候，哪一个列表
	 */
	final void animateItemMove(View moveView, int[] startLocation, int[] endLocation, final ChannelItem moveChannel,
			final GridView clickGridView) {
		// initLocation is where the snapshot sits and only sets the overlay margins; the animation
		// runs from startLocation to endLocation. TranslateAnimation takes fromX, toX, fromY, toY,
		// so the x values of both arrays are passed first.
		int[] initLocation = new int[2];
		// 获取传递过来的VIEW的坐标
		moveView.getLocationInWindow(initLocation);
		// 得到要移动的VIEW,并放入对应的容器中
		ViewGroup moveViewGroup = createMoveContainer();
		View mMoveView = addViewAt(moveViewGroup, moveView, initLocation);
		// 创建移动动画
		TranslateAnimation moveAnimation = new TranslateAnimation(startLocation[0], endLocation[0], startLocation[1],
				endLocation[1]);
		moveAnimation.setDuration(300L);// 动画时间
		// 动画配置
		AnimationSet moveAnimationSet = new AnimationSet(true);
		moveAnimationSet.setFillAfter(false);// 动画效果执行完毕后，View对象不保留在终止的位置
		moveAnimationSet.addAnimation(moveAnimation);
		mMoveView.startAnimation(moveAnimationSet);
		// ChannelAnimationEndListener receives the overlay, the moved view and the grid that was
		// tapped.
		moveAnimationSet.setAnimationListener(new ChannelAnimationEndListener(this, moveViewGroup, mMoveView, clickGridView));
	}

	/**
	 * 添加移动的VIEW到指定的容器中，并定位
	 * 
	 * @param vg
	 * @param newView
	 * @param initLocation
	 */
	private View addViewAt(ViewGroup vg, View newView, int[] initLocation) {
		int x = initLocation[0];
		int y = initLocation[1];
		vg.addView(newView);
		// -2 is WRAP_CONTENT, and the margins place the view at the window coordinates passed in,
		// measured from the overlay's top-left corner.
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(-2, -2);
		mLayoutParams.leftMargin = x;
		mLayoutParams.topMargin = y;
		newView.setLayoutParams(mLayoutParams);
		return newView;
	}

	/**
	 * 创建移动的容器
	 */
	private ViewGroup createMoveContainer() {
		ViewGroup moveViewGroup = (ViewGroup) getWindow().getDecorView();
		LinearLayout moveLinearLayout = new LinearLayout(this);
		// -1 is MATCH_PARENT, so the overlay covers the whole window; a new one is added on every
		// call.
		moveLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		moveViewGroup.addView(moveLinearLayout);
		return moveLinearLayout;
	}

	/**
	 * 获得点击的VIEW的快照
	 * 
	 * @param v
	 *            点击的VIEW
	 */
	private ImageView snapshotView(View v) {
		// The old cache is cleared first so the snapshot shows the cell as it is now. The bitmap
		// is copied because disabling the cache frees the cached one.
		v.destroyDrawingCache();
		v.setDrawingCacheEnabled(true);
		Bitmap cache = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		ImageView iv = new ImageView(this);
		iv.setImageBitmap(cache);
		return iv;
	}

	/**
	 * 带回参数的返回键处理
	 */
	@Override
	public void onBackPressed() {
		// 保存关注列表
		saveChannels();
		
		// The lists are saved before this check, so changes are stored even when the plain back
		// path is taken.
		if (userAdapter.isListChanged()) {
			// 带回参数
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);

			// The result Intent names MainActivity but carries no extras, only RESULT_OK; finish
			// is followed by a slide-out-right exit.
			setResult(Activity.RESULT_OK, intent);
			this.finish();
			overridePendingTransition(0, R.anim.slide_out_right);
		} else {
			super.onBackPressed();
		}
	}
	
	/**
	 * 保存关注列表
	 */
	private void saveChannels(){
		if (isNewsForum) {

			// The delete runs before both saves, and both lists are taken from the adapters, so
			// the stored state follows what the grids now hold.
			ChannelManage.getManage((AppApplication.getApp().getSQLHelper())).deleteAllChannel();

			ChannelManage.getManage((AppApplication.getApp().getSQLHelper())).saveUserChannel(
					userAdapter.getChannnelLst());
			ChannelManage.getManage((AppApplication.getApp().getSQLHelper())).saveOtherChannel(
					otherAdapter.getChannnelLst());
		} else {
			ForumChannelManage.getManage((AppApplication.getApp().getSQLHelper())).deleteAllChannel();

			ForumChannelManage.getManage((AppApplication.getApp().getSQLHelper())).saveUserChannel(
					userAdapter.getChannnelLst());
			ForumChannelManage.getManage((AppApplication.getApp().getSQLHelper())).saveOtherChannel(
					otherAdapter.getChannnelLst());
		}
	}

}
