/*
 * A horizontal order tab bar of up to five tabs, with a sliding cursor image under the selected
 * tab and small count badges. A tap on a tab layout goes through MyOnClickListener to setTabAnim,
 * which moves the cursor from startX to index * deep and recolors the labels. When the 200 ms
 * animation ends, the handler passes the tab index to the TabbarCallBack. setTab and
 * setTabFeedback rerun initView with three or two columns and hide the unused tabs, so they must
 * run before any selection to get the right step width. The constructor casts its Context to
 * Activity, so the view must be inflated with an Activity.
 */
package com.dortavel.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.AppSelectOrderNodeCountResult;
import com.dortavel.bean.UserCenterBean;
import com.dortavel.listener.TabbarCallBack;

/**
 * 
 * 说明:订单标签切换控件
 */
public class TabBar extends LinearLayout{
	/**
	 * Held as an Activity so initView can read the window's display metrics; any other Context
	 * fails the cast in the constructor.
	 */
	private Activity context;
	private TextView firstTab,secondTab,thirdTab,fourthTab,fiveTab;
	private ImageView cursor;
	private LinearLayout tabParentView;
	private TextView toastText;
	private View firstCrossLine,secondCrossLine,thirdCrossLine,fouthCrossLine;
	private View tabbar_firstLayout,tabbar_secondLayout,tabbar_thirdLayout,tabbar_fourthLayout,tabbar_fiveLayout;
	private TextView tabbar_first_num,tabbar_second_num;
	private TextView tabbar_third_num,tabbar_fouth_num,tabbar_five_num,tabbar_first_num1;
	private TextView tabbar_second_num2,tabbar_third_num3;
	/**
	 * offset is the cursor width and deep is the step between tab positions; initView sets both to
	 * screen width / column count.
	 */
	private int offset;
	private int selectColor;
	private int unSelectColor;
	private int deep;
	private int cursorDrawableId;
	/**
	 * Cursor translation in pixels after the last move; each new animation starts from here so the
	 * cursor slides from where it sits.
	 */
	private int startX = 0;
	private TabbarCallBack callBack;
	
	/**
	 * Created on the constructing thread's looper, so the callback runs there after the animation,
	 * not inside the listener.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler =  new Handler() {
		public void handleMessage(android.os.Message msg) {
			if(callBack!=null){
				callBack.operationCurrnetPage(msg.what);
			}
		};
	};
	
	public TabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = (Activity) context;
		LayoutInflater.from(context).inflate(R.layout.nav_common_tab_bar,
				this, true);
		// Must be set before initView, which applies it to the cursor; a later setCursorDrawable
		// call does not update the image.
		cursorDrawableId = R.drawable.tab_bottom_click; // 默认滑动条
		findView();
		initView(5);
	}
	
	public void setSelectColor(int color){
		this.selectColor = color;
	}
	
	public void setUnSelectColor(int color){
		this.unSelectColor = color;
	}
	
	public void setCursorDrawable(int id){
		this.cursorDrawableId = id;
	}
	
	public void setCallBack(TabbarCallBack callBack){
		this.callBack = callBack;
	}
	
	/**
	 * 标题
	 * @param text
	 */
	public void setTabTitle(String[] text){
		// Only empty input is rejected; indices 0 to 3 are read, so at least four titles are
		// needed, and the fifth tab keeps its layout text.
		if(text==null||text.length==0){
			return;
		}
		firstTab.setText(text[0]);
		secondTab.setText(text[1]);
		thirdTab.setText(text[2]);
		fourthTab.setText(text[3]);
		
	}
	
	/**
	 * With a 1080 px screen and col 5, offset and deep are both 216, so tab 3 sits at x = 648.
	 * Colors are reset here, overwriting any earlier setSelectColor or setUnSelectColor call.
	 */
	private void initView(int col){
		cursor = (ImageView) findViewById(R.id.common_tab_line);
		cursor.setImageResource(cursorDrawableId);
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		offset = screenW / col; // 设置游标默认宽度
		cursor.getLayoutParams().width = offset;
		deep = (screenW) / col; // 设置改变偏移量
		selectColor = context.getResources().getColor(R.color.brightOrange);   //设置默认的选中颜色
		unSelectColor = context.getResources().getColor(R.color.order_value);  //设置默认未选中颜色
	}
	
	public void updataNewMsgState(){
	}
	
	
	private void findView(){
		firstTab = (TextView) findViewById(R.id.tabbar_fitst_tab);
		secondTab = (TextView) findViewById(R.id.tabbar_second_tab);
		thirdTab = (TextView) findViewById(R.id.tabbar_third_tab);
		fourthTab = (TextView) findViewById(R.id.tabbar_fourth_tab);
		fiveTab = (TextView) findViewById(R.id.tabbar_five_tab);
		toastText = (TextView) findViewById(R.id.tab_toastTextView);
		firstCrossLine = findViewById(R.id.tabbar_first_crossLine);
		secondCrossLine = findViewById(R.id.tabbar_second_crossLine);
		thirdCrossLine = findViewById(R.id.tabbar_third_crossLine);
		fouthCrossLine = findViewById(R.id.tabbar_fouth_crossLine);
		tabbar_firstLayout = (View)findViewById(R.id.tabbar_firstLayout);
		tabbar_secondLayout = (View)findViewById(R.id.tabbar_secondLayout);
		tabbar_thirdLayout = (View)findViewById(R.id.tabbar_thirdLayout);
		tabbar_fourthLayout = (View)findViewById(R.id.tabbar_fourthLayout);
		tabbar_fiveLayout = (View)findViewById(R.id.tabbar_fiveLayout);
		tabbar_first_num = (TextView)findViewById(R.id.tabbar_first_num);
		tabbar_first_num1 = (TextView)findViewById(R.id.tabbar_first_num1);
		tabbar_second_num = (TextView)findViewById(R.id.tabbar_second_num);
		tabbar_second_num2 = (TextView)findViewById(R.id.tabbar_second_num2);
		tabbar_third_num = (TextView)findViewById(R.id.tabbar_third_num);
		tabbar_third_num3 = (TextView)findViewById(R.id.tabbar_third_num3);
		tabbar_fouth_num = (TextView)findViewById(R.id.tabbar_fouth_num);
		tabbar_five_num = (TextView)findViewById(R.id.tabbar_five_num);
		// Each listener's fixed index matches the tab position that setTabAnim and handleTextColor
		// use.
		tabbar_firstLayout.setOnClickListener(new MyOnClickListener(0));
		tabbar_secondLayout.setOnClickListener(new MyOnClickListener(1));
		tabbar_thirdLayout.setOnClickListener(new MyOnClickListener(2));
		tabbar_fourthLayout.setOnClickListener(new MyOnClickListener(3));
		tabbar_fiveLayout.setOnClickListener(new MyOnClickListener(4));
		cursor = (ImageView) findViewById(R.id.common_tab_line);
		tabParentView = (LinearLayout) findViewById(R.id.common_tabbar_parent_layout);
	}


	
	/**
	 * 三个菜单
	 */
	public void setTab(){
		// Recomputes deep for three columns (1080 px gives 360) before the fourth and fifth tabs
		// are hidden.
		initView(3);
		tabbar_fourthLayout.setVisibility(View.GONE);
		tabbar_fiveLayout.setVisibility(View.GONE);
		thirdCrossLine.setVisibility(View.GONE);
		fouthCrossLine.setVisibility(View.GONE);
		firstTab.setText(context.getResources().getString(R.string.mycoupon_tabbar_enable));
		secondTab.setText(context.getResources().getString(R.string.mycoupon_tabbar_uesed));
		thirdTab.setText(context.getResources().getString(R.string.mycoupon_tabbar_expire));
	}
	/**
	 * 处理意见反馈界面的标题，只显示两个
	 * 
	 * @param tab1
	 * @param tab2
	 */
	public void setTabFeedback(int tab1, int tab2) {
		initView(2);
		tabbar_thirdLayout.setVisibility(View.GONE);
		tabbar_fourthLayout.setVisibility(View.GONE);
		tabbar_fiveLayout.setVisibility(View.GONE);
		// tab1 and tab2 are string resource ids, passed to the setText(int) overload.
		firstTab.setText(tab1);
		secondTab.setText(tab2);
		secondCrossLine.setVisibility(View.GONE);
		thirdCrossLine.setVisibility(View.GONE);
		fouthCrossLine.setVisibility(View.GONE);

	}
	public TextView getTxtWaitPayNum()
	{
		return tabbar_first_num;
	}
	public TextView getTxtWaitDeliveryNum()
	{
		return tabbar_second_num;
	}
	public TextView getTxtWaitGoodsNum()
	{
		return tabbar_third_num;
	}
	public TextView getTxtWaitPayNum1()
	{
		return tabbar_first_num1;
	}
	public TextView getTxtWaitDeliveryNum2()
	{
		return tabbar_second_num2;
	}
	public TextView getTxtWaitGoodsNum3()
	{
		return tabbar_third_num3;
	}
	public void updateHint(UserCenterBean userCenter)
	{
		// A null bean is replaced by a fresh one, so the badges then follow that object's field
		// values instead of being left as they were.
		if(userCenter==null)
			userCenter = new UserCenterBean();
		if(userCenter.WaitPayNum==0)
		{
			getTxtWaitPayNum().setVisibility(View.GONE);
		}
		else{
			getTxtWaitPayNum().setText(formatNum(userCenter.WaitPayNum));
			getTxtWaitPayNum().setVisibility(View.VISIBLE);
		}
		if(userCenter.WaitDeliveryNum==0)
		{
			getTxtWaitDeliveryNum().setVisibility(View.GONE);
		}
		else{
			getTxtWaitDeliveryNum().setText(formatNum(userCenter.WaitDeliveryNum));
			getTxtWaitDeliveryNum().setVisibility(View.VISIBLE);
		}
		if(userCenter.WaitGoodsNum==0)
		{
			getTxtWaitGoodsNum().setVisibility(View.GONE);
		}
		else{
			getTxtWaitGoodsNum().setText(formatNum(userCenter.WaitGoodsNum));
			getTxtWaitGoodsNum().setVisibility(View.VISIBLE);
		}
		
	}
	
	// 忽略外部对可见性的修改
	@Override
	public void setVisibility(int visibility) {
	}
	private String formatNum(int num)
	{
		// Counts above 99 are capped: 150 shows "99", 7 shows "7".
		return num>99?"99":String.valueOf(num);
	}
	
	/**
	 * 导航条动画播放，并切换当前页
	 */
	private void startPlayBottomChangeAnim(int startX, final int toX) {
		// The translation is in absolute pixels relative to the cursor's layout position.
		// fillAfter keeps the cursor drawn at toX, because the view itself never moves.
		TranslateAnimation anim = new TranslateAnimation(startX, toX, 0, 0);
		anim.setDuration(200);
		anim.setFillAfter(true);
		cursor.startAnimation(anim);

		// Turns the target offset back into a tab index: deep 216 and toX 432 give 2.
		final int index = toX / deep;

		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Posting through the handler delivers the index after the slide has finished.
				Message msg = handler.obtainMessage();
				msg.what = index;
				msg.sendToTarget();
			}
		});

	}
	public void updateHint(AppSelectOrderNodeCountResult.AppSelectOrderNodeCountData data)
	{
		// Unlike the UserCenterBean overload, null data leaves every badge unchanged.
		if(data!=null)
		{
			if(data.WaitPaymentCount==0)
			{
				getTxtWaitPayNum().setVisibility(View.GONE);
			}
			else{
				getTxtWaitPayNum().setText(formatNum(data.WaitPaymentCount));
				getTxtWaitPayNum().setVisibility(View.VISIBLE);
			}
			
			if(data.WaitDeliverGoods==0)
			{
				getTxtWaitDeliveryNum().setVisibility(View.GONE);
			}
			else{
				getTxtWaitDeliveryNum().setText(formatNum(data.WaitDeliverGoods));
				getTxtWaitDeliveryNum().setVisibility(View.VISIBLE);
			}	
			
			if(data.WaitCollectGoods==0)
			{
				getTxtWaitGoodsNum().setVisibility(View.GONE);
			}
			else{
				getTxtWaitGoodsNum().setText(formatNum(data.WaitCollectGoods));
				getTxtWaitGoodsNum().setVisibility(View.VISIBLE);
			}	
		}
	}
	
	/**
	 * Going from tab 1 to tab 3 with deep 216 animates 216 to 648, stores 648 in startX, and later
	 * reports 3. An index outside 0 to 4 does not move the cursor, but labels are still recolored,
	 * and no label matches.
	 */
	public void setTabAnim(int tabIndex){
		switch (tabIndex) {
		case 0:
			startPlayBottomChangeAnim(startX, 0);
			startX = 0;
			break;
		case 1:
			startPlayBottomChangeAnim(startX, deep);
			startX = deep;
			break;
		case 2:
			startPlayBottomChangeAnim(startX, deep * 2);
			startX = deep * 2;
			break;
		case 3:
			startPlayBottomChangeAnim(startX, deep * 3);
			startX = deep * 3;
			break;
		case 4:
			startPlayBottomChangeAnim(startX, deep * 4);
			startX = deep * 4;
			break;
		default:
			break;
		}
		handleTextColor(tabIndex);
	}
	
	private void handleTextColor(int tabIndex){
		if (tabParentView == null) {
			return;
		}
		// Only RelativeLayout children count as tabs, so k skips the cross lines and gives the
		// tab's index; hidden tabs still count.
		int childCount = tabParentView.getChildCount();
		int k = 0;
		for (int i = 0; i < childCount; i++) {
			if(tabParentView.getChildAt(i)instanceof RelativeLayout){
				RelativeLayout dateLayout = (RelativeLayout) tabParentView.getChildAt(i);
				// Requires each tab's first child to be a LinearLayout whose first child is the
				// label TextView, or the casts throw.
				TextView currentView = (TextView) ((LinearLayout)dateLayout.getChildAt(0)).getChildAt(0);
				if(tabIndex == k){
					currentView.setTextColor(selectColor);
				}else{
					currentView.setTextColor(unSelectColor);
				}
				k++;
			}
		}
	}
	
	public void setCurrentPostion(int postion){
		// No duration is set and no listener is attached, so the cursor jumps and the callback is
		// not told of the change.
		TranslateAnimation anim = new TranslateAnimation(startX, deep * postion, 0, 0);
		anim.setFillAfter(true);
		cursor.startAnimation(anim);
		startX = deep *postion;
		handleTextColor(postion);
		
	}
	
	/**
	 * Each instance is bound to one tab index at creation and routes taps to setTabAnim.
	 */
	public class MyOnClickListener implements View.OnClickListener{
		private int index = 0;

		public MyOnClickListener(int i){
			index = i;
		}

		public void onClick(View v) {
			setTabAnim(index);
		}
	}

}
