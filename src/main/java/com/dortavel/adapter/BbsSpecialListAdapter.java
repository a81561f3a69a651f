/*
 * Binds project beans to rows showing a title, body text and a thumbnail taken from the first
 * image's small URL. Views are inflated once per row and reused through a holder kept in the
 * view's tag, and fonts are changed only on inflation.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsProjectBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

/**
 * 社区专题列表adapter
 *
 */
public class BbsSpecialListAdapter extends MyzjBaseAdapter<BbsProjectBean> {

	public BbsSpecialListAdapter(Context context) {
		super(context);
	}
	
	@Override
	protected View getExView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.special_listview_item,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		BbsProjectBean project = getList().get(position);
		// Title and text are always bound; rows whose project has no images get an empty picture.
		holder.special_title.setText(project.ProjectTitle);
		// Line breaks are removed so the text runs on; for example, "New\nsale" becomes "Newsale".
		// replaceAll takes a regex, and "\n" there matches a newline character.
		String content = project.ProjectContent.replaceAll("\n", "");
		holder.special_content.setText(content);
		if (project.Images != null && project.Images.size()>0) {
			// Only the first image is used, even when more exist.
			String url = project.Images.get(0).SmallUrl;
			// The tag records which URL the reused image view is meant to show.
			holder.product_image.setTag(url);
			ImageLoader.getInstance().displayImage(
					url,
					holder.product_image,
					OptionUtils
							.getImageOptions(R.drawable.bbs_loading_mlt_left, Util.dp2px(context, 0),
									1),
					AnimateFirstDisplayListener.getInstance());
		} else {
			// Clearing the tag and drawable stops a recycled row from keeping the previous
			// project's picture.
			holder.product_image.setTag(null);
			holder.product_image.setImageDrawable(null);
		}
		
		return convertView;
	}

	
	/**
	 * Looks up the row's three views once, so rebinding a recycled row avoids repeated
	 * findViewById calls.
	 */
	public class ViewHolder {
		
		public ImageView product_image;
		public TextView special_title;
		public TextView special_content;
		
		public ViewHolder(View convertView) {
			product_image = (ImageView) convertView.findViewById(
					R.id.special_list_item_product_image_im_id);
			special_title = (TextView) convertView.findViewById(R.id.special_list_item_title);
			special_content = (TextView) convertView.findViewById(R.id.special_list_item_content);
		}
	}
	
}
