/*
 * Shows a grid of filter choices in a drop-down popup and reports the tapped choice to a
 * ProuductFilterPopupWindow.IFilterListener. init inflates the layout, binds NPFP_Adapter over
 * mList and sets up the PopupWindow. showWindow and cancelWindow open and close the popup, and the
 * isShowing flag keeps each from acting twice in a row. Each cell can hold a ProductPropertyBean,
 * BrandBean or FilterModeBean, and a tap passes its name, the index given at construction and its
 * id to the listener. A dismissal by outside touch reaches cancelWindow through onDismiss, so the
 * listener also hears onCancel in that case.
 */
package com.dortavel.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BrandBean;
import com.dortavel.bean.FilterModeBean;
import com.dortavel.bean.ProductPropertyBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

/**
 * 商品搜索功能: 品牌 分类 属性
 */
public class NewProuductFilterPopupWindow implements PopupWindow.OnDismissListener{
	
	
    private int width;
    /**
     * Fixed height that updateHeight applies when the list has more than 22 entries.
     */
    private int height;
    private Context mContext;
    private PopupWindow mPopupWindow;
    private LayoutInflater mInflater;
    MyGridView gv;
    private ArrayList mList;
    /**
     * Tracks whether showWindow has opened the popup: it is set true after showAsDropDown and
     * false after dismiss.
     */
    private boolean isShowing;
    private ProuductFilterPopupWindow.IFilterListener filterListener;
    /**
     * Passed back unchanged in every onClickItem call so the listener can tell which filter the
     * tap belongs to. The first constructor leaves it at 0.
     */
    private int index;
    int relheight;
    ArrayList<ProductPropertyBean> mCateList;
	ArrayList<BrandBean> mBrandList;
    
    /**
     * This constructor starts with an empty mList; use the list constructor to supply items.
     */
    public NewProuductFilterPopupWindow(Context context,int width,int height){
        this.mContext = context;
        this.mList = new ArrayList();
        this.width = width;
        this.height = height;
        init();
    }
    /**
     * 构造
     * @param context context上下文
     * @param width 宽度
     * @param height  高度
     */
    public NewProuductFilterPopupWindow(Context context,ArrayList list,int width,int height, int index){
        this.mContext = context;
        // The list is kept by reference and handed to the adapter in init, so the grid shows
        // whatever this list holds.
        this.mList = list;
        this.width = width;
        this.height = height;
        this.index = index;
        init();
    }
    
	/**
     * 初始化popupwindow
     */
    private void init()
    {
        mInflater = LayoutInflater.from(mContext);
        View mView = mInflater.inflate(R.layout.new_product_filter_popuwindow, null);
        FontsManager.changeFonts(mView);
        gv = (MyGridView) mView.findViewById(R.id.npfp_gridview);
        NPFP_Adapter adapter = new NPFP_Adapter(mContext,mList);
        gv.setAdapter(adapter);
     
        // Must exist before updateHeight runs, because updateHeight sets the height on this
        // instance.
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(mView);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        updateHeight();
        // A background drawable is set so that outside touches can close the popup along with
        // setOutsideTouchable.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        // Focusable lets the popup take key events such as back.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Every dismissal, including one from an outside touch, calls onDismiss on this object.
        mPopupWindow.setOnDismissListener(this);
        
        mPopupWindow.setAnimationStyle(R.style.anim_popupWindow);
    }
    
    public void updateHeight(){

        // More than 22 items get the fixed height so the grid scrolls inside it, and 22 or fewer
        // wrap their content. For example, 23 items use height and 10 items wrap.
        if (mList.size() > 22) { 		
        	mPopupWindow.setHeight(height);
        }else{
        	mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        	
        }
    }
    
    //关闭
    public void cancelWindow(){
        // Does nothing unless the flag says the popup is open.
        if(isShowing){
            if(filterListener!=null){
                filterListener.onCancel();
            }
            mPopupWindow.dismiss();
            setShowing(false);
        }
    }
    
    //显示
    public void showWindow(View line){
        // The height is refreshed only when a listener is set, so a list changed after
        // construction is re-measured only in that case.
        if(!isShowing){
            if(filterListener!=null){
                updateHeight();
                filterListener.show();
            }
            // Anchors the popup just below the given view.
            mPopupWindow.showAsDropDown(line);
            setShowing(true);
        }
    }
    
    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    @Override
    public void onDismiss() {
    	// Sends system dismissals down the same path as an explicit close, so the flag is reset
    	// and onCancel fires.
    	cancelWindow();
    }

    
    /**
     * Binds one text cell per list entry, and getItemId returns the position itself.
     */
    public class NPFP_Adapter extends BaseAdapter{
        /**
         * Holder for the row being bound. It is shared across getView calls and reassigned on each
         * one.
         */
        private ViewHolder viewHolder = null;
        private Context mContext;
        private ArrayList mList;
        
        public NPFP_Adapter(Context c,ArrayList list){
            mContext = c;
            mList = list;
        }

        @Override
        public int getCount() {
            
            return mList.size();
        }
	
        @Override
        public Object getItem(int position) {
            
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
            
            // A new row gets a holder stored as its view tag and has its fonts applied once. A
            // recycled row reuses the tag.
            if(convertView == null){
                convertView = mLayoutInflater.inflate(R.layout.npfp_item,null);
                viewHolder = new ViewHolder();
                viewHolder.tv = (TextView) convertView.findViewById(R.id.npfp_item_text);
                convertView.setTag(viewHolder);
                FontsManager.changeFonts(convertView);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            
            Object obj = mList.get(position);
            
            // Only the three bean types set text, so an entry of any other type leaves the cell's
            // text as it was.
            if(obj instanceof ProductPropertyBean){
                ProductPropertyBean mProductPropertyBean =(ProductPropertyBean) obj;
                
                if(mProductPropertyBean != null){
                    viewHolder.tv.setText(mProductPropertyBean.Name);
                }
            }else if(obj instanceof BrandBean){
                BrandBean mBrandBean =(BrandBean) obj;
                
                if(mBrandBean != null){
                    viewHolder.tv.setText(mBrandBean.Name);
                }
            }else if(obj instanceof FilterModeBean){
                FilterModeBean mFilterModeBean =(FilterModeBean) obj;
                
                if(mFilterModeBean != null){
                    viewHolder.tv.setText(mFilterModeBean.FilterName);
                }
            }
            
            // The listener is set on every bind because a recycled cell may now stand for a
            // different position. The tapped entry is looked up again at click time.
            viewHolder.tv.setOnClickListener(new View.OnClickListener() {		
                @Override
                public void onClick(View v) {
                    // Taps do nothing until setFilterListener has been called.
                    if(filterListener!=null){
                        Object obj = mList.get(position);
                        if(obj instanceof ProductPropertyBean){
                            ProductPropertyBean mProductPropertyBean =(ProductPropertyBean) obj;
                            if(mProductPropertyBean != null){
                                filterListener.onClickItem(mProductPropertyBean.Name,index, mProductPropertyBean.Id);
                            }
                        }else if(obj instanceof BrandBean){
                            BrandBean mBrandBean =(BrandBean) obj;
                            if(mBrandBean != null){
                                filterListener.onClickItem(mBrandBean.Name,index, mBrandBean.Id);
                            }
                        }else if(obj instanceof FilterModeBean){
                            FilterModeBean mFilterModeBean =(FilterModeBean) obj;
                            if(mFilterModeBean != null){
                                // FilterModeBean supplies FilterName and its lowercase id field,
                                // unlike the other two types.
                                filterListener.onClickItem(mFilterModeBean.FilterName,index, mFilterModeBean.id);
                            }
                        }
                    }
                }
            });
            return convertView;
        }
        
    }

    /**
     * Caches the cell's TextView so getView skips findViewById on recycled rows.
     */
    public class ViewHolder {
        TextView tv;
    }

    /**
     * Call this before showWindow, because showWindow refreshes the height and calls show only
     * when a listener is present.
     */
    public void setFilterListener(ProuductFilterPopupWindow.IFilterListener filterListener) {
        this.filterListener = filterListener;
    }

}
