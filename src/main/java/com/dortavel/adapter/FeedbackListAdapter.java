/*
 * Shows a user's feedback entries, each prefixed with a nickname, with a support reply block shown
 * only when the entry's state is nonzero. The entry list comes from the caller and gets appended
 * to; each row is inflated once and then rebound through a holder.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.FeedbackBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class FeedbackListAdapter extends BaseAdapter {

    /**
     * This is the caller's own list: addData appends to it directly, so the caller and the adapter
     * share the same contents.
     */
    private ArrayList<FeedbackBean> feedbackItems;
    private LayoutInflater inflater;
    private Context context;
    private String nickName;

    public FeedbackListAdapter(ArrayList<FeedbackBean> feedbackItems, Context context, String nickName) {
        this.feedbackItems = feedbackItems;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.nickName = nickName;
    }

    /**
     * A null or empty batch is ignored with no refresh.
     */
    public void addData(ArrayList<FeedbackBean> feeds) {
        if (feeds != null && feeds.size() > 0) {
            for (FeedbackBean bean : feeds) {
                feedbackItems.add(bean);
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return feedbackItems.size();
    }

    @Override
    public Object getItem(int position) {
        return feedbackItems.get(position);// 按照指定位置获得当前的反馈
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.feedback_listitem, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            // Fonts are applied only once, when the row is inflated, since recycled rows keep
            // them.
            FontsManager.changeFonts(convertView);
        } else {
            viewHolder = (ViewHolder) (convertView.getTag());
        }
        FeedbackBean itemData = feedbackItems.get(position);
        viewHolder.feedbackText.setText(nickName + "：" + itemData.Content);
        viewHolder.feedbackTimeText.setText(itemData.AddTime);
        // State 0 hides the reply block; any other value fills it and shows it. Both branches set
        // visibility because recycled rows keep their last state.
        if (itemData.State == 0) {
            viewHolder.callserverLayout.setVisibility(View.GONE);
        } else {
            viewHolder.feedbackReplayText.setText("客服回复：" + itemData.ReplyContent);
            viewHolder.feedbackReplayTimeText.setText(itemData.ReplyDatetime);
            viewHolder.callserverLayout.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        public TextView feedbackText;
        public TextView feedbackReplayText;
        public TextView feedbackTimeText;
        public TextView feedbackReplayTimeText;
        public View callserverLayout;

        public ViewHolder(View v) {
            feedbackText = (TextView) v.findViewById(R.id.feedbackText);
            feedbackReplayText = (TextView) v.findViewById(R.id.feedbackReplayText);
            feedbackTimeText = (TextView) v.findViewById(R.id.feedbackTimeText);
            feedbackReplayTimeText = (TextView) v.findViewById(R.id.feedbackReplayTimeText);
            callserverLayout = v.findViewById(R.id.callserverLayout);
        }
    }

}
