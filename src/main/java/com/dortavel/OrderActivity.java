/*
 * Builds one OrderListFragment and one text tab per entry in ORDER_TYPES, keeps them aligned by
 * index, and binds them to a ViewPager. currentIndex is the shared selected position: it is set
 * from the intent, updated by selectTab on every page change, and used by getCurrentFragment for
 * loadData. Tab taps only move the pager, and the pager's page-selected callback recolors the
 * tabs, so both paths end in selectTab.
 */
package com.dortavel;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.adapter.BaseFragmentAdapter;
import com.dortavel.fragment.OrderListFragment;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.Const;
import com.dortavel.util.FontsManager;

/**
 * 我的订单：按订单状态分页签，每个页签一个 OrderListFragment。
 * 打开时的页签由 extra "postion" 指定（0 待付款，1 待发货，2 待收货，3 已完成，4 已取消）；
 * extra "comFrom" 为 true（从下单结果页来）时，返回键回到个人中心。
 */
public class OrderActivity extends MainActivity implements ViewPager.OnPageChangeListener {

	/** 页签的标题 */
	private static final String[] TAB_TITLES = { "待付款", "待发货", "待收货", "已完成", "已取消" };
	/** 页签对应的订单查询类型（qtype），与 OrderAdapter 按状态显示按钮的取值一致 */
	public static final int[] ORDER_TYPES = { 4, 2, 16, 32, 1 };

	private ViewPager orderViewPager;
	private LinearLayout orderTabBar;
	/**
	 * fragments, tabViews, TAB_TITLES and ORDER_TYPES share indexes, so a new tab needs an entry
	 * at the same position in both arrays.
	 */
	private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private final List<TextView> tabViews = new ArrayList<TextView>();
	private int currentIndex;
	private boolean comFrom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBackBtn(-1, -1, View.VISIBLE);
		setTitle(R.string.my_order);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			currentIndex = extras.getInt("postion", 0);
			comFrom = extras.getBoolean("comFrom", false);
		}
		// An extra out of range falls back to the first tab, e.g. 7 becomes 0, which keeps
		// fragments.get within bounds.
		if (currentIndex < 0 || currentIndex >= ORDER_TYPES.length) {
			currentIndex = 0;
		}
		initView();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.new_myorder;
	}

	private void initView() {
		orderTabBar = (LinearLayout) findViewById(R.id.order_tabbar);
		orderViewPager = (ViewPager) findViewById(R.id.order_vPager);
		for (int i = 0; i < ORDER_TYPES.length; i++) {
			fragments.add(new OrderListFragment(ORDER_TYPES[i]));
			TextView tab = new TextView(this);
			tab.setText(TAB_TITLES[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			final int index = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					orderViewPager.setCurrentItem(index);
				}
			});
			// Width 0 with weight 1 gives five tabs of equal width.
			orderTabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
			tabViews.add(tab);
		}
		// Runs after all tabs are added so every one of them gets the font.
		FontsManager.changeFonts(orderTabBar);
		fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
		// A limit equal to the tab count keeps all five fragments alive, so switching tabs does
		// not rebuild their lists.
		orderViewPager.setOffscreenPageLimit(ORDER_TYPES.length);
		orderViewPager.setAdapter(fragmentAdapter);
		orderViewPager.addOnPageChangeListener(this);
		orderViewPager.setCurrentItem(currentIndex);
		// Called directly so the tab colors are right even when setCurrentItem leaves the page
		// unchanged, as with index 0.
		selectTab(currentIndex);
	}

	private void selectTab(int index) {
		currentIndex = index;
		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setTextColor(getResources().getColor(
					i == index ? R.color.brightOrange : R.color.black_333333));
		}
	}

	/** 当前显示的订单列表 */
	public OrderListFragment getCurrentFragment() {
		return (OrderListFragment) fragments.get(currentIndex);
	}

	/** 列表滚到底时加载当前页签的下一页 */
	@Override
	public void loadData(int pageNumberToQuery, boolean flag) {
		// Both arguments are ignored; the current fragment tracks its own paging.
		getCurrentFragment().loadData();
	}

	/** 订单列表的回复都经过这里（OrderListFragment 转来），所以是 public */
	@Override
	public void dealWithMessage(Message msg) {
		// Only forwards to the parent, widening access to public.
		super.dealWithMessage(msg);
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onBackPressed() {
		if (comFrom) {
			// 从下单结果页来的，回到个人中心而不是结果页
			Intent intent = new Intent(this, MainHomeActivity.class);
			intent.putExtra("fraid", Const.MY_COUNT_FLAG);
			// CLEAR_TOP with SINGLE_TOP reuses an existing MainHomeActivity and drops the screens
			// above it; "fraid" picks the page to show.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			return;
		}
		super.onBackPressed();
	}
}
