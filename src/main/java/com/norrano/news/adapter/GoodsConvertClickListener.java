/*
 * Opens MallDetailActivity for the goods at a fixed list position and passes its id and thumbnail
 * under the "id" and "image" extras. The position is captured when the row is bound, and the item
 * is read from the adapter's list only at click time.
 */
package com.norrano.news.adapter;

import android.content.Intent;
import android.view.View;

import com.norrano.news.MallDetailActivity;

class GoodsConvertClickListener implements View.OnClickListener {
    final PraiseGoodsAdapter holder;
    final int position;
    GoodsConvertClickListener(PraiseGoodsAdapter adapter, int val) {
        holder = adapter;
        position = val;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, MallDetailActivity.class);
        intent.putExtra("id", holder.items.get(position).getId());
        intent.putExtra("image", holder.items.get(position).getThumb());
        holder.context.startActivity(intent);
    }
}
