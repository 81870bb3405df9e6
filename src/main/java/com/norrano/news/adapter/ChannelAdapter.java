/*
 * Shows channel names from a shared list, one text row per ChannelItem. Two blanking modes hide a
 * title while keeping its slot: setVisible(false) blanks the last row, and setRemove blanks the
 * chosen row. remove() then deletes the row chosen by setRemove and clears the choice, so callers
 * call setRemove before remove.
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

public class ChannelAdapter extends BaseAdapter {

	private TextView titleView;
	boolean visible = true;
	/**
	 * -1 means no row is marked; setRemove sets it and remove resets it.
	 */
	public int removePosition = -1;
	private Context context;
	public List<ChannelItem> channelList;

	public ChannelAdapter(Context context, List<ChannelItem> channelList) {
		this.context = context;
		this.channelList = channelList;
	}

	@Override
	public int getCount() {
		return channelList == null ? 0 : channelList.size();
	}

	@Override
	public ChannelItem getItem(int position) {
		if (channelList != null && channelList.size() != 0) {
			return channelList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 convertView = LayoutInflater.from(context).inflate(R.layout.channel_item,null);
		 titleView = (TextView) convertView.findViewById(R.id.text_item);
		 ChannelItem channel = getItem(position);
		 titleView.setText(channel.getNav_name());
		 // Blanking the text instead of removing the item keeps the row count and every row
		 // position unchanged.
		 if(!this.visible){
			 if(position ==this.channelList.size()-1)
        		{
					titleView.setText("");
        		}
		
		}
		 if(removePosition ==position)
		 {
			 titleView.setText("");
		 }

		return convertView;
	}

	/**
	 * Returns the adapter's own list, not a copy, so edits made through it show after the next
	 * refresh.
	 */
	public List<ChannelItem> getChannnelLst() {
		return channelList;
	}

	public void addItem(ChannelItem channel) {
		channelList.add(channel);
		this.notifyDataSetChanged();
	}
	public void setRemove(int position)
    {
    	 removePosition = position;
    	 notifyDataSetChanged();
    }
	public void remove()
	{
		// An unset or out-of-range index deletes nothing, but the mark is still cleared and the
		// list refreshed.
		if((removePosition>=0)&&(removePosition<channelList.size()))
		     channelList.remove(removePosition);
		 removePosition = -1;
		   notifyDataSetChanged();
	}
	public void setListDate(List<ChannelItem> list)
	{
		// Replaces the list without notifying, so callers must call notifyDataSetChanged
		// themselves.
		channelList = list;
	}
	public boolean isVisible() {
		return this.visible;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
