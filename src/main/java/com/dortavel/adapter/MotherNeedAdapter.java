package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.MotherItemBean;
import com.dortavel.bean.MotherNeedBean;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;

import java.util.ArrayList;

public class MotherNeedAdapter extends BaseAdapter {
	
	private ArrayList<MotherNeedBean> datas;
	/**
	 * Grows by three buttons for each inflated row; nothing here removes them, so it holds the
	 * buttons of every row ever created, including recycled ones.
	 */
	private ArrayList<Button> btns;
	private Context context;
	private LayoutInflater inflater;
	
	public MotherNeedAdapter(ArrayList<MotherNeedBean> datas,Context context){
		this.datas=datas;
		this.context=context;
		inflater=LayoutInflater.from(context);
		btns=new ArrayList<Button>();
	}
	
	/**
	 * Null or empty input changes nothing and skips the redraw; otherwise the beans are appended
	 * to the caller's list, which is held by reference.
	 */
	public void addData(ArrayList<MotherNeedBean> mMotherNeedBeans){
		if(mMotherNeedBeans!=null && mMotherNeedBeans.size()>0){
			for(MotherNeedBean bean:mMotherNeedBeans){
				datas.add(bean);
			}
			notifyDataSetChanged();
		}
	}
	
	public void resetTabsColor(){
		if(btns==null||btns.size()==0){
			return;
		}
		for(Button btn:btns){
			// Every registered button goes back to the order_value colour; the colour is looked up
			// again for each button.
			btn.setTextColor(this.context.getResources().getColor(R.color.order_value));
		}
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView =inflater.inflate(R.layout.mother_need_listitem, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		}else {
			viewHolder=(ViewHolder)convertView.getTag();
		}
		
		
		// All three tabs are hidden first, so a recycled row that showed three tabs keeps none of
		// them stale when the new item has fewer; INVISIBLE keeps their space, so the tab widths
		// stay the same.
		resetVisiable(viewHolder.tabsLayout);
		
		MotherNeedBean itemData=datas.get(position);
		
		// Each row must carry at most three items, the size of the holder's tab arrays.
		for(int i=0;i<itemData.datas.size();i++){
			MotherItemBean bean=itemData.datas.get(i);
			viewHolder.tabsLayout[i].setVisibility(View.VISIBLE);
			viewHolder.tabBtns[i].setText(bean.Title);
			// A new listener is bound to this item's bean on every bind, replacing the one a
			// recycled row carried.
			viewHolder.tabsLayout[i].setOnClickListener(new TabOnClickListener(bean));
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.tabLayout
				.getLayoutParams();
		// The first row always shows its title with a 10dp top margin and a 10dp top padding;
		// later rows get zero top padding.
		if (position == 0) {
			viewHolder.titleTV.setVisibility(View.VISIBLE);
			params.topMargin = Util.dp2px(context, 10);
			viewHolder.tabLayout.setLayoutParams(params);
			viewHolder.motherby_containerLayout.setPadding(
					Util.dp2px(context, 20), Util.dp2px(context, 10),
					Util.dp2px(context, 20), Util.dp2px(context, 10));
		} else {
			viewHolder.motherby_containerLayout.setPadding(
					Util.dp2px(context, 20), Util.dp2px(context, 0),
					Util.dp2px(context, 20), Util.dp2px(context, 10));
			String lastTitle = datas.get(position - 1).ItemTitle;
			// Rows titled A, A, B show the title on rows 0 and 2 only; row 1 also loses its top
			// margin, so it reads as part of the group above.
			if (itemData.ItemTitle.equals(lastTitle)) {
				viewHolder.titleTV.setVisibility(View.GONE);
				params.topMargin = 0;
				viewHolder.tabLayout.setLayoutParams(params);
			} else {
				viewHolder.titleTV.setVisibility(View.VISIBLE);
				params.topMargin = Util.dp2px(context, 10);
				viewHolder.tabLayout.setLayoutParams(params);
			}
		}
		// The text is set even when the title is hidden, so it is correct if a later bind shows it
		// again.
		viewHolder.titleTV.setText(itemData.ItemTitle);

		return convertView;
	}
	
	private void resetVisiable(View[] views) {
		if (views == null) {
			return;
		}
		for (View v : views) {
			v.setVisibility(View.INVISIBLE);
		}

	}
	
	private class ViewHolder{
		public Button[] tabBtns=new Button[3];
		public LinearLayout[] tabsLayout=new LinearLayout[3];
		public LinearLayout tabLayout;
		public TextView titleTV ;
		public LinearLayout motherby_containerLayout;
		
		public ViewHolder(View v){
			tabBtns[0] = (Button) v.findViewById(R.id.item1_btn);
			tabBtns[1] = (Button) v.findViewById(R.id.item2_btn);
			tabBtns[2] = (Button) v.findViewById(R.id.item3_btn);
			tabsLayout[0]=(LinearLayout) v.findViewById(R.id.tabLayout1);
			tabsLayout[1]=(LinearLayout) v.findViewById(R.id.tabLayout2);
			tabsLayout[2]=(LinearLayout) v.findViewById(R.id.tabLayout3);
			tabLayout=(LinearLayout) v.findViewById(R.id.mother_need_listitem_tabsLayout);
			// Each new holder registers its buttons in the adapter-wide list used by
			// resetTabsColor.
			btns.add(tabBtns[0]);
			btns.add(tabBtns[1]);
			btns.add(tabBtns[2]);
			titleTV = (TextView) v.findViewById(R.id.title_tv);
			motherby_containerLayout = (LinearLayout) v
					.findViewById(R.id.motherby_containerLayout);
			
		}
	}
	
	
	private class TabOnClickListener implements View.OnClickListener{
		private MotherItemBean bean;
		public TabOnClickListener(MotherItemBean bean){
			this.bean=bean;
		}
		@Override
		public void onClick(View v) {
			// Any URL that contains "promid" goes down the promotion path, whatever its scheme.
			if(bean!=null&&bean.Url.contains("promid")){
				int start = bean.Url.indexOf("promid")+"promid=".length();
				String promid = bean.Url.substring(start);
				handleClick(bean,1,promid);
			}else{
				handleClick(bean,0,null);
			}
		}
		
	}
	
	/**
	 * flag 1 means a promotion id was already extracted; flag 0 routes by URL pattern, with the
	 * checks tried in order so the first match wins and a URL matching none does nothing.
	 */
	private void handleClick(MotherItemBean indexBean,int flag,String PromId) {
		if (indexBean != null) {
			if (flag == 1) {
				Intent intent = new Intent(
						"com.dortavel.ProductDetailsActivity");
				String productid = indexBean.Url.substring(
						indexBean.Url.lastIndexOf("/") + 1,
						indexBean.Url.lastIndexOf("?"));
				intent.putExtra("product_id", "" + productid);
				intent.putExtra("promId", PromId);
				intent.putExtra(
						"comFromRec",
						context.getResources().getString(
								R.string.MotherBabyNeedActivity));
				ActivityUtils.jump(context, intent);
			} else {
				if (indexBean.Url.contains("http://")) {
					String jUrl = indexBean.Url;
					Intent intent = new Intent("com.dortavel.PromListActivity");
					intent.putExtra("url", jUrl);
					intent.putExtra("title", indexBean.Title);
					intent.putExtra("share_type", String.valueOf(1));
					ActivityUtils.jump(context, intent);
				} else if (indexBean.Url.contains("myzj://category")) {
					// myzj://category/7
					// 跳到商品列表页面
					String cateid = indexBean.Url.substring(indexBean.Url
							.lastIndexOf("/") + 1);
					Intent intent = new Intent(
							"com.dortavel.ProductsActivity");
					intent.putExtra("category_id", "" + cateid);
					ActivityUtils.jump(context, intent);
				} else if (indexBean.Url.contains("myzj://goods")) {
					String promId = "";
					String productid;
					if (indexBean.Url.contains("promid")) {
						// myzj://goods/10735?promid=30779202
						// 跳到商品详情
						productid = indexBean.Url.substring(
								indexBean.Url.lastIndexOf("/") + 1,
								indexBean.Url.lastIndexOf("?"));
						// The offset 8 is the length of "?promid=", so this assumes promid is the
						// first parameter after the "?".
						promId = indexBean.Url.substring(indexBean.Url
								.lastIndexOf("?") + 8);
					} else {
						// With no promid the id is everything after the last "/", and promId stays
						// an empty string.
						productid = indexBean.Url.substring(indexBean.Url
								.lastIndexOf("/") + 1);
					}
					Intent intent = new Intent(
							"com.dortavel.ProductDetailsActivity");
					intent.putExtra("product_id", "" + productid);
					intent.putExtra("promId", promId);
					intent.putExtra(
							"comFromRec",
							context.getResources().getString(
									R.string.MotherBabyNeedActivity));
					ActivityUtils.jump(context, intent);
				} else if (indexBean.Url.contains("myzj://search")) {
					// 跳到商品列表

					Intent intent = getIntent(indexBean.Url);
					ActivityUtils.jump(context, intent);
				}
			}
		}
	}

	private Intent getIntent(String url) {
		Intent intent = new Intent("com.dortavel.ProductsActivity");
		// Each key=value pair becomes an extra; a pair is split at its first "=" only, and a
		// pair without "=" gets an empty value.
		String[] parms = url.substring(url.indexOf("?") + 1).split("&");
		// A URL without "?" makes indexOf return -1, so the substring starts at 0 and the whole
		// URL is parsed as the query.
		String[] keyvalue;
		for (int i = 0; i < parms.length; i++) {
			keyvalue = parms[i].split("=", 2);
			for (int j = 0; j < keyvalue.length; j++) {
				// The ++j moves to the value and ends the inner loop, so each pair adds one extra;
				// "...?a=1&b" yields a="1" and b="".
				intent.putExtra(keyvalue[j], ++j < keyvalue.length ? keyvalue[j] : "");
			}
		}
		return intent;
	}
}
