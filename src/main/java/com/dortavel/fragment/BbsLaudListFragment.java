/*
 * Lists the user's praise records page by page, fetched from MotherUser/GetPraiseRecord. onRefresh
 * resets the host MainActivity's shared currentPage and recordCount and asks for page 1. loadData
 * sends the request with the host's pageSize, and the reply returns through the host's handler to
 * deelWithMessage, which fills the adapter. No paging values are saved to preferences here.
 * Tapping a row opens the detail screen for that row's show.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.BbsUserInfoActivity;
import com.dortavel.R;
import com.dortavel.adapter.BbsLaudListAdapter;
import com.dortavel.bean.BbsByCommentBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BbsLaudListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.FontsManager;

@SuppressLint({"NewApi", "ValidFragment" })
public class BbsLaudListFragment extends BaseFragment  {
    private MainActivity activity;
    private Handler handler;
    private BbsLaudListAdapter adapter;

    // The message what value that tags praise-list replies; it is used both when sending the
    // request and when matching the reply.
    public final static int GET_LAUD_LIST_MSGID = 23299;

    
    private ListView laudList; //点赞列表
    private LinearLayout laudList_null_data;//点赞列表无数据
    
    public BbsLaudListFragment(){
        
    } 
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
        // Both casts need the host to be a MainActivity and also a BbsUserInfoActivity; request
        // replies are posted to this handler.
        handler = ((BbsUserInfoActivity) activity).getHandler();
        
    }
    
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, String tag) {
        View view = inflater.inflate(R.layout.laudlist_fragment, container,
                false);
        FontsManager.changeFonts(view);
        return view;
    }

    // Only works after findView has bound laudList.
    public int getFirstVisiablePosition(){
        return laudList.getFirstVisiblePosition();
    }
    
    @Override
    protected void findView() {
        laudList_null_data=(LinearLayout) findViewById(R.id.laudList_null_data);
        laudList = (ListView) findViewById(R.id.laudList);
        laudList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle extras = new Bundle();
                // Each row is read as a BbsByCommentBean, and its MShow.MShowId goes into
                // extra:showid for the detail screen opened by the action string.
                extras.putInt("extra:showid",((BbsByCommentBean)adapter.getList().get(position)).MShow.MShowId);
                Intent intent = new Intent("com.dortavel.BbsPicDynamicDetailsActivity");
                intent.putExtras(extras);
                getActivity().startActivity(intent);
			}
		});
    }

    @Override
    protected void initialize() {
        // Depends on laudList from findView, then loads the first page straight away.
        adapter = new BbsLaudListAdapter(getActivity());
        laudList.setAdapter(adapter);
        activity.setUpListView(laudList,adapter);
        onRefresh();
    }


    public void onRefresh(){
        // Page 1 is what makes deelWithMessage clear the old rows, so a refresh replaces the rows
        // rather than appending.
        activity.currentPage =1;
        activity.recordCount =0;
        loadData(activity.currentPage);

    }
    public void loadData(int pageNumberToQuery){
        RequestParams params = new RequestParams();
        // The page number and the host's pageSize are sent as string body parameters.
        params.addBodyParameter("PageIndex", String.valueOf(pageNumberToQuery));
        params.addBodyParameter("PageSize", String.valueOf(activity.pageSize));
        NetWorkUtils.request(activity, params, new BbsLaudListParser(), handler, "MotherUser/GetPraiseRecord", GET_LAUD_LIST_MSGID, 3);
    }

    public void deelWithMessage(Message msg) {
    	
    	// Guards against updating views or the activity once the fragment is no longer attached.
    	if(isAdded()){
	        switch (msg.what) {
	            case GET_LAUD_LIST_MSGID:
	                // Dismissed for every reply to this request, whatever the outcome.
	                activity.cancelProgress();
	                if (msg.obj != null) {
	                    PubBean returnTemple = (PubBean) msg.obj;
	                    // A null Data means the server sent an error, whose ErrorMsg is shown as a
	                    // toast.
	                    BbsLaudListParser.BbsLaudListReturn mBbsLaudListReturn = (BbsLaudListParser.BbsLaudListReturn) returnTemple.Data;
	                    if (mBbsLaudListReturn != null) {
	                        // An empty page shows the no-data layout and breaks out before the
	                        // adapter or the host's paging is updated.
	                        if(mBbsLaudListReturn.mBbsLaudBeans.size() == 0){
	                            laudList_null_data.setVisibility(View.VISIBLE);
	                            laudList.setVisibility(View.GONE);
	                            break;

	                        }else{
	                        	laudList_null_data.setVisibility(View.GONE);
	                            laudList.setVisibility(View.VISIBLE);
	                        }
	                        // For example, page 1 clears the old rows, while page 3 appends its
	                        // rows after those already shown.
	                        if (activity.currentPage == 1) {
	                            adapter.clear();
	                        }
	                        adapter.appendToList(mBbsLaudListReturn.mBbsLaudBeans);
	                        // The host gets the current page and the server's total record count
	                        // to drive its paging.
	                        activity.refreshListView(laudList,adapter, activity.currentPage, mBbsLaudListReturn.recordCount,true);
	                    } else {
	                        activity.showToast(returnTemple.ErrorMsg);
	                    }
	                } else {
	                    // Shown when no reply object arrived, since there is then no server error
	                    // text.
	                    activity.showToast("加载失败!");
	                }
	            	break;
	            default:break;
	        }
    	}
    }

}
