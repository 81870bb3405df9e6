/*
 * Lists users with avatar, nickname, follower count and a follow button whose look depends on a
 * relation code, and lets the user follow or unfollow them. getView inflates a row once and stores
 * a FollowerHolder as the untagged view tag, then bindItem stores the FollowerInfo under
 * R.id.tag_first on both the row and the button, so onClick can find the item. A button tap needs
 * myUserId from setMyUserId, otherwise it opens the login screen; with an id set,
 * requestFollowChange shows a loading dialog and posts the change with a ToggleCallback.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.LoginActivity;
import com.norrano.news.OtherHomePageActivity;
import com.norrano.news.R;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.common.MaxCountFormatter;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class FollowerAdapter extends BaseAdapter implements OnClickListener {
	private List<FollowerInfo> items;
	Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private static final String TAG = "FollowerListAdapter";
	private static final boolean DEBUG = false;

	public FollowerAdapter(Context context) {
		this.context = context;
		items = new ArrayList<FollowerInfo>();
		this.inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
		imageOptions = DisplayOptions.getListOptionsComment();
	}

	/**
	 * Swaps the list reference without calling notifyDataSetChanged; callers must redraw.
	 */
	public void setData(List<FollowerInfo> list) {
		items = list;
	}

	public List<FollowerInfo> getData() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (null == view) {
			view = inflater.inflate(R.layout.follower_item, null);
			initHolder(view);
		}
		bindItem(view, items.get(position));
		return view;
	}

	private void initHolder(View view) {
		FollowerHolder holder = new FollowerHolder();
		holder.avatar = (ImageView) view.findViewById(R.id.img_head);
		holder.nicknameText = (TextView) view.findViewById(R.id.txt_nickname);
		holder.countText = (TextView) view.findViewById(R.id.txt_follower_count);
		holder.followContainer = view.findViewById(R.id.btn_follow_container);
		view.setTag(holder);
	}

	private void bindItem(View view, FollowerInfo item) {
		FollowerHolder holder = (FollowerHolder) view.getTag();
		holder.nicknameText.setText(item.nickname);
		
		// Relation 4 shows the self label in place of a count and leaves the button without a
		// click listener.
		if (item.relation != 4) {
			if (!TextUtils.isEmpty(item.followerCount)) {
				try {
					// Counts are capped by MaxCountFormatter at 999. A non-numeric count
					// clears the text.
					holder.countText.setText(context.getString(R.string.fans_token1) + MaxCountFormatter.getMaxFormatStr(Integer.valueOf(item.followerCount), 999));
				} catch (Exception ex) {
					holder.countText.setText("");
				}
			}else{
				holder.countText.setText("");
			}
		} else {
			holder.countText.setText(R.string.self_token);
		}
		updateFollowButtons(holder.followContainer, item.relation);
		imageLoader.displayImage(item.avatarUrl, holder.avatar, imageOptions);
		if (item.relation != 4) {
			holder.followContainer.setOnClickListener(this);
		} else {
			holder.followContainer.setOnClickListener(null);
		}
		// The whole row is clickable too; onClick reaches its profile branch only if the row's
		// view id is follower_item_root.
		view.setOnClickListener(this);
		holder.followContainer.setTag(R.id.tag_first, item);
		view.setTag(R.id.tag_first, item);
	}

	/**
	 * Codes 0 and 2 show only the follow button, 1 and 3 only unfollow, and 4 hides all three; any
	 * other code leaves a recycled container as it was last drawn.
	 */
	void updateFollowButtons(View container, int relation) {
		switch (relation) {
		case 0:
		case 2:
			container.findViewById(R.id.btn_follow).setVisibility(View.VISIBLE);
			container.findViewById(R.id.btn_unfollow).setVisibility(View.GONE);
			container.findViewById(R.id.btn_self).setVisibility(View.GONE);
			container.setBackgroundResource(R.color.title_bule_day);
			break;
		case 1:
		case 3:
			container.findViewById(R.id.btn_follow).setVisibility(View.GONE);
			container.findViewById(R.id.btn_unfollow).setVisibility(View.VISIBLE);
			container.findViewById(R.id.btn_self).setVisibility(View.GONE);
			// The bordered background is picked by AppConstants.summaryMode.
			container.setBackgroundResource(AppConstants.summaryMode ? R.drawable.blue_bolder_bg_day : R.drawable.blue_bolder_bg_night);
			break;
		case 4:
			container.findViewById(R.id.btn_follow).setVisibility(View.GONE);
			container.findViewById(R.id.btn_unfollow).setVisibility(View.GONE);
			container.findViewById(R.id.btn_self).setVisibility(View.GONE);
			container.setBackgroundResource(R.color.trans_parent);
			break;
		default:
			break;
		}
	}

	public static class FollowerInfo {
		public String userId;
		public String avatarUrl;
		public String nickname;
		public String followerCount;
		public int relation;
	}

	private static class FollowerHolder {
		ImageView avatar;
		TextView nicknameText;
		TextView countText;
		View followContainer;
	}

	private String myUserId;
	private LoadingDialog loadingDialog;

	public void setMyUserId(String userId) {
		this.myUserId = userId;
	}

	@Override
	public void onClick(View v) {
		// The item comes from the keyed tag, not the untagged holder, so the same lookup works for
		// the row and the button.
		FollowerInfo info = (FollowerInfo) v.getTag(R.id.tag_first);
		if (info != null) {
			switch (v.getId()) {
			case R.id.btn_follow_container:
				if (!TextUtils.isEmpty(this.myUserId)) {
					requestFollowChange(v, info);
				} else {
					v.getContext().startActivity(new Intent(v.getContext(), LoginActivity.class));
				}
				break;
			case R.id.follower_item_root:
				Intent intent = new Intent(v.getContext(), OtherHomePageActivity.class);
				intent.putExtra("intent_key_str_user_id", info.userId);
				intent.putExtra("intent_key_str_my_user_id", myUserId);
				v.getContext().startActivity(intent);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * The dialog is created on first show; a hide request has no effect unless a dialog exists and
	 * is showing.
	 */
	void toggleLoading(boolean show) {
		if (show || loadingDialog != null && loadingDialog.isShowing()) {
			if (loadingDialog == null) {
				loadingDialog = LoadingDialog.createDialog(context);
			}
			if (show) {
				loadingDialog.show();
			} else {
				loadingDialog.dismiss();
			}
		}
	}

	private void requestFollowChange(View followButton, FollowerInfo info) {
		RequestParams params = new RequestParams();
		// The action follows the current relation; any code other than 0 to 3 returns before the
		// loading dialog appears, so no request is sent.
		if (info.relation == 1 || info.relation == 3) {// cancel follow
			params.addBodyParameter("act", "cancel");
		} else if (info.relation == 0 || info.relation == 2) {// follow
			params.addBodyParameter("act", "follow");
		} else {
			return;
		}
		toggleLoading(true);
		params.addBodyParameter("user_id", myUserId);
		params.addBodyParameter("follow_id", info.userId);
		HttpManager2.getInstance().postAsync("http://api.news.example/api/app/user_follow.php?plat=android&proct=tiantiantansuo_app&apiCode=4", params, new ToggleCallback(this, info, followButton));
	}

}
