/*
 * Shows similar products as goods cards. getView reuses rows through a ButterKnife-bound
 * ViewHolder, and setContent fills each card from one SimilarSkuInfoBean. That covers a picture
 * sized from half the display width, plus the name, price, promotion name and stock description.
 * getItem returns null and getItemId returns 0, so callers have to index the data list themselves.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavel.R;
import com.dortavel.bean.SimilarBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.List;

public class SimilarAdapter extends BaseAdapter {

    private List<SimilarBean.DataBean.SimilarSkuInfoBean> data;
    private final Context mContext;

    public SimilarAdapter(Context context, List<SimilarBean.DataBean.SimilarSkuInfoBean> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The data list must be non-null, since its size is read directly.
        return data.size();
    }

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
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_goods_item_part, null);
            // The new holder binds its annotated fields from this view, and is stored as the tag
            // so recycled rows can reuse it.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            FontsManager.changeFonts(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SimilarBean.DataBean.SimilarSkuInfoBean skuItem = data.get(position);
        setContent(viewHolder, skuItem);

        return convertView;
    }

    public void setContent(ViewHolder viewholder, final SimilarBean.DataBean.SimilarSkuInfoBean skuItem) {
        // Example: a 1080 px wide display gives a picture 540 px wide and 530 px high.
        int screenWidth = DisplayUtil.getDisplayWidthPixels(mContext) / 2;
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(screenWidth, screenWidth - 10);
        viewholder.imgGoods.setLayoutParams(param);
        // A null or empty SkuPicUrl skips the image load.
        if (skuItem.SkuPicUrl != null && skuItem.SkuPicUrl.length() > 0) {
            ImageLoader.getInstance().displayImage(skuItem.SkuPicUrl, viewholder.imgGoods, OptionUtils.getImageOptions(R.drawable.default_downloading_500x500, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
        }
        viewholder.txtGoodsName.setText(skuItem.SkuName);
        viewholder.txtGoodsPrice.setText(Util.getPriceString(skuItem.SkuPrice));
        viewholder.txtGoodsContent.setText(skuItem.PromotName);
        viewholder.txtGoodsAddress.setText(skuItem.StockDesc);
    }

    /**
     * setContent writes only imgGoods and the four text views; the sold-out, label and promotion
     * icon views keep whatever state the layout gives them.
     */
    static class ViewHolder {
        @BindView(R.id.imgGoods)
        ImageView imgGoods;
        @BindView(R.id.imgGoodsSoldOut)
        ImageView imgGoodsSoldOut;
        @BindView(R.id.txtGoodsName)
        TextView txtGoodsName;
        @BindView(R.id.imgGoodsLabelSubtract)
        ImageView imgGoodsLabelSubtract;
        @BindView(R.id.imgGoodsLabelDonation)
        ImageView imgGoodsLabelDonation;
        @BindView(R.id.txtGoodsContent)
        TextView txtGoodsContent;
        @BindView(R.id.txtGoodsPrice)
        TextView txtGoodsPrice;
        @BindView(R.id.txtGoodsAddress)
        TextView txtGoodsAddress;
        @BindView(R.id.products_prom_icon_img)
        ImageView productsPromIconImg;

        ViewHolder(View view) {
            // ButterKnife.bind fills every @BindView field from the given view by its id.
            ButterKnife.bind(this, view);
        }
    }
}
