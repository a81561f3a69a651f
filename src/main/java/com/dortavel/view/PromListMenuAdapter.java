/*
 * Builds the rows of a promotion menu list, each with an icon and a title. When an item has a URL,
 * clicking its row opens the matching screen through ModuleUtils. Rows are recycled through a
 * ViewHolder stored as the view's tag.
 */
package com.dortavel.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.PromListMenuBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 促销列表菜单适配器
 */
class PromListMenuAdapter extends BaseAdapter {
	private ArrayList<PromListMenuBean> mList;
	private Context mContext;
	/**
	 * Reassigned on every getView call; it holds only the holder of the row being bound.
	 */
	private ViewHolder viewHolder = null;

	public PromListMenuAdapter(Context mContext,
			ArrayList<PromListMenuBean> mList) {
		super();
		this.mContext = mContext;
		this.mList = mList;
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
		LayoutInflater inflater = LayoutInflater.from(mContext);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.prom_list_menu_item, null);
			viewHolder = new ViewHolder();
			viewHolder.img = (ImageView) convertView.findViewById(R.id.prom_list_menu_item_img);
			viewHolder.text = (TextView) convertView.findViewById(R.id.prom_list_menu_item_text);
			viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.prom_list_menu_item_layout);
			convertView.setTag(viewHolder);
			// Fonts are applied once per newly inflated row; recycled rows already carry them.
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final PromListMenuBean bean = mList.get(position);
		
		if(bean != null) {
			viewHolder.text.setText(bean.Title);
			// A remote icon URL takes priority, with icon_prom_list_message as the loader's
			// placeholder; otherwise a nonzero local drawable id is used.
			if(!StringUtils.isEmpty(bean.Icon)) {
				ImageLoader.getInstance().displayImage(bean.Icon, viewHolder.img, 
						OptionUtils.getImageOptions(R.drawable.icon_prom_list_message,Util.dp2px(mContext, 0),1), AnimateFirstDisplayListener.getInstance());
			} else if(bean.drawableId != 0) {
				viewHolder.img.setImageResource(bean.drawableId);
			}
		
			if(!StringUtils.isEmpty(bean.Url)) {
				viewHolder.layout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						ModuleUtils moduleUtils = new ModuleUtils(mContext);
						// mContext must be an Activity for this cast to succeed.
						moduleUtils.jumpOtherActivity((Activity)mContext, bean.Url, bean.Url, null, null, 0, 0, 0, null, -1, -1, null, null, null, -1);
					}
				});
			} else {
				// Clearing the listener stops a recycled row from keeping the jump of an earlier
				// item that had a URL.
				viewHolder.layout.setOnClickListener(null);
			}
		}
		
		return convertView;
	}

	public class ViewHolder {
		ImageView img;
		TextView text;
		LinearLayout layout;
	}
}
