/*
 * Shows forum comments in a list and handles their row actions and a shared popup menu. Each row
 * shows one comment with its avatar, rank, floor label, replies and laud state, and a null entry
 * shows a load-more row instead. Tapping a row opens the popup, which stores the row's comment in
 * selectedComment and its laud view in laudView. The menu's reply, laud, report and copy actions
 * then read those two fields. Lauds and reports are POSTed, and CommentLaudCallback and
 * CommentReportCallback record successful ones in local tables that later binds and reports check.
 */
package com.norrano.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.OtherHomePageActivity;
import com.norrano.news.R;
import com.norrano.news.SendCommentActivity;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.CommentDialog;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.CircleImageView;
import com.norrano.news.view.MyBiaoQinTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends SimpleListAdapter<Comment> implements
		View.OnClickListener {
	/**
	 * Built on the first row tap and reused for every row afterwards.
	 */
	private PopupWindow popupMenu;
	/**
	 * Set only when the menu opens, and kept after it closes; reply, report, copy and
	 * sendForumReply all act on it.
	 */
	private Comment selectedComment;
	private Handler handler;
	private ListView listView;
	/**
	 * Measured once, right after the popup is built, and used to place it above or below the row.
	 */
	private int menuHeight, menuWidth;
	/**
	 * Request code for the reply screen; the host activity's result handler has to check for this
	 * value.
	 */
	public static final int REPLY_REQUEST_CODE = 2;
	private ImageLoader imageLoader = ImageLoader
			.getInstance();
	private DisplayImageOptions displayOptions;
	/**
	 * Name of the local table of lauded comment ids; CommentLaudCallback inserts into the same
	 * table through this field.
	 */
	String userKey;
	/**
	 * Compared with each comment's user id to show the louzhu marker; equals is called on it, so
	 * it must not be null.
	 */
	private String currentUserId;
	private Drawable likedDrawable, unlikedDrawable;
	private CommentDialog commentSender;
	/**
	 * Number of leading hot comments. With 3, position 0 gets the hot header and position 3 gets
	 * the all-comments header; with 0, position 0 gets only the all-comments header.
	 */
	public int hotCommentCount;
	/**
	 * Read only when a row view is first inflated, so it must be set before the list builds its
	 * rows.
	 */
	public boolean parentClickable = true;
	/**
	 * Laud view of the row whose menu is open; the menu's laud item clicks it so both paths share
	 * laudComment.
	 */
	private View laudView;
	private View arrowDown, arrowUp;

	public CommentAdapter(List<Comment> items, Context context, Handler handler, String currentUserId, ListView listView) {
		super(items, context);
		displayOptions = DisplayOptions.getListOptionsComment();
		// setCompoundDrawables uses a drawable's bounds as given, so both icons get their bounds
		// here once.
		likedDrawable = AppApplication.getApp().getResources()
				.getDrawable(R.drawable.good_comment_press);
		likedDrawable.setBounds(0, 0, likedDrawable.getMinimumWidth(),
				likedDrawable.getMinimumHeight());
		unlikedDrawable = AppApplication.getApp().getResources()
				.getDrawable(R.drawable.good_comment_normal);
		unlikedDrawable.setBounds(0, 0, unlikedDrawable.getMinimumWidth(),
				unlikedDrawable.getMinimumHeight());
		this.handler = handler;
		userKey = DatabaseConfig.forumCommentLaudTable;
		this.currentUserId = currentUserId;
		this.listView = listView;
	}

	@Override
	public int getCount() {

		// An empty list gets one null entry, so the count is never 0 and the list shows a single
		// load-more row; the null entry stays in the list until something removes it.
		if (items == null)
			items = new ArrayList<Comment>();
		if (items.size() == 0) {
			items.add(null);
		}
		if (items == null || items.isEmpty())
			return 0;
		else
			return items.size();
		
	}

	private void initPopupMenu() {
		// The four menu buttons send their clicks to this adapter's onClick, which tells them
		// apart by id.
		View mneuView = inflater.inflate(R.layout.popwin_comment_menu, null);
		View replayButton = mneuView.findViewById(R.id.reply);
		View zanButton = mneuView.findViewById(R.id.zan);
		View report = mneuView.findViewById(R.id.jubao);
		View copy =mneuView.findViewById(R.id.fuzhi);
		arrowUp = mneuView.findViewById(R.id.jiantou_up);
		arrowDown = mneuView.findViewById(R.id.jiantou_down);
		replayButton.setOnClickListener(this);
		zanButton.setOnClickListener(this);
		report.setOnClickListener(this);
		copy.setOnClickListener(this);
		popupMenu = new PopupWindow(mneuView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// PopupWindow needs a background for outside touches and the back key to dismiss it.
		popupMenu.setBackgroundDrawable(new BitmapDrawable());
		popupMenu.setOutsideTouchable(true);
		popupMenu.setFocusable(true);
		popupMenu.setAnimationStyle(R.style.comment_menu_PopupAnimation);
	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// Listeners are attached only when a view is inflated; on every bind the comment reaches
		// them through view tags.
		if (convertView == null) {
			holder = new CommentViewHolder();
			convertView = inflater.inflate(R.layout.item_forum_comment, null);
			holder.loadMoreView = convertView.findViewById(R.id.loadmore);
			holder.contentView = convertView.findViewById(R.id.showmain);
			holder.parentLayout = convertView.findViewById(R.id.parentlayout);
			holder.avatarView = (CircleImageView) convertView
					.findViewById(R.id.comment_usericon);
			holder.usernameText = (TextView) convertView
					.findViewById(R.id.comment_username);
			holder.louzhuView = convertView.findViewById(R.id.comment_louzhu);
			holder.loushuText = (TextView) convertView
					.findViewById(R.id.comment_loushu);
			holder.zanText = (TextView) convertView
					.findViewById(R.id.comment_zan);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.comment_time);
			holder.rankIcon = (ImageView) convertView
					.findViewById(R.id.comment_militaryRank_icon);
			holder.rankText = (TextView) convertView
					.findViewById(R.id.comment_militaryRank_text);
			holder.messageLayout = convertView.findViewById(R.id.message_layout);
			holder.replysText = (MyBiaoQinTextView) convertView
					.findViewById(R.id.comment_replys);
			holder.messageText = (MyBiaoQinTextView) convertView
					.findViewById(R.id.comment_message);
			holder.typeText = (TextView) convertView.findViewById(R.id.comment_type);
			holder.zanText.setOnClickListener(this);
			holder.replysText.setOnClickListener(this);
			holder.avatarView.setOnClickListener(this);
			holder.usernameText.setOnClickListener(this);
			// Later changes to parentClickable do not affect rows that are already inflated.
			if(parentClickable)
			holder.parentLayout.setOnClickListener(this);
			holder.messageText.setBackgroundResource(R.color.transparent);
			convertView.setTag(holder);

		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		
		if(position==0&&hotCommentCount>0){
			holder.typeText.setText(context.getResources().getString(R.string.detail_hot_comment));
			holder.typeText.setVisibility(View.VISIBLE);
		}else if(position==hotCommentCount){
			holder.typeText.setText(context.getResources().getString(R.string.imagescommentactivity_allcomment));
			holder.typeText.setVisibility(View.VISIBLE);
		}else{
			holder.typeText.setVisibility(View.GONE);
		}
		
		// A null item is the placeholder added by getCount.
		Comment item = items.get(position);
		if (item == null) {
			holder.loadMoreView.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.GONE);
		} else {
			holder.loadMoreView.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.VISIBLE);
			imageLoader.displayImage(
					item.getUserImg(), holder.avatarView,
					displayOptions);
			// Level is 1-based: level "3" selects RANK_ICONS[2]. If the level is not numeric, the
			// icon keeps whatever image the recycled view had.
			try {
				holder.rankIcon.setImageResource(AppConstants.RANK_ICONS[Integer
						.valueOf(item.getLevel()) - 1]);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			// onClick reads these tags to find the comment that was tapped.
			holder.replysText.setTag(item);
			holder.parentLayout.setTag(item);
			holder.usernameText.setTag(item);
			holder.avatarView.setTag(item);
			holder.usernameText.setText(item.getUsername());
			holder.rankText.setText(item.getMilitaryRank());
			if (currentUserId.equals(item.getUserid())) {
				holder.louzhuView.setVisibility(View.VISIBLE);
			} else {
				holder.louzhuView.setVisibility(View.GONE);
			}
			// Floor labels appear only in the non-hot part of the list.
			if (position >= hotCommentCount&&hotCommentCount>=0) {
				holder.loushuText.setText(item.getLoushu()
						+ "楼");
				holder.loushuText.setVisibility(View.VISIBLE);
			} else {
				holder.loushuText.setText("");
				holder.loushuText.setVisibility(View.GONE);
			}

			holder.timeText.setText(item.getComment_time());
			holder.zanText.setText(item.getLaud());

			// Replies are joined as "name floor#:\nmessage" with newlines between them. Two
			// replies give "A 2#:\nhi\nB 5#:\nok".
			List<Comment> comments = item.getReplys();
			if (comments != null && comments.size() != 0) {
				String replays = "";
				for (int i = 0; i < comments.size(); i++) {
					Comment bean = comments.get(i);
					if (i != 0) {
						replays += "\n";
					}
					replays += (bean.getUsername() + " "
							+ bean.getLoushu()
							+ "#:\n" + bean.getMessage());
				}

				if (!"".equals(replays)) {
					holder.replysText.setPicText(replays);
					holder.replysText.setVisibility(View.VISIBLE);
				} else {
					holder.replysText.setVisibility(View.GONE);
				}
			} else {
				holder.replysText.setVisibility(View.GONE);
			}

			holder.messageText.setPicText(item.getMessage());
			// Laud state comes from the local table and is stored as a Boolean tag that
			// laudComment reads. The comment itself is tagged only when it is not yet lauded,
			// because that is the only case where a request is sent.
			if (DatabaseManager.getInstance().hasCommentLaud(context,
					item.getId(), userKey)) {
				holder.zanText.setCompoundDrawables(likedDrawable, null, null,
						null);
				holder.zanText.setTag(true);
			} else {
				holder.zanText.setCompoundDrawables(unlikedDrawable, null,
						null, null);
				holder.zanText.setTag(false);
				holder.zanText.setTag(R.id.tag_first, item);
			}
			// Lets showPopupMenu find this row's laud view through the row layout.
			holder.parentLayout.setTag(R.id.tag_first, holder.zanText);

		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Handles clicks from row views and from popup buttons alike, told apart by view id.
		switch (v.getId()) {
		case R.id.parentlayout:
			showPopupMenu(v);
			break;
		case R.id.comment_username:
		case R.id.comment_usericon:
			Comment itemData = (Comment) v.getTag();
			// The viewer's own id is sent as "" when logged out or when the stored id is null.
			if (itemData != null && !TextUtils.isEmpty(itemData.getUserid())) {
				String myUid = "";
				if(AppApplication.getApp().isLogin()){
					UserInfo userInfo = AppApplication.getApp().getUserInfo();
					myUid = userInfo.getId()!=null?userInfo.getId():"";
				}
					Intent intent = new Intent();
					intent.setClass(v.getContext(), OtherHomePageActivity.class);
					intent.putExtra("intent_key_str_user_id", itemData.getUserid());
					intent.putExtra("intent_key_str_my_user_id", myUid);
					if(!TextUtils.isEmpty(itemData.getUsername())){
						intent.putExtra("intent_key_str_nick_name", itemData.getUsername());
					}
					v.getContext().startActivity(intent);
				}
			break;
		case R.id.comment_zan:
			laudComment(v);
			break;
		case R.id.reply:
			popupMenu.dismiss();
			startReplyActivity();
			break;
		case R.id.zan:
			popupMenu.dismiss();
			// laudView is null only if the menu has never been opened from a row.
			if(laudView!=null){
				laudView.performClick();
			}else{
				ToastUtils.showText(AppApplication.getApp().getString(R.string.newforumcommentadapter_fail));
			}
			break;
		case R.id.jubao:
			popupMenu.dismiss();
			reportComment();
			break;
			case R.id.fuzhi:
				popupMenu.dismiss();
				copyComment();
				break;
		}
	}

	/**
	 * 举报
	 */
	private void reportComment() {
		// Without a selected comment the report fails at once with a toast.
		if (selectedComment == null) {
			ToastUtils.showText("提交失败,请稍后重试");
			return;
		}
		
		// A comment id already in the local report table means it was reported before; if the
		// query throws, the error is printed and the comment counts as not reported.
		String commentId = selectedComment.getId() + "";
		String sql = "select * from " + DatabaseConfig.reportTable
				+ " where _id =" + DatabaseUtils.sqlEscapeString(commentId);
		List<String> list = null;

		try {
			list = DatabaseManager.getInstance().getSeeNews(sql, context);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (list != null && list.size() > 0) {
			ToastUtils.makeText("您已经举报过该评论了");
			return;
		}

		// The report is recorded locally only when CommentReportCallback gets a success reply.
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("commentId", commentId);
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST,
				"http://bbs.newsforum.example/api/quanzi/reportComment.php",
				requestParams, new CommentReportCallback(this, commentId));
	}
	
	/**
	 * 复制评论
	 */
	private void copyComment() {
		
		// Does nothing if no comment is selected; an empty message shows a failure toast.
		if(selectedComment != null){
			String text = selectedComment.getMessage();
			
			if(!TextUtils.isEmpty(text)){
				com.norrano.news.utils.AppUtils2.copy(text, context);
				ToastUtils.makeText("已复制");
			}else{
				ToastUtils.makeText("复制失败");
			}
		}
	}


	/**
	 * 回复选中的评论
	 * 
	 * @param text
	 */
	public void sendForumReply(String text, ForumEntity entity) {
		// One dialog is created on first use and reused; closeCommentDialog dismisses it. The
		// context must be an Activity.
		if (commentSender == null) {
			commentSender = new CommentDialog();
		}

		commentSender.sendFourmComment((Activity) context, entity,
				selectedComment, text, handler);
	}

	/**
	 * 开启评论页面
	 */
	private void startReplyActivity() {
		if (selectedComment != null) {
			// saveKey is unique per comment id; the result comes back to the activity under
			// REPLY_REQUEST_CODE.
			Intent intent = new Intent(context, SendCommentActivity.class);
			intent.putExtra("comtType", "2");
			intent.putExtra("showMesg",
					"回复" + selectedComment.getUsername() + "的评论");
			intent.putExtra("saveKey", "replyForum_" + selectedComment.getId());
			((Activity) context)
					.startActivityForResult(intent, REPLY_REQUEST_CODE);
			((Activity) context).overridePendingTransition(
					R.anim.translate_slide_in_bottom, 0);
		}
	}

	private void laudComment(View v) {
		// The tag is the Boolean set during binding, and true means already lauded. Otherwise the
		// view is updated first and the tag is set to true before the request, so a second tap
		// only shows the toast.
		if (Boolean.valueOf(v.getTag().toString())) {
			ToastUtils.makeText(AppApplication.getApp().getString(R.string.cashmalladapter_yestop));
		} else {
			Comment comment = (Comment) v.getTag(R.id.tag_first);
			TextView laudText = (TextView) v;
			laudText.setCompoundDrawables(likedDrawable, null, null, null);
			try {
				// Increments the displayed count, for example "12" becomes "13"; text that is not
				// a number shows a failure toast but still sends the request.
				int c = Integer.valueOf(laudText.getText() + "");
				c += 1;
				laudText.setText(c + "");
			} catch (NumberFormatException e) {
				e.printStackTrace();
				ToastUtils.showText(AppApplication.getApp().getString(R.string.newforumcommentadapter_fail));
			}
			v.setTag(true);

			// CommentLaudCallback updates the model and the local table on success; on failure it
			// leaves the view as it is.
			RequestParams requestParams = new RequestParams();
			requestParams.addBodyParameter("tid", comment.getArticle_id());
			requestParams.addBodyParameter("commentId", comment.getId() + "");
			HttpManager2.getHttputils().send(HttpRequest.HttpMethod.POST,
					"http://bbs.newsforum.example/api/quanzi/reply_laud.php",
					requestParams, new CommentLaudCallback(this, comment));
		}

	}

	/**
	 * Caches one row's subviews so recycled rows skip findViewById.
	 */
	private class CommentViewHolder {
		View loadMoreView;
		View contentView;
		View parentLayout;
		CircleImageView avatarView;
		TextView usernameText;
		TextView loushuText;
		View louzhuView;
		TextView zanText;
		TextView timeText;
		ImageView rankIcon;
		TextView rankText;
		View messageLayout;
		MyBiaoQinTextView replysText;
		MyBiaoQinTextView messageText;
		TextView typeText;
	}

	/**
	 * Does nothing if no reply has been sent yet.
	 */
	public void closeCommentDialog(){
		if (commentSender != null) {
			commentSender.dismissDialog();
		}
	}
	
	/**
	 * 显示菜单
	 * 
	 * @param anchor
	 */
	private void showPopupMenu(View anchor) {

		// Built and measured on the first call so that the offsets below have sizes to work with.
		if (popupMenu == null) {
			initPopupMenu();
			menuWidth = ScreenUtils2.getViewW(popupMenu.getContentView());
			menuHeight = ScreenUtils2.getViewH(popupMenu.getContentView());
		}
		
		// Read from the row layout's tag set during binding, even when the menu is already
		// showing.
		laudView=(View) anchor.getTag(R.id.tag_first);

		// selectedComment changes only when the menu actually opens.
		if (!popupMenu.isShowing()) {
			selectedComment = (Comment) anchor.getTag();
			int[] positions = new int[2];
			anchor.getLocationOnScreen(positions);// 获取view的左上角在屏幕上的坐标
			// Offset that centres the menu horizontally: a 1080-pixel screen and a 600-pixel menu
			// give 240.
			int xoffset = (ScreenUtils2.getWidthPixels() - menuWidth) / 2;// 计算menu的x坐标
			int yoffset = -menuHeight / 2;
			// Rows whose top is below the first third of the screen get the menu above them with
			// the down arrow. With row 200, menu 300 and arrow 20, yoffset is -(200+150)+20 =
			// -330. Rows above that line get -150 and the up arrow.
			if (positions[1] > ScreenUtils2.getHeightPixels() * 1 / 3) {
				yoffset = -(anchor.getHeight() + menuHeight / 2)
						+ ScreenUtils2.getViewH(arrowUp);
				arrowUp.setVisibility(View.GONE);
				arrowDown.setVisibility(View.VISIBLE);
			} else {
				arrowUp.setVisibility(View.VISIBLE);
				arrowDown.setVisibility(View.GONE);
			}
			popupMenu.showAsDropDown(anchor, xoffset, yoffset);// 显示menu
		}
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
