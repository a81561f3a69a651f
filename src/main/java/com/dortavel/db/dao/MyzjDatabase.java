/*
 * Gives the whole process one access point to the SQLite database "myzj.db" at schema version 8.
 * getInstance creates a single instance lazily, and getDb hands out writable or readable handles
 * from its shared helper. close shuts the helper and clears the singleton, so the next getInstance
 * builds a new one. A fresh database gets all six tables from MyzjContent. Any version change only
 * creates the post-browsing and log tables, ignoring errors when they already exist.
 */
package com.dortavel.db.dao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortavel.util.LogUtils;

public class MyzjDatabase {

	/** 数据库名 */
	private static final String DATABASE_NAME = "myzj.db";

	/** 数据库版本 */
	private static final int DATABASE_VERSION = 8;

	/**
	 * mOpenHelper is static and replaced on each construction. Because construction only happens
	 * when instance is null, the two stay paired.
	 */
	private static MyzjDatabase instance = null;
	private static DatabaseHelper mOpenHelper = null;

	private MyzjDatabase(Context context) {
		mOpenHelper = new DatabaseHelper(context);
	}

	/**
	 * synchronized makes concurrent first calls create a single instance. The context passed on
	 * later calls is ignored.
	 */
	public static synchronized MyzjDatabase getInstance(Context context) {

		if (instance == null) {
			instance = new MyzjDatabase(context);
		}
		return instance;
	}

	public SQLiteOpenHelper getSQLiteOpenHelper() {
		return mOpenHelper;
	}

	/**
	 * The first call that opens the file runs onCreate or onUpgrade through SQLiteOpenHelper.
	 */
	public SQLiteDatabase getDb(boolean writeable) {
		return writeable ? mOpenHelper.getWritableDatabase() : mOpenHelper
				.getReadableDatabase();

	}

	public void close() {
		if (instance != null) {

			mOpenHelper.close();
			// Clearing instance makes the next getInstance build a new helper and reopen the
			// database file.
			instance = null;
		}
	}

	private static void createAllTables(SQLiteDatabase db) {

		db.execSQL(MyzjContent.AddressTable.getCreateSQL());
		db.execSQL(MyzjContent.BuyCarTable.getCreateSQL());
		db.execSQL(MyzjContent.BrowseTable.getCreateSQL());
		db.execSQL(MyzjContent.BrowsePostTable.getCreateSQL());
		db.execSQL(MyzjContent.TabTable.getCreateSQL());
		db.execSQL(MyzjContent.LogTable.getCreateSQL());

	}
	
	
	/** 创建升级时新增的表，已存在时忽略 */
	public static void alterTableColumn(SQLiteDatabase db) {
		
		// CREATE TABLE without IF NOT EXISTS throws when the table is already present. Catching
		// and ignoring that lets this run on every upgrade without harm.
		try {
			db.execSQL(MyzjContent.BrowsePostTable.getCreateSQL());
		} catch (Exception e) {
			 
		}
	 
		try {
			db.execSQL(MyzjContent.LogTable.getCreateSQL());
		} catch (Exception e) {
			 
		}
  
	}
	
 
	
	private static void dropAllTables(SQLiteDatabase db) {

		dropTable(db, MyzjContent.AddressTable.getDropSQL());
		dropTable(db, MyzjContent.BuyCarTable.getDropSQL());
		dropTable(db, MyzjContent.BrowseTable.getDropSQL());
		dropTable(db, MyzjContent.BrowsePostTable.getDropSQL());
		dropTable(db, MyzjContent.TabTable.getDropSQL());
		dropTable(db, MyzjContent.LogTable.getDropSQL());

	}

	/**
	 * Only SQLException is swallowed, so one DROP failing does not stop the DROPs after it.
	 */
	private static void dropTable(SQLiteDatabase db, String sql) {
		try {
			db.execSQL(sql);
		} catch (SQLException e) {
		}
	}

	public static void resetAllTables(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// Each DROP is attempted on its own, so a missing table does not keep the remaining
		// tables from being dropped before createAllTables runs.
		try {
			dropAllTables(db);
		} catch (SQLException e) {
		}
		// Not guarded: if any table survived the drops, its CREATE TABLE throws out of this
		// method.
		createAllTables(db);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		public DatabaseHelper(Context context, String name, int version) {
			this(context, name, null, version);
		}

		public DatabaseHelper(Context context) {
			this(context, DATABASE_NAME, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!asdjkasjdkasjkdjaskldjkal!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
 
			createAllTables(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			 
			// Existing tables and their rows are kept; only the tables created in alterTableColumn
			// are added if absent.
			if (oldVersion != newVersion) {
				alterTableColumn(db);
			}
		    }
		  
	}
}
