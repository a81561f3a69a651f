/*
 * Builds a list of category sections, each with a bracketed title and a nested grid of that
 * section's child categories. Each time a row is bound, a new CategoryGoodsAdapter is built over
 * that row's cate.cates and given the section's positionParent and the row's one-based position.
 * That child adapter passes both values on in its click events and intents.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.Cate;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class CategoryGoodsContentAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private ArrayList<Cate> mArrayList;
	private ViewHolder mViewHolder;
	private Context mContext;

	public CategoryGoodsContentAdapter(Context context,
			ArrayList<Cate> arrayList) {
		mContext = context;
		mArrayList = arrayList;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return mArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return mArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.category_listview_item,
					null);
			mViewHolder.mTxtTitle = (TextView) convertView
					.findViewById(R.id.txtTitle);
			mViewHolder.mGridView = (GridView) convertView
					.findViewById(R.id.gridViewGoods);
			convertView.setTag(mViewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		Cate cate = mArrayList.get(position);
		if (!TextUtils.isEmpty(cate.CateName)) {
			// Wraps the name in spaced brackets, so a category named Shoes shows as "[ Shoes ]";
			// an empty name leaves the recycled title unchanged.
			mViewHolder.mTxtTitle.setText("[ " + cate.CateName + " ]");
		}
		
		// A fresh child adapter per bind makes a recycled row's grid show the current section;
		// position+1 means row 0 reports itself as 1.
		CategoryGoodsAdapter mCategoryGoodsAdapter = new CategoryGoodsAdapter(
				mContext, cate.cates,cate.positionParent,position+1);
		mViewHolder.mGridView.setAdapter(mCategoryGoodsAdapter);

		return convertView;
	}

	class ViewHolder {
		private TextView mTxtTitle;
		private GridView mGridView;
	}

}
