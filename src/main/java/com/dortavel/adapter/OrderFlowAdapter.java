/*
 * Lists orders with their status, time, order number and total, plus a horizontal strip of product
 * thumbnails for each order. The constructor works out a thumbnail size from the screen width, and
 * that one set of layout params is shared by every thumbnail. getView binds text and then rebuilds
 * the thumbnail strip from the order's product list. Tapping the follow button opens order
 * tracking, and tapping a thumbnail opens that product's details. addData appends pages to the
 * list the adapter was given.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.OrderBean;
import com.dortavel.bean.ProductInfo;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.dortavel.view.LazyScrollView;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class OrderFlowAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private ArrayList<OrderBean> orderVOs ;
	private int visiableWidth;
	private String orderCode = "";
	private android.widget.LinearLayout.LayoutParams params;
	/**
	 * The handler is stored here but is not used by any method shown.
	 */
	private Handler handler;
	
	public OrderFlowAdapter(Context context, ArrayList<OrderBean> orderVOs,Handler handler){
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.orderVOs = orderVOs;
		this.handler  = handler ;
		// The context is cast to Activity to read the screen size, so passing any other kind of
		// context throws ClassCastException.
		int screenWidth = Util.getScreenSize((Activity) context)[0];
		// The usable width is the screen width minus ten times the pixel value of 10 dp, and each
		// thumbnail is a quarter of it. For example, 1080 px with 10 dp = 30 px gives 1080 - 300 =
		// 780, so thumbnails are 195 px square.
		visiableWidth = screenWidth - Util.dp2px(context, 10) * 10;
		this.params =  new LinearLayout.LayoutParams(visiableWidth/4, visiableWidth/4);
	}
	
	public String getCanceledOrderCode(){
		return orderCode;
	}

	public void addData(ArrayList<OrderBean> orders) {
		// A null or empty page is ignored, so the list is not redrawn when there is nothing new.
		if(orders != null && orders.size()>0){
			for(OrderBean b : orders){
				orderVOs.add(b);
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return orderVOs.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions stand in for both the item and its id, so neither identifies an order across
		// changes to the list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 图片
	 */
	private ImageView getProIcon() {
		ImageView proIcon = new ImageView(context);
		// Every thumbnail shares the one params instance built in the constructor.
		proIcon.setLayoutParams(params);
		proIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return proIcon;
	}

	/**
	 * 填充商品预览
	 * @param lazyScrollView
	 * @param productInfos
	 */
	private void setUpGoodsPreviewImgs(LazyScrollView lazyScrollView ,ArrayList<ProductInfo> productInfos) {
		
		LinearLayout imgsContent = (LinearLayout) lazyScrollView.findViewById(R.id.product_previews_content);
		// Recycled rows still hold the previous order's thumbnails, so the strip is emptied before
		// it is refilled.
		imgsContent.removeAllViews();
		for (ProductInfo productInfo : productInfos) {
			// 取出图片
			ImageView proIcon = getProIcon();
			ImageLoader.getInstance().displayImage(productInfo.ProPic, proIcon, OptionUtils.getImageOptions(R.drawable.default_image_90x90, (int)Util.dp2px(context, 0), 1), AnimateFirstDisplayListener.getInstance());
			imgsContent.addView(proIcon);
			// Each thumbnail gets its own listener bound to its ProductInfo, so a tap opens that
			// product and not one for the whole row.
			proIcon.setOnClickListener(new ProductDetailsListener(productInfo));
		}
		
		lazyScrollView.getView();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OrderBean orderBean = orderVOs.get(position);
		ViewHolder holder;
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.orderflow_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		String orderDes = context.getResources().getString(R.string.order_status)+"  "+orderBean.Status;
		// The status text is appended last, so renderText finds it in the string and colors only
		// that part with the title color.
		holder.statusText.setText(renderText(orderDes,orderBean.Status,context.getResources().getColor(R.color.title_color)));

		holder.timeText.setText(context.getResources().getString(R.string.order_time)+"  "+orderBean.CreateTime);
		holder.numText.setText(context.getResources().getString(R.string.order_num)+"      "+orderBean.OrderCode);
		holder.feeText.setText(context.getResources().getString(R.string.order_totalfee) + "  " + Util.getPriceString(orderBean.OrderTotal));
				
		
		holder.statusBtn.setText(R.string.order_status_follow);
	
		// A new listener is attached on every bind, so a recycled button opens the order now shown
		// in that row rather than an earlier one.
		holder.statusBtn.setOnClickListener(new FollowOrderOnCliclListener(orderBean));
		holder.statusBtn.setVisibility(View.VISIBLE);
		

		setUpGoodsPreviewImgs(holder.productPreviews, orderBean.ProductList);
		
		return convertView;
	}
	
	/**
	 * This colors the first occurrence of st within str. If st were not present, indexOf would
	 * return -1 and setSpan would throw, but getView always passes a string that ends with st.
	 */
	private SpannableString renderText(String str,String st,int color){

		SpannableString ss = new SpannableString(str);  
		int start = str.indexOf(st);
		int end = start +st.length();
		ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}
	
	/**
	 * As an inner class, the holder uses the adapter's context to paint the row background white
	 * each time a row is created.
	 */
	private class ViewHolder{
		public TextView statusText;
		public TextView timeText;
		public TextView numText;
		public TextView feeText;
		public Button statusBtn;
		public LazyScrollView productPreviews;

		public ViewHolder(View convertView) {
			statusText = (TextView) convertView.findViewById(R.id.myorder_list_item_statusText);
			timeText   = (TextView) convertView.findViewById(R.id.myorder_list_item_timeText);
			numText    = (TextView) convertView.findViewById(R.id.myorder_list_item_numText);
			feeText    = (TextView) convertView.findViewById(R.id.myorder_list_item_feeText);
			statusBtn  = (Button) convertView.findViewById(R.id.myorder_flow_item_statusBtn);
			productPreviews = (LazyScrollView) convertView.findViewById(R.id.product_previews);
			
			LinearLayout orderflow_list_all = (LinearLayout) convertView.findViewById(R.id.orderflow_list_all);
			orderflow_list_all.setBackgroundColor(context.getResources().getColor(R.color.white)); // 全局背景色
		}
	}
	
	/**
	 * 物流查看
	 *
	 */
	public class FollowOrderOnCliclListener implements View.OnClickListener{
		
		private OrderBean bean;

		public FollowOrderOnCliclListener(OrderBean bean) {
			this.bean = bean ;
		}

		@Override
		public void onClick(View view) {
			// Tracking is opened by action string with the order code as a string extra, and the
			// launch goes through ActivityUtils.jump.
			Intent intent = new Intent("com.dortavel.OrderTrackingDetailsActivity");
			intent.putExtra("orderCode", ""+bean.OrderCode);
			ActivityUtils.jump(context, intent);
		}
	}

	/**
	 * 商品详情
	 *
	 */
	public class ProductDetailsListener implements View.OnClickListener{
		
		private ProductInfo bean;

		public ProductDetailsListener(ProductInfo  bean) {
			this.bean = bean ;
		}

		@Override
		public void onClick(View view) {
			Intent intent = new Intent("com.dortavel.ProductDetailsActivity");
			intent.putExtra("product_id", ""+bean.ProId);
			// Besides the product id and code, the detail screen is told the request came from the
			// order flow list: fromprom is "0" and the source label is read from resources.
			intent.putExtra("fromprom", "0");
			intent.putExtra("productCode", bean.ProCode);
			intent.putExtra("comFromRec",context.getResources().getString(R.string.OrderFlowListActivity));
			context.startActivity(intent);

		}
	}
	
}
