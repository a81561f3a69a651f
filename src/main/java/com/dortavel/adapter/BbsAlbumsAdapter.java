package com.dortavel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortavel.R;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.io.File;

@SuppressLint("ResourceAsColor") public class BbsAlbumsAdapter extends MyzjBaseAdapter<String> {

	private Context context;
	private int screenWidth;

	public BbsAlbumsAdapter(Context context) {
		super(context);
		this.context = context;
		// The context must be an Activity because of this cast; the width feeds the cell size set
		// in ViewHolder.
		screenWidth = Util.getScreenSize((Activity) context)[0];
	}

	@Override protected View getExView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (null == convertView) {
			convertView = layoutInflater.inflate(R.layout.bbs_albums_griditem, null);
			viewHolder = new ViewHolder(convertView, position);
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		}
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String bean = getList().get(position);

		if (position == 0) {
			ImageLoader.getInstance().displayImage(Uri.fromFile(new File(bean)).toString(),
					viewHolder.picImage, OptionUtils.getImageOptions(R.drawable.bbs_albums_photo_default_icon,
							Util.dp2px(context, 0), 1), AnimateFirstDisplayListener.getInstance());

		}
		else {
			// The marker is matched as an exact string; for it no load is started, so the
			// ImageView keeps whatever it already shows.
			if (!"#<>#".equals(bean)) {
				ImageLoader.getInstance().displayImage(Uri.fromFile(new File(bean)).toString(),
						viewHolder.picImage, OptionUtils.getImageOptions(R.drawable.default_downloading_480x240,
								Util.dp2px(context, 0), 1), AnimateFirstDisplayListener.getInstance());
			}
		}

		return convertView;
	}

	private class ViewHolder {

		public ImageView picImage;
		public LinearLayout picImage_layout;

		public ViewHolder(View view, int postion) {
			picImage = (ImageView) view.findViewById(R.id.picImage);
			picImage_layout = (LinearLayout) view.findViewById(R.id.picImage_layout);
			reViewImage(picImage);
		}


		/**
		 * Runs once per inflated view. Example: a 1080 px wide screen gives a width of 270 px and
		 * a height of 270 px minus 10 dp, which is 240 px when 10 dp converts to 30 px.
		 */
		private void reViewImage(View view) {
			view.getLayoutParams().width = screenWidth / 4;
			view.getLayoutParams().height = screenWidth / 4 - DisplayUtil.dip2px(context, 10);
		}

	}
}
