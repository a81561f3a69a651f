/*
 * Shows the products of one flash-sale event as a paged list with sort tabs, a promo and countdown
 * header, a support-chat button and a back-to-top button. onCreate reads the event and product ids
 * from the intent, builds the tab set for the given type and requests the first page. The reply
 * comes back through dealWithMessage, which appends the products, keeps the event info in
 * flashInfo, redraws the header and paging footer and reports the shown SKUs. A tab click changes
 * SortType, SortRule or IsStock, sets sortFlag, empties the list and requests again, while a
 * footer pull asks for the next page with the same filters. The share button in the title bar only
 * opens once flashInfo has arrived.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.TrailActionBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.TemaiProductAdapter;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.SaleBandProInfoBean;
import com.dortavel.bean.SaleHandleProductBean;
import com.dortavel.bean.TabState;
import com.dortavel.bean.TemaiProductBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.TemaiSpecialProductListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.util.click.EventGoodsImpl;
import com.dortavel.view.PullToRefreshView;
import com.dortavel.view.TemaiTabBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialSaleProductListActivity extends MainActivity implements
        TemaiTabBar.TabbarCallBack, PullToRefreshView.OnFooterRefreshListener, View.OnClickListener {

    /**
     * Message id that tags the list reply, so dealWithMessage can tell it apart from other
     * messages on the shared handler.
     */
    public static final int GETLIST_MSGID = 12424;
    private TemaiTabBar tabBar;
    private ViewStub emptyView;
    /**
     * List given to the adapter when it is built; addEventClick later reads its products from it.
     */
    private ArrayList<SaleHandleProductBean> data = new ArrayList<SaleHandleProductBean>();
    /**
     * One TabState per tab in tab-bar order; for tabs 0 and 1 its type field becomes SortRule.
     */
    private ArrayList<TabState> tabState;
    private String[] tabsContent;
    private TemaiProductAdapter adapter;
    private ListView listView;
    /**
     * Chooses the tab set and whether the promo and time rows show: 1 or 2, defaulting to 2; any
     * other value leaves tabState empty and tabsContent null.
     */
    private int type;
    /**
     * FlashId, ProductSkuId and ProductId hold "-1" when the intent lacks them, so they are never
     * null when loadData sends them.
     */
    private String FlashId;
    private String ProductSkuId;
    private String ProductId;
    private String oneChannel;//一级渠道
    private String twoChannel;//二级渠道
    /**
     * Creation time of this screen, passed on to the product detail screen.
     */
    private long time;
    private String activitySysNo;//专场编号

    private View contentLayout;
    private LayoutInflater inflater;

    private View musTimeView;
    private View musLayout, blockLayout;
    private TextView musText, timeText;
    
    private ImageView sale_list_cs;//客服
    private ImageView sale_list_top;//返回顶部
    private Context mContext;
    
    

    private int SortType = 1;//排序方式 为1时，表示按照价格排序
    private int SortRule = 0;//0,1 表示价格升序、降序。2,3 表示折扣升序、降序。
    private boolean IsStock = false;//是否只显示有货商品
    private boolean sortFlag = false;//切换排序后为true，此后请求不再带ProductSkuId和ProductId

    private SaleBandProInfoBean flashInfo;//专场信息
    
    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        time = System.currentTimeMillis();
        if(getIntent().getExtras() != null){
        	oneChannel = getIntent().getExtras().getString("oneChannel");
        	twoChannel = getIntent().getExtras().getString("twoChannel");
        }
        oneChannel = LogUtil.getInstance(mContext).getOnePass();
		twoChannel = LogUtil.getInstance(mContext).getTwoPass();
        setTitleBgColor(getResources().getColor(R.color.white));
        String title = getIntent().getStringExtra("name");
        if (title == null) {
            title = "";
        }
        setTitle(title);
        setBackBtn(-1, -1, 0);
        setRightSecondBtn(R.drawable.icon_share, -1, 0);
        type = getIntent().getIntExtra("type", 2);
        FlashId = getIntent().getStringExtra("FlashId");
        ProductSkuId = getIntent().getStringExtra("ProductSkuId");
        ProductId = getIntent().getStringExtra("ProductId");
        activitySysNo = getIntent().getStringExtra("activitySysNo");
        // Filling "-1" keeps the ids non-empty, so loadData's isEmpty checks still send
        // ProductSkuId and ProductId until the sort changes.
        if(FlashId == null){
        	FlashId = "-1";
        }
        if(ProductSkuId == null){
        	ProductSkuId = "-1";
        }
        if(ProductId == null){
        	ProductId = "-1";
        }
        // initTabState must run before initView, because initView hands tabsContent and tabState
        // to the tab bar.
        initTabState();
        initView();
        // The progress indicator stays up until dealWithMessage cancels it when the reply arrives.
        showProgress();
        loadData(currentPage, true);
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(SpecialSaleProductListActivity.this, R.string.SpecialSaleProductListActivity);
        MobclickAgent.onResume(this);

    }

    @Override
    public int setLayoutId() {
        return R.layout.temai_sepcial_product;
    }

    
    /**
     * Builds the POST body from the current sort and filter fields and sends a "FlashSaleDetail"
     * request; the parsed reply is posted to handler with GETLIST_MSGID. Page size is fixed at 10,
     * and IsStock is sent as the text "true" or "false".
     */
    @Override
    public void loadData(int PageIndex, boolean flag) {
    	RequestParams params = new RequestParams();
        params.addBodyParameter("FlashId", "" + FlashId);
        params.addBodyParameter("SortType", "" + SortType);
        params.addBodyParameter("SortRule", "" + SortRule);
        params.addBodyParameter("PageIndex", "" + PageIndex);
        params.addBodyParameter("PageSize", "10");
        params.addBodyParameter("IsStock", "" + IsStock);
        // After the first sort or stock change, the starting product ids are no longer sent, so
        // later pages follow only the chosen order.
        if(!sortFlag){
        	 if(!TextUtils.isEmpty(ProductSkuId)){
        		 params.addBodyParameter("ProductSkuId", "" + ProductSkuId);
        	 }
        	 if(!TextUtils.isEmpty(ProductId)){
        		 params.addBodyParameter("ProductId", "" + ProductId);
        	 }
        }
        NetWorkUtils.request(mContext, params, new TemaiSpecialProductListParser(), handler, "FlashSaleDetail", GETLIST_MSGID);
    }

    /**
     * Type 1 builds four tabs from temai_tab2 with the third one flagged; type 2 builds three tabs
     * from temai_tab1 with the second one flagged, and its first tab carries type 0, so SortRule
     * becomes 0 for that tab.
     */
    private void initTabState() {
        tabState = new ArrayList<TabState>();
        if (type == 1) {

            tabState.add(new TabState(1, false, false));
            tabState.add(new TabState(1, false, false));
            tabState.add(new TabState(1, true, false));
            tabState.add(new TabState(1, false, false));
            tabsContent = getResources().getStringArray(R.array.temai_tab2);

        } else if (type == 2) {
            tabState.add(new TabState(0, false, false));
            tabState.add(new TabState(1, true, false));
            tabState.add(new TabState(1, false, false));
            tabsContent = getResources().getStringArray(R.array.temai_tab1);
        }
    }

    /**
     * init views
     */
    private void initView() {
        inflater = LayoutInflater.from(this);
        tabBar = (TemaiTabBar) findViewById(R.id.tabbar);

        // The promo and countdown rows are inflated on their own and added to the list as a
        // header, so they scroll with the products.
        musTimeView = inflater.inflate(R.layout.mus_time_linear, null);

        emptyView = (ViewStub) findViewById(R.id.temai_empty);

        contentLayout = findViewById(R.id.contentLayout);
        musLayout = musTimeView.findViewById(R.id.musLayout);
        blockLayout = musTimeView.findViewById(R.id.timeLayout);
        musText = (TextView) musTimeView.findViewById(R.id.musText);
        timeText = (TextView) musTimeView.findViewById(R.id.timeText);
        sale_list_cs = (ImageView) findViewById(R.id.sale_list_cs);
        sale_list_top = (ImageView) findViewById(R.id.sale_list_top);
        tabBar.setCallBack(this);
        tabBar.setTabTitle(tabsContent);
        tabBar.setTabState(tabState);
        sale_list_cs.setOnClickListener(this);
        sale_list_top.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.listView);
        adapter = new TemaiProductAdapter(data, this);
        listView.setAdapter(adapter);
        setUpListView(listView, adapter);
        listView.addHeaderView(musTimeView);

        // Type 1 hides both header rows; type 2 shows them, and refreshUI may hide them again once
        // the event info arrives.
        if (type == 1) {

            blockLayout.setVisibility(View.GONE);
            musLayout.setVisibility(View.GONE);

        } else if (type == 2) {

            blockLayout.setVisibility(View.VISIBLE);
            musLayout.setVisibility(View.VISIBLE);

        }
        // Both the content and the empty view start hidden; the first reply decides which one
        // shows.
        contentLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        adapter.setSpercialClickListener(spercialClickListener);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.sale_list_cs:
            gotoChat();
            break;
        case R.id.sale_list_top:
            // smoothScrollToPosition exists only from API level 8, so older devices jump to the
            // top with setSelection instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                listView.smoothScrollToPosition(0);
            } else {
                listView.setSelection(0);
            }
            break;
        default:
            break;
        }
    }

    /**
     * go to chat area
     */
    private void gotoChat() {
        String settingid = "YOUR_LORROLOR_SETTING_ID";
        String group = "特卖客服";
        ChatParamsBody chatparams = StringUtils.getChatParamsBody(false, null, 128.0);
        Ntalker.getInstance().startChat(SpecialSaleProductListActivity.this, settingid, group, null, null,chatparams);
    }

    @Override
    public void dealWithMessage(Message msg) {
        // The progress indicator is cancelled for every message, not only for the list reply.
        cancelProgress();
        switch (msg.what) {
        case GETLIST_MSGID:
            if (msg.obj != null) {
                PubBean pubBean = (PubBean) msg.obj;
                TemaiSpecialProductListParser.TemaiSepcialProductsReturn result = (TemaiSpecialProductListParser.TemaiSepcialProductsReturn) pubBean.Data;
                // The list grows only when the reply carries a product list; otherwise only the
                // empty or content view is switched.
                if (result != null && result.handleProductList != null) {
                    adapter.addData(result.handleProductList);
                    flashInfo = result.flashInfo;
                    refreshUI();
                    // Passes the server's page index and record count so the paging footer can be
                    // updated.
                    refreshListView(listView, adapter, result.pageIndex, result.recordCount, true);
                    // Reports the products held in data, the list the adapter was built with, to
                    // the goods event tracker.
                    addEventClick(data);
                } else if (adapter.getCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                } else {

                    contentLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);

                }
                if (result != null) {
                    upLoadGrowing(result.flashInfo);
                }
            }
            // Runs after every list reply, including a null msg.obj, so the final choice between
            // the empty and content view always follows the adapter count.
            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        break;

        default:
        break;
        }
    }

    /**
     * Sends a trail action to Ntalker carrying the event name and the event's page URL built from
     * FlashId. A return code of 0 is logged as success, and any other code is logged with its
     * value.
     */
    private void upLoadGrowing(SaleBandProInfoBean flashInfo) {
        if (flashInfo != null) {
            if (flashInfo != null) {
                JSONObject props = new JSONObject();
                try {
                    props.put("special_id_str", "" + flashInfo.FlashId);
                    props.put("special_name_str", "" + flashInfo.FlashName);
                    props.put("special_brand_id", "" + flashInfo.BrandId);
                    props.put("special_brand", "" + flashInfo.BrandName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //上传轨迹：
                TrailActionBody trailparams = new TrailActionBody();
                trailparams.ttl = flashInfo.FlashName;
                trailparams.url = "http://m.shop.example/T/SpecialProductInfo?id=" + flashInfo.FlashId;
                int code = Ntalker.getInstance().startAction(trailparams);
                if(code == 0) {
                    Log.e("startAction", "上传轨迹成功");
                } else {
                    Log.e("startAction", "上传轨迹失败，错误码:"+code);
                }

            }
        }
    }

    /**
     * Joins every SKU id across all groups, each followed by "%2c", the URL-encoded comma, and
     * counts them. For example, groups holding SKUs 11 and 12 give "11%2c12%2c" with size 2. The
     * event is sent only when the intent has extras.
     */
    private void addEventClick(ArrayList<SaleHandleProductBean> productBeans){
        if(productBeans != null){
            String skuListId = "";
            int size = 0;
            for(int i = 0; i < productBeans.size(); i++){
               SaleHandleProductBean handlerProductBean = productBeans.get(i);
                for(TemaiProductBean temaiProductBean : handlerProductBean.data) {
                    skuListId += temaiProductBean.ProductSkuId + "%2c";
                    size++;
                }
            } 
            Bundle intent = getIntent().getExtras();
            if(intent != null){
            	intent.getLong("time");
            	EventGoodsImpl.getInstatnce().goodsSpecialList(skuListId, size, oneChannel, twoChannel, getTime());
            }
        }
    }

    /**
     * Sets the title to the event name and shows the promo text or hides its row, then fills the
     * time row.
     */
    private void refreshUI() {
        if (flashInfo != null) {
            setTitle(flashInfo.FlashName);
            if (flashInfo.PromInfo != null && !"".equals(flashInfo.PromInfo)) {
                musText.setText(flashInfo.PromInfo);
            } else {
                musLayout.setVisibility(View.GONE);
            }
            Integer[] diffTime = null;
            boolean isStart = false;
            boolean isEnd = false;
            // A StartTime of 0 counts down to EndTime; if EndTime is also 0 as well, the time row
            // is hidden and no countdown is written. A non-zero StartTime counts down to it
            // instead. In each branch that writes a countdown, diffTime has already been set.
            if (flashInfo.StartTime == 0) {

                isStart = true;

                timeText.setVisibility(View.VISIBLE);
                blockLayout.setVisibility(View.VISIBLE);

                if (flashInfo.EndTime == 0) {

                    timeText.setVisibility(View.GONE);
                    blockLayout.setVisibility(View.GONE);
                    timeText.setText(getString(R.string.sale_end));
                    isEnd = true;

                } else {
                    diffTime = Util.dateDiff(flashInfo.EndTime);
                }

            } else {
                diffTime = Util.dateDiff(flashInfo.StartTime);

            }
            if (!isEnd) {
                String day = "";
                String hour = "";
                // The first two entries of diffTime are used as day and hour counts and padded to
                // two digits. For example, {3, 14} with StartTime 0 gives "剩03天14时".
                if (diffTime[0] < 10) {
                    day = "0" + diffTime[0];
                } else {
                    day += diffTime[0];
                }

                if (diffTime[1] < 10) {
                    hour = "0" + diffTime[1];
                } else {
                    hour += diffTime[1];
                }

                String time = "";
                if (isStart) {
                    time = "剩" + day + "天" + hour + "时";
                } else {
                    time = "离开时还有" + day + "天" + hour + "时";
                }
                timeText.setText(time);
            }

        }

    }

    /**
     * Tabs 0 and 1 set SortType to 1 and 0 respectively and take SortRule from their TabState. Tab
     * 2 flips IsStock and recolours itself. Any other position changes no filter but still
     * reloads.
     */
    @Override
    public void operationCurrnetPage(int position) {
        TabState mTabState = tabState.get(position);
        if (position < 2) {
            SortRule = mTabState.type;
        }
        switch (position) {
        case 0:
            SortType = 1;
            break;
        case 1:
            SortType = 0;
            break;

        case 2:
            if (IsStock) {
                IsStock = false;
                tabBar.handleTextColor(2, R.color.order_value);
                tabBar.handleImage(2, R.drawable.enable_product_unselect);

            } else {
                IsStock = true;
                tabBar.handleTextColor(2, R.color.temai_pink_color);
                tabBar.handleImage(2, R.drawable.enable_product_select);

            }
            break;
        default:
            break;
        }
        // The list is reset, the adapter cleared and the footer removed before the request, so
        // results in the new order start from an empty list.
        sortFlag = true;
        listReset();
        adapter.clear();
        showProgress();
        removeFootView(listView);
        loadData(currentPage, false);
    }

    @Override
    public void secondTopRightClick(View view) {
        // The share dialog needs flashInfo for its texts; before the first reply only a toast is
        // shown.
        if (flashInfo != null) {
            DialogUtils.showDialog(this, R.layout.share_plat, 2, new BaseExecuteable() {

                @Override
                public void executeWeixin() {
                    super.executeWeixin();
                    String[] content = ShareUtils.getShareContent(SpecialSaleProductListActivity.this, flashInfo);
                    // Each share channel overwrites the first entry of the shared content with its
                    // own text built from the event name.
                    content[0] = flashInfo.FlashName + "。";
                    if (content != null) {
                        ShareUtils.shareToWeixin(SpecialSaleProductListActivity.this, content, "【母婴品牌专场】"
                                + flashInfo.FlashName, 4);
                    }
                }

                @Override
                public void executeWeixinFriendShip() {
                    super.executeWeixinFriendShip();
                    String[] content = ShareUtils.getShareContent(SpecialSaleProductListActivity.this, flashInfo);
                    content[0] = flashInfo.FlashName + "。";
                    if (content != null) {
                        ShareUtils.shareToWeixinFriendcircle(SpecialSaleProductListActivity.this, content,
                                flashInfo.FlashName + "。from【母婴品牌专场】。", 4);
                    }
                }

                @Override
                public void executeQQ(String qq) {
                    super.executeQQ(qq);
                    String[] content = ShareUtils.getShareContent(SpecialSaleProductListActivity.this, flashInfo);
                    content[0] = flashInfo.FlashName + "。from【母婴品牌专场】。";
                    if (content != null) {
                        ShareUtils.shareToTencent(SpecialSaleProductListActivity.this, content, flashInfo.FlashName,
                                4);
                    }
                }

                @Override
                public void executeSina(String sina) {
                    super.executeSina(sina);
                    String[] content = ShareUtils.getShareContent(SpecialSaleProductListActivity.this, flashInfo);
                    content[0] = flashInfo.FlashName + "。from【母婴品牌专场】。";
                    if (content != null) {
                        ShareUtils.shareToSinaWeibo(SpecialSaleProductListActivity.this, content, mWeiboShareAPI,
                                mSsoHandler, mWeiboAuth, content[0], 4);
                    }
                }

            });
        } else {
            showToast("请在专场信息加载完后分享.");
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Asks for the next page with the current sort and stock filters unchanged.
        loadData(currentPage, true);
    }

    /**
     * go to product details
     */
    TemaiProductAdapter.SpercialClickListener spercialClickListener = new TemaiProductAdapter.SpercialClickListener() {
        // The click is reported before the network check, so it is counted even when offline. The
        // detail screen is opened through an implicit intent action, with the product and event
        // ids, the channels, this screen's creation time and its screen name as the source.
        @Override
        public void click(TemaiProductBean bean, int position) {
        	EventGoodsImpl.getInstatnce().goodsSpecialClick(String.valueOf(bean.ProductSkuId), position, oneChannel, twoChannel, getTime());
            if (!ActivityUtils.isNetWorkAvailable(mContext)) {
                ToastUtil.show(mContext, "网络未连接，请检查网络!");
            } else {
                Intent intent = new Intent("com.dortavel.SpecialSaleProductInfoActivity");
                intent.putExtra("ProductId", bean.ProductId);
                intent.putExtra("FlashId", bean.FlashId);
                intent.putExtra("oneChannel", oneChannel);
                intent.putExtra("twoChannel", twoChannel);
                intent.putExtra("time", time);
                intent.putExtra("comFromRec", mContext.getResources().getString(R.string.SpecialSaleProductListActivity));
                mContext.startActivity(intent);
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    
}
