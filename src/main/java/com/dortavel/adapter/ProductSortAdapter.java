/*
 * Lists an array of sort-option strings, one per row, reusing rows through a view holder; every
 * row except the last shows a divider line.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.util.FontsManager;

public class ProductSortAdapter extends BaseAdapter{
    private String[] sortslist;
    private Context mContext;

    public ProductSortAdapter(Context context,String[] data){
        this.mContext=context;
        this.sortslist=data;
    }

    @Override
    public int getCount() {
        // The array must be non-null; it is kept by reference, and its length is the row count.
        return sortslist.length;
    }

    @Override
    public Object getItem(int position) {
        return sortslist[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.products_pop_list_item, null);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.address_textview);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
            // Fonts are changed only when a row is inflated; a reused row already has them.
            FontsManager.changeFonts(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider is set both ways because rows are reused; with four options, only position 3
        // hides it.
        if (position == sortslist.length - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        String content = sortslist[position];
        holder.nameText.setText(content,TextView.BufferType.SPANNABLE);
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        View line;
    }
}
