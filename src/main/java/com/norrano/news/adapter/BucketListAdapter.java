/*
 * Adapts a list of ImageBucket albums to rows that show a cover thumbnail, the bucket name and its
 * image count. The cover comes from the first image in the bucket, passed to BitmapDisplayHelper
 * with both its thumbnail and source paths. Child views are looked up once for each inflated row
 * and cached in a BucketViewHolder kept as the row's tag.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.bean.ImageBucket;
import com.norrano.news.utils.album.BitmapDisplayHelper;

import java.util.List;

/**
 * 图片分块列表
 *
 */
public class BucketListAdapter extends BaseAdapter {

	private List<ImageBucket> buckets;
	private Context context;
	
	public BucketListAdapter(Context context, List<ImageBucket> buckets) {
		this.context = context;
		this.buckets = buckets;
	}
	
	@Override
	public int getCount() {
		// The bucket list must not be null, because the count is read straight from it.
		return buckets.size();
	}

	@Override
	public Object getItem(int position) {
		return buckets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BucketViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_bucket_list, null);
			holder = new BucketViewHolder();
			holder.cover = (ImageView) convertView.findViewById(R.id.cover);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(holder);
		} else {
			holder = (BucketViewHolder) convertView.getTag();
		}
		ImageBucket bucket = buckets.get(position);
		// A null or empty image list clears the cover explicitly; without this, a recycled row
		// would keep the previous bucket's image.
		if (bucket.imageList != null && bucket.imageList.size() > 0) {
			String thumbnailPath = bucket.imageList.get(0).thumbnailPath;
			String sourcePath = bucket.imageList.get(0).sourcePath;
			BitmapDisplayHelper.getInstance(context).displayBmp(holder.cover,thumbnailPath, sourcePath);
		} else {
			holder.cover.setImageBitmap(null);
		}
		holder.titleView.setText(bucket.bucketName);
		holder.countView.setText(bucket.count + "\ufffd?");
		return convertView;
	}
	
	/**
	 * Holds one row's cover, title and count views, so findViewById runs only when the row is
	 * first inflated.
	 */
	static class BucketViewHolder {
		private ImageView cover;
		private TextView titleView;
		private TextView countView;
	}

}
