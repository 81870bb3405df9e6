/*
 * Binds ImgList articles to one of four row layouts, picked by each item's type: one big image, a
 * big image on the left or on the right beside two small ones, or two images side by side.
 * creatView first gets a view and a holder for the type. It either inflates a new row or reuses
 * convertView when that view carries a holder for the same type. It then fills in the images,
 * title, picture count, comment count and mark icon. Images come from the shared ImageLoader with
 * list display options, or a fixed placeholder is used when AppUtils.isLoadImage returns false.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.R;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.ImgList;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.ScreenUtils2;

import java.util.List;

public class NewsImageAdapter extends SimpleListAdapter<ImgList> {
	
	/**
	 * These are the values of ImgList.getType that select the row layout; any other value gets no
	 * holder and no binding.
	 */
	public static final int TYPE_BIG_IMAGE=1;
	public static final int TYPE_LEFT_IMAGES=2;
	public static final int TYPE_RIGHT_IMAGES=3;
	public static final int TYPE_TWO_IMAGES=4;
	
	/**
	 * A single ImageLoader from getInstance is shared by all rows; imageOptions is built once, in
	 * the constructor.
	 */
	private ImageLoader imageLoader=ImageLoader.getInstance();
	private DisplayImageOptions imageOptions;

	public NewsImageAdapter(List<ImgList> items, Context context) {
		super(items, context); 
		initImageOptions();
	}  
	
	@Override
	public View creatView(int position, View convertView,
			ViewGroup parent) { 
		View view=null;
		ImgList item=items.get(position);
		// A null item still produces a row, an empty big-image layout, and nothing is bound to it.
		if(item==null){
			view=inflater.inflate(R.layout.image_item_bigimg, parent,false);
			return view;
		}
		int type=item.getType();
		
		// Only the holder for the item's type is filled below; the other three stay null and are
		// not read in that call.
		BigImageHolder bigImageHolder=null;
		LeftImageHolder leftImageHolder=null;
		RightImageHolder rightImageHolder=null;
		TwoImageHolder twoImageHolder=null;
		
		// 初始化视图信息
		if(convertView==null){
			// With no view to reuse, each known type inflates its own layout, injects its holder
			// with ViewUtils and stores the holder under its own tag key. Heights of 330 for the
			// full image area and 165 for each small image are passed to ScreenUtils2.changeH. An
			// unknown type leaves view null here, since convertView is null.
			switch (type) {
			case TYPE_BIG_IMAGE:
				view=inflater.inflate(R.layout.image_item_bigimg, parent,false);
				bigImageHolder=new BigImageHolder();
				ViewUtils.inject(bigImageHolder, view); 
				ScreenUtils2.changeH(bigImageHolder.itemImage, 330);
				view.setTag(R.id.tag_first, bigImageHolder);
				break;
			case TYPE_LEFT_IMAGES:
				view=inflater.inflate(R.layout.image_item_left, parent,false);
				leftImageHolder=new LeftImageHolder();
				ViewUtils.inject(leftImageHolder, view); 
				view.setTag(R.id.tag_secong, leftImageHolder);
				ScreenUtils2.changeH(leftImageHolder.leftImgLayout, 330);
				ScreenUtils2.changeH(leftImageHolder.smallTopImage, 165);
				ScreenUtils2.changeH(leftImageHolder.smallBottomImage, 165);
				break;
			case TYPE_RIGHT_IMAGES:
				view=inflater.inflate(R.layout.image_item_right, parent,false);
				rightImageHolder=new RightImageHolder();
				ViewUtils.inject(rightImageHolder, view); 
				view.setTag(R.id.tag_third, rightImageHolder);
				ScreenUtils2.changeH(rightImageHolder.rightImgLayout, 330);
				ScreenUtils2.changeH(rightImageHolder.smallTopImage, 165);
				ScreenUtils2.changeH(rightImageHolder.smallBottomImage, 165);
				break;
			case TYPE_TWO_IMAGES:
				view=inflater.inflate(R.layout.image_item_twoimg, parent,false);
				twoImageHolder=new TwoImageHolder();
				ViewUtils.inject(twoImageHolder, view); 
				view.setTag(R.id.tag_four, twoImageHolder);
				break;

			default:
				view=convertView;
				break;
			}
		}else {
			// A recycled view is reused only if it holds a holder under this type's tag key. A row
			// inflated for the left layout has nothing under tag_first, so a big-image item given
			// that row inflates a new one instead of binding into the wrong widgets.
			switch (type) {
			case TYPE_BIG_IMAGE:
				view=convertView;
				bigImageHolder=(BigImageHolder) view.getTag(R.id.tag_first);
				if(bigImageHolder==null){
					view=inflater.inflate(R.layout.image_item_bigimg, parent,false);
					bigImageHolder=new BigImageHolder();
					ViewUtils.inject(bigImageHolder, view); 
					ScreenUtils2.changeH(bigImageHolder.itemImage, 330);
					view.setTag(R.id.tag_first, bigImageHolder);
				}	
				break;
			case TYPE_LEFT_IMAGES:
				view=convertView;
				leftImageHolder=(LeftImageHolder) view.getTag(R.id.tag_secong);
				if(leftImageHolder==null){
					view=inflater.inflate(R.layout.image_item_left, parent,false);
					leftImageHolder=new LeftImageHolder();
					ViewUtils.inject(leftImageHolder, view); 
					view.setTag(R.id.tag_secong, leftImageHolder);
					ScreenUtils2.changeH(leftImageHolder.leftImgLayout, 330);
					ScreenUtils2.changeH(leftImageHolder.smallTopImage, 165);
					ScreenUtils2.changeH(leftImageHolder.smallBottomImage, 165);
				}
				
				break;
			case TYPE_RIGHT_IMAGES:
				view=convertView;
				rightImageHolder=(RightImageHolder) view.getTag(R.id.tag_third);
				if(rightImageHolder==null){
					view=inflater.inflate(R.layout.image_item_right, parent,false);
					rightImageHolder=new RightImageHolder();
					ViewUtils.inject(rightImageHolder, view); 
					view.setTag(R.id.tag_third, rightImageHolder);
					ScreenUtils2.changeH(rightImageHolder.rightImgLayout, 330);
					ScreenUtils2.changeH(rightImageHolder.smallTopImage, 165);
					ScreenUtils2.changeH(rightImageHolder.smallBottomImage, 165);
				}
				
				break;
			case TYPE_TWO_IMAGES:
				view=convertView;
				twoImageHolder=(TwoImageHolder) view.getTag(R.id.tag_four);
				if(twoImageHolder==null){
					view=inflater.inflate(R.layout.image_item_twoimg, parent,false);
					twoImageHolder=new TwoImageHolder();
					ViewUtils.inject(twoImageHolder, view); 
					view.setTag(R.id.tag_four, twoImageHolder);
				}
				break;

			default:
				// An unknown type returns the recycled view unchanged.
				view=convertView;
				break;
			}
		}
		 
		// Binding runs for new and reused rows alike, setting every field the type's holder shows.
		switch (type) {
			case TYPE_BIG_IMAGE: 
				// Big rows read only thumbnail 0, so when images are loaded the list from
				// getArticle_thumb needs at least one entry.
				if(AppUtils.isLoadImage())
					imageLoader.displayImage((String) items.get(position).getArticle_thumb().get(0), bigImageHolder.itemImage, imageOptions);
				else 
					bigImageHolder.itemImage.setImageResource(R.drawable.small_image_holder_listpage);
				bigImageHolder.title.setText(items.get(position).getArticle_title());
				// Comment and picture counts are the raw number followed by a fixed Chinese label,
				// so 12 comments reads as 12评论.
				bigImageHolder.commentCount.setText(items.get(position).getComment_sum()+"评论");
				bigImageHolder.picsumCount.setText(items.get(position).getArticle_thumb_sum()+"图");
				showImageTypeMark(position,bigImageHolder.typeIcon);
				// The last row hides its bottom line (li_text; li_line in the left layout), and
				// every other row shows it again, since reused rows keep their old visibility.
				if(position==items.size()-1)
					bigImageHolder.textLayout.setVisibility(View.GONE);
				else
					bigImageHolder.textLayout.setVisibility(View.VISIBLE);
				break;
			case TYPE_LEFT_IMAGES:
				if(AppUtils.isLoadImage()){
					// Left rows read thumbnails 0, 1 and 2 as the big, upper small and lower small
					// images, so the item needs at least three when loading is on.
					imageLoader.displayImage((String)items.get(position).getArticle_thumb().get(0), leftImageHolder.bigLeftImage, imageOptions);
					imageLoader.displayImage((String)items.get(position).getArticle_thumb().get(1), leftImageHolder.smallTopImage, imageOptions);
					imageLoader.displayImage((String)items.get(position).getArticle_thumb().get(2), leftImageHolder.smallBottomImage, imageOptions);
				}else{
					leftImageHolder.bigLeftImage.setImageResource(R.drawable.small_image_holder_listpage);
					leftImageHolder.smallTopImage.setImageResource(R.drawable.small_image_holder_listpage);
					leftImageHolder.smallBottomImage.setImageResource(R.drawable.small_image_holder_listpage);
				}
				leftImageHolder.title.setText(items.get(position).getArticle_title());
				leftImageHolder.picsumCount.setText(items.get(position).getArticle_thumb_sum()+"图");
				leftImageHolder.commentCount.setText(items.get(position).getComment_sum()+"评论");
				// The left layout hides lineView on the last row instead of textLayout, and shows
				// it again on every other row.
				if(position==items.size()-1)
					leftImageHolder.lineView.setVisibility(View.GONE);
				else
					leftImageHolder.lineView.setVisibility(View.VISIBLE);
				showImageTypeMark(position,leftImageHolder.typeIcon);
				break;
			case TYPE_RIGHT_IMAGES:
				// Right rows use the same three-thumbnail order as left rows, with index 0 going
				// to the big right image.
				if(AppUtils.isLoadImage()){
					imageLoader.displayImage((String) items.get(position).getArticle_thumb().get(0), rightImageHolder.bigRightImage, imageOptions);
					imageLoader.displayImage((String) items.get(position).getArticle_thumb().get(1), rightImageHolder.smallTopImage, imageOptions);
					imageLoader.displayImage((String) items.get(position).getArticle_thumb().get(2), rightImageHolder.smallBottomImage, imageOptions);
				}else{
					rightImageHolder.bigRightImage.setImageResource(R.drawable.small_image_holder_listpage);
					rightImageHolder.smallTopImage.setImageResource(R.drawable.small_image_holder_listpage);
					rightImageHolder.smallBottomImage.setImageResource(R.drawable.small_image_holder_listpage);
				}
				rightImageHolder.title.setText(items.get(position).getArticle_title());
				rightImageHolder.picsumCount.setText(items.get(position).getArticle_thumb_sum()+"图");
				rightImageHolder.commentCount.setText(items.get(position).getComment_sum()+"评论");
				if(position==items.size()-1)
					rightImageHolder.textLayout.setVisibility(View.GONE);
				else
					rightImageHolder.textLayout.setVisibility(View.VISIBLE);
				showImageTypeMark(position,rightImageHolder.typeIcon);
				break;
			case TYPE_TWO_IMAGES:
				if(AppUtils.isLoadImage()){
					// Two-image rows need at least two thumbnails: index 0 goes on the left and
					// index 1 on the right.
					imageLoader.displayImage((String) items.get(position).getArticle_thumb().get(0), twoImageHolder.leftImage, imageOptions);
					imageLoader.displayImage((String) items.get(position).getArticle_thumb().get(1), twoImageHolder.rightImage, imageOptions);
				}else {
					twoImageHolder.leftImage.setImageResource(R.drawable.small_image_holder_listpage);
					twoImageHolder.rightImage.setImageResource(R.drawable.small_image_holder_listpage);
				}
				twoImageHolder.title.setText(items.get(position).getArticle_title());
				twoImageHolder.picsumCount.setText(items.get(position).getArticle_thumb_sum()+"图");
				twoImageHolder.commentCount.setText(items.get(position).getComment_sum()+"评论");
				showImageTypeMark(position,twoImageHolder.typeIcon);
				if(position==items.size()-1){
					twoImageHolder.textLayout.setVisibility(View.GONE);
				}else{
					twoImageHolder.textLayout.setVisibility(View.VISIBLE);
				}
				
				break;

			default:
				break;
		}
		
		// 未知类型且没有可复用的视图时，使用大图布局
		if(view==null)
			view=inflater.inflate(R.layout.image_item_bigimg, parent,false);
		// The returned view is the inflated or reused row, or the big-image fallback when the type
		// is unknown and nothing could be reused.
		return view;
	}
	
	/**
	 * Reports four view types, one for each TYPE constant.
	 */
	@Override
	public int getViewTypeCount() {
		
		return 4;
	}
	
	/**
	 * 用于显示当前文章是 “轻”模式还是普通模式
	 * 如果当前是 “轻”模式，根据当前的主题显示不同的 小轻的图标
	 * 如果当前是普通模式，则隐藏 小轻的图标
	 * @param position
	 * @param iv
	 */
	private void showImageTypeMark(int position,ImageView iv){
		
		// Only an image type of exactly the string "1" shows the mark; null or any other value
		// hides it, and calling equals on the literal keeps null from throwing. The icon is
		// ic_mark_qing when AppConstants.summaryMode is true and the night variant otherwise.
		if("1".equals(items.get(position).getImageType())){
			iv.setVisibility(View.VISIBLE);
			if(AppConstants.summaryMode)
				iv.setImageResource(R.drawable.ic_mark_qing);
			else 
				iv.setImageResource(R.drawable.ic_mark_qing_night);
		}else{
			iv.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 第1种显示类型，显示大图
	 */
	static class BigImageHolder{
		/**
		 * ViewUtils.inject fills each annotated field with the view of that id inside the inflated
		 * row.
		 */
		@ViewInject(R.id.iv_item)
		ImageView itemImage;
		@ViewInject(R.id.news_title)
		TextView title;
		@ViewInject(R.id.news_comment_num)
		TextView commentCount;
		@ViewInject(R.id.li_text)
		View textLayout;
		@ViewInject(R.id.iv_type)
		ImageView typeIcon;
		@ViewInject(R.id.picsum)
		TextView picsumCount;
	}

	/**
	 * 第2种显示类型：大图在左边
	 */
	static class LeftImageHolder{
		/**
		 * Only this holder has lineView, taken from li_line; it has no textLayout.
		 */
		@ViewInject(R.id.iv_big_left)
		ImageView bigLeftImage;
		@ViewInject(R.id.iv_small_top)
		ImageView smallTopImage;
		@ViewInject(R.id.iv_small_bottom)
		ImageView smallBottomImage;
		@ViewInject(R.id.news_title)
		TextView title;
		@ViewInject(R.id.news_comment_num)
		TextView commentCount;
		@ViewInject(R.id.li_img_left)
		LinearLayout leftImgLayout;
		@ViewInject(R.id.li_line)
		View lineView;
		@ViewInject(R.id.iv_type)
		ImageView typeIcon;
		@ViewInject(R.id.picsum)
		TextView picsumCount;
	}
	
	/**
	 * 第3种显示类型：大图在右边
	 */
	static class RightImageHolder{
		@ViewInject(R.id.iv_big_right)
		ImageView bigRightImage;
		@ViewInject(R.id.iv_small_top)
		ImageView smallTopImage;
		@ViewInject(R.id.iv_type)
		ImageView typeIcon;
		@ViewInject(R.id.iv_small_bottom)
		ImageView smallBottomImage;
		@ViewInject(R.id.news_title)
		TextView title;
		@ViewInject(R.id.news_comment_num)
		TextView commentCount;
		@ViewInject(R.id.li_img_right)
		LinearLayout rightImgLayout;
		@ViewInject(R.id.li_text)
		View textLayout;
		@ViewInject(R.id.picsum)
		TextView picsumCount;
	}
	
	/**
	 * 第4种显示类型，显示2图
	 */
	static class TwoImageHolder{
		@ViewInject(R.id.left_img)
		ImageView leftImage;
		@ViewInject(R.id.right_img)
		ImageView rightImage;
		@ViewInject(R.id.iv_type)
		ImageView typeIcon;
		@ViewInject(R.id.news_title)
		TextView title;
		@ViewInject(R.id.news_comment_num)
		TextView commentCount;
		@ViewInject(R.id.li_text)
		View textLayout;
		@ViewInject(R.id.picsum)
		TextView picsumCount;
	}
	
	
	/**
	 * Builds the options only while the field is null, so repeated calls keep the first result of
	 * DisplayOptions.getImageListOptions.
	 */
	private void initImageOptions(){
		if(imageOptions==null)
			imageOptions=DisplayOptions.getImageListOptions(); 
	}

}
