/*
 * Shows the paged list of after-sales (return) orders. onCreate builds the views and, when online,
 * calls loadData. loadData posts a ReturnOrderList request, and its parsed reply comes back
 * through the inherited handler to dealWithMessage tagged with PRODUCT_LIST_MSGID. dealWithMessage
 * appends each page to the adapter and lets the inherited refreshListView update paging from the
 * server's page index and total. It then switches the hint texts and list visibility by the
 * adapter's row count. The second top-right button leads to the order list instead.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.CustomServiceListAdapter;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.ReturnOrderListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.view.FloatHeadListView;
import com.umeng.analytics.MobclickAgent;

/**
 * 售后服务列表页
 */
public class CustomServiceListActivity extends MainActivity {

	public static final String ORDER_VALUE = "order_bean";
	public static final String PRODUCT_ID = "product_id";

	/**
	 * Tag the network layer puts on the list reply so dealWithMessage can tell it apart from other
	 * messages.
	 */
	private static final int PRODUCT_LIST_MSGID = 235456;
	private CustomServiceListAdapter listAdapter;

	// 结果列表
	private FloatHeadListView searchResultListView = null;
	// 空数据视图
	private View emptyView;
	private Context mContext;
	private static final String TextView = null;
	private TextView mTxtOrderHintBottom;
	private TextView mTxtOrderHint;
	public static final int REQUEST_CODE = 1;
	public static final int RESULT_CODE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		/** 统一顶部菜单栏 */
		setBackBtn(-1, -1, 0);
		setTitle(getString(R.string.myhoume_item_customer_service));
		setRightSecondBtn(-1, getString(R.string.custom_btn_refund), 0);

		initView();
		// Without a network no request is sent, so the progress indicator is never shown and the
		// list stays as initView left it.
		if (!isConnectNet()) {
			showToast(R.string.net_null);
		} else {
			showProgress();
			loadData(currentPage, true);
		}
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	public void secondTopRightClick(View v) {
		super.secondTopRightClick(v);
		/** 跳转到订单列表 */
		Bundle bundle = new Bundle();
		// The value 3 travels under the key "postion", spelled as written; it must match the key
		// OrderActivity reads.
		bundle.putInt("postion", 3);
		Intent intent = new Intent(mContext, OrderActivity.class);
		ActivityUtils.jump(mContext, intent, bundle);
	}

	/**
	 * 加载售后服务列表数据
	 * 
	 * @param pageToQuery
	 * @param isInitializePageIndex
	 */
	@Override
	public void loadData(int pageToQuery, boolean isInitializePageIndex) {
		ReturnOrderListParser listJson = new ReturnOrderListParser();
		RequestParams params = new RequestParams();
		params.addBodyParameter("PageIndex", pageToQuery + "");
		// Pages are fixed at 10 rows; the page number is sent as text, e.g. page 2 becomes "2".
		params.addBodyParameter("PageSize", "10");
		NetWorkUtils.request(mContext, params, listJson, handler, "ReturnOrderList", PRODUCT_LIST_MSGID);

	}

	@Override
	public void dealWithMessage(Message msg) {
		cancelProgress();
		switch (msg.what) {
		case PRODUCT_LIST_MSGID:
			if (msg.obj != null) {
				try {
					PubBean pubBean = (PubBean) msg.obj;
					ReturnOrderListParser.ReturnOrderListParserReturn result = (ReturnOrderListParser.ReturnOrderListParserReturn) pubBean.Data;
					if (result != null) {
						// Rows are appended, not replaced, so successive pages accumulate in the
						// adapter.
						listAdapter.addData(result.productlist);
						// Paging state comes from the server's reply (its PageIndex and
						// TotalCount), not from the page that was requested.
						refreshListView(searchResultListView, listAdapter, result.PageIndex, result.TotalCount, true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else
				refreshListView(searchResultListView, listAdapter, currentPage, recordCount, true);
			// Runs after both branches and after a caught cast failure, so the hint texts always
			// follow the adapter's current row count.
			setEmtpyViewVisibility(listAdapter.getCount());
			break;

		default:
			break;
		}
	}

	private void initView() {
		mTxtOrderHint = (TextView) findViewById(R.id.txtOrder);
		mTxtOrderHintBottom = (TextView) findViewById(R.id.txtOrderBottom);
		searchResultListView = (FloatHeadListView) findViewById(R.id.pull_refresh_listview);
		searchResultListView.setFastScrollEnabled(false);

		emptyView = findViewById(R.id.emptyLayout);
		listAdapter = new CustomServiceListAdapter(this);

		setUpListView(searchResultListView, listAdapter);
	}

	/**
	 * 设置空视图是否显示
	 */
	private void setEmtpyViewVisibility(int totalCount) {

		// Zero or fewer rows hide the list and show the plain service description texts; any rows
		// show the list with the HTML hint instead.
		if (totalCount <= 0) {
			emptyView.setVisibility(View.GONE);
			// 文字 提示
			mTxtOrderHint.setText(getString(R.string.custom_service_des));
			mTxtOrderHintBottom.setText(getString(R.string.custom_service_des_bottom));
			searchResultListView.setVisibility(View.GONE);
		} else {
			/** 提示文字 */
			mTxtOrderHint.setText(Html.fromHtml(getString(R.string.custom_sevice_hint)));
			mTxtOrderHintBottom.setText(getString(R.string.custom_sevice_hint_bottom));
			searchResultListView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);

		}
	}

	@Override
	public int setLayoutId() {
		return R.layout.custom_service_list;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Screen name and session tracking, paired with MobclickAgent.onPause in onPause.
		GAUtils.setScreenName(this, R.string.CustomServiceListActivity);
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
