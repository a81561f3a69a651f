/*
 * Shows the names of filter items in a list backed by a list the caller passes in. setData
 * replaces that list's contents in place, and each row is inflated once and then rebound through a
 * holder.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.FilterItemBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class FilterItemAdapter extends BaseAdapter {

    private ArrayList<FilterItemBean> addlist;
    private Context mContext;

    public FilterItemAdapter(Context context, ArrayList<FilterItemBean> data) {

        this.mContext = context;
        this.addlist = data;
    }

    /**
     * Replaces the contents of the held list, even when it is empty; it does not call
     * notifyDataSetChanged, so the caller must.
     */
    public void setData(ArrayList<FilterItemBean> data) {
        // If the adapter was built with a null list, setData does nothing; passing null data
        // throws from addAll after the list has been cleared.
        if (this.addlist != null) {
            this.addlist.clear();
            this.addlist.addAll(data);
        }

    }

    @Override
    public int getCount() {
        // Throws a NullPointerException if the adapter was constructed with a null list.
        return this.addlist.size();
    }

    @Override
    public Object getItem(int position) {
        return addlist.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_list_item, null);
            holder = new ViewHolder();

            holder.nameText = (TextView) convertView.findViewById(R.id.address_textview);
            convertView.setTag(holder);
            FontsManager.changeFonts(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FilterItemBean mFilterItemBean = addlist.get(position);

        // The SPANNABLE buffer type lets the text be cast to Spannable later for styling.
        holder.nameText.setText(mFilterItemBean.Name, TextView.BufferType.SPANNABLE);

        return convertView;
    }

    class ViewHolder {
        TextView nameText;

    }

}
