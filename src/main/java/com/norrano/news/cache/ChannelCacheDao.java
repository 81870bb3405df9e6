package com.norrano.news.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norrano.news.bean.ChannelItem;
import com.norrano.news.cache2.CacheDbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes channel rows of the channel cache (CacheDbHelper's "channel" and
 * "channel_second" tables). Rows come back as maps keyed by column name, in insertion order.
 */
public class ChannelCacheDao {

	private final CacheDbHelper helper;

	public ChannelCacheDao(Context context) {
		helper = new CacheDbHelper(context);
	}

	public List<Map<String, String>> listCache(String selection, String[] selectionArgs, String table) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query(table, null, selection, selectionArgs, null, null, "_id");
		try {
			String[] columns = cursor.getColumnNames();
			while (cursor.moveToNext()) {
				Map<String, String> row = new HashMap<String, String>();
				for (int i = 0; i < columns.length; i++) {
					String value = cursor.getString(i);
					row.put(columns[i], value == null ? "" : value);
				}
				list.add(row);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	public void addCache(ChannelItem item, String table) {
		ContentValues values = new ContentValues();
		values.put(CacheDbHelper.COLUMN_ID, item.getId());
		values.put(CacheDbHelper.COLUMN_NAME, item.getNav_name());
		values.put(CacheDbHelper.COLUMN_ORDER_ID, item.getOrderId());
		values.put(CacheDbHelper.COLUMN_SELECTED, item.getSelected());
		values.put(CacheDbHelper.COLUMN_TYPE, item.getChannel_type());
		helper.getWritableDatabase().insert(table, null, values);
	}

	public void clearFeedTable(String table) {
		helper.getWritableDatabase().delete(table, null, null);
	}
}
