/*
 * Supplies the tabs of a horizontally scrolling tab strip, each with a title and an underline
 * view. Tapping a tab centers it in the scroll view passed in, hides every underline recorded so
 * far, shows the tapped tab's underline, and reports the tab and its position to the click
 * listener. Underlines and titles are recorded only when a view is inflated, while every bound
 * layout is appended to the list returned by getListLienar.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.TabBean;
import com.dortavel.custom.CenterLockHorizontalScrollview;
import com.dortavel.util.FontsManager;
import com.dortavel.util.TabItemClickListener;

import java.util.ArrayList;

public class HeadAdapter extends BaseAdapter {
    Context context;

    private LayoutInflater layoutInflater;
    private ArrayList<TabBean> list=new  ArrayList<TabBean>();
    private CenterLockHorizontalScrollview centerLockHorizontalScrollview;
    public int currPosition=0;
    /**
     * Underline views of the inflated tabs, kept so that one click can hide all of them.
     */
    private ArrayList<TextView> lines;
    private ArrayList<TextView> titles;
    private TabItemClickListener clickListener;
    
    public HeadAdapter(Context context, ArrayList<TabBean> list, CenterLockHorizontalScrollview hs,TabItemClickListener clicklistener) {
    	layoutInflater = LayoutInflater.from(context);
    	this.context=context;
        this.list=list;
        centerLockHorizontalScrollview=hs;
        lines = new ArrayList<TextView>();
        titles = new ArrayList<TextView>();
        clickListener=clicklistener;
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
    /**
     * Grows by one on every getView call, including rebinds of the same view.
     */
    private ArrayList<LinearLayout> listLienar=new ArrayList<LinearLayout>();
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	ViewHolder holder = null;
    	View view;
        if (convertView == null) {
        	holder = new ViewHolder();
        	view = layoutInflater.inflate(R.layout.home_tab_item,null);
        	holder.linear = (LinearLayout) view.findViewById(R.id.cate_item_linear);
            holder.title=(TextView) view.findViewById(R.id.cateItem);
            holder.line=(TextView) view.findViewById(R.id.common_tab_line);
            lines.add(holder.line);
            titles.add(holder.title);
            
            view.setTag(holder);
            FontsManager.changeFonts(view);
        }else{
        	holder=(ViewHolder) convertView.getTag();
            // A reused view is cast to RelativeLayout, so the root of home_tab_item must be one.
            view = (RelativeLayout)convertView;
        }
        final TabBean bean=list.get(position);
        holder.title.setText(bean.Name);
        // getWidth returns 0 before the title has been laid out, so the underline matches the
        // title width only when the view is bound after layout.
        holder.line.setWidth(holder.title.getWidth());
        
        // Names of one or two characters get 25-pixel side padding and three-character names get
        // 20; longer names, such as a four-character one, keep the layout's own padding.
        if (bean.Name.length() < 3) {
			holder.title.setPadding(25, 0, 25, 0);
		} else if (bean.Name.length() > 2 && bean.Name.length() < 4) {
			holder.title.setPadding(20, 0, 20, 0);
		}
        
        // A tab whose Code is "9" starts with its underline shown and white title text.
        if(bean.Code.equals("9")){
        	holder.line.setVisibility(View.VISIBLE);
        	holder.title.setTextColor(context.getResources().getColor(R.color.white));
        }else{
        	holder.line.setVisibility(View.GONE);
        }
        
        // Final copies let the click listener reach this row's holder and position.
        final ViewHolder holdertemp=holder;
        final int pos=position;
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            	centerLockHorizontalScrollview.setCenter(position);
                for(int i=0;i<lines.size();i++){
                	lines.get(i).setVisibility(View.GONE);
                }
                for(int i=0;i<lines.size();i++){
                }
                holdertemp.line.setVisibility(View.VISIBLE);
                // Runs after the underlines are updated, passing the tapped bean, its position and
                // the value 1.
                clickListener.itemClick(bean, pos,1);
            }
        });
        listLienar.add(holder.linear);
        return view;
    }
    public int getCurrentPosition(){
        return currPosition;
    }
    
    public void addData(ArrayList<TabBean> tabList){
    	// Tabs are added only to an empty list; when tabs already exist, the new ones are ignored.
    	if(list.size()<=0){
    		list.addAll(tabList);
    	}
    }
	public CenterLockHorizontalScrollview getCenterLockHorizontalScrollview() {
		return centerLockHorizontalScrollview;
	}
	
	
	public ArrayList<LinearLayout> getListLienar() {
		return listLienar;
	}

	private class ViewHolder {
		public LinearLayout linear;
		public TextView title;
		public TextView line;
	}
}
