/*
 * Pages a list of share entries into a grid sixteen at a time, always ending with one blank entry
 * that serves as a load-more cell. The constructor keeps the full list in shareItems, and
 * loadCurrentPage copies its first currentPage*16 entries into the inherited items list. Tapping
 * the dotted cell raises currentPage, rebuilds items and refreshes the grid.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.R;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.ShareGridList;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享界面的GridView适配器
 * 
 */
public class ShareGridAdapter extends SimpleListAdapter<ShareGridList> implements View.OnClickListener {

	private List<ShareGridList> shareItems;

	private int pageCount;
	private int currentPage;

	private DisplayImageOptions displayOptions;

	public ShareGridAdapter(Context context, List<ShareGridList> shareItems) {
		super(null, context);
		this.shareItems = shareItems;

		// Integer division plus one, so 20 entries give 2 pages and 10 give 1; shareItems must not
		// be null here.
		pageCount = (shareItems.size() / 16) + 1;
		currentPage = 1;
		loadCurrentPage();
		displayOptions = DisplayOptions.getListOptionsComment();
	}

	/**
	 * The superclass received null, so the first call creates the list, and later calls refill it
	 * in place. With 20 entries on page 1 it holds 16 entries plus the blank one.
	 */
	private void loadCurrentPage() {
		if (items == null) {
			items = new ArrayList<ShareGridList>();
		}
		items.clear();

		int loadCount = Math.min(shareItems.size(), currentPage * 16);
		for (int i = 0; i < loadCount; i++) {
			items.add(shareItems.get(i));
		}

		// 末尾的空项用于显示“更多”标志
		items.add(new ShareGridList());
	}

	@Override
	public View creatView(final int position, View convertView, ViewGroup parent) {
		ShareViewHolder shareViewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.share_grid_item, null);
			shareViewHolder = new ShareViewHolder();
			ViewUtils.inject(shareViewHolder, convertView);
			// Each cell is one eighth of the screen width after 13 dp margins on both sides, less
			// 2 dp on each side.
			int height = (ScreenUtils2.getWidthPixels() - ScreenUtils2.Dp2Px(context, 13.0F) * 2) / 8
					- ScreenUtils2.Dp2Px(context, 2.0F) * 2;
			ScreenUtils2.changeViewH(shareViewHolder.userImage, height);
			shareViewHolder.userImage.setOnClickListener(this);
			shareViewHolder.dotText.setOnClickListener(this);
			convertView.setTag(shareViewHolder);
		} else {
			shareViewHolder = (ShareViewHolder) convertView.getTag();
		}

		//判断最后一个item的显示风格
		if (position == items.size() - 1 && items.size() - 1 < shareItems.size()) {
			// The last cell shows dots while entries remain unloaded, e.g. 16 of 20 (items.size()
			// 17); once all 20 are loaded (size 21) it is hidden.
			shareViewHolder.userImage.setVisibility(View.INVISIBLE);
			shareViewHolder.dotText.setVisibility(View.VISIBLE);
			shareViewHolder.dotText.setText("\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7");
		} else if (position == items.size() - 1) {
			shareViewHolder.userImage.setVisibility(View.GONE);
			shareViewHolder.dotText.setVisibility(View.GONE);
		} else {
			ImageLoader.getInstance().displayImage(items.get(position).getImg(), shareViewHolder.userImage, displayOptions);
			shareViewHolder.userImage.setVisibility(View.VISIBLE);
			shareViewHolder.dotText.setVisibility(View.GONE);
		}
		// The image view is also registered with onClick, but onClick acts only on the dots text.
		shareViewHolder.userImage.setTag(items.get(position));

		return convertView;
	}

	private class ShareViewHolder {
		@ViewInject(R.id.user_image)
		private CircleImageView userImage;

		@ViewInject(R.id.text_dot)
		TextView dotText;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.text_dot:
				// Stops at pageCount, so taps on the last page change nothing.
				if (currentPage < pageCount) {
					currentPage = currentPage + 1;
					loadCurrentPage();
					notifyDataSetChanged();
				}
				break;
			default:
				break;
		}
	}

}
