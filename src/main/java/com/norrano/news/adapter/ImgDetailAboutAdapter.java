/*
 * Binds ImgDetaileRe items to rows that show a title and a rounded-corner image. Recycled rows are
 * reused through a holder kept in the view tag, and each image URL is loaded through the base
 * class's loadNormalImage.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.base.ImageListAdapter;
import com.norrano.news.bean.ImgDetaileRe;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.CornerImageView;

import java.util.List;

public class ImgDetailAboutAdapter extends
ImageListAdapter<ImgDetaileRe> {

	public ImgDetailAboutAdapter(Context context) {
		super(context);
	}

	public ImgDetailAboutAdapter(List<ImgDetaileRe> items, Context context) {
		super(items, context);
	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		AboutItemHolder itemHolder = null;
		// Only a newly inflated row gets a new holder; a recycled row brings back the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.img_deatil_about_item,
					null);
			itemHolder = new AboutItemHolder(convertView);
			convertView.setTag(itemHolder);

		} else {
			itemHolder = (AboutItemHolder) convertView.getTag();
		}

		itemHolder.title.setText(datas.get(position).getTitle());
		loadNormalImage(itemHolder.contentImage, datas.get(position)
				.getImgUrl());
		return convertView;
	}

	private class AboutItemHolder {
		private TextView title;
		private CornerImageView contentImage;

		public AboutItemHolder(View convertView) {
			title = (TextView) convertView.findViewById(R.id.text_title);
			contentImage = (CornerImageView) convertView
					.findViewById(R.id.image_content);
			// Passes 530 by 350 to ScreenUtils2.changeViewAuto1080 once per inflated row, so
			// recycled rows keep that sizing.
			ScreenUtils2.changeViewAuto1080(contentImage, 530, 350); 
		}

	}

}
