/*
 * Binds two kinds of list rows from one adapter: posts from the base list when mType is 0, and
 * prize winners from mPrizeBeanList when mType is 1. getCount, getItem, getItemViewType and
 * getExView all read mType, so setType decides which list feeds the rows and which layout is
 * inflated. Post rows report taps to CommonOnClickListener with the row position and an action
 * code. Topic text reports taps to the key-text listener, and tag taps go to
 * TopicTabCancelListener. Prize rows report a claim tap to the listener set by setIPrazeListener.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsLabelBean;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.bean.BbsPrizeBean;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.BbsUserComment;
import com.dortavel.bean.MotherShowBean;
import com.dortavel.bean.UserBean;
import com.dortavel.bean.UserInfo;
import com.dortavel.listener.CommonOnClickListener;
import com.dortavel.listener.TopicTabCancelListener;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.BbsLabelUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class BbsDynamicAdapter extends MyzjBaseAdapter<MotherShowBean>
{
	/**普通模式类型**/
	public static final int NORMAL_TYPE = 1;
	/**带用户信息模式类型**/
	public static final int USER_INFO_TYPE = 2;
	/**话题详情帖子列表模式**/
	public static final int TOPIC_DETAILS_TYPE = 3;
	/**
	 * Matches the two values mType takes; Android needs each getItemViewType result to be below
	 * this count, so mType must stay 0 or 1.
	 */
	public static final int LIST_ITEM_COUNT = 2;
	private ViewHolderPrize mViewHolderPrize;
	/**
	 * Labels from the prize_state array, indexed by prize State minus one, so State 1 reads
	 * element 0.
	 */
	private String mPrizeState[];
	private CommonOnClickListener mCommonOnClickListener;
	private StringUtils.KeyTextOnClicklistener mKeyTextOnClicklistener;
	private TopicTabCancelListener mTopicTabOnClickListener;
	private BBSTopicPrizeAdapter.ITopicPrazeListener mIPrazeListener;//领奖回调接口
	private ArrayList<BbsPrizeBean> mPrizeBeanList = new ArrayList<BbsPrizeBean>();
	/**
	 * 0 shows posts from the base list and 1 shows prizes from mPrizeBeanList; the same value is
	 * returned as the view type.
	 */
	private int  mType = 0;//用于区别中奖tab和妈妈秀tab
	private int height;
	private int screenWidth;
	/**
	 * Row style from the constructor: NORMAL_TYPE shows the user info block, USER_INFO_TYPE hides
	 * it, and any other value, such as TOPIC_DETAILS_TYPE, leaves it as inflated or recycled.
	 */
	private int type;
	/**
	 * The context must be an Activity, since it is cast to read the screen size.
	 */
	public BbsDynamicAdapter(Context context, CommonOnClickListener mTabOnClickListener, StringUtils.KeyTextOnClicklistener mKeyTextOnClicklistener, TopicTabCancelListener mTopicTabOnClickListener,int type)
	{
		super(context);
		mCommonOnClickListener = mTabOnClickListener;
		this.mKeyTextOnClicklistener = mKeyTextOnClicklistener;
		this.mTopicTabOnClickListener = mTopicTabOnClickListener;
		screenWidth = Util.getScreenSize((Activity) context)[0];
		// Dividing by 1 makes the picture area square: a 1080-pixel-wide screen gives 1080 by
		// 1080.
		height = (int) (screenWidth / 1.000f);
		this.type = type;
		mPrizeState = context.getResources().getStringArray(R.array.prize_state);
		
	}
	public BbsDynamicAdapter(Context context, CommonOnClickListener mTabOnClickListener, StringUtils.KeyTextOnClicklistener mKeyTextOnClicklistener,
			TopicTabCancelListener mTopicTabOnClickListener) {
		// Defaults the row style to NORMAL_TYPE.
		this(context, mTabOnClickListener, mKeyTextOnClicklistener, mTopicTabOnClickListener, 1);
	}
	
	
	@Override
	public int getCount() {
		// Both the count and getItem follow mType, so changing it switches the whole data set the
		// list sees.
		return 	mType == 0?getList().size():mPrizeBeanList.size();
	}


	public Object getItem(int position) {
		return mType == 0?getList().get(position):mPrizeBeanList.get(position);
	}
	/**
	 * @description  添加中奖内容
	 */
	public void appendPrize(ArrayList<BbsPrizeBean> list)
	{
		if(list!=null)
		{
			// Appends rather than replaces, so paging can add more winners; a null list leaves
			// both the data and the display unchanged.
			mPrizeBeanList.addAll(list);
			notifyDataSetChanged();
		}
	}
	/**
	 * @description  获取中奖内容
	 */
	public ArrayList<BbsPrizeBean> getPrizes()
	{
		// Returns the live list, so changes made through it act on the adapter's data directly.
		return mPrizeBeanList;
	}
	/**
	 * @description  清空数据
	 */
	public void clearPrize()
	{
		// Only empties the list; no refresh is requested here.
		if(mPrizeBeanList!=null)
			mPrizeBeanList.clear();
	}
	/**
	 * @description 根据类型返回不同的布局
	 */
	@Override
	public int getItemViewType(int position)
	{
		// All rows share one type because mType applies to the whole list, so each mode reuses
		// only views of its own layout.
		return mType;
	}
	public int getViewTypeCount() 
    {
        return LIST_ITEM_COUNT;
    }

	@Override
	protected View getExView(final int position, View view, ViewGroup parent) {
		
	    ViewHolder holder ;
	    final int index = position;
		// Post mode: a ViewHolder is created once per row view, then every field is rebound, since
		// a recycled view may still show another post.
		if(mType == 0)
		{
			if(view == null) 
			{
			    
				view = layoutInflater.inflate(R.layout.bbs_mother_show_fragment_listitem, null);
	            holder = new ViewHolder(view);
	            view.setTag(holder);
	            FontsManager.changeFonts(view);
	        }
	        else 
	        {
	            holder = (ViewHolder) view.getTag();
	        }
			final MotherShowBean mMotherShowBean = getList().get(position);
			
			if (mMotherShowBean.mMotherShowUserBean != null)
			{
				// Avatar, nickname, location and the first label's picture are bound only when the
				// post has user data.
				ImageLoader.getInstance().displayImage(mMotherShowBean.mMotherShowUserBean.HeadImg, holder.userIconImage, OptionUtils.getImageOptions(R.drawable.bbs_avatar_default,Util.dp2px(context, 25),1), AnimateFirstDisplayListener.getInstance());
				holder.nickText.setText(mMotherShowBean.mMotherShowUserBean.Nick);
				// Visibility follows IsShowLocation, but the location text is set in both cases.
				if(mMotherShowBean.mMotherShowContentBean.IsShowLocation){
					holder.addressText.setVisibility(View.VISIBLE);
				}else{
					holder.addressText.setVisibility(View.GONE);
				}
				holder.addressText.setText(StringUtils.formatLocation(mMotherShowBean.mMotherShowContentBean.LocationInformation));
				if(null != mMotherShowBean.labels && mMotherShowBean.labels.size() > 0){
					// Only the first label's image is used as the post picture.
					ImageLoader.getInstance().displayImage(mMotherShowBean.labels.get(0).ImageUrl, holder.dynamicPicImage, OptionUtils.getImageOptions(R.drawable.bbs_dynamic_default_icon,Util.dp2px(context, 0),1), AnimateFirstDisplayListener.getInstance());
				}
				
			}
			// Followed posts get the gray attended look and others the yellow add-attention look;
			// both branches set background, color and text, so a recycled view is fully reset.
			if(mMotherShowBean.IsFocus)
			{
				holder.attenText.setBackgroundResource(R.drawable.bbs_common_gray_selector);
				holder.attenText.setTextColor(context.getResources().getColor(R.color.bbs_gray));
				holder.attenText.setText(context.getString(R.string.bbs_attented));
			}
			else
			{
				holder.attenText.setBackgroundResource(R.drawable.bbs_common_yellow_selector);
				holder.attenText.setTextColor(context.getResources().getColor(R.color.bbs_weak_orangered));
				holder.attenText.setText(context.getString(R.string.bbs_add_attention));
			}
			holder.attenText.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Action code 6 marks the follow button; the row position goes with it so the
					// listener can find the post.
					mCommonOnClickListener.OnClick(v, index, 6);
				}
			});
			holder.laudText.setText(String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowPraiseCount));
			holder.commentText.setText(String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowCommentsCount));
			// The like icon shows as on only when a praise record exists with type 1.
			if (mMotherShowBean.mPraiseBean != null && mMotherShowBean.mPraiseBean.PraiseRecordType ==1) //点赞
			{
				holder.laudImage.setImageResource(R.drawable.bbs_laud_on);
			}
			else
			{
				holder.laudImage.setImageResource(R.drawable.bbs_laud_off);
			}
			StringBuilder topicContent = new StringBuilder("");
			if(mMotherShowBean.topics != null)
			{
				for (int i = 0; i < mMotherShowBean.topics.size(); i++)
				{
					// Each topic becomes "#Title#" plus two spaces; topics A and B give "#A#  #B#
					// ".
					topicContent.append("#").append(mMotherShowBean.topics.get(i).TopicTitle).append("#").append("  ");
				}
			}
			if (mMotherShowBean.mMotherShowContentBean != null && mMotherShowBean.mMotherShowContentBean.MShowContent != null)
			{
				holder.mTxtUserRecord.setText(mMotherShowBean.mMotherShowContentBean.MShowContent);
			}
			else
			{
				holder.mTxtUserRecord.setText("");
			}
			// The styled topic text is built once per post and stored on the bean; later binds
			// reuse it, so its click spans keep the position from the first build.
			if(mMotherShowBean.topicSS == null)
			{
				handleClauseText(topicContent.toString(), holder.topicText, mMotherShowBean.topics, position, mMotherShowBean);
			}
			else
			{
				holder.topicText.setText(mMotherShowBean.topicSS);
			}
			// Cleared before tags are added below, so a recycled row does not keep the previous
			// post's tags.
			holder.labelLayout.removeAllViews();
			ArrayList<BbsUserComment> list = mMotherShowBean.comments;
			// comments must not be null here; an empty list hides the comment area.
			if (list.size() <= 0) 
            {
				 holder.mRLParentUserComment.setVisibility(View.GONE);
			} 
            else 
            {
            	holder.mRLParentUserComment.setVisibility(View.VISIBLE);
				// Old comment views are removed so each bind shows only this post's comments, one
				// TextView each from addComment.
				holder.mLLUserCommont.removeAllViews();
				for (int i = 0; i < list.size(); i++) 
                {
					BbsUserComment mBbsUserComment = list.get(i);
					holder.mLLUserCommont.addView(addComment(mBbsUserComment));
				}
			}
			if(null != mMotherShowBean.labels && mMotherShowBean.labels.size() > 0 && mMotherShowBean.labels.get(0).subLables != null){
				BbsLabelBean labels = mMotherShowBean.labels.get(0);
		        for (int i = 0; i< labels.subLables.size(); i++) {
		        	final BbsLabelSubBean mBbsLabelSubBean = labels.subLables.get(i);
		        	// Only the first five sub-labels become tags; later ones are skipped.
		        	if (i<5) {
		        		// Tag positions come from the label's X and Y values and the screen width,
		        		// the same width used for the square picture area.
		        		View view1 = BbsLabelUtils.createTagView(context, mBbsLabelSubBean.MLabelTitle, mBbsLabelSubBean.MLabelXPoint, mBbsLabelSubBean.MLabelYPoint, screenWidth);
		        		holder.labelLayout.addView(view1);
		        		View labelCellLayout = view1.findViewById(R.id.labelCellLayout);
		        		labelCellLayout.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// A tag tap passes its sub-label to the listener only when one was
								// given.
								if(mTopicTabOnClickListener != null)
									mTopicTabOnClickListener.onCancelClick(v, mBbsLabelSubBean);
							}
						});
					}
				}
		     }
			// The remaining action codes are 1 like, 2 comment, 3 topic, 7 share, 8 report and 5
			// avatar.
			holder.laudLayout.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					mCommonOnClickListener.OnClick(v, index, 1);
				}
			});
			holder.commentLayout.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					mCommonOnClickListener.OnClick(v, index, 2);
				}
			});
			holder.topicLayout.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					mCommonOnClickListener.OnClick(v, index, 3);
				}
			});
			holder.mLLShare.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					mCommonOnClickListener.OnClick(v, index, 7);
				}
			});
			holder.mLLReport.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					mCommonOnClickListener.OnClick(v, index, 8);
				}
			});
			holder.userIconImage.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					mCommonOnClickListener.OnClick(v, index, 5);
				}
			});
			
			// Setting a listener makes the view clickable, so taps on the row and on the tag layer
			// below are consumed here and do nothing.
			view.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
				}
			});
			holder.labelLayout.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
				}
			});
			switch (type) 
            {
				case NORMAL_TYPE:
					holder.userinfoLayout.setVisibility(View.VISIBLE);
					break;
				case USER_INFO_TYPE:
					holder.userinfoLayout.setVisibility(View.GONE);
					break;
				default:
					break;
			}
		}
		// Prize mode; the holder is kept in mViewHolderPrize, which is overwritten on every bind.
		if(mType == 1)//显示中奖页面
		{
			if(view == null)
			{
				view = layoutInflater.inflate(R.layout.bbs_topic_prize_item, null);
				FontsManager.changeFonts(view);
				mViewHolderPrize = new ViewHolderPrize();
				mViewHolderPrize.mImgUser = (ImageView) view.findViewById(R.id.userIconImage);
				mViewHolderPrize.mTxtUserName = (TextView) view.findViewById(R.id.txtUserName);
				mViewHolderPrize.mTxtAddress = (TextView) view.findViewById(R.id.txtAddress);
				mViewHolderPrize.mBtnPrizeState = (Button) view.findViewById(R.id.btnPrize);
				view.setTag(mViewHolderPrize);
			}
			else
			{
				mViewHolderPrize = (ViewHolderPrize) view.getTag();
			}
			final BbsPrizeBean bbsPrizeBean = mPrizeBeanList.get(position);
			UserInfo mUserInfo = bbsPrizeBean.userInfo;
			mViewHolderPrize.mTxtUserName.setText(mUserInfo.name);
			mViewHolderPrize.mTxtAddress.setText(mUserInfo.locationInfo);
			// State 1 maps to the first label; a State outside 1 to the array length throws.
			mViewHolderPrize.mBtnPrizeState.setText(mPrizeState[bbsPrizeBean.State-1]);
			mViewHolderPrize.mBtnPrizeState.setOnClickListener(null);
			if(BbsPrizeBean.STATE_AUDIT ==bbsPrizeBean.State)//未领取状态
			{
				// The listener is set only in this state. It is cleared above on every bind, so a
				// recycled button does not keep the listener of an earlier row.
				mViewHolderPrize.mBtnPrizeState.setOnClickListener(new View.OnClickListener() {//领奖点击
					
					@Override
					public void onClick(View v) {
						// State is checked again at click time, and the tap is dropped when no
						// listener was set.
						if(mIPrazeListener!=null&&BbsPrizeBean.STATE_AUDIT == bbsPrizeBean.State)
						{
							mIPrazeListener.onClick(index);
						}
					}
				});
				mViewHolderPrize.mBtnPrizeState.setTextColor(getContext().getResources().getColor(R.color.bbs_weak_orangered));
				mViewHolderPrize.mBtnPrizeState.setBackgroundResource(R.drawable.bbs_common_yellow_selector);
			}
			else
				mViewHolderPrize.mBtnPrizeState.setBackgroundResource(R.drawable.bbs_common_gray_selector);
			// The claim button shows only on the winner's own row: the uid string must equal
			// UserBean.UserId as text, so "42" matches 42.
			if(!mUserInfo.uid.equals(String.valueOf(UserBean.UserId)))//不是当前登入用户,领奖按钮不显示
			{
				mViewHolderPrize.mBtnPrizeState.setVisibility(View.GONE);
			}
			else
				mViewHolderPrize.mBtnPrizeState.setVisibility(View.VISIBLE);
			
			ImageLoader.getInstance().displayImage(mUserInfo.headImg, mViewHolderPrize.mImgUser,OptionUtils.getImageOptions(R.drawable.bbs_avatar_default,Util.dp2px(getContext(), 25),1), AnimateFirstDisplayListener.getInstance());
		}
		
		return view;
	}
	
	/**
	 * Colors each "#Title#" and makes it clickable, passing the topic, the row position and 1 to
	 * the key-text listener, then stores the result on the bean.
	 */
	private void handleClauseText(String topicContent, TextView topicText, ArrayList<BbsTopicBean> topics, int position, MotherShowBean mMotherShowBean)
	{
		SpannableString topicSS = new SpannableString(topicContent);
		
		if(topics != null)
		{
			for (BbsTopicBean bean : topics)
			{
				topicSS = StringUtils.renderTextColor(context, topicSS, "#"+bean.TopicTitle+"#",
						context.getResources().getColor(R.color.bbs_weak_orangered));
				topicSS = StringUtils.renderTextEnableClick(context, topicSS, "#"+bean.TopicTitle+"#",
						1, bean, position, mKeyTextOnClicklistener);
			}
		}
		mMotherShowBean.topicSS = topicSS;
		topicText.setText(topicSS);
	}
	
	
	/**
	 * Builds one comment line as "Nick :   text", using the unknow_mother string and empty text
	 * when the comment has no user.
	 */
	private TextView addComment(BbsUserComment mBbsUserComment) 
    {
		StringBuilder stringBuilder = new StringBuilder();
		TextView txtComment = new TextView(getContext());
		stringBuilder.append(mBbsUserComment.user == null ? context.getResources().getString(R.string.unknow_mother) : mBbsUserComment.user.Nick);
		stringBuilder.append(" ");
		
		stringBuilder.append(":");
		stringBuilder.append("   "); 
		stringBuilder.append(mBbsUserComment.user == null ? "" : mBbsUserComment.comment);

		txtComment.setPadding(0, 10, 0, 10);
		txtComment.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		txtComment.setTextColor(getContext().getResources().getColor(R.color.black_333333));
		SpannableString s = new SpannableString(stringBuilder.toString());
		// The appended space makes indexOf always find one, so the gray span runs from the start
		// to the first space: "Ann :   hi" grays "Ann", and a nickname with a space is grayed only
		// up to that space.
		s.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.black_999999)), 0, stringBuilder.toString().indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txtComment.setText(s);
		txtComment.setTextSize(13);
		FontsManager.changeFonts(txtComment);
		return txtComment;
	}
	private class ViewHolderPrize
	{
		private ImageView mImgUser;
		private TextView mTxtUserName;
		private TextView mTxtAddress;
		private Button mBtnPrizeState;
		
	}
	private class ViewHolder 
	{
		public View contentLayout;
		
		public View dynamicLayout;
		public View userinfoLayout;
		public ImageView userIconImage;
		public ImageView laudImage;
		public ImageView dynamicPicImage;
		public TextView nickText;
		public TextView addressText;
		public TextView attenText;
		public TextView commentText;
		public TextView laudText;
		public View topicLayout;
		public TextView topicText;
		public View laudLayout;
		public View commentLayout;
		public RelativeLayout labelLayout;
		public View moreLayout;
		public TextView mTxtUserRecord;
		public RelativeLayout mRLParentUserComment;
		public LinearLayout mLLUserCommont;
		public LinearLayout mLLShare;
		public LinearLayout mLLReport;
		public ViewHolder(View rootView)
		{
			userIconImage = (ImageView) rootView.findViewById(R.id.userIconImage);
			laudImage = (ImageView) rootView.findViewById(R.id.laudImage);
			dynamicPicImage = (ImageView) rootView.findViewById(R.id.dynamicPicImage);
			nickText = (TextView) rootView.findViewById(R.id.nickText);
			addressText = (TextView) rootView.findViewById(R.id.addressText);
			attenText = (TextView) rootView.findViewById(R.id.attenText);
			commentText = (TextView) rootView.findViewById(R.id.commentText);
			laudText = (TextView) rootView.findViewById(R.id.laudText);
			topicText = (TextView) rootView.findViewById(R.id.topicText);
			mTxtUserRecord = (TextView) rootView.findViewById(R.id.txtUserRecord);
			mRLParentUserComment = (RelativeLayout) rootView.findViewById(R.id.rlComment);
			mLLUserCommont = (LinearLayout) rootView.findViewById(R.id.llUsercomment);
			
			laudLayout = rootView.findViewById(R.id.laudLayout);
			commentLayout = rootView.findViewById(R.id.commentLayout);
			topicLayout = rootView.findViewById(R.id.topicLayout);
			contentLayout = rootView.findViewById(R.id.contentLayout);
			dynamicLayout = rootView.findViewById(R.id.dynamicLayout);
			userinfoLayout = rootView.findViewById(R.id.userinfoLayout);
			mLLShare = (LinearLayout) rootView.findViewById(R.id.llShare);
			mLLReport = (LinearLayout) rootView.findViewById(R.id.llReport);
			labelLayout = (RelativeLayout) rootView.findViewById(R.id.labelLayout);
			
			reviewDynamicPic();
		}
		
		/**
		 * Sets the picture, its container and the tag layer to screenWidth by height, so tags
		 * placed by screen width line up over the square picture.
		 */
		private void reviewDynamicPic()
		{
			dynamicPicImage.getLayoutParams().width = screenWidth;
			dynamicPicImage.getLayoutParams().height = height;
			dynamicLayout.getLayoutParams().width = screenWidth;
			dynamicLayout.getLayoutParams().height = height;
			labelLayout.getLayoutParams().width = screenWidth;
			labelLayout.getLayoutParams().height = height;
		}
	}
	
	public void setIPrazeListener(BBSTopicPrizeAdapter.ITopicPrazeListener l)
	{
		mIPrazeListener = l;
	}
	
	/**
	 * Only stores the mode; the list shows the other data set once it is next refreshed.
	 */
	public void setType(int t)
	{
		mType = t;
	}
}
