/*
 * Lists discount sales for one category in a paged list. onCreate reads the title and category id
 * from the intent, builds the list and adapter, and requests the first page. loadData sends a
 * FlashSaleShow request for ten items per page, and its parsed reply comes back to dealWithMessage
 * under GETLIST_MSGID. That handler appends each non-empty page to the adapter and passes the
 * server's page index and record count to refreshListView. Tapping a product opens the sale
 * product list screen and records an analytics event.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.SaleListAdapter;
import com.dortavel.bean.ProductSaleBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.SaleBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.TemaiSpecialProductsParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SaleItemClickListener;
import com.dortavel.view.FloatHeadListView;
import com.umeng.analytics.MobclickAgent;

/**
 * 折扣首页
 */
public class SpecialSaleActivity extends MainActivity {
    /**
     * Message id shared by the request in loadData and the case in dealWithMessage; the two must
     * match or replies go unhandled.
     */
    public final static int GETLIST_MSGID=12424;
    private FloatHeadListView listView;
    private SaleListAdapter adapter;
    private Context mContext;
    /**
     * Category from the intent, or -1 when the extra is missing; it is sent as the catergoryId
     * parameter in either case.
     */
    private int catergoryId;


    private SaleItemClickListener clickListener=new SaleItemClickListener() {
        @Override
        public void itemClick(SaleBean vo, ProductSaleBean bean, int type, int index,int position) {
            // With no network connection only a toast is shown and no screen is opened.
            if(!ActivityUtils.isNetWorkAvailable(mContext)){
                showToast("网络未连接，请检查网络!");
            }else{
                // The target screen is started by action string, and every id is passed as a
                // string, so a FlashId of 305 arrives as "305".
                Intent intent = new Intent("com.dortavel.SpecialSaleProductListActivity");
                intent.putExtra("name",vo.FlashName);
                intent.putExtra("FlashId",String.valueOf(vo.FlashId));
                intent.putExtra("ProductId",String.valueOf(bean.ProductId));
                intent.putExtra("ProductSkuId",String.valueOf(bean.ProductSkuId));
                // After the screen starts, a GA event is sent whose name joins index and position,
                // so index 2 and position 5 give "t_promo_2_5". The product's FlashId is the event
                // label.
                startActivity(intent);
                //GA
                GAUtils.staticEvent(mContext,"t_promo_"+index+"_"+position,"t_deal",""+bean.FlashId);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBgColor(getResources().getColor(R.color.tm_title_color));
        String title=getIntent().getStringExtra("name");
        // Defaults to -1 when the launching intent carries no category.
        catergoryId=getIntent().getIntExtra("catergoryId",-1);
        if(title==null) {
            title="";
        }

        setTitle(title);
        setBackBtn(-1,-1,0);
        mContext=this;
        initView();
        loadData(currentPage,true);
        // Registers this activity in ExitApplication's list.
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //GA
        GAUtils.setScreenName(this, R.string.SpecialSaleActivity);
        // Paired with the GA screen name above, so each resume is reported to both analytics
        // services.
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }

    private void initView(){
        listView=(FloatHeadListView)findViewById(R.id.list_listview);
        adapter = new SaleListAdapter(mContext,clickListener,1);
        listView.setAdapter(adapter);
        // setUpListView is given the same list and adapter that dealWithMessage later appends to
        // and refreshes.
        setUpListView(listView,adapter);
    }
    @Override
    public int setLayoutId() {
        return R.layout.special_sale;
    }

    @Override
    public void loadData(int PageIndex, boolean flag) {
        // The progress shown here is hidden at the start of dealWithMessage.
        showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageSize", "10");
        // Only the page index varies between calls; the page size is fixed at ten.
        params.addBodyParameter("pageIndex", ""+PageIndex);
        params.addBodyParameter("catergoryId", ""+catergoryId);
        NetWorkUtils.request(mContext, params, new TemaiSpecialProductsParser(), handler, "FlashSaleShow", GETLIST_MSGID);
    }

    @Override
    public void dealWithMessage(Message msg) {
        // Hidden before the switch, so it closes even for an unknown message id or a failed reply.
        cancelProgress();
        switch(msg.what){
            case GETLIST_MSGID:
                if(msg.obj!=null){
                    PubBean returnTemple = (PubBean)msg.obj;
                    TemaiSpecialProductsParser.TemaiSepcialProductsReturn result= (TemaiSpecialProductsParser.TemaiSepcialProductsReturn) returnTemple.Data;
                    if (result!=null) {
                        // Only a non-null, non-empty page is appended. An empty or missing list
                        // shows a no-products toast, a null result a list-failure toast, and a
                        // null message object an error toast.
                        if(result.ProductList!=null&&(result.ProductList==null||result.ProductList.size()!=0)) {
                            adapter.addData(result.ProductList);
                            // Gets the page index and record count reported by the server, not the
                            // page that was requested.
                            refreshListView(listView, adapter, result.pageIndex, result.recordCount,true);
                        }else {
                            showToast("暂无商品!");
                        }
                    }else{
                        showToast("获取商品列表失败!");
                    }
                }else{
                    showToast("获取异常!");
                }
                break;
        }
    }

}
