/*
 * Toggles the selection of a tapped photo in PhotoItemActivity. It keeps each item's isSelected
 * flag and the selectedList of thumbnail paths in step, and caps selections at maxSize. After each
 * change, the finish button shows the current and maximum counts and the adapter redraws.
 */
package com.norrano.news;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.norrano.news.bean.ImageItem;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoItemActivity activity;

    PhotoItemClickListener(final PhotoItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        final ImageItem imageItem = this.activity.imageItems.get(position);
        // A null entry shows a toast and changes nothing.
        if (imageItem == null) {
            Toast.makeText(this.activity, "没有获取到资源,请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imageItem.isSelected) {
            imageItem.isSelected = false;
            this.activity.selectedList.remove(imageItem.thumbnailPath);
        }
        else {
            this.activity.selectedList.add(imageItem.thumbnailPath);
            // The path is added first and removed again if the list is then over the limit.
            // Example: with maxSize 9 and 9 selected, the tenth path makes the size 10, so it is
            // removed and the item's flag stays false.
            if (this.activity.selectedList.size() > this.activity.maxSize) {
                this.activity.selectedList.remove(imageItem.thumbnailPath);
                Toast.makeText(this.activity, "最多选择" + this.activity.maxSize + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            imageItem.isSelected = true;
        }
        this.activity.finishButton.setText("完成(" + this.activity.selectedList.size() + "/" + this.activity.maxSize + ")");
        this.activity.adapter.notifyDataSetChanged();
    }
}
