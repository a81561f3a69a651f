/*
 * Lists filter groups, each showing its title plus either an "all" label or the name of the chosen
 * sub-option. The group list is shared with the caller, addData appends to it, and each row is
 * rebound through a holder that is inflated once.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.FilterBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class FilterProductAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the caller's list, not a copy, so appended beans also appear in the caller's list.
     */
    private ArrayList<FilterBean> datas;
    private LayoutInflater inflater;

    public FilterProductAdapter(Context context, ArrayList<FilterBean> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty batch is ignored with no refresh.
     */
    public void addData(ArrayList<FilterBean> loadDatas) {
        if (loadDatas != null && loadDatas.size() > 0) {
            for (FilterBean bean : loadDatas) {
                datas.add(bean);
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.filterproduct_listview_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            FontsManager.changeFonts(convertView);

        } else {
            viewHolder = (ViewHolder) (convertView.getTag());
        }
        FilterBean itemData = datas.get(position);

        // An unselected group clears its name text and shows the "all" label. A selected group
        // shows subs at getSelectedSub(), which must be a valid index into subs or get() throws.
        if (!itemData.isSelected) {
            viewHolder.nameText.setText("");
            viewHolder.allText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.nameText.setText(itemData.subs.get(itemData.getSelectedSub()).Name);
            // INVISIBLE rather than GONE keeps the label's space, so row layout stays the same in
            // both states.
            viewHolder.allText.setVisibility(View.INVISIBLE);
        }
        viewHolder.titleText.setText(itemData.Name);
        return convertView;
    }

    private class ViewHolder {
        public TextView titleText;
        public TextView nameText;
        public TextView allText;
        public View line;

        public ViewHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.titleTextView);
            nameText = (TextView) view.findViewById(R.id.nameTextView);
            allText = (TextView) view.findViewById(R.id.allTextView);
            line = view.findViewById(R.id.cross_line);
        }
    }
}
