/*
 * Adapter that renders product rows from the productList it inherits from ProductsAdapter. addData
 * appends a batch and clear empties the list, and both refresh the view. getWrapperView inflates a
 * row or reuses a recycled one through a ViewHolder kept in the view tag. It binds the image,
 * text, badge and sold-out overlay, and sends row clicks to the ItemClickListener with the product
 * and its position.
 */
package com.dortavel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.adapter.ProductsAdapter;
import com.dortavel.bean.ProductBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ItemClickListener;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProductDisplayAdapter<T extends ProductBean> extends ProductsAdapter<ProductBean> {

    private Context mContext;
    private LayoutInflater mInflater;
    private ItemClickListener mItemClickListener;
    /**
     * Holder of the row being bound; it is reassigned on every getWrapperView call from a fresh
     * inflate or from the recycled view's tag.
     */
    private ViewHolder mViewHolder;

    public ProductDisplayAdapter(Context mContext, ItemClickListener mItemClickListener) {
        this.mContext = mContext;
        this.mItemClickListener = mItemClickListener;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void addData(ArrayList<ProductBean> tempDataList) {
        // A null or empty batch is ignored without a refresh.
        if (tempDataList != null && tempDataList.size() > 0) {
            productList.addAll(tempDataList);
            notifyDataSetChanged();
        }
    }

    @Override
    public ArrayList<ProductBean> getDatas() {
        return productList;
    }

    @Override
    public void clear() {
        productList.clear();
        notifyDataSetChanged();
    }

    @Override
    protected View getWrapperView(final int position, View converView, ViewGroup parent) {

        // Rows are inflated only when there is no recycled view. The holder is stored as the tag
        // so reuse skips findViewById, and fonts are changed once per new row.
        if (converView == null) {
            mViewHolder = new ViewHolder();
            converView = mInflater.inflate(R.layout.product_second_item, null);
            mViewHolder.mLLRoot = (LinearLayout) converView.findViewById(R.id.llRoot);
            mViewHolder.mImg = (ImageView) converView.findViewById(R.id.img);
            mViewHolder.mTxtProductName = (TextView) converView.findViewById(R.id.txtProductName);
            mViewHolder.mTxtProductPrice = (TextView) converView.findViewById(R.id.txtProductPrice);
            mViewHolder.mTxtProductComment = (TextView) converView.findViewById(R.id.txtProductCommentSize);
            mViewHolder.mTxtProductProm = (TextView) converView.findViewById(R.id.txtPromInfo);
            mViewHolder.mTxtProductAddresss = (TextView) converView.findViewById(R.id.txtProductAddress);
            mViewHolder.mImgGoodsSoldOut = (ImageView) converView.findViewById(R.id.imgGoodsSoldOut);
            mViewHolder.mImgGoodsLabelDonation = (ImageView) converView.findViewById(R.id.imgGoodsLabelDonation);
            mViewHolder.mimgGoodsLabelSubtract = (ImageView) converView.findViewById(R.id.imgGoodsLabelSubtract);
            converView.setTag(mViewHolder);
            FontsManager.changeFonts(converView);
        } else {
            mViewHolder = (ViewHolder) converView.getTag();
        }
        final ProductBean productBean = productList.get(position);
        final int index = position;
        // Loads the picture asynchronously, showing default_downloading_160x160 until it arrives.
        ImageLoader.getInstance().displayImage(
                productBean.PicUrl,
                mViewHolder.mImg,
                OptionUtils.getImageOptions(R.drawable.default_downloading_160x160, Util.dp2px(mContext, 0), 1),
                AnimateFirstDisplayListener.getInstance());

        mViewHolder.mTxtProductName.setText(productBean.Name);
        mViewHolder.mTxtProductProm.setText(productBean.DeputyName);
        mViewHolder.mTxtProductPrice.setText("¥ " + productBean.Price);
        mViewHolder.mTxtProductComment.setText(productBean.CommentCount + "条评论");
        mViewHolder.mTxtProductAddresss.setText(productBean.DeliverAddress);
        // Badge priority is coupon, then promotion, then none. Example: CouponQuantity 2 with
        // IsProm true shows icon_voucher.
        if (productBean.CouponQuantity > 0) {
            mViewHolder.mimgGoodsLabelSubtract.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_voucher));
            mViewHolder.mimgGoodsLabelSubtract.setVisibility(View.VISIBLE);
        } else if (productBean.IsProm) {
            mViewHolder.mimgGoodsLabelSubtract.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_sell_gives));
            mViewHolder.mimgGoodsLabelSubtract.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mimgGoodsLabelSubtract.setVisibility(View.GONE);
        }

        // The sold-out overlay is visible exactly when EnableSoldOut is true.
        if (!productBean.EnableSoldOut) {
            mViewHolder.mImgGoodsSoldOut.setVisibility(View.GONE);
        } else {
            mViewHolder.mImgGoodsSoldOut.setVisibility(View.VISIBLE);
        }
        // Runs after the badge choice, so a donation product always shows icon_present. Example:
        // IsDonation with CouponQuantity 3 ends with icon_present, not icon_voucher.
        // mImgGoodsLabelDonation is hidden in both branches.
        if (productBean.IsDonation) {
            mViewHolder.mimgGoodsLabelSubtract.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_present));
            mViewHolder.mimgGoodsLabelSubtract.setVisibility(View.VISIBLE);
            mViewHolder.mImgGoodsLabelDonation.setVisibility(View.GONE);
        } else {
            mViewHolder.mImgGoodsLabelDonation.setVisibility(View.GONE);
        }
        // The listener is set on every bind, so a recycled row reports its current product and
        // position, captured as finals.
        mViewHolder.mLLRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.itemClick(productBean, 1, index, null);
                }
            }
        });
        return converView;
    }

    /**
     * Caches one row's child views so rebinding a recycled row needs no lookups.
     */
    class ViewHolder {
        public ImageView mImg;
        public TextView mTxtProductName;
        public TextView mTxtProductPrice;
        public TextView mTxtProductComment;
        public TextView mTxtProductProm;
        public TextView mTxtProductAddresss;
        private ImageView mImgGoodsLabelDonation;
        private ImageView mImgGoodsSoldOut;
        private ImageView mimgGoodsLabelSubtract;
        public LinearLayout mLLRoot;
    }

}
