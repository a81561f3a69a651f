/*
 * Shows sale products two to a row. Each SaleHandleProductBean is one row, and its data list holds
 * one or two TemaiProductBean items, drawn into a left and a right sub-view. The constructor works
 * out a square icon size from the screen width, and each SubViewHolder applies that size to its
 * image when the row is inflated. getView hides both halves, then shows and fills only the halves
 * the row uses through reviewItemView, and attaches an ItemOnClickListener that passes the product
 * and an index to the listener given to setSpercialClickListener. addData and clear change the
 * backing list and refresh the view.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.SaleHandleProductBean;
import com.dortavel.bean.TemaiProductBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class TemaiProductAdapter extends BaseAdapter {

	private ArrayList<SaleHandleProductBean> data;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Side length in pixels of every product image, shared by all SubViewHolders.
	 */
	private int iconWidth;

	public TemaiProductAdapter(ArrayList<SaleHandleProductBean> data,
			Context context) {
		this.data = data;
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		// The context is cast to Activity, so this adapter must be built with an Activity.
		int screenWidth = Util.getScreenSize((Activity) context)[0];
		// Subtracts 70dp of margins from the screen width and halves the rest. For example, a
		// screen 1080 px wide at 3 px per dp gives (1080 - 60 - 30 - 120) / 2 = 435 px.
		iconWidth = (screenWidth - Util.dp2px(context, 10) * 2
				- Util.dp2px(context, 10) - Util.dp2px(context, 10) * 4) / 2;
	}

	/**
	 * Appends each bean in order; notifyDataSetChanged runs even when datas is null or empty.
	 */
	public void addData(ArrayList<SaleHandleProductBean> datas) {
		if (datas != null && datas.size() > 0) {
			for (SaleHandleProductBean bean : datas) {
				data.add(bean);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Counts products rather than rows; for example, rows holding 2, 2 and 1 products give 5.
	 */
	public int getCountSub() {
		int count = 0;
		for (SaleHandleProductBean bean : data) {
			count += bean.data.size();
		}
		return count;
	}

	public void clear() {
		data.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.tejia_gridview_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		SaleHandleProductBean bean = data.get(position);

		// Both halves start out invisible so that a recycled row shows no earlier product.
		// INVISIBLE is used rather than GONE, so each half keeps its space in the layout.
		viewHolder.leftHolder.setViewInvisiable();
		viewHolder.rightHolder.setViewInvisiable();
		// A row with one product fills only the left half. Any size other than 1 or 2 leaves both
		// halves hidden.
		if (bean.data.size() == 1) {
			TemaiProductBean product = bean.data.get(0);
			viewHolder.leftHolder.setViewVisiable();
			reviewItemView(viewHolder.leftHolder, product);
			viewHolder.leftHolder.getView().setOnClickListener(
					new ItemOnClickListener(product, position));
		} else if (bean.data.size() == 2) {
			// In a two-product row, both halves report the same index, position + 1.
			TemaiProductBean product = bean.data.get(0);
			viewHolder.leftHolder.setViewVisiable();
			reviewItemView(viewHolder.leftHolder, product);
			viewHolder.leftHolder.getView().setOnClickListener(
					new ItemOnClickListener(product, position + 1));

			product = bean.data.get(1);
			viewHolder.rightHolder.setViewVisiable();
			reviewItemView(viewHolder.rightHolder, product);
			viewHolder.rightHolder.getView().setOnClickListener(
					new ItemOnClickListener(product, position + 1));
		}

		return convertView;
	}

	/**
	 * Holds the product and index fixed at the time the row is bound; a click does nothing if no
	 * listener has been set.
	 */
	private class ItemOnClickListener implements View.OnClickListener {

		private TemaiProductBean bean;
		private int index;

		public ItemOnClickListener(TemaiProductBean bean, int index) {
			this.bean = bean;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			if (mSpercialClickListener != null) {
				mSpercialClickListener.click(bean, index);
			}
		}

	}

	private class ViewHolder {
		public SubViewHolder leftHolder;
		public SubViewHolder rightHolder;

		public ViewHolder(View view) {
			leftHolder = new SubViewHolder(view.findViewById(R.id.leftLayout));
			rightHolder = new SubViewHolder(view
					.findViewById(R.id.rightLayout));
		}
	}

	/**
	 * Wraps one half of a row. Its constructor sets a white background, strikes through the
	 * original price and makes the image square.
	 */
	private class SubViewHolder {
		private View view;
		public ImageView iconImage;
		public ImageView newProImage;
		public TextView titleText;
		public TextView curPriceText;
		public TextView oriPriceText;
		public TextView promotions_tc;
		public ImageView noResourceImage;

		public SubViewHolder(View view) {
			this.view = view;
			view.setBackgroundColor(context.getResources()
					.getColor(R.color.white));
			iconImage = (ImageView) view.findViewById(R.id.productImage);
			newProImage = (ImageView) view.findViewById(R.id.newProductImage);
			titleText = (TextView) view.findViewById(R.id.titleText);
			curPriceText = (TextView) view.findViewById(R.id.curPriceText);
			oriPriceText = (TextView) view.findViewById(R.id.oriPriceText);
			promotions_tc = (TextView) view.findViewById(R.id.promotions_tc);
			noResourceImage = (ImageView) view
					.findViewById(R.id.noResourceImage);

			// The strike-through flag stays on the TextView's paint, so it only needs to be set
			// once per inflation.
			oriPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

			reviewImage(iconImage);
		}

		/**
		 * Edits the image's existing layout params in place, which requires the image's parent to
		 * be a RelativeLayout.
		 */
		private void reviewImage(ImageView image) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image
					.getLayoutParams();
			params.width = iconWidth;
			params.height = iconWidth;
		}

		public View getView() {
			return view;
		}

		public void setViewInvisiable() {
			view.setVisibility(View.INVISIBLE);
		}

		public void setViewVisiable() {
			view.setVisibility(View.VISIBLE);
		}
	}

	private void reviewItemView(SubViewHolder viewHolder, TemaiProductBean bean) {
		
		// The URL is stored as the image's tag before the load starts.
		String url = bean.ProductImage;
		viewHolder.iconImage.setTag(url);	
		ImageLoader.getInstance().displayImage(url,
				viewHolder.iconImage,OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(context, 0f),1),
				AnimateFirstDisplayListener.getInstance());

		viewHolder.titleText.setText(bean.ProductName);
		
		viewHolder.curPriceText.setText(bean.SalePrice);
		viewHolder.oriPriceText.setText(bean.MarketPrice);
		// The discount is shown with the character 折 appended.
		viewHolder.promotions_tc.setText((bean.Discount + "折"));
		// A corner mark of 1 shows the new-product icon, 2 shows the hot-product icon, and any
		// other value hides the badge.
		viewHolder.newProImage.setVisibility(View.VISIBLE);
		if (bean.CornerMark == 1) {
			viewHolder.newProImage
					.setImageResource(R.drawable.temai_new_product_icon);
		} else if (bean.CornerMark == 2) {
			viewHolder.newProImage
					.setImageResource(R.drawable.temai_hot_product_icon);
		} else {
			viewHolder.newProImage.setVisibility(View.GONE);
		}
		// A stock of exactly 0 shows the out-of-stock image; any other value hides it.
		if (bean.Stock == 0) {
			viewHolder.noResourceImage.setVisibility(View.VISIBLE);
		} else {
			viewHolder.noResourceImage.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Stays null until setSpercialClickListener is called, and clicks are ignored until then.
	 */
	private SpercialClickListener mSpercialClickListener;

	public void setSpercialClickListener(
			SpercialClickListener spercialClickListener) {
		mSpercialClickListener = spercialClickListener;
	}

	public interface SpercialClickListener {
		public void click(TemaiProductBean bean, int position);
	}
}
