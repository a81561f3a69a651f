/*
 * Renders product comments, each with nickname, score as text and as a rating bar, time, content,
 * optional review state, a row of thumbnails and nested follow-up comments. Follow-ups are shown
 * by a new instance of this adapter placed in the row's MyListView with isAddComment set. That
 * swaps the nickname and score header for an AddShowTitle header. Thumbnails are ImageView
 * children reused across binds, and tapping one opens the PopWindowUtils big-image popup centered
 * on the activity window. getView reads the public flags on every call, so set them before rows
 * are bound.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.ProductCommentBean;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.FontsManager;
import com.dortavel.util.PopWindowUtils;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;
import com.dortavel.view.MyListView;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

/** 
 * 
 * 功能描述：商品评论
 */
public class ProductCommentListAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<ProductCommentBean> mList;
	private ArrayList<String> imgList;//图片地址集合
	/**
	 * Set only when the context is a MainActivity. The thumbnail click handler uses it to find the
	 * window that shows the popup, so thumbnail taps need a MainActivity context.
	 */
	private MainActivity activity;
	
	/**
	 * Passed on to follow-up adapters. isShowCommentTime is not passed on, so follow-ups always
	 * show their time.
	 */
	public boolean isCheckStateName=false;//是否显示审核
	/**
	 * Set to true only on the adapters created for follow-ups.
	 */
	public boolean isAddComment=false;
	public boolean isShowCommentTime=true;//如果是我的评价。是否显示时间
	public ProductCommentListAdapter(Context context,ArrayList<ProductCommentBean> mList) {
		this.mContext = context;
		if (mContext instanceof MainActivity) {
			activity = (MainActivity) mContext;
		}
		// The caller's list is kept, not copied, so clear and appendToList change that list too.
		// With a null list, getCount and getItem return 0 and null, but clear and appendToList
		// throw NullPointerException.
		this.mList = mList;
	}
	
	public void clear() {
		mList.clear();
		this.notifyDataSetChanged();
	}
	
	/**
	 * A null argument is ignored. Otherwise the items are appended and the view refreshed.
	 */
	public void appendToList(ArrayList<ProductCommentBean> list) {
		if (list != null) {
			mList.addAll(list);
			this.notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList != null ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public class ViewHolder {
		//头部用户信息
		public TextView showNickName;
		public TextView score;
		public TextView addTimeStr;
		
		//追加评论头部
		public TextView addShowTitle;
		public LinearLayout addShowTitle_layout;
		
		public LinearLayout showNickName_layout;
		public LinearLayout score_layout;
		//评论内容
		public TextView contentInfo;
		//评论审核
		public TextView checkStateName;
		//评论图片
		public LinearLayout scrollView_linear;
		//星星
		public RatingBar score_tb;
		//子评论
		public MyListView children_list_view;
		public LinearLayout produc_comment_item_children_layout;
		//判断是评论还是追加评论图标
		public ImageView produc_comment_item_type;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.product_comment_list_adapter, null);
			
			viewHolder.showNickName =  (TextView)convertView.findViewById(R.id.produc_comment_item_showNickName);
			viewHolder.score =  (TextView)convertView.findViewById(R.id.produc_comment_item_score);
			viewHolder.addTimeStr = (TextView) convertView.findViewById(R.id.produc_comment_item_addTimeStr);
			viewHolder.contentInfo = (TextView) convertView.findViewById(R.id.produc_comment_item_contentInfo);
			viewHolder.scrollView_linear = (LinearLayout)convertView.findViewById(R.id.produc_comment_item_scrollview_linear);
			viewHolder.score_tb = (RatingBar)convertView.findViewById(R.id.produc_comment_item_score_rb);
			viewHolder.children_list_view =  (MyListView)convertView.findViewById(R.id.produc_comment_item_children_listview);
			viewHolder.produc_comment_item_children_layout =(LinearLayout) convertView.findViewById(R.id.produc_comment_item_children_layout);
			
			viewHolder.produc_comment_item_type =(ImageView) convertView.findViewById(R.id.produc_comment_item_type);
			viewHolder.showNickName_layout = (LinearLayout) convertView.findViewById(R.id.produc_comment_item_showNickName_layout);
			viewHolder.checkStateName = (TextView) convertView.findViewById(R.id.produc_comment_item_CheckStateName);
			viewHolder.score_layout = (LinearLayout) convertView.findViewById(R.id.produc_comment_item_score_layout);
			
			viewHolder.addShowTitle = (TextView) convertView.findViewById(R.id.produc_comment_item_addShowTitle);
			viewHolder.addShowTitle_layout = (LinearLayout) convertView.findViewById(R.id.produc_comment_item_addShowTitle_layout);
			
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		
		// A null entry leaves the row showing whatever the recycled view held last.
		final ProductCommentBean bean = mList.get(position);
		if (bean != null) {
			viewHolder.showNickName.setText(bean.ShowNickName);
			viewHolder.score.setText(bean.Score+"分");
			if (isShowCommentTime) {
				viewHolder.addTimeStr.setText(bean.AddTimeStr);
			} else {
				// The time view stays visible with empty text rather than being hidden.
				viewHolder.addTimeStr.setText("");
			}
			viewHolder.contentInfo.setText(bean.ContentInfo);
			viewHolder.score_tb.setRating(bean.Score);
			
			if (bean.ChildrenList != null && bean.ChildrenList.size() > 0) {
				viewHolder.produc_comment_item_children_layout.setVisibility(View.VISIBLE);
				// A fresh child adapter is built on every bind of a row with follow-ups, so the
				// nested list always shows the current bean's children.
				ProductCommentListAdapter childAdapter = new ProductCommentListAdapter(mContext,bean.ChildrenList);
				childAdapter.isAddComment = true;
				if(isCheckStateName) childAdapter.isCheckStateName=true;
				viewHolder.children_list_view.setAdapter(childAdapter);
			} else {
				viewHolder.produc_comment_item_children_layout.setVisibility(View.GONE);
			}
			
			if(isCheckStateName){
				viewHolder.checkStateName.setVisibility(View.VISIBLE);
				viewHolder.checkStateName.setText(bean.CheckStateName);
			}else{
				viewHolder.checkStateName.setVisibility(View.GONE);
			}
			
			//图片
			if (bean.ImgList != null && bean.ImgList.size() > 0) {
				viewHolder.scrollView_linear.setVisibility(View.VISIBLE);
				for(int i = 0; i < bean.ImgList.size(); i++) {
					String imgUrl = bean.ImgList.get(i);
					// Child i is reused if the layout already has it. Otherwise a 75 x 70 dp
					// ImageView with 10 dp left padding is appended.
					ImageView imgView=(ImageView) viewHolder.scrollView_linear.getChildAt(i);
					if(imgView==null ) {
						imgView = new ImageView(mContext);
						imgView.setLayoutParams(new AbsListView.LayoutParams(DisplayUtil.dip2px(mContext, 75),DisplayUtil.dip2px(mContext, 70)));
						imgView.setPadding(DisplayUtil.dip2px(mContext, 10), 0, 0, 0);
						viewHolder.scrollView_linear.addView(imgView);
					}
					// The index is captured so the big-image popup opens at the tapped
					// picture. The listener is attached on every bind.
					final int index=i;
					imgView.setOnClickListener(new View.OnClickListener() {//点击打开查看大图
						@Override
						public void onClick(View v) {
							PopupWindow window = PopWindowUtils.showBigImage(mContext, bean.ImgList, index);
							View showLocation = activity.getWindow().getDecorView();
							window.showAtLocation(showLocation,Gravity.CENTER,0,0);
						}
					});
					ImageLoader.getInstance().displayImage(imgUrl, imgView,OptionUtils.getImageOptions(R.drawable.default_downloading_160x160,Util.dp2px(mContext, 5),1));
				}
				// Drops thumbnails left over from a recycled row. With 4 children and 2 URLs,
				// extra is 2 and removeViews(2, 2) keeps the first two.
				int extra = viewHolder.scrollView_linear.getChildCount() - bean.ImgList.size();
				if (extra > 0) {
					viewHolder.scrollView_linear.removeViews(bean.ImgList.size(), extra);
				}
			} else {
				// Old children stay in place, hidden, until the next bean with images reuses them.
				viewHolder.scrollView_linear.setVisibility(View.GONE);
			}
			
			// Follow-up rows hide the nickname and score sections and show AddShowTitle; top-level
			// rows do the reverse. Both branches set every one of these views because rows are
			// recycled.
			if(isAddComment){
				viewHolder.showNickName_layout.setVisibility(View.GONE);
				viewHolder.score_layout.setVisibility(View.GONE);
				
				viewHolder.addShowTitle_layout.setVisibility(View.VISIBLE);
				viewHolder.addShowTitle.setText(bean.AddShowTitle);
				viewHolder.addShowTitle.setVisibility(View.VISIBLE);
			}else{
				viewHolder.showNickName_layout.setVisibility(View.VISIBLE);
				viewHolder.score_layout.setVisibility(View.VISIBLE);
				
				viewHolder.addShowTitle_layout.setVisibility(View.GONE);
				viewHolder.addShowTitle.setVisibility(View.GONE);
			}
			
		}
		return convertView;
	}
	
}
