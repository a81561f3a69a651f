/*
 * Binds a feed of posts (MotherShowBean) from the base adapter's list: author avatar and nickname,
 * optional location, the first label's image with up to five sub-label tags over it, praise and
 * comment counts, post text, every comment as its own TextView, and a topic line with tappable
 * spans. Taps are not handled here. They go, with the row index and an action code, to
 * CommonOnClickListener; tag taps go to TopicTabCancelListener and topic span taps to
 * KeyTextOnClicklistener. The topic spannable is built once and cached on the bean, and updateView
 * redraws only the praise icon of one visible row.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsLabelBean;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.BbsUserComment;
import com.dortavel.bean.MotherShowBean;
import com.dortavel.bean.MotherShowContentBean;
import com.dortavel.bean.UserBean;
import com.dortavel.listener.CommonOnClickListener;
import com.dortavel.listener.TopicTabCancelListener;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.CommonImageAlphaListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.BbsLabelUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.LogUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class BbsAttentionAdapter extends MyzjBaseAdapter<MotherShowBean>
{

    /**
     * Holds the row being bound; getExView reassigns it on each call, so it is only meaningful
     * during that call.
     */
    private ViewHolder viewHolder;

    /**
     * Receives (view, row index, action code) for follow, praise, comment, topic, share,
     * report/delete and avatar taps; it is called without a null check, so it must be non-null.
     */
    private CommonOnClickListener mCommonOnClickListener;

    private StringUtils.KeyTextOnClicklistener mKeyTextOnClicklistener;

    private TopicTabCancelListener mTopicTabOnClickListener;

    /**
     * Display width in pixels and the height of the post image area; the two are equal.
     */
    private int screenWidth, height;

    public BbsAttentionAdapter(Context context, CommonOnClickListener mTabOnClickListener,
            StringUtils.KeyTextOnClicklistener mKeyTextOnClicklistener,
            TopicTabCancelListener mTopicTabOnClickListener)
    {
        super(context);
        // 标签绑定监听
        this.mCommonOnClickListener = mTabOnClickListener;

        this.mKeyTextOnClicklistener = mKeyTextOnClicklistener;
        this.mTopicTabOnClickListener = mTopicTabOnClickListener;

        // The context must be an Activity because of this cast.
        screenWidth = Util.getScreenSize((Activity) context)[0];

        // 根据比例计算出图片大小当比例为1.0F时，正好是正方形
        height = (int) (screenWidth / 1.0F);
    }

    /**
     * A recycled view brings its holder in the tag; a newly inflated one gets its holder, sizing
     * and fonts once. Every listener is replaced on each bind, so each captures the index of the
     * row the view now shows.
     */
    @Override
    protected View getExView(final int position, View view, final ViewGroup parent)
    {
        final int index = position;
        if (view == null)
        {
            LogUtils.e("convertView == null");
            view = layoutInflater.inflate(R.layout.bbs_attention_dynamic_listitem, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            FontsManager.changeFonts(view);
        }
        else
        {
            viewHolder = (ViewHolder) view.getTag();
        }

        // 动态实体类
        final MotherShowBean itemData = getList().get(position);
        // 设置该动态在adapter中的position
        itemData.position = position;

        // 动态内容实体类
        final MotherShowContentBean motherContent = itemData.mMotherShowContentBean;

        // Rows whose author is missing or has MUserId 0 get no binding and no listeners from this
        // method.
        if (itemData.mMotherShowUserBean != null && itemData.mMotherShowUserBean.MUserId != 0)
        {
            // The loaded URL is kept in the view's tag, so a rebind of the same row (for example
            // after notifyDataSetChanged) does not restart the load; HeadImg must be non-null for
            // this equals call.
            if (!itemData.mMotherShowUserBean.HeadImg.equals(viewHolder.userIconImage.getTag()))
            {
                ImageLoader.getInstance().displayImage(itemData.mMotherShowUserBean.HeadImg,
                        viewHolder.userIconImage, OptionUtils.getImageOptions(R.drawable.bbs_avatar_default,
                                Util.dp2px(context, 25), 1),
                        AnimateFirstDisplayListener.getInstance());
                viewHolder.userIconImage.setTag(itemData.mMotherShowUserBean.HeadImg);
            }

            viewHolder.nickText.setText(itemData.mMotherShowUserBean.Nick);

            // 显示定位信息
            if (itemData.mMotherShowContentBean.IsShowLocation)
            {
                viewHolder.addressText.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.addressText.setVisibility(View.GONE);
            }

            // 取得定位信息
            String str = StringUtils.formatLocation(itemData.mMotherShowContentBean.LocationInformation);
            viewHolder.addressText.setText(str);

            // 设置动态标签中的第一个标签的图片
            if (itemData.labels != null && itemData.labels.size() > 0)
            {
                // Same tag check as the avatar; only the first label's ImageUrl is ever shown.
                if (!itemData.labels.get(0).ImageUrl.equals(viewHolder.dynamicPicImage.getTag()))
                {
                    ImageLoader.getInstance().displayImage(itemData.labels.get(0).ImageUrl,
                            viewHolder.dynamicPicImage, OptionUtils.getImageOptions(R.drawable.bbs_dynamic_default_icon,
                                    Util.dp2px(context, 0), 1),
                            new CommonImageAlphaListener(getContext(), R.drawable.bbs_dynamic_default_icon));
                    viewHolder.dynamicPicImage.setTag(itemData.labels.get(0).ImageUrl);
                }
            }
            else
            {
                // Clearing the tag makes the next labelled row that reuses this view fail the
                // comparison above and load its image.
                viewHolder.dynamicPicImage.setImageResource(R.drawable.bbs_dynamic_default_icon);
                viewHolder.dynamicPicImage.setTag(null);
            }

            // 关注
            if (itemData.mMotherShowUserBean != null && itemData.mMotherShowUserBean.isFocus)
            {
                viewHolder.attenText.setBackgroundResource(R.drawable.pay_attention_gray_bg);
                viewHolder.attenText.setTextColor(context.getResources().getColor(R.color.black_999999));
                viewHolder.attenText.setText(context.getString(R.string.bbs_attented));
            }
            else
            {
                viewHolder.attenText.setBackgroundResource(R.drawable.pay_attention_bg);
                viewHolder.attenText.setTextColor(context.getResources().getColor(R.color.brightOrange));
                viewHolder.attenText.setText(context.getString(R.string.bbs_add_attention));
            }

            viewHolder.attenText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mCommonOnClickListener.OnClick(v, index, 6);
                }
            });
            viewHolder.laudText.setText(String.valueOf(itemData.mMotherShowContentBean.MShowPraiseCount));
            viewHolder.commentText.setText(String.valueOf(itemData.mMotherShowContentBean.MShowCommentsCount));

            // PraiseRecordType 1 selects the "on" icon; updateView applies the same rule, so
            // change both together.
            if (itemData.mPraiseBean != null && itemData.mPraiseBean.PraiseRecordType == 1)
            {
                viewHolder.laudImage.setImageResource(R.drawable.bbs_laud_on);
            }
            else
            {
                viewHolder.laudImage.setImageResource(R.drawable.bbs_laud_off);
            }

            // 动态正文
            if (motherContent != null && motherContent.MShowContent != null)
            {
                viewHolder.mTxtUserRecord.setText(itemData.mMotherShowContentBean.MShowContent);
            }
            else
            {
                // Clearing the text keeps a recycled view from showing another post's text.
                viewHolder.mTxtUserRecord.setText("");
            }

            // 用户评论
            ArrayList<BbsUserComment> commentList = itemData.comments;
            // comments must be non-null here; the comment box, arrow and divider are shown or
            // hidden together.
            if (commentList.size() <= 0)
            {
                viewHolder.mLLUserComment.setVisibility(View.GONE);
                viewHolder.mImgArrow.setVisibility(View.GONE);
                viewHolder.viewCommentLine.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.mLLUserComment.setVisibility(View.VISIBLE);
                viewHolder.mImgArrow.setVisibility(View.VISIBLE);
                viewHolder.viewCommentLine.setVisibility(View.VISIBLE);
            }
            // Old comment views are removed first; otherwise a recycled row would keep the
            // previous post's comments above the new ones.
            viewHolder.mLLUserComment.removeAllViews();
            for (int i = 0; i < commentList.size(); i++)
            {
                BbsUserComment userComment = commentList.get(i);
                viewHolder.mLLUserComment.addView(addComment(userComment));
            }

            // 动态内容中的话题处理
            StringBuilder topic = new StringBuilder("");
            if (itemData.topics != null)
            {
                for (int i = 0; i < itemData.topics.size(); i++)
                {
                    topic.append("#").append(itemData.topics.get(i).TopicTitle).append("#  ");
                }
            }
            // topicSS stays null only until handleClauseText builds and stores the spannable, so
            // later binds reuse it; to show changed topics, topicSS has to be reset to null.
            if (itemData.topicSS == null)
            {
                handleClauseText(topic.toString(), viewHolder.topicText, itemData.topics, position, itemData);
            }
            else
            {
                viewHolder.topicText.setVisibility(View.VISIBLE);
                viewHolder.topicText.setText(itemData.topicSS);
            }
            // 显示删除键，只能删除自己的帖子
            if (UserBean.UserId == itemData.mMotherShowUserBean.MUserId)
            {
                viewHolder.report_text.setText("删除");
            }
            else
            {
                viewHolder.report_text.setText("举报");
            }

            // Cleared before adding tags so a recycled row doesn't keep the previous post's tags;
            // rows without labels end up with none.
            viewHolder.labelLayout.removeAllViews();
            // 动态标签处理
            if (itemData.labels != null && itemData.labels.size() > 0)
            {
                if (itemData.labels.get(0).subLables != null)
                {
                    final BbsLabelBean mBbsLabelBean = itemData.labels.get(0);
                    // Takes at most the first five sub-labels; each tag is built from its title,
                    // X/Y point and the screen width by BbsLabelUtils.createTagView.
                    for (int i = 0; i < mBbsLabelBean.subLables.size() && i < 5; i++)
                    {
                        final BbsLabelSubBean mBbsLabelSubBean = mBbsLabelBean.subLables.get(i);
                        View labelCellView = BbsLabelUtils.createTagView(context, mBbsLabelSubBean.MLabelTitle,
                                mBbsLabelSubBean.MLabelXPoint, mBbsLabelSubBean.MLabelYPoint, screenWidth);
                        viewHolder.labelLayout.addView(labelCellView);
                        FontsManager.changeFonts(labelCellView);
                        // A tap on a tag passes its sub-label bean to mTopicTabOnClickListener,
                        // which may be null and is checked.
                        labelCellView.findViewById(R.id.labelCellLayout)
                                .setOnClickListener(new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        // 动态标签点击监听
                                        if (mTopicTabOnClickListener != null)
                                        {
                                            mTopicTabOnClickListener.onCancelClick(v, mBbsLabelSubBean);
                                        }
                                    }
                                });
                    }
                }
            }

            // Action codes sent for this row: 1 praise, 2 comment, 3 topic, 7 share; the avatar
            // sends 5 and the follow button 6.
            viewHolder.laudLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // 点赞的监听
                    mCommonOnClickListener.OnClick(v, index, 1);
                }
            });
            viewHolder.commentLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // 评论的监听
                    mCommonOnClickListener.OnClick(v, index, 2);
                }
            });
            viewHolder.topicLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // 话题的监听
                    mCommonOnClickListener.OnClick(v, index, 3);
                }
            });
            viewHolder.shareLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mCommonOnClickListener.OnClick(v, index, 7);
                }
            });
            // The owner check runs again at tap time, sending 9 for the user's own post and 8
            // otherwise.
            viewHolder.reportLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // 删除、举报的监听
                    if (UserBean.UserId == itemData.mMotherShowUserBean.MUserId)
                    {
                        mCommonOnClickListener.OnClick(v, index, 9);
                    }
                    else
                    {
                        mCommonOnClickListener.OnClick(v, index, 8);
                    }
                }
            });

            viewHolder.userIconImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mCommonOnClickListener.OnClick(v, index, 5);
                }
            });
            // 点空白处不跳转
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                }
            });
            // Same for the tag overlay, so taps between tags are consumed there.
            viewHolder.labelLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                }
            });
            
            // Both backgrounds are set to white on every bind.
            viewHolder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.comment_relative.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        return view;
    }

    /**
     * Looks up the row's child views once per inflated view and sizes the image area.
     */
    private class ViewHolder
    {
        public ImageView userIconImage, laudImage, dynamicPicImage;

        public TextView nickText, attenText;

        public TextView addressText, laudText, commentText, topicText, report_text;

        private View laudLayout, commentLayout, topicLayout, shareLayout, reportLayout, titleLayout,
        contentLayout, comment_relative;
        private View viewCommentLine, line;

        public RelativeLayout labelLayout;

        private View dynamicLayout;

        private LinearLayout mLLUserComment;

        public ImageView mImgArrow;

        private TextView mTxtUserRecord;

        public ViewHolder(View view)
        {
            userIconImage = (ImageView) view.findViewById(R.id.userIconImage);
            laudImage = (ImageView) view.findViewById(R.id.laudImage);
            dynamicPicImage = (ImageView) view.findViewById(R.id.dynamicPicImage);
            nickText = (TextView) view.findViewById(R.id.nickText);
            attenText = (TextView) view.findViewById(R.id.attenText);
            addressText = (TextView) view.findViewById(R.id.addressText);
            laudText = (TextView) view.findViewById(R.id.laudText);
            commentText = (TextView) view.findViewById(R.id.commentText);
            topicText = (TextView) view.findViewById(R.id.topicText);
            report_text = (TextView) view.findViewById(R.id.report_text);
            laudLayout = view.findViewById(R.id.laudLayout);
            commentLayout = view.findViewById(R.id.commentLayout);
            topicLayout = view.findViewById(R.id.topicLayout);
            shareLayout = view.findViewById(R.id.shareLayout);
            reportLayout = view.findViewById(R.id.reportLayout);
            titleLayout = view.findViewById(R.id.titleLayout);
            contentLayout = view.findViewById(R.id.contentLayout);
            comment_relative = view.findViewById(R.id.comment_relative);
            viewCommentLine = view.findViewById(R.id.viewCommentLine);
            line = view.findViewById(R.id.line);
            labelLayout = (RelativeLayout) view.findViewById(R.id.labelLayout);
            dynamicLayout = view.findViewById(R.id.dynamicLayout);
            mLLUserComment = (LinearLayout) view.findViewById(R.id.llUsercomment);

            mImgArrow = (ImageView) view.findViewById(R.id.imgArrow);
            mTxtUserRecord = (TextView) view.findViewById(R.id.txtUserRecord);

            reviewDynamicPic();
        }

        /**
         * Gives the image, its container and the tag overlay the same screenWidth × height box, so
         * the overlay covers exactly the image area.
         */
        private void reviewDynamicPic()
        {
            // 图片布局约束宽高
            dynamicPicImage.getLayoutParams().width = screenWidth;
            dynamicPicImage.getLayoutParams().height = height;
            dynamicLayout.getLayoutParams().width = screenWidth;
            dynamicLayout.getLayoutParams().height = height;
            labelLayout.getLayoutParams().width = screenWidth;
            labelLayout.getLayoutParams().height = height;
        }
    }

    /**
     * Redraws only the praise icon of one row, without a full rebind. The child index is the
     * adapter position minus the first visible position: with the first visible row at 10,
     * position 12 is child 2. Positions above the visible range are skipped by the check below,
     * and positions below it by the null check.
     */
    public void updateView(final ListView listView, int postion)
    {
        int visiblePosition = listView.getFirstVisiblePosition();
        MotherShowBean itemData = getList().get(postion);

        if (postion - visiblePosition >= 0)
        {
            View view = listView.getChildAt(postion - visiblePosition);
            // 该项不在可见范围内时没有对应的子视图
            if (view == null)
            {
                return;
            }
            ViewHolder viewHolder = (ViewHolder) view.getTag();

            if (itemData.mPraiseBean != null && itemData.mPraiseBean.PraiseRecordType == 1)
            {
                viewHolder.laudImage.setImageResource(R.drawable.bbs_laud_on);
            }
            else
            {
                viewHolder.laudImage.setImageResource(R.drawable.bbs_laud_off);
            }
        }
    }

    /**
     * Hides the view for empty content. Otherwise it colors each "#Title#" with bbs_weak_orangered
     * and passes it to StringUtils.renderTextEnableClick with type 1, the topic bean, the row
     * position and mKeyTextOnClicklistener. The result is cached on the bean as topicSS before it
     * is shown.
     */
    private void handleClauseText(String content, TextView topicText, ArrayList<BbsTopicBean> topics, int position,
            MotherShowBean mMotherShowBean)
    {
        if ("".equals(content))
        {
            topicText.setVisibility(View.GONE);
        }
        else
        {
            topicText.setVisibility(View.VISIBLE);
            SpannableString colorSS = new SpannableString(content);
            if (topics != null)
            {
                for (BbsTopicBean bean : topics)
                {
                    colorSS = StringUtils.renderTextColor(context,
                            colorSS,
                            "#" + bean.TopicTitle + "#",
                            context.getResources()
                                    .getColor(R.color.bbs_weak_orangered));
                    colorSS = StringUtils.renderTextEnableClick(context, colorSS,
                            "#" + bean.TopicTitle + "#", 1, bean,
                            position, mKeyTextOnClicklistener);
                }
            }
            mMotherShowBean.topicSS = colorSS;
            topicText.setText(colorSS);
            // LinkMovementMethod lets spans in the text receive taps; without it the view ignores
            // them.
            topicText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Builds one comment line as nick, space, colon, three spaces, then the text, e.g. "abc :
     * hi". The part up to the first space is gray 999999 and the rest 333333, so a nick containing
     * a space stops the gray at that space. A comment with no user shows the unknow_mother string
     * and no comment text.
     */
    private TextView addComment(BbsUserComment userComment)
    {
        StringBuilder stringBuilder = new StringBuilder();
        TextView txtComment = new TextView(getContext());
        stringBuilder.append((userComment.user == null) ? context.getResources().getString(R.string.unknow_mother)
                : userComment.user.Nick);
        stringBuilder.append(" ");
        stringBuilder.append(":");
        stringBuilder.append("   ");
        stringBuilder.append((userComment.user == null) ? "" : userComment.comment);
        // Padding is 10 px above and below; setTextSize(13) below is in sp.
        txtComment.setPadding(0, 10, 0, 10);
        txtComment.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        txtComment.setTextColor(getContext().getResources().getColor(R.color.black_333333));
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.black_999999)), 0,
                stringBuilder.toString().indexOf(" "),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtComment.setText(spannableString);
        txtComment.setTextSize(13);

        FontsManager.changeFonts(txtComment);
        return txtComment;
    }
}
