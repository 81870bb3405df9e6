/*
 * Shows assistant push messages in a swipe-to-refresh list. onCreate fills messages with twelve
 * placeholder entries through inData and binds them with PushMsgAdapter. A refresh resets the page
 * index to 1 and stops the indicator without sending a request. showState drives the load view and
 * a short notice banner, but it uses views that only inView assigns, and onCreate never calls
 * inView, so inView has to run before showState.
 */
package com.norrano.news;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.norrano.news.adapter.PushMsgAdapter;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.PushMsg;
import com.norrano.news.bean.PushMsgObj;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.view.LoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 助手信息
 */
public class AssistActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * The state values showState switches on.
     */
    public static final String DATA_ENTITY_KEY = "dataentity";
    public static final int STATE_ERROR = 0;
    public static final int STATE_ERROR_MSG = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_SUCCESS = 3;
    private PushMsgAdapter pushAdapter;

    private List<PushMsg> messages;
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    private boolean isLoading = false;
    /**
     * The page counter starts at 1, and onRefresh sets it back to 1.
     */
    int pageIndex = 1;
    HttpUtils httpUtils;
    private TextView notifyText; // 加载提示文字
    View notifyView; // 加载视图
    private LoadView loadView; // 加载状态
    int lastState;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assist);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.assSwipeRefreshLayout);
        listView = (ListView) findViewById(R.id.assListView);
        AppViewUtils.initSwipeRefreshLayout(getApplicationContext(), refreshLayout, listView, false);
        refreshLayout.setOnRefreshListener(this);
        ((TextView)findViewById(R.id.page_head_title)).setText(getString(R.string.assistadapter));
        messages = new ArrayList<PushMsg>();
        // Fills messages before the adapter is built from it.
        inData();
        pushAdapter = new PushMsgAdapter(messages, this);
        listView.setAdapter(pushAdapter);
    }

    public void inData(){
        // Adds twelve identical entries: empty nickname, user id "1", rank 5.
        for (int a=0;a<12;a++){
            PushMsg push=new PushMsg();
            PushMsgObj ob=new PushMsgObj();
            ob.setZan_user_nick_name("");
            ob.setZan_user_id("1");
            ob.setZan_user_rank(5);
            push.setPush_msg_obj(ob);
            messages.add(push);
        }
    }

    public void inView() {
        httpUtils = new HttpUtils();
        // Responses are decoded as UTF-8, with a 5000 ms timeout.
        httpUtils.configResponseTextCharset("UTF-8");// 修改编码
        httpUtils.configTimeout(5000);// 修改超时时间
        loadView = (LoadView) findViewById(R.id.loadview);
        notifyView = (View) findViewById(R.id.notify_view);// 刷新提示
        notifyText = (TextView) findViewById(R.id.notify_view_text);
        loadView.setErrorPageClickListener(this);
    }

    /**
     * Whatever the flag, this only stops the refresh indicator.
     */
    private void stopRefreshing(boolean fail) {
        refreshLayout.setRefreshing(false);
    }

    /**
     * 得到状态 通知
     */
	private void showState(int state, String msg) {
        // The load view changes only when the list is empty, so existing items stay visible on
        // errors. For example, after inData the list holds 12 items, so STATE_ERROR leaves the
        // error page hidden.
        switch (state) {
            case STATE_ERROR :// 网络错误
                if (messages == null || messages.size() == 0)
                    loadView.showErrorPage();
                break;
            case STATE_ERROR_MSG :// 网络错误(自定)
                if (messages == null || messages.size() == 0)
                    loadView.showErrorPage(msg);
                break;
            case STATE_LOADING :// 加载
                if (messages == null || messages.size() == 0)
                    loadView.showLoadPage();
                break;
            case STATE_SUCCESS :// 隐藏
                if (messages == null || messages.size() == 0)
                    loadView.showSuccess();
                break;
        }
        // A non-empty message shows the banner for 2000 ms. The Handler is created on the calling
        // thread's looper, so this must be called on a thread that has one.
        if (msg != null && !"".equals(msg)) {
            notifyText.setText(msg);
            notifyView.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyView.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and stops the indicator straight away; nothing is loaded here.
        pageIndex = 1;
        stopRefreshing(true);
    }

    @Override
    public void onClick(View v) {

    }
}
