/*
 * Supplies the fragments of a tabbed pager from a list the caller builds, with tab titles taken
 * from a string array resource. Titles are looked up by page position, so the array must have at
 * least as many entries as the fragment list.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dortavel.R;

import java.util.ArrayList;

public class CategoryAdapter extends FragmentPagerAdapter {

    public FragmentManager fm;
    public String[] tab_name;
    public Context mContext;
    private ArrayList<Fragment> frmList;

    public CategoryAdapter(Context ctx, FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        this.fm = fm;
        this.mContext = ctx;
        frmList = list;
        tab_name = mContext.getResources().getStringArray(R.array.category_tab);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tab_name[position];
    }

    @Override
    public Fragment getItem(int i) {
        return frmList.get(i);
    }

    @Override
    public int getCount() {
        return frmList.size();

    }

}
