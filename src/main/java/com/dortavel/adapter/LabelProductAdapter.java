/*
 * Lists products with an image, a brand name and a product name, taking beans from the base
 * adapter's list. Rows are recycled through a ViewHolder tag. Image loading goes through the base
 * adapter's loadImage, keyed by the product image URL.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsProductBean;
import com.dortavel.util.FontsManager;

public class LabelProductAdapter extends MyzjBaseAdapter<BbsProductBean> {
	public final static int FAVOTITETYPE = 0;// 收藏
	public final static int BROWSEHISTORYTYPE = 1;// 足迹

	public LabelProductAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// The bean is read before recycling is decided, so both branches bind the same item.
		BbsProductBean bbsProductBean = getList().get(position);
		if (convertView ==null) {
			convertView = layoutInflater.inflate(R.layout.bbs_label_goods_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String url = bbsProductBean.ProductImage;
		// The URL is tagged onto the image view before loadImage runs, linking the view to the URL
		// currently wanted for it.
		viewHolder.productImg.setTag(url);
		loadImage(url, viewHolder.productImg);
		/**品牌名称*/
		viewHolder.brand_name.setText(bbsProductBean.BrandName);
		/**商品名称*/
		viewHolder.goods_name.setText(bbsProductBean.ProductName);
		return convertView;
	}

	private class ViewHolder {
		ImageView productImg;// 商品图片
		TextView goods_name,brand_name;
		public ViewHolder(View convertView) {
			productImg = (ImageView) convertView.findViewById(R.id.favorite_list_item_product_image_im_id);
			brand_name = (TextView) convertView.findViewById(R.id.brand_name);
			goods_name = (TextView) convertView.findViewById(R.id.goods_name);
		}
	}
}
