/*
 * Shows the member-level benefits screen: the current rank name and upgrade count, a grid of
 * benefits and a list of rank rules, all filled from one POST request. onCreate binds the views,
 * wires the clicks, then calls loadData, whose Volley listener passes the parsed result to
 * setData, which builds the two inner adapters. Tapping a grid cell reads its item back from
 * gvAdapter and opens a list dialog of that benefit's per-level details. Tapping the lucky-star
 * text or its layout opens LuckyStarActivity. A progress indicator is shown before the request and
 * cancelled in both the success and the error listener.
 */
package com.dortavel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.LevelAdvantageAdapter;
import com.dortavel.bean.QueryAppAdvantageListResult;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.DialogTool;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.view.MyGridView;
import com.dortavel.view.MyListView;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 *
 * 等级权益
 *
 */
public class UserLevelActivity extends MainActivity
{

	/**
	 * Set to the activity itself in onCreate so the anonymous listeners and inner adapters can use
	 * it as their Context.
	 */
	private Context mContext;
	private TextView user_level_get_luck_star_text;
	private TextView user_level_name;
	private TextView user_level_count;
	private MyGridView gridView;
	private MyListView listView;
	/**
	 * The order matters: initView binds the fields before initListener attaches listeners to them,
	 * and loadData comes after both because setData writes into those views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mContext=this;
		setBackBtn(-1, -1, 0);
		setTitle("等级权益");
		initView();
		initListener();
		loadData();

	}
	private void initView()
	{
		user_level_get_luck_star_text=(TextView) findViewById(R.id.user_level_get_luck_star_text);
		user_level_name=(TextView) findViewById(R.id.user_level_name);
		user_level_count=(TextView) findViewById(R.id.user_level_count);
		gridView=(MyGridView) findViewById(R.id.user_level_gridView);
		listView=(MyListView) findViewById(R.id.user_level_listView);
	}




	private void initListener()
	{
		// The text and its surrounding layout both route to this activity's onClick, which treats
		// the two ids the same.
		user_level_get_luck_star_text.setOnClickListener(this);
		findViewById(R.id.user_level_get_luck_star_layout).setOnClickListener(this);
		// gvAdapter is null until the first successful response reaches setData, so taps before
		// then do nothing.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id)
			{
				if(gvAdapter!=null && gvAdapter.mList!=null && gvAdapter.mList.size()>=position)
				{
					QueryAppAdvantageListResult.QueryAdvantageListDtos bean = gvAdapter.mList.get(position);
					if(bean!=null)
					{
						showLevelDialog(bean);
					}
				}
			}
		});

	}

	/**
	 * Shows nothing when the benefit has no per-level entries. Otherwise it opens a list dialog
	 * titled with AdvantageTitle, whose rows come from LevelAdvantageAdapter, with no extra
	 * listener passed.
	 */
	private void showLevelDialog(QueryAppAdvantageListResult.QueryAdvantageListDtos bean)
	{
		if(bean.LevelAdvantageList!=null && bean.LevelAdvantageList.size()>0)
		{
			LevelAdvantageAdapter adapter = new LevelAdvantageAdapter(mContext,bean.LevelAdvantageList);
			Dialog dialog = DialogTool.createListDialog(mContext, bean.AdvantageTitle, adapter, null);
			dialog.show();
		}
	}
	/**
	 * Sends no body parameters. The endpoint name and gateway path go into Config.getUrl, and
	 * GsonRequest parses the reply into QueryAppAdvantageListResult before calling back the
	 * listener or the error listener. The request is sent once per onCreate.
	 */
	public void loadData()
	{
		showProgress();
		String url=Config.getUrl(mContext, 6, "QueryAppAdvantageList", "gateway/");
		GsonRequest<QueryAppAdvantageListResult> request = new GsonRequest<QueryAppAdvantageListResult>(mContext,Method.POST, url, QueryAppAdvantageListResult.class, getListener(), getErrorListener());

		MyzjApplication.getInstance().addToRequestQueue(request);
	}

	public Response.Listener<QueryAppAdvantageListResult> getListener()
	{
		Response.Listener<QueryAppAdvantageListResult> listener = new Response.Listener<QueryAppAdvantageListResult>()
		{
			@Override
			public void onResponse(QueryAppAdvantageListResult response)
			{
				// Msg is shown whenever a response arrives, before Success is checked, so it can
				// appear alongside the error toast below.
				if (response != null)
				{
					Util.showMsg(mContext, response.Msg);
				}
				// Progress is cancelled for a null response as well, so the spinner does not
				// outlive the reply.
				cancelProgress();

				if (response != null)
				{
					// Success alone is not enough: a success with null Data falls through to the
					// else branch and shows ErrorMsg.
					if (response.Success && response.Data!=null)
					{
						setData(response.Data);
					}
					else
					{
						ToastUtil.show(mContext, response.ErrorMsg);
					}
				}
			}
		};

		return listener;
	}
	/**
	 * Each of the three sections is filled only if its part of data is present, and for the lists
	 * only if they are non-empty. A missing section leaves its views as they were; nothing is
	 * cleared.
	 */
	private void setData(QueryAppAdvantageListResult.QueryAppAdvantageListData data)
	{

		if(data.QueryMemberLevelDtos!=null)
		{
			user_level_name.setText(data.QueryMemberLevelDtos.RankName);
			// Appending "" turns the count into text; if it is an int, passing it bare would
			// select setText's resource-id overload.
			user_level_count.setText(data.QueryMemberLevelDtos.UpgradeNeedCount+"");
		}
		if(data.QueryAdvantageListDtos!=null && data.QueryAdvantageListDtos.size()>0)
		{
			// Stored in the field rather than a local because the grid click listener reads items
			// back from it by position.
			gvAdapter = new AdvantageListAdapter(mContext, data.QueryAdvantageListDtos);
			gridView.setAdapter(gvAdapter);
		}
		if(data.QueryMemberRankRuleDtos!=null && data.QueryMemberRankRuleDtos.size()>0)
		{
			MemberRankRuleAdapter adapter = new MemberRankRuleAdapter(mContext,data.QueryMemberRankRuleDtos);
			listView.setAdapter(adapter);
		}
	}
	AdvantageListAdapter gvAdapter;
	/**
	 * Backs the benefits grid. It keeps the caller's list by reference and renders each item as an
	 * icon plus a name.
	 */
	public class AdvantageListAdapter extends BaseAdapter
	{

		public Context context;
		@Override
		public int getCount()
		{
			return mList.size();
		}

		public ArrayList<QueryAppAdvantageListResult.QueryAdvantageListDtos> mList;

		@Override
		public Object getItem(int position)
		{
			return mList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		public AdvantageListAdapter(Context context,ArrayList<QueryAppAdvantageListResult.QueryAdvantageListDtos> list)
		{
			this.context = context;
			this.mList = list;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder viewHolder;
			// Holder reuse: a new row is inflated, its two views are looked up once and stored as
			// the tag, while recycled rows skip inflation and lookups and just read the tag back.
			if (convertView == null)
			{
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.advantage_list_adapter, null);
				
				viewHolder.img = (ImageView) convertView.findViewById(R.id.advantage_list_img);
				viewHolder.text = (TextView) convertView.findViewById(R.id.advantage_list_text);
				convertView.setTag(viewHolder);

				// Fonts are applied only at inflation, since recycled rows already carry them.
				FontsManager.changeFonts(convertView);
			} else
			{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			QueryAppAdvantageListResult.QueryAdvantageListDtos bean = mList.get(position);
			if(bean!=null)
			{
				viewHolder.text.setText(bean.AdvantageName);
				// The icon is loaded asynchronously from the URL. A null bean leaves a recycled
				// row showing its previous content.
				ImageLoader.getInstance().displayImage(bean.AdvantagePicUrl, viewHolder.img);
			}

			return convertView;
		}

	}
	class ViewHolder
	{
		private ImageView img;
		private TextView text;		
	}
	/**
	 * Any Volley failure ends the same way: progress off, a generic server-error toast, and the
	 * stack trace printed.
	 */
	@Override
	public Response.ErrorListener getErrorListener()
	{
		Response.ErrorListener errorListener = new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				cancelProgress();
				ToastUtil.show(mContext,R.string.server_error_base_msg);
				error.printStackTrace();
			}
		};

		return errorListener;
	}
	@Override
	public void onClick(View v) {
		// The base activity sees each click first; only the two lucky-star ids are handled here.
		super.onClick(v);
		switch (v.getId())
		{
			/**获取卢氏星*/
			case R.id.user_level_get_luck_star_text:
			case R.id.user_level_get_luck_star_layout:
				goLuckStarActivity();
				break;
		}
	}

	/**
	 * 跳转获取卢氏星页面
	 */
	private void goLuckStarActivity()
	{
		Intent it=new Intent(mContext, LuckyStarActivity.class);
		startActivity(it);
	}
	/**
	 * Backs the rank-rules list. Each row shows a rank icon, the member name, and the upgrade and
	 * downgrade explanations.
	 */
	public class MemberRankRuleAdapter extends BaseAdapter
	{

		public ArrayList<QueryAppAdvantageListResult.QueryMemberRankRuleDtos> mList;

		public Context context;
		@Override
		public int getCount()
		{
			return mList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return mList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		public MemberRankRuleAdapter(Context context,ArrayList<QueryAppAdvantageListResult.QueryMemberRankRuleDtos> list)
		{
			this.context = context;
			this.mList = list;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			Holder viewHolder;
			if (convertView == null)
			{
				viewHolder = new Holder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.member_rank_rule_adapter, null);
				viewHolder.img = (ImageView) convertView.findViewById(R.id.member_rank_item_img);
				viewHolder.memberNameText = (TextView) convertView.findViewById(R.id.member_rank_item_MemberName);
				viewHolder.upgradeExplainText = (TextView) convertView.findViewById(R.id.member_rank_item_UpgradeExplain);
				viewHolder.degradeExplainText = (TextView) convertView.findViewById(R.id.member_rank_item_DegradeExplain);
				convertView.setTag(viewHolder);

				FontsManager.changeFonts(convertView);
			} else
			{
				viewHolder = (Holder) convertView.getTag();
			}
			QueryAppAdvantageListResult.QueryMemberRankRuleDtos bean = mList.get(position);
			if(bean!=null)
			{
				// Ranks 1 to 5 each pick their own icon. Any other rank sets no image, so a
				// recycled row keeps the icon it showed before.
				if(bean.MemberRank == 1)
				{
					viewHolder.img.setImageResource(R.drawable.icon_member_1);
				}
				else if(bean.MemberRank == 2)
				{
					viewHolder.img.setImageResource(R.drawable.icon_member_2);
				}
				else if(bean.MemberRank == 3)
				{
					viewHolder.img.setImageResource(R.drawable.icon_member_3);
				}
				else if(bean.MemberRank == 4)
				{
					viewHolder.img.setImageResource(R.drawable.icon_member_4);
				}
				else if(bean.MemberRank == 5)
				{
					viewHolder.img.setImageResource(R.drawable.icon_member_5);
				}
				viewHolder.memberNameText.setText(bean.MemberName);
				viewHolder.upgradeExplainText.setText(bean.UpgradeExplain);				
				viewHolder.degradeExplainText.setText(bean.DegradeExplain);
			}

			return convertView;
		}

	}
	class Holder
	{
		private ImageView img;
		private TextView memberNameText;
		private TextView upgradeExplainText;
		private TextView degradeExplainText;
	}
	/**
	 * The layout resource this screen uses, handed to the base class through this override.
	 */
	@Override
	protected int setLayoutId() {
		return R.layout.user_level_activity;
	}
}
