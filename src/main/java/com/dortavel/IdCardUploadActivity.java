/*
 * Collects a person's name, ID card number and optionally front and back photos of the card, then
 * saves them to the server as a new or an updated identity record. Photos come from the camera or
 * the gallery, are compressed off the UI thread by OperatPictureScale, and their paths are kept in
 * imageFrontPath and imageReversePath. On save, local photos go first to uploadImg, whose reply
 * arrives in dealWithMessage as MSG_CODE_UPLOAD_IMG and then calls addCard with the returned
 * paths. addCard's own reply arrives as UPLOAD_IDCARD_MESSAGEID and either opens the card list or
 * returns the data to the caller, depending on the "flag" extra.
 */
package com.dortavel;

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
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.IdCardBean;
import com.dortavel.bean.MsgBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.FeekbackParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.Const;
import com.dortavel.util.DialogTool;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ImageUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.io.File;

/**
 * 身份证添加/编辑页
 */
public class IdCardUploadActivity extends MainActivity {


    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    public static final int OPEN_ALBUMS_REQUEST_CODE = 0;
    public static final int OPEN_CAMERA_REQUEST_CODE = 1;
    public static final int PHOTO_REQUEST_CUT = 2;
    /**
     * Which image view a picked photo belongs to; held in addPicType while the picker is open.
     */
    public static final int FRONT_IMAGE_TYPE = 3;
    public static final int REVERSE_IMAGE_TYPE = 4;
    private LinearLayout addPicLayout;
    private int screenWidth;
    private Context mContext;
    private EditText nameEdit, idCardEdit;
    private Button saveBtn;
    private ImageView addFrontPicImage, addReversePicImage;
    /**
     * Camera output file; set just before the camera is launched and read back in
     * onActivityResult.
     */
    private File tempPath;
    /**
     * Set in onClick before addPic, so the later result knows whether to fill the front or the
     * back image.
     */
    private int addPicType;
    private Cursor cursor = null;
    private String imageFrontPath = null, imageReversePath = null;
    /**
     * "1" makes a successful save return the data to the caller with setResult; any other value
     * opens the card list.
     */
    private String flag = "0";

    /**
     * Message ids that dealWithMessage switches on, for the photo upload reply and the save reply.
     */
    public static final int MSG_CODE_UPLOAD_IMG = 306;
    public static final int UPLOAD_IDCARD_MESSAGEID = 545645;

    private String userName = null;
    private String idCard = null;
    /**
     * 1 hides the photo section and saves without photos; 2 shows it, and the edit path of save()
     * then requires both photos.
     */
    private int isCustom = 2;
    /**
     * 1 selects the first branch of save(), which skips the unchanged-data check and the
     * both-photos check.
     */
    private int isFlag = 0;
    private TextView tipText1, id_card_upload_hint;

    public static final String PARAMS_CARD_INFO = "params_card";
    private IdCardBean mIdCardBean;
    /**
     * Upload category chosen in uploadImg: 1 for the front photo only, 2 for the back only, 0
     * otherwise.
     */
    private int cate = 0;
    /**
     * Paths passed in by the caller; in the isFlag == 1 branch they are sent to addCard as they
     * are, without an upload.
     */
    private String mLocalFrontPath = "", mLocalReversePath;


    @Override
    protected int setLayoutId() {
        // Layout resource inflated for this screen.
        return R.layout.id_card_upload;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(com.dortavel.R.string.id_card));
        setBackBtn(-1, -1, 0);
        setRightOneBtn(-1, R.string.save, 0, 0);

        if (getIntent().getExtras() != null) {
            // Read before initViews, which fills the fields from this bean after the plain extras,
            // so the bean's values win when both are present.
            mIdCardBean = (IdCardBean) getIntent().getExtras().getSerializable(PARAMS_CARD_INFO);
        }

        // mContext must be set before initViews, which uses it for dp2px.
        mContext = this;
        int screenWidths[] = Util.getScreenSize(this);
        screenWidth = screenWidths[0];
        initViews();

        ExitApplication.getInstance().addActivity(this);

    }

    private void initViews() {

        if (getIntent().getExtras() != null) {
            // An extras bundle is required here; without one, every field keeps its default and
            // the screen starts empty.
            flag = getIntent().getExtras().getString("flag", "0");
            userName = getIntent().getStringExtra("userName");
            idCard = getIntent().getStringExtra("idCard");
            isCustom = getIntent().getIntExtra("isCustom", 2);
            imageFrontPath = getIntent().getStringExtra("imageFrontPath");
            imageReversePath = getIntent().getStringExtra("imageReversePath");
            isFlag = getIntent().getIntExtra("isFlag", 0);
            mLocalFrontPath = getIntent().getStringExtra("localFrontPath");
            mLocalReversePath = getIntent().getStringExtra("localReversePath");
        }

        addPicLayout = (LinearLayout) findViewById(R.id.addPicLayout);
        tipText1 = (TextView) findViewById(R.id.tipText1);
        nameEdit = (EditText) findViewById(R.id.nameEdit);
        idCardEdit = (EditText) findViewById(R.id.idCardEdit);
        saveBtn = (Button) findViewById(R.id.saveBtn);
        addFrontPicImage = (ImageView) findViewById(R.id.addFrontPicImage);
        addReversePicImage = (ImageView) findViewById(R.id.addReversePicImage);
        id_card_upload_hint = (TextView) findViewById(R.id.id_card_upload_hint);
        id_card_upload_hint.setText("母婴之家声明:母婴之家承诺所传身份证证明只用于清关手续，不做其他用途，其他任何人均无法查看。");

        addFrontPicImage.setOnClickListener(this);
        addReversePicImage.setOnClickListener(this);
        saveBtn.setOnClickListener(this);

        if (userName != null) {
            nameEdit.setText(userName);
            if (flag.equals("1")) {
                nameEdit.setEnabled(true);
                idCardEdit.setEnabled(true);
            } else {
                nameEdit.setEnabled(true);
                idCardEdit.setEnabled(true);
            }

        }

        if (idCard != null) {
            idCardEdit.setText(idCard);
        }

        // Any isCustom value other than 1 or 2 leaves the layout's own visibility unchanged.
        if (isCustom == 1) {
            addPicLayout.setVisibility(View.GONE);
            tipText1.setVisibility(View.GONE);
        } else if (isCustom == 2) {
            addPicLayout.setVisibility(View.VISIBLE);
            tipText1.setVisibility(View.VISIBLE);
        }


        if (!StringUtils.isEmpty(imageFrontPath)) {
            // The add_prenacy drawable serves as the placeholder until the image loads.
            ImageLoader.getInstance().displayImage(imageFrontPath, addFrontPicImage, OptionUtils.getImageOptions(R.drawable.add_prenacy, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
        }

        if (!StringUtils.isEmpty(imageReversePath)) {
            ImageLoader.getInstance().displayImage(imageReversePath, addReversePicImage, OptionUtils.getImageOptions(R.drawable.add_prenacy, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
        }

        // An existing card overwrites the name, number and both images set above from the plain
        // extras.
        if (mIdCardBean != null) {
            nameEdit.setText(mIdCardBean.CustomerName);
            idCardEdit.setText(mIdCardBean.CardNo);
            ImageLoader.getInstance().displayImage(mIdCardBean.PositivePhoto, addFrontPicImage, OptionUtils.getImageOptions(R.drawable.add_prenacy, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
            ImageLoader.getInstance().displayImage(mIdCardBean.BackPhoto, addReversePicImage, OptionUtils.getImageOptions(R.drawable.add_prenacy, Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
        }
    }

    @Override
    public void oneTopRightClick(View view) {
        // The title-bar save button runs the same save() as the in-page saveBtn.
        save();
    }

    /**
     * Validates the form and picks one of three ways to submit: upload the photos first, call
     * addCard directly with existing paths, or call addCard with empty paths so no photo
     * parameters are sent.
     */
    private void save() {

        String name = nameEdit.getText().toString().trim();
        if (name.length() == 0) {
            ToastUtil.show(mContext, "姓名必须填写");
            return;
        }
        // Unlike the name, the number is not trimmed for this check; addCard trims it again before
        // validating the format.
        String idNum = idCardEdit.getText().toString();
        if (idNum.length() == 0) {
            ToastUtil.show(mContext, "请输入身份证号");
            return;
        }
        if (isFlag == 1) {

            boolean isImgPath = false;
            if (imageFrontPath != null || imageReversePath != null) {
                isImgPath = true;
            }

            if (isImgPath) {

                uploadImg(imageFrontPath, imageReversePath);
            } else {
                if (!TextUtils.isEmpty(mLocalFrontPath)) {

                    addCard(mLocalFrontPath, mLocalReversePath);
                } else {

                    addCard("", "");
                }
            }

        } else {

            // Editing an existing card without changing the name, the number or any image is
            // rejected, because nothing would change on the server.
            if (imageFrontPath == null && imageReversePath == null && mIdCardBean != null
                    && TextUtils.equals(name, mIdCardBean.CustomerName) && TextUtils.equals(idNum.trim(), mIdCardBean.CardNo)) {

                ToastUtil.show(mContext, "你还没有对身份证信息进行修改");
                return;
            }

            // Photos not replaced in this session fall back to the ones stored on the existing
            // card.
            if (mIdCardBean != null) {
                if (imageFrontPath == null) {
                    imageFrontPath = mIdCardBean.PositivePhoto;
                }
                if (imageReversePath == null) {
                    imageReversePath = mIdCardBean.BackPhoto;
                }
            }

            // With isCustom == 2 both photos are mandatory; on a new card with only the front
            // photo picked, this shows msg_card_empty and stops.
            if (isCustom == 2 && (StringUtils.isEmpty(imageFrontPath) || StringUtils.isEmpty(imageReversePath))) {

                ToastUtil.show(mContext, R.string.msg_card_empty);
                return;

            }
            if (isCustom == 2) {

                // 两张图片都已在服务器上
                if (imageFrontPath.startsWith("http://") && imageReversePath.startsWith("http://")) {
                    addCard(imageFrontPath, imageReversePath);
                }
                // 需要先上传本地图片
                else {
                    uploadImg(imageFrontPath, imageReversePath);
                }

            } else {
                addCard("", "");
            }

        }
    }

    /**
     * 0 means there is no stored record, which makes addCard send AddIdentityReq instead of
     * UpIdentityInfoReq.
     */
    private int getId() {
        return mIdCardBean != null ? mIdCardBean.IdentityID : 0;
    }

    /**
     * Deletes only when the path names an existing file; null or non-matching paths do nothing.
     */
    private void delFile(String picUri) {
        if (picUri != null) {
            File file = new File(picUri);
            if (file != null && file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    protected void dealWithMessage(Message msg) {
        super.dealWithMessage(msg);
        // The progress dialog shown by uploadImg or addCard is closed for every message, before
        // the result is examined.
        cancelProgress();
        switch (msg.what) {

            case MSG_CODE_UPLOAD_IMG://上传图片
            {
                if (msg.obj != null) {
                    // arg1 is read as the upload category and matched against the values uploadImg
                    // assigns to cate.
                    int cate = msg.arg1;
                    PubBean<FeekbackParser.FeekbackReturn> returnTemple = (PubBean<FeekbackParser.FeekbackReturn>) msg.obj;
                    if (null != returnTemple) {
                        if (returnTemple.Success) {
                            //执行添加身份证
                            FeekbackParser.FeekbackReturn feekBack = returnTemple.Data;
                            // The category decides how the returned server paths combine with the
                            // kept ones. With 0 both come from the reply, in front-then-back
                            // order. With 1 or 2 the side that was not uploaded keeps its current
                            // path. Too few returned paths means addCard is not called.
                            switch (cate) {
                                case 0:
                                    // 一起上传
                                    if (feekBack.imgsPath.size() > 1) {

                                        addCard(feekBack.imgsPath.get(0), feekBack.imgsPath.get(1));
                                    }

                                    break;
                                case 1:
                                    // 单独上传正面
                                    if (feekBack.imgsPath.size() > 0) {

                                        addCard(feekBack.imgsPath.get(0), imageReversePath);
                                    }
                                    break;
                                case 2:
                                    // 单独上传反面
                                    if (feekBack.imgsPath.size() > 0) {

                                        addCard(imageFrontPath, feekBack.imgsPath.get(0));
                                    }
                                    break;

                                default:
                                    break;
                            }

                        } else {
                            cancelProgress();
                            ToastUtil.show(mContext, returnTemple.ErrorMsg);
                        }
                    }

                } else {

                    cancelProgress();
                    ToastUtil.show(mContext, R.string.msg_card_update_fail);
                }

                break;
            }

            // Reply to AddIdentityReq or UpIdentityInfoReq sent by addCard.
            case UPLOAD_IDCARD_MESSAGEID: {//上传身份证
                cancelProgress();

                if (null != msg.obj) {
                    PubBean<String> returnTemple = (PubBean<String>) msg.obj;


                    // Msg is read before the Success check; its content and type are forwarded to
                    // the next screen or to the caller.
                    MsgBean msgBean = returnTemple.Msg;

                    String content = "";
                    int msgType = 0;
                    if (msgBean != null) {
                        content = msgBean.Content;
                        msgType = msgBean.MsgType;
                    }
                    if (returnTemple != null) {
                        if (returnTemple.Success) {

                            Intent intent = new Intent();
                            intent.putExtra(Const.BABY_COIN_CONTENT, content);
                            intent.putExtra(Const.BABY_COIN_TYPE, msgType);

                            if (!"1".equals(flag)) {

                                ToastUtil.show(mContext, "上传成功");
                                // At this point addCard has already replaced these fields with the
                                // paths it sent, so the delete affects only paths that still name
                                // local files.
                                delFile(imageFrontPath);
                                delFile(imageReversePath);

                                // Opens the list by class name and closes this screen, so Back
                                // does not return to the filled form.
                                intent.setClassName(mContext, "com.dortavel.IdCardListActivity");
                                startActivity(intent);
                                finish();

                            } else {

                                // The values returned to the caller are the trimmed field texts
                                // and the paths that addCard last stored.
                                intent.putExtra("userName", nameEdit.getText().toString().trim());
                                intent.putExtra("idCard", idCardEdit.getText().toString().trim());
                                intent.putExtra("FrontPath", imageFrontPath);
                                intent.putExtra("ReversePath", imageReversePath);
                                setResult(RESULT_OK, intent);
                                finish();
                            }


                        } else {
                            showToast(returnTemple.ErrorMsg);
                        }
                    } else {
                        showToast("上传失败!");
                    }
                } else {
                    showToast("上传失败!");
                }

                // Re-enables the button that addCard disabled, after every reply with this id,
                // whether it succeeded or not.
                if (saveBtn != null) {
                    saveBtn.setEnabled(true);
                }
                break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addFrontPicImage:
                // The image type must be set before addPic, because the picker result only reaches
                // OperatPictureScale, which reads it.
                addPicType = FRONT_IMAGE_TYPE;
                addPic();
                break;
            case R.id.addReversePicImage:
                addPicType = REVERSE_IMAGE_TYPE;
                addPic();
                break;
            case R.id.saveBtn:
                save();
                break;

        }
    }

    Dialog avDialog;

    /**
     * The list dialog is built once and reused; the listener reads addPicType only later, when the
     * photo comes back, so the side chosen on the latest click applies.
     */
    private void addPic() {
        if (avDialog == null) {
            avDialog = DialogTool.createListDialog(mContext, "",
                    new String[]{"拍照", "选择现有的", "取消"},
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            if (position == 0) {
                                if (!Util.isExistSdCard()) {
                                    ToastUtil.show(mContext, R.string.sdcard_not_ready);
                                    return;
                                } else {
                                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // tempPath and the EXTRA_OUTPUT Uri point to the same
                                    // photo.jpg in the external storage root, so onActivityResult
                                    // can read the camera's file through tempPath. Each new photo
                                    // overwrites the previous one.
                                    tempPath = new File(Environment.getExternalStorageDirectory() + File.separator + "photo.jpg");
                                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                            "photo.jpg")));
                                    startActivityForResult(cameraIntent, OPEN_CAMERA_REQUEST_CODE);
                                }

                            } else if (position == 1) {
                                if (!Util.isExistSdCard()) {
                                    ToastUtil.show(mContext, R.string.sdcard_not_ready);
                                    return;
                                } else {
                                    Intent openAlbumsIntent = new Intent(Intent.ACTION_PICK);
                                    openAlbumsIntent.setDataAndType(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            "image/*");
                                    startActivityForResult(openAlbumsIntent, OPEN_ALBUMS_REQUEST_CODE);
                                }
                            }
                            // Runs for every choice, so "取消" (position 2) only closes the dialog;
                            // the early returns above skip it when storage is missing.
                            avDialog.dismiss();
                        }
                    });
        }
        avDialog.show();
    }

    private void uploadImg(String imgPath, String imgPath2) {

        showProgress();

        File file = null;
        File file2 = null;
        if (imgPath != null && !imgPath.startsWith("http://")) {

            file = new File(imgPath);
        }
        if (imgPath2 != null && !imgPath2.startsWith("http://")) {

            file2 = new File(imgPath2);
        }
        // Builds FileName from each file's name plus ".jpg". Front only: "a.jpg" then "a.jpg," and
        // the trailing comma is cut below, giving "a.jpg". Back only: the buffer is still empty,
        // so no comma, giving "b.jpg". Both: "a.jpg,b.jpg". A file already named x.jpg is sent as
        // "x.jpg.jpg".
        StringBuffer strBuffer = new StringBuffer();
        if (file != null) {
            strBuffer.append(file.getName() + ".jpg");
        }
        if (!"".equals(strBuffer.toString())) {
            strBuffer.append(",");
        }
        if (file2 != null) {
            strBuffer.append(file2.getName() + ".jpg");
        }

        // Both files present, or neither, gives 0; the reply handler then expects two returned
        // paths.
        if (file != null && file2 == null) {

            cate = 1;
        } else if (file2 != null && file == null) {

            cate = 2;
        } else {
            cate = 0;
        }
        if (strBuffer.toString().contains(",") && strBuffer.toString().lastIndexOf(",") == strBuffer.toString().length() - 1) {
            strBuffer.deleteCharAt(strBuffer.toString().lastIndexOf(","));
        }

        RequestParams params = new RequestParams();
        params.addBodyParameter("FileName", strBuffer.toString());
        if (file != null) {
            params.addBodyParameter("file1", file);
        }
        if (file2 != null) {
            params.addBodyParameter("file2", file2);
        }
        // The reply is posted to handler with MSG_CODE_UPLOAD_IMG; cate travels with the request
        // so dealWithMessage knows which side was uploaded.
        NetWorkUtils.request(this, params, new FeekbackParser(), handler, "AppImgUploadReq", MSG_CODE_UPLOAD_IMG, cate, 6);
    }

    /**
     * Sends the final save request. The format is checked first with Util.checkIdCard, then
     * emptiness. An existing record is updated by IdentityID, and any other case is added as new.
     */
    private void addCard(String imgPath, String imgPath2) {

        String name = nameEdit.getText().toString().trim();
        String idCardNum = idCardEdit.getText().toString().trim();
        if (!Util.checkIdCard(idCardNum)) {
            ToastUtil.show(mContext, R.string.msg_card_invalid);
        } else if ("".equals(idCardNum) || "".equals(name)) {
            ToastUtil.show(mContext, R.string.msg_card_not_update);
        } else {

            String operateType = "";
            RequestParams params = new RequestParams();
            if (mIdCardBean == null || getId() == 0) {

                operateType = "AddIdentityReq";
            } else {
                params.addBodyParameter("IdentityID", String.valueOf(getId()));
                operateType = "UpIdentityInfoReq";

            }

            params.addBodyParameter("CardNo", idCardNum);
            params.addBodyParameter("CustomerName", name);

            // Empty paths are left out of the request, and the fields stay as they were. Non-empty
            // paths are stored so the reply handler can return or delete them.
            if (!TextUtils.isEmpty(imgPath)) {
                params.addBodyParameter("PositivePhoto", imgPath);
                imageFrontPath = imgPath;

            }
            if (!TextUtils.isEmpty(imgPath2)) {
                params.addBodyParameter("BackPhoto", imgPath2);
                imageReversePath = imgPath2;

            }

            showProgress();
            // Disabled until the UPLOAD_IDCARD_MESSAGEID reply arrives, so a second tap cannot
            // send a duplicate request.
            saveBtn.setEnabled(false);
            NetWorkUtils.request(this, params, new FeekbackParser(), handler, operateType, UPLOAD_IDCARD_MESSAGEID, 6);
        }

    }


    /**
     * Runs the same format and emptiness checks as addCard, but returns the result as a boolean
     * instead of sending a request.
     */
    private boolean verifyIdentity() {

        String name = nameEdit.getText().toString().trim();
        String idCardNum = idCardEdit.getText().toString().trim();
        if (!Util.checkIdCard(idCardNum)) {
            ToastUtil.show(mContext, "身份证格式不正确");
            return false;
        } else if ("".equals(idCardNum) || "".equals(name)) {

            ToastUtil.show(mContext, R.string.msg_card_not_update);
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed pickers, and any other request code, are ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case OPEN_ALBUMS_REQUEST_CODE:
                    if (null != data) {
                        if (data.getData() != null) {
                            // The Uri path may not be a file path; getRealPath turns it into one
                            // before showPicture checks that the file exists.
                            String path = data.getData().getPath();
                            if (null != path && !"".equals(path)) {
                                showPicture(getRealPath(data, path));
                            }
                        }
                    }
                    break;

                case OPEN_CAMERA_REQUEST_CODE:
                    // tempPath is set only when the camera is launched from this screen; without
                    // it there is no file to read.
                    if (null == tempPath) {
                        ToastUtil.show(this, "拍照失败");
                    } else {
                        showPicture(tempPath.getAbsolutePath());
                    }
                    break;
            }
        }
    }

    /**
     * A path already under the external storage root is returned as is. Any other path, such as a
     * content Uri path like "/external/images/media/42", is resolved through the MediaStore DATA
     * column of the first row.
     */
    private String getRealPath(Intent data, String path) {
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!path.startsWith(rootPath)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = managedQuery(data.getData(), proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        }
        return path;
    }

    private void showPicture(String path) {
        // Empty paths, missing files and directories are skipped without a message; only an
        // existing regular file starts compression.
        if (null != path && !"".equals(path)) {
            String[] params = new String[1];
            params[0] = path;
            File file = new File(path);
            if (file != null && file.exists() && file.isFile()) {
                OperatPictureScale task = new OperatPictureScale();
                task.execute(params);
            }
        }
    }

    /**
     * Compresses the picked photo on a worker thread, then shows it in the view chosen by
     * addPicType and records the compressed file's path as the one to upload.
     */
    private class OperatPictureScale extends AsyncTask<String, Integer, String> {
        private ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            String path = params[0];
            ImageUtil imageUtil = new ImageUtil();
            // Writes a new file named by ImageUtil.getPhotoFileName(), passing the screen width
            // and 50 as compression arguments; the original photo is left in place.
            String nativePath = imageUtil.compressImage(path, ImageUtil.getPhotoFileName(), screenWidth, 50);

            return nativePath;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog created in onPreExecute is dismissed before any outcome is handled, so it
            // closes even when adding fails.
            progressDialog.dismiss();
            if (null != result && !"".equals(result)) {
                Bitmap bmp = BitmapFactory.decodeFile(result);
                if (bmp != null) {
                    // An addPicType that is neither side leaves both images and paths unchanged
                    // and shows no message.
                    if (addPicType == FRONT_IMAGE_TYPE) {

                        addFrontPicImage.setImageBitmap(bmp);
                        imageFrontPath = result;


                    } else if (addPicType == REVERSE_IMAGE_TYPE) {

                        addReversePicImage.setImageBitmap(bmp);
                        imageReversePath = result;
                    }

                } else {

                    ToastUtil.show(mContext, "添加失败");
                }

            } else {

                ToastUtil.show(mContext, "添加失败");

            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(mContext);
            progressDialog.show();
            // The custom layout is set after show(); a ProgressDialog installs its own content
            // when first shown, which would replace a layout set earlier.
            progressDialog.setContentView(R.layout.service_applay_pic_dialog);
        }
    }

    /**
     * Callback form of the two picker actions in addPic: camera capture into photo.jpg, or gallery
     * pick, each guarded by the storage check.
     */
    private class MyAvatarExecute extends BaseExecuteable {

        @Override
        public void executeAvatarUpload() {
            super.executeAvatarUpload();
            if (!Util.isExistSdCard()) {
                ToastUtil.show(mContext, R.string.sdcard_not_ready);
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                tempPath = new File(Environment.getExternalStorageDirectory() + File.separator + "photo.jpg");
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                        "photo.jpg")));
                startActivityForResult(cameraIntent, OPEN_CAMERA_REQUEST_CODE);
            }
        }

        @Override
        public void executeAvatarAlbums() {
            super.executeAvatarAlbums();
            if (!Util.isExistSdCard()) {
                ToastUtil.show(mContext, R.string.sdcard_not_ready);
            } else {
                Intent openAlbumsIntent = new Intent(Intent.ACTION_PICK);
                openAlbumsIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(openAlbumsIntent, OPEN_ALBUMS_REQUEST_CODE);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Session tracking for MobclickAgent; onPause and onResume are reported in pairs with the
        // activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen name is recorded on every resume, not only on first creation.
        GAUtils.setScreenName(this, R.string.IdCardUploadActivity);
        MobclickAgent.onResume(this);
    }

}
