/*
 * Lists the user's vouchers, each row showing the product name, quantity, total price and image;
 * tapping a row opens a detail screen with its order number. When the flag is set, each row also
 * shows a refund button that asks the hosting VoucherActivity to open a confirm dialog. Confirming
 * sends a cancel request through NetWorkUtils, with the handler given at construction, and records
 * the order number. The voucher list is the caller's own list, kept by reference, so addData and
 * clearData change it in place.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.R;
import com.dortavel.VoucherActivity;
import com.dortavel.VoucherDetailActivity;
import com.dortavel.bean.VoucherBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.CancelOrderParser;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;

public class VoucherAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<VoucherBean> vouchers;

	private LayoutInflater inflater;

	private Handler handler;

	/**
	 * Holds the order number of the last confirmed refund request; it stays empty until one is
	 * confirmed inside a VoucherActivity.
	 */
	private String orderCode = "";

	private boolean flag = false; // 显示申请退款rtrue为显示

	public String getCanceledOrderCode() {

		return orderCode;
	}

	public VoucherAdapter(Context context, ArrayList<VoucherBean> vouchers,
			Handler handler) {

		this.context = context;
		this.vouchers = vouchers;
		inflater = LayoutInflater.from(context);
		this.handler = handler;
	}

	public void addData(ArrayList<VoucherBean> voucher) {

		// Null or empty batches return early without a refresh. Otherwise, items are appended in
		// iteration order and the view is notified once.
		if (voucher != null) {
			if (voucher.size() > 0) {

				Iterator<VoucherBean> vouchersList = voucher.iterator();
				while (vouchersList.hasNext()) {

					vouchers.add(vouchersList.next());
				}
				this.notifyDataSetChanged();
			} else {
				return;
			}
		} else {
			return;
		}

	}

	/**
	 * Empties the list in place but does not call notifyDataSetChanged.
	 */
	public void clearData() {

		if (vouchers != null) {

			if (vouchers.size() > 0) {

				vouchers.clear();
			}
		}
	}

	public ArrayList<VoucherBean> getVouchers() {
		return vouchers;
	}

	@Override
	public int getCount() {

		return vouchers.size();
	}

	@Override
	public Object getItem(int position) {

		return vouchers.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.voucher_item_layout, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		final VoucherBean itemData = vouchers.get(position);
		holder.voucher_name.setText(itemData.ProductName);
		holder.voucher_number.setText(itemData.Quantity + "张");
		holder.voucher_price.setText("总价：" + Util.getPriceString(itemData.ReceiveAmount));

		// A new listener is bound on every call, so a recycled row opens the voucher it now shows,
		// not the one it showed before.
		convertView.setOnClickListener(new ItemOnClickListener(itemData));

		// Both branches set visibility, so a recycled row never keeps a refund button left over
		// from an earlier flag value.
		if (flag) {

			holder.apply_for_a_refund.setVisibility(View.VISIBLE);
			holder.apply_for_a_refund.setOnClickListener(new CancelOrderListener(itemData));
		} else {
			holder.apply_for_a_refund.setVisibility(View.GONE);
		}

		holder.product_image.setTag(itemData.ProductImage);
		ImageLoader.getInstance().displayImage(itemData.ProductImage,
				holder.product_image,
				OptionUtils.getImageOptions(R.drawable.default_downloading_160x160,Util.dp2px(context, 0),1),
				AnimateFirstDisplayListener.getInstance());
		return convertView;
	}

	public class ViewHolder {

		public ImageView product_image;

		public TextView voucher_name;

		public TextView voucher_number;

		public TextView voucher_price;

		public TextView apply_for_a_refund;

		public ViewHolder(View convertView) {

			product_image = (ImageView) convertView
					.findViewById(R.id.product_image);

			voucher_name = (TextView) convertView
					.findViewById(R.id.voucher_name);

			voucher_number = (TextView) convertView
					.findViewById(R.id.voucher_number);

			voucher_price = (TextView) convertView
					.findViewById(R.id.voucher_price_text);

			apply_for_a_refund = (TextView) convertView
					.findViewById(R.id.Apply_for_a_refund);

		}

	}

	private class ItemOnClickListener implements View.OnClickListener {

		private VoucherBean bean;

		public ItemOnClickListener(VoucherBean bean) {

			this.bean = bean;
		}

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(context, VoucherDetailActivity.class);
			intent.putExtra("orderNo", bean.OrderNo);
		    ActivityUtils.jump(context, intent);

		}

	}

	// //////////////////////////////////////申请退款点击事件
	private class OrderCancelCancelListener implements View.OnClickListener {

		public OrderCancelCancelListener() {

		}

		@Override
		public void onClick(View v) {

			// The dialog is dismissed only when the context is a VoucherActivity; otherwise the
			// click does nothing.
			if (context instanceof VoucherActivity) {

				((VoucherActivity) context).disMissDialog();
			}

		}

	}

	private class OrderCancelOkListener implements View.OnClickListener {

		private VoucherBean bean;

		public OrderCancelOkListener(VoucherBean bean) {

			this.bean = bean;
		}

		@Override
		public void onClick(View v) {

			final String url = "CancleOrder";

			RequestParams params = new RequestParams();
			params.addBodyParameter("orderCode", bean.OrderNo);

			// The request is sent before the order number is recorded and regardless of the
			// context's type. The handler and the number 22653 are passed along with it.
			NetWorkUtils.request(context, params, new CancelOrderParser(),
					handler, url, 22653);

			// 记录将要取消的订单编号
			if (context instanceof VoucherActivity) {

				// The order number is recorded, and the dialog swapped for a progress indicator,
				// only when the context is a VoucherActivity.
				orderCode = bean.OrderNo;
				((VoucherActivity) context).disMissDialog();

				((VoucherActivity) context).showProgress();
			}
		}

	}

	/**
	 * 订单申请退款监听
	 */
	public class CancelOrderListener implements View.OnClickListener {
		private VoucherBean bean;

		public CancelOrderListener(VoucherBean bean) {

			this.bean = bean;

		}

		@Override
		public void onClick(View v) {

			// Precondition: the context must be a VoucherActivity, because the cast below is
			// unchecked and throws ClassCastException otherwise. Each click builds a fresh pair of
			// dialog listeners, and the OK listener carries this row's voucher.
			OrderCancelOkListener mOrderCancelOkListener = new OrderCancelOkListener(
					bean);

			OrderCancelCancelListener mOrderCancelCancelListener = new OrderCancelCancelListener();

			((VoucherActivity) context).createDialog(
					context.getString(R.string.dialog_def_title), "确认申请退款？",
					new String[] { "确定", "取消" }, -1, mOrderCancelOkListener,
					mOrderCancelCancelListener);
		}
	}

	/**
	 * Takes effect only on rows bound after the change; rows already on screen keep their refund
	 * button state until the list redraws them.
	 */
	public void setFlag(boolean flag) {
		this.flag = flag;
	}

}
