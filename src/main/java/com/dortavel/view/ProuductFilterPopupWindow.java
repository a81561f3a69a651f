/*
 * Builds a product filter popup from a cloned BrandPropPriceBean and writes the user's choices
 * back into that clone. initData turns property value lists and warehouses into FilterBean groups
 * with check flags, and fill inflates one collapsible section per group in that order. Tapping an
 * option cell makes it the only checked option in its group, updates the bean through setFilter
 * and hands the bean to IFilterListener.onConfirm. datas, mMap and mCollspsable are all indexed by
 * group position, so updataData and resetDatas clear mCollspsable and then call initData and fill
 * together. The constructor needs initData, init and fill in that order, because fill uses the
 * inflater and container that init creates.
 */
package com.dortavel.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BrandPropPriceBean;
import com.dortavel.bean.FilterBean;
import com.dortavel.bean.FilterItemBean;
import com.dortavel.bean.ProductFilterAddress;
import com.dortavel.bean.ProductPriceBean;
import com.dortavel.bean.ProductPropertyBean;
import com.dortavel.bean.ProductPropertyValueBean;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * 产品搜索 POPUP
 * 
 */
public class ProuductFilterPopupWindow implements OnDismissListener, OnClickListener {
	private PopupWindow mPopupWindow;
	/**
	 * Maps a group position to that group's option TextViews, in the same order as the group's
	 * subs, so a click can restyle every option of the group.
	 */
	private HashMap<Integer, ArrayList<View>> mMap = new HashMap<Integer, ArrayList<View>>();
	/**
	 * Collapsible containers of the option rows, indexed by group position; arrow taps look a
	 * section up here by that position.
	 */
	private ArrayList<CollapsableLinearLayout> mCollspsable = new ArrayList<CollapsableLinearLayout>();
	private LinearLayout mLLContainer;
	private LayoutInflater mInflater;
	private boolean isShowing;
	private Context mContext;
	private int width;
	private int height;

	/**
	 * Filter groups shown in the popup: all property groups first, in PropList order, then at most
	 * one warehouse group, so a property's group index equals its PropList index.
	 */
	private ArrayList<FilterBean> datas;
	private BrandPropPriceBean mBrandPropPriceBean;
	private IFilterListener filterListener;

	public ProuductFilterPopupWindow(Context context, BrandPropPriceBean mBrandPropPriceBean, int width, int height) {
		mContext = context;
		// Edits are made on this copy, and callers receive it through onConfirm rather than
		// through the bean they passed in.
		this.mBrandPropPriceBean = mBrandPropPriceBean.clone();
		this.width = width;
		this.height = height;
		initData();
		init();
		fill();
	}

	/**
	 * Replaces the contents of the lists in place while keeping the copy's selection fields, such
	 * as propIdList and wareHouseId, so initData re-checks options that are still present.
	 */
	public void updataData(BrandPropPriceBean mBrandPropPriceBean) {
		this.mBrandPropPriceBean.CategoryList.clear();
		this.mBrandPropPriceBean.CategoryList.addAll(mBrandPropPriceBean.CategoryList);
		this.mBrandPropPriceBean.BrandList.clear();
		this.mBrandPropPriceBean.BrandList.addAll(mBrandPropPriceBean.BrandList);
		this.mBrandPropPriceBean.PriceList.clear();
		this.mBrandPropPriceBean.PriceList.addAll(mBrandPropPriceBean.PriceList);
		this.mBrandPropPriceBean.PropList.clear();
		this.mBrandPropPriceBean.PropList.addAll(mBrandPropPriceBean.PropList);
		this.mBrandPropPriceBean.WareHouseList.clear();
		this.mBrandPropPriceBean.WareHouseList.addAll(mBrandPropPriceBean.WareHouseList);
		this.mBrandPropPriceBean.FilterModeList.clear();
		this.mBrandPropPriceBean.FilterModeList.addAll(mBrandPropPriceBean.FilterModeList);
		// Cleared before fill re-adds one container per group, so that mCollspsable.get(position)
		// in the arrow listener again matches the new groups.
		if (mCollspsable != null) {
			mCollspsable.clear();
		}
		initData();
		fill();
	}

	private void init() {
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = mInflater.inflate(R.layout.product_filter_popuwindow, null);
		FontsManager.changeFonts(contentView);
		mLLContainer = (LinearLayout) contentView.findViewById(R.id.llContainer);
		mPopupWindow = new PopupWindow(contentView, width, height);
		// A background drawable is set so that the outside-touch setting below can close the
		// window on an outside tap.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setOnDismissListener(this);
		// The Cancel button resets all filters instead of closing the window; see onClick.
		contentView.findViewById(R.id.btnCancel).setOnClickListener(this);
		contentView.findViewById(R.id.btnConfirm).setOnClickListener(this);
		mPopupWindow.setAnimationStyle(R.style.anim_popupWindow);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		datas = new ArrayList<FilterBean>();

		int size = mBrandPropPriceBean.PropList.size();
		for (int i = 0; i < size; i++) {
			ProductPropertyBean mProductPropertyBean = mBrandPropPriceBean.PropList.get(i);
			FilterBean proBean = new FilterBean();
			proBean.Name = mProductPropertyBean.Name;
			for (int j = 0; j < mProductPropertyBean.PropValList.size(); j++) {
				FilterItemBean mFilterItemBean = new FilterItemBean();
				ProductPropertyValueBean bean = mProductPropertyBean.PropValList.get(j);
				mFilterItemBean.Name = bean.Name;
				// propIdList maps a property id to its chosen value id. A value is checked when
				// some entry matches both ids, e.g. the entry 3→12 checks value 12 of property 3.
				Iterator<Entry<Integer, Integer>> iter = mBrandPropPriceBean.propIdList.entrySet().iterator();
				while (iter.hasNext()) {
					Entry<Integer, Integer> entry = iter.next();
					int key = entry.getKey();
					int val = entry.getValue();
					if (key == mProductPropertyBean.Id && val == bean.Id) {
						mFilterItemBean.isCheck = true;
					}
				}
				proBean.subs.add(mFilterItemBean);
			}
			datas.add(proBean);
		}

		if (mBrandPropPriceBean.WareHouseList != null && mBrandPropPriceBean.WareHouseList.size() > 0) {
			FilterBean addressBean = new FilterBean();
			addressBean.Name = "发货仓";
			for (int i = 0; i < mBrandPropPriceBean.WareHouseList.size(); i++) {
				ProductFilterAddress productFilterAddress = mBrandPropPriceBean.WareHouseList.get(i);
				FilterItemBean mFilterItemBean = new FilterItemBean();
				mFilterItemBean.Name = productFilterAddress.Name;
				// The warehouse option is checked when its Ids string equals the stored
				// wareHouseId, which setFilter sets from that same Ids field.
				if (productFilterAddress.Ids.equals(mBrandPropPriceBean.wareHouseId))
					mFilterItemBean.isCheck = true;
				addressBean.subs.add(mFilterItemBean);
			}
			datas.add(addressBean);
		}

		if (mBrandPropPriceBean.PriceList != null && mBrandPropPriceBean.PriceList.size() > 0) {
			FilterBean priceBean = new FilterBean();
			priceBean.Name = "价格";
			for (int i = 0; i < mBrandPropPriceBean.PriceList.size(); i++) {
				ProductPriceBean bean = mBrandPropPriceBean.PriceList.get(i);
				FilterItemBean mFilterItemBean = new FilterItemBean();
				// A MaxPrice of 0 marks an open-ended range: MinPrice 500 with MaxPrice 0 gives
				// "500以上", while 100 and 200 give "100-200".
				if (bean.MaxPrice == 0) {
					mFilterItemBean.Name = bean.MinPrice + "以上";
				} else {
					mFilterItemBean.Name = bean.MinPrice + "-" + bean.MaxPrice;
				}
			}
		}
	}

	private void fill() {
		// Old sections are removed first so that rebuilding after a reset or update does not stack
		// duplicate groups.
		mLLContainer.removeAllViews();
		for (int i = 0; i < datas.size(); i++) {
			mLLContainer.addView(createPromInfoItem(datas.get(i), i));
		}
	}

	/**
	 * Inflates one group section. The first four options go into llContent, and the rest are
	 * wrapped into horizontal rows inside the collapsible container, which starts collapsed.
	 */
	private View createPromInfoItem(FilterBean promCode, final int position) {
		View view = mInflater.inflate(R.layout.product_filter_item_, null);
		FontsManager.changeFonts(view);
		TextView txtTitle = (TextView) view.findViewById(R.id.prom_title_nick_name_text);
		final ImageView arrowImage = (ImageView) view.findViewById(R.id.combo_arrow_image);
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.combo_title_container);
		LinearLayout llContent = (LinearLayout) view.findViewById(R.id.llContent);
		final CollapsableLinearLayout childContainer = (CollapsableLinearLayout) view.findViewById(R.id.prom_products_container);
		childContainer.setToggleView(arrowImage);
		childContainer.collapse();
		mCollspsable.add(childContainer);

		txtTitle.setText(promCode.Name);
		// The screen width is the limit for a row. Once a row's width plus the next cell would
		// exceed it, a new padded row is started.
		int widthScreen = DisplayUtil.getDisplayWidthPixels(mContext);
		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setPadding(Util.dp2px(mContext, 16), 0, 0, Util.dp2px(mContext, 10));
		childContainer.addView(linearLayout);

		ArrayList<View> arrayList = new ArrayList<View>();
		final ArrayList<ImageView> imgList = new ArrayList<ImageView>();
		for (int i = 0; i < promCode.subs.size(); i++) {
			final int index = i;
			FilterItemBean filterItemBean = promCode.subs.get(i);
			RelativeLayout llItem = getItemView(arrayList, imgList, filterItemBean, position, index);
			// the first four items are always visible, the rest go into the collapsable rows
			if (i < 4) {
				llContent.addView(llItem);
			} else {
				int enableWidth = ViewUtils.getItemWidth(linearLayout) + ViewUtils.getItemWidth(llItem);
				if (enableWidth > widthScreen) {
					linearLayout = new LinearLayout(mContext);
					linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.setPadding(Util.dp2px(mContext, 16), 0, 0, Util.dp2px(mContext, 10));
					linearLayout.addView(llItem);
					childContainer.addView(linearLayout);
				} else {
					linearLayout.addView(llItem);
				}
			}
		}

		// With four options or fewer, every option is already in llContent, so the collapsible
		// part and its arrow are hidden.
		if (promCode.subs.size() <= 4) {
			childContainer.setVisibility(View.GONE);
			arrowImage.setVisibility(View.GONE);
		} else {
			childContainer.setVisibility(View.VISIBLE);
			arrowImage.setVisibility(View.VISIBLE);

			arrowImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The container is looked up by group position in mCollspsable rather than
					// through the captured childContainer, which relies on mCollspsable being
					// rebuilt in step with fill.
					CollapsableLinearLayout collapsableLinearLayout = mCollspsable.get(position);
					if (collapsableLinearLayout.isExpanded()) {
						collapsableLinearLayout.setExpanded(false);
						collapsableLinearLayout.collapse();
					} else {
						collapsableLinearLayout.setExpanded(true);
						collapsableLinearLayout.expand();
					}
				}
			});
		}
		return view;
	}

	/**
	 * Builds one option cell: a fixed-width TextView with a corner ImageView mark aligned to its
	 * right edge and bottom. The shared views and imgList lists collect the group's cells in subs
	 * order.
	 */
	private RelativeLayout getItemView(ArrayList<View> views, final ArrayList<ImageView> imgList, FilterItemBean filterItemBean, final int parentPostion, final int childIndex) {
		// Four cells per screen width, less twice a 10dp gap. If the screen is 1080 px and
		// dp2px(10) returns 30, the width is 1080/4 - 60 = 210 px.
		int itemWidth = DisplayUtil.getDisplayWidthPixels(mContext) / 4 - Util.dp2px(mContext, 10) * 2;
		RelativeLayout linearLayout = new RelativeLayout(mContext);
		linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		linearLayout.setPadding(0, 0, Util.dp2px(mContext, 10), 0);
		final TextView txtView = new TextView(mContext);
		txtView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));
		txtView.setId(R.id.text_item_text);
		txtView.setText(filterItemBean.Name);
		txtView.setTextSize(10);
		txtView.setPadding(0, Util.dp2px(mContext, 5), 0, Util.dp2px(mContext, 5));
		txtView.setGravity(Gravity.CENTER);

		txtView.setTextColor(mContext.getResources().getColor(R.color.black_888888));
		txtView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_product_filter_cell_normal));
		ImageView imgView = new ImageView(mContext);
		imgView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		imgView.setImageResource(R.drawable.icon_new_filter_close);
		imgView.setVisibility(View.GONE);

		views.add(txtView);
		imgList.add(imgView);
		if (filterItemBean.isCheck) {
			txtView.setTextColor(mContext.getResources().getColor(R.color.brightOrange));
			txtView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_product_filter_cell_focus));
			imgView.setVisibility(View.VISIBLE);
		} else {
			imgView.setVisibility(View.GONE);
		}

		// The same views list object is put for each option of a group, so the map ends up holding
		// the full list for that position.
		mMap.put(parentPostion, views);
		linearLayout.addView(txtView);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.ALIGN_RIGHT, txtView.getId());
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		linearLayout.addView(imgView, rlp);

		// Single-select within a group. The tapped option toggles, every other option is
		// unchecked, and all cells are restyled from their flags. Only the tapped option is passed
		// to setFilter.
		txtView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<View> views = mMap.get(parentPostion);
				FilterBean filterBean = datas.get(parentPostion);
				ArrayList<FilterItemBean> subs = filterBean.subs;
				for (int i = 0; i < views.size(); i++) {
					TextView view = (TextView) views.get(i);
					FilterItemBean filterItemBean = subs.get(i);
					ImageView imgView = imgList.get(i);
					if (i == childIndex) {
						if (filterItemBean.isCheck) {
							imgView.setVisibility(View.GONE);
							filterItemBean.isCheck = false;
						} else {
							imgView.setVisibility(View.VISIBLE);
							filterItemBean.isCheck = true;
						}
						// The state of the tapped option after the toggle decides whether
						// setFilter stores or clears the group's value.
						setFilter(filterBean, filterItemBean.isCheck, parentPostion, childIndex);
					} else {
						// Other options lose their check flag and their corner mark here.
						filterItemBean.isCheck = false;
						imgView.setVisibility(View.GONE);
					}
					setTextView(filterItemBean.isCheck, view);
				}
				// The bean is reported on every tap, not only when the window is confirmed.
				if (filterListener != null) {
					filterListener.onConfirm(mBrandPropPriceBean);
				}
			}
		});
		return linearLayout;
	}

	/**
	 * Stores the selection for the option at position in the group at index, choosing by the group
	 * title. A checked option stores the option's id and position; an unchecked one stores 0 or ""
	 * and -1. The group is marked selected in both cases.
	 */
	private void setFilter(FilterBean filterBean,boolean isCheck,int index,int position){
		datas.get(index).setSelectedSub(position);
		datas.get(index).isSelected = true;
		if (filterBean.Name.equals("品牌")) {
			if (mBrandPropPriceBean.BrandList != null && mBrandPropPriceBean.BrandList.size() > 0) {
				if(isCheck){
					mBrandPropPriceBean.brandId = mBrandPropPriceBean.BrandList.get(position).Id;
				}else{
					mBrandPropPriceBean.brandId = 0;
				}
				mBrandPropPriceBean.setBandPosition(isCheck == false ? -1 : position);
			}
		} else if (filterBean.Name.equals("分类")) {
			if(isCheck){
				mBrandPropPriceBean.categoryId = mBrandPropPriceBean.CategoryList.get(position).Id;
			}else{
				mBrandPropPriceBean.categoryId = 0;
			}
			mBrandPropPriceBean.setCategoryPosition(isCheck == false ? -1 : position);
		} else if (filterBean.Name.equals("发货仓")) {
			if (mBrandPropPriceBean.WareHouseList != null && mBrandPropPriceBean.WareHouseList.size() > 0) {
				if(isCheck){
					mBrandPropPriceBean.wareHouseId = mBrandPropPriceBean.WareHouseList.get(position).Ids;
				}else{
					mBrandPropPriceBean.wareHouseId = "";
				}
				mBrandPropPriceBean.setAddressPosition(isCheck == false ? -1 : position);
			}
		} else {
			// Property groups come first in datas, so the group index is used directly as the
			// PropList index.
			int count = index;
			if (mBrandPropPriceBean.PropList != null && mBrandPropPriceBean.PropList.size() > 0) {
				ProductPropertyBean productPropertyBean = mBrandPropPriceBean.PropList.get(count);
				productPropertyBean.setProPosition(isCheck == false ? -1 : position);
				if(isCheck){
					// put replaces any earlier value for this property. For example, tapping value
					// 1 of group 0 maps PropList[0].Id to PropValList[1].Id, and tapping it again
					// removes the key.
					mBrandPropPriceBean.propIdList.put(mBrandPropPriceBean.PropList.get(count).Id, mBrandPropPriceBean.PropList.get(count).PropValList.get(position).Id);
				}else{
					mBrandPropPriceBean.propIdList.remove(mBrandPropPriceBean.PropList.get(count).Id);
				}
			}
		}
	}
	
	/**
	 * Orange text and the focus background mark a checked cell; grey text and the normal
	 * background mark an unchecked one.
	 */
	private void setTextView(boolean isCheck, TextView txtView) {
		if (isCheck) {
			txtView.setTextColor(mContext.getResources().getColor(R.color.brightOrange));
			txtView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_product_filter_cell_focus));
		} else {
			txtView.setTextColor(mContext.getResources().getColor(R.color.black_888888));
			txtView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_product_filter_cell_normal));
		}
	}

	/**
	 * 显示POPUP
	 * 
	 * @param parent
	 */
	public void showWindow(View parent) {
		// The isShowing guard makes sure show() on the listener and the display calls run only
		// once per opening.
		if (!isShowing) {
			if (filterListener != null) {
				filterListener.show();
			}
			mPopupWindow.showAsDropDown(parent, 0, 0);
			mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

			setShowing(true);
		}
	}

	/**
	 * 隐藏POPUP
	 */
	public void cancelWindow() {
		// Both the Confirm button and onDismiss come here, so the listener's onCancel and the
		// isShowing flag are handled in one place.
		if (isShowing) {
			if (filterListener != null) {
				filterListener.onCancel();
			}
			mPopupWindow.dismiss();
			setShowing(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCancel:
			// The selections are reset and the sections rebuilt, while the window stays open.
			resetDatas();
			if (filterListener != null) {
				filterListener.onReset();
			}
			break;
		case R.id.btnConfirm:
			cancelWindow();
			break;
		default:
			break;
		}
	}
	@SuppressWarnings("unused")
	private boolean isSelected(){
	    boolean isSelected = false;
		if(mBrandPropPriceBean.bandPosition != -1){
	      isSelected = true;	
		}
		if(mBrandPropPriceBean.categoryPosition != -1){
		      isSelected = true;	
			}
		for(int i = 0;i < mBrandPropPriceBean.PropList.size();i++){
	    int position = mBrandPropPriceBean.PropList.get( i).pricePosition;
		if(position != -1){
		      isSelected = true;	
		}
	}
		if(mBrandPropPriceBean.addressPosition != -1){
		      isSelected = true;	
			}
		if(mBrandPropPriceBean.pricePosition != -1){
		      isSelected = true;	
		}
		return isSelected;
	}
	/**
	 * Resets every selection to the "none" values that setFilter uses: -1 positions, 0 ids, empty
	 * strings and an empty propIdList. The option groups are then rebuilt so no cell stays checked.
	 */
	private void resetDatas() {
		if (datas != null && datas.size() > 0) {
			for (FilterBean b:  datas) {
				b.isSelected = false;
			}
		}
		mBrandPropPriceBean.bandPosition = -1;
		mBrandPropPriceBean.brandId = 0;
		mBrandPropPriceBean.categoryPosition = -1;
		mBrandPropPriceBean.categoryId = 0;
		for (int i = 0; i < mBrandPropPriceBean.PropList.size(); i++) {
			ProductPropertyBean productPropertyBean = mBrandPropPriceBean.PropList.get(i);
			productPropertyBean.setProPosition(-1);
		}
		mBrandPropPriceBean.propIds = "";
		mBrandPropPriceBean.addressPosition = -1;
		mBrandPropPriceBean.wareHouseId = "";
		mBrandPropPriceBean.pricePosition = -1;
		if (mBrandPropPriceBean.propIdList != null) {
			mBrandPropPriceBean.propIdList.clear();
		}
		if (mCollspsable != null) {
			mCollspsable.clear();
		}
		initData();
		fill();
	}

	public boolean isShowing() {
		return isShowing;
	}

	public void setShowing(boolean isShowing) {
		this.isShowing = isShowing;
	}

	@Override
	public void onDismiss() {
		// Dismissals by an outside tap or the back key go through cancelWindow so that the
		// listener and the flag stay in step.
		cancelWindow();
	}

	public IFilterListener getFilterListener() {
		return filterListener;
	}

	public void setFilterListener(IFilterListener filterListener) {
		this.filterListener = filterListener;
	}

	/**
	 * Callbacks for the popup's owner: show before the window appears, onConfirm with the edited
	 * bean after each option tap, onReset after the Cancel button, and onCancel when the window
	 * closes.
	 */
	public interface IFilterListener {
		public void onConfirm(BrandPropPriceBean mBrandPropPriceBean);

		public void onClickItem(String string, int parentPosition, int childPosition);

		public void onCancel();
		
		public void onReset();

		public void show();
	}
}
