/*
 * Defines the SQLite schema for the channel cache: the channel and channel_second tables, both
 * keyed by an autoincrement _id. The column names are public constants so other classes can build
 * ContentValues and queries from them. onCreate can be run more than once without harm. onUpgrade
 * simply calls it again, and hasColumn decides whether the type column still has to be added to an
 * existing channel table.
 */
package com.norrano.news.cache2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "database.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time the database is
     * opened, which reruns the create logic below.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String TABLE_CHANNEL = "channel";
    public static final String TABLE_CHANNEL_SECOND = "channel_second";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_ORDER_ID = "orderId";
    public static final String COLUMN_SELECTED = "selected";
    public static final String COLUMN_TYPE = "type";

    public static final String COLUMN_SEE = "see";

    private Context context;
    public Context getContext() {
        return context;
    }
    public CacheDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // "if not exists" lets this statement run again during an upgrade without failing and
        // without dropping rows that are already stored.
        db.execSQL("create table if not exists " + TABLE_CHANNEL + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_ID + " INTEGER , " + COLUMN_NAME + " TEXT , " + COLUMN_ORDER_ID + " INTEGER , " + COLUMN_SELECTED + " SELECTED,type "+ "VARCHAR(10))");
        db.execSQL("create table if not exists " + TABLE_CHANNEL_SECOND + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_ID + " INTEGER , " + COLUMN_NAME + " TEXT , " + COLUMN_ORDER_ID + " INTEGER , " + COLUMN_SELECTED + " SELECTED,type " + "TEXT)");
        // A channel table created by an older schema without the type column keeps its old
        // definition, because the create statement above is skipped. This check adds the column in
        // place.
        if(!hasColumn( db,  TABLE_CHANNEL,  COLUMN_TYPE))
        {
            String sql = "ALTER TABLE " + TABLE_CHANNEL + " ADD type " + "VARCHAR(10);";
            db.execSQL(sql);
        }
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops nothing. Missing tables are created and the missing type column is
        // added, so existing rows survive.
        onCreate(db);
    }

    /**
     * Finds the table's CREATE statement in sqlite_master and matches the column name as a
     * substring with LIKE. For example, "channel" and "type" give the pattern "%type%", and the
     * result is true if such a row exists.
     */
    private boolean hasColumn(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false;//判断表或者字段是否存在
        Cursor cursor = null;
        try {

            String sql = "select * from sqlite_master where name = ? and sql like ?";
            cursor = db.rawQuery(sql, new String[]{tableName, "%" + columnName + "%"});

            result = null != cursor && cursor.moveToFirst();
        }  catch (Exception e) {
            // Any error during the lookup is treated as "column absent", so result stays false and
            // onCreate tries the ALTER TABLE.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                cursor = null;
            }
        } finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
                cursor = null;
            }
        }
        return result;
    }
}
