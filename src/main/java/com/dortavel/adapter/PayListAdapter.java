/*
 * Lists payment methods as rows with an icon, a title, an optional remark and a CheckBox, and
 * records the chosen method as a numeric payType. Each bind tags the row's CheckBox with its
 * position. The CheckBox is also kept in cbs, which lets setSelected find and mark the box now
 * showing that position without a full refresh. A tap on a row or on its box runs initPayType,
 * then resetSelected, then setSelected. This sets payType, turns every box to the unchosen image
 * and marks the tapped one. payType stays -1 until the first tap.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.PayTypeBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class PayListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PayTypeBean> data;
    private LayoutInflater inflater;
    private int payType;

    private static final int WX_PAY_ID = 20050;// 微信支付

    private static final int ALIPY_WEB_PAY_ID = 20051;// web支付宝支付

    private static final int UNION_PAY_ID = 20057;// 银联支付

    /**
     * Every CheckBox ever inflated, in inflation order, kept so that resetSelected and setSelected
     * can repaint boxes directly.
     */
    private ArrayList<CheckBox> cbs;

    /**
     * Holds -1 until a row is chosen. getView reads it, so a row scrolled back into view still
     * shows the right image.
     */
    private int selectedPosition = -1;

    public PayListAdapter(ArrayList<PayTypeBean> data, Context context) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.cbs = new ArrayList<CheckBox>();
        payType = -1;
    }

    public ArrayList<PayTypeBean> getPayList() {
        return data;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * A null or empty list is ignored. Otherwise the beans are appended to the displayed list and
     * the list is refreshed once.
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
            convertView = inflater.inflate(R.layout.alipay_listitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            FontsManager.changeFonts(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PayTypeBean item = data.get(position);
        // The branches differ only in the drawable resource handed to OptionUtils.getImageOptions.
        // An id with no case of its own uses the same drawable as the web Alipay entry.
        switch (item.PayId) {
            case WX_PAY_ID:
                ImageLoader.getInstance().displayImage(item.IconUrl, holder.payImage, OptionUtils.getImageOptions(R.drawable.wx_logo,
                        Util.dp2px(context, 0f), 1), AnimateFirstDisplayListener.getInstance());
                break;
            case ALIPY_WEB_PAY_ID:
                ImageLoader.getInstance().displayImage(item.IconUrl, holder.payImage, OptionUtils.getImageOptions(R.drawable.zfb_icon,
                        Util.dp2px(context, 0f), 1), AnimateFirstDisplayListener.getInstance());
                break;
            case UNION_PAY_ID:
                ImageLoader.getInstance().displayImage(item.IconUrl, holder.payImage, OptionUtils.getImageOptions(R.drawable.union_pay_icon,
                        Util.dp2px(context, 0f), 1), AnimateFirstDisplayListener.getInstance());
                break;
            default:
                ImageLoader.getInstance().displayImage(item.IconUrl, holder.payImage, OptionUtils.getImageOptions(R.drawable.zfb_icon,
                        Util.dp2px(context, 0f), 1), AnimateFirstDisplayListener.getInstance());
                break;
        }
        holder.titleTV.setText(item.PayName);
        // The remark is skipped when it is null, empty or the literal text "null". For example, a
        // remark of "fee 1%" is shown as "(fee 1%)".
        if (item.Remark != null && !"".equals(item.Remark) && !"null".equals(item.Remark))
            holder.desTV.setText("(" + item.Remark + ")");
        convertView.setOnClickListener(new ItemClick(item, position));
        holder.selectCB.setOnClickListener(new ItemClick(item, position));
        // The position tag is what setSelected matches against. Rewriting it on every bind keeps a
        // recycled box tied to the row it now shows.
        holder.selectCB.setTag(position);
        // The box image comes from selectedPosition and not from its checked state, so a recycled
        // box shows the right choice.
        holder.selectCB.setBackgroundResource(position == selectedPosition ? R.drawable.pay_method_choosed
                : R.drawable.pay_method_nochoosed);
        return convertView;
    }

    private class ViewHolder {
        public ImageView payImage;
        public TextView titleTV;
        public TextView desTV;
        public CheckBox selectCB;

        public ViewHolder(View view) {
            this.payImage = (ImageView) view.findViewById(R.id.pay_method_image);
            this.titleTV = (TextView) view.findViewById(R.id.title_textview);
            this.desTV = (TextView) view.findViewById(R.id.des_textview);
            this.selectCB = (CheckBox) view.findViewById(R.id.checkBox);
            cbs.add(selectCB);
        }
    }

    public void initPayType(PayTypeBean bean) {
        // Maps PayId to the payType code: 20054 to 1, 20051 to 2, 20050 to 3, 20057 to 4, 20059 to
        // 5, and anything else to -1.
        switch (bean.PayId) {
            case WX_PAY_ID:
                payType = 3;
                break;
            case 20054:
                payType = 1;
                break;
            case ALIPY_WEB_PAY_ID:
                payType = 2;
                break;
            case UNION_PAY_ID:
                payType = 4;
                break;
            case 20059:
                payType = 5;
                break;
            default:
                payType = -1;
                break;
        }

    }

    /**
     * Repaints boxes only and leaves selectedPosition unchanged. setSelected overwrites that value
     * straight afterwards during a click.
     */
    public void resetSelected() {
        for (CheckBox view : cbs) {
            view.setBackgroundResource(R.drawable.pay_method_nochoosed);
        }
    }

    public void setSelected(int position) {
        // The position is remembered for later binds; the box now bound to it, if any, is marked.
        selectedPosition = position;
        for (CheckBox cb : cbs) {
            // Integer.valueOf is used so that the tag, which is stored as an Integer, compares by
            // value through equals.
            if (Integer.valueOf(position).equals(cb.getTag())) {
                cb.setBackgroundResource(R.drawable.pay_method_choosed);
            }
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
                initPayType(bean);
                resetSelected();
                setSelected(position);

            }
        }

    }

}
