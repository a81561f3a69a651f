/*
 * Renders a product tab bar with five tabs, a display-mode toggle and up to three filter buttons,
 * and reports clicks to the hosting screen. Each tab and filter frame gets a MyOnClickListener
 * carrying a fixed index (0, 1, 2, 4, 6, 8, 10, 12 or 14). A click recolors the tabs, updates the
 * arrow state in flag and flagIndex through handleTextColor, saves the display mode and calls
 * TabbarCallBack. Filter buttons are filled by setFilterModel, and their own clicks go to the
 * onClickFilterBtn listener instead. currentIndex, set by the last tab click, decides which arrow
 * setFilterImage flips.
 */
package com.dortavel.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.FilterModeBean;
import com.dortavel.bean.UserBean;
import com.dortavel.util.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * 类型、分类按钮自定义控件
 */
public class ProductsTabBar extends LinearLayout implements View.OnClickListener
{

	/**
	 * Cast from the constructor's Context, so the view must be inflated with an Activity context
	 * or construction throws ClassCastException.
	 */
	private Activity context;
	private TextView tabbar_new_product_tab, filter_btn_one, filter_btn_two, filter_btn_three, firstTab, secondTab, thirdTab, fourthTab;
	private ImageView cursor, sort_icon, filter_icon, arrow_imageview,mImgFilterArrow,mImgDisplay,mImgClose10,mImgArrow12,mImgArrow14,mImgClose12,mImgClose14,mImgArrow10;
	private LinearLayout tabbar_fitst_tab_linear, tabbar_third_tab_linear, tabbar_fourth_tab_linear,mLLDisplay;
	private FrameLayout filter_linear_one, filter_linear_two, filter_linear_three;
	private LinearLayout tabParentView;
	private int deep, offset;
	private int selectColor, unSelectColor;
	private TabbarCallBack callBack;
	private int startX = 0;
	/**
	 * Arrow direction for tab 4: toggled on repeat clicks of that tab and reset to true when tab
	 * 0, 2 or 6 is clicked.
	 */
	private boolean flag = true;//改变箭头图标方向
	/**
	 * Left at 1 by handleTextColor after a click on tab 4 and at 0 after any other click; a
	 * nonzero value on the next click of tab 4 marks it as a repeat click, which toggles flag.
	 */
	private int flagIndex = 0;//控制当前点击了几次回

	private boolean isShowFilterWindow;
	/**
	 * True selects the two-column display; overwritten in the constructor from shared preferences
	 * and flipped by the index 8 toggle.
	 */
	private boolean isDisplayTwo = true;
	/**
	 * Track whether each filter button holds a chosen value; set by setIsTabSelect and read by
	 * setFilterImage to decide whether to gray a button on hide.
	 */
	public boolean isFisrtSelect,isSecondSelect,isThirdSelect;
	
	/**
	 * Index of the last MyOnClickListener clicked; setFilterImage uses it to pick which arrow to
	 * flip.
	 */
	private int currentIndex = 0;//当前选中的下标

	
	/**
	 * Receives clicks on the three filter buttons together with the FilterModeBean bound to that
	 * button by setFilterModel.
	 */
	public interface onClickFilterBtn{
		void onClickFilterBtn(TextView filterBtn,FilterModeBean model);
	}

	public onClickFilterBtn onClickFilterBtn;

	public void setFilterListener(onClickFilterBtn onClickFilterBtn){

		this.onClickFilterBtn = onClickFilterBtn;

	}


	public ProductsTabBar(Context context, AttributeSet attrs)
	{

		super(context, attrs);
		this.context = (Activity) context;
		LayoutInflater.from(context).inflate(R.layout.products_tab_bar, this, true);

		findView();
		initView();
		// Read after the views are bound; the preference file is keyed by the current user id, so
		// each user keeps their own display mode.
		isDisplayTwo = SharedPreferencesUtils.getIntance(context, String.valueOf(UserBean.UserId)).getValue("sp_products_display");
	}

	public void setCallBack(TabbarCallBack callBack)
	{
		this.callBack = callBack;
	}
	public void setTabTitle(String []titles){
		// A non-empty array must hold at least four entries, because indexes 0 to 3 are read
		// without checks; null or empty leaves the titles unchanged.
		if(titles !=null && titles.length !=0){
		firstTab.setText(titles[0]);
		secondTab.setText(titles[1]);
		thirdTab.setText(titles[2]);
		fourthTab.setText(titles[3]);
		}
	}

	private void initView()
	{
	}

	private void findView()
	{
		filter_btn_one = (TextView) findViewById(R.id.filter_btn_one);
		filter_btn_two = (TextView) findViewById(R.id.filter_btn_two);
		filter_btn_three = (TextView) findViewById(R.id.filter_btn_three);
		firstTab = (TextView) findViewById(R.id.tabbar_fitst_tab);
		tabbar_new_product_tab = (TextView) findViewById(R.id.tabbar_new_product_tab);
		secondTab = (TextView) findViewById(R.id.tabbar_second_tab);
		thirdTab = (TextView) findViewById(R.id.tabbar_third_tab);
		fourthTab = (TextView) findViewById(R.id.tabbar_fourth_tab);
		tabbar_third_tab_linear = (LinearLayout) findViewById(R.id.tabbar_third_tab_linear);
		tabbar_fourth_tab_linear = (LinearLayout) findViewById(R.id.tabbar_fourth_tab_linear);
		tabbar_fitst_tab_linear = (LinearLayout) findViewById(R.id.tabbar_fitst_tab_linear);
		mLLDisplay = (LinearLayout) findViewById(R.id.llDisplay);
		arrow_imageview = (ImageView) findViewById(R.id.arrow_imageview);
		mImgDisplay = (ImageView) findViewById(R.id.imgDisplay);
		mImgFilterArrow = (ImageView) findViewById(R.id.imgFilterArrow);
		mImgArrow10 = (ImageView) findViewById(R.id.imgFilterArrow10);
		mImgArrow12 = (ImageView) findViewById(R.id.imgFilterArrow12);
		mImgArrow14 = (ImageView) findViewById(R.id.imgFilterArrow14);
		
		mImgClose10 = (ImageView) findViewById(R.id.imgFilterClose10);
		mImgClose12 = (ImageView) findViewById(R.id.imgFilterClose12);
		mImgClose14 = (ImageView) findViewById(R.id.imgFilterClose14);

		// Index 4 is the one handleTextColor compares with child position 4 of the parent layout
		// to drive the arrow; 1 is the new-product tab, 8 the display toggle, and 10, 12 and 14
		// the filter frames.
		tabbar_fitst_tab_linear.setOnClickListener(new MyOnClickListener(0));
		secondTab.setOnClickListener(new MyOnClickListener(2));
		tabbar_third_tab_linear.setOnClickListener(new MyOnClickListener(4));
		tabbar_fourth_tab_linear.setOnClickListener(new MyOnClickListener(6));
		tabbar_new_product_tab.setOnClickListener(new MyOnClickListener(1));
		tabParentView = (LinearLayout) findViewById(R.id.common_tabbar_parent_layout);
		mLLDisplay.setOnClickListener(new MyOnClickListener(8));
		filter_linear_one = (FrameLayout) findViewById(R.id.tabbar_one_tab_linear);
		filter_linear_one.setOnClickListener(new MyOnClickListener(10));
		filter_linear_two = (FrameLayout) findViewById(R.id.tabbar_two_tab_linear);
		filter_linear_two.setOnClickListener(new MyOnClickListener(12));
		filter_linear_three = (FrameLayout) findViewById(R.id.tabbar_three_tab_linear);
		filter_linear_three.setOnClickListener(new MyOnClickListener(14));
	}

	/**
	 * Resets only the five tab labels; the filter buttons keep their color until setIsTabSelect or
	 * setFilterImage grays them.
	 */
	private void setTabTextDefaultColor()
	{

		firstTab.setTextColor(context.getResources().getColor(R.color.gray_black));
		secondTab.setTextColor(context.getResources().getColor(R.color.gray_black));
		thirdTab.setTextColor(context.getResources().getColor(R.color.gray_black));
		fourthTab.setTextColor(context.getResources().getColor(R.color.gray_black));
		tabbar_new_product_tab.setTextColor(context.getResources().getColor(R.color.gray_black));

	}
	/**
	 * 第一个筛选按钮
	 */
	public TextView getFirstTabTv(){
		return filter_btn_one;
	}
	/**
	 * 第二个筛选按钮
	 */

	public TextView getSecondTabTv(){
		return filter_btn_two;
	}
	/**
	 * 第三个筛选按钮
	 */

	public TextView getThirdTabTv(){
		return filter_btn_three;
	}

	/**
	 * 设置筛选按钮的text
	 * @param tv
	 * @param name
	 */
	public void setTabText(TextView tv, String name) {
		tv.setText(name);
	}

	/**
	 * 设置筛选item被选中状态
	 * @param tv
	 * @param isSelect
	 */
	public void setIsTabSelect(TextView tv, boolean isSelect) {

		// Selecting gives the button orange text, an orange frame and a close icon; deselecting
		// restores the gray frame, the down arrow and the default label. A TextView whose id is
		// none of the three filter buttons only has its text color changed.
		if (isSelect) {
			tv.setTextColor(context.getResources().getColor(R.color.brightOrange));
			switch (tv.getId()){

				case R.id.filter_btn_one:
					isFisrtSelect = true;
					filter_linear_one.setBackgroundResource(R.drawable.bg_bright_orange_radius_3);
					mImgArrow10.setVisibility(View.GONE);
					mImgClose10.setVisibility(View.VISIBLE);
					break;

				case  R.id.filter_btn_two:
					isSecondSelect = true;
					filter_linear_two.setBackgroundResource(R.drawable.bg_bright_orange_radius_3);
					mImgArrow12.setVisibility(View.GONE);
					mImgClose12.setVisibility(View.VISIBLE);
					break;

				case R.id.filter_btn_three:
					isThirdSelect = true;
					filter_linear_three.setBackgroundResource(R.drawable.bg_bright_orange_radius_3);
					mImgArrow14.setVisibility(View.GONE);
					mImgClose14.setVisibility(View.VISIBLE);
					break;

			}

		} else {
			switch (tv.getId()){

				case R.id.filter_btn_one:
					isFisrtSelect = false;
					filter_linear_one.setBackgroundResource(R.drawable.bg_f7f7f7_radius_3);
					tv.setText("类型");
					mImgArrow10.setVisibility(View.VISIBLE);
					mImgClose10.setVisibility(View.GONE);
					break;

				case  R.id.filter_btn_two:
					isSecondSelect = false;
					filter_linear_two.setBackgroundResource(R.drawable.bg_f7f7f7_radius_3);
					mImgArrow12.setVisibility(View.VISIBLE);
					mImgClose12.setVisibility(View.GONE);
					tv.setText("分类");
					break;

				case R.id.filter_btn_three:
					isThirdSelect = false;
					filter_linear_three.setBackgroundResource(R.drawable.bg_f7f7f7_radius_3);
					mImgArrow14.setVisibility(View.VISIBLE);
					mImgClose14.setVisibility(View.GONE);
					tv.setText("品牌");
					break;

			}


			tv.setTextColor(context.getResources().getColor(R.color.gray_black));

		}

	}

	/**
	 * 设置选中标签文字颜色
	 *
	 * @param index
	 */
	private void setTabSelectedColor(int index)
	{

		// Everything is grayed first, so only one tab ends up orange; for 10, 12 and 14 the
		// matching filter button is highlighted, and index 8 highlights nothing.
		setTabTextDefaultColor();
		int colorId = context.getResources().getColor(R.color.brightOrange);
		switch (index)
		{
		case 0:
			firstTab.setTextColor(colorId);
			break;
		case 1:
			tabbar_new_product_tab.setTextColor(colorId);
			break;
		case 2:
			secondTab.setTextColor(colorId);
			break;
		case 4:
			thirdTab.setTextColor(colorId);
			break;
		case 6:
			fourthTab.setTextColor(colorId);
			break;

			case 10:
			filter_btn_one.setTextColor(colorId);
			break;

			case 12:
			filter_btn_two.setTextColor(colorId);
			break;

			case 14:
			filter_btn_three.setTextColor(colorId);
			break;


		}
	}

	private void startPlayBottomChangeAnim(int startX, int toX)
	{
	}

	public interface TabbarCallBack
	{
		/**
		 * 回调函数
		 *
		 * @param index
		 *            当前点击第几个tab标签
		 * @param flag
		 *            点击第三个标签是否变的的图标箭头方向
		 * @param isDisplayTwo
		 *            展示列表还是瀑布流
		 */
		public void operationCurrnetPage(int index, boolean flag, boolean isDisplayTwo);
	}
	@Override
	public void onClick(View v) {
	}

	public class MyOnClickListener implements View.OnClickListener
	{
		int index;

		public MyOnClickListener(int i)
		{
			this.index = i;
		}

		@Override
		public void onClick(View v)
		{
			// Color and currentIndex are set before the switch, so the callback and a later
			// setFilterImage call see the new tab.
			setTabSelectedColor(index);
			currentIndex = index;
			switch (index)
			{
			case 0:
				flagIndex = 0;
				startPlayBottomChangeAnim(startX, 0);
				startX = 0;
				flag = true;//改变箭头图标方向
				break;
			case 1:
				break;
			case 2:
				flagIndex = 0;
				startPlayBottomChangeAnim(startX, deep);
				startX = deep;
				flag = true;//改变箭头图标方向
				break;
			case 4:
				// Only a repeat click (flagIndex left at 1 by the previous handleTextColor)
				// toggles direction; the first click after another tab keeps flag as it is.
				if (flagIndex > 0)
				{
					if (!flag)
					{
						flag = true;
					}
					else
					{
						flag = false;
					}
				}
				startPlayBottomChangeAnim(startX, deep * 2);
				startX = deep * 2;
				break;
			case 6:
				flagIndex = 0;
				startPlayBottomChangeAnim(startX, deep * 3);
				startX = deep * 3;
				flag = true;
				break;

			case 8://切换显示方式

				// Swaps between list and tile icons; the new value is saved and passed to the
				// callback below.
				if (isDisplayTwo)
				{
					mImgDisplay.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_list));
					isDisplayTwo = false;
				}
				else
				{
					mImgDisplay.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_tile));
					isDisplayTwo = true;
				}

				break;
					
			}

			// flag is passed by value, so the toggling inside handleTextColor only picks the
			// drawable and does not change the field sent to the callback.
			handleTextColor(index, flag);

			if (callBack != null)
			{
				// The display mode is written to preferences only when a callback is set.
				SharedPreferencesUtils.getIntance(context, String.valueOf(UserBean.UserId)).putValue("sp_products_display", isDisplayTwo);
				callBack.operationCurrnetPage(index, flag, isDisplayTwo);
			}

		}
	}

	/**
	 * Walks the parent layout's children at even positions: position 2 clears flagIndex, and
	 * position 4 sets it to 1 when index is 4, or clears it and shows the default arrow otherwise.
	 * Example: the first click on tab 4 with flag true gives flagIndex 1 and arrow_pro_img1; a
	 * second click first toggles flag to false, then shows arrow_pro_img2. Nothing changes unless
	 * the parent has more than four children.
	 */
	private void handleTextColor(int index, boolean flag)
	{

		if (tabParentView != null)
		{
			int count = tabParentView.getChildCount();
			for (int i = 0; i < count; i += 2)
			{
				if (i <= 2 && i >= 1)
				{
					flagIndex = 0;
				}

				if (i == 4)
				{
					if (index == i)
					{
						flagIndex++;
					}
					else
					{
						flagIndex = 0;
						arrow_imageview.setBackgroundResource(R.drawable.arrow_pro_img_default);
					}
					if (flagIndex > 0)
					{
						if (flag)
						{
							arrow_imageview.setBackgroundResource(R.drawable.arrow_pro_img1);
							flag = false;
						}
						else
						{
							arrow_imageview.setBackgroundResource(R.drawable.arrow_pro_img2);
							flag = true;
						}
					}
				}
			}
		}
	}

	/**
	 * Resets the arrow state for a position chosen from outside, without recoloring tabs or
	 * calling the callback; any position other than 4 returns the arrow to its default image.
	 */
	public void setCurrentPostion(int postion)
	{
		flagIndex = 0;
		handleTextColor(postion, true);

	}
	
	
	/**
	 * Points the arrow of the last clicked tab up when isShow is true and down otherwise; an index
	 * with no case changes nothing. On hide, a filter button with no chosen value is grayed back
	 * from the orange that setTabSelectedColor gave it.
	 */
	public void setFilterImage(boolean isShow){
		ImageView img = null;
		switch (currentIndex) {
		case 6:
			img = mImgFilterArrow;
			break;
		case 10:
			if(!isShow && !isFisrtSelect){
				filter_btn_one.setTextColor(context.getResources().getColor(R.color.gray_black));
			}
			img = mImgArrow10;
			break;
		case 12:
			img = mImgArrow12;
			if(!isShow && !isSecondSelect){
				filter_btn_two.setTextColor(context.getResources().getColor(R.color.gray_black));
			}
			break;
		case 14:
			img = mImgArrow14;
			if(!isShow && !isThirdSelect){
				filter_btn_three.setTextColor(context.getResources().getColor(R.color.gray_black));
			}
			break;
			
		default:
			break;
		}
		if(null != img){
			if(isShow){
				img.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_arrow_up));
			}else{
				img.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_arrow_down));
			}
		}
			
		
	}

	/**
	 * 根据传入的筛选列表设置前三个筛选按钮
	 * @param filterModel
	 */
	public void setFilterModel(ArrayList<FilterModeBean> filterModel){
		// Only the first three entries are used: extra entries are ignored, a shorter list leaves
		// the remaining buttons as they were, and a null list throws.
		for(int i=0;i<filterModel.size();i++){

			if(i==0){
				FilterModeBean bean = filterModel.get(0);
				filter_btn_one.setText(bean.FilterName);
				filter_btn_one.setVisibility(View.VISIBLE);
				filter_btn_one.setOnClickListener(new FilterOnClickListener(filter_btn_one,bean));

			}

			if(i==1){
				FilterModeBean bean = filterModel.get(1);
				filter_btn_two.setText(bean.FilterName);

				filter_btn_two.setVisibility(View.VISIBLE);

				filter_btn_two.setOnClickListener(new FilterOnClickListener(filter_btn_two,bean));

			}
			if(i==2){
				FilterModeBean bean = filterModel.get(2);
				filter_btn_three.setText(bean.FilterName);

				filter_btn_three.setVisibility(View.VISIBLE);

				filter_btn_three.setOnClickListener(new FilterOnClickListener(filter_btn_three,bean));

			}
		}

	}

	/**
	 * Keeps the button and its bean, so the listener reports which filter was clicked; it does
	 * nothing while no onClickFilterBtn is set.
	 */
	public class FilterOnClickListener implements View.OnClickListener{
		private TextView textView;
		private FilterModeBean bean;

		public FilterOnClickListener(TextView textView, FilterModeBean bean) {
			super();
			this.textView = textView;
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
			if(onClickFilterBtn !=null){//按钮点击回调
				onClickFilterBtn.onClickFilterBtn(textView,bean);
			}

		}
	}

}
