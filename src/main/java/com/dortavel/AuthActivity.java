/*
 * Runs Weibo authorization through Util.sinaOauth and turns the returned uid into the result for
 * the calling screen. The SsoHandler is kept so that results from the authorization activity can
 * be passed back to it in onActivityResult.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dortavel.bean.BaseExecuteable;
import com.dortavel.util.Util;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * 新浪微博授权登录：打开微博授权，成功后把微博 uid 作为 sina_login_uid / sina_login_name 返回给登录页
 * （授权不带昵称，以 uid 作为显示名）；取消或失败时以 RESULT_CANCELED 结束
 */
public class AuthActivity extends Activity {

	private SsoHandler mSsoHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WeiboAuth weiboAuth = new WeiboAuth(this, "YOUR_WEIBO_APP_KEY", "http://www.shop.example", "email");
		mSsoHandler = new SsoHandler(this, weiboAuth);
		// Set before authorizing, so leaving the screen without the success callback reports
		// RESULT_CANCELED.
		setResult(RESULT_CANCELED);
		Util.sinaOauth(this, mSsoHandler, weiboAuth, new BaseExecuteable() {
			@Override
			public void executeSina(String uid) {
				Intent data = new Intent();
				data.putExtra("sina_login_uid", uid);
				// The uid also serves as the display name.
				data.putExtra("sina_login_name", uid);
				setResult(RESULT_OK, data);
				finish();
			}
		}, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mSsoHandler != null) {
			// Passes every activity result on to the SSO handler, which completes authorization
			// from it.
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
