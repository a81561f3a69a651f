/*
 * Shows topic beans as plain rows that hold only each topic's title, read from the list given to
 * the constructor. Rows are recycled through a holder kept in the view's tag, and fonts are
 * changed only when a row is first inflated.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class BbsSearchTopicAdapter extends BaseAdapter {

	
	public final static int SEARCH_TYPE_LOCAL=1;
	
	public final static int SEARCH_TYPE_REMOTE=2;
	
	private Context mContext;
	private ArrayList<BbsTopicBean> mDataContainer;
	

	
	public BbsSearchTopicAdapter(Context context,ArrayList<BbsTopicBean> data) {
		this.mContext=context;
		this.mDataContainer=data;
	}

	@Override
	public int getCount() {
		return mDataContainer.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataContainer.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BbsTopicBean keywordBean=mDataContainer.get(position);
		ViewHolder holder;
		if(convertView==null){
			convertView=LayoutInflater.from(mContext).inflate(R.layout.type_keyword_list_item, null);
			holder=new ViewHolder();
			holder.keywordsTv=(TextView)convertView.findViewById(R.id.type_keyword_name_tv);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		}else{
			holder=(ViewHolder)convertView.getTag();	
		}
		// Only the title is bound, and each bind overwrites the text left from the view's earlier
		// use.
		holder.keywordsTv.setText(keywordBean.TopicTitle);

		return convertView;
	}
	class ViewHolder{
		TextView keywordsTv;
	}
	
	
	 
}
