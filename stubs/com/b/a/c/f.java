// Stand-in for com.b.a.c.f, a ProGuard-renamed copy of xUtils 2's RequestParams (HomeActivity,
// ProductActivity, PromActivityActivity): b(name, value) is addBodyParameter(name, value).
package com.b.a.c;

import com.lidroid.xutils.http.RequestParams;

public class f extends RequestParams {

	public void b(String name, String value) {
		addBodyParameter(name, value);
	}
}
