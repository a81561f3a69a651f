/*
 * Three-tab header with an underline cursor that slides between tabs. The screen width is split
 * into thirds, which sets both the cursor's width and the distance it moves per tab. A tap
 * animates the cursor from startX, recolours the tabs and reports the tapped tab's child index (0,
 * 2 or 4) to the callback. setCurrentPostion moves the cursor from outside using tab numbers 0 to
 * 2. The context must be an Activity, which is needed to measure the display.
 */
package com.dortavel.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;

public class ProductTabBar extends LinearLayout {
    private int unSelectColor;

    private int selectColor;

    // 选项卡下方的指示条
    private ImageView cursor;

    private LinearLayout tabParentView;

    private TextView firstTab;

    private TextView secondTab;

    private TextView thirdTab;

    /** 页卡平均分布下的宽度. */
    private int offset;

    /**
     * Set equal to offset; it is the cursor's travel per tab step.
     */
    private int deep;

    private TabbarCallBack callBack;

    // 开始的x轴
    private int startX = 0;

    private Activity context;

    public ProductTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast needs an Activity, whose WindowManager initView uses for the screen width.
        this.context = (Activity) context;
        // The layout is inflated into this view before findView and initView look up its children.
        LayoutInflater.from(context).inflate(R.layout.product_info_tab_bar, this, true);
        findView();
        initView();
    }

    public void setCallBack(TabbarCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Any non-empty array needs at least three entries, or indexing titles[1] or titles[2] throws.
     */
    public void setTabTitle(String[] titles) {
        if (titles == null || titles.length == 0) {
            return;
        }
        firstTab.setText(titles[0]);
        secondTab.setText(titles[1]);
        thirdTab.setText(titles[2]);
    }

    public interface TabbarCallBack {
        /**
         * Click handlers pass the child index 0, 2 or 4, not a tab number.
         */
        void operationCurrnetPage(int page);
    }

    private void initView() {
        cursor = (ImageView) findViewById(R.id.common_tab_line);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Integer division, so a 1080 px screen gives 360: the cursor is 360 wide and its tab
        // positions are 0, 360 and 720.
        offset = screenW / 3;// 计算偏移量
        cursor.getLayoutParams().width = offset;
        deep = offset;
        selectColor = context.getResources().getColor(R.color.navigation_press);
        unSelectColor = Color.GRAY;
    }

    private void findView() {
        firstTab = (TextView) findViewById(R.id.tabbar_fitst_tab);
        secondTab = (TextView) findViewById(R.id.tabbar_second_tab);
        thirdTab = (TextView) findViewById(R.id.tabbar_third_tab);

        // These indices equal the tabs' child positions in tabParentView, which handleTextColor
        // compares against.
        firstTab.setOnClickListener(new MyOnClickListener(0));
        secondTab.setOnClickListener(new MyOnClickListener(2));
        thirdTab.setOnClickListener(new MyOnClickListener(4));

        cursor = (ImageView) findViewById(R.id.common_tab_line);
        tabParentView = (LinearLayout) findViewById(R.id.common_tabbar_parent_layout);
    }

    /**
     * setFillAfter keeps the cursor drawn at toX after the animation ends. Only flag 0 stores toX
     * in startX; the click handler passes -1 and stores startX itself.
     */
    public void startPlayBottomChangeAnim(int startx, int toX, int flag) {
        TranslateAnimation anim = new TranslateAnimation(startx, toX, 0, 0);
        anim.setDuration(200);
        anim.setFillAfter(true);
        cursor.startAnimation(anim);
        if (flag == 0) {
            startX = toX;
        }
    }

    public void handleTextColor(int index) {
        if (tabParentView != null) {
            int count = tabParentView.getChildCount();
            // Only even-indexed children are visited and cast, so those must be TextViews.
            for (int i = 0; i < count; i = i + 2) {
                TextView currentView = (TextView) tabParentView.getChildAt(i);
                if (index == i) {
                    currentView.setTextColor(selectColor);
                } else {
                    currentView.setTextColor(unSelectColor);
                }
            }
        }

    }

    /**
     * Moves the cursor by position times deep, so position is a tab number 0 to 2; it is doubled
     * for handleTextColor, which compares it with child indices 0, 2 and 4.
     */
    public void setCurrentPostion(int postion) {
        TranslateAnimation anim = new TranslateAnimation(startX, deep * postion, 0, 0);
        anim.setFillAfter(true);
        cursor.startAnimation(anim);
        startX = deep * postion;
        handleTextColor(postion * 2);
    }

    public class MyOnClickListener implements OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // Example with deep 360: after the second tab, a tap on the third animates the cursor
            // from 360 to 720 and leaves startX at 720.
            switch (index) {
            case 0:
                startPlayBottomChangeAnim(startX, 0, -1);
                startX = 0;
                break;
            case 2:
                startPlayBottomChangeAnim(startX, deep, -1);
                startX = deep;
                break;
            case 4:
                startPlayBottomChangeAnim(startX, deep * 2, -1);
                startX = deep * 2;
                break;
            }
            handleTextColor(index);
            if (callBack != null) {
                // The callback is optional; taps still move the cursor and recolour the tabs
                // without one.
                callBack.operationCurrnetPage(index);
            }
        }
    }

}
