package com.norrano.news.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.norrano.news.app.AppApplication;

/**
 * Screen size, dp conversion and view sizing. Sizes given to the change* methods are in units of
 * a 540 px wide design and are scaled to the screen's width (changeViewAuto1080: a 1080 px design).
 */
public class ScreenUtils2 {

	private static final int DESIGN_WIDTH = 540;

	private static DisplayMetrics metrics() {
		return AppApplication.getApp().getResources().getDisplayMetrics();
	}

	public static int getWidthPixels() {
		return metrics().widthPixels;
	}

	public static int getHeightPixels() {
		return metrics().heightPixels;
	}

	public static int Dp2Px(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	private static int scale(int designPx, int designWidth) {
		return designPx * getWidthPixels() / designWidth;
	}

	private static void setSize(View view, int width, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		if (width != Integer.MIN_VALUE) {
			lp.width = width;
		}
		if (height != Integer.MIN_VALUE) {
			lp.height = height;
		}
		view.setLayoutParams(lp);
	}

	/** Width and height from design units. */
	public static void changeWH(View view, int w, int h) {
		setSize(view, scale(w, DESIGN_WIDTH), scale(h, DESIGN_WIDTH));
	}

	/** Height from design units. */
	public static void changeH(View view, int h) {
		setSize(view, Integer.MIN_VALUE, scale(h, DESIGN_WIDTH));
	}

	/** Width from design units. */
	public static void changeW(View view, int w) {
		setSize(view, scale(w, DESIGN_WIDTH), Integer.MIN_VALUE);
	}

	/** A square of the given design size. */
	public static void changeVWH(View view, int size) {
		int px = scale(size, DESIGN_WIDTH);
		setSize(view, px, px);
	}

	/** Width and height from units of a 1080 px wide design. */
	public static void changeViewAuto1080(View view, int w, int h) {
		setSize(view, scale(w, 1080), scale(h, 1080));
	}

	/** Height in pixels. */
	public static void changeViewH(View view, int heightPx) {
		setSize(view, Integer.MIN_VALUE, heightPx);
	}

	/** Width in pixels. */
	public static void changeViewW(View view, int widthPx) {
		setSize(view, widthPx, Integer.MIN_VALUE);
	}

	/** Full screen width, height kept in the ratio h:w. */
	public static void changeImageHW(View view, float h, float w) {
		setSize(view, Integer.MIN_VALUE, (int) (getWidthPixels() * h / w));
	}

	private static void measure(View view) {
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
	}

	public static int getViewH(View view) {
		measure(view);
		return view.getMeasuredHeight();
	}

	public static int getViewW(View view) {
		measure(view);
		return view.getMeasuredWidth();
	}

	/** Sets the list's height to the sum of its rows and dividers plus extra pixels. */
	public static void setListViewHeightBasedOnChildren(ListView listView, int extra) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int total = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			measure(item);
			total += item.getMeasuredHeight();
		}
		int dividers = listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		setSize(listView, Integer.MIN_VALUE, total + dividers + extra);
	}

	/** Window brightness, 0..255; a negative level follows the system setting. */
	public static void setLocalScreenBright(Activity activity, int level) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		if (level < 0) {
			lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
		} else {
			lp.screenBrightness = Math.max(1, Math.min(level, 255)) / 255f;
		}
		activity.getWindow().setAttributes(lp);
	}
}
