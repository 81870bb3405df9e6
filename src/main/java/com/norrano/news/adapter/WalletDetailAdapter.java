/*
 * Shows wallet exchange records in a list, one row per item, with the row's four text views cached
 * in a holder on the view tag. Each bind writes the title, amount, timestamp and type text of the
 * item at that position.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.WalletExchangeItem;

import java.util.List;

public class WalletDetailAdapter extends SimpleListAdapter<WalletExchangeItem> {

    public WalletDetailAdapter(List<WalletExchangeItem> items, Context cx) {
        super(items, cx);
    }

    @Override
    public View creatView(int position, View convertView, ViewGroup parent) {
        WalletHolder holder = null;
        if (null == convertView) {
            holder = new WalletHolder();
            // The holder is built only on first inflation; recycled rows reuse it from the tag.
            convertView = inflater.inflate(R.layout.item_list_wallet_exchange, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.moneyView = (TextView) convertView.findViewById(R.id.money);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.stateView = (TextView) convertView.findViewById(R.id.state);
            convertView.setTag(holder);
        } else {
            holder = (WalletHolder) convertView.getTag();
        }

        WalletExchangeItem item = items.get(position);
        // A null entry is skipped, which leaves the row's views as they were.
        if (null != item) {
            holder.titleView.setText(item.getExchange_title());
            // The amount gets a plus sign in front and ".00" after it, so an exchange_money of 5
            // shows as "+5.00".
            holder.moneyView.setText("+" + item.getExchange_money() + ".00");
            holder.timeView.setText(item.getExchange_timestamp());
            holder.stateView.setText(item.getExchange_type());
        }

        return convertView;
    }

    private class WalletHolder {
        public TextView titleView;
        public TextView moneyView;
        public TextView timeView;
        public TextView stateView;
    }
}
