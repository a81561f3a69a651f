package com.dortavel.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * SQLite 操作模板：查询结果由 RowMapper 逐行映射成对象；条件值一律以 "?" 参数传入。
 */
public class SQLiteTemplate {
	private final SQLiteOpenHelper mOpenHelper;

	/** 把游标当前行映射成一个对象 */
	public interface RowMapper<T> {
		public T mapRow(Cursor cursor, int rowNum);
	}

	public SQLiteTemplate(SQLiteOpenHelper openHelper) {
		mOpenHelper = openHelper;
	}

	public SQLiteDatabase getDb(boolean writeable) {
		return writeable ? mOpenHelper.getWritableDatabase() : mOpenHelper.getReadableDatabase();
	}

	/** 按 SQLiteDatabase.query 的参数查询，每行经 rowMapper 映射 */
	public <T> ArrayList<T> queryForArrayList(RowMapper<T> rowMapper, String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
		ArrayList<T> list = new ArrayList<T>();
		Cursor cursor = null;
		try {
			cursor = getDb(false).query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
			int rowNum = 0;
			while (cursor.moveToNext()) {
				list.add(rowMapper.mapRow(cursor, rowNum++));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/** 行数；keys 与 values 一一对应，作为 "key=?" 条件（都为 null 时统计全表） */
	public int queryCount(String table, String[] keys, String[] values) {
		StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM ").append(table);
		if (keys != null && keys.length > 0) {
			sql.append(" WHERE ");
			for (int i = 0; i < keys.length; i++) {
				if (i > 0) {
					sql.append(" AND ");
				}
				sql.append(keys[i]).append("=?");
			}
		}
		Cursor cursor = null;
		try {
			cursor = getDb(false).rawQuery(sql.toString(), values);
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/** 商品的购买数量：columns[0] 是数量列，columns[1] 是商品 ID 列；没有记录时为 0 */
	public int queryBuyNumByProductId(String table, String[] columns, String productId) {
		Cursor cursor = null;
		try {
			cursor = getDb(false).query(table, new String[] { columns[0] }, columns[1] + "=?", new String[] { productId },
					null, null, null);
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/** 把 field 列等于 value 的行改成 values，返回改动的行数 */
	public int updateByField(String table, String field, String value, ContentValues values) {
		return getDb(true).update(table, values, field + "=?", new String[] { value });
	}

	/** 表是否存在：存在时为 1，不存在为 0 */
	public int isExistTable(String tableName) {
		Cursor cursor = null;
		try {
			cursor = getDb(false).rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
					new String[] { tableName });
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/** 表的字段名，以逗号分隔 */
	public String isExistTableColumn(String tableName) {
		return MyzjContent.getColumnNames(getDb(false), tableName);
	}
}
