/*
 * A three-tab header bar that inflates its layout, handles clicks on the category, brand and
 * country labels itself, and tracks which label is selected. A label click sets mPosition, reports
 * it to the registered IcategoryListener, then calls setCurrentItem. setCurrentItem colors the
 * chosen label orange and the others black, and through setBottomLine shows only that tab's image
 * from iv_category, iv_brand and iv_country.
 */
package com.dortavel.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表页顶部查询栏
 *
 */
public class CategoryTopView extends LinearLayout implements View.OnClickListener{
    /**
     * Kept so setCurrentItem can look up color resources; every constructor assigns it before
     * initView runs.
     */
    public Context mContext;
    /**
     * TextView控件
     */
    public TextView tv_category,tv_brand,tv_country;
    /**
     * ImageView
     */
    public ImageView iv_category,iv_brand,iv_country;
    public ImageView mImg,lineView;
    public IcategoryListener mListener;
    /**
     * Index of the selected tab, 0 to 2, matching the TAB_POSITION constants; it starts at 0, but
     * no tab is styled until setCurrentItem runs.
     */
    public int mPosition=0;
    /**
     * These are final ints with constant initializers, so they are compile-time constants and can
     * serve as case labels in the switch statements below.
     */
    public final int TAB_POSITION_CATEGORY=0;
    public final int TAB_POSITION_BRAND=1;
    public final int TAB_POSITION_COUNTRY=2;

    /**
     * Filled in initView in position order (category, brand, country); setBottomLine walks it to
     * show one image and hide the others.
     */
    private List<ImageView> imgList=new ArrayList<>();
    /**
     * 初始化方法
     * @param context
     */
    private void initView(Context context,AttributeSet attributeSet){
		/*
		 * 初始化LayoutInflater
		 */
        LayoutInflater layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        /*
         * 加载控件布局
         */
        layoutInflater.inflate(R.layout.category_topbar, this);
        tv_category=(TextView)findViewById(R.id.tv_category);
        tv_brand=(TextView)findViewById(R.id.tv_brand);
        tv_country=(TextView)findViewById(R.id.tv_country);
        // The view itself handles all three label clicks, which is why onClick switches on the
        // clicked view's id.
        tv_category.setOnClickListener(this);
        tv_brand.setOnClickListener(this);
        tv_country.setOnClickListener(this);
        iv_category=(ImageView)findViewById(R.id.iv_category);
        iv_brand=(ImageView)findViewById(R.id.iv_brand);
        iv_country=(ImageView)findViewById(R.id.iv_country);
        imgList.add(iv_category);
        imgList.add(iv_brand);
        imgList.add(iv_country);
        // mImg is still null at this point, so no image equals it and all three indicators start
        // hidden.
        setBottomLine(mImg);
    }

    public CategoryTopView(Context context) {
        super(context);
        mContext=context;
        initView(context, null);
    }

    public CategoryTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView(context,attrs);
    }

    public CategoryTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
        initView(context, attrs);
    }

    @TargetApi(21)
    public CategoryTopView(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        initView(context, attrs);
    }

    /**
     * 点击Tab时改变的接口
     * @param lis
     */
    public void setChangeListener(IcategoryListener lis){
        mListener=lis;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v){
        // Only the category, brand and country texts change mPosition; a click on any other view
        // keeps the current position and just applies its styling again.
        switch (v.getId()) {
            case R.id.tv_category:
                mPosition=TAB_POSITION_CATEGORY;
                // The listener hears the new position before setCurrentItem restyles the labels,
                // so during onChange the previous colors are still applied.
                if (mListener!=null) mListener.onChange(mPosition);
                break;
            case R.id.tv_brand:
                mPosition=TAB_POSITION_BRAND;
                if (mListener!=null) mListener.onChange(mPosition);
                break;
            case R.id.tv_country:
                mPosition=TAB_POSITION_COUNTRY;
                if (mListener!=null) mListener.onChange(mPosition);
                break;
        }
        setCurrentItem(mPosition);
    }

    /**
     * Shows the image that is the same object as the mImg field and hides the rest; INVISIBLE
     * keeps their space so the bar does not shift.
     */
    public void setBottomLine(ImageView image){
        for(ImageView img:imgList){
            if(img==mImg){
                img.setVisibility(View.VISIBLE);
            }else{
                img.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Positions other than category, brand and country leave mImg and the text colors unchanged,
     * then redraw the indicators for the current mImg.
     */
    public void setCurrentItem(int position){
        // Example: setCurrentItem(1) sets mImg to iv_brand and colors tv_brand orange and the
        // other two black; setBottomLine then makes only iv_brand visible.
        switch (position) {
            case TAB_POSITION_CATEGORY:
                mImg=iv_category;
                tv_category.setTextColor(mContext.getResources().getColor(R.color.brightOrange));
                tv_brand.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_country.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            case TAB_POSITION_BRAND:
                mImg=iv_brand;
                tv_category.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_brand.setTextColor(mContext.getResources().getColor(R.color.brightOrange));
                tv_country.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            case TAB_POSITION_COUNTRY:
                mImg=iv_country;
                tv_category.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_brand.setTextColor(mContext.getResources().getColor(R.color.black));
                tv_country.setTextColor(mContext.getResources().getColor(R.color.brightOrange));
                break;
        }
        setBottomLine(mImg);
    }

    /**
     * 点击Tab时的回调
     */
    public interface IcategoryListener{
        /**
         * Receives the new tab position, 0, 1 or 2, on each label click, even when that tab was
         * already selected.
         */
        void onChange(int position);
    }

}
