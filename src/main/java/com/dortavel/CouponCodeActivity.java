/*
 * Lists the user's promo codes filtered by state, with three tabs that each trigger a new server
 * request. A tab change maps the position to a state value. loadData then clears the list, resets
 * paging and requests GetPromCodeList for that state, and dealWithMessage adds the returned codes
 * to the adapter.
 */
package com.dortavel;

import android.os.Bundle;
import android.os.Message;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.MyCouponCodeAdapter;
import com.dortavel.bean.CouponCodeBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.listener.TabbarCallBack;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.CouponCodeParser;
import com.dortavel.pubactivity.BaseOrderActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.view.FloatHeadListView;
import com.dortavel.view.TabBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 优惠码
 */
public class CouponCodeActivity extends BaseOrderActivity implements TabbarCallBack{

	/**
	 * These are the state values sent to the server, not tab positions: tab 0 sends 1, tab 1 sends
	 * 0 and tab 2 sends -1.
	 */
	public static final int COUPON_USED_TYPE = 0;
	public static final int COUPON_ENABLE_TYPE = 1;
	public static final int COUPON_EXPIRED_TYPE = -1;
	private FloatHeadListView listView;
	private TabBar tabBar;
	public static final int GET_COUPON_CODE_MSGID = 24542;
	private int currnetPagePostion;
	/**
	 * Matches tab position 0, where the tab bar starts.
	 */
	private int coupon_type = COUPON_ENABLE_TYPE;
	private MyCouponCodeAdapter couponCodeAdapter;
	private ArrayList<CouponCodeBean> couponItems = new ArrayList<CouponCodeBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.myhome_item_mycoucode));
		setBackBtn(-1, -1, 0);
		// initViews must come before loadData, which calls couponCodeAdapter.notifyDataSetChanged.
		initViews();
		loadData();
		ExitApplication.getInstance().addActivity(this);
	}
	@Override
	public int setLayoutId() {
		return R.layout.mycoupon_code;
	}

	protected void initViews() {
		tabBar = (TabBar) findViewById(R.id.order_tabbar);
		listView = (FloatHeadListView) findViewById(R.id.mycouponcode_list_listview);


		tabBar.setCallBack(this);
		tabBar.setCurrentPostion(currnetPagePostion);
		tabBar.setTab();
		listView.setFastScrollEnabled(false);
		couponCodeAdapter = new MyCouponCodeAdapter(this, couponItems);
		setUpListView(listView, couponCodeAdapter);
	}

	@Override
	public void loadData(int pageNumberToQuery, boolean flag) {
		RequestParams params = new RequestParams();
		// For example, on the second tab coupon_type is COUPON_USED_TYPE, so state is sent as "0".
		// pageNumberToQuery and flag are not sent.
		params.addBodyParameter("state", coupon_type+"");
		params.addBodyParameter("isGetProduct", "false");
		NetWorkUtils.request(this, params, new CouponCodeParser(), handler, "GetPromCodeList",
				GET_COUPON_CODE_MSGID);
	}
	@Override
	public void dealWithMessage(Message msg) {
		switch (msg.what) {
		case GET_COUPON_CODE_MSGID:
			cancelProgress();
			if (msg.obj != null) {
				PubBean returnTemple = (PubBean) msg.obj;
				CouponCodeParser.CouponCodeReturn couponCodeReturn = (CouponCodeParser.CouponCodeReturn) returnTemple.Data;
				if (couponCodeReturn != null) {
					// With no codes, a toast is shown and the method returns; the list stays empty
					// because loadData cleared it before the request.
					if(couponCodeReturn.couponCodes.size() == 0) {
						ToastUtil.show(this, "暂无优惠码");
						return;
					}
					couponCodeAdapter.addData(couponCodeReturn.couponCodes);
				} else{
					showToast("获取优惠码列表失败!");
				}
			} else {
				showToast("获取异常!");
			}
			break;
		default:
			super.dealWithMessage(msg);
			break;
		}
	}

	private void loadData() {
		listReset();
		showProgress();
		// Cleared before the request so the previous tab's rows do not stay visible while the new
		// state loads.
		couponItems.clear();
		couponCodeAdapter.notifyDataSetChanged();

		if (UserBean.UserId < 0) {
			getUserInfo();
		}
		loadData(currentPage, true);
	}
	@Override
	public void operationCurrnetPage(int position) {
		currnetPagePostion = position;
		switch (position) {
		case 0:
			coupon_type = COUPON_ENABLE_TYPE;
			break;
		case 1:
			coupon_type = COUPON_USED_TYPE;
			break;
		case 2:
			coupon_type = COUPON_EXPIRED_TYPE;
			break;
		default:
			break;
		}
		// Unlike CouponActivity, every tab switch sends a new request here. An unknown position
		// reloads with the previous state.
		loadData();
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.CouponCodeActivity);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
