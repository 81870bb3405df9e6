/*
 * Defines the app's local SQLite database: a wide save table of text columns, tables that hold
 * only an integer _id, two tables of _id plus type, and a records table with an autoincrement id
 * and a name. onCreate uses "create table if not exists" and adds four save columns only when
 * hasColumn does not find them, so it can run again on an existing database without error.
 * onUpgrade simply replays onCreate and drops nothing. The one-argument constructor opens dbName
 * at the current version.
 */
package com.norrano.news.cache2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseConfig extends SQLiteOpenHelper {
	public static String dbName ="data_db" ;
	public static String saveTable = "save";
	public static String newsLaudTable = "news_laud";
	public static String forumLaudTable = "forum_laud";
	public static String newsCommentLaudTable = "news_comment_laud";
	public static String forumCommentLaudTable = "forum_comment_laud";
	public static String recordsTable = "records";
	public static String seeTable = "see";
	public static String reportTable = "report";

	// 数据库版本号
	public static int version = 3;

	public DatabaseConfig(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);

	}

	public DatabaseConfig(Context context) {
		super(context, dbName, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL("create table if not exists " + saveTable+ "(_id integer primary key,"
				+ "newsCategory varchar(10),"
				+ "mark varchar(10),"
				+ "commentNum varchar(10),"
				+ "newsCategoryId varchar(10),"
				+ "title varchar(10),"
				+ "source varchar(10),"
				+ "source_url varchar(10),"
				+ "timeAgo varchar(10),"
				+ "summary varchar(10),"
				+ "newsAbstract varchar(10),"
				+ "comment varchar(10),"
				+ "local varchar(10),"
				+ "picListString varchar(10),"
				+ "picOne varchar(10),"
				+ "picTwo varchar(10),"
				+ "picThr varchar(10),"
				+ "isLarge varchar(10),"
				+ "collectStatus varchar(10),"
				+ "likeStatus varchar(10),"
				+ "interestedStatus varchar(10),"
				+ "imgurl1 varchar(10),"
				+ "imgurl2 varchar(10),"
				+ "imgurl3 varchar(10),"
				+ "imgSum varchar(10),"
				+ "type varchar(10),"
				+ "tid varchar(10),"
				+ "replies varchar(10),"
				+ "author varchar(10),"
				+ "allType varchar(10),"
				+ "imageType varchar(10),"
				+ "author_icon varchar(10),"
				+ "author_rank varchar(10),"
				+ "forum_class varchar(10)"
				+ ");");

		// On a fresh database the create statement already declares these columns, so each ALTER
		// runs only for a save table that was created earlier without them.
		if (!hasColumn(db,saveTable, "imageType")){
			db.execSQL("ALTER TABLE " + saveTable + " "+ "ADD imageType VARCHAR(10);");
		}
		if (!hasColumn(db,saveTable, "author_icon")){
			db.execSQL("ALTER TABLE " + saveTable + " "+ "ADD author_icon VARCHAR(10);");
		}
		if (!hasColumn(db,saveTable, "author_rank")){
			db.execSQL("ALTER TABLE " + saveTable + " "+ "ADD author_rank VARCHAR(10);");
		}
		if (!hasColumn(db,saveTable, "forum_class")){
			db.execSQL("ALTER TABLE " + saveTable + " "+ "ADD forum_class VARCHAR(10);");
		}

		// These tables act as sets of ids: the primary key makes a second insert of the same _id
		// fail, and hasCommentLaud only checks for a row's presence.
		db.execSQL("create table if not exists " + newsLaudTable+ "(_id integer primary key,type varchar(10))");
		db.execSQL("create table if not exists " + forumLaudTable+ "(_id integer primary key,type varchar(10))");
		db.execSQL("create table if not exists " + newsCommentLaudTable+ "(_id integer primary key)");
		db.execSQL("create table if not exists " + forumCommentLaudTable + "(_id integer primary key)");
		db.execSQL("create table if not exists " + seeTable+ "(_id integer primary key)");
		db.execSQL("create table if not exists " + reportTable+ "(_id integer primary key)");
		db.execSQL("create table if not exists " + recordsTable+ "(id integer primary key autoincrement,name varchar(200))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	/**
	 * 判断某张表中是否存在某字段
	 *
	 * @param db
	 * @param tableName 表名
	 * @param columnName 列名
	 * @return 是否存在该字段
	 */
	private boolean hasColumn(SQLiteDatabase db, String tableName, String columnName){
		Cursor cursor = null;
		try{
			// Matches when sqlite_master has a row named tableName whose stored CREATE text
			// contains columnName anywhere; e.g. "imageType" is found in text that includes
			// "imageType varchar(10)".
			cursor = db.rawQuery( "select * from sqlite_master where name = ? and sql like ?", new String[]{tableName, "%" + columnName + "%"});
			if (null != cursor && cursor.moveToFirst())
			{
				return true;
			}
			return false;
		}
		catch(Exception e){
			// A failed lookup counts as "column absent", so the caller then tries the ALTER.
			return false;
		}
		finally{
			if(null != cursor && !cursor.isClosed()){
				cursor.close();
			}
		}
	}

}
