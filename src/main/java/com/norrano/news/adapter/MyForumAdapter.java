/*
 * Lists a user's forum posts with title, time, reply count, author and a delete button on each
 * row. One shared click listener is attached to every delete button, and each button's tag holds
 * its row position, so that listener can tell which entry was pressed. The isDelete flag shows or
 * hides the delete buttons on all rows the next time they are bound.
 */
package com.norrano.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.SimpleListAdapter;
import com.norrano.news.bean.ForumEntity;

import java.util.List;

public class MyForumAdapter extends SimpleListAdapter<ForumEntity> {
    /**
     * When true, every bound row shows its delete button; when false, the button is removed from
     * the layout with GONE.
     */
    private boolean isDelete;
    private View.OnClickListener clickListener;

    public MyForumAdapter(List<ForumEntity> entities, Context context ,View.OnClickListener clickListener) {
        super(entities, context);
        this.clickListener=clickListener;
    }

    @Override
    public View creatView(int position, View convertView, ViewGroup parent) {
        ForumViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.myforumlist_item, null);
            holder = new ForumViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.source = (TextView) convertView.findViewById(R.id.item_source);
            holder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);
            holder.publishTime = (TextView) convertView.findViewById(R.id.publish_time);
            holder.deleteButton= (Button) convertView.findViewById(R.id.button_delete);
            holder.author= (TextView) convertView.findViewById(R.id.item_source);
            holder.deleteButton.setOnClickListener(clickListener);
            convertView.setTag(holder);
        } else {
            holder = (ForumViewHolder) convertView.getTag();
        }

        // Visibility is set on every bind, because a recycled row keeps whatever state its
        // previous item left.
        if(isDelete){
            holder.deleteButton.setVisibility(View.VISIBLE);
        }else{
            holder.deleteButton.setVisibility(View.GONE);
        }
        
        int currentPosition ;
        // A position past the end is clamped to the last entry; with 4 items, position 6 binds
        // item 3.
        if(position>=items.size()){
        	currentPosition=items.size()-1;
        }else{
        	currentPosition=position;
        }
        ForumEntity entity = items.get(currentPosition);
        // The tag holds the clamped position, which is the index the shared click listener reads.
        holder.deleteButton.setTag(currentPosition);
        // Unread posts get an enabled title and read posts a disabled one.
        if(!entity.isReadStatus()){
            holder.title.setEnabled(true);
        }else{
            holder.title.setEnabled(false);
        }
        holder.title.setText(entity.getTitle());
        holder.publishTime.setText(entity.getTimeAgo());
        // The reply count is followed by the string resource pinglun_token1, read through the
        // application context.
        holder.commentCount.setText(entity.getReplies()+ AppApplication.getApp().getString(R.string.pinglun_token1));
        holder.author.setText(entity.getAuthor());

        return convertView;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }
    
    public boolean getIsDelete(){
    	return isDelete;
    }

    static class ForumViewHolder {
        TextView title;
        TextView source;
        TextView commentCount;
        TextView publishTime;
        TextView author;
        Button deleteButton;
    }
}
