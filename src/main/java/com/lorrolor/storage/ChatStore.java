package com.lorrolor.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 聊天存储：本机 SQLite 文件，保存收发的消息和每位访客的服务列表
 */
public class ChatStore extends SQLiteOpenHelper {
	private static final String DB_NAME = "lorrolor_chat.db";
	private static final int DB_VERSION = 1;

	public static final String TABLE_MESSAGE = "message";
	public static final String TABLE_SERVICE = "service";

	public ChatStore(Context context) {
		super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_MESSAGE + " (msgid TEXT PRIMARY KEY, userid TEXT, settingid TEXT,"
				+ " sellerid TEXT, targetid TEXT, msgtype TEXT, content TEXT, url TEXT, imageid TEXT, time INTEGER)");
		db.execSQL("CREATE TABLE " + TABLE_SERVICE + " (userid TEXT, settingid TEXT, sellerid TEXT, name TEXT,"
				+ " PRIMARY KEY (userid, settingid))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SERVICE);
		onCreate(db);
	}
}
