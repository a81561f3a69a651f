/*
 * Shows a banner strip of full-width images that repeats without end. getCount reports
 * Integer.MAX_VALUE for any non-empty list, and getView folds each position back into the list
 * with a modulo. A new row gets an image view as wide as the screen with a height of about a third
 * of that. Each bind loads the bean's MediaUrl through the shared ImageLoader with a downloading
 * placeholder.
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

import com.dortavel.R;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.List;

public class HotGallery1Adapter extends BaseAdapter {
	private Context context;

	private LayoutInflater layoutInflater;
	private List<IndexPbBean> listHotPointVO;
	/**
	 * Screen width in pixels, read once in the constructor and used to size every banner.
	 */
	private int mWidth;
	
	private int type;

	public HotGallery1Adapter(Context context,List<IndexPbBean> listHotPointVO,int type) {
		this.context = context;
		this.listHotPointVO = listHotPointVO;
		this.layoutInflater = LayoutInflater.from(context);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		mWidth = dm.widthPixels;
		this.type=type;
	}

	@Override
	public int getCount() {
		// A non-empty list becomes an effectively endless strip, and an empty one yields 0, so
		// getView never takes a modulo by zero.
		return listHotPointVO.size() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, since positions run far past the real list size.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Folds the virtual position back into the list, e.g. 5 banners and position 12 give index
		// 2.
		final IndexPbBean hotPointVO = listHotPointVO.get(position % listHotPointVO.size());
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.hot_top_img, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.hot_top_image);

			android.view.ViewGroup.LayoutParams layoutparams = viewHolder.imageView.getLayoutParams();
			layoutparams.width = mWidth;
			// Height is about a third of the width (720 px gives about 236 px), applied only when
			// the row is first inflated.
			layoutparams.height = (int) (mWidth * 0.32777777f);
	       
			viewHolder.imageView.setLayoutParams(layoutparams);

			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.imageView.getLayoutParams();
		}
		// A null MediaUrl skips loading, so a recycled row keeps its previous image.
		if (hotPointVO.MediaUrl != null) {
			// The URL is tagged onto the view before the asynchronous load starts, tying the view
			// to the URL it was last asked to show.
			viewHolder.imageView.setTag(hotPointVO.MediaUrl);
			ImageLoader.getInstance().displayImage(hotPointVO.MediaUrl, viewHolder.imageView,
					OptionUtils.getImageOptions(R.drawable.default_downloading_360x180, Util.dp2px(context, 0), 1),
					AnimateFirstDisplayListener.getInstance());
			
		}
		return convertView;
	}

	private class ViewHolder {
		ImageView imageView;
	}
}
