/*
 * Lists membership levels, each with a name, an advantage description and a rank icon. Data comes
 * from a list given at construction, and getItem returns the element itself. Rows are recycled
 * through a ViewHolder tag, and text and icon are rebound on each call.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.QueryAppAdvantageListResult.LevelAdvantageList;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class LevelAdvantageAdapter extends BaseAdapter {

	Context mContext;
	ArrayList<LevelAdvantageList> mList;

	public LevelAdvantageAdapter(Context context, ArrayList<LevelAdvantageList> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// A new inflater is obtained from the context on each inflation, and the null parent
			// means the row is not attached here.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.level_advantage_adapter, null);
			holder.img = (ImageView) convertView.findViewById(R.id.level_advantage_item_img);
			holder.levelNameText = (TextView) convertView.findViewById(R.id.level_advantage_item_LevelName);
			holder.advantageDescText = (TextView) convertView.findViewById(R.id.level_advantage_item_AdvantageDesc);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LevelAdvantageList bean = mList.get(position);
		// Null entries are skipped, so a recycled row keeps whatever it showed last.
		if (bean != null) {
			holder.levelNameText.setText(bean.LevelName);
			holder.advantageDescText.setText(bean.AdvantageDesc);
			// Only ranks 1 to 5 have icons; any other rank leaves the image view unchanged, which
			// on a recycled row means the previous rank's icon.
			if(bean.MemberRank == 1){
				holder.img.setImageResource(R.drawable.icon_member_1);
			}else if(bean.MemberRank == 2){
				holder.img.setImageResource(R.drawable.icon_member_2);
			}else if(bean.MemberRank == 3){
				holder.img.setImageResource(R.drawable.icon_member_3);
			}else if(bean.MemberRank == 4){
				holder.img.setImageResource(R.drawable.icon_member_4);
			}else if(bean.MemberRank == 5){
				holder.img.setImageResource(R.drawable.icon_member_5);
			}
		}
		return convertView;
	}

	class ViewHolder {
		private TextView levelNameText, advantageDescText;
		private ImageView img;
	}

}
