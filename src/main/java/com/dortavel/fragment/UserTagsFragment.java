/*
 * Shows tag groups as a list in which each row holds a title and a grid of that group's tags, and
 * lets the user toggle tags. The context, data and page index arrive through the constructor.
 * findView builds the outer adapter from mBean.tags, and each outer row builds a new TagsAdapter
 * for its group. A tag tap flips that tag's is_selected flag in the shared data and reports the
 * tag and its group id to icallBack, if one is set. notifyDataSetChanged swaps in a new group list
 * and redraws.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.UserTagsResult.Tags;
import com.dortavel.bean.UserTagsResult.TagsData;
import com.dortavel.bean.UserTagsResult.UserTagsBean;
import com.dortavel.util.FontsManager;
import com.dortavel.view.DisplayUtil;
import com.dortavel.view.MyGridView;
import com.dortavel.view.MyListView;

import java.util.ArrayList;

@SuppressLint({ "NewApi", "ValidFragment" })
public class UserTagsFragment extends BaseFragment {

	private Context mContext;
	private MyListView listView;
	private UserTagsBean mBean;
	public UsetTagsAdapter adapter;
	public int pageIndex;

	@SuppressLint("ValidFragment")
	public UserTagsFragment(Context context, UserTagsBean bean, int index) {
		mContext = context;
		mBean = bean;
		pageIndex = index;
	}

	// Receives each tag tap after the tag's selection flag has already been flipped, together with
	// the id of the group the tag belongs to.
	public interface ICoallBack {
		void onClickTagsName(TagsData bean, int tag_group_id);
	}

	public ICoallBack icallBack = null;

	public void setOnClick(ICoallBack iBack) {

		this.icallBack = iBack;
	}

	@Override
	protected void initialize() {
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
		View view = inflater.inflate(R.layout.user_tags_fragment, container, false);
		FontsManager.changeFonts(view);
		return view;
	}

	// Does nothing before findView has created the adapter. bean must not be null, because its
	// tags list replaces the adapter's list.
	public void notifyDataSetChanged(UserTagsBean bean) {
		if (adapter != null) {
			adapter.mTagsList = bean.tags;
			adapter.notifyDataSetChanged();
		}

	}

	protected void findView() {
		listView = (MyListView) findViewById(R.id.user_tags_fragment_list);
		adapter = new UsetTagsAdapter(mContext, mBean.tags);
		listView.setAdapter(adapter);

	}

	// Outer adapter with one row per tag group. A null or empty list counts as zero rows, and
	// getItem then returns null.
	class UsetTagsAdapter extends BaseAdapter {

		private ArrayList<Tags> mTagsList = null;
		private Context mContext = null;

		public UsetTagsAdapter(Context context, ArrayList<Tags> list) {
			this.mContext = context;
			this.mTagsList = list;
		}

		@Override
		public int getCount() {
			return mTagsList != null && mTagsList.size() > 0 ? mTagsList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mTagsList != null && mTagsList.size() > 0 ? mTagsList.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ListViewHolder holder;

			if (convertView == null) {
				holder = new ListViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.user_tags_adapter_item, null);
				holder.text = (TextView) convertView.findViewById(R.id.uset_tags_item_text);
				holder.grid = (MyGridView) convertView.findViewById(R.id.uset_tags_item_gridview);
				// The holder is stored on the view so that recycled rows skip the findViewById
				// lookups.
				convertView.setTag(holder);
				FontsManager.changeFonts(convertView);
			} else {
				holder = (ListViewHolder) convertView.getTag();
			}
			if (mTagsList != null && mTagsList.size() > 0) {
				final Tags bean = mTagsList.get(position);
				if (bean != null) {
					holder.text.setText(bean.tag_group_name);
					// A new grid adapter is made on every bind, so a recycled row always shows the
					// group now at this position.
					TagsAdapter mTagsAdapter = new TagsAdapter(mContext, bean.tags_data, bean.tag_group_id);
					holder.grid.setAdapter(mTagsAdapter);
				}
			}
			return convertView;
		}

		class ListViewHolder {
			public TextView text;
			public MyGridView grid;
		}
	}

	@SuppressWarnings("deprecation")
	class TagsAdapter extends BaseAdapter {

		private ArrayList<TagsData> mDataList = null;
		private Context mContext = null;
		private int tag_group_id;

		public TagsAdapter(Context context, ArrayList<TagsData> list, int group_id) {
			this.mContext = context;
			this.mDataList = list;
			this.tag_group_id = group_id;
		}

		@Override
		public int getCount() {
			return mDataList != null && mDataList.size() > 0 ? mDataList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mDataList != null && mDataList.size() > 0 ? mDataList.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			TextView textView;

			if (convertView == null) {
				// Tag cells are built in code rather than inflated. The colour and background set
				// here are overwritten below on every bind.
				textView = new TextView(mContext);
				AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
				textView.setLayoutParams(param);
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(getResources().getColor(R.color.black_666666));
				// 6 dp of top and bottom padding, converted to pixels for the screen density.
				textView.setPadding(0, DisplayUtil.dip2px(mContext, 6), 0, DisplayUtil.dip2px(mContext, 6));
				textView.setTextSize(13);
				textView.setBackgroundResource(R.drawable.white_half_round_bg);
				FontsManager.changeFonts(textView);
			} else {
				textView = (TextView) convertView;

			}

			if (mDataList != null && mDataList.size() > 0) {
				final TagsData bean = mDataList.get(position);
				if (bean != null) {
					// Colour and background are reset on each bind from is_selected, so a recycled
					// cell never keeps the previous tag's look.
					if (bean.is_selected) {
						textView.setTextColor(getResources().getColor(R.color.brightOrange));
						textView.setBackgroundResource(R.drawable.orange_half_round_bg);
					} else {
						textView.setTextColor(getResources().getColor(R.color.black_666666));
						textView.setBackgroundResource(R.drawable.white_half_round_bg);
					}
					textView.setText(bean.tag_name);

					// The listener is replaced on each bind so that it refers to the tag now
					// shown. It toggles the flag in the data but does not redraw; the new colours
					// appear the next time getView runs for this cell.
					textView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (bean.is_selected) {
								bean.is_selected = false;
							} else {
								bean.is_selected = true;
							}
							if (icallBack != null) {
								icallBack.onClickTagsName(bean, tag_group_id);
							}
						}
					});

				}
			}

			return textView;
		}

		class GradViewHolder {
			public TextView text;
		}
	}
}
