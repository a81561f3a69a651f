/*
 * Shows the category menu, one row per Category, styling the row whose isCheck flag is set as the
 * selected one. Selection is held in the Category objects, not in the adapter, so a caller changes
 * isCheck and notifies the adapter to restyle the rows. The adapter reads the flag but never
 * writes it.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.Category;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class CategoryGoodsTypeAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<Category> mArrayList;
	private ViewHolder mViewHolder;
	private Context mContext;

	public CategoryGoodsTypeAdapter(Context context, ArrayList<Category> arrayList) {

		mContext = context;
		mArrayList = arrayList;

		// LayoutInflater.from gives the same inflater as the system-service lookup used by the
		// other adapters.
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.category_goods_type_item,
					null);
			mViewHolder.mImgLine = (ImageView) convertView
					.findViewById(R.id.imgLine);
			mViewHolder.mTxtType = (TextView) convertView
					.findViewById(R.id.txtGoodsTypeName);
			convertView.setTag(mViewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		Category category = mArrayList.get(position);
		String name = category.CateName;
		if (!TextUtils.isEmpty(name)) {
			mViewHolder.mTxtType.setText(name);
		}
		// Both branches set the indicator visibility, background and text color, so a recycled row
		// never keeps another row's selected look; selected rows get a visible line, a white
		// background and orange text.
		if (category.isCheck) {
			mViewHolder.mImgLine.setVisibility(View.VISIBLE);
			mViewHolder.mTxtType.setBackgroundColor(Color.WHITE);
			mViewHolder.mTxtType.setTextColor(mContext.getResources().getColor(R.color.common_textColor_orange));
		} else {
			mViewHolder.mTxtType.setTextColor(mContext.getResources().getColor(R.color.black_333333));
			// INVISIBLE keeps the line's space in the layout, so the text does not shift when a
			// row's selection changes.
			mViewHolder.mImgLine.setVisibility(View.INVISIBLE);
			mViewHolder.mTxtType
			.setBackgroundColor(mContext.getResources().getColor(R.color.gray_white_01));
		}
		return convertView;
	}

	class ViewHolder {
		private TextView mTxtType;
		private ImageView mImgLine;
	}
}
