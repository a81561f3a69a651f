/*
 * Lists payment methods as rows with an icon, a name and a checkmark image, and tracks which one
 * the user picked. A tap on a row, or on its inner layout, runs initPayType, resetSelected and
 * setSelected in that order. Together they update payType, clear every checkmark, store the new
 * selectedPosition and trigger a rebind. On that rebind getView draws the check only on the
 * selected row. Callers read the outcome through getPayType.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.PayTypeBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.util.FontsManager;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class PayHtListAdapter extends BaseAdapter {

    private ArrayList<PayTypeBean> data;
    private LayoutInflater inflater;
    /**
     * Starts at 6 and changes only through initPayType.
     */
    private int payType;

    private static final int PAY_GUOJI_TYPE = 1317;// 国际支付
    private static final int PAY_YIHUIJIN_TYPE = 1316;// 易汇金

    /**
     * One checkmark per inflated row, added in inflation order. resetSelected clears them all.
     */
    private ArrayList<ImageView> cbs;

    /**
     * Holds -1 when no row is selected. getView compares it with each position to decide whether
     * to draw the check.
     */
    private int selectedPosition = -1;

    public PayHtListAdapter(ArrayList<PayTypeBean> data, Context context) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.cbs = new ArrayList<ImageView>();
        payType = 6;
    }

    public ArrayList<PayTypeBean> getPayList() {
        return data;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * A null or empty list is ignored and causes no refresh. Otherwise the beans are appended to
     * the same list the adapter displays.
     */
    public void addData(ArrayList<PayTypeBean> paylist) {
        if (paylist != null && paylist.size() > 0) {
            for (PayTypeBean bean : paylist) {
                data.add(bean);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {

        return data.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the XML root layout params are not applied.
            convertView = inflater.inflate(R.layout.alipay_htlistitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            FontsManager.changeFonts(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PayTypeBean item = data.get(position);
        // All three branches issue the same displayImage call with no display options, so PayId
        // does not change how the icon loads.
        switch (item.PayId) {
            case PAY_YIHUIJIN_TYPE:
                ImageLoader.getInstance().displayImage(item.IconUrl, holder.payImage, null,
                        AnimateFirstDisplayListener.getInstance());
                break;
            case PAY_GUOJI_TYPE:
                ImageLoader.getInstance().displayImage(item.IconUrl, holder.payImage, null,
                        AnimateFirstDisplayListener.getInstance());
                break;
            default:
                ImageLoader.getInstance().displayImage(item.IconUrl, holder.payImage, null,
                        AnimateFirstDisplayListener.getInstance());
                break;
        }
        holder.titleTV.setText(item.PayName);
        // A resource id of 0 removes the background, so every row except the selected one shows no
        // check.
        holder.selectCB.setBackgroundResource(position == selectedPosition ? R.drawable.gou : 0);

        // Fresh listeners are attached on each bind, so a recycled row always reports the bean and
        // position it currently shows.
        convertView.setOnClickListener(new ItemClick(item, position));
        holder.paymentLayout.setOnClickListener(new ItemClick(item, position));
        return convertView;
    }

    private class ViewHolder {
        public RelativeLayout paymentLayout;
        public ImageView payImage;
        public TextView titleTV;
        public ImageView selectCB;

        public ViewHolder(View view) {
            this.paymentLayout = (RelativeLayout) view.findViewById(R.id.payment_base_layout);
            this.payImage = (ImageView) view.findViewById(R.id.pay_image);
            this.titleTV = (TextView) view.findViewById(R.id.name_tv);
            this.selectCB = (ImageView) view.findViewById(R.id.choose_image);
            // Registers this row's checkmark with the adapter, so cbs grows by one for each
            // inflated row and never shrinks.
            cbs.add(selectCB);
        }
    }

    /**
     * PayId 20059 maps to payType 5, and every other id, 20060 included, maps to 6.
     */
    public void initPayType(PayTypeBean bean) {
        switch (bean.PayId) {
            case 20059:
                payType = 5;
                break;
            case 20060:
                payType = 6;
                break;
            default:
                payType = 6;
                break;
        }

    }

    /**
     * It only clears the stored selection and the checkmarks and does not refresh the list. The
     * next setSelected does the refresh.
     */
    public void resetSelected() {
        for (ImageView view : cbs) {
            view.setBackgroundResource(0);
        }
        selectedPosition = -1;
    }

    public void setSelected(int position) {
        // Positions outside the data are ignored.
        if (position >= 0 && position < data.size()) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    private class ItemClick implements View.OnClickListener {
        private PayTypeBean bean;
        private int position;

        public ItemClick(PayTypeBean bean, int position) {
            super();
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (bean != null) {
                // The order matters here. resetSelected sets selectedPosition to -1, so
                // setSelected has to run after it, or the new choice would be wiped out.
                initPayType(bean);
                resetSelected();
                setSelected(position);

            }
        }

    }

}
