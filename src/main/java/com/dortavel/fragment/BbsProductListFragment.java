/*
 * Shows a product list that initialize fills with ten BbsProductListBean objects built by the
 * no-argument constructor; no data is fetched. The host can read the list's scroll position
 * through getFirstVisiablePosition.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dortavel.R;
import com.dortavel.adapter.BbsProductListAdapter;
import com.dortavel.bean.BbsProductListBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

@SuppressLint({"NewApi", "ValidFragment" })
public class BbsProductListFragment extends BaseFragment {
    private ListView listView;
    private BbsProductListAdapter adapter;
    
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
        View view = inflater.inflate(R.layout.bbs_productlist_fragment, container, false);
        FontsManager.changeFonts(view);
        return view;
    }
    
    @Override
    protected void findView() {
        listView = (ListView) findViewById(R.id.listView);
        
    }

    @Override
    protected void initialize() {
        // Needs listView from findView, so findView must run first.
        adapter = new BbsProductListAdapter(getActivity());
        listView.setAdapter(adapter);
        ArrayList<BbsProductListBean> data = new ArrayList<BbsProductListBean>();
        // Adds ten beans with default field values, appended to the adapter in one call.
        for(int i=0;i<10;i++){
            data.add(new BbsProductListBean());
        }
        adapter .appendToList(data);
    }

    // Only valid after findView has bound listView.
    public int getFirstVisiablePosition(){
        return listView.getFirstVisiblePosition();
    }
}
