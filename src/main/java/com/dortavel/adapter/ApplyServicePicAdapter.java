/*
 * Drives a grid of picked picture paths, where each cell shows a rounded thumbnail with a remove
 * icon. A last cell whose path is the empty string shows an add button instead. A remove tap is
 * reported to the owner's Handler as a message. An add tap opens a dialog whose choices launch the
 * camera or the gallery with startActivityForResult, so the hosting Activity gets the result under
 * OPEN_CAMERA_REQUEST_CODE or OPEN_ALBUMS_REQUEST_CODE. For camera shots, the owner reads the
 * output file through getCameraTempPath. The context must be an Activity, since the constructor
 * and both launch paths cast it.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortavel.CustomApplyServiceActivity;
import com.dortavel.R;
import com.dortavel.bean.ApplyCustomServiceBean;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.ImageUtil;
import com.dortavel.util.ImageUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;

import java.io.File;
import java.util.ArrayList;

public class ApplyServicePicAdapter extends BaseAdapter {

    public static final int OPEN_ALBUMS_REQUEST_CODE = 0; // 从相册选择
    public static final int OPEN_CAMERA_REQUEST_CODE = 1; // 从照相机选择
    public static final int PHOTO_REQUEST_CUT = 2;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept by reference, not copied, so the owner's edits show after a refresh. An empty-string
     * entry marks the add cell.
     */
    private ArrayList<String> imagePaths;
    /**
     * Receives remove messages with what 4, arg1 set to the cell position and obj set to the path.
     */
    private Handler mHandler;

    private int invisibleWidth;
    private int numColumns;
    private int pictureSize;

    /**
     * Set only when the camera option runs; null until then.
     */
    private File tempPath;

    public ApplyServicePicAdapter(Context context, ArrayList<String> imagePath, Handler mHandler, int numColumns) {
        this.context = context;
        this.imagePaths = imagePath;
        this.mHandler = mHandler;
        this.numColumns = numColumns;
        // Width left for the grid is the screen width minus four times Util.dp2px(context, 10).
        // With a 1080 px screen and 30 px for that call, this gives 1080 - 120 = 960.
        invisibleWidth = Util.getScreenSize((Activity) context)[0] - Util.dp2px(context, 10) * 4;
        initPictureSize();
        inflater = LayoutInflater.from(context);
    }

    private void initPictureSize() {
        // Integer division gives square cells, for example 960 / 4 columns = 240 px. numColumns
        // must not be zero.
        pictureSize = invisibleWidth / numColumns;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its bitmap decoded on every call; convertView is not reused.
        View view = inflater.inflate(R.layout.apply_pic_item, null);

        ImageView picture = (ImageView) view.findViewById(R.id.a_publishdynamic_item_picture);
        ImageView check = (ImageView) view.findViewById(R.id.a_publishdynamic_item_check);
        ImageView addPicture = (ImageView) view.findViewById(R.id.a_publishdynamic_item_addpicture);

        View a_publicdynamic_itemlayout = view.findViewById(R.id.a_publicdynamic_itemlayout);

        // 设置好图片和加号的宽高，按规则添加
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pictureSize, pictureSize);
        picture.setLayoutParams(params);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picture.setPadding(Util.dp2px(context, 5), Util.dp2px(context, 5), Util.dp2px(context, 5), Util.dp2px(context, 5));

        addPicture.setLayoutParams(params);
        addPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addPicture.setPadding(Util.dp2px(context, 5), Util.dp2px(context, 5), Util.dp2px(context, 5), Util.dp2px(context, 5));

        // 设置图片
        final String imagePath = (String) getItem(position);

        // 如果是加号
        if (position + 1 == getCount()) {
            // 如果路径为空，则设置加号
            if (imagePath.equals("")) {
                // 显示加号
                a_publicdynamic_itemlayout.setVisibility(View.GONE);
                addPicture.setVisibility(View.VISIBLE);
            } else {
                // 显示图片和减号
                a_publicdynamic_itemlayout.setVisibility(View.VISIBLE);
                addPicture.setVisibility(View.GONE);
                a_publicdynamic_itemlayout.setVisibility(View.VISIBLE);

                addPicture.setVisibility(View.GONE);

                // 添加图片
                final int p = position;
                // Decodes the file via ImageUtil.getimage with 150, 150. A null or recycled result
                // leaves the picture empty.
                Bitmap bmp = ImageUtil.getimage(imagePath, 150, 150);
                if (bmp != null && !bmp.isRecycled()) {
                    bmp = ImageUtils.toRoundBitmap(bmp, 5);
                    picture.setImageBitmap(bmp);
                }

                // 移除图片
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message msg = mHandler.obtainMessage();
                        // The owner's handler tells removal apart by what 4 and uses arg1 and obj
                        // to find the entry.
                        msg.what = 4;
                        msg.arg1 = p;
                        msg.obj = imagePath;
                        msg.sendToTarget();
                    }
                });
            }
        } else {
            // 显示图片和减号
            a_publicdynamic_itemlayout.setVisibility(View.VISIBLE);
            addPicture.setVisibility(View.GONE);

            // 添加图片
            final int p = position;
            Bitmap bmp = ImageUtil.getimage(imagePath, 150, 150);
            if (bmp != null && !bmp.isRecycled()) {
                bmp = ImageUtils.toRoundBitmap(bmp, 5);
                picture.setImageBitmap(bmp);
            }

            // 移除图片
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 4;
                    msg.arg1 = p;
                    msg.obj = imagePath;
                    msg.sendToTarget();
                }
            });
        }

        // 加号的监听
        addPicture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 判断是否能添加数据
                if (context instanceof CustomApplyServiceActivity) {
                    ApplyCustomServiceBean bean = ((CustomApplyServiceActivity) context).getApplyCustomServiceBean();
                    if (bean == null) {
                        return;
                    }
                }
                // MyAvatarExecute receives whichever option the dialog reports.
                DialogUtils.showDialog(context, R.layout.avatar_select_dialog, 1, new MyAvatarExecute());
            }
        });

        return view;
    }

    /**
     * 弹出提示框点击事件
     * 
     */
    private class MyAvatarExecute extends BaseExecuteable {

        @Override
        public void executeAvatarUpload() {
            super.executeAvatarUpload();

            if (!Util.isExistSdCard()) {
                ToastUtil.show(context, R.string.sdcard_not_ready);
            } else {
                // 从照相机选择
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // tempPath and the EXTRA_OUTPUT URI name the same file, photo.jpg at the external
                // storage root. The owner can therefore read the capture through
                // getCameraTempPath, and each capture reuses that one file name.
                tempPath = new File(Environment.getExternalStorageDirectory() + File.separator + "photo.jpg");
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "photo.jpg")));
                ((Activity) context).startActivityForResult(cameraIntent, OPEN_CAMERA_REQUEST_CODE);
            }
        }

        @Override
        public void executeAvatarAlbums() {
            super.executeAvatarAlbums();

            if (!Util.isExistSdCard()) {
                ToastUtil.show(context, R.string.sdcard_not_ready);
            } else {
                // 从相册选择
                Intent openAlbumsIntent = new Intent(Intent.ACTION_PICK);
                // Picks from the external images collection; the chosen item's URI comes back in
                // the Activity result.
                openAlbumsIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                ((Activity) context).startActivityForResult(openAlbumsIntent, OPEN_ALBUMS_REQUEST_CODE);
            }
        }
    }

    /**
     * Returns null until the camera option has run at least once.
     */
    public File getCameraTempPath() {
        return tempPath;
    }
}
