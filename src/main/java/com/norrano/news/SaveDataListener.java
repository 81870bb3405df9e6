/*
 * Receives saved entries from DatabaseManager for SaveActivity. It splits them by getAllType into
 * firstData (type 1) and secondData (type 2), then appends those lists to firstList and
 * secondList. An empty or null list shows the no-data layout, and a non-empty one shows the
 * function button.
 */
package com.norrano.news;

import android.view.View;
import com.norrano.news.bean.SaveBean;
import com.norrano.news.cache2.DatabaseManager;

import java.util.List;

class SaveDataListener implements DatabaseManager.DataCallback {
    final SaveActivity activity;

    SaveDataListener(final SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(final Exception ex) {
        this.activity.noDataLayout.setVisibility(View.GONE);
    }

    /**
     * The string variant of the callback has no effect here.
     */
    @Override
    public void onSuccess(final String s) {
    }

    @Override
    public void onSuccess(final List<SaveBean> list) {
        if (list != null && list.size() != 0) {
            this.activity.functionButton.setVisibility(View.VISIBLE);
            this.activity.noDataLayout.setVisibility(View.GONE);
            for (int i = 0; i < list.size(); ++i) {
                final SaveBean saveBean = list.get(i);
                // parseInt throws NumberFormatException on a non-numeric type, and types other
                // than 1 and 2 are skipped.
                switch (Integer.parseInt(saveBean.getAllType())) {
                    case 1:
                        this.activity.firstData.add(saveBean);
                        break;
                    case 2:
                        this.activity.secondData.add(saveBean);
                        break;
                }
            }
            this.activity.secondList.addData(this.activity.secondData);
            this.activity.firstList.addData(this.activity.firstData);
            return;
        }
        this.activity.noDataLayout.setVisibility(View.VISIBLE);
    }
}
