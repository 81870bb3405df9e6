package com.norrano.news.fragment;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.norrano.news.R;
import com.norrano.news.app.AppApplication;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;
import com.norrano.news.utils.ToastUtils;

/**
 * Laud or stamp on a forum thread: on the server's "0" the pressed icon and the count it sends
 * back are shown and the vote is stored (0 laud, 1 stamp), so LaudResultListener finds it next time.
 */
class PraiseCallback extends RequestCallBack<String> {
    final ForumDetailFragment fragment;
    final TextView countView;

    PraiseCallback(ForumDetailFragment fragment, TextView countView) {
        this.fragment = fragment;
        this.countView = countView;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.showText(AppApplication.getApp().getString(R.string.forumdetailfragment_czfail));
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        com.alibaba.fastjson.JSONObject json = null;
        try {
            json = com.alibaba.fastjson.JSONObject.parseObject(responseInfo.result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json == null || !"0".equals(json.getString("error"))) {
            ToastUtils.showText(AppApplication.getApp().getString(R.string.forumdetailfragment_czfail));
            return;
        }
        boolean laud = countView.getId() == fragment.laudText.getId();
        Drawable d = AppApplication.getApp().getResources()
                .getDrawable(laud ? R.drawable.good_news_pressed : R.drawable.bad_news_pressed);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        countView.setCompoundDrawables(d, null, null, null);
        String count = json.getString(laud ? "laud" : "stamp");
        if (count != null) {
            countView.setText(count);
        }
        fragment.laudState = laud ? 0 : 1;
        DatabaseManager.getInstance().changeData(fragment.activity, "insert into "
                + DatabaseConfig.forumLaudTable + " values(" + fragment.newsEntity.getTid()
                + ",'" + fragment.laudState + "')");
    }
}
