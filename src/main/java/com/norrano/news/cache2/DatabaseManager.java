/*
 * Singleton gateway to the database defined by DatabaseConfig. changeData, hasCommentLaud and
 * getSeeNews run SQL on the calling thread. queryData, queryData_news_laud and getDataState queue
 * the work on a single-thread executor and post the outcome to a CallbackHandler bound to the main
 * looper, using what codes 0 to 4. Every path shares the static dbHelper, which is built on first
 * use. The synchronized instance methods and the queued tasks lock the manager itself, so their
 * database work does not overlap; the static isClear takes no lock. Caller-supplied SQL and table
 * names are run exactly as given.
 */
package com.norrano.news.cache2;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.SaveBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseManager {
	private static DatabaseManager instance;

	/**
	 * One worker thread, so background queries run one at a time in the order they were submitted.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(1);
	//操作数据库帮助类
	static DatabaseConfig dbHelper;

	//操作数据后的回调接口
	DataCallback callback;
	//操作数据后的回调接口2
	BooleanCallback boolCallback;
	Handler handler = new CallbackHandler(this);
	/**
	 *获取数据库管理类的实例
	 */
	public static DatabaseManager getInstance() {
		if (instance == null) {
			instance = new DatabaseManager();

		}

		return instance;
	}
	private DatabaseManager() {

	}

	/**
	 * 操作数据后，返回的数据接口
	 */
	public interface DataCallback {
		/**
		 * Called by queryData_news_laud once per matching row with that row's type value, and
		 * never when no rows match.
		 */
		void onSuccess(String object);

		/**
		 * Called once by queryData with every parsed save row; the list is empty when nothing
		 * matches.
		 */
		void onSuccess(List<SaveBean> data);

		void onFail(Exception exception);

	}

	/**
	 * 操作数据后，返回的数据接口2（是否成功等）
	 */
	public interface BooleanCallback {
		void onSuccess(boolean result);

		void onFail(Exception exception);
	}

	/**
	 * 修改数据库（增加、修改、删除）的方法
	 * @param context
	 * @param sql
	 * @return 是否成功
	 */
	public synchronized boolean changeData(Context context, String sql) {
		boolean result = false;
		SQLiteDatabase db = null;
		try {
			if (dbHelper == null) {
				dbHelper = new DatabaseConfig(context);
			}
			// getReadableDatabase returns a writable database whenever one can be opened, so
			// execSQL can change data here; the finally block closes it whether or not the
			// statement succeeded.
			db = dbHelper.getReadableDatabase();
			db.execSQL(sql);
			result = true;
		} catch (SQLException exception) {
			exception.printStackTrace();
		} finally {
			if (null != db){
				try {
					db.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	/**
	 * 查询数据库判断该资讯是否点过赞
	 *
	 * @param context
	 * @param table   news_laud(资讯点赞) ,forum_laud(话题点赞),news_comment_laud(评论点赞)
	 * @param id      资讯，话题，评论等的id
	 * @return 是否点过赞
	 */
	public synchronized boolean hasCommentLaud(Context context, int id, String table) {
		Cursor cursor = null;
		SQLiteDatabase db = null;
		boolean result = false;
		try {
			if (dbHelper == null) {
				dbHelper = new DatabaseConfig(context);
			}
			db = dbHelper.getReadableDatabase();
			// table and id are joined into the SQL text; e.g. news_laud and 42 give "select _id
			// from news_laud where _id=42". Any returned row sets result to true, and an error
			// leaves it false.
			cursor = db.rawQuery("select _id from " + table + " where _id=" + id, null);

			while (cursor.moveToNext()) {
				result = true;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (null != db) {
				try {
					db.close();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}
		return result;

	}

	/**
	 * 检测数据，如果数据条目超过100条则全部清除
	 */
	public static void isClear() {

		Cursor cursor = null;
		SQLiteDatabase db = null;
		SQLiteDatabase writableDatabase = null;
		try {
			if (dbHelper == null) {
				dbHelper = new DatabaseConfig(AppApplication.getApp());
			}
			// Each of the six id tables is counted in turn and emptied completely once it holds
			// more than 100 rows; e.g. a table with 101 rows loses all of them, while one with 100
			// keeps them. The save and records tables are not checked.
			writableDatabase = dbHelper.getReadableDatabase();
			db=writableDatabase;
			// count(*) 只返回一行，需读取其值
			cursor = writableDatabase.rawQuery("select count(*) from " + DatabaseConfig.newsLaudTable, null);
			if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 100) {
				//超出100清除表数据，下同
				writableDatabase.execSQL("delete from " + DatabaseConfig.newsLaudTable);
			}
			// Each cursor is closed before the variable is reused, because the finally block can
			// only close the last one.
			cursor.close();
			cursor = writableDatabase.rawQuery("select count(*) from " + DatabaseConfig.forumLaudTable, null);

			if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 100) {
				writableDatabase.execSQL("delete from " + DatabaseConfig.forumLaudTable);
			}
			cursor.close();
			cursor = writableDatabase.rawQuery("select count(*) from " + DatabaseConfig.newsCommentLaudTable, null);

			if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 100) {
				writableDatabase.execSQL("delete from " + DatabaseConfig.newsCommentLaudTable);
			}
			cursor.close();
			cursor = writableDatabase.rawQuery("select count(*) from " + DatabaseConfig.forumCommentLaudTable, null);

			if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 100) {
				writableDatabase.execSQL("delete from " + DatabaseConfig.forumCommentLaudTable);
			}
			cursor.close();
			cursor = writableDatabase.rawQuery("select count(*) from " + DatabaseConfig.seeTable, null);

			if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 100) {
				writableDatabase.execSQL("delete from " + DatabaseConfig.seeTable);
			}
			cursor.close();
			cursor = writableDatabase.rawQuery("select count(*) from " + DatabaseConfig.reportTable, null);

			if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 100) {
				writableDatabase.execSQL("delete from " + DatabaseConfig.reportTable);
			}

		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (null != db){
				try {
					db.close();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}

	}


	/**
	 * 获取已读新闻
	 *
	 * @param sql 查询的sql语句
	 * @param context
	 * @return 已读新闻的id列表
	 */
	public synchronized List<String> getSeeNews(String sql, Context context) {
		// The shared helper is built on the application: a list whose answer comes after its
		// screen has gone passes a null context, which would break every later database call.
		if (dbHelper == null) {
			dbHelper = new DatabaseConfig(AppApplication.getApp());
		}
		List<String> data=new ArrayList<>();
		SQLiteDatabase writableDatabase = dbHelper.getReadableDatabase();
		// sql runs as given and must return an _id column; each row's _id is read as text, so an
		// integer 42 becomes "42". rawQuery sits outside the try, so a query error reaches the
		// caller.
		Cursor cursor = writableDatabase.rawQuery(sql, null);
		try {
			while (cursor.moveToNext()) {
				data.add(cursor.getString(cursor.getColumnIndex("_id")));
			}
		} finally {
			cursor.close();
		}

		return data;
	}

	/**
	 * 根据条件查询点赞表数据
	 *
	 * @param context
	 * @param sql
	 * @param callback 查询后的接口回调
	 */
	public void queryData_news_laud(final Context context, final String sql, DataCallback callback) {
		// The shared field is still overwritten, although this call's results travel through the
		// per-query handler below.
		this.callback = callback;
		// Each query answers through its own handler, so a later query cannot take its results.
		final Handler handler = new CallbackHandler(callback, null);
		executor.submit(new Runnable() {
			@Override
			public void run() {
				// Holds the manager's lock so this task never overlaps the synchronized methods or
				// another queued task.
				synchronized (DatabaseManager.this) {
				Cursor cursor = null;
				SQLiteDatabase db = null;
				try {
					if (dbHelper == null) {
						dbHelper = new DatabaseConfig(context);
					}
					db = dbHelper.getReadableDatabase();
					//查询
					cursor = db.rawQuery(sql, null);
					Message obtain;
					// Sends one what=2 message per row, carrying that row's type column, so the
					// query must select type; when no row matches, the callback hears nothing at
					// all.
					while (cursor.moveToNext()) {
						String id = cursor.getString(cursor.getColumnIndex("_id"));

		//回调通知查询结果
						obtain = Message.obtain();
						obtain.what = 2;
						obtain.obj = cursor.getString(cursor.getColumnIndex("type"));
						handler.sendMessage(obtain);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
					// what=1 makes the handler call onFail with this exception on the main thread.
					Message obtain = Message.obtain();
					obtain.what = 1;
					obtain.obj = exception;
					handler.sendMessage(obtain);
				} finally {
					if (cursor != null) {
						try {
							cursor.close();
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					}
					if (null != db) {
						try {
							db.close();
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					}
				}

			}
			}
		});

	}

	/**
	 * 根据条件查询保存表数据
	 *
	 * @param context
	 * @param sql
	 * @param callback
	 */
	public void queryData(final Context context, final String sql, final DataCallback callback) {
		this.callback = callback;
		final Handler handler = new CallbackHandler(callback, null);
		executor.submit(new Runnable() {
			@Override
			public void run() {
				synchronized (DatabaseManager.this) {
				List<SaveBean> dataList = null;
				Cursor cursor = null;
				SQLiteDatabase db = null;
				try {
					if (dbHelper == null) {
						dbHelper = new DatabaseConfig(context);
					}
					db = dbHelper.getReadableDatabase();
					//查询
					cursor = db.rawQuery(sql, null);
					//解析Cursor，拿到数据
					dataList = parserCursor(cursor);
					//回调主线程
					Message obtain = Message.obtain();
					// what=0 hands the list, which may be empty, to onSuccess(List) on the main
					// thread.
					obtain.what = 0;
					obtain.obj = dataList;
					handler.sendMessage(obtain);

				} catch (Exception exception) {
					exception.printStackTrace();
					Message obtain = Message.obtain();
					obtain.what = 1;
					obtain.obj = exception;
					handler.sendMessage(obtain);
				} finally {
					if (cursor != null) {
						try {
							cursor.close();
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					}
					if (null != db) {
						try {
							db.close();
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					}
				}

			}
			}
		});

	}

	/**
	 * 根据条件查询某条记录是否存在
	 *
	 * @param context
	 * @param sql
	 * @param id
	 * @param callback
	 */
	public void getDataState(final Context context, final String sql, final String id, final BooleanCallback callback) {
		this.boolCallback = callback;
		// The per-query handler has no DataCallback, so only the boolean callback can answer.
		final Handler handler = new CallbackHandler(null, callback);
		executor.submit(new Runnable() {
			@Override
			public void run() {
				synchronized (DatabaseManager.this) {
				boolean dataList = false;
				Cursor cursor = null;
				SQLiteDatabase db = null;
				try {
					if (dbHelper == null) {
						dbHelper = new DatabaseConfig(context);
					}
					db = dbHelper.getReadableDatabase();
					//查询
					cursor = db.rawQuery(sql, null);
					//解析Cursor，拿到数据
					dataList = parserCursor(cursor, id);

					//回调主线程
					Message obtain = Message.obtain();
					obtain.what = 3;
					obtain.obj = dataList;
					handler.sendMessage(obtain);

				} catch (Exception exception) {
					// what=4 routes the exception to the BooleanCallback's onFail.
					Message obtain = Message.obtain();
					obtain.what = 4;
					obtain.obj = exception;
					handler.sendMessage(obtain);
				} finally {

					if (cursor != null) {
						try {
							cursor.close();
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					}
					if (null != db) {
						try {
							db.close();
						} catch (Exception exception) {
							exception.printStackTrace();
						}
					}

				}

			}
			}
		});

	}

	/**
	 * 解析cursor
	 *
	 * @param cursor
	 * @return 解析出的数据列表
	 */
	public List<SaveBean> parserCursor(Cursor cursor) {
		List<SaveBean> dataList = new ArrayList<SaveBean>();

		// Reads from the cursor's current position onward, so a fresh cursor yields every row,
		// with one bean for each.
		while (cursor.moveToNext()) {
			SaveBean bean = new SaveBean();
			bean.setId(cursor.getString(cursor.getColumnIndex("_id")));
			bean.setNewsCategory(cursor.getString(cursor.getColumnIndex("newsCategory")));
			bean.setMark(cursor.getString(cursor.getColumnIndex("mark")));
			bean.setCommentNum(cursor.getString(cursor.getColumnIndex("commentNum")));
			bean.setNewsCategoryId(cursor.getString(cursor.getColumnIndex("newsCategoryId")));
			bean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			bean.setSource(cursor.getString(cursor.getColumnIndex("source")));
			bean.setSource_url(cursor.getString(cursor.getColumnIndex("source_url")));
			bean.setTimeAgo(cursor.getString(cursor.getColumnIndex("timeAgo")));
			bean.setSummary(cursor.getString(cursor.getColumnIndex("summary")));
			bean.setNewsAbstract(cursor.getString(cursor.getColumnIndex("newsAbstract")));
			bean.setComment(cursor.getString(cursor.getColumnIndex("comment")));
			bean.setLocal(cursor.getString(cursor.getColumnIndex("local")));
			bean.setPicListString(cursor.getString(cursor.getColumnIndex("picListString")));
			bean.setPicOne(cursor.getString(cursor.getColumnIndex("picOne")));
			bean.setPicTwo(cursor.getString(cursor.getColumnIndex("picTwo")));
			bean.setPicThr(cursor.getString(cursor.getColumnIndex("picThr")));
			bean.setImgurl1(cursor.getString(cursor.getColumnIndex("imgurl1")));
			bean.setImgurl2(cursor.getString(cursor.getColumnIndex("imgurl2")));
			bean.setImgurl3(cursor.getString(cursor.getColumnIndex("imgurl3")));
			bean.setImgSum(cursor.getString(cursor.getColumnIndex("imgSum")));
			bean.setType(cursor.getString(cursor.getColumnIndex("type")));
			bean.setAllType(cursor.getString(cursor.getColumnIndex("allType")));
			bean.setTid(cursor.getString(cursor.getColumnIndex("tid")));
			bean.setReplies(cursor.getString(cursor.getColumnIndex("replies")));
			bean.setAuthor(cursor.getString(cursor.getColumnIndex("author")));
			// Boolean.parseBoolean gives true only for "true" in any letter case; null or any
			// other stored text gives false.
			bean.setIsLarge(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("isLarge"))));
			bean.setCollectStatus(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("collectStatus"))));
			bean.setLikeStatus(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("likeStatus"))));
			bean.setInterestedStatus(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("interestedStatus"))));
			bean.setAuthor_icon(cursor.getString(cursor.getColumnIndex("author_icon")));
			bean.setAuthor_rank(cursor.getString(cursor.getColumnIndex("author_rank")));
			bean.setImageType(cursor.getString(cursor.getColumnIndex("imageType")));
			bean.setForum_class(cursor.getString(cursor.getColumnIndex("forum_class")));
			//保存解析出来的数据
			dataList.add(bean);
		}
		return dataList;

	}

	/**
	 * 解析cursor
	 *
	 * @param cursor
	 * @param id     要查询的id
	 * @return 是否在表中可查询到
	 */
	public boolean parserCursor(Cursor cursor, String id) {
		boolean dataList = false;
		while (cursor.moveToNext()) {
			//通过对比id获取到数据即表明该条记录存在
			if (cursor.getString(cursor.getColumnIndex("_id")).equals(id)) {
				dataList = true;
				break;
			}
		}
		return dataList;
	}

}
