/*
 * Lists redeemable goods, each row with an image, title, required points and a convert button. A
 * row is inflated once, its views are filled from the ViewInject annotations through
 * ViewUtils.inject, and the holder is kept in the view tag. Each bind sets the texts and loads the
 * thumbnail when AppUtils.isLoadImage allows. It also attaches a new GoodsConvertClickListener for
 * the current position, so a recycled button opens the goods now shown.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.GoodsList;
import com.norrano.news.utils.AppUtils;

import java.util.List;

/**
 * 兑换商品列表
 */
public class PraiseGoodsAdapter extends SimpleListAdapter<GoodsList> {

    public PraiseGoodsAdapter(List<GoodsList> mData, Context context) {
        super(mData, context);
    }

    @Override
    public View creatView(int position, View convertView, ViewGroup parent) {
        GoodsHolder holder = null;
        if (convertView == null) {
            holder = new GoodsHolder();
            convertView = inflater.inflate(R.layout.mall_list_item, null);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsHolder) convertView.getTag();
        }

        if (AppUtils.isLoadImage()) {
            AppApplication.getBitmapUtils().display(holder.goodsImage, items.get(position).getThumb());
        } else {
            holder.goodsImage.setImageResource(R.drawable.placeholder_task_image);
        }

        // The points text is a localized prefix followed by the item's integral value.
        holder.integralView.setText(AppApplication.getApp().getString(
                R.string.zeromalladapter_needjb)
                + items.get(position).getIntegral());
        holder.titleView.setText(items.get(position).getTitle());
        // The value line is a fixed resource string, the same on every row.
        holder.valueView.setText(AppApplication.getApp().getString(
                R.string.cashmalladapter));
        // A new listener is made on every bind to capture the current position; keeping the old
        // one would open the goods this recycled row showed before.
        holder.convertButton.setOnClickListener(new GoodsConvertClickListener(this, position));

        return convertView;
    }

    /**
     * ViewUtils.inject fills these fields by the ids in their annotations, matched against
     * mall_list_item.
     */
    class GoodsHolder {
        @ViewInject(R.id.image_goods)
        ImageView goodsImage;
        @ViewInject(R.id.tV_title)
        TextView titleView;
        @ViewInject(R.id.tV_integral)
        TextView integralView;
        @ViewInject(R.id.tv_value)
        TextView valueView;
        @ViewInject(R.id.tv_convert)
        Button convertButton;
    }


}
