/*
 * A full-size overlay that switches between a loading page and an error page from public_nonet,
 * and hides itself once content has loaded. showLoadPage makes the overlay visible again.
 * showErrorPage swaps only the inner pages and leaves the overlay's own visibility unchanged, so
 * after showSuccess it stays hidden until showLoadPage runs. flushView colours the background for
 * day or night.
 */
package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.common.AppConstants;

/**
 * 加载View 包括加载页面，加载正确，加载错误页面
 * 
 */
public class LoadView extends FrameLayout {

	private View loadingPage;
	private View errorPage;
	private View loadParent;
	private TextView errorText;

	public LoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LoadView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.public_nonet, LoadView.this);
		errorPage = findViewById(R.id.error_page);
		loadingPage = findViewById(R.id.loading_page);
		errorText = (TextView) findViewById(R.id.error_text);
	}

	/**
	 * 点击
	 */
	public void setErrorPageClickListener(OnClickListener onClickListener) {
		if (errorPage != null) {
			errorPage.setOnClickListener(onClickListener);
		}
	}

	public void showLoadPage() {
		setVisibility(VISIBLE);
		loadingPage.setVisibility(VISIBLE);
		errorPage.setVisibility(GONE);
	}

	public void showErrorPage() {
		errorPage.setVisibility(VISIBLE);
		loadingPage.setVisibility(GONE);
	}

	/**
	 * 显示可以加载的错误信息
	 */
	public void showErrorPage(String errorInfo) {
		errorText.setText(errorInfo);
		errorPage.setVisibility(VISIBLE);
		loadingPage.setVisibility(GONE);
	}

	/**
	 * 加载成功，隐藏View
	 */
	public void showSuccess() {
		// Hides the whole overlay; the inner pages keep their last state until a later show call
		// resets them.
		if (getVisibility() != GONE) {
			setVisibility(GONE);
		}
	}

	public void flushView() {
		// load_parent is looked up on the first call and cached.
		if (loadParent == null) {
			loadParent = findViewById(R.id.load_parent);
		}
		// summaryMode true selects the day background, false the night one.
		if(AppConstants.summaryMode){
			loadParent.setBackgroundColor(getResources().getColor(R.color.top_category_bar_background_day));
		}else{
			loadParent.setBackgroundColor(getResources().getColor(R.color.top_category_bar_background_night));
		}
	}
}
