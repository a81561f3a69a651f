/*
 * Shows one filter group's entries in a list popup and reports the tapped position. The
 * constructor builds the popup and showAtLocation opens it. A tap closes the popup and then calls
 * ProductFilterItemClickListener.onItemClick with the entry's position. Without a listener, taps
 * neither close the popup nor report anything.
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
import com.dortavel.adapter.FilterItemAdapter;
import com.dortavel.bean.FilterItemBean;

import java.util.ArrayList;

public class ProductFilterSub implements AdapterView.OnItemClickListener{
	
	
	
	public interface ProductFilterItemClickListener{
		/**
		 * position indexes the FilterItemBean list passed to the constructor.
		 */
		public void onItemClick(int position);
	}
	
	private Context mContext;
	private ArrayList<FilterItemBean> mFilterItemList;
	private LayoutInflater mInflater;
	private ListView mListView;
	private FilterItemAdapter mAdapter;
	
	private int mWidth;
	private int mHeight;
	private ProductFilterItemClickListener mProductFilterItemClickListener;
	private PopupWindow mPopupWindow;
	
	public ProductFilterSub(Context mContext,ArrayList<FilterItemBean> mFilterItemList,int mWidth,int mHeight,ProductFilterItemClickListener mProductFilterItemClickListener){
		this.mContext = mContext;
		this.mFilterItemList = mFilterItemList;
		this.mWidth = mWidth;
		this.mHeight = mHeight;
		this.mProductFilterItemClickListener = mProductFilterItemClickListener;
		
		initView();
	}
	
	private void initView(){
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mView = mInflater.inflate(R.layout.product_filter_item,null);
		mView.findViewById(R.id.llParentFilter).setBackgroundColor(mContext.getResources().getColor(R.color.white));
		// Sized by the given width and height, and made focusable by the last argument.
		mPopupWindow = new PopupWindow(mView,mWidth,mHeight,true);
		mListView = (ListView) mView.findViewById(R.id.listViewFilter);
		mAdapter = new FilterItemAdapter(mContext,mFilterItemList);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(ProductFilterSub.this);
	}
	
	public void showAtLocation(View parent){
		if(null != mPopupWindow){
			// Uses left gravity, with the width and height also passed as x and y offsets.
			mPopupWindow.showAtLocation(parent, Gravity.LEFT, mWidth, mHeight);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(null != mProductFilterItemClickListener){
			// The popup is dismissed before the callback runs.
			if(mPopupWindow.isShowing()){
				mPopupWindow.dismiss();
			}
			mProductFilterItemClickListener.onItemClick(position);
		}
	}

}
