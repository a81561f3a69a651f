/*
 * Shows the promotions tied to a promo code as collapsible sections and lets the user pick
 * products or one full-reduction code. The group list comes either from the intent extra
 * "promCodeList" or from a server lookup of the promo code, and buildViews sorts it. Ordinary
 * groups each get a section, and every type-15 group is pooled into musList under one shared
 * section at the end. Picks are kept in shared preferences under two keys as comma-separated
 * "id-value" entries. Each click sends a request whose reply reaches dealWithMessage by request
 * code, and tagMap carries the clicked checkbox across that gap.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavel.bean.PromCodeInfoBean;
import com.dortavel.bean.PromProductBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.HomeParser;
import com.dortavel.parser.PromCodeParser;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.view.CollapsableLinearLayout;
import com.lidroid.xutils.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动界面
 *
 */
public class PromActivityActivity extends MainActivity {

	/**
	 * Set to this in onCreate and used for preferences, toasts and network requests throughout.
	 */
	private Context context;

	/**
	 * Every group to display, filled from the intent or the 23211 reply; refreshList builds its
	 * views from this list.
	 */
	private List promList = new ArrayList<PromCodeInfoBean>();

	/**
	 * Groups with PromTypeId 15, collected by buildViews; when non-empty, the submit and top-right
	 * buttons go through redemption instead of simply closing.
	 */
	private List musList = new ArrayList<PromCodeInfoBean>();
	/**
	 * Every gift checkbox built so far, so that selecting one gift can reset the others'
	 * backgrounds.
	 */
	private List<CheckBox> musChecks = new ArrayList<CheckBox>();

	private LayoutInflater inflater;

	private ScrollView scrollView;

	private Button submitButton;

	private FrameLayout loadingView;

	private LinearLayout bottomLayout;

	/**
	 * Read from the intent; a non-empty value makes initViews ask the server for the groups
	 * instead of reading the intent list.
	 */
	private String promCode;

	/**
	 * The collapsible layout of each built group in build order; click handlers look up their own
	 * position here to collapse the rest.
	 */
	List collapsibleViews = new ArrayList();

	/**
	 * Position of the group that starts expanded, taken from the intent extra "index", 0 when
	 * absent.
	 */
	private int selectedIndex = 0;

	/**
	 * Holds "checkbox" (and "product") from a click until the matching reply, which restyles that
	 * checkbox and clears the map.
	 */
	Map tagMap = new HashMap();

	private Toast toast;

	/**
	 * The gift chosen for redemption; both fields null means no gift is chosen, which the submit
	 * and top-right handlers test.
	 */
	String execPromId = null;

	String execPromCode = null;

	/**
	 * The entry that is removed again from the "choose_prom_product" preference if the add-to-cart
	 * reply reports failure.
	 */
	String pendingPid;

	int pendingType;

	/**
	 * 
	 * @param pid 产品id
	 * @param pType 产品类别
	 */
	private int selectProduct(String pid, String pType) {
		// Returns 0 when a new entry was stored, 1 when an entry was removed and 2 after showing
		// the error toast. Example: stored "12-5", pid "34", pType "7" gives "12-5,34-7" and
		// returns 0.
		String pidStr = SharedprefUtil.get(context, "choose_prom_product", "");
		if (pidStr.equals("")) {
			SharedprefUtil.save(context, "choose_prom_product", pid+"-"+pType);
			return 0;
		} else {
			if(!pidStr.contains(pid)) {
				String addStr = pid+"-"+pType;
				String intsetStr = pidStr+","+addStr;
				SharedprefUtil.save(context, "choose_prom_product", intsetStr);
				return 0;
			}
			// Reached only when pid already appears in the stored text; entries containing pType
			// are then removed through removeChoice.
			if(pidStr.contains(pType+"")) {
				/** 已被选中 ,删除*/
				removeChoice(context, pType+"", 0);
				return 1;
			} else {
				// 提示选择错误
				DialogUtils.showCustomToastNoImg(context, toast, this,
						R.id.toast_show_text, getString(R.string.prom_activity_select_result_error_tip));
				return 2;
			}
		}
	}

	/**
	 * 在活动内容列表中设置普通套餐view
	 * index: 与选中序号相同时展开
	 */
	private View buildGroupView(PromCodeInfoBean promGroup, int index, int isMus) {
		View promGroupItem = inflater.inflate(
				R.layout.prom_list_group_item, null);

		TextView titleTextView = (TextView) promGroupItem
				.findViewById(R.id.item_title_text_view);
		ImageView toggleView = (ImageView) promGroupItem
				.findViewById(R.id.prom_list_toggle);
		RelativeLayout linearLayout = (RelativeLayout) promGroupItem
				.findViewById(R.id.prom_list_click);

		final CollapsableLinearLayout collapsableLinearLayout = (CollapsableLinearLayout) promGroupItem
				.findViewById(R.id.prom_list_item_ll);
		collapsableLinearLayout.setToggleView(toggleView);

		// 类型15为满减优惠码
		if (promGroup != null && promGroup.PromTypeId == 15 ) {
				
			if(musList!=null&&musList.size()>0){
				for (int i = 0; i < musList.size(); i++) {
					collapsableLinearLayout.addView(buildItemView(null,
							null, (PromCodeInfoBean) musList.get(i), 2));
				}
			}
		}else{
			if (promGroup != null && promGroup.PromProducts != null
					&& promGroup.PromProducts.size() > 0) {
				for (int j = 0; j < promGroup.PromProducts.size(); j++) {
					collapsableLinearLayout.addView(buildItemView(promGroup,
							(PromProductBean) promGroup.PromProducts.get(j), null, 1));
				}
			}
		}
		// Registered before the click handler is set, so indexOf in the handler finds this layout.
		collapsibleViews.add(collapsableLinearLayout);
		if (selectedIndex == index) {
			collapsableLinearLayout.expand();
		} else {
			collapsableLinearLayout.collapse();
		}
		// isMus 0 titles the section with the group name; the pooled gift section gets a fixed
		// title.
		if(isMus==0){
			titleTextView.setText(promGroup.PromCodeName);
		}else{
			titleTextView.setText("优惠码-满减");
		}
		

		linearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Collapses every other section before toggling this one, so opening a section
				// closes the rest.
				int index = collapsibleViews.indexOf(collapsableLinearLayout);

				if (index >= 0) {
					int count = collapsibleViews.size();
					for (int i = 0; i < count; i++) {
						if (i != index) {
							((CollapsableLinearLayout) collapsibleViews.get(i))
									.collapse();
						}
					}
				}

				collapsableLinearLayout.toggle();

			}
		});
		
		return promGroupItem;
	}

	/**
	 * 在活动内容列表中设置cell
	 * type:1为普通套餐，其他为满减
	 * item: 普通套餐对应cell
	 * gift: 满减对应cell
	 */
	private View buildItemView(final PromCodeInfoBean promGroup, final PromProductBean item,
			final PromCodeInfoBean gift,int type) {
		View view = null;
		// Type 1 builds a product cell from item; any other type builds a gift cell from gift.
		if (type == 1) {
			view = inflater.inflate(R.layout.prom_list_sub_item, null);

			ImageView imageView = (ImageView) view
					.findViewById(R.id.prom_image_view);
			TextView titleTextView = (TextView) view
					.findViewById(R.id.prom_title_text_view);
			TextView priceTextView = (TextView) view
					.findViewById(R.id.prom_price_text_view);
			LinearLayout linearLayout = (LinearLayout) view
					.findViewById(R.id.prom_sub_select_layout);
			final CheckBox checkBox = (CheckBox) view
					.findViewById(R.id.prom_check_box);
			ImageView soldOutView = (ImageView) view
					.findViewById(R.id.prom_sold_out_view);

			imageLoaderUtil.loadImage(item.PicUrl, imageView, 9);
			titleTextView.setText(item.ProductName);
			if (item.IsChecked) {
				checkBox.setBackgroundResource(R.drawable.prom_checkbox_select);
			} else {
				checkBox.setBackgroundResource(R.drawable.prom_checkbox_unselect);
			}
			// A sold-out product gets the sold-out icon and grey background, but its click
			// listener is still attached below.
			if (item.LimitedQty <= 0)// 如套餐售罄，显示售罄图标并设置背景
			{
				soldOutView.setVisibility(View.VISIBLE);
				linearLayout.setBackgroundResource(R.drawable.bg_bg);
			} else {
				soldOutView.setVisibility(View.GONE);
			}
			linearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The checked state comes from item.IsChecked in the data; the entry is
					// removed by PromId and a cancel request sent, whose 23214 reply sets the
					// checkbox.
					if (item.IsChecked) {
						tagMap.put("checkbox", checkBox);
						tagMap.put("product", promGroup);
						removeChoice(context, promGroup.PromId+"", 0);
						cancelPromGift(promGroup, item);
					} else {
						// PromId is passed as pid and ProductId as pType; only result 0 sends an
						// add-to-cart request, result 1 just records the checkbox, and result 2
						// does nothing further.
						int msg = selectProduct(promGroup.PromId+"", item.ProductId+"");
						if (msg == 0 || msg == 1) {
							if (msg == 0) {

								// 添加商品到购物车
								pendingPid = promGroup.PromId+"";
								// Type 0 makes a failed add-to-cart remove the entry from the
								// product key, not the gift key.
								pendingType = 0;
								addProductToCart(promGroup, item);
							}
							tagMap.put("checkbox", checkBox);
							tagMap.put("product", promGroup);
						}

					}
				}
			});
		} else {
			view = inflater.inflate(R.layout.prom_list_sub_item_gift, null);
			RelativeLayout rl = (RelativeLayout) view
					.findViewById(R.id.prom_gift_select_layout);
			TextView tv = (TextView) view.findViewById(R.id.tv_prom);
			TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
			final CheckBox checkBox = (CheckBox) view
					.findViewById(R.id.prom_gift_check_box);

			tv.setText(gift.PromCodeName);

			tv_code.setText("优惠码："+gift.PromCode);
			// Every gift cell registers its checkbox here, so a rebuild adds more entries to
			// musChecks.
			musChecks.add(checkBox);
			// Restores an earlier choice: if the gift key holds "PromId-PromCode", the box starts
			// checked and the redemption fields are set.
			if (SharedprefUtil.get(context, "choose_prom_mus_product", "").contains(gift.PromId+"-"+gift.PromCode)) {
				execPromId = gift.PromId+"";
				execPromCode = gift.PromCode;
				checkBox.setBackgroundResource(R.drawable.prom_checkbox_select);
			}

			rl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing the whole gift key when this gift is not stored keeps at most one
					// gift chosen before selectMusProduct toggles it.
					if (!SharedprefUtil.get(context, "choose_prom_mus_product", "").contains(gift.PromId+"-"+gift.PromCode)) {
						SharedprefUtil.save(context, "choose_prom_mus_product", null);
					}
					// true means this gift is now stored; every other gift box is then shown
					// unchecked.
					boolean msg = selectMusProduct(gift.PromId+"", gift.PromCode);
					if (msg) {// 选中，记录待兑换的优惠码
						execPromId = gift.PromId+"";
						execPromCode = gift.PromCode;
						for (CheckBox other : musChecks) {
							other.setBackgroundResource(R.drawable.prom_checkbox_unselect);
						}
						checkBox.setBackgroundResource(R.drawable.prom_checkbox_select);
					} else {
						execPromId = null;
						execPromCode = null;
						checkBox.setBackgroundResource(R.drawable.prom_checkbox_unselect);
					}

				}
			});
		}
		return view;
	}

	/**
	 * 删除已选
	 * 
	 * @param context
	 * @param pid
	 * @param type
	 *            : 表示普通套餐还是满减，0、1
	 */
	public static void removeChoice(Context context, String pid, int type) {
		// Reads the key picked by type, splits it on commas, drops each entry whose text contains
		// pid and saves the rest. Example: "12-5,34-7" with pid "34" saves "12-5". When nothing is
		// stored, nothing changes; when no entry remains, null is saved.
		String pidStr = "";
		if (type == 0) {
			pidStr = SharedprefUtil.get(context, "choose_prom_product", null);
		} else {
			pidStr = SharedprefUtil.get(context, "choose_prom_mus_product",
					null);
		}
		StringBuffer sb = new StringBuffer();
		if (pidStr != null) {
			List pidList = new ArrayList();
			String[] pids = pidStr.split(",");
			for (int i = 0; i < pids.length; i++) {
				if (pids[i].contains(pid)) {
					continue;
				}
				pidList.add(pids[i]);
			}
			if (pidList.size() > 0) {
				for (int i = 0; i < pidList.size(); i++) {
					sb.append(pidList.get(i) + ",");
				}
			}
			// Strips the trailing comma left by the join loop before saving.
			if (sb.length() > 0 && sb.toString().endsWith(",")) {
				sb.deleteCharAt(sb.length() - 1);
				if (type == 0) {
					SharedprefUtil.save(context, "choose_prom_product",
							sb.toString());
				} else {
					SharedprefUtil.save(context, "choose_prom_mus_product",
							sb.toString());
				}
			} else {
				// 没有剩下的pid
				if (type == 0) {
					SharedprefUtil.save(context, "choose_prom_product", null);
				} else {
					SharedprefUtil.save(context,
							"choose_prom_mus_product", null);
				}
			}
		}
	}

	/**
	 * 取消优惠码
	 * 
	 * @param promGroup
	 * @param item
	 */
	private void cancelPromGift(PromCodeInfoBean promGroup, PromProductBean item) {
		// Same fields as addProductToCart plus isPromCode "true"; the reply is parsed by
		// PromCodeParser and handled under 23214.
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pid", new StringBuilder(String.valueOf(item.ProductId))
				.toString());
		params.addBodyParameter("promId",
				new StringBuilder(String.valueOf(promGroup.PromId)).toString());
		params.addBodyParameter("isPromCode", "true");
		params.addBodyParameter("promCode", promGroup.PromCode);
		params.addBodyParameter("pType",
				new StringBuilder(String.valueOf(item.ProductType)).toString());

		// The request code passed here must match a case in dealWithMessage; 23214 is the cancel
		// reply.
		NetWorkUtils.request(context, params, new PromCodeParser(1),
				handler, "CanclePromGift",
				23214);
	}

	/**
	 * 设置活动内容
	 * 
	 * @param promList
	 */
	private void setPromList(List promList) {
		// Clears musList too, because buildViews appends type-15 groups to it on every build.
		this.promList.clear();
		musList.clear();
		this.promList.addAll(promList);
		refreshList();
	}

	/**
	 * 根据数据构建view视图
	 * 
	 * @param promList
	 * @return
	 */
	private List buildViews(List promList) {
		// index counts only groups that produce a view, so it matches positions in selectedIndex;
		// groups without products are skipped, and the pooled gift section takes the next index
		// after the last ordinary group.
		List views = new ArrayList();
		int index = 0;
		if (promList != null && promList.size() != 0) {
			for (int i = 0; i < promList.size(); i++) {
				PromCodeInfoBean group = (PromCodeInfoBean) promList.get(i);
				if (group != null && group.PromTypeId == 15) {
					musList.add(group);
				} else {
					if (group.PromProducts != null && group.PromProducts.size() != 0) {
						views.add(buildGroupView(group, index, 0));
						index++;
					}
				}
			}
		}
		if(musList.size()>0){
			views.add(buildGroupView((PromCodeInfoBean) musList.get(0), index, 1));
		}
		return views;
	}

	// 添加商品到购物车
	private void addProductToCart(PromCodeInfoBean promGroup, PromProductBean item) {
		// The reply is parsed by HomeParser and arrives as 23213, where tagMap and pendingPid
		// decide how the checkbox and preferences are restored.
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pid", new StringBuilder(String.valueOf(item.ProductId))
				.toString());
		params.addBodyParameter("promId",
				new StringBuilder(String.valueOf(promGroup.PromId)).toString());
		params.addBodyParameter("promCode", promGroup.PromCode);
		params.addBodyParameter("pType",
				new StringBuilder(String.valueOf(item.ProductType)).toString());

		NetWorkUtils.request(context, params, new HomeParser(), handler,
				"AddProductToCart", 23213);
	}

	/**
	 * 
	 * @param pid
	 * @param promCode 优惠码
	 */
	private boolean selectMusProduct(String pid, String promCode) {
		// Returns true when the gift was stored and false when it was removed. Example: stored
		// "3-AB", pid "3", code "AB" removes the entry, saves null and returns false. If pid is
		// present but the code is not, nothing changes and true is returned.
		boolean result = true;
		String pidStr = SharedprefUtil.get(context, "choose_prom_mus_product", "");
		if (pidStr.equals("")) {
			SharedprefUtil.save(context, "choose_prom_mus_product", pid+"-"+promCode);
			result = true;
		} else {
			if(!pidStr.contains(pid)) {
				/** 未被选中，加入到选中列表中 */
				String addStr = pid+"-"+promCode;
				String intsetStr = pidStr+","+addStr;
				SharedprefUtil.save(context, "choose_prom_mus_product", intsetStr);
				result = true;
			} else if(pidStr.contains(promCode)) {
				/** 已被选中 ,删除*/
				removeChoice(context, promCode, 1);
				result = false;
			}
		}
		
		return result;
	}

	private void initViews() {
		inflater = LayoutInflater.from(this);

		// Integer.parseInt throws on a non-numeric extra; a missing extra falls back to "0".
		String stringExtra = getIntent().getStringExtra("index");
		selectedIndex = Integer
				.parseInt(stringExtra != null ? stringExtra : "0");
		promCode = getIntent().getStringExtra("promCode");

		scrollView = (ScrollView) findViewById(R.id.product_detail_scroll_view);
		loadingView = (FrameLayout) findViewById(R.id.loading_view);
		submitButton = (Button) findViewById(R.id.prom_submit_button);
		bottomLayout = (LinearLayout) findViewById(R.id.prom_bottom_layout);

		submitButton.setOnClickListener(this);
		// Without a promo code the groups come from the intent extra "promCodeList" and are built
		// at once.
		if (promCode != null && !"".equals(promCode)) {
			requestPromCodeInfo();
		} else {
			if (promList.size() > 0) {
				promList.clear();
			}
			promList.addAll((ArrayList) getIntent().getSerializableExtra(
					"promCodeList"));
			refreshList();
		}
	}

	/**
	 * 请求优惠码对应礼品信息
	 */
	private void requestPromCodeInfo() {
		// The loading view stays visible until the 23211 reply hides it.
		loadingView.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		params.addBodyParameter("promCode", promCode);
		NetWorkUtils.request(context, params, new PromCodeParser(1),
				handler, "GetPromCodeInfo",
				23211);
	}

	/**
	 * 请求兑换
	 */
	private void execPromCode() {
		// Sends the chosen gift's id and code; the 23212 reply either closes the screen or removes
		// the choice.
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("promId", execPromId);
		params.addBodyParameter("promCode", execPromCode);
		NetWorkUtils.request(context, params, new PromCodeParser(1),
				handler, "ExecPromCode",
				23212);
	}

	/**
	 * Appends each built view to content_layout, followed by a spacer view with a #f8f8f8
	 * background; views already in the layout are not removed.
	 */
	private void refreshList() {
		List views = buildViews(promList);
		LinearLayout layout = (LinearLayout) findViewById(R.id.content_layout);
		for (int i = 0; i < views.size(); i++) {
			layout.addView((View) views.get(i));
			View view = new View(this);
			view.setBackgroundColor(Color.parseColor("#f8f8f8"));
			layout.addView(view, new ViewGroup.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public void dealWithMessage(Message msg) {
		// Each case matches a request code sent above; when msg.obj is null, only the progress or
		// loading view is hidden.
		switch (msg.what) {
		case 23211:
			loadingView.setVisibility(View.GONE);
			if (msg.obj != null) {
				PubBean apiResult = (PubBean) msg.obj;
				// A successful reply with an empty list leaves the screen without groups; a failed
				// one shows the bottom bar with the submit button hidden.
				if (apiResult.Success && apiResult.Data instanceof PromCodeParser.PromCodeReturn) {
					PromCodeParser.PromCodeReturn result = (PromCodeParser.PromCodeReturn) apiResult.Data;
					if (result != null && result.promcodelist != null
							&& result.promcodelist.size() > 0) {
						setPromList(result.promcodelist);
					}
				} else {
					// 服务器出错
					bottomLayout.setVisibility(View.VISIBLE);
					submitButton.setVisibility(View.GONE);
				}
			}
			break;
		case 23212:
			cancelProgress();
			if (msg.obj != null) {
				PubBean apiResult = (PubBean) msg.obj;
				// On failure the redeemed code is removed from the gift key, so the stored choice
				// no longer names it.
				if (apiResult.Success) {// 兑换成功
					finish();
				} else {
					removeChoice(context, execPromCode+"", 1); // 失败删了已选
					DialogUtils.showCustomToastNoImg(context, toast, this,
							R.id.toast_show_text, apiResult.ErrorMsg);
				}
			}
			break;
		case 23214:
			cancelProgress();
			if (msg.obj != null) {
				PubBean apiResult = (PubBean) msg.obj;
				// A successful cancel unchecks the stored checkbox, while a failed cancel shows it
				// checked again.
				if (apiResult.Success) {
					CheckBox box = (CheckBox) tagMap.get("checkbox");
					box.setBackgroundResource(R.drawable.prom_checkbox_unselect);
					tagMap.clear();
					DialogUtils.showCustomToastNoImg(context, toast, this,
							R.id.toast_show_text, getString(R.string.prom_item_cancle));
				} else {
					// 取消失败
					CheckBox box = (CheckBox) tagMap.get("checkbox");
					box.setBackgroundResource(R.drawable.prom_checkbox_select);
					tagMap.clear();
					DialogUtils.showCustomToastNoImg(context, toast, this,
							R.id.toast_show_text, apiResult.ErrorMsg);
				}
			}
			break;
		case 23213:
			cancelProgress();
			if (msg.obj != null) {
				PubBean apiResult = (PubBean) msg.obj;
				// Success checks the stored box; failure removes the pending preference entry so
				// storage matches the unchecked box.
				if (apiResult.Success) {
					CheckBox box = (CheckBox) tagMap.get("checkbox");
					box.setBackgroundResource(R.drawable.prom_checkbox_select);
					tagMap.clear();
					DialogUtils.showCustomToastNoImg(context, toast, this,
							R.id.toast_show_text, getString(R.string.prom_item_selected));
					
				} else {
					// 加入购物车失败时removeChoice
					removeChoice(context, pendingPid, pendingType);
					CheckBox box = (CheckBox) tagMap.get("checkbox");
					box.setBackgroundResource(R.drawable.prom_checkbox_unselect);
					tagMap.clear();
					DialogUtils.showCustomToastNoImg(context, toast, this,
							R.id.toast_show_text, apiResult.ErrorMsg);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public int setLayoutId() {
		return R.layout.activity_prom;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.prom_submit_button:
			// With a gift section and no gift chosen, the screen closes with RESULT_OK; with a
			// choice it redeems; without a gift section it closes without setting a result.
			if (musList != null && musList.size() > 0) {
				// 验证后购买
				if (execPromId == null && execPromCode == null) {
					setResult(RESULT_OK, new Intent());
					finish();
				} else {
					execPromCode();
				}
			} else {
				finish();
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context and toast must be set before initViews, since the build and request code use
		// both.
		context = this;
		toast = new Toast(context);
		setBackBtn(-1, -1, 0);
		setTitle(getString(R.string.prom_activity_title));
		setRightOneBtn(-1, R.string.prom_activity_top_right_title, 0, 0);
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng analytics pause and resume are paired across onPause and onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this,
				R.string.statactivity_prom_activity);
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

	@Override
	public void oneTopRightClick(View view) {
		if (musList != null && musList.size() > 0) {
			// 验证后购买
			if (execPromId == null && execPromCode == null) {
				DialogUtils.showCustomToastNoImg(context, toast, this,
						R.id.toast_show_text, getString(R.string.prom_activity_select_result));
			} else {
				execPromCode();
			}
		} else {
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}
	
}
