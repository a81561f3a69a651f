/*
 * Shows the user's lucky-star balance, the rule text for each way stars are gained or lost, and a
 * list of star records. onCreate binds the views, and loadData then queues a Gson-parsed request
 * on the application's Volley queue. The success listener fills the screen through setData, and
 * the error listener only reports the failure. Both listeners close the progress dialog that
 * loadData opens.
 */
package com.dortavel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.QueryAppLuckyStarReqResult;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.view.MyListView;

import java.util.ArrayList;

/**
 * <br/>
 * <strong>幸运星</strong>
 */
public class LuckyStarActivity extends MainActivity {

	private Context mContext;
	private TextView lucky_star_text;
	private TextView lucky_star_consumption_text;
	private TextView lucky_star_title;
	private TextView lucky_star_bindinggiftcard;
	private TextView lucky_star_Gift_card_describe;
	private TextView lucky_star_After_buying_title;
	private TextView lucky_star_After_buying_describe;
	private TextView lucky_star_expired_title;
	private TextView lucky_star_expired_describe;
	private MyListView Lucky_star_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = LuckyStarActivity.this;
		setBackBtn(-1, -1, 0);
		setTitle("幸运星");
		initView();
		loadData();
	}

	private void initView() {
		lucky_star_text = (TextView) findViewById(R.id.lucky_star_text);
		lucky_star_consumption_text = (TextView) findViewById(R.id.lucky_star_consumption_describe);
		lucky_star_title = (TextView) findViewById(R.id.lucky_star_title);
		lucky_star_bindinggiftcard = (TextView) findViewById(R.id.lucky_star_bindinggiftcard);
		lucky_star_Gift_card_describe = (TextView) findViewById(R.id.lucky_star_Gift_card_describe);
		lucky_star_After_buying_title = (TextView) findViewById(R.id.lucky_star_After_buying_title);
		lucky_star_After_buying_describe = (TextView) findViewById(R.id.lucky_star_After_buying_describe);
		lucky_star_expired_title = (TextView) findViewById(R.id.lucky_star_expired_title);
		lucky_star_expired_describe = (TextView) findViewById(R.id.lucky_star_expired_describe);
		Lucky_star_list = (MyListView) findViewById(R.id.Lucky_star_list);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.lucky_star_activity;
	}

	/**
	 * Holds one row's text views in the row's tag, so recycled rows skip findViewById.
	 */
	class ViewHolder {
		protected TextView TypeName, AscendentNumber, CreateTime;
	}

	/**
	 * 
	 * 幸运星Adater。
	 * 
	 */
	public class LuckyStarAdapter extends BaseAdapter {
		private Context _context;
		/**
		 * Kept by reference from setData; getCount and getView read it directly, so it must not be
		 * null.
		 */
		private ArrayList<QueryAppLuckyStarReqResult.QueryLuckyStarRecordDtos> _list;

		public LuckyStarAdapter(Context context,
				ArrayList<QueryAppLuckyStarReqResult.QueryLuckyStarRecordDtos> list) {
			super();
			_context = context;
			_list = list;
		}

		@Override
		public int getCount() {
			return _list.size();
		}

		@Override
		public Object getItem(int position) {
			return _list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just the position, because no record id is used here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A row is inflated and its fonts applied only when there is no recycled view. A
			// recycled row already carries its holder and its fonts.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.lucky_star_list_adapter, null);
				viewHolder.TypeName = (TextView) convertView
						.findViewById(R.id.lucky_star_typeName);
				viewHolder.AscendentNumber = (TextView) convertView
						.findViewById(R.id.lucky_star_AscendentNumber);
				viewHolder.CreateTime = (TextView) convertView
						.findViewById(R.id.lucky_star_CreateTime);
				convertView.setTag(viewHolder);
				FontsManager.changeFonts(convertView);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			QueryAppLuckyStarReqResult.QueryLuckyStarRecordDtos bean = _list.get(position);
			// A null entry is skipped, and the row keeps whatever texts it already shows.
			if (bean != null) {
				viewHolder.TypeName.setText(bean.TypeName);
				// Concatenating with an empty string makes sure the text overload of setText is
				// used for the number.
				viewHolder.AscendentNumber.setText(bean.AscendentNumber + "");
				viewHolder.CreateTime.setText(bean.CreateTime);
			}
			return convertView;
		}
	}

	public void loadData() {
		showProgress();
		String url = Config.getUrl(mContext, 6,
				"QueryAppLuckyStarReq", "gateway/");
		GsonRequest<QueryAppLuckyStarReqResult> request = (new GsonRequest<QueryAppLuckyStarReqResult>(
				mContext, 1, url,
				QueryAppLuckyStarReqResult.class, getListener(),
				getErrorListener()));
		// The request runs on the application-wide queue, so the listeners below fire after
		// onCreate has returned.
		MyzjApplication.getInstance().addToRequestQueue(request);

	}

	public Response.Listener<QueryAppLuckyStarReqResult> getListener() {
		Response.Listener<QueryAppLuckyStarReqResult> listener = new Response.Listener<QueryAppLuckyStarReqResult>() {
			@Override
			public void onResponse(QueryAppLuckyStarReqResult response) {
				// Any Msg from the server goes to Util.showMsg before the progress dialog closes,
				// whatever the Success flag says.
				if (response != null) {
					Util.showMsg(mContext, response.Msg);
				}
				cancelProgress();
				if (response != null) {
					// Success alone does not fill the screen; Data must also be present, and
					// otherwise ErrorMsg is shown.
					if (response.Success && response.Data != null) {
						setData(response.Data);
					} else {
						ToastUtil.show(mContext, response.ErrorMsg);
					}
				}
			}
		};
		return listener;
	}

	/**
	 * Each rule's TypeName is compared with four fixed labels, and a match writes that section's
	 * title and explanation. Rules with other names are ignored, and a label that never arrives
	 * leaves its section unchanged. The balance is turned into text by concatenation, as in the
	 * adapter.
	 */
	private void setData(QueryAppLuckyStarReqResult.QueryAppLuckyStarReqData data) {
		lucky_star_text.setText(data.LuckyStarNum + "");
		if (data.LuckyStarRuleDtos != null && data.LuckyStarRuleDtos.size() > 0) {
			for (int i = 0; i < data.LuckyStarRuleDtos.size(); i++) {
				QueryAppLuckyStarReqResult.LuckyStarRuleDtos record = data.LuckyStarRuleDtos
						.get(i);
				if (record.TypeName.equals("消费")) {
					lucky_star_title.setText(record.TypeName);
					lucky_star_consumption_text.setText(record.RuleExplain);
				}
				if (record.TypeName.equals("绑定礼品卡")) {
					lucky_star_bindinggiftcard.setText(record.TypeName);
					lucky_star_Gift_card_describe.setText(record.RuleExplain);
				}
				if (record.TypeName.equals("售后退换货")) {
					lucky_star_After_buying_title.setText(record.TypeName);
					lucky_star_After_buying_describe
							.setText(record.RuleExplain);
				}
				if (record.TypeName.equals("过期减扣")) {
					lucky_star_expired_title.setText(record.TypeName);
					lucky_star_expired_describe.setText(record.RuleExplain);
				}
			}
			// The record list is bound only when the rule list was non-empty, because this check
			// sits inside that branch. An empty record list leaves the list view without an
			// adapter.
			if (data.QueryLuckyStarRecordDtos != null
					&& data.QueryLuckyStarRecordDtos.size() > 0) {
				LuckyStarAdapter starAdapter = new LuckyStarAdapter(mContext,
						data.QueryLuckyStarRecordDtos);
				Lucky_star_list.setAdapter(starAdapter);
			}
		}
	}

	/**
	 * Overrides the base activity's error listener. Any failure Volley reports closes the progress
	 * dialog and shows a generic server error.
	 */
	@Override
	public Response.ErrorListener getErrorListener() {
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				cancelProgress();
				ToastUtil.show(mContext, R.string.server_error_base_msg);
				error.printStackTrace();
			}
		};
		return errorListener;
	}

}
