/*
 * Pages a product list two items per page inside an InsideViewPager: page p shows item 2p in the
 * left slot and item 2p+1 in the right slot. A caller hands over the list and a page count through
 * addData. getCount reports that count, and instantiateItem fills each page. Pages dropped by
 * destroyItem are queued in recycledViews and refilled before any new page is inflated. Tapping a
 * slot opens the detail screen for that slot's product, logs the click with the tracking values
 * given to the constructor, and broadcasts a stopRoll action.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.ProductRecommendBean;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.LogUtil;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;
import com.dortavel.view.InsideViewPager;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class ProductRecommendAdapter extends PagerAdapter {
    /**
     * Pages handed back by destroyItem. instantiateItem takes from the head, so views are reused
     * first in, first out, and each one keeps its old text, image and listener until it is
     * refilled.
     */
    private LinkedList<View> recycledViews = new LinkedList<View>();
    private int mPos = 0;
    /**
     * Static, the list and page count last handed to addData by any instance, which ProductGallery
     * reads; each adapter pages through its own list and page count, mData and mNumber.
     */
    public static List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> data;
    public static int number;
    private List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> mData;
    /**
     * Page count as handed to addData, not derived from mData.size(); the caller must keep it at or
     * below ceil(size/2), or instantiateItem reads past the list.
     */
    private int mNumber;
    public Context mContext;
    public LayoutInflater inflater;
    /**
     * Overwritten on every instantiateItem call, so these hold the slots of the page most recently
     * built.
     */
    private LinearLayout ll_recommend_a,ll_recommend_b;
    /**
     * Shared by every click listener; each click puts a fresh Intent here before starting the
     * activity.
     */
    private Intent intent;
    private String url_a,url_b;
    private final String sourceUrl, currUrl;
    private final String onePass;
    private final String twoPass;
    private final String productId;
    private final String threePass;
    /**
     * Logged as a string at the start of the click span; the end value logged beside it is the
     * current time in whole seconds.
     */
    private int startTime;
    /**
     * Measured once at construction, so every page sizes its images from this width.
     */
    private final int screenWidth;

    public ProductRecommendAdapter(Context context,String pid,int starttime, String sourceUrl, String currUrl, String oPass, String tPass,String threePass) {
        super();
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        screenWidth= DisplayUtil.getDisplayWidthPixels(mContext);
        startTime = starttime;
        this.sourceUrl = sourceUrl;
        this.currUrl = currUrl;
        onePass = oPass;
        twoPass = tPass;
        productId = pid;
        this.threePass=threePass;
    }
    /**
     * Keeps the list by reference and casts num toward zero, so 2.9 becomes 2 pages; nothing here
     * calls notifyDataSetChanged, so the caller must.
     */
    public void addData(double num,List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> data) {
        this.mData=data;
        mNumber= (int) num;
        ProductRecommendAdapter.data=data;
        number=mNumber;
    }
    /**
     * An empty or null list leaves mNumber as it was, so getCount can stay above zero while there
     * is nothing to show.
     */
    public void clearData() {
        if (mData != null && mData.size() > 0) {
            mData.clear();
            mNumber=0;
        }
    }
    @Override
    public int getCount(){
        return mNumber;
    }
    @Override
    public boolean isViewFromObject(View view,Object o){ return view == o; }

    /**
     * Takes a recycled page or inflates a new one, finds both slots, then fills them by one of
     * three cases chosen from mData.size() and position. mData must be set by addData first. The
     * page is added to the container, which must be an InsideViewPager for the cast to work, and
     * the view itself is returned as the page key that isViewFromObject compares by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position){
        mPos = position;
        View view=null;
        // The oldest recycled page is reused before anything is inflated.
        if (recycledViews != null && recycledViews.size()>0) {
            view = recycledViews.getFirst();
            recycledViews.removeFirst();
        } else {
            view = inflater.inflate(R.layout.product_recommend_a, null);
        }
        ll_recommend_a=(LinearLayout)view.findViewById(R.id.ll_recommend_a);
        ImageView iv_recommend_a = (ImageView)view.findViewById(R.id.iv_recommend_a);
        TextView tv_recommend_name_a = (TextView)view.findViewById(R.id.tv_recommend_name_a);
        TextView tv_recommend_des_a = (TextView)view.findViewById(R.id.tv_recommend_des_a);
        TextView tv_recommend_price_a = (TextView)view.findViewById(R.id.tv_recommend_price_a);

        ll_recommend_b=(LinearLayout)view.findViewById(R.id.ll_recommend_b);
        ImageView iv_recommend_b = (ImageView)view.findViewById(R.id.iv_recommend_b);
        TextView tv_recommend_name_b = (TextView)view.findViewById(R.id.tv_recommend_name_b);
        TextView tv_recommend_des_b = (TextView)view.findViewById(R.id.tv_recommend_des_b);
        TextView tv_recommend_price_b = (TextView)view.findViewById(R.id.tv_recommend_price_b);

        // Each image is a square, half the screen width less 30 pixels; a 1080-pixel screen gives
        // (1080-30)/2 = 525 pixels per side.
        iv_recommend_a.setLayoutParams(new LinearLayout.LayoutParams((screenWidth-30)/2,(screenWidth-30)/2));
        iv_recommend_b.setLayoutParams(new LinearLayout.LayoutParams((screenWidth-30)/2,(screenWidth-30)/2));

        // Last page of an odd-sized list (more than one item) holds only item 2p; for example 5
        // items, page 2 shows item 4 and the right slot is hidden.
        if (mData.size()%2!=0 && position*2+1==mData.size() && mData.size()>1) {
            // INVISIBLE rather than GONE keeps the right slot's space in the layout.
            ll_recommend_b.setVisibility(View.INVISIBLE);
            ProductRecommendBean.DataBean.SkuRecommendInfoListBean aListBean = mData.get(position*2);
            if(aListBean!=null){
                // A "{0}" token becomes "big" and a "{type}" token becomes "380X380"; a URL with
                // neither token is used as it is.
                url_a = aListBean.PictureUrl;
                if (aListBean.PictureUrl.contains("{0}")) {
                    url_a = aListBean.PictureUrl.replace("{0}", "big");
                }
                if (aListBean.PictureUrl.contains("{type}")) {
                    url_a = aListBean.PictureUrl.replace("{type}", "380X380");
                }
                ImageLoader.getInstance().displayImage(url_a, iv_recommend_a, OptionUtils.getImageOptions(R.drawable.default_downloading_500x500, Util.dp2px(mContext, 0), 1));
                tv_recommend_name_a.setText(aListBean.RecommendSkuName);
                // Only the first promotion's short text is shown; with no promotions the text is
                // cleared, so a reused page does not keep the last product's text.
                if(aListBean.PromInfoList != null && aListBean.PromInfoList.size() >0 ){
                    tv_recommend_des_a.setText(aListBean.PromInfoList.get(0).PromShortDescription);
                } else {
                    tv_recommend_des_a.setText("");
                }
                // A positive PromotionPrice is shown; zero or less falls back to VipPrice.
                if(aListBean.PromotionPrice >0) {
                    tv_recommend_price_a.setText(Util.getPriceString(aListBean.PromotionPrice));
                }else{
                    tv_recommend_price_a.setText(Util.getPriceString(aListBean.VipPrice));
                }
                // The listener holds this page's product and replaces any listener a reused view
                // carried.
                ll_recommend_a.setOnClickListener(new onProClickListener(mContext,aListBean));
            }
        } else if(mData.size()==1){
            ProductRecommendBean.DataBean.SkuRecommendInfoListBean aListBean = mData.get(position*2);
            if(aListBean!=null){
                url_a = aListBean.PictureUrl;
                if (aListBean.PictureUrl.contains("{0}")) {
                    url_a = aListBean.PictureUrl.replace("{0}", "big");
                }
                if (aListBean.PictureUrl.contains("{type}")) {
                    url_a = aListBean.PictureUrl.replace("{type}", "380X380");
                }
                ImageLoader.getInstance().displayImage(url_a, iv_recommend_a, OptionUtils.getImageOptions(R.drawable.default_downloading_500x500, Util.dp2px(mContext, 0), 1));
                tv_recommend_name_a.setText(aListBean.RecommendSkuName);
                if(aListBean.PromInfoList != null && aListBean.PromInfoList.size() >0 ){
                    tv_recommend_des_a.setText(aListBean.PromInfoList.get(0).PromShortDescription);
                } else {
                    tv_recommend_des_a.setText("");
                }
                if(aListBean.PromotionPrice >0) {
                    tv_recommend_price_a.setText(Util.getPriceString(aListBean.PromotionPrice));
                }else{
                    tv_recommend_price_a.setText(Util.getPriceString(aListBean.VipPrice));
                }
                ll_recommend_a.setOnClickListener(new onProClickListener(mContext,aListBean));
            }
        } else {
            // Every other page has both slots filled; this needs 2p+1 < mData.size().
            ll_recommend_b.setVisibility(View.VISIBLE);
            // For page 1 of a 5-item list, the right slot gets item 3 here and the left slot gets
            // item 2 below.
            ProductRecommendBean.DataBean.SkuRecommendInfoListBean bListBean = mData.get(position*2+1);
            if(bListBean!=null){
                url_b = bListBean.PictureUrl;
                if (bListBean.PictureUrl.contains("{0}")) {
                    url_b = bListBean.PictureUrl.replace("{0}", "big");
                }
                if (bListBean.PictureUrl.contains("{type}")) {
                    url_b = bListBean.PictureUrl.replace("{type}", "380X380");
                }
                ImageLoader.getInstance().displayImage(url_b, iv_recommend_b, OptionUtils.getImageOptions(R.drawable.default_downloading_500x500, Util.dp2px(mContext, 0), 1));
                tv_recommend_name_b.setText(bListBean.RecommendSkuName);
                if(bListBean.PromInfoList != null && bListBean.PromInfoList.size() >0 ){
                    tv_recommend_des_b.setText(bListBean.PromInfoList.get(0).PromShortDescription);
                } else {
                    tv_recommend_des_b.setText("");
                }
                if(bListBean.PromotionPrice >0){
                    tv_recommend_price_b.setText(Util.getPriceString(bListBean.PromotionPrice));
                }else{
                    tv_recommend_price_b.setText(Util.getPriceString(bListBean.VipPrice));
                }
                ll_recommend_b.setOnClickListener(new onProClickListener(mContext,bListBean));
            }
            ProductRecommendBean.DataBean.SkuRecommendInfoListBean aListBean = mData.get(position*2);
            if(aListBean!=null){
                url_a = aListBean.PictureUrl;
                if (aListBean.PictureUrl.contains("{0}")) {
                    url_a = aListBean.PictureUrl.replace("{0}", "big");
                }
                if (aListBean.PictureUrl.contains("{type}")) {
                    url_a = aListBean.PictureUrl.replace("{type}", "380X380");
                }
                ImageLoader.getInstance().displayImage(url_a, iv_recommend_a, OptionUtils.getImageOptions(R.drawable.default_downloading_500x500, Util.dp2px(mContext, 0), 1));
                tv_recommend_name_a.setText(aListBean.RecommendSkuName);
                if(aListBean.PromInfoList != null && aListBean.PromInfoList.size() >0 ){
                    tv_recommend_des_a.setText(aListBean.PromInfoList.get(0).PromShortDescription);
                } else {
                    tv_recommend_des_a.setText("");
                }
                if(aListBean.PromotionPrice >0) {
                    tv_recommend_price_a.setText(Util.getPriceString(aListBean.PromotionPrice));
                }else{
                    tv_recommend_price_a.setText(Util.getPriceString(aListBean.VipPrice));
                }
                ll_recommend_a.setOnClickListener(new onProClickListener(mContext,aListBean));
            }
        }
        ((InsideViewPager) container).addView(view);
        FontsManager.changeFonts(view);
        return view;
    }

    /**
     * Detaches the page and queues it for reuse; no position is kept, so the next instantiateItem
     * refills it for whatever position it is asked for.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        ((InsideViewPager)container).removeView((View) object);
        if( object != null ){
            recycledViews.addLast( (View)object );
        }
    }
    /**
     * Holds the product bound when the page was filled, and reads the adapter's tracking fields
     * and its shared intent field.
     */
    private class onProClickListener implements View.OnClickListener{
        public Context context;
        public ProductRecommendBean.DataBean.SkuRecommendInfoListBean bean ;
        public onProClickListener(Context context, ProductRecommendBean.DataBean.SkuRecommendInfoListBean aListBean) {
            this.context = context;
            bean = aListBean;
        }
        @Override
        public void onClick(View v) {
            long endTime;
            Intent i ;
            // The listener is only set on the two slot containers, and both cases run the same
            // steps; the default case does nothing but still reaches the broadcast below.
            switch (v.getId()) {
                case R.id.ll_recommend_a:
                    // 进入商品详情
                    intent = new Intent("com.dortavel.ProductDetailsActivity");
                    intent.putExtra("product_id", ""+bean.RecommendSkuId);
                    if(bean.PromInfoList !=null && bean.PromInfoList.size()>0) {
                        // promId comes from the first promotion and is added only when there is
                        // one.
                        intent.putExtra("promId",""+bean.PromInfoList.get(0).PromId );
                    }
                    // The intent carries only an action, so the target activity is found by
                    // matching that action.
                    mContext.startActivity(intent);
                    endTime = System.currentTimeMillis() / 1000;
                    // The constructor's tracking strings go into the log unchanged, with the
                    // clicked product's id and the page's productId.
                    LogUtil.getInstance(mContext).clickEvent(String.valueOf(startTime),sourceUrl,currUrl,null,null,null,String.valueOf(endTime),"2","141",""+bean.RecommendSkuId,onePass,twoPass,threePass,null,productId);

                    break;
                case R.id.ll_recommend_b:
                    // 进入商品详情
                    intent = new Intent("com.dortavel.ProductDetailsActivity");
                    intent.putExtra("product_id", ""+bean.RecommendSkuId);
                    if(bean.PromInfoList !=null && bean.PromInfoList.size()>0) {
                        intent.putExtra("promId",""+bean.PromInfoList.get(0).PromId );
                    }
                    mContext.startActivity(intent);
                    endTime = System.currentTimeMillis() / 1000;
                    LogUtil.getInstance(mContext).clickEvent(String.valueOf(startTime),sourceUrl,currUrl,null,null,null,String.valueOf(endTime),"2","141",""+bean.RecommendSkuId,onePass,twoPass,threePass,null,productId);

                    break;
                default:
                    break;
            }
            // Runs after every tap, whichever case was taken.
            i = new Intent();
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setAction("stopRoll");
            mContext.sendBroadcast(i);
        }
    }

}
