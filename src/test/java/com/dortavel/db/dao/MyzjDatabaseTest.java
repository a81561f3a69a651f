package com.dortavel.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tables of myzj.db and the SQLiteTemplate calls DatabaseDao makes on them, with the same
 * arguments DatabaseDao passes.
 */
@RunWith(RobolectricTestRunner.class)
public class MyzjDatabaseTest {
	private MyzjDatabase database;
	private SQLiteTemplate template;

	@Before
	public void setUp() {
		// the singleton outlives a test: one an earlier screen test left open still holds its old file
		MyzjDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
		database = MyzjDatabase.getInstance(RuntimeEnvironment.getApplication());
		template = new SQLiteTemplate(database.getSQLiteOpenHelper());
	}

	@After
	public void tearDown() {
		database.close();
	}

	@Test
	public void tablesAreCreatedInMyzjDb() {
		String[] tables = { "address", "buyCar", "browse", "BrowsePostTable", "tab_index", "log_table" };
		for (String table : tables) {
			assertEquals(table, 1, template.isExistTable(table));
		}
		assertEquals(0, template.isExistTable("nosuch"));
		assertTrue(template.getDb(false).getPath().endsWith("myzj.db"));
		assertEquals("_id,product_id,buy_num", template.isExistTableColumn("buyCar"));
	}

	@Test
	public void cartNumberIsReadAndUpdatedByProductId() {
		ContentValues row = new ContentValues();
		row.put("product_id", 7);
		row.put("buy_num", 2);
		template.getDb(true).insert("buyCar", null, row);

		// DatabaseDao.fetchBuyCarNum / updateBuyCarNum
		assertEquals(2, template.queryBuyNumByProductId("buyCar", new String[] { "buy_num", "product_id" }, "7"));
		assertEquals(0, template.queryBuyNumByProductId("buyCar", new String[] { "buy_num", "product_id" }, "8"));
		ContentValues values = new ContentValues();
		values.put("buy_num", 5);
		assertEquals(1, template.updateByField("buyCar", "product_id", "7", values));
		assertEquals(5, template.queryBuyNumByProductId("buyCar", new String[] { "buy_num", "product_id" }, "7"));
	}

	@Test
	public void browseRowsAreCountedByKeyAndListedNewestFirstWithLimit() {
		for (int id = 1; id <= 3; id++) {
			ContentValues row = new ContentValues();
			row.put("product_id", id);
			row.put("product_name", "p" + id);
			template.getDb(true).insert("browse", null, row);
		}
		SQLiteTemplate.RowMapper<String> names = new SQLiteTemplate.RowMapper<String>() {
			@Override
			public String mapRow(Cursor cursor, int rowNum) {
				return rowNum + ":" + cursor.getString(cursor.getColumnIndex("product_name"));
			}
		};

		// DatabaseDao.fetchProductCount / fetchBrowseList(limit)
		assertEquals(1, template.queryCount("browse", new String[] { "product_id" }, new String[] { "2" }));
		assertEquals(3, template.queryCount("browse", null, null));
		ArrayList<String> list = template.queryForArrayList(names, "browse", null, null, null, null, null, "_id DESC", "2");
		assertEquals(2, list.size());
		assertEquals("0:p3", list.get(0));
		assertEquals("1:p2", list.get(1));
	}
}
