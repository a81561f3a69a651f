/*
 * Shows categories in a list. Each row has an optional icon, the name in dark grey and a line of
 * the child category names joined by slashes. Rows reuse a ViewHolder kept in the view's tag, and
 * each bind sets icon visibility and the child line again, so recycled rows don't keep content
 * from an earlier category.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.CateBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class CateListAdpater extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<CateBean> cateList;

    public CateListAdpater(Context ctx, ArrayList<CateBean> list) {
        context = ctx;
        inflater = LayoutInflater.from(context);
        cateList = list;
    }
    @Override
    public int getCount() {
        return cateList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the CateBean; callers that need the bean must read it
        // from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CateBean cateBean = cateList.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();	 
            // Inflated against the parent without attaching it, so the row keeps its XML layout
            // params.
            convertView = inflater.inflate(R.layout.cate_list_item, parent, false);
            holder.categoryIcon = (ImageView) convertView
                    .findViewById(R.id.types_icon);
            holder.categoryName = (TextView) convertView
                    .findViewById(R.id.types_name_textview);
            holder.categoryKeyTips = (TextView) convertView
                    .findViewById(R.id.types_kewwords_textview);
            convertView.setTag(holder);
            FontsManager.changeFonts( convertView);
        }
        else {
            holder = (ViewHolder) convertView.getTag();	
        }
        // Stops any animation still running on a reused icon view before a new image loads into
        // it.
        holder.categoryIcon.clearAnimation(); 
        String icoUrl = cateBean.IcoUrl;
        // A null or empty address hides the icon instead of loading anything.
        if (!TextUtils.isEmpty(icoUrl)) {
            holder.categoryIcon.setVisibility(View.VISIBLE);
            holder.categoryIcon.setTag(icoUrl);
            ImageLoader.getInstance().displayImage(icoUrl,
                    holder.categoryIcon,OptionUtils.getImageOptions(R.drawable.default_downloading_160x160, Util.dp2px(context, 0.0F) , 1),AnimateFirstDisplayListener.getInstance());
        }
        else {
            holder.categoryIcon.setVisibility(View.GONE);
        }
        holder.categoryName.setText(cateBean.Name);
        holder.categoryName.setTextColor(Color.parseColor("#333333"));
        // Rows without children hide the line, so a recycled row doesn't show another category's
        // children.
        if (cateBean.TypeChilds != null && cateBean.TypeChilds.size() > 0) {
            int count = cateBean.TypeChilds.size();	
            // With children A and B the buffer becomes "A/B/", and the last character is deleted
            // to leave "A/B". The size check above guarantees there is a trailing slash to delete.
            StringBuffer sb = new StringBuffer(); 
            for (int i = 0; i < count; i++) {
                sb.append(cateBean.TypeChilds.get(i).Name).append("/");
            }
            sb = sb.deleteCharAt(sb.length()-1); 
            holder.categoryKeyTips.setVisibility(View.VISIBLE);
            holder.categoryKeyTips.setText(sb.toString());
        }
        else {
            holder.categoryKeyTips.setVisibility(View.GONE);
        }
        return convertView;
    }
    private static class ViewHolder {
        ImageView categoryIcon;
        TextView categoryName;
        TextView categoryKeyTips;
    }
}
