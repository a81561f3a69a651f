/*
 * Backs a channel bar of text tabs built from a list of names. setKeyCount decides a single width
 * that every tab shares, and getView applies that width to each tab and routes taps to ICoallBack.
 * The callback receives every title view inflated so far, so the receiver can restyle all tabs
 * when one is chosen. texts and listLienar are public and collect views as getView runs.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.util.FontsManager;
import com.dortavel.view.DisplayUtil;

import java.util.ArrayList;

public class NewHomeChannelBarAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mList;

    public ArrayList<LinearLayout> listLienar = new ArrayList<LinearLayout>();
    /**
     * Gets one title per inflated row view, not one per position, so its size is the number of
     * views created.
     */
    public ArrayList<TextView> texts = new ArrayList<TextView>();

    ICoallBack icBack;

    public int getWidth() {
        return width;
    }

    /**
     * Width in pixels of each tab. It stays 0 until setKeyCount runs.
     */
    private int width;

    public void setonClick(ICoallBack iBack){
        this.icBack=iBack;
    }

    // 设置一屏显示几个栏目
    public void setKeyCount(int num) {
        // For example, with a 1080-pixel screen and num 4: 3 names give 1080/3 = 360 each. 6 names
        // give 1080/9*2 = 240 each, so four and a half tabs fit across the screen. The division by
        // 9 runs before the multiplication by 2.
        if (mList.size() <= num){// 栏目数不超过num时平分屏幕宽度
            width = DisplayUtil.getDisplayWidthPixels(mContext) / mList.size();
        } else {// 栏目数超过num时多显示半个栏目
            width = DisplayUtil.getDisplayWidthPixels(mContext)
                    / (num * 2 + 1) * 2;
        }
    }

    public NewHomeChannelBarAdapter(Context context, ArrayList<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return (mList != null && mList.size() > 0) ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.new_home_channel_bar_item, null);
            viewHolder.linear = (LinearLayout) convertView.findViewById(R.id.channle_tab_linear);
            viewHolder.title = (TextView) convertView.findViewById(R.id.channle_tab_text);
            texts.add(viewHolder.title);
            convertView.setTag(viewHolder);
            FontsManager.changeFonts(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (mList != null && mList.size() > 0) {// 防止传递空队列
            final ViewHolder holderTemp = viewHolder;
            // The shared width is written into the tab's existing layout parameters on every bind.
            viewHolder.linear.getLayoutParams().width = width;
            String barBame=mList.get(position);
            viewHolder.title.setText(barBame);
            // position is final and holderTemp is fixed, so a tap reports this bind's position and
            // title view.
            viewHolder.linear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(icBack!=null){
                        icBack.onClicktText(texts,holderTemp.title,position);
                    }
                }
            });
            listLienar.add(viewHolder.linear);
        }

        return convertView;
    }

    private class ViewHolder {
        public TextView title;
        public LinearLayout linear;
    }
    public interface ICoallBack{
        public void onClicktText(ArrayList<TextView>list,TextView title,int position);
    }
}
