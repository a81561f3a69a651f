/*
 * Builds one list row for each tracking entry, filling a time and a content text from the
 * TrackInfo at that position. Row 0 is drawn differently from the others: its connecting line is
 * hidden, it gets its own icon and its time is orange. Every other row shows the line, the process
 * icon and a gray time. Inflated rows keep their child views in a tag holder, so a recycled row
 * skips the findViewById lookups.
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
import com.dortavel.bean.TrackInfo;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

/**
 * 订单流转adapter
 */
public class OrderTrackingAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInfalter;
    private ArrayList<TrackInfo> mArrayList;
    /**
     * Holds the holder of whichever row was bound last. getView overwrites it on every call, so it
     * is only meaningful inside one getView.
     */
    private ViewHolder mViewHolder;

    public OrderTrackingAdapter(Context context, ArrayList<TrackInfo> arrayList) {
        mContext = context;
        mArrayList = arrayList;
        mInfalter = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent, so the root layout params from the XML are not
            // applied.
            convertView = mInfalter.inflate(R.layout.order_tracking_flow_item,
                    null);
            FontsManager.changeFonts(convertView);
            mViewHolder = new ViewHolder();
            mViewHolder.mTxtTime = (TextView) convertView
                    .findViewById(R.id.txtTime);
            mViewHolder.mTxtContent = (TextView) convertView
                    .findViewById(R.id.txtContent);
            mViewHolder.mImgTag = (ImageView) convertView
                    .findViewById(R.id.imgTag);
            mViewHolder.mTxtLine = (TextView) convertView
                    .findViewById(R.id.txtLine);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        TrackInfo tInfo = mArrayList.get(position);
        // 填充内容
        mViewHolder.mTxtTime.setText(tInfo.Time);
        mViewHolder.mTxtContent.setText(tInfo.Content);
        // Both branches set the line visibility, the icon and the time color. This matters because
        // a recycled row that was once row 0 must lose its orange styling when it is bound to
        // another position.
        if (position == 0) {
            mViewHolder.mTxtLine.setVisibility(View.INVISIBLE);
            mViewHolder.mImgTag.setBackgroundDrawable(mContext.getResources()
                    .getDrawable(R.drawable.logistic_loast_icon));
            mViewHolder.mTxtTime.setTextColor(mContext.getResources().getColor(R.color.brightOrange));
        } else {
            mViewHolder.mTxtLine.setVisibility(View.VISIBLE);
            mViewHolder.mImgTag.setBackgroundDrawable(mContext.getResources()
                    .getDrawable(R.drawable.logistic_process_icon));
            mViewHolder.mTxtTime.setTextColor(mContext.getResources().getColor(R.color.black_888888));

        }
        return convertView;
    }

    /**
     * Caches the four child views of one row so that rebinding does not search the view tree
     * again.
     */
    class ViewHolder {
        private ImageView mImgTag;
        private TextView mTxtTime, mTxtContent, mTxtLine;
    }
}
