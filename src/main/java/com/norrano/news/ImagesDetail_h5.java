/*
 * Shows the images of one article one at a time and moves between them with vertical drag
 * gestures. onCreate loads the entrance animations, reads the ImgList from the intent, queries the
 * favourite state, binds the views, restores the music preference and then requests the article
 * detail by id. The response, or the cached copy read by loadOfflineData, reaches showDetailInfo
 * and addImages. addImages fills bitmaps, which is indexed by currentIndex in step with imageUrls
 * and the detail's description list. switchImage and showCurrentImage animate from one index to
 * the next, and dispatchTouchEvent uses atTop, atBottom, pullFromBottom and dragOffset to decide
 * when a drag changes the image. A popup menu and a share dialog offer commenting, sharing, saving
 * the current image and toggling a favourite row, and background music follows a checkbox.
 */
package com.norrano.news;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ImageDetailBean;
import com.norrano.news.bean.ImgList;
import com.norrano.news.bean.NewsContent;
import com.norrano.news.common.AppConstants;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.music.MusicPlayer;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.CommentDialog;
import com.norrano.news.utils.FileUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ShareUtils;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.DetailScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * h5图片详情
 */
public class ImagesDetail_h5 extends BaseActivity implements TextWatcher, View.OnClickListener,
		Animation.AnimationListener, CompoundButton.OnCheckedChangeListener, DetailScrollView.ScrollBottomListener2 {
	private Dialog shareDialog;
	/**
	 * Created empty in initViews and appended to by addImages; valid values of currentIndex are 0
	 * to size minus one.
	 */
	List<String> imageUrls;
	private TextView titleText;
	@ViewInject(R.id.textView_content)
	TextView contentText;
	@ViewInject(R.id.progressBar1)
	ProgressBar progressBar;

	@ViewInject(R.id.detail_textview_comment)
	TextView commentText;
	@ViewInject(R.id.newsDetail_textView_commentSum)
	TextView commentSumText;
	@ViewInject(R.id.newsDetail_comment_layout)
	View commentLayout;

	/**
	 * Set by the favourite-state query and by toggleCollect; showMenu uses it to pick the collect
	 * icon.
	 */
	boolean collected;
	private CommentDialog commentDialog;
	private EditText commentEdit;
	private TextView sendText;
	private PopupWindow menuPopup;
	ImageDetailBean detail;
	/**
	 * True while a drag, an image switch or content taller than the scroll view is in progress;
	 * pullFromBottom can only be armed while it is false.
	 */
	private boolean animating;
	/**
	 * Holds the three entrance animations in a fixed order: left, right, fade. randomAnimation
	 * hands out these shared instances again and again.
	 */
	private List<Animation> animations;
	ImageView contentImage;
	int currentIndex;
	/**
	 * Refreshed from scroll position zero; a downward release of more than 100 px while it is true
	 * moves back one image.
	 */
	private boolean atTop;
	/**
	 * Vertical distance from the touch-down point to the latest move. It is positive when the
	 * finger moved down, so an upward pull gives a negative value.
	 */
	private int dragOffset;
	private float touchStartY;
	private boolean ready;
	private MusicPlayer musicPlayer;
	/**
	 * 使用随机动画，记录上次动画索引
	 */
	private int lastAnimIndex;
	TextView countText;
	RelativeLayout imageLayout;
	int pageIndex;
	int unusedIndex;

	/**
	 * Synchronized because ImageLoadTask writes to it from worker threads; the key is the image
	 * index as text.
	 */
	Map<String, String> indexMap = Collections.synchronizedMap(new HashMap<String, String>());

	Handler handler = new ImagesDetailHandler(ImagesDetail_h5.this);
	/**
	 * One slot per image URL, null until that image is loaded; showCurrentImage treats null as not
	 * loaded yet.
	 */
	List<Bitmap> bitmaps;
	private ImgList imgList;
	DetailScrollView scrollView;
	private boolean atBottom;
	ImageView imageUp;
	TextView noPicText;
	TextView moveUpText;
	private SharedPreferences prefs;
	private CheckBox musicCheck;
	LinearLayout bottomLayout;
	ProgressBar loadProgress;
	private RelativeLayout upLayout;

	/**
	 * Armed on touch-down only when the previous gesture ended at the bottom with no animation
	 * running. A downward move of more than 5 px clears it.
	 */
	private boolean pullFromBottom;

	/**
	 * Starts from the saved "music_play" preference. Unchecking the box leaves it true, so
	 * playBackgroundMusic still has to check the box itself.
	 */
	private boolean musicOn;
	String twoStatus = "2";
	String zeroStatus = "0";
	private String oneStatus = "1";

	/**
	 * Static forwarders let code that holds only an activity reference reach the private addImages
	 * and switchImage.
	 */
	static void callAddImages(ImagesDetail_h5 activity, List list) {
		activity.addImages(list);
	}

	static void callSwitchImage(ImagesDetail_h5 activity, boolean down) {
		activity.switchImage(down);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Order matters here. imgList must be read before checkCollectState and requestImageDetail
		// use it, and initViews must bind prefs and musicCheck before restoreMusicState. If
		// setChecked changes the box, onCheckedChanged runs, but playBackgroundMusic returns early
		// while imageUrls is still empty.
		super.onCreate(bundle);
		setNeedBackGesture(true);
		setContentView(R.layout.activity_images_detail_h5);
		loadAnimations();
		readIntentData();
		checkCollectState();
		initViews();
		restoreMusicState();
		requestImageDetail();
	}

	private void readIntentData() {

		// imgList supplies the article id, title, comment count and thumbnails that every later
		// request, share and favourite row uses.
		Intent intent = getIntent();
		if (intent != null) {
			imgList = (ImgList) intent.getSerializableExtra("imgList");
		} else {
			imgList = new ImgList();
		}
		AppConstants.userName = imgList.getArticle_id() + "";
		AppConstants.userToken = "1";
	}

	private void initViews() {
		// Injection must come first because it fills the annotated fields (contentText,
		// progressBar and the comment views) that later steps use. imageUrls is created here, so
		// addImages cannot run before initViews.
		ViewUtils.inject(this);
		ImageView backButton = null;
		imageUrls = new ArrayList<String>();
		contentImage = (ImageView) findViewById(R.id.image_content);
		imageLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
		backButton = (ImageView) findViewById(R.id.imageView_back);
		scrollView = (DetailScrollView) findViewById(R.id.scrollView1);
		scrollView.setScrollViewListener(this);
		imageUp = (ImageView) findViewById(R.id.image_up);
		imageUp.setOnClickListener(this);
		noPicText = (TextView) findViewById(R.id.text_no_pic);
		moveUpText = (TextView) findViewById(R.id.text_moveup);
		loadProgress = (ProgressBar) findViewById(R.id.load_progress);
		titleText = (TextView) findViewById(R.id.textView_title);
		upLayout = (RelativeLayout) findViewById(R.id.relayout_up);
		bottomLayout = (LinearLayout) findViewById(R.id.lin_layout);
		backButton.setOnClickListener(this);
		countText = (TextView) findViewById(R.id.textView_count);
		musicCheck = (CheckBox) findViewById(R.id.check_music);
		musicCheck.setOnCheckedChangeListener(this);
		prefs = getSharedPreferences("useInfo", Context.MODE_PRIVATE);

	}

	/**
	 * 访问网络获取h5图片详细内容
	 */

	private void requestImageDetail() {
		// The article id is appended directly to the endpoint path; ImageDetailRequestCallback
		// receives this activity to handle the response.
		HttpManager2.getHttputils().send(HttpRequest.HttpMethod.GET, "http://api.data.example/api/show" + imgList.getArticle_id(),
				new ImageDetailRequestCallback(this));
	}

	/**
	 * 加载离线文件并显示
	 */
	final void loadOfflineData() {
		// The cache lookup uses the same URL as requestImageDetail so the key matches. A missing
		// file, empty text, a parse failure and an error code other than "0" each end in the
		// no-network toast. Only the last of these also hides progressBar.
		File file = FileUtils.getOffFileByUrl("http://api.data.example/api/show" + imgList.getArticle_id());
		if (file == null) {
			ToastUtils.showText(getResources().getString(R.string.imagesdetail_h5_open_nonetwork));
		} else {
			String json = FileUtils.file2String(file, null);
			if (json == null || "".equals(json)) {
				ToastUtils.makeText(getResources().getString(R.string.imagesdetail_h5_open_nonetwork));
			} else {
				try {
					// A parse exception leaves detail at its earlier value, which is null on a
					// first load, so the check below still decides.
					detail = JSONObject.parseObject(json, ImageDetailBean.class);
				} catch (Exception e) {
					e.printStackTrace();

				}
				if (detail != null && detail.getError().equals("0")) {
					showDetailInfo();
					addImages(detail.getImgurls());
				} else {
					progressBar.setVisibility(View.INVISIBLE);
					ToastUtils.showText(getResources().getString(R.string.imagesdetail_h5_open_nonetwork));
				}
			}
		}
	}

	/**
	 * 将detail对象的数据显示到页面上
	 */
	final void showDetailInfo() {
		// The menu button gets its listener only here, after detail has loaded. The counter starts
		// at the first image; with five URLs it reads "1/5".
		ImageView menuButton = (ImageView) findViewById(R.id.imageView_menu);
		menuButton.setOnClickListener(this);
		titleText.setText(imgList.getArticle_title());
		commentSumText.setText(imgList.getComment_sum());
		countText.setText("1" + "/" + detail.getImgurls().size());
		if (detail.getDesc() != null && detail.getDesc().size() > 0) {
			contentText.setText(detail.getDesc().get(0));
		}
	}

	/**
	 * 显示操作菜单
	 * 
	 * @param view
	 */
	private void showMenu(ImageView view) {
		// A new popup view is inflated on each call and replaces menuPopup. Every menu item case
		// in onClick dismisses the popup and clears the field.
		View menu = getLayoutInflater().inflate(R.layout.images_detail_menu, null);
		((TextView) menu.findViewById(R.id.textView_write)).setOnClickListener(this);
		((TextView) menu.findViewById(R.id.textView_share)).setOnClickListener(this);
		TextView collectText = (TextView) menu.findViewById(R.id.textView_collect);
		collectText.setOnClickListener(this);
		Drawable d = null;
		if (collected) {
			d = getResources().getDrawable(R.drawable.article_like_h);
		} else {
			d = getResources().getDrawable(R.drawable.base_action_sc);
		}
		// A compound drawable needs explicit bounds to be drawn; its own minimum size is used.
		d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
		collectText.setCompoundDrawables(d, null, null, null);
		TextView saveText = (TextView) menu.findViewById(R.id.textView_save);
		saveText.setOnClickListener(this);
		menuPopup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		menuPopup.setOutsideTouchable(true);
		menuPopup.setFocusable(true);
		menuPopup.setBackgroundDrawable(new ColorDrawable(0x00000fff));
		menuPopup.showAsDropDown(view, 0, 0);
	}

	/**
	 * 显示对话框
	 */
	private void showShareDialog() {
		// The dialog is built once and then reused. If ShareUtils returns no view, shareDialog
		// stays null and the next call tries again.
		if (shareDialog == null) {
			View dialogView = ShareUtils.getShareDialogView(this, false, this);
			if (dialogView != null) {
				shareDialog = new AlertDialog.Builder(this).create();
				shareDialog.setCanceledOnTouchOutside(true);
				if (!isFinishing()) {
					shareDialog.show();
					// The window is configured after show(): full screen width, bottom gravity and
					// the share view as its content.
					Window window = shareDialog.getWindow();
					window.setWindowAnimations(R.style.dialogWindowAnim);
					window.setLayout(ScreenUtils2.getWidthPixels(), WindowManager.LayoutParams.WRAP_CONTENT);
					window.setGravity(Gravity.BOTTOM);
					window.setContentView(dialogView);
				}
			}
		} else {
			if (!isFinishing()) {
				shareDialog.show();
			}
		}
	}

	/**
	 * 获得分享类内容
	 */
	private NewsContent getNewsContent() {
		// Returns null until detail has loaded. The share URL is copied into every URL field, and
		// the article id must parse as an int or a NumberFormatException is thrown.
		if (detail != null) {
			NewsContent newsContent = new NewsContent();
			// The description list is indexed by the image index; an image without one shares an
			// empty abstract.
			newsContent.setShare_abstract(detail.getDesc() != null && currentIndex < detail.getDesc().size() ? detail.getDesc().get(currentIndex) : "");
			newsContent.setShare_img(detail.getImgurls().get(currentIndex));
			newsContent.setShare_url(detail.getShare_url());
			newsContent.setTitle(imgList.getArticle_title());
			newsContent.setShare_url(detail.getShare_url());
			newsContent.setShareUrl_share(detail.getShare_url());
			newsContent.setShare_wx_url(detail.getShare_url());
			newsContent.setArticle_id(Integer.parseInt(imgList.getArticle_id()));
			return newsContent;
		}
		return null;
	}

	/**
	 * 保存图片
	 */
	private void saveImage() {
		String imageUrl = detail.getImgurls().get(currentIndex);
		// The file name is the text after the last slash: ".../a/pic.jpg" gives "pic.jpg". A URL
		// with no slash gives -1 + 1 = 0, so the whole URL is used.
		int index = imageUrl.lastIndexOf("/");
		String target = AppConstants.EXTERNAL_IMG_DIR + AppConstants.FILE_SEPARATOR + imageUrl.substring(index + 1);
		HttpManager2.getHttputils().download(imageUrl, target, true, true, new SaveImageRequestCallback(this));
	}

	/**
	 * 收藏或者取消收藏
	 */
	private void toggleCollect() {
		// The values are positional and must match the column order of saveTable. Every text value
		// passes through escapeSql, and thumbnails 0 to 2 come from getThumb.
		String sql = "insert into " + DatabaseConfig.saveTable + " values('" + escapeSql(imgList.getArticle_id()) + "','','"
				+ "0','" + escapeSql(imgList.getComment_sum()) + "','0','" + escapeSql(imgList.getArticle_title()) + "','','','','','','','','','','','','false','false'," + "'false','false','" + escapeSql(getThumb(0)) + "','" + escapeSql(getThumb(1)) + "','" + escapeSql(getThumb(2)) + "','"
				+ escapeSql(imgList.getArticle_thumb_sum()) + "','" + escapeSql(imgList.getType()) + "','','','','2','1','','',''" + ");";

		DatabaseManager instance = DatabaseManager.getInstance();
		boolean insertOk = instance.changeData(this, sql);
		// A failed insert is treated as the article already being saved, so the row with that _id
		// is deleted instead. collected becomes false even when the delete also fails.
		if (insertOk) {
			ToastUtils.makeText(R.drawable.collect_add, getResources().getString(R.string.circledetailactivity_collectsucceed));
			collected = true;
		} else {
			boolean success = instance.changeData(this, "delete from " + DatabaseConfig.saveTable + " where _id='"
					+ escapeSql(imgList.getArticle_id()) + "'");
			if (success) {
				ToastUtils.makeText(R.drawable.collect_remove, getResources().getString(R.string.circledetailactivity_collectcancel));
			}
			collected = false;
		}
	}

	/**
	 * 转义SQL字符串中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubling each single quote keeps the value inside its SQL literal: "It's" becomes
		// "It''s". A null stays null and joins the SQL text as "null".
		return value == null ? null : value.replace("'", "''");
	}

	private static String escapeSql(Object value) {
		// String.valueOf turns a null argument into the text "null", so this overload never passes
		// null on.
		return escapeSql(String.valueOf(value));
	}

	/**
	 * Any exception, such as a null list or an index past its end, yields an empty string, so
	 * every favourite row has three thumbnail values.
	 */
	private String getThumb(int index) {
		String thumb;
		try {
			thumb = imgList.getArticle_thumb().get(index);
		} catch (Exception e) {
			thumb = "";
			e.printStackTrace();
		}
		return thumb;
	}

	/**
	 * 显示评论对话框
	 */
	private void showCommentDialog() {
		// Created lazily on first use and reused on later calls.
		if (commentDialog == null) {
			commentDialog = new CommentDialog(this, this);
		}
		commentDialog.showDialog("", null, null);
	}

	@Override
	public void onClick(View view) {

		int id = view.getId();
		switch (id) {
		case R.id.imageView_back:
			onBackPressed();
			break;
		case R.id.imageView_menu:
			showMenu((ImageView) view);
			break;
		case R.id.image_up:
			// Moves forward only while a next image exists; at the last index it stays clamped
			// there.
			if (currentIndex < imageUrls.size() - 1) {
				currentIndex++;
				switchImage(true);
			} else {
				currentIndex = imageUrls.size() - 1;
			}
			break;
		case R.id.textView_write:
			showCommentDialog();
			menuPopup.dismiss();
			menuPopup = null;
			break;
		case R.id.textView_share:
			showShareDialog();
			menuPopup.dismiss();
			menuPopup = null;
			break;
		case R.id.newsDetail_comment_layout:
			Intent intent = new Intent(this, ImagesCommentActivity.class);
			intent.putExtra("id", imgList.getArticle_id());
			// The comment screen receives the first description, or "" when there is none, and the
			// first image URL as its share data.
			intent.putExtra("share_desc", detail.getDesc() != null && detail.getDesc().size() > 0 ? detail.getDesc().get(0) : "");
			intent.putExtra("share_imgurls", detail.getImgurls().get(0));
			intent.putExtra("share_url", detail.getShare_url());
			intent.putExtra("share_title", imgList.getArticle_title());
			startActivity(intent);
			break;
		case R.id.detail_textview_comment:
			showCommentDialog();
			break;
		case R.id.textView_collect:
			if (imgList != null) {
				toggleCollect();
			} else {
				ToastUtils.makeText(R.drawable.handle_fail,
						getResources().getString(R.string.imagesdetail_datalackfail));
			}
			menuPopup.dismiss();
			menuPopup = null;
			break;
		case R.id.textView_save:
			if (detail == null || !detail.getError().equals("0")) {
				ToastUtils.showText(getResources().getString(R.string.imagesdetail_h5_datalack));
			} else {
				saveImage();
			}
			menuPopup.dismiss();
			menuPopup = null;
			break;
		case R.id.textView_send:
			commentDialog.sendComment(imgList.getArticle_id(), "", activity, commentDialog, handler);
			break;
		case R.id.xinlang_weibo:
			shareSina();
			break;
		case R.id.tencent:
			shareTencent();
			break;
		case R.id.imageView_sinaweibo:
			shareDialog.dismiss();
			ShareUtils.shareSinaWeiBo(this, getNewsContent(), true);
			break;
		case R.id.share_cancel:
			shareDialog.cancel();
			break;
		default:
			break;
		}

	}

	/**
	 * 实现腾讯微博分享
	 */
	private void shareTencent() {
		ShareUtils.shareTenWeiBo(this, getNewsContent(), true);

	}

	/**
	 * 实现新浪微博分享
	 */
	private void shareSina() {
		ShareUtils.shareSinaWeiBo(this, getNewsContent(), true);
	}

	@Override
	protected void onDestroy() {
		// 回收分享弹框
		if (shareDialog != null) {
			shareDialog.dismiss();
			shareDialog.cancel();
		}
		if (commentDialog != null) {
			commentDialog.dismissDialog();
		}
		// The music flag is saved only when a player was created, so a session without music keeps
		// the earlier preference.
		if (musicPlayer != null) {
			musicPlayer.pauseMusic();
			musicPlayer.releaseMusic();
			if (musicCheck.isChecked()) {
				prefs.edit().putBoolean("music_play", true).commit();
			} else {
				prefs.edit().putBoolean("music_play", false).commit();
			}
		}
		// Resets two global flags for the next screen.
		AppConstants.pendingUpdate = false;
		AppConstants.swipeBackEnabled = true;
		super.onDestroy();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The send button is enabled only while the comment text is non-empty.
		if (("").equals(commentEdit.getText().toString())) {
			sendText.setEnabled(false);
		} else {
			sendText.setEnabled(true);
		}
	}

	/**
	 * 是否收藏过
	 */
	private void checkCollectState() {
		if (imgList != null) {
			DatabaseManager instance = DatabaseManager.getInstance();
			// The result arrives in ImageFavoriteStateListener, which receives this activity.
			instance.getDataState(this, "select * from " + DatabaseConfig.saveTable, imgList.getArticle_id(),
					new ImageFavoriteStateListener(this));
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean ret = true;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dragOffset = 0;
			touchStartY = ev.getY();
			// pullFromBottom is armed from atBottom as it stood after the previous gesture, and
			// only then is atBottom refreshed.
			if (atBottom && !animating) {
				pullFromBottom = true;
			} else {
				pullFromBottom = false;
			}
			atBottom = scrollView.isBottom();
			break;
		case MotionEvent.ACTION_MOVE:
			dragOffset = (int) (ev.getY() - touchStartY);
			// A downward move of more than 5 px rules out a pull to the next image for this
			// gesture.
			if (dragOffset > 5) {
				pullFromBottom = false;
				atBottom = false;
				animating = true;
			}
			break;
		case MotionEvent.ACTION_UP:

			// Moving forward also needs the progress bar hidden and no animation on the image,
			// text or layout, so a switch cannot start mid-animation.
			boolean canMoveNext = pullFromBottom && progressBar.getVisibility() == View.INVISIBLE
					&& contentImage.getAnimation() == null && contentText.getAnimation() == null
					&& imageLayout.getAnimation() == null;
			// 在顶部下拉时切换到上一张，consume the event
			if (atTop && dragOffset > 100 && imageLayout.getAnimation() == null) {
				if (currentIndex > 0) {
					if (bottomLayout.getAnimation() != null) {
						bottomLayout.getAnimation().cancel();
					}
					currentIndex--;
					switchImage(false);
				} else {
					currentIndex = 0;
				}
				return ret;
			}

			// For example, down at y=800 and up at y=650 gives -150, which passes the -100 test. A
			// smaller pull or a view not at the bottom falls through to normal dispatch after
			// atTop is refreshed.
			if (!canMoveNext || dragOffset >= -100 || !scrollView.isBottom()) {
				atTop = scrollView.getScrollY() == 0;
				break;
			}
			// 在底部上拉时切换到下一张
			if (currentIndex < imageUrls.size() - 1) {
				currentIndex++;
				// Records a statistics event before advancing.
				StatService.onEvent(ImagesDetail_h5.this, "1015", getResources().getString(R.string.imagesdetail_h5_tk), 1);
				switchImage(true);
			} else {
				currentIndex = imageUrls.size() - 1;
			}

			return ret;
		}
		ret = super.dispatchTouchEvent(ev);
		return ret;
	}

	/**
	 * 显示顶部和底部浮层
	 */
	private void showHeader() {
		// Acts only while upLayout is hidden, so repeated bottom callbacks do not restart the 1000
		// ms fade.
		if (upLayout.getVisibility() != View.VISIBLE) {
			upLayout.setVisibility(View.VISIBLE);
			upLayout.setAnimation(null);
			Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
			loadAnimation.setDuration(1000);
			upLayout.startAnimation(loadAnimation);
			countText.setVisibility(View.VISIBLE);
			countText.setAnimation(loadAnimation);
			countText.startAnimation(loadAnimation);
			// A null tag on contentImage means its bitmap is not loaded yet, so the spinner
			// replaces the hints. On the last image noPicText takes the place of the up arrow.
			if (currentIndex == imageUrls.size() - 1) {
				if (contentImage.getTag() == null) {
					loadProgress.setVisibility(View.VISIBLE);
					imageUp.setVisibility(View.INVISIBLE);
					noPicText.setVisibility(View.INVISIBLE);
					moveUpText.setVisibility(View.INVISIBLE);
				} else {
					loadProgress.setVisibility(View.INVISIBLE);
					if (imageUp.getAnimation() != null) {
						imageUp.getAnimation().cancel();
					}
					imageUp.setAnimation(null);
					imageUp.setVisibility(View.INVISIBLE);

					noPicText.setVisibility(View.VISIBLE);
					moveUpText.setVisibility(View.GONE);
				}
			} else {
				if (contentImage.getTag() == null) {
					loadProgress.setVisibility(View.VISIBLE);
					imageUp.setVisibility(View.INVISIBLE);
					noPicText.setVisibility(View.INVISIBLE);
					moveUpText.setVisibility(View.INVISIBLE);
				} else {
					loadProgress.setVisibility(View.INVISIBLE);
					imageUp.setVisibility(View.VISIBLE);
					noPicText.setVisibility(View.GONE);
					moveUpText.setVisibility(View.VISIBLE);
					if (imageUp.getAnimation() == null) {
						Animation anim_up = AnimationUtils.loadAnimation(activity, R.anim.iamge_note_up);
						anim_up.reset();
						imageUp.setAnimation(anim_up);
						imageUp.startAnimation(anim_up);
					}
				}
			}
		}
	}

	/**
	 * 切换到下一张或上一张图片
	 */
	private void switchImage(boolean down) {
		// Callers must change currentIndex first. Forward runs the next-image animation on the
		// layout. Backward fades out over 500 ms unless the new index is 0; going from 1 to 0
		// shows the image at once.
		countText.setVisibility(View.GONE);
		if (down) {
			animating = true;
			Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.image_next_anim);
			loadAnimation.setAnimationListener(new NextAnimListener(this));
			imageLayout.setAnimation(loadAnimation);
			imageLayout.startAnimation(loadAnimation);
		} else if (currentIndex != 0) {
			Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
			loadAnimation.setDuration(500);
			loadAnimation.setAnimationListener(new FadeOutListener(this));
			imageLayout.setAnimation(loadAnimation);
			imageLayout.startAnimation(loadAnimation);
		} else {
			showCurrentImage();
		}
		// upLayout is hidden so that showHeader, which acts only on a hidden layout, can bring it
		// back later.
		upLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示当前图片
	 */
	final void showCurrentImage() {
		// Title, bottom bar and text are hidden here and brought back in onAnimationEnd once the
		// image entrance ends.
		titleText.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		contentText.setVisibility(View.GONE);
		Animation animation = randomAnimation();
		contentImage.setVisibility(View.VISIBLE);
		Bitmap bitmap = bitmaps.get(currentIndex);
		// A missing bitmap gives a blank 200x200 placeholder and a null tag. If both lists have
		// the same size, a load thread is started again for every slot that is still null.
		if (bitmap == null) {
			contentImage.setImageBitmap(null);
			contentImage.setTag(null);
			ScreenUtils2.changeImageHW(contentImage, 200, 200);
			if (imageUrls != null && imageUrls.size() == bitmaps.size()) {
				for (int m = 0; m < imageUrls.size(); m++) {
					if (bitmaps.get(m) == null) {
						Thread thread = new Thread(new ImageLoadTask(m));
						thread.start();
					}
				}
			}

		} else {
			contentImage.setImageBitmap(bitmap);
			contentImage.setTag(bitmap);
			int dip2px = ScreenUtils2.Dp2Px(this, 13);
			// A loaded image keeps its bitmap as the tag, which showHeader reads, and is sized by
			// AppViewUtils with a 13 dp value.
			AppViewUtils.chengeViewFullScreenL(contentImage, dip2px);
		}

		// With this activity as listener, onAnimationStart and onAnimationEnd run for the image
		// entrance.
		animation.setAnimationListener(this);
		contentImage.setAnimation(animation);
		contentImage.startAnimation(animation);
		if (detail != null && detail.getError().equals("0")) {
			if (detail.getDesc() != null && currentIndex < detail.getDesc().size()) {
				contentText.setText(detail.getDesc().get(currentIndex));
			} else {
				contentText.setText("");
			}
			// For example, index 2 of five images shows "3/5".
			countText.setText((currentIndex + 1) + "" + "/" + detail.getImgurls().size());
		}
	}

	/**
	 * 随机切换动画
	 */
	private Animation randomAnimation() {
		// Draws again until the index differs from the last one, so no animation repeats twice in
		// a row. lastAnimIndex starts at 0, so the first pick is 1 or 2.
		int next;
		do {
			next = (int) (Math.random() * animations.size());
		} while (next == lastAnimIndex);
		lastAnimIndex = next;
		return animations.get(lastAnimIndex);
	}

	/**
	 * 加载动画到集合中
	 */
	private void loadAnimations() {
		animations = new ArrayList<Animation>();
		// 从左侧进入
		Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.image_in_left);
		animations.add(loadAnimation);
		// 从右侧进入
		loadAnimation = AnimationUtils.loadAnimation(this, R.anim.image_right_in);
		animations.add(loadAnimation);
		// 渐变进入
		loadAnimation = AnimationUtils.loadAnimation(this, R.anim.image_fade_in);
		animations.add(loadAnimation);

	}

	/**
	 * 在图片集合中添加图片，第一张图片直接显示，后续图片由线程在后台加载
	 * 
	 * @param imgurls
	 */
	private void addImages(List<String> imgurls) {

		// bitmaps is sized only on the first call, with one null slot per URL. The first image is
		// shown in contentImage, and each other image gets its own loading thread.
		if (bitmaps == null) {
			bitmaps = new ArrayList<Bitmap>();
			for (int i = 0; i < imgurls.size(); i++) {
				bitmaps.add(null);
			}
		}

		imageUrls.addAll(imgurls);
		for (int m = 0; m < imgurls.size(); m++) {
			if (m == 0) {
				AppApplication.getBitmapBig().display(contentImage, imgurls.get(m), new ImageLoadCallback(this));
			} else {
				Thread thread = new Thread(new ImageLoadTask(m));
				thread.start();
			}
		}

	}

	/**
	 * 更新滚动状态，内容可完整显示时显示浮层
	 */
	final void updateScrollState() {
		// The content fits when the scroll view is at least as tall as the image, the text and 53
		// dp together. Then the header shows and atBottom becomes true, so the next touch can arm
		// a pull; otherwise animating blocks that until onScrollBottom1.
		if (scrollView.getScrollY() == 0) {
			atTop = true;
		} else {
			atTop = false;
		}
		if (scrollView.getHeight() >= contentImage.getLayoutParams().height
				+ contentText.getHeight(
				) + ScreenUtils2.Dp2Px(activity, 53)) {
			animating = false;
			showHeader();
			atBottom = true;
		} else {
			animating = true;
			atBottom = scrollView.isBottom();
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Posting queues ScrollToTopRunnable to run later on the UI thread, after the current
		// frame.
		scrollView.post(new ScrollToTopRunnable(this));
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		// Clears the listener on the shared instance, because randomAnimation hands the same
		// objects out again. A different animation then brings in the text, and also the bottom
		// bar on the first image.
		animation.setAnimationListener(null);
		contentImage.setAnimation(null);
		Animation loadAnimation = randomAnimation();

		if (currentIndex == 0) {
			titleText.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
		}
		contentText.setVisibility(View.VISIBLE);
		loadAnimation.setAnimationListener(new EnterAnimListener(this));
		loadAnimation.reset();
		if (currentIndex == 0) {
			bottomLayout.setVisibility(View.VISIBLE);
			bottomLayout.setAnimation(loadAnimation);
			bottomLayout.startAnimation(loadAnimation);
		} else {
			bottomLayout.setVisibility(View.GONE);
		}
		contentText.setAnimation(loadAnimation);
		contentText.startAnimation(loadAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onScrollBottom1() {
		// Reaching the bottom ends the animating state and records atBottom, so the next
		// touch-down can arm a pull to the next image.
		animating = false;
		atBottom = true;
		showHeader();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking only pauses the player; checking sets musicOn and tries to play.
		if (isChecked) {
			musicOn = true;
			playBackgroundMusic();
		} else {
			stopMusic();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Music pauses while the activity is in the background and is retried in onResume under
		// the same checks.
		stopMusic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		playBackgroundMusic();
	}

	/**
	 * 播放背景音乐
	 */
	final void playBackgroundMusic() {
		// Plays only when musicOn is set, images exist and the box is checked. The player is
		// created once and then reused.
		if (!musicOn) {
			return;
		}
		if (imageUrls == null || imageUrls.size() <= 0) {
			return;
		}
		if (musicCheck.isChecked()) {
			if (musicPlayer == null) {
				musicPlayer = new MusicPlayer(activity, R.raw.music_h5);
			}
			musicPlayer.playMusic();
		}
	}

	private void stopMusic() {
		if (musicPlayer != null) {
			musicPlayer.pauseMusic();
		}
	}

	private void restoreMusicState() {
		// Defaults to true when nothing has been saved yet.
		musicOn = prefs.getBoolean("music_play", true);
		musicCheck.setChecked(musicOn);
		musicCheck.invalidate();
		musicCheck.requestLayout();
	}

	/**
	 * Runs on its own thread for one index and records status "1" for it in indexMap. It then asks
	 * the bitmap loader to fill a throwaway ImageView, and ThumbnailLoadCallback receives this
	 * task.
	 */
	class ImageLoadTask implements Runnable {
		final ImagesDetail_h5 outer = ImagesDetail_h5.this;
		int index;

		public ImageLoadTask(int index) {
			this.index = index;
		}

		@Override
		public void run() {
			// 记录图片的加载状态
			indexMap.put("" + index, oneStatus);
			ImageView view = new ImageView(ImagesDetail_h5.this);
			// 加载图片
			AppApplication.getBitmapBig().display(view, imageUrls.get(index), new ThumbnailLoadCallback(ImageLoadTask.this));
		}
	}

}
