/*
 * Shows the payment page for orders that were just submitted and starts whichever payment channel
 * the user picks for each order group. At start it asks the UnionPay SDK for the phone's SE pay
 * info, then requests the list of pay types for all order codes. The reply builds one block per
 * group: order rows, a selectable list of pay types, and either a pay button or a "submitted"
 * button. A pay click maps the server's PayId to a local type and starts the channel. The channel
 * is a server sign request followed by an SDK call, or a web activity started for a result. The
 * outcome is handled in mHandler or onActivityResult, and on success the flow moves to
 * PaySuccessActivity. Shared fields such as mIndex, orderCodess, payTypeValue and pay_order_no
 * carry state between the click, the server reply and the result handling.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.OrderGroupBean;
import com.dortavel.bean.OrderPayBean;
import com.dortavel.bean.OrderPayTypesBean;
import com.dortavel.bean.PayWxBean;
import com.dortavel.bean.PubBean;
import com.dortavel.commonutils.CommonRiskTipUtils;
import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.OrderInfoParser;
import com.dortavel.parser.PayListsParser;
import com.dortavel.parser.PayWarnParser;
import com.dortavel.parser.PayWxParser;
import com.dortavel.parser.UnionPayTNParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityStack;
import com.dortavel.util.Const;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtils;
import com.dortavel.util.PayResultUtil;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.util.click.EventGoodsImpl;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief 支付页面，各种支付方式的跳转
 */
@SuppressLint("HandlerLeak")
public class SubmitResultActivity extends MainActivity {
    /**
     * Compared with the return value of UPPayAssistEx.startPay/startSEPay in payUnion; either of
     * the last two makes the page offer to install the plugin.
     */
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;
    // 支付方式
    public static final int PAY_DEFAULT_VALUE = -1;
    /**
     * The PAY_*_VALUE constants are matched against the server's OrderPayTypesBean.PayId in
     * initPayType, and the chosen one is sent back as the "payId" body parameter.
     */
    public static final int PAY_WEB_VALUE = 20051;  // 支付宝网页支付
    public static final int PAY_SDK_VALUE = 20054;  // 支付宝SDK
    public static final int PAY_WX_VALUE = 20050;  // 微信支付
    public static final int PAY_UNION_PAY_VALUE = 20057;  // 银联支付

    public static final int PAY_UNION_PHONE_PAY_VALUE = 20065;  // 银联手机SE支付
    public static final int PAY_YHJ_PAY_VALUE = 20059;

    public static final int PAY_GUOJI_VALUE = 20060;  // 国际支付

    private TextView alertText;
    /**
     * Set to 1 on a confirmed success and -1 on failure or cancel, and left unchanged while the
     * Alipay result is pending; uploadGrowingPay reads it.
     */
    public int pay_success;
    /**
     * Taken from the group's PayReceAmount whenever that group shows a pay button, so with several
     * such groups it holds the last one's amount.
     */
    public double pay_amout;

    /**
     * Holds the code of the last order row built from the pay list; it is used as a scratch value
     * while filling oneOrderCode.
     */
    private String orderCode;

    /* 支付宝网页支付 */
    public static final int PAY_WEB_TYPE = 2;
    // 微信开放SDK
    public static final int PAY_WX_TYPE = 3;
    // 银联支付
    public static final int PAY_UNION_PAY_TYPE = 4;
    public static final int PAY_YHJ_PAY_TYPE = 5;

    public static final int PAY_GUOJI_TYPE = 6;

    /**
     * The PAY_*_TYPE constants are local dispatch codes returned by initPayType and tested in both
     * pay click handlers; they are not sent to the server.
     */
    public static final int PAY_SDK_TYPE = 1;  // 支付宝支付
    /**
     * The request code used for every web-based pay activity; onActivityResult treats this request
     * paired with PAY_WEB_RESULT_CODE as a paid order.
     */
    public static final int PAY_WEB_REQUEST_CODE = 3;
    public static final int PAY_WEB_RESULT_CODE = 4;

    public static final int PAY_YHJ_RESULT_CODE = 100;
    // 获取银联支付流水号的消息
    public static final int GET_UNION_TN = 125410;
    private Context mContext;
    /**
     * The numeric PayId of the most recently selected pay type, written by initPayType and read by
     * payUnion to choose between normal and SE UnionPay.
     */
    int payTypeValue;
    /**
     * Reused Toast instance handed to DialogUtils.showCustomToastNoImg for server error messages.
     */
    private Toast toast;
    /**
     * Set once in onCreate; the UnionPay success branch of onActivityResult passes it to orderPay
     * instead of getTime().
     */
    private long time;
    private Button mBtnReturn;
    // 订单号
    public static final String ORDER_CODE_VALUE = "orderCode";
    private OrderPayTypesBean orderPayTypeBean;
    private LinearLayout payListsLinear;
    /**
     * The parsed pay list; its orderLists indexes line up with orderCodess and mViewContainer, and
     * the click handlers look up pay types through it.
     */
    private PayListsParser.PayListsReturn payListReturn;
    private OrderGroupBean orderGroupBean;

    private View orderTypeView;
    private View btnView;
    private Button btnPay;
    private Button btnToPay;
    private RelativeLayout toPayRelative;
    private RelativeLayout mRLPay;
    private TextView tvMoney;
    private LayoutInflater inflater;
    /**
     * Message ids that tag each NetWorkUtils request, so that dealWithMessage can tell the replies
     * apart.
     */
    private static final int GET_PAY_SIGN_MSGID = 1313;
    private static final int INTL_ALIPAY_MSGID = 1315;
    private static final int PAY_CALL_BACK_MSGID = 1314;
    private static final int RQF_PAY = 1;
    private static final int PAY_LIST_MSGID = 1250595;
    private static final int PAY_WX_MSGID = 1317;
    private static final int PAY_YL_MSGID = 1318;
    private View mContentContainerLayout;
    private View mEmptyView;
    private TextView mTxtMsg;
    /**
     * Comma-joined order codes of the group being built; each value is also appended to
     * orderCodess.
     */
    private String divOrderCode;
    /**
     * Passed as the mode argument to the UnionPay start calls.
     */
    private final String mMode = "00";

    /**
     * Collects the order codes of one group while its rows are built, and is cleared after
     * getDivOrderCode has joined them.
     */
    private ArrayList<String> oneOrderCode = new ArrayList<String>();

    /**
     * Orders passed in through the "orderBeans" extra; a null value blocks the bottom pay button,
     * and getOrderCode reads it for the pay list request.
     */
    private ArrayList<NewOrderBean> orderBeans = null;

    /**
     * One entry per order group, each a comma-joined code string such as "A1,A2" for a group with
     * orders A1 and A2; pay requests pick the entry by group index.
     */
    private List<String> orderCodess = new ArrayList<String>();

    /**
     * From the "comFrom" extra, default true; when true, leaving the page opens the home screen on
     * the account tab instead of just finishing.
     */
    private boolean comFrom = true;

    private LinearLayout pay_alert_msg_layout;

    /**
     * One list of check icons per group, in the same order as that group's orderPayTypes, so that
     * resetImageViewState can pair icon i with pay type i.
     */
    private List<ArrayList<ImageView>> mViewContainer = new ArrayList<ArrayList<ImageView>>();
    private static final int TRADE_WARN_TIP = 21412;

    /**
     * Forwarded unchanged to PaySuccessActivity as "gobackurl"/"gobacktitle".
     */
    String goBackUrl;
    String goBackTitle;

    // 处理支付宝SDK返回的支付结果
    Handler mHandler = new Handler() {
        // Built during activity construction on the main thread, so Alipay results posted from the
        // pay thread in performPay are handled on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    PayResultUtil payResult = new PayResultUtil((String) msg.obj);

                    // 支付结果解析
                    payResult.getResult();

                    // Any status other than the two tested below counts as failure; the pending
                    // case leaves pay_success untouched.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success reports the order ids, then opens PaySuccessActivity and
                        // finishes this page before pay_success is set.
                        ToastUtil.show(mContext, "支付成功");
                        EventGoodsImpl.getInstatnce().orderPay(getOrderIds(orderBeans), getTime());
                        showSuccessInfo();
                        pay_success = 1;
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.show(mContext, "支付结果确认中");

                        } else {
                            // 其他值判断为支付失败
                            ToastUtil.show(mContext, "支付失败");
                            pay_success = -1;
                        }
                    }

                    // Runs for every Alipay outcome, including pending, using pay_order_no and
                    // mIndex from the click that started the payment.
                    uploadGrowingPay();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The progress dialog and the pay list request both start here, so all views must already be
     * bound by initView before loadData runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = SubmitResultActivity.this;
        time = System.currentTimeMillis();
        toast = new Toast(mContext);
        initView();
        loadData();

        ExitApplication.getInstance().addActivity(this); // 加入退出管理
    }

    /**
     * SE name and type reported by the UnionPay SDK; phoneType is also passed to startSEPay, and
     * both are left blank when the query fails.
     */
    String phoneName;
    String phoneType;

    /**
     * The pay list request is only sent from inside the SE info callback, so the server always
     * gets both MobileSE fields, as empty strings when the query fails. params is final because
     * both callback branches fill the same object.
     */
    private void loadData() {
        showProgress();
        // getOrderCode may return null when no orderBeans were passed; that value is still added
        // as OrderCodes.
        final RequestParams params = new RequestParams();
        // 获取手机SE支付信息后请求支付方式列表
        UPPayAssistEx.getSEPayInfo(mContext, new UPQuerySEPayInfoCallback() {
            @Override
            public void onResult(String seName, String seType, int versionId, Bundle spResponse) {
                phoneName = seName;
                phoneType = seType;
                params.addBodyParameter("OrderCodes", getOrderCode());
                params.addBodyParameter("MobileSEName", phoneName);
                params.addBodyParameter("MobileSEType", phoneType);
                NetWorkUtils.request(mContext, params, new PayListsParser(), handler,
                        "GetOrderPayTypeReq", PAY_LIST_MSGID, 6);
            }

            @Override
            public void onError(String seName, String seType, String errorCode, String errorDesc) {
                phoneName = "";
                phoneType = "";
                params.addBodyParameter("OrderCodes", getOrderCode());
                params.addBodyParameter("MobileSEName", phoneName);
                params.addBodyParameter("MobileSEType", phoneType);
                NetWorkUtils.request(mContext, params, new PayListsParser(), handler,
                        "GetOrderPayTypeReq", PAY_LIST_MSGID, 6);

            }
        });
        // Logs the joined order codes before the asynchronous SE callback has run.
        LogUtils.e("orderid---->" + getOrderCode());

    }

    /**
     * Supplies the layout to MainActivity, which is expected to inflate it before initView looks
     * views up.
     */
    @Override
    public int setLayoutId() {
        return R.layout.pay_alert;
    }

    /**
     * The top right "my order" button opens the order list on its first tab.
     */
    @Override
    public void oneTopRightClick(View v) {
        intoMyOrderByPostion(0);
    }

    /**
     * The index goes out as "postion" together with comFrom=true in the Bundle given to
     * OrderActivity.
     */
    private void intoMyOrderByPostion(int postion) {
        Bundle bundle = new Bundle();
        bundle.putInt("postion", postion);
        bundle.putBoolean("comFrom", true);
        Intent intent = new Intent();
        intent.setClass(SubmitResultActivity.this, OrderActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Reads the launch extras before binding views; rl_topay is bound twice, as toPayRelative and
     * as mRLPay, and both names refer to the same bottom pay bar.
     */
    private void initView() {
        inflater = LayoutInflater.from(this);
        Intent it = getIntent();
        if (it != null) {
            orderBeans = (ArrayList<NewOrderBean>) it.getSerializableExtra("orderBeans");
            comFrom = it.getBooleanExtra("comFrom", true);
            goBackUrl = it.getStringExtra("gobackurl");
            goBackTitle = it.getStringExtra("gobacktitle");
        }
        payListsLinear = ((LinearLayout) findViewById(R.id.paylist_linear));
        toPayRelative = ((RelativeLayout) findViewById(R.id.rl_topay));
        btnToPay = (Button) findViewById(R.id.btn_pay);

        mContentContainerLayout = findViewById(R.id.contentContainerLayout);
        mEmptyView = findViewById(R.id.emptyView);
        mBtnReturn = ((Button) findViewById(R.id.btnReturn));
        mTxtMsg = ((TextView) findViewById(R.id.txtMsg));

        mRLPay = (RelativeLayout) findViewById(R.id.rl_topay);

        alertText = (TextView) findViewById(R.id.order_submit_success_promt);
        pay_alert_msg_layout = (LinearLayout) findViewById(R.id.pay_alert_msg_layout);

        btnToPay.setOnClickListener(this);
        mBtnReturn.setOnClickListener(this);
        tvMoney = (TextView) findViewById(R.id.tv_money);
    }

    /**
     * Handles title back, the empty-page return button and the single-group bottom pay button;
     * super.onClick always runs afterwards, whichever case matched.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_layout:
                if (comFrom) {
                    Intent intent;
                    intent = new Intent("com.dortavel.MainHomeActivity");
                    intent.putExtra("fraid", Const.MY_COUNT_FLAG);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.btnReturn: {
                startActivity(new Intent("com.dortavel.MainHomeActivity"));
                finish();
                break;
            }
            case R.id.btn_pay:
                mIndex = 0;
                // The bottom bar always pays group 0, so it returns quietly until a pay list with
                // at least one group and one pay type has arrived.
                if (payListReturn == null || payListReturn.orderLists.size() == 0 || payListReturn.orderLists.get(0).orderPayTypes.size() == 0)
                    return;
                // If no pay type in group 0 is checked, payType stays 0, and the final else sends
                // the user to OtherWebPayActivity with payId "0".
                int payType = 0;
                OrderGroupBean orderGroupBean = payListReturn.orderLists.get(0);
                List<OrderPayTypesBean> orderPayTypes = orderGroupBean.orderPayTypes;
                // When several types are checked the last one wins, although the item click
                // handler keeps exactly one checked.
                for (OrderPayTypesBean bean : orderPayTypes) {
                    if (bean.IsCheck) {
                        payType = initPayType(bean);
                    }
                }
                // Each branch below uses orderCodess.get(0), so it needs at least one group entry
                // from the pay list reply.
                if (orderBeans != null) {
                    if (payType == SubmitResultActivity.PAY_SDK_TYPE) {
                        loadPaySign(0); // 支付宝支付接口
                    } else if (payType == SubmitResultActivity.PAY_WEB_TYPE) {
                        Intent intent = new Intent();
                        pay_order_no = orderCodess.get(0);
                        intent.putExtra(SubmitResultActivity.ORDER_CODE_VALUE, orderCodess.get(0));
                        pay_type = String.valueOf(SubmitResultActivity.PAY_WEB_VALUE);
                        intent.putExtra("payId", String.valueOf(SubmitResultActivity.PAY_WEB_VALUE));
                        intent.setClass(SubmitResultActivity.this, WebAlipayActivity.class);
                        startActivityForResult(intent, SubmitResultActivity.PAY_WEB_REQUEST_CODE);
                    } else if (payType == SubmitResultActivity.PAY_WX_TYPE) {
                        if (isWXAppInstalledAndSupported(mContext, HomeCityFragment.mIWXAPI)) {
                            loadPaySignWx(0); // 微信支付接口
                        }
                    } else if (payType == SubmitResultActivity.PAY_UNION_PAY_TYPE) {   //银联
                        sendPayRequest("", 0);
                    } else if (payType == SubmitResultActivity.PAY_YHJ_PAY_TYPE) {
                        Intent intent = new Intent();
                        intent.putExtra(SubmitResultActivity.ORDER_CODE_VALUE, orderCodess.get(0));
                        intent.putExtra("payId", String.valueOf(SubmitResultActivity.PAY_YHJ_PAY_VALUE));
                        intent.setClass(SubmitResultActivity.this, WebYhjActivity.class);
                        startActivityForResult(intent, SubmitResultActivity.PAY_WEB_REQUEST_CODE);
                    } else if (payType == SubmitResultActivity.PAY_GUOJI_TYPE) {   //国际支付
                        showProgress();
                        RequestParams params = new RequestParams();
                        params.addBodyParameter(SubmitResultActivity.ORDER_CODE_VALUE, orderCodess.get(0));
                        params.addBodyParameter("payId", String.valueOf(SubmitResultActivity.PAY_GUOJI_VALUE));
                        NetWorkUtils.request(SubmitResultActivity.this, params, new OrderInfoParser(1), handler,
                                "UnifiedPaymentRequest", INTL_ALIPAY_MSGID, 6);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(SubmitResultActivity.ORDER_CODE_VALUE, orderCodess.get(0));
                        intent.putExtra("payId", String.valueOf(payType));
                        intent.setClass(SubmitResultActivity.this, OtherWebPayActivity.class);
                        startActivityForResult(intent, SubmitResultActivity.PAY_WEB_REQUEST_CODE);
                    }
                } else {
                    showToast("订单信息为空！");
                }
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    /**
     * true shows only the empty/error view and hides both the content and the bottom pay bar;
     * false reverses it.
     */
    private void setEmptyViewVisibity(boolean flag) {
        if (flag) {
            mContentContainerLayout.setVisibility(View.GONE);
            mRLPay.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mContentContainerLayout.setVisibility(View.VISIBLE);
            mRLPay.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    private void setEmptyMsg(String msg) {
        mTxtMsg.setText(msg);
    }

    // 检测本地是否安装微信
    private static boolean isWXAppInstalledAndSupported(Context context, IWXAPI iwxapi) {
        // Needs WeChat installed and supporting the pay API; on failure the user gets a toast, so
        // callers only need to skip the payment.
        boolean sIsWXAppInstalledAndSupported = iwxapi.isWXAppInstalled() && iwxapi.isWXAppSupportAPI();
        if (!sIsWXAppInstalledAndSupported) {
            DialogUtils.showToast(context, "微信客户端未安装，请确认");
        }
        return sIsWXAppInstalledAndSupported;
    }

    // 得到所有 orderno
    private String getOrderCode() {
        // Joins every OrderNo with commas and no trailing comma, e.g. orders 11 and 12 give
        // "11,12"; returns null when orderBeans is null or empty.
        String str = null;
        if (orderBeans != null && orderBeans.size() > 0) {
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < orderBeans.size(); i++) {
                sb.append(orderBeans.get(i).OrderNo).append(",");
            }
            str = sb.substring(0, sb.lastIndexOf(","));
        }

        return str;
    }

    // 得到一组的所有 orderno
    private String getDivOrderCode() {
        // Same joining as getOrderCode but over oneOrderCode, e.g. ["A1","A2"] becomes "A1,A2";
        // returns null for an empty list.
        String str = null;
        if (oneOrderCode != null && oneOrderCode.size() > 0) {
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < oneOrderCode.size(); i++) {
                sb.append(oneOrderCode.get(i)).append(",");
            }
            str = sb.substring(0, sb.lastIndexOf(","));
        }

        return str;
    }

    /**
     * Requests the pay warning, whose reply goes to the TRADE_WARN_TIP case of dealWithMessage.
     */
    private void loadTradeWarn() {
        RequestParams params = new RequestParams();
        NetWorkUtils.request(this, params, new PayWarnParser(), handler, "ShowPayMsgReq",
                TRADE_WARN_TIP, 6);
    }

    /**
     * re is the group index into orderCodess; the reply arrives as PAY_WX_MSGID and carries the
     * fields used by sendPayReq.
     */
    private void loadPaySignWx(int re) {
        showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("payId", String.valueOf(PAY_WX_VALUE));
        params.addBodyParameter(ORDER_CODE_VALUE, orderCodess.get(re));
        pay_order_no = orderCodess.get(re);
        pay_type = String.valueOf(PAY_WEB_VALUE);
        NetWorkUtils.request(mContext, params, new PayWxParser(), handler,
                "UnifiedPaymentRequest", PAY_WX_MSGID, 6);
    }

    /**
     * Unlike getOrderCode this keeps a trailing comma, e.g. "11,12,", and returns "" when
     * orderBeans is null.
     */
    private String getOrderIds(ArrayList<NewOrderBean> orderBeans) {
        String order_no = "";
        if (orderBeans != null) {

            for (NewOrderBean o : orderBeans) {
                order_no += o.OrderNo + ",";
            }
        }
        return order_no;
    }

    // 组装支付统计数据
    public void uploadGrowingPay() {


        // Builds the statistics object from pay_order_no, the OrderType of orderBeans[mIndex],
        // pay_success and pay_amout; mIndex must be a valid index into orderBeans.
        JSONObject jso = new JSONObject();
        try {
            jso.put("order_no_str", pay_order_no);
            jso.put("pay_type_str", "" + orderBeans.get(mIndex).OrderType);
            jso.put("success", pay_success);
            jso.put("pay_amout", pay_amout);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息处理中心
     *
     * @param msg
     */
    @Override
    public void dealWithMessage(Message msg) {
        // Each request in this class passes handler and a msg.what id; the case with that id
        // unpacks the PubBean in msg.obj, and most cases close the progress dialog first.
        switch (msg.what) {

            // Alipay SDK signing and international pay share this path: both replies are
            // OrderInfoReturn, whose PayInfo is handed to performPay.
            case GET_PAY_SIGN_MSGID:
            case INTL_ALIPAY_MSGID:
                cancelProgress();
                if (msg.obj != null) {
                    PubBean signBean = (PubBean) msg.obj;
                    if (signBean.Success && signBean.Data instanceof OrderInfoParser.OrderInfoReturn) {
                        String strs = ((OrderInfoParser.OrderInfoReturn) signBean.Data).PayInfo;
                        String base = "https://mapi.alipay.com/gateway.do?";
                        if (strs.contains(base)) {
                            // When PayInfo starts with base, the substring is base itself and
                            // replace removes it, leaving only the parameter string for PayTask.
                            strs = strs.replace(strs.substring(strs.indexOf(base), base.length()), "");

                            System.out.println("----------" + strs);
                            Log.e("hahaha", "----------" + strs);
                        }
                        performPay(strs);
                    } else {
                        DialogUtils.showCustomToastNoImg(mContext, toast,
                                SubmitResultActivity.this, R.id.toast_show_text,
                                signBean.ErrorMsg);
                    }
                }
                break;
            // The order-pay event is reported as soon as the server returns the WeChat parameters,
            // before the WeChat app has run.
            case PAY_WX_MSGID:
                cancelProgress();
                if (msg.obj != null) {
                    PubBean signBean = (PubBean) msg.obj;
                    if (signBean.Success) {
                        EventGoodsImpl.getInstatnce().orderPay(getOrderIds(orderBeans), getTime());
                        PayWxParser.PayWxReturn wx = (PayWxParser.PayWxReturn) signBean.Data;
                        // wx is cast before this type check, so a successful reply must carry a
                        // PayWxReturn.
                        if (signBean.Data instanceof PayWxParser.PayWxReturn) {
                            SubmitResultActivity.this.sendPayReq(wx.payBean);
                            if (orderCodess != null && orderCodess.size() > 0) {
                                // Stores the group's code string under "weixin_orderid" in shared
                                // preferences.
                                SharedprefUtil.save(mContext, "weixin_orderid", orderCodess.get(mIndex));
                            }
                        }
                    } else {
                        DialogUtils.showCustomToastNoImg(mContext, toast,
                                SubmitResultActivity.this, R.id.toast_show_text,
                                signBean.ErrorMsg);
                    }
                } else {
                    showToast("请求失败!");
                }
                break;
            // A successful reply here requests a UnionPay serial number for group 0 through
            // sendPayRequest.
            case PAY_YL_MSGID:
                cancelProgress();
                if (msg.obj != null) {
                    PubBean signBean = (PubBean) msg.obj;
                    if (signBean.Success) {
                        MobclickAgent.onEvent(this, "OrderFinish");
                        sendPayRequest("", 0);
                    } else {
                        DialogUtils.showCustomToastNoImg(mContext, toast,
                                SubmitResultActivity.this, R.id.toast_show_text,
                                signBean.ErrorMsg);
                    }
                } else {
                    showToast("请求失败!");
                }
                break;
            // Reply to loadPayCallBack; success only updates the title and reports the OrderFinish
            // event.
            case PAY_CALL_BACK_MSGID:
                cancelProgress();
                if (msg.obj != null) {
                    PubBean pubs = (PubBean) msg.obj;
                    if (pubs.Success) {
                        setTitle("支付成功");
                        MobclickAgent.onEvent(this, "OrderFinish");
                    } else {
                        DialogUtils.showCustomToastNoImg(mContext, toast,
                                SubmitResultActivity.this, R.id.toast_show_text,
                                pubs.ErrorMsg);
                    }
                }
                break;
            // Rebuilds the whole page from the pay list; each group i adds its order rows, one
            // comma-joined entry to orderCodess, its pay type rows and an action row, and one icon
            // list to mViewContainer at position i.
            case PAY_LIST_MSGID:
                cancelProgress();
                if (msg.obj != null) {
                    PubBean paybean = (PubBean) msg.obj;
                    if (paybean.Success) {
                        setEmptyViewVisibity(false);
                        // Cast without a type check, so a successful reply must carry a
                        // PayListsReturn.
                        payListReturn = (PayListsParser.PayListsReturn) paybean.Data;

                        if (payListsLinear != null) {
                            payListsLinear.removeAllViews();
                        }
                        // An empty group list is shown as the empty view, using the server message
                        // or a default network prompt.
                        if (payListReturn.orderLists != null && payListReturn.orderLists.size() > 0) {
                            for (int i = 0; i < payListReturn.orderLists.size(); i++) {
                                // The field keeps the last group after the loop, and the
                                // bottom-bar check after the loop reads it.
                                orderGroupBean = payListReturn.orderLists.get(i);
                                if (orderGroupBean != null) {
                                    alertText.setText(orderGroupBean.PromptMessage);
                                    List<OrderPayBean> orders = orderGroupBean.orders;
                                    // Each order row adds its code to oneOrderCode, which is
                                    // joined and cleared once the group's rows are done.
                                    for (int j = 0; j < orders.size(); j++) {
                                        OrderPayBean order = orders.get(j);
                                        orderCode = order.orderCode;
                                        oneOrderCode.add(orderCode);
                                        View orderView = createOrderView(order);
                                        payListsLinear.addView(orderView);

                                        FontsManager.changeFonts(orderView);
                                    }
                                    divOrderCode = getDivOrderCode();
                                    orderCodess.add(divOrderCode);
                                    oneOrderCode.clear();

                                    // Cast to ArrayList, so the parser must produce an ArrayList
                                    // for orderPayTypes.
                                    ArrayList<OrderPayTypesBean> orderTypes = (ArrayList<OrderPayTypesBean>) orderGroupBean.orderPayTypes;
                                    ArrayList<ImageView> imgViews = new ArrayList<ImageView>();

                                    if (orderTypes != null) {
                                        for (int k = 0; k < orderTypes.size(); k++) {
                                            OrderPayTypesBean payType = orderTypes.get(k);
                                            // The first pay type of each group starts checked, so
                                            // getCheckType and the bottom button always find a
                                            // selection.
                                            if (k == 0) {
                                                payType.IsCheck = true; // 默认选中第一项
                                            }
                                            orderTypeView = createOrderTypeView(payType, imgViews, i);
                                            payListsLinear.addView(orderTypeView);

                                            FontsManager.changeFonts(orderTypeView);
                                        }
                                    }
                                    // A group with a pay button sets the title, the back and "my
                                    // order" buttons, and the bottom amount, and its amount
                                    // becomes pay_amout.
                                    if (orderGroupBean.IsShowPayBtn) { // 支付按钮显示
                                        setTitle("支付");
                                        setBackBtn(-1, -1, 0);
                                        setRightOneBtn(-1, R.string.my_order, 0, 0);
                                        tvMoney.setText(Util.getPriceString(orderGroupBean.PayReceAmount));

                                        // With one group and a pay button, this amount and group 0
                                        // are what the bottom btn_pay pays.
                                        pay_amout = orderGroupBean.PayReceAmount;
                                    }
                                    // Only when there are several groups does each payable group
                                    // get its own button; the PayClickListener remembers the group
                                    // index i.
                                    if (orderGroupBean.IsShowPayBtn && payListReturn.orderLists.size() > 1) {
                                        btnView = inflater.inflate(R.layout.pay_goto, null);
                                        btnPay = (Button) btnView.findViewById(R.id.back_index);
                                        btnPay.setOnClickListener(new PayClickListener(i));
                                        payListsLinear.addView(btnView);
                                    } else if (orderGroupBean.IsCod == 1) { // 货到付款

                                        // Cash on delivery: hides the invoice area and the bottom
                                        // bar, and adds a back-to-home button that opens
                                        // MainHomeActivity with PageSelect 2.
                                        setTitle("提交成功");
                                        this.findViewById(R.id.invoice_rellayout).setVisibility(View.GONE);
                                        setRightOneBtn(-1, R.string.my_order, View.GONE, 0);
                                        toPayRelative.setVisibility(View.GONE);
                                        btnView = inflater.inflate(R.layout.pay_goto, null);
                                        btnPay = (Button) btnView.findViewById(R.id.back_index);
                                        btnPay.setText(getResources().getString(R.string.back_home));
                                        payListsLinear.addView(btnView);
                                        btnPay.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View arg0) {
                                                Intent intent = new Intent(SubmitResultActivity.this, MainHomeActivity.class);
                                                MainHomeActivity.PageSelect = 2;
                                                startActivity(intent);
                                            }
                                        });
                                    } else if (orderGroupBean.IsCod == 0 && !orderGroupBean.IsShowPayBtn) {
                                        // Not cash on delivery and nothing to pay: the same
                                        // layout, with a button that opens the order list.
                                        setTitle("提交成功");
                                        this.findViewById(R.id.invoice_rellayout).setVisibility(View.GONE);
                                        setRightOneBtn(-1, R.string.my_order, View.GONE, 0);
                                        toPayRelative.setVisibility(View.GONE);
                                        btnView = inflater.inflate(R.layout.pay_goto, null);
                                        btnPay = (Button) btnView.findViewById(R.id.back_index);
                                        btnPay.setText("去我的订单");
                                        payListsLinear.addView(btnView);
                                        btnPay.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View arg0) {
                                                Intent intent = new Intent(SubmitResultActivity.this, OrderActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        // Any other case, for example a payable single group, gets
                                        // an empty spacer text view.
                                        payListsLinear.addView(createTextView(mContext));
                                    }

                                    // Added even when the group has no pay types, so index i in
                                    // mViewContainer stays aligned with the group.
                                    mViewContainer.add(imgViews);

                                }
                            }
                            // Several groups pay through their own buttons, so the shared bottom
                            // bar is hidden; a single payable group shows it.
                            if (payListReturn.orderLists.size() > 1) { // 多单的时候隐藏底部支付栏
                                toPayRelative.setVisibility(View.GONE);
                            } else {
                                if (orderGroupBean.IsShowPayBtn
                                        && payListReturn.orderLists.size() == 1) {
                                    toPayRelative.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            setEmptyViewVisibity(true);
                            setEmptyMsg(TextUtils.isEmpty(paybean.ErrorMsg) ? getString(R.string.network_promt_text) : paybean.ErrorMsg);
                        }

                    } else {
                        setEmptyViewVisibity(true);
                        setEmptyMsg(TextUtils.isEmpty(paybean.ErrorMsg) ? getString(R.string.network_promt_text) : paybean.ErrorMsg);
                    }
                }
                break;
            // Shows the risk tip dialog with the given Url only when isShow is set; every other
            // outcome is ignored silently.
            case TRADE_WARN_TIP:
                if (msg.obj != null) {
                    PubBean paybean = (PubBean) msg.obj;
                    if (paybean.Success) {
                        if (paybean.Data instanceof PayWarnParser.PayWarnReturn) {
                            PayWarnParser.PayWarnReturn brand = (PayWarnParser.PayWarnReturn) paybean.Data;

                            if (brand.payWarnBean.isShow) {
                                CommonRiskTipUtils.showPayTipDialog(this, brand.payWarnBean.Url);
                            }
                            // Same effect as the break below; the switch is left either way.
                            break;
                        }
                    }
                }
                break;
            // Reply to sendPayRequest; the PayInfo of a UnionPayTNReturn is the serial number
            // given to the UnionPay plugin.
            case GET_UNION_TN:
                cancelProgress();
                if (msg.obj != null) {
                    PubBean paybean = (PubBean) msg.obj;
                    if (paybean.Success && paybean.Data instanceof UnionPayTNParser.UnionPayTNReturn) {
                        UnionPayTNParser.UnionPayTNReturn upt = (UnionPayTNParser.UnionPayTNReturn) paybean.Data;
                        try {
                            // Any exception thrown while launching the plugin is only printed, and
                            // the page stays as it is.
                            payUnion(upt.PayInfo, mMode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        DialogUtils.showCustomToastNoImg(mContext,
                                toast, SubmitResultActivity.this,
                                R.id.toast_show_text,
                                paybean.ErrorMsg);
                    }
                } else {
                    showToast("请求失败!");
                }

                break;
            default:
                break;
        }

        // Runs after every message, whatever case handled it, with the alert layout of this page.
        SpecialMsg(
                mContext,
                msg,
                pay_alert_msg_layout);

    }

    /**
     * Blank full-width spacer row for groups that get no action button.
     */
    private TextView createTextView(Context context) {
        TextView txt = new TextView(context);
        txt.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The left padding is converted from dp, while the top and bottom values are raw pixels.
        txt.setPadding(Util.dp2px(context, 10), 10, 0, 30);
        txt.setText("");
        return txt;
    }

    /**
     * @param img_bts 收集选中状态图标
     * @return View
     * @brief 创建订单的一个支付方式项
     */

    private View createOrderTypeView(final OrderPayTypesBean orderType, ArrayList<ImageView> img_bts, final int index) {
        // Builds one selectable pay type row; index is the group position, used by the click
        // handler to reset only that group's selections.
        final OrderPayTypesBean orderPayType = orderType;
        final int pos = index;
        View item = inflater.inflate(R.layout.alipay_listitem, null);
        ImageView payImage = (ImageView) item.findViewById(R.id.pay_method_image);
        TextView titleTV = (TextView) item.findViewById(R.id.title_textview);
        ImageView desTV = (ImageView) item.findViewById(R.id.des_image);
        ImageView imgCheck = (ImageView) item.findViewById(R.id.imgCheck);
        TextView desText = (TextView) item.findViewById(R.id.des_text);
        desText.setText(orderType.PayDesc);
        // The icon reflects IsCheck as it is at build time, which is true only for the first type
        // of each group.
        if (orderType.IsCheck) {
            imgCheck.setBackgroundResource(R.drawable.icon_hover);
        } else {
            imgCheck.setBackgroundResource(R.drawable.pay_method_nochoosed);
        }

        String desStr = orderType.PromotionDesc;
        // The promotion image is shown only when PromotionDesc is non-empty, and that string is
        // used as the image address.
        if (desStr != null && desStr.length() > 0) {
            desTV.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(desStr, desTV);
        }

        // Icons are appended in the same order as the pay types, giving the pairing that
        // resetImageViewState depends on.
        img_bts.add(imgCheck);

        ImageLoader.getInstance().displayImage(orderType.PicAddr, payImage);
        titleTV.setText(orderType.PayName);

        // 在这个订单下选择支付类型
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every type in this group, checks the clicked one, then redraws the
                // group's icons, so exactly one type per group stays checked.
                resetOrderType(pos);
                orderPayType.IsCheck = true; // 选中当前点击项支付类别

                resetImageViewState(pos);
            }
        });
        return item;
    }

    /**
     * 重置当前订单支付类型状态
     *
     * @param index 当前订单号所在索引
     */
    private void resetOrderType(int index) {
        // Reads the group from payListReturn by index, so it only works after the pay list reply
        // has been parsed.
        List<OrderPayTypesBean> orderTypes = payListReturn.orderLists.get(index).orderPayTypes;
        for (OrderPayTypesBean orderType : orderTypes) {
            orderType.IsCheck = false;
        }
    }

    /**
     * 重置ImageView状态
     *
     * @param index 当前订单号所在索引
     */
    private void resetImageViewState(int index) {
        // Pairs pay type i with icon i of the same group; both lists were filled in the same loop,
        // so their sizes match.
        List<OrderPayTypesBean> orderTypes = payListReturn.orderLists.get(index).orderPayTypes;
        ArrayList<ImageView> arrayList = mViewContainer.get(index);
        for (int i = 0; i < orderTypes.size(); i++) {
            OrderPayTypesBean orderType = orderTypes.get(i);
            ImageView img = arrayList.get(i);
            if (orderType.IsCheck) {
                img.setBackgroundResource(R.drawable.icon_hover);
            } else {
                img.setBackgroundResource(R.drawable.pay_method_nochoosed);
            }
        }
    }


    /**
     * Builds a row with the order code, delivery name and formatted amount; tapping it opens
     * OrderDetailActivity with the "OrderCode" extra.
     */
    private View createOrderView(final OrderPayBean order) {
        View item = inflater.inflate(R.layout.order_succes_item, null);
        TextView orderCode = (TextView) item.findViewById(R.id.orderCode);
        TextView fhArea = (TextView) item.findViewById(R.id.fhArea);
        TextView totalPrice = (TextView) item.findViewById(R.id.total_amount);
        orderCode.setText("订单号： " + order.orderCode);
        fhArea.setText(order.DeliveryName);
        totalPrice.setText(Util.getPriceString(order.ReceAmount));
        item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("OrderCode", order.orderCode);
                intent.setClass(SubmitResultActivity.this, OrderDetailActivity.class);
                startActivity(intent);
            }
        });
        return item;
    }

    /**
     * @brief 打开银联支付
     */
    private void payUnion(String tn, String mode) {

        // payTypeValue chooses the plugin call; for any other value ret stays 0, which equals
        // PLUGIN_VALID, and nothing is launched.
        int ret = 0;
        // Normal UnionPay and SE UnionPay use the same serial number request, and only this launch
        // step differs; the SE call also passes phoneType.
        if (payTypeValue == PAY_UNION_PAY_VALUE) {
            ret = UPPayAssistEx.startPay(this, null, null, tn, mode);
        } else if (payTypeValue == PAY_UNION_PHONE_PAY_VALUE) {
            ret = UPPayAssistEx.startSEPay(this, null, null, tn, mode, phoneType);
        }
        Log.i("test", "payResultValue=" + ret);
        // If the plugin is missing or outdated, the user is asked whether to install it.
        if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
            // The negative button, labelled as confirm, is the one that installs the plugin; the
            // positive one only closes the dialog.
            builder.setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            UPPayAssistEx
                                    .installUPPayPlugin(mContext);
                            dialog.dismiss();
                        }
                    });

            builder.setPositiveButton("取消",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }

    /**
     * Order code string and payId of the payment under way; set by the pay launchers and read by
     * uploadGrowingPay.
     */
    public String pay_order_no = "";
    public String pay_type = "";

    /**
     * @brief 请求银联支付流水号
     */
    private void sendPayRequest(String tn, int re) {
        // Always sends PAY_UNION_PAY_VALUE as payId, even for SE pay; re picks the group's code
        // string, and the reply arrives as GET_UNION_TN.
        showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter(ORDER_CODE_VALUE, orderCodess.get(re));
        pay_order_no = orderCodess.get(re);
        params.addBodyParameter("payId", String.valueOf(PAY_UNION_PAY_VALUE));
        pay_type = String.valueOf(PAY_UNION_PAY_VALUE);
        NetWorkUtils.request(mContext, params, new UnionPayTNParser(), handler,
                "UnifiedPaymentRequest", GET_UNION_TN, 6);
    }

    /**
     * 调用微信支付
     */
    private void sendPayReq(PayWxBean payBean) {
        // Fills the WeChat PayReq from the server's prepay fields and sends it through the shared
        // IWXAPI from HomeCityFragment, which must already be set up.
        final IWXAPI msgApi = HomeCityFragment.mIWXAPI;
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = payBean.partnerid;
        req.prepayId = payBean.prepayid;
        req.nonceStr = payBean.noncestr;
        req.timeStamp = payBean.timestamp;
        req.packageValue = payBean.packagevalue;
        req.sign = payBean.sign;

        msgApi.sendReq(req);
        // Saves "0" under "weixin_pay_flag" after the request is sent, then puts this activity on
        // ActivityStack.
        SharedprefUtil.save(mContext, "weixin_pay_flag", "0");

        ActivityStack.getActivityStack().pushActivity(this);
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and posts the
     * result string to mHandler as RQF_PAY.
     */
    private void performPay(final String paySign) {
        try {
            // The catch only covers creating and starting the thread; errors thrown inside run()
            // are not caught here.
            Thread payThread = new Thread() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(SubmitResultActivity.this);
                    String result = alipay.pay(paySign);

                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            payThread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtil.show(mContext, "支付宝调用失败");
        }
    }

    /**
     * @brief 支付宝支付接口调起
     */
    private void loadPaySign(int re) {
        // Asks the server for the Alipay SDK pay string for group re; the reply is handled as
        // GET_PAY_SIGN_MSGID and passed to performPay.
        showProgress();
        RequestParams params = new RequestParams();
        pay_type = String.valueOf(PAY_SDK_VALUE);
        params.addBodyParameter("payId", pay_type);
        pay_order_no = orderCodess.get(re);
        params.addBodyParameter(ORDER_CODE_VALUE, pay_order_no);
        NetWorkUtils.request(mContext, params, new OrderInfoParser(1), handler,
                "UnifiedPaymentRequest", GET_PAY_SIGN_MSGID, 6);
    }

    /**
     * @brief 接收支付结果
     */
    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        // Web pay activities report success with PAY_WEB_RESULT_CODE; otherwise the UnionPay
        // plugin's "pay_result" extra decides the outcome.
        super.onActivityResult(request, result, data);
        // The web success path opens the success page without calling uploadGrowingPay.
        if (request == PAY_WEB_REQUEST_CODE && result == PAY_WEB_RESULT_CODE) {
            MobclickAgent.onEvent(this, "OrderFinish");
            EventGoodsImpl.getInstatnce().orderPay(getOrderIds(orderBeans), getTime());
            setTitle("支付成功");
            pay_success = 1;
            showSuccessInfo();
        } else if (data == null) {
            // A result with no data counts as failure and is not sent to uploadGrowingPay.
            pay_success = -1;
        } else {
            // 处理支付控件返回的支付结果
            Bundle extras = data.getExtras();
            // "success" or "true" means paid, "fail" or "false" means failed, "cancel" means
            // cancelled; any other text leaves pay_success unchanged.
            if (extras != null) {
                String str = extras.getString("pay_result");
                // A null "pay_result" value in non-null extras would throw here.
                if (str.equalsIgnoreCase("success") || str.equalsIgnoreCase("true")) {
                    EventGoodsImpl.getInstatnce().orderPay(getOrderIds(orderBeans), time);
                    setTitle("支付成功");
                    pay_success = 1;
                    showSuccessInfo();
                    ToastUtil.show(mContext, "支付成功！");
                } else if (str.equalsIgnoreCase("fail")) {
                    ToastUtil.show(mContext, "支付失败！");
                    pay_success = -1;
                } else if (str.equalsIgnoreCase("cancel")) {
                    pay_success = -1;
                    ToastUtil.show(mContext, "你已取消了本次订单的支付！");
                } else if (str.equalsIgnoreCase("false")) {
                    pay_success = -1;
                    ToastUtil.show(mContext, "支付失败！");
                }
            }

            // Runs for every result that carries data, even after showSuccessInfo has finished the
            // activity.
            uploadGrowingPay();
        }
    }

    /**
     * Passes the code string of group mIndex plus the back extras to PaySuccessActivity and
     * finishes, so Back does not return to the pay page.
     */
    private void showSuccessInfo() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("orderCodes", orderCodess.get(mIndex));
        intent.putExtra("gobackurl", goBackUrl);
        intent.putExtra("gobacktitle", goBackTitle);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the codes as callBackUrl with callBackType "103"; the reply is handled as
     * PAY_CALL_BACK_MSGID.
     */
    private void loadPayCallBack(String orderCodes) {
        showProgress();
        RequestParams params = new RequestParams();

        params.addBodyParameter("callBackType", "103");
        params.addBodyParameter("callBackUrl", orderCodes);
        NetWorkUtils.request(mContext, params, new OrderInfoParser(1), handler,
                "PayCallBack", PAY_CALL_BACK_MSGID);
    }

    /**
     * 初始化支付类型
     *
     * @return int
     */

    public int initPayType(OrderPayTypesBean orderPayType) {
        // Also records the bean and sets payTypeValue, which payUnion reads later; PayId must be
        // an integer string or parseInt throws.
        orderPayTypeBean = orderPayType;
        int payType;
        // Both UnionPay PayIds map to PAY_UNION_PAY_TYPE, so payTypeValue is the only record of
        // which one was chosen.
        payTypeValue = Integer.parseInt(orderPayTypeBean.PayId);
        switch (payTypeValue) {
            case PAY_WEB_VALUE:
                payType = SubmitResultActivity.PAY_WEB_TYPE;
                break;
            case PAY_SDK_VALUE:
                payType = SubmitResultActivity.PAY_SDK_TYPE;
                break;
            case PAY_WX_VALUE:
                payType = SubmitResultActivity.PAY_WX_TYPE;
                break;
            case PAY_UNION_PAY_VALUE:
            case PAY_UNION_PHONE_PAY_VALUE:
                payType = SubmitResultActivity.PAY_UNION_PAY_TYPE;
                break;
            case PAY_YHJ_PAY_VALUE:
                payType = SubmitResultActivity.PAY_YHJ_PAY_TYPE;
                break;
            case PAY_GUOJI_VALUE:
                payType = SubmitResultActivity.PAY_GUOJI_TYPE;
                break;
            // An unknown PayId is returned as is, e.g. "20070" gives 20070, which both click
            // handlers route to OtherWebPayActivity with that payId.
            default:
                payType = Integer.parseInt(orderPayTypeBean.PayId);
                break;
        }
        return payType;
    }

    /**
     * Pauses the Umeng session together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Sets the analytics screen name and resumes the Umeng session each time the page comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.SubmitResultActivity);
        MobclickAgent.onResume(this);
    }

    /**
     * Same navigation as the title back button: with comFrom it opens the home screen on the
     * account tab, and in every case it finishes.
     */
    @Override
    public void onBackPressed() {
        if (comFrom) {
            Intent intent;
            intent = new Intent("com.dortavel.MainHomeActivity");
            intent.putExtra("fraid", Const.MY_COUNT_FLAG);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Pay button of one group when there are several; its onClick mirrors the bottom button but
     * uses its own group index for the order code and selected type.
     */
    class PayClickListener implements View.OnClickListener {
        int index = 0;
        private int payType;

        /**
         * Also sets mIndex, so after the page is built mIndex holds the index of the last group
         * that got a button until a pay click changes it.
         */
        public PayClickListener(int i) {
            index = i;
            mIndex = i;
        }

        @Override
        public void onClick(View v) {
            // Setting mIndex first makes the success page and the statistics use this group's code
            // and order.
            mIndex = index;
            // Takes the checked type of this group, or the first one when none is checked.
            OrderPayTypesBean orderPayTypes = getCheckType(index);
            payType = initPayType(orderPayTypes);
            if (payType == SubmitResultActivity.PAY_SDK_TYPE) {
                loadPaySign(index); // 支付宝支付接口
            } else if (payType == SubmitResultActivity.PAY_WEB_TYPE) {
                Intent intent = new Intent();
                pay_order_no = orderCodess.get(index);
                intent.putExtra(SubmitResultActivity.ORDER_CODE_VALUE, orderCodess.get(index));
                pay_type = String.valueOf(SubmitResultActivity.PAY_WEB_VALUE);
                intent.putExtra("payId", String.valueOf(SubmitResultActivity.PAY_WEB_VALUE));
                intent.setClass(SubmitResultActivity.this, WebAlipayActivity.class);
                startActivityForResult(intent, SubmitResultActivity.PAY_WEB_REQUEST_CODE);
            } else if (payType == SubmitResultActivity.PAY_WX_TYPE) {
                if (isWXAppInstalledAndSupported(mContext, HomeCityFragment.mIWXAPI)) {
                    loadPaySignWx(index); // 微信支付接口
                }
            } else if (payType == SubmitResultActivity.PAY_UNION_PAY_TYPE) {   //银联
                sendPayRequest("", index);
            } else if (payType == SubmitResultActivity.PAY_YHJ_PAY_TYPE) {
                Intent intent = new Intent();
                intent.putExtra(SubmitResultActivity.ORDER_CODE_VALUE, orderCodess.get(index));
                intent.putExtra("payId", String.valueOf(SubmitResultActivity.PAY_YHJ_PAY_VALUE));
                // Only this path sends the amount to WebYhjActivity, and it is pay_amout, the
                // amount of the last payable group.
                intent.putExtra("pay_amout", pay_amout);

                intent.setClass(SubmitResultActivity.this, WebYhjActivity.class);
                startActivityForResult(intent, SubmitResultActivity.PAY_WEB_REQUEST_CODE);
            } else if (payType == SubmitResultActivity.PAY_GUOJI_TYPE) {   //国际支付
                showProgress();
                RequestParams params = new RequestParams();
                params.addBodyParameter("orderCode", orderCodess.get(index));
                params.addBodyParameter("payId", String.valueOf(SubmitResultActivity.PAY_GUOJI_VALUE));
                NetWorkUtils.request(SubmitResultActivity.this, params, new OrderInfoParser(1), handler,
                        "UnifiedPaymentRequest", INTL_ALIPAY_MSGID, 6);
            } else {
                Intent intent = new Intent();
                intent.putExtra(SubmitResultActivity.ORDER_CODE_VALUE, orderCodess.get(index));
                intent.putExtra("payId", String.valueOf(payType));
                intent.setClass(mContext, OtherWebPayActivity.class);
                startActivityForResult(intent, SubmitResultActivity.PAY_WEB_REQUEST_CODE);
            }
        }

        /**
         * Returns the checked type, falls back to the first, and returns null only when the group
         * has no pay types.
         */
        private OrderPayTypesBean getCheckType(int index) {

            List<OrderPayTypesBean> orderTypes = payListReturn.orderLists.get(index).orderPayTypes;
            for (OrderPayTypesBean bean : orderTypes) {
                if (bean.IsCheck) {
                    return bean;
                }
            }
            // Reached only if nothing is checked, for example when all flags were cleared on the
            // beans.
            if (orderTypes.size() > 0) {
                return orderTypes.get(0);
            }
            return null;
        }
    }

    /**
     * Index of the group being paid; set to 0 by the bottom button and to the group index by
     * PayClickListener, and read by showSuccessInfo, uploadGrowingPay and the WeChat reply.
     */
    public int mIndex;
}
