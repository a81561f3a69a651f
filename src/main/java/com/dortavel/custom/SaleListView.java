/*
 * A vertical LinearLayout that shows every adapter item as a child, each wrapped in its own
 * vertical LinearLayout, with an optional footer kept as the last child. notifyChange adds only
 * the items past those already shown, so it suits an adapter that only grows. setAdapter clears
 * all children and rebuilds them. The footer is attached or removed by mayHaveMorePages and
 * noMorePages, and footerViewAttached tracks which state it is in.
 */
package com.dortavel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class SaleListView extends LinearLayout {

    private BaseAdapter adapter;
    private View footerview;
    boolean footerViewAttached=false;

    public SaleListView(Context context) {
        super(context);
        initAttr(null);
    }

    public SaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
    }

    public void notifyChange() {

        // Children minus the footer gives the number of items already shown. Example: 4 children
        // with the footer attached means 3 items, so the loop starts at index 3.
        int start = getChildCount();
        if(footerViewAttached){
            start--;
        }
     
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      
        long start_time=System.currentTimeMillis();
        LinearLayout linearlayout = null;
        for (int i = start; i < adapter.getCount(); i++) {
            linearlayout = new LinearLayout(getContext());
            linearlayout.setLayoutParams(params);
            linearlayout.setOrientation(LinearLayout.VERTICAL);
            // A null convertView and parent mean every row is newly built, with no view reuse.
            View v = adapter.getView(i, null, null);
            linearlayout.addView(v);
            // Inserting at index i rather than appending keeps the footer after every row.
            addView(linearlayout, i);

        }
        long end_time=System.currentTimeMillis();

    }

    public void initAttr(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
    }
    
    /**
     * 初始化底部footerview
     * */
    public void initFooterView(View footerView){
        this.footerview=footerView;
    }
    
    /**
     * 设置footerview点击监听器
     * */
    public void setFooterViewListener(OnClickListener onClickListener){
        // initFooterView must have been called first, or footerview is null here.
        this.footerview.setOnClickListener(onClickListener);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdapter adpater) {
        this.adapter = adpater;
        removeAllViews();
        // The footer is re-added before the rows so that each row inserted at index i lands above
        // it.
        if(footerViewAttached){
           addView(footerview);
        }
        notifyChange();
    }

   
    /**
     * 移除底部footerview
     * */
    public void noMorePages() {
        if(footerview!=null && footerViewAttached){
            removeView(footerview);
            footerViewAttached=false;
        }
        
    }
    
    /**
     * 添加底部footerview
     * */
    public void mayHaveMorePages() {
        if(!footerViewAttached && (footerview!=null)){
            addView(footerview);
            footerViewAttached=true;
        }
    }
    
    
    public void addNoMorePage(View view){
        if(view!=null){
            // Appends the view as a child without tracking it as the footer is tracked. A null
            // view is ignored.
            addView(view);
        }
    }

}
