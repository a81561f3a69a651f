/*
 * Inflates a product attribute layout and finds its content container, with a helper that turns a
 * name/value pair into a rendered TextDisplayView.
 */
package com.dortavel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortavel.R;
import com.dortavel.descriptor.ProductAttDescriptor;
import com.dortavel.view.TextDisplayView;

/**
 * 粗版商品信息
 */
public class ProductInfoCFragment
		extends
			BaseFragment
{
	private View mRootView;
	private LinearLayout mLLContainer;
	private Context mContext;

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, String tag)
	{
		// Captured here because displayView needs it to build views, so displayView must not run
		// before onCreateView.
		mContext = getActivity();
		// Inflated without a parent, so the root view's layout_ attributes from the XML are not
		// applied.
		mRootView = inflater.inflate(R.layout.product_attr, null);
		return mRootView;
	}

	@Override
	protected void findView()
	{
		mLLContainer = (LinearLayout) mRootView
				.findViewById(R.id.contentLayout);
	}

	@Override
	protected void initialize()
	{
	}

	/**
	 * Builds a fresh view on every call and returns it without adding it to mLLContainer.
	 */
	private View displayView(String name, String value)
	{
		ProductAttDescriptor mProductAttDescriptor = new ProductAttDescriptor(
				name, value);
		TextDisplayView txtDisplayView = new TextDisplayView(mContext);
		txtDisplayView.setmProductAttDescriptor(mProductAttDescriptor);
		txtDisplayView.display();
		return txtDisplayView;
	}

}
