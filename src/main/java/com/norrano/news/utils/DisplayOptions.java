/*
 * Supplies Universal Image Loader display settings for each kind of image in the app, one getter
 * per kind. Each getter builds its DisplayImageOptions on the first call and caches it in a static
 * field, so later calls return the same object. Most variants load a placeholder Drawable from the
 * application resources, which needs AppApplication to be ready. Most also decode to RGB_565 and
 * fade images in over 500 ms. reset drops only the news-list options, so they are rebuilt for the
 * current summary mode.
 */
package com.norrano.news.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.common.AppConstants;

public class DisplayOptions {

	 /* 
	 * 用于新闻列表页面图片的显示设置
	 * */
	private static DisplayImageOptions newsListOptions;

	/**
	 * Call this after AppConstants.summaryMode changes; the other cached options do not depend on
	 * that flag and are kept.
	 */
	public static void reset() {
		newsListOptions = null;
	}

	public static DisplayImageOptions getNewsListOptions() {
		if (newsListOptions == null) {
			// The flag is read only while the cache is empty, so a later change takes effect only
			// after reset. When it is true the loading placeholder is used; when it is false the
			// night failure placeholder is used.
			if (AppConstants.summaryMode) {
				Drawable defaultImg = AppApplication.getApp().getResources().getDrawable(
						R.drawable.small_image_holder_listpage_loading);
				// imageScaleType is set twice and the builder keeps the later EXACTLY_STRETCHED,
				// so the image is scaled to fill the target exactly. resetViewBeforeLoading clears
				// a reused list view before its new image loads.
				newsListOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultImg) // 设置图片在下载期间显示的图片
						.showImageForEmptyUri(defaultImg)							 
						.showImageOnFail(defaultImg)								
						.cacheOnDisk(true)										
						.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
						.considerExifParams(true)     														
						.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.resetViewBeforeLoading(true)
						.displayer(new FadeInBitmapDisplayer(500)).build();
			} else {
				Drawable defaultImg = AppApplication.getApp().getResources().getDrawable(
						R.drawable.small_image_holder_listpage_failed_night);
								// Same settings as the summary-mode branch; only the placeholder
								// drawable differs.
								newsListOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultImg) // 设置图片在下载期间显示的图片
						.showImageForEmptyUri(defaultImg)							 
						.showImageOnFail(defaultImg)								
						.cacheOnDisk(true)										
						.considerExifParams(true)    
						.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
						.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.resetViewBeforeLoading(true)
						.displayer(new FadeInBitmapDisplayer(500)).build();
			}
		}
		return newsListOptions;
	}
	
	 /* 
	 * 图集 
	 * */
	
	private static DisplayImageOptions imageListOptions;
	
	/**
	 * Gallery images use the large loading placeholder and IN_SAMPLE_INT, which downsamples by
	 * whole-number factors. They do not reset the view before loading.
	 */
	public static DisplayImageOptions getImageListOptions() {
		if (imageListOptions == null) {
			Drawable defaultImg = AppApplication.getApp().getResources().getDrawable(
					R.drawable.detail_item_loading_big);
			imageListOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultImg)
					.showImageForEmptyUri(defaultImg)               
					.showImageOnFail(defaultImg)                
					.cacheOnDisk(true)                          
					.bitmapConfig(Bitmap.Config.RGB_565)          //设置图片的解码类型
					.displayer(new FadeInBitmapDisplayer(500)).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.build();

		}
		return imageListOptions;
	}
	
	  /* 
	 * 广点通的广告
	 * */
		
		private static DisplayImageOptions adGdtOptions;
		
		/**
		 * Ad images have no placeholder and do not enable disk caching, so nothing is shown until
		 * the bitmap arrives.
		 */
		public static DisplayImageOptions getAdGdtOptions() {
			if (adGdtOptions == null) {
				adGdtOptions = new DisplayImageOptions.Builder()
						.considerExifParams(true)   
						.bitmapConfig(Bitmap.Config.RGB_565)          //设置图片的解码类型
						.displayer(new FadeInBitmapDisplayer(500)).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
						.build();

			}
			return adGdtOptions;
		}
	
		/* 
		 * 圆形图片
		 * */
		
		private static DisplayImageOptions circleOptions;
		
		/**
		 * Passes resource ids rather than a Drawable, so no resources are read when these options
		 * are built.
		 */
		public static DisplayImageOptions getCirCleOptions() {
			if (circleOptions == null) {
				circleOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.uer) // 设置图片在下载期间显示的图片
						.showImageForEmptyUri(R.drawable.uer)                  //设置图片Uri为空或是错误的时候显示的图片
						.showImageOnFail(R.drawable.uer)                       // 设置图片加载/解码过程中错误时候显示的图片
						.bitmapConfig(Bitmap.Config.RGB_565)                  //设置图片的解码类型
						.cacheOnDisk(true)                                     // 设置下载的图片是否缓存在SD卡中
						.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
						.considerExifParams(true)                              //是否考虑JPEG图像EXIF参数（旋转，翻转）
						.displayer(new FadeInBitmapDisplayer(500)).build();
			}
			return circleOptions;
		}

	/*
	 * 评论图片
	 */
	private static DisplayImageOptions commentOptions;

	/**
	 * Unlike the other variants with placeholders, comment images are not written to disk. The
	 * later EXACTLY_STRETCHED again replaces IN_SAMPLE_INT.
	 */
	public static DisplayImageOptions getListOptionsComment() {
		if (commentOptions == null) {
			Drawable defaultImg = AppApplication.getApp().getResources().getDrawable(R.drawable.comment_default);
			commentOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultImg).showImageForEmptyUri(defaultImg)
					.showImageOnFail(defaultImg).cacheOnDisk(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
					.displayer(new FadeInBitmapDisplayer(500)).build();
		}
		return commentOptions;
	}

	/*
	 * 正文无封面图
	 */
	private static DisplayImageOptions noBackOptions;

	/**
	 * Body images without a cover have no placeholder and simply fade in once loaded.
	 */
	public static DisplayImageOptions getOptionNoBackImg() {
		if (noBackOptions == null) {
			noBackOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(500)).bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		}
		return noBackOptions;
	}
	
	
	
	/*
	 * 正文无封面图---新版加载图片不要动画
	 */
	private static DisplayImageOptions noBackNoAnimOptions;

	/**
	 * No displayer is set, so images appear without the fade. The pass-through processor leaves
	 * the decoded bitmap unchanged.
	 */
	public static DisplayImageOptions getOptionNoBackNoAnimImg() {
		if (noBackNoAnimOptions == null) {
			noBackNoAnimOptions = new DisplayImageOptions.Builder().cacheOnDisk(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.postProcessor(new NoOpBitmapProcessor())
					.build();
		}
		return noBackNoAnimOptions;
	}
	

	/* 
	 * 用于正文页和列表小缩略图
	 * */
		private static DisplayImageOptions smallImgOptions;

		/**
		 * Small thumbnails use the same settings as the big-image options; only the placeholder
		 * drawable differs.
		 */
		public static DisplayImageOptions getSmallImgOptions() {
			if (smallImgOptions == null) {
				Drawable defaultImg = AppApplication.getApp().getResources().getDrawable(
						R.drawable.small_image_loading_bg);
				smallImgOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultImg) // 设置图片在下载期间显示的图片
								.showImageForEmptyUri(defaultImg)							 
								.showImageOnFail(defaultImg)	
								.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
								.cacheOnDisk(true)
								.considerExifParams(true)        //是否在更改分辨率的同时考虑JPEG图像EXIF参数（旋转，翻转）
								.bitmapConfig(Bitmap.Config.RGB_565)          //设置图片的解码类型  
								.displayer(new FadeInBitmapDisplayer(500)).build();
							
			}
			return smallImgOptions;
		}
	
	/*
	 * 大图
	 * */
		private static DisplayImageOptions bigImageOptions;
		/**
		 * Builds the same settings and placeholder as getImageListOptions, but caches them as a
		 * separate object.
		 */
		public static DisplayImageOptions getBigImageOptions(){
			if (bigImageOptions == null) {
			  Drawable defaultImg = AppApplication.getApp().getResources()
					.getDrawable(R.drawable.detail_item_loading_big);
			  
			  bigImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultImg)
			  .showImageForEmptyUri(defaultImg)
			  .showImageOnFail(defaultImg)
			  .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			  .cacheOnDisk(true)
			  .bitmapConfig(Bitmap.Config.RGB_565)
			  .considerExifParams(true)//是否在更改分辨率的同时考虑JPEG图像EXIF参数（旋转，翻转）
			  .displayer(new FadeInBitmapDisplayer(500)).build();

			}
			return bigImageOptions;
		}

	
	/*
	 * 启动页图片
	 * */
		private static DisplayImageOptions startScreenOptions;
		/**
		 * Start-screen images have no placeholder and no fade, and are stretched to fill the
		 * target exactly.
		 */
		public static DisplayImageOptions getOptionStartScreenImg(){
			if (startScreenOptions == null) {
			  startScreenOptions = new DisplayImageOptions.Builder()
			  .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			  .cacheOnDisk(true)
			  .bitmapConfig(Bitmap.Config.RGB_565)
			  .build();
			}
			return startScreenOptions;
		}

}
