/*
 * Fills a two-column recommendation grid in which each row shows a pair of recommended products
 * taken from one flat list. The row count comes from the caller rather than from the list size,
 * and getView reads list entries position*2 and position*2+1, so the list must hold at least twice
 * as many entries as there are rows. Each cell gets a square image sized from the screen width,
 * the product name, the first promotion's short description and a price. A click on either cell
 * opens the product detail screen through an action-string intent that carries the product and
 * promotion ids.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.ProductRecommendBean;
import com.dortavel.view.DisplayUtil;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class GalleryRecommendAdapter extends BaseAdapter {

    public List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> data;

    // 加载View
    public LayoutInflater inflater;
    public Context mContext;

    private String url_a, url_b;
    private LinkedList<View> recycledViews = new LinkedList<View>();
    private int mPos = 0;
    private LinearLayout ll_recommend_a, ll_recommend_b;
    // 屏幕宽
    private final int screenWidth;
    private Intent intent;

    /**
     * Row count reported by getCount; it is set once in the constructor and does not follow
     * data.size().
     */
    private int number=0;

    public GalleryRecommendAdapter(Context context,int num, List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> recommendInfoList) {
        mContext = context;
        data = recommendInfoList;
        inflater = LayoutInflater.from(mContext);
        // The screen width is read once at construction and then used to size both images in every
        // row.
        screenWidth = DisplayUtil.getDisplayWidthPixels(mContext);
      this.number=num;
    }

    // 每一项显示两条数据
    @Override
    public int getCount() {
        // With num rows, entries 0 to 2*num-1 of data are read; for example, num 3 reads indices 0
        // through 5.
        return number;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and then reused, but no holder is stored in the tag, so the
            // child views are looked up again on every call.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.product_recommend_a, null);
            }
            // 取出ImageView
            ll_recommend_a = (LinearLayout) convertView.findViewById(R.id.ll_recommend_a);
            ImageView iv_recommend_a = (ImageView) convertView.findViewById(R.id.iv_recommend_a);
            TextView tv_recommend_name_a = (TextView) convertView.findViewById(R.id.tv_recommend_name_a);
            TextView tv_recommend_des_a = (TextView) convertView.findViewById(R.id.tv_recommend_des_a);
            TextView tv_recommend_price_a = (TextView) convertView.findViewById(R.id.tv_recommend_price_a);

            ll_recommend_b = (LinearLayout) convertView.findViewById(R.id.ll_recommend_b);
            ImageView iv_recommend_b = (ImageView) convertView.findViewById(R.id.iv_recommend_b);
            TextView tv_recommend_name_b = (TextView) convertView.findViewById(R.id.tv_recommend_name_b);
            TextView tv_recommend_des_b = (TextView) convertView.findViewById(R.id.tv_recommend_des_b);
            TextView tv_recommend_price_b = (TextView) convertView.findViewById(R.id.tv_recommend_price_b);
            //设置图片的参数
            iv_recommend_a.setLayoutParams(new LinearLayout.LayoutParams((screenWidth - (int) (2 * 10)) / 2, (int) (screenWidth - 20) / 2));
            iv_recommend_b.setLayoutParams(new LinearLayout.LayoutParams((screenWidth - (int) (2 * 10)) / 2, (int) (screenWidth - 20) / 2));

            // A row maps to two consecutive list entries: row 2 shows entries 4 and 5.
            ProductRecommendBean.DataBean.SkuRecommendInfoListBean aListBean = data.get(position * 2);
            ProductRecommendBean.DataBean.SkuRecommendInfoListBean bListBean = data.get(position * 2 + 1);
            // 设置内容
            url_a = aListBean.PictureUrl;
            url_b = bListBean.PictureUrl;

            // PictureUrl may carry a "{0}" placeholder for the image size, which is replaced with
            // "big"; without it the URL is used unchanged.
            if (aListBean.PictureUrl.contains("{0}")) {
                url_a = aListBean.PictureUrl.replace("{0}", "big");
            }
            if (bListBean.PictureUrl.contains("{0}")) {
                url_b = bListBean.PictureUrl.replace("{0}", "big");
            }

            ImageLoader.getInstance().displayImage(url_a, iv_recommend_a, DisplayImageOptions.createSimple());
            ImageLoader.getInstance().displayImage(url_b, iv_recommend_b, DisplayImageOptions.createSimple());
            tv_recommend_name_a.setText(aListBean.RecommendSkuName);
            tv_recommend_name_b.setText(bListBean.RecommendSkuName);
            // Only the first promotion is shown, so each bean's PromInfoList needs at least one
            // entry or get(0) throws.
            tv_recommend_des_a.setText(aListBean.PromInfoList.get(0).PromShortDescription);
            tv_recommend_des_b.setText(bListBean.PromInfoList.get(0).PromShortDescription);
            tv_recommend_price_a.setText("￥" + aListBean.VipPrice);
            tv_recommend_price_b.setText("￥" + bListBean.VipPrice);

            // A new listener is attached on every bind, so a reused row opens the bean it
            // currently shows.
            ll_recommend_a.setOnClickListener(new onProClickListener(mContext, aListBean));
            ll_recommend_b.setOnClickListener(new onProClickListener(mContext, bListBean));

            return convertView;
    }

    private class onProClickListener implements View.OnClickListener {
        public Context context;
        public ProductRecommendBean.DataBean.SkuRecommendInfoListBean bean = null;

        public onProClickListener(Context context, ProductRecommendBean.DataBean.SkuRecommendInfoListBean bean) {
            this.context = context;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Both cases build the same intent, and the switch only limits handling to the two
            // cell layouts. The ids are sent as strings by concatenating with "", and the target
            // screen is found by its action name rather than by a class.
            switch (v.getId()) {
                case R.id.ll_recommend_a:
                    intent = new Intent("com.dortavel.ProductDetailsActivity");
                    intent.putExtra("product_id", "" + bean.RecommendProductId);
                    intent.putExtra("promId", "" + bean.PromInfoList.get(0).PromId);
                    mContext.startActivity(intent);
                    break;
                case R.id.ll_recommend_b:
                    intent = new Intent("com.dortavel.ProductDetailsActivity");
                    intent.putExtra("product_id", "" + bean.RecommendProductId);
                    intent.putExtra("promId", "" + bean.PromInfoList.get(0).PromId);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
