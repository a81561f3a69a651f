/*
 * Feeds PayResultUtil the answers that PayTask.pay returns and reads the resultStatus it extracts.
 * That status is 6001 by default and 9000 once setNextAnswer has set it.
 */
package com.dortavel.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** SubmitResultActivity shows the paid page only when the Alipay answer reads resultStatus 9000. */
@RunWith(RobolectricTestRunner.class)
public class PayResultUtilTest {

	private String statusOf(String answer) {
		// getResult is called first and its return value is dropped; only the status read
		// afterwards is checked.
		PayResultUtil result = new PayResultUtil(answer);
		result.getResult();
		return result.getResultStatus();
	}

	@Test
	public void readsTheStatusOfAnAlipayAnswer() {
		// The activity is only built, not set up, because it serves only as PayTask's argument.
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		String order = "partner=\"shopserver\"&out_trade_no=\"1612141001\"&total_fee=\"49.9\"";
		assertEquals("6001", statusOf(new PayTask(activity).pay(order)));
		PayTask.setNextAnswer("9000");
		// a paid answer carries the order string, with its own "result"-like keys, after the status
		assertEquals("9000", statusOf(new PayTask(activity).pay(order)));
	}
}
