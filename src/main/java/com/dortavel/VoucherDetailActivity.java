/*
 * Shows the details of one voucher order, identified by the "orderNo" extra. onCreate only binds
 * the views; the detail request is sent from onResume, so it repeats each time the screen returns
 * to the front, and its reply comes back through the handler to dealWithMessage. A successful
 * reply is kept in cardOrderInfo and shown by showVoucherInfo. The same field gates the tap on the
 * product area, which opens the product page by an action string with ids taken from that object.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.CardOrderInfo;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.VoucherDetailParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

/**
 * 代金券详情
 * 
 * 
 */
public class VoucherDetailActivity extends MainActivity {

    /**
     * Read from the launching intent's "orderNo" extra in initViews; it is the only parameter of
     * the detail request.
     */
    private String orderCode;
    private Context mContext;
    private TextView voucher_name; // 代金券名称

    private TextView voucher_number; // 代金券编号
    private TextView product_number;
    private TextView price_textview;
    private ImageView voucher_image;
    private RelativeLayout voucher_relative;
    private TextView order_code;
    private TextView order_time_text;
    private TextView voucher_user_state;
    private static final int VOUCHER_DETAIL_MSGID = 1101;
    /**
     * Null until a successful reply arrives, and replaced by each later reply, since every resume
     * fetches again.
     */
    private CardOrderInfo cardOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setBackBtn(-1, -1, 0);
        setTitle("服务券详情");
        initViews();
        ExitApplication.getInstance().addActivity(this);
    }

    /**
     * Shows progress, which dealWithMessage cancels in every branch for this message id.
     */
    private void getOrderDetail() {
        showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderCode", orderCode);
        NetWorkUtils.request(mContext, params, new VoucherDetailParser(), handler,
                "CardOrderInfo", VOUCHER_DETAIL_MSGID);
    }

    protected void initViews() {
        orderCode = getIntent().getStringExtra("orderNo");
        voucher_relative = (RelativeLayout) findViewById(R.id.voucher_relative);
        voucher_image = (ImageView) findViewById(R.id.voucher_imageview);
        voucher_name = (TextView) findViewById(R.id.product_name);
        voucher_number = (TextView) findViewById(R.id.voucher_number);
        product_number = (TextView) findViewById(R.id.product_number);
        price_textview = (TextView) findViewById(R.id.price_textview);
        order_code = (TextView) findViewById(R.id.order_code);
        order_time_text = (TextView) findViewById(R.id.order_time_text);
        voucher_user_state = (TextView) findViewById(R.id.voucher_user_state);
        voucher_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情尚未加载完成时不跳转
                if (cardOrderInfo == null) {
                    return;
                }
                Intent intent = new Intent(
                        "com.dortavel.SpecialSaleProductInfoActivity");
                // ProductId and ProductSKUId are narrowed to int, so the receiving screen must
                // read them as int extras; FlashId is passed with its own type.
                intent.putExtra("ProductId", (int) cardOrderInfo.ProductId);
                intent.putExtra("FlashId", cardOrderInfo.FlashId);
                intent.putExtra("ProductSkuId", (int) cardOrderInfo.ProductSKUId);
                ActivityUtils.jump(mContext, intent);
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.voucher_detail;

    }

    @Override
    public void dealWithMessage(Message msg) {

        // A null message still clears the progress and shows a failure toast before returning.
        if (msg == null) {
            cancelProgress();
            showToast("加载服务券失败!");
            return;
        }
        switch (msg.what) {
            case VOUCHER_DETAIL_MSGID: {
                cancelProgress();
                if (msg.obj != null) {
                    PubBean pubBean = (PubBean) msg.obj;
                    // On failure the previous cardOrderInfo is kept. A success with null Data sets
                    // the field to null, which disables the product tap while the old text stays
                    // on screen.
                    if (pubBean.Success) {
                        cardOrderInfo = (CardOrderInfo) pubBean.Data;
                        if (cardOrderInfo != null) {
                            showVoucherInfo();
                        }
                    } else {
                        showToast("获取服务券信息失败!");
                    }

                } else {
                    showToast("请求失败!");
                }
                break;
            }
            default: {
                super.dealWithMessage(msg);
                break;
            }

        }

    }

    /**
     * Fills every field from cardOrderInfo. For example, a Quantity of 3 shows as "3张". The state
     * line reads "已使用(" plus UseDate plus ")" when IsUsed is true, and "未使用" otherwise.
     */
    private void showVoucherInfo() {
        voucher_name.setText(cardOrderInfo.ProductName);
        product_number.setText(cardOrderInfo.Quantity + "张");
        price_textview
                .setText("总价：" + Util.getPriceString(cardOrderInfo.ReceiveAmount));
        order_time_text.setText(cardOrderInfo.OrderTime);
        order_code.setText("订单编号：" + cardOrderInfo.OrderCode);
        voucher_number.setText(cardOrderInfo.CardNo);
        voucher_user_state
                .setText(cardOrderInfo.IsUsed ? "已使用(" + cardOrderInfo.UseDate + ")" :
                        "未使用");
        // Loaded asynchronously, with a placeholder drawable during the download and the shared
        // first-display animation listener.
        ImageLoader.getInstance().displayImage(cardOrderInfo.ProductImage,
                voucher_image, OptionUtils.getImageOptions(
                        R.drawable.default_downloading_160x160, Util.dp2px(mContext,
                                0.0F), 1), AnimateFirstDisplayListener.getInstance());

    }

    @Override
    public void onClick(View v) {
        // Only sure_recive_product is intercepted here; every other id goes to the base class.
        switch (v.getId()) {
            case R.id.sure_recive_product:

                break;

            default:
                super.onClick(v);
                break;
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
        GAUtils.setScreenName(this, R.string.VoucherDetailActivity);
        // Called on each resume rather than in onCreate, so coming back from the product page
        // reloads the detail.
        getOrderDetail();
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
