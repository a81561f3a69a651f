/*
 * Feeds a list view of product entries, one per row. Each row shows a picture, name, first stock
 * name, a price and at most one promotion badge; a tap opens the product details screen and
 * records a click event through LogUtil. Rows are inflated once and reused through the ViewHolder
 * stored in the view's tag, so getView must reset every per-item field on each call. The list is
 * held by reference and grows through addList, which does not notify the view, so callers must
 * call notifyDataSetChanged afterwards.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavel.R;
import com.dortavel.bean.ProductRecommendBean;
import com.dortavel.util.FontsManager;
import com.dortavel.util.LogUtil;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CartRecommendAdapter extends BaseAdapter {
    /**
     * Display width in pixels, read once in the constructor; every cell and its image are sized
     * from it.
     */
    private int screenWidth;
    private List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> data;
    private Context mContext;
    /**
     * Scratch value for the image address of the row being bound, overwritten on each getView
     * call.
     */
    private String url;
    private String ids;
    private final String resourceUrl;

    public CartRecommendAdapter(Context context, List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> data, String ids, String resourceUrl) {
        this.mContext = context;
        this.data = data;
        screenWidth = DisplayUtil.getDisplayWidthPixels(context);
        this.ids = ids;
        this.resourceUrl = resourceUrl;
    }

    /**
     * Appends to the held list, creating a new one when the constructor was given null. The
     * argument must not be null, because addAll needs a collection to copy from.
     */
    public void addList(List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> data) {
        if (this.data != null) {
            this.data.addAll(data);
        } else {
            this.data = new ArrayList<>();
            this.data.addAll(data);
        }
    }

    public List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> getList() {
        return this.data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return data != null ? data.size() : 0;
    }

    /**
     * Items aren't exposed here; callers read them through getList.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the XML root's layout params are lost; the
            // setLayoutParams call below supplies them.
            convertView = inflater.inflate(R.layout.cart_recommend, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Fonts are applied only on first inflation; reused rows already have them.
            FontsManager.changeFonts(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductRecommendBean.DataBean.SkuRecommendInfoListBean bean = data.get(position);
        // Two cells share the width less 30 pixels. With a 1080-pixel screen, each cell and its
        // square image get (1080 - 30) / 2 = 525 pixels, using integer division.
        holder.llCartRecommend.setLayoutParams(new AbsListView.LayoutParams((screenWidth - 30) / 2, AbsListView.LayoutParams.WRAP_CONTENT));
        holder.ivProduct.setLayoutParams(new FrameLayout.LayoutParams((screenWidth - 30) / 2, (screenWidth - 30) / 2));
        url = bean.PictureUrl;
        // Both replacements start from the original PictureUrl, so when both placeholders are
        // present only the {type} result survives. For example, a/{0}/{type}.jpg becomes
        // a/{0}/380X380.jpg.
        if (bean.PictureUrl.contains("{0}")) {
            url = bean.PictureUrl.replace("{0}", "big");
        }
        if (bean.PictureUrl.contains("{type}")) {
            url = bean.PictureUrl.replace("{type}", "380X380");
        }
        ImageLoader.getInstance().displayImage(url, holder.ivProduct,DisplayImageOptions.createSimple());
        holder.tvProductName.setText(bean.RecommendSkuName);
        // StockInfos must have at least one entry, or this get throws.
        holder.tvDesc.setText(bean.StockInfos.get(0).StockName);
        // A promotion price above zero wins; zero or a negative value falls back to the VIP price.
        if (bean.PromotionPrice > 0) {
            holder.tvMoney.setText(Util.getPriceString(bean.PromotionPrice));
        } else {
            holder.tvMoney.setText(Util.getPriceString(bean.VipPrice));
        }
        // At most one badge shows, chosen in this order: gift, then coupons, then promotion.
        if (bean.GiftFree) {
            holder.ivProm.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_present));
            holder.ivProm.setVisibility(View.VISIBLE);
        } else if (bean.CouponQuantity > 0) {
            holder.ivProm.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_voucher));
            holder.ivProm.setVisibility(View.VISIBLE);
        } else if (bean.IsProm) {
            holder.ivProm.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_sell_gives));
            holder.ivProm.setVisibility(View.VISIBLE);
        } else {
            // recycled rows must not keep the previous item's badge
            holder.ivProm.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and captures this row's bean, so a recycled row
        // opens the item it currently shows.
        holder.llCartRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent("com.dortavel.ProductDetailsActivity");
                inte.putExtra("product_id", bean.RecommendSkuId + "");
                inte.putExtra("TJPass", "GTJ");
                // promId is added only when the promotion list has an entry, and it is taken from
                // the first one.
                if (bean.PromInfoList != null && bean.PromInfoList.size() > 0) {
                    inte.putExtra("promId", bean.PromInfoList.get(0).PromId + "");
                }
                mContext.startActivity(inte);
                // Event time in whole seconds since the epoch.
                String opertime = System.currentTimeMillis() / 1000 + "";
                String onePass = LogUtil.getInstance(mContext).getOnePass();
                LogUtil.getInstance(mContext).getTwoPass();
                if(onePass.equals("13")){

                }
                // Logs the click with the pass value read above, this adapter's resourceUrl and
                // the ids given to the constructor.
                LogUtil.getInstance(mContext).clickEvent(opertime, resourceUrl, mContext.getResources().getString(R.string.myzj_cart), "", "", "", "", "2", "143", bean.RecommendSkuId + "", onePass, "GTJ", "", "",ids);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_cart_recommend)
        LinearLayout llCartRecommend;
        @BindView(R.id.iv_prom)
        ImageView ivProm;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
