/*
 * Keeps one shared writable handle to the channel table and offers insert, update, delete and
 * query calls on it. getInstance builds the object lazily through CacheDbHelper, which creates or
 * upgrades the schema when the database is first opened. close tears down both the helper and the
 * database and clears the singleton. After that, only a new getInstance call returns a usable
 * object.
 */
package com.norrano.news.cache2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ChannelDatabase {
    private SQLiteDatabase database;
    private CacheDbHelper helper;
    private static ChannelDatabase instance;
    @SuppressWarnings("unused")
    private Context context;

    private ChannelDatabase(Context context) {
        this.context = context;

        helper = new CacheDbHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * The object is built only when instance is null, so the Context passed by the first caller is
     * the one kept; Contexts passed by later callers are ignored.
     */
    public static ChannelDatabase getInstance(Context c) {
        if(null == instance)
            instance = new ChannelDatabase(c);
        return instance;
    }

    public void close() {
        if(null != helper)
            helper.close();
        helper = null;

        if(null != database)
            database.close();
        database = null;

        // Resetting instance makes the next getInstance build a new helper and open a new writable
        // database instead of returning this closed object.
        instance = null;
    }

    /**
     * Every operation in this class targets TABLE_CHANNEL only. The channel_second table that
     * CacheDbHelper also creates is never touched here.
     */
    public void insertData(ContentValues values){
        database.insert(CacheDbHelper.TABLE_CHANNEL, null, values);
    }

    /**
     * @param values {@link ContentValues}
     * @param whereClause eg. "_id = ?"
     * @param whereArgs {@param whereClause} arguments, eg. new String[]{"1"}
     */
    public void updateData(ContentValues values, String whereClause, String[] whereArgs){
        database.update(CacheDbHelper.TABLE_CHANNEL, values, whereClause, whereArgs);
    }

    public void deleteData(String whereClause, String[] whereArgs){
        database.delete(CacheDbHelper.TABLE_CHANNEL, whereClause, whereArgs);
    }

    public Cursor selectData(String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy){
        return database.query(CacheDbHelper.TABLE_CHANNEL, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

}
