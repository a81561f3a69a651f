/*
 * Edits the profile. showInfo redraws nickname, baby sex, birthday and avatar from
 * SharedPreferences on every onResume, so changes made in BabyDateActivity show up on return. A
 * nickname change goes through a dialog into saveNick, and an avatar change goes through the
 * system picker into onActivityResult. Both post with NetWorkUtils using the same SAVE_NICK method
 * and ModifyAvatarParser, tagged with different message ids. dealWithMessage tells the replies
 * apart by id and, on success, writes the new value to UserBean and SharedPreferences before
 * redrawing.
 */
package com.dortavel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.ModifyAvatarParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ConstMethod;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 个人资料：头像（从相册选图上传）、昵称（UpdateUserInfo）、宝宝性别和生日（生日在 BabyDateActivity 里改）、修改密码
 */
public class ModifyUserInfoActivity extends MainActivity {
	/**
	 * The two save ids tag handler replies; PICK_PHOTO is the request code for the picker.
	 */
	private static final int SAVE_NICK_MSGID = 31571;
	private static final int SAVE_HEAD_MSGID = 31572;
	private static final int PICK_PHOTO = 31573;

	private TextView nickText, sexText, ageText;
	private ImageView iconImage;
	/**
	 * Holds the nickname sent in the last request; it is applied only when that reply succeeds.
	 */
	private String newNick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("个人资料");
		setBackBtn(-1, -1, 0);
		nickText = (TextView) findViewById(R.id.mofifyNickText);
		sexText = (TextView) findViewById(R.id.modifySexText);
		ageText = (TextView) findViewById(R.id.modifyAgeText);
		iconImage = (ImageView) findViewById(R.id.userIconImage);
		findViewById(R.id.modifyIconLayout).setOnClickListener(this);
		findViewById(R.id.mofifyNickLayout).setOnClickListener(this);
		findViewById(R.id.modifyAgeLayout).setOnClickListener(this);
		findViewById(R.id.modifyPwdLayout).setOnClickListener(this);
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.myuser_info;
	}

	@Override
	protected void onResume() {
		super.onResume();
		showInfo();
	}

	private void showInfo() {
		nickText.setText(SharedprefUtil.get(this, "NickName", ""));
		// The default of 2 means unset: 1 shows boy, 0 shows girl, anything else leaves the field
		// blank.
		int sex = SharedprefUtil.get(this, "sex", 2);
		sexText.setText(sex == 1 ? "男宝宝" : sex == 0 ? "女宝宝" : "");
		// The birthday is read as epoch milliseconds; a value of 0 or below shows nothing.
		long birthday = SharedprefUtil.getlong(this, "birthday", 0l);
		ageText.setText(birthday > 0 ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(birthday)) : "");
		String head = SharedprefUtil.get(this, "HeadImg", "");
		// The avatar view is left as it is when no URL is saved.
		if (!TextUtils.isEmpty(head)) {
			ImageLoader.getInstance().displayImage(head, iconImage);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.modifyIconLayout:
			// Picks from the external image store; the result comes back in onActivityResult under
			// PICK_PHOTO.
			Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			pick.setType("image/*");
			startActivityForResult(pick, PICK_PHOTO);
			break;
		case R.id.mofifyNickLayout:
			showNickDialog();
			break;
		case R.id.modifyAgeLayout:
			startActivity(new Intent(this, BabyDateActivity.class));
			break;
		case R.id.modifyPwdLayout:
			startActivity(new Intent(this, ChangePwdActivity.class));
			break;
		default:
			// Other view ids fall through to MainActivity's onClick.
			super.onClick(v);
			break;
		}
	}

	private void showNickDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.modify_nick, null);
		final EditText nickEdit = (EditText) view.findViewById(R.id.nickEdit);
		// Prefills the current nickname; the clear icon empties the field.
		nickEdit.setText(nickText.getText());
		view.findViewById(R.id.nickCancelImage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nickEdit.setText("");
			}
		});
		new AlertDialog.Builder(this).setTitle("修改昵称").setView(view)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The value is trimmed, so input made only of spaces counts as empty in
						// saveNick.
						saveNick(nickEdit.getText().toString().trim());
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	private void saveNick(String nick) {
		if (TextUtils.isEmpty(nick)) {
			ToastUtil.show(this, "昵称不能为空");
			return;
		}
		newNick = nick;
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("NickName", nick);
		NetWorkUtils.request(this, params, new ModifyAvatarParser(), handler, ConstMethod.SAVE_NICK, SAVE_NICK_MSGID, 6);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result without a URI is ignored.
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
			String path = pathOf(data.getData());
			// The file must exist on disk, because it is uploaded as a multipart body part.
			if (path == null || !new File(path).exists()) {
				ToastUtil.show(this, "读取图片失败");
				return;
			}
			showProgress();
			RequestParams params = new RequestParams();
			params.addBodyParameter("HeadImg", new File(path));
			// Uses the same SAVE_NICK method as the nickname; only the message id tells the two
			// replies apart.
			NetWorkUtils.request(this, params, new ModifyAvatarParser(), handler, ConstMethod.SAVE_NICK, SAVE_HEAD_MSGID, 6);
		}
	}

	private String pathOf(Uri uri) {
		// A file URI already carries the path; a content URI is resolved through the DATA column.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor c = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (c == null) {
			return null;
		}
		try {
			// Only the first row is read, and an empty cursor yields null. The finally block
			// closes the cursor on every path.
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	@Override
	protected void dealWithMessage(Message msg) {
		// The parent handles its own messages first; anything other than the two save ids stops
		// here.
		super.dealWithMessage(msg);
		if (msg.what != SAVE_NICK_MSGID && msg.what != SAVE_HEAD_MSGID) {
			return;
		}
		cancelProgress();
		PubBean pubBean = (PubBean) msg.obj;
		// A null obj means no parsed reply; the generic load error is shown.
		if (pubBean == null) {
			ToastUtil.show(this, R.string.load_exception);
		} else if (!pubBean.Success) {
			ToastUtil.show(this, pubBean.ErrorMsg);
		} else if (msg.what == SAVE_NICK_MSGID) {
			UserBean.NickName = newNick;
			SharedprefUtil.save(this, "NickName", newNick);
			showInfo();
		} else {
			// For the avatar reply, Data is read as a ModifyAvatarReturn, and its HeadImg URL
			// replaces the cached one.
			ModifyAvatarParser.ModifyAvatarReturn ret = (ModifyAvatarParser.ModifyAvatarReturn) pubBean.Data;
			UserBean.HeadImg = ret.HeadImg;
			SharedprefUtil.save(this, "HeadImg", ret.HeadImg);
			showInfo();
		}
	}
}
