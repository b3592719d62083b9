/*
 * Reads administrative regions from one SQLite table, where a type column separates provinces (1),
 * cities (2) and counties (3) and parentid points to the region one level up. List methods open
 * the shared connection, run one query, copy every row into a LocateCityBean and return the list,
 * which holds only the rows read before any caught exception and is empty when nothing matches.
 * Single-row methods return the first row the cursor yields, or null. Every method calls open()
 * itself, so callers need no setup, and the connection stays open afterwards.
 */
package com.sytenex.zfcg.common.db;

import android.content.Context;
import android.database.Cursor;

import com.sytenex.zfcg.common.bean.LocateCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市Dao
 */
public class CitySelectDao extends BaseDao {

	/**
	 * Each query reads all columns from this one table, and every row looks up the TB_ column
	 * names below with getColumnIndex, so they must match the table's real column names.
	 */
	public static final String TABLE_NAME = "region";
	// ID
	public static final String TB_ID = "id";
	// 标题
	public static final String TB_TITLE = "title";
	// 地区路径
	public static final String TB_PARENTPARH = "parentpath";
	// 首字母
	public static final String TB_LETTER = "letter";
	// 类型：1省、2市、3县
	public static final String TB_TYPE = "type";
	// 经度
	public static final String TB_LON = "longitude";
	// 纬度
	public static final String TB_LAT = "latitude";
	// 上一级区域
	public static final String TB_PARENTID = "parentid";

	/**
	 * Only forwards the context; the database handle is fetched lazily by open() at the start of
	 * each query.
	 */
	public CitySelectDao(Context context) {
		super(context);
	}

	/**
	 * 查询所有的省
	 */
	public List<LocateCityBean> querycity() {
		// Created before the try so the method returns a list, never null, even when open() or the
		// query throws.
		List<LocateCityBean> list = new ArrayList<LocateCityBean>();
		try {
			open();

			// type=1 keeps only province rows; the empty argument array means the SQL has no
			// placeholders.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where type=1", new String[] {});
			// On a fresh cursor moveToNext lands on row 0 and is false for an empty result, which
			// is the only empty check; the loop then reads by position from row 0, so the first
			// row is read once, not skipped.
			if (cursor.moveToNext()) {
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					String tb_id = cursor.getString(cursor
							.getColumnIndex(TB_ID));
					String parentID = cursor.getString(cursor
							.getColumnIndex(TB_PARENTID));
					String title = cursor
							.getString(cursor.getColumnIndex(TB_TITLE));
					String type = cursor.getString(cursor
							.getColumnIndex(TB_TYPE));
					String parentPath = cursor.getString(cursor
							.getColumnIndex(TB_PARENTPARH));
					String letter = cursor.getString(cursor
							.getColumnIndex(TB_LETTER));
					String lon = cursor.getString(cursor
							.getColumnIndex(TB_LON));
					String lat = cursor.getString(cursor
							.getColumnIndex(TB_LAT));
					// Arguments go in the order id, parentid, parentpath, title, type, letter,
					// lon, lat, which is not the order the columns are read above.
					list.add(new LocateCityBean(tb_id, parentID, parentPath,
							title, type, letter, lon, lat));
				}
			}
			cursor.close();
		} catch (Exception e) {
			// Any failure, including in open(), is printed and swallowed, so the caller gets the
			// rows gathered so far rather than an exception.
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 查询所有的城市
	 */
	public List<LocateCityBean> queryAllCity() {
		List<LocateCityBean> list = new ArrayList<LocateCityBean>();
		try {
			open();

			// Same row loop as querycity(), filtered on type=2 so only city rows come back.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where type=2", new String[] {});
			if (cursor.moveToNext()) {
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					String tb_id = cursor.getString(cursor
							.getColumnIndex(TB_ID));
					String parentID = cursor.getString(cursor
							.getColumnIndex(TB_PARENTID));
					String title = cursor
							.getString(cursor.getColumnIndex(TB_TITLE));
					String type = cursor.getString(cursor
							.getColumnIndex(TB_TYPE));
					String parentPath = cursor.getString(cursor
							.getColumnIndex(TB_PARENTPARH));
					String letter = cursor.getString(cursor
							.getColumnIndex(TB_LETTER));
					String lon = cursor.getString(cursor
							.getColumnIndex(TB_LON));
					String lat = cursor.getString(cursor
							.getColumnIndex(TB_LAT));
					list.add(new LocateCityBean(tb_id, parentID, parentPath,
							title, type, letter, lon, lat));
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 查询所有的城市
	 */
	public List<LocateCityBean> qureyCityXian() {
		List<LocateCityBean> list = new ArrayList<LocateCityBean>();
		try {
			open();

			// Issues the same type=2 query as queryAllCity, so both methods return the same rows.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where type=2", new String[] {});
			if (cursor.moveToNext()) {
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					String tb_id = cursor.getString(cursor
							.getColumnIndex(TB_ID));
					String parentID = cursor.getString(cursor
							.getColumnIndex(TB_PARENTID));
					String title = cursor
							.getString(cursor.getColumnIndex(TB_TITLE));
					String type = cursor.getString(cursor
							.getColumnIndex(TB_TYPE));
					String parentPath = cursor.getString(cursor
							.getColumnIndex(TB_PARENTPARH));
					String letter = cursor.getString(cursor
							.getColumnIndex(TB_LETTER));
					String lon = cursor.getString(cursor
							.getColumnIndex(TB_LON));
					String lat = cursor.getString(cursor
							.getColumnIndex(TB_LAT));
					list.add(new LocateCityBean(tb_id, parentID, parentPath,
							title, type, letter, lon, lat));
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据上级id查询所有下级区域
	 */
	public List<LocateCityBean> queryallcityByparentid(String parentid) {
		List<LocateCityBean> list = new ArrayList<LocateCityBean>();
		try {
			open();
			// No type filter: every row whose parentid equals the argument, whatever its level.
			// The id is bound as a parameter, so it is matched as a value and never spliced into
			// the SQL.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where parentid=?", new String[] { parentid });
			if (cursor.moveToNext()) {
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					String tb_id = cursor.getString(cursor
							.getColumnIndex(TB_ID));
					String parentID = cursor.getString(cursor
							.getColumnIndex(TB_PARENTID));
					String title = cursor
							.getString(cursor.getColumnIndex(TB_TITLE));
					String type = cursor.getString(cursor
							.getColumnIndex(TB_TYPE));
					String parentPath = cursor.getString(cursor
							.getColumnIndex(TB_PARENTPARH));
					String letter = cursor.getString(cursor
							.getColumnIndex(TB_LETTER));
					String lon = cursor.getString(cursor
							.getColumnIndex(TB_LON));
					String lat = cursor.getString(cursor
							.getColumnIndex(TB_LAT));
					list.add(new LocateCityBean(tb_id, parentID, parentPath,
							title, type, letter, lon, lat));
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 按名称或首字母模糊查询城市
	 */
	public List<LocateCityBean> queryallcity(String str) {
		List<LocateCityBean> list = new ArrayList<LocateCityBean>();
		try {
			open();
			// AND binds tighter than OR, so this reads (title like ? and type=2) or (letter like ?
			// and type=2): only cities, matching either column. Both placeholders get the same
			// pattern, e.g. str "an" becomes "%an%" and matches anywhere in the text; a null str
			// becomes "%null%" through string concatenation. Rows come back sorted by letter.
			Cursor cursor = db
					.rawQuery(
							"select * from "
									+ TABLE_NAME
									+ " where title like ?  and type=2 or letter like ? and type=2 "
									+ "order by letter", new String[] {
									"%" + str + "%", "%" + str + "%" });
			// Same positional copy loop as the other list methods, so the list keeps the ORDER BY
			// letter order.
			if (cursor.moveToNext()) {
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					String tb_id = cursor.getString(cursor
							.getColumnIndex(TB_ID));
					String parentID = cursor.getString(cursor
							.getColumnIndex(TB_PARENTID));
					String title = cursor
							.getString(cursor.getColumnIndex(TB_TITLE));
					String type = cursor.getString(cursor
							.getColumnIndex(TB_TYPE));
					String parentPath = cursor.getString(cursor
							.getColumnIndex(TB_PARENTPARH));
					String letter = cursor.getString(cursor
							.getColumnIndex(TB_LETTER));
					String lon = cursor.getString(cursor
							.getColumnIndex(TB_LON));
					String lat = cursor.getString(cursor
							.getColumnIndex(TB_LAT));
					list.add(new LocateCityBean(tb_id, parentID, parentPath,
							title, type, letter, lon, lat));
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	// 查询城市
	public LocateCityBean querycity(String name) {
		// Stays null unless a row matches and is read without an exception.
		LocateCityBean locate = null;
		try {
			open();
			// Prefix match: name "杭州" becomes the pattern "杭州%", so any city title starting with
			// it matches. There is no ORDER BY, so with several matches the first row the cursor
			// yields is used.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where type=2 and title like ?",
					new String[] { name + "%" });
			// An if, not a loop: at most one row is turned into a bean.
			if (cursor.moveToNext()) {
				String tb_id = cursor.getString(cursor.getColumnIndex(TB_ID));
				String parentID = cursor.getString(cursor
						.getColumnIndex(TB_PARENTID));
				String title = cursor.getString(cursor
						.getColumnIndex(TB_TITLE));

				String type = cursor.getString(cursor.getColumnIndex(TB_TYPE));
				String parentPath = cursor.getString(cursor
						.getColumnIndex(TB_PARENTPARH));
				String letter = cursor.getString(cursor
						.getColumnIndex(TB_LETTER));
				String lon = cursor.getString(cursor.getColumnIndex(TB_LON));
				String lat = cursor.getString(cursor.getColumnIndex(TB_LAT));
				locate = new LocateCityBean(tb_id, parentID, parentPath, title,
						type, letter, lon, lat);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return locate;
	}

	// 查询区县
	public LocateCityBean queryxian(String name, String parentid) {
		LocateCityBean locate = null;
		try {
			open();
			/* 根据所属城市查询县或区 */
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where type=3" + " and parentid=?"
					+ " and title like ?", new String[] { parentid, name + "%" });
			if (cursor.moveToNext()) {
				String tb_id = cursor.getString(cursor.getColumnIndex(TB_ID));
				String parentID = cursor.getString(cursor
						.getColumnIndex(TB_PARENTID));
				String title = cursor.getString(cursor
						.getColumnIndex(TB_TITLE));
				String type = cursor.getString(cursor.getColumnIndex(TB_TYPE));
				String parentPath = cursor.getString(cursor
						.getColumnIndex(TB_PARENTPARH));
				String letter = cursor.getString(cursor
						.getColumnIndex(TB_LETTER));
				String lon = cursor.getString(cursor.getColumnIndex(TB_LON));
				String lat = cursor.getString(cursor.getColumnIndex(TB_LAT));
				locate = new LocateCityBean(tb_id, parentID, parentPath, title,
						type, letter, lon, lat);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return locate;
	}

	// 根据id查询城市
	public LocateCityBean queryciryByxian(String parentid) {
		LocateCityBean locate = null;
		try {
			open();
			// The argument is compared with id, not parentid, and limited to type=2, so passing a
			// county's parentid yields the city row above it, while a province id yields null.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where type=2" + " and id=?", new String[] { parentid });
			if (cursor.moveToNext()) {
				String tb_id = cursor.getString(cursor.getColumnIndex(TB_ID));
				String parentID = cursor.getString(cursor
						.getColumnIndex(TB_PARENTID));
				String title = cursor.getString(cursor
						.getColumnIndex(TB_TITLE));
				String type = cursor.getString(cursor.getColumnIndex(TB_TYPE));
				String parentPath = cursor.getString(cursor
						.getColumnIndex(TB_PARENTPARH));
				String letter = cursor.getString(cursor
						.getColumnIndex(TB_LETTER));
				String lon = cursor.getString(cursor.getColumnIndex(TB_LON));
				String lat = cursor.getString(cursor.getColumnIndex(TB_LAT));
				locate = new LocateCityBean(tb_id, parentID, parentPath, title,
						type, letter, lon, lat);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return locate;
	}

	// 根据上级id查询省
	public LocateCityBean queryshengbyShi(String parentid) {
		// Returns the type=1 row whose id is the city's parentid, or null.
		LocateCityBean locate = null;
		try {
			open();
			// The same type=1, id=? lookup as queryCityToProvince.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where type=1" + " and id=?",
					new String[] { parentid });
			if (cursor.moveToNext()) {
				String tb_id = cursor.getString(cursor.getColumnIndex(TB_ID));
				String parentID = cursor.getString(cursor
						.getColumnIndex(TB_PARENTID));
				String title = cursor.getString(cursor
						.getColumnIndex(TB_TITLE));

				String type = cursor.getString(cursor.getColumnIndex(TB_TYPE));
				String parentPath = cursor.getString(cursor
						.getColumnIndex(TB_PARENTPARH));
				String letter = cursor.getString(cursor
						.getColumnIndex(TB_LETTER));
				String lon = cursor.getString(cursor.getColumnIndex(TB_LON));
				String lat = cursor.getString(cursor.getColumnIndex(TB_LAT));
				locate = new LocateCityBean(tb_id, parentID, parentPath, title,
						type, letter, lon, lat);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return locate;
	}

	// 按名称查询城市
	public LocateCityBean queryCityInfo(String city) {
		LocateCityBean locate = null;
		try {
			open();
			// Same query and pattern as querycity(String): city "苏州" becomes "苏州%".
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where type=2 and title like ?",
					new String[] { city + "%" });
			if (cursor.moveToNext()) {
				String tb_id = cursor.getString(cursor.getColumnIndex(TB_ID));
				String parentID = cursor.getString(cursor
						.getColumnIndex(TB_PARENTID));
				String title = cursor.getString(cursor
						.getColumnIndex(TB_TITLE));

				String type = cursor.getString(cursor.getColumnIndex(TB_TYPE));
				String parentPath = cursor.getString(cursor
						.getColumnIndex(TB_PARENTPARH));
				String letter = cursor.getString(cursor
						.getColumnIndex(TB_LETTER));
				String lon = cursor.getString(cursor.getColumnIndex(TB_LON));
				String lat = cursor.getString(cursor.getColumnIndex(TB_LAT));
				locate = new LocateCityBean(tb_id, parentID, parentPath, title,
						type, letter, lon, lat);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return locate;
	}

	// 查询城市（名称含"市"时去掉最后一个字）
	public LocateCityBean querycityNew(String name) {
		// The check is contains, while the cut always drops the final character: "杭州市" gives "杭州",
		// and "市中区" gives "市中". A null name skips the cut.
		if (null != name && name.contains("市")) {
			name = name.substring(0, name.length() - 1);
		}
		LocateCityBean locate = null;
		try {
			open();

			// The trimmed name is prefix-matched, so "杭州" also matches a title such as "杭州市"; a
			// null name becomes the pattern "null%" through concatenation.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where type=2 and title like ?",
					new String[] { name + "%" });
			if (cursor.moveToNext()) {
				String tb_id = cursor.getString(cursor.getColumnIndex(TB_ID));
				String parentID = cursor.getString(cursor
						.getColumnIndex(TB_PARENTID));
				String title = cursor.getString(cursor
						.getColumnIndex(TB_TITLE));

				String type = cursor.getString(cursor.getColumnIndex(TB_TYPE));
				String parentPath = cursor.getString(cursor
						.getColumnIndex(TB_PARENTPARH));
				String letter = cursor.getString(cursor
						.getColumnIndex(TB_LETTER));
				String lon = cursor.getString(cursor.getColumnIndex(TB_LON));
				String lat = cursor.getString(cursor.getColumnIndex(TB_LAT));
				locate = new LocateCityBean(tb_id, parentID, parentPath, title,
						type, letter, lon, lat);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return locate;
	}

	// 查询省份
	public LocateCityBean queryCityToProvince(String proID) {
		LocateCityBean locate = null;
		try {
			open();

			// Province lookup by id, the same query as queryshengbyShi.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where type=1 and id=?", new String[] { proID });
			if (cursor.moveToNext()) {
				String tb_id = cursor.getString(cursor.getColumnIndex(TB_ID));
				String parentID = cursor.getString(cursor
						.getColumnIndex(TB_PARENTID));
				String title = cursor.getString(cursor
						.getColumnIndex(TB_TITLE));

				String type = cursor.getString(cursor.getColumnIndex(TB_TYPE));
				String parentPath = cursor.getString(cursor
						.getColumnIndex(TB_PARENTPARH));
				String letter = cursor.getString(cursor
						.getColumnIndex(TB_LETTER));
				String lon = cursor.getString(cursor.getColumnIndex(TB_LON));
				String lat = cursor.getString(cursor.getColumnIndex(TB_LAT));
				locate = new LocateCityBean(tb_id, parentID, parentPath, title,
						type, letter, lon, lat);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return locate;
	}

	/**
	 * 查询城市表
	 * 
	 * @param parentid
	 *            所属省份的id
	 */
	public List<LocateCityBean> queryCityByparentid(String parentid) {
		List<LocateCityBean> list = new ArrayList<LocateCityBean>();
		try {
			open();
			// Narrower than queryallcityByparentid: only type=2 rows whose parentid equals the
			// argument.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where type=2 and parentid=?",
					new String[] { parentid });
			// An empty result leaves the list empty rather than null.
			if (cursor.moveToNext()) {
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					String tb_id = cursor.getString(cursor
							.getColumnIndex(TB_ID));
					String parentID = cursor.getString(cursor
							.getColumnIndex(TB_PARENTID));
					String title = cursor
							.getString(cursor.getColumnIndex(TB_TITLE));
					String type = cursor.getString(cursor
							.getColumnIndex(TB_TYPE));
					String parentPath = cursor.getString(cursor
							.getColumnIndex(TB_PARENTPARH));
					String letter = cursor.getString(cursor
							.getColumnIndex(TB_LETTER));
					String lon = cursor.getString(cursor
							.getColumnIndex(TB_LON));
					String lat = cursor.getString(cursor
							.getColumnIndex(TB_LAT));
					list.add(new LocateCityBean(tb_id, parentID, parentPath,
							title, type, letter, lon, lat));
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 查询区县表
	 * 
	 * @param parentid
	 *            所属城市的id
	 */
	public List<LocateCityBean> queryCountyByparentid(String parentid) {
		List<LocateCityBean> list = new ArrayList<LocateCityBean>();
		try {
			open();
			// Only county rows (type=3) whose parentid equals the argument; rows of other types
			// under the same parent are left out.
			Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
					+ " where type=3 and parentid=?",
					new String[] { parentid });
			if (cursor.moveToNext()) {
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					String tb_id = cursor.getString(cursor
							.getColumnIndex(TB_ID));
					String parentID = cursor.getString(cursor
							.getColumnIndex(TB_PARENTID));
					String title = cursor
							.getString(cursor.getColumnIndex(TB_TITLE));
					String type = cursor.getString(cursor
							.getColumnIndex(TB_TYPE));
					String parentPath = cursor.getString(cursor
							.getColumnIndex(TB_PARENTPARH));
					String letter = cursor.getString(cursor
							.getColumnIndex(TB_LETTER));
					String lon = cursor.getString(cursor
							.getColumnIndex(TB_LON));
					String lat = cursor.getString(cursor
							.getColumnIndex(TB_LAT));
					list.add(new LocateCityBean(tb_id, parentID, parentPath,
							title, type, letter, lon, lat));
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
