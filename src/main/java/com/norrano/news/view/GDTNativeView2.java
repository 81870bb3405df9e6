/*
 * Shows one native ad as a large-image list row: the layout is inflated into this view, and
 * setNativeAd fills title, description, action label, a download count and the ad image, then
 * reports the exposure and forwards row clicks to the ad. Image loading goes through a BitmapUtils
 * supplied by the caller, using a display config whose loading drawable is the default image
 * background colour. Both setNativeAd and loadOneAd do nothing when that BitmapUtils is null.
 */
package com.norrano.news.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.qq.e.gdtnativead.GDTNativeAdDataRef;
import com.norrano.news.R;
import com.norrano.news.ad.gdt.AdLoader;
import com.norrano.news.utils.LogUtils;

import java.util.Random;

public class GDTNativeView2 extends RelativeLayout implements View.OnClickListener{

	private RelativeLayout rootView;
	private TextView actionView;
    private TextView titleView;
	private TextView descView;
    private ImageView iconView;
    private GDTNativeAdDataRef nativeAd;
    private ImageView imageView;
    private TextView downloadCountView;
    
    /**
     * Holds the display config passed to BitmapUtils.display, not a loader; its loading drawable
     * is set in inflateViews.
     */
    private BitmapDisplayConfig imageLoader;

	public GDTNativeView2(Context context) {
		super(context);
		init(context);
	}
	
	public GDTNativeView2(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}
	
	public GDTNativeView2(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context c) {
		inflateViews(c);
	}

	private void inflateViews(Context c) {
		inflate(c, R.layout.list_item_ad2, this);
		rootView = this;
		actionView = (TextView)rootView.findViewById(R.id.actionView);
		titleView = (TextView)rootView.findViewById(R.id.titleView);
		descView = (TextView)rootView.findViewById(R.id.descView);
		iconView = (ImageView)rootView.findViewById(R.id.iconView);
		imageView = (ImageView)rootView.findViewById(R.id.imageView);
		downloadCountView = (TextView)rootView.findViewById(R.id.downloadCount);
		imageLoader = new BitmapDisplayConfig();
		imageLoader.setLoadingDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.default_img_bg_even)));
	}
    
    public void setNativeAd(GDTNativeAdDataRef adData, BitmapUtils bitmapUtil) {
    	// Both arguments must be non-null; otherwise the call is ignored and any previously bound
    	// ad stays.
    	if (adData != null && bitmapUtil != null) {
			titleView.setText(adData.getTitle());
			descView.setText(adData.getDesc());
    		actionView.setText(getActionText(adData));
    		Random r = new Random();
    		// The count is random rather than taken from the ad: nextInt gives 0 to 99999, so the
    		// shown figure ranges from 10000 to 109999, for example 52000 becomes 62000.
    		int baseCount =r.nextInt( 100000);
    		int downloadCount = baseCount + 10000;
	    	downloadCountView.setText(downloadCount + "人已下载");
	    	// Resets to the placeholder colour first so a reused row does not keep its previous
	    	// image while the new one loads.
	    	imageView.setImageResource(R.color.default_img_bg_even);
	    	bitmapUtil.display(imageView, adData.getImgUrl(), imageLoader);
	    	LogUtils.log("zhh", "----mImgPost---"+adData.getIconUrl());
			// Exposure is reported on each bind, then the ad is kept for onClick.
			adData.onExposured(rootView);
	    	this.nativeAd = adData;
	    	setOnClickListener(this);
    	}
    }
	
	private String getActionText(GDTNativeAdDataRef adData) {
		// Same mapping as in GDTNativeView1: status 4 shows the progress as a percentage, 16 an
		// empty label, unknown statuses the browse label, and a null ad gives null.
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
			if (nativeAd != null) {
            nativeAd.onClicked();  
        	}
	}
	
	public void loadOneAd(final String posId, BitmapUtils bitmapUtil) {
		// Without a BitmapUtils no request is made; otherwise it is handed to AdLoadCallback
		// together with this view.
		if (bitmapUtil != null) {
			AdLoader.loadOneAd(getContext().getApplicationContext(), posId, new AdLoadCallback(this, bitmapUtil));
		}
	}
}
