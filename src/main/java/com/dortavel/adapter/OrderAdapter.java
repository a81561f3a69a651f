/*
 * Binds a list of orders into list rows showing the order's state text, creation date, total
 * price, a mall badge, a nested list of its products and two action buttons whose labels and
 * clicks depend on the order status. getView picks each row's status from the order's
 * OrderGroupMark, or else from the adapter-wide orderStatus, then attaches inner listener classes
 * to the buttons. Those listeners either start other screens by intent or send requests through
 * NetWorkUtils, whose replies go to the Handler given to the constructor. Before sending, the
 * cancel and confirm-receipt paths store the order in currentOrderBean, which getData returns. The
 * host context is cast to OrderActivity or OrderTotalActivity, and that type also picks the
 * numeric code sent with each request.
 */
package com.dortavel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.OrderActivity;
import com.dortavel.OrderTotalActivity;
import com.dortavel.R;
import com.dortavel.SubmitHtResultActivity;
import com.dortavel.SubmitResultActivity;
import com.dortavel.VoucherDetailActivity;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.NewProductBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.OrderDetailParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DateUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * List adapter for order rows. The data list, the list-wide status and the hosting activity are
 * set at construction, and each bound row builds its own click listeners over that row's order.
 */
@SuppressLint("NewApi")
public class OrderAdapter extends BaseAdapter {
    /**
     * The hosting activity. It inflates rows, resolves resources and starts intents, and its
     * runtime type decides which request codes the listeners send.
     */
    private Context context;
    /**
     * Backing list of orders. Each call to getView reads it by position, so it must be set before
     * the list asks for getCount.
     */
    private ArrayList<NewOrderBean> orderVOs;
    /**
     * Status shared by every row. It is used for a row only when that order has an empty or null
     * OrderGroupMark.
     */
    private int orderStatus;
    private LayoutInflater mInflater;
    /**
     * Screen width minus ten times the pixel size of 10 dp. It sizes the square product icons
     * built by getProIcon.
     */
    private int visiableWidth;
    private LinearLayout.LayoutParams params;
    /**
     * The order most recently sent for cancel reasons or for confirm receipt, kept so getData can
     * hand it back after the request.
     */
    public NewOrderBean currentOrderBean;// 当前点击的order
    public NewOrderBean selectBean;
    private String orderCode = "";
    /**
     * Receives the network replies started by this adapter's listeners.
     */
    private Handler handler;
    ViewHolder holder = null;
    private long time;

    /**
     * Declared as MainActivity but assigned from the context. It provides the dialog and progress
     * calls used by the confirm-receipt flow.
     */
    private MainActivity mActivtiy;

    /**
     * Constructor for OrderTotalActivity hosts; any other context type fails the cast. It leaves
     * the order list and the icon layout params unset, so addList must supply the list before rows
     * are requested.
     */
    public OrderAdapter(Context context, Handler handler) {
        super();
        this.handler = handler;
        mActivtiy = (OrderTotalActivity) context;
        this.context = context;
        this.mInflater = LayoutInflater.from(this.context);
    }

    /**
     * Constructor for OrderActivity hosts, which must also be an Activity for the screen-size
     * lookup. It takes the initial order list and the list-wide status.
     */
    public OrderAdapter(Context context, ArrayList<NewOrderBean> orderVOs,
            int orderStatus, Handler handler) {
        super();
        time = System.currentTimeMillis();
        this.context = context;
        mActivtiy = (OrderActivity) context;
        this.mInflater = LayoutInflater.from(this.context);
        this.orderVOs = orderVOs;
        this.orderStatus = orderStatus;
        this.handler = handler;

        // Example: if dp2px gives 30 px for 10 dp, a 1080 px screen yields a visible width of 1080
        // - 300 = 780 and icons of 195 × 195 px.
        int screenWidth = Util.getScreenSize((Activity) context)[0];
        visiableWidth = screenWidth - Util.dp2px(context, 10) * 10;
        params = new LinearLayout.LayoutParams(visiableWidth / 4,
                visiableWidth / 4);

    }

    /**
     * Returns the live backing list, not a copy, so changes to it show up in this adapter.
     */
    public List<NewOrderBean> getList() {

        return this.orderVOs;
    }

    /**
     * Empties the list in place without calling notifyDataSetChanged; the caller must refresh the
     * view.
     */
    public void clearData() {
        if (this.orderVOs != null && this.orderVOs.size() > 0) {
            this.orderVOs.clear();
        }
    }

    public String getCanceledOrderCode() {
        return this.orderCode;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Appends the orders to the existing list and refreshes. A null or empty argument is ignored
     * and does not trigger a refresh.
     */
    public void addData(ArrayList<NewOrderBean> orders) {
        if (null != orders && orders.size() > 0) {
            for (NewOrderBean bean : orders) {
                this.orderVOs.add(bean);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.orderVOs.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private ImageView getProIcon() {
        ImageView proIcon = new ImageView(context);
        proIcon.setLayoutParams(params);
        proIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return proIcon;
    }

    /**
     * Replaces the backing list reference without refreshing the view.
     */
    public void addList(ArrayList<NewOrderBean> lists) {
        orderVOs = lists;
    }

    /**
     * Rebinds every row from scratch. Rows are recycled, so each call resets the default button
     * styles and visibility and sets fresh listeners before the status switch changes them.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        System.out.println("position`````````" + position);
        // Captured for the nested product list's item-click handler, which runs after this call
        // returns.
        final int pos = position;
        final NewOrderBean orderBean = this.orderVOs.get(position);
        // Inflates and caches the view lookups only for a new row. A recycled row reuses the
        // ViewHolder stored in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.myorder_list_item, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
            FontsManager.changeFonts(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        /*
         * 1.最后期限是否显示 2.订单状态显示 3.取消订单按钮显示 4.跟踪订单按钮显示 5.各按钮点击事件
         */
        holder.timeText.setText(orderBean.OrderStateValue);
        // CreaeTime is in seconds; multiplying by 1000L converts it to milliseconds in long
        // arithmetic before formatting.
        holder.numText.setText(DateUtils.getFormatData(orderBean.CreaeTime
                * 1000L, "yyyy-MM-dd"));

        // Builds HTML so that only the price part is drawn in orange after the localized label.
        holder.feeText.setText(Html.fromHtml(this.context.getResources()
                .getString(R.string.order_totalfee)
                + "<font color = '#FE6700'>"
                + Util.getPriceString(orderBean.PayPrice) + "</font>"));

        // Set for every row. In status 16 and 32 the switch below replaces it with a different
        // action.
        holder.cancelBtn.setOnClickListener(new CancelOrderListener(orderBean));
        holder.myorder_list_item_all
                .setOnClickListener(new OrderDetailsListener(orderBean));
        // Hidden by default; only the status-4 branch can show the payment countdown again.
        holder.lastTime.setVisibility(View.GONE);

        // 填充订单标签
        setMallImage(holder.mall_img, orderBean.Mall);

        /** 默认的底部按钮样式 */
        holder.statusBtn
                .setBackgroundResource(R.drawable.order_flow_button_click);
        // Resets the cancel button to its active look, because a recycled row may still carry a
        // greyed style from another status.
        holder.cancelBtn
                .setBackgroundResource(R.drawable.order_cancel_button_click);
        holder.cancelBtn.setTextColor(this.context.getResources().getColor(
                R.color.brightOrange));
        holder.statusBtn.setVisibility(View.VISIBLE);
        holder.statusBtn.setEnabled(true);
        holder.cancelBtn.setVisibility(View.VISIBLE);

        int status = orderStatus;
        if ((orderBean.OrderGroupMark != null)
                && (orderBean.OrderGroupMark.length() > 0)) {
            // A non-empty OrderGroupMark overrides the adapter's status for this row only;
            // CancelOrderListener reads its own order's mark first.
            // A mark that is not a whole number throws NumberFormatException here.
            status = Integer.valueOf(orderBean.OrderGroupMark);
        }
        // Status 1 hides both buttons; 2 offers cancel and tracking; 4 offers cancel and pay; 16
        // offers confirm receipt and tracking or voucher; 32 offers return and review or voucher.
        // Any other value keeps the default styling.
        switch (status) {
        case 1:
            holder.statusBtn.setText(R.string.order_status_commit);
            holder.statusBtn.setVisibility(View.GONE);
            holder.cancelBtn.setVisibility(View.GONE);
            break;
        case 2:

            holder.cancelBtn.setText("取消订单");
            holder.statusBtn.setText(R.string.order_status_follow);
            holder.statusBtn
                    .setOnClickListener(new FollowOrderOnCliclListener(
                            orderBean));
            // The button stays clickable either way. IsCancel only switches it between the orange
            // and greyed look, and the click handler itself shows a notice when the order cannot
            // be cancelled.
            if (orderBean.IsCancel) {
                holder.cancelBtn
                        .setBackgroundResource(R.drawable.order_cancel_button_click);
                holder.cancelBtn.setTextColor(this.context.getResources()
                        .getColor(R.color.brightOrange));
            } else {
                holder.cancelBtn
                        .setBackgroundResource(R.drawable.order_btn_enabled);
                holder.cancelBtn.setTextColor(this.context.getResources()
                        .getColor(R.color.white));
            }
            break;
        case 4:
            holder.cancelBtn.setText("取消订单");
            holder.statusBtn.setText(R.string.order_status_pay);
            holder.statusBtn.setOnClickListener(new PayOnClickListener(
                    orderBean));
            holder.statusBtn.setVisibility(View.VISIBLE);
            // The pay button starts disabled and greyed, and it is enabled only when a payment
            // deadline lies in the future.
            holder.statusBtn.setEnabled(false);

            holder.statusBtn.setBackgroundResource(R.drawable.order_btn_enabled);
            // 订单剩余支付时间展示
            if (orderBean.LastPayTime > 0) {
                // Example: a deadline 93,780,000 ms away gives day 1, hour 2 (7,380,000 ms left
                // over) and minute 3, so the text reads 1天2小时3分钟.
                Date current = new Date();
                long deadline = orderBean.LastPayTime * 1000L;
                long now = current.getTime();
                long diff = deadline - now;
                if (diff > 0) {
                    String time = "";
                    long day = diff / (1000 * 60 * 60 * 24);
                    long hour = (diff % (1000 * 60 * 60 * 24))
                            / (1000 * 60 * 60);
                    long minute = (diff % (1000 * 60 * 60)) / (1000 * 60);
                    if (day > 0)
                        time += day + "天";
                    if (hour > 0)
                        time += hour + "小时";
                    if (minute > 0)
                        time += minute + "分钟";
                    // The button is enabled even when less than a minute remains; then all three
                    // parts are zero, the text is empty and the countdown label is hidden.
                    holder.statusBtn.setEnabled(true);
                    holder.statusBtn
                            .setBackgroundResource(R.drawable.order_flow_button_click);
                    if (StringUtils.isEmpty(time)) {
                        holder.lastTime.setVisibility(View.GONE);
                    } else {
                        holder.lastTime.setText("还剩下" + time + "支付");
                        holder.lastTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.lastTime.setVisibility(View.GONE);
                }
            } else {
                holder.lastTime.setVisibility(View.GONE);
            }
            // IsShowPay false overrides the deadline check and keeps the pay button disabled.
            // PayOnClickListener also checks this flag.
            if (!orderBean.IsShowPay) {
                holder.statusBtn.setEnabled(false);
                holder.statusBtn.setBackgroundResource(R.drawable.order_btn_enabled);
            }
            if (orderBean.IsCancel) {
                holder.cancelBtn
                        .setBackgroundResource(R.drawable.order_cancel_button_click);
                holder.cancelBtn.setTextColor(this.context.getResources()
                        .getColor(R.color.brightOrange));
            } else {
                holder.cancelBtn
                        .setBackgroundResource(R.drawable.order_btn_enabled);
                holder.cancelBtn.setTextColor(this.context.getResources()
                        .getColor(R.color.white));
            }

            break;
        case 16:
            // INVISIBLE is used below instead of GONE, so the hidden confirm button still takes up
            // its space in the row.
            holder.cancelBtn.setVisibility(View.VISIBLE);
            holder.cancelBtn.setText("确认收货");

            holder.cancelBtn.setOnClickListener(new ConfirmOnCliclListener(
                    orderBean));
            if (!orderBean.IsShowReceiv) {
                holder.cancelBtn.setVisibility(View.INVISIBLE);
            }
            holder.statusBtn.setVisibility(View.VISIBLE);
            // VirPro 0 shows order tracking, while VirPro 1 shows the voucher screen in the same
            // button.
            if (orderBean.VirPro == 0) {
                holder.statusBtn.setText(R.string.order_status_follow);
                holder.statusBtn
                        .setOnClickListener(new FollowOrderOnCliclListener(
                                orderBean));
            } else if (orderBean.VirPro == 1) {
                holder.statusBtn.setText(R.string.order_sale_ticket);
                holder.statusBtn
                        .setOnClickListener(new SaleTicketOnClickListener(
                                orderBean));
            }

            break;
        case 32:
            holder.cancelBtn.setVisibility(View.VISIBLE);
            holder.cancelBtn.setText("申请退货");
            // When a return is allowed, the button opens the order details; otherwise a click
            // shows the order's ReturnMsg as a toast.
            if (orderBean.IsShowReturn) {
                holder.cancelBtn
                        .setOnClickListener(new OrderDetailsListener(orderBean));
                holder.cancelBtn
                        .setBackgroundResource(R.drawable.order_cancel_button_click);
                holder.cancelBtn.setTextColor(this.context.getResources()
                        .getColor(R.color.brightOrange));
            } else {
                holder.cancelBtn
                        .setBackgroundResource(R.drawable.order_btn_enabled);
                holder.cancelBtn.setTextColor(this.context.getResources()
                        .getColor(R.color.white));
                holder.cancelBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String message = orderBean.ReturnMsg;
                        ToastUtil.show(context, message);
                    }
                });
            }
            holder.statusBtn.setVisibility(View.VISIBLE);
            if (orderBean.VirPro == 0) {
                holder.statusBtn.setText(R.string.order_status_commit);
                holder.statusBtn.setOnClickListener(new CommitOnCliclListener(
                        orderBean));
                holder.statusBtn
                        .setBackgroundResource(R.drawable.order_flow_button_click);
                // For an order with IsComment false, the review button is greyed and its listener
                // is replaced with one that does nothing.
                if (!orderBean.IsComment) {
                    holder.statusBtn
                            .setBackgroundResource(R.drawable.order_btn_enabled);
                    holder.statusBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            } else if (orderBean.VirPro == 1) {
                holder.statusBtn.setText(R.string.order_sale_ticket);
                holder.statusBtn
                        .setOnClickListener(new SaleTicketOnClickListener(
                                orderBean));
            }

            break;
        default:
            break;
        }

        // A fresh product adapter is built on every bind. The nested list is then sized to its
        // full content, so every product shows inside the row.
        if (orderBean.Products != null) {
            PorductAdapter adapter = new PorductAdapter(context, orderBean);
            holder.product_previews_listview.setAdapter(adapter);
            setListViewHeightBasedOnChildren(holder.product_previews_listview);
            holder.product_previews_listview
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                View view, int position, long id) {
                            System.out.println("position222````````````" + position);
                            // Uses the outer row position, not the clicked product position, so
                            // tapping any product row opens the details of the whole order.
                            final NewOrderBean orderBean = orderVOs.get(pos);
                            goOrderDetails(orderBean);
                        }
                    });
        }
        return convertView;
    }

    /**
     * Caches the row's child views, which are looked up once when the row is inflated.
     */
    private class ViewHolder {
        public TextView timeText, numText, feeText,lastTime;
        public Button statusBtn, cancelBtn;
        public LinearLayout product_previews_content_layout,myorder_list_item_all;
        public ListView product_previews_listview;
        public ImageView mall_img;

        public ViewHolder(View convertView) {
            timeText = (TextView) convertView
                    .findViewById(R.id.myorder_list_item_timeText);
            numText = (TextView) convertView
                    .findViewById(R.id.myorder_list_item_numText);

            feeText = (TextView) convertView
                    .findViewById(R.id.myorder_list_item_feeText);
            statusBtn = (Button) convertView
                    .findViewById(R.id.myorder_list_item_statusBtn);
            mall_img = (ImageView) convertView
                    .findViewById(R.id.myorder_list_item_mall_img);
            cancelBtn = (Button) convertView
                    .findViewById(R.id.myorder_list_item_cancelBtn);
            product_previews_content_layout = (LinearLayout) convertView
                    .findViewById(R.id.product_previews_content_layout);
            myorder_list_item_all = (LinearLayout) convertView.findViewById(R.id.myorder_list_item_all);
            product_previews_listview = (ListView) convertView.findViewById(R.id.product_previews_listview);
            lastTime = (TextView)convertView.findViewById(R.id.myorder_list_item_lastTime);
            // Sets the row's white background once at inflation; later rebinds do not change it.
            myorder_list_item_all.setBackgroundColor(context.getResources()
                    .getColor(R.color.white));
        }

    }

    /**
     * 订单商品展示
     */
    public class PorductAdapter extends BaseAdapter {
        /**
         * Adapter for one order's products, reading the order's Products list directly. A null
         * list counts as zero rows.
         */
        private Holder hol;
        private ArrayList<NewProductBean> mList;
        private Context mContext;
        private NewOrderBean orderBean;

        public PorductAdapter(Context mContext, NewOrderBean orderBean) {
            this.mContext = mContext;
            this.mList = orderBean.Products;
            this.orderBean = orderBean;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mList != null ? mList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Binds one product row: name, optional color and spec lines, image, and a click on the
         * image that opens the product page.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.product_previews_item, null);
                hol = new Holder();
                hol.line = (LinearLayout) convertView
                        .findViewById(R.id.product_preview_item_layout);
                hol.text = (TextView) convertView
                        .findViewById(R.id.product_previews_item_text);
                hol.img = (ImageView) convertView
                        .findViewById(R.id.product_previews_item_img);
                hol.line = convertView
                        .findViewById(R.id.product_previews_item_line);
                hol.tv_color = (TextView) convertView
                        .findViewById(R.id.tv_color);
                hol.tv_spec = (TextView) convertView.findViewById(R.id.tv_spec);
                convertView.setTag(hol);
                FontsManager.changeFonts(convertView);
            } else {
                hol = (Holder) convertView.getTag();
            }

            if (mList != null && mList.size() > 0) {
                NewProductBean bean = mList.get(position);
                if (bean.Color != null && bean.Color.length() > 0) {
                    hol.tv_color.setText("颜色: " + bean.Color);
                }
                if (bean.Spec != null && bean.Spec.length() > 0) {
                    hol.tv_spec.setText("规格: " + bean.Spec);
                }
                hol.text.setText(bean.Name);
                hol.img.setOnClickListener(new ProductDetailsListener(
                        orderBean, bean));
                // Hides the separator under the last product only.
                if (position == mList.size() - 1) {
                    hol.line.setVisibility(View.GONE);
                }
                // Any exception from the image loader is printed and ignored, so the row still
                // shows its text.
                try {
                    ImageLoader.getInstance().displayImage(bean.Img, hol.img,
                            OptionUtils.getImageOptions(
                                    R.drawable.default_image_90x90,
                                    Util.dp2px(context, 0), 1),
                            AnimateFirstDisplayListener
                                    .getInstance());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            return convertView;
        }

    }

    /**
     * Gives the list a fixed height equal to the sum of its rows' natural heights plus the
     * dividers between them, so it shows every row at once without scrolling.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there are no rows to measure, so the height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目

            // Builds each row through the adapter without recycling, only to measure it.
            View listItem = listAdapter.getView(i, null, listView);

            // Passing 0 for both specs means UNSPECIFIED, so each row reports its natural size.
            listItem.measure(0, 0); // 计算子项View的宽高

            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Example: three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px; there is
        // one divider fewer than the number of rows.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        // listView.getDividerHeight()获取子项间分隔符占用的高度

        // params.height最后得到整个ListView完整显示需要的高度

        listView.setLayoutParams(params);

    }

    /**
     * Shows a confirm dialog first. Only the confirm click sends the request and then dismisses
     * the dialog.
     */
    private void reciveProduct(final NewOrderBean bean) {

        mActivtiy.createDialog(
                context.getString(R.string.please_check_receive_product),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        setRecivePro(bean);
                        mActivtiy.disMissDialog();
                    }
                });
    }

    /**
     * 设置确认收货
     * 
     * @param bean
     */
    private void setRecivePro(NewOrderBean bean) {
        // Stores the order before the request so getData can return it to whoever handles the
        // reply.
        mActivtiy.showProgress();
        currentOrderBean = bean;

        RequestParams params = new RequestParams();
        params.addBodyParameter("OrderNo", bean.OrderNo);
        // Posts a fixed status value of 128 for this order to the SetOrderState call.
        params.addBodyParameter("OrderStatus",
                (128) + "");

        // The request code depends on the host type. A context that is neither OrderActivity nor
        // OrderTotalActivity sends nothing, and the progress indicator shown above stays up.
        if (context instanceof OrderActivity) {
            Log.e("myzj_llll", "orderactivity");
            NetWorkUtils.request(this.context, params,
                    new OrderDetailParser(), handler,
                    "SetOrderState", 11021);
        } else if (context instanceof OrderTotalActivity) {
            Log.e("myzj_llll", "ordertotalactivity");
            NetWorkUtils.request(this.context, params,
                    new OrderDetailParser(), handler,
                    "SetOrderState", 23341);
        }
    }

    /**
     * 给字符串添加文本样式
     * 
     * @param htmlString
     *            原始字符串
     * @param colorString
     *            需要添加样色色的字符串
     * @param color
     *            颜色
     * @return
     */
    private SpannableString renderText(String htmlString, String colorString,
            int color) {
        // Colors only the first occurrence of colorString. colorString must occur in htmlString,
        // or start is -1 and setSpan rejects the range.
        SpannableString htmlSS = new SpannableString(htmlString);
        int start = htmlString.indexOf(colorString);
        int end = start + colorString.length();
        htmlSS.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return htmlSS;
    }

    /**
     * 国内支付
     * 
     * @param bean
     */
    private void payInternal(NewOrderBean bean) {
        // Opens the result screen with a one-element list holding this order under the key
        // orderBeans.
        Intent intentOrder = new Intent(this.context,
                SubmitResultActivity.class);

        ArrayList<NewOrderBean> orderBeans = new ArrayList<NewOrderBean>();

        orderBeans.add(bean);
        intentOrder.putExtra("orderBeans", orderBeans);
        this.context.startActivity(intentOrder);

    }

    /**
     * 跨国支付
     * 
     * @param bean
     */
    private void payInternational(NewOrderBean bean) {

        // Opens the cross-border result screen with the order type, the order number and a
        // one-element list of the order. comFrom is set to false.
        Intent intent = new Intent(this.context, SubmitHtResultActivity.class);

        ArrayList<NewOrderBean> orderBeans = new ArrayList<NewOrderBean>();
        orderBeans.add(bean);
        intent.putExtra("comFrom", false);
        intent.putExtra("orderType", bean.OrderType + "");
        intent.putExtra("orderCode", bean.OrderNo);
        intent.putExtra("orderHtBeans", orderBeans);
        this.context.startActivity(intent);

    }

    /**
     * 根据结算类型，直接调用支付接口
     * 
     * @param bean
     */
    private void payByOrdeType(NewOrderBean bean) {

        // Settlement type 1 pays domestically, 2 cross-border. Any other type does nothing.
        if (bean.StatementType == 1) {
            payInternal(bean);
        } else if (bean.StatementType == 2) {
            payInternational(bean);
        }
    }

    /**
     * Returns the order last stored by the cancel or confirm-receipt flow, or null if neither has
     * run.
     */
    public NewOrderBean getData() {
        return currentOrderBean;

    }

    /**
     * Opens order details by implicit action string, passing only the order number.
     */
    private void goOrderDetails(NewOrderBean bean) {

        Intent intent = new Intent("com.dortavel.OrderDetailActivity");
        intent.putExtra("OrderCode", bean.OrderNo);
        context.startActivity(intent);
    }

    /************************** 订单支付 *********************************/

    private class PayOnClickListener implements View.OnClickListener {
        /**
         * The order bound when this listener was created. Rows are rebound with new listeners, so
         * it always matches the row's current order.
         */
        private NewOrderBean bean;

        public PayOnClickListener(NewOrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View arg0) {

            // Acts only on order types 1, 2, 4 and 8 when IsShowPay is set. Any other type, or a
            // null order, does nothing.
            if ((bean != null)
                    && (bean.IsShowPay)
                    && ((bean.OrderType == 1)
                            || (bean.OrderType == 2)
                            || (bean.OrderType == 4) || (bean.OrderType == 8))) {
                // Type 2 chooses between domestic and cross-border payment by StatementType; types
                // 1, 4 and 8 go to domestic payment.
                switch (bean.OrderType) {
                case 1:
                    payInternal(bean);
                    break;
                case 2:
                    payByOrdeType(bean);
                    break;
                default:
                    payInternal(bean);
                    break;
                }
            }
        }

    }

    /************************ 取消订单 *********************************/
    public class CancelOrderListener implements View.OnClickListener {

        /**
         * The row's order; its own OrderGroupMark and IsCancel decide what a click does.
         */
        private NewOrderBean bean;

        public CancelOrderListener(NewOrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            // 按这一行订单自己的分组判断，而不是最后绑定的那一行的
            int status = (bean.OrderGroupMark != null && bean.OrderGroupMark.length() > 0)
                    ? Integer.valueOf(bean.OrderGroupMark) : orderStatus;
            // Case 2 shows a toast when the order cannot be cancelled. Otherwise it falls through
            // to default, and every other status also fetches the cancel reasons.
            switch (status) {
            case 2:
                if (!bean.IsCancel) {
                    String message = "订单已审核不可取消，请用户谅解";
                    ToastUtil.show(context, message);
                    break;
                }
                // 可取消时与其他状态一样请求取消原因
            default:
                // Stored before the request so getData returns this order when the reasons arrive.
                currentOrderBean = bean;

                RequestParams params = new RequestParams();
                params.addBodyParameter("OrderNo", bean.OrderNo);
                params.addBodyParameter("OrderTypeSysNo", bean.OrderType
                        + "");

                // The response code depends on which activity hosts the adapter. Any other host
                // type sends no request.
                if (context instanceof OrderActivity) {

                    NetWorkUtils
                            .request(context,
                                    params,
                                    new CancelMsgParser(),
                                    handler,
                                    "CancelOrderTitleReq",
                                    20161,
                                    6);
                } else if (context instanceof OrderTotalActivity) {

                    NetWorkUtils
                            .request(context,
                                    params,
                                    new CancelMsgParser(),
                                    handler,
                                    "CancelOrderTitleReq",
                                    23141,
                                    6);
                }
                break;
            }

        }
    }

    /***** 跟踪订单 *****/
    public class FollowOrderOnCliclListener implements View.OnClickListener {

        /**
         * The order to track; only its order number is forwarded.
         */
        private NewOrderBean bean;

        public FollowOrderOnCliclListener(NewOrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View arg0) {

            // Opens the tracking screen by implicit action, with the order number as a string
            // extra named orderCode.
            Intent intent = new Intent(
                    "com.dortavel.OrderTrackingDetailsActivity");
            intent.putExtra("orderCode", bean.OrderNo + "");
            ActivityUtils.jump(context, intent);

        }
    }

    /************* 点击商品图片 ，跳转到商品详情 ***********/
    public class ProductDetailsListener implements View.OnClickListener {
        /**
         * Both the order and the product are kept, because the target screen depends on the order
         * type while the ids come from the product.
         */
        private NewOrderBean orderBean;
        private NewProductBean bean;

        public ProductDetailsListener(NewOrderBean orderBean,
                NewProductBean bean) {
            super();
            this.orderBean = orderBean;
            this.bean = bean;
        }

        @Override
        public void onClick(View arg0) {
            Intent intent;
            // For order type 2 the product id, FlashId and SKU id go to the special-sale screen;
            // for all other types only the product id goes, as a string.
            if (orderBean.OrderType == 2) {
                intent = new Intent(
                        "com.dortavel.SpecialSaleProductInfoActivity");
                intent.putExtra("ProductId", bean.Pid);
                intent.putExtra("FlashId", orderBean.FlashId);
                intent.putExtra("ProductSkuId", bean.SkuId);
            } else {
                intent = new Intent("com.dortavel.ProductDetailsActivity");
                intent.putExtra("product_id", bean.Pid + "");
            }
            // Every path tags the launch with the OrderActivity string resource under comFromRec.
            intent.putExtra("comFromRec", context.getResources().getString(
                    R.string.OrderActivity));
            context.startActivity(intent);
        }

    }

    /***************** 整个item点击跳转到详情 ****************/
    public class OrderDetailsListener implements View.OnClickListener {

        /**
         * The order whose details screen opens on click.
         */
        private NewOrderBean bean;

        public OrderDetailsListener(NewOrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View arg0) {
            goOrderDetails(bean);
        }
    }

    /************ 商品预览项的控件 ************/
    class Holder {
        public LinearLayout linear;
        public TextView text;
        public ImageView img;
        public View line;
        public TextView tv_color;
        public TextView tv_spec;
    }

    public class HaiTaoCommitOnCliclListener implements View.OnClickListener {

        public HaiTaoCommitOnCliclListener(NewOrderBean bean) {
        }

        @Override
        public void onClick(View arg0) {
        }

    }

    /************************ 提交评论按钮跳转到评论页面 *********************************/
    public class CommitOnCliclListener implements View.OnClickListener {

        /**
         * The order to review. It is passed whole to the review list screen.
         */
        private NewOrderBean bean;

        public CommitOnCliclListener(NewOrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View arg0) {
            // 特卖订单点击评价
            if (bean.OrderType == 2) {
                // Type 2 orders cannot be reviewed here; the user sees a toast instead.
                ToastUtil.show(context, "特卖订单暂不支持评论");
            } else {
                Intent intent = new Intent(
                        "com.dortavel.BuyHistroyListActivity");
                intent.putExtra("order_bean", bean);
                context.startActivity(intent);
            }
        }

    }

    /**************** 特卖订售卖 *************/
    public class SaleTicketOnClickListener implements View.OnClickListener {
        /**
         * The order whose voucher details open, identified by its order number.
         */
        private NewOrderBean bean;

        public SaleTicketOnClickListener(NewOrderBean bean) {
            super();
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, VoucherDetailActivity.class);
            intent.putExtra("orderNo", bean.OrderNo);
            ActivityUtils.jump(context, intent);

        }
    }

    /************************ 确认收货 *********************************/
    public class ConfirmOnCliclListener implements View.OnClickListener {

        /**
         * The order to confirm as received. The confirm dialog decides whether the request is
         * sent.
         */
        private NewOrderBean bean;

        public ConfirmOnCliclListener(NewOrderBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View arg0) {

            // Shows the confirm dialog, and only a confirm click sends the receipt status request.
            reciveProduct(bean);
        }

    }

    /** 标签背景图片 */
    private void setMallImage(ImageView mall_img, int mall) {

        // Mall values 1 and 2 share one badge, 3 and 4 share another, and 5 has its own. Any other
        // value hides the badge but keeps its space.
        switch (mall) {
        case 1:
            // 普通
            mall_img.setVisibility(View.VISIBLE);
            mall_img.setImageDrawable(this.context.getResources().getDrawable(
                    R.drawable.myorder_item_shopping_img));
            break;
        case 2:
            // 普通
            mall_img.setVisibility(View.VISIBLE);
            mall_img.setImageDrawable(this.context.getResources().getDrawable(
                    R.drawable.myorder_item_shopping_img));
            break;
        case 3:
            // 海淘
            mall_img.setVisibility(View.VISIBLE);
            mall_img.setImageDrawable(this.context.getResources().getDrawable(
                    R.drawable.myorder_item_haitao_img));
            break;
        case 4:
            // 海淘
            mall_img.setVisibility(View.VISIBLE);
            mall_img.setImageDrawable(this.context.getResources().getDrawable(
                    R.drawable.myorder_item_haitao_img));
            break;

        case 5:
            // 特色
            mall_img.setVisibility(View.VISIBLE);
            mall_img.setImageDrawable(this.context.getResources().getDrawable(
                    R.drawable.myorder_item_sale_img));
            break;
        default:
            mall_img.setVisibility(View.INVISIBLE);
            break;
        }
    }

}
