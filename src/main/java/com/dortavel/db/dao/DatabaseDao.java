/*
 * Builds an SQLiteTemplate over the app's SQLite helper and offers table-specific reads and writes
 * for address, tab_index, buyCar, log_table, browse and BrowsePostTable. Writes turn beans into
 * ContentValues with the private converters, and reads go through the template with static
 * RowMapper objects that rebuild one bean per cursor row. Several operations compose others:
 * adding to the cart reads the current quantity, then updates or inserts; a browse record deletes
 * any older row for the same id before inserting; tab insertion clears the table first. Only
 * insertAddress opens a transaction here.
 */
package com.dortavel.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dortavel.bean.AddressBean;
import com.dortavel.bean.BuyCarBean;
import com.dortavel.bean.Cover_pics;
import com.dortavel.bean.LogBean;
import com.dortavel.bean.PostBean;
import com.dortavel.bean.ProductBean;
import com.dortavel.bean.TabBean;
import com.dortavel.db.dao.SQLiteTemplate.RowMapper;
import com.dortavel.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseDao {
	private SQLiteTemplate mSqlTemplate;

	public DatabaseDao(Context context) {
		super();
		mSqlTemplate = new SQLiteTemplate(MyzjDatabase.getInstance(context).getSQLiteOpenHelper());
	}
	// 是否存在表
	public int isExistTable(String tablename){
		return mSqlTemplate.isExistTable(tablename);
	}
	
	// 是否存在表字段
	public String isExistTableColumn(String tablename){
		return mSqlTemplate.isExistTableColumn(tablename);
	}
	
	//插入地址列表
	public int insertAddress(List<AddressBean> addressList){
		// Counts rows actually inserted. For 5 beans where 1 insert throws, the result is 4, and
		// the transaction is still marked successful so those 4 are kept.
		int result = 0;
		SQLiteDatabase db = mSqlTemplate.getDb(true);
		try {
	        db.beginTransaction();
			for (int i = 0; i < addressList.size(); i++) {
				AddressBean address = addressList.get(i);
				
				long id = 0;
				ContentValues cvalues = addressItemToContentValues(address);
				try {
					// insertOrThrow is used so a rejected row shows up as an exception, which is
					// mapped to -1 and skipped instead of aborting the batch.
					id = db.insertOrThrow("address", null, cvalues);
				} catch(SQLException e) {
					id = -1;
				}
				if (-1 != id) result++;
			}
			db.setTransactionSuccessful();
		} finally {
			try {
				db.endTransaction();
			} catch (Exception e) {
			}
		}
		return result;
	}
	
	//查询地址列表(父ID查询)
	public ArrayList<AddressBean> fetchAddressList(int parent){
		// Children of the given parent in insertion order; the int is bound as a string argument.
		return  mSqlTemplate.queryForArrayList(addressRowMapper, "address", null, "parent_id =? ", new String[]{""+parent}, null, null, "_id ASC", null);
	}
	
	//查询地址列表（城市名查询）
	public ArrayList<AddressBean> queryBeanByCity(String city){
		return  mSqlTemplate.queryForArrayList(addressRowMapper, "address", null, "address_name =?", new String[]{""+city}, null, null, null, null);
	}
	
	//查询城市列表(ID查询)
	public ArrayList<AddressBean> queryCityByID(int id){
		return  mSqlTemplate.queryForArrayList(addressRowMapper, "address", null, "address_id =?", new String[]{""+id}, null, null, null, null);
	}
	
	//查询地址数量
	public int fetchAddressCount(){
		return mSqlTemplate.queryCount("address", null, null);
	}
	
	//查询Tab刷选数量
	public int fetchTabCount(){
		return mSqlTemplate.queryCount("tab_index", null, null);
	}
	
	//清除地址
	public void deleteAddress(){
		SQLiteDatabase db = mSqlTemplate.getDb(true);
		// No catch here, unlike deleteTabs, so an SQL error reaches the caller.
		String sql = "delete from address";
		db.execSQL(sql);
	}
	
	
	//清除tab
	public void deleteTabs(){
		// Any exception is ignored, so insertTab goes on inserting even if clearing failed.
		try {
			SQLiteDatabase db = mSqlTemplate.getDb(true);
			String sql = "delete from tab_index";
			db.execSQL(sql);
		} catch (Exception e) {
		}
	}
	
	//////////////////////购物车
	//加入购物车
		public long addBuyCarNum(BuyCarBean car){
			// If the product already has a quantity, the two add up: stored 2 plus car.buyNum 3 is
			// updated to 5, and 0 is returned. Otherwise a new row is inserted and its row id
			// returned, or -1 if SQLiteDatabase.insert fails.
			long result = 0;
			if(car != null){
				int count = fetchBuyCarNum(String.valueOf(car.productId));
				if(count > 0){
					int buyNum = count + car.buyNum;
					updateBuyCarNum(String.valueOf(car.productId), buyNum);
				}else{
					SQLiteDatabase db = mSqlTemplate.getDb(true);
					ContentValues values = buyCarItemToContentValues(car);
					result = db.insert("buyCar", null, values);
				}
			}
			return result;
		}
		
		
		//插入Tab列表
		public long insertTab(ArrayList<TabBean> list){
			// Replaces the whole tab set: the table is cleared, then each tab inserted. The result
			// is the row id of the last insert only. A null or empty list leaves existing tabs
			// untouched and returns 0.
			long result = 0;
			if(list != null && list.size() > 0){
				deleteTabs();
				SQLiteDatabase db = mSqlTemplate.getDb(true);
				for (int i = 0; i < list.size(); i++) {
					ContentValues values = tabItemToContentValues(list.get(i));
					result = db.insert("tab_index", null, values);
				}
			}
			return result;
		}
		
		//加入日志
		public long addLogItem(LogBean bean){
			long result = 0;
			if(bean != null){
				SQLiteDatabase db = mSqlTemplate.getDb(true);
				ContentValues values = logItemToContentValues(bean);
				result  = db.insert("log_table", null, values);
				LogUtils.e("result -->" + result);
			}
			return result;
		}
		
		//日志的数量
		public int fetchLogNum(){
			return mSqlTemplate.queryCount("log_table", null, null);
		}
		
		//查询日志列表
		public Map<String, String> fetchLogList(String limit){
			Map<String, String> map =  new HashMap<String, String>();
			// limit is the SQL LIMIT text, such as "20"; rows come oldest first.
			ArrayList<LogBean> list = mSqlTemplate.queryForArrayList(logRowMapper, "log_table", null, null, null, null, null, "_id ASC", limit);
			StringBuffer buffer = new StringBuffer();
			StringBuffer bufferId = new StringBuffer();
			if(list != null && list.size() > 0){
				for(int i = 0; i < list.size(); i++){
					// Builds two parallel comma-joined strings: logs with ids 3 and 7 and data "a"
					// and "b" give id "3,7" and data "a,b".
					buffer.append(list.get(i).Data).append(",");
					bufferId.append("" + list.get(i).Id).append(",");
				}
				// Drops the trailing comma; this runs only when at least one row was read, so an
				// empty table gives "" for both keys.
				buffer = buffer.deleteCharAt(buffer.length()-1);
				bufferId = bufferId.deleteCharAt(bufferId.length() - 1);
			}
			map.put("id", bufferId.toString());
			map.put("data", buffer.toString());
			return map;
		}
		
		//删除日志
		public long deleteLogs(String ids){
			long result = 0;
			// Takes the "id" string from fetchLogList. "3,7" runs two separate deletes, and the
			// result is the count from the last one only.
			if(ids != null && !"".equals(ids)){
				String[] id = ids.split(",");
				for(int i = 0; i < id.length; i++){
				StringBuffer sbBuf = new StringBuffer();
				sbBuf.append("_id =? ");
				String[] bindArgs = { id[i] };
				result = mSqlTemplate.getDb(true).delete("log_table", sbBuf.toString(), bindArgs);
				}
			}
			return result;
		}
		
		
		//查询购物车的总数
		public int fetchBuyCarTotalNum(){
			Cursor cursor = null;
			int result = 0;
			
		 SQLiteDatabase	db = mSqlTemplate.getDb(true);
		  try {
			  String sql = "select SUM(buy_num) from buyCar";
			cursor = db.rawQuery(sql, null);
			if(cursor != null && cursor.moveToNext()){
				  result = cursor.getInt(0);
			}
		} catch (Exception e) {
			// -1 tells a failed query apart from a real total.
			result = -1;
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				  cursor.close();
			  }
		}
		  return result;
		}
		
		//查询购物车数量
		public int fetchBuyCarNum(String productId){
			return mSqlTemplate.queryBuyNumByProductId("buyCar", new String[]{"buy_num", "product_id"}, productId);
		}
		
		//修改购物车数量
		public int updateBuyCarNum(String productid, int buyNum) {
			ContentValues values = new ContentValues();
			values.put("buy_num", buyNum);
			// Overwrites buy_num with the given value; addBuyCarNum does the adding before calling
			// this.
			return mSqlTemplate.updateByField("buyCar", "product_id", productid, values);
		}
		
		//删除购物车
		public int deleteBuyCarByPid(String pid){
				StringBuffer sbBuf = new StringBuffer();
				sbBuf.append("product_id =? ");
				String[] bindArgs = { pid };
			return	  mSqlTemplate.getDb(true).delete("buyCar", sbBuf.toString(), bindArgs);
		}

		/////////////////////////最近浏览
		//增加最近浏览
		public long addBrowseRecord(ProductBean product) {
			// Viewing a product again removes its old row and inserts a new one, so
			// fetchBrowseList, sorted by _id descending, shows it among the latest.
			long result = 0;
			if (product != null) {
				SQLiteDatabase db = mSqlTemplate.getDb(true);
				int count = fetchProductCount(String.valueOf(product.ID));
				if(count > 0){
					deleteBrowserByPid(String.valueOf(product.ID));
				}
				ContentValues values = browseItemToContentValues(product);
				result = db.insert("browse", null, values);
			}
			return result;
		}
		
		//增加最近浏览专辑
		public long addBrowseRecord(PostBean post) {
			// Same replace-then-insert rule for posts, keyed by post_id in BrowsePostTable.
			long result = 0;
			if (post != null) {
				SQLiteDatabase db = mSqlTemplate.getDb(true);
				int count = fetchPostCount(String.valueOf(post.post_id));
				if(count > 0){
					deletePostBrowserByPid(String.valueOf(post.post_id));
				}
				ContentValues values = browseItemToContentValues(post);
				result = db.insert("BrowsePostTable", null, values);
			}
			return result;
		}

		//查询商品数量
		public int fetchProductCount(String pid){
			return mSqlTemplate.queryCount("browse", new String[]{"product_id"}, new String[]{pid});
		}
		//查看专辑数
		public int fetchPostCount(String pid){
			return mSqlTemplate.queryCount("BrowsePostTable", new String[]{"post_id"}, new String[]{pid});
		}
		//查询游览商品列表
		public ArrayList<ProductBean> fetchBrowseList(){
			return  mSqlTemplate.queryForArrayList(browserRowMapper, "browse", null, null, null, null, null, "_id DESC", null);
		}
		//查询游览专辑列表
		public ArrayList<PostBean> fetchBrowsePostList(){
			return  mSqlTemplate.queryForArrayList(browserPostMapper, "BrowsePostTable", null, null, null, null, null, "_id DESC", null);
		}
		//查询游览商品列表
		public ArrayList<ProductBean> fetchBrowseList(String limit){
			// limit, such as "10", keeps only that many of the newest entries.
			return  mSqlTemplate.queryForArrayList(browserRowMapper, "browse", null, null, null, null, null, "_id DESC", limit);
		}
		
		//查询tab列表
		public ArrayList<TabBean> fetchTabList(){
			return  mSqlTemplate.queryForArrayList(tabRowMapper,"tab_index", null, null, null, null, null, "_id ASC", null);
		}
		//删除存在相同的PID ，最近浏览
		public	int deleteBrowserByPid(String pid){
			StringBuffer sbBuf = new StringBuffer();
			sbBuf.append("product_id =? ");
			String[] bindArgs = { pid };
			return mSqlTemplate.getDb(true).delete("browse", sbBuf.toString(), bindArgs);
		}
		
		//删除存在相同的PID ，最近浏览专辑
		public	int deletePostBrowserByPid(String pid){
			StringBuffer sbBuf = new StringBuffer();
			sbBuf.append("post_id =? ");
			String[] bindArgs = { pid };
			return mSqlTemplate.getDb(true).delete("BrowsePostTable", sbBuf.toString(), bindArgs);
		}
		
		//清空最近浏览的商品
		public int deleteAllBrowser(){
			return mSqlTemplate.getDb(true).delete("browse", null, null);
		}
		//清空最近浏览的专辑
		public int deleteAllPostBrowser(){
			return mSqlTemplate.getDb(true).delete("BrowsePostTable", null, null);
		}
		///////////////////////ContentValues
		private ContentValues addressItemToContentValues(AddressBean address) {
			ContentValues v = new ContentValues();
			v.put("address_id", address.Id);
			// Name must not be null. Each "&nbsp;" entity is stored as a plain space.
			v.put("address_name", address.Name.replaceAll("&nbsp;", " "));
			v.put("parent_id", address.Pid);
			// Written to the column lever, the same name addressRowMapper reads back.
			v.put("lever", address.Level);
			return v;
		}
		//购物车对象转换
		private ContentValues  buyCarItemToContentValues(BuyCarBean buycar){
			ContentValues v = new ContentValues();
			v.put("product_id", buycar.productId);
			v.put("buy_num", buycar.buyNum);
			return v;
		}
		
		//最近浏览
		private ContentValues browseItemToContentValues(ProductBean product){
			ContentValues v = new ContentValues();
			v.put("product_id", product.ID);
			v.put("product_name", product.Name);
			v.put("product_secondname", product.DeputyName);
			v.put("price", product.Price);
			v.put("sales_price",product.MarketPrice);
			v.put("imgurl",product.PicUrl);
			v.put("type", product.ProductType);
			v.put("flash_id",product.FlashId);
			return v;
		}
		
		private ContentValues browseItemToContentValues(PostBean bean){
			ContentValues v = new ContentValues();
			v.put("post_id", bean.post_id);
			v.put("title", bean.title);
			v.put("sub_title", bean.subtitle);
			v.put("price", bean.low_price);
			v.put("all_tags", bean.all_tags);
			// Only the small picture URL is stored; browserPostMapper rebuilds cover_pics from it.
			String imgUrl = bean.getSmallPicUrl();
			v.put("pic_url", imgUrl);
			return v;
		}
		
		private ContentValues tabItemToContentValues(TabBean tabBean){
			ContentValues v = new ContentValues();
			// Code must parse as an int, or NumberFormatException escapes insertTab after the
			// table has already been cleared.
			v.put("tab_id", Integer.parseInt(tabBean.Code));
			v.put("tab_name", tabBean.Name);
			// Booleans are stored as 1 or 0; tabRowMapper treats any nonzero value as true.
			v.put("is_default", tabBean.IsDefault ? 1 : 0);
			v.put("is_show", tabBean.IsShow ? 1 : 0);
			return v;
		}
		
		private ContentValues logItemToContentValues(LogBean logBean){
			ContentValues v = new ContentValues();
			v.put("data", logBean.Data);
			return v;
		}
		//////////////////////////////////////Mapper//////////////////////////
		//地址对象映射
		private static final RowMapper<AddressBean> addressRowMapper = new RowMapper<AddressBean>() {
			public AddressBean mapRow(Cursor cursor, int i) {
				AddressBean address = new AddressBean();
				address.Id = cursor.getInt(cursor.getColumnIndex("address_id"));
				address.Name = cursor.getString(cursor.getColumnIndex("address_name"));
				address.Pid = cursor.getInt(cursor.getColumnIndex("parent_id"));
				address.Level = cursor.getInt(cursor.getColumnIndex("lever"));
				return address;
			}
		};
		
		//////////////购物车对象映射
		private static final RowMapper<BuyCarBean> buyCarRowMapper = new RowMapper<BuyCarBean>(){

			@Override
			public BuyCarBean mapRow(Cursor cursor, int rowNum) {
				BuyCarBean buycar = new BuyCarBean();
				buycar.productId = cursor.getInt(cursor.getColumnIndex("product_id"));
				buycar.buyNum = cursor.getInt(cursor.getColumnIndex("buy_num"));
				return buycar;
			} 
		};
		
		//最近浏览对象映射
		private static final RowMapper<ProductBean> browserRowMapper = new RowMapper<ProductBean>(){

			@Override
			public ProductBean mapRow(Cursor cursor, int rowNum) {
				ProductBean product = new ProductBean();
				product.ID = cursor.getInt(cursor.getColumnIndex("product_id"));
				product.Name = cursor.getString(cursor.getColumnIndex("product_name"));
				product.DeputyName = cursor.getString(cursor.getColumnIndex("product_secondname"));
				product.Price = cursor.getFloat(cursor.getColumnIndex("price"));
				product.MarketPrice = cursor.getFloat(cursor.getColumnIndex("sales_price"));
				product.PicUrl = cursor.getString(cursor.getColumnIndex("imgurl"));
				// type and flash_id are read only when the cursor has those columns; otherwise the
				// bean keeps its default values.
				if(cursor.getColumnIndex("type") != -1){
					product.ProductType = cursor.getInt(cursor.getColumnIndex("type"));
				}
				if(cursor.getColumnIndex("flash_id") != -1){
					product.FlashId = cursor.getInt(cursor.getColumnIndex("flash_id"));
				}
				return product;
			}
		};
		
		//最近浏览专辑映射
		private static final RowMapper<PostBean> browserPostMapper = new RowMapper<PostBean>(){

			@Override
			public PostBean mapRow(Cursor cursor, int rowNum) {
				PostBean product = new PostBean();
				product.post_id = cursor.getInt(cursor.getColumnIndex("post_id"));
				product.title = cursor.getString(cursor.getColumnIndex("title"));
				product.subtitle = cursor.getString(cursor.getColumnIndex("sub_title"));
				product.all_tags = cursor.getString(cursor.getColumnIndex("all_tags"));
				product.cover_pics = new ArrayList<Cover_pics>();
				// Rebuilds a one-element cover_pics list tagged "small" from pic_url, matching
				// what browseItemToContentValues stored.
				product.cover_pics.add(new Cover_pics("small", cursor.getString(cursor.getColumnIndex("pic_url"))));
				product.low_price = cursor.getFloat(cursor.getColumnIndex("price"));
				return product;
			}
		};
		//Tab映射
		
		private static final RowMapper<TabBean> tabRowMapper = new RowMapper<TabBean>(){
			@Override
			public TabBean mapRow(Cursor cursor, int rowNum) {
				TabBean tabBean = new TabBean();
				// tab_id is stored as an integer and read back as text, so a Code of "07" comes
				// back as "7".
				tabBean.Code = cursor.getString(cursor.getColumnIndex("tab_id"));
				tabBean.Name = cursor.getString(cursor.getColumnIndex("tab_name"));
				tabBean.IsDefault = cursor.getInt(cursor.getColumnIndex("is_default")) != 0;
				tabBean.IsShow = cursor.getInt(cursor.getColumnIndex("is_show")) != 0;
				return tabBean;
			}
		};
		
		//日志映射
		private static final RowMapper<LogBean> logRowMapper = new RowMapper<LogBean>(){
			@Override
			public LogBean mapRow(Cursor cursor, int rowNum) {
				LogBean logBean = new LogBean();
				// _id is read so that fetchLogList can hand the ids to deleteLogs.
				logBean.Id = cursor.getInt(cursor.getColumnIndex("_id"));
				logBean.Data = cursor.getString(cursor.getColumnIndex("data"));
				return logBean;
			}
		};
}
