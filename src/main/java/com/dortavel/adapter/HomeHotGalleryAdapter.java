/*
 * Shows a banner strip of full-width images that repeats without end. getCount reports
 * Integer.MAX_VALUE for any non-empty list, and getView maps each position back into the list with
 * a modulo. A new row gets an image view sized to the screen width at a fixed aspect ratio. Each
 * bind loads the bean's MediaUrl through the shared ImageLoader and hands the row to the
 * pull-to-refresh list as its touch view.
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
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.List;

public class HomeHotGalleryAdapter extends BaseAdapter {
	private Context context;

	private PullToRefreshListView mListView;
	private LayoutInflater layoutInflater;
	private List<IndexPbBean> listHotPointVO;
	/**
	 * Screen width in pixels, read once in the constructor and used as both the banner width and
	 * the base for its height.
	 */
	private int mWidth;
	private int type;

	public HomeHotGalleryAdapter(Context context, PullToRefreshListView mListView,List<IndexPbBean> listHotPointVO,int type) {
		this.context = context;
		this.listHotPointVO = listHotPointVO;
		this.layoutInflater = LayoutInflater.from(context);
		this.mListView = mListView;
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		mWidth = dm.widthPixels;
		this.type = type;
	}

	@Override
	public int getCount() {
		// The huge count lets the user keep scrolling in either direction, and the empty-list case
		// returns 0 so getView never takes a modulo by zero.
		return listHotPointVO.size() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw position rather than a bean, because a position here can far exceed the
		// list size.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Folds the virtual position into the real list, e.g. with 3 banners position 7 gives
		// index 1.
		final IndexPbBean hotPointVO = listHotPointVO.get(position % listHotPointVO.size());
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.hot_top_img, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.hot_top_image);

			android.view.ViewGroup.LayoutParams layoutparams = viewHolder.imageView.getLayoutParams();
			layoutparams.width = mWidth;
			// Height is roughly a third of the width, e.g. 720 px wide gives about 236 px high;
			// this sizing runs only when a row is first inflated, and recycled rows keep it.
			layoutparams.height = (int) (mWidth * 0.32777777f);
			viewHolder.imageView.setLayoutParams(layoutparams);

			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.imageView.getLayoutParams();
		}
		// With a null MediaUrl nothing is loaded, so a recycled row keeps the image it showed
		// before.
		if (hotPointVO.MediaUrl != null) {
			viewHolder.imageView.setTag(hotPointVO.MediaUrl);
			ImageLoader.getInstance().displayImage(hotPointVO.MediaUrl, viewHolder.imageView,
					OptionUtils.getImageOptions(R.drawable.default_downloading_360x180, Util.dp2px(context, 0), 1),
					AnimateFirstDisplayListener.getInstance());
		}

		// Runs on every bind, so the list's touch view is always the row bound most recently.
		mListView.setTouchView(convertView);
		return convertView;
	}

	private class ViewHolder {
		ImageView imageView;
	}
}
