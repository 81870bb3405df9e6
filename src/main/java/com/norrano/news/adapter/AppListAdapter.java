/*
 * Binds a list of App records to rows that show a logo, a name and a description, with a download
 * button on each row. A click on that button records a StatService event and starts DownAppService
 * with the row's name and URL. creatView stores the name and URL as tags on the button, and
 * onClick reads them back, so both methods depend on the tag keys tag_first and tag_secong. The
 * adapter itself is the click listener for every row.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.App;
import com.norrano.news.download.ArrowDownloadButton;
import com.norrano.news.service.DownAppService;
import com.norrano.news.view.SetRelativeLayout;

import java.util.List;

public class AppListAdapter extends SimpleListAdapter<App> implements
		View.OnClickListener {
	/**
	 * Target of the progress values that ProgressHandler applies in handleMessage.
	 */
	ArrowDownloadButton downloadButton;
	/**
	 * Handler bound to this adapter; the arg1 of each message it handles becomes the progress
	 * shown on downloadButton.
	 */
	private Handler progressHandler = new ProgressHandler(this);
	private Context context2;

	public AppListAdapter(List<App> list,Context context) {
		super(list, context);
		context2=context;
	}

	class ViewHolder {

		@ViewInject(R.id.image_appicon)
		ImageView icon;

		@ViewInject(R.id.textView_name)
		TextView nameView;

		@ViewInject(R.id.textView_summary)
		TextView summaryView;

		@ViewInject(R.id.re_btn)
		SetRelativeLayout actionButton;

	}

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// A recycled row already carries its ViewHolder as its tag, so the ViewUtils injection
		// runs only once for each inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.yingyong_item, null);

			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		App data = items.get(position);
		holder.nameView.setText(data.getName());
		holder.summaryView.setText(data.getDescribe());
		// The tags are set again on every bind because a recycled row still holds the previous
		// item's tags, and onClick takes the name and URL from here.
		holder.actionButton.setTag(position);
		holder.actionButton.setTag(R.id.tag_first, items.get(position).getName());
		holder.actionButton.setTag(R.id.tag_secong, items.get(position).getApp_url());
		holder.actionButton.setOnClickListener(this);
		AppApplication.getBitmapUtils().display(holder.icon, data.getLogo());

		return convertView;
	}

	@Override
	public void onClick(final View v) {

		StatService.onEvent(context2, "1005", "\u4e0b\u8f7d\u63a8\u8350\u5e94\u7528", 1);
		String localpath = (String) v.getTag(R.id.tag_first);
		String url = (String) v.getTag(R.id.tag_secong);
		String packagename = (String) v.getTag(R.id.tag_third);
		// The service receives the app name under "name" and its download URL under "url".
		context2.startService(new Intent(context2, DownAppService.class).putExtra("name", localpath).putExtra("url", url));
	}

}
