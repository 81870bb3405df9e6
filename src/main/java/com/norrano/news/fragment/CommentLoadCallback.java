/*
 * Handles CommentFragment's first comment request, showing the load page while it runs and an
 * error page on failure. The body is read as a JsonResult envelope, and its data is parsed into a
 * CommmentList. Hot comments are appended before ordinary ones, and hotCount records how many hot
 * rows lead the list. Each success creates and sets a new adapter.
 */
package com.norrano.news.fragment;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.adapter.CommentAdapter2;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.JsonResult;
import com.norrano.news.bean.CommmentList;
import com.norrano.news.cache.UiCallback;
import com.norrano.news.utils.LogUtils;

class CommentLoadCallback extends RequestCallBack<String>
{
    final CommentFragment fragment;

    CommentLoadCallback(CommentFragment commentfragment)
    {
        super();
        fragment = commentfragment;
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
    	LogUtils.log("请求评论数据失败===" + s);
        fragment.loadView.showErrorPage();
    }

    @Override
    public void onStart()
    {
        fragment.loadView.showLoadPage();
    }

    @Override
    public void onSuccess(ResponseInfo<String> info)
    {
        // Set before the envelope is checked, so addComment takes effect even after an error
        // response.
        fragment.loaded = true;
        JsonResult jsonresult = JsonResult.parseJsonObject(info.result);
        if (!jsonresult.noError())
        {
            fragment.loadView.showErrorPage(jsonresult.getMessage());
        }
        else
        {
            CommmentList commmentlist;
            try
            {
                commmentlist = JSONObject.parseObject(jsonresult.getData(), CommmentList.class);
            }
            catch (Exception exception)
            {
                commmentlist = null;
                exception.printStackTrace();
            }
            if (commmentlist == null)
            {
                fragment.loadView.showErrorPage(AppApplication.getApp().getString(R.string.dataerror));
            }
            else
            {
                fragment.comments.addAll(commmentlist.getHot_comment_list());
                fragment.comments.addAll(commmentlist.getComment_list());
                fragment.adapter = new CommentAdapter2(fragment.comments, fragment.activity, ((UiCallback)fragment.activity).getHandler());
                // hotCount marks where ordinary comments begin when the list started empty. With 2
                // hot and 10 ordinary comments, rows 0 and 1 are hot, and index 2 is where
                // pendingScroll scrolls and new top-level comments go.
                fragment.adapter.hotCount = commmentlist.getHot_comment_list().size();
                fragment.commentList.setAdapter(fragment.adapter);
                if (fragment.pendingScroll)
                {
                    fragment.commentList.setSelection(fragment.adapter.hotCount);
                }
                fragment.refreshLayout.setRefreshing(false);
                fragment.loadView.showSuccess();
            }
        }
    }
}
