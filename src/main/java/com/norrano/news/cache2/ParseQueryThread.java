/*
 * Runs a raw SQL query in the background and passes the cursor, together with a key, to
 * owner.parserCursor. The result is posted to the owner's handler. Success uses what 3 and failure
 * uses what 4 with the exception. These codes differ from the 0, 1 and 2 used by the list and type
 * query threads, so one handler can tell the three kinds of result apart. The database reference
 * taken here is released in finally.
 */
package com.norrano.news.cache2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.norrano.news.utils.LogUtils;

class ParseQueryThread extends Thread {
    final DatabaseManager owner;
    final Context context;
    final String sql;
    final String key;

    ParseQueryThread(DatabaseManager owner, Context context, String sql, String key)  {
        this.owner = owner;
        this.context = context;
        this.sql = sql;
        this.key = key;
    }

    public void run() {
        Cursor sCursor = null;
        SQLiteDatabase mDatabase = null;
        try {
            if (DatabaseManager.dbHelper == null)
                DatabaseManager.dbHelper = new DatabaseConfig(this.context);
            mDatabase = DatabaseManager.dbHelper.getReadableDatabase();
            mDatabase.acquireReference();
            sCursor = mDatabase.rawQuery(this.sql, null);
            Message message = Message.obtain();
            message.what = 3;
            // This uses the keyed overload of parserCursor, so the object placed in obj depends on
            // both the SQL result and this.key.
            message.obj = this.owner.parserCursor(sCursor, this.key);
            LogUtils.log("parserCursor(cursor, s)===" +  this.owner.parserCursor(sCursor, this.key));
            sCursor.close();
            // The message is sent only after the cursor has been closed, so obj must not depend on
            // the cursor still being open.
            this.owner.handler.sendMessage(message);
            return ;
        } catch (Exception e) {
            Message errorMessage = Message.obtain();
            errorMessage.what = 4;
            errorMessage.obj = e;
            this.owner.handler.sendMessage(errorMessage);
            e.printStackTrace();
        } finally {
            if (sCursor != null)
                sCursor.close();
            if (mDatabase != null)
                try {
                    mDatabase.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
