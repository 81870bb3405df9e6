/*
 * Runs one raw SQL query off the main thread and reports the "type" column of the first row to the
 * owning DatabaseManager's handler. It opens a readable database through the shared static
 * dbHelper, creating it first if needed. It then sends a Message: what 2 carries the type string,
 * and what 1 carries the exception if anything throws. The cursor is closed, and the database
 * reference taken here is released, in finally on every path.
 */
package com.norrano.news.cache2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

class TypeQueryThread extends Thread {
    final DatabaseManager owner;
    final Context context;
    final String sql;

    TypeQueryThread(DatabaseManager owner, Context context, String sql)  {
        this.owner = owner;
        this.context = context;
        this.sql = sql;

    }

    public void run() {
        SQLiteDatabase mDatabase = null;
        String myType=null;
        Cursor cursor=null;
        try {
            // dbHelper is a static field shared by every query thread, so it is built only once,
            // with the Context of whichever thread reaches this line first.
            if (DatabaseManager.dbHelper == null)
                DatabaseManager.dbHelper = new DatabaseConfig(this.context);
            mDatabase = DatabaseManager.dbHelper.getReadableDatabase();
            mDatabase.acquireReference();

            String sql = this.sql;
            cursor = mDatabase.rawQuery(sql, null);
            Message msg = Message.obtain();
            // Only the first row is read. If there are no rows, the message is still sent with
            // what at the Message.obtain default and obj null, so the handler has to treat that as
            // a separate outcome.
            if (cursor != null && cursor.moveToNext()) {
                myType = cursor.getString(cursor.getColumnIndex("type"));
                msg.what = 2;
                msg.obj = myType;
            }
            this.owner.handler.sendMessage(msg);
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = e;
            this.owner.handler.sendMessage(msg);
            e.printStackTrace();
        } finally {
            if (cursor != null)
                try {
                    cursor.close();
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
