/*
 * Feeds a list view with posts, each row showing the post's large cover image, its title and a
 * horizontal strip of product cards that is rebuilt on every bind. A holder caches the three views
 * found on first inflation, so recycled rows skip the lookups. clear and appendToList change the
 * shared post list in place and then notify the view. Each product card's width is fixed once in
 * the constructor at two sevenths of the width passed in.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.Cover_pics;
import com.dortavel.bean.PostBean;
import com.dortavel.net.image.CommonImageAlphaListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class TodayChoiceAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<PostBean> mList;
	private ArrayList<String> imgList;
	private int width;
	public TodayChoiceAdapter(Context context, ArrayList<PostBean> mList,int width) {
		mContext = context;
		this.mList = mList;
		// Integer division runs first, so the result can fall a little short of exactly 2/7: a
		// width of 1080 gives 1080/7 = 154, then 154*2 = 308.
		this.width = width/7*2;//每个item宽度是父view的2/7
	}
	/**
	 * 清除数据
	 */
	public void clear(){
		mList.clear();
		this.notifyDataSetChanged();
	}
	/**
	 * 装置数据
	 * @param datas
	 */
	public void appendToList(ArrayList<PostBean> datas) {
		// A null batch is ignored and no refresh is triggered.
		if(datas == null)return;
		mList.addAll(datas);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList != null ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		// Only a freshly inflated row gets its holder built and its fonts changed; a recycled row
		// reuses the holder stored as its tag.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.today_choice_adapter, null);
			mHolder.today_choic_prduct_stream = (LinearLayout) convertView.findViewById(R.id.today_choic_prduct_stream);
			mHolder.today_choice_item_big_img = (ImageView) convertView.findViewById(R.id.today_choice_item_big_img);
			mHolder.today_choice_item_title = (TextView) convertView.findViewById(R.id.today_choice_item_title);
			convertView.setTag(mHolder);
			FontsManager.changeFonts(convertView);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		PostBean mPostBean = mList.get(position);
		if (mPostBean != null) {
			// Starts empty so a post with no big cover still passes a URL. The loop does not stop
			// at the first match: with two "big" entries, the second one wins.
			String imgUrl = "";
			if(mPostBean.cover_pics != null&&mPostBean.cover_pics.size()>0){
				for(int i=0;i< mPostBean.cover_pics.size();i++){
					Cover_pics cp = mPostBean.cover_pics.get(i);
					if(cp.ptype.equals("big")){
						imgUrl = cp.purl;
					}
				}
			}
			// The image is bound on every call, including for recycled rows, so the old picture is
			// replaced or the downloading placeholder is shown.
			ImageLoader.getInstance().displayImage(imgUrl, mHolder.today_choice_item_big_img, OptionUtils.getImageOptions(R.drawable.default_downloading_500x380,Util.dp2px(mContext, 0),1), new CommonImageAlphaListener(mContext, R.drawable.default_downloading_500x380));
			mHolder.today_choice_item_title.setText(mPostBean.title);
			if(mPostBean.products != null && mPostBean.products.size()>0){
				mHolder.today_choic_prduct_stream.setVisibility(View.VISIBLE);
				// 复用的item可能还留着上一条的商品
				mHolder.today_choic_prduct_stream.removeAllViews();
				for(int i=0; i< mPostBean.products.size(); i++){
					PostBean.Product pro = mPostBean.products.get(i);
					// Each product inflates its own card on every bind; nothing inside the strip
					// is recycled.
					LinearLayout view = 	(LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.today_choice_hs_view, null);
					LinearLayout tchs_all_view  = (LinearLayout) view.findViewById(R.id.tchs_all_view);
					LinearLayout.LayoutParams linearParams =  (LinearLayout.LayoutParams) tchs_all_view.getLayoutParams(); //取控件当前的布局参数
					// Overrides the card's layout width with the precomputed width so that every
					// card in the strip has the same size.
					linearParams.width = width;
					tchs_all_view.setLayoutParams(linearParams);
					
					ImageView img  = (ImageView) view.findViewById(R.id.tchs_image);
					TextView tchs_product_name = (TextView)view.findViewById(R.id.tchs_product_name);
					TextView tchs_price = (TextView)view.findViewById(R.id.tchs_price);
					tchs_price.setText("￥"+pro.price);
					tchs_product_name.setText(pro.sku_name);
					ImageLoader.getInstance().displayImage(pro.sku_pic, img, OptionUtils.getImageOptions(R.drawable.default_downloading_160x160,Util.dp2px(mContext, 0),1), new CommonImageAlphaListener(mContext, R.drawable.default_downloading_160x160));
					mHolder.today_choic_prduct_stream.addView(view);
				}
			}else{
				// The strip is hidden when the post has no products, so a recycled row does not
				// show the previous post's cards.
				mHolder.today_choic_prduct_stream.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	public class ViewHolder {
		public LinearLayout today_choic_prduct_stream;//节点流
		public ImageView today_choice_item_big_img;//大图
		public TextView today_choice_item_title;//标题
	}




}
