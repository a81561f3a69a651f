/*
 * Lists the users who liked a topic, each with an avatar, a name, a location and a state button.
 * The button text comes from the prize_state string array indexed by the bean's State. The button
 * is shown only on the current user's own row, and is clickable only in STATE_AUDIT, where a click
 * reports the position to the ITopicPrazeListener. appendToList refreshes the list itself, while
 * clearData and clear leave the refresh to the caller.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsPrizeBean;
import com.dortavel.bean.UserBean;
import com.dortavel.bean.UserInfo;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 话题点赞Adapter
 * 
 */
public class BBSTopicPrizeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;

    private ArrayList<BbsPrizeBean> mArrayList;
    /**
     * Reassigned on every getView call; it holds only the holder of the row currently being bound.
     */
    private ViewHolder mViewHolder;
    private String[] mPrizeState;
    private ITopicPrazeListener mIPrazeListener;

    public BBSTopicPrizeAdapter(Context mContext, ArrayList<BbsPrizeBean> mArrayList) {
        super();
        this.mContext = mContext;
        // Kept by reference, so appendToList, clearData and clear also change the caller's list.
        this.mArrayList = mArrayList;
        // 状态文字
        mPrizeState = mContext.getResources().getStringArray(R.array.prize_state);

        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Empties the list without notifyDataSetChanged, so the owner must refresh. Unlike clear, it
     * requires a non-null list.
     */
    public void clearData() {
        mArrayList.clear();
    }

    /**
     * 在列表中追加一页数据
     * 
     * @param arrayList
     */
    public void appendToList(ArrayList<BbsPrizeBean> arrayList) {
        if (arrayList != null) {
            mArrayList.addAll(arrayList);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Same as clearData, but does nothing when the list is null.
     */
    public void clear() {
        if (mArrayList != null) {
            mArrayList.clear();
        }
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.bbs_topic_prize_item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mImgUser = (ImageView) convertView.findViewById(R.id.userIconImage);
            mViewHolder.mTxtUserName = (TextView) convertView.findViewById(R.id.txtUserName);
            mViewHolder.mTxtAddress = (TextView) convertView.findViewById(R.id.txtAddress);
            mViewHolder.mBtnPrizeState = (Button) convertView.findViewById(R.id.btnPrize);
            convertView.setTag(mViewHolder);

            FontsManager.changeFonts(convertView);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        final BbsPrizeBean bbsPrizeBean = mArrayList.get(position);
        final UserInfo userInfo = bbsPrizeBean.userInfo;

        // 姓名
        mViewHolder.mTxtUserName.setText(userInfo.name);
        // 地址
        mViewHolder.mTxtAddress.setText(userInfo.locationInfo);
        // 点赞状态
        mViewHolder.mBtnPrizeState.setText(mPrizeState[bbsPrizeBean.State - 1]);

        // 准备领取
        if (BbsPrizeBean.STATE_AUDIT == bbsPrizeBean.State) {
            // The click passes the position captured at bind time.
            mViewHolder.mBtnPrizeState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIPrazeListener != null) {
                        mIPrazeListener.onClick(position);
                    }
                }
            });
            mViewHolder.mBtnPrizeState.setTextColor(mContext.getResources().getColor(R.color.bbs_weak_orangered));
            mViewHolder.mBtnPrizeState.setBackgroundResource(R.drawable.bbs_common_yellow_selector);
        } else {
            // Other states get no listener, so a recycled row cannot keep the STATE_AUDIT handler.
            mViewHolder.mBtnPrizeState.setOnClickListener(null);
            mViewHolder.mBtnPrizeState.setBackgroundResource(R.drawable.bbs_common_gray_selector);
        }

        // 只有当前用户本人的记录才显示状态按钮
        if (!userInfo.uid.equals(String.valueOf(UserBean.UserId))) {
            mViewHolder.mBtnPrizeState.setVisibility(View.GONE);
        } else {
            mViewHolder.mBtnPrizeState.setVisibility(View.VISIBLE);
        }

        // 头像
        ImageLoader.getInstance().displayImage(userInfo.headImg, mViewHolder.mImgUser,
                OptionUtils.getImageOptions(R.drawable.bbs_avatar_default, Util.dp2px(mContext, 25), 1), AnimateFirstDisplayListener.getInstance());

        return convertView;
    }

    class ViewHolder {
        private ImageView mImgUser;
        private TextView mTxtUserName;
        private TextView mTxtAddress;
        private Button mBtnPrizeState;
    }

    public interface ITopicPrazeListener {
        public abstract void onClick(int position);
    }

    public void setmIPrazeListener(ITopicPrazeListener mIPrazeListener) {
        this.mIPrazeListener = mIPrazeListener;
    }
}
