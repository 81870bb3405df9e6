/*
 * Shows a list of recommended apps. An empty list is bound to AppListAdapter first, then a POST to
 * the app JSON endpoint is sent with AppHuTuiCallback, which is given this activity. Tapping an
 * item does nothing.
 */
package com.norrano.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.adapter.AppListAdapter;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.App;
import com.norrano.news.utils.HttpManager2;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用互推
 */
public class AppHuTuiActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.listView1)
    ListView listView;
    List<App> hutuiDataList;
    AppListAdapter hutuiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hutui);
        setNeedBackGesture(true);
        setUpAppList();
        requestAppList();
    }

    private void setUpAppList() {
        ViewUtils.inject(this);
        ((TextView)findViewById(R.id.page_head_title)).setText(getResources().getString(R.string.apphutuiactivity_apptj));
        // The list is handed to the adapter before any data arrives, so the screen starts empty.
        hutuiDataList = new ArrayList<App>();
        hutuiAdapter = new AppListAdapter(hutuiDataList, this);
        listView.setAdapter(hutuiAdapter);
        listView.setOnItemClickListener(this);
    }

    private void requestAppList() {
        // All query values are in the URL, and no body parameters are sent.
        HttpManager2.getHttputils().send(HttpRequest.HttpMethod.POST,
                "http://api.news.example/api/app/app_json.php?plat=android&proct=tiantiantansuo_app&apiCode=4",
                new AppHuTuiCallback(this));
    }

    /**
     * Left empty, so taps on list items have no effect.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }
}
