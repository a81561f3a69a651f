/*
 * Shows a filter screen built from the BrandPropPriceBean passed in the "filter" extra, and
 * returns the edited bean as the result. initData flattens brands, categories, properties and
 * prices into a list of FilterBean groups. fill then draws one collapsible section per group and
 * wraps its option cells into rows that fit the screen width. Tapping a cell toggles it, unchecks
 * the other cells in the same group and writes the chosen index back into the bean through
 * setFilter. Clear resets both the group flags and the bean, and Confirm hands the bean back only
 * if at least one position is set.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.bean.BrandBean;
import com.dortavel.bean.BrandPropPriceBean;
import com.dortavel.bean.FilterBean;
import com.dortavel.bean.FilterItemBean;
import com.dortavel.bean.ProductPriceBean;
import com.dortavel.bean.ProductPropertyBean;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;
import com.dortavel.view.CollapsableLinearLayout;
import com.dortavel.view.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ProductFilterActivity extends MainActivity implements
		OnClickListener {
	private LinearLayout mLLContainer;
	private Button mBtnClear;
	private Button mBtnConfirm;
	private Context mContext = this;
	/**
	 * Maps a group index to the TextView cells of that group, in the same order as that group's
	 * subs. The click handler pairs views.get(i) with subs.get(i), so the two lists must stay
	 * aligned.
	 */
	private HashMap<Integer, ArrayList<View>> mMap = new HashMap<Integer, ArrayList<View>>();
	/**
	 * One collapsible container per group, appended in the order fill draws them, so index i is
	 * the section for datas.get(i). The arrow click looks its section up by that index.
	 */
	private ArrayList<CollapsableLinearLayout> mCollspsable = new ArrayList<CollapsableLinearLayout>();
	/**
	 * Working bean that setFilter and resetDatas edit and that Confirm sends back.
	 */
	private BrandPropPriceBean mBrandPropPriceBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.filter));
		setBackBtn(-1,-1, 0);
		BrandPropPriceBean bean = (BrandPropPriceBean) getIntent()
				.getSerializableExtra("filter");
		// All later edits go to the object clone() returns.
		mBrandPropPriceBean = bean.clone();
		// datas must exist before initData fills it and before initView draws it.
		datas = new ArrayList<FilterBean>();
		initData();
		initView();
	}

	@Override
	protected int setLayoutId() {
		return R.layout.product_filter;
	}

	private ArrayList<FilterBean> datas;

	/**
	 * Builds groups in a fixed order: brand first, then each CategoryList entry, then each
	 * PropList entry, then price. setFilter relies on this order to turn a group index back into a
	 * list slot.
	 */
	private void initData() {
		FilterBean bandBean = new FilterBean();
		bandBean.Name = "品牌";
		for (int i = 0; i < mBrandPropPriceBean.BrandList.size(); i++) {
			BrandBean bean = mBrandPropPriceBean.BrandList.get(i);
			FilterItemBean mFilterItemBean = new FilterItemBean();
			mFilterItemBean.Name = bean.Name;
			bandBean.subs.add(mFilterItemBean);
		}
		datas.add(bandBean);
		for (int i = 0; i < mBrandPropPriceBean.CategoryList.size(); i++) {
			ProductPropertyBean mProductPropertyBean = mBrandPropPriceBean.CategoryList
					.get(i);
			FilterBean proBean = new FilterBean();
			proBean.Name = mProductPropertyBean.Name;
			for (int j = 0; j < mProductPropertyBean.PropValList.size(); j++) {
				FilterItemBean mFilterItemBean = new FilterItemBean();
				mFilterItemBean.Name = mProductPropertyBean.PropValList.get(j).Name;
				proBean.subs.add(mFilterItemBean);
			}
			datas.add(proBean);
		}
		for (int i = 0; i < mBrandPropPriceBean.PropList.size(); i++) {
			ProductPropertyBean mProductPropertyBean = mBrandPropPriceBean.PropList
					.get(i);
			FilterBean proBean = new FilterBean();
			proBean.Name = mProductPropertyBean.Name;
			for (int j = 0; j < mProductPropertyBean.PropValList.size(); j++) {
				FilterItemBean mFilterItemBean = new FilterItemBean();
				mFilterItemBean.Name = mProductPropertyBean.PropValList.get(j).Name;
				proBean.subs.add(mFilterItemBean);
			}
			datas.add(proBean);
		}
		// The price group is added to datas last, so it gets the last row on screen.
		FilterBean priceBean = new FilterBean();
		priceBean.Name = "价格";
		for (int i = 0; i < mBrandPropPriceBean.PriceList.size(); i++) {
			ProductPriceBean bean = mBrandPropPriceBean.PriceList.get(i);
			FilterItemBean mFilterItemBean = new FilterItemBean();
			// A MaxPrice of 0 marks a range with no upper bound: MinPrice 500 with MaxPrice 0
			// gives "500以上", while 100 and 200 give "100-200".
			if (bean.MaxPrice == 0) {
				mFilterItemBean.Name = bean.MinPrice + "以上";
			} else {
				mFilterItemBean.Name = bean.MinPrice + "-" + bean.MaxPrice;
			}
			priceBean.subs.add(mFilterItemBean);
		}
		datas.add(priceBean);
	}

	private void initView() {
		mLLContainer = (LinearLayout) findViewById(R.id.llContainer);
		mBtnClear = (Button) findViewById(R.id.btnCancel);
		mBtnConfirm = (Button) findViewById(R.id.btnConfirm);
		findViewById(R.id.rlParent).setBackgroundColor(
				mContext.getResources().getColor(R.color.white));
		findViewById(R.id.rlBottom).setBackgroundColor(
				mContext.getResources().getColor(R.color.white));
		mBtnClear.setOnClickListener(this);
		mBtnConfirm.setOnClickListener(this);
		fill();
	}

	private void fill() {
		// Adds one section per group in datas order, so a section's index equals its group index.
		mLLContainer.removeAllViews();
		for (int i = 0; i < datas.size(); i++) {
			mLLContainer.addView(createPromInfoItem(datas.get(i), i));
		}
	}

	private View createPromInfoItem(final FilterBean promCode,
			final int position) {
		View view = getLayoutInflater().inflate(R.layout.product_filter_item_,
				null);

		TextView txtTitle = (TextView) view
				.findViewById(R.id.prom_title_nick_name_text);
		ImageView arrowImage = (ImageView) view
				.findViewById(R.id.combo_arrow_image);

		RelativeLayout layout = (RelativeLayout) view
				.findViewById(R.id.combo_title_container);

		CollapsableLinearLayout childContainer = (CollapsableLinearLayout) view
				.findViewById(R.id.prom_products_container);
		// Every section starts expanded.
		childContainer.setToggleView(arrowImage);
		childContainer.expand();
		mCollspsable.add(childContainer);
		
		txtTitle.setText(promCode.Name);

		int widthScreen = DisplayUtil.getDisplayWidthPixels(mContext);

		// The first row is created up front; each later row is started when the next cell would
		// not fit on the current one.
		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setPadding(Util.dp2px(mContext, 16), 0, 0,
				Util.dp2px(mContext, 10));
		childContainer.addView(linearLayout);
		ArrayList<View> arrayList = new ArrayList<View>();
		for (int i = 0; i < promCode.subs.size(); i++) {
			FilterItemBean filterItemBean = promCode.subs.get(i);
			LinearLayout llItem = getItemView(arrayList, filterItemBean,
					position, i);
			// Row width so far plus the new cell, in pixels, is compared with the full screen
			// width. Example: on a 1080px screen, a 1000px row and a 120px cell sum to 1120, so
			// that cell opens a new row.
			int enableWidth = ViewUtils.getItemWidth(linearLayout)
					+ ViewUtils.getItemWidth(llItem);
			if (enableWidth > widthScreen) {
				linearLayout = new LinearLayout(mContext);
				linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setPadding(Util.dp2px(mContext, 16), 0, 0,
						Util.dp2px(mContext, 10));
				linearLayout.addView(llItem);
				childContainer.addView(linearLayout);
			} else {
				linearLayout.addView(llItem);
			}
		}

		// Toggles this section between collapsed and expanded, keeping its isExpanded flag in step
		// with what is shown.
		arrowImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CollapsableLinearLayout collapsableLinearLayout = mCollspsable
						.get(position);
				if (collapsableLinearLayout.isExpanded()) {
					collapsableLinearLayout.setExpanded(false);
					collapsableLinearLayout.collapse();
				} else {
					collapsableLinearLayout.setExpanded(true);
					collapsableLinearLayout.expand();
				}
			}
		});

		return view;
	}

	/**
	 * Builds one cell inside a padded holder, appends its TextView to the group's shared list and
	 * puts that list in mMap under the group index. The same list is put again for each cell of
	 * the group, so the map ends with one complete list per group.
	 */
	private LinearLayout getItemView(ArrayList<View> views,
			FilterItemBean filterItemBean, final int parentPostion,
			final int childIndex) {
		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setPadding(0, 0, Util.dp2px(mContext, 10), 0);
		linearLayout.setGravity(Gravity.CENTER);

		final TextView txtView = new TextView(mContext);
		txtView.setLayoutParams(new ViewGroup.LayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT)));
		txtView.setText(filterItemBean.Name);
		txtView.setTextSize(11f);
		// This padding is in raw pixels, unlike the dp-converted padding of the holder.
		txtView.setPadding(15, 7, 15, 7);
		txtView.setSingleLine();
		txtView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bg_product_filter_cell_normal));
		
		views.add(txtView);
		mMap.put(parentPostion, views);
		linearLayout.addView(txtView);
		txtView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Walks every cell of the group. The tapped one flips its isCheck and reports the
				// new state to setFilter, and every other one is unchecked, so at most one option
				// per group is checked.
				ArrayList<View> views = mMap.get(parentPostion);
				ArrayList<FilterItemBean> subs = datas.get(parentPostion).subs;
				for (int i = 0; i < views.size(); i++) {
					TextView view = (TextView) views.get(i);
					FilterItemBean filterItemBean = subs.get(i);
					if (i == childIndex) {
						if (filterItemBean.isCheck) {
							filterItemBean.isCheck = false;
						} else {
							filterItemBean.isCheck = true;
						}
						setFilter(filterItemBean.isCheck, parentPostion,
								childIndex);
					} else {
						filterItemBean.isCheck = false;
					}
					// Each cell is restyled from its own flag so the screen matches the beans.
					setTextView(filterItemBean.isCheck, view);

				}

			}

		});
		return linearLayout;

	}

	/**
	 * Checked cells get white text on the focus background; unchecked ones get gray text on the
	 * normal background.
	 */
	private void setTextView(boolean isCheck, TextView view) {
		if (isCheck) {
			view.setTextColor(getResources().getColor(R.color.white));
			view.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_product_filter_cell_focus));
		} else {
			view.setTextColor(getResources().getColor(R.color.gray));
			view.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_product_filter_cell_normal));
		}
	}

	/**
	 * Converts a group index into the bean field it controls. Example with 2 categories: index 0
	 * is brand, 1–2 map to CategoryList[0–1], 3 and later map to PropList[index-3], and the last
	 * group in datas is price, which goes to pricePosition.
	 */
	private void setFilter(boolean isCheck, int index, int position) {
		// The group's selected sub and its isSelected flag are set even when the tap unchecks;
		// only the bean receives -1 in that case.
		datas.get(index).setSelectedSub(position);
		datas.get(index).isSelected = true;
		if (index == 0) {//品牌
			mBrandPropPriceBean
					.setBandPosition(isCheck ? position : -1);
		} else if (index == datas.size() - 1) {
			mBrandPropPriceBean.pricePosition = isCheck ? position : -1;
		} else if (index < mBrandPropPriceBean.CategoryList.size() + 1) 
		{
			mBrandPropPriceBean.CategoryList.get(index - 1).setProPosition(
					isCheck ? position : -1);
		}else {
			mBrandPropPriceBean.PropList.get(
					index - mBrandPropPriceBean.CategoryList.size() - 1)// 规格
					.setProPosition(isCheck ? position : -1);
		}
	}

	@Override
	public void onClick(View v) {
		// Clear does nothing when no position is set and returns before super.onClick. Otherwise
		// it resets the data and repaints every cell stored in mMap as unchecked.
		switch (v.getId()) {
		case R.id.btnCancel:
			if (isSelected()) {
				resetDatas();
				Iterator<Map.Entry<Integer, ArrayList<View>>> iterator = mMap
						.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<Integer, ArrayList<View>> entry = iterator.next();
					ArrayList<View> value = entry.getValue();
					for (int i = 0; i < value.size(); i++) {
						TextView txtView = (TextView) value.get(i);
						setTextView(false, txtView);
					}
				}

			} else {
				return;
			}
			break;

		// Confirm returns the working bean under "msg" with result code 2 and closes. With nothing
		// set, the screen stays open and shows a toast.
		case R.id.btnConfirm:
			if (isSelected()) {
				Intent intent = new Intent();
				intent.putExtra("msg", mBrandPropPriceBean);
				this.setResult(2, intent);
				finish();
			} else {
				ToastUtil.show(this, "请选择条件");
			}
			break;
		}
		// Reached after either button branch that did not return early, and for any other view
		// whose listener is this activity.
		super.onClick(v);

	}

	/**
	 * True if any tracked position differs from -1, the unset value that resetDatas writes. For
	 * CategoryList and PropList entries it reads each entry's pricePosition.
	 */
	private boolean isSelected() {
		boolean isSelected = false;
		if (mBrandPropPriceBean.bandPosition != -1) {
			isSelected = true;
		}
		if (mBrandPropPriceBean.categoryPosition != -1) {
			isSelected = true;
		}
		for (int i = 0; i < mBrandPropPriceBean.CategoryList.size(); i++) {
			if (mBrandPropPriceBean.CategoryList.get(i).pricePosition != -1) {
				isSelected = true;
			}
		}
		for (int i = 0; i < mBrandPropPriceBean.PropList.size(); i++) {
			int position = mBrandPropPriceBean.PropList.get(i).pricePosition;
			if (position != -1) {
				isSelected = true;
			}
		}
		if (mBrandPropPriceBean.pricePosition != -1) {
			isSelected = true;
		}
		if (mBrandPropPriceBean.addressPosition != -1) {
			isSelected = true;
		}
		return isSelected;
	}

	/**
	 * Clears the flags, every FilterItemBean.isCheck and the bean positions.
	 */
	private void resetDatas() {
		if (datas != null && datas.size() > 0) {
			Iterator<FilterBean> iterator = datas.iterator();
			while (iterator.hasNext()) {
				FilterBean filterBean = iterator.next();
				filterBean.isSelected = false;
				for (FilterItemBean item : filterBean.subs) {
					item.isCheck = false;
				}
			}
		}
		mBrandPropPriceBean.bandPosition = -1;
		mBrandPropPriceBean.categoryPosition = -1;
		for (int i = 0; i < mBrandPropPriceBean.CategoryList.size(); i++) {
			mBrandPropPriceBean.CategoryList.get(i).setProPosition(-1);
		}
		for (int i = 0; i < mBrandPropPriceBean.PropList.size(); i++) {
			mBrandPropPriceBean.PropList.get(i).setProPosition(-1);
		}
		mBrandPropPriceBean.pricePosition = -1;
		mBrandPropPriceBean.addressPosition = -1;
	}
}
