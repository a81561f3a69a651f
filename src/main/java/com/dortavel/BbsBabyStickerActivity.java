/*
 * Lets the user place up to three "baby sticker" images over a picture loaded from a file path,
 * then saves the composed result back to that same file and opens the publish screen. The sticker
 * list comes from the server when the network is up and is cached as a comma-joined URL string in
 * preferences. When offline, or when the server reply is unusable, the cached list is used
 * instead. Thumbnails go into a strip, and tapping a loaded one adds a StickerView to the picture
 * layout. Placed stickers are tracked in the static StickerView.map and StickerView.selectView,
 * which onDestroy clears.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.BabyStickImg;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BbsBabySticksParser;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.BitmapUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedPreferencesUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.view.StickerView;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;
import com.vendor.library.utils.imageloader.core.assist.FailReason;
import com.vendor.library.utils.imageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * 宝贝贴
 */
public class BbsBabyStickerActivity extends Activity implements View.OnClickListener {

    /**
     * Path of the picture being edited: it is decoded as the background in initView, overwritten
     * with the composed JPEG on confirm, and deleted on back.
     */
    private String picResourceUri;
    /**
     * Passed through unchanged from the incoming intent to the publish screen.
     */
    private ArrayList<BbsTopicBean> topics = null;// topic list

    private ImageView bbs_baby_tags_image;// 内容图
    private LinearLayout bbs_baby_tags_ScrollView;// 宝贝贴子

    private Bitmap mainBmp;

    private Context mContext = null;

    /**
     * Read from the "cache_img" extra and stored per user under temp_img_path when the user
     * confirms.
     */
    private int mCacheImgPos;// 用户选择发布动态的图片位置

    /**
     * Used both as the request's message id and as the case the handler switches on.
     */
    private final int GET_BABY_STICK = 123131;// 获取宝贝贴
    /**
     * Holds the comma-joined sticker URLs stored under the BabyStickerCacheURL preference key.
     */
    private String cacheUrl;// 缓存的url 地址
    private RelativeLayout bbs_baby_tags_image_layout;
    private int screenWidth;
    /**
     * Number of stickers currently on the picture: the click handler caps it at 3, delete lowers
     * it, and setTagImage and onDestroy reset it to 0.
     */
    private int tagCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_baby_tags);
        mContext = BbsBabyStickerActivity.this;
        // initView must run first, because setTagImage adds thumbnails to the strip view found
        // there, and the offline path calls it synchronously.
        initView();
        LoadTageImages();
        FontsManager.changeFonts(this);
        // 将当前Activity加入Activity栈
        ExitApplication.getInstance().addActivity(this);
    }


    @Override
    protected void onResume() {
        GAUtils.setScreenName(this, R.string.MyHomeActivity);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * When online, asks for page 1 with up to 100 stickers, and the reply arrives in handler as
     * GET_BABY_STICK. When offline, it falls back to the cached list at once.
     */
    private void LoadTageImages() {
        if (ActivityUtils.isNetWorkAvailable(mContext)) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("pageindex", String.valueOf(1));// 当前页
            params.addBodyParameter("pagesize", String.valueOf(100));// 页大小
            NetWorkUtils.request(BbsBabyStickerActivity.this, params,
                    new BbsBabySticksParser(), handler, "MShow/GetBobyStick",
                    GET_BABY_STICK, 3);
        } else {
            GetCacheImage();
        }
    }

    /**
     * Splits the cached string on commas, so "u1,u2,u3" becomes three URLs. A missing or empty
     * preference adds no thumbnails.
     */
    private void GetCacheImage() {
        cacheUrl = (String) SharedprefUtil.get(mContext, "BabyStickerCacheURL",
                "");
        if (!StringUtils.isEmpty(cacheUrl)) {
            String[] arr = cacheUrl.split(",");
            ArrayList<String> urlList = new ArrayList<String>();
            for (int i = 0; i < arr.length; i++) {
                urlList.add(arr[i]);
            }
            setTagImage(urlList);
        }
    }

    /**
     * Returns true only for GET_BABY_STICK, so other message ids are reported as unhandled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            boolean flag = true;
            switch (msg.what) {
                case GET_BABY_STICK:
                    // A null result does nothing here and falls through to the cache fallback
                    // below.
                    if (null == msg.obj) {
                    } else {
                        PubBean pubBean = ((PubBean) msg.obj);
                        if (null != pubBean.Data) {
                            if (pubBean.Success) {
                                // Only a successful reply of this type breaks out early, at the
                                // break below. A null Data, Success false (after its toast) or
                                // another Data type all reach GetCacheImage.
                                if (pubBean.Data instanceof BbsBabySticksParser.BabySticksReturn) {
                                    BbsBabySticksParser.BabySticksReturn baby = ((BbsBabySticksParser.BabySticksReturn) pubBean.Data);
                                    // 缓存到本地
                                    ArrayList<String> urlList = new ArrayList<String>();
                                    StringBuilder sb = new StringBuilder();
                                    for (int i = 0; i < baby.bean.babysticks
                                            .size(); i++) {
                                        BabyStickImg bs = baby.bean.babysticks
                                                .get(i);
                                        urlList.add(bs.Url);
                                        sb.append(bs.Url + ",");
                                    }

                                    // Drops the trailing comma: URLs "a" and "b" build "a,b," and
                                    // are saved as "a,b". An empty list saves "".
                                    SharedprefUtil.save(mContext,
                                            "BabyStickerCacheURL",
                                            sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                                    setTagImage(urlList);
                                    break;
                                }
                            } else {
                                ToastUtil.show(mContext, pubBean.ErrorMsg);
                            }
                        }
                    }
                    GetCacheImage();
                    break;
                default:
                    flag = false;
                    break;
            }
            return flag;
        }
    });

    /**
     * Builds one thumbnail per URL, in list order, and gives each an ImageTag with its position
     * and load state. Tapping a thumbnail copies its image onto the picture as a new sticker.
     */
    private void setTagImage(final ArrayList<String> urlList) {
        tagCount = 0;
        if (null != urlList && urlList.size() > 0) {
            for (int i = 0; i < urlList.size(); i++) {
                final ImageView image = new ImageView(this);
                final ImageTag tag = new ImageTag();
                image.setBackgroundColor(getResources().getColor(
                        R.color.gray_f6f6f6));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(12, 0, 12, 0);
                image.setLayoutParams(lp);
                image.setImageResource(R.drawable.icon_baby_sticker_empty);
                image.setPadding(10, 12, 10, 12);
                // The index ties the thumbnail back to urlList for the synchronous reload on
                // click.
                tag.index = i;
                tag.isLoadComplete = false;
                image.setTag(tag);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final StickerView stickerView = new StickerView(
                                BbsBabyStickerActivity.this.mContext);
                        ImageTag tag = (ImageTag) v.getTag();
                        // Checks run in order: a thumbnail still loading is refused first, then
                        // the cap, so with tagCount at 3 a fourth sticker is refused.
                        if (!tag.isLoadComplete) {
                            ToastUtil.show(mContext, "\u5b9d\u8d1d\u8d34\u4e0b\u8f7d\u4e2d..");
                        } else if (tagCount >= 3) {
                            ToastUtil.show(mContext, "\u5b9d\u8d1d\u8d34\u6700\u591a\u53ea\u80fd3\u5f20\u54e6~");
                        } else {
                            // Fetches the bitmap synchronously on the click's thread. The display
                            // call below was set to cache in memory and on disk.
                            Bitmap bitmap = ImageLoader.getInstance()
                                    .loadImageSync(urlList.get(tag.index));
                            // Receives tagCount before the increment at the end of this branch, so
                            // the first three stickers get 0, 1 and 2.
                            stickerView.setWaterMark(bitmap, tagCount);
                            stickerView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    float mOldPtX = event.getX();
                                    float mOldPtY = event.getY();
                                    if (StickerView.selectView != null) {
                                        StickerView.selectView.touch(event,
                                                mOldPtX, mOldPtY);
                                    } else if (null != StickerView.map
                                            && StickerView.map.size() > 0) {
                                        for (StickerView v2 : StickerView.map.values()) {
                                            if (v2.isInController(mOldPtX, mOldPtY)) {
                                                StickerView.selectView = v2;
                                                StickerView.selectView.touch(
                                                        event, mOldPtX,
                                                        mOldPtY);
                                                return true;
                                            } else if (v2.isInDelete(mOldPtX, mOldPtY)) {
                                                StickerView.selectView = v2;
                                                StickerView.selectView.touch(
                                                        event, mOldPtX,
                                                        mOldPtY);
                                                return true;
                                            } else if (v2.mContentRect.contains(
                                                    mOldPtX, mOldPtY)) {
                                                StickerView.selectView = v2;
                                                StickerView.selectView.touch(
                                                        event, mOldPtX,
                                                        mOldPtY);
                                                return true;
                                            }
                                        }
                                    }
                                    return true;
                                }

                            });
                            stickerView
                                    .setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
                                        @Override
                                        public void onDelete() {
                                            if (tagCount > 0) {
                                                tagCount -= 1;
                                            }
                                            bbs_baby_tags_image_layout
                                                    .removeView(stickerView);
                                            StickerView.map
                                                    .remove(stickerView.uuId);
                                        }
                                    });
                            // Stickers go into the same layout that is captured on confirm, so
                            // they become part of the saved picture.
                            bbs_baby_tags_image_layout.addView(stickerView);
                            tagCount += 1;
                        }
                    }
                });
                bbs_baby_tags_ScrollView.addView(image);

                // 加载图片
                ImageLoader.getInstance().displayImage(urlList.get(i), image,
                        new DisplayImageOptions.Builder()
                                .showImageOnLoading(
                                        R.drawable.icon_baby_sticker_empty)
                                .showImageForEmptyUri(
                                        R.drawable.icon_baby_sticker_empty)
                                .cacheInMemory(true).cacheOnDisk(true).build(),
                        new ImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri,
                                    View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri,
                                    View view, FailReason failReason) {
                            }

                            @Override
                            public void onLoadingComplete(String imageUri,
                                    View view, Bitmap loadedImage) {
                                tag.isLoadComplete = true;
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri,
                                    View view) {

                            }
                        });
            }
        }
    }

    /**
     * Per-thumbnail state shared between the load listener and the click handler.
     */
    class ImageTag {
        private int id;
        private int index;
        private boolean isLoadComplete = false;
    }

    /**
     * Reads the intent extras, sizes the picture and the sticker layout to the screen, and decodes
     * the base picture.
     */
    private void initView() {
        Intent intent = this.getIntent();
        picResourceUri = intent.getStringExtra("extra:pic_path");
        topics = (ArrayList<BbsTopicBean>) intent
                .getSerializableExtra("extra:topics");
        mCacheImgPos = getIntent().getExtras().getInt(
                "cache_img");
        findViewById(R.id.title_back_layout).setOnClickListener(this);
        findViewById(R.id.okBtn).setOnClickListener(this);
        bbs_baby_tags_image = (ImageView) findViewById(R.id.bbs_baby_tags_image);
        bbs_baby_tags_image_layout = (RelativeLayout) findViewById(R.id.bbs_baby_tags_image_layout);
        bbs_baby_tags_ScrollView = (LinearLayout) findViewById(R.id.bbs_baby_tags_ScrollView);
        screenWidth = Util.getScreenSize(this)[0];
        // Dividing by 1.0f makes the height equal the width, so a 1080-pixel-wide screen gives a
        // 1080 by 1080 area for both views.
        int visiableHeight = (int) (screenWidth / 1.0f);
        bbs_baby_tags_image.getLayoutParams().width = screenWidth;
        bbs_baby_tags_image.getLayoutParams().height = visiableHeight;
        bbs_baby_tags_image_layout.getLayoutParams().width = screenWidth;
        bbs_baby_tags_image_layout.getLayoutParams().height = visiableHeight;
        // 设置图片
        mainBmp = BitmapFactory.decodeFile(picResourceUri);
        if (null != mainBmp) {
            bbs_baby_tags_image.setImageBitmap(mainBmp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_layout:
                // Back discards the picture file at the path and leaves without publishing.
                File picResousFile = new File(picResourceUri);
                if (picResousFile != null && picResousFile.exists()
                        && picResousFile.isFile()) {
                    picResousFile.delete();
                }
                finish();
                break;
            case R.id.okBtn:
                // Each placed sticker is made unfocusable and redrawn before the layout is
                // captured.
                if (null != StickerView.map && StickerView.map.size() > 0) {
                    for (Map.Entry<String, StickerView> entry : StickerView.map.entrySet()) {
                        StickerView stickerView = entry.getValue();
                        if (stickerView != null) {
                            stickerView.setFocusable(false);
                            stickerView.invalidate();
                        }
                    }
                }

                // Snapshots the layout, picture plus stickers, and writes it as JPEG at quality 90
                // over the original file, so the publish screen reads the edited picture from the
                // same path.
                Bitmap cupBm = BitmapUtils
                        .saveViewBitmap(bbs_baby_tags_image_layout);
                if (cupBm != null) {
                    try {
                        cupBm.compress(Bitmap.CompressFormat.JPEG, 90,
                                new FileOutputStream(new File(picResourceUri)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                saveImagePath(mCacheImgPos);
                Bundle extras = new Bundle();
                extras.putString("extra:pic_path", picResourceUri);
                extras.putSerializable("extra:topics", topics);
                // Opens the publish screen by action string with the same path and topics, then
                // finishes this one.
                Intent intent = new Intent("com.dortavel.BbsPublishDynamicActivity");
                intent.putExtras(extras);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the position in the preference store for the current user id, converted to a string.
     * With no saved UserId the default 0 gives "0".
     */
    private void saveImagePath(int position) {
        SharedPreferencesUtils.getIntance(
                this,
                ""
                        + (Integer) SharedprefUtil.get(this, "UserId",
                        0)).putValue("temp_img_path", position);
    }

    /**
     * StickerView.map and selectView are static, so they would outlive this screen. Here they are
     * cleared, and the map is left null, which the null checks in the touch listener and onClick
     * allow for.
     */
    @Override
    protected void onDestroy() {
        // 清除全局静态变量
        tagCount = 0;
        if (null != StickerView.map) {
            StickerView.map.clear();
            StickerView.map = null;
        }
        if (null != StickerView.selectView) {
            StickerView.selectView = null;
        }
        super.onDestroy();
    }

}
