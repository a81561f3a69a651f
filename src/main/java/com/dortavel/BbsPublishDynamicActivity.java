/*
 * Screen for composing a post from one picture, with text, optional topics, product or brand tags
 * placed on the picture, and an optional location, which it then uploads. onCreate requires a
 * picture path and a topic list in the intent extras. initView shows the picture as a square and
 * writes it out as "cut.png", then draws the topics as clickable "#title#" text. Editing the text,
 * adding a topic and adding a tag each open another screen for a result, and onActivityResult
 * merges what comes back into the shared topics and labels lists or the text view. Publishing
 * builds a JSON "Data" field from those lists, the text and the location, attaches cut.png, and
 * posts it to "MotherShow/Add". The reply arrives in dealWithMessage, which on success opens the
 * user info screen with sharing data and closes this one.
 */
package com.dortavel;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.LocationBean;
import com.dortavel.bean.MsgBean;
import com.dortavel.bean.PubBean;
import com.dortavel.listener.CommonOnTouchListener;
import com.dortavel.listener.TopicTabCancelListener;
import com.dortavel.listener.TopicTabOnlListener;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.MotherShowAddSucceedParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.BbsLabelUtils;
import com.dortavel.util.Const;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ImageUtils;
import com.dortavel.util.LocationUtils;
import com.dortavel.util.SharedPreferencesUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, touch, topic-span and tag-tab listener, so the views and helpers
 * it sets up report back to the methods below.
 */
@TargetApi(12)
public class BbsPublishDynamicActivity extends MainActivity implements StringUtils.KeyTextOnClicklistener,
        View.OnTouchListener,TopicTabCancelListener,TopicTabOnlListener {
    /**
     * Message id given to NetWorkUtils.request; dealWithMessage matches the reply on it to restore
     * the publish controls and handle the result.
     */
    public static final int PUBLISH_DYNAMIC_MSGID = 123242112;
    /**
     * onActivityResult matches this and REQUEST_ADDTOPIC without checking resultCode; any return
     * that carries a non-null data intent is used.
     */
    private static final int REQUEST_ADDLABEL = 1431;// 添加商品标签操作
    private static final int REQUEST_ADDTOPIC = 1432;// 添加话题标签操作
    //用于跳转到动态编辑界面获取内容
    public static final int REQUEST_CODE = 1;
    /**
     * The text edit screen must finish with this result code for its text to be taken; any other
     * code leaves dynamicText unchanged.
     */
    public static final int RESULT_CODE = 2;
    public static final int REQUEST_OK = 3;
    public static final int REQUEST_FAIL = 4;

    /**
     * Order here sets both the order of the "#title#" text and the order of topic IDs sent;
     * onActivityResult adds only topics the list does not already contain.
     */
    private ArrayList<BbsTopicBean> topics = new ArrayList<BbsTopicBean>();// 发布的话题
    /**
     * Each entry is paired with a tag view in labelLayout; onCancelClick removes both together,
     * and the labelLayout click handler refuses new tags once there are 5.
     */
    private ArrayList<BbsLabelSubBean> labels = new ArrayList<BbsLabelSubBean>();// 发布图片标签
    /**
     * Starts true but initView clears it when LocationUtils.locationState is not 1; getMShowBody
     * sends LocationInformation only while it is true.
     */
    private boolean isLocationSelected = true;//位置选择

    private ImageView dynamicPicImage,// 界面图像显示
            addLabelImage,//添加标签
            locationSwitchImage;//打开位置功能开关

    private TextView addTopicText,// 添加话题界面
            locationText,//位置说明
            topicText,//话题
            dynamicText;//动态

    private RelativeLayout labelLayout;//热点放置区域

    /**
     * Path read from "extra:pic_path"; decoded in reviewImage and passed on after publishing as
     * "PicResourceUri".
     */
    private String picResourceUri;//资源路径
    private Context mContext;
    /**
     * Either the decoded picture or the placeholder drawable; recycled in onDestroy.
     */
    private Bitmap bmp;

    /**
     * "province city district" from the cached location; stays null when locationState is not 1 or
     * the cache is empty.
     */
    private String location; // 定位数据

    /**
     * Last touch point inside labelLayout, recorded by onTouch; a tag returned by the add-label
     * screen is placed at this point.
     */
    private double xTouch;
    private double yTouch;
    private int screenWidth;//屏幕宽度

    /**
     * True from ACTION_DOWN to ACTION_UP on a tag; while it is set, dispatchTouchEvent sends every
     * event to labelLayout so a drag follows the finger.
     */
    boolean flag = false;


    /**
     * Both "extra:pic_path" and "extra:topics" must be present; without them the screen finishes
     * and returns before any view is looked up or the activity is registered with ExitApplication.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("extra:pic_path")
                && bundle.containsKey("extra:topics")) {
            ArrayList<BbsTopicBean> selectTopics = (ArrayList<BbsTopicBean>) bundle.getSerializable("extra:topics");
            picResourceUri = bundle.getString("extra:pic_path");
            if (null != selectTopics && selectTopics.size() > 0) {
                this.topics.addAll(selectTopics);
            }
        } else {
            this.finish();
			return;
        }

        // Element 0 is used as the screen width; reviewImage sizes the picture and tag area from
        // it.
        screenWidth = Util.getScreenSize(this)[0];

        initView();
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.bbs_publish_dynamic;
    }

    @Override
    protected int setTitleLayoutId() {
        return -1;
    }

    /**
     * Looks up views and routes their clicks to onClick, then sets the location row, the preview
     * and the topic text.
     */
    private void initView() {
        dynamicPicImage = (ImageView) findViewById(R.id.dynamicPicImage);
        addLabelImage = (ImageView) findViewById(R.id.addLabelImage);
        locationSwitchImage = (ImageView) findViewById(R.id.locationSwitchImage);

        labelLayout = (RelativeLayout) findViewById(R.id.labelLayout);

        findViewById(R.id.title_back_layout).setOnClickListener(this);
        findViewById(R.id.publishBtn).setOnClickListener(this);
        findViewById(R.id.publishText).setOnClickListener(this);
        findViewById(R.id.dynamicText).setOnClickListener(this);

        addTopicText = (TextView) findViewById(R.id.addTopicText);
        locationText = (TextView) findViewById(R.id.locationText);
        topicText = (TextView) findViewById(R.id.topicText);
        dynamicText = (TextView) findViewById(R.id.dynamicText);

        labelLayout.setOnClickListener(this);
        labelLayout.setOnTouchListener(this);
        locationSwitchImage.setOnClickListener(this);
        addTopicText.setOnClickListener(this);
        // 是否有定位信息
        if (LocationUtils.locationState == 1) {
            LocationBean bean = LocationUtils.getLocationCache(mContext);
            if (bean != null) {
                location = bean.province + " " + bean.city + " "
                        + bean.district;
                locationText.setText(location);
            }
        } else {
            isLocationSelected = false;
            locationText.setText(R.string.bbs_location_hide_text);
            locationText.setTextColor(getResources().getColor(R.color.bbs_gray));
            locationSwitchImage.setImageResource(R.drawable.userland_checkbox_icon_uncheck);
        }

        // 图片显示
        reviewImage();
        // 添加话题文本
        SpannableString addTopics = StringUtils.renderTextColor(
                mContext, getString(R.string.bbs_publish_add_topic),
                getString(R.string.bbs_publish_click_topic),
                getResources().getColor(R.color.bbs_weak_orangered));
        this.addTopicText.setText(addTopics);

        // 话题列表显示设置
        if (topics.size() > 0) {
            StringBuilder topicContent = new StringBuilder("");
            for (int i = 0; i < topics.size(); i++) {
                if (topics.get(i).TopicTitle != null && !"".equals(topics.get(i).TopicTitle)) {
                    topicContent.append("#").append(topics.get(i).TopicTitle).append("#");
                }
            }
            // Plain text is set first; handleClauseText then replaces it with the clickable
            // version.
            topicText.setText(topicContent.toString());
            handleClauseText(topicContent.toString(), topicText);
        }
    }

    /**
     * 将话题文本渲染为可点击的话题
     */
    private void handleClauseText(String content, TextView topicText) {
        SpannableString clickSS = new SpannableString(content);
        if (topics != null) {
            for (BbsTopicBean bean : topics) {
                clickSS = StringUtils.renderTextEnableClick(mContext, clickSS, "#" + bean.TopicTitle + "#", 3, bean, -1, this, R.color.bbs_gray);
            }
        }
        topicText.setText(clickSS);
        topicText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 显示预览图片,并保存到本地
     */
    private void reviewImage() {
        int visiableHeight = (int) (screenWidth / 1.f);

        dynamicPicImage.getLayoutParams().width = screenWidth;
        dynamicPicImage.getLayoutParams().height = visiableHeight;

        labelLayout.getLayoutParams().width = screenWidth;
        labelLayout.getLayoutParams().height = visiableHeight;

        bmp = BitmapFactory.decodeFile(picResourceUri);
        if (bmp != null) {
            dynamicPicImage.setImageBitmap(bmp);
            // 将预览图片保存到本地
            ImageUtils.savePhotoToSDCard(bmp, "cut.png");
        } else {
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.default_downloading_160x160);
            ImageUtils.savePhotoToSDCard(bmp,
                    "cut.png");
            dynamicPicImage
                    .setImageResource(R.drawable.default_downloading_160x160);
        }
    }

    @Override
    public void onTabClick(View v, Object tag) {
        if (tag != null && tag instanceof BbsLabelSubBean) {
            BbsLabelSubBean bean = (BbsLabelSubBean) tag;
            Intent intent = new Intent();
            if (bean.MLabelProductId != 0 && bean.MLabelProductId != -1) {
                intent.setAction("com.dortavel.ProductDetailsActivity");
                intent.putExtra("product_id",
                        String.valueOf(bean.MLabelProductId));
                startActivity(intent);
            } else {
                intent.setAction("com.dortavel.ProductsActivity");
                intent.putExtra("brand_id",
                        String.valueOf(bean.MLabelBrandId));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCancelClick(View v, Object tag) {
        if (tag != null && tag instanceof BbsLabelSubBean) {
            labelLayout.removeView(v);
            labels.remove(tag);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_layout:
                onBackPressed();
                break;
            case R.id.publishText:
                // The 200-character check counts the raw text; submitDynamic then checks the
                // trimmed text for emptiness.
                if (!vetifyTextLenth(dynamicText.getText().toString()))
                    return;
                submitDynamic();
                break;
            case R.id.labelLayout:
                // Adding a tag needs a login; the login screen receives a "resourceUrl" string
                // from resources.
                if (!isLogin()) {
                    Intent intent = new Intent("com.dortavel.LoginActivity");
                    intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_createmms));
                    startActivity(intent);
                    return;
                }

                // The check blocks at 5 existing tags, so the fifth tag can be added and the sixth
                // cannot.
                if (labels.size() >= 5) {
                    showToast(String.format(
                            getString(R.string.bbs_label_outofindex),
                            5));
                    return;
                }

                Intent intent = new Intent("com.dortavel.BbsAddLabelActivity");
                this.startActivityForResult(intent, REQUEST_ADDLABEL);
                break;
            case R.id.dynamicText://对于动态编辑部分
                Bundle extras = new Bundle();
                extras.putString("extra:content",dynamicText.getText().toString());
                // The same intent variable declared in the labelLayout case is reused, since all
                // cases share one switch scope. The current text is passed so editing continues
                // from it, and the result comes back under REQUEST_CODE.
                intent = new Intent("com.dortavel.BbsDynamicEditActivity");
                intent.putExtras(extras);
                ActivityUtils.jump(mContext, intent, REQUEST_CODE);
                break;
            case R.id.addTopicText:
                if (!isLogin()) {
                    startActivity(new Intent("com.dortavel.LoginActivity"));
                    return;
                }
                intent = new Intent("com.dortavel.BbsAddTopicActivity");
                startActivityForResult(intent, REQUEST_ADDTOPIC);
                break;
            case R.id.locationSwitchImage:// 打开关闭定位
                // Switching back on restores the saved location string; only isLocationSelected
                // decides what getMShowBody sends.
                if (isLocationSelected) {
                    isLocationSelected = false;
                    locationText.setText(R.string.bbs_location_hide_text);
                    locationText.setTextColor(getResources().getColor(R.color.bbs_gray));
                    locationSwitchImage.setImageResource(R.drawable.userland_checkbox_icon_uncheck);
                } else {
                    isLocationSelected = true;
                    locationText.setText(location);
                    locationText.setTextColor(getResources().getColor(R.color.bbs_black));
                    locationSwitchImage.setImageResource(R.drawable.userland_checkbox_icon_checked);
                }
                break;

            case R.id.publishBtn:
                if (!vetifyTextLenth(dynamicText.getText().toString()))
                    return;
                submitDynamic();
                break;

            default:
                break;
        }
    }

    /**
     * Returns false and shows a toast above 200 characters; exactly 200 passes.
     */
    private boolean vetifyTextLenth(String str) {
        if (str.length() > 200) {
            ToastUtil.show(mContext, "发布的内容不能超过200个字");
            return false;
        }
        return true;
    }

    /**
     * 点击发布图片，按钮方法
     */
    private void submitDynamic() {
        if (!isLogin()) {
            Intent intent = new Intent("com.dortavel.LoginActivity");
            intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_createmms));
            startActivity(intent);
            return;
        }

        String dynamic = dynamicText.getText().toString().trim();
        if (StringUtils.isEmpty(dynamic)) {
            showToast(R.string.bbs_dynamic_limit);
            return;
        }

        showProgress();
        findViewById(R.id.publishBtn).setClickable(false);
        findViewById(R.id.publishText).setClickable(false);
        try {
            // Body layout: "Topics" holds the topic IDs, "MShow" the text and location, and
            // "Images" one entry carrying the tag list.
            JSONObject body = new JSONObject();
            body.put("Topics", getTopicsParams());
            body.put("MShow", getMShowBody());
            body.put("Images", getImageLabels());
            RequestParams params = new RequestParams();
            params.addBodyParameter("Data", body.toString());
            // The file part and the image entry's "Name" are both "cut.png", which ties the tag
            // list to the uploaded picture.
            File file = new File(Const.getPhotoPath(), "cut.png");
            params.addBodyParameter("cut.png", file);
            // 发请求
            NetWorkUtils.request(this, params,
                    new MotherShowAddSucceedParser(), handler,
                    "MotherShow/Add", PUBLISH_DYNAMIC_MSGID,
                    REQUEST_OK);
        } catch (Exception e) {
        }
    }

    @Override
    public void dealWithMessage(Message msg) {
        cancelProgress();
        switch (msg.what) {
            case PUBLISH_DYNAMIC_MSGID:
                findViewById(R.id.publishBtn).setClickable(true);
                findViewById(R.id.publishText).setClickable(true);
                if (msg.obj != null) {
                    PubBean returnTemple = (PubBean) msg.obj;
                    MotherShowAddSucceedParser.MotherShowAddSucceedReturn mMotherShowReturn = (MotherShowAddSucceedParser.MotherShowAddSucceedReturn) returnTemple.Data;
                    //用于分享
                    String linkurl = "";
                    String imgurl = "";
                    if (mMotherShowReturn!=null&&mMotherShowReturn.bean!=null){
                        linkurl = mMotherShowReturn.bean.linkurl;
                        if (mMotherShowReturn.bean.imgurl!=null&&mMotherShowReturn.bean.imgurl.size()>0)
                            imgurl = mMotherShowReturn.bean.imgurl.get(0);
                    }
                    if (returnTemple != null) {
                        // On success, the topic and post text are copied, and the user info screen
                        // opens with entry type 2 and the share dialog flag. finish() removes this
                        // editor, so going back does not return to it.
                        if (returnTemple.Success) {
                            showToast("发布成功");
                            MsgBean message = returnTemple.Msg;
                            int msgType = message.MsgType;
                            String msgContent = message.Content;
                            //发送成功后进入用户信息界面
                            String topic = "";
                            String dynamic = "";
                            if (topicText != null) {
                                topic = topicText.getText().toString();
                            }
                            if (dynamicText != null) {
                                dynamic = dynamicText.getText().toString();
                            }
                            Bundle extras = new Bundle();
                            extras.putInt("extra:entry_type",
                                    2);
                            extras.putBoolean("IsShowShareDialog", true);
                            extras.putString("PicResourceUri", picResourceUri);
                            extras.putString("topic", topic);
                            extras.putString("dynamic", dynamic);
                            extras.putString("linkurl", linkurl);
                            extras.putString("imgurl", imgurl);
                            Intent intent = new Intent(
                                    "com.dortavel.BbsUserInfoActivity");
                            intent.putExtras(extras);
                            ActivityUtils.jump(mContext, intent);
                            finish();
                        } else {
                            // The server's error text is shown; the controls are already enabled,
                            // so the user can send again.
                            showToast(returnTemple.ErrorMsg);
                        }
                    } else {
                        showToast("发布失败");
                    }
                } else {
                    showToast("发布失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 在当前用户的配置中保存图片路径
     */
    private void saveImagePath(String url) {
        SharedPreferencesUtils sps = SharedPreferencesUtils.getIntance(this, ""
                + SharedprefUtil.get(this, "UserId", 0));
        sps.putValue("temp_img_path", url);
    }

    /**
     * 获取标签
     */
    private Object getImageLabels() {
        JSONArray imageLabel = new JSONArray();
        JSONObject imageBean = new JSONObject();
        try {
            imageBean.put("Name", "cut.png");
            imageBean.put("Lables", getLabels());
            imageLabel.put(imageBean);
        } catch (JSONException e) {
            e.printStackTrace();
            imageLabel = null;
        }
        return imageLabel;
    }

    /**
     * 获取图片标签
     */
    private Object getLabels() {
        JSONArray label = new JSONArray();
        try {
            for (BbsLabelSubBean bean : labels) {
                JSONObject sub = new JSONObject();
                sub.put("MLabelXPoint", bean.MLabelXPoint);
                sub.put("MLabelYPoint", bean.MLabelYPoint);
                sub.put("MLabelTitle", bean.MLabelTitle);
                sub.put("MLabelBrandId", bean.MLabelBrandId);
                sub.put("MLabelProductId", bean.MLabelProductId);
                label.put(sub);
            }
        } catch (Exception e) {
            e.printStackTrace();
            label = null;
        }
        return label;
    }

    /**
     * 获取需要提交的动态信息
     */
    private Object getMShowBody() {
        String dynamic = dynamicText.getText().toString().trim();
        String LocationLongitude = SharedprefUtil.get(mContext,
                "location_longitude", "");
        String LocationLatitude = SharedprefUtil.get(mContext,
                "location_latitude", "");
        JSONObject body = new JSONObject();
        try {
            body.put("MShowContent", dynamic);
            body.put("IsShowLocation", this.isLocationSelected);
            if (isLocationSelected) {
                body.put("LocationInformation", location);
            }
            body.put("LocationLongitude", LocationLongitude);
            body.put("LocationLatitude", LocationLatitude);
        } catch (JSONException e) {
            e.printStackTrace();
            body = null;
        }
        return body;
    }

    /**
     * 获取话题ID列表
     */
    private Object getTopicsParams() {
        JSONArray topicsArray = new JSONArray();
        for (BbsTopicBean bean : this.topics) {
            topicsArray.put(bean.TopicId);
        }
        return topicsArray;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 拖拽标签时把事件交给标签区域
        if (flag) {
            labelLayout.dispatchTouchEvent(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        xTouch = event.getX();
        yTouch = event.getY();

        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            Bundle extras = data.getExtras();
            if ((extras != null) && (extras.containsKey("extra:dynamic"))) {
                String dynamic = extras.getString("extra:dynamic", "");
                this.dynamicText.setText(dynamic);
            }
        }else if (requestCode == REQUEST_ADDTOPIC) {
            if (data != null) {
                BbsTopicBean topicBean = (BbsTopicBean) data
                        .getSerializableExtra("topicBean");
                if (!topics.contains(topicBean)) {
                    StringBuilder topicContent = new StringBuilder("");
                    topics.add(topicBean);
                    for (int i = 0; i < topics.size(); i++) {
                        if (topics.get(i).TopicTitle != null && !"".equals(topics.get(i).TopicTitle)) {
                            topicContent.append("#")
                                    .append(topics.get(i).TopicTitle).append("#");
                        }
                    }
                    topicText.setText(topicContent.toString());
                    handleClauseText(topicContent.toString(), topicText);
                }
            }

        } else if (requestCode == REQUEST_ADDLABEL) {

            if (data != null) {
                BbsLabelSubBean labelBean = (BbsLabelSubBean) data
                        .getSerializableExtra("LabelBean");
                // The touch listener passed here sets flag on ACTION_DOWN and clears it on
                // ACTION_UP, which drives the drag routing in dispatchTouchEvent. The bean
                // returned by createTags is what gets stored.
                labelBean = BbsLabelUtils.createTags(this, labelBean,
                        labelLayout, xTouch, yTouch, this, this,
                        new CommonOnTouchListener() {

                            @Override
                            public void onTouch(View v, MotionEvent event,
                                                Object tag, int parentX, int parentY) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    flag = true;
                                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                    flag = false;
                                }

                            }
                        });
                labels.add(labelBean);

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics screen name is set on every resume, before Umeng resumes.
        GAUtils.setScreenName(this, R.string.BbsPublishDynamicActivity);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View v, int type, Object tag, int position) {
        switch (type) {
            case 2:
                showToast("添加地理位置");
                break;
            case 3:
                // 点击话题即移除该话题
                if (tag != null && tag instanceof BbsTopicBean) {
                    StringBuilder topicContent = new StringBuilder("");
                    topics.remove(tag);
                    for (int i = 0; i < topics.size(); i++) {
                        if (topics.get(i).TopicTitle != null && !"".equals(topics.get(i).TopicTitle)) {
                            topicContent.append("#")
                                    .append(topics.get(i).TopicTitle)
                                    .append("#");
                        }
                    }
                    topicText.setText(topicContent.toString());
                    handleClauseText(topicContent.toString(), topicText);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bmp != null) {
            bmp.recycle();
            System.gc();
        }
    }
}
