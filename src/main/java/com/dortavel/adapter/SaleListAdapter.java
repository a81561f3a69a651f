/*
 * Shows flash-sale entries, each as a banner image with a promotion line, a name, a remaining-time
 * text and an optional tip. Callers append entries with addData, which also refreshes the list,
 * and empty it with clear. getView fills one entry per row through a reused ViewHolder. Tapping a
 * banner sends the entry, its first product and its 1-based row number to a SaleItemClickListener.
 * When type is 1, the first row also shows a title block.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.SaleBean;
import com.dortavel.util.FontsManager;
import com.dortavel.util.SaleItemClickListener;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;
import com.vendor.library.utils.imageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class SaleListAdapter extends BaseAdapter {
    /**
     * Created empty in the constructor and never reassigned, so it is never null; getDatas returns
     * this same list.
     */
    private ArrayList<SaleBean> saleBeanList;
    private Context context;
    private LayoutInflater layoutInflater;
    private SaleItemClickListener clickListener;
    private int type;
    private int screenWidth;

    /**
     * Does not notify the list view; the caller must call addData or notifyDataSetChanged
     * afterwards for the rows to update.
     */
    public void clear() {
        if (saleBeanList != null && saleBeanList.size() > 0) {
            saleBeanList.clear();
        }
    }

    /**
     * A null or empty batch is ignored and causes no refresh; otherwise the items go after the
     * ones already held.
     */
    public void addData(ArrayList<SaleBean> tempDataList) {
        if (tempDataList != null && tempDataList.size() > 0) {
            saleBeanList.addAll(tempDataList);
            notifyDataSetChanged();
        }
    }

    public ArrayList<SaleBean> getDatas() {
        return saleBeanList;
    }

    /**
     * The context must be an Activity, because it is cast here to read the screen size;
     * screenWidth is the first value of that size and is read only once.
     */
    public SaleListAdapter(Context context, SaleItemClickListener clickListener, int type) {
        layoutInflater = LayoutInflater.from(context);
        saleBeanList = new ArrayList<SaleBean>();
        this.clickListener = clickListener;
        this.context = context;
        this.type = type;
        Activity activity = (Activity) context;
        screenWidth = Util.getScreenSize(activity)[0];

    }

    @Override
    public int getCount() {
        return saleBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return saleBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SaleBean saleBean = saleBeanList.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.sale_body_item, null);
            viewHolder = new ViewHolder(convertView);
            // Set once per inflated row from the screen width; a 1080-pixel screen gives 1080 /
            // 2.1413794, about 504.35, cut to 504. Reused rows keep that height.
            int imgHeight = (int) (screenWidth / 2.1413794f);
            ViewGroup.LayoutParams para;
            para = viewHolder.sale_body_main_iamge.getLayoutParams();
            para.height = imgHeight;
            viewHolder.sale_body_main_iamge.setLayoutParams(para);
            convertView.setTag(viewHolder);
            FontsManager.changeFonts(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set both ways because rows are reused, so a view that was row 0 does not carry the title
        // into later rows.
        if (position == 0 && type == 1) {
            viewHolder.titlelayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.titlelayout.setVisibility(View.GONE);
        }
        // A 1-based row number for the click listener; it is final so the anonymous listener can
        // capture it.
        final int index = position + 1;
        if (saleBean != null) {
            // 这一个是需要判断后进行赋值的，如果PromInfo为空就取“最低Discount进行折扣的描述”。

            if (saleBean.PromInfo != null && !"".equals(saleBean.PromInfo)) {
                viewHolder.musTextView.setText(saleBean.PromInfo);
            } else {
                // Otherwise BestDiscount is formatted by Util and placed between fixed text before
                // and after it.
                viewHolder.musTextView.setText("全场" + Util.getFormatDiscount(Double.valueOf(saleBean.BestDiscount)) + "折起");
            }
            // 设置图片

            ImageLoader.getInstance().displayImage(saleBean.AppBanner, viewHolder.sale_body_main_iamge,
                    new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.default_downloading_500x380)
                            .cacheInMemory(true).considerExifParams(true).imageScaleType(ImageScaleType.NONE)
                            .build());
            if (saleBean.FlashName != null) {
                viewHolder.brandTextView.setText(saleBean.FlashName);
            }
            // A null, empty or "0" EndTime hides the time text; INVISIBLE keeps its space in the
            // row.
            if (saleBean.EndTime != null && !"".equals(saleBean.EndTime) && !saleBean.EndTime.equals("0")) {
                viewHolder.timeTextView.setVisibility(View.VISIBLE);
                String showRest = saleBean.EndTime;
                viewHolder.timeTextView.setText(Util.getFormatRestTime(showRest));
            } else {
                viewHolder.timeTextView.setVisibility(View.INVISIBLE);
            }
            // The tip shows only when it is non-empty, and is hidden again on reused rows when it
            // is not.
            if (saleBean.Tip != null && !"".equals(saleBean.Tip)) {
                viewHolder.sale_item_tip.setVisibility(View.VISIBLE);
                viewHolder.sale_item_tip.setText(saleBean.Tip);
            } else {
                viewHolder.sale_item_tip.setVisibility(View.INVISIBLE);
            }
            // The listener is only set when there is a first product; otherwise it is cleared so a
            // reused row with no products does not keep the previous row's listener.
            if (saleBean.ProductList != null && saleBean.ProductList.size() > 0 && saleBean.ProductList.get(0) != null && clickListener != null) {
                // The listener reads ProductList.get(0) when tapped, not when bound, so it sees
                // the list as it is at tap time.
                viewHolder.sale_body_main_iamge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.itemClick(saleBean, saleBean.ProductList.get(0), 1, index, 1);
                    }
                });
            } else {
                viewHolder.sale_body_main_iamge.setOnClickListener(null);
            }

            if (saleBean.ProductList != null && saleBean.ProductList.size() > 1 && saleBean.ProductList.get(1) != null) {

            }
            if (saleBean.ProductList != null && saleBean.ProductList.size() > 2 && saleBean.ProductList.get(2) != null) {

            }

        }


        return convertView;
    }

    /**
     * A static nested holder, so it keeps no reference to the adapter; its views are looked up
     * once per inflated row.
     */
    public static class ViewHolder {
        private LinearLayout titlelayout;
        private ImageView sale_body_main_iamge;
        private TextView musTextView, sale_item_tip;
        private TextView brandTextView;
        private TextView timeTextView;

        public ViewHolder(View view) {
            titlelayout = (LinearLayout) view.findViewById(R.id.temai_title_linear);
            sale_body_main_iamge = (ImageView) view.findViewById(R.id.sale_body_main_iamge);
            musTextView = (TextView) view.findViewById(R.id.lefttmustitle);
            sale_item_tip = (TextView) view.findViewById(R.id.sale_item_tip);
            brandTextView = (TextView) view.findViewById(R.id.title_sale);
            timeTextView = (TextView) view.findViewById(R.id.time_textview);


        }
    }


}
