/*
 * Renders one cart block per promotion group: a header with an icon, message and name, and a
 * nested list of the group's products. Each bind builds a new CartProAdapter for those products.
 * The header is hidden for PromSysNo -1 or in edit mode. Some promotion types, and cart type 5,
 * show the header without an arrow or click. Others open ProductsActivity with the promotion
 * number. setListViewHeightBasedOnChildren then measures every nested row and sets the nested
 * list's height so all its rows fit. getList and layoutInflater come from the MyzjBaseAdapter
 * superclass.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.ProductsActivity;
import com.dortavel.R;
import com.dortavel.bean.PromotionBuyCartBean;
import com.dortavel.listener.CartOnClickListener;
import com.dortavel.util.FontsManager;

public class MusTitleAdapter extends MyzjBaseAdapter<PromotionBuyCartBean>
{
	private Context mContext;
	private int cartType;
	private boolean isEdit;
	/**
	 * Passed unchanged to every CartProAdapter this adapter creates.
	 */
	private CartOnClickListener itemClickListener;
	public MusTitleAdapter(Context context,int cartType,boolean isEdit,CartOnClickListener itemClickListener)
	{
		super(context);
		mContext = context;
		this.cartType = cartType;
		this.isEdit = isEdit;
		this.itemClickListener = itemClickListener;
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent)
	{
		final PromotionBuyCartBean buyCartBean = getList().get(position);

		ViewHolder viewHolder = null;

		if (null == convertView)
		{
			convertView = layoutInflater.inflate(R.layout.buy_cart_mus_title, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			
			FontsManager.changeFonts(convertView);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A fresh adapter is built on every bind, carrying the cart type, both promotion numbers,
		// the edit flag and the shared listener.
		CartProAdapter adapter = new CartProAdapter(mContext,cartType,buyCartBean.PromSysNo,buyCartBean.PromTypeSysNo,isEdit,itemClickListener);
		// Stored as a final string so the anonymous click listener below can capture it.
		final String promId = ""+buyCartBean.PromSysNo;
		// PromSysNo -1 or edit mode hides the whole header, arrow and click area included.
		if(buyCartBean.PromSysNo==-1||isEdit){
			viewHolder.combo_title_container.setVisibility(View.GONE);
		}else{
			// These promotion types, and cart type 5, show the header without the arrow and
			// without a click handler.
			if(buyCartBean.PromTypeSysNo==8||buyCartBean.PromTypeSysNo==9||buyCartBean.PromTypeSysNo==16||buyCartBean.PromTypeSysNo==17||cartType==5){
				viewHolder.image_arrow.setVisibility(View.GONE);
				// Clearing the listener matters because a recycled row may still hold the click
				// handler from an earlier bind.
				viewHolder.combo_title_container.setOnClickListener(null);
				viewHolder.combo_title_container.setVisibility(View.VISIBLE);
			}else{
				viewHolder.image_arrow.setVisibility(View.VISIBLE);
				viewHolder.combo_title_container.setVisibility(View.VISIBLE);
				viewHolder.combo_title_container.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(mContext,ProductsActivity.class);
						intent.putExtra("promId", promId);
						mContext.startActivity(intent);
						
					}
				});
			}
		}
		
		// Type 2 gets the change icon, types 11 and 12 get the give icon, and every other type
		// gets the generic promotion icon.
		if(buyCartBean.PromTypeSysNo==2){
			viewHolder.icon_imageview.setImageResource(R.drawable.icon_sell_change);
		}else if(buyCartBean.PromTypeSysNo==11||buyCartBean.PromTypeSysNo==12){
			viewHolder.icon_imageview.setImageResource(R.drawable.icon_sell_give);
		}else{
			viewHolder.icon_imageview.setImageResource(R.drawable.icon_promotion);
		}
		
		// Without products the nested list gets an empty adapter and its matching height.
		if (buyCartBean.ProductContexts != null&&buyCartBean.ProductContexts.size()>0)
		{
			adapter.appendToList(buyCartBean.ProductContexts);
		}
		// The adapter must be set before measuring, because the height routine reads it back
		// through getAdapter.
		viewHolder.cartProList.setAdapter(adapter);
		setListViewHeightBasedOnChildren(viewHolder.cartProList);
		viewHolder.combo_nick_name_text.setText(buyCartBean.PromShowMessage);
		// PromName is preferred; PromotionShortName is used only when PromName is null.
		if(buyCartBean.PromName!=null){
			viewHolder.activity_content_textview.setText(buyCartBean.PromName);
		}else{
			viewHolder.activity_content_textview.setText(buyCartBean.PromotionShortName);
		}
		
		return convertView;
	}

	/**
	 * 动态设置listview的高度
	 * 
	 * @param listView
	 */
	public void setListViewHeightBasedOnChildren(ListView listView)
	{
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();

		// Without an adapter the list keeps its current height.
		if (listAdapter == null)
		{
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++)
		{ // listAdapter.getCount()返回数据项的数目
			// Each row is inflated fresh with no convertView; measure(0, 0) passes UNSPECIFIED for
			// both sides, so each row reports its natural height.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// There is one divider between each pair of rows, plus 15 extra pixels: three 100px rows
		// with 2px dividers give 300 + 4 + 15 = 319; with no rows, a 2px divider gives 0 - 2 + 15
		// = 13.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))+15;
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}
	
	private class ViewHolder{
		RelativeLayout combo_title_container;
		ImageView icon_imageview;
		TextView combo_nick_name_text;
		TextView activity_content_textview;
		ListView cartProList;
		ImageView image_arrow;
		
		public ViewHolder(View view) {
			combo_title_container = (RelativeLayout) view.findViewById(R.id.combo_title_container);
			icon_imageview = (ImageView)view.findViewById(R.id.icon_imageview);
			combo_nick_name_text = (TextView) view.findViewById(R.id.combo_nick_name_text);
			activity_content_textview = (TextView) view.findViewById(R.id.activity_content_textview);
			cartProList = (ListView) view.findViewById(R.id.cartProList);
			image_arrow = (ImageView) view.findViewById(R.id.image_arrow);
		}
		
	}
}
