/*
 * Fetches the products of one order from the comment-order service and shows them as a reviewable
 * list under the order number and time. onCreate reads the order extra, builds the views and, when
 * online, calls loadOrderData, whose Volley request is answered on getCommentResListener or
 * getErrorListener; both dismiss the progress dialog that the caller showed. The same load runs
 * again from onActivityResult when a launched screen returns RESULT_CODE for REQUEST_CODE. Each
 * successful reply gets a new adapter built from the reply data and the original order extra.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.HistroyProductListAdapter;
import com.dortavel.bean.GetCommentOrderReqResult;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.OrderBean;
import com.dortavel.bean.OrderDetailBean;
import com.dortavel.bean.PubBean;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.GAUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.view.FloatHeadListView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen listing the products of one order so each can be reviewed. The order arrives as a
 * Serializable extra under ORDER_VALUE and is a NewOrderBean, an OrderDetailBean or an OrderBean
 * (the review list's rows).
 */
public class BuyHistroyListActivity extends MainActivity{
    /**
     * Created only in the success branch of the response listener and replaced on every successful
     * reload, so it stays null until the first successful reply.
     */
    private HistroyProductListAdapter listAdapter;
    private FloatHeadListView searchResultListView = null;
    private TextView history_list_order_code,history_list_order_time;
    private ViewStub emptyView;
    /**
     * Kept as a plain Serializable because it can hold any of three bean types; loadOrderData
     * branches on its runtime type, and it is passed to the adapter as it is.
     */
    private Serializable mOrderBean;
    private static final int ORDER_DETAIL_MSGID = 1101;
    public static final String ORDER_VALUE= "order_bean";
    public static final String PRODUCT_ID = "product_id";
    /**
     * onActivityResult reloads only when both this request code and RESULT_CODE match; any other
     * pair leaves the current list as it is.
     */
    public static final int REQUEST_CODE = 1;
    public static final int RESULT_CODE = 2;
    private static final int PRODUCT_LIST_MSGID = 235456;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // If the extra is absent this is null, and no instanceof branch in loadOrderData matches,
        // so the request goes out without an OrderId.
        mOrderBean = getIntent().getSerializableExtra(ORDER_VALUE);
        setBackBtn(-1, -1, 0);
        setTitle("评价商品");
        initView() ;
        // When offline, only a toast is shown: no progress and no request, so the list stays empty
        // until a matching activity result triggers a load.
        boolean isConnected = isConnectNet();
        if (!isConnected) {
            showToast(R.string.net_null);
        } else {
            showProgress();
            loadOrderData();
        }
        ExitApplication.getInstance().addActivity(this);
    }
    
    /**
     * Posts the order id to GetCommentOrderReq. If the extra is none of the known bean types, or is
     * missing, the request is still sent with no OrderId parameter.
     */
    private void loadOrderData(){
        Map<String,String> params = new HashMap<String,String>();
        if(mOrderBean instanceof NewOrderBean){
            NewOrderBean newOrderBean = (NewOrderBean)mOrderBean;
            params.put("OrderId", newOrderBean.OrderNo);
        }else if(mOrderBean instanceof OrderDetailBean){
            OrderDetailBean orderDetailBean = (OrderDetailBean)mOrderBean;
            params.put("OrderId", orderDetailBean.OrderCode);
        }else if(mOrderBean instanceof OrderBean){
            params.put("OrderId", ((OrderBean)mOrderBean).OrderCode);
        }
        String getCommentOrderUrl = Config.getUrl(mContext, 6, "GetCommentOrderReq");
        GsonRequest<GetCommentOrderReqResult> getCommentOrderReq = new GsonRequest<GetCommentOrderReqResult>(mContext,
                Request.Method.POST, getCommentOrderUrl, GetCommentOrderReqResult.class, params, getCommentResListener(),
                getErrorListener());
        // The request runs asynchronously; the header and list are filled only later, in the
        // response listener.
        MyzjApplication.getInstance().addToRequestQueue(getCommentOrderReq);
    }

    @Override
    public void loadData(int page, boolean showProgress) {

    }
    public Response.Listener<GetCommentOrderReqResult> getCommentResListener(){
        Response.Listener<GetCommentOrderReqResult> listener = new Response.Listener<GetCommentOrderReqResult>() {
            @Override
            public void onResponse(GetCommentOrderReqResult response) {
                Util.showMsg(mContext, response.Msg);
                cancelProgress();
                if(response != null){
                    // Only a successful reply with Data fills the header and list; a failed one
                    // shows ErrorMsg as a toast. An empty AddTime leaves the time view's text
                    // unchanged.
                    if (response.Success && response.Data != null) {
                        history_list_order_code.setText("订单号："+response.Data.OrderId);
                        if (!StringUtils.isEmpty(response.Data.AddTime)) {
                            history_list_order_time.setText(response.Data.AddTime);
                        }
                        // A fresh adapter per reply means a reload after a review replaces every
                        // old row, not just the changed ones.
                        listAdapter = new HistroyProductListAdapter(mContext,response.Data,mOrderBean);
                        searchResultListView.setAdapter(listAdapter);
                    }else{
                        ToastUtil.show(mContext, response.ErrorMsg);
                    }
                }
            }
        };
        return listener;
    }
    
    @Override
    public Response.ErrorListener getErrorListener(){
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or parse error the progress is dismissed and the trace printed; the
                // user sees no message and the list keeps its previous content.
                cancelProgress();
                error.printStackTrace();
            }
        };
        return errorListener;
    }

    @Override
    public void dealWithMessage(Message msg) {
        cancelProgress();
        switch (msg.what) {
            case ORDER_DETAIL_MSGID:

                if (msg.obj != null) {
                    try {
                        PubBean pub = (PubBean) msg.obj;
                        if (pub.Success) {

                            OrderDetailBean orderDetailBean = (OrderDetailBean) pub.Data;
                            if (orderDetailBean != null) {
                                refreshListView(searchResultListView, listAdapter, 0, 0, true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    refreshListView(searchResultListView, listAdapter, currentPage, recordCount, true);
                }
                // Exactly one of the empty view and the list is visible afterwards; making the
                // ViewStub visible inflates its layout the first time.
                if (listAdapter.getCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    searchResultListView.setVisibility(View.GONE);
                } else {
                    searchResultListView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Must run before loadOrderData, because the response listener writes into these views.
     */
    private void initView() {

        searchResultListView = (FloatHeadListView) findViewById(R.id.pull_refresh_listview);
        searchResultListView.setFastScrollEnabled(false);

        emptyView = (ViewStub) findViewById(R.id.empty);
        history_list_order_code = (TextView) findViewById(R.id.history_list_order_code);
        history_list_order_time = (TextView) findViewById(R.id.history_list_order_time);
        searchResultListView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE && resultCode == RESULT_CODE){
            showProgress();
            loadOrderData();
        }
    }
    
    @Override
    public int setLayoutId() {
        return R.layout.histroy_products;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume called in pairs.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.BuyHistroyListActivity);//name - Google Analytics's Screen Name Value
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
