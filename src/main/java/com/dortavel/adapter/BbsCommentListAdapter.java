/*
 * Binds comment entries to rows of a forum comment list. Each row is inflated once, its child
 * views are cached in a ViewHolder tag and its fonts are changed, and later calls refill reused
 * rows. A row shows the commenter's avatar, which opens that user's profile screen when clicked.
 * It also shows an HTML heading with the nickname and a shortened post title in color, the reply
 * text and the reply time. The post title is cut to its first ten characters and then to its first
 * phrase before it goes into the markup.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * bbs
 * 评论列表
 */
public class BbsCommentListAdapter extends MyzjBaseAdapter<BbsByCommentBean> {
    /**
     * Used for dp conversion and for starting the profile screen from click handlers.
     */
    private Context context;

    public BbsCommentListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        final BbsByCommentBean itemData = getList().get(position);
        ViewHolder vh;
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.bbs_comment_listitem, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);

            // Fonts are changed only when a row is inflated; recycled rows keep the fonts already
            // set on them.
            FontsManager.changeFonts(convertView);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        ImageLoader.getInstance().displayImage(itemData.user.HeadImg,
                vh.avatarImage, OptionUtils.getImageOptions(
                        R.drawable.bbs_avatar_default, Util.dp2px(context, 25),
                        1),
                AnimateFirstDisplayListener.getInstance());

        // A new listener is attached on each bind and captures this row's item, so a recycled view
        // opens the profile of the user it now shows.
        vh.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The user id goes in as a string under the extra:userid key; concatenating with
                // an empty string does the conversion.
                mBundle.putString("extra:userid", itemData.user.UserId + "");
                Intent intent = new Intent("com.dortavel.BbsNormalUserInfoActivity");
                intent.putExtras(mBundle);
                LogUtils.e("test", "userid--->" + itemData.user.UserId);
                LogUtils.e("test", "Nick--->" + itemData.user.Nick);
                ActivityUtils.jump(context, intent);
            }
        });
        vh.titleText
                .setText(Html.fromHtml(renderReplayContent(itemData.user.Nick,
                        itemData.MShow.MShowContent)));
        vh.commentText.setText(itemData.mBbsCommentContentBean.ReplyContent);
        // ReplyTime is multiplied by 1000, so it is treated as seconds and turned into
        // milliseconds before formatting.
        vh.timeText.setText(DateUtils.getFormatData(
                itemData.mBbsCommentContentBean.ReplyTime * 1000l,
                "yyyy-MM-dd HH:mm"));


        return convertView;
    }


    private class ViewHolder {
        public RelativeLayout comment_layout;
        public ImageView avatarImage;
        public TextView titleText;
        public TextView commentText;
        public TextView timeText;

        public ViewHolder(View v) {
            comment_layout = (RelativeLayout) v
                    .findViewById(R.id.comment_layout);
            avatarImage = (ImageView) v.findViewById(R.id.avatarImage);
            titleText = (TextView) v.findViewById(R.id.titleText);
            commentText = (TextView) v.findViewById(R.id.commentText);
            timeText = (TextView) v.findViewById(R.id.timeText);
        }
    }

    /**
     * Builds the heading markup. Example: the title 'Hello, world trip' is longer than 10, so it
     * is cut to 'Hello, wor', then to 'Hello' at the comma, giving 'Hello...'. A title of 10
     * characters or fewer is only cut at its first phrase and gets no ellipsis. An empty title is
     * inserted unchanged.
     */
    private String renderReplayContent(String nick, String title) {
        if (!StringUtils.isEmpty(title)) {
            if (title.length() > 10) {
                String str = title.substring(0, 10);
                title = getCommentTitle(str) + "...";
            } else {
                title = getCommentTitle(title);
            }
        }

        return "<font color = '#FE6700'>"
                + nick
                + "</font> 在 <font color = '#FE6700'>"
                + title
                + "</font> "
                + "回复:";
    }

    /**
     * Checks separators in a fixed order (ASCII comma, full-width comma, ASCII period, full-width
     * period) and splits only on the first kind present. Example: 'a.b,c' contains a comma, so
     * 'a.b' is returned. The indexOf > 0 test ignores a separator at index 0, so ',abc' comes back
     * as is.
     */
    private String getCommentTitle(String title) {
        // 以中英文的逗号、句号区分，取第一个短语

        if (title.indexOf(',') > 0) {
            String[] str = title.split(",");
            if (str.length > 0) {
                title = str[0];
            }
        } else if (title.indexOf('，') > 0) {
            String[] str = title.split("，");
            if (str.length > 0) {
                title = str[0];
            }
        } else if (title.indexOf('.') > 0) {
            // The period is escaped because split takes a regular expression, where a bare dot
            // matches any character.
            String[] str = title.split("\\.");
            if (str.length > 0) {
                title = str[0];
            }
        } else if (title.indexOf('。') > 0) {
            String[] str = title.split("。");
            if (str.length > 0) {
                title = str[0];
            }
        }

        return title;
    }

}
