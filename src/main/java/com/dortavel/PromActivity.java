/*
 * Shows promotions that offer gift products, plus type-15 promotions picked by code, and lets the
 * user choose among them. init either takes a promotion list from the intent or searches by one
 * promotion code. createContentViews then turns that list into collapsible sections. A gift pick
 * calls AddCartReq or CanclePromGift at once, but a type-15 pick is only held in pid and pCode
 * until a done action sends ExecPromCode. Picks persist as comma-joined entries under two
 * SharedPreferences keys, which deleteCachePromId prunes. Server replies come back through
 * dealWithMessage, keyed by the message ids below.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PromCodeInfoBean;
import com.dortavel.bean.PromProductBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.HomeParser;
import com.dortavel.parser.PromCodeParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.Util;
import com.dortavel.view.CollapsableLinearLayout;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses MainActivity for the title bar, progress dialog and handler; setLayoutId supplies
 * prom_code_info, which must hold every view id looked up in init and getPromCodeList.
 */
public class PromActivity extends MainActivity {
    public static final String TAG = "PromotionActivity";
    public static final String COMBO_INFO = "combo_info";

    /**
     * Each NetWorkUtils call passes one of these ids so dealWithMessage can tell which reply
     * arrived; this one serves the promotion search.
     */
    private static final int PROMOTION_MSGID = 23211;
    //满减确定
    private static final int PROMOVER_MSGID = 23212;
    //赠品点击
    private static final int PROMOTION_SUBMIT_MSGID = 23213;
    //取消赠品
    private static final int PROMOTION_CANCEL_MSGID = 23214;
    private Context mContext;
    /**
     * Product id of the last tapped gift row, used to prune the gift store if AddCartReq is
     * rejected.
     */
    private String productId;
    /**
     * Store selector for that pruning; the gift click sets it to 0, which makes deleteCachePromId
     * use choose_prom_product.
     */
    private int pType;
    private FrameLayout loadingIndicator;
    private LayoutInflater inflater;
    /**
     * Promotions to render, filled from the intent or from a search reply.
     */
    private List<PromCodeInfoBean> promList = new ArrayList<>();
    /**
     * Type-15 promotions split out of promList; when it is non-empty the done actions must deal
     * with a type-15 pick.
     */
    private List<PromCodeInfoBean> promjList = new ArrayList<>();
    /**
     * Child container of every section, so opening one section can collapse the rest.
     */
    List<CollapsableLinearLayout> collapsablelist = new ArrayList<>();
    /**
     * Position of the section to expand first, taken from the intent's index extra, 0 when absent.
     */
    private int index = 0;
    private ScrollView scrollView;
    private Button choose_over_button;
    private String promCode;
    private LinearLayout search_no_result;
    /**
     * Holds at most the last tapped gift checkbox, under the key checkbox, so the reply handler
     * knows which box to restyle; it is cleared after each reply.
     */
    private Map<String, CheckBox> map = new HashMap<>();
    /**
     * Checkboxes of all type-15 rows; a new pick restyles them all as unchecked before marking
     * one, so at most one looks chosen.
     */
    private List<CheckBox> musChecks = new ArrayList<>();

    /**
     * Promotion id and code of the chosen type-15 promotion; both null means nothing is chosen
     * yet.
     */
    private String pid = null;

    private String pCode = null;

    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        toast = new Toast(mContext);
        setBackBtn(-1, -1, 0);
        setTitle(getString(R.string.proactivity_activity));
        setRightOneBtn(-1, R.string.choose_over_text, 0, 0);
        init();
        ExitApplication.getInstance().addActivity(this);
    }

    /**
     * Top-right done action: with type-15 promotions shown it insists on a pick and then submits
     * it; with none it returns RESULT_OK and closes.
     */
    @Override
    public void oneTopRightClick(View view) {
        if (promjList != null && promjList.size() > 0) {
            if (pid == null && pCode == null) {
                DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_choose_mus_activity_text));
            } else {
                submitPromotion();
            }
        } else {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.PromActivityActivity);
        MobclickAgent.onResume(this);
    }

    /**
     * Reads the intent extras and finds the views, then renders the passed list or starts a search
     * by code.
     */
    private void init() {
        inflater = LayoutInflater.from(this);
        String idx;
        if (getIntent().getStringExtra("index") != null) {
            idx = getIntent().getStringExtra("index");
        } else {
            idx = "0";
        }
        // The index extra must be a decimal number, or parseInt throws.
        index = Integer.parseInt(idx);
        promCode = getIntent().getStringExtra("promCode");
        scrollView = (ScrollView) findViewById(R.id.combo_scrollview);
        loadingIndicator = (FrameLayout) findViewById(R.id.loading_indicator);
        choose_over_button = (Button) findViewById(R.id.choose_over_button);
        search_no_result = (LinearLayout) findViewById(R.id.search_no_result);
        choose_over_button.setOnClickListener(this);

        //没有传入优惠码时显示传入的优惠码列表，否则按优惠码搜索
        if (promCode == null || "".equals(promCode)) {
            if (promList.size() > 0) {
                promList.clear();
            }
            // The caller must supply promCodeList whenever no promCode is given; its elements are
            // added to promList and rendered at once.
            promList.addAll((ArrayList<PromCodeInfoBean>) getIntent().getSerializableExtra("promCodeList"));
            getPromCodeList();
        } else {
            // Rendering waits for the search reply, handled under PROMOTION_MSGID.
            searchPromotion();
        }
    }

    private void loadPromotion() {
        loadingIndicator.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.addBodyParameter("state", "1");
        params.addBodyParameter("isGetProduct", "true");
        NetWorkUtils.request(mContext, params, new PromCodeParser(1), handler, "GetPromCodeList", PROMOTION_MSGID);
    }

    //搜索优惠码赠品
    private void searchPromotion() {
        loadingIndicator.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.addBodyParameter("promCode", promCode);
        NetWorkUtils.request(mContext, params, new PromCodeParser(1), handler, "GetPromCodeInfo", PROMOTION_MSGID);
    }

    //取消选择优惠码赠品
    private void cancelPromCodePromotion(PromCodeInfoBean promInfo, PromProductBean childBean) {
        // Tells the server to drop this gift from the cart; the reply arrives under
        // PROMOTION_CANCEL_MSGID and restyles the box kept in map.
        showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pid", "" + childBean.ProductId);
        params.addBodyParameter("promId", "" + promInfo.PromId);
        params.addBodyParameter("isPromCode", "true");
        params.addBodyParameter("promCode", promInfo.PromCode);
        params.addBodyParameter("pType", "" + childBean.ProductType);
        NetWorkUtils.request(mContext, params, new PromCodeParser(1), handler, "CanclePromGift", PROMOTION_CANCEL_MSGID);
    }

    /**
     * Sends the chosen type-15 promotion; the reply under PROMOVER_MSGID either finishes the
     * activity or prunes that code from the store.
     */
    private void submitPromotion() {
        showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("promId", pid);
        params.addBodyParameter("promCode", pCode);
        NetWorkUtils.request(mContext, params, new PromCodeParser(1), handler, "ExecPromCode", PROMOVER_MSGID);
    }

    @Override
    public int setLayoutId() {
        return R.layout.prom_code_info;
    }

    /**
     * Bottom done button: it submits only when a type-15 pick exists. With type-15 rows but no
     * pick it returns RESULT_OK without submitting, and with no such rows it closes without
     * setting a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_over_button:
                if (promjList != null && promjList.size() > 0) {
                    if (pid == null && pCode == null) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        submitPromotion();
                    }
                } else {
                    finish();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Replaces both lists and rebuilds; promjList is cleared here because createContentViews only
     * appends to it.
     */
    private void resetData(List<PromCodeInfoBean> promLists) {
        promList.clear();
        promjList.clear();
        promList.addAll(promLists);
        getPromCodeList();
    }

    /**
     * Handles every network reply; msg.obj is a PubBean whose Success flag picks the branch, and a
     * null obj is ignored.
     */
    @Override
    public void dealWithMessage(Message msg) {
        switch (msg.what) {
            case PROMOTION_MSGID:
                loadingIndicator.setVisibility(View.GONE);
                if (msg.obj != null) {
                    PubBean pubBean = (PubBean) msg.obj;
                    // Only a successful reply carrying a PromCodeReturn counts; any other reply
                    // shows the no-result view and hides the done button.
                    if (pubBean.Success && pubBean.Data instanceof PromCodeParser.PromCodeReturn) {
                        PromCodeParser.PromCodeReturn promcode = (PromCodeParser.PromCodeReturn) pubBean.Data;
                        if (promcode != null && promcode.promcodelist != null && promcode.promcodelist.size() > 0) {
                            // A successful reply with an empty list leaves the screen as it is.
                            resetData(promcode.promcodelist);
                        }
                    } else {
                        search_no_result.setVisibility(View.VISIBLE);
                        choose_over_button.setVisibility(View.GONE);
                    }
                }
                break;
            case PROMOVER_MSGID:
                cancelProgress();
                if (msg.obj != null) {
                    PubBean pubBean = (PubBean) msg.obj;
                    if (pubBean.Success) {
                        finish();
                    } else {
                        // A rejected code is pruned from the type-15 store so the row is not
                        // restored as checked when the list is built again.
                        deleteCachePromId(mContext, pCode + "", 1);
                        DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
                    }
                }
                break;
            case PROMOTION_SUBMIT_MSGID:
                cancelProgress();
                if (msg.obj != null) {
                    PubBean pubBean = (PubBean) msg.obj;
                    if (pubBean.Success) {
                        // The gift box was tapped before the request was sent; on success it is
                        // now drawn as checked.
                        map.get("checkbox").setBackgroundResource(R.drawable
                                .userland_checkbox_icon_checked);
                        map.clear();
                        DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.submit_success_text));
                    } else {
                        // On failure the gift entry recorded by saveChoose is removed again, using
                        // the productId and pType set by the click.
                        deleteCachePromId(mContext, productId, pType);
                        if (map != null) {
                            map.get("checkbox").setBackgroundResource(R.drawable
                                    .userland_checkbox_icon_uncheck);
                            map.clear();
                        }
                        DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
                    }
                }
                break;
            // The reverse of the gift submit: success shows the box unchecked and failure restores
            // it to checked.
            case PROMOTION_CANCEL_MSGID:
                cancelProgress();
                if (msg.obj != null) {
                    PubBean pubBean = (PubBean) msg.obj;
                    if (pubBean.Success) {
                        if (map != null) {
                            map.get("checkbox").setBackgroundResource(R.drawable
                                    .userland_checkbox_icon_uncheck);
                            map.clear();
                        }
                        DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.cancel_choose_text));
                    } else {
                        if (map != null) {
                            map.get("checkbox").setBackgroundResource(R.drawable
                                    .userland_checkbox_icon_checked);
                            map.clear();
                        }
                        DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
                    }
                }
                break;
        }
    }

    //添加到购物车
    private void addShopCar(final PromCodeInfoBean promCode, final PromProductBean childBean) {
        // Same pid, promId, promCode and pType fields as the cancel call, but parsed with
        // HomeParser and answered under PROMOTION_SUBMIT_MSGID.
        showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pid", "" + childBean.ProductId);
        params.addBodyParameter("promId", "" + promCode.PromId);
        params.addBodyParameter("promCode", promCode.PromCode);
        params.addBodyParameter("pType", "" + childBean.ProductType);
        NetWorkUtils.request(mContext, params, new HomeParser(), handler,
                "AddCartReq", PROMOTION_SUBMIT_MSGID);
    }

    /**
     * Adds each section followed by a light divider view to prom_code_container_linear and applies
     * the app fonts; existing children are not removed first.
     */
    private void getPromCodeList() {
        List<View> comboViews = createContentViews(promList);
        LinearLayout comboInfoContainer = (LinearLayout) findViewById(R.id.prom_code_container_linear);
        for (View comboView : comboViews) {
            comboInfoContainer.addView(comboView);

            View dividerView = new View(this);
            dividerView.setBackgroundColor(Color.parseColor("#f8f8f8"));
            comboInfoContainer.addView(dividerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FontsManager.changeFonts(comboView);
        }
    }

    /**
     * Builds one section per non-type-15 promotion that has products, then one shared section for
     * all type-15 promotions. For [A (type 3, two products), B (type 15), C (type 3, no products),
     * D (type 15)] it yields A at index 0 and a combined section at 1 holding B and D; C is
     * skipped.
     */
    private List<View> createContentViews(List<PromCodeInfoBean> promList) {
        List<View> contentViews = new ArrayList<>();
        //过滤优惠赠品活动-优惠码
        int realIndex = 0;
        if (promList != null && promList.size() != 0) {
            for (int i = 0; i < promList.size(); i++) {
                PromCodeInfoBean prom = promList.get(i);
                //过滤满减活动
                if (prom != null && prom.PromTypeId == 15) {
                    promjList.add(prom);
                } else if (prom.PromProducts != null && prom.PromProducts.size() != 0) {
                    View promInfoItem = createPromInfoItem(prom, realIndex, 0);
                    contentViews.add(promInfoItem);
                    // realIndex counts only shown sections, so the index extra refers to visible
                    // position, not list position.
                    realIndex++;
                }
            }
        }

        //优惠赠品与满减
        if (promjList.size() > 0) {
            // Only the first type-15 promotion is passed, but createPromInfoItem lists every entry
            // of promjList as child rows.
            View promInfoItem = createPromInfoItem(promjList.get(0), realIndex, 1);
            contentViews.add(promInfoItem);
        }
        return contentViews;
    }

    /**
     * Inflates a section header with a collapsible child list; type 0 titles it with the
     * promotion's name and any other type uses a fixed title.
     */
    private View createPromInfoItem(final PromCodeInfoBean promCode, int indexs, int type) {

        View comboItem = inflater.inflate(R.layout.prom_code_title, null);
        TextView nickNameView = (TextView) comboItem.findViewById(R.id.prom_title_nick_name_text);

        ImageView arrowImage = (ImageView) comboItem.findViewById(R.id.combo_arrow_image);

        RelativeLayout combo_title_container = (RelativeLayout) comboItem.findViewById(R.id.combo_title_container);
        final CollapsableLinearLayout childContainer = (CollapsableLinearLayout) comboItem.findViewById(R.id.prom_products_container);
        childContainer.setToggleView(arrowImage);
        // A type-15 section gets one row per collected type-15 promotion (child type 2); other
        // sections get one gift row per product (child type 1).
        if (promCode != null && promCode.PromTypeId == 15) {
            if (promjList != null && promjList.size() > 0) {
                for (PromCodeInfoBean childBean : promjList) {
                    View childView = createComboChildItem(null, null, childBean, 2);
                    childContainer.addView(childView);
                }
            }
        } else if (promCode != null && promCode.PromProducts != null && promCode.PromProducts.size() > 0) {
            for (PromProductBean childBean : promCode.PromProducts) {
                View childView = createComboChildItem(promCode, childBean, null, 1);
                childContainer.addView(childView);
            }
        }
        // Every container is registered before the click listener is set, so each header can reach
        // all of its siblings.
        collapsablelist.add(childContainer);
        // Only the section whose position matches the index extra starts expanded.
        if (index == indexs) {
            childContainer.expand();
        } else {
            childContainer.collapse();
        }
        if (type == 0) {
            nickNameView.setText(promCode.PromCodeName);
        } else {
            nickNameView.setText("优惠码-满减");
        }

        combo_title_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles this section, then calls collapseOther on any other section that is
                // still expanded, so at most one stays open.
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

    /**
     * Builds one child row: type 1 is a gift product using promCode and childBean, and any other
     * type is a type-15 promotion using promBean; the arguments not used by that type may be null.
     */
    private View createComboChildItem(final PromCodeInfoBean promCode, final PromProductBean childBean, final PromCodeInfoBean promBean, int type) {

        View comboChildItem;
        if (type == 1) {
            comboChildItem = inflater.inflate(R.layout.prom_send_child, null);
            ImageView childImageView = (ImageView) comboChildItem.findViewById(R.id.combo_product_iamge);
            TextView childNameView = (TextView) comboChildItem.findViewById(R.id.combo_product_name);
            TextView childPriceView = (TextView) comboChildItem.findViewById(R.id.combo_product_price);
            LinearLayout checkbox_linear = (LinearLayout) comboChildItem.findViewById(R.id.checkbox_linear);
            final CheckBox youhuiCodeCheck = (CheckBox) comboChildItem.findViewById(R.id.youhui_code_check);
            ImageView stock_or_not = (ImageView) comboChildItem.findViewById(R.id.stock_or_not);
            ImageLoader.getInstance().displayImage(childBean.PicUrl,
                    childImageView,
                    OptionUtils.getImageOptions(R.drawable.default_downloading_160x160,
                            Util.dp2px(mContext, 0), 1),
                    AnimateFirstDisplayListener.getInstance());

            childNameView.setText(childBean.ProductName);

            // Checkbox state is shown only through its background drawable, starting from the
            // server's IsChecked flag.
            if (childBean.IsChecked) {
                youhuiCodeCheck.setBackgroundResource(R.drawable
                        .userland_checkbox_icon_checked);
            } else {
                youhuiCodeCheck.setBackgroundResource(R.drawable
                        .userland_checkbox_icon_uncheck);
            }

            // A LimitedQty of zero or less shows the stock marker and a pressed background; the
            // row remains clickable.
            if (childBean.LimitedQty <= 0) {
                stock_or_not.setVisibility(View.VISIBLE);
                checkbox_linear.setBackgroundResource(R.drawable.common_oblique_bg_press);
            } else {
                stock_or_not.setVisibility(View.GONE);
            }
            checkbox_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // saveChoose returns 0 for a new pick, which adds the gift to the cart, and 1
                    // for a repeat tap, which cancels it. For 2 (another product of the same code
                    // is already picked) it has already shown a toast and nothing is sent.
                    int result = saveChoose(promCode.PromCode, "" + childBean.ProductId);
                    productId = "" + childBean.ProductId;
                    pType = 0;
                    if (result == 0) {
                        map.put("checkbox", youhuiCodeCheck);
                        addShopCar(promCode, childBean);
                    } else if (result == 1) {
                        map.put("checkbox", youhuiCodeCheck);
                        cancelPromCodePromotion(promCode, childBean);
                    }
                }
            });
        } else {
            comboChildItem = inflater.inflate(R.layout.prom_mus_child, null);
            RelativeLayout mus_relative = (RelativeLayout) comboChildItem.findViewById(R.id.mus_relative);
            TextView childPromNameView = (TextView) comboChildItem.findViewById(R.id.prom_name_textview);
            TextView childPromCodeView = (TextView) comboChildItem.findViewById(R.id.promcode_textview);
            final CheckBox youhuiCodeCheck = (CheckBox) comboChildItem.findViewById(R.id.youhui_code_check_id);

            childPromNameView.setText(promBean.PromCodeName);
            childPromCodeView.setText("优惠码：" + promBean.PromCode);
            musChecks.add(youhuiCodeCheck);
            // A code already in the type-15 store is restored as the current pick, filling pid and
            // pCode when the list is rebuilt.
            if (SharedprefUtil.get(mContext, "choose_prom_mus_product", "").contains("0x0001-" + promBean.PromCode)) {
                pid = "" + promBean.PromId;
                pCode = promBean.PromCode;
                youhuiCodeCheck.setBackgroundResource(R.drawable
                        .userland_checkbox_icon_checked);
            }
            mus_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a code that is not stored first removes every entry containing
                    // 0x0001, so the store keeps a single type-15 pick.
                    if (!SharedprefUtil.get(mContext, "choose_prom_mus_product", "").contains("0x0001-" + promBean.PromCode)) {
                        deleteCachePromId(mContext, "0x0001", 1);
                    }
                    // True means this code is now the pick, so all other type-15 boxes are drawn
                    // unchecked; false means the tap removed it and the pick is cleared.
                    boolean flag = saveChooseMus("0x0001", promBean.PromCode);
                    if (flag) {
                        pid = "" + promBean.PromId;
                        pCode = promBean.PromCode;
                        for (CheckBox other : musChecks) {
                            other.setBackgroundResource(R.drawable
                                    .userland_checkbox_icon_uncheck);
                        }
                        youhuiCodeCheck.setBackgroundResource(R.drawable
                                .userland_checkbox_icon_checked);
                    } else {
                        pid = null;
                        pCode = null;
                        youhuiCodeCheck.setBackgroundResource(R.drawable
                                .userland_checkbox_icon_uncheck);
                    }

                }
            });
        }
        return comboChildItem;
    }

    /**
     * Records gift picks as "code-productId" entries joined by commas under choose_prom_product,
     * allowing one product per code. All tests are substring matches on the whole stored string.
     * Example: an empty store and code X with product 42 saves "X-42" and returns 0. Product 43 of
     * code X then returns 2 with a toast. Product 42 again returns 1 after deleting the entries
     * that contain 42.
     */
    private int saveChoose(String code, String promid) {
        String ids = SharedprefUtil.get(mContext, "choose_prom_product", "");
        int result;
        if (ids.equals("")) {
            SharedprefUtil.save(mContext, "choose_prom_product", code + "-" + promid);
            result = 0;
        } else {
            if (!ids.contains(code)) {
                String cpid = code + "-" + promid;
                ids = ids + "," + cpid;
                SharedprefUtil.save(mContext, "choose_prom_product", ids);
                result = 0;
            } else {
                if (ids.contains("" + promid)) {
                    result = 1;
                    deleteCachePromId(mContext, promid + "", 0);
                } else {
                    DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_cancel_choose_prom));
                    result = 2;
                }
            }
        }
        return result;
    }

    /**
     * Same scheme for the type-15 store with code 0x0001, so entries read "0x0001-promCode". A
     * stored code being tapped again deletes its entry and returns false, while any other case
     * stores or keeps the pick and returns true.
     */
    private boolean saveChooseMus(String code, String promid) {
        String ids = SharedprefUtil.get(mContext, "choose_prom_mus_product", "");
        boolean flag;
        if (ids.equals("")) {
            SharedprefUtil.save(mContext, "choose_prom_mus_product", code + "-" + promid);
            flag = true;
        } else {
            if (!ids.contains(code)) {
                String cpid = code + "-" + promid;
                ids = ids + "," + cpid;
                SharedprefUtil.save(mContext, "choose_prom_mus_product", ids);
                flag = true;
            } else {
                if (ids.contains("" + promid)) {
                    deleteCachePromId(mContext, promid + "", 1);
                    flag = false;
                } else {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * 从SharedPreferences中删除包含指定id的已选记录。
     *
     * @param mContext   上下文
     * @param pmid       要删除的id
     * @param searchType 0为赠品记录，其他为满减记录
     */
    public static void deleteCachePromId(Context mContext, String pmid, int searchType) {
        // A store read as null means nothing was saved, and the method then writes nothing.
        String promid;
        if (searchType == 0) {
            promid = SharedprefUtil.get(mContext, "choose_prom_product", null);
        } else {
            promid = SharedprefUtil.get(mContext,
                    "choose_prom_mus_product", null);
        }

        StringBuffer buffer = new StringBuffer();
        if (promid != null) {
            List<String> temp = new ArrayList<>();
            // Keeps every entry that does not contain pmid anywhere. For "A-1,B-2" and pmid 1 only
            // B-2 survives, and it is saved back as "B-2".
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
            // Drops the trailing comma added in the join; when no entry survives, the key is saved
            // as null instead.
            if (buffer.length() > 0 && buffer.toString().endsWith(",")) {
                buffer = buffer.deleteCharAt(buffer.length() - 1);
                if (searchType == 0) {
                    SharedprefUtil.save(mContext, "choose_prom_product", buffer.toString());
                } else {
                    SharedprefUtil
                            .save(mContext, "choose_prom_mus_product", buffer.toString());
                }
            } else {
                if (searchType == 0) {
                    SharedprefUtil.save(mContext, "choose_prom_product", null);
                } else {
                    SharedprefUtil.save(mContext,
                            "choose_prom_mus_product", null);
                }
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
