/*
 * Shows the items of a grouped cart in a grid, with a bottom bar for the free-shipping gap and the
 * total price. onCreate starts two independent POST requests on the app's Volley queue. initData
 * loads the item list for the CartType extra, and initBottomData loads prices for the CartMark
 * extra plus any saved delivery area. Tapping an item opens its detail URL and logs a click event.
 * An add-to-cart message on the handler given to the grid's adapter bumps the saved cart count and
 * fetches the bottom bar again, and the back button returns CART_VOUCHER to the caller.
 */
package com.dortavel;

import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.CollectCartAdapter;
import com.dortavel.bean.CollectBottomBean;
import com.dortavel.bean.CollectCartBean;
import com.dortavel.bean.PubBean;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityRequestUtils;
import com.dortavel.util.Config;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.util.VolleyErrorUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectActivity extends MainActivity {

    private CollectActivity mContext;
    private Toast toast;
    @BindView(R.id.gv_collect)
    GridView gvCollect;
    /**
     * Set only by the list response. Item clicks read it, which can happen only once the adapter
     * built from this same list is attached.
     */
    private List<CollectCartBean.DataBean.GroupOrderSkuBean> groupOrderSkuList;
    private String cartType;

    /**
     * Message id handled in dealWithMessage for add-to-cart replies.
     */
    public static final int ADD_CAR_MSGID= 1122;
    /**
     * Static, so it is shared across instances; dealWithMessage raises the saved cart count only
     * while it is non-empty.
     */
    public static String skuId = "";

    @BindView(R.id.tv_collect_total)
    TextView tvCollectTotal;
    @BindView(R.id.collect_total_price_linear)
    LinearLayout collectTotalPriceLinear;
    @BindView(R.id.tv_collect_price)
    TextView tvCollectPrice;
    @BindView(R.id.tv_collect_shortage)
    TextView tvCollectShortage;
    @BindView(R.id.ll_collect_shortage)
    LinearLayout llCollectShortage;
    @BindView(R.id.totalLinearlayout)
    LinearLayout totalLinearlayout;
    @BindView(R.id.back_cart)
    Button backCart;
    @BindView(R.id.cart_submit_layout)
    LinearLayout cartSubmitLayout;
    @BindView(R.id.cart_bottom_linear)
    LinearLayout cartBottomLinear;
    @BindView(R.id.tv_total)
    TextView tv_total;
    private String cartMark;

    /**
     * Screen start time in whole seconds, sent with click events.
     */
    private long startTime;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.collect_cart));
        setBackBtn(-1, -1, 0);
        unbinder = ButterKnife.bind(this);

        // Dividing by 1000 drops the milliseconds, so for example 12,345 ms becomes 12.
        startTime = System.currentTimeMillis()/1000;
        // Both requests show progress and each listener cancels it. The listeners read mContext
        // only when a response is delivered, which Volley posts to the main thread after onCreate
        // has assigned it.
        initData();
        initBottomData();
        toast = new Toast(this);
        mContext=this;
        //记录上一页路由
        LogUtil.getInstance(this).setTwoPass("GCD");

        gvCollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter was built from.
                CollectCartBean.DataBean.GroupOrderSkuBean groupOrderSkuListBean = groupOrderSkuList.get(position);

                String detailUrl = groupOrderSkuListBean.SkuDetailUrl;
                ModuleUtils utils = new ModuleUtils(mContext);
                // Items with no detail URL neither navigate nor log anything.
                if(detailUrl!=null && detailUrl.length()>0){
                    utils.jumpOtherActivity(CollectActivity.this, detailUrl, detailUrl,null, null, 111, 0, 0,
                            null, -1, -1, null, null, null, -1);
                    String onePass = LogUtil.getInstance(mContext).getOnePass();
                    // Logs the click with startTime as both the event id and a value, plus the sku
                    // id and the GCD route set in onCreate.
                    LogUtil.getInstance(mContext).clickEvent(startTime+"",
                            mContext.getResources().getString(R.string.myzj_cart),
                            mContext.getResources().getString(R.string.myzj_join),"","",
                            "",String.valueOf(startTime),"2","147",""+groupOrderSkuListBean.SkuId,onePass,"GCD","","","");
                }
            }
        });
    }

    /**
     * Builds the price request. Area ids read from shared preferences are added only when
     * non-empty, so with no saved area the request carries just CartMark. It runs again after each
     * successful add to cart.
     */
    private void initBottomData() {
        cartMark = getIntent().getStringExtra("CartMark");
        showProgress();
        String url = Config.getUrl(this, 6, "CartGoVoucher", "gateway/");
        Map<String, String> params = new HashMap<>();
        //如果切换了地址，从SharePrefrence中获取
        String provinceId = SharedprefUtil.get(this, "cart_provinceId", "");
        String cityId = SharedprefUtil.get(this, "cart_cityId", "");
        String areaId = SharedprefUtil.get(this, "cart_areaId", "");

        if(provinceId!=null && provinceId.length()>0){
            params.put("ProvinceId",provinceId);
        }
        if(cityId!=null && cityId.length()>0){
            params.put("CityId",cityId);
        }
        if(areaId!=null && areaId.length()>0){
            params.put("AreaId",areaId);
        }
        // CartMark is put even when the extra is missing, in which case its value is null.
        params.put("CartMark", cartMark);

        GsonRequest<CollectBottomBean> request =
                new GsonRequest<>(this, Request.Method.POST, url, CollectBottomBean.class,
                        params, getBottomListener(), VolleyErrorUtils.getErrorListener(this));
        MyzjApplication.getInstance().addToRequestQueue(request);
    }

    private Response.Listener<CollectBottomBean> getBottomListener() {
        Response.Listener<CollectBottomBean> listener = new Response.Listener<CollectBottomBean>() {
            @Override
            public void onResponse(CollectBottomBean response) {
                cancelProgress();
                // An unsuccessful reply or null Data leaves the bottom labels unchanged.
                if(response.Success && response.Data!=null){
                    double freeMailGap = response.Data.FreeMailGap;
                    // A positive gap shows the amount still needed; a gap of zero or less shows
                    // the free-shipping text.
                    if(freeMailGap>0){
                        String txt = "离包邮还差:" + Util.getPriceString(freeMailGap);
                        SpannableString ss = new SpannableString(txt);
                        // The prefix 离包邮还差: is six characters, so the orange span from index 6
                        // covers exactly the price text.
                        ss.setSpan(
                                new ForegroundColorSpan(mContext.getResources().getColor(R.color.brightOrange)),
                                6,
                                txt.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvCollectPrice.setText(ss);
                    }else{
                        tvCollectPrice.setText("已包邮");
                    }


                    double totalPrice = response.Data.TotalPrice;
                    String txt = "总计: "+Util.getPriceString(totalPrice);
                    SpannableString ss = new SpannableString(txt);
                     // The prefix 总计: plus a space is four characters, so starting at 3 colors the
                     // space before the price as well as the price.
                     ss.setSpan(
                            new ForegroundColorSpan(mContext.getResources().getColor(R.color.brightOrange)),
                            3,
                            txt.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tv_total.setText(ss);
                }
            }
        };
        return listener;
    }

    @Override
    protected void dealWithMessage(Message msg) {
        // The base class sees the message first; only ADD_CAR_MSGID is acted on here.
        super.dealWithMessage(msg);
        switch (msg.what) {
            case ADD_CAR_MSGID:// 商品加入购物车
                cancelProgress();
                if (null != msg.obj) {
                    PubBean pubBean = (PubBean) msg.obj;
                    if (pubBean.Success) {
                        // 购物车数量刷新
                        if (null != CollectActivity.skuId && CollectActivity.skuId.length() > 0) {
                            // Adds one to the stored cart_num_flag, starting from 0 if nothing is
                            // saved; for example a stored 3 becomes 4.
                            int num = SharedprefUtil.get(this, "cart_num_flag", 0) + 1;
                            SharedprefUtil.save(this, "cart_num_flag", num);
                        }
                        DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.add_buy_cart_success));
                        //重新调接口更新底部价格信息
                        initBottomData();
                    } else {
                        String msgInfo = pubBean.ErrorMsg;
                        // The literal text "null" counts as missing, and a fallback message is
                        // shown instead.
                        if (null == msgInfo || "null".equals(msgInfo)) {
                            msgInfo = "暂无数据，请稍后再试！";
                        }
                        DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, msgInfo);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.cart_collect;
    }

    private void initData() {
        // A missing CartType defaults to 1 and is sent as the string "1".
        cartType = "" + getIntent().getIntExtra("CartType", 1);
        showProgress();
        String url = Config.getUrl(this, 6, "QueryGroupOrderSku", "gateway/");
        Map<String, String> params = new HashMap<>();
        params.put("CartType", cartType);
        GsonRequest<CollectCartBean> request =
                new GsonRequest<>(this, Request.Method.POST, url, CollectCartBean.class,
                        params, getCollectListener(), VolleyErrorUtils.getErrorListener(this));
        MyzjApplication.getInstance().addToRequestQueue(request);
    }

    private Response.Listener<CollectCartBean> getCollectListener() {
        Response.Listener<CollectCartBean> listener = new Response.Listener<CollectCartBean>() {
            @Override
            public void onResponse(CollectCartBean response) {
                cancelProgress();
                if (response.Success) {
                    // A successful reply with null Data or a null list shows nothing, and an empty
                    // list shows a no-data toast.
                    if (response.Data != null && response.Data.GroupOrderSkuList != null) {
                        groupOrderSkuList = response.Data.GroupOrderSkuList;
                        if (groupOrderSkuList != null && groupOrderSkuList.size() > 0) {
                            gvCollect.setAdapter(new CollectCartAdapter(CollectActivity.this, handler, groupOrderSkuList));
                        } else {
                            ToastUtil.show(mContext, "暂无数据");
                        }
                    }
                } else {
                    ToastUtil.show(mContext, response.ErrorMsg);
                }
            }
        };
        return listener;
    }


    @OnClick(R.id.back_cart)
    public void onClick() {
        //返回购物车页，结果码通知其刷新
        setResult(ActivityRequestUtils.CART_VOUCHER);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Bindings are released after the base teardown; unbind throws if it is called a second
        // time.
        super.onDestroy();
        unbinder.unbind();
    }
}
