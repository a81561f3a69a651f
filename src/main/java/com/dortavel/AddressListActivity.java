/*
 * Shows the user's saved delivery addresses, fetched with GetAddressList. Each row can be edited,
 * or, when the screen is opened with requesttype 1, picked and returned to the caller. Results
 * arrive through the shared handler in dealWithMessage, which refills the list the adapter already
 * holds. Adding, editing and deleting happen in AddressOperationActivity, and any RESULT_OK coming
 * back from it triggers a fresh load so the list matches the server.
 */
package com.dortavel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.ReceiverAdapter;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.ReceiveAddressBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.ReceiveAddressParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.AddressClickListListener;

import java.util.ArrayList;

/**
 * 收货地址列表：账户里管理地址，或确认订单时(requesttype 1)选一个地址带回去(extra "addressinfo")
 */
public class AddressListActivity extends MainActivity implements AddressClickListListener {

	private static final int GET_ADDRESS_LIST_MSGID = 2451;
	private static final int REQUEST_OPERATION = 2452;

	private ListView addressListView;
	private ReceiverAdapter adapter;
	/**
	 * Passed by reference to ReceiverAdapter, so it must be refilled in place with clear and
	 * addAll rather than replaced.
	 */
	private final ArrayList<ReceiveAddressBean> addressList = new ArrayList<ReceiveAddressBean>();
	/** 1: 确认订单选地址 */
	private int requestType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.address_title_list));
		setBackBtn(-1, -1, 0);
		// Defaults to 0 when the extra is absent, and then tapping an address returns nothing to
		// the caller.
		requestType = getIntent().getIntExtra("requesttype", 0);
		addressListView = (ListView) findViewById(R.id.address_listview);
		adapter = new ReceiverAdapter(this, addressList, this, requestType);
		addressListView.setAdapter(adapter);
		Button addButton = (Button) findViewById(R.id.address_add_btn);
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AddressListActivity.this, AddressOperationActivity.class);
				intent.putExtra(SettlementActivity.OPERATOR_ADDRESS_TYPE, AddressOperationActivity.TYPE_ADD);
				startActivityForResult(intent, REQUEST_OPERATION);
			}
		});
		loadData();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.address_list;
	}

	private void loadData() {
		showProgress();
		NetWorkUtils.request(this, new RequestParams(), new ReceiveAddressParser(), handler,
				"GetAddressList", GET_ADDRESS_LIST_MSGID);
	}

	@Override
	protected void dealWithMessage(Message msg) {
		if (msg.what == GET_ADDRESS_LIST_MSGID) {
			cancelProgress();
			PubBean pubBean = (PubBean) msg.obj;
			// A null response shows nothing; a failed one shows the server's message and keeps the
			// old rows.
			if (pubBean != null && pubBean.Success) {
				addressList.clear();
				if (pubBean.Data != null) {
					addressList.addAll((ArrayList<ReceiveAddressBean>) pubBean.Data);
				}
				adapter.notifyDataSetChanged();
			} else if (pubBean != null) {
				showToast(pubBean.ErrorMsg);
			}
		}
	}

	/**
	 * ReceiverAdapter 的回调：类型 1 编辑，2 点了地址
	 */
	@Override
	public void click(int position, int type, int fromType) {
		// position comes from the adapter, which reads this same list, so it indexes addressList
		// directly.
		ReceiveAddressBean bean = addressList.get(position);
		if (type == EDITTYPE) {
			Intent intent = new Intent(this, AddressOperationActivity.class);
			intent.putExtra(SettlementActivity.OPERATOR_ADDRESS_TYPE, AddressOperationActivity.TYPE_EDIT);
			intent.putExtra("addressinfo", bean);
			startActivityForResult(intent, REQUEST_OPERATION);
		} else if (requestType == 1) {
			Intent intent = new Intent();
			intent.putExtra("addressinfo", bean);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and cancelled edits leave the list as it is.
		if (requestCode == REQUEST_OPERATION && resultCode == RESULT_OK) {
			loadData();
		}
	}
}
