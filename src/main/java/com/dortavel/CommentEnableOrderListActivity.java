/*
 * Lists the user's orders that are waiting for a review, one page of ten at a time. onCreate
 * builds the list view and calls the private loadData, which fetches user info if needed and then
 * requests the current page. The response comes back through the handler to dealWithMessage. That
 * method appends the orders to the adapter and lets refreshListView update paging from the
 * returned page index and record count.
 */
package com.dortavel;

import android.os.Bundle;
import android.os.Message;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.CommentEnableOrderAdapter;
import com.dortavel.bean.OrderBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.OrderParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.view.FloatHeadListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 待评价的订单
 */
public class CommentEnableOrderListActivity extends MainActivity {

    /**
     * Tags this screen's order-list response in the handler, so dealWithMessage can tell it apart
     * from messages left to the base class.
     */
    private static final int GET_ORDERLIST_MSGID = 23242;

    private FloatHeadListView orderListView;
    private CommentEnableOrderAdapter orderAdapter;

    /**
     * Given to the adapter when it is built; rows are added through orderAdapter.addData.
     */
    private ArrayList<OrderBean> orderItems = new ArrayList<OrderBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.order_status_commit));
        setBackBtn(-1, -1, 0);
        // Views must exist before loadData, because the response path uses orderAdapter and
        // orderListView.
        initViews();
        loadData();
        ExitApplication.getInstance().addActivity(this);
    }

    protected void initViews() {
        orderListView = (FloatHeadListView) findViewById(R.id.order_listview);
        orderListView.setFastScrollEnabled(false);
        orderAdapter = new CommentEnableOrderAdapter(this, orderItems);
        setUpListView(orderListView, orderAdapter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.comment_enable_orderlist;
    }

    @Override
    public void loadData(int pageNumberToQuery, boolean flag) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageindex", pageNumberToQuery + "");
        params.addBodyParameter("pagesize", "10");
        params.addBodyParameter("showtype", 80 + "");
        NetWorkUtils.request(this, params, new OrderParser(), this.handler, "OrderList", GET_ORDERLIST_MSGID);
    }

    private void loadData() {
        showProgress();
        // A negative UserId is treated as not loaded, so user info is requested before the order
        // list.
        if (UserBean.UserId < 0) {
            getUserInfo();
        }
        loadData(currentPage, true);
    }

    @Override
    public void dealWithMessage(Message msg) {
        switch (msg.what) {
            case GET_ORDERLIST_MSGID:
                // Progress is hidden for every outcome of this request, including the error and
                // empty cases below.
                cancelProgress();
                if (msg.obj != null) {
                    PubBean returnTemple = (PubBean) msg.obj;
                    OrderParser.OrderReturn orderReturn = (OrderParser.OrderReturn) returnTemple.Data;
                    if (orderReturn != null) {
                        // An empty page shows a toast and returns before refreshListView, so the
                        // list's paging state is left as it was.
                        if (orderReturn.orders.size() == 0) {
                            ToastUtil.show(this, "暂无订单");
                            return;
                        }
                        orderAdapter.addData(orderReturn.orders);
                        refreshListView(orderListView, orderAdapter, orderReturn.pageIndex,
                                        orderReturn.recordCount, true);
                    } else {
                        showToast("获取订单失败!");
                    }
                } else {
                    showToast("获取异常!");
                }
                break;
            default:
                super.dealWithMessage(msg);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.CommentEnableOrderListActivity);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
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
