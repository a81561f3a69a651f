/*
 * Binds each user bean to a row showing avatar, nickname, location and a follow button whose look
 * depends on the bean's IsFocus flag. Clicks are passed outward: a tap on the follow button goes
 * to the TopicOperation set through setTopicOperation, and a tap elsewhere on the row opens a user
 * profile screen for that user's id. Until a TopicOperation is set, follow taps do nothing.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsUserBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

/**
 * 炙手可热辣妈适配器
 * 
 */
public class BbsPopularityMomListAdapter extends MyzjBaseAdapter<BbsUserBean> {

	/**
	 * Used for resources, for converting dp sizes and for starting activities from click handlers.
	 */
	public Context context;
	public TopicOperation topicOperation;
	
	public BbsPopularityMomListAdapter(Context context) {
		super(context);
		this.context = context;
	}
	public void setTopicOperation(TopicOperation topicOperation){
		this.topicOperation = topicOperation;
	}
	
	@Override
	protected View getExView(final int position, View convertView,
			ViewGroup parent) {
		final BbsUserBean itemData = getList().get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.bbs_popularity_mom_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final String url = itemData.HeadImg;
		// The URL is stored as the image's tag, tying the recycled ImageView to the avatar it
		// should now show.
		holder.mom_image.setTag(url);

		ImageLoader.getInstance().displayImage(
				url,
				holder.mom_image,
				OptionUtils.getImageOptions(R.drawable.bbs_avatar_default,
						Util.dp2px(context, 25), 1),
				AnimateFirstDisplayListener.getInstance());
		holder.prof_title.setText(itemData.Nick);
		// Location is the province, city and area names joined with no separator.
		holder.prof_content.setText(itemData.ProvincesName + itemData.CityName
				+ itemData.AreaName);
		final int tmpPosition = position;
		final TextView attention = holder.attention;
		final BbsUserBean userTmp = itemData;
		// Both branches set text, colour and background, so a recycled row never keeps the
		// previous user's button style.
		if (!itemData.IsFocus) {
			holder.attention.setText(context.getResources().getString(
					R.string.bbs_add_attention));
			holder.attention.setTextColor(context.getResources().getColor(
					R.color.brightOrange));
			holder.attention
					.setBackgroundResource(R.drawable.pay_attention_bg);
		} else {
			holder.attention.setText(context.getResources().getString(
					R.string.bbs_attented));
			holder.attention.setTextColor(context.getResources().getColor(
					R.color.black_999999));
			holder.attention
					.setBackgroundResource(R.drawable.pay_attention_gray_bg);
		}
		// The listener is set on every bind so it captures this row's bean and position rather
		// than those from the view's earlier use.
		holder.attention.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(topicOperation != null){
					// The TextView itself is passed so the callback can restyle the button once
					// the follow state changes.
					topicOperation.attention(attention, userTmp, tmpPosition);
				}
			}
		});
	
		holder.relative_mom.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The user id is sent as a string under "extra:userid", and the target screen is
				// found by its action name.
				bundle.putString("extra:userid", String.valueOf(userTmp.MUserId));
				Intent intent = new Intent(
						"com.dortavel.BbsNormalUserInfoActivity");
				intent.putExtras(bundle);
				ActivityUtils.jump(context, intent);
			}
		});
		return convertView;
	}

	private class ViewHolder {

		ImageView mom_image;
		RelativeLayout relative_mom;
		TextView prof_title;
		TextView prof_content;
		TextView attention;

		public ViewHolder(View view) {
			mom_image = (ImageView) view
					.findViewById(R.id.mom_image_view);
			relative_mom = (RelativeLayout) view
					.findViewById(R.id.relative);
			prof_title = (TextView) view.findViewById(R.id.prof_title);
			prof_content = (TextView) view.findViewById(R.id.prof_content);
			attention = (TextView) view.findViewById(R.id.attention);

		}
	}
	
	/**
	 * Implemented by the host to perform the follow action; it receives the button, the user bean
	 * and the row position.
	 */
	public interface TopicOperation {

		void attention(TextView attention,BbsUserBean bean, int position);
	}
}
