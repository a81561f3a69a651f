/*
 * Stand-in for a ProGuard-renamed class of the Sina Weibo SDK (com.sina.weibo.sdk.a.a_2 in a
 * decompiled build): the Weibo token the other-version ProductActivity loads; a() tells whether it
 * holds a valid sign-in, as Oauth2AccessToken.isSessionValid does.
 */
package com.sina.weibo.sdk.a;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class a_2 extends Oauth2AccessToken {

	public boolean a() {
		return isSessionValid();
	}
}
