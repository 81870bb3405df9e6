/*
 * Handles a delete button tap by reading the row position from the button's tag. It starts removal
 * of that item's id from storage, then drops the row and refreshes the list.
 */
package com.norrano.news.adapter;

import android.view.View;

import com.norrano.news.view.ListClickButton;

class DeleteClickListener implements View.OnClickListener {
    final SaveListAdapter adapter;

    DeleteClickListener(SaveListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) ((ListClickButton) v).getTag();
        adapter.deleteNews(adapter.items.get(position).getId());
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
