/*
 * Binds comment rows for a picture post: avatar, nickname line, comment text and a time relative
 * to a stored system time. It builds on MyzjBaseAdapter, which supplies the list, the inflater and
 * the context. A reply to another user shows both nicknames in orange, joined by the word 回复.
 * Tapping the avatar opens the user-info screen for the replying user. The last row draws a bottom
 * divider in place of the item divider.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsCommentBean;
import com.dortavel.bean.BbsCommentUserBean;
import com.dortavel.listener.AvatarOnClickListener;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DateUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

public class PicDynamicDetailsAdapter extends MyzjBaseAdapter<BbsCommentBean> {
	private AvatarOnClickListener listener;
	/**
	 * Read once from shared preferences under "systemTime", with 0 as the default. Every row's
	 * relative time is measured against this value, so it does not advance while the adapter
	 * exists.
	 */
	private long systemTime;

	public PicDynamicDetailsAdapter(Context context, AvatarOnClickListener listener) {
		super(context);
		this.listener = listener;
		systemTime = SharedprefUtil.getlong(context, "systemTime", 0);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		BbsCommentBean item = getList().get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.bbs_pic_dynamic_details_listitem, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

			FontsManager.changeFonts(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The last row hides the item divider and shows the bottom one, and other rows do the
		// reverse. Both views are set in each branch because a recycled row may have been last
		// before.
		if (position == getCount() - 1) {
			holder.itemLine.setVisibility(View.GONE);
			holder.bottomLine.setVisibility(View.VISIBLE);
		} else {
			holder.itemLine.setVisibility(View.VISIBLE);
			holder.bottomLine.setVisibility(View.GONE);
		}
		final BbsCommentUserBean ReplyUser = item.ReplyUser;
		final BbsCommentUserBean ByReplyUser = item.ByReplyUser;
		// When ReplyUser is null, the avatar and nickname are not rebound, so a recycled row keeps
		// the values it showed before.
		if (ReplyUser != null) {
			holder.userIconImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null)
						listener.onClick(v, ReplyUser);
				}
			});

			ImageLoader.getInstance().displayImage(ReplyUser.HeadImg, holder.userIconImage,
					OptionUtils.getImageOptions(R.drawable.bbs_avatar_default, Util.dp2px(context, 25f), 1),
					AnimateFirstDisplayListener.getInstance());

			if (ByReplyUser == null) {
				holder.nickText
						.setText(ReplyUser.Nick.equals("") ? context.getString(R.string.unknow_mother) : ReplyUser.Nick);
			} else {
				// Html.fromHtml turns the font tags into colored spans. For example, nicks A and B
				// render as "A 回复 B" with both names in #ff6600.
				holder.nickText.setText(Html.fromHtml(renderReplayContent(ReplyUser.Nick, ByReplyUser.Nick)));
			}
		}

		holder.commentText.setText(item.Comments.ReplyContent);
		String time = DateUtils.fromTheCurrentTime(systemTime, item.Comments.ReplyTime);
		holder.timeText.setText(time);

		// A view holds only one click listener, so this one replaces the listener set above. An
		// avatar tap therefore launches the user-info activity, not the AvatarOnClickListener.
		holder.userIconImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (ReplyUser != null) {
					Bundle bundle = new Bundle();
					// The user id is passed as a String under the "extra:userid" key of an intent
					// addressed by action name.
					bundle.putString("extra:userid", String.valueOf(ReplyUser.UserId));
					Intent intent = new Intent("com.dortavel.BbsNormalUserInfoActivity");
					intent.putExtras(bundle);
					ActivityUtils.jump(context, intent);
				}
			}
		});

		return convertView;
	}

	// 回复标签渲染
	private String renderReplayContent(String replyUserNick, String reReplyUserNick) {
		// The nicknames are inserted with %s as they are, so any markup in a nickname becomes part
		// of the HTML.
		return String.format("<font color = '#ff6600'>%s</font> 回复 <font color = '#ff6600'>%s</font>",
				replyUserNick, reReplyUserNick);
	}

	private class ViewHolder {
		public View itemLine;
		public View bottomLine;
		public ImageView userIconImage;
		public TextView nickText;
		public TextView commentText;
		public TextView timeText;

		public ViewHolder(View view) {
			this.itemLine = view.findViewById(R.id.itemLine);
			this.bottomLine = view.findViewById(R.id.bottomLine);
			this.userIconImage = (ImageView) view.findViewById(R.id.userIconImage);
			this.nickText = (TextView) view.findViewById(R.id.nickText);
			this.commentText = (TextView) view.findViewById(R.id.commentText);
			this.timeText = (TextView) view.findViewById(R.id.timeText);
		}
	}
}
