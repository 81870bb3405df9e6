/*
 * Shows PushMsg rows, each holding a PushMsgObj with the zan user's rank, icon and id, alongside
 * the current user's own avatar. The holder's views, avatar sizes and click listeners are set once
 * when a row is inflated; each bind only updates the rank text and icon, the other avatar's tag
 * and both avatar images. A single onClick handles clicks by view id: the other avatar opens that
 * user's page from the tagged PushMsgObj, the own avatar and the linear layout open the current
 * user's page or LoginActivity, and the relative layout only shows a toast.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.LoginActivity;
import com.norrano.news.OtherHomePageActivity;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.PushMsg;
import com.norrano.news.bean.PushMsgObj;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ToastUtils;

import java.util.List;

public class PushMsgAdapter extends SimpleListAdapter<PushMsg> implements
		View.OnClickListener {

	/**
	 * Shared image loader singleton; both avatars load through it with the comment list options.
	 */
	private ImageLoader imageLoader = ImageLoader
			.getInstance();
	private DisplayImageOptions displayOptions = DisplayOptions.getListOptionsComment();
	/**
	 * Captured at construction and not re-read here, so every row's own avatar comes from this one
	 * object.
	 */
	private UserInfo userInfo = AppApplication.getApp().getUserInfo();

	public PushMsgAdapter(List<PushMsg> items, Context mContext) {
		super(items, mContext);
	}

	@Override
	public View creatView(int position, View contentView, ViewGroup group) {

		AssistViewHolder mHolder = null;
		if (contentView == null) {
			mHolder = new AssistViewHolder();
			contentView = LayoutInflater.from(context).inflate(
					R.layout.activity_assist_item, null);
			mHolder.linearLayout = (LinearLayout) contentView
					.findViewById(R.id.assisLinearLayout);
			mHolder.rankText = (TextView) contentView
					.findViewById(R.id.rankTextView);
			mHolder.rankImage = (ImageView) contentView
					.findViewById(R.id.rankImageView);
			mHolder.relativeLayout = (RelativeLayout) contentView
					.findViewById(R.id.assisRelativeLayout);
			mHolder.otherAvatar = (ImageView) contentView
					.findViewById(R.id.other_imageViw);
			mHolder.userAvatar = (ImageView) contentView
					.findViewById(R.id.user_ImageView);
			mHolder.otherUserName = (TextView) contentView
					.findViewById(R.id.other_userName);
			mHolder.time = (TextView) contentView.findViewById(R.id.time);
			mHolder.details = (TextView) contentView.findViewById(R.id.details);
			mHolder.userName=(TextView)contentView.findViewById(R.id.userName);
			mHolder.userContent=(TextView)contentView.findViewById(R.id.userContent);
			ScreenUtils2.changeVWH(mHolder.otherAvatar, 70); // 设置头像大小
			ScreenUtils2.changeVWH(mHolder.userAvatar, 150); // 设置用户自己头像大小
			mHolder.userAvatar.setOnClickListener(this);
			mHolder.otherAvatar.setOnClickListener(this);
			mHolder.linearLayout.setOnClickListener(this);
			mHolder.relativeLayout.setOnClickListener(this);
			contentView.setTag(mHolder);
		} else {
			mHolder = (AssistViewHolder) contentView.getTag();
		}

		// zan_user_rank is 1-based: rank 1 gives index 0, used for both MILITARY_RANKS and
		// RANK_ICONS, so the two arrays stay paired by index and the rank must lie between 1 and
		// their length.
		int rankIndex = items.get(position).getPush_msg_obj()
				.getZan_user_rank() - 1;
		mHolder.rankText.setText(AppConstants.MILITARY_RANKS[rankIndex]);
		mHolder.rankImage.setImageResource(AppConstants.RANK_ICONS[rankIndex]);
		// The liker's avatar comes from the row; the user's own avatar is the logged-in user's
		// image, taken once when the adapter was built.
		mHolder.otherAvatar.setTag(items.get(position).getPush_msg_obj());
		imageLoader.displayImage(items.get(position).getPush_msg_obj().getZan_user_icon(), mHolder.otherAvatar,
				displayOptions);
		imageLoader.displayImage(userInfo.getUserImg(), mHolder.userAvatar,
				displayOptions);// 显示用户头像

		return contentView;
	}

	@Override
	public void onClick(View v) {
		// Stays null unless a logged-in user is found; TextUtils.isEmpty treats null and an empty
		// id alike, and either case sends the user to LoginActivity.
		String my_user_id = null;
		switch (v.getId()) {
		// Opens the liker's page.
		case R.id.other_imageViw:
			ToastUtils.makeText("跳转到点赞者的个人主页");
			Intent intent = new Intent();
			intent.setClass(v.getContext(), OtherHomePageActivity.class);
			// Relies on the tag set in creatView, so the tapped avatar must come from a bound row.
			intent.putExtra("intent_key_str_user_id", ((PushMsgObj) v.getTag()).getZan_user_id());
			v.getContext().startActivity(intent);
			break;
		case R.id.assisLinearLayout:
			ToastUtils.makeText("跳转到自己页面");
			if (AppApplication.getApp().isLogin()) {
				my_user_id = AppApplication.getApp().getUserInfo().getId();
			}
			if (!TextUtils.isEmpty(my_user_id)) {
				ToastUtils.makeText("跳转到自己页面");
				Intent it = new Intent();
				it.setClass(v.getContext(), OtherHomePageActivity.class);
				it.putExtra("intent_key_str_user_id",
						my_user_id);
				v.getContext().startActivity(it);
			} else {
				v.getContext().startActivity(
						new Intent(v.getContext(), LoginActivity.class));
			}
			break;
		// Same flow as the linear layout case: the current user's page when an id is available,
		// otherwise the login screen.
		case R.id.user_ImageView:
			ToastUtils.makeText("到用户自己的主页");
			if (AppApplication.getApp().isLogin()) {
				my_user_id = AppApplication.getApp().getUserInfo().getId();
			}
			if (!TextUtils.isEmpty(my_user_id)) {
				ToastUtils.makeText("跳转到自己页面");
				Intent intented = new Intent();
				intented.setClass(v.getContext(), OtherHomePageActivity.class);
				intented.putExtra("intent_key_str_user_id",
						my_user_id);
				v.getContext().startActivity(intented);
			} else {
				v.getContext().startActivity(
						new Intent(v.getContext(), LoginActivity.class));
			}
			break;
		case R.id.assisRelativeLayout:
			// Only a toast is shown; no screen is opened for this case.
			ToastUtils.makeText("跳转文章详情页面");
			break;
		}
	}

	/**
	 * Views are looked up by id once per inflated row; as a nested class its private fields are
	 * readable from the adapter.
	 */
	private class AssistViewHolder {
		private LinearLayout linearLayout;// 去用户的个人主页
		private ImageView userAvatar;
		private ImageView otherAvatar;// 别的用户头像
		private TextView otherUserName;// 用户名称
		private TextView time;// 时间和日期
		private TextView details;// 哪个文章或者评论被点赞
		private RelativeLayout relativeLayout;// 去对方文章的详情页面
		private TextView rankText;//军衔等级
		private ImageView rankImage;//军衔等级对应的图标
		private TextView userName;//我的用户名称
		private TextView userContent;//我发的评论或者文章
	}

}
