/*
 * Feedback conversation screen that lists the feedback agent's default conversation as user and
 * developer reply rows, lets the user send text replies or pick a gallery image, and opens shown
 * images in ImageShowActivity. onCreate binds the views and sets the circular avatar options, then
 * builds the adapter, whose constructor creates the conversation and seeds it with a default
 * developer message when empty. syncConversation syncs the conversation, redraws the list and posts a
 * scroll task, and sending text calls it again. Picked images go to ImageCompressor.compressAsync
 * with FeedBackImageReplyHandler, and imageUrls collects image paths as rows render for the image
 * viewer.
 */
package com.norrano.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.view.CircleImageView;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Reply;
import com.umeng.fb.util.FeedbackPaths;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class UFeedBackActivity extends BaseActivity implements
		View.OnClickListener {
	ListView listView;
	SwipeRefreshLayout refreshLayout;
	
	private Button sendButton; // 发送评论按钮
	private EditText contentEdit; // 输入评论

	private Context context;

	FeedbackAgent feedbackAgent;
	FeedBackImageHolder adapter;

	/**
	 * Assigned only in the adapter constructor, so everything that reads it, including
	 * getHistoryMsgs and syncConversation, must run after the adapter is built.
	 */
	com.umeng.fb.model.Conversation conversation;

	private ImageView pickImageView;

	/**
	 * Image reply paths, each added once by getView as rows are drawn, so it holds only images
	 * already displayed, in the order first shown.
	 */
	public ArrayList<String> imageUrls = new ArrayList<String>();
	private DisplayImageOptions displayOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ufeed_back);

		context = this;
		bindViews();
		// displayOptions must be set before the adapter exists, because getView uses it for the
		// user portrait.
		loadDisplayOptions();
		// Constructing the adapter also creates conversation, which is why this comes before
		// syncConversation.
		adapter = new FeedBackImageHolder(context);
		listView.setAdapter(adapter);
		syncConversation();
	}

	private void bindViews() {
		listView = (ListView) findViewById(R.id.fb_reply_list);
		sendButton = (Button) findViewById(R.id.fb_send_btn);
		contentEdit = (EditText) findViewById(R.id.fb_send_content);
		pickImageView = (ImageView) findViewById(R.id.fb_imageview);
		((TextView) findViewById(R.id.page_head_title)).setText("用户反馈");
		pickImageView.setOnClickListener(this);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);
		sendButton.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(new FeedBackRefreshListener(this));

	}

	// Syncs the conversation and scrolls the reply list.
	final void syncConversation() {
		// Sync results go to FeedBackReplyListener; the list is redrawn now and the scroll is
		// posted, so it runs on a later pass of the UI thread.
		conversation.sync(new FeedBackReplyListener(this));
		adapter.notifyDataSetChanged();
		listView.post(new FeedBackScrollToBottomTask(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fb_send_btn:
			String reply = contentEdit.getText().toString();
			// The field is cleared even when the text is empty; only non-empty text becomes a
			// reply.
			contentEdit.getEditableText().clear();
			if (!TextUtils.isEmpty(reply)) {
				conversation.addUserReply(reply);
				// Posts an empty message to FeedBackRefreshHandler before the new reply is synced.
				handler.sendMessage(new Message());
				syncConversation();
			}
			break;

		case R.id.fb_imageview:
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			// 获取图片
			startActivityForResult(intent, 100);
			break;
		}
	}

	public List<Reply> getHistoryMsgs() {
		return conversation.getReplyList();
	}

	/**
	 * View types: 0 for the user's own replies and 1 for developer replies; getItemViewType
	 * returns one of them and getViewTypeCount returns 2.
	 */
	private final int viewTypeCount = 2;
	private final int viewTypeUser = 0;
	private final int viewTypeDev = 1;
	private final String mainActivityName = MainActivity.class.getName();

	Handler handler = new FeedBackRefreshHandler(this);

	class FeedBackImageHolder extends BaseAdapter {
		final UFeedBackActivity activity = UFeedBackActivity.this;

		public FeedBackImageHolder(Context context) {
			feedbackAgent = new FeedbackAgent(context);
			conversation = new FeedbackAgent(context).getDefaultConversation();
			// 根据你的需求取初始化消息列表

			Reply defaultMsg = new Reply(
					context.getString(R.string.feed_back_def), "def", "dev_reply",
					System.currentTimeMillis());
			// Only an empty conversation gets the default message, at index 0 so it is the first
			// row; it uses the feed_back_def string, type dev_reply and the current time.
			if (getHistoryMsgs().size() <= 0) {
				getHistoryMsgs().add(0, defaultMsg);
				getHistoryMsgs().set(0, defaultMsg);

			}

			

		}

		@Override
		public int getCount() {
			return conversation.getReplyList().size();
		}

		@Override
		public Object getItem(int position) {
			return conversation.getReplyList().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return viewTypeCount;
		}

		@Override
		public int getItemViewType(int position) {
			Reply item = (Reply) conversation.getReplyList().get(position);
			// Must agree with the layout chosen in getView, so a recycled view passed back for a
			// row always has the matching dev or user layout.
			if ("dev_reply".equals(item.type)) {
				return viewTypeDev;
			} else {
				return viewTypeUser;
			}
		}

		String imagePath;

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			Reply item = (Reply) conversation.getReplyList().get(i);

			ViewHolder holder;
			// A row is inflated only when there is no view to reuse; the holder caches its
			// children so later binds skip findViewById.
			if (view == null) {
				int res;
				if ("dev_reply".equals(item.type)) {
					res = R.layout.custom_fb_dev_reply;
					view = LayoutInflater.from(context).inflate(res, null);
				} else {
					res = R.layout.custom_fb_user_reply;
					view = LayoutInflater.from(context).inflate(res, null);
				}
				holder = new ViewHolder();
				holder.textContent = (TextView) view
						.findViewById(R.id.fb_reply_content);
				holder.photoView = (ImageView) view.findViewById(R.id.f_send_photo);
				holder.progressBar = (ProgressBar) view
						.findViewById(R.id.fb_reply_progressBar);
				holder.failedIcon = (ImageView) view
						.findViewById(R.id.fb_reply_state_failed);

				holder.dateView = (TextView) view.findViewById(R.id.fb_reply_date);
				holder.userPortraitView = (CircleImageView) view
						.findViewById(R.id.user_portrait);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// Reply content type decides which of the text and photo views is shown.
			if (item.contentType.equals("text_reply")) {
				holder.photoView.setVisibility(View.GONE);
				holder.textContent.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(item.content)) {
					holder.textContent.setText(item.content);
				}
			} else if (item.contentType.equals("image_reply")) {
				holder.textContent.setVisibility(View.GONE);
				holder.photoView.setVisibility(View.VISIBLE);
				// The path of item.imageName is recorded once in imageUrls, and the image is
				// loaded into photoView with the screen's shorter side as the size argument.
				imagePath = FeedbackPaths.getImagePath(UFeedBackActivity.this, item.imageName);
				if (!imageUrls.contains(imagePath)) {
					imageUrls.add(imagePath);
				}
				com.umeng.fb.image.ImageLoader.getInstance().displayImage(
						FeedbackPaths.getImagePath(UFeedBackActivity.this, item.imageName),
						holder.photoView, getScreenMinSide(UFeedBackActivity.this));
			}

			// 将用户头像显示出来
			if (AppApplication.getApp().isLogin() && holder.userPortraitView != null) {
				UserInfo user = AppApplication.getApp().getUserInfo();
				ImageLoader.getInstance().displayImage(
						user.getUserImg(), holder.userPortraitView,
						displayOptions);
			}

			// Only the user's own replies show a status: not_sent shows the failed icon, sending
			// shows the progress bar, and any other status hides both.
			if (!"dev_reply".equals(item.type)) {
				String status = item.status;
				if ("not_sent".equals(status)) {
					holder.failedIcon.setVisibility(View.VISIBLE);
				} else {
					holder.failedIcon.setVisibility(View.GONE);
				}

				if ("sending".equals(status)) {
					holder.progressBar.setVisibility(View.VISIBLE);
				} else {
					holder.progressBar.setVisibility(View.GONE);
				}
			}

			holder.photoView.setOnClickListener(new ShowImagesClickListener(this));
			
			
			Date date = new Date(item.createdAt);
			// item.createdAt is a millisecond time, shown as month-day and 24-hour time.
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
			holder.dateView.setText(sdf.format(date));

			return view;
		}

		class ViewHolder {
			TextView textContent;
			CircleImageView devAvatarView;
			CircleImageView userPortraitView;
			ImageView photoView;
			ProgressBar progressBar;
			ImageView failedIcon;
			TextView dateView;

		}

	}

	/**
	 * Opens ImageShowActivity with every image path collected so far and the fromfeedback flag
	 * set.
	 */
	public void jumpToShwoImags() {
		Intent intent = new Intent(UFeedBackActivity.this,
				ImageShowActivity.class);
		intent.putExtra("fromfeedback",true);
		intent.putStringArrayListExtra("infos", imageUrls);
		startActivity(intent);
	}

	private int getScreenMinSide(Context ctx) {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(metrics);
		// Keeps the smaller of width and height, e.g. 1080 for a 1080x1920 display, so the size is
		// the same in either orientation.
		int minSide = metrics.widthPixels;
		if (minSide > metrics.heightPixels) {
			minSide = metrics.heightPixels;
		}

		return minSide;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result of the request-100 pick that carries data is handled; any
		// exception while handling it is printed and dropped.
		if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			try {
				handleImagePicked(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void handleImagePicked(Intent data) {
		if (data != null) {
			Uri uri = data.getData();
			boolean isValid = ImageCompressor.isValidUri(this, uri);
			if (isValid) {
				// The name is R followed by a random UUID, so each picked image gets a distinct
				// name; the result goes to FeedBackImageReplyHandler.
				ImageCompressor.compressAsync(this, uri, "R"
						+ UUID.randomUUID().toString(),
						new FeedBackImageReplyHandler(this));
			}
		}

	}
/**
 * Loads the circular image options that getView uses for user portraits.
 */
private void loadDisplayOptions() {
		displayOptions = DisplayOptions.getCirCleOptions();

	}

}
