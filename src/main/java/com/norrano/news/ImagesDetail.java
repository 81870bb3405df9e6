/*
 * Displays one article's image gallery in a swipeable pager, with a title, caption and "n/N"
 * counter, plus actions to save the current image, mark the article as a favourite, share, and
 * comment. onCreate reads the ImgList passed in, injects the views, asks the database for the
 * saved state and requests the gallery details. ImagesDetailCallback receives that response, and
 * loadDetailFromCache builds the pages from a stored copy instead. detail is shared state: actions
 * that need it check that it is non-null and that its error is "0" first. The page callbacks
 * switch the global swipe-back flag so that back-swiping works only on the first image, and
 * onDestroy restores it.
 */
package com.norrano.news;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.adapter.ImagePagerAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ImageDetailBean;
import com.norrano.news.bean.ImageDetailItem;
import com.norrano.news.bean.ImgList;
import com.norrano.news.bean.NewsEntity;
import com.norrano.news.bean.ShareBean;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.AnimationUtils2;
import com.norrano.news.utils.CommentDialog;
import com.norrano.news.utils.FileUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.LogUtils;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ShareUtils;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.ImageScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.HackyViewPager;
import uk.co.senab.photoview.PhotoView;

/**
 * 图片详情页面
 */
public class ImagesDetail extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{
	
	//bean
	private ImgList imgList;
	/**
	 * Holds the parsed gallery response. It is null until loaded, and usable only when its error
	 * is "0".
	 */
	ImageDetailBean detail;
	
	//更多弹框 
	private Dialog shareDialog; // 分享弹框dialog
	/**
	 * Set by toggleFavorite to match whether the last change saved or removed the article.
	 */
	boolean isFavorite; //是否喜欢
	
	//评论
	private CommentDialog commentSender;
	
	//动画
	private TranslateAnimation bottomOutAnim;
	/**
	 * Both animations are built once in initViews, and showOrHintView alternates between them.
	 */
	private TranslateAnimation bottomInAnim;
	
	
	//顶部图片数量标记
	TextView countView;
	
	//底部view
    @ViewInject(R.id.textView_content) TextView contentView; //内容
	@ViewInject(R.id.progressBar1) ProgressBar progressBar; // 加载中...
	@ViewInject(R.id.scrollView1) ImageScrollView scrollView; //滑动控件
	@ViewInject(R.id.detail_textview_comment) TextView commentInput; // 评论输入框
	@ViewInject(R.id.newsDetail_textView_commentSum) TextView commentCountView; //评论条数
	@ViewInject(R.id.newsDetail_comment_layout) View commentLayout; //评论数量点击区域
	@ViewInject(R.id.imageview_fav) ImageView favButton; // 喜欢按钮(更多)
	@ViewInject(R.id.imageview_share) View shareButton; // 分享按钮(更多)
	
	//主体
	@ViewInject(R.id.textView_title) TextView titleView; //标题
	@ViewInject(R.id.viewPager)
	HackyViewPager viewPager;
	ImagePagerAdapter pagerAdapter;
	List<PhotoView> photoViews;
	/**
	 * True once the bottom panel has been slid out. Each call to showOrHintView flips it.
	 */
	private boolean isHintShown;
	private Handler handler = new CounterHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNeedBackGesture(true);
		setContentView(R.layout.activity_images_detail);
		// imgList must be read before queryDataState and requestGalleryDetail, since both use its
		// article id.
		readIntentData();
		initViews();
		queryDataState();
		requestGalleryDetail();
	}

	/**
	 * 读取传入的图集数据
	 */
	private void readIntentData() {
		
		Intent intent = getIntent();
		if(intent != null){
			imgList = (ImgList) intent.getSerializableExtra("imgList");
		} else {
			// Without an Intent, an empty ImgList stands in, so later reads of its fields have an
			// object to call.
			imgList = new ImgList();
		}
		
		AppConstants.userName = imgList.getArticle_id() + "";
		AppConstants.userToken = 1 + "";
	}
	
	/**
	 * 初始化ui管理
	 */
	private void initViews() {
		ViewUtils.inject(this);
		viewPager.setOnPageChangeListener(this);
		photoViews = new ArrayList<PhotoView>();
		pagerAdapter = new ImagePagerAdapter(photoViews,  viewPager,  this);
		viewPager.setAdapter(pagerAdapter);
		   
		((ImageView)findViewById(R.id.imageView_back)).setOnClickListener(this);
		favButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	    commentInput.setOnClickListener(this);  // 评论输入点击
	    commentLayout.setOnClickListener(this); // 点击评论点击
	    countView = (TextView) findViewById(R.id.textView_count);
	    
	    //滑动显示隐藏动画
	    bottomOutAnim = AnimationUtils2.getOutScreenBottom(); // 底部退出
		bottomInAnim = AnimationUtils2.getInScreenBottom(); // 底部进入
	}
	
	private void requestGalleryDetail(){
		RequestParams params = new RequestParams();
		params.addBodyParameter("articleId", imgList.getArticle_id() + "");
		params.addBodyParameter("appnavId", imgList.getApp_nav_id()+"");
		// articleType is always sent as "2" and adId as empty. Only the article and channel ids
		// vary.
		params.addBodyParameter("articleType", "2");
		params.addBodyParameter("adId", "");
		ApiUrls.addPublicParams1(params);
		LogUtils.log("url====" + "http://service.example/api/show");
		LogUtils.log("articleId" + imgList.getArticle_id());
		LogUtils.log("appnavId" + imgList.getApp_nav_id());
		
		HttpManager2.getHttputils().send(HttpRequest.HttpMethod.POST,
				"http://service.example/api/show", params,
				new ImagesDetailCallback(this));

	}
	
	private void loadDetailFromCache() {
		// The cache file is looked up by the show endpoint address with the article id appended
		// directly, for example the address followed by "15" for article 15.
		File file = FileUtils.getOffFileByUrl("http://service.example/api/show" + imgList.getArticle_id());
		if (file == null) {
			//本地没有数据时提示用户
			ToastUtils.showText(getResources().getString(R.string.imagesdetail_h5_open_nonetwork));
			return;
		}
		String response = FileUtils.file2String(file, null);
		if (response == null || "".equals(response)) {
			ToastUtils.makeText(getResources().getString(R.string.imagesdetail_h5_open_nonetwork));
		} else {
			// A parse failure is only logged, and detail keeps whatever value it already had.
			try{
			detail = JSONObject.parseObject(response, ImageDetailBean.class);
			}catch (Exception e) {
				e.printStackTrace();
			}
			if (detail != null
					&& "0".equals(detail.getError())) {
				 // One PhotoView is made per URL in imgurls, and each image loads asynchronously
				 // into its view.
				 for (int i = 0; i < detail.getImgurls().size(); i++) {
					  PhotoView imageView=new PhotoView(this);
					  AppApplication.getBitmapBig().display(imageView,detail.getImgurls().get(i),
								new ImagesDetailLoadCallback1(this));
					  photoViews.add(imageView);
				 }
				 // The pager is notified once, after all the views are added, so it picks up the
				 // new page count.
				 pagerAdapter.notifyDataSetChanged();
				 populateViews();
				
				}
				
			}
		}
	
	/**
	 * Requires a loaded detail. The menu button gets its listener only here, so it does nothing
	 * before data arrives. An empty caption list makes get(0) throw; the exception is caught, and
	 * the title and text stay unchanged.
	 */
	final void populateViews(){
		((ImageView)findViewById(R.id.imageView_menu)).setOnClickListener(this);
		commentCountView.setText(detail.getComment_sum());
		commentCountView.setVisibility(View.VISIBLE);
		// The counter starts at the first page. For example, 6 URLs give "1/6".
		countView.setText("1"+"/"+detail.getImgurls().size());
		try {
			titleView.setText(detail.getImg_url().get(0).getImage_title());
			contentView.setText(detail.getImg_url().get(0).getImage_desc());
		} catch (Exception e) {
			e.printStackTrace();
		}
		scrollView.setView(contentView);
	}
	
	/**
	 * 显示分享dialog
	 */
	private void showShareDialog(){
		// The dialog is built on the first call only. If the share view cannot be made, no dialog
		// is created and nothing is shown.
		if(shareDialog == null){
			View view = ShareUtils.getShareDialogView(this, false, this);
			if(view == null) {
				return;
			}
			shareDialog = new AlertDialog.Builder(this).create(); 
			shareDialog.setCanceledOnTouchOutside(true);
			// The window settings are applied after show(), and the share view replaces the
			// dialog's content. The dialog is pinned to the bottom at full screen width.
			if(!isFinishing()){
				shareDialog.show();
				Window window = shareDialog.getWindow();
				window.setWindowAnimations(R.style.dialogWindowAnim);
				window.setLayout(ScreenUtils2.getWidthPixels(), LayoutParams.WRAP_CONTENT);
				window.setGravity(Gravity.BOTTOM);
				window.setContentView(view);
			}
		}else {
			// Later calls just show the existing dialog again.
			if(!isFinishing()){
				shareDialog.show();
			}
		}
	}
	
	private com.norrano.news.bean.ShareBean buildShareBean(){
		ShareBean shareBean = null;
		// Returns null when no detail has been loaded.
		if(detail != null){
			shareBean = new ShareBean();
			// The current page index picks the image from imgurls; the caption from img_url is
			// clamped to the last one, as on page change.
			int index = viewPager.getCurrentItem();
			// Example: 5 images and 3 captions on page 4 give min(4, 2) = 2, the last caption.
			// With no captions the index is -1, so the abstract is empty and no title is set.
			int captionIndex = Math.min(index, detail.getImg_url().size() - 1);
			ImageDetailItem imageDetailItem = captionIndex >= 0 ? detail.getImg_url().get(captionIndex) : null;
			if ( imageDetailItem != null) {
				shareBean.setShare_abstract(imageDetailItem.getImage_desc());
				shareBean.setTitle(imageDetailItem.getImage_title());
			} else {
				shareBean.setShare_abstract("");
			}
			// The image URL uses the page index itself, without the clamping applied to captions.
			shareBean.setShare_img(detail.getImgurls().get(index));
			shareBean.setShare_url(detail.getShare_url());
		}
		return shareBean;
	}
	
	/**
	 * 下载图片
	 */
	private void downloadImage(){
		// The saved file is named after the text following the last "/" in the URL. For example,
		// ".../a/b.jpg" saves as "b.jpg". A URL with no "/" gives index -1 + 1 = 0, so the whole
		// URL becomes the name.
		String url = detail.getImgurls().get(viewPager.getCurrentItem());
		//下载文件路径
		String file = AppConstants.EXTERNAL_IMG_DIR + AppConstants.FILE_SEPARATOR
				+ url.substring(url.lastIndexOf("/")+1);
		//下载大图
		HttpManager2.getHttputils().download(url, file, true, true, new ImageSaveCallback(this));
	}
	
	private void toggleFavorite(){
			// 各字段值中的单引号需转义,避免破坏SQL语句
			String sql = "insert into " + DatabaseConfig.saveTable + " values("
					+ sqlValue(imgList.getArticle_id()) + ",'','0',"
	      			+ sqlValue(imgList.getComment_sum()) + ",'0',"
		  			+ sqlValue(imgList.getArticle_title())
		  			+ ",'','','','','','','','','','','','false','false','false','false',"
		    		+ sqlValue(getThumb(0)) + "," + sqlValue(getThumb(1)) + "," + sqlValue(getThumb(2)) + ","
		    		+ sqlValue(imgList.getArticle_thumb_sum()) + "," + sqlValue(imgList.getType())
		    		+ ",'','','','2','0','','','');";
		
	    	DatabaseManager dm = DatabaseManager.getInstance();
			// A failed insert is taken to mean the article is already saved, so the code deletes
			// it by _id instead.
			if(dm.changeData(this, sql)) {
				ToastUtils.makeText(R.drawable.collect_add, this.getResources().getString(R.string.circledetailactivity_collectsucceed));
				isFavorite = true;
				favButton.setImageResource(R.drawable.article_like_h);
    		} else {
    			sql = "delete from " + DatabaseConfig.saveTable + " where _id=" + sqlValue(imgList.getArticle_id());

    			if(dm.changeData(this, sql)) {
    				ToastUtils.makeText(R.drawable.collect_remove, getString(R.string.circledetailactivity_collectcancel));
    			}
    			// The state and icon switch to not-favourite even when the delete reports failure.
    			isFavorite = false;
    			favButton.setImageResource(R.drawable.article_like_white);
    		}
	}
	
	/**
	 * Wraps the value in single quotes and doubles any quotes inside it. For example, it's becomes
	 * 'it''s'. A null value becomes the text null in quotes.
	 */
	private static String sqlValue(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
	/**
	 * 文章缩略图
	 * @param position
	 * @return
	 */
	private String getThumb(int position){
		try {
			return imgList.getArticle_thumb().get(position);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {}
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Swipe-back is off during any page scroll. It comes back on only at the first page, and
		// only when the adapter's isGoBack is true.
		AppConstants.swipeBackEnabled = false;//图片，左右滑动不返回
		
		if(viewPager.getCurrentItem()==0 && pagerAdapter.isGoBack())
			AppConstants.swipeBackEnabled = true;//图片在最左时，可右滑动返回
	}

	@Override
	public void onPageSelected(int position) {
		if(this.detail != null && detail.getError().equals("0")){
			 int captionIndex = position;
			 // Captions are clamped to the last one, the same way buildShareBean does it, so extra
			 // images reuse the final caption.
			 if(captionIndex>=detail.getImg_url().size()){
		    	  captionIndex=detail.getImg_url().size()-1;
		      }
			if(captionIndex >= 0){
				titleView.setText(detail.getImg_url().get(captionIndex).getImage_title());
				contentView.setText(detail.getImg_url().get(captionIndex).getImage_desc());
			}
			 // The counter is 1-based. For example, position 2 of 5 shows "3/5".
			 countView.setText(position + 1 +"/"+ detail.getImgurls().size());
		}
		// This runs even without data, so the swipe-back flag always follows the selected page.
		if(position == 0 && pagerAdapter.isGoBack()) {
			AppConstants.swipeBackEnabled = true;//图片在最左时，可右滑动返回
		} else {
			AppConstants.swipeBackEnabled = false;//图片，左右滑动不返回
		}
	}
	
	
	
	private void openComment(){
		Intent inte = new Intent(ImagesDetail.this, SendCommentActivity.class);
		inte.putExtra("comtType", "1");
		inte.putExtra("saveKey", "news_" + imgList.getArticle_id());
		startActivityForResult(inte, 1);
		overridePendingTransition(R.anim.translate_slide_in_bottom, 0);
	}
	
	@Override
	public void onClick(View v) {
		if(v == null)return;
		switch (v.getId()){
		case R.id.imageView_back:
			  onBackPressed();
			  break;
		case R.id.imageView_menu: // 更多	
			// The menu button saves the current image, but only after valid data has loaded.
			if(detail == null || !detail.getError().equals("0")){
				ToastUtils.showText(getResources().getString(R.string.imagesdetail_h5_datalack));
				return;
			}
			downloadImage();
			break;
		case R.id.detail_textview_comment: // 评论输入框
			//连接评论页面
			openComment();
			break;
		case R.id.newsDetail_comment_layout: // 文本框后面的评论数
			if(imgList == null){
				ToastUtils.showText("数据未加载完全,暂时无法打开评论页面");
				return;
			}
			// Passes the article id and channel id under the extra names that
			// ImagesCommentActivity reads.
			Intent intent = new Intent(this, ImagesCommentActivity.class);
			intent.putExtra("id", imgList.getArticle_id());
			intent.putExtra("channel_id",imgList.getApp_nav_id());
			startActivity(intent);
			break;
		case R.id.imageview_fav: //喜欢
			if(imgList != null){
				toggleFavorite();
			}else{
				ToastUtils.makeText(R.drawable.handle_fail,
						this.getResources().getString(R.string.imagesdetail_datalackfail));
			}
			break;//收藏
		case R.id.imageview_share: // 分享
			if(detail == null || !"0".equals(detail.getError())){
				ToastUtils.showText("数据未加载完全,请稍后分享");
				return;
			}
			showShareDialog();
			break;
		case R.id.imageView_sinaweibo: //分享按钮
			// The dialog is dismissed before the current page's share data is handed to the share
			// helper.
			shareDialog.dismiss();
			ShareUtils.shareSinaWeiBo(ImagesDetail.this, buildShareBean(), true);
			break;// 新浪
		
		case R.id.share_cancel:
			shareDialog.cancel();
			break; // 取消
		case R.id.textView_save: {
			if(detail == null || !"0".equals(detail.getError())){
				ToastUtils.showText(getResources().getString(R.string.imagesdetail_h5_datalack));
			}else{
				downloadImage();
			}
			break;
		}//保存
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		if(shareDialog != null){
			shareDialog.dismiss();
			shareDialog.cancel();
		}
		if(commentSender != null) {
			commentSender.dismissDialog();
		}
		// The page callbacks change this global flag, so it is set back to true for other screens.
		AppConstants.swipeBackEnabled = true;//恢复为默认,左右滑动能否返回
		super.onDestroy();
	}
	
	private void queryDataState() {
		if(imgList != null){
			String sql = "select * from " + DatabaseConfig.saveTable;
			// The query selects the whole table. The article id and the listener go to the
			// manager, which reports the saved state back.
			DatabaseManager.getInstance().getDataState(this, sql, imgList.getArticle_id(), new ImageLikeStateListener(this));
		}
	}
	
	
	public void showOrHintView() {
		if (!isHintShown) {
			isHintShown = true;
			scrollView.startAnimation(bottomOutAnim);
		} else {
			isHintShown = false;
			scrollView.startAnimation(bottomInAnim);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case 1: // 评论新闻
			if (resultCode == 1) {
				if (commentSender == null)
					commentSender = new CommentDialog();

				String msg = data.getStringExtra("commentMsg");
				int count = 0;
				
				if(imgList == null){
					ToastUtils.makeText("评论失败,请稍后重试");
					
					return;
				}
				
				try {
					// A NumberFormatException leaves count at 0, so the comment is then sent for
					// article id 0.
					count = Integer.valueOf(imgList.getArticle_id());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
		
				NewsEntity entity = new NewsEntity();
				entity.setArticle_id(count);
				commentSender.sendNewsComment(activity, entity, null, msg, handler);
			}
			
		
		// Case 1 has no break, so after sending it continues here and calls super as well. The
		// early return for a null imgList skips this call.
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
		
	}
}
