/*
 * Builds a two-level product filter popup from a BrandPropPriceBean. initData flattens the bean
 * into datas as one FilterBean per group, in the order brand, each category, each property, then
 * price, and initView lists those groups. Tapping a group opens a ProductFilterSub with its
 * entries. The chosen position is stored on the group and written back to the matching position
 * field of the bean. OK confirms only when some position is not -1, and the clear button resets
 * every position to -1.
 */
package com.dortavel.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dortavel.R;
import com.dortavel.adapter.FilterProductAdapter;
import com.dortavel.bean.BrandBean;
import com.dortavel.bean.BrandPropPriceBean;
import com.dortavel.bean.FilterBean;
import com.dortavel.bean.FilterItemBean;
import com.dortavel.bean.ProductPriceBean;
import com.dortavel.bean.ProductPropertyBean;

import java.util.ArrayList;

public class ProductFilter implements View.OnClickListener{
	
	/**
	 * Called after OK, once the popup is dismissed, when at least one filter is chosen.
	 */
	public interface ProductFilterClickListenter{
		public void onconfirm();
	}
	
	private Context mContext;
	private LayoutInflater mInflater;
	private View mParentView;
	private ListView mListView;
	private PopupWindow mPopupWindow;
	private FilterProductAdapter adapter;
	private View mRootView;
	private ProductFilterClickListenter mProductFilterClickLisnter;
	
	private int mWidth;
	private int mHeight;
	
	private BrandPropPriceBean mBrandPropPriceBean;
	/**
	 * initData appends to this list, so its indexes match the group mapping only if the caller
	 * passes an empty list.
	 */
	private ArrayList<FilterBean> datas;
	
	public ProductFilter(Context context,BrandPropPriceBean mBrandPropPriceBean,ArrayList<FilterBean> datas,int width,int height,ProductFilterClickListenter mProductFilterClickLisnter){
		this.mContext = context;
		this.mBrandPropPriceBean = mBrandPropPriceBean;
		this.datas = datas;
		this.mWidth = width;
		this.mHeight = height;
		this.mProductFilterClickLisnter = mProductFilterClickLisnter;
		// initData runs first because initView builds the adapter over the filled datas.
		initData();
		initView();
	}
	
	public void initView(){
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mView = mInflater.inflate(R.layout.filter_product, null);
		mParentView = mView.findViewById(R.id.llParentFilter);
		mView.findViewById(R.id.llFilter).setBackgroundColor(mContext.getResources().getColor(R.color.white));
		// The final true makes the popup focusable.
		mPopupWindow = new PopupWindow(mView,mWidth,mHeight,true);
		mListView = (ListView) mView.findViewById(R.id.filter_listView);
		mView.findViewById(R.id.clearBtn).setOnClickListener(ProductFilter.this);
		mView.findViewById(R.id.okBtn).setOnClickListener(ProductFilter.this);
		mView.findViewById(R.id.llBlank).setOnClickListener(ProductFilter.this);
		
		mPopupWindow.setAnimationStyle(R.style.anim_popupWindow);
		adapter = new FilterProductAdapter(mContext, datas);
		mListView.setAdapter(adapter);

		// Group taps open the second level through showItem.
		mListView.setOnItemClickListener(listener);
	}
	
	private void initData(){
		
		int i = 0;
		//品牌
		FilterBean bandBean = new FilterBean();
		bandBean.Name = "品牌";
		// Each brand entry keeps only the brand's name.
		for(i = 0; i < mBrandPropPriceBean.BrandList.size(); i++){
			BrandBean mBrandBean = mBrandPropPriceBean.BrandList.get(i);
			FilterItemBean mFilterItemBean = new FilterItemBean();
			mFilterItemBean.Name = mBrandBean.Name;
			bandBean.subs.add(mFilterItemBean);
		}
		datas.add(bandBean);
		
		//分类
		for(i = 0; i < mBrandPropPriceBean.CategoryList.size(); i++){
			// Each category becomes its own group titled by its name, with one entry per value in
			// PropValList.
			ProductPropertyBean mProductPropertyBean = mBrandPropPriceBean.CategoryList.get(i);
			FilterBean proBean = new FilterBean();
			proBean.Name = mProductPropertyBean.Name;
			for(int j = 0; j < mProductPropertyBean.PropValList.size(); j++){
				FilterItemBean mFilterItemBean = new FilterItemBean();
				mFilterItemBean.Name = mProductPropertyBean.PropValList.get(j).Name;
				proBean.subs.add(mFilterItemBean);
			}
			datas.add(proBean);
		}
		
		//属性
		for(i = 0; i < mBrandPropPriceBean.PropList.size(); i++){
			// Properties are flattened the same way, after all categories.
			ProductPropertyBean mProductPropertyBean = mBrandPropPriceBean.PropList.get(i);
			FilterBean proBean = new FilterBean();
			proBean.Name = mProductPropertyBean.Name;
			for(int j = 0; j < mProductPropertyBean.PropValList.size(); j++){
				FilterItemBean mFilterItemBean = new FilterItemBean();
				mFilterItemBean.Name = mProductPropertyBean.PropValList.get(j).Name;
				proBean.subs.add(mFilterItemBean);
			}
			datas.add(proBean);
		}
		
		//价格
		FilterBean priceBean = new FilterBean();
		priceBean.Name = "价格";
		for(i = 0; i < mBrandPropPriceBean.PriceList.size(); i++){
			ProductPriceBean mProductPriceBean = mBrandPropPriceBean.PriceList.get(i);
			FilterItemBean mFilterItemBean = new FilterItemBean();
			// A MaxPrice of 0 means no upper bound. For example, MinPrice 500 with MaxPrice 0
			// reads 500以上, while 100 and 200 read 100-200.
			if(mProductPriceBean.MaxPrice == 0){
				mFilterItemBean.Name = mProductPriceBean.MinPrice + "以上";
			}else{
				mFilterItemBean.Name = mProductPriceBean.MinPrice + "-" + mProductPriceBean.MaxPrice;
			}
			// priceBean is added to datas last, so the last entry of datas is price.
			priceBean.subs.add(mFilterItemBean);
		}
		datas.add(priceBean);
	}
	
	/** 展示popwindow*/
	public void showAtLocation(View parent){
		// Kept as the anchor for sub popups, so this method must run before showItem.
		mRootView = parent;
		if(null != mPopupWindow){
			// The stored width and height also serve as x and y offsets from the bottom gravity.
			mPopupWindow.showAtLocation(parent,Gravity.BOTTOM, mWidth, mHeight);
			// Tints the outer area with the translucent color once the popup is up.
			mParentView.setBackgroundColor(mContext.getResources().getColor(R.color.pop_trant_color));
		}
	}
	
	public PopupWindow getPopupWindow(){
		return mPopupWindow;
	}
	
	AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Positions match datas because the adapter was built over the same list.
			ArrayList<FilterItemBean> addlist = datas.get(position).subs;
				showItem(addlist,position);
		}
		
	};
	
	/** 筛选子项*/
	private void showItem(ArrayList<FilterItemBean> addlist,final int index){
		// The sub popup is two thirds as wide, for example 720 when mWidth is 1080, and just as
		// tall.
		ProductFilterSub mProductFilterSub = new ProductFilterSub(mContext, addlist, mWidth*2/3,mHeight,new ProductFilterSub.ProductFilterItemClickListener() {
			
			@Override
			public void onItemClick(int position) {
				// initData always adds the brand and price groups, so this holds whenever datas
				// started empty.
				if(datas.size() >= 2){
					// The group keeps the chosen sub position and is marked selected so the list
					// redraws it.
					datas.get(index).setSelectedSub(position);
					
					datas.get(index).isSelected = true;
					adapter.notifyDataSetChanged();
					
					// Index 0 is brand and the last index is price; otherwise 1
					// to CategoryList.size() is a category and the rest map into PropList after
					// subtracting that size plus 1.
					if(index == 0){
						mBrandPropPriceBean.setBandPosition(position);
					}else if(index == (datas.size()-1)){
						mBrandPropPriceBean.pricePosition = position;
					}
					else if(index < mBrandPropPriceBean.CategoryList.size()+1){
						// With 2 categories, datas reads brand, cat0, cat1, the properties, then
						// price. Index 2 is below 3 and maps to CategoryList.get(1), while index 4
						// maps to PropList.get(4 - 2 - 1), which is PropList.get(1).
						mBrandPropPriceBean.CategoryList.get(index-1).setProPosition(position);
					}else{
						mBrandPropPriceBean.PropList.get(index-mBrandPropPriceBean.CategoryList.size()-1).setProPosition(position);
					}
					
				}
			}
		});
		mProductFilterSub.showAtLocation(mRootView);
	}

	/** 点击事件*/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.okBtn:
			boolean isSelected = false;
			// A position of -1 means nothing is chosen, and any other value in brand, a category,
			// a property or price counts as a selection.
			if(mBrandPropPriceBean.bandPosition != -1){
				isSelected = true;
			}
			
			for(int i = 0; i < mBrandPropPriceBean.CategoryList.size(); i++){
				// Categories and properties are checked through their pricePosition field.
				int proPosition = mBrandPropPriceBean.CategoryList.get(i).pricePosition;
				if(proPosition != -1){
					isSelected = true;
				}
			}
			for(int i = 0; i < mBrandPropPriceBean.PropList.size(); i++){
				int valPosition = mBrandPropPriceBean.PropList.get(i).pricePosition;
				if(valPosition != -1){
					isSelected = true;
				}
			}
			if(mBrandPropPriceBean.pricePosition != -1){
				isSelected = true;
			}
			// With nothing selected, OK does nothing and the popup stays open. It also stays open
			// when there is no listener.
			if(isSelected){
				if(mProductFilterClickLisnter != null){
					
					if(mPopupWindow.isShowing()){
						mPopupWindow.dismiss();
					}
					mProductFilterClickLisnter.onconfirm();
				}
			}
			break;
		// Tapping the blank area closes the popup without confirming.
		case R.id.llBlank:
		
			if(mPopupWindow.isShowing()){
				mPopupWindow.dismiss();
			}
			break;
		case R.id.clearBtn:
			// Positions are reset first, then the list is redrawn to drop the selected marks.
			resetDatas();
			adapter.notifyDataSetChanged();
			break;
		}
	}
	
	private void resetDatas(){
		if(null != datas && datas.size() > 0){
			for(FilterBean mFilterBean: datas){
				// Clears the selected mark on each group.
				mFilterBean.isSelected = false;
			}
		}
	
		mBrandPropPriceBean.bandPosition = -1;
		
		mBrandPropPriceBean.categoryPosition = -1;
		
		for(int i = 0; i < mBrandPropPriceBean.CategoryList.size(); i++){
			// Each category and property goes back to -1 through setProPosition.
			mBrandPropPriceBean.CategoryList.get(i).setProPosition(-1);
		}
		
		for(int i = 0; i < mBrandPropPriceBean.PropList.size(); i++){
			mBrandPropPriceBean.PropList.get(i).setProPosition(-1);
		}
		
		mBrandPropPriceBean.pricePosition = -1;
	}
}
