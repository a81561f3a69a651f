/*
 * Shows a bar of up to five tabs, each with a title and an image, plus separators between
 * neighbouring tabs. The constructor binds five tabs and four separators and hides them all, and
 * setTabTitle then shows one tab per title. A tab click recolours the titles and queues a message
 * on handler. The handler swaps that tab's image according to its TabState and reports the index
 * through TabbarCallBack. setTabState must supply an entry for every tab that can be clicked,
 * because the click path reads the list without a check.
 */
package com.dortavel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.TabState;

import java.util.ArrayList;

/**
 * Tab栏，最多MAX_NUM个标签
 */
@SuppressLint("HandlerLeak")
public class TemaiTabBar extends LinearLayout {
    /**
     * Tied to the layout: findView binds exactly five tabs, five texts and five images, plus four
     * separators, so a new value needs matching views and ids.
     */
    public static final int MAX_NUM = 5;
    /**
     * Receives the index of the clicked tab, after that tab's image has been updated.
     */
    public static interface TabbarCallBack {
        /**
         * 操作当前页面为varNum
         *
         * @param varNum
         */
        public void operationCurrnetPage(int varNum);
    }

    // 回调接口
    private TabbarCallBack callBack;

    /**
     * 初始化View
     *
     * @param context
     */
    public TemaiTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the layout to this bar (attachToRoot true) makes the tab views children of the
        // bar, so findView can look them up by id.
        LayoutInflater.from(context).inflate(R.layout.tab_bar_layout, this, true);
        this.context = context;
        findView();
    }

    /**
     * Used for colour resource lookups when title colours change.
     */
    private Context context;

    /**
     * Without a callback the handler still runs, but it skips both the image update and the
     * notification.
     */
    public void setCallBack(TabbarCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 重置View
     */
    private void resetView() {
        // Hides all five tabs and all four separators; the second loop stops one short because
        // there is one separator fewer than tabs.
        if (tabLayout != null) {
            for (int i = 0; i < tabLayout.length; i++) {
                tabLayout[i].setVisibility(View.GONE);
            }
            for (int i = 0; i < tabLayout.length - 1; i++) {
                crossLine[i].setVisibility(View.GONE);
            }
        }
    }

    private String[] tabsTitles;

    /**
     * 设置标题
     *
     * @param tabsTitles
     */
    public void setTabTitle(String[] tabsTitles) {
        this.tabsTitles = tabsTitles;
        // An array longer than MAX_NUM is ignored entirely, and tabs past the array's length keep
        // their current visibility. Separators appear only between titled tabs: three titles show
        // tabs 0 to 2 and separators 0 and 1.
        if (tabsTitles != null && tabsTitles.length <= MAX_NUM) { // 标题个数不超过5个
            for (int i = 0; i < tabsTitles.length && i < MAX_NUM; i++) {
                tabText[i].setText(this.tabsTitles[i]);
                tabLayout[i].setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < tabsTitles.length - 1 && i < MAX_NUM - 1; i++) {
                crossLine[i].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Index of the last accepted click; it lets onClick drop a repeat click on a non-toggling tab
     * 0 or 1.
     */
    private int currentIndex = 0;

    /**
     * Per-tab state indexed like the tabs; the handler changes isChanged and type on these
     * entries.
     */
    private ArrayList<TabState> tabState;

    public void setTabState(ArrayList<TabState> tabState) {
        this.tabState = tabState;
    }

    private View[] tabLayout;
    private TextView[] tabText;
    private ImageView[] tabImage;
    private View[] crossLine;

    private void findView() {
        tabLayout = new View[MAX_NUM];
        tabText = new TextView[MAX_NUM];
        tabImage = new ImageView[MAX_NUM];
        crossLine = new View[MAX_NUM - 1];
        tabLayout[0] = findViewById(R.id.tabbar_firstLayout);
        tabLayout[1] = findViewById(R.id.tabbar_secondLayout);
        tabLayout[2] = findViewById(R.id.tabbar_thirdLayout);
        tabLayout[3] = findViewById(R.id.tabbar_fourthLayout);
        tabLayout[4] = findViewById(R.id.tabbar_fiveLayout);
        tabText[0] = (TextView) findViewById(R.id.fitstTabText);
        tabText[1] = (TextView) findViewById(R.id.secondTabText);
        tabText[2] = (TextView) findViewById(R.id.thirdTabText);
        tabText[3] = (TextView) findViewById(R.id.fourthTabText);
        tabText[4] = (TextView) findViewById(R.id.fiveTabText);
        tabImage[0] = (ImageView) findViewById(R.id.firstTabImage);
        tabImage[1] = (ImageView) findViewById(R.id.secondTabImage);
        tabImage[2] = (ImageView) findViewById(R.id.thirdTabImage);
        tabImage[3] = (ImageView) findViewById(R.id.fourthTabImage);
        tabImage[4] = (ImageView) findViewById(R.id.fiveTabImage);
        crossLine[0] = findViewById(R.id.first_crossLine);
        crossLine[1] = findViewById(R.id.second_crossLine);
        crossLine[2] = findViewById(R.id.third_crossLine);
        crossLine[3] = findViewById(R.id.fouth_crossLine);

        // Each listener carries a fixed index, so a click maps to a tab position, not to a title.
        tabLayout[0].setOnClickListener(new MyOnClickListener(0));
        tabLayout[1].setOnClickListener(new MyOnClickListener(1));
        tabLayout[2].setOnClickListener(new MyOnClickListener(2));
        tabLayout[3].setOnClickListener(new MyOnClickListener(3));
        tabLayout[4].setOnClickListener(new MyOnClickListener(4));

        // Everything stays hidden until setTabTitle reveals the titled tabs.
        resetView();
    }

    public class MyOnClickListener implements android.view.View.OnClickListener {

        private int index = 0;

        public MyOnClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            TabState mTabState = tabState.get(index);
            // A click is acted on if the tab can toggle (enableChange), if it is tab 2 or later,
            // or if it is not already current, so only a repeat click on a non-toggling tab 0 or 1
            // is dropped.
            if (mTabState.enableChange || (index >= 2) || (index != currentIndex)) {
                currentIndex = index;
                // Only tabs 0 and 1 clear every other tab's highlight first, so they work as a
                // mutually exclusive pair; a click on tab 2 or later only adds its own highlight.
                if (index < 2) {
                    resetTextColor();
                    resetArrowImage();
                }
                handleTextColor(index);
                // Routing through the handler runs the image change and the callback on a later
                // pass of the looper the handler was created on, after onClick has returned.
                Message msg = handler.obtainMessage();
                msg.what = index;
                msg.sendToTarget();
            }
        }
    }

    private Handler handler = new Handler() {
        // A toggling tab shows the down arrow on its first accepted click, then alternates: type 0
        // becomes 1 with the down arrow, and type 1 becomes 0 with the up arrow. A non-toggling
        // tab shows the selected product image at index 2 and the selected down arrow elsewhere.
        public void handleMessage(android.os.Message msg) {
            if (callBack != null) {
                int index = msg.what;
                // An index with no TabState entry gets neither an image change nor a callback.
                if (tabState != null && index < tabState.size()) {
                    TabState mTabState = tabState.get(index);
                    if (mTabState.enableChange) {
                        if (mTabState.isChanged) {
                            if (mTabState.type == 0) {
                                mTabState.type = 1;
                                tabImage[index].setImageResource(R.drawable.arrow_select_down);
                            } else {
                                mTabState.type = 0;
                                tabImage[index].setImageResource(R.drawable.arrow_select_up);
                            }
                        } else {
                            mTabState.isChanged = true;
                            tabImage[index].setImageResource(R.drawable.arrow_select_down);
                        }
                    } else {
                        if (index == 2) {
                            tabImage[index].setImageResource(R.drawable.enable_product_select);
                        } else {
                            tabImage[index].setImageResource(R.drawable.arrow_down_select);
                        }
                    }
                    callBack.operationCurrnetPage(index);
                }
            }
        }
    };

    private void resetArrowImage() {
        // Restores the unselected image for each tab that has a TabState, stopping at the smaller
        // of five and the list size; isChanged and type are left unchanged.
        for (int i = 0; i < tabImage.length && i < tabState.size(); i++) {
            TabState bean = tabState.get(i);
            if (bean.enableChange) {
                tabImage[i].setImageResource(R.drawable.arrow_unselct);
            } else {
                if (i == 2) {
                    tabImage[i].setImageResource(R.drawable.enable_product_unselect);
                } else {
                    tabImage[i].setImageResource(R.drawable.arrow_down_unselect);
                }
            }
        }
    }

    private void handleTextColor(int index) {
        // Highlights the title in pink; an index of MAX_NUM or more is ignored.
        if (index < MAX_NUM) {
            tabText[index].setTextColor(context.getResources().getColor(R.color.temai_pink_color));
        }
    }

    /**
     * Lets a caller put any colour resource on one title, with the same upper bound check.
     */
    public void handleTextColor(int index, int colorId) {
        if (index < MAX_NUM) {
            tabText[index].setTextColor(context.getResources().getColor(colorId));
        }
    }

    /**
     * Lets a caller set any image resource on one tab, with the same upper bound check.
     */
    public void handleImage(int index, int selectId) {
        if (index < MAX_NUM) {
            tabImage[index].setImageResource(selectId);
        }
    }

    private void resetTextColor() {
        // Returns all five titles to the normal colour, hidden tabs included.
        for (int i = 0; i < tabText.length; i++) {
            tabText[i].setTextColor(context.getResources().getColor(R.color.order_value));
        }
    }
}
