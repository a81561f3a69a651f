/*
 * Lists the products of an order that can be reviewed, each row showing an image, a name and one
 * or two buttons. A product with no comment id gets a button that opens the comment screen. A
 * reviewed product gets a button that opens its review details and, if it has no follow-up review
 * yet, a second button that opens the comment screen in add mode. The order object passed at
 * construction goes with every comment request, and that screen is started for a result with
 * request code 1, so the context must be an Activity.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.CommentActivity;
import com.dortavel.ProductCommentDetails;
import com.dortavel.R;
import com.dortavel.bean.GetCommentOrderReqResult;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;

public class HistroyProductListAdapter extends BaseAdapter {
	private ArrayList<GetCommentOrderReqResult.CommentProductBean> productList;
	private LayoutInflater layoutInflater;
	private Context context;

	/**
	 * 订单对象
	 */
	private Serializable mOrderBean;

	public HistroyProductListAdapter(Context context,
			GetCommentOrderReqResult.GetCommentOrderReqBean productList, Serializable orderBean) {
		this.layoutInflater = LayoutInflater.from(context);
		// Keeps the reference to the result bean's CommentProductList, so clear empties that same
		// list.
		this.productList = productList.CommentProductList;
		this.mOrderBean = orderBean;
		this.context = context;
	}

	public void clear() {
		productList.clear();
		this.notifyDataSetChanged();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final GetCommentOrderReqResult.CommentProductBean productBean = productList.get(position);

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.histroy_product_listitem, null);

			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final String url = productBean.ProductImgUrl;
		// The image URL is also stored as the image view's tag before loading starts.
		viewHolder.iconImage.setTag(url);
		ImageLoader.getInstance().displayImage(
				url,
				viewHolder.iconImage,
				OptionUtils.getImageOptions(R.drawable.default_downloading_160x160, Util.dp2px(context, 0f), 1),
				AnimateFirstDisplayListener.getInstance());
		if (productBean != null) {
			// A name equal to the text "null" is replaced in the bean itself with an empty string
			// before it is shown.
			if (productBean.ProductName.equals("null")) {
				productBean.ProductName = "";
			}
			viewHolder.titleText.setText(productBean.ProductName);
			// The add button is hidden first so a reused row does not keep it from an earlier
			// product; only reviewed products without a follow-up show it again.
			viewHolder.addCommitBtn.setVisibility(View.GONE);
			
			//用户还没评价，显示‘去评价’
			if (productBean.CommentId <= 0) {
				// A comment id of zero or less means no review exists, so the button opens the
				// comment screen for a first review.
				viewHolder.commitBtn.setOnClickListener(new onClickGoCommentListener(productBean));
				viewHolder.commitBtn.setText(R.string.go_commit);
			} else {
				//用户评价了，显示‘查看评价’，并可以追加
				viewHolder.commitBtn.setText("查看评价");
				// For a reviewed product, the main button switches to opening the review details.
				viewHolder.commitBtn
						.setOnClickListener(new onClickCommentDetailsListener(
								productBean));
				
				//用户已经追加了，就不显示“追加评价”
				if(productBean.CommentAddId<=0){
	                // A follow-up review is offered only while CommentAddId is zero or less, and
	                // the comment screen opens with isAdd true.
	                viewHolder.addCommitBtn.setOnClickListener(new onClickGoCommentListener(productBean,true));
	                viewHolder.addCommitBtn.setVisibility(View.VISIBLE);
				}else{
					viewHolder.addCommitBtn.setVisibility(View.GONE);
				}
			}
		}
		return convertView;
	}

	/**
	 * Looks up the image, the name and both buttons once per inflated row.
	 */
	public static class ViewHolder {
		public ImageView iconImage;
		public TextView titleText;
		public Button commitBtn;

		public Button addCommitBtn;

		public ViewHolder(View view) {
			iconImage = (ImageView) view.findViewById(R.id.imageview);
			titleText = (TextView) view.findViewById(R.id.name_textview);
			commitBtn = (Button) view.findViewById(R.id.history_list_commitBtn);
			addCommitBtn = (Button) view
					.findViewById(R.id.history_list_add_commitBtn);
		}
	}

	/**
	 * 监听用户点击‘去评价’
	 */
	private class onClickGoCommentListener implements View.OnClickListener {

		private GetCommentOrderReqResult.CommentProductBean productBean;
		private boolean isAdd = false;

		public onClickGoCommentListener(GetCommentOrderReqResult.CommentProductBean productBean) {
			this.productBean = productBean;
			this.isAdd=false;
		}

		public onClickGoCommentListener(GetCommentOrderReqResult.CommentProductBean productBean,
				boolean isAdd) {
			this.productBean = productBean;
			this.isAdd = isAdd;
		}

		@Override
		public void onClick(View arg0) {

			if (productBean != null) {
				Intent intent = new Intent(context, CommentActivity.class);
				intent.putExtra("product_bean", productBean);
				intent.putExtra("order_bean", (Serializable) mOrderBean);
				// The comment screen gets the product, the order, the follow-up flag and the
				// existing comment id, which is zero or less for a first review.
				intent.putExtra("IS_ADD", isAdd);
				intent.putExtra("COMMENT_ID", productBean.CommentId);

				((Activity) context).startActivityForResult(intent, 1);
			}
		}
	}

	/**
	 * 监听用户点击查看评价
	 */
	private class onClickCommentDetailsListener implements View.OnClickListener {

		private GetCommentOrderReqResult.CommentProductBean productBean;

		public onClickCommentDetailsListener(GetCommentOrderReqResult.CommentProductBean productBean) {
			this.productBean = productBean;
		}

		@Override
		public void onClick(View arg0) {
			if (productBean != null || productBean.CommentId != 0) {
				Intent intent = new Intent(context,
						ProductCommentDetails.class);
				// Opens the review details screen using only the comment id.
				intent.putExtra("commentId", productBean.CommentId);
				context.startActivity(intent);
			}
		}
	}
}
