/*
 * Lists the user's vouchers in pages, with a two-tab bar switching between unused and used ones.
 * Each page request goes through NetWorkUtils with the current voucher_type. The parsed reply
 * comes back as a handler message, which dealWithMessage dispatches by id: GET_CARDORDER_MSGID
 * appends a page or shows the empty view, and CANCEL_ORDER_LIST removes a cancelled order.
 * Switching tabs sets isClear and reloads from a reset list. The adapter is given the same
 * handler.
 */
package com.dortavel;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.VoucherAdapter;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.bean.VoucherBean;
import com.dortavel.listener.TabbarCallBack;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.CancelOrderParser;
import com.dortavel.parser.VoucherParser;
import com.dortavel.pubactivity.BaseOrderActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.dortavel.view.FloatHeadListView;
import com.dortavel.view.TabBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我的代金券
 *
 *
 */
public class VoucherActivity extends BaseOrderActivity implements TabbarCallBack{

	private TabBar tabBar;
	private FloatHeadListView listView;
	private int currnetPagePostion;
	private LinearLayout myvoucher_null_linear;
	private TextView myvoucher_null_tv;
	private VoucherAdapter voucherAdapter;
	/**
	 * Holds one of the two constants below. It is sent as the isUsed body parameter, so it selects
	 * which tab's vouchers the server returns.
	 */
	private int voucher_type = 0;//未使用
	public static final int VOUCHER_NOUSED_TYPE = 0;//未使用
	public static final int VOUCHER_USED_TYPE = 1;//已使用
	private ArrayList<VoucherBean> voucherItems = new ArrayList<VoucherBean>();
	public static final int GET_CARDORDER_MSGID = 24541;
	/**
	 * Set by a tab switch and consumed by the next successful page reply, which clears the old
	 * rows before adding new ones and then resets the flag.
	 */
	private boolean isClear = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.myhome_item_myserver));
		setBackBtn(-1, -1, 0);
		initViews();
		loadData();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	public int setLayoutId()
	{
		return R.layout.myvoucher;

	}
	protected void initViews()
	{
		tabBar = (TabBar) findViewById(R.id.order_tabbar);
		listView = (FloatHeadListView) findViewById(R.id.mycoupon_list_listview);
		myvoucher_null_linear = (LinearLayout) findViewById(R.id.myvoucher_null_linear);
		myvoucher_null_tv = (TextView) findViewById(R.id.myvoucher_null_tv);

		tabBar.setCallBack(this);
		tabBar.setCurrentPostion(currnetPagePostion);
		tabBar.setTabFeedback(R.string.no_used_text,R.string.allready_used_text);

		listView.setFastScrollEnabled(false);
		// voucherItems is passed in at construction, while the adapter's own data is changed
		// through clearData and addData.
		voucherAdapter = new VoucherAdapter(this, voucherItems,handler);
		setUpListView(listView, voucherAdapter);
	}
	public static final int CANCEL_ORDER_LIST = 22653;
	@Override
	public void loadData(int pageNumberToQuery, boolean abort)
	{
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageindex", pageNumberToQuery+"");
		params.addBodyParameter("pagesize", "10");
		params.addBodyParameter("isUsed", voucher_type+"");
		NetWorkUtils.request(this, params, new VoucherParser(), handler, "CardOrderList",
				GET_CARDORDER_MSGID);


	}
	/**处理网络请求得到的信息*/
	@Override
	public void dealWithMessage(Message msg)
	{
		switch (msg.what)
		{
			case GET_CARDORDER_MSGID:
			{
				cancelProgress();
				if (msg.obj != null)
				{
					PubBean returnTemple = (PubBean) msg.obj;
						VoucherParser.VoucherReturn voucherReturn = (VoucherParser.VoucherReturn) returnTemple.Data;

						if( voucherReturn != null)
						{

							// The empty view appears only when this page has no vouchers and
							// voucherItems is empty too. In that case the method returns early,
							// skipping the adapter flag, the append and the list refresh.
							if (voucherReturn.vouchers.size() == 0 && voucherItems.size() <= 0)
							{
								myvoucher_null_linear.setVisibility(View.VISIBLE);
								if (voucher_type == VOUCHER_NOUSED_TYPE)
								{
									myvoucher_null_tv.setText(getString(R.string.no_used_voucher_text));

								} else {
									myvoucher_null_tv.setText(getString(R.string.used_voucher_text));
								}
								return;
							}
							if (voucher_type == VOUCHER_NOUSED_TYPE)
							{
								// The adapter flag is true only for the unused tab.
								voucherAdapter.setFlag(true);
							}else {
								voucherAdapter.setFlag(false);
							}
							if (isClear)
							{
								voucherAdapter.clearData();
								voucherItems.clear();
								isClear = false;
							}

							voucherAdapter.addData(voucherReturn.vouchers);
							//判断是否加载更多
							refreshListView(listView, voucherAdapter, voucherReturn.PageIndex,
									voucherReturn.TotalCount,true);

						}else {
							showToast("获取服务券列表失败!");
						}


				} else {

					showToast("获取异常!");
				}

				break;
			}
			case CANCEL_ORDER_LIST:
			{
				cancelProgress();
				//返回值不为空
				if(msg.obj != null)
				{
					PubBean returnTemple = (PubBean) msg.obj;
					//请求成功
					if (returnTemple != null && returnTemple.Success) {
						//解析数据成功的返回
						if (returnTemple.Data != null) {
							//取消订单成功的时候
							CancelOrderParser.CancelOrderReturn mCancelOrderReturn = (CancelOrderParser.CancelOrderReturn) returnTemple.Data;
							showLongToast(mCancelOrderReturn.CancleMsg);
							// The adapter supplies the code of the order being cancelled.
							// removeOrderByCode drops the matching entry from voucherItems before
							// the list is redrawn.
							String orderCode = voucherAdapter.getCanceledOrderCode();
							//待删除的订单标识不为空
							removeOrderByCode(orderCode);

							if (voucherAdapter.getVouchers() != null &&  voucherAdapter.getVouchers().size() > 0)
							{
								myvoucher_null_linear.setVisibility(View.GONE);
							}
							voucherAdapter.notifyDataSetChanged();
						} else {
							//取消订单失败的时候
							showToast(returnTemple.ErrorMsg);
						}

					} else {
						//请求失败
						showToast(returnTemple.ErrorMsg);

					}
				}else {
					showToast("获取异常!");
				}
				break;
			}
			default:
			{
				super.dealWithMessage(msg);
				break;
			}
		}
	}

	/**
	 * A null or empty code removes nothing. Otherwise only the first VoucherBean whose OrderNo
	 * matches is removed, and the loop stops right after the removal.
	 */
	private void removeOrderByCode(String orderCode) {
		if(orderCode == null || "".equals(orderCode)) return;
		for(VoucherBean order:voucherItems){
			if(orderCode.equals(order.OrderNo)){
				voucherItems.remove(order);
				break;
			}
		}
	}
	/**
	 * Full reset: clears list state and both copies of the data, fetches user info first when
	 * UserBean.UserId is negative, hides the empty view, then requests currentPage.
	 */
	private void loadData()
	{
		listReset();
		showProgress();
		voucherItems.clear();
		voucherAdapter.notifyDataSetChanged();
		voucherAdapter.clearData();
		if (UserBean.UserId <0)
		{
			getUserInfo();
		}
		myvoucher_null_linear.setVisibility(View.GONE);
		loadData(currentPage,true);
	}

	/**
	 * Position 0 maps to unused and 1 to used. Any other position keeps the previous voucher_type
	 * but still triggers the clear and the reload.
	 */
	@Override
	public void operationCurrnetPage(int position)
	{
		currnetPagePostion = position;
		switch (position)
		{
			case 0:
				voucher_type = VOUCHER_NOUSED_TYPE;
				break;
			case 1:
				voucher_type = VOUCHER_USED_TYPE;
				break;

			default:
				break;
		}
		isClear = true;
		removeFootView(listView);
		loadData();
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The screen name and analytics session are recorded on every resume; onPause closes the
		// analytics session.
		GAUtils.setScreenName(this, R.string.VoucherActivity);
		MobclickAgent.onResume(this);
	}
	@Override
	public void disMissDialog() {
		super.disMissDialog();

	}
	@Override
	public void createDialog(String title, String content, String[] btnNames,
							 int iconRes, View.OnClickListener... onClickListeners) {
		super.createDialog(title, content, btnNames, iconRes, onClickListeners);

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
