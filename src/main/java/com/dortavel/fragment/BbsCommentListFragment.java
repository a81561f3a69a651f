/*
 * Shows the user's comment records one page at a time, fetched from the
 * MotherUser/GetCommentRecord endpoint. The paging state (currentPage, recordCount, pageSize)
 * lives on the host MainActivity and is shared with it. onRefresh resets that state and asks for
 * page 1, and loadData sends the request. The reply comes back through the host's handler to
 * deelWithMessage, which fills the adapter and hands the paging values back to the activity.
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
import com.dortavel.adapter.BbsCommentListAdapter;
import com.dortavel.bean.BbsByCommentBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BbsByCommentListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.FontsManager;
import com.dortavel.util.SharedprefUtil;

@SuppressLint({"NewApi", "ValidFragment" })
public class BbsCommentListFragment extends BaseFragment  {
    private MainActivity activity;
    private Handler handler;
    private BbsCommentListAdapter adapter;

    // The message what value that tags comment-list replies; it is passed to NetWorkUtils.request
    // and matched again in deelWithMessage.
    public final static int GET_COMMENT_LIST_MSGID = 23202;
    // Preference keys under which the last received page index and total record count are stored.
    public final static String CURRENTPAGE = "commentCurrentPage";
    public final static String TOTALCOUNT = "commentTotalCount";


    
    private ListView commListView;//评论列表
    private LinearLayout commListView_null_data;//评论列表无数据
    
    public BbsCommentListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
        // The host must be both a MainActivity and a BbsUserInfoActivity, or one of these casts
        // throws; replies to this fragment's requests go to the handler taken here.
        handler = ((BbsUserInfoActivity) activity).getHandler();
    }
    
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
        View view = inflater.inflate(R.layout.bbs_commentlist_fragment, container, false);
        FontsManager.changeFonts(view);
        return view;
    }
    // Lets the host read the list's scroll position; it only works after findView has bound
    // commListView.
    public int getFirstVisiablePosition(){
        return commListView.getFirstVisiblePosition();
    }

    @Override
    protected void findView() {
        commListView_null_data=(LinearLayout) findViewById(R.id.commListView_null_data);
        commListView = (ListView) findViewById(R.id.commListView);
        commListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle extras = new Bundle();
                // The click position indexes the adapter's list directly, and that row's
                // MShow.MShowId is sent as extra:showid to the screen started by the action
                // string.
                extras.putInt("extra:showid",((BbsByCommentBean)adapter.getList().get(position)).MShow.MShowId);
                Intent intent = new Intent("com.dortavel.BbsPicDynamicDetailsActivity");
                intent.putExtras(extras);
                getActivity().startActivity(intent);
            }
        });
        
    }

    @Override
    protected void initialize() {
        // Uses commListView, so findView must run first; the first page is requested at once.
        adapter = new BbsCommentListAdapter(getActivity());
    	commListView.setAdapter(adapter);
    	activity.setUpListView(commListView,adapter);
        onRefresh();
    }


    public void onRefresh(){
        // Resetting the shared page to 1 matters because deelWithMessage clears the adapter only
        // on page 1, so a refresh replaces the rows instead of appending to them.
        activity.currentPage =1;
        activity.recordCount =0;
        loadData(activity.currentPage);
    }
    public void loadData(int pageNumberToQuery){
        
        RequestParams params = new RequestParams();
        // Both values are sent as string body parameters; for example, page 2 with a pageSize of
        // 10 sends PageIndex=2 and PageSize=10.
        params.addBodyParameter("PageIndex", String.valueOf(pageNumberToQuery));
        params.addBodyParameter("PageSize", String.valueOf(activity.pageSize));
        NetWorkUtils.request(activity, params, new BbsByCommentListParser(), handler, "MotherUser/GetCommentRecord", GET_COMMENT_LIST_MSGID, 3);
    }

    public void deelWithMessage(Message msg) {
    	
    	// Does nothing once the fragment is detached, so no view or activity call runs after the
    	// fragment is removed.
    	if(isAdded()){
	        switch (msg.what) {
	            case GET_COMMENT_LIST_MSGID:
	                // The progress indicator is dismissed for every reply to this request, whether
	                // it succeeded or failed.
	                activity.cancelProgress();
	                if (msg.obj != null) {
	                    PubBean returnTemple = (PubBean) msg.obj;
	                    // Data must hold the BbsCommentListReturn built by the parser given in
	                    // loadData; a null Data is treated as a server error, and its ErrorMsg is
	                    // shown.
	                    BbsByCommentListParser.BbsCommentListReturn mBbsCommentListReturn = (BbsByCommentListParser.BbsCommentListReturn) returnTemple.Data;
	                    if (mBbsCommentListReturn != null) {
	                        // An empty page shows the no-data layout and leaves the switch early,
	                        // so the adapter, the stored paging and the host's list paging are not
	                        // touched.
	                        if(mBbsCommentListReturn.mBbsCommentBeans.size() == 0){
	                            commListView_null_data.setVisibility(View.VISIBLE);
	                            commListView.setVisibility(View.GONE);
	                            
	                            break;
	                        }else{
	                        	commListView_null_data.setVisibility(View.GONE);
	                            commListView.setVisibility(View.VISIBLE);
	                        }
	                        // For example, after onRefresh currentPage is 1, so the old rows are
	                        // cleared; on page 2 the new rows are added after page 1's rows.
	                        if (activity.currentPage == 1) {
	                            adapter.clear();
	                        }
	                        adapter.appendToList(mBbsCommentListReturn.mBbsCommentBeans);
	                        // Saves the page index and total that the server reported, not the
	                        // page number that was requested.
	                        SharedprefUtil.save(activity, CURRENTPAGE, mBbsCommentListReturn.PageIndex);
	                        SharedprefUtil.save(activity, TOTALCOUNT, mBbsCommentListReturn.recordCount);
	                        // Passes the current page and the server's total back to the host,
	                        // which owns the list paging logic.
	                        activity.refreshListView(commListView,adapter, activity.currentPage, mBbsCommentListReturn.recordCount,true);
	                    } else {
	                        activity.showToast(returnTemple.ErrorMsg);
	                    }
	                } else {
	                    // Without a reply object there is no server error text, so a fixed failure
	                    // message is shown instead.
	                    activity.showToast("加载失败!");
	                }
	            	break;
	            default:break;
	        }
    	}
    }


}
