/*
 * Lists the user's identity cards fetched from the server with a GetIdentityListReq request, whose
 * parsed reply returns as an IDCARD_LIST_MESSAGEID message to dealWithMessage and is appended to
 * the adapter. A DeleteIdentity reply removes the adapter's selected card from the list, or
 * reloads when none is selected. Tapping a row opens the upload screen with that card's data, and
 * the top-right button opens it with no extras. A new Intent delivered to this activity clears the
 * list and requests it again.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.IdCardAdapter;
import com.dortavel.bean.IdCardBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.IdCardParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.Const;
import com.dortavel.util.GAUtils;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

/**
 * 身份证列表
 * 
 */
public class IdCardListActivity extends MainActivity implements AdapterView.OnItemClickListener{

	private Context mContext;
	private ListView listView;
	private IdCardAdapter adapter;
	public static final int IDCARD_LIST_MESSAGEID=545645;
	private TextView pregnancy_hint;
	private LinearLayout pregnancy_hint_layout;
	/**
	 * Message id for a delete reply, handled in dealWithMessage.
	 */
	public static final int DeleteIdentity=1213124;
	/**  金额  */
	private String number;
	/**  类型 6为身份证认证*/
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.id_card));
		setBackBtn(-1, -1, 0);
		setRightSecondBtn(R.drawable.address_more_icon, -1, 0);
		mContext = this;
		initViews();
		loadDataResource();
		ExitApplication.getInstance().addActivity(this);
	}
	
	private void showAnimation() {
		
		
		number = getIntent().getStringExtra(Const.BABY_COIN_CONTENT);
		type = getIntent().getIntExtra(Const.BABY_COIN_TYPE, -1);
		if(type==6 && Integer.valueOf(number)>0){
			Handler  mHandler = new Handler();
			mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					Util.showBabyCoinDialog(IdCardListActivity.this);
					Util.setTexts(number);
				}
			}, 300);
			
		}
	
	}
	
	
	/**
	 * 右上角点击跳转到实名证件增加页面
	 * @param view
	 */
	@Override
	public void secondTopRightClick(View view){
		// Opened by action string with no extras, unlike onItemClick, which passes the chosen
		// card.
		startActivity(new Intent("com.dortavel.IdCardUploadActivity"));
	}

	private void initViews(){
		adapter = new IdCardAdapter(mContext);
		listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		pregnancy_hint = (TextView) findViewById(R.id.pregnancy_hint);
		// The warning text is set here, but its layout is made visible only in dealWithMessage
		// once cards have loaded.
		pregnancy_hint.setText("注意：删除身份证信息后，可能会影响到海淘商品的正常下单，请谨慎操作哦！");
		pregnancy_hint_layout = (LinearLayout) findViewById(R.id.pregnancy_hint_layout);
	}

	private void loadDataResource(){
		// Paired with cancelProgress at the start of dealWithMessage.
		showProgress();
		RequestParams params = new RequestParams();
		NetWorkUtils.request(this, params, new IdCardParser(), 
				handler, "GetIdentityListReq", 
				IDCARD_LIST_MESSAGEID, 6);
	}

	@Override
	protected void dealWithMessage(Message msg){
		super.dealWithMessage(msg);
		cancelProgress();
		switch(msg.what){
		case IDCARD_LIST_MESSAGEID://请求身份证列表
			if(msg.obj!=null){
				PubBean returnTemple=(PubBean) msg.obj;
				if(returnTemple!=null){
					// Data must be an IdCardReturn before the cast below; a failed or wrong-typed
					// reply shows the server's ErrorMsg.
					if(returnTemple.Success && 
							returnTemple.Data!=null && 
							returnTemple.Data instanceof IdCardParser.IdCardReturn){
						IdCardParser.IdCardReturn mIdCardReturn=(IdCardParser.IdCardReturn) returnTemple.Data;
						if(mIdCardReturn.idCardBeans != null && 
								mIdCardReturn.idCardBeans.size()>0){
							// Appends rather than replaces, which is why onNewIntent clears the
							// adapter before reloading.
							adapter.appendToList(mIdCardReturn.idCardBeans);
							// The deletion warning is shown only when at least one card is listed;
							// an empty list shows "暂无数据" instead.
							pregnancy_hint_layout.setVisibility(View.VISIBLE);
						}else{
							showToast("暂无数据");
						}
					}else{
						showToast(returnTemple.ErrorMsg);
					}
				}else{
					showToast("加载失败!");
				}
			}else{
				showToast("加载失败!");
			}
			break;
		case DeleteIdentity:
			cancelProgress();
			if(msg.obj!=null){
				PubBean pubBean=(PubBean) msg.obj;
				if(pubBean.Success){
					// When the adapter still holds the selected card it is removed locally;
					// otherwise the whole list is requested again.
					if (adapter.selectBean!=null) {
						adapter.getList().remove(adapter.selectBean);
					}else {
						loadDataResource();
					}
					showToast("删除身份证信息成功");
					// Refreshes the rows after the in-place removal from the adapter's list.
					adapter.notifyDataSetChanged();
				}else{
					showToast(pubBean.ErrorMsg);
				}
			}else{
				showToast("请求失败!");
			}
			break;
		}	
	}

	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Emptied first because loadDataResource appends to whatever the adapter already holds.
		adapter.clear();
		loadDataResource();
	}
	
	@Override
	protected int setLayoutId(){
		return R.layout.pregnancy_list;
	}

	@Override
	protected void onPause(){
		super.onPause();
		//umeng
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		GAUtils.setScreenName(this, R.string.IdCardListActivity);
		//umeng
		MobclickAgent.onResume(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes the adapter's list directly, and the whole card is sent along
		// with its name and photo paths.
		IdCardBean cardBean=(IdCardBean) adapter.getList().get(position);
		Intent intent = new Intent("com.dortavel.IdCardUploadActivity");
		intent.putExtra("isCustom", 2);
		intent.putExtra("isFlag", 1);
		intent.putExtra("userName", cardBean.CustomerName);
		intent.putExtra("localFrontPath", cardBean.PositivePhoto);
		intent.putExtra("localReversePath", cardBean.BackPhoto);
		intent.putExtra("params_card", cardBean);
		startActivity(intent);
	}
}
