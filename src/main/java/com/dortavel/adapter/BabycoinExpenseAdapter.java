/*
 * Lists baby-coin transactions, showing a description, a time and a signed amount coloured by
 * direction. addData supplies both the data and the context. It must run before the adapter is
 * attached, because mData starts null and getCount reads its size.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BabycoinExpenseBean;

import java.util.ArrayList;

public class BabycoinExpenseAdapter extends BaseAdapter {

    private ArrayList<BabycoinExpenseBean> mData;
    private Context mContext;

    public class ViewHolder {
        public TextView tv_desc;
        public TextView tv_time;
        public TextView tv_coin_num;
    }

    /**
     * Reassigned on each getView call for the row being bound.
     */
    private ViewHolder holder;

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.babycoin_expense_item, null);
            holder = new ViewHolder();
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_coin_num = (TextView) convertView.findViewById(R.id.tv_coin_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BabycoinExpenseBean bean = mData.get(position);
        holder.tv_desc.setText(bean.TypeName);
        holder.tv_time.setText(bean.RowCreateDateTime);
        // RuleType 0 is a credit: 5 coins shows "+ 5" in red. RuleType 1 shows "- 5" in
        // jade_green. Any other value leaves the text and colour the recycled row already had.
        if (bean.RuleType == 0) {
            holder.tv_coin_num.setText("+ " + bean.BabyCurrencyNumber + "");
            holder.tv_coin_num.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (bean.RuleType == 1) {
            holder.tv_coin_num.setText("- " + bean.BabyCurrencyNumber + "");
            holder.tv_coin_num.setTextColor(mContext.getResources().getColor(R.color.jade_green));
        }

        return convertView;
    }

    /**
     * Keeps the list by reference and does not refresh; notifyDataSetChanged is needed afterwards
     * if the adapter is already attached.
     */
    public void addData(Context ctx, ArrayList<BabycoinExpenseBean> data) {
        this.mData = data;
        this.mContext = ctx;
    }
}
