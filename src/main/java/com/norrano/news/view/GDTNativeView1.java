/*
 * Shows one native ad as a list row: the constructors inflate the layout into this view and cache
 * its children, setNativeAd fills icon, title, description and action label and reports the
 * exposure, and clicks anywhere on the row are forwarded to the ad. updateUI fills the source and
 * comment-count line separately from the ad data, and loadOneAd starts a request through AdLoader
 * with a listener bound to this view.
 */
package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qq.e.gdtnativead.GDTNativeAdDataRef;
import com.norrano.news.R;
import com.norrano.news.ad.gdt.AdLoader;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.LogUtils;

public class GDTNativeView1 extends RelativeLayout implements View.OnClickListener{

	private RelativeLayout rootView;
	private TextView actionView;
    private TextView titleView;
	private TextView descView;
    private ImageView iconView;
    private GDTNativeAdDataRef nativeAd;
    
    private TextView sourceView;
    private TextView commentCountView;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

	public GDTNativeView1(Context context) {
		super(context);
		init(context);
	}
	
	public GDTNativeView1(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}
	
	public GDTNativeView1(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context c) {
		inflateViews(c);
	}

	private void inflateViews(Context c) {
		// Inflates into this layout itself, so the view is its own root and all child lookups go
		// through it.
		inflate(c, R.layout.list_item_ad, this);
		rootView = this;
		actionView = (TextView)rootView.findViewById(R.id.actionView);
		titleView = (TextView)rootView.findViewById(R.id.titleView);
		descView = (TextView)rootView.findViewById(R.id.descView);
		iconView = (ImageView)rootView.findViewById(R.id.iconView);
		sourceView = (TextView)rootView.findViewById(R.id.sourceView);
		commentCountView = (TextView)rootView.findViewById(R.id.commentCountView);
		imageLoader = ImageLoader.getInstance();
		// Images go through the shared ImageLoader singleton with the ad image options.
		imageOptions = DisplayOptions.getAdGdtOptions();
	}
	
	public GDTNativeAdDataRef getAd() {
		return nativeAd;
	}
    
    public void setNativeAd(GDTNativeAdDataRef adData) {
    	// A null ad is ignored, leaving any earlier ad and its click listener in place.
    	if (adData != null) {
    		imageLoader.displayImage(adData.getIconUrl(), iconView, imageOptions);
    		LogUtils.log("zhh", "-------" +adData.getIconUrl());
			titleView.setText(adData.getTitle());
			descView.setText(adData.getDesc());
    		actionView.setText(getActionText(adData));
			// Exposure is reported on every bind, before the ad is stored and the row becomes
			// clickable.
			adData.onExposured(rootView);
	    	this.nativeAd = adData;
	    	setOnClickListener(this);
    	}
    }
    
    public void updateUI(String source, int commentCount) {
    	sourceView.setText(source);
    	// For example a count of 12 is shown as "12 评论  ".
    	commentCountView.setText(commentCount + " 评论  ");
    }
	
	private String getActionText(GDTNativeAdDataRef adData) {
		// A null ad gives null. Statuses 0, 1, 2 and 8 map to fixed labels (download, launch,
		// update, install); 4 shows the ad's progress, so 37 becomes "37%"; 16 gives an empty
		// label; any other status shows the browse label.
		int status = adData == null ? 0 : adData.getAppStatus();
		String text = null;
		if (adData == null) {
			text = null;
		} else {
			switch (status) {
			case 0:
				text = "下载";
				break;
			case 1:
				text = "启动";
				break;
			case 2:
				text = "更新";
				break;
			case 4:
				text = adData.getProgress() + "%";
				break;
			case 8:
				text = "安装";
				break;
			case 16:
				text = "";
				break;
			default:
				text = "浏览";
				break;
			}
		}
		return text;
	}

	@Override
	public void onClick(View v) {
			// Clicks before an ad is bound do nothing.
			if (nativeAd != null) {
            nativeAd.onClicked();  //图文广告点击回调方法
        	}
	}
	
	public void loadOneAd(final String posId) {
		// Passes the application context rather than the view's own context, together with a
		// listener that holds this view.
		AdLoader.loadOneAd(getContext().getApplicationContext(), posId, new AdLoadListener(this));
	}
}
