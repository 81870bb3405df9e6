/*
 * Renders forum posts as rows showing the author's avatar, name and rank, the title and abstract,
 * the time and circle name, the reply count and up to three picture thumbnails. creatView inflates
 * a row and caches its views in a ForumViewHolder once. On every bind it then sets each view's
 * text and visibility from the ForumEntity, so a recycled row shows nothing left over from an
 * earlier post. Avatars load through the ImageLoader with the comment list options, while post
 * pictures load through the app-wide BitmapUtils.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.ForumEntity;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.CircleImageView;
import com.norrano.news.view.CornerImageView;
import com.norrano.news.view.MyBiaoQinTextView;

import java.util.List;

public class ForumListAdapter  extends SimpleListAdapter<ForumEntity> {

	/**
	 * Shared ImageLoader instance; displayOptions is set once in the constructor and reused for
	 * every avatar.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	
	public ForumListAdapter(List<ForumEntity> list, Context context) {
		super(list, context);
		displayOptions = DisplayOptions.getListOptionsComment();
	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		ForumViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.hotforumlist_item, null);
			holder = new ForumViewHolder();
			
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.useicon);
			holder.titleView = (MyBiaoQinTextView)convertView.findViewById(R.id.forum_title);
			holder.descView = (MyBiaoQinTextView)convertView.findViewById(R.id.forum_desc);
			holder.replyCount = (TextView)convertView.findViewById(R.id.replySum);
			holder.timeView = (TextView)convertView.findViewById(R.id.time_cricle);
			holder.userName = (TextView)convertView.findViewById(R.id.usename);
			holder.rankText = (TextView)convertView.findViewById(R.id.militaryRank_text);
			holder.rankIcon = (ImageView)convertView.findViewById(R.id.militaryRank_icon);
			holder.picCount = (TextView)convertView.findViewById(R.id.picCount);
			
			holder.picOne = (CornerImageView) convertView.findViewById(R.id.pic1);
			holder.picTwo = (CornerImageView) convertView.findViewById(R.id.pic2);
			holder.picThree = (CornerImageView) convertView.findViewById(R.id.pic3);
			
			convertView.setTag(holder);
		} else {
			holder = (ForumViewHolder) convertView.getTag();
		}
		
		ForumEntity entity = items.get(position);
		
		//贴子标题和简介
		holder.titleView.setVisibility(View.VISIBLE);
		// There are four cases, depending on which of title and abstract are present. With both,
		// the title takes one line and the abstract shows below it. With only one, that text
		// becomes a two-line title and the abstract view is hidden. With neither, both views are
		// hidden. For example, a post with a title and an empty abstract shows its title on two
		// lines.
		if (!TextUtils.isEmpty(entity.getTitle()) && !TextUtils.isEmpty(entity.getNewsAbstract())){
			holder.titleView.setPicText(entity.getTitle());
			holder.titleView.setLines(1);
			holder.descView.setPicText(entity.getNewsAbstract());
			holder.descView.setVisibility(View.VISIBLE);
		} else if (TextUtils.isEmpty(entity.getTitle()) && !TextUtils.isEmpty(entity.getNewsAbstract())) {
			holder.titleView.setPicText(entity.getNewsAbstract());
			holder.titleView.setLines(2);
			holder.descView.setVisibility(View.GONE);
		} else if (!TextUtils.isEmpty(entity.getTitle()) && TextUtils.isEmpty(entity.getNewsAbstract())) {
			holder.titleView.setPicText(entity.getTitle());
			holder.titleView.setLines(2);
			holder.descView.setVisibility(View.GONE);
		} else {
			holder.titleView.setVisibility(View.GONE);
			holder.descView.setVisibility(View.GONE);
		}
		
		//帖子的发表时间
		if (!TextUtils.isEmpty(entity.getCircleName())) {
			// With a circle name the line reads the time, a middle dot, then the circle name;
			// without one it shows only the time.
			holder.timeView.setText(entity.getTimeAgo() + " \u00b7 " + entity.getCircleName());
		} else {
			holder.timeView.setText(entity.getTimeAgo());
		}
		
		// 评论数量
		holder.replyCount.setText(entity.getReplies());
		
		// 用户名、用户头像、用户等级
		holder.userName.setText(entity.getAuthor());
		// The level is 1-based: level 1 picks index 0 of both MILITARY_RANKS and RANK_ICONS, so
		// the level must lie between 1 and the length of those arrays.
		holder.rankText.setText(AppConstants.MILITARY_RANKS[entity.getLevel() - 1]);
		holder.rankIcon.setImageResource(AppConstants.RANK_ICONS[entity.getLevel() - 1]);
		imageLoader.displayImage(entity.getAuthorHead(), holder.avatar, displayOptions);
		
		// 图片列表 大于三张只显示前三张
		if (entity.getPicList().size() == 0) {
			// With no pictures, all three thumbnails and the count label are hidden. The picture
			// list must not be null, since its size is read in every branch.
			holder.picOne.setVisibility(View.GONE);
			holder.picTwo.setVisibility(View.GONE);
			holder.picThree.setVisibility(View.GONE);
			holder.picCount.setVisibility(View.GONE);
		} else if (entity.getPicList().size() == 1) {
			AppApplication.getBitmapUtils().display(holder.picOne, (String) entity.getPicList().get(0));
			// A single picture is shown larger, at 165 by 120, in the first slot only.
			ScreenUtils2.changeWH(holder.picOne, 165, 120);
			holder.picOne.setVisibility(View.VISIBLE);
			holder.picTwo.setVisibility(View.GONE);
			holder.picThree.setVisibility(View.GONE);
			holder.picCount.setVisibility(View.GONE);
		} else if (entity.getPicList().size() == 2) {
			AppApplication.getBitmapUtils().display(holder.picOne, (String) entity.getPicList().get(0));
			AppApplication.getBitmapUtils().display(holder.picTwo, (String) entity.getPicList().get(1));
			// Two pictures share the row at 150 by 110 each, and the third slot and the count
			// label are hidden.
			ScreenUtils2.changeWH(holder.picOne, 150, 110);
			ScreenUtils2.changeWH(holder.picTwo, 150, 110);
			
			holder.picOne.setVisibility(View.VISIBLE);
			holder.picTwo.setVisibility(View.VISIBLE);
			holder.picThree.setVisibility(View.GONE);
			holder.picCount.setVisibility(View.GONE);
		} else if (entity.getPicList().size() >= 3) {
			// Three or more pictures fill all three slots at 135 by 100, and the count label shows
			// the full total. For example, a post with five pictures shows the first three and the
			// number 5 followed by a fixed suffix.
			AppApplication.getBitmapUtils().display(holder.picOne, (String) entity.getPicList().get(0));
			AppApplication.getBitmapUtils().display(holder.picTwo, (String) entity.getPicList().get(1));
			AppApplication.getBitmapUtils().display(holder.picThree, (String) entity.getPicList().get(2));
			ScreenUtils2.changeWH(holder.picOne, 135, 100);
			ScreenUtils2.changeWH(holder.picTwo, 135, 100);
			ScreenUtils2.changeWH(holder.picThree, 135, 100);
			holder.picOne.setVisibility(View.VISIBLE);
			holder.picTwo.setVisibility(View.VISIBLE);
			holder.picThree.setVisibility(View.VISIBLE);
			holder.picCount.setText(entity.getPicList().size()+"\u56fe");
			holder.picCount.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	/**
	 * Cached child views of one row, filled once when the row is inflated and stored as its tag.
	 */
	static class ForumViewHolder {
		//用户
		CircleImageView avatar;
		TextView userName;
		ImageView rankIcon;
		TextView rankText;
		
		//帖子的标题和内容
		MyBiaoQinTextView titleView;
		MyBiaoQinTextView descView;
		TextView timeView;
		TextView replyCount;
		
		//帖子的图片
		CornerImageView picOne;
		CornerImageView picTwo;
		CornerImageView picThree;
		TextView picCount;
	}

}
