/*
 * Collects a hospital name and a photo of a pregnancy-check proof, then uploads both. The photo
 * comes either from the camera, written to a fixed photo.jpg on external storage, or from the
 * gallery, resolved to a file path. OperatPictureScale compresses it off the main thread, previews
 * it and stores the compressed file's path in imagePath. savePregnancyPic refuses to send until
 * both the hospital text and imagePath are set, then disables the save button and posts an
 * "AddPregnCheck" request. On success, dealWithMessage opens the list screen with the reply's
 * message type and content as extras, finishes, and deletes the compressed file.
 */
package com.dortavel;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.MsgBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.FeekbackParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.Const;
import com.dortavel.util.DialogTool;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ImageUtil;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 模块：个人中心--》孕检证明添加
 */
public class PregnancyUploadActivity extends MainActivity {
    /**
     * Holds the hospital name that is sent as vchChkHospital.
     */
    private EditText hospitalEdit;
    /** 对话框 */
    Dialog avDialog;
    /** 打开相机的请求码 */
    public static final int OPEN_CAMERA_REQUEST_CODE = 1;
    /** 打开相册的请求码 */
    public static final int OPEN_ALBUMS_REQUEST_CODE = 0;
    /** 裁剪图片的请求码 */
    public static final int PHOTO_REQUEST_CUT = 2;
    /** 游标 */
    private Cursor cursor = null;
    /**
     * Shows the compressed preview, and clicking it opens the photo source dialog.
     */
    private ImageView addPicImage;
    /**
     * Disabled while an upload is in flight and re-enabled when the reply arrives.
     */
    private Button saveBtn;
    /** 获取图片地址 */
    private String imagePath = null;
    private Context mContext;
    /**
     * 上传孕检证明
     */
    public static final int UPLOAD_PREGNANCY_MESSAGEID = 545645;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.pregnancy_prove));
        setBackBtn(-1, -1, 0);
        // Puts a text save button on the right of the title bar. Its clicks arrive in
        // oneTopRightClick.
        setRightOneBtn(-1, R.string.save, 0, 0);
        mContext = this;
        // Index 0 of the screen size, used as the width when compressing. It is set here, before
        // any photo can be picked.
        screenWidth = Util.getScreenSize(this)[0];
        initViews();
        ExitApplication.getInstance().addActivity(this);
    }

    private TextView pregnancy_upload_hint;

    private void initViews() {
        hospitalEdit = (EditText) findViewById(R.id.hospitalEdit);
        addPicImage = (ImageView) findViewById(R.id.addPicImage);
        // The clear icon, the save button and the image all route their clicks to this activity's
        // onClick.
        findViewById(R.id.hospitalCancelImage).setOnClickListener(this);
        saveBtn = (Button) findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);
        findViewById(R.id.addPicImage).setOnClickListener(this);
        pregnancy_upload_hint = (TextView) findViewById(R.id.pregnancy_upload_hint);
        pregnancy_upload_hint.setText("母婴之家声明:用户孕检信息只用于用户身份验证，为用户提供个性化服务。不做其他用途。其他任何人均无法查看。");
    }

    /**
     * 保存孕检证明图
     *
     * @param view
     */
    @Override
    public void oneTopRightClick(View view) {
        // Does the same as the in-page save button.
        savePregnancyPic();

    }

    /**
     * 保存孕检证明图
     */
    private void savePregnancyPic() {
        // The text is trimmed, so a whitespace-only entry counts as empty and is rejected.
        String hospital = hospitalEdit.getText().toString().trim();
        if (hospital == null || hospital.equals("")) {
            ToastUtil.show(mContext, "请填写孕检医院，和孕检医院保持一致");
        } else if (imagePath == null) {
            ToastUtil.show(mContext, "请补充孕检证明");
        } else {
            showProgress();
            RequestParams params = new RequestParams();
            params.addBodyParameter("vchChkHospital", hospital);
            params.addBodyParameter(imagePath, new File(imagePath));
            // Prevents a second submit while the first request is pending. dealWithMessage turns
            // the button back on.
            saveBtn.setEnabled(false);
            // FeekbackParser parses the reply, and the message id routes it to dealWithMessage.
            NetWorkUtils.request(this, params, new FeekbackParser(), handler, "AddPregnCheck", UPLOAD_PREGNANCY_MESSAGEID);
        }


    }

    /**
     * 删除文件缓存
     *
     * @param picUri
     */
    private void delFile(String picUri) {
        // A null path is ignored, and the file is deleted only if it exists. The result of delete
        // is not checked.
        if (picUri != null) {
            File file = new File(picUri);
            if (file != null) {
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    @Override
    protected void dealWithMessage(Message msg) {
        super.dealWithMessage(msg);
        // Closes the progress indicator for every reply before the outcome is checked.
        cancelProgress();
        switch (msg.what) {
            case UPLOAD_PREGNANCY_MESSAGEID:
                if (msg.obj != null) {
                    PubBean returnTemple = (PubBean) msg.obj;
                    if (returnTemple != null) {
                        if (returnTemple.Success) {
                            MsgBean message = returnTemple.Msg;
                            int msgType = 0;
                            // When the reply has no Msg, the type stays 0 and the content is null.
                            // PregnancyListActivity then shows no coin dialog, because it needs
                            // type 6.
                            if (message != null)
                                msgType = message.MsgType;

                            String content = message != null ? message.Content : null;
                            // Opens the list screen by action string. If a running instance
                            // receives this intent, its onNewIntent clears and reloads the list.
                            Intent intent = new Intent("com.dortavel.PregnancyListActivity");
                            intent.putExtra(Const.BABY_COIN_CONTENT, content);
                            intent.putExtra(Const.BABY_COIN_TYPE, msgType);
                            startActivity(intent);
                            finish();
                            // imagePath holds the compressed copy made by OperatPictureScale, so
                            // the delete that follows removes only that copy, never the camera or
                            // gallery source.
                            ToastUtil.show(mContext, "上传成功");
                            //删除孕检证明缓存文件
                            delFile(imagePath);
                        } else {
                            showToast(returnTemple.ErrorMsg);
                        }
                    } else {
                        showToast("上传失败!");
                    }
                } else {
                    showToast("上传失败!");
                }
                // Runs after every outcome, including success after finish(), so a failed upload
                // can be retried.
                if (saveBtn != null) {
                    saveBtn.setEnabled(true);
                }

                break;
        }

    }

    /**
     * 响应相关点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.saveBtn:
                savePregnancyPic();
                break;
            case R.id.hospitalCancelImage:
                hospitalEdit.setText("");
                break;
            case R.id.addPicImage:
                // 添加照片
                addPic();
                break;


        }
    }

    /**
     * 添加照片
     */
    private void addPic() {
        // The dialog is built once on first use and reused on later taps.
        if (avDialog == null) {
            avDialog = DialogTool.createListDialog(mContext, "上传孕检证明", new String[]{"拍照", "选择现有的", "取消"},
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 takes a photo, 1 picks from the gallery, and 2 (cancel)
                            // only dismisses the dialog.
                            if (position == 0) {// 通过拍照添加图片
                                // Both sources need external storage. The returns here skip the
                                // dismiss below, so the dialog stays open.
                                if (!Util.isExistSdCard()) {
                                    ToastUtil.show(mContext, R.string.sdcard_not_ready);
                                    return;
                                }
                                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                //指定照片保存路径（sdcard），photo.jpg为一个临时文件，每次拍照后，图片的信息会写入该文件
                                tempPath = new File(Environment.getExternalStorageDirectory() + File.separator + "photo.jpg");
                                // tempPath and EXTRA_OUTPUT name the same file, so the camera
                                // writes its image where onActivityResult later reads it. Each
                                // capture overwrites this same photo.jpg.
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "photo.jpg")));
                                startActivityForResult(cameraIntent, OPEN_CAMERA_REQUEST_CODE);
                            } else if (position == 1) {// 通过相册选择图片
                                if (!Util.isExistSdCard()) {
                                    ToastUtil.show(mContext, R.string.sdcard_not_ready);
                                    return;
                                }
                                // 获取现有图片
                                Intent openAlbumsIntent = new Intent(Intent.ACTION_PICK);
                                // 设置图片类型
                                openAlbumsIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                // The pick result comes back to onActivityResult under
                                // OPEN_ALBUMS_REQUEST_CODE.
                                startActivityForResult(openAlbumsIntent, OPEN_ALBUMS_REQUEST_CODE);
                            }
                            avDialog.dismiss();
                        }
                    });
        }
        avDialog.show();
    }

    /** 拍照的缓存路径 */
    private File tempPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or gallery returns a code other than RESULT_OK and is ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {// 判断请求码
                case OPEN_ALBUMS_REQUEST_CODE:// 打开选择的相册
                    if (data != null) {
                        // This is only the path part of the returned URI. getRealPath turns it
                        // into a file path when it is not one already.
                        String imgPath = data.getData().getPath();
                        // 获取SDpath
                        String targetPath = getRealPath(data, imgPath);
                        showPicture(targetPath);
                    }
                    break;
                case OPEN_CAMERA_REQUEST_CODE:
                    // tempPath is set only when the camera was launched from this object. If it is
                    // null, a toast is shown and nothing is loaded.
                    if (tempPath == null) {
                        ToastUtil.show(mContext, 0);
                        return;
                    }
                    // 显示图片
                    showPicture(tempPath.getAbsolutePath());
                    break;
            }
        }
    }

    /**
     * 获取真实地址
     *
     * @param data
     * @param imgPath
     * @return
     */
    private String getRealPath(Intent data, String imgPath) {
        // Stays "" when the query returns no cursor, and showPicture treats "" as nothing to show.
        String targetPath = "";
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // A path that already starts with the storage root is used as is: with root
        // "/storage/emulated/0", "/storage/emulated/0/DCIM/a.jpg" is returned unchanged. A
        // content-URI path such as "/external/images/media/42" fails this check and is looked up
        // through the DATA column.
        if (!imgPath.startsWith(rootPath)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            // The cursor is kept in the activity's cursor field.
            cursor = getContentResolver().query(data.getData(), proj, null, null, null);
            if (cursor == null) {
                targetPath = "";
            } else {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Reads the DATA column of the first row, which is the row for the picked image.
                cursor.moveToFirst();
                targetPath = cursor.getString(column_index);
            }
        } else {
            targetPath = imgPath;
        }
        return targetPath;
    }

    /** 屏幕的宽度 */
    private int screenWidth;

    /**
     * 显示图片
     *
     * @param targetPath
     */
    private void showPicture(String targetPath) {
        // A null or empty path returns without feedback.
        if (targetPath == null || "".equals(targetPath)) {
            return;
        }
        // 创建文件
        File file = new File(targetPath);
        // Only an existing regular file goes on to compression.
        if (!file.exists() || !file.isFile()) {
            return;
        }
        // 显示图像
        OperatPictureScale task = new OperatPictureScale();
        // Each pick starts a new task. Its result replaces the previous preview and imagePath.
        task.execute(targetPath);
    }

    /**
     * 异步操作：压缩、存储、显示图片
     */
    private class OperatPictureScale extends AsyncTask<String, Integer, String> {
        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            // Holds the single path passed from showPicture.
            String path = params[0];
            // Writes a compressed copy under a new name from getPhotoFileName, using screenWidth,
            // and returns its path. A null or empty result is treated as a failure in
            // onPostExecute.
            String nativePath = new ImageUtil().compressImage(path, ImageUtil.getPhotoFileName(), screenWidth, 50);
            return nativePath;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // progressDialog is created in onPreExecute, which runs before this, so it is set
            // here.
            progressDialog.dismiss();
            if (result == null || "".equals(result)) {
                ToastUtil.show(mContext, "添加失败");
                return;
            } else {
                // The decode confirms the compressed file can be read before it is accepted.
                // imagePath changes only when the decode succeeds.
                Bitmap bmp = BitmapFactory.decodeFile(result);
                if (bmp != null) {
                    // 根据图片地址，设置相关view
                    addPicImage.setImageBitmap(bmp);
                    imagePath = result;
                } else {
                    ToastUtil.show(mContext, "添加失败");
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(mContext);
            // The custom layout is set after show(), because a ProgressDialog builds its own
            // content when first shown and would replace a layout set earlier.
            progressDialog.show();
            progressDialog.setContentView(R.layout.service_applay_pic_dialog);
        }
    }

    /**
     * Starts the camera and the gallery with the same request codes and temp file as the dialog in
     * addPic, so the results go through the same onActivityResult path.
     */
    private class MyAvatarExecute extends BaseExecuteable {
        @Override
        public void executeAvatarUpload() {
            super.executeAvatarUpload();
            if (!Util.isExistSdCard()) {
                ToastUtil.show(mContext, R.string.sdcard_not_ready);
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //指定照片保存路径（sdcard），photo.jpg为一个临时文件，每次拍照后，图片的信息会写入该文件
                tempPath = new File(Environment.getExternalStorageDirectory() + File.separator + "photo.jpg");
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "photo.jpg")));
                startActivityForResult(cameraIntent, OPEN_CAMERA_REQUEST_CODE);
            }
        }

        @Override
        public void executeAvatarAlbums() {
            super.executeAvatarAlbums();
            if (!Util.isExistSdCard()) {
                ToastUtil.show(mContext, R.string.sdcard_not_ready);
            } else {
                // 获取现有图片
                Intent openAlbumsIntent = new Intent(Intent.ACTION_PICK);
                // 设置图片类型
                openAlbumsIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(openAlbumsIntent, OPEN_ALBUMS_REQUEST_CODE);
            }
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.pregnancy_upload;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the analytics session opened in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.PregnancyUploadActivity);
        // Records this screen's name through GAUtils and resumes the analytics session.
        MobclickAgent.onResume(this);
    }
}
