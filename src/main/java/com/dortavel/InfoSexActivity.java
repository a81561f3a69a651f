/*
 * Follows InfoCompleteActivity for statuses 1 and 2: the user picks boy or girl, and the choice is
 * posted to the same SAVE_BABY_RECORD method together with the babyStatus received in the starting
 * Intent. Row taps set babySex and swap the images through changeStatus. Both confirm and cancel
 * call saveData, and the reply returns to dealWithMessage under BABY_SEX_MSGID. A successful reply
 * stores the sex locally and opens BabyDateActivity.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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

public class InfoSexActivity extends MainActivity implements OnClickListener{
	private RelativeLayout mBoy, mGirl;
	/**
	 * Image index, 1 for boy and 2 for girl; this differs from the babySex code sent to the
	 * server, which is 1 for boy and 0 for girl.
	 */
	private int currPosition = -1;
	private int babySex = 2;//0-女 1-男  2-未定义
	private ImageView mImageBoy, mImageGirl;
	private static final int BABY_SEX_MSGID = 58628;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		ExitApplication.getInstance().addActivity(this);
	}
	@Override
	protected int setTitleLayoutId() {
		return -1;
	}
	@Override
	protected int setLayoutId() {
		return R.layout.info_baby_sex;
	}
	@SuppressLint("WrongViewCast")
	private void initView() {

		// Same sizing as the status screen: the box is the screen width less 2 dp per side, with a
		// height of 1.2 times that width.
		int screenWidth = Util.getScreenSize(this)[0];
		int screenHeight = Util.getScreenSize(this)[1];
		findViewById(R.id.sharecontentLayout).getLayoutParams().width = screenWidth - Util.dp2px(this, 2) * 2;
		findViewById(R.id.sharecontentLayout).getLayoutParams().height = (int) (findViewById(R.id.sharecontentLayout).getLayoutParams().width * 1.2);
		getWindow().setLayout(screenWidth, LayoutParams.WRAP_CONTENT);
		
		findViewById(R.id.iv_cancel).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		findViewById(R.id.btn_sure).setOnClickListener(this);
		
		mBoy = (RelativeLayout) findViewById(R.id.rl_boy);
		mBoy.setOnClickListener(this);

		mGirl = (RelativeLayout) findViewById(R.id.rl_girl);
		mGirl.setOnClickListener(this);

		mImageBoy = (ImageView) findViewById(R.id.iv_boy);
		mImageGirl = (ImageView) findViewById(R.id.iv_girl);

	}
	

	/**
	 * Position 1 shows the boy row as selected and the girl row as normal, and position 2 does the
	 * reverse; any other value leaves both images unchanged.
	 */
	public void changeStatus(int position) {
		switch (position) {
			case 1:
				mImageBoy.setBackgroundResource(R.drawable.img_d);
				mImageGirl.setBackgroundResource(R.drawable.img_girlbaby);
				break;
			case 2:
				mImageBoy.setBackgroundResource(R.drawable.img_boybaby);
				mImageGirl.setBackgroundResource(R.drawable.img_e);
				break;
		}

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			// The close icon finishes without saving anything.
			case R.id.iv_cancel:
				finish();
				break;
			case R.id.rl_boy:
				currPosition = 1;
				changeStatus(currPosition);
				babySex = 1;
				break;
			case R.id.rl_girl:
				currPosition = 2;
				changeStatus(currPosition);
				babySex = 0;
				break;
			case R.id.btn_sure:
				saveData(babySex);
				break;
			// Cancel does not just close: it resets the sex to 2 and still saves, so a successful
			// reply also continues to BabyDateActivity.
			case R.id.btn_cancel:
				babySex = 2;
				saveData(babySex);
				break;
		}
	}
	
	private void saveData(int babySex) {
		// The status comes from the extra set by InfoCompleteActivity; if the extra is missing, -1
		// is sent.
		int babyStatus = getIntent().getIntExtra("babyStatus", -1);
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("UserId", String.valueOf(UserBean.UserId));
		params.addBodyParameter("BabyStatus", String.valueOf(babyStatus));
		params.addBodyParameter("BabySex", String.valueOf(babySex));
		params.addBodyParameter("BabyBirthDay", "");
		NetWorkUtils.request(InfoSexActivity.this, params,
				new BabyCoinCouponParser(), handler,
				ConstMethod.SAVE_BABY_RECORD, BABY_SEX_MSGID, 6);
	}
	@Override
	protected void dealWithMessage(Message msg) {
		super.dealWithMessage(msg); 
		switch (msg.what) { 
		case BABY_SEX_MSGID:
			if (msg.obj != null) {
				// Progress is dismissed only for a non-null result; a reply without Success shows
				// ErrorMsg and leaves the screen open.
				cancelProgress();
				PubBean data=(PubBean) msg.obj;
				if(data != null){
					if(data.Success){
						// Writes the same "sex" key that InfoCompleteActivity reads for its
						// BabySex field, and also hands the value to BabyDateActivity as an extra.
						SharedprefUtil.save(InfoSexActivity.this, "sex", babySex);
						Intent intent = new Intent(InfoSexActivity.this,BabyDateActivity.class);
						intent.putExtra("sex", babySex);
						startActivity(intent);
						finish();
					}else{
						showToast(data.ErrorMsg);
					}
				}else
					showToast("网络异常");
			} else
				showToast("网络异常");
			break;

		default:
			break;
		}
	
	}
}
