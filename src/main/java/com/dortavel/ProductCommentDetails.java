/*
 * Shows one product comment, fetched by its id. onCreate reads "commentId" from the launching
 * intent, shows progress and sends a Volley POST "GetProductCommentInfoReq" with that id. Pulling
 * down the list sends the same request again. The success listener passes the single
 * ProductCommentBean to showCommentData, which wraps it in a one-item list for
 * ProductCommentListAdapter. A failed or empty reply swaps the list for the empty-state view, and
 * both listeners end the progress indicator and the refresh animation.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.ProductCommentListAdapter;
import com.dortavel.bean.GetProductCommentInfoResult;
import com.dortavel.bean.ProductCommentBean;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductCommentDetails extends MainActivity  implements PullToRefreshBase.OnRefreshListener<ListView> {
    private Context mContext;
    private PullToRefreshListView mListView;
    private View commentNullLayout;
    private ProductCommentListAdapter commentAdapter;

    /**
     * Stays 0 when the extra is missing, and loadData sends no request for 0.
     */
    private int commentId;
    @Override
    protected int setLayoutId() {
        return R.layout.product_comment_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        setBackBtn(-1,-1,0);
        setTitle("评价详情");
        Intent it= getIntent();
        if(it != null){
            commentId = it.getIntExtra("commentId",0);
        }
        showProgress();
        initView();
        loadData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mListView = (PullToRefreshListView) findViewById(R.id.product_comment_detils_listview);
        // Only pull-from-top refresh is enabled, and the footer image is hidden.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.getFooterLayout().setIamgeView(View.GONE);
        commentNullLayout = findViewById(R.id.product_comment_detils_null);
        mListView.setOnRefreshListener(this);
    }

    private void loadData(){
        if (commentId != 0){
            //初始化volley请求
            Map<String,String> params = new HashMap<String, String>();
            // The id is sent as a string because the params map holds only strings.
            params.put("Id", commentId + "");
            String url = Config.getUrl(mContext, 6,
                    "GetProductCommentInfoReq");
            // GsonRequest parses the reply into GetProductCommentInfoResult and hands it to the
            // listener below. Network failures go to getErrorListener.
            GsonRequest<GetProductCommentInfoResult> request = new GsonRequest<GetProductCommentInfoResult>(mContext, Request.Method.POST, url, GetProductCommentInfoResult.class, params, getCommentListResListener(), getErrorListener());
            MyzjApplication.getInstance().addToRequestQueue(request);
        }
    }

    public Response.Listener<GetProductCommentInfoResult> getCommentListResListener() {
        Response.Listener<GetProductCommentInfoResult> listener = new Response.Listener<GetProductCommentInfoResult>() {
            @Override
            public void onResponse(GetProductCommentInfoResult response) {
                // response may be null, so it is checked before each use.
                if(response != null) Util.showMsg(mContext, response.Msg);
                // The progress indicator and the refresh animation end for every reply, whatever
                // its content.
                cancelProgress();
                mListView.onRefreshComplete();
                // Data is shown only when the reply exists, reports Success and carries Data. Any
                // other case shows the empty-state view.
                if(response != null && response.Success && response.Data != null){
                    showCommentData(response.Data);
                }else{
                    commentNullLayout.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    if(response != null) ToastUtil.show(mContext,response.ErrorMsg);
                }
            }
        };
        return listener;
    }

    @Override
    public Response.ErrorListener getErrorListener() {
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgress();
                mListView.onRefreshComplete();
                ToastUtil.show(mContext, R.string.server_error_base_msg);
                error.printStackTrace();
            }
        };
        return errorListener;
    }

    private void showCommentData(ProductCommentBean beaan){
        // The adapter takes a list, so the single comment is wrapped in a one-item list.
        ArrayList<ProductCommentBean> commentList =  new ArrayList<ProductCommentBean>();
        commentList.add(beaan);
        mListView.setVisibility(View.VISIBLE);
        commentNullLayout.setVisibility(View.GONE);
        // The adapter is created once, with isCheckStateName set before it is attached. Later
        // refreshes clear it and append the new one-item list, so the row is replaced rather than
        // added.
        if(commentAdapter == null){
            commentAdapter = new ProductCommentListAdapter(mContext,commentList);
            commentAdapter.isCheckStateName = true;
            mListView.setAdapter(commentAdapter);
        }else{
            commentAdapter.clear();
            commentAdapter.appendToList(commentList);
        }

    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull repeats the same request for commentId, and the listeners end the refresh
        // animation.
        loadData();
    }
}
