/*
 * Shows a list of strings in a grid, one TextView per cell. Each cell keeps its holder in its tag,
 * so a recycled view is rebound without another lookup.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.base.SimpleListAdapter;

import java.util.List;

public class SearchGridAdapter extends SimpleListAdapter<String> {


    public SearchGridAdapter(List<String> items, Context context) {
        super(items, context);
    }


    @Override
    public View creatView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder searchViewHolder = null;
        if (convertView == null) {
            // With a null parent, the item root's layout_ attributes are not applied during
            // inflation.
            convertView = inflater.inflate(R.layout.search_grid_item, null);
            searchViewHolder = new SearchViewHolder(convertView);
            convertView.setTag(searchViewHolder);
        } else {
            searchViewHolder = (SearchViewHolder) convertView.getTag();
        }

        searchViewHolder.textView.setText(items.get(position));
        return convertView;
    }


    /***********view holder********************/
    class SearchViewHolder {
        TextView textView;

        public SearchViewHolder(View itemView) {
            // The view is looked up once per inflated cell, so creatView only sets the text for
            // each position.
            this.textView = (TextView) itemView.findViewById(R.id.textView_hot);
        }
    }


}
