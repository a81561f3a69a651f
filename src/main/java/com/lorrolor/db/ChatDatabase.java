/*
 * Reads and writes the local message table and the per-visitor service list through ChatStore.
 * Every method runs under one static lock, so the polling, upload and reload threads take turns
 * even when each screen has its own instance. The service list is replaced as a whole inside a
 * transaction. Messages are upserted, and reads come back ordered by time.
 */
package com.lorrolor.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.chat.model.ChatMessage;
import com.lorrolor.storage.ChatStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天数据库：消息和服务列表的读写
 */
public class ChatDatabase {
	/** 各窗口各有一个 ChatDatabase，读写同一个文件，用一把锁 */
	private static final Object LOCK = new Object();
	/**
	 * Supplies the readable and writable SQLiteDatabase handles. The connection is not closed
	 * here.
	 */
	private final ChatStore store;

	public ChatDatabase(ChatStore store) {
		this.store = store;
	}

	/** 访客的服务列表，附带每个接待组最后一条消息 */
	public List getServiceList(String userId) {
		// The lock covers both the outer cursor and the per-row query for the last message, so no
		// write can slip in between them.
		synchronized (LOCK) {
			List list = new ArrayList();
			if (userId == null)
				return list;
			SQLiteDatabase db = store.getReadableDatabase();
			// Ordering by rowid gives back the order of the last insert. Because saveServiceList
			// deletes the rows and reinserts them in server order, this is the order of the list
			// the server last sent.
			Cursor cursor = db.rawQuery("SELECT settingid, sellerid, name FROM " + ChatStore.TABLE_SERVICE
					+ " WHERE userid = ? ORDER BY rowid", new String[] { userId });
			try {
				while (cursor.moveToNext()) {
					ServiceItem item = new ServiceItem(cursor.getString(0), cursor.getString(1), cursor.getString(2));
					Cursor last = db.rawQuery("SELECT content, msgtype FROM " + ChatStore.TABLE_MESSAGE
							+ " WHERE userid = ? AND settingid = ? ORDER BY time DESC LIMIT 1",
							new String[] { userId, item.settingId });
					try {
						if (last.moveToFirst()) {
							// Text messages show their content. Any other type shows its type in
							// brackets, so an "image" message appears as "[image]".
							item.lastMessage = "text".equals(last.getString(1)) ? last.getString(0) : "[" + last.getString(1) + "]";
						}
					} finally {
						last.close();
					}
					list.add(item);
				}
			} finally {
				cursor.close();
			}
			return list;
		}
	}

	/** 用服务器给出的列表替换访客的服务列表 */
	public void saveServiceList(String userId, List<ServiceItem> items) {
		synchronized (LOCK) {
			SQLiteDatabase db = store.getWritableDatabase();
			// The delete and all the inserts commit together. If anything throws before
			// setTransactionSuccessful, endTransaction rolls back and the old list stays.
			db.beginTransaction();
			try {
				db.delete(ChatStore.TABLE_SERVICE, "userid = ?", new String[] { userId });
				for (ServiceItem item : items) {
					ContentValues values = new ContentValues();
					values.put("userid", userId);
					values.put("settingid", item.settingId);
					values.put("sellerid", item.sellerId);
					values.put("name", item.name);
					db.insert(ChatStore.TABLE_SERVICE, null, values);
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
	}

	/** 保存一条消息，同一 msgid 只存一次 */
	public void saveMessage(ChatMessage message) {
		synchronized (LOCK) {
			ContentValues values = new ContentValues();
			values.put("msgid", message.getMsgId());
			values.put("userid", message.getUserId());
			values.put("settingid", message.getSettingId());
			values.put("sellerid", message.getSellerId());
			values.put("targetid", message.getTargetId());
			values.put("msgtype", message.getMsgType());
			values.put("content", message.getContent());
			values.put("url", message.getUrl());
			values.put("imageid", message.getImageId());
			values.put("time", message.getTime());
			// With CONFLICT_REPLACE, a conflicting existing row is deleted and the new values are
			// inserted. A message that arrives again therefore overwrites the stored copy instead
			// of failing.
			store.getWritableDatabase().insertWithOnConflict(ChatStore.TABLE_MESSAGE, null, values,
					SQLiteDatabase.CONFLICT_REPLACE);
		}
	}

	/** 访客与一个接待组的消息，按时间排列；settingId 为空时取访客的全部消息 */
	public List getMessages(String userId, String settingId) {
		synchronized (LOCK) {
			List list = new ArrayList();
			if (userId == null)
				return list;
			Cursor cursor;
			// The cursor indices 0 to 9 below depend on this column order. Change both together.
			String columns = "msgid, userid, settingid, sellerid, targetid, msgtype, content, url, imageid, time";
			// A null settingId means the visitor's messages across all reception groups.
			if (settingId == null)
				cursor = store.getReadableDatabase().rawQuery("SELECT " + columns + " FROM " + ChatStore.TABLE_MESSAGE
						+ " WHERE userid = ? ORDER BY time, rowid", new String[] { userId });
			else
				cursor = store.getReadableDatabase().rawQuery("SELECT " + columns + " FROM " + ChatStore.TABLE_MESSAGE
						+ " WHERE userid = ? AND settingid = ? ORDER BY time, rowid", new String[] { userId, settingId });
			try {
				while (cursor.moveToNext()) {
					ChatMessage message = new ChatMessage();
					message.setMsgId(cursor.getString(0));
					message.setUserId(cursor.getString(1));
					message.setSettingId(cursor.getString(2));
					message.setSellerId(cursor.getString(3));
					message.setTargetId(cursor.getString(4));
					message.setMsgType(cursor.getString(5));
					message.setContent(cursor.getString(6));
					message.setUrl(cursor.getString(7));
					message.setImageId(cursor.getString(8));
					message.setTime(cursor.getLong(9));
					list.add(message);
				}
			} finally {
				cursor.close();
			}
			return list;
		}
	}
}
