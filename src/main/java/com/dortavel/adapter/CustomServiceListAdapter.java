/*
 * Backs a list of return-request product rows. Beans are appended in batches, and each row view is
 * inflated once and then recycled through a holder. Binding fills in the image, bill number, time,
 * price and name. A header section is shown only on the first row of each run of consecutive rows
 * that share a return bill number. The button shows the bill's status, and tapping it starts a
 * handling screen through an implicit intent action.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.ServiceReturnProductBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class CustomServiceListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Created empty in the constructor and never replaced, so it is never null; addData copies
     * elements into it.
     */
    private ArrayList<ServiceReturnProductBean> productList;

    public CustomServiceListAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.productList = new ArrayList<ServiceReturnProductBean>();
        this.context = context;
    }

    public void clear() {
        this.productList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * A null or empty batch is ignored and triggers no refresh; otherwise rows are appended at the
     * end. Header grouping depends on the order in which batches arrive.
     */
    public void addData(ArrayList<ServiceReturnProductBean> tempDataList) {
        if (tempDataList != null && tempDataList.size() > 0) {
            this.productList.addAll(tempDataList);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay stable across clear() and addData().
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ServiceReturnProductBean productBean = productList.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            // Fonts are changed only when the row is inflated, because a recycled view keeps the
            // fonts already applied to it.
            convertView = layoutInflater.inflate(R.layout.custom_service_listitem, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            FontsManager.changeFonts(convertView);
        } else {
            viewHolder = (ViewHolder) (convertView.getTag());
        }

        String url = productBean.PicUrl;
        // The URL tag is rewritten on every bind, replacing whatever URL a recycled row carried
        // before.
        viewHolder.imageview.setTag(url);

        ImageLoader.getInstance().displayImage(url, viewHolder.imageview, OptionUtils.getImageOptions(
                R.drawable.default_downloading_160x160, Util.dp2px(context, 0), 1), AnimateFirstDisplayListener
                .getInstance());
        viewHolder.orderCodeText.setText("退货单号：" + productBean.bean.ReturnApplyBillNo);
        viewHolder.timeText.setText(productBean.bean.RowCreateDateShow);
        // An empty price is written back into the bean as "0" so that parseDouble does not throw;
        // for example "" becomes "0" and then 0.0.
        if (productBean.PriceShow.equals("")) {
            productBean.PriceShow = "0";
        }
        viewHolder.priceText.setText(Util.getPriceString(Double.parseDouble(productBean.PriceShow)));
        viewHolder.name_textview.setText(productBean.ProductName);

        // Both branches set visibility because a recycled view keeps its old state. For bill
        // numbers A, A, B, rows 0 and 2 show the header and row 1 hides it.
        if (position == 0) {
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
        } else {
            String lastCode = productList.get(position - 1).bean.ReturnApplyBillNo;
            String curCode = productBean.bean.ReturnApplyBillNo;
            if (lastCode.equals(curCode)) {
                viewHolder.titleLayout.setVisibility(View.GONE);
            } else {
                viewHolder.titleLayout.setVisibility(View.VISIBLE);
            }
        }
        String progress = "";
        // 当前退货单状态
        switch (productBean.bean.BillStatus) {
            case -1:
                progress = progress + (context.getResources().getString(R.string.return_statu_canceled));
                break;
            case 0:
                progress = progress + (context.getResources().getString(R.string.return_statu_new));
                break;
            case 1:
                progress = progress + (context.getResources().getString(R.string.return_statu_audited));
                break;
            case 2:
                progress = progress + (context.getResources().getString(R.string.return_statu_complite));
                break;
            // Any status other than -1, 0, 1 or 2 falls back to the same text as status 0.
            default:
                progress = progress + (context.getResources().getString(R.string.return_statu_new));
        }
        // The character class removes every 。, | and newline, so a resource text that ends in 。
        // and a line break is shown without them.
        viewHolder.commitBtn.setText(progress.replaceAll("[。|\n]*", ""));
        // A new listener is attached on each bind so that a recycled button points at the current
        // row's bean, not an earlier one.
        viewHolder.commitBtn.setOnClickListener(new ItemClickListener(productBean));
        return convertView;
    }

    /**
     * Captures one row's bean and opens the handling screen for it.
     */
    private class ItemClickListener implements View.OnClickListener {

        private ServiceReturnProductBean productBean;

        public ItemClickListener(ServiceReturnProductBean productBean) {
            this.productBean = productBean;
        }

        @Override
        public void onClick(View arg0) {
            // The target is resolved by action string. The cast below requires the adapter to have
            // been built with an Activity context, otherwise a ClassCastException is thrown on
            // click.
            Intent intent = new Intent("com.dortavel.CustomSvrviceHandleActivity");
            intent.putExtra("returnOrderNo", productBean.bean.ReturnApplyBillNo);
            // The bean is passed as an extra, which compiles only because its type is Serializable
            // or Parcelable.
            intent.putExtra("custom_bean", productBean);
            ((Activity) context).startActivity(intent);
        }

    }

    /**
     * Caches the row's view lookups so that findViewById runs only once per inflated row.
     */
    public static class ViewHolder {
        public ImageView imageview;
        public TextView orderCodeText;
        public TextView timeText;
        public TextView priceText;
        public TextView name_textview;
        public Button commitBtn;
        public View titleLayout;

        public ViewHolder(View view) {
            imageview = (ImageView) view.findViewById(R.id.imageview);
            orderCodeText = (TextView) view.findViewById(R.id.orderCodeText);
            timeText = (TextView) view.findViewById(R.id.timeText);
            name_textview = (TextView) view.findViewById(R.id.name_textview);
            priceText = (TextView) view.findViewById(R.id.priceText);
            commitBtn = (Button) view.findViewById(R.id.commitBtn);
            titleLayout = view.findViewById(R.id.titleLayout);
        }
    }
}
