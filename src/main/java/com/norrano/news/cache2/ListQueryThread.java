/*
 * Runs a raw SQL query on a background thread and hands the rows, as a List of SaveBean, to the
 * owning DatabaseManager's handler. It uses the same lazily created static dbHelper as the other
 * query threads. owner.parserCursor turns the cursor into beans. A result message uses what 0 and
 * a failure uses what 1 with the exception as obj, so the handler tells the outcomes apart by what
 * alone. Cursor and database are closed in finally.
 */
package com.norrano.news.cache2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.norrano.news.bean.SaveBean;

import java.util.ArrayList;
import java.util.List;

class ListQueryThread extends Thread {
    final DatabaseManager owner;
    final Context context;
    final String sql;

    ListQueryThread(DatabaseManager owner,  Context context, String sql)  {
        this.owner = owner;
        this.context = context;
        this.sql = sql;

    }

    public void run() {
        Cursor sCursor = null;
        SQLiteDatabase mDatabase = null;
        try {
            synchronized (DatabaseManager.class) {
                if (DatabaseManager.dbHelper == null)
                    DatabaseManager.dbHelper = new DatabaseConfig(this.context);
                SQLiteDatabase db = DatabaseManager.dbHelper.getReadableDatabase();
                // Hold a reference of our own so close() below only releases it.
                db.acquireReference();
                mDatabase = db;
            }
            new ArrayList<SaveBean>();
            sCursor = mDatabase.rawQuery(this.sql, null);
            // Parsing has to happen here, while the cursor is still open, because the finally
            // block closes it right after this try returns.
            List<SaveBean> beans = this.owner.parserCursor(sCursor);
            Message message = Message.obtain();
            message.what = 0;
            message.obj = beans;
            this.owner.handler.sendMessage(message);
            // Returning from inside try still runs finally, so the cursor and database are closed
            // after the message is queued.
            return;
        } catch (Exception e) {
            Message errorMessage = Message.obtain();
            errorMessage.what = 1;
            errorMessage.obj = e;
            this.owner.handler.sendMessage(errorMessage);
            e.printStackTrace();
        } finally {
            if (sCursor != null)
                try {
                    sCursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            if (mDatabase != null)
                try {
                    mDatabase.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
