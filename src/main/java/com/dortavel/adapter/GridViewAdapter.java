/*
 * Binds product entries into grid cells that are built from one layout holding both a product card
 * and a "more" view. An entry whose type is 99 shows only the "more" view, stretched to the width
 * given at construction so it fills a row; any other entry shows its image, name and price. clear
 * and addList change the backing list in place without notifying the view, so the grid refreshes
 * only after notifyDataSetChanged is called.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.PostBean;
import com.dortavel.util.FontsManager;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

class GridViewAdapter extends BaseAdapter {
    ArrayList<PostBean.Product> list;
    Context context;
    int post_id;
    /**
     * Pixel width given to the type-99 "more" view.
     */
    int width;
    public GridViewAdapter(Context _context, ArrayList<PostBean.Product> _list,
                           int width,int post_id) {
        list = _list;
        context = _context;
        this.post_id=post_id;
        this.width=width;
    }
    
    /**
     * Both methods do nothing when the list is null. addList appends to the same list object
     * passed to the constructor, so the caller's list changes too.
     */
    public void clear(){
        if (list!=null){
            list.clear();
        }
    }
    public void addList(ArrayList<PostBean.Product> _list){
        if (list!=null){
            list.addAll(_list);
        }
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	GvHolder gvHolder = null;
        // A holder is created and stored as the tag only when a cell is inflated, and fonts are
        // changed only then; reused cells take the holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.today_choice_hs_view,null);
            gvHolder=new GvHolder();
            gvHolder.tchs_all_view=(LinearLayout) convertView.findViewById(R.id.tchs_all_view);
            gvHolder.img=(ImageView) convertView.findViewById(R.id.tchs_image);
            gvHolder.tchs_product_name=(TextView) convertView.findViewById(R.id.tchs_product_name);
            gvHolder.tchs_price=(TextView) convertView.findViewById(R.id.tchs_price);
            gvHolder.today_choice_more_all_view = (LinearLayout) convertView.findViewById(R.id.today_choice_more_all_view);
            convertView.setTag(gvHolder);
            FontsManager.changeFonts(convertView);
        } else {
        	gvHolder=(GvHolder)convertView.getTag();
        }
        PostBean.Product pro=list.get(position);
        // A null entry leaves the reused cell showing whatever it was last bound to.
        if (pro!=null){
            if (pro.type == 99) {
                gvHolder.today_choice_more_all_view.setVisibility(View.VISIBLE);
                gvHolder.tchs_all_view.setVisibility(View.GONE);
                //处理需要占满 一行的View的宽度
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) gvHolder.today_choice_more_all_view.getLayoutParams();
                // This edits the existing layout params object in place rather than setting a new
                // one.
                linearParams.width = width;
            } else {
                // Visibility is set in both branches because a reused cell may last have shown the
                // other kind of entry.
                gvHolder.today_choice_more_all_view.setVisibility(View.GONE);
                gvHolder.tchs_all_view.setVisibility(View.VISIBLE);
                gvHolder.tchs_price.setText(pro.show_price);
                gvHolder.tchs_product_name.setText(pro.sku_name);
                ImageLoader.getInstance().displayImage(pro.sku_pic,gvHolder.img);
            }
        }
        return convertView;
    }
}
