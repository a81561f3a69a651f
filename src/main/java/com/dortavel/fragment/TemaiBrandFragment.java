/*
 * Loads the special-sale brand list for SpecialSaleSearchActivity, labels each brand with the
 * uppercase first letter of its pinyin (or "#"), sorts by PinyinComparator and hands the result to
 * the list adapter. onActivityCreated calls loadDataResource, which requests "FlashBrandList" only
 * while no reply is pending and the data list is empty, with the reply posted to the activity's
 * handler under GET_BRANK_SEARCH_KEY_MSGID. deelWithMessage validates the reply and passes the
 * brands to operatorData, which labels and sorts them on a background thread. That thread posts
 * UPDATE_TYPE to this fragment's own handler, which ends the progress indicator and gives
 * operatedData to the adapter on the handler's thread.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.R;
import com.dortavel.SpecialSaleSearchActivity;
import com.dortavel.adapter.TemaiSearchBrandAdapter;
import com.dortavel.bean.PinyinAndTemaiSearchBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.TemaiSearchBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.TemaiSearchParser;
import com.dortavel.util.PingYinUtil;
import com.dortavel.pinyin.PinyinComparator;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 *品牌搜索
 */
@SuppressLint("HandlerLeak")
public class TemaiBrandFragment extends Fragment{
	private SpecialSaleSearchActivity activity;
	//获取品牌keys的msgid
	public static final int GET_BRANK_SEARCH_KEY_MSGID = 23245;
    private ListView listView;
    /**
     * The list given to the adapter at construction; loadDataResource requests only while it is
     * null or empty.
     */
    private ArrayList<PinyinAndTemaiSearchBean> data = new ArrayList<PinyinAndTemaiSearchBean>();
    /**
     * Filled and sorted on the background thread and never cleared here, so each successful reply
     * appends its brands to the earlier ones.
     */
    private ArrayList<PinyinAndTemaiSearchBean> operatedData = new ArrayList<PinyinAndTemaiSearchBean>();
	private TemaiSearchBrandAdapter adapter;
    /**
     * False while a request is pending; reset at the start of deelWithMessage for any reply,
     * success or failure.
     */
    private boolean isLastOk=true;
    private PingYinUtil characterParser;
    private PinyinComparator pinyinComparator;
	public static final int UPDATE_TYPE = 1;
	/**
	 * Set to true on every reply; not read anywhere in this class.
	 */
	public boolean isTabClicked = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	activity = (SpecialSaleSearchActivity) getActivity();
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.temai_brand,container, false);
		initView(view);
		FontsManager.changeFonts(view);
		return view;
	}
	private void initView(View view) {
		listView = (ListView) view.findViewById(R.id.brand_listview);
		characterParser = new PingYinUtil();
		pinyinComparator = new PinyinComparator();
		adapter= new TemaiSearchBrandAdapter(data,activity);
		listView.setAdapter(adapter);
	}
	/**
	 * 加载数据
	 */
	private void loadData() {
		activity.showProgress();
		RequestParams params = new RequestParams();
		NetWorkUtils.request(activity, params, new TemaiSearchParser(2),activity.getHandler(), "FlashBrandList", GET_BRANK_SEARCH_KEY_MSGID);
	}
	/**
	 * 加载进入
	 */
	public void deelWithMessage(Message msg) {
		isLastOk=true;
		isTabClicked = true;
    	PubBean returnTemple=null;
    	if(msg.obj==null){
    		activity.cancelProgress();
    		activity.showToast("获取异常!");
    		return;
    	}
    	returnTemple=(PubBean)msg.obj;
    	// Assumes Data has the TemaiSearchReturn shape produced by TemaiSearchParser; Success is
    	// not checked, only whether Data and its key list are null.
    	TemaiSearchParser.TemaiSearchReturn temaiSearchReturn=(TemaiSearchParser.TemaiSearchReturn)returnTemple.Data;
    	if(temaiSearchReturn==null){
    		activity.cancelProgress();
    		activity.showToast("获取列表失败!");
    		return;
    	}else {
    		if(temaiSearchReturn.temaiSearchKeys!=null){
    			// An empty brand list ends with a toast and no background work, so the adapter is
    			// not updated.
    			if(temaiSearchReturn.temaiSearchKeys.size()==0){
        			activity.showToast("暂无数据!");
        			activity.cancelProgress();
        			return;
            	}
            	
    			operatorData(temaiSearchReturn.temaiSearchKeys);
    		}else {
    			activity.cancelProgress();
    			activity.showToast("获取列表失败!");
    		}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadDataResource();
	}

	public void loadDataResource() {
		// Example: the first call with isLastOk true and empty data sends a request and sets
		// isLastOk false, so a second call before the reply is skipped.
		if (isLastOk && (data == null || data.size() == 0)) {
            isLastOk=false;
			loadData();
		}
	}

	/**
	 * 重新组合列表数据并排序
	 * @param temaiSearchKeys
	 */
	private void operatorData(final ArrayList<TemaiSearchBean> temaiSearchKeys) {
		// Pinyin conversion and sorting run off the calling thread; UI updates are left to the
		// handler message sent at the end.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList<PinyinAndTemaiSearchBean> pinyinAndFriendInfos = filledData(temaiSearchKeys);
				for (PinyinAndTemaiSearchBean info : pinyinAndFriendInfos) {
					operatedData.add(info);
				}
				Collections.sort(operatedData, pinyinComparator);
				Message msg = handler.obtainMessage();
				msg.what = UPDATE_TYPE;
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * 添加拼音与汉字
	 * @param temaiSearchKeys
	 * @return
	 */
	private ArrayList<PinyinAndTemaiSearchBean> filledData(ArrayList<TemaiSearchBean> temaiSearchKeys) {
		ArrayList<PinyinAndTemaiSearchBean> mSortList = new ArrayList<PinyinAndTemaiSearchBean>();
		for (int i = 0; i < temaiSearchKeys.size(); i++) {
			PinyinAndTemaiSearchBean sortModel = new PinyinAndTemaiSearchBean();
			sortModel.bean = temaiSearchKeys.get(i);// 设置数据
			// Immediately replaced below by the section letter, so name ends up holding the letter
			// while the brand itself stays in bean.
			sortModel.name = temaiSearchKeys.get(i).Name;
			String sortString = characterParser
					.getPingYin(temaiSearchKeys.get(i).Name).substring(
							0, 1).toUpperCase();
			// Example: a brand whose pinyin begins with "b" is labelled "B"; one whose pinyin
			// begins with a digit or symbol is labelled "#".
			if (sortString.matches("[A-Z]")) {
				sortModel.name = sortString.toUpperCase();
			} else {
				sortModel.name = "#";
			}
			mSortList.add(sortModel);
		}
		return mSortList;

	}
	
	/**
	 * Created with no Looper argument, so it runs messages on the looper of the thread that
	 * constructs the fragment.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case UPDATE_TYPE:
				activity.cancelProgress();
				// The whole accumulated operatedData list is passed on each update.
				adapter.addData(operatedData);
				break;
			default:
				break;
			}
		}
	};
}
