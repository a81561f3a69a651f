/*
 * Edits one delivery address. The form is filled from the incoming bean, the region is picked in
 * AddressPopupWindow from the local region table, and save or delete goes to the server, with the
 * reply handled in dealWithMessage. The bean is the single working copy: region picks write their
 * ids and names into it, save copies the form into it, and a successful save returns it to the
 * caller. If the local region table is empty, it is first downloaded with GetRegionData and stored
 * through DatabaseDao. Both save and delete end with RESULT_OK, which the list screen uses to
 * reload.
 */
package com.dortavel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.AddressBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.ReceiveAddressBean;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.AddressAddParser;
import com.dortavel.parser.AddressParser;
import com.dortavel.parser.HomeParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.view.AddressPopupWindow;

import java.util.ArrayList;

/**
 * 新增或编辑收货地址(SettlementActivity.OPERATOR_ADDRESS_TYPE：3 新增，2 编辑)。
 * 省市区从本地地区表选(没有时先取 GetRegionData)，保存后带回 "addressinfo"
 */
public class AddressOperationActivity extends MainActivity implements View.OnClickListener,
		AddressPopupWindow.IAddressOnClickListener {

	public static final int TYPE_EDIT = 2;
	public static final int TYPE_ADD = 3;

	private static final int SET_ADDRESS_MSGID = 2461;
	private static final int DEL_ADDRESS_MSGID = 2462;
	private static final int REGION_MSGID = 2463;

	private EditText nameEdit;
	private EditText mobileEdit;
	private TextView regionText;
	private EditText detailEdit;
	private CheckBox defaultCheck;

	private ReceiveAddressBean bean;
	private DatabaseDao databaseDao;
	private AddressPopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the extra is missing, the screen adds a new address.
		int type = getIntent().getIntExtra(SettlementActivity.OPERATOR_ADDRESS_TYPE, TYPE_ADD);
		bean = (ReceiveAddressBean) getIntent().getSerializableExtra("addressinfo");
		// An incoming bean is used only in edit mode; otherwise a new one is created, so add mode
		// never carries over an existing Id.
		if (type != TYPE_EDIT || bean == null) {
			bean = new ReceiveAddressBean();
		}
		// An Id of 0 marks an address not yet on the server: it chooses the add title, hides
		// delete and skips filling in the form.
		setTitle(getString(bean.Id == 0 ? R.string.address_title_add : R.string.address_title_edit));
		setBackBtn(-1, -1, 0);
		nameEdit = (EditText) findViewById(R.id.address_name_edit);
		mobileEdit = (EditText) findViewById(R.id.address_mobile_edit);
		regionText = (TextView) findViewById(R.id.address_region_text);
		detailEdit = (EditText) findViewById(R.id.address_detail_edit);
		defaultCheck = (CheckBox) findViewById(R.id.address_default_check);
		Button saveButton = (Button) findViewById(R.id.address_save_btn);
		Button deleteButton = (Button) findViewById(R.id.address_delete_btn);
		regionText.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		deleteButton.setVisibility(bean.Id == 0 ? View.GONE : View.VISIBLE);
		if (bean.Id != 0) {
			nameEdit.setText(bean.ContactName);
			mobileEdit.setText(bean.Mobile);
			regionText.setText(bean.Province + " " + bean.City + " " + bean.County);
			detailEdit.setText(bean.Addr);
			defaultCheck.setChecked(bean.GetDef);
		}
		databaseDao = new DatabaseDao(this);
		// 本地没有地区表时先下载
		if (databaseDao.fetchAddressCount() == 0) {
			showProgress();
			NetWorkUtils.request(this, new RequestParams(), new AddressParser(), handler,
					"GetRegionData", REGION_MSGID);
		}
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.address_operation;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.address_region_text:
			// A new popup is made on each tap; the field keeps it so onBackPressed can route back
			// presses to it.
			popupWindow = new AddressPopupWindow(this);
			popupWindow.setIAddressOnClickListener(this);
			popupWindow.showWindow();
			break;
		case R.id.address_save_btn:
			save();
			break;
		case R.id.address_delete_btn: {
			showProgress();
			RequestParams params = new RequestParams();
			// Delete sends only the address Id.
			params.addBodyParameter("Id", "" + bean.Id);
			NetWorkUtils.request(this, params, new HomeParser(), handler, "DelAddress", DEL_ADDRESS_MSGID);
			break;
		}
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * 地址弹窗选完省市区：名字以空格分隔，Id 以 & 分隔
	 */
	@Override
	public void onCallBack(String callBackStr, String nowid) {
		// Both strings must hold at least three parts (province, city, county). For example, nowid
		// "11&1101&110101" with three space-separated names sets all six fields, while a shorter
		// selection is ignored and leaves the bean and text unchanged.
		String[] ids = nowid.split("&");
		String[] names = callBackStr.split(" ");
		if (ids.length < 3 || names.length < 3) {
			return;
		}
		bean.ProvinceId = Integer.parseInt(ids[0]);
		bean.CityId = Integer.parseInt(ids[1]);
		bean.CountyId = Integer.parseInt(ids[2]);
		bean.Province = names[0];
		bean.City = names[1];
		bean.County = names[2];
		regionText.setText(callBackStr);
	}

	private void save() {
		bean.ContactName = nameEdit.getText().toString().trim();
		bean.Mobile = mobileEdit.getText().toString().trim();
		bean.Addr = detailEdit.getText().toString().trim();
		bean.GetDef = defaultCheck.isChecked();
		// CountyId stays 0 until a full region is picked, so this also blocks saving without a
		// region. The form is copied into the bean before the check, so rejected input still stays
		// in the bean.
		if (TextUtils.isEmpty(bean.ContactName) || TextUtils.isEmpty(bean.Mobile)
				|| TextUtils.isEmpty(bean.Addr) || bean.CountyId == 0) {
			showToast(R.string.address_fill_all);
			return;
		}
		showProgress();
		RequestParams params = new RequestParams();
		// A new address is sent with Id 0; GetDef goes as "true" or "false".
		params.addBodyParameter("Id", "" + bean.Id);
		params.addBodyParameter("ContactName", bean.ContactName);
		params.addBodyParameter("Mobile", bean.Mobile);
		params.addBodyParameter("ProvinceId", "" + bean.ProvinceId);
		params.addBodyParameter("CityId", "" + bean.CityId);
		params.addBodyParameter("CountyId", "" + bean.CountyId);
		params.addBodyParameter("Addr", bean.Addr);
		params.addBodyParameter("GetDef", "" + bean.GetDef);
		NetWorkUtils.request(this, params, new AddressAddParser(), handler, "SetAddress", SET_ADDRESS_MSGID);
	}

	@Override
	protected void dealWithMessage(Message msg) {
		PubBean pubBean = (PubBean) msg.obj;
		switch (msg.what) {
		case REGION_MSGID:
			cancelProgress();
			if (pubBean != null && pubBean.Success && pubBean.Data != null) {
				databaseDao.insertAddress((ArrayList<AddressBean>) pubBean.Data);
			}
			break;
		case SET_ADDRESS_MSGID:
			cancelProgress();
			if (pubBean != null && pubBean.Success) {
				AddressAddParser.AddressAddReturn ret = (AddressAddParser.AddressAddReturn) pubBean.Data;
				// A non-zero AddrId in the reply gives a newly added address its server Id before
				// it is handed back; otherwise the existing Id stays.
				if (ret != null && ret.AddrId != 0) {
					bean.Id = ret.AddrId;
				}
				Intent intent = new Intent();
				intent.putExtra("addressinfo", bean);
				setResult(RESULT_OK, intent);
				finish();
			} else if (pubBean != null) {
				showToast(pubBean.ErrorMsg);
			}
			break;
		case DEL_ADDRESS_MSGID:
			cancelProgress();
			if (pubBean != null && pubBean.Success) {
				// Delete returns no data, only RESULT_OK.
				setResult(RESULT_OK);
				finish();
			} else if (pubBean != null) {
				showToast(pubBean.ErrorMsg);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// While the region popup is showing, back is handed to it instead of closing the screen.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.onBack();
		} else {
			super.onBackPressed();
		}
	}
}
