/*
 * Fills a vertical container with one name and value row per product attribute. initialize depends
 * on findView having run first, because it uses the container that findView looks up. Rows come
 * from the serialized "productProperty" argument when it is present. Otherwise they come from the
 * host activity's data, but only when the host is a SpecialSaleProductInfoActivity. With neither
 * source, the container stays empty.
 */
package com.dortavel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortavel.R;
import com.dortavel.SpecialSaleProductInfoActivity;
import com.dortavel.bean.ProductPropertyInfo;
import com.dortavel.bean.SaleProductAttrBean;
import com.dortavel.descriptor.ProductAttDescriptor;
import com.dortavel.view.TextDisplayView;

import java.util.ArrayList;

/**
 * 商品参数：一行一个属性名和属性值
 * 商品详情把属性放在参数"productProperty"里；特卖详情的参数从宿主的getDataResource()取
 */
public class ProductAttributeFragment extends BaseFragment {
	private View mRootView;
	private LinearLayout mLLContainer;
	private Context mContext;

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
		mContext = getActivity();
		mRootView = inflater.inflate(R.layout.product_attr, null);
		return mRootView;
	}

	@Override
	protected void findView() {
		mLLContainer = (LinearLayout) mRootView.findViewById(R.id.contentLayout);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void initialize() {
		// Clearing first keeps rows from piling up when initialize runs again on the same view.
		mLLContainer.removeAllViews();
		Bundle bundle = getArguments();
		if (bundle != null && bundle.getSerializable("productProperty") != null) {
			for (ProductPropertyInfo info : (ArrayList<ProductPropertyInfo>) bundle.getSerializable("productProperty")) {
				mLLContainer.addView(displayView(info.PropertyName, info.PropertyAtt));
			}
		} else if (getActivity() instanceof SpecialSaleProductInfoActivity) {
			ArrayList<SaleProductAttrBean> attrs = ((SpecialSaleProductInfoActivity) getActivity()).getDataResource();
			if (attrs != null) {
				for (SaleProductAttrBean attr : attrs) {
					mLLContainer.addView(displayView(attr.Name, attr.Value));
				}
			}
		}
	}

	/**
	 * Each row is a new TextDisplayView built with the activity context saved in onCreateView, and
	 * display() is called only after its descriptor is set.
	 */
	private View displayView(String name, String value) {
		TextDisplayView txtDisplayView = new TextDisplayView(mContext);
		txtDisplayView.setmProductAttDescriptor(new ProductAttDescriptor(name, value));
		txtDisplayView.display();
		return txtDisplayView;
	}
}
