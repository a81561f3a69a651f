/*
 * Pager adapter with one page for each entry of the brand_all string array, each page a ListView
 * backed by a BrandListAdapter. Pages removed in destroyItem are queued in recyleViews, and
 * instantiateItem reuses them before it creates new ListViews. The three constructors differ in
 * the data they keep, but only the list from the first one is passed to BrandListAdapter.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dortavel.R;
import com.dortavel.bean.BrandName;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BrandAllAdapter extends PagerAdapter {

	/**
	 * A first-in, first-out queue of detached pages; instantiateItem always takes from the front.
	 */
	private LinkedList<View> recyleViews = new LinkedList<View>();
	public Context mContext;
	public String[] tabNames;
	/**
	 * Overwritten by each instantiateItem call, so it refers to the page most recently created or
	 * reused.
	 */
	public ListView listView = null;
	private String[] names;
	private ArrayList<BrandName> data;
	private List<String[]> datas;

	public BrandAllAdapter(Context context, ArrayList<BrandName> lists, ListView listView) {
		mContext = context;
		tabNames = mContext.getResources().getStringArray(R.array.brand_all);
		this.data = lists;
	}

	public BrandAllAdapter(Context context, List<String[]> pinyinLists) {
		mContext = context;
		tabNames = mContext.getResources().getStringArray(R.array.brand_all);
		this.datas = pinyinLists;
	}
	
	public BrandAllAdapter(Context context, String[] names) {
		mContext = context;
		tabNames = mContext.getResources().getStringArray(R.array.brand_all);
		this.names = names;
	}

	@Override
	public int getCount() {
		// The page count follows the tab names and does not depend on the size of the data.
		return tabNames.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		if (object != null) {
			recyleViews.addLast((View) object);
		}
	}
	
	@Override
	public CharSequence getPageTitle(int position)
    {
        return tabNames[position];
    }

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		if (recyleViews != null && recyleViews.size() > 0) {
			// The cast holds because the queue only receives objects that instantiateItem
			// returned, and those are all ListViews.
			listView = (ListView) recyleViews.getFirst();
			recyleViews.removeFirst();
		} else {
			listView = new ListView(mContext);
			ViewPager.LayoutParams params = new ViewPager.LayoutParams();
			params.height = ViewPager.LayoutParams.WRAP_CONTENT;
			params.width = ViewPager.LayoutParams.FILL_PARENT;
			listView.setLayoutParams(params);
			listView.setDivider(mContext.getResources().getDrawable(R.color.page_bg));
		}
		// Every page, new or reused, gets a fresh BrandListAdapter over the same data list.
		listView.setAdapter(new BrandListAdapter(mContext, data));
		container.addView(listView);

		return listView;
	}
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// A null observer is ignored instead of being passed on to the superclass.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}
}
