/*
 * Lists brand beans for a search screen and greys out the part of each name that matches the text
 * currently in the given EditText. Each row also has an add icon, and taps on it go to a
 * KeywordOperation registered through setKeywordOperation, together with the bean and its
 * position. Rows read directly from the list passed to the constructor.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsBrandBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class BbsSearchAdapter extends BaseAdapter {

	
	/**
	 * Search type values; REMOTE is the default held in mSearchType.
	 */
	public final static int SEARCH_TYPE_LOCAL=1;
	
	public final static int SEARCH_TYPE_REMOTE=2;
	
	private Context mContext;
	private ArrayList<BbsBrandBean> mDataContainer;
	private EditText searchEditText;
	public KeywordOperation keywordOperation;
	
	private int mSearchType=SEARCH_TYPE_REMOTE;
	public BbsSearchAdapter(Context context,ArrayList<BbsBrandBean> data,EditText searchEditText){
		this.mContext=context;
		this.mDataContainer=data;
		this.searchEditText=searchEditText;
	}
	public void setKeywordOperation(KeywordOperation keywordOperation){
		this.keywordOperation = keywordOperation;
	}
	public void setSearchType(int searchType){
		this.mSearchType=searchType;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BbsBrandBean keywordBean=mDataContainer.get(position);
		ViewHolder holder;
		if(convertView==null){
			convertView=LayoutInflater.from(mContext).inflate(R.layout.bbs_brand_keyword_list_item, null);
			holder=new ViewHolder();
			holder.keywordsTv=(TextView)convertView.findViewById(R.id.type_keyword_name_tv);
			holder.addLabel=(ImageView)convertView.findViewById(R.id.add_brand);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		}else{
			holder=(ViewHolder)convertView.getTag();	
		}
		
		final BbsBrandBean temp = keywordBean;
		final int tempPosition = position;
		// Set on each bind so the click reports the bean and position of this row, not those from
		// the view's earlier use.
		holder.addLabel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(keywordOperation != null){
					keywordOperation.add(temp,tempPosition);
				}
			}
		});
		// The SPANNABLE buffer makes getText return a Spannable, which the cast on the next line
		// depends on; setting new text also drops spans left over from a recycled row.
		holder.keywordsTv.setText(keywordBean.BrandName, TextView.BufferType.SPANNABLE);
		Spannable span=(Spannable)holder.keywordsTv.getText();		
		String subText=searchEditText.getText().toString().trim();
		// Highlight the typed search text inside the brand name
		if(subText.length()>0){
			// Only the first match is coloured, and the comparison is case-sensitive. For example,
			// the name "Baby Care" with typed text " Care " trimmed to "Care" gives i = 5 and a
			// span from 5 to 9.
			int i = keywordBean.BrandName.indexOf(subText);
			if(i!=-1){
				span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray)), i,i + subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return convertView;
	}
	class ViewHolder{
		TextView keywordsTv;
		ImageView addLabel;
	}
	
	/**
	 * Host-side handler for taps on a row's add icon.
	 */
	public interface KeywordOperation {

		void add(BbsBrandBean bean, int position);
	}
	
	
	 
}
