/*
 * Binds a list of rows where each row bean holds one or two products, drawn side by side in the
 * left and right halves of one inflated row layout. getWrapperView reuses a row's tagged
 * ViewHolder and fills each half through setContent. setContent sizes the image, loads pictures
 * and shows or hides the promotion, coupon, gift, sold-out and address parts. A click on a half
 * reports its product, the constant 1, a 1-based product position counted across both columns, and
 * the half's image view to the listener given at construction. Data lives in the inherited
 * productList and is changed through clear and addData, both of which notify the list.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.HandlerProductBean;
import com.dortavel.bean.ProductBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ItemClickListener;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class ProductListAdapter<T extends HandlerProductBean> extends
		ProductsAdapter<HandlerProductBean> {
	private LayoutInflater layoutInflater;
	private ItemClickListener clickListener;// 回调函数
	private Context context;
	/**
	 * Overwritten on every getWrapperView call, so the click handlers capture the local copy
	 * holder rather than this field.
	 */
	private ViewHolder mViewHolder;
	
	public ProductListAdapter(Context context,ItemClickListener listener) {
		layoutInflater = LayoutInflater.from(context);
		clickListener = listener;
		this.context = context;
	}

	/**
	 * Pairs the two halves of one row, looked up once by their layout ids.
	 */
	public class ViewHolder{
		public SubViewHolder leftHolder;
		public SubViewHolder rightHolder;
  		public ViewHolder(View convertView){
			leftHolder=new SubViewHolder(convertView.findViewById(R.id.layoutGoodsLeft));
			rightHolder=new SubViewHolder(convertView.findViewById(R.id.layoutGoodsRight));  
		}
	}
	
	
	
	/**
	 * Empties the list and notifies so the attached view redraws with no rows.
	 */
	@Override
	public void clear() {
		// 清除 productList 数据
		productList.clear();
		notifyDataSetChanged();
	}

	/**
	 * A null or empty list is ignored with no notification; otherwise rows are appended after the
	 * existing ones, not replacing them.
	 */
	@Override
	public void addData(ArrayList<HandlerProductBean> tempDataList) {
		// 数据加载成功，后更新
		if (null == tempDataList || tempDataList.size() <= 0) {

		} else {
			productList.addAll(tempDataList);
			notifyDataSetChanged();
		}
	}

	@Override
	public ArrayList<HandlerProductBean> getDatas() {
		// Returns the adapter's own list object, so changes made by the caller affect the adapter
		// directly.
		return productList;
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
		// The row position serves as the id.
		return position;
	}

	@Override
	public View getWrapperView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			// Fonts are changed only when a view is first inflated; recycled views keep the fonts
			// set then.
			convertView = layoutInflater.inflate(R.layout.common_goods_item, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// Final copies let the anonymous click listeners below read the position and holder.
		final int index = position;
		final ViewHolder holder = mViewHolder;
		HandlerProductBean handlerProductBean = productList.get(position);
		if (handlerProductBean.products.size() == 1) {
			mViewHolder.leftHolder.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the empty right half's space in the row layout.
			mViewHolder.rightHolder.setVisibility(View.INVISIBLE);
			final ProductBean bean = handlerProductBean.products.get(0);
			setContent(mViewHolder.leftHolder, bean);
			mViewHolder.leftHolder.getView().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The position is 1-based across both columns; for example, row 3's left
					// product is 3 * 2 + 1 = 7.
					clickListener.itemClick(bean,1,index * 2 + 1, holder.leftHolder.mImgGoods);
				}
			});
			// 设置点击法事件
		} else if (handlerProductBean.products.size() == 2) {
			mViewHolder.leftHolder.setVisibility(View.VISIBLE);
			mViewHolder.rightHolder.setVisibility(View.VISIBLE);
			setContent(mViewHolder.leftHolder, handlerProductBean.products.get(0));
			setContent(mViewHolder.rightHolder, handlerProductBean.products.get(1));
			// left
			final ProductBean bean = handlerProductBean.products.get(0);
			mViewHolder.leftHolder.getView().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					clickListener.itemClick(bean,1,index * 2 + 1, holder.leftHolder.mImgGoods);
				}
			});
			
			final ProductBean beanRight = handlerProductBean.products.get(1);
			mViewHolder.rightHolder.getView().setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// The right product of row 3 is 3 * 2 + 2 = 8, following its left neighbour's
					// 7.
					clickListener.itemClick(beanRight,1,index * 2 + 2, holder.rightHolder.mImgGoods);
				}
			});

		}
		return convertView;
	}

	/**
	 * Only the first occurrence of sign is shrunk to 80% size and coloured gray1; the rest of the
	 * text keeps its style.
	 */
	private SpannableString resizeText(String text, String sign) {
		SpannableString spanString = new SpannableString(text);
		int start = text.indexOf(sign);
		int end = start + sign.length();
		// 缩小 sign 部分的字体并设为灰色
		spanString.setSpan(new RelativeSizeSpan(0.8f), start, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray1)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanString;
	}

	public class SubViewHolder{
		/**
		 * The root view of one half, coloured white in the constructor.
		 */
		private View view;
		private ImageView mImgGoods;
		private ImageView mImgGoodsSoldOut;
		private TextView mTxtGoodsName;
		private TextView mTxtGoodsContent;
		private ImageView mImgGoodsLabelDonation;
		private ImageView mimgGoodsLabelSubtract;
		private TextView mTxtGoodsPrice;
		private TextView mTxtGoodsAddress;
		private ImageView products_prom_icon_img;

		public SubViewHolder(View view){
			this.view=view;
			this.view.setBackgroundColor(context.getResources().getColor(R.color.white));
			findView();
		}
		
		/**
		 * Guards against a half whose id was not found in the layout, which would leave view null.
		 */
		public void setVisibility(int visibility){
			if(this.view!=null){
				this.view.setVisibility(visibility);
			}
		}
		
		public View getView(){
			return view;
		}
		
		/**
		 * Called from the constructor so every child field is set before setContent uses it.
		 */
		public void findView() {
		    // 商品图片和已售完图片
		    mImgGoods = (ImageView) view.findViewById(R.id.imgGoods);
		    mImgGoodsSoldOut = (ImageView) view
			    .findViewById(R.id.imgGoodsSoldOut);
		    // 商品名称
		    mTxtGoodsName = (TextView) view.findViewById(R.id.txtGoodsName);
		    // 商品描述
		    mTxtGoodsContent = (TextView) view
			    .findViewById(R.id.txtGoodsContent);
		    // 捐赠图标
		    mImgGoodsLabelDonation = (ImageView) view
			    .findViewById(R.id.imgGoodsLabelDonation);
		    // 优惠券图标
		    mimgGoodsLabelSubtract = (ImageView) view
			    .findViewById(R.id.imgGoodsLabelSubtract);
		    // 商品价格
		    mTxtGoodsPrice = (TextView) view.findViewById(R.id.txtGoodsPrice);
		    // 商品地址
		    mTxtGoodsAddress = (TextView) view
			    .findViewById(R.id.txtGoodsAddress);
		    
		    products_prom_icon_img = (ImageView) view
					.findViewById(R.id.products_prom_icon_img);
		}
		
		
	}
	
	public void setContent(SubViewHolder viewHolder, ProductBean prod) {
		// Each image is half the display width and 10 px shorter; for example, a 1080 px screen
		// gives 540 by 530.
		int width = DisplayUtil.getDisplayWidthPixels(context) / 2;
		android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width, width - 10);
		viewHolder.mImgGoods.setLayoutParams(params);
		ImageLoader.getInstance().displayImage(prod.PicUrl, viewHolder.mImgGoods, OptionUtils.getImageOptions(R.drawable.default_downloading_500x500, Util.dp2px(context,0), 1),AnimateFirstDisplayListener.getInstance());
		viewHolder.mTxtGoodsName.setText(prod.Name);
		viewHolder.mTxtGoodsPrice.setText(Util.getPriceString(prod.Price));
		viewHolder.mTxtGoodsContent.setText(prod.DeputyName);
		
		// 设置 限时折扣
		if(!StringUtils.isEmpty(prod.PromIcon)){
			viewHolder.products_prom_icon_img.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(prod.PromIcon, viewHolder.products_prom_icon_img);
		}else{
			viewHolder.products_prom_icon_img.setVisibility(View.GONE);
		}
		
		
		
		// 设置 优惠券
		if (prod.CouponQuantity > 0) {
		    viewHolder.mimgGoodsLabelSubtract.setImageDrawable(context
			    .getResources().getDrawable(R.drawable.icon_voucher));
		    viewHolder.mimgGoodsLabelSubtract.setVisibility(View.VISIBLE);
		} else {
		    if (prod.IsProm) {
			viewHolder.mimgGoodsLabelSubtract
				.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.icon_sell_gives));
			viewHolder.mimgGoodsLabelSubtract.setVisibility(View.VISIBLE);
		    } else {
			viewHolder.mimgGoodsLabelSubtract.setVisibility(View.GONE);
		    }
		}
		
		// 设置是否已售完图标
		if (prod.EnableSoldOut == false) {// 有货
		    viewHolder.mImgGoodsSoldOut.setVisibility(View.GONE);
		} else {// 无货
			viewHolder.mImgGoodsSoldOut.setVisibility(View.VISIBLE);
		}
		
		// 赠品图标
		if (prod.IsDonation) {
		    viewHolder.mimgGoodsLabelSubtract
			    .setImageDrawable(context.getResources().getDrawable(
				    R.drawable.icon_present));
		    viewHolder.mimgGoodsLabelSubtract.setVisibility(View.VISIBLE);
		    viewHolder.mImgGoodsLabelDonation.setVisibility(View.GONE);

		} else {
		    viewHolder.mImgGoodsLabelDonation.setVisibility(View.GONE);
		}
		
		
		// 设置商品地址
		if (TextUtils.isEmpty(prod.DeliverAddress)
			|| "null".equals(prod.DeliverAddress)) {
		    viewHolder.mTxtGoodsAddress.setText("");

		}else{
		    viewHolder.mTxtGoodsAddress.setText(prod.DeliverAddress);
		}

	}

}
