/*
 * Gives subclasses one SQLite handle: open() keeps it while still open, otherwise takes the shared
 * helper's readable database; close() does nothing.
 */
package com.sytenex.zfcg.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据访问层基类
 */
public class BaseDao {
	protected SQLiteDatabase db = null;
	private Context context = null;

	public BaseDao(Context context) {
		this.context = context;
	}

	/**
	 * 打开数据库连接
	 */
	public void open() {
		if (db == null || !db.isOpen()) {
			db = null;
			db = LeZhuDbHelper.open(context);
		}
	}

	public void close() {
	}

}
