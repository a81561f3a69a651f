/*
 * Lets the user edit text passed in the "extra:content" extra and returns it to the caller with
 * result code 2 under "extra:dynamic". A TextWatcher keeps a remaining-characters hint up to date,
 * and submit rejects empty text or text over 400 characters before returning the result. If the
 * extra is missing, the screen finishes at once.
 */
package com.dortavel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

public class BbsDynamicEditActivity extends MainActivity {
	private TextView mTxtTextSizeHint;
	private EditText dynamicText;
	private String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if (null == bundle || !bundle.containsKey("extra:content")) {
			finish();
			return;
		}
		content = bundle.getString("extra:content");
		initView();
		Util.displaySoftKeyBoard(BbsDynamicEditActivity.this);
		ExitApplication.getInstance().addActivity(this);
	}

	private void initView() {
		findViewById(R.id.title_back_layout).setOnClickListener(this);
		findViewById(R.id.publishLayout).setOnClickListener(this);
		mTxtTextSizeHint = (TextView) findViewById(R.id.txtCommentTextSizehint);
		dynamicText = (EditText) findViewById(R.id.dynamicText);
		// The watcher is attached before setText, so the initial content also updates the hint.
		dynamicText.addTextChangedListener(textWatcher);
		dynamicText.setText(content);
	}

	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Remaining count is 200 minus the length, floored at 0: 150 characters show 50, and
			// 230 show 0.
			mTxtTextSizeHint.setText(Html.fromHtml(String.format(
					BbsDynamicEditActivity.this.getString(R.string.commont_textSize_hint),
					200 - s.length() > 0 ? 200 - s.length() : 0)));
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back_layout:
			onBackPressed();
			break;
		case R.id.publishLayout:
			submit();
			break;
		}
	}

	private void submit() {
			String dynamic = dynamicText.getText().toString();
			// Empty text and text longer than 400 characters each only show a toast and keep the
			// screen open; exactly 400 characters passes.
			if(StringUtils.isEmpty(dynamic))
				showToast(R.string.bbs_dynamic_limit);
			else if(dynamic.length() > 400)
				showToast(String.format(
						getResources().getString(R.string.bbs_content_max_limit), 400));
			else{
				Bundle bundle = new Bundle();
				bundle.putString("extra:dynamic", dynamic);
				Intent intent = new Intent();
				intent.putExtras(bundle);
				// The result is set before onBackPressed so that it goes back with the closing
				// screen.
				setResult(2, intent);
				onBackPressed();
			}
	}

	@Override
	protected int setLayoutId() {	
		return R.layout.bbs_dynamic_edit;
	}

	@Override
	protected int setTitleLayoutId() {
		return -1;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
    @Override
    protected void onResume() {
    	super.onResume();
		GAUtils.setScreenName(this, R.string.BbsDynamicEditActivity);
		MobclickAgent.onResume(this);
    }
}
