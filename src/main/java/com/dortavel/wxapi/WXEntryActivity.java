/*
 * Handles WeChat callbacks for both login and sharing; onCreate hands the launch intent to the
 * shared IWXAPI, which calls onReq or onResp here. A successful auth response starts two chained
 * HTTP GETs: first the code is exchanged for an access token, then the stored token is used to
 * fetch user info. That user info is saved and announced by broadcast. Any other response is
 * treated as a share result, broadcast and reported through ShareUtils.shareComplete.
 */
package com.dortavel.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.listener.IAccessTokenRequestListener;
import com.dortavel.listener.IUserInfoRequestListener;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.util.Config;
import com.dortavel.util.CustomProgressDialog;
import com.dortavel.util.IWeixinAccessTokenKeeper;
import com.dortavel.util.IWeixinUserInfoKeeper;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler,IUserInfoRequestListener,IAccessTokenRequestListener {
	
	private Context context;
	private CustomProgressDialog progressDialog = null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static IWXAPI must be assigned before this activity starts, or handleIntent throws a
        // NullPointerException.
        IWXAPI api = HomeCityFragment.mIWXAPI;
        api.handleIntent(getIntent(), this);
        
        context = WXEntryActivity.this;
    }

	@Override
	public void onReq(BaseReq req) {
		
		// Requests are not processed; the activity just closes.
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		
		// Only SendAuth responses count as login; errCode 0 carries the code used to request a
		// token.
		if( resp instanceof SendAuth.Resp ){
			SendAuth.Resp mResp = (SendAuth.Resp)resp;
			switch (mResp.errCode) {
				case -4:
					finish();
					ToastUtil.show(this, "拒绝授权");
					break;
				case -2:
					finish();
					ToastUtil.show(this, "取消授权");
					break;
				case 0:
					obtainAccessToken(mResp.code);
					break;
			}
		}else{
			
			// result stays false unless errCode is 0; for example, errCode -2 sends no broadcast
			// but still reports false to shareComplete and finishes.
			boolean result = false;
			Bundle bundle = new Bundle();
			Intent intent = new Intent();
			bundle.putString("url", ShareUtils.shareUrl);
        	bundle.putString("shareType", "2");
			switch( resp.errCode ){
				case 0:
					result = true;
					bundle.putString("success", "true");
					intent.putExtras(bundle);
					intent.setAction("com.dortavel.receiver_action_webview_share");
					ToastUtil.show(this, "分享成功");
					sendPostBroadcast(true);
					sendBroadcast(intent);
					
					ShareUtils.saveShareUrl();
					
					break;
				case -3:
					bundle.putString("success", "false");
					intent.putExtras(bundle);
					intent.setAction("com.dortavel.receiver_action_webview_share");
					sendBroadcast(intent);
					sendPostBroadcast(false);
					ToastUtil.show(this, "分享失败");
					break;
			}
			
			ShareUtils.shareComplete(ShareUtils.spreadPlatform, ShareUtils.getUserId(), ShareUtils.spreadUrl, 
				ShareUtils.spreadKey, result);
			finish();
		}
	}
	
	/**
	 * 发出广播，更新分享状态
	 * @param isSuccess
	 */
	private void sendPostBroadcast(boolean isSuccess){
		// Uses its own action with just the boolean IsSuccess extra, apart from the webview share
		// broadcast.
		Intent intent = new Intent("com.dortavel.broad_receive_post");
        intent.putExtra("IsSuccess", isSuccess);
        sendBroadcast(intent);
	}
	
	/**
	 * The dialog shown here stays open through both requests and is dismissed only on a failure or
	 * when user info arrives.
	 */
	private void obtainAccessToken(String code){
		
		showProgress();
		
		// The base URL comes from Config.getUrl with index 9, followed by the SendAuth code and
		// grant_type authorization_code.
		String ACCESS_TOKEN_URL = Config.getUrl(this, 9, "sns/oauth2/access_token?")
				+ "appid=YOUR_WX_APP_ID"//appid
				+ "&secret=YOUR_WX_APP_SECRET"//secret
				+ "&code=" + code
				+ "&grant_type=authorization_code";
		
		NetWorkUtils.HTTP_UTILS.send(HttpRequest.HttpMethod.GET, ACCESS_TOKEN_URL, new RequestCallBack<String>() {
			
			@Override
			public void onFailure(HttpException httpException, String msg) {
				error();
				cancelProgress();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				accessOnComplete(responseInfo.result);
			}
		});
		
	}
	
	private void obtainUserInfo(){
		
		// Reads what accessOnComplete just stored, so keepAccessToken must run first; index 0 is
		// sent as openid and index 1 as access_token.
		String[] params = IWeixinAccessTokenKeeper.getInstance( context ).readAccessToken(context);
		
		String USER_INFO_URL = Config.getUrl(context, 9, "sns/userinfo?")
		        + "access_token=" + params[1]//access_token
				+ "&openid=" + params[0];//openid
		
		NetWorkUtils.HTTP_UTILS.send(HttpRequest.HttpMethod.GET, USER_INFO_URL, new RequestCallBack<String>() {
			
			@Override
			public void onFailure(HttpException httpException, String msg) {
				error();
				cancelProgress();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				cancelProgress();
				userinfoOnComplete(responseInfo.result);
			}
		});
	}
	
	/**
	 * Reuses an existing dialog; cancelProgress nulls the field, so the next call builds a fresh
	 * one.
	 */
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

	/**
	 * Shared failure path for both requests; callers dismiss the dialog after this finishes the
	 * activity.
	 */
	@Override
	public void error() {
		ToastUtil.show(this, "授权失败");
		finish();
	}

	/**
	 * Stores the raw token response, then chains straight to the user-info request with the dialog
	 * still open.
	 */
	@Override
	public void accessOnComplete(String data) {
		
		IWeixinAccessTokenKeeper.getInstance( context ).keepAccessToken(data);
		obtainUserInfo();
	}

	@Override
	public void userinfoOnComplete(String data) {
		
		// Saves the raw response, closes the activity, then sends a broadcast with no extras.
		IWeixinUserInfoKeeper.getInstance( context ).saveUserInfo(data);
		finish();
		
		Intent intent = new Intent("com.dortavel.iweixin.userinfo");
		sendBroadcast(intent);
	}
}
