/*
 * Robolectric tests of the after-sale flow. Each test runs against a fresh local server that
 * receivedOrder starts and stop shuts down. Setup signs in, adds two products to the cart,
 * submits, pays, ships and sets the order state to 128, then keeps the order code in code. The
 * first three tests go through the order detail screen and its apply form. The tracking and list
 * tests start from a request that filed creates directly on the server.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.bean.ApplyCustomServiceBean;
import com.dortavel.bean.ProductInfo;
import com.lib.dortavel.scan.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopCalls;
import shopserver.ShopServer;

/**
 * After-sale: apply for a return from a received order's detail, follow the
 * request (the waybill scanned, the carrier typed, then locked), and the list of requests.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
	private ShopServer server;
	private ShopCalls shop;
	private String code;

	@Before
	public void receivedOrder() throws Exception {
		server = Accounts.serve();
		BbsTesting.signIn(server);
		shop = new ShopCalls(server);
		shop.login();
		// two lines, the second a variant: its line's SkuId (1011) is not the product id (101) that the form sends
		shop.ok("AddCartReq", "ProductId=103&Quantity=1");
		shop.ok("AddCartReq", "ProductId=1011&Quantity=2");
		// The order code is taken from the first entry of OrderList in the submit answer.
		code = shop.ok("SubmitOrderReq", "AddressId=1&PayId=20051").getJSONArray("OrderList").getJSONObject(0).getString("OrderCode");
		shop.pay(code);
		server.ship(code);
		shop.ok("SetOrderState", "OrderNo=" + code + "&OrderStatus=128");
	}

	@After
	public void stop() {
		server.stop();
	}

	/** A return request for the order's product, filed on the server; its bill number. */
	private String filed() throws Exception {
		// The description is percent-encoded because the call takes a form-encoded query string.
		// The returned bill number is what the handling screen and the list use to find the
		// request.
		return shop.ok("CreateReturnOrder", "OrderNo=" + code + "&ApplyReasonTypeSysNo=1&DetailDescription=%E7%93%B6%E5%AD%90%E7%A0%B4%E4%BA%86&TakeGoodTypeSysNo=2")
				.getString("ReturnApplyBillNo");
	}

	private static void confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The test fails when the latest dialog holds no view with the text 确认, instead of
		// carrying on silently.
		assertTrue(Accounts.tapText(dialog.getWindow().getDecorView(), "确认"));
	}

	@Test
	public void aReturnAppliedForFromTheOrderDetailOpensItsRequest() throws Exception {
		Activity detail = Launch.open(new Intent("com.dortavel.OrderDetailActivity").putExtra("OrderCode", code));
		BbsTesting.waitForText(detail, "申请售后", 8000);
		BbsTesting.withText(detail.getWindow().getDecorView(), "申请售后").performClick();
		Activity apply = Launch.open(Launch.nextScreen(3000));
		TextView refund = (TextView) apply.findViewById(R.id.txtRefundAmount);
		// A non-empty refund amount shows the form has loaded from the server; the form is used
		// only after that.
		assertTrue(Launch.until(() -> refund.getText().length() > 0, 8000));

		Accounts.tap(apply, R.id.reasonLayout);
		((ListView) Screens.get(apply, "reasonListview")).performItemClick(null, 0, 0);
		Accounts.type(apply, R.id.serviceDesEdit, "罐子压坏了，奶粉漏了");
		// External storage is reported as mounted before the add-picture cell is tapped, and the
		// photo below is written to that storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		GridView pictures = (GridView) apply.findViewById(R.id.picGridview);
		pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.a_publishdynamic_item_addpicture).performClick();
		Accounts.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
		// The picker's intent is taken from the shadow so that receiveResult below can answer that
		// same intent.
		Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
		File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/return.jpg");
		photo.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(photo);
		// A 64x48 bitmap saved as JPEG at quality 90 gives the form a real image file to read.
		Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The grid's count rising to 2 shows the chosen photo was added.
		assertTrue(Launch.until(() -> pictures.getAdapter().getCount() == 2, 8000));

		Accounts.tap(apply, R.id.submitBtn);
		// There are two confirmations: one before submitting, and one on the follow-up dialog
		// whose text mentions 寄回. After the second, the handling screen opens.
		confirm();
		assertTrue(Launch.until(() -> BbsTesting.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("寄回"), 8000));
		confirm();
		Intent handle = Launch.nextScreen(3000);
		assertEquals("com.dortavel.CustomSvrviceHandleActivity", Launch.screenOf(handle));
		assertTrue(handle.getStringExtra("returnOrderNo").startsWith("R"));
	}

	@Test
	public void theFormOfTheSecondLineShowsThatLinesAmount() throws Exception {
		Activity detail = Launch.open(new Intent("com.dortavel.OrderDetailActivity").putExtra("OrderCode", code));
		BbsTesting.waitForText(detail, "申请售后", 8000);
		((ViewGroup) detail.findViewById(R.id.order_product_info_linear)).getChildAt(3).performClick();
		Activity apply = Launch.open(Launch.nextScreen(3000));
		TextView refund = (TextView) apply.findViewById(R.id.txtRefundAmount);
		assertTrue(Launch.until(() -> refund.getText().length() > 0, 8000));
		assertEquals("108.00", refund.getText().toString());
	}

	@Test
	public void theFormOfTheFirstLineKeepsItsTotalFeeWithItsCents() throws Exception {
		Activity detail = Launch.open(new Intent("com.dortavel.OrderDetailActivity").putExtra("OrderCode", code));
		BbsTesting.waitForText(detail, "申请售后", 8000);
		BbsTesting.withText(detail.getWindow().getDecorView(), "申请售后").performClick();
		Activity apply = Launch.open(Launch.nextScreen(3000));
		TextView refund = (TextView) apply.findViewById(R.id.txtRefundAmount);
		assertTrue(Launch.until(() -> refund.getText().length() > 0, 8000));
		// The form's bean is read by reflection. Its product line must keep the fee 39.9 with its
		// cents, checked to within 0.001.
		ProductInfo line = ((ApplyCustomServiceBean) Screens.get(apply, "mApplyCustomServiceBean")).mProductInfo;
		assertEquals(39.9, line.ProTotalFee, 0.001);
	}

	@Test
	public void anAuditedReturnTakesTheScannedWaybillAndThenIsLocked() throws Exception {
		String bill = filed();
		Activity handle = Launch.open(new Intent("com.dortavel.CustomSvrviceHandleActivity").putExtra("returnOrderNo", bill));
		// The return address appearing shows that the screen has loaded.
		BbsTesting.waitForText(handle, "体育西路100号", 8000);

		// The scanner is given a code, then opened from the intent the handling screen started.
		// Its result is handed back to the screen the way a real scan result would arrive.
		CaptureActivity.setNextCode("SF1234567890");
		Accounts.tap(handle, R.id.qrCodeIcon);
		Intent scan = Launch.nextScreen(3000);
		Activity scanner = Launch.open(new Intent(scan));
		shadowOf(handle).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		assertEquals("SF1234567890", Accounts.text(handle, R.id.emsCodeEdit));
		Accounts.tap(handle, R.id.submitBtn);
		// A waybill without a carrier is refused with this toast.
		assertEquals("请填写快递公司", Accounts.lastToast());

		Accounts.type(handle, R.id.emsNameEdit, "顺丰速运");
		Accounts.tap(handle, R.id.submitBtn);
		// The submit button disappearing shows the request is locked. The server's record must
		// then hold the scanned waybill.
		assertTrue(Launch.until(() -> handle.findViewById(R.id.submitBtn).getVisibility() == View.GONE, 8000));
		assertTrue(shop.ok("ReturnOrderInfo", "returnOrderNo=" + bill).toString().contains("SF1234567890"));
	}

	@Test
	public void aReturnsPictureIsShownOnceAfterItsWaybillIsSaved() throws Exception {
		// The return is created with one picture URL on the local server, so the handling screen
		// has exactly one picture to show.
		String bill = shop.ok("CreateReturnOrder", "OrderNo=" + code + "&ApplyReasonTypeSysNo=1&DetailDescription=%E7%93%B6%E5%AD%90%E7%A0%B4%E4%BA%86&TakeGoodTypeSysNo=2"
				+ "&PicUrl1=http://127.0.0.1:" + server.port() + "/up/0").getString("ReturnApplyBillNo");
		Activity handle = Launch.open(new Intent("com.dortavel.CustomSvrviceHandleActivity").putExtra("returnOrderNo", bill));
		BbsTesting.waitForText(handle, "体育西路100号", 8000);
		GridView pictures = (GridView) handle.findViewById(R.id.picGridview);
		assertEquals(1, pictures.getAdapter().getCount());

		Accounts.type(handle, R.id.emsNameEdit, "顺丰速运");
		Accounts.type(handle, R.id.emsCodeEdit, "SF1234567890");
		Accounts.tap(handle, R.id.submitBtn);
		assertTrue(Launch.until(() -> handle.findViewById(R.id.submitBtn).getVisibility() == View.GONE, 8000));
		// After the waybill is saved, the grid must still hold one picture, not a second copy.
		assertEquals(1, pictures.getAdapter().getCount());
	}

	@Test
	public void theRequestsAreListedAndAnEmptyListExplainsHowToApply() throws Exception {
		Activity empty = Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.CustomServiceListActivity"));
		// Before any request is filed, the list shows the empty-state hint.
		BbsTesting.waitForText(empty, "您还没有售后申请", 8000);

		String bill = filed();
		// A new list screen is opened so the filed request is fetched fresh.
		Activity list = Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.CustomServiceListActivity"));
		BbsTesting.waitForText(list, "退货单号：" + bill, 8000);
		// Tapping the row's status text 已审核 must open the handling screen for that bill.
		BbsTesting.withText(list.getWindow().getDecorView(), "已审核").performClick();
		Intent handle = Launch.nextScreen(3000);
		assertEquals(bill, handle.getStringExtra("returnOrderNo"));
	}
}
