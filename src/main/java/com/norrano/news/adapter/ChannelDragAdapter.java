/*
 * Backs an adapter view of channel names whose order the user changes by dragging, adding and
 * removing items in one shared list. exchange moves an item and marks its drop row, setRemove
 * followed by remove blanks and then deletes a row, and addItem appends; each of these edits sets
 * listChanged and asks the view to redraw. getView reads pendingDrop, showDropItem, visible and
 * removePosition to draw some rows blank and selected instead of showing their name.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.bean.ChannelItem;

import java.util.List;

public class ChannelDragAdapter extends BaseAdapter {

    private static final String TAG = "DragAdapter";
    /**
     * Target index of the last exchange; getView blanks this row once while pendingDrop is set.
     */
    private int dropPosition;
    private TextView itemText;
    private Context context;
    private boolean showDropItem = false;
    private boolean pendingDrop = false;
    /**
     * Set by addItem, exchange and remove; no method in this class resets it, so isListChanged
     * reports whether any edit happened since construction.
     */
    private boolean listChanged = false;
    public List<ChannelItem> channelList;
    boolean visible = true;
    /**
     * Index of the row marked for deletion, or -1 for none; remove() deletes at this index, so
     * setRemove must be called first.
     */
    public int removePosition = -1;

    public ChannelDragAdapter(Context context, List<ChannelItem> channelList) {
        this.context = context;
        this.channelList = channelList;
    }

    @Override
    public int getCount() {
        return (channelList == null) ? 0 : channelList.size();
    }

    @Override
    public ChannelItem getItem(int position) {
        if (channelList == null || channelList.size() == 0) return null;
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so enabled and selected states set for one row
        // never carry into another.
        convertView = LayoutInflater.from(context).inflate(R.layout.channel_item, null);
        itemText = (TextView) convertView.findViewById(R.id.text_item);
        final ChannelItem channel = getItem(position);
        itemText.setText(channel.getNav_name());
        // The first two rows are drawn disabled.
        if ((position == 0) || (position == 1)) {
            itemText.setEnabled(false);
        }
        // pendingDrop is cleared after the first matching row is drawn, so the drop row is blanked
        // only in the first redraw after exchange; while showDropItem is true the check is skipped
        // and pendingDrop stays set.
        if (pendingDrop && position == dropPosition && !showDropItem) {
            itemText.setText("");
            itemText.setSelected(true);
            itemText.setEnabled(true);
            pendingDrop = false;
        }
        // When visible is false the last row is drawn blank and selected.
        if (!visible && (position == -1 + channelList.size())) {
            itemText.setText("");
            itemText.setSelected(true);
            itemText.setEnabled(true);
        }
        if (removePosition == position) {
            itemText.setText("");
        }
        return convertView;
    }

    public void addItem(ChannelItem channel) {
        channelList.add(channel);
        listChanged = true;
        notifyDataSetChanged();
    }

    public void exchange(int dragPosition, int dropPosition) {
        this.dropPosition = dropPosition;
        ChannelItem channel = getItem(dragPosition);
        // Example with [A,B,C,D,E,F,G]: moving 2 to 5 inserts C at 6, then removing index 2 leaves
        // C at index 5; moving 5 to 2 inserts F at 2, which shifts the old F to index 6, and that
        // index is removed.
        if (dragPosition < dropPosition) {
            channelList.add(dropPosition + 1, channel);
            channelList.remove(dragPosition);
        } else {
            int insertPosition = dropPosition;
            // A negative drop index is clamped to 0, only on this backward path.
            if (dropPosition < 0) {
                insertPosition = 0;
            }
            channelList.add(insertPosition, channel);
            channelList.remove(dragPosition + 1);
        }
        pendingDrop = true;
        listChanged = true;
        notifyDataSetChanged();
    }

    public List<ChannelItem> getChannnelLst() {
        return channelList;
    }

    public void setRemove(int position) {
        removePosition = position;
        notifyDataSetChanged();
    }

    public void remove() {
        channelList.remove(removePosition);
        removePosition = -1;
        listChanged = true;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the caller must trigger a redraw.
     */
    public void setListDate(List<ChannelItem> list) {
        channelList = list;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isListChanged() {
        return listChanged;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setShowDropItem(boolean showDropItem) {
        this.showDropItem = showDropItem;
    }

}
