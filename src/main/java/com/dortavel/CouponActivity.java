/*
 * Shows the user's coupons in three tabs (usable, used, expired) and redeems a typed promo code.
 * One CouponList request returns all three lists at once, and dealWithMessage stores the result in
 * couponReturn. Switching tabs only re-renders from that stored result, with no new request.
 * Redeeming posts the code and shows a dialog with the outcome; on success the whole list is
 * reloaded. addData refreshes the tab counts and the highlight color each time it renders.
 */
package com.dortavel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.MyCouponAdapter;
import com.dortavel.bean.CouponBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.listener.TabbarCallBack;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.CouponParser;
import com.dortavel.pubactivity.BaseOrderActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.dortavel.util.TextVerifyUtils;
import com.dortavel.view.FloatHeadListView;
import com.dortavel.view.TabBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我的优惠券
 */
public class CouponActivity extends BaseOrderActivity implements TabbarCallBack,
		View.OnClickListener  {
	public String resourceUrl;
	/**
	 * Activity creation time in seconds since the epoch, passed to the adapter once in initViews.
	 */
	public long startTime;
	private static final int COUPON_USED_TYPE = 1;
	/**
	 * Tab positions 0, 1 and 2 map to type values 0, 1 and 2 in the same order; addData tests the
	 * raw numbers, not these names.
	 */
	public static final int COUPON_ENABLE_TYPE = 0;
	private static final int COUPON_EXPIRED_TYPE = 2;
	LinearLayout emptyView;
	private FloatHeadListView listView;
	private EditText txtPromoCode;
	private TabBar tabBar;
	public static final int GET_COUPON_MSGID = 24541;
	public static final int MSG_COUPON_CODE = 148785;
	/**
	 * Starts at 0, so the first tab shown is the usable-coupon tab.
	 */
	private int currnetPagePostion;
	/**
	 * Holds the last CouponList response. Tab switches render from it, and it stays null until the
	 * first response arrives.
	 */
	CouponParser.CouponReturn couponReturn;
	private int coupon_type = COUPON_ENABLE_TYPE;
	private MyCouponAdapter couponAdapter;
	private ArrayList<CouponBean> couponItems = new ArrayList<CouponBean>();
	private Button mBtnConvert;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.myhome_item_mycoupon));
		setBackBtn(-1, -1, 0);
		resourceUrl = getIntent().getStringExtra("resourceUrl");

		// initViews runs first because loadData uses couponAdapter.
		initViews();
		loadData();
		ExitApplication.getInstance().addActivity(this);
	}
	@Override
	public int setLayoutId() {
		return R.layout.mycoupon;
	}

	protected void initViews() {
		tabBar = (TabBar) findViewById(R.id.order_tabbar);
		listView = (FloatHeadListView) findViewById(R.id.mycoupon_list_listview);
		emptyView = (LinearLayout) findViewById(R.id.mycoupon_null_linear);
		txtPromoCode = (EditText) findViewById(R.id.txtPromoCode);
		mBtnConvert = (Button) findViewById(R.id.btnConvert);
		mBtnConvert.setOnClickListener(this);

		tabBar.setCallBack(this);
		tabBar.setCurrentPostion(currnetPagePostion);
		tabBar.setTab();
		listView.setFastScrollEnabled(false);
		startTime = System.currentTimeMillis() / 1000;
		couponAdapter = new MyCouponAdapter(this, couponItems, startTime,
				resourceUrl);
		setUpListView(listView, couponAdapter);
	}

	@Override
	public void loadData(int pageNumberToQuery, boolean flag) {
		RequestParams params = new RequestParams();
		// No parameters are sent, so pageNumberToQuery and flag do not affect this request; all
		// three coupon lists come back in one response.
		NetWorkUtils.request(this, params, new CouponParser(), handler, "CouponList",
				GET_COUPON_MSGID,6);
	}
	@Override
	public void dealWithMessage(Message msg) {
		// Progress is hidden for every message, including those passed on to the base class.
		cancelProgress();
		switch (msg.what) {
		case GET_COUPON_MSGID:
			if (msg.obj != null) {
				PubBean returnTemple = (PubBean) msg.obj;
				couponReturn = (CouponParser.CouponReturn) returnTemple.Data;
				// Renders the currently selected tab, so a reload keeps the user on their tab.
				addData(coupon_type);
			} else {
				showToast("获取异常!");
			}
			if(listView != null) {
				// The empty view and visibility are applied whether or not the request succeeded.
				listView.setEmptyView(emptyView);
				listView.setVisibility(View.VISIBLE);
			}
			break;
		case MSG_COUPON_CODE:
			if (msg.obj == null) {
				showToast("获取异常!");
				break;
			}
			PubBean pubBean = (PubBean) msg.obj;
			// Success passes true, so either dialog button also calls loadData. On failure the
			// dialog shows the server's ErrorMsg instead of the success text.
			boolean isLoad = pubBean.Success;
            showDialogMsg(pubBean.Success ? getString(R.string.order_convert_code_success) : pubBean.ErrorMsg, isLoad);

			if (pubBean.Success) {
				loadData();
			}
			
			break;

		default:
			super.dealWithMessage(msg);
			break;
		}
	}

	/**
	 * Resets paging, shows progress and refreshes the adapter before requesting. User info is
	 * fetched first when UserId is negative.
	 */
	private void loadData() {
		listReset();
		showProgress();
		couponAdapter.notifyDataSetChanged();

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
		addData(coupon_type);
	}

	/**
	 * Badges are updated only for non-empty lists, so a list that becomes empty keeps its earlier
	 * badge text and visibility. The selected type's badge is colored brightOrange and the other
	 * two order_value. A type outside 0 to 2 updates the badges but leaves the list unchanged. If
	 * no response is stored yet, only a failure toast is shown.
	 */
	private void addData(int coupon_type) {
		if (couponReturn != null) {
			if (couponReturn.canusecoupons.size() > 0) {
				tabBar.getTxtWaitPayNum1().setText(
						"(" + couponReturn.canusecoupons.size() + ")");
				tabBar.getTxtWaitPayNum1().setVisibility(View.VISIBLE);
			}
			if (couponReturn.usecoupons.size() > 0) {
				tabBar.getTxtWaitDeliveryNum2().setText(
						"(" + couponReturn.usecoupons.size() + ")");
				tabBar.getTxtWaitDeliveryNum2().setVisibility(View.VISIBLE);
			}
			if (couponReturn.expiredcoupons.size() > 0) {
				tabBar.getTxtWaitGoodsNum3().setText(
						"(" + couponReturn.expiredcoupons.size() + ")");
				tabBar.getTxtWaitGoodsNum3().setVisibility(View.VISIBLE);
			}

			if (coupon_type == 0) {
				setAdapter(couponReturn.canusecoupons, coupon_type);
				tabBar.getTxtWaitPayNum1().setTextColor(
						getResources().getColor(R.color.brightOrange));
				tabBar.getTxtWaitDeliveryNum2().setTextColor(
						getResources().getColor(R.color.order_value));
				tabBar.getTxtWaitGoodsNum3().setTextColor(
						getResources().getColor(R.color.order_value));
			} else if (coupon_type == 1) {
				setAdapter(couponReturn.usecoupons, coupon_type);
				tabBar.getTxtWaitPayNum1().setTextColor(
						getResources().getColor(R.color.order_value));
				tabBar.getTxtWaitDeliveryNum2().setTextColor(
						getResources().getColor(R.color.brightOrange));
				tabBar.getTxtWaitGoodsNum3().setTextColor(
						getResources().getColor(R.color.order_value));
			} else if (coupon_type == 2) {
				setAdapter(couponReturn.expiredcoupons, coupon_type);
				tabBar.getTxtWaitPayNum1().setTextColor(
						getResources().getColor(R.color.order_value));
				tabBar.getTxtWaitDeliveryNum2().setTextColor(
						getResources().getColor(R.color.order_value));
				tabBar.getTxtWaitGoodsNum3().setTextColor(
						getResources().getColor(R.color.brightOrange));
			}
		} else {
			showToast("获取优惠券列表失败!");
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btnConvert:
			String code = txtPromoCode.getText().toString();
            // A blank code, or one that fails TextVerifyUtils.isNumberOfLetters, is rejected here
            // with the failure dialog and no request is sent.
            if (TextUtils.isEmpty(code) || !TextVerifyUtils.isNumberOfLetters(code)) {
                showDialogMsg(getString(R.string.order_convert_code_fail), false);
            } else {
                convertCode(code);
            }
			break;

		default:
			break;
		}
	}

    /**
     * Both buttons dismiss the dialog and reload when isLoadCoupon is true; only the first button
     * also clears the code field.
     */
    private void showDialogMsg(String msg, final boolean isLoadCoupon) {
        createDialog("", msg, new String[] { "继续", "取消" },
                     new View.OnClickListener() {

                         @Override
                         public void onClick(View v) {
                             txtPromoCode.setText("");
                             disMissDialog();
                             if (isLoadCoupon) {
                                 loadData();
                             }
                         }
                     }, new View.OnClickListener() {

                         @Override
                         public void onClick(View v) {
                             disMissDialog();
                             if (isLoadCoupon) {
                                 loadData();
                             }
                         }
                     });
    }

	/**
	 * The response arrives in dealWithMessage tagged MSG_COUPON_CODE.
	 */
	private void convertCode(String code) {
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("CouponCode", code);
		NetWorkUtils.request(this, params, new CouponParser(), handler, "ConvertCouponCodeReq",
				MSG_COUPON_CODE, 6);
	}

	/**
	 * An empty list clears the adapter. Otherwise the list goes to couponAdapter.addData together
	 * with the tab's type.
	 */
	private void setAdapter(ArrayList<CouponBean> coupons, int status) {
		if (coupons.size() == 0) {
			couponAdapter.clearList();
			couponAdapter.notifyDataSetChanged();
		} else {
			couponAdapter.addData(coupons, status);
			couponAdapter.notifyDataSetChanged();
		}

	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.CouponActivity);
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
