/*
 * Shows a brand screen: name arrays are wrapped as BrandName objects, sorted and shown in a
 * ListView, and a tab strip and a letter side bar drive that list. onCreate binds views through
 * ButterKnife before initView, because initView writes to the bound fields. A tab change rebuilds
 * the list from names1. A side-bar touch scrolls to the first entry whose pinyin starts with the
 * touched letter and shows that letter in the centre view for one second.
 */
package com.dortavel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavel.adapter.BrandAllAdapter;
import com.dortavel.adapter.BrandListAdapter;
import com.dortavel.adapter.TabAdapter;
import com.dortavel.bean.BrandName;
import com.dortavel.custom.CenterLockHorizontalScrollview;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.sortlistview.SideBar;
import com.dortavel.util.IBrandListener;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class BrandAllActivity extends MainActivity implements SideBar.OnTouchingLetterChangedListener {

    private ArrayList<BrandName> mNames = new ArrayList<>();
    private BrandAllAdapter brandAllAdapter;
    public int mPosition = 0;
    public HashMap<Integer, ListView> map = new HashMap<>();
    private ArrayList<String> brandLists = new ArrayList<>();

    @BindView(R.id.tv_letter)
    TextView mTvletter;

    @BindView(R.id.lv_brand_all)
    ListView mLv;

    @BindView(R.id.horizontalScrollView)
    CenterLockHorizontalScrollview mTab;

    @BindView(R.id.scrollbarcode_relativelayout)
    RelativeLayout scrollbarcode_search_btn;

    @BindView(R.id.relative_01)
    RelativeLayout relative_01;

    @BindView(R.id.search_keyword_textview)
    TextView search_keyword_textview;

    @BindView(R.id.brand_sidebar)
    SideBar sideBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_all);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {

    }

    /**
     * Ignores the name and position it is given and rebuilds the list from names1 every time, so
     * every tab shows the same sorted set.
     */
    private IBrandListener listener = new IBrandListener() {
        @Override
        public void onChange(String name, int position) {
            sortnames(names1);
            ToastUtil.show(BrandAllActivity.this, "hahaha");
        }
    };
    String[] names1;

    private void initView() {
        findViewById(R.id.category_fr_imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A saved search title from shared preferences replaces the default hint; an empty value
        // falls back to the string resource.
        String SearchTitle = SharedprefUtil.get(this, "SearchBeanTitle", "");
        if (!StringUtils.isEmpty(SearchTitle)) {
            search_keyword_textview.setText(SearchTitle);
        } else {
            search_keyword_textview.setText(getString(R.string.homepersonal_search_keyword));
        }
        ArrayList<String> lists = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            lists.add("小明" + i + "");
        }
        names1 = new String[]{"大小明", "哈小小噢吗明", "有没劲明", "美请谅解啊礼明", "抽哦明", "帅偏偏就去评价明", "阿克苏河大明", "气温明", "哈哈哈", "厥歌", "送礼物", "去过多少", "老师的减肥", "开始", "这段", "僧伽罗文", "我"};
        String[] names = {"小明", "小小噢吗明", "没劲明", "请谅解啊礼明", "哦明", "偏偏就去评价明", "阿克苏河大明", "气温明", "哈哈哈", "厥歌", "送礼物", "去过多少", "老师的减肥", "开始", "这段", "僧伽罗文", "我"};
        for (int i = 0; i < names.length; i++) {
            brandLists.add(names[i]);
        }
        sortnames(names);

        // The tab strip and the side-bar listener are set up only after the list is built, so
        // their callbacks find mNames already filled.
        showTab();
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    private void showTab() {
        String[] tabNames = getResources().getStringArray(R.array.brand_all);
        TabAdapter tabAdapter = new TabAdapter(this, tabNames, mTab, listener);
        mTab.setAdapter(this, tabAdapter);
    }

    //对名字进行分类
    private void sortnames(String[] names) {
        // Clearing first makes each call replace the list instead of appending to it, and each
        // call sets a new BrandListAdapter.
        mNames.clear();
        for (int i = 0; i < names.length; i++) {
            BrandName mname = new BrandName(names[i]);
            mNames.add(mname);
        }
        // The order comes from BrandName's own comparison; onTouchingLetterChanged relies on it,
        // because it takes the first pinyin match as the top of that letter's group.
        Collections.sort(mNames);
        mLv.setAdapter(new BrandListAdapter(this, mNames));
    }

    @Override
    @OnClick({R.id.relative_01, R.id.scrollbarcode_relativelayout})
    public void onClick(View view) {
        // Both targets start other screens by intent action strings; the scan screen also gets the
        // activity to return to and origin markers as extras.
        switch (view.getId()) {
            case R.id.relative_01:
                Intent intent = new Intent("com.dortavel.SearchActivity");
                startActivity(intent);
                break;
            case R.id.scrollbarcode_relativelayout:
                Intent intent1 = new Intent("com.lib.dortavel.scan.CaptureActivity");
                intent1.putExtra("returnactivity", "com.dortavel.ProductDetailsActivity");
                intent1.putExtra("fromprom", "0");
                intent1.putExtra("comFromRec", getString(R.string.CategoryActivity));
                startActivity(intent1);
                break;
        }

    }

    //中间出现的选择字
    protected void showText(String s) {
        mTvletter.setVisibility(View.VISIBLE);
        mTvletter.setText(s);

        // Dropping pending callbacks restarts the one-second hide timer, so sliding quickly across
        // letters keeps the view visible until 1000 ms after the last letter.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mTvletter.setVisibility(View.INVISIBLE);
            }
        }, 1000);
    }

    private Handler mHandler = new Handler();

    @Override
    public void onTouchingLetterChanged(String s) {

        // One side-bar entry is excluded from the lookup; it neither shows a letter nor scrolls.
        if (!s.equals("热")) {
            // A linear scan of the sorted list: with pinyin keys A, B, B and the letter B, the
            // selection lands on index 1. If nothing matches, the list stays where it is, and an
            // empty list never calls showText.
            for (int i = 0; i < mNames.size(); i++) {
                showText(s);
                BrandName mname = mNames.get(i);
                String source = String.valueOf(mname.mPinyin.charAt(0));
                if (source.equals(s)) {
                    mLv.setSelection(i);
                    return;
                }
            }
        }
    }


}
