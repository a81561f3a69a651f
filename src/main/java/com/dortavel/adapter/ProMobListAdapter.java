/*
 * Shows a product list from its own ArrayList of IndexPbBean, filled through addData and emptied
 * through clear; both refresh the list view. Each row shows the image, name, price, struck-through
 * market price, an optional discount label and an out-of-stock marker. The row's background and
 * the name's right margin change with the stock level. When a MbItemClickListener was given,
 * tapping a row reports to it the bean, the row's image view and its 1-based position.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.MbItemClickListener;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProMobListAdapter extends BaseAdapter{
	
	private MbItemClickListener clickListener;
	private ArrayList<IndexPbBean> productList;
	private LayoutInflater layoutInflater;
	private Context context;
	
	public ProMobListAdapter(Context context,MbItemClickListener listener) {
		layoutInflater = LayoutInflater.from(context);
		productList = new ArrayList<IndexPbBean>();
		this.clickListener = listener;
		this.context = context;
	}
	
	public void clear() {
		productList.clear();
		this.notifyDataSetChanged();
	}
	
	/**
	 * Null or empty input is ignored, so no needless refresh happens. New items are appended after
	 * the existing ones.
	 */
	public void addData(ArrayList<IndexPbBean> tempDataList) {
		if(tempDataList!=null && tempDataList.size()>0) {
			productList.addAll(tempDataList);
			this.notifyDataSetChanged();
		}
	}
	
	/**
	 * Returns the live list, so changes made through it are not followed by notifyDataSetChanged
	 * unless the caller triggers one.
	 */
	public ArrayList<IndexPbBean> getDatas() {
		return productList;
	}

	@Override
	public int getCount() {
		return productList.size();
	}

	@Override
	public Object getItem(int position) {
		return productList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself.
		return position;
	}
	
	public static class ViewHolder{
		private TextView nameTextView;
		private TextView priceTextView;
		private TextView markPriceTextView;
		private ImageView imageView;
		private TextView promotionsCombo;
		private ImageView quehuoIcon;
		
		public ViewHolder(View view) {
			imageView = (ImageView) view.findViewById(R.id.type_product_list_imageview);
			nameTextView = (TextView) view.findViewById(R.id.type_product_list_name_textview);
			priceTextView = (TextView) view.findViewById(R.id.type_product_list_price_textview);
			markPriceTextView = (TextView) view.findViewById(R.id.type_product_list_markprice_textview);
			// The strike-through flag is set once here and stays on the paint when the view is
			// recycled.
			markPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			promotionsCombo=(TextView) view.findViewById(R.id.promotions_tc);
			quehuoIcon = (ImageView) view.findViewById(R.id.stock_or_not);
		}
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final IndexPbBean productBean = productList.get(position); 
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.type_product_mb_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		String url = productBean.MediaUrl;
		holder.imageView.setTag(url);
		//图片加载显示
		ImageLoader.getInstance().displayImage(url,  holder.imageView,
				OptionUtils.getImageOptions(R.drawable.default_downloading_160x160,Util.dp2px(context, 0),1),
				AnimateFirstDisplayListener.getInstance());
		
		//具体内容显示
		if(productBean != null){
			if (productBean.ProductName != null) {
				holder.nameTextView.setText(productBean.ProductName);
			}
			holder.priceTextView.setText(Util.getPriceString(productBean.OriginalPrice));
			holder.markPriceTextView.setText(Util.getPriceString(productBean.MarketPrice));
			// Both branches set visibility because a recycled row may still show an earlier
			// product's label. A Discount of "8.5" shows as "8.5折".
			if(productBean.Discount!=null&&!"".equals(productBean.Discount)){
				holder.promotionsCombo.setVisibility(View.VISIBLE);
				holder.promotionsCombo.setText(productBean.Discount+"折");
			}else{
				holder.promotionsCombo.setVisibility(View.GONE);
			}
			
			// A new wrap-content LayoutParams replaces the name's params on every bind, so only
			// the right margin chosen below differs between rows.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			// Stock above zero hides the out-of-stock icon and uses the normal selector with a 10
			// dp right margin. Zero or less shows the icon and the oblique pressed background with
			// a 30 dp margin.
			if(productBean.Stock>0){
				holder.quehuoIcon.setVisibility(View.GONE);
				convertView.setBackgroundResource(R.drawable.home_item_selector);
				params.rightMargin=Util.dp2px(context, 10);
				holder.nameTextView.setLayoutParams(params);
			}else {
				holder.quehuoIcon.setVisibility(View.VISIBLE);
				convertView.setBackgroundResource(R.drawable.common_oblique_bg_press);
				params.rightMargin=Util.dp2px(context, 30);
				holder.nameTextView.setLayoutParams(params);
			}
		}
		// Positions are reported 1-based, so the first row gives index 1.
		final int index = position+1;
		//绑定点击事件
		if(clickListener!=null){
			// The holder is copied into a final local so the listener can reach the image view.
			// Each bind sets a new listener, replacing the one from the row's previous position.
			final ViewHolder viewHolder = holder;
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					clickListener.itemClick(productBean, 1, viewHolder.imageView, index);
				}
			});
		}
		return convertView;
	}
	
	/**
	 * Shrinks the first occurrence of resize inside old to 80 % size and colors it gray1. For old
	 * "99 up" and resize "up", the span covers indices 3 to 5. If resize does not occur, indexOf
	 * gives -1 and setSpan throws IndexOutOfBoundsException.
	 */
	private SpannableString resizeText(String old , String resize) {
		SpannableString ss = new SpannableString(old);
		int modifyEndIndex = old.indexOf(resize) + resize.length();
		int modifyStartIndex = old.indexOf(resize);
		ss.setSpan(new RelativeSizeSpan(0.8f), modifyStartIndex, modifyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray1)), modifyStartIndex, modifyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}
}
