/*
 * Lists baby-coin rule entries, one recycled row per bean showing its TypeName and Explain.
 * addData must run before the list draws, because it sets the context used for inflating as well
 * as the data.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BabyCoinDescBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class BabyCoinAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount is 0 until addData supplies a list.
     */
    private ArrayList<BabyCoinDescBean> data = new ArrayList<BabyCoinDescBean>();
    public class ViewHolder{
        TextView tv_rule;
        TextView tv_desc;
    }
    private ViewHolder viewHolder = null;
    @Override
    public int getCount() {
        return data.size();
    }
    
    @Override
    public Object getItem(int position) {
        // Always null; getView reads beans straight from data.
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses the context stored by addData, which is null before that call.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.babycoin_rule_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_rule = (TextView) convertView.findViewById(R.id.tv_rule);
            viewHolder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(viewHolder);
            FontsManager.changeFonts(convertView);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BabyCoinDescBean babyCoinDescBean = data.get(position);
        viewHolder.tv_rule.setText(babyCoinDescBean.TypeName);
        viewHolder.tv_desc.setText(babyCoinDescBean.Explain);
        return convertView;
    }
    
    /**
     * Replaces the list by reference rather than appending, and does not call
     * notifyDataSetChanged.
     */
    public void addData(Context context,ArrayList<BabyCoinDescBean> list){
        this.data = list;
        this.context = context;
    }
}
