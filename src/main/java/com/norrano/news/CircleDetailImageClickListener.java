/*
 * Opens ImageShowActivity when a post image is tapped. It passes the post's image list under
 * "infos" and the tapped image's index, read from the view's tag, under "index". Taps do nothing
 * while forumContent or its image list is null.
 */
package com.norrano.news;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class CircleDetailImageClickListener implements View.OnClickListener {
    final CircleDetailActivity circleDetailActivity;

    CircleDetailImageClickListener(CircleDetailActivity circleDetailActivity) {
        this.circleDetailActivity = circleDetailActivity;
    }

    public void onClick(View view) {
        // 图片查看 （ img ） 的点击监听，如果帖子内容和图片url都不为空跳转到 ImageShowActivity 展示图片。
        if ((circleDetailActivity.forumContent != null) && (circleDetailActivity.forumContent.getImgArr() != null)) {
            // The tag must hold an Integer, because unboxing a missing tag would throw.
            int index = (Integer)view.getTag();
            ArrayList imgArr = (ArrayList)circleDetailActivity.forumContent.getImgArr();

            Intent intent = new Intent();
            intent.putStringArrayListExtra("infos", imgArr);

            intent.putExtra("index", index);
            intent.setClass(circleDetailActivity.activity, ImageShowActivity.class);
            circleDetailActivity.startActivity(intent);
        }
    }


}
