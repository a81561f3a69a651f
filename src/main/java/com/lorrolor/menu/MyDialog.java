/*
 * Rating dialog with five choices, 5 (very satisfied) down to 1 (very dissatisfied), plus cancel
 * and confirm. bindViews looks up every row and then paints the default choice through
 * updateSelection before wiring the listeners. updateSelection repaints all five rows at once, so
 * exactly one row is highlighted for any value from 1 to 5. Each row and the two buttons get their
 * own listener object holding this activity.
 */
package com.lorrolor.menu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrolor.ColorRes;
import com.lorrolor.DrawableRes;
import com.lorrolor.IdRes;
import com.lorrolor.LayoutRes;

public class MyDialog extends Activity {
	ImageView vGoodIcon; // 定义非常满意Icon
	TextView vGoodText; // 定义非常满意文字
	ImageView goodIcon; // 定义满意Icon
	TextView goodText; // 定义满意文字
	ImageView ordinaryIcon; // 定义一般Icon
	TextView ordinaryText; // 定义一般文字
	ImageView displeasureIcon; // 定义不满意Icon
	TextView displeasureText; // 定义不满意文字
	ImageView ungoodIcon; // 定义非常不满意Icon
	TextView ungoodText; // 定义非常不满意文字
	TextView cancelText; // 定义取消文字
	TextView defineText; // 定义确认文字
	RelativeLayout vGoodLayout; // 定义vGoodLayout布局
	RelativeLayout goodLayout; // 定义满意Layout布局
	RelativeLayout ordinaryLayout; // 定义一般Layout布局
	RelativeLayout displeasureLayout; // 定义不满意Layout布局
	RelativeLayout ungoodLayout; // 定义非常不满意Layout布局

	/**
	 * Starts at 5, so the dialog opens with "very satisfied" highlighted.
	 */
	int selectedRating = 5; // 设定的分级

	// 关联组件
	private void bindViews() {
		vGoodIcon = (ImageView) findViewById(IdRes.item_vgood);
		vGoodText = (TextView) findViewById(IdRes.sdk_item_vgood);
		goodIcon = (ImageView) findViewById(IdRes.item_good);
		goodText = (TextView) findViewById(IdRes.sdk_item_good);
		ordinaryIcon = (ImageView) findViewById(IdRes.item_ordinary);
		ordinaryText = (TextView) findViewById(IdRes.sdk_item_ordinary);
		displeasureIcon = (ImageView) findViewById(IdRes.item_displeasure);
		displeasureText = (TextView) findViewById(IdRes.sdk_item_displeasure);
		ungoodIcon = (ImageView) findViewById(IdRes.item_ungood);
		ungoodText = (TextView) findViewById(IdRes.sdk_item_ungood);
		cancelText = (TextView) findViewById(IdRes.sdk_cancel);
		defineText = (TextView) findViewById(IdRes.sdk_define);
		vGoodLayout = (RelativeLayout) findViewById(IdRes.re_vgood);
		goodLayout = (RelativeLayout) findViewById(IdRes.re_good);
		ordinaryLayout = (RelativeLayout) findViewById(IdRes.re_ordinary);
		displeasureLayout = (RelativeLayout) findViewById(IdRes.re_displeasure);
		ungoodLayout = (RelativeLayout) findViewById(IdRes.re_ungood);

		// Must follow all the lookups above, because updateSelection touches every icon and label.
		updateSelection(selectedRating); // 调用更新方法

		bindListeners(); // 调用给不同的分级绑定监听事件
	}

	// 给不同的分级绑定监听事件
	private void bindListeners() {
		// updateSelection is protected, so these listener classes in the same package can call it
		// on the activity they are given.
		vGoodLayout.setOnClickListener(new VGoodListener(this)); // 非常满意监听
		goodLayout.setOnClickListener(new GoodListener(this)); // 满意监听
		ordinaryLayout.setOnClickListener(new OrdinaryListener(this)); // 一般监听
		displeasureLayout.setOnClickListener(new DispleasureListener(this)); // 不满意监听
		ungoodLayout.setOnClickListener(new UngoodListener(this)); // 非常不满意监听
		cancelText.setOnClickListener(new CancelListener(this)); // 取消监听
		defineText.setOnClickListener(new DefineListener(this)); // 确认监听
	}

	/**
	 * Each row is set on its own, selected or not, with no early return. A value outside 1 to 5,
	 * such as 0 or 6, leaves every row unselected.
	 */
	protected void updateSelection(int ratingValue) {
		if (ratingValue == 5) { // 非常满意设定状态
			vGoodIcon.setImageResource(DrawableRes.sdk_pj_item_select);
			// The selected label uses a fixed color literal, while unselected labels use the color
			// resource, so changing that resource does not alter the highlight.
			vGoodText.setTextColor(0x9f157efb);
		} else {
			vGoodIcon.setImageResource(DrawableRes.sdk_pj_item_un);
			vGoodText.setTextColor(getResources().getColor(ColorRes.sdk_face_textitem_color));
		}
		if (ratingValue == 4) { // 满意设定状态
			goodIcon.setImageResource(DrawableRes.sdk_pj_item_select);
			goodText.setTextColor(0x9f157efb);
		} else {
			goodIcon.setImageResource(DrawableRes.sdk_pj_item_un);
			goodText.setTextColor(getResources().getColor(ColorRes.sdk_face_textitem_color));
		}
		if (ratingValue == 3) { // 一般设定状态
			ordinaryIcon.setImageResource(DrawableRes.sdk_pj_item_select);
			ordinaryText.setTextColor(0x9f157efb);
		} else {
			ordinaryIcon.setImageResource(DrawableRes.sdk_pj_item_un);
			ordinaryText.setTextColor(getResources().getColor(ColorRes.sdk_face_textitem_color));
		}
		if (ratingValue == 2) { // 不满意设定状态
			displeasureIcon.setImageResource(DrawableRes.sdk_pj_item_select);
			displeasureText.setTextColor(0x9f157efb);
		} else {
			displeasureIcon.setImageResource(DrawableRes.sdk_pj_item_un);
			displeasureText.setTextColor(getResources().getColor(ColorRes.sdk_face_textitem_color));
		}
		if (ratingValue == 1) { // 非常不满意设定状态
			ungoodIcon.setImageResource(DrawableRes.sdk_pj_item_select);
			ungoodText.setTextColor(0x9f157efb);
		} else {
			ungoodIcon.setImageResource(DrawableRes.sdk_pj_item_un);
			ungoodText.setTextColor(getResources().getColor(ColorRes.sdk_face_textitem_color));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be inflated before bindViews, or every findViewById returns null.
		setContentView(LayoutRes.activity_my_dialog); // 获取Layout布局文件
		bindViews();
	}

}
