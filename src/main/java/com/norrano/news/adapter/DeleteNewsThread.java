/*
 * Deletes one row of the save table by its _id on its own thread, so the database call runs off
 * the caller's thread; SaveListAdapter.deleteNews creates and starts it.
 */
package com.norrano.news.adapter;

import android.database.DatabaseUtils;

import com.norrano.news.app.AppApplication;
import com.norrano.news.cache2.DatabaseConfig;
import com.norrano.news.cache2.DatabaseManager;

class DeleteNewsThread extends Thread {
    final SaveListAdapter adapter;
    final String keyword;
    final DatabaseManager databaseManager;

    DeleteNewsThread(SaveListAdapter adapter, String keyword, DatabaseManager databaseManager) {
        this.adapter = adapter;
        this.keyword = keyword;
        this.databaseManager = databaseManager;
    }

    @Override
    public void run() {
        // the id is quoted so it cannot alter the statement
        String sql = "delete from " + DatabaseConfig.saveTable + " where _id="
                + (keyword == null ? "null" : DatabaseUtils.sqlEscapeString(keyword));
        // A null id becomes the SQL literal null, and _id=null matches no row, so nothing is
        // deleted.
        databaseManager.changeData(AppApplication.getApp(), sql);
    }
}
