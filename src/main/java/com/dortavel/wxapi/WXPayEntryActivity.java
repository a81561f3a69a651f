/*
 * Receives WeChat payment results through an IWXAPI created here, fed by both onCreate and
 * onNewIntent. For a pay response (type 5), success posts the order code saved in preferences to
 * WxPayCallBack and starts PaySuccessActivity. Other codes map to toasts, and the activity then
 * finishes. mHandler separately turns a ShowPayMsgReq reply into an optional risk-tip dialog.
 */
package com.dortavel.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.PaySuccessActivity;
import com.dortavel.bean.PubBean;
import com.dortavel.commonutils.CommonRiskTipUtils;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.PayListParser;
import com.dortavel.parser.PayWarnParser;
import com.dortavel.util.CustomProgressDialog;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

@SuppressLint("HandlerLeak")
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	/**
	 * Passed with the callback request, whose handler is null, so nothing here receives it.
	 */
	private static final int PAY_SUCCESS_MSGID = 1315;
	private static final int TRADE_WARN_TIP = 21412;
	
	private IWXAPI api;
	private Button weixin_btn;
	private LinearLayout title_back_layout;
	/**
	 * Starts at 1 and is overwritten by each pay response's errCode.
	 */
	private int result = 1;
	private CustomProgressDialog progressDialog = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		//APP_ID 替换为你的应用从官方网站申请到的合法appID
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}
	
	private void wxPayCallBack(String orderCode){
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderCode", orderCode);
		
		NetWorkUtils.request(this, 
				params, 
				new PayListParser(), 
				null, 
				"WxPayCallBack", 
				PAY_SUCCESS_MSGID
				);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
    	// Keeps getIntent in step with the newest intent.
    	setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {
		// 5: pay-by-WeChat response type
		if (resp.getType() == 5){

			result = resp.errCode;

			if( resp != null && resp.errCode == 0 ){
				
				// With no stored order id the callback is skipped, but PaySuccessActivity still
				// starts with a null orderCodes extra.
				String orderCode = SharedprefUtil.get(this, "weixin_orderid", null);
				if( orderCode != null )
					wxPayCallBack( orderCode );
					
				Intent intent = new Intent(WXPayEntryActivity.this, PaySuccessActivity.class);
				intent.putExtra("orderCodes", orderCode);
				startActivity(intent);
			}else if( resp!= null && resp.errCode == -1 ){
				ToastUtil.show(this, "支付参数错误，请反馈给客服人员！");
			}else if( resp!= null && resp.errCode == -2 ){
				ToastUtil.show(this, "放弃付款");
			}
			
			// Reached for every pay response; codes other than 0, -1 and -2 close without a toast.
			finish();
		}
	}
	
	private void loadTradeWarn(){
		showProgress();
		RequestParams params = new RequestParams();
		// No body parameters are sent; the reply reaches mHandler as TRADE_WARN_TIP.
		NetWorkUtils.request(this, params, new PayWarnParser(), mHandler, "ShowPayMsgReq", TRADE_WARN_TIP,
				6);
	}
	
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case TRADE_WARN_TIP:
				// Dismissed first, so the dialog closes even when the reply is empty.
				cancelProgress();
				if( msg.obj == null ){
					return;
				}
				PubBean bean = (PubBean) msg.obj;
				// The dialog appears only if Success is true, Data is a PayWarnReturn and isShow
				// is set; Success true with isShow false shows nothing.
				if( bean.Success && bean.Data instanceof PayWarnParser.PayWarnReturn ){
					PayWarnParser.PayWarnReturn payWarnReturn = (PayWarnParser.PayWarnReturn) bean.Data;
					if( payWarnReturn.payWarnBean.isShow ){
						CommonRiskTipUtils.showPayTipDialog(WXPayEntryActivity.this, payWarnReturn.payWarnBean.Url);
					}
				}
				
				break;
			}
		}
	};
	
	
	public void showProgress(){
		if( progressDialog == null ){
			progressDialog = CustomProgressDialog.createDialog(this);
			progressDialog.setMessage("努力加载中");
		}
		progressDialog.show();
	}
	
	public void cancelProgress(){
		if( progressDialog != null ){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
