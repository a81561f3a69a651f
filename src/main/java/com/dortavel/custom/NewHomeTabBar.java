/*
 * A horizontal tab bar that inflates a scrolling strip, builds one text tab per string through an
 * adapter, and slides an underline cursor to the chosen tab. SetData must run before any selection
 * call, since it creates the adapter and sets deep, the cursor's step width. A user click recolors
 * the tabs, animates the cursor and reports the index to the registered callback. selectTab does
 * the same from code but sets isSelectTab, so the click it triggers skips the callback and a
 * second animation. startX holds the cursor's current x offset, so each animation starts where the
 * last one ended.
 */
package com.dortavel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.adapter.NewHomeChannelBarAdapter;

import java.util.ArrayList;

public class NewHomeTabBar extends LinearLayout {

    private HorizontalScrollTabBar horScrollview;
    private Context mContext;
    private ImageView cursor;
    /**
     * Width of one tab, taken from the adapter; tab n's cursor offset is n times this value.
     */
    private int deep;
    /**
     * Passed to the adapter through setKeyCount, and used when scrolling to place the strip
     * keyCount - 1 tabs before the target tab.
     */
    private int keyCount = 5;
    private int startX = 0;
    private NewHomeChannelBarAdapter apapter;
    private int dataSize;
    private int selectColor;
    private int unSelectColor;
    private int unSelectSize;
    private int selectSize;
    /**
     * Set by selectTab just before performClick and cleared at the end of the click handler, so it
     * marks only that one click as coming from code.
     */
    private boolean isSelectTab = false;
    private OnClickTabbarCallBack callBack;

    public NewHomeTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public void setOnTabbarCallBack(OnClickTabbarCallBack iBack) {
        this.callBack = iBack;
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_new_tab_bar, this);
        horScrollview = (HorizontalScrollTabBar) view.findViewById(R.id.new_home_scrollview);
        cursor = (ImageView) horScrollview.findViewById(R.id.new_home_tab_line);
        selectColor = mContext.getResources().getColor(R.color.brightOrange);
        unSelectColor = mContext.getResources().getColor(R.color.black_222222);
        selectSize = 12;
        unSelectSize = 12;
    }

    /**
     * 对Tab进行选择时调用
     * 
     * @param postion
     *            Tab索引
     */
    public void selectTab(int postion) {
        isSelectTab = true;
        setTabAnim(postion);
        // The click runs onClicktText, which recolors the tabs but, seeing isSelectTab, neither
        // animates again nor calls the callback.
        apapter.listLienar.get(postion).performClick();
    }

    public void setTabAnim(int postion) {
        // Example: with deep 120, position 3 moves the cursor to x 360.
        int animPostion = deep * postion;
        startPlayBottomChangeAnim(startX, animPostion);
        startX = animPostion;
    }

    /**
     * 设置Tab数据源
     * 
     * @param list
     */
    public void SetData(ArrayList<String> list) {
        apapter = new NewHomeChannelBarAdapter(mContext, list);
        apapter.setKeyCount(keyCount);
        apapter.setonClick(new NewHomeChannelBarAdapter.ICoallBack() {
            @Override
            public void onClicktText(ArrayList<TextView> texts, TextView view, int postion) {
                for (int i = 0; i < texts.size(); i++) {
                    texts.get(i).setTextColor(unSelectColor);
                    texts.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectSize);
                }

                view.setTextColor(selectColor);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectSize);

                // Only a real user click reaches here with the flag false, so only such clicks
                // notify the callback.
                if (!isSelectTab) {
                    setTabAnim(postion);

                    if (callBack != null) {
                        callBack.operationCurrnetPage(postion);
                    }
                }
                isSelectTab = false;
            }
        });
        dataSize = list.size();

        horScrollview.setAdapter(mContext, apapter);

        // The cursor is sized to exactly one tab, so it covers the selected tab at offset deep *
        // index.
        cursor.getLayoutParams().width = apapter.getWidth();

        deep = apapter.getWidth();
        // Only tab 0 is given the selected color here, and the list must not be empty or this
        // throws.
        apapter.texts.get(0).setTextColor(selectColor);// 默认选中
    }

    private void startPlayBottomChangeAnim(int startX, int toX) {
        TranslateAnimation anim = new TranslateAnimation(startX, toX, 0, 0);
        anim.setDuration(200);
        anim.setFillAfter(true);
        cursor.startAnimation(anim);

        // Turns the pixel offset back into a tab index. Example: deep 100, toX 700 gives temp 7;
        // with keyCount 5, sroll is 3 and the strip scrolls to x 300.
        int temp = toX / deep;

        if (temp == 0) {
            horScrollview.smoothScrollTo(0, 0);
        } else if (temp == dataSize) {
            horScrollview.smoothScrollTo(deep * temp, 0);
        } else {
            int sroll = temp - (keyCount - 1);
            horScrollview.smoothScrollTo(deep * sroll, 0);
        }
    }

    /**
     * 滑动页面时，移动Tab游标
     * 
     * @param postion
     */
    public void setCurrentPostion(int postion) {
        // Moves the cursor without a set duration and without scrolling the strip, then records
        // the new offset in startX.
        TranslateAnimation anim = new TranslateAnimation(startX, deep * postion, 0, 0);
        anim.setFillAfter(true);
        cursor.startAnimation(anim);
        startX = deep * postion;
    }

    public void setSelectColor(int color) {
        this.selectColor = color;
    }

    public void setUnSelectColor(int color) {
        this.unSelectColor = color;
    }

    public interface OnClickTabbarCallBack {

        /**
         * 滑动页面时，通知页面改变
         * 
         * @param index
         */
        public void operationCurrnetPage(int index);
    }
}
