/*
 * Lists coupons in one status at a time. status is adapter-wide and set by addData, which replaces
 * the list contents. Under status 0, rows are drawn in bright orange with a go arrow, and a tap
 * opens ProductsActivity with the coupon key and logs a click event. Under any other status, rows
 * are grey and taps do nothing. The time and resourceUrl given at construction go into every click
 * log.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.CouponBean;
import com.dortavel.util.FontsManager;
import com.dortavel.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyCouponAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<CouponBean> coupons;
	/**
	 * Sent as the first field of each click log; the tap time in epoch seconds is sent alongside
	 * it as the end time.
	 */
	private long time;
	private LayoutInflater inflater;
	/**
	 * Defaults to 0 until addData runs, so rows bound before then use the usable styling.
	 */
	private int status;
	private String resourceUrl;

	public MyCouponAdapter(Context context, ArrayList<CouponBean> coupons,
			long time, String resourceUrl) {
		this.context = context;
		this.coupons = coupons;
		this.inflater = LayoutInflater.from(context);
		this.time = time;
		this.resourceUrl = resourceUrl;
	}

	/**
	 * Replaces the contents instead of appending. With a null or empty argument the list is
	 * cleared.
	 */
	public void addData(ArrayList<CouponBean> coupon, int status) {
		this.status = status;
		// The old contents are cleared first, so a null argument still empties the list.
		coupons.clear();
		if (coupon != null && coupon.size() > 0) {
			for (CouponBean bean : coupon) {
				coupons.add(bean);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * No notifyDataSetChanged here; the list view sees the emptied list only at its next refresh,
	 * such as one from addData.
	 */
	public void clearList() {
		if (coupons != null) {
			coupons.clear();
		}
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mycoupon_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CouponBean itemData = coupons.get(position);
		
		// 状态为0表示可用
		if(status==0){
			holder.couponLinearlayout.setBackgroundResource(R.drawable.bg_voucher_nomal);
		}else{
			holder.couponLinearlayout.setBackgroundResource(R.drawable.bg_voucher_gray);
		}
		//优惠券名称
		holder.desText.setText(itemData.CouponName);
		// Start and end dates are joined by "至" and a line break, so the range shows on two lines.
		holder.limitText.setText(itemData.StartDate + "至\n" + itemData.EndDate);
		// Newlines are removed so the description reads as one continuous line.
		holder.des_textview.setText(itemData.CouponDes.replaceAll("\n", ""));
		// An amount label containing "元" shows the currency symbol view; any other label shows the
		// discount symbol view instead.
		if (itemData.StrSubtractCompany.contains("元")) {
			holder.rm_textview.setVisibility(View.VISIBLE);
			holder.zhe_textview.setVisibility(View.GONE);
		} else {
			holder.rm_textview.setVisibility(View.GONE);
			holder.zhe_textview.setVisibility(View.VISIBLE);
		}
		// The cast truncates, so only whole amounts compare equal: 20.0 shows "20", while 9.5
		// fails the test and shows "9.50".
		int price = (int) itemData.StrSubtract;
		
		if (price == itemData.StrSubtract) {
			holder.mycoupon_price.setText("" + price);
		} else {
			DecimalFormat df = new DecimalFormat("0.00");
			holder.mycoupon_price.setText(df.format(itemData.StrSubtract));
		}

		if (status == 0) {
			holder.mycoupon_price.setTextColor(context.getResources().getColor(
					R.color.brightOrange));
			holder.rm_textview.setTextColor(context.getResources().getColor(
					R.color.brightOrange));
			holder.zhe_textview.setTextColor(context.getResources().getColor(
					R.color.brightOrange));
			holder.iv_go.setVisibility(View.VISIBLE);
		} else {
			holder.mycoupon_price.setTextColor(context.getResources().getColor(
					R.color.gray));
			holder.rm_textview.setTextColor(context.getResources().getColor(
					R.color.gray));
			holder.zhe_textview.setTextColor(context.getResources().getColor(
					R.color.gray));
			holder.iv_go.setVisibility(View.INVISIBLE);
		}

		// Every row gets a listener regardless of status; the tap reads the adapter-wide status
		// when it happens, so it follows the latest addData call.
		convertView.setOnClickListener(new ItemOnClickListener(itemData));

		return convertView;
	}

	public class ViewHolder {
		public TextView mycoupon_price;// 优惠券抵扣价格
		public TextView rm_textview;// 人民币符号
		public TextView desText;// 优惠券名称
		public TextView zhe_textview;// 折扣符号
		public ImageView iv_go;
		public TextView des_textview;// 限制描述
		public TextView limitText;
		public LinearLayout couponLinearlayout;

		public ViewHolder(View convertView) {
			couponLinearlayout = (LinearLayout) convertView.findViewById(R.id.coupon_linearlayout);
			rm_textview = (TextView) convertView.findViewById(R.id.rm_textview);
			desText = (TextView) convertView
					.findViewById(R.id.description_textview);
			zhe_textview = (TextView) convertView
					.findViewById(R.id.zhe_textview);
			limitText = (TextView) convertView.findViewById(R.id.limit_textview);
			mycoupon_price = (TextView) convertView
					.findViewById(R.id.mycoupon_price);
			des_textview = (TextView) convertView.findViewById(R.id.des_textview);
			iv_go = (ImageView) convertView.findViewById(R.id.iv_go);
		}
	}

	private class ItemOnClickListener implements View.OnClickListener {

		private CouponBean bean;

		public ItemOnClickListener(CouponBean bean) {
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
			if (status == 0) {
				Intent intent = new Intent("com.dortavel.ProductsActivity");
				intent.putExtra("CouponKey", bean.CouponKey);
				context.startActivity(intent);
				
				// Epoch seconds at the moment of the tap.
				long endTime = System.currentTimeMillis() / 1000;
				// Logged after the activity is started, with the start time, the source URL, the
				// coupon-list URI, the end time and this coupon's key; the remaining arguments are
				// fixed literals and the one-pass value from LogUtil.
				LogUtil.getInstance(context).clickEvent(time+"", resourceUrl, "myzj://couponlist", "", "", "", endTime+"", "2", "131", bean.CouponKey, LogUtil.getInstance(context).getOnePass(), "", "", "", "");
			}
		}

	}
}
