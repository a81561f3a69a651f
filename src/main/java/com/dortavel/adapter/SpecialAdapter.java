/*
 * Binds a list of IndexPbBean items to rows of home_spec_priitem. Each row shows the current and
 * original price formatted by Util.getPriceString, and the item's MediaUrl image is loaded through
 * the shared ImageLoader. The constructor records the inflater and the screen width once. getView
 * reuses recycled rows through a ViewHolder kept as the row's tag, so the view lookups and font
 * change run only when a row is first inflated.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class SpecialAdapter extends BaseAdapter {

	@Override
	public int getCount() {
		// The row count equals the list size, so an empty list shows no rows.
		return pbBeans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the bean at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private LayoutInflater inflater;
	private ArrayList<IndexPbBean> pbBeans;
	private int mWidth;
	private Context context;
	public SpecialAdapter(Context context, ArrayList<IndexPbBean> objects) {
		this.pbBeans = objects;
		this.context = context;
		inflater = LayoutInflater.from(context);
		
		
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		// Fills the metrics of the default display so the screen width in pixels can be read from
		// them.
		wm.getDefaultDisplay().getMetrics(dm);
		mWidth = dm.widthPixels;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		// The modulo keeps the index inside the list; for example, position 7 with 5 items reads
		// item 2.
		IndexPbBean pbBean = pbBeans.get(position%pbBeans.size());
		
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.home_spec_priitem, parent,
					false);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.special_image);
			viewHolder.special_now_price_textview = (TextView) convertView.findViewById(R.id.special_now_price_textview);
			viewHolder.special_old_price_textview = (TextView) convertView.findViewById(R.id.special_old_price_textview);
			convertView.setTag(viewHolder);
			
			// Fonts are changed once per inflated row, and recycled rows keep them.
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.special_now_price_textview.setText(Util.getPriceString(pbBeans.get(position).Price));
		viewHolder.special_old_price_textview.setText(Util.getPriceString(pbBeans.get(position).OriginalPrice));
		// Only items with a MediaUrl start an image load, and the URL is stored as the view's tag
		// before the load begins.
		if (pbBean.MediaUrl!=null) {
			viewHolder.imageView.setTag(pbBean.MediaUrl);
			ImageLoader.getInstance().displayImage(pbBean.MediaUrl, viewHolder.imageView, OptionUtils.getImageOptions(R.drawable.default_downloading_360x180, Util.dp2px(context, 0f),1) , AnimateFirstDisplayListener.getInstance());
		}
		
		return convertView;
	}

	/**
	 * Caches the image and the two price views found when the row is first inflated.
	 */
	private class ViewHolder {
		ImageView imageView;
		TextView special_now_price_textview;
		TextView special_old_price_textview;

	}

}
