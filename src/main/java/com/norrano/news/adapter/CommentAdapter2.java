/*
 * Binds Comment rows for a list in which the first hotCount items form a hot block and the rest
 * follow under a second header, and handles taps on rows, avatars, names and the zan text. Tapping
 * a row opens one shared popup, built on first use, that records the row's Comment in
 * selectedComment and its zan TextView in zanView. The popup's reply, zan, report and copy items
 * then act on those two fields. Zan state per comment lives in the local table named by
 * commentKey: creatView reads it to pick the drawable and tag, and zanComment writes it before
 * sending a GET request.
 */
package com.norrano.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.OtherHomePageActivity;
import com.norrano.news.R;
import com.norrano.news.SendCommentActivity;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.Comment;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.utils.AppUtils2;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.CommentDialog;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.CircleImageView;
import com.norrano.news.view.MyBiaoQinTextView;

import java.util.List;

public class CommentAdapter2 extends SimpleListAdapter<Comment> implements
		View.OnClickListener {
	private ImageLoader imageLoader = ImageLoader
			.getInstance();
	private DisplayImageOptions displayOptions = DisplayOptions
			.getListOptionsComment();

	/**
	 * Created by initPopup on the first showMenu call and reused for every row; popupWidth and
	 * popupHeight are measured from its content once, right after creation.
	 */
	private PopupWindow menuPopup;
	private int popupWidth, popupHeight;
	private View upArrow, downArrow;

	private CommentDialog commentSender;// 发送新闻回复的对象

	private Handler handler;
	/**
	 * Comment of the row whose menu was last opened; reply, report, copy and sendNewsReply all
	 * read it, and dismissing the popup leaves it set.
	 */
	private Comment selectedComment;
	/**
	 * Taken from the row's tag_first tag in showMenu; the menu's zan item clicks it so the action
	 * runs through zanComment.
	 */
	private View zanView; // 选中的评论点赞View
	private Drawable zanPressedDrawable;
	private Drawable zanNormalDrawable;

	private String zanUrlTemplate; // 点赞的url
	/**
	 * A negative value hides loushu on every row, and addComment inserts at max(hotCount, 0).
	 */
	public int hotCount;// 热门评论的数量
	/**
	 * Recomputed for each row in creatView and used at once to pick that row's divider visibility.
	 */
	public boolean isLastHot; // 是否是热门评论的最后一条
	/**
	 * Only checked when a row view is inflated, so changing it later affects only newly inflated
	 * rows.
	 */
	public boolean readOnly;// 判断文章评论或者频道评论,频道评论不显示点击事件

	public static final int REPLY_REQUEST_CODE = 2;
	String commentKey;

	public CommentAdapter2(List<Comment> items, Context mContext,
			Handler handler) {
		super(items, mContext);
		zanPressedDrawable = AppApplication.getApp().getResources()
				.getDrawable(R.drawable.good_comment_press);
		// Bounds are required because setCompoundDrawables, unlike the intrinsic-bounds variant,
		// draws a drawable at whatever bounds it already has.
		zanPressedDrawable.setBounds(0, 0,
				zanPressedDrawable.getMinimumWidth(),
				zanPressedDrawable.getMinimumHeight());
		zanNormalDrawable = AppApplication.getApp().getResources()
				.getDrawable(R.drawable.good_comment_normal);
		zanNormalDrawable.setBounds(0, 0,
				zanNormalDrawable.getMinimumWidth(),
				zanNormalDrawable.getMinimumHeight());

		zanUrlTemplate = ApiUrls.commentLaud;
		this.handler = handler;
		commentKey = DatabaseConfig.newsCommentLaudTable;
	}

	/**
	 * Inflates the menu layout, routes all four item clicks to this adapter's onClick, and keeps
	 * the arrow views for showMenu.
	 */
	private void initPopup() {
		View contentView = inflater
				.inflate(R.layout.popwin_comment_menu, null);
		View replyView = contentView.findViewById(R.id.reply);
		View zanView = contentView.findViewById(R.id.zan);
		View reportView = contentView.findViewById(R.id.jubao);
		View fuzhiView = contentView.findViewById(R.id.fuzhi);
		upArrow = contentView.findViewById(R.id.jiantou_up);
		downArrow = contentView.findViewById(R.id.jiantou_down);

		replyView.setOnClickListener(this);
		zanView.setOnClickListener(this);
		reportView.setOnClickListener(this);
		fuzhiView.setOnClickListener(this);

		menuPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable is set so that touches outside the window and the back key can
		// dismiss it.
		menuPopup.setBackgroundDrawable(new BitmapDrawable());
		// 设置点击窗口外边窗口消失
		menuPopup.setOutsideTouchable(true);
		// 设置弹出窗体需要软键盘
		menuPopup.setFocusable(true);
		menuPopup.setAnimationStyle(R.style.comment_menu_PopupAnimation);
	}

	@Override
	public View creatView(int position, View contentView, ViewGroup group) {
		CommentViewHolder mHolder = null;

		if (contentView == null) {
			mHolder = new CommentViewHolder();
			contentView = inflater.inflate(R.layout.detail_commemt_item, null);
			ViewUtils.inject(mHolder, contentView);
			mHolder.zanText.setOnClickListener(this);
			mHolder.avatar.setOnClickListener(this);
			mHolder.usernameText.setOnClickListener(this);
			if (!readOnly)
			{
				mHolder.parentLayout.setOnClickListener(this);
			}
			mHolder.messageText.setBackgroundResource(R.color.transparent);
			contentView.setTag(mHolder);
		} else {
			mHolder = (CommentViewHolder) contentView.getTag();
		}

		// A last item with id 0 is treated as a placeholder: its header, body and divider are
		// hidden but the row is still returned.
		if (position == items.size() - 1 && items.get(position).getId() == 0) {
			mHolder.typeText.setVisibility(View.GONE);
			mHolder.parentLayout.setVisibility(View.GONE);

			mHolder.divider.setVisibility(View.GONE);
		} else {
			mHolder.typeText.setVisibility(View.VISIBLE);
			mHolder.parentLayout.setVisibility(View.VISIBLE);

			// With hotCount 3, row 0 gets the first header with isLastHot false, row 2 has
			// position + 1 == hotCount so isLastHot is true, and row 3 gets the second header.
			// With hotCount 1, row 0 is both first and last hot row. With hotCount 0, row 0 gets
			// the second header.
			if (position == 0 && hotCount > 0) {
				mHolder.typeText.setText("精彩评论");
				mHolder.typeText.setVisibility(View.VISIBLE);
				isLastHot = hotCount == 1;
			} else if (position == hotCount) {
				mHolder.typeText.setText("全部评论");
				mHolder.typeText.setVisibility(View.VISIBLE);
				isLastHot = false;
			} else {
				mHolder.typeText.setVisibility(View.GONE);
				if (position + 1 == hotCount) {
					isLastHot = true;
				} else {
					isLastHot = false;
				}
			}

			// 热门评论最后一个的分割线显示和隐藏
			if (isLastHot) {
				mHolder.divider.setVisibility(View.GONE);
			} else {
				mHolder.divider.setVisibility(View.VISIBLE);
			}

			Comment comment = items.get(position);
			mHolder.parentLayout.setTag(comment);
			mHolder.avatar.setTag(comment);
			mHolder.usernameText.setTag(comment);
			imageLoader.displayImage(comment.getUserImg(), mHolder.avatar,
					displayOptions);

			mHolder.usernameText.setText(comment.getUsername());

			// Rows in the hot block carry no loushu text; past it, the text is getLoushu()
			// followed by a suffix.
			if (position < hotCount || hotCount < 0) {
				mHolder.loushuText.setText("");
				mHolder.loushuText.setVisibility(View.GONE);
			} else {
				mHolder.loushuText.setText(comment.getLoushu() + "楼");
				mHolder.loushuText.setVisibility(View.VISIBLE);
			}

			List<Comment> replyList = items.get(position).getReplys();

			if (replyList != null && replyList.size() != 0) {

				// Replies are joined as markup: each name sits in a colored font tag followed by a
				// colon and the message, and every reply after the first is preceded by <br/>.
				String str = "";
				for (int i = 0; i < replyList.size(); i++) {
					Comment temp = replyList.get(i);

					if (i == 0) {
						str += "<font color='#406599'>" + temp.getUsername()
								+ ":</font>" + temp.getMessage();
					} else {
						str += "<br/>" + "<font color='#406599'>"
								+ temp.getUsername() + ":</font>"
								+ temp.getMessage();
					}
				}

				if (!"".equals(str)) {
					mHolder.replysText.setPicText(str);
					mHolder.replysText.setVisibility(View.VISIBLE);
				} else {
					mHolder.replysText.setVisibility(View.GONE);
				}

			} else {
				mHolder.replysText.setVisibility(View.GONE);
			}
			mHolder.messageText.setPicText(comment.getMessage());
			mHolder.timeText.setText(comment.getComment_time());
			// zanComment later parses this text back into a number, so it must be an integer
			// string.
			mHolder.zanText.setText(comment.getLaud());
			// Whether this comment id is already in the commentKey table decides both the drawable
			// and the Boolean tag that zanComment checks.
			boolean isHasCommentLaud = DatabaseManager.getInstance()
					.hasCommentLaud(context, comment.getId(), commentKey);

			if (isHasCommentLaud) {
				mHolder.zanText.setCompoundDrawables(zanPressedDrawable, null,
						null, null);
				mHolder.zanText.setTag(true);

			} else {
				mHolder.zanText.setCompoundDrawables(zanNormalDrawable, null,
						null, null);
				mHolder.zanText.setTag(false);
				// The Comment goes under tag_first only in this branch because zanComment reads it
				// only when the Boolean tag is false.
				mHolder.zanText.setTag(R.id.tag_first, comment);
			}
			// Lets showMenu find this row's zan view from the tapped row.
			mHolder.parentLayout.setTag(R.id.tag_first, mHolder.zanText);
		}

		return contentView;
	}

	@Override
	public void onClick(View v) {
		// One listener serves list rows and popup items; popup items dismiss the popup before
		// acting on selectedComment.
		switch (v.getId()) {
		case R.id.parentlayout:
			showMenu(v);
			break;
		case R.id.comment_usericon:
		case R.id.comment_username:
			user_page(v);
			break;
		case R.id.comment_zan:
			zanComment(v);
			break;
		case R.id.reply:
			menuPopup.dismiss();
			openReplyActivity();
			break;
		case R.id.zan:
			menuPopup.dismiss();
			if (zanView != null) {
				// Clicking the stored zan view runs zanComment with the row's own TextView, so the
				// menu and a direct tap share one path.
				zanView.performClick();
			} else {
				ToastUtils.showText(AppApplication.getApp().getString(R.string.newforumcommentadapter_fail));
			}
			break;
		case R.id.jubao:
			menuPopup.dismiss();
			reportComment();
			break;
		case R.id.fuzhi:
			menuPopup.dismiss();
			copyComment();
			break;
		}
	}

	private void showMenu(View anchor) {
		if (menuPopup == null) {
			initPopup();
			popupWidth = ScreenUtils2.getViewW(menuPopup
					.getContentView());
			popupHeight = ScreenUtils2.getViewH(menuPopup
					.getContentView());
		}
		zanView = (View) anchor.getTag(R.id.tag_first);

		// While the popup is showing, a tap updates zanView but leaves selectedComment and the
		// position unchanged.
		if (menuPopup.isShowing() == false) {
			selectedComment = (Comment) anchor.getTag();
			int location[] = new int[2];
			anchor.getLocationOnScreen(location);
			// showAsDropDown offsets from the anchor's left edge, so for a row starting at the
			// screen's left this centers the popup: a 1080 px screen and 600 px popup give 240.
			int xOffset = (ScreenUtils2.getWidthPixels() - popupWidth) / 2;

			int yOffset;
			// Rows whose top lies in the upper third, e.g. at or above 640 px of 1920, get yOffset
			// -popupHeight/2 and the up arrow; lower rows with popupHeight 300, row height 200 and
			// arrow height 20 get -(200 + 150) + 20 = -330 and the down arrow.
			if (location[1] <= ScreenUtils2.getHeightPixels() * 1 / 3) {
				yOffset = -popupHeight / 2;
				upArrow.setVisibility(View.VISIBLE);
				downArrow.setVisibility(View.GONE);
			} else {
				yOffset = -(anchor.getHeight() + popupHeight / 2)
						+ ScreenUtils2.getViewH(upArrow);
				upArrow.setVisibility(View.GONE);
				downArrow.setVisibility(View.VISIBLE);
			}
			menuPopup.showAsDropDown(anchor, xOffset, yOffset);
		}
	}

	/**
	 * 发送回复
	 */
	public void sendNewsReply(String value, NewsEntity newsEntity) {
		// One CommentDialog is created on first use and reused; context must be an Activity for
		// the cast, and the comment replied to is selectedComment from the last showMenu call.
		if (commentSender == null) {
			commentSender = new CommentDialog();
		}
		commentSender.sendNewsComment((Activity) context, newsEntity,
				selectedComment, value, handler);
	}

	/**
	 * 打开回复页面
	 */
	private void openReplyActivity() {
		// Without an opened menu nothing starts. saveKey includes the comment id, giving each
		// comment its own key.
		if (selectedComment != null) {
			Intent intent = new Intent(context, SendCommentActivity.class);
			intent.putExtra("comtType",
					"1");
			intent.putExtra("showMesg",
					"回复" + selectedComment.getUsername() + "的评论");
			intent.putExtra("saveKey",
					"replyNews_"
							+ selectedComment.getId());
			((Activity) context).startActivityForResult(intent,
					REPLY_REQUEST_CODE);
			((Activity) context).overridePendingTransition(
					R.anim.translate_slide_in_bottom, 0);
		}
	}

	public void addComment(Comment newComment) {
		// New comments go to the top of the all-comments section, right after the hot rows, and
		// hotCount is not changed.
		items.add(Math.max(hotCount, 0), newComment);
		notifyDataSetChanged();
	}

	private void zanComment(View anchor) {
		boolean flag = Boolean.valueOf(anchor.getTag().toString());
		if (flag) {
			ToastUtils.makeText("您已经顶过");
		} else {
			Comment comment = (Comment) anchor.getTag(R.id.tag_first);
			TextView zanButton = (TextView) anchor;
			zanButton.setCompoundDrawables(zanPressedDrawable, null, null, null);
			// The shown count is bumped locally, e.g. 12 becomes 13, before the request is sent.
			int count = Integer.valueOf(zanButton.getText().toString()) + 1;
			zanButton.setText(count + "");
			// Marking as liked right away (the view, the comment's count and the like table, which
			// a redrawn row reads) stops a second tap from sending another request.
			anchor.setTag(true);
			comment.setLaud(count + "");
			// Recording the id lets hasCommentLaud report this comment as done whenever its row is
			// bound again.
			DatabaseManager.getInstance().changeData(context, "insert into " + commentKey + " values (" + comment.getId() + ")");

			String url = String.format(zanUrlTemplate, comment.getArticle_id(),
					"" + comment.getId());
			HttpManager2.getHttputils().send(HttpRequest.HttpMethod.GET, url,
					new CommentLaudCallback2(this, comment));
		}
	}

	public void closeCommentDialog() {
		if (commentSender != null) {
			commentSender.dismissDialog();
		}
	}

	private void reportComment() {
		if (selectedComment == null) {
			ToastUtils.makeText("举报失败,请稍后重试");
		} else {

			String commentId = selectedComment.getId() + "";
			// All stored report rows are read as strings and checked for this comment id; a read
			// failure is printed and treated as not yet reported.
			String sql = "select * from " + DatabaseConfig.reportTable;
			List<String> comments = null;
			try {
				comments = DatabaseManager.getInstance().getSeeNews(sql,
						context);
			} catch (Exception e) {
				e.printStackTrace();
			}
			AppViewUtils.dismissDialog();
			if (comments != null && comments.contains(commentId)) {
				ToastUtils.makeText("您已经举报过该评论了");
			} else {
				// The report URL takes the article id then the comment id and is sent through the
				// no-cache client.
				String url = String.format(ApiUrls.commentReport,
						selectedComment.getArticle_id(), commentId);
				LogUtils.log(url);
				HttpManager2.getHttpUtilsNoCache().send(
						HttpRequest.HttpMethod.GET,
						url.toString(),
						new CommentReportCallback2(this, commentId));
			}
		}
	}

	/**
	 * Acts only when v carries a Comment with a non-empty user id; the current user's id goes as
	 * an empty string when not logged in, and the nickname extra only when present.
	 */
	public void user_page(View v) {

		Comment comment = (Comment) v.getTag();
		if (comment != null && !TextUtils.isEmpty(comment.getUserid())) {
			String my_user_id = null;
			if (AppApplication.getApp().isLogin()) {
				my_user_id = AppApplication.getApp().getUserInfo().getId();
			}
			if (my_user_id == null)
				my_user_id = "";

			Intent intent = new Intent();
			intent.setClass(v.getContext(), OtherHomePageActivity.class);

			intent.putExtra("intent_key_str_user_id", comment.getUserid());
			intent.putExtra("intent_key_str_my_user_id", my_user_id);
			if (!TextUtils.isEmpty(comment.getUsername())) {
				intent.putExtra("intent_key_str_nick_name",
						comment.getUsername());
			}
			v.getContext().startActivity(intent);
		}
	}

	/**
	 * Needs a menu to have been opened; an empty message shows a failure toast instead of copying.
	 */
	private void copyComment() {
		if (selectedComment != null) {
			String messageString = selectedComment.getMessage();
			if (!TextUtils.isEmpty(messageString)) {
				AppUtils2.copy(messageString, context);
				ToastUtils.makeText("已复制");
			} else {
				ToastUtils.makeText("复制失败");
			}
		}
	}

	private class CommentViewHolder {
		@ViewInject(value = R.id.comment_usericon)
		CircleImageView avatar;
		@ViewInject(value = R.id.comment_zan)
		TextView zanText;
		@ViewInject(value = R.id.comment_username)
		TextView usernameText;
		@ViewInject(value = R.id.comment_time)
		TextView timeText;
		@ViewInject(value = R.id.comment_loushu)
		TextView loushuText;
		@ViewInject(value = R.id.parentlayout)
		View parentLayout;
		@ViewInject(value = R.id.comment_type)
		TextView typeText;
		@ViewInject(value = R.id.item_divider)
		View divider;
		@ViewInject(value = R.id.comment_replys)
		MyBiaoQinTextView replysText;
		@ViewInject(value = R.id.comment_message)
		MyBiaoQinTextView messageText;
		@ViewInject(value = R.id.textView_use_militaryRank)
		TextView militaryRankText;

	}
}
