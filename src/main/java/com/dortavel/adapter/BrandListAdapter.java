/*
 * Lists brands in the order given. A letter header appears above a row whenever that row's first
 * pinyin letter differs from the row before. Tapping a brand name opens ProductsActivity with that
 * name as "keyword".
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.ProductsActivity;
import com.dortavel.R;
import com.dortavel.bean.BrandName;

import java.util.ArrayList;

/**
 * 品牌列表(按拼音排好序)：每组第一个品牌上面显示它的首字母，点击品牌按品牌名搜索商品。
 */
public class BrandListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private ArrayList<BrandName> mList;

	public BrandListAdapter(Context context, ArrayList<BrandName> list) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		// A null list becomes an empty one, so the count is 0.
		this.mList = list == null ? new ArrayList<BrandName>() : list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 品牌名拼音的首字母(大写)，不是字母的归到 "#"
	 */
	public static String getLetter(BrandName brand) {
		// For example, pinyin "nike" gives "N" and "3m" gives "#"; a missing brand or a null or
		// empty pinyin also gives "#".
		if (brand == null || brand.mPinyin == null || brand.mPinyin.length() == 0) {
			return "#";
		}
		String letter = brand.mPinyin.substring(0, 1).toUpperCase();
		if (letter.matches("[A-Z]")) {
			return letter;
		}
		return "#";
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.brand_list_item, parent, false);
			holder = new ViewHolder();
			holder.tvLetter = (TextView) convertView.findViewById(R.id.tv_letter);
			holder.tvBrand = (TextView) convertView.findViewById(R.id.tv_brand);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final BrandName brand = mList.get(position);
		String letter = getLetter(brand);
		// 与上一个品牌首字母不同时才显示字母分组头
		if (position == 0 || !letter.equals(getLetter(mList.get(position - 1)))) {
			// If positions 0 to 2 have the letters A, A and B, headers show at 0 and 2 only.
			holder.tvLetter.setVisibility(View.VISIBLE);
			holder.tvLetter.setText(letter);
		} else {
			// GONE rather than INVISIBLE, so a recycled row that once had a header takes no space
			// for it.
			holder.tvLetter.setVisibility(View.GONE);
		}
		holder.tvBrand.setText(brand.mName);
		// A new listener is set on every bind and captures this row's brand, so a recycled view
		// never opens the previous brand.
		holder.tvBrand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ProductsActivity.class);
				intent.putExtra("keyword", brand.mName);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	static class ViewHolder {
		TextView tvLetter;
		TextView tvBrand;
	}
}
