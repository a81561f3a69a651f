/*
 * Shows the cart's promotion offers for one mode chosen by the "flag" extra, "1" for exchange
 * purchases and "2" for gifts, and lets the user add each offered product to the cart or remove
 * it. loadData fetches the promotion data, and the GET_PROMOTION_MSGID case of dealWithMessage
 * builds one collapsible group per promotion with a row per product and fills the remaining-count
 * banner. Tapping a row stores that row in the select* fields and sends an add or delete request.
 * The matching result case reads those fields back to flip the checkbox, adjust the promotion and
 * page counters, and grey or ungrey sibling rows. isFinish lets only one such request run at a
 * time.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PromProductBean;
import com.dortavel.bean.PromotionBuyCartBean;
import com.dortavel.bean.PromotionInfoBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.ShoppingCartEntityBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.AddCartParser;
import com.dortavel.parser.HomeParser;
import com.dortavel.parser.PromCodeParser;
import com.dortavel.parser.ShoppingCartPromotionParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityRequestUtils;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.LogUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.util.click.EventGoodsImpl;
import com.dortavel.view.CollapsableLinearLayout;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Network results arrive through the inherited handler and reach dealWithMessage; the layout comes
 * from setLayoutId.
 */
public class PromGetActivity extends MainActivity {
    public static final String TAG = "PromotionActivity";
    private TextView get_over_button;
    public static final String COMBO_INFO = "combo_info";
    /* 领取赠品与满额我要换购公共列表ID */
    private static final int GET_PROMOTION_MSGID = 23215;
    /**
     * Each request passes one of these ids so dealWithMessage can tell which response it is
     * handling.
     */
    private static final int PROMOTION_SUBMIT_MSGID = 23213;
    private static final int PROMOTION_CANCEL_MSGID = 23214;
    private static final int PROMOTION_DELETE_MSGID = 23216;

    /* 活动数据列表 */
    private List<PromotionBuyCartBean> promList = new ArrayList<PromotionBuyCartBean>();

    /* 活动数量提示控件 */
    private TextView combo_info_prom_sum;

    /* 布局生成器 */
    private LayoutInflater inflater;

    /* loading进度条 */
    private FrameLayout loadingIndicator;

    /* 页面Context */
    private Context mContext;

    /**
     * Every group container created by createPromInfoItem, so a header tap can collapse the other
     * expanded groups.
     */
    List<CollapsableLinearLayout> collapsablelist = new ArrayList<CollapsableLinearLayout>();

    private Toast toast;
    /**
     * Compared with each group's realIndex in createPromInfoItem; it is only ever 0 here, so only
     * the first non-empty group starts expanded.
     */
    private int index = 0;
    /**
     * "1" means exchange mode and "2" gift mode; init overwrites this default with the intent
     * extra.
     */
    private String flag = "2";
    /**
     * True while an add or delete request is outstanding; set by a row tap and cleared in both
     * result cases, so taps in between are ignored.
     */
    private boolean isFinish = false;
    private Map<String, CheckBox> map = new HashMap<String, CheckBox>();
    private String productId;
    private int promid;
    private String twoChannel;
    private String oneChannel;
    /**
     * Parsed promotion data; its ExchangeCheckCount and GiftCheckCount are adjusted locally after
     * each add or delete, so the banner stays current without a reload.
     */
    ShoppingCartPromotionParser.ShoppingCartPromotionReturn bean;
    /**
     * The row last tapped, stored before its request is sent and read when the result arrives;
     * isFinish keeps a second tap from replacing it mid-request.
     */
    CheckBox selectCheck;
    View selectChildItem;
    PromotionBuyCartBean selectPromInfo;
    ShoppingCartEntityBean selectShoppingCartInfo;
    /**
     * Passed as the source in the exchange click event logged after a successful add.
     */
    private String sourceUrl = "myzj://cart";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        toast = new Toast(mContext);
        setBackBtn(-1, -1, 0);
        // Channel values are read once here and passed to the click event logged after a
        // successful exchange add.
        twoChannel = LogUtil.getInstance(mContext).getTwoPass();
        oneChannel = LogUtil.getInstance(mContext).getOnePass();
        init();
        // Registers this activity with the ExitApplication instance's list.
        ExitApplication.getInstance().addActivity(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume for analytics session timing.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.PromGetActivity);
        MobclickAgent.onResume(this);

    }
    @Override
    public void oneTopRightClick(View v) {
        // Every way of leaving this page sets the same CART_PROM_REQUEST result code.
        setResult(ActivityRequestUtils.CART_PROM_REQUEST);
        finish();
    }
    @Override
    public void onBackPressed() {
        setResult(ActivityRequestUtils.CART_PROM_REQUEST);
        finish();
    }
    private void init() {
        // The "flag" extra is required: equals is called on it below and throughout the class.
        flag = getIntent().getStringExtra("flag");
        inflater = LayoutInflater.from(this);
        loadingIndicator = (FrameLayout) findViewById(R.id.loading_indicator);
        get_over_button = (TextView) findViewById(R.id.get_over_button);
        combo_info_prom_sum = (TextView) findViewById(R.id.combo_info_prom_sum);
        if (flag.equals("1")) {
            setTitle(getString(R.string.promotion_huangou_text));
        } else {
            setTitle(getString(R.string.promotion_product_text));
        }
        get_over_button.setOnClickListener(this);
        // The indicator stays visible until the GET_PROMOTION_MSGID result hides it.
        loadingIndicator.setVisibility(View.VISIBLE);
        if (promList.size() > 0) {
            promList.clear();
        }
        loadData();
    }

    public void loadData() {
        RequestParams params = new RequestParams();
        // Sends GetShoppingCartPromotionReq with no body parameters; ShoppingCartPromotionParser
        // parses the reply, which comes back under GET_PROMOTION_MSGID.
        NetWorkUtils.request(mContext, params, new ShoppingCartPromotionParser(),
                handler, "GetShoppingCartPromotionReq", GET_PROMOTION_MSGID,
                6);
    }

    /**
     * 提交购物车
     */
    private void addShopCar(PromotionBuyCartBean promInfo, ShoppingCartEntityBean childBean) {
        // Kept so addEventClick can report this product once the add succeeds.
        productId = String.valueOf(childBean.ProductId);
        // 购物车加入购物车
        showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("ProductId", "" + childBean.ProductId);
        params.addBodyParameter("ProductType", "" + childBean.ProductType);
        // The item's promotion numbers travel as PromList, so the server can link the cart line to
        // its promotion.
        params.addBodyParameter("PromList", "" + childBean.PromSysNos);
        params.addBodyParameter("Quantity", "" + childBean.BuyCount);

        // The reply is handled under PROMOTION_SUBMIT_MSGID, which relies on the select* fields
        // set by the row tap.
        NetWorkUtils.request(mContext, params, new AddCartParser(), handler,
                "AddCartReq", PROMOTION_SUBMIT_MSGID, 6);
    }

    /**
     * 删除购物车
     */
    private void deleteShopCar(PromotionBuyCartBean promInfo, ShoppingCartEntityBean childBean) {

        showProgress();
        RequestParams params = new RequestParams();
        // Deletes by cart id, which comes from the server data or from the CartId written back
        // after an add on this page, so a product just added can be removed again.
        params.addBodyParameter("CartIds", "" + childBean.ShopCartId);
        LogUtils.e("test","deleteShopCar--------->"+childBean.ShopCartId);
        params.addBodyParameter("ProductType", "" + childBean.ProductType);

        NetWorkUtils.request(mContext, params, new HomeParser(), handler,
                "DelShoppingCartReq", PROMOTION_DELETE_MSGID,
                6);
    }

    /**
     * 取消选择促销活动
     * isPromCode---true:是优惠码，false:不是优惠码
     */
    private void cancelPromCodePromotion(PromotionInfoBean promInfo, PromProductBean childBean) {

        // Sends the product, its promotion and isPromCode as false; the PROMOTION_CANCEL_MSGID
        // reply only shows a toast and changes no row state.
        showProgress();
        RequestParams params = new RequestParams();

        params.addBodyParameter("pid", "" + childBean.ProductId);
        params.addBodyParameter("promId", "" + promInfo.PromId);
        params.addBodyParameter("isPromCode", "" + false);
        params.addBodyParameter("pType", "" + childBean.ProductType);

        NetWorkUtils.request(mContext, params,
                new PromCodeParser(1), handler, "CanclePromGift",
                PROMOTION_CANCEL_MSGID);
    }

    @Override
    public int setLayoutId() {
        return R.layout.prom_get_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.get_over_button:
                // The finish button leaves the page the same way as the back key.
                setResult(ActivityRequestUtils.CART_PROM_REQUEST);
                finish();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean back = false;
        // For the back key the result is set and the activity finishes, and false is returned;
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            setResult(ActivityRequestUtils.CART_PROM_REQUEST);
            finish();
        } else {
            back = super.onKeyDown(keyCode, event);
        }
        return back;

    }

    /**
     * 展示有效的促销数据项目
     */
    private void showPromData(List<PromotionBuyCartBean> promList) {

        // 生成内容视图
        List<View> comboViews = createContentViews(promList);

        // 填充视图
        LinearLayout comboInfoContainer = (LinearLayout) findViewById(R.id.combo_info_container_linear);
        // Each group view is followed by a divider view, and fonts are applied to each group after
        // it is added.
        for (View comboView : comboViews) {

            comboInfoContainer.addView(comboView);
            // 添加 底部 间隔条
            View dividerView = new View(this);
            dividerView.setBackgroundColor(Color.parseColor("#f8f8f8"));
            comboInfoContainer.addView(dividerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FontsManager.changeFonts(comboView);
        }

        // 隐藏loading...
        loadingIndicator.setVisibility(View.GONE);

    }

    private void setExchangeCheckCountText(int count) {
        // The count is set in orange through HTML; for example, a count of 2 reads as 2 items
        // still available for exchange.
        combo_info_prom_sum.setText(Html.fromHtml("您还可以换购<font color='#FE6700'>" + count + "</font>个商品"));
    }

    private void setGiftCheckCountText(int count) {
        combo_info_prom_sum.setText(Html.fromHtml("您还有<font color='#FE6700'>" + count + "</font>个赠品没有选择"));
    }

    @Override
    public void dealWithMessage(Message msg) {
        PubBean pubBean;
        switch (msg.what) {
            case PROMOTION_SUBMIT_MSGID: // 加入购物车结果
                cancelProgress();
                if (msg.obj != null) {
                    pubBean = (PubBean) msg.obj;
                    if (pubBean.Success) {
                        // The cart id is only written back when the parsed data is an
                        // AddCartReturn.
                        if (pubBean.Data != null && pubBean.Data instanceof AddCartParser.AddCartReturn) {
                            addEventClick();
                            AddCartParser.AddCartReturn addCartReturn = (AddCartParser.AddCartReturn) pubBean.Data;
                            // Writing the new cart id onto the entity is what lets a later tap on
                            // the same row delete it.
                            selectShoppingCartInfo.ShopCartId = addCartReturn.CartId;
                            LogUtils.e("test","addCartReturn--------->"+addCartReturn.CartId);

                        }
                        // Counters change only when the row was unchecked, so a success for an
                        // already checked row does not count twice.
                        if (!selectShoppingCartInfo.IsChecked) {// 未选中时标记为选中
                            selectCheck.setBackgroundResource(R.drawable.userland_checkbox_icon_checked);
                            selectCheck.setChecked(true);
                            selectShoppingCartInfo.IsChecked = true;
                            selectPromInfo.PromotionCount = selectPromInfo.PromotionCount - 1;
                            if (flag.equals("1")) {
                                // A count of 2 becomes 1 and shows 1; a count of 0 still goes to
                                // -1, and only an already negative count is reset to 0.
                                if (bean.ExchangeCheckCount >= 0) {
                                    bean.ExchangeCheckCount = bean.ExchangeCheckCount - 1;

                                    setExchangeCheckCountText(bean.ExchangeCheckCount);

                                } else {

                                    bean.ExchangeCheckCount = 0;
                                    setExchangeCheckCountText(0);
                                }
                                // The end time is in seconds and is logged together with the cart
                                // id of the added line.
                                long endTime = System.currentTimeMillis() / 1000;
                                LogUtil.getInstance(mContext).clickEvent(String.valueOf(time), sourceUrl, null, null, null, null,
                                        String.valueOf(endTime), "2", "127", selectShoppingCartInfo.ShopCartId + "",
                                        oneChannel, twoChannel, null, null, null);


                            } else if (flag.equals("2")) {
                                // The gift count is decremented with no lower bound.
                                bean.GiftCheckCount = bean.GiftCheckCount - 1;
                                setGiftCheckCountText(bean.GiftCheckCount);
                            }

                            if (selectPromInfo.PromotionCount == 0) {
                                // Passing true shows the grey overlay on the unchecked in-stock
                                // rows of this group, which blocks further selections there.
                                setChildItemEnable(selectChildItem, true);
                            }

                        }


                    } else {
                        ToastUtil.show(mContext, pubBean.ErrorMsg);
                    }
                }
                // Reset whatever the outcome, including a null result, so the next tap is
                // accepted.
                isFinish = false;
                break;
            case PROMOTION_DELETE_MSGID: // 删除购物车结果
                cancelProgress();
                if (msg.obj != null) {
                    pubBean = (PubBean) msg.obj;
                    if (pubBean.Success) {
                        if (selectShoppingCartInfo.IsChecked) {// 已选中时取消选中
                            selectCheck.setBackgroundResource(R.drawable.userland_checkbox_icon_uncheck);
                            selectCheck.setChecked(false);
                            selectShoppingCartInfo.IsChecked = false;
                            // Checked before PromotionCount is raised: only a promotion that was
                            // full at 0 gets its siblings ungreyed. For example, 0 ungreys the
                            // siblings and then becomes 1.
                            if (selectPromInfo.PromotionCount == 0) {
                                setChildItemEnable(selectChildItem, false);
                            }
                            if (flag.equals("1")) {
                                bean.ExchangeCheckCount = bean.ExchangeCheckCount + 1;
                                setExchangeCheckCountText(bean.ExchangeCheckCount);
                            } else if (flag.equals("2")) {

                                bean.GiftCheckCount = bean.GiftCheckCount + 1;
                                setGiftCheckCountText(bean.GiftCheckCount);
                            }
                            selectPromInfo.PromotionCount = selectPromInfo.PromotionCount + 1;
                        }

                    } else {
                        ToastUtil.show(mContext, pubBean.ErrorMsg);

                    }
                }
                isFinish = false;
                break;
            case PROMOTION_CANCEL_MSGID:// 取消选中活动的商品
                cancelProgress();
                if (msg.obj != null) {
                    pubBean = (PubBean) msg.obj;
                    if (pubBean.Success) {
                        // A successful cancel only shows a toast; no checkbox or counter changes.
                        DialogUtils.showCustomToastNoImg(mContext, toast, this,
                                R.id.toast_show_text, getString(R.string.cancel_choose_text));
                    } else {
                        DialogUtils.showCustomToastNoImg(mContext, toast, this,
                                R.id.toast_show_text, pubBean.ErrorMsg);
                    }
                }
                break;

            // No cancelProgress here, since this load shows the full-screen loading indicator,
            // which is hidden as soon as the result arrives, whatever it holds.
            case GET_PROMOTION_MSGID: // 获取换购赠品促销活动数据
                loadingIndicator.setVisibility(View.GONE);
                if (msg.obj != null) {
                    pubBean = (PubBean) msg.obj;
                    if (pubBean.Success) {
                        // Stored for the add and delete handlers, which adjust its counters.
                        bean = (ShoppingCartPromotionParser.ShoppingCartPromotionReturn) pubBean.Data;
                        if (bean != null) {
                            // Only the list matching the mode is rendered; if it is null or empty,
                            // no groups are added and the banner keeps its layout text.
                            if (flag.equals("1")) {

                                // 换购活动集合
                                if (bean.ExchangeList != null && bean.ExchangeList.size() > 0) {

                                    showPromData(bean.ExchangeList);
                                    setExchangeCheckCountText(bean.ExchangeCheckCount);
                                }

                            } else if (flag.equals("2")) {

                                //赠品活动集合
                                if (bean.GiftList != null && bean.GiftList.size() > 0) {

                                    showPromData(bean.GiftList);
                                    setGiftCheckCountText(bean.GiftCheckCount);
                                }

                            }
                        }
                    } else {

                        DialogUtils.showCustomToastNoImg(mContext, toast,
                                this, R.id.toast_show_text, pubBean.ErrorMsg);

                    }
                }
                break;

        }
    }

    /**
     * 上报加入购物车事件
     */
    private void addEventClick() {

        // Re-reads the channel into a local that shadows the field of the same name.
        String oneChannel = LogUtil.getInstance(mContext).getOnePass();

        // Reports the product stored by addShopCar.
        EventGoodsImpl.getInstatnce().goodsAddCart(productId, oneChannel, "", "", "", getTime());
    }


    /**
     * 修改控制子选项灰色的状态
     */
    private void setChildItemEnable(View selectChildItem,
                                    boolean isEnable) {
        // The parent is the group's container because createPromInfoItem adds each row directly
        // into it.
        CollapsableLinearLayout parent = (CollapsableLinearLayout) selectChildItem
                .getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            CheckBox check = (CheckBox) view.findViewById(R.id.youhui_code_check);
            LinearLayout emptyView = (LinearLayout) view.findViewById(R.id.combo_product_empty);
            RelativeLayout prom_stockout_view = (RelativeLayout) view.findViewById(R.id.prom_stockout_view);
            // Out-of-stock rows are skipped, so they keep their current greyed state.
            if (prom_stockout_view.getVisibility() == View.VISIBLE) {
                continue;
            }
            // false hides the overlay on every in-stock row; true shows it only on unchecked rows,
            // so checked rows stay tappable for removal.
            if (!isEnable) {
                emptyView.setVisibility(View.GONE);
            } else {
                if (check.isChecked()) {

                } else {
                    if (isEnable) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /* 生成促销项目 */
    private List<View> createContentViews(List<PromotionBuyCartBean> promInfo) {

        List<View> contentViews = new ArrayList<View>();
        // Counts only groups that have products; for promotions [empty, A, B], A gets 0 and is
        // expanded, and B gets 1.
        int realIndex = 0;

        //如果加载的促销活动数据列表为空，则直接返回空集合

        if (promInfo == null || promInfo.size() == 0) {
            return contentViews;
        }

        //加载促销活动数据
        for (int i = 0; i < promInfo.size(); i++) {

            PromotionBuyCartBean prom = promInfo.get(i);
            // Promotions without products produce no view at all.
            if (prom.ProductContexts == null || prom.ProductContexts.size() == 0) {
                continue;
            }


            // 加载推广组合内容
            View promInfoItem = createPromInfoItem(prom, realIndex);
            contentViews.add(promInfoItem);

            realIndex++;
        }

        return contentViews;
    }

    /* 生成推广组合项目 */
    private View createPromInfoItem(final PromotionBuyCartBean promInfo, int indexs) {

        // Inflated without a parent; showPromData adds it to the container.
        View comboItem = inflater.inflate(R.layout.prom_code_title, null);
        TextView nickNameView = (TextView) comboItem
                .findViewById(R.id.prom_title_nick_name_text);

        // 下拉展开按钮
        ImageView arrowImage = (ImageView) comboItem.findViewById(R.id.combo_arrow_image);

        // 子项目的容器

        final CollapsableLinearLayout childContainer = (CollapsableLinearLayout) comboItem
                .findViewById(R.id.prom_products_container);
        RelativeLayout combo_title_container = (RelativeLayout) comboItem.findViewById(R.id.combo_title_container);
        // 设定切换视图
        childContainer.setToggleView(arrowImage);

        // 生成子项目视图
        View childView;
        // Each product becomes a row inside the group's collapsible container.
        if (promInfo.ProductContexts != null && promInfo.ProductContexts.size() > 0) {
            for (ShoppingCartEntityBean childBean : promInfo.ProductContexts) {

                childView = createComboChildItem(promInfo, childBean);
                childContainer.addView(childView);
            }
        }
        collapsablelist.add(childContainer);
        // 默认展开的视图，先展开第一个，其他的折叠
        if (index == indexs) {
            // 默认展开
            childContainer.expand();
        } else {
            // 折叠状态
            childContainer.collapse();
        }

        // 昵称
        nickNameView.setText(promInfo.PromName);

        combo_title_container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles this group, then collapses any other expanded group, so at most one
                // stays open after a tap.
                childContainer.toggle();
                for (int i = 0; i < collapsablelist.size(); i++) {
                    if (!childContainer.equals(collapsablelist.get(i))) {
                        if (collapsablelist.get(i).isExpanded()) {
                            collapsablelist.get(i).collapseOther();
                        }
                    }
                }
            }
        });

        return comboItem;
    }

    /* 生成组合项目的子项目 */
    private View createComboChildItem(final PromotionBuyCartBean promInfo, final ShoppingCartEntityBean childBean) {

        final View comboChildItem = inflater.inflate(R.layout.prom_send_child, null);

        // 图片
        ImageView childImageView = (ImageView) comboChildItem.findViewById(R.id.combo_product_iamge);
        // 商品名字
        TextView childNameView = (TextView) comboChildItem.findViewById(R.id.combo_product_name);

        TextView combo_product_buyCount = (TextView) comboChildItem.findViewById(R.id.combo_product_buyCount);
        final RelativeLayout prom_stockout_view = (RelativeLayout) comboChildItem
                .findViewById(R.id.prom_stockout_view);
        // 商品价格
        TextView childPriceView = (TextView) comboChildItem.findViewById(R.id.combo_product_price);
        //商品原价
        TextView combo_product_original_price = (TextView) comboChildItem.findViewById(R.id.combo_product_original_price);
        //复选框
        final CheckBox youhuiCodeCheck = (CheckBox) comboChildItem.findViewById(R.id.youhui_code_check);

        final LinearLayout combo_product_layout = (LinearLayout) comboChildItem.findViewById(R.id.combo_product_layout);
        final LinearLayout checkbox_linear = (LinearLayout) comboChildItem.findViewById(R.id.checkbox_linear);
        ImageView view = (ImageView) comboChildItem.findViewById(R.id.stock_or_not);
        final LinearLayout combo_product_empty = (LinearLayout) comboChildItem.findViewById(R.id.combo_product_empty);
        // 图片
        ImageLoader.getInstance().displayImage(childBean.PicUrl, childImageView,
                OptionUtils.getImageOptions(R.drawable.default_downloading_160x160, Util.dp2px(mContext, 0.0F), 1), AnimateFirstDisplayListener.getInstance());

        // 商品名称
        childNameView.setText(childBean.ProductName);

        // In gift mode the price text is still set, but its view is hidden.
        if (flag.equals("1")) {
            childPriceView.setVisibility(View.VISIBLE);
            childPriceView.setText("换购价：" + Util.getPriceString(childBean.SalePrice));
        } else {

            childPriceView.setVisibility(View.GONE);

            childPriceView.setText("市场价：" + Util.getPriceString(childBean.SalePrice));
        }

        // The original price label is only filled when OrgPrice is non-zero; otherwise it keeps
        // its layout text.
        if (childBean.OrgPrice != 0.00) {

            combo_product_original_price.setText("原价：" + Util.getPriceString(childBean.OrgPrice));
        }

        if (childBean.IsChecked) {
            youhuiCodeCheck.setBackgroundResource(R.drawable.userland_checkbox_icon_checked);
            youhuiCodeCheck.setChecked(true);
        } else {
            youhuiCodeCheck.setBackgroundResource(R.drawable.userland_checkbox_icon_uncheck);
            youhuiCodeCheck.setChecked(false);
            // Unchecked rows have entries matching their product id removed from the cached
            // selection string.
            deleteCachePromId(mContext, "" + childBean.ProductId);
        }

        // Zero or negative stock shows both the stock-out view and the overlay, so the row cannot
        // be tapped and setChildItemEnable leaves it alone.
        if (childBean.Stock <= 0) {
            prom_stockout_view.setVisibility(View.VISIBLE);
            combo_product_empty.setVisibility(View.VISIBLE);
        }
        LogUtils.e("绑定数据时候的购物车id-------->" + childBean.ShopCartId);
        combo_product_buyCount.setText("x " + childBean.BuyCount);

        combo_product_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps on stock-out or greyed rows do nothing.
                if (prom_stockout_view.getVisibility() != View.VISIBLE && combo_product_empty.getVisibility() != View.VISIBLE) {

                    if (!isFinish) {
                        isFinish = true;
                        selectCheck = youhuiCodeCheck;
                        selectChildItem = comboChildItem;
                        selectPromInfo = promInfo;
                        selectShoppingCartInfo = childBean;
                        // The row's current IsChecked decides whether the tap removes the cart
                        // line or adds one.
                        if (selectShoppingCartInfo.IsChecked) {// 选中状态直接删除购物车
                            deleteShopCar(promInfo, childBean);
                        } else {
                            addShopCar(promInfo, childBean);
                        }
                    }
                }
            }
        });

        youhuiCodeCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A checkbox tap undoes its own toggle and is forwarded to the product row; the
                // checked state comes only from the result handler.
                youhuiCodeCheck.setChecked(!youhuiCodeCheck.isChecked());
                combo_product_layout.performClick();
            }
        });

        childImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The product id is passed twice: as a string under "product_id" and as the raw
                // field under "productCode".
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra("product_id", "" + childBean.ProductId);
                intent.putExtra("productCode", childBean.ProductId);
                intent.putExtra("fromprom", "0");
                intent.putExtra("comFromRec", getString(R.string.ProductsActivity));
                ActivityUtils.jump(mContext, intent);
            }
        });

        return comboChildItem;
    }

    /**
     * 选择状态的赠品存储，返回 0 首次选择已保存，1 再次选择同一赠品（移除缓存），2 已选择该促销的其他赠品，需要先取消
     */
    private int saveChooseSend(String code, String promid) {

        // Selections are stored as comma-joined "code-promid" pairs; for example, an empty value
        // becomes "A-5", then code B with 7 gives "A-5,B-7".
        int result = 0;
        String ids = SharedprefUtil.get(mContext, "choose_prom_send_product", "");
        if (ids.equals("")) {

            SharedprefUtil.save(mContext, "choose_prom_send_product", code + "-" + promid);
        } else {
            // Both checks use String.contains against the whole joined string, not against single
            // entries.
            if (ids.contains(code)) {
                if (ids.contains("" + promid)) {

                    result = 1;
                    // A repeat of the same code and promotion removes entries containing promid
                    // and returns 1.
                    deleteCachePromId(mContext, "" + promid);
                } else {

                    result = 2;

                    DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_cancel_choose_prom));

                }
            } else {

                String cpid = code + "-" + promid;
                ids = ids + "," + cpid;
                SharedprefUtil.save(mContext, "choose_prom_send_product", ids);
            }
        }
        return result;
    }

    /**
     * Removes every cached entry that contains pmid, rejoins the rest with commas, or saves null
     * when none remain; for example, "A-5,B-7" with "5" gives "B-7". If nothing is stored, nothing
     * changes.
     */
    public static void deleteCachePromId(Context context, String pmid) {

        String promid = SharedprefUtil.get(context, "choose_prom_send_product", null);

        StringBuffer buffer = new StringBuffer();
        if (null != promid) {
            List<String> temp = new ArrayList<String>();
            String[] states = promid.split(",");
            for (int i = 0; i < states.length; i++) {
                if (!states[i].contains(pmid)) {
                    temp.add(states[i]);
                }
            }
            if (temp.size() > 0) {
                for (int j = 0; j < temp.size(); j++) {
                    buffer.append(temp.get(j)).append(",");
                }
            }
            // Strips the trailing comma added after the last kept entry.
            if (buffer.length() > 0 && buffer.toString().endsWith(",")) {
                SharedprefUtil.save(context, "choose_prom_send_product", buffer.deleteCharAt(
                        buffer.length() - 1).toString());
            } else {
                SharedprefUtil.save(context, "choose_prom_send_product", null);
            }
        }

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
