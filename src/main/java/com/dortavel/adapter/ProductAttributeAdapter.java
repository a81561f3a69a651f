package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.ProductPropertyInfo;

import java.util.ArrayList;

/**
 * Lists product properties as "name:" and value pairs from the list given to the constructor, with
 * each row reusing a ViewHolder stored as the view's tag. The list is kept by reference, so
 * getCount follows later changes to it but throws NullPointerException if it is null.
 */
public class ProductAttributeAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<ProductPropertyInfo> mProductPropertys;
	private LayoutInflater mInflater;
	/**
	 * Holds only the holder of the row bound last. getView reassigns it on each call before using
	 * it.
	 */
	private ViewHolder mViewHolder;

	public ProductAttributeAdapter(Context context,
			ArrayList<ProductPropertyInfo> productPropertyInfoList) {
		mContext = context;
		mProductPropertys = productPropertyInfoList;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mProductPropertys.size();
	}

	@Override
	public Object getItem(int position) {
		return mProductPropertys.get(position);
	}

	@Override
	public long getItemId(int id) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = this.mInflater.inflate(R.layout.product_attr_item, null);
			mViewHolder.mTxtName = (TextView) convertView
					.findViewById(R.id.txtName);
			mViewHolder.mTxtAttribute = (TextView) convertView
					.findViewById(R.id.txtAttribute);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		final ProductPropertyInfo productPropertyInfo = mProductPropertys
				.get(position);
		// A PropertyName of "Color" is shown as "Color:".
		mViewHolder.mTxtName.setText(productPropertyInfo.PropertyName + ":");
		mViewHolder.mTxtAttribute.setText(productPropertyInfo.PropertyAtt);
		return convertView;
	}

	private class ViewHolder {
		public TextView mTxtName;
		public TextView mTxtAttribute;
	}
}
