/*
 * Loads hot search tags into SearchActivity. A reply with error "0" has its data appended to
 * hotTags and the tag adapter redrawn. Parse errors, other error codes and request failures leave
 * the tags unchanged and show no message.
 */
package com.norrano.news;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.bean.SearchHotBean;

class SearchHotCallback extends RequestCallBack<String> {
    final SearchActivity activity;

    SearchHotCallback(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final HttpException ex, final String msg) {
    }

    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {
        SearchHotBean jsonObject;
        try {
            jsonObject = JSONObject.parseObject((String)responseInfo.result, SearchHotBean.class);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            jsonObject = null;
        }
        if (jsonObject != null && jsonObject.getError().equals("0")) {
            // The tags are appended, not replaced, so a repeated request adds them to the list
            // again.
            this.activity.hotTags.addAll(jsonObject.getData());
            // pad to an even count so the tags fill complete rows
            if (1 == this.activity.hotTags.size() % 2) {
                // Example: 5 tags become 6 with one empty tag added, while 4 tags are left as they
                // are.
                this.activity.hotTags.add("");
            }
            this.activity.hotTagAdapter.notifyDataSetChanged();
        }
    }
}
