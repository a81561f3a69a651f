/*
 * Defines the schema of the app's local SQLite tables and two helpers for migrating a table in
 * place. Each nested table class gives a table name, a CREATE TABLE statement built from a fixed
 * column list, a DROP statement and column-name constants. All but one of them also return the
 * full column list as an array. upgradeTables moves an existing table aside, creates the new one,
 * optionally copies the listed columns back and drops the old copy, all in one transaction.
 * getColumnNames reads a table's current columns as a comma-joined string, the same form
 * upgradeTables splices into its INSERT ... SELECT.
 */
package com.dortavel.db.dao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class MyzjContent {

	
	/**
	 * 重建表并迁移数据
	 * 
	 * @param db
	 * @param createSql
	 * @param table
	 * @param columns
	 * @param dup
	 */
	public static void upgradeTables(SQLiteDatabase db, String createSql,
			String table, String columns, boolean dup) {
		// The rename, create, copy and drop steps share one transaction. If any step throws,
		// setTransactionSuccessful is skipped and endTransaction rolls back, so the original table
		// keeps its name and rows. The exception is only printed and never rethrown, so the caller
		// gets no signal of failure.
		try {
			db.beginTransaction();

			// 获得临时表表名
			String tempTableName = table + "_temp";

			// 将原表改为临时表
			String sql = "ALTER TABLE " + table + " RENAME TO " + tempTableName;
			db.execSQL(sql);

			// 创建新表
			db.execSQL(createSql);

			// columns is spliced verbatim into both lists, so every name in it must exist in the
			// old table and in the new one. When dup is false, the old rows are discarded along
			// with the temporary table.
			if (dup) {
				// 将临时表数据插入到新表中
				sql = "INSERT INTO " + table + " (" + columns + ") "
						+ " SELECT " + columns + " FROM " + tempTableName;
				db.execSQL(sql);
			}

			// 删除临时表
			db.execSQL("DROP TABLE IF EXISTS " + tempTableName);
			// Reached only after every statement above succeeded, so only then does endTransaction
			// commit.
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 获得指定表的字段
	 * 
	 * @param db
	 * @param tableName
	 * @return 以逗号分隔的字段名；表信息中没有name列时返回null
	 */
	public static String getColumnNames(SQLiteDatabase db, String tableName) {
		String ret = null;

		Cursor cursor = null;
		String[] names = null;
		try {
			cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
			if (cursor != null) {
				// getColumnIndex returns -1 when the result set has no column with that name.
				int columnId = cursor.getColumnIndex("name");
				if (-1 != columnId) {
					// Sized to the row count, so each column row fills exactly one slot in order.
					names = new String[cursor.getCount()];
					int index = 0;

					cursor.moveToFirst();

					while (!cursor.isAfterLast()) {
						String column = cursor.getString(columnId);
						names[index++] = column;
						cursor.moveToNext();
					}
				} else {
					// The finally block still closes the cursor before this null reaches the
					// caller.
					return ret;
				}
			}
		} catch (Exception e) {
			// The exception is only printed, and execution continues to the join below.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		StringBuffer sb = new StringBuffer();

		// A table with no rows in table_info, such as a name that does not exist, leaves names at
		// length 0, and the method returns "" rather than null.
		if (names != null && names.length > 0) {
			for (int i = 0; i < names.length; i++) {
				sb.append(names[i]).append(",");
			}

			// Removes the trailing comma: {"_id","data"} builds "_id,data," and becomes
			// "_id,data".
			sb = sb.deleteCharAt(sb.length() - 1);
		}

		ret = sb.toString();

		return ret;
	}

	/**
	 * 地址表
	 * 
	 */
	public static class AddressTable {

		public static final String TABLE_NAME = "address";

		/**
		 * Yields "CREATE TABLE address( _id INTEGER PRIMARY KEY AUTOINCREMENT, ... );" with no IF
		 * NOT EXISTS. Running it when the table already exists throws, which
		 * MyzjDatabase.alterTableColumn catches.
		 */
		public static String getCreateSQL() {
			final StringBuffer sqlbuf = new StringBuffer();
			sqlbuf.append(TABLE_NAME).append("(");
			sqlbuf.append(" _id INTEGER PRIMARY KEY AUTOINCREMENT,");
			// UNIQUE means a second insert with the same address_id fails under the default
			// conflict handling.
			sqlbuf.append(" address_id INTEGER UNIQUE,");
			sqlbuf.append(" address_name TEXT DEFAULT NULL,");
			sqlbuf.append(" parent_id INTEGER DEFAULT NULL,");
			sqlbuf.append(" lever INTEGER DEFAULT 0 ");
			sqlbuf.append(" );");
			final String sql = sqlbuf.toString();
			return "CREATE TABLE " + sql;
		}

		public static String getDropSQL() {
			// There is no IF EXISTS, so dropping an absent table throws; MyzjDatabase.dropTable
			// catches that.
			return "DROP TABLE " + TABLE_NAME;
		}

		/**
		 * Returns a new array on each call, ordered like the columns in the create statement, and
		 * usable as a query projection.
		 */
		public static String[] getIndexColumns() {
			return new String[] { Columns.ID, Columns.ADDRESSID,
					Columns.ADDRESSNAME, Columns.PARENTID, Columns.LEVEL };
		}

		public static class Columns {
			public static final String ID = "_id";
			public static final String ADDRESSID = "address_id";
  			public static final String ADDRESSNAME = "address_name";
			public static final String PARENTID = "parent_id";
			/**
			 * The stored column name is the string "lever"; queries must use this exact string,
			 * which LEVEL holds.
			 */
			public static final String LEVEL = "lever";

		}
	}

	/**
	 * 购物车表
	 *  
	 */
	public static class BuyCarTable {

		public static final String TABLE_NAME = "buyCar";

		public static String getCreateSQL() {
			final StringBuffer sqlbuf = new StringBuffer();
			sqlbuf.append(TABLE_NAME).append("(");
			sqlbuf.append(" _id INTEGER PRIMARY KEY AUTOINCREMENT,");
			// UNIQUE on product_id allows at most one row per product; inserting the same product
			// again fails unless the insert handles the conflict.
			sqlbuf.append(" product_id INTEGER UNIQUE,");
			sqlbuf.append(" buy_num INTEGER DEFAULT NULL ");
			sqlbuf.append(" );");
			final String sql = sqlbuf.toString();
			return "CREATE TABLE " + sql;
		}

		public static String getDropSQL() {
			return "DROP TABLE " + TABLE_NAME;
		}

		public static String[] getIndexColumns() {
			return new String[] { Columns.ID, Columns.PRODUCTID, Columns.BUYNUM };
		}

		public static class Columns {
			public static final String ID = "_id";
			public static final String PRODUCTID = "product_id";
			public static final String BUYNUM = "buy_num";
		}
	}

	/**
	 * 浏览商品表
	 * 
	 */
	public static class BrowseTable {

		public static final String TABLE_NAME = "browse";

		public static String getCreateSQL() {
			final StringBuffer sqlbuf = new StringBuffer();
			sqlbuf.append(TABLE_NAME).append("(");
			sqlbuf.append(" _id INTEGER PRIMARY KEY AUTOINCREMENT,");
			sqlbuf.append(" product_id INTEGER UNIQUE,");
			sqlbuf.append(" product_name TEXT DEFAULT NULL,");
			// Declared INTEGER, but SQLite's INTEGER affinity still stores a value that cannot be
			// converted to a number as text.
			sqlbuf.append(" product_secondname INTEGER DEFAULT NULL,");
			sqlbuf.append(" price FLOAT DEFAULT 0.0,");
			sqlbuf.append(" promprice FLOAT DEFAULT 0.0,");
			sqlbuf.append(" sales_price FLOAT DEFAULT 0.0,");
			sqlbuf.append(" imgurl TEXT DEFAULT NULL,");
			sqlbuf.append(" type INTEGER DEFAULT 0,");
			sqlbuf.append(" flash_id INTEGER DEFAULT 0 ");
			sqlbuf.append(" );");
			final String sql = sqlbuf.toString();
			return "CREATE TABLE " + sql;
		}

		public static String getDropSQL() {
			return "DROP TABLE " + TABLE_NAME;
		}

		public static String[] getIndexColumns() {
			return new String[] { Columns.ID, Columns.PRODUCTID,
					Columns.PRODUCTNAME, Columns.PRODUCTSECONDNAME,
					Columns.PRICE, Columns.PROMPRICE, Columns.SALESPRICE,
					Columns.IMGURL, Columns.TYPE, Columns.FLASHID };
		}

		public static class Columns {
			public static final String ID = "_id";
			public static final String PRODUCTID = "product_id";
			public static final String PRODUCTNAME = "product_name";
			public static final String PRODUCTSECONDNAME = "product_secondname";
			public static final String PRICE = "price";
			public static final String PROMPRICE = "promprice";
			public static final String SALESPRICE = "sales_price";
			public static final String IMGURL = "imgurl";
			public static final String TYPE = "type";
			public static final String FLASHID = "flash_id";
		}
	}
	
	
	
	/**
	 * 浏览帖子表
	 * 
	 */
	public static class BrowsePostTable {

		public static final String TABLE_NAME = "BrowsePostTable";

		public static String getCreateSQL() {
			final StringBuffer sqlbuf = new StringBuffer();
			sqlbuf.append(TABLE_NAME).append("(");
			sqlbuf.append(" _id INTEGER PRIMARY KEY AUTOINCREMENT,");
			sqlbuf.append(" post_id INTEGER UNIQUE,");
			sqlbuf.append(" title TEXT DEFAULT NULL,");
			sqlbuf.append(" all_tags TEXT DEFAULT NULL,");
			sqlbuf.append(" sub_title INTEGER DEFAULT NULL,");
			sqlbuf.append(" pic_url INTEGER DEFAULT NULL,");
			// The last column has no trailing comma, so adding a column after it means adding a
			// comma here first.
			sqlbuf.append(" price FLOAT DEFAULT 0.0");

			sqlbuf.append(" ); ");
			final String sql = sqlbuf.toString();
			return "CREATE TABLE " + sql;
		}

		public static String getDropSQL() {
			return "DROP TABLE " + TABLE_NAME;
		}

		/**
		 * Unlike the other table classes, this one has no getIndexColumns array.
		 */
		public static class Columns {
			public static final String ID = "_id";
			public static final String POST_ID = "post_id";
			public static final String TITLE = "title";
			public static final String ALL_TAGES = "all_tags";
			public static final String SUB_TITLE = "sub_title";
			public static final String PIC_URL = "pic_url";
			public static final String PRICE = "price";
		}
	}

	
	
	
	/**
	 * Tab
	 * 
	 */
	public static class TabTable {

		public static final String TABLE_NAME = "tab_index";

		public static String getCreateSQL() {
			final StringBuffer sqlbuf = new StringBuffer();
			sqlbuf.append(TABLE_NAME).append("(");
			sqlbuf.append(" _id INTEGER PRIMARY KEY AUTOINCREMENT,");
			sqlbuf.append(" tab_id INTEGER UNIQUE,");
			sqlbuf.append(" tab_name TEXT DEFAULT NULL,");
			// Both columns read as 0 when a row is inserted without them.
			sqlbuf.append(" is_default INTEGER DEFAULT 0,");
			sqlbuf.append(" is_show INTEGER DEFAULT 0 ");
			sqlbuf.append(" );");
			final String sql = sqlbuf.toString();
			return "CREATE TABLE " + sql;
		}

		public static String getDropSQL() {
			return "DROP TABLE " + TABLE_NAME;
		}

		public static String[] getIndexColumns() {
			return new String[] { Columns.ID, Columns.TABID, Columns.TABNAME,
					Columns.ISDEFAULT, Columns.ISSHOW };
		}

		public static class Columns {
			public static final String ID = "_id";
			public static final String TABID = "tab_id";
			public static final String TABNAME = "tab_name";
			public static final String ISDEFAULT = "is_default";
			public static final String ISSHOW = "is_show";
		}
	}
	
	
	/**
	 * 日志表
	 * 
	 */
	public static class LogTable {

		public static final String TABLE_NAME = "log_table";

		public static String getCreateSQL() {
			final StringBuffer sqlbuf = new StringBuffer();
			sqlbuf.append(TABLE_NAME).append("(");
			sqlbuf.append(" _id INTEGER PRIMARY KEY AUTOINCREMENT,");
			// A free-text payload; it is the only column besides the auto-increment _id.
			sqlbuf.append(" data TEXT DEFAULT NULL");
			sqlbuf.append(" );");
			final String sql = sqlbuf.toString();
			return "CREATE TABLE " + sql;
		}

		public static String getDropSQL() {
			return "DROP TABLE " + TABLE_NAME;
		}

		public static String[] getIndexColumns() {
			return new String[] { Columns.ID, Columns.DATA};
		}

		public static class Columns {
			public static final String ID = "_id";
			public static final String DATA = "data";
		}
	}

}
