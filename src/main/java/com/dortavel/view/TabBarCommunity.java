/*
 * A community tab bar of up to four tabs, with a sliding cursor view and badge texts for comment,
 * like and prize counts. setTabTitle sizes it: it calls initView with the title count and shows
 * only that many tabs. For exactly two tabs, it switches to a layout centered around the screen
 * middle, measured by mesureColumnSize. Inside a MainActivity, MyOnClickListener checks
 * isNeedLoginFlag for each tap. An allowed tap calls onClick(index), which animates the cursor,
 * records position, recolors labels, and posts the index to the TabbarCallBack when the animation
 * ends. A logged-out tap on a login-only tab posts the index at once without moving anything.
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
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.listener.TabbarCallBack;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.Util;

@SuppressLint("HandlerLeak")
public class TabBarCommunity extends LinearLayout{
	/**
	 * Sizes both view arrays and bounds every tab loop.
	 */
	private static final int MAX_TAB = 4;
	private Activity context;
	private TextView[] tabText = new TextView[MAX_TAB];
	private View[] tabLayout = new View[MAX_TAB];
	private View cursor;
	private LinearLayout tabParentView;
	private int offset;
	private int selectColor;
	private int unSelectColor;
	private int deep;
	private TextView bbsCommentNewMsgText;
	private TextView newLaudNumText;
	
	private TextView mTxtPrizeNum;
	private int startX = 0;
	/**
	 * Index of the selected tab; it starts at 0, so tapping the first tab before any selection is
	 * ignored by onClick.
	 */
	private int position = 0;
	private TabbarCallBack callBack;
	/**
	 * By default only the fourth tab requires login; setLoginFlag changes the first three entries
	 * only.
	 */
	private boolean[] isNeedLoginFlag = { false, false, false, true };
	/**
	 * Carries a tab index to the callback, both after a cursor animation and for a blocked login
	 * tap.
	 */
	private Handler handler =  new Handler() {
		public void handleMessage(android.os.Message msg) {
			if(callBack!=null){
				callBack.operationCurrnetPage(msg.what);
			}
		};
	};
	
	public TabBarCommunity(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = (Activity) context;
		LayoutInflater.from(context).inflate(R.layout.tab_bar_community,this, true);
		findView();
	}
	public void setLaudIconVisiable(int v)
	{
		// Looks the badge up by id on each call instead of using the newLaudNumText field, which
		// refers to the same id.
		View obj = findViewById(R.id.newLaudNumText);
		obj.setVisibility(v);
	}
	public void setCommentNum(int num){
		if(bbsCommentNewMsgText!=null){
			bbsCommentNewMsgText.setText(String.valueOf(num));
		}
	}

	public void setLaudNum(int num){
		if(newLaudNumText!=null){
			newLaudNumText.setText(String.valueOf(num));
		}
	}
	
	/**
	 * 设置中奖名单显示隐藏
	 * @param visible
	 */
	public void setPrizeVisible(int visible){
		// Unlike setPrizeNum, there is no null check before use.
		mTxtPrizeNum.setVisibility(visible);
	}
	
	public void setPrizeNum(int num){
		if (mTxtPrizeNum != null) {
			mTxtPrizeNum.setText(String.valueOf(num));
		}
	}
	
	public void setLoginFlag(boolean isHotNeedLogin,boolean isRecommendNeedLogin,
			boolean isNewests){
		isNeedLoginFlag[0] = isHotNeedLogin;
		isNeedLoginFlag[1] = isRecommendNeedLogin;
		isNeedLoginFlag[2] = isNewests;
	}
	
	public TextView getCommentNewMsgNumText(){
		return bbsCommentNewMsgText;
	}
	
	public void setSelectColor(int color){
		this.selectColor = color;
	}
	
	public void setUnSelectColor(int color){
		this.unSelectColor = color;
	}

	
	
	public void setCallBack(TabbarCallBack callBack){
		this.callBack = callBack;
	}
	
	/**
	 * 标题
	 * @param text
	 */
	public void setTabTitle(String[] text){
		if(text==null||text.length==0){
			return;
		}
		// Runs before the visibility loops and reads tabText[0]'s width, so the cursor is sized
		// from the first label's current text.
		initView(text.length);
		
		// All tabs are hidden first, then the first text.length are shown; titles beyond four are
		// ignored.
		for (int i = 0; i < MAX_TAB; i++) {
			tabText[i].setVisibility(View.GONE);
			tabLayout[i].setVisibility(View.GONE);
		}
		
		for(int i= 0;i<MAX_TAB&&i<text.length;i++){
			tabText[i].setVisibility(View.VISIBLE);
			tabLayout[i].setVisibility(View.VISIBLE);
			tabText[i].setText(text[i]);
		}
		
		// With two tabs, the first label is right-aligned and the second left-aligned, 20 dp from
		// their edges, so they meet near the center. mesureColumnSize then overrides initView's
		// cursor values.
		if(text.length==2){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabText[0].getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.rightMargin = Util.dp2px(context, 20);
			RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tabText[1].getLayoutParams();
			params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params2.addRule(RelativeLayout.CENTER_VERTICAL);
			params2.leftMargin = Util.dp2px(context, 20);
			mesureColumnSize(2);
		}
	}
	
	private void mesureColumnSize(int col){
		cursor = findViewById(R.id.common_tab_line);
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		offset = ViewUtils.getItemWidth(tabText[1]) + Util.dp2px(context, 10); // 设置游标默认宽度
		LayoutParams curParams = (LayoutParams) cursor.getLayoutParams();
		curParams.width = offset;
		ViewGroup.LayoutParams text1Params = tabText[0].getLayoutParams();
		text1Params.width = ViewUtils.getItemWidth(tabText[1]);
		
		// On a 1080 px screen at 3 px per dp, with a second label 100 px wide: offset 130,
		// leftMargin 540 - 65 - 60 - 50 = 365, and deep 100 + 120 = 220. This centers the cursor
		// at 430 under the first label and at 650 under the second.
		curParams.leftMargin = screenW / 2 - offset / 2 - Util.dp2px(context, 20) - ViewUtils.getItemWidth(tabText[1]) / 2;
		deep = ViewUtils.getItemWidth(tabText[1]) + Util.dp2px(context, 20) * 2;
		selectColor = context.getResources().getColor(R.color.bbs_weak_orangered);   //设置默认的选中颜色
		unSelectColor = context.getResources().getColor(R.color.bbs_black);  //设置默认未选中颜色
	}
	
	public void initView(int col){
		cursor = findViewById(R.id.common_tab_line);
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// The cursor is 10 dp wider than the first label. With col 3 on 1080 px and offset 130,
		// leftMargin 180 - 65 = 115 centers it in the first column, and deep is 360. Colors reset
		// to the defaults.
		offset = ViewUtils.getItemWidth(tabText[0]) + Util.dp2px(context, 10); // 设置游标默认宽度
		LayoutParams curParams = (LayoutParams) cursor.getLayoutParams();
		curParams.width = offset;
		curParams.leftMargin = screenW / col /2  - curParams.width / 2;
		deep = screenW / col; // 设置改变偏移量
		selectColor = context.getResources().getColor(R.color.brightOrange);   //设置默认的选中颜色
		unSelectColor = context.getResources().getColor(R.color.black_333333);  //设置默认未选中颜色
	}
	
	private void findView(){
		tabText[0] = (TextView) findViewById(R.id.tabbar_fitst_tab);
		tabText[1] = (TextView) findViewById(R.id.tabbar_second_tab);
		tabText[2] = (TextView) findViewById(R.id.tabbar_third_tab);
		tabText[3] = (TextView) findViewById(R.id.tabbar_fourth_tab);
		tabLayout[0] = findViewById(R.id.tabbar_firstLayout);
		tabLayout[1] = findViewById(R.id.tabbar_secondLayout);
		tabLayout[2] = findViewById(R.id.tabbar_thirdLayout);
		tabLayout[3] = findViewById(R.id.tabbar_fourthLayout);
		tabLayout[0].setOnClickListener(new MyOnClickListener(0));
		tabLayout[1].setOnClickListener(new MyOnClickListener(1));
		tabLayout[2].setOnClickListener(new MyOnClickListener(2));
		tabLayout[3].setOnClickListener(new MyOnClickListener(3));
		cursor = findViewById(R.id.common_tab_line);
		tabParentView = (LinearLayout) findViewById(R.id.common_tabbar_parent_layout);
		
		bbsCommentNewMsgText = (TextView)findViewById(R.id.bbsCommentNewMsgText);
		newLaudNumText = (TextView)findViewById(R.id.newLaudNumText);
		mTxtPrizeNum = (TextView)findViewById(R.id.txtPrizeNum);
		
	}

	//导航条动画播放，并切换当前页
	private void startPlayBottomChangeAnim(int startX, final int toX) {
		TranslateAnimation anim = new TranslateAnimation(startX, toX, 0, 0);
		anim.setDuration(200);
		anim.setFillAfter(true);
		cursor.startAnimation(anim);

		// Recovers the tab index from the target offset; with deep 360, toX 720 gives 2.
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
				Message msg = handler.obtainMessage();
				msg.what = index;
				msg.sendToTarget();
			}
		});
	}
	
	public void onClick(int tabIndex){
		// A repeated tap on the selected tab neither animates nor notifies the callback.
		if(position==tabIndex){
			return;
		}
		// Updated before the switch, so an index outside 0 to 3 is still recorded, and labels are
		// recolored, without the cursor moving.
		position = tabIndex;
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
		default:
			break;
		}
		handleTextColor(tabIndex);
	}
	
	private void handleTextColor(int tabIndex){
		if (tabParentView == null) {
			return;
		}
		int childCount = tabParentView.getChildCount();
		int k = 0;
		for (int i = 0; i < childCount; i++) {
			if(tabParentView.getChildAt(i)instanceof RelativeLayout){
				RelativeLayout dateLayout = (RelativeLayout) tabParentView.getChildAt(i);
				// Here each tab RelativeLayout holds its label directly as the first child, unlike
				// the nested layout TabBar expects.
				TextView currentView = (TextView) (TextView)dateLayout.getChildAt(0);
				if(tabIndex == k){
					currentView.setTextColor(selectColor);
				}else{
					currentView.setTextColor(unSelectColor);
				}
				k++;
			}
		}
	}
	
	/**
	 * 设置当前选中的标签
	 * @param postion
	 */
	public void setCurrentPostion(int postion){
		// Animates for 200 ms but attaches no listener, so the callback is not notified. Setting
		// position means a later tap on this tab is ignored.
		TranslateAnimation anim = new TranslateAnimation(startX, deep * postion, 0, 0);
		anim.setDuration(200);
		anim.setFillAfter(true);
		cursor.startAnimation(anim);
		
		startX = deep *postion;
		handleTextColor(postion);
		this.position = postion;
	}
	
	public class MyOnClickListener implements View.OnClickListener{
		private int index = 0;

		public MyOnClickListener(int i){
			index = i;
		}

		public void onClick(View v) {
			// Taps are handled only when the hosting Activity is a MainActivity; otherwise they do
			// nothing.
			if( context instanceof MainActivity)
			{
				MainActivity activity = (MainActivity) context;
				if(isNeedLoginFlag[index])
				{
					if(activity.isLogin()){
						TabBarCommunity.this.onClick(index);
					}else{
						// A logged-out tap on a login-only tab sends its index to the callback
						// immediately, while cursor, position and colors stay unchanged.
						Message msg = handler.obtainMessage();
						msg.what = index;
						msg.sendToTarget();
					}
				}else{
					TabBarCommunity.this.onClick(index);
				}
			}
		}
	}

}
