/*
 * Loads the list of the "FlashCatergoryList" request into a ListView, and opens a list screen for
 * a tapped row. When the activity is created, loadDataResource sends the request through
 * NetWorkUtils with the host activity's handler as the reply target. deelWithMessage then handles
 * the reply. The host must be a SpecialSaleSearchActivity, because the fragment casts it and uses
 * its progress, toast and handler methods.
 */
package com.dortavel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.R;
import com.dortavel.SpecialSaleSearchActivity;
import com.dortavel.adapter.TemaiSearchCategoryAdapter;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.TemaiSearchBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.TemaiSearchParser;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class TemaiCategoryFragment extends  Fragment {

	
	private SpecialSaleSearchActivity activity;
	private ListView listView;
	private TemaiSearchCategoryAdapter adapter;
	
	public static final int GET_CATEGORY_SEARCH_KEY_MSGID  = 23242;
	
	private ArrayList<TemaiSearchBean> data=new ArrayList<TemaiSearchBean>();
	public void onCreate(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (SpecialSaleSearchActivity) getActivity();
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.temai_category, container,false);
		initView(view);
		FontsManager.changeFonts(view);
		return view;
	}
	
	private void initView(View view){
		listView=(ListView)view.findViewById(R.id.category_listview);
		adapter=new TemaiSearchCategoryAdapter(data,activity);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The row is looked up in data, the same list that was handed to the adapter. The
				// tap starts an activity by action string, passing the row's Name and ID as the
				// extras "name" and "catergoryId".
				TemaiSearchBean bean=data.get(position);
				Intent intent=new Intent("com.dortavel.SpecialSaleActivity");
				intent.putExtra("name", bean.Name);
				intent.putExtra("catergoryId",bean.ID);
				startActivity(intent);
			}
		});
	}
	
	
	private void loadData(){
		activity.showProgress();
		RequestParams params=new RequestParams();
		NetWorkUtils.request(activity, params, new TemaiSearchParser(1), activity.getHandler(), "FlashCatergoryList", GET_CATEGORY_SEARCH_KEY_MSGID);
	}


	public boolean isTabClicked=false;
	/**
	 * Handles the reply. It first clears the busy flag so that a later loadDataResource can retry,
	 * even after a failure. It then checks the message object, the parsed return and the key list
	 * in turn: a null at any level gives a failure toast, an empty list gives a no-data toast, and
	 * otherwise the keys go to the adapter.
	 */
	public void deelWithMessage(Message msg) {
		activity.cancelProgress();
		isLastOk = true;
		isTabClicked=true;
		if(msg.obj != null){
			PubBean returnTemple = (PubBean) msg.obj;
			TemaiSearchParser.TemaiSearchReturn temaiSearchReturn=(TemaiSearchParser.TemaiSearchReturn)returnTemple.Data;
			if(temaiSearchReturn != null){
				if(temaiSearchReturn.temaiSearchKeys != null){
					if(temaiSearchReturn.temaiSearchKeys.size() == 0){
						activity.showToast("暂无数据!");
					} else {
						adapter.addData(temaiSearchReturn.temaiSearchKeys);
					}
					
				} else {
					activity.showToast("获取列表失败!");
				}
			} else {
				activity.showToast("获取列表失败!");
			}
		} else {
			activity.showToast("获取异常!");
		}
	}

	/**
	 * False from the moment a request is sent until its reply is handled.
	 */
	private boolean isLastOk = true;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadDataResource();
	}

	/**
	 * Sends a request only when none is pending and the list is empty. For example, a second call
	 * before the reply sees isLastOk false and sends nothing.
	 */
	public void loadDataResource(){
		if(isLastOk){
			if(data == null || data.size() == 0){
				isLastOk = false;
				loadData();
			}
		}
	}


}
