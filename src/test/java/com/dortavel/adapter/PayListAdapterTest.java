/*
 * Checks under Robolectric how PayListAdapter draws a payment row and records a choice. Rows are
 * built with getView, and a tap on a row's check box must change what getPayType reports.
 */
package com.dortavel.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.PayTypeBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** No screen uses PayListAdapter: its rows are drawn and tapped straight from the adapter. */
@RunWith(RobolectricTestRunner.class)
public class PayListAdapterTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds a payment entry with only an id and a name; every other field keeps its default.
	 */
	private static PayTypeBean pay(int id, String name) {
		PayTypeBean bean = new PayTypeBean();
		bean.PayId = id;
		bean.PayName = name;
		return bean;
	}

	@Test
	public void tappingARowsBoxChoosesItsPaymentMethod() {
		ArrayList<PayTypeBean> pays = new ArrayList<PayTypeBean>();
		pays.add(pay(20051, "支付宝"));
		pays.add(pay(20050, "微信支付"));
		PayListAdapter adapter = new PayListAdapter(pays, context);
		ListView list = new ListView(context);

		// Both rows are drawn before the tap, as a list would do, so the choice is made among rows
		// the adapter has already bound.
		adapter.getView(0, null, list);
		View wx = adapter.getView(1, null, list);
		wx.findViewById(R.id.checkBox).performClick();

		// The tapped row has PayId 20050, but getPayType must give 3, so the adapter reports its
		// own code for the chosen row rather than the PayId.
		assertEquals(3, adapter.getPayType());
	}

	@Test
	public void aRowShowsItsRemarkInBrackets() {
		ArrayList<PayTypeBean> pays = new ArrayList<PayTypeBean>();
		pays.add(pay(20051, "支付宝"));
		pays.get(0).Remark = "满100减5";

		View row = new PayListAdapter(pays, context).getView(0, null, new ListView(context));

		// The Remark must be shown inside ASCII round brackets, with no space added.
		assertEquals("(满100减5)", ((TextView) row.findViewById(R.id.des_textview)).getText().toString());
	}
}
