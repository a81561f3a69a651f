/*
 * Shows a scrolling list of promotions handed over in the launching Intent, each as a collapsible
 * section whose header toggles a list of product rows. init reads the "index", "promList" and
 * "flag" extras, picks the title and hint text by flag, then showPromList asks createContentViews
 * for one view per promotion. createPromInfoItem builds each section and fills it with rows from
 * createComboChildItem. Every section container is kept in collapsablelist, so a header click can
 * collapse the other expanded sections. Tapping a product row or its image opens
 * ProductDetailsActivity for that product.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortavel.bean.PromProductBean;
import com.dortavel.bean.PromotionInfoBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.Util;
import com.dortavel.view.CollapsableLinearLayout;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一更有促销信息展示页面
 */
public class PromotionActivity extends MainActivity 
{
	public static final String TAG = "PromotionActivity";
	
	public static final String COMBO_INFO = "combo_info";
	
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Replaced in init by the "promList" extra, so the empty list only holds until init runs.
	 */
	private ArrayList<PromotionInfoBean> promList = new ArrayList<PromotionInfoBean>();
	
	private TextView promtHuTextView;
	
	/**
	 * Holds every section container in display order; each header click handler walks this list to
	 * collapse the other sections.
	 */
	List<CollapsableLinearLayout> collapsablelist = new ArrayList<CollapsableLinearLayout>();
	/**
	 * Compared against the display position of a section, not its position in promList, so it
	 * counts only promotions that have products.
	 */
	private int index = 0;

	/**
	 * "1" selects the exchange-purchase wording for the title, the hint and the price label; any
	 * other value selects the normal promotion wording.
	 */
	private String flag = "2";//是否为换购 1为是 默认2
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	
		mContext = this;
		setBackBtn(-1, -1, 0);
		init();
		ExitApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		GAUtils.setScreenName(this, R.string.PromotionActivity);
		MobclickAgent.onResume(this);
	}
	
	private void init() 
	{
		inflater = LayoutInflater.from(this);
		// The extra must be a numeric string, because Integer.parseInt throws
		// NumberFormatException on anything else.
		index = Integer.parseInt(getIntent().getStringExtra("index"));
		promList = (ArrayList<PromotionInfoBean>)getIntent().getSerializableExtra("promList");
		flag = getIntent().getStringExtra("flag");
		promtHuTextView = (TextView) findViewById(R.id.promt_huangou_prom_textview);
		// flag is read straight from the Intent, so this branch expects the launcher to supply it.
		if (flag.equals("1")) {
			setTitle(getString(R.string.promotion_huangou_text));
			promtHuTextView.setText(getString(R.string.please_get_prom_in_buycart1));
		}else {
			setTitle(getString(R.string.promotion_activity));
			promtHuTextView.setText(getString(R.string.please_get_prom_in_buycart));
		}
		
		ScrollView combo_scrollview = (ScrollView) findViewById(R.id.combo_scrollview);
		combo_scrollview.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		
		showPromList();
	}
	
	private void showPromList()
	{
		// When promList is null or empty, createContentViews returns an empty list and the
		// container stays empty.
		List<View> comboViews = createContentViews(promList);
		LinearLayout comboInfoContainer = (LinearLayout) findViewById(R.id.combo_info_container_linear);
		for (View comboView : comboViews) {
			comboInfoContainer.addView(comboView);
			// A light grey divider is added after every section, including the last one.
			View dividerView = new View(this);
			dividerView.setBackgroundColor(Color.parseColor("#f8f8f8"));
			comboInfoContainer.addView(dividerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			//遍历view改变字体；
			FontsManager.changeFonts(comboView);
		}
	}
	
	@Override
	public int setLayoutId()
	{
		return R.layout.product_combo_info;
	}
	

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
	}
	
	private List<View> createContentViews(List<PromotionInfoBean> promInfo)
	{
		List<View> contentViews = new ArrayList<View>();
		// Counts only promotions that produced a view. For example, with [A with no products, B,
		// C], B gets 0 and C gets 1, so an index of 0 expands B.
		int realIndex = 0;
		if (promInfo != null && promInfo.size() != 0) 
		{
			for (int i = 0; i < promInfo.size(); i++) 
			{
				PromotionInfoBean prom = promInfo.get(i);
				if (prom.PromProducts == null || prom.PromProducts.size() == 0) 
				{
					continue;
				}
				View promInfoItem = createPromInfoItem(prom, realIndex);
				contentViews.add(promInfoItem);
				realIndex++;
			}
		}
		return contentViews;
	}
	/**
	 * indexs is the display position from createContentViews. It decides whether this section
	 * starts expanded and sets its 1-based number label.
	 */
	private View createPromInfoItem(final PromotionInfoBean promInfo, int indexs)
	{
		View comboItem = inflater.inflate(R.layout.product_combo, null);
		RelativeLayout combo_title_container = (RelativeLayout) comboItem.findViewById(R.id.combo_title_container);
		TextView nickNameView = (TextView) comboItem.findViewById(R.id.combo_nick_name_text);
		TextView comboNumText = (TextView) comboItem.findViewById(R.id.combo_num_text_01);
		ImageView arrowImage = (ImageView) comboItem.findViewById(R.id.combo_arrow_image);
		final CollapsableLinearLayout childContainer = (CollapsableLinearLayout) comboItem.findViewById(R.id.combo_products_container);
		// The arrow image is given to the container as its toggle view, so expanding and
		// collapsing can update the arrow.
		childContainer.setToggleView(arrowImage);
		if (promInfo.PromProducts != null && promInfo.PromProducts.size() > 0)
		{
			for (PromProductBean childBean : promInfo.PromProducts)
			{
				View childView = createComboChildItem(childBean);
				childContainer.addView(childView);
			}
		}
		// Registered before any click can happen, so every header handler sees all sections built
		// so far and later ones too, since the list is shared.
		collapsablelist.add(childContainer);
		if (index == indexs) {
			childContainer.expand();
		}else {
			childContainer.collapse();
		}
		nickNameView.setText(promInfo.PromName);
		comboNumText.setText(""+(indexs+1));
		
		// A header click toggles this section, then calls collapseOther on each other section that
		// reports itself expanded.
		combo_title_container.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				childContainer.toggle();
				for(int i=0;i<collapsablelist.size();i++)
				{
					if(!childContainer.equals(collapsablelist.get(i)))
					{
						if(collapsablelist.get(i).isExpanded())
						{
							collapsablelist.get(i).collapseOther();
						}
					}
				}
			}
		});
		return comboItem;
	}
	
	/**
	 * Builds one product row with image, name, price and stock marker, and wires both the row and
	 * the image to open the product details.
	 */
	private View createComboChildItem(final PromProductBean childBean)
	{
		View comboChildItem = inflater.inflate(R.layout.product_combo_child, null);
		LinearLayout product_linear = (LinearLayout) comboChildItem.findViewById(R.id.product_linear);
		ImageView childImageView = (ImageView) comboChildItem.findViewById(R.id.combo_product_iamge);
		TextView childNameView = (TextView) comboChildItem.findViewById(R.id.combo_product_name);
		TextView childPriceView = (TextView) comboChildItem.findViewById(R.id.combo_product_price);
		TextView childQuantityView = (TextView) comboChildItem.findViewById(R.id.combo_product_quantity);
		ImageView stock_or_not = (ImageView) comboChildItem.findViewById(R.id.stock_or_not);
		ImageLoader.getInstance().displayImage(childBean.PicUrl, childImageView, 
				OptionUtils.getImageOptions(R.drawable.default_downloading_160x160, Util.dp2px(mContext, 0f), 1), AnimateFirstDisplayListener.getInstance());
		childNameView.setText(childBean.ProductName);
		
		// A price of zero or less hides the price view entirely. A positive price shows the
		// exchange label when flag is "1". Otherwise the text is set but made INVISIBLE, which
		// keeps its space in the layout.
		if (childBean==null||childBean.PromoPrice<=0) 
		{
			childPriceView.setVisibility(View.GONE);
		}else if (childBean!=null&&childBean.PromoPrice>0) {
			if (flag.equals("1")) {
				childPriceView.setText("换购价："+childBean.PromoPrice);
				childPriceView.setVisibility(View.VISIBLE);
			}else {
				childPriceView.setText("价格："+childBean.PromoPrice);
				childPriceView.setVisibility(View.INVISIBLE);
			}
		}
		// The quantity view is always hidden on this screen.
		childQuantityView.setVisibility(View.GONE);
		// A LimitedQty of zero or less shows the stock_or_not marker and swaps the row background.
		// Any positive value hides the marker.
		if (childBean.LimitedQty <=0) {
			stock_or_not.setVisibility(View.VISIBLE);
			product_linear.setBackgroundResource(R.drawable.common_oblique_bg_press);
		}else {
			stock_or_not.setVisibility(View.GONE);
		}
		product_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ProductDetailsActivity.class);
				// The product id is passed as a string, built by concatenating it with an empty
				// string.
				intent.putExtra("product_id", ""+childBean.ProductId);
				intent.putExtra("productCode", childBean.ProductCode);
				intent.putExtra("promFlag", true);
				intent.putExtra("fromprom", "0");
				intent.putExtra("comFromRec", getString(R.string.PromotionActivity));
				ActivityUtils.jump(mContext,intent);
			}
		});
		// The image click sends the same product extras as the row click, but without promFlag and
		// with the ProductsActivity name as comFromRec.
		childImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ProductDetailsActivity.class);
				intent.putExtra("product_id", ""+childBean.ProductId);
				intent.putExtra("productCode", childBean.ProductCode);
				intent.putExtra("fromprom", "0");
				intent.putExtra("comFromRec", getString(R.string.ProductsActivity));
				ActivityUtils.jump(mContext,intent);
			}
		});
		return comboChildItem;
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
