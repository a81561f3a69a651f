/*
 * Shows one row per like notification: the liker's avatar, an HTML line reading "Nick 赞了 title",
 * and the reply time. getExView reuses a ViewHolder, fills the row when the bean has a real user,
 * and otherwise blanks it. renderReplayContent shortens the post text with getCommentTitle and
 * escapes both parts before they go into the HTML. Tapping the avatar starts the user info screen
 * through an intent action carrying the user id.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsByCommentBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DateUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.LogUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

public class BbsLaudListAdapter extends MyzjBaseAdapter<BbsByCommentBean>
{

	public BbsLaudListAdapter(Context context)
	{
		super(context);
	}

	protected View getExView(int position, View view, ViewGroup parent)
	{
		ViewHolder holder;
		final BbsByCommentBean bbsByCommentBean = getList().get(position);
		if (view == null)
		{
			view = layoutInflater.inflate(R.layout.bbs_laud_listitem, null);
			holder = new ViewHolder(view);
            view.setTag(holder);
            FontsManager.changeFonts(view);
		}
		else
		{
			holder = (ViewHolder) view.getTag();
		}
		// Rows whose user is null or has UserId 0 are cleared, so a recycled view does not show the
		// previous row's content.
		if (bbsByCommentBean.user != null && bbsByCommentBean.user.UserId != 0)
		{
			ImageLoader.getInstance().displayImage(bbsByCommentBean.user.HeadImg, holder.avatarImage, OptionUtils.getImageOptions(R.drawable.bbs_avatar_default,Util.dp2px(context, 25),1), AnimateFirstDisplayListener.getInstance());
			holder.avatarImage.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Bundle bundle = new Bundle();
					// The id travels as a string under "extra:userid".
					bundle.putString("extra:userid", String.valueOf(bbsByCommentBean.user.UserId));
					Intent intent = new Intent("com.dortavel.BbsNormalUserInfoActivity");
					intent.putExtras(bundle);
					LogUtils.e("test","userid--->"+bbsByCommentBean.user.UserId);
					LogUtils.e("test","Nick--->"+bbsByCommentBean.user.Nick);
					ActivityUtils.jump(context, intent);
				}
			});
			// Html.fromHtml renders the font tags, so the nick and the title show in the tag
			// color; MShow must be present here.
			holder.titleText.setText(Html.fromHtml(renderReplayContent(bbsByCommentBean.user.Nick, bbsByCommentBean.MShow.MShowContent)));
			// ReplyTime is in seconds; the long literal makes the multiplication long, so large
			// second counts do not overflow int.
			holder.timeText.setText(DateUtils.getFormatData(bbsByCommentBean.mBbsCommentContentBean.ReplyTime * 1000L, "yyyy-MM-dd HH:mm"));
		}
		else
		{
			// Cancelling the pending load stops an earlier row's avatar from arriving after the
			// default image is set.
			ImageLoader.getInstance().cancelDisplayTask(holder.avatarImage);
			holder.avatarImage.setImageResource(R.drawable.bbs_avatar_default);
			holder.avatarImage.setOnClickListener(null);
			holder.titleText.setText("");
			holder.timeText.setText("");
		}
		return view;
	}
	
	/**
	 * 
	 *<b>方法名：</b>：renderReplayContent<br>
	 *<b>功能说明：</b>：用于显示点赞内容，<br>
	 */
	private String renderReplayContent(String replyUserNick, String MShowTitle)
	{
		if (!StringUtils.isEmpty(MShowTitle))
		{
			// Titles over 10 characters are cut to 10 before the separator cut and get "...": "My
			// day, nice weather" becomes "My day, ni", then "My day...". Shorter titles get only
			// the separator cut.
			if (MShowTitle.length() > 10)
			{
				MShowTitle = MShowTitle.substring(0, 10);
				MShowTitle = getCommentTitle(MShowTitle)+"...";
			}
			else
			{
				MShowTitle =getCommentTitle(MShowTitle);
			}
		}
		return "<font color = '#FE6700'>" + escapeHtml(replyUserNick) + "</font>"
				 + " 赞了 " + "<font color = '#FE6700'>" + escapeHtml(MShowTitle) + "</font>";
	}
	
	// 转义用户内容，避免被当作 HTML 标签解析
	private String escapeHtml(String text)
	{
		return text == null ? null : TextUtils.htmlEncode(text);
	}
	
	// 截取标题中第一个逗号或句号之前的部分
	private String getCommentTitle(String MShowTitle)
	{
		// Separators are tried in this order and only the first one found is used; indexOf > 0
		// skips one at the very start, so ",abc" stays whole. The period is escaped because split
		// takes a regex.
		if(MShowTitle.indexOf(',')>0)
		{
			String[] ss = MShowTitle.split(",");
			if(ss.length>0)
			{
				MShowTitle = ss[0];
			}
		}
		else if(MShowTitle.indexOf('，')>0)
		{
			String[] ss = MShowTitle.split("，");
			if(ss.length>0)
			{
				MShowTitle = ss[0];
			}
		}
		else if(MShowTitle.indexOf('.')>0)
		{
			String[] ss = MShowTitle.split("\\.");
			if(ss.length>0)
			{
				MShowTitle = ss[0];
			}
		}
		else if(MShowTitle.indexOf('。')>0)
		{
			String[] ss = MShowTitle.split("。");
			if(ss.length>0)
			{
				MShowTitle = ss[0];
			}
		}
		return MShowTitle;
	}
	private class ViewHolder
	{
		public ImageView avatarImage;
		public TextView titleText;
		public TextView timeText;
		public ViewHolder(View rootView)
		{
			avatarImage = (ImageView) rootView.findViewById(R.id.avatarImage);
			titleText = (TextView) rootView.findViewById(R.id.titleText);
			timeText = (TextView) rootView.findViewById(R.id.timeText);
		}
	}
}
