/*
 * Full-width dialog-style screen where the user picks one of three baby states, posts that choice
 * to the server and then moves on. Tapping a row sets babyStatus and swaps the row images through
 * changeStatus. The confirm button calls saveData, which sends the status, the stored sex and an
 * empty birthday through NetWorkUtils.request. The reply comes back to dealWithMessage under
 * BABY_RECORD_MSGID: statuses 1 and 2 continue to InfoSexActivity carrying babyStatus, and status
 * 3 goes to MainHomeActivity on page 2.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BabyCoinCouponParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ConstMethod;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;

public class InfoCompleteActivity extends MainActivity implements OnClickListener {
	private Context mContext;
	/**
	 * Row index handed to changeStatus; babyStatus below holds the value that is actually sent.
	 */
	private int currPosition = -1;
	private ImageView mBaby;
	private ImageView mPregnancy;
	private ImageView mImagePrepare;
	/**
	 * Starts at -1, so confirming before any row is tapped sends -1, and a successful reply then
	 * matches neither branch in dealWithMessage and the screen stays open; row taps set 1 to 3 and
	 * the cancel button sets 4.
	 */
	public int babyStatus = -1;
	/**
	 * Tag that lets dealWithMessage pick out the reply to saveData.
	 */
	private static final int BABY_RECORD_MSGID = 25625;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setTitleLayoutId() {
		return -1;
	}

	@Override
	protected int setLayoutId() {
		return R.layout.info_my_status;
	}

	private RelativeLayout mHaveBaby, mPregnant, mPrepare;

	@SuppressLint("WrongViewCast")
	private void initView() {
		int screenWidth = DisplayUtil.getDisplayWidthPixels(mContext);
		int screenHeight = DisplayUtil.getDisplayheightPixels(mContext);
		// The box is the screen width less 2 dp on each side, and its height is 1.2 times that
		// width; e.g. a 1080 px screen at 3 px per dp gives 1080 - 12 = 1068 px wide and (int)
		// 1281.6 = 1281 px tall.
		findViewById(R.id.sharecontentLayout).getLayoutParams().width = screenWidth - Util.dp2px(this, 2) * 2;
		findViewById(R.id.sharecontentLayout).getLayoutParams().height = (int) (findViewById(R.id.sharecontentLayout).getLayoutParams().width * 1.2);
		// The window spans the full screen width but is only as tall as its content.
		getWindow().setLayout(screenWidth, LayoutParams.WRAP_CONTENT);

		mHaveBaby = (RelativeLayout) findViewById(R.id.rl_havebaby);
		mHaveBaby.setOnClickListener(this);

		mPregnant = (RelativeLayout) findViewById(R.id.rl_pregnant);
		mPregnant.setOnClickListener(this);

		mPrepare = (RelativeLayout) findViewById(R.id.rl_prepare);
		mPrepare.setOnClickListener(this);

		mBaby = (ImageView) findViewById(R.id.iv_baby);

		mPregnancy = (ImageView) findViewById(R.id.iv_pregnancy);

		mImagePrepare = (ImageView) findViewById(R.id.iv_prepare);

		Button btn_sure = (Button) findViewById(R.id.btn_sure);
		btn_sure.setOnClickListener(this);
		Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);
		ImageView iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
		iv_cancel.setOnClickListener(this);

		// Each time the screen is built, the stored birthday is cleared and the stored sex is
		// reset to 2, so saveData sends 2 unless something else writes "sex" in between.
		SharedprefUtil.save(mContext, "birthday", 0l);
		SharedprefUtil.save(mContext, "sex", 2);

	}

	/**
	 * Gives the chosen row its selected image and returns the other two to their normal images, so
	 * only one row looks selected; positions other than 1 to 3 change nothing.
	 */
	public void changeStatus(int position) {
		switch (position) {
		case 1:
			mBaby.setBackgroundResource(R.drawable.img_a);
			mPregnancy.setBackgroundResource(R.drawable.img_in_pregnancy);
			mImagePrepare.setBackgroundResource(R.drawable.img_prepare_pregnant);
			break;
		case 2:
			mPregnancy.setBackgroundResource(R.drawable.img_b);
			mBaby.setBackgroundResource(R.drawable.img_baby);
			mImagePrepare.setBackgroundResource(R.drawable.img_prepare_pregnant);
			break;
		case 3:
			mImagePrepare.setBackgroundResource(R.drawable.img_c);
			mBaby.setBackgroundResource(R.drawable.img_baby);
			mPregnancy.setBackgroundResource(R.drawable.img_in_pregnancy);
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_cancel:
			finish();
			break;

		case R.id.btn_sure:
			saveData(babyStatus);
			break;
		case R.id.btn_cancel:
			// No request is sent on this path: the status is set to 4, this screen closes and the
			// home screen opens with the static PageSelect set to 2.
			babyStatus = 4;
			finish();
			Intent intent = new Intent(InfoCompleteActivity.this, MainHomeActivity.class);
			MainHomeActivity.PageSelect = 2;
			startActivity(intent);
			break;
		case R.id.rl_havebaby:
			currPosition = 1;
			changeStatus(currPosition);
			babyStatus = 1;
			break;
		case R.id.rl_pregnant:
			currPosition = 2;
			changeStatus(currPosition);
			babyStatus = 2;
			break;
		case R.id.rl_prepare:
			currPosition = 3;
			changeStatus(currPosition);
			babyStatus = 3;
			break;
		}

	}

	/**
	 * The parameter shadows the field; onClick passes the field in unchanged, and dealWithMessage
	 * later routes by the field.
	 */
	public void saveData(int babyStatus) {

		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("UserId", String.valueOf(UserBean.UserId));
		params.addBodyParameter("BabyStatus", String.valueOf(babyStatus));
		// Reads the "sex" key with 2 as the default, which initView has just set to 2.
		params.addBodyParameter("BabySex", String.valueOf(SharedprefUtil.get(InfoCompleteActivity.this, "sex", 2)));
		params.addBodyParameter("BabyBirthDay", "");
		NetWorkUtils.request(InfoCompleteActivity.this, params, new BabyCoinCouponParser(), handler,
				ConstMethod.SAVE_BABY_RECORD, BABY_RECORD_MSGID, 6);
	}

	@Override
	protected void dealWithMessage(Message msg) {
		super.dealWithMessage(msg);
		switch (msg.what) {
		case BABY_RECORD_MSGID:
			// Progress is dismissed only for a non-null result; a reply without Success shows the
			// server's ErrorMsg and leaves the screen open for another try.
			if (msg.obj != null) {
				cancelProgress();
				PubBean data = (PubBean) msg.obj;
				if (data != null) {
					if (data.Success) {
						// Statuses 1 and 2 go on to choose the baby's sex, with the status passed
						// along as an extra; status 3 skips that step and opens page 2 of the home
						// screen.
						if (babyStatus == 1 || babyStatus == 2) {
							finish();
							Intent intent = new Intent(InfoCompleteActivity.this, InfoSexActivity.class);
							intent.putExtra("babyStatus", babyStatus);
							startActivity(intent);
						} else if (babyStatus == 3) {
							finish();
							Intent intent = new Intent(InfoCompleteActivity.this, MainHomeActivity.class);
							MainHomeActivity.PageSelect = 2;
							startActivity(intent);
						}
					} else {
						showToast(data.ErrorMsg);
					}
				} else
					showToast("网络异常");
			} else
				showToast("网络异常");
			break;

		}
	}
}
