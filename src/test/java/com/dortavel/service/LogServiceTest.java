/*
 * Fills log_table with three JSON records and starts LogService. The first test checks that the
 * rows are deleted once the local ShopServer has accepted them. The second checks that all of them
 * stay when the server is stopped beforehand. Each test gets a fresh server from Launch.serve and
 * stops it afterwards.
 */
package com.dortavel.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.dortavel.Launch;
import com.dortavel.db.dao.MyzjDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The queued behaviour records go to the server's "collect" and leave the queue only once it took them. */
@RunWith(RobolectricTestRunner.class)
public class LogServiceTest {
	private ShopServer server;
	private SQLiteDatabase db;

	@Before
	public void queueRecords() {
		server = Launch.serve();
		Context app = RuntimeEnvironment.getApplication();
		db = MyzjDatabase.getInstance(app).getDb(true);
		// The database object is a singleton, so rows left by other tests are removed and the
		// count starts at exactly three.
		db.delete("log_table", null, null);
		for (int i = 1; i <= 3; i++) {
			ContentValues row = new ContentValues();
			row.put("data", "{\"obj_id\":\"start\",\"n\":" + i + "}");
			db.insert("log_table", null, row);
		}
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void queuedRecordsAreUploadedAndThenRemoved() throws Exception {
		Launch.service("com.dortavel.service.LogService", new Intent());
		// Launch.until polls the row count for up to 8000 ms; reaching zero means all three rows
		// were removed.
		assertTrue(Launch.until(() -> queued() == 0, 8000));
	}

	@Test
	public void recordsStayQueuedWhileTheServerCannotBeReached() throws Exception {
		server.stop();
		Launch.service("com.dortavel.service.LogService", new Intent());
		// Gives the service 3000 ms to try, after which all three rows must still be there.
		Launch.run(3000);
		assertEquals(3, queued());
	}

	private long queued() {
		return DatabaseUtils.queryNumEntries(db, "log_table");
	}
}
