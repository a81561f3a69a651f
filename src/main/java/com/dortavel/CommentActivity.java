/*
 * Posts a product review with Volley instead of the shared handler: submit checks the text and
 * star rating, builds a form map and queues a GsonRequest on the application's request queue. The
 * order number is taken from whichever of three order types was passed in. Opening without
 * product_bean finishes at once, and a successful post ends with
 * BuyHistroyListActivity.RESULT_CODE rather than RESULT_OK.
 */
package com.dortavel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.AddProductCommentResult;
import com.dortavel.bean.GetCommentOrderReqResult;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.OrderBean;
import com.dortavel.bean.OrderDetailBean;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.ConstMethod;
import com.dortavel.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 评价一件已购商品（BuyHistroyListActivity 的“去评价”/“追加评价”）：extra "product_bean" 的商品、
 * "order_bean" 的订单；"IS_ADD" 为 true 时是对 "COMMENT_ID" 那条评价的追加（只有文字）。
 * 提交 AddProductCommentReq，成功后以 BuyHistroyListActivity.RESULT_CODE 返回，列表重新加载。
 */
public class CommentActivity extends MainActivity implements View.OnClickListener {

	private Context mContext;
	private GetCommentOrderReqResult.CommentProductBean productBean;
	/**
	 * Kept as Serializable because callers pass different order types; orderCode() tells them
	 * apart.
	 */
	private Serializable orderBean;
	private boolean isAdd;
	/**
	 * Defaults to 0 when the review is not a follow-up.
	 */
	private int commentId;

	private RatingBar ratingBar;
	private EditText contentEdit;
	private Button submitBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		productBean = (GetCommentOrderReqResult.CommentProductBean) getIntent().getSerializableExtra("product_bean");
		orderBean = getIntent().getSerializableExtra("order_bean");
		isAdd = getIntent().getBooleanExtra("IS_ADD", false);
		commentId = getIntent().getIntExtra("COMMENT_ID", 0);
		setBackBtn(-1, -1, 0);
		setTitle(isAdd ? "追加评价" : getString(R.string.comment_product));
		// Returns before any view is looked up, so the screen is never set up without a product.
		if (productBean == null) {
			finish();
			return;
		}
		((TextView) findViewById(R.id.comment_product_name)).setText(productBean.ProductName);
		ratingBar = (RatingBar) findViewById(R.id.comment_rating);
		contentEdit = (EditText) findViewById(R.id.comment_content_edit);
		submitBtn = (Button) findViewById(R.id.comment_submit_btn);
		// 追加评价只有文字，不再打分
		findViewById(R.id.comment_rating_layout).setVisibility(isAdd ? View.GONE : View.VISIBLE);
		submitBtn.setOnClickListener(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.comment;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.comment_submit_btn) {
			submit();
		} else {
			super.onClick(v);
		}
	}

	/** 订单号：订单对象是哪一种就取哪一种的订单号 */
	private String orderCode() {
		// The types are checked in this order; an object of none of them gives an empty order
		// number.
		if (orderBean instanceof NewOrderBean) {
			return ((NewOrderBean) orderBean).OrderNo;
		} else if (orderBean instanceof OrderDetailBean) {
			return ((OrderDetailBean) orderBean).OrderCode;
		} else if (orderBean instanceof OrderBean) {
			return ((OrderBean) orderBean).OrderCode;
		}
		return "";
	}

	private void submit() {
		String content = contentEdit.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			showToast(R.string.comment_default_value);
			return;
		}
		// The rating is rounded to whole stars; for example, 2.5 becomes 3, and 0.4 becomes 0,
		// which is rejected for a new review.
		int score = Math.round(ratingBar.getRating());
		// Follow-ups skip the star check, but their Score is still sent from the rating bar, which
		// is hidden for them.
		if (!isAdd && score <= 0) {
			showToast(R.string.comment_star_prompt);
			return;
		}
		showProgress();
		Map<String, String> params = new HashMap<String, String>();
		params.put("OrderId", orderCode());
		params.put("ProductId", productBean.ProductId + "");
		params.put("ContentInfo", content);
		params.put("Score", score + "");
		// IsAdd goes as "true" or "false"; CommentId is 0 for a first review.
		params.put("IsAdd", isAdd + "");
		params.put("CommentId", commentId + "");
		String url = Config.getUrl(mContext, 6, ConstMethod.AddProductCommentReq);
		GsonRequest<AddProductCommentResult> request = new GsonRequest<AddProductCommentResult>(mContext,
				Request.Method.POST, url, AddProductCommentResult.class, params, new Response.Listener<AddProductCommentResult>() {
					@Override
					public void onResponse(AddProductCommentResult response) {
						cancelProgress();
						if (response != null && response.Success) {
							ToastUtil.show(mContext, "评价成功");
							setResult(BuyHistroyListActivity.RESULT_CODE);
							finish();
						} else if (response != null) {
							ToastUtil.show(mContext, response.ErrorMsg);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						cancelProgress();
						// Any Volley error shows the generic server-error message and keeps the
						// screen open.
						ToastUtil.show(mContext, R.string.server_error_base_msg);
					}
				});
		MyzjApplication.getInstance().addToRequestQueue(request);
	}
}
