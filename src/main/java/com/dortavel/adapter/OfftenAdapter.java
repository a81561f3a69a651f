/*
 * Shows a two-column grid of products from a frequently bought list. It also lets the user remove
 * a product from that list, add it to the cart, open similar products when it is out of stock, or
 * open its detail page. The adapter and its click handlers share the list passed to the
 * constructor. A removal posts a request whose success callback deletes the row by position and
 * notifies the caller's handler. Add-to-cart sends its parsed result to the same handler, so the
 * handler's owner must react to both. The context must be a MainActivity, because the adapter
 * calls showProgress and cancelProgress on it.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.lidroid.xutils.http.RequestParams;
import com.dortavel.R;
import com.dortavel.SimilarActivity;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.OldBaseBean;
import com.dortavel.bean.ProductOfftenBean;
import com.dortavel.fragment.CartFragment;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.HomeParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.FontsManager;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.util.VolleyErrorUtils;
import com.dortavel.view.DisplayUtil;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfftenAdapter extends BaseAdapter {

	private MainActivity context;
	 private List<ProductOfftenBean.DataBean.ProductContextsBean> data;
	 private int screenWidth;
	 private final Handler handler;

	public OfftenAdapter(Context context, List<ProductOfftenBean.DataBean.ProductContextsBean> productContexts, Handler handler) {
		// The cast throws ClassCastException for any context that is not a MainActivity, so this
		// adapter can only be built from that activity.
		this.context = (MainActivity) context;
		this.data = productContexts;
		this.screenWidth = DisplayUtil.getDisplayWidthPixels(context);
		this.handler = handler;
	}

	@Override
	public int getCount() {
		// The count follows the shared list directly, so rows removed in the remove callback
		// disappear once notifyDataSetChanged runs.
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object or stable id is offered; callers that need a row's data must read the
		// list itself.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null){
			// Inflating with a null parent leaves the row without parent layout params, which is
			// why explicit AbsListView params are set on every bind below.
			convertView = LayoutInflater.from(context).inflate(R.layout.cart_offten_item,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Each cell takes half of the screen width less 20 px and is 1.65 times as tall as it is
		// wide. For example, a 1080 px screen gives (1080-20)/2 = 530 px of width and
		// (int)(530*1.65) = 874 px of height, with a square 530 px image.
		holder.llOfften.setLayoutParams(new AbsListView.LayoutParams((screenWidth-20)/2, (int) ((screenWidth-20)/2*1.65)));
		holder.ivPro.setLayoutParams(new FrameLayout.LayoutParams((screenWidth-20)/2, (screenWidth-20)/2));
		final ProductOfftenBean.DataBean.ProductContextsBean bean = data.get(position);
		// The span offsets depend on the " | " separator. With PurchasedCount "12" (length 2),
		// orange covers characters 0..2, and the grey span covers index 3, the bar character.
		int length = bean.PurchasedCount.length();
		SpannableString ss = new SpannableString(bean.PurchasedCount +" | " +bean.ProductName);
		ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.brightOrange)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.warmGrey)), length + 1, length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.tvDesall.setText(ss);
		holder.tvPrice.setText(Util.getPriceString(bean.Price));
		holder.tvSpec.setText("规格:" + bean.Spec);
		holder.tvColor.setText("颜色:" + bean.Color);
		if(bean.PicUrl != null && bean.PicUrl.length() > 0){
			String url = bean.PicUrl;
			// URL templates are filled in before loading: "{0}" becomes "big" and "{type}" becomes
			// "380X380", and each replacement starts again from the unmodified PicUrl.
			if (bean.PicUrl.contains("{0}")) {
				url = bean.PicUrl.replace("{0}", "big");
			}
			if (bean.PicUrl.contains("{type}")) {
				url = bean.PicUrl.replace("{type}", "380X380");
			}
			ImageLoader.getInstance().displayImage(url, holder.ivPro, DisplayImageOptions.createSimple());
		}
		// Recycled views keep their old visibility; ivSoldout is shown for out-of-stock rows and
		// hidden again in the in-stock branch.
		if (bean.IsStock) {
			holder.ivSelect.setVisibility(View.VISIBLE);
			holder.ivFind.setVisibility(View.INVISIBLE);
			holder.ivSoldout.setVisibility(View.INVISIBLE);
		}else{
			holder.ivFind.setVisibility(View.VISIBLE);//找相似可见
			holder.ivSelect.setVisibility(View.INVISIBLE);
			holder.ivSoldout.setVisibility(View.VISIBLE);
			// The similar-items click handler is attached only in the out-of-stock branch.
			// In-stock rows hide this view instead of clearing its listener.
			holder.ivFind.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,SimilarActivity.class);
					intent.putExtra("SkuId", ""+bean.ProductId);
					context.startActivity(intent);
				}
			});
		}
		//从常购中删除
		holder.ivClick.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The position is captured when the row is bound and handed to the success
				// callback, which removes that index from the list.
				int pos = position;
				context.showProgress();
				Map<String, String> params = new HashMap<String, String>();
				// The request uses ActionType "2" and the product id as SKuId to take the product
				// off the purchased list. Errors go to the shared Volley error listener.
				params.put("ActionType", "2");
				params.put("SKuId",""+bean.ProductId);
				String url = Config.getUrl(context, 6,"DoPurchasedSKuList", "gateway/");
				GsonRequest<OldBaseBean> request = new GsonRequest<OldBaseBean>(context, Request.Method.POST, url, OldBaseBean.class, params,
						getOftenListener(pos), VolleyErrorUtils.getErrorListener(context));
				MyzjApplication.getInstance().addToRequestQueue(request);
			}
		});
		//添加至购物车
		final int type = bean.ProductType;
		holder.ivSelect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Products with type 5 are skipped, so tapping the add button on them does
				// nothing.
				if(type != 5){
					String provinceId = SharedprefUtil.get(context, "cart_provinceId","");
					String cityId = SharedprefUtil.get(context, "cart_cityId","");
					String areaId = SharedprefUtil.get(context, "cart_areaId","");
					// The product id is stored in a static field of CartFragment before the
					// request, so the cart screen can read which product was just added.
					CartFragment.pid = ""+bean.ProductId;
					context.showProgress();
					RequestParams params=new RequestParams();
					params.addBodyParameter("ProductId", ""+bean.ProductId);
					params.addBodyParameter("ProductType", ""+type);
					params.addBodyParameter("Quantity", ""+bean.FromSaleQty);
					// Each stored region id is sent only when it is non-empty. With no saved
					// address, the request carries just product, type and quantity.
					if(provinceId != null && provinceId.length() > 0){
						params.addBodyParameter("ProvinceId", provinceId);
					}
					if(cityId != null && cityId.length() > 0){
						params.addBodyParameter("CityId", cityId);
					}
					if(areaId != null && areaId.length() > 0){
						params.addBodyParameter("AreaId", areaId);
					}

					// The parsed reply is delivered through the adapter's handler rather than
					// handled here. The request name and numeric codes are passed through
					// unchanged.
					NetWorkUtils.request(context, params, new HomeParser(), handler,
							"AddCartReq", 3322, 6);
				}
			}
		});
		holder.llOfften.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The detail screen is opened through an implicit action string, with the product
				// id, and the promotion id when present, sent as string extras.
				Intent intent = new Intent("com.dortavel.ProductDetailsActivity");
				intent.putExtra("product_id", ""+bean.ProductId);
				String promId = ""+bean.PromotionId;
				if(promId != null && promId.length() > 0){
					intent.putExtra("promId", promId);
				}
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	// 移出常购清单的请求回调
		public Response.Listener<OldBaseBean> getOftenListener(final int position) {
			Response.Listener<OldBaseBean> listener = new Response.Listener<OldBaseBean>() {

				@Override
				public void onResponse(OldBaseBean response) {
					// The progress indicator is dismissed before the success check, so it also
					// closes when the server reports failure or sends a null body.
					context.cancelProgress();
					if (response != null && response.Success) {
						// The row is removed by index from the shared list. Anything the handler
						// does on message 272 happens after the list has already shrunk.
						data.remove(position);
						notifyDataSetChanged();
						ToastUtil.show(context, "商品已移出常购清单");
						Message msg = Message.obtain();
						msg.what = 272;
						handler.sendEmptyMessage(msg.what);// 放入消息队列
					}
				}
			};
			return listener;
		}
	/**
	 * Its fields are filled by the generated binding class through ButterKnife, so each annotated
	 * id must exist in cart_offten_item.
	 */
	static class ViewHolder {
		@BindView(R.id.iv_pro)
		ImageView ivPro;
		@BindView(R.id.iv_click)
		ImageView ivClick;
		@BindView(R.id.tv_desall)
		TextView tvDesall;
		@BindView(R.id.tv_spec)
		TextView tvSpec;
		@BindView(R.id.tv_color)
		TextView tvColor;
		@BindView(R.id.tv_price)
		TextView tvPrice;
		@BindView(R.id.iv_select)
		ImageView ivSelect;
		@BindView(R.id.iv_find)
		TextView ivFind;
		@BindView(R.id.ll_offten)
		LinearLayout llOfften;
		@BindView(R.id.iv_soldout)
		ImageView ivSoldout;
		ViewHolder(View view) {
			// This looks up all ten annotated views in the inflated row and assigns them to the
			// fields above.
			ButterKnife.bind(this, view);
		}
	}

}
