/*
 * Binds BbsTopicTmpBean rows to a topic list item with a title, content text, up to four images, a
 * follow button and an add button. getExView reuses inflated rows through a ViewHolder kept in
 * each view's tag. It styles the follow button by the row's IsFocusTopic flag and forwards follow
 * clicks to the shared CommonOnClickListener along with the row position. The add button starts an
 * activity through an implicit intent action and passes the row's topic in a one-element list
 * under "extra:topics".
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.BbsTopicTmpBean;
import com.dortavel.listener.CommonOnClickListener;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class BbsTopicsAdapter extends MyzjBaseAdapter<BbsTopicTmpBean>{
	/**
	 * Sets both the size of the holder's image array and the number of image slots filled per row;
	 * the holder maps exactly four view ids, so changing this value needs matching ids in the
	 * layout.
	 */
	private static final int MAX_COUNT = 4;
    /**
     * One listener serves every row, and the position passed with each click tells the rows apart.
     */
    private CommonOnClickListener mCommonOnClickListener;
	
	public BbsTopicsAdapter(Context context,CommonOnClickListener mCommonOnClickListener) {
		super(context);
		this.mCommonOnClickListener = mCommonOnClickListener;
	}
	

	@Override
	protected View getExView(final int position, View convertView, ViewGroup parent) {
		final BbsTopicTmpBean mBbsTopicTmpBean = getList().get(position);
		final ViewHolder vh;
		// A new row is inflated, its holder is cached in the tag and its fonts are changed; a
		// recycled row gets its holder back from the tag, so these lookups and font changes happen
		// once per inflated view.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.bbs_topic_listitem, null);
			vh =new ViewHolder(convertView);
			convertView.setTag(vh);
			FontsManager.changeFonts(convertView);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}
		
		// Both branches set background, text colour and text, so a recycled row never keeps the
		// follow state of the topic it showed before.
		if(mBbsTopicTmpBean.IsFocusTopic){
			vh.attenBtn.setBackgroundResource(R.drawable.bbs_common_gray_selector);
			vh.attenBtn.setTextColor(context.getResources().getColor(R.color.bbs_gray));
			vh.attenBtn.setText(context.getString(R.string.bbs_attented));
		}else{
			vh.attenBtn.setBackgroundResource(R.drawable.bbs_common_yellow_selector);
			vh.attenBtn.setTextColor(context.getResources().getColor(R.color.bbs_weak_orangered));
			vh.attenBtn.setText(context.getString(R.string.bbs_add_attention));
		}
		vh.topic_promt.setText(mBbsTopicTmpBean.Topic.TopicTitle);
		vh.contentText.setText(mBbsTopicTmpBean.Topic.TopicContent);
		
		if(mBbsTopicTmpBean.Topic != null && mBbsTopicTmpBean.Topic.Images != null){
			// At most MAX_COUNT images load, one per slot; slots past the image count are
			// cleared, so a recycled row does not show earlier images.
			for(int i=0;i<MAX_COUNT;i++){
				if(i>=mBbsTopicTmpBean.Topic.Images.size()){
					ImageLoader.getInstance().displayImage(null, vh.icons[i]);
					continue;
				}
				ImageLoader.getInstance().displayImage(mBbsTopicTmpBean.Topic.Images.get(i).ImageUrl, vh.icons[i],OptionUtils.getImageOptions(R.drawable.bbs_loading_mlt_left,Util.dp2px(context, 0), 1),
						AnimateFirstDisplayListener.getInstance());
			}
		}
		// The listener is created again on each bind so that it captures this row's current
		// position; the third argument is always passed as -1.
		vh.attenBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    mCommonOnClickListener.OnClick(v, position, -1);
			}
		});
		
		vh.addTopicBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The topic is wrapped in a one-element ArrayList so that it can go into the
				// Bundle as a single Serializable.
				ArrayList<BbsTopicBean> topicList = new ArrayList<BbsTopicBean>();
				topicList.add(mBbsTopicTmpBean.Topic);
				Bundle extras = new Bundle();
				extras.putSerializable("extra:topics", topicList);
				// The intent names an action string, not a class, so it resolves only through a
				// matching intent filter; with none, startActivity throws
				// ActivityNotFoundException.
				Intent intent = new Intent("com.dortavel.BbsAlbumsActivity");
				intent.putExtras(extras);
				context.startActivity(intent);
			}
		});
		
		return convertView;
	}

    private class ViewHolder{
    	public  TextView topic_promt;
    	
    	public TextView  contentText;
    	
    	public ImageView[] icons=new ImageView[MAX_COUNT];
    	
    	public Button attenBtn;
    	
    	public Button addTopicBtn;
    	
    	/**
    	 * Looks up each child view once per inflated row; topicImage1 to topicImage4 fill icons[0]
    	 * to icons[3], matching the slot index used when loading images.
    	 */
    	public ViewHolder(View convertView) {
    		icons[0]=(ImageView) convertView.findViewById(R.id.topicImage1);
    		icons[1]=(ImageView) convertView.findViewById(R.id.topicImage2);
    		icons[2]=(ImageView) convertView.findViewById(R.id.topicImage3);
    		icons[3]=(ImageView) convertView.findViewById(R.id.topicImage4);
    		contentText = (TextView) convertView.findViewById(R.id.contentText);
    		topic_promt = (TextView) convertView.findViewById(R.id.topic_promt);
    		addTopicBtn = (Button) convertView.findViewById(R.id.addTopicBtn);
    		attenBtn = (Button) convertView.findViewById(R.id.attenBtn);

    		// 去掉内容区的上边距
    		LinearLayout contentLayout = ((LinearLayout) convertView.findViewById(R.id.contentLayout));
    		// The margin is changed on the existing LayoutParams object while the holder is built,
    		// so it applies from the row's first layout pass.
    		LinearLayout.LayoutParams el = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
    		el.topMargin=0;

    	}
    	
    	private void reviewPic(ImageView[] icons,RelativeLayout topicLayout){
    		int width=Util.getScreenSize( (Activity)context )[0];
    		for (int i = 0; i < icons.length; i++) {
    			icons[i].getLayoutParams().width=width/3 ;
    			icons[i].getLayoutParams().height=width/3;
    		}
    		topicLayout.getLayoutParams().height=width/3;
    		
    	}
    }
    
}
