/*
 * Builds a dialog with a title, optional content text and one or two buttons. The full constructor
 * inflates dialog_layout, applies FontsManager fonts and wires the views in initializeView. Index
 * CANCEL_BTN (0) is the first button and SUBMIT_BTN (1) the second, in both the names and the
 * listener arrays. isOnlyOneButton restyles the buttons as well as testing them.
 * setDialogContentView and setOnClickListeners use views found only by initializeView, so they
 * need the full constructor.
 */
package com.dortavel.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.util.FontsManager;
import com.dortavel.util.StringUtils;

public class BaseDialog extends Dialog {
	private LinearLayout mLayoutContent;
	
	private Button btnOne;
	private Button btnTwo;
	
	private String title;
	private String content;
	private int iconRes = DEFAULT_ICON;

	protected Context context;
	private String[] btnNames;
	private View.OnClickListener[] onClickListeners;
	
	public static final int CANCEL_BTN = 0;
	public static final int SUBMIT_BTN = 1;
	public static final int SECOND_BTN = 2;
 	public static final int DEFAULT_ICON = -1;

	public BaseDialog(Context context) {
		super(context);
		this.context = context;
	}

	public BaseDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public BaseDialog(Context context, View view) {
		super(context, R.style.dialog_theme);

		FontsManager.changeFonts(view);
		setContentView(view);
	}

	public BaseDialog(Context context, String title, String content, String[] btnNames,
			int iconRes, View.OnClickListener... onClickListeners) {
		super(context, R.style.dialog_theme);
		this.title = title;
		this.context = context;
		this.content = content;
		this.iconRes = iconRes;
		this.onClickListeners = onClickListeners;
		this.btnNames = btnNames;
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_layout, null);
		FontsManager.changeFonts(view);
		setContentView(view);
		this.initializeView();
	}
	
	/**
	 * Replaces any earlier custom view, so the content area holds at most one inflated child.
	 */
	public void setDialogContentView(int resource){
		View v = LayoutInflater.from(context).inflate(resource, null);
		if(mLayoutContent.getChildCount() > 0)
			mLayoutContent.removeAllViews();
		mLayoutContent.addView(v);
	}
	
	public void hideIcon(){
	}

	private void initializeView() {
		TextView titleTextView = (TextView) findViewById(R.id.dialog_title);
		TextView contentTextView = (TextView) findViewById(R.id.dialog_content);
		View viewLine = findViewById(R.id.viewLine);
		btnOne = (Button) findViewById(R.id.dialog_btn_one);
		btnTwo = (Button) findViewById(R.id.dialog_btn_two);
		this.mLayoutContent = (LinearLayout) this.findViewById(R.id.dialog_generic_layout_content);
		
		titleTextView.setText(title);
		
		if (StringUtils.isEmpty(content)) {
			contentTextView.setVisibility(View.GONE);
		} else {
			contentTextView.setText(content);
		}
		
		// A non-null listener array must hold at least one entry, since index 0 is read without a
		// length check.
		if (onClickListeners != null) {
			btnOne.setOnClickListener(onClickListeners[CANCEL_BTN]);
		}
		// A single name hides the second button and its divider line.
		if(btnNames!= null && btnNames.length ==1){
			btnTwo.setVisibility(View.GONE);
			viewLine.setVisibility(View.GONE);
		}
		// Requires btnNames to be non-null with at least one entry.
		btnOne.setText(btnNames[CANCEL_BTN]);
		// With two or more listeners this sets the left and right selectors, shows the second
		// button and returns false. With one listener it sets the single-button selector, hides
		// the second button and returns true. With null listeners it changes nothing and returns
		// false.
		if (!isOnlyOneButton()) {
			if (onClickListeners != null) {
				btnTwo.setOnClickListener(onClickListeners[SUBMIT_BTN]);
			}
			// Guards against two listeners paired with a single name, which would otherwise read
			// past the array.
			if (btnNames.length > 1) {
				btnTwo.setText(btnNames[SUBMIT_BTN]);
			}
			btnOne.setVisibility(View.VISIBLE);
			viewLine.setVisibility(View.VISIBLE);
		}
		
	}

	public void setBtnTwoTextColor(int textColor){
		if(btnTwo == null || context == null){
			return;
		}
		btnTwo.setTextColor(textColor);
	}
	
	/**
	 * Called from initializeView, so after construction its styling side effects have already been
	 * applied once.
	 */
	public boolean isOnlyOneButton() {
		
		if (onClickListeners != null) {
			if(onClickListeners.length > 1) {
				btnOne.setBackgroundResource(R.drawable.dialog_left_btn_selector); 
				btnTwo.setBackgroundResource(R.drawable.dialog_right_btn_selector);
				btnTwo.setVisibility(View.VISIBLE);
			} 
			else {
				btnOne.setBackgroundResource(R.drawable.dialog_one_btn_selector);
				btnTwo.setVisibility(View.GONE);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Needs at least two listeners and replaces those set by the constructor.
	 */
	public void setOnClickListeners(View.OnClickListener... onClickListeners) {
		btnOne.setOnClickListener(onClickListeners[0]);
		btnTwo.setOnClickListener(onClickListeners[1]);
	}

}
