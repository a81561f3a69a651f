/*
 * Shows a notice strip of text titles that repeats without end, using the same Integer.MAX_VALUE
 * count and modulo mapping as the image banners. Each new row gets a white background and a title
 * view as wide as the screen. A bind sets the bean's Title and attaches a click handler. The click
 * passes the bean, its MediaUrl, its 1-based index within the real list and the category string to
 * ModuleUtils.jumpAction, then logs a MobclickAgent event whose name carries the same index.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ModuleUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeNoticeGalleryAdapter extends BaseAdapter {
	private Context context;

	private LayoutInflater layoutInflater;
	private List<IndexPbBean> listHotPointVO;
	private int mWidth;
	private MainActivity activity;
	private ModuleUtils moduleUtils;
	/**
	 * Category string passed unchanged to every jumpAction call.
	 */
	private String cate;

	public HomeNoticeGalleryAdapter(Context context,MainActivity activity,List<IndexPbBean> listHotPointVO,ModuleUtils moduleUtils,String cate) {
		this.context = context;
		this.listHotPointVO = listHotPointVO;
		this.moduleUtils = moduleUtils;
		this.activity = activity;

		this.cate = cate;

		this.layoutInflater = LayoutInflater.from(context);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		mWidth = dm.widthPixels;
	}

	@Override
	public int getCount() {
		// Non-empty lists report an effectively endless count, and an empty list reports 0, which
		// keeps the modulo in getView away from zero.
		return listHotPointVO.size() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Maps the virtual position into the real list, e.g. 4 notices and position 9 give index
		// 1.
		final IndexPbBean hotPointVO = listHotPointVO.get(position % listHotPointVO.size());
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.notice_item, null);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.notice_textview);
			viewHolder.acitivty_area_linear = (LinearLayout) convertView.findViewById(R.id.acitivty_area_linear);

			// Background and width are set only on first inflation, and recycled rows keep them.
			viewHolder.acitivty_area_linear.setBackgroundColor(context.getResources().getColor(R.color.white));
			android.view.ViewGroup.LayoutParams layoutparams = viewHolder.textView.getLayoutParams();
			layoutparams.width = mWidth;
			viewHolder.textView.setLayoutParams(layoutparams);

			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.textView.getLayoutParams();
		}
		if (hotPointVO != null) {
			viewHolder.textView.setText(hotPointVO.Title);
		}

		// A new listener is set on each bind, so a recycled row always acts on the bean it
		// currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Click index is 1-based within the real list, e.g. 4 notices and position 9 give
				// 9 % 4 + 1 = 2.
				int click=position % listHotPointVO.size()+1;
				moduleUtils.jumpAction(activity, hotPointVO, hotPointVO.MediaUrl, click, -1, 0, cate, -1, 1, null, null, null,1);
                // The event name reuses the click index, e.g. "banner_2_click".
                MobclickAgent.onEvent(activity, "banner_"+click+"_click");
			}
		});

		return convertView;
	}

	private class ViewHolder {
		TextView textView;
		LinearLayout acitivty_area_linear;
	}
}
