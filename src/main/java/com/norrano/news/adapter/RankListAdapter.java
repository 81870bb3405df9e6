/*
 * Shows a ranking table of RankBean rows, where the row at position p is labelled with level 19
 * minus p and a rank drawable sits beside an empty label. One row can be highlighted: a level
 * passed to the constructor wins; otherwise a logged-in user's own level is highlighted. Every
 * bind sets the colors for both the highlighted and the plain case, so recycled rows never keep
 * another row's highlight.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.RankBean;

import java.util.List;

public class RankListAdapter extends SimpleListAdapter<RankBean> {
    /**
     * Level to highlight, as a decimal string; null or empty means fall back to the logged-in
     * user's level.
     */
    private String highlightLevel;

	public RankListAdapter(List<RankBean> list, Context context, String highlightLevel) {
		super(list, context);
        this.highlightLevel= highlightLevel;
    }

	@Override
	public View creatView(int position, View convertView, ViewGroup parent) {
		RankViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.rank_list_item, null);
			holder = new RankViewHolder();
            ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}
        holder.name.setText(items.get(position).getName());
        holder.jifen.setText(items.get(position).getJifen());
		holder.rank.setText("");
        // Levels count down from the top row: position 0 shows 19 and position 19 shows 0.
        holder.dengji.setText((19 - position) + "");
        // getRank() supplies a drawable resource id. setBounds is needed because
        // setCompoundDrawables draws the drawable with the bounds it already has.
        Drawable drawable = context.getResources().getDrawable(items.get(position).getRank());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.rank.setCompoundDrawables(drawable,null,null,null);

        AppApplication app = AppApplication.getApp();
        if (app.isLogin()&&app.getUserInfo()!=null) {
            // Example: user level "17" with no highlightLevel highlights position 2, while
            // highlightLevel "5" highlights position 14 and ignores the user's level. Both level
            // strings go through Integer.parseInt, so each must be a decimal integer.
            if (Integer.parseInt(app.getUserInfo().getLevel())==19-position &&(highlightLevel==null || highlightLevel.equals(""))) {
                holder.linear.setBackgroundColor(context.getResources().getColor(R.color.junxian));
                holder.name.setTextColor(Color.WHITE);
                holder.jifen.setTextColor(Color.WHITE);
                holder.dengji.setTextColor(Color.WHITE);
            }
            else if (highlightLevel!=null && !highlightLevel.equals("") && Integer.parseInt(highlightLevel)==19-position) {
                holder.linear.setBackgroundColor(context.getResources().getColor(R.color.junxian));
                holder.name.setTextColor(Color.WHITE);
                holder.jifen.setTextColor(Color.WHITE);
                holder.dengji.setTextColor(Color.WHITE);
            }
            else {
                holder.linear.setBackgroundColor(Color.WHITE);
                holder.name.setTextColor(context.getResources().getColor(R.color.main_blue));
                holder.jifen.setTextColor(Color.BLACK);
                holder.dengji.setTextColor(Color.BLACK);
            }
        }else if (highlightLevel!=null && !highlightLevel.equals("") && Integer.parseInt(highlightLevel)==19-position) {
            holder.linear.setBackgroundColor(context.getResources().getColor(R.color.junxian));
            holder.name.setTextColor(Color.WHITE);
            holder.jifen.setTextColor(Color.WHITE);
            holder.dengji.setTextColor(Color.WHITE);
        }
        else {
            holder.linear.setBackgroundColor(Color.WHITE);
            holder.name.setTextColor(context.getResources().getColor(R.color.main_blue));
            holder.jifen.setTextColor(Color.BLACK);
            holder.dengji.setTextColor(Color.BLACK);
        }
		return convertView;
	}

	class RankViewHolder {
        @ViewInject(R.id.tv_name)
        TextView name;

        @ViewInject(R.id.tv_rank)
        TextView rank;

        @ViewInject(R.id.tv_jifen)
        TextView jifen;

        @ViewInject(R.id.tv_dengji)
        TextView dengji;

        @ViewInject(R.id.tv_linear)
        LinearLayout linear;
	}

}
