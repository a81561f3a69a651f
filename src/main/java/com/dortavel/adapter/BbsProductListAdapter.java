/*
 * Lays out products two per row: each list element holds up to two product beans, shown in the
 * left and right halves of one grid row. The constructor computes a square image side from the
 * screen width, and each half's holder applies that size to its image when it is created.
 * getCountSub counts individual products across all rows, as opposed to the number of rows.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsProductBean;
import com.dortavel.bean.BbsProductListBean;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;

public class BbsProductListAdapter extends MyzjBaseAdapter<BbsProductListBean> {
	
	private int iconWidth;
	
	public BbsProductListAdapter(Context context) {
		super(context);
		// The context must be an Activity, since the cast throws otherwise.
		int screenWidth = Util.getScreenSize((Activity)context)[0];
		// The image side is the screen width less 70 dp of spacing, halved; if dp2px(10) gives 30
		// on a 1080-pixel screen, iconWidth = (1080 - 60 - 30 - 120) / 2 = 435.
		iconWidth = (screenWidth - Util.dp2px(context, 10) * 2 - Util.dp2px(context, 10) - Util.dp2px(context, 10) * 4) / 2;
	}

	@Override
	protected View getExView(int position, View convertView,ViewGroup arg2) {
		ViewHolder holder;
		if (convertView == null) {
			convertView=layoutInflater.inflate(R.layout.bbs_productlist_gridview_item,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		BbsProductListBean pListBean = getList().get(position);
		// Both halves are hidden first so a recycled row with fewer products shows no stale half;
		// INVISIBLE keeps the empty space in place.
		holder.leftHolder.setViewInvisiable();
		holder.rightHolder.setViewInvisiable();
		// Only sizes 1 and 2 are shown; an empty row, or one with more than two products, stays
		// fully hidden.
		if (pListBean.mDataResource.size() == 1) {
			BbsProductBean pbean = pListBean.mDataResource.get(0);
			holder.leftHolder.setViewVisiable();
			reviewItemView(holder.leftHolder, pbean);
		}else if (pListBean.mDataResource.size() == 2) {
			BbsProductBean pbean1 = pListBean.mDataResource.get(0);
			holder.leftHolder.setViewVisiable();
			reviewItemView(holder.leftHolder, pbean1);
			BbsProductBean pbean2 = pListBean.mDataResource.get(1);
			holder.rightHolder.setViewVisiable();
			reviewItemView(holder.rightHolder, pbean2);
		}
		
		return convertView;
	}

	private void reviewItemView(SubViewHolder holder, BbsProductBean bean) {
	}

	/**
	 * For example, rows holding 2, 2 and 1 products give 5.
	 */
	public int getCountSub() {
		int count = 0;
		for (BbsProductListBean bean : getList()) {
			count += bean.mDataResource.size();
		}
		return count;
	}

	private class ViewHolder {

		public SubViewHolder leftHolder;
		public SubViewHolder rightHolder;

		public ViewHolder(View view) {
			// Each half is a sub-layout with the same child ids, wrapped in its own holder.
			leftHolder = new SubViewHolder(view.findViewById(R.id.leftLayout));
			rightHolder = new SubViewHolder(view.findViewById(R.id.rightLayout));
		}
	}
	
	private class SubViewHolder{
		public ImageView productImage;
		public TextView productNameText;
		public TextView priceText;
		private View view;
		
		public SubViewHolder(View view){
			this.view = view;
			productImage = (ImageView) view.findViewById(R.id.productImage);
			productNameText = (TextView) view.findViewById(R.id.productNameText);
			productNameText = (TextView) view.findViewById(R.id.productNameText);
			reviewImage(productImage);
		}
		
		private void reviewImage(ImageView image){
			// The cast needs the image's parent to be a RelativeLayout. The params object is
			// changed in place, making the image a square iconWidth pixels on each side.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
			params.width = iconWidth;
			params.height = iconWidth;
		}
		
		public View getView(){
			return view;
		}
		
		public void setViewInvisiable(){
			view.setVisibility(View.INVISIBLE);
		}
		
		public void setViewVisiable(){
			view.setVisibility(View.VISIBLE);
		}
		
	}
}
