package com.dortavel.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.BaseBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.SharedprefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyzjApplicationTest {

	@Test
	public void loginNeedsTheStoredLoginAndAnAuthorisedSession() {
		Context context = RuntimeEnvironment.getApplication();
		DaoSharedPreferences prefs = DaoSharedPreferences.getInstance();
		prefs.setLogin(false);

		// a reply with IsAuth true (stored by JsonParser/GsonRequest) is not a login by itself
		SharedprefUtil.saveBoolean(context, "IsAuth", true);
		assertFalse(MyzjApplication.isLogin(context));

		// MainActivity.saveUserInfo stores the login
		prefs.setLogin(true);
		assertTrue(MyzjApplication.isLogin(context));

		// a later reply says the session is no longer authorised
		SharedprefUtil.saveBoolean(context, "IsAuth", false);
		assertFalse(MyzjApplication.isLogin(context));
	}

	@Test
	public void aVolleyRequestWaitsTenSecondsForItsReply() {
		GsonRequest<BaseBean> request = new GsonRequest<BaseBean>(RuntimeEnvironment.getApplication(),
				"http://127.0.0.1:1/svc6/Login", BaseBean.class, null, null);
		// the time Volley's network gives each attempt
		assertEquals(10000, request.getTimeoutMs());
	}
}
