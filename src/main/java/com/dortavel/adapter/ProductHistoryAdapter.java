/*
 * Supplies cover-flow item views for a list of products. Each item is inflated once, sized from
 * half the screen width, and given a holder stored as the view's tag. Recycled views are looked up
 * through that tag and refilled with the product's name, formatted price and image. A frame
 * overlay is shown unless the product is selected. The constructor keeps the caller's list by
 * reference, so later changes to that list are what getCount and getCoverFlowItem read.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.ProductBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;
import com.dortavel.view.fancycoverflow.FancyCoverFlow;
import com.dortavel.view.fancycoverflow.FancyCoverFlowAdapter;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProductHistoryAdapter extends FancyCoverFlowAdapter {

	private ArrayList<ProductBean> mArrayListProduct;
	private LayoutInflater mInflater;
	private Context mContext;
	private ViewHolder mViewHolder;
	/**
	 * Computed once in the constructor and reused for every item's width and image size.
	 */
	private int mWidth;//图片的宽度

	public ProductHistoryAdapter(Context context,ArrayList<ProductBean> productList) {
		this.mContext = context;
		this.mArrayListProduct = productList;
		mInflater =  (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Half the display width minus 50 px; for example, a 1080 px wide screen gives 540 - 50 =
		// 490 px.
		mWidth = DisplayUtil.getDisplayWidthPixels(mContext) / 2 - 50;

	}

	
	@Override
	public int getCount() {
		return mArrayListProduct.size();
	}

	@Override
	public Object getItem(int i) {
		return mArrayListProduct.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}


	@Override
	public View getCoverFlowItem(int position, View reuseView,
			ViewGroup viewGroup) {
		if(null == reuseView){
			// mViewHolder is a shared field that is overwritten on each call, so it only ever
			// refers to the holder of the view being bound right now.
			mViewHolder  = new ViewHolder();
			reuseView = mInflater.inflate(R.layout.product_history_item,null);
			mViewHolder.mImg = (ImageView)reuseView.findViewById(R.id.img);
			mViewHolder.mTxtProductDes =(TextView)reuseView.findViewById(R.id.txtProductDec);
			mViewHolder.mTxtProductPrice = (TextView)reuseView.findViewById(R.id.txtProductPrice);
			mViewHolder.mFLLayer = (FrameLayout)reuseView.findViewById(R.id.flLayer);
			// The item is mWidth wide and 80 dp taller than that, leaving room under the square
			// image for the two text lines.
			final FancyCoverFlow.LayoutParams lp = new  FancyCoverFlow.LayoutParams(mWidth, mWidth + Util.dp2px(mContext, 80));
			reuseView.setLayoutParams(lp);
			// Keeps the image square at mWidth by mWidth.
			final RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(mWidth, mWidth);
			mViewHolder.mImg.setLayoutParams(rl);
			reuseView.setTag(mViewHolder);
		}else{
			mViewHolder = (ViewHolder)reuseView.getTag();
		}
		
		ProductBean productbean = mArrayListProduct.get(position);
        mViewHolder.mTxtProductDes.setText(productbean.Name);
        mViewHolder.mTxtProductPrice.setText(Util.getPriceString(productbean.Price));
        // Both branches set visibility because a recycled view keeps whatever state its previous
        // product left. A selected product hides the overlay and all others show it.
        if(productbean.isSelected){
        	mViewHolder.mFLLayer.setVisibility(View.GONE);
        }else{
        	mViewHolder.mFLLayer.setVisibility(View.VISIBLE);
        }
		// The image is loaded asynchronously with a default placeholder drawable, so a reused view
		// first shows the placeholder instead of the old product's picture.
		ImageLoader.getInstance().displayImage(productbean.PicUrl, mViewHolder.mImg,OptionUtils.getImageOptions(R.drawable.sale_tab_default_icon_560x720, Util.dp2px(mContext,0), 1),AnimateFirstDisplayListener.getInstance());
		
        return reuseView;
	}
	
	/**
	 * Caches the four child views found on inflation so rebinding skips findViewById.
	 */
	private class ViewHolder{
		public ImageView mImg;
		public TextView mTxtProductDes;
		public TextView mTxtProductPrice;
		public FrameLayout mFLLayer;
		
	}

}
