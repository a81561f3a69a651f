package com.dortavel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.BbsTopicTmpBean;
import com.dortavel.bean.TopicLabel;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.SharedPreferencesUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class BbsTopicListAdapter extends MyzjBaseAdapter<BbsTopicTmpBean> {
	private Context context;
	public TopicOperation topicOperation;

	public void setTopicOperation(TopicOperation topicOperation) {
		this.topicOperation = topicOperation;
	}

	public interface TopicOperation {
		void attention(TextView img,BbsTopicTmpBean topicTmp, BbsTopicBean topic, int position);
	}

	public BbsTopicListAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected View getExView(final int position, View convertView, ViewGroup parent) {
		final BbsTopicTmpBean topic = this.getList().get(position);
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.topic_listview_item,null);
			ViewHolder viewHolder=new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		}	
		ViewHolder viewHolder=(ViewHolder) convertView.getTag();	
		//截取缩略图使用

		if (topic.Topic != null && topic.Topic.Images != null && topic.Topic.Images.size() > 0) {				
			// Only the first image is used, through its SmallUrl; a null SmallUrl would throw
			// here.
			final   String url=topic.Topic.Images.get(0).SmallUrl;										
			// The thumbnail is reloaded only when the URL differs from the one tagged on this
			// recycled ImageView, so scrolling back to the same row does not restart the load.
			if(!url.equals(viewHolder.topicImg.getTag())){
				ImageLoader.getInstance().displayImage(url, viewHolder.topicImg,OptionUtils.getImageOptions(R.drawable.bbs_loading_mlt_left,Util.dp2px(context, 0), 1),
						AnimateFirstDisplayListener.getInstance());
				viewHolder.topicImg.setTag(url);					
			}		
			
		}
		// Title and content are read from topic.Topic without the null check used for images, so a
		// null Topic fails here.
		viewHolder.topicTitle.setText(topic.Topic.TopicTitle);
		viewHolder.mTxtTopicContent.setText(topic.Topic.TopicContent);
		
		// The badge shows how far motherCount has grown past the count stored for this topic under
		// the current user; e.g. 12 now against 9 stored shows 3, and 9 or less hides it.
		int topicFocusCount = topic.motherCount - getPreviousTopicCount(topic.Topic);
		if (topicFocusCount <= 0){
			viewHolder.mTxtFocusCount.setVisibility(View.GONE);
		}	
		else{
			viewHolder.mTxtFocusCount.setVisibility(View.VISIBLE);
			viewHolder.mTxtFocusCount.setText(String.valueOf(topicFocusCount));
		}
			
		final BbsTopicBean bean = topic.Topic;
		final int tmpPosition = position;
		final TextView attention= viewHolder.attentionView;
		if(!topic.IsFocusTopic){
			attention.setText(context.getResources().getString(R.string.bbs_add_attention));
			attention.setBackgroundResource(R.drawable.pay_attention_bg);
			attention.setTextColor(context.getResources().getColor(R.color.left_textview_line_choose));
		}else{
			attention.setText(context.getResources().getString(R.string.bbs_attented));
			attention.setBackgroundResource(R.drawable.pay_attention_gray_bg);;
			attention.setTextColor(context.getResources().getColor(R.color.gray));
		}
		ArrayList<TopicLabel> labels =bean.labels;
		// Label icons are only ever made visible, never hidden, so a recycled row keeps icons
		// turned on for an earlier topic; state 2 and 4 pick their own icon, any other state the
		// stop icon.
		for(int i =0;i<labels.size();i++){
			TopicLabel label = labels.get(i);
			if(label.state  == 2){
				viewHolder.labelStartImg.setVisibility(View.VISIBLE);
			}else if(label.state  == 4){
				viewHolder.labelUseImg.setVisibility(View.VISIBLE);
			}else{
				viewHolder.labelStopImg.setVisibility(View.VISIBLE);
			}
		}
		// The listener captures this row's beans and position, and is replaced on every bind so a
		// recycled view never reports an older row.
		final BbsTopicTmpBean topicTmp = topic;
		viewHolder.attentionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored until a TopicOperation has been set.
				if (topicOperation != null)
				topicOperation.attention(attention,topicTmp, bean, tmpPosition);
			}
		});
		return convertView;
	}
	
	/**
	 * 上次关注过查看过的主题
	 */
	private int getPreviousTopicCount(BbsTopicBean topic) {
		int count = 0;
		if(topic != null){
			SharedPreferencesUtils intance = SharedPreferencesUtils.getIntance(getContext(), "" + SharedprefUtil.get(getContext(),"UserId", 0));
			count = intance.getIntValue(String.valueOf(topic.TopicId));
		}
		return count;
	}

	
	/**
	 * Holds the row's views so findViewById runs once per inflated row rather than on every bind.
	 */
	private class ViewHolder{
		public  TextView topicTitle; //标题

		public TextView attentionView; //关注

		public ImageView topicImg;  //相应的缩略图

		public TextView mTxtFocusCount;
		private TextView mTxtTopicContent;
		private ImageView labelStartImg;
		private ImageView labelUseImg;
		private ImageView labelStopImg;

		public ViewHolder(View view){
			topicImg = ((ImageView) view.findViewById(R.id.topic_list_item_product_image_im_id));
			labelStartImg = ((ImageView) view.findViewById(R.id.label_startimage));
			labelUseImg = ((ImageView) view.findViewById(R.id.label_useimage));
			labelStopImg = ((ImageView) view.findViewById(R.id.label_stopimage));
			attentionView = (TextView) view.findViewById(R.id.attention_textview);
    		topicTitle = (TextView) view.findViewById(R.id.topic_list_item_first_name);
    		mTxtFocusCount = (TextView) view.findViewById(R.id.txtFocusCount);
    		mTxtTopicContent = (TextView) view.findViewById(R.id.txtTopicContent);
		}	
	}
}
