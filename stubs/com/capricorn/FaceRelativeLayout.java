/*
 * Stand-in for the emoji-panel layout of the chat library (com.capricorn.FaceRelativeLayout, not
 * served on Maven Central). It does the panel's work on the input row it holds (the library's ids
 * et_sendmessage, btn_send, btn_plus): the send button shows while there is text to send and hides
 * again when the input is empty; the plus button opens (and closes) a panel below the row with the
 * chat's two picture choices, the camera (com.lorrolor.menu.Showcamera) and the album
 * (com.lorrolor.menu.Showphoto). This build has no emoji art, so the panel holds no faces.
 * hideFaceView() closes an open panel, so Back closes it before it leaves the chat.
 */
package com.capricorn;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FaceRelativeLayout extends RelativeLayout {
	private View sendButton;
	private LinearLayout panel;

	public FaceRelativeLayout(Context context) {
		super(context);
	}

	public FaceRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		EditText input = (EditText) findViewById(id("et_sendmessage"));
		sendButton = findViewById(id("btn_send"));
		input.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				sendButton.setVisibility(s.length() > 0 ? VISIBLE : INVISIBLE);
			}
		});
		panel = new LinearLayout(getContext());
		panel.addView(choice("拍照", "com.lorrolor.menu.Showcamera"), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		panel.addView(choice("相册", "com.lorrolor.menu.Showphoto"), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		panel.setVisibility(GONE);
		LayoutParams below = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		below.addRule(BELOW, input.getId());
		addView(panel, below);
		findViewById(id("btn_plus")).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				panel.setVisibility(panel.getVisibility() == VISIBLE ? GONE : VISIBLE);
			}
		});
	}

	private int id(String name) {
		return getResources().getIdentifier(name, "id", getContext().getPackageName());
	}

	/** One choice of the panel: starts its screen and closes the panel. */
	private View choice(String text, final String screen) {
		TextView choice = new TextView(getContext());
		choice.setText(text);
		choice.setTextColor(0xff333333);
		choice.setGravity(Gravity.CENTER);
		choice.setPadding(0, 24, 0, 24);
		choice.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				panel.setVisibility(GONE);
				getContext().startActivity(new Intent().setClassName(getContext(), screen));
			}
		});
		return choice;
	}

	/** 隐藏表情面板，隐藏了返回true */
	public boolean hideFaceView() {
		if (panel == null || panel.getVisibility() != VISIBLE) {
			return false;
		}
		panel.setVisibility(GONE);
		return true;
	}
}
