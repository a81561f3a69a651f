/*
 * Lets the user pick a city and saves the choice as JSON in shared preferences, setting RESULT_OK
 * before the screen finishes. The city list comes from a JSON cache in preferences, or else from
 * the local address database, or else from a network request. The network reply arrives through
 * dealWithMessage, is written to the database, and then the list is rebuilt. A header view with
 * the GPS city and a grid of hot cities sits above the sorted list. The header is removed while
 * the search box has text, which shifts list positions by one. A broadcast receiver refreshes the
 * GPS label whenever a location state arrives.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.AddressBean;
import com.dortavel.bean.AllCityList;
import com.dortavel.bean.LocationBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserSelectLocationBean;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.AddressParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.sortlistview.ClearEditText;
import com.dortavel.sortlistview.PinyinComparator;
import com.dortavel.sortlistview.SideBar;
import com.dortavel.sortlistview.SortAdapter;
import com.dortavel.util.FontsManager;
import com.dortavel.util.LocationUtils;
import com.dortavel.util.LogUtils;
import com.dortavel.util.PingYinUtil;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.view.DisplayUtil;
import com.dortavel.view.MyGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChangeLocationActivity extends MainActivity implements
		android.view.View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView sortListView;
	private SideBar sideBar;
	private TextView dialog;
	private SortAdapter adapter;
	private ClearEditText mClearEditText;
	private DatabaseDao baseDao;
	private Context mContext;
	private PinyinComparator pinyinComparator;
	private TextView change_location_no_result_text;
	private TextView change_location_gps_city;
	private LinearLayout change_location_gps_city_layout;
	private ImageView title_back_icon;
	private MyGridView gv;
	private View headView;
	/**
	 * Names shown in the header grid; onItemClick appends "市" to the tapped name before looking it
	 * up in the database.
	 */
	private String[] hotCityArr = { "上海", "北京", "广州", "深圳", "成都", "重庆", "天津", "杭州",
			"南京", "武汉", "长沙", "南昌" };
	/**
	 * Full city list, sorted by pinyinComparator; filterData treats it as the unfiltered source.
	 */
	private ArrayList<UserSelectLocationBean> SourceDateList;
	/**
	 * Message code for the region request: queryAddress passes it to NetWorkUtils, and
	 * dealWithMessage matches on it.
	 */
	private static final int ADDRESS_ID = 74;
	/**
	 * True while headView is attached to the list; onItemClick then subtracts one from the clicked
	 * position to skip the header row.
	 */
	boolean isHeadView = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		View v = LayoutInflater.from(mContext).inflate(
				R.layout.change_location_activity, null);
		setContentView(v);
		MainHomeActivity.PageSelect = 0;
		FontsManager.changeFonts(v);
		// initView must run before initGpsCity and initHotCity, because it fetches
		// change_location_gps_city and gv from the header view that those two methods use.
		initView();
		initGpsCity(LocationUtils.locationState);
		registerBoradcastReceiver();
		initHotCity();
		initAllCity();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void dealWithMessage(Message msg) {
		super.dealWithMessage(msg);
		switch (msg.what) {
		case ADDRESS_ID:
			try {
				if (msg.obj != null) {
					PubBean pubBean = (PubBean) msg.obj;
					if (pubBean.Success) {
						if (pubBean.Data != null) {
							// The fetched regions are inserted, then the cached JSON is cleared so
							// initAllCity skips the cache branch, reads the database, and writes a
							// fresh cache through setAllCtiyAdapter.
							ArrayList<AddressBean> list = (ArrayList<AddressBean>) pubBean.Data;
							baseDao.insertAddress(list);
							SharedprefUtil.save(mContext,
									SharedprefUtil.AllCityKey, "");
							initAllCity();
						}
					}
				} else {
					// A null reply counts as a load failure; an unsuccessful reply or null Data
					// shows nothing, but the progress dialog is still closed.
					showToast(getString(R.string.load_exception));
				}
				cancelProgress();
			} catch (Exception e) {
				cancelProgress();
			}

			break;
		}
	}

	/**
	 * Lookup order: preferences cache, then database, then network; the network path comes back
	 * here through dealWithMessage once the rows are stored.
	 */
	private void initAllCity() {
		if (baseDao == null) {
			baseDao = new DatabaseDao(mContext);
		}
		String json = SharedprefUtil.get(mContext, SharedprefUtil.AllCityKey,
				"");
		if (!StringUtils.isEmpty(json)) {
			setAllCtiyAdapter(json);
		} else {
			// With an empty address table, the list stays empty until queryAddress's reply
			// arrives.
			if (baseDao.fetchAddressCount() <= 0) {
				queryAddress();
			} else {
				ArrayList<AddressBean> allCity = new ArrayList<AddressBean>();
				// Rows with parent id 0 are the top level, and only their children are listed. For
				// example, two top-level rows with 10 and 5 children give 15 entries, and the
				// top-level rows themselves are excluded.
				ArrayList<AddressBean> parentAddresslist = baseDao
						.fetchAddressList(0);
				if (parentAddresslist != null && parentAddresslist.size() > 0) {
					for (int i = 0; i < parentAddresslist.size(); i++) {
						ArrayList<AddressBean> list = baseDao
								.fetchAddressList(parentAddresslist.get(i).Id);
						allCity.addAll(list);
					}
					setAllCtiyAdapter(allCity);
				}
			}
		}
	}

	/**
	 * The cache is written in filledData order, before sorting; both overloads sort after loading,
	 * so the cached order does not matter.
	 */
	private void setAllCtiyAdapter(ArrayList<AddressBean> allCity) {
		// 根据a-z进行排序源数据
		SourceDateList = filledData(allCity);

		// Wrapping the list in AllCityList lets the JSON parse back through the String overload
		// below.
		AllCityList allCityList = new AllCityList();
		allCityList.allCityList = SourceDateList;
		gson = getGson();
		String jsonStr = gson.toJson(allCityList);
		SharedprefUtil.save(mContext, SharedprefUtil.AllCityKey, jsonStr);

		Collections.sort(SourceDateList, pinyinComparator);
		adapter = new SortAdapter(mContext, SourceDateList);
		sortListView.setAdapter(adapter);
	}

	/**
	 * If the parsed list is null or empty, no adapter is set, so adapter can stay null; filterData
	 * then returns early and sidebar touches do nothing.
	 */
	private void setAllCtiyAdapter(String json) {
		gson = getGson();
		AllCityList list = gson.fromJson(json, AllCityList.class);
		if (list != null && list.allCityList != null
				&& list.allCityList.size() > 0) {
			SourceDateList = list.allCityList;
			Collections.sort(SourceDateList, pinyinComparator);
			adapter = new SortAdapter(mContext, SourceDateList);
			sortListView.setAdapter(adapter);
		}
	}

	private void initHotCity() {
		HotCityAdapter adapter = new HotCityAdapter(mContext, hotCityArr);
		gv.setAdapter(adapter);

	}

	private void initView() {
		pinyinComparator = new PinyinComparator();
		headView = LayoutInflater.from(mContext).inflate(
				R.layout.city_sort_list_head_view, null);
		FontsManager.changeFonts(headView);
		initHeadView();
		sortListView = (ListView) findViewById(R.id.change_location_all_city_list);
		title_back_icon = (ImageView) findViewById(R.id.title_back_icon);
		// The header occupies list position 0, which matches the initial true value of isHeadView.
		sortListView.addHeaderView(headView);
		sideBar = (SideBar) findViewById(R.id.change_location_all_city_sidebar);
		FontsManager.changeFonts(sideBar);
		dialog = (TextView) findViewById(R.id.change_location_all_city_dialog);
		mClearEditText = (ClearEditText) findViewById(R.id.change_location_all_city_clear_edit);
		change_location_no_result_text = (TextView) findViewById(R.id.change_location_no_result_text);
		sideBar.setTextView(dialog);
		initListener();

	}

	private void setListViewPos(int pos) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			sortListView.smoothScrollToPosition(pos);
		} else {
			sortListView.setSelection(pos);
		}
	}

	private void initListener() {
		title_back_icon.setOnClickListener(this);
		change_location_gps_city_layout.setOnClickListener(this);
		gv.setOnItemClickListener(this);
		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// The two non-letter sidebar entries jump to the header at position 0; the section
				// lookup below still runs and moves the list again if it finds a match.
				if (s.equals("热") || s.equals("定")) {
					sortListView.setSelection(0);
				}
				// adapter stays null until the city list has loaded; -1 means no section matches.
				int position = adapter == null ? -1 : adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					sortListView.setSelection(position);
				}
			}
		});

		mClearEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The header is detached for non-empty text and re-attached for empty text, and
				// isHeadView is kept in step so the position offset in onItemClick stays correct.
				if (!StringUtils.isEmpty(s.toString())) {
					isHeadView = false;
					sortListView.removeHeaderView(headView);
				} else {
					isHeadView = true;
					sortListView.addHeaderView(headView);
				}
				filterData(s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		sortListView.setOnItemClickListener(this);
	}

	private void initHeadView() {
		change_location_gps_city = (TextView) headView
				.findViewById(R.id.change_location_gps_city);
		change_location_gps_city_layout = (LinearLayout) headView
				.findViewById(R.id.change_location_gps_city_layout);
		gv = (MyGridView) headView
				.findViewById(R.id.change_location_hot_city_gv);

	}

	/**
	 * Builds the selectable entries, skipping null beans and beans with empty names. Each entry's
	 * sort letter is the first pinyin character in upper case, or "#" when that character is not
	 * A–Z. For example, a name whose pinyin is "beijing" gets "B".
	 */
	private ArrayList<UserSelectLocationBean> filledData(
			ArrayList<AddressBean> addresslist) {
		ArrayList<UserSelectLocationBean> mSortList = new ArrayList<UserSelectLocationBean>();
		for (int i = 0; i < addresslist.size(); i++) {
			UserSelectLocationBean sortModel = new UserSelectLocationBean();
			AddressBean bean = addresslist.get(i);
			if (bean != null && !StringUtils.isEmpty(bean.Name)) {
				sortModel.city = bean.Name;
				sortModel.parentId = bean.Pid;
				// 汉字转换成拼音
				String pinyin = PingYinUtil.getPingYin(bean.Name);
				// The converter's output is replaced with a fixed pinyin for this one name.
				if (bean.Name.equals("重庆市")) {
					pinyin = "chongqingshi";// 重庆市的拼音特殊处理
				}
				String sortString = pinyin.substring(0, 1).toUpperCase();

				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) {
					sortModel.setSortLetters(sortString.toUpperCase());
				} else {
					sortModel.setSortLetters("#");
				}

				mSortList.add(sortModel);
			}

		}
		return mSortList;

	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		// Returns early while the city list has not loaded.
		if (SourceDateList == null || adapter == null) {
			return;
		}
		List<UserSelectLocationBean> filterDateList = new ArrayList<UserSelectLocationBean>();

		if (TextUtils.isEmpty(filterStr)) {
			// Empty text reuses SourceDateList itself, so the sort below reorders the source list
			// in place.
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (UserSelectLocationBean sortModel : SourceDateList) {
				String name = sortModel.city;
				// A city matches when the text appears anywhere in its name or is a prefix of its
				// pinyin. For example, "bei" matches a city whose pinyin starts with "bei".
				if (name.indexOf(filterStr.toString()) != -1
						|| PingYinUtil.getPingYin(name).startsWith(
								filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}

		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateListView(filterDateList);

		// When nothing matches, the list is hidden and the no-result text is shown instead.
		if (adapter.getCount() <= 0) {
			change_location_no_result_text.setVisibility(View.VISIBLE);
			sortListView.setVisibility(View.GONE);
		} else {
			change_location_no_result_text.setVisibility(View.GONE);
			sortListView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * The request carries no parameters; the parsed reply is posted to handler under ADDRESS_ID,
	 * and dealWithMessage closes the progress dialog.
	 */
	private void queryAddress() {
		showProgress();
		RequestParams params = new RequestParams();
		NetWorkUtils.request(mContext, params, new AddressParser(), handler,
				"GetRegionData", ADDRESS_ID);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_icon:
			onClickBackBtn();
			break;
		case R.id.change_location_gps_city_layout:
			// State 1 is the state in which initGpsCity shows the cached city; state 3 retries
			// location, and state 2 does nothing on click.
			if (LocationUtils.locationState == 1) {
				LocationBean bean = LocationUtils.getLocationCache(mContext);
				if (bean != null) {

					// 将此实体对象保存到本地
					UserSelectLocationBean userLoc = new UserSelectLocationBean();
					userLoc.city = bean.city;
					ArrayList<AddressBean> list = baseDao
							.queryBeanByCity(userLoc.city);
					// Each matching row with a non-zero parent sets parentCity, so when several
					// rows match, the last one wins.
					if (list != null && list.size() > 0) {
						for (int i = 0; i < list.size(); i++) {
							AddressBean aBean = list.get(i);
							if (aBean.Pid != 0) {
								userLoc.parentCity = getParentName(aBean.Pid);
							}
						}
					}

					selectCurrentCity(userLoc);
				}
				// Finishes even when no cached location exists, and in that case no result is set.
				finish();

			} else if (LocationUtils.locationState == 3) {
				LocationUtils.startLocation(mContext);
			}
			break;
		}
	}

	/**
	 * gson is inherited; it is created here if neither setAllCtiyAdapter overload has assigned it
	 * yet.
	 */
	private void selectCurrentCity(UserSelectLocationBean userLoc) {
		if (gson == null) {
			gson = new Gson();
		}
		String json = gson.toJson(userLoc);
		SharedprefUtil.save(mContext, SharedprefUtil.UserSelectLocationKey,
				json);
		setResult(RESULT_OK);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent.getId() == R.id.change_location_hot_city_gv) {
			UserSelectLocationBean userLoc = new UserSelectLocationBean();
			// The grid position indexes hotCityArr directly, and the suffixed name is what
			// queryBeanByCity is given.
			userLoc.city = hotCityArr[position] + "市";
			ArrayList<AddressBean> list = baseDao.queryBeanByCity(userLoc.city);
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					AddressBean aBean = list.get(i);
					if (aBean.Pid != 0) {
						userLoc.parentCity = getParentName(aBean.Pid);
					}
				}
			}
			selectCurrentCity(userLoc);
			finish();
		} else if (parent.getId() == R.id.change_location_all_city_list) {
			try {
				int i;
				// Subtracting one for the header converts a list position into an adapter index:
				// with the header attached, tapping position 3 selects adapter item 2.
				if (isHeadView) {
					i = position - 1;
				} else {
					i = position;
				}
				// Exceptions here, such as an out-of-range index, are swallowed and the screen
				// stays open.
				UserSelectLocationBean userLoc = (UserSelectLocationBean) adapter
						.getItem(i);
				if (userLoc.parentId != 0) {
					userLoc.parentCity = getParentName(userLoc.parentId);
				}
				if (userLoc != null) {
					selectCurrentCity(userLoc);
					finish();
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Returns the name of the first row for this id that has parent 0, and an empty string when
	 * there is none.
	 */
	private String getParentName(int parentId) {
		ArrayList<AddressBean> list = baseDao.queryCityByID(parentId);
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				AddressBean aBean = list.get(i);
				if (aBean.Pid == 0) {
					return aBean.Name;
				}
			}
		}
		return "";
	}

	/**
	 * 处理返回
	 */
	private void onClickBackBtn() {
		// The first back press clears a non-empty search box, and only a back press with an empty
		// box finishes the screen.
		if (StringUtils.isEmpty(mClearEditText.getText().toString())) {
			finish();
		} else {
			mClearEditText.setText("");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed through onClickBackBtn so it follows the same clear-then-finish rule as
		// the title icon.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onClickBackBtn();
		}
		return false;
	}

	/**
	 * 注册接受到广播
	 */
	public void registerBoradcastReceiver() {
		// Listens for the location action; the receiver is unregistered in onDestroy.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("ActionLoaction");
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mBroadcastReceiver != null) {
			unregisterReceiver(mBroadcastReceiver);
		}
	}

	/**
	 * 广播接收器
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				LogUtils.e("test", "接受到广播了！！！！！！！！！！！！！！！");
				String action = intent.getAction();
				if (action.equals("ActionLoaction")) {
					// A missing state extra defaults to -1, which initGpsCity shows as the
					// unknown-state text.
					int state = intent.getIntExtra(LocationUtils.LocationStateKey, -1);
					initGpsCity(state);
				}
			}
		}
	};

	/**
	 * 初始化GPS定位城市
	 */
	private void initGpsCity(int locationState) {
		if (locationState == 1) {
			LocationBean bean = LocationUtils.getLocationCache(mContext);
			if (bean != null) {
				change_location_gps_city.setText(bean.city);
			}
		} else if (locationState == 2) {
			change_location_gps_city.setText("正在定位...");
		} else if (locationState == 3) {
			change_location_gps_city.setText("定位失败,请点击重试");
		} else {
			change_location_gps_city.setText("未知的状态");
		}
	}

	/**
	 * Renders each hot city name as a centred TextView; onItemClick reads hotCityArr by position
	 * and does not use getItem.
	 */
	class HotCityAdapter extends BaseAdapter {
		private Context context;
		private String[] hotCitys;

		HotCityAdapter(Context context, String[] hotCitys) {
			this.context = context;
			this.hotCitys = hotCitys;
		}

		@Override
		public int getCount() {
			return hotCitys.length;
		}

		@Override
		public Object getItem(int item) {
			return item;
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView;
			// Styling is applied only when a view is created; recycled views keep that styling and
			// only get new text below.
			if (convertView == null) {
				textView = new TextView(context);
				textView.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(getResources().getColor(R.color.black_222222));
				textView.setPadding(0, DisplayUtil.dip2px(mContext, 6.0F), 0,
						DisplayUtil.dip2px(mContext, 6.0F));
				textView.setTextSize(14.0F);
				textView.setBackgroundResource(R.drawable.white_half_round_bg);
				FontsManager.changeFonts(textView);
			} else {
				textView = (TextView) convertView;
			}
			textView.setText(hotCitys[position]);
			return textView;
		}

	}

}
