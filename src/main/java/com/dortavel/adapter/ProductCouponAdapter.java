/*
 * Shows coupons from the list given to the constructor, which is held by reference and returned
 * unchanged by getList. Each row shows the name, date range and description. It also shows a unit
 * marker chosen by CouponUnit, a received marker from IsReceive, and the amount or discount,
 * written without decimals when it is whole.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.ProductCouponBean;
import com.dortavel.util.FontsManager;
import com.dortavel.view.DisplayUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProductCouponAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ProductCouponBean> list;

	public ProductCouponAdapter(Context context,
			ArrayList<ProductCouponBean> coupons) {
		this.context = context;
		list = coupons;
	}

	public ArrayList<ProductCouponBean> getList() {
		return list;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks getView for no rows.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mycoupon_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		final ProductCouponBean bean = list.get(position);
		if(bean != null){
			// The background and the padding of 40, 15, 2 and 15 dp are reapplied on each bind.
			holder.couponLinearlayout.setBackgroundResource(R.drawable.bg_voucher_nomal);
			holder.desText.setText(bean.CouponName);
			holder.coupon_right_layout.setPadding(DisplayUtil.dip2px(context, 40), DisplayUtil.dip2px(context, 15), DisplayUtil.dip2px(context, 2), DisplayUtil.dip2px(context, 15));
			// Start and end dates are split over two lines, with 至 ending the first.
			holder.limitText.setText(bean.StartDate+"至\n"+bean.EndDate);
			// Line breaks are removed from the description before the 备注： prefix.
			// CouponDescription and CouponUnit are both dereferenced, so a non-null bean needs
			// both set.
			holder.des_textview.setText("备注："+bean.CouponDescription.replaceAll("\n", ""));
			// rm_textview shows when the unit text contains 元, zhe_textview otherwise. Both
			// visibilities are set because the row may be recycled.
			if (bean.CouponUnit.contains("元")) {
				holder.rm_textview.setVisibility(View.VISIBLE);
				holder.zhe_textview.setVisibility(View.GONE);
			} else {
				holder.rm_textview.setVisibility(View.GONE);
				holder.zhe_textview.setVisibility(View.VISIBLE);
			}
			
			if(bean.IsReceive){
				holder.product_coupon_receive_img.setVisibility(View.VISIBLE);
			}else{
				holder.product_coupon_receive_img.setVisibility(View.GONE);
			}
			
			// Truncating to int and comparing separates whole numbers from fractions. 50.0 shows
			// "50", while 8.5 goes to DecimalFormat("#.00") and shows "8.50". A value below one
			// such as 0.75 shows ".75", since the pattern has no required integer digit.
			int amountOrDiscount = (int) bean.AmountOrDiscount;
			if(amountOrDiscount == bean.AmountOrDiscount){
				holder.mycoupon_price.setText(amountOrDiscount+"");
			}else{
				DecimalFormat df = new DecimalFormat("#.00");
				holder.mycoupon_price.setText(df.format(bean.AmountOrDiscount));
			}
		}
		
		return convertView;
	}
	
	/**
	 * Looks up every row view once, when the row is inflated, so getView only sets values.
	 */
	class ViewHolder{
		public LinearLayout couponLinearlayout;
		public TextView rm_textview;
		public TextView desText;
		public TextView zhe_textview;
		public TextView limitText;
		public TextView mycoupon_price;
		public TextView des_textview;
		public LinearLayout coupon_right_layout;
		public ImageView product_coupon_receive_img;
		
		public ViewHolder(View convertView) {
			couponLinearlayout = (LinearLayout) convertView.findViewById(R.id.coupon_linearlayout);
			rm_textview = (TextView) convertView.findViewById(R.id.rm_textview);
			desText = (TextView) convertView.findViewById(R.id.description_textview);
			zhe_textview = (TextView) convertView.findViewById(R.id.zhe_textview);
			limitText = (TextView) convertView.findViewById(R.id.limit_textview);
			mycoupon_price = (TextView) convertView.findViewById(R.id.mycoupon_price);
			des_textview = (TextView) convertView.findViewById(R.id.des_textview);
			coupon_right_layout = (LinearLayout) convertView.findViewById(R.id.coupon_right_layout);
			product_coupon_receive_img = (ImageView) convertView.findViewById(R.id.product_coupon_receive_img);
		}
	}
}
