/*
 * Feeds a list view with message rows, each showing a subtitle, a creation time, a type name, a
 * type icon, an optional cover image and an unread dot. The adapter keeps the caller's list
 * itself. clearList and appendToList change that list in place and call notifyDataSetChanged so
 * the list redraws. getView reuses recycled rows through a ViewHolder stored in the row's tag, so
 * view lookups and font changes run only when a row is first inflated. Both images load through
 * the shared ImageLoader, with display options built on every bind.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.QueryMemberMessageResult;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class MessageCenterListAdapter extends BaseAdapter
{
        private Context                       mContext        = null;
        /**
         * Held by reference, so clearList and appendToList also change the list the caller passed
         * in.
         */
        private ArrayList<QueryMemberMessageResult.MessageInfoBean> mList         = null;
        private ViewHolder                    currentViewHolder = null;

        public MessageCenterListAdapter(Context context, ArrayList<QueryMemberMessageResult.MessageInfoBean> list)
        {
                this.mContext = context;
                this.mList = list;
        }

        public void clearList()
        {
                // With a null list there is nothing to clear, so no redraw is requested.
                if (mList != null)
                {
                        mList.clear();
                        notifyDataSetChanged();
                }
        }
        
        public ArrayList<QueryMemberMessageResult.MessageInfoBean> getList(){
        		return mList;
        }
        
        public void appendToList(ArrayList<QueryMemberMessageResult.MessageInfoBean> list)
        {
                // A null argument is ignored without a redraw; an empty list still adds nothing
                // and then triggers notifyDataSetChanged.
                if (list != null)
                {
                        mList.addAll(list);
                        notifyDataSetChanged();
                }
        }

        @Override
        public int getCount()
        {

                // A null list reports zero rows, so the list view asks getView for nothing.
                return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position)
        {

                return mList != null ? mList.get(position) : null;
        }

        @Override
        public long getItemId(int position)
        {

                // The id is only the position, so an item's id changes when rows before it are
                // removed.
                return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
                final ViewHolder viewHolder;
                if (convertView == null)
                {
                        viewHolder = new ViewHolder();

                        convertView = LayoutInflater.from(mContext).inflate(R.layout.message_center_list_adapter, null);

                        viewHolder.MsgCoverPic = (ImageView) convertView.findViewById(R.id.message_center_item_MsgCoverPic);
                        viewHolder.MsgContent = (TextView) convertView.findViewById(R.id.message_center_item_MsgContent);
                        viewHolder.MsgTypeName = (TextView) convertView.findViewById(R.id.message_center_item_MsgTypeName);
                        viewHolder.MsgTypePic = (ImageView) convertView.findViewById(R.id.message_center_item_MsgTypePic);
                        viewHolder.CreateTime = (TextView) convertView.findViewById(R.id.message_center_item_CreateTime);
                        viewHolder.hot_dot = (ImageView) convertView.findViewById(R.id.message_center_item_hot_dot);

                        // The holder rides in the tag so a recycled row can skip every
                        // findViewById call below.
                        convertView.setTag(viewHolder);

                        // Fonts are applied once, when the row is inflated; recycled rows keep the
                        // fonts already set.
                        FontsManager.changeFonts(convertView);
                }
                else
                {
                        viewHolder = (ViewHolder) convertView.getTag();
                }

                final QueryMemberMessageResult.MessageInfoBean bean = mList.get(position);
                // A null bean leaves a recycled row showing whatever it displayed last.
                if(bean!=null){
                	if(bean.MsgStatus){//判断消息是否已读 如果是 则不显示小红点
                		viewHolder.hot_dot.setVisibility(View.GONE);
                	}else{
                		// Visibility is set in both branches because the row may be recycled from
                		// a message whose read state differed.
                		viewHolder.hot_dot.setVisibility(View.VISIBLE);
                	}
                	viewHolder.MsgContent.setText(bean.MsgSubtitle);
                	viewHolder.CreateTime.setText(bean.CreateTime);
                	viewHolder.MsgTypeName.setText(bean.MsgTypeName);
                	// The type icon falls back to the avatar placeholder drawable; the 50dp value
                	// is converted to pixels for the current screen density before it goes to
                	// OptionUtils.
                	ImageLoader.getInstance().displayImage(bean.MsgTypePic, viewHolder.MsgTypePic, OptionUtils.getImageOptions(R.drawable.user_info_avatar_default,Util.dp2px(mContext, 50),2) , AnimateFirstDisplayListener.getInstance());
                	
                	// Rows without a cover URL set the cover view to GONE so it takes no space;
                	// the VISIBLE call restores it on recycled rows that had hidden it.
                	if(!StringUtils.isEmpty(bean.MsgCoverPic)){
                		 viewHolder.MsgCoverPic.setVisibility(View.VISIBLE);
                		 ImageLoader.getInstance().displayImage(bean.MsgCoverPic, viewHolder.MsgCoverPic,OptionUtils.getImageOptions(R.drawable.default_downloading_500x380, Util.dp2px(mContext, 0),2), AnimateFirstDisplayListener.getInstance());
                	}else{
                		viewHolder.MsgCoverPic.setVisibility(View.GONE);
                	}
                }
                return convertView;
        }
        
        /**
         * Caches the six child views of one inflated row so rebinding only sets their content.
         */
        class ViewHolder
        {
                public ImageView MsgCoverPic;
                public TextView  MsgContent;
                public TextView  MsgTypeName;
                public ImageView MsgTypePic;
                public TextView CreateTime;
                public ImageView hot_dot;
        }

}
