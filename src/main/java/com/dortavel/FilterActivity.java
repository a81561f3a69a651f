/*
 * Lets the user narrow a product listing by picking one value per filter group, then hands the
 * choices back to the calling screen. onCreate takes a BrandPropPriceBean from the "filter" extra
 * and works on its clone(). initData turns it into datas: a brand row, one row per category, one
 * per property, then a warehouse row. Tapping a row opens a popup of that row's values through
 * buildAreaMenu, and a pick marks the row and records the position on the bean. OK returns the
 * bean as "msg" with result code 2 only if some position is set, while Clear sets every position
 * back to -1.
 */
package com.dortavel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavel.adapter.FilterItemAdapter;
import com.dortavel.adapter.FilterProductAdapter;
import com.dortavel.bean.BrandBean;
import com.dortavel.bean.BrandPropPriceBean;
import com.dortavel.bean.FilterBean;
import com.dortavel.bean.FilterItemBean;
import com.dortavel.bean.ProductFilterAddress;
import com.dortavel.bean.ProductPriceBean;
import com.dortavel.bean.ProductPropertyBean;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;

public class FilterActivity extends MainActivity{
	/**
	 * Filter rows for the main list, in the order initData adds them; the popup click handler maps
	 * a row index back to a bean list using that same order, so the two must change together.
	 */
	private ArrayList<FilterBean> datas;
	private FilterProductAdapter adapter;
	private FilterItemAdapter mFilterItemAdapter = null;
	private PopupWindow mAreaPop = null;
	private ListView popListview;
	private MyListView listView;
	private Button clearBtn,okBtn;
	
	/**
	 * Screen size in pixels, read once in initView and used to size both the popup window and its
	 * content panel.
	 */
	int screenWidth, screenHeight;
	private BrandPropPriceBean mBrandPropPriceBean;
	/**
	 * Row index of the popup most recently picked from, set in the popup click handler.
	 */
	private int index;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.filter));
		setRightOneBtn(-1, R.string.common_cancel, 0, 0);
		
		// Selections are written to the object returned by clone(), not to the extra itself, and
		// that object is what OK sends back.
		BrandPropPriceBean bean = (BrandPropPriceBean)getIntent().getSerializableExtra("filter");
		mBrandPropPriceBean = bean.clone();
		// datas must exist before initView hands it to the adapter; initData fills it afterwards.
		datas = new ArrayList<FilterBean>();
		initView();
		initData();
		ExitApplication.getInstance().addActivity(FilterActivity.this);
	}
	/**
	 * Builds one FilterBean per filter group, each holding one FilterItemBean per selectable
	 * value, and copies only the Name of each source entry. The brand and warehouse rows are added
	 * even when their lists are empty, so datas always starts with brand and ends with warehouse.
	 */
	private void initData() {
		FilterBean bandBean = new FilterBean();
		bandBean.Name = "品牌";
		for(int i=0; i<mBrandPropPriceBean.BrandList.size(); i++){
			BrandBean bean = mBrandPropPriceBean.BrandList.get(i);
			FilterItemBean mFilterItemBean = new FilterItemBean();
			mFilterItemBean.Name = bean.Name;
			bandBean.subs.add(mFilterItemBean);
		}
		datas.add(bandBean);
		
		// Category rows follow the brand row, so category i sits at row i + 1.
		for(int i=0; i<mBrandPropPriceBean.CategoryList.size(); i++){
			ProductPropertyBean mProductPropertyBean = mBrandPropPriceBean.CategoryList.get(i);
			FilterBean proBean = new FilterBean();
			proBean.Name = mProductPropertyBean.Name;
			for(int j=0; j<mProductPropertyBean.PropValList.size(); j++){
				FilterItemBean mFilterItemBean1 = new FilterItemBean();
				mFilterItemBean1.Name = mProductPropertyBean.PropValList.get(j).Name;
				proBean.subs.add(mFilterItemBean1);
			}
			datas.add(proBean);
		}
		
		// Property rows come after all category rows; with 2 categories, property 0 is at row 3.
		for(int i=0; i<mBrandPropPriceBean.PropList.size(); i++){
			ProductPropertyBean mProductPropertyBean = mBrandPropPriceBean.PropList.get(i);
			FilterBean proBean = new FilterBean();
			proBean.Name = mProductPropertyBean.Name;
			for(int j=0; j<mProductPropertyBean.PropValList.size(); j++){
				FilterItemBean mFilterItemBean1 = new FilterItemBean();
				mFilterItemBean1.Name = mProductPropertyBean.PropValList.get(j).Name;
				proBean.subs.add(mFilterItemBean1);
			}
			datas.add(proBean);
		}
		
		FilterBean priceBean = new FilterBean();
		priceBean.Name = "价格";
		for(int i=0; i<mBrandPropPriceBean.PriceList.size(); i++){
			ProductPriceBean bean = mBrandPropPriceBean.PriceList.get(i);
			FilterItemBean mFilterItemBean = new FilterItemBean();
			// A MaxPrice of 0 gives a label of the MinPrice with a fixed suffix; otherwise the
			// label is the range, e.g. MinPrice 100 and MaxPrice 200 give "100-200".
			if(bean.MaxPrice == 0){
				mFilterItemBean.Name = bean.MinPrice + "以上";
			}else{
				mFilterItemBean.Name = bean.MinPrice + "-" + bean.MaxPrice;
			}
			priceBean.subs.add(mFilterItemBean);
		}
		// The warehouse row gets no Name and is always the last entry of datas.
		FilterBean addressBean = new FilterBean();
		for(int i=0; i<mBrandPropPriceBean.WareHouseList.size(); i++){
			ProductFilterAddress bean = mBrandPropPriceBean.WareHouseList.get(i);
			FilterItemBean mFilterItemBean = new FilterItemBean();
			mFilterItemBean.Name = bean.Name;
			addressBean.subs.add(mFilterItemBean);
		}
		datas.add(addressBean);
	}

	private void initView() {
		int[] screen = Util.getScreenSize(this);
		this.screenWidth = screen[0];
		this.screenHeight = screen[1];
		listView = (MyListView)findViewById(R.id.filter_listView);
		
		clearBtn = (Button)findViewById(R.id.clearBtn);
		okBtn = (Button)findViewById(R.id.okBtn);
		
		clearBtn.setOnClickListener(this);
		okBtn.setOnClickListener(this);
		
		adapter = new FilterProductAdapter(this, datas);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemOnClickListener());

		LinearLayout filter_product_layout = (LinearLayout)findViewById(R.id.llParentFilter);
		filter_product_layout.setBackgroundColor(getResources().getColor(R.color.white));
	}
	private class ItemOnClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position is the row index in datas, which buildAreaMenu keeps as selectIndex for the
			// later pick.
			ArrayList<FilterItemBean> addlist = datas.get(position).subs;
			buildAreaMenu(addlist, position);
		}
		
	}
	
	/**
	 * Shows a full-screen popup listing addlist, the values of row selectIndex, with a transparent
	 * backdrop around an animated content panel. A new PopupWindow is built on each call and
	 * stored in mAreaPop, which the back-key and item listeners then use to close it.
	 */
	private void buildAreaMenu(ArrayList<FilterItemBean> addlist, final int selectIndex) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popview = layoutInflater.inflate(R.layout.menu_address, null);
		
		popListview = (ListView)popview.findViewById(R.id.add_manager_listview_id); 
		
		TextView menu_address_title = (TextView)popview.findViewById(R.id.menu_address_titleText);
		menu_address_title.setText("");
		
		LinearLayout lindar_title = (LinearLayout)popview.findViewById(R.id.lindar_title);
		ViewGroup.LayoutParams linearParams = lindar_title.getLayoutParams();
		// Shrinks the title strip to 10dp; the title text itself is set empty above.
		linearParams.height = Util.dp2px(this, 10);
		
		LinearLayout linear_menu_download = (LinearLayout)popview.findViewById(R.id.linear_menu_download);
		linear_menu_download.setBackgroundColor(FilterActivity.this.getResources().getColor(R.color.transparent));
		
		
		LinearLayout contentLayout = (LinearLayout) popview
				.findViewById(R.id.linear_menu_download);

		Animation anim = AnimationUtils.loadAnimation(this, R.anim.share_enter);
		contentLayout.startAnimation(anim);
		
		// The window spans the whole screen, so the transparent area around the panel belongs to
		// the popup.
		mAreaPop = new PopupWindow(popview, screenWidth, screenHeight);
		
		if (!mAreaPop.isShowing()) {
			
			android.view.ViewGroup.LayoutParams loParams = contentLayout.getLayoutParams();
			// The panel takes 80% of each dimension, with the division done first, e.g. a 1080 x
			// 1920 screen gives 108*8 = 864 by 192*8 = 1536.
			loParams.width = (screenWidth/10)*8;
			loParams.height = (screenHeight/10)*8;
			
			// Focus lets the popup receive key events, and outside touches dismiss it.
			mAreaPop.setFocusable(true);
			
			mAreaPop.setOutsideTouchable(true);
			
			
			View parent = this.getWindow().getDecorView();
			// popview must be focusable in touch mode for the OnKeyListener below to see the BACK
			// key.
			popview.setFocusable(true);
			popview.setFocusableInTouchMode(true);
			mAreaPop.showAtLocation(parent, Gravity.CENTER, 0, 0);
			
			mFilterItemAdapter = new FilterItemAdapter(this,addlist);
			popListview.setAdapter(mFilterItemAdapter);
			
			
			popview.setOnKeyListener(new View.OnKeyListener(){  
				   public boolean onKey(View v, int keyCode, KeyEvent event) { 
					    // Dismisses only on the first BACK down event and ignores repeats;
					    // returning false leaves the event unconsumed.
					    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)  
				               && (event.getRepeatCount() == 0)) {  
				               if (mAreaPop != null && mAreaPop.isShowing()) {  
				            	   mAreaPop.dismiss();  
				               }  
				           } 
				   return false;  
				   }
				});
			
			popListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					mAreaPop.dismiss();
					// initData always adds the brand and warehouse rows, so this check passes once
					// datas is built.
					if(datas.size() >= 2){
						index = selectIndex;
						datas.get(index).setSelectedSub(position);
						datas.get(index).isSelected = true;
						adapter.notifyDataSetChanged();
						// Maps the row back to its source list in initData's order: row 0 is
						// brand, the last row is warehouse, rows 1 to CategoryList.size() are
						// categories, and the rest are properties. E.g. with 2 categories and 3
						// properties datas has 7 rows, and row 4 becomes PropList.get(4 - 2 - 1),
						// property 1.
						if(index == 0){
							mBrandPropPriceBean.setBandPosition(position);
						}else if(index == datas.size()-1){
							mBrandPropPriceBean.setAddressPosition(position);
						}else if(index < mBrandPropPriceBean.CategoryList.size() + 1){
							mBrandPropPriceBean.CategoryList.get(index -1).setProPosition(position);
						}else{
							mBrandPropPriceBean.PropList.get(index-mBrandPropPriceBean.CategoryList.size()-1).setProPosition(position);
						}
					}
					
				}
			});
		}
		else if (mAreaPop.isShowing()) {
			mAreaPop.dismiss();
		}
	
	}
	
	@Override
	public int setLayoutId() {
		return R.layout.filter_product;
	}
	
	/**
	 * Clears the visual selection and the stored positions.
	 */
	private void resetDatas(){
		// Only the row flags used to draw the list are cleared here; the caller redraws with
		// notifyDataSetChanged.
		if(datas != null && datas.size() > 0){
			Iterator<FilterBean> iterator = datas.iterator();
			while (iterator.hasNext()) {
				FilterBean bean = iterator.next();
				bean.isSelected = false;
			}
		}
		
		// -1 in every position field is the "nothing chosen" value that the OK check in onClick
		// looks for.
		mBrandPropPriceBean.bandPosition = -1;
		
		mBrandPropPriceBean.categoryPosition = -1;
		
		for(int i=0; i<mBrandPropPriceBean.CategoryList.size(); i++){
			mBrandPropPriceBean.CategoryList.get(i).setProPosition(-1);
		}
		
		mBrandPropPriceBean.setAddressPosition(-1);
		
		for(int i=0; i<mBrandPropPriceBean.PropList.size(); i++){
			mBrandPropPriceBean.PropList.get(i).setProPosition(-1);
		}
		
		mBrandPropPriceBean.pricePosition = -1;
	}
	

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.okBtn:
			// Any checked position field that is not -1 counts as a chosen condition.
			boolean isSelected = false;
			if(mBrandPropPriceBean.bandPosition != -1){
				isSelected = true;
			}
			if(mBrandPropPriceBean.categoryPosition != -1){
				isSelected = true;
			}
			for(int i=0; i<mBrandPropPriceBean.CategoryList.size(); i++){
				if(mBrandPropPriceBean.CategoryList.get(i).pricePosition != -1){
					isSelected = true;
				}
			}
			if(mBrandPropPriceBean.addressPosition != -1){
				isSelected = true;
			}
			for(int i=0; i<mBrandPropPriceBean.PropList.size(); i++){
				int position = mBrandPropPriceBean.PropList.get(i).pricePosition;
				if(position != -1){
					isSelected = true;
				}
			}
			if(mBrandPropPriceBean.pricePosition != -1){
				isSelected = true;
			}
			// With no condition chosen the screen stays open and shows a toast instead of
			// returning.
			if(isSelected){
				Intent intent=new Intent();  
				intent.putExtra("msg", mBrandPropPriceBean);    
				// The caller receives result code 2 and the edited bean under the "msg" key.
				setResult(2, intent);   
				finish();
			}else{
				ToastUtil.show(this, "请选择条件");
			}
			break;
		case R.id.clearBtn:
			// Clears the bean's positions and the row flags, then redraws the list; the screen
			// stays open.
			resetDatas();
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	protected void dealWithMessage(Message msg) {
		
	}

	@Override
	public void oneTopRightClick(View view) {
		// The right title button, labelled common_cancel in onCreate, leaves through onBackPressed
		// without this class calling setResult.
		onBackPressed();
	}
	@Override
	public void setTitle(int resStrId) {
		super.setTitle(resStrId);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume so the analytics session covers the time this screen
		// is visible.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this,R.string.FilterActivity);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
