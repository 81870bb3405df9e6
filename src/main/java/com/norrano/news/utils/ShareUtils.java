package com.norrano.news.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.norrano.news.R;
import com.norrano.news.SinaWeiboShareActivity;
import com.norrano.news.TencentWeiboShareActivity;
import com.norrano.news.bean.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Sharing of an article, gallery or thread (a ShareBean): the share dialog's view, the two weibo
 * share editors, and the platforms of the share SDK (WeChat, moments, QQ, Qzone, Sina).
 */
public class ShareUtils {
	/** The activity whose share is under way. */
	public static Activity shareContext;

	/**
	 * The share dialog: its platform buttons and cancel go to listener; nightMode darkens its
	 * background.
	 */
	public static View getShareDialogView(Activity activity, boolean nightMode, View.OnClickListener listener) {
		if (activity == null) {
			return null;
		}
		View view = LayoutInflater.from(activity).inflate(R.layout.include_share_layout, null);
		if (nightMode) {
			view.setBackgroundResource(R.color.share_dialog_night);
		}
		int[] ids = { R.id.imageView_wechatmoments, R.id.imageView_wechat, R.id.imageView_qq, R.id.imageView_qzone,
				R.id.imageView_sinaweibo, R.id.share_cancel };
		for (int id : ids) {
			view.findViewById(id).setOnClickListener(listener);
		}
		return view;
	}

	/** Opens the Sina Weibo share editor; news is false for a forum thread. */
	public static void shareSinaWeiBo(Activity activity, ShareBean bean, boolean news) {
		startEditor(activity, SinaWeiboShareActivity.class, bean, news);
	}

	/** Opens the Tencent Weibo share editor; news is false for a forum thread. */
	public static void shareTenWeiBo(Activity activity, ShareBean bean, boolean news) {
		startEditor(activity, TencentWeiboShareActivity.class, bean, news);
	}

	private static void startEditor(Activity activity, Class<?> editor, ShareBean bean, boolean news) {
		if (activity == null || bean == null) {
			return;
		}
		Intent intent = new Intent(activity, editor);
		intent.putExtra("image", bean.getShare_img());
		intent.putExtra("content", TextUtils.isEmpty(bean.getShare_abstract()) ? bean.getTitle() : bean.getShare_abstract());
		intent.putExtra("title", bean.getTitle());
		intent.putExtra("url", bean.getShare_url());
		intent.putExtra("url1", bean.getShareUrl_share());
		intent.putExtra("url2", bean.getShare_wx_url());
		intent.putExtra("type", news ? 0 : 1);
		shareContext = activity;
		activity.startActivity(intent);
	}

	public static void setWXCShareContent(Activity activity, ShareBean bean) {
		share(activity, bean, SHARE_MEDIA.WEIXIN_CIRCLE, bean == null ? null : bean.getShare_wx_url());
	}

	public static void setWXShareContent(Activity activity, ShareBean bean) {
		share(activity, bean, SHARE_MEDIA.WEIXIN, bean == null ? null : bean.getShare_wx_url());
	}

	public static void setQQShareContent(Activity activity, ShareBean bean) {
		share(activity, bean, SHARE_MEDIA.QQ, bean == null ? null : bean.getShareUrl_share());
	}

	public static void setQZONEShareContent(Activity activity, ShareBean bean) {
		share(activity, bean, SHARE_MEDIA.QZONE, bean == null ? null : bean.getShareUrl_share());
	}

	public static void setSINAShareContent(Activity activity, ShareBean bean) {
		share(activity, bean, SHARE_MEDIA.SINA, bean == null ? null : bean.getShareUrl_share());
	}

	/** Hands the content to the share SDK for one platform; url falls back to the bean's share_url. */
	private static void share(Activity activity, ShareBean bean, SHARE_MEDIA platform, String url) {
		if (activity == null || bean == null) {
			return;
		}
		String title = TextUtils.isEmpty(bean.getTitle()) ? activity.getString(R.string.appshareutils_title) : bean.getTitle();
		String text = TextUtils.isEmpty(bean.getShare_abstract()) ? activity.getString(R.string.appshareutils_look)
				: bean.getShare_abstract();
		ShareAction action = new ShareAction(activity).setPlatform(platform).withTitle(title).withText(text)
				.withTargetUrl(TextUtils.isEmpty(url) ? bean.getShare_url() : url);
		if (!TextUtils.isEmpty(bean.getShare_img())) {
			action.withMedia(new UMImage(activity, bean.getShare_img()));
		}
		shareContext = activity;
		action.setCallback(new ShareResultListener()).share();
	}

	/** Tells the user how the share ended. */
	static final class ShareResultListener implements UMShareListener {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			ToastUtils.showText("分享成功");
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			ToastUtils.showText("分享失败");
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			ToastUtils.showText("分享取消");
		}
	}
}
