/*
 * Binds GoodsList entries into mall_list_item rows with a thumbnail, title, money text and one
 * fixed resource string. xUtils injects the holder's views once per inflated row, which is also
 * when the image is resized through ScreenUtils2.changeWH with 200 and 145; recycled rows keep
 * that size. Whether the thumbnail is fetched is decided on every bind by AppUtils.isLoadImage.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.GoodsList;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.ScreenUtils2;

import java.util.List;

public class MallGoodsAdapter extends SimpleListAdapter<GoodsList>
{

    public MallGoodsAdapter(List<GoodsList> items, Context mContext)
    {
        super(items, mContext);
    }

    @Override
    public View creatView(int position, View contentView, ViewGroup group)
    {
        MallViewHolder mHolder=null;
        if(contentView==null){
            mHolder=new MallViewHolder();
            contentView=inflater.inflate(R.layout.mall_list_item, null);
            ViewUtils.inject(mHolder,contentView);
            ScreenUtils2.changeWH(mHolder.goodsImage,200,145);
            contentView.setTag(mHolder);
        }else{
            mHolder=(MallViewHolder)contentView.getTag();
        }
        // When images are turned off, the recycled row shows the placeholder.
        if(AppUtils.isLoadImage()){
            // Loaded through the application's shared BitmapUtils from the item's thumb address.
            AppApplication.getBitmapUtils().display(mHolder.goodsImage,items.get(position).getThumb());
        }else{
            mHolder.goodsImage.setImageResource(R.drawable.placeholder_task_image);
        }
        // integralText shows getMoney, and valueText gets the same resource string on every row.
        mHolder.integralText.setText(items.get(position).getMoney());
        mHolder.titleText.setText(items.get(position).getTitle());
        mHolder.valueText.setText(AppApplication.getApp().getString(R.string.cashmalladapter));
        return contentView;
    }

    /**
     * Fields are filled by ViewUtils.inject from the ViewInject ids.
     */
    class MallViewHolder
    {
        @ViewInject(R.id.image_goods)
        ImageView goodsImage;//商品图片
        @ViewInject(R.id.tV_title)
        TextView titleText;//商品名称
        @ViewInject(R.id.tV_integral)
        TextView integralText;//该商品兑换所用的金币数
        @ViewInject(R.id.tv_value)
        TextView valueText;//商品价格
    }

}
