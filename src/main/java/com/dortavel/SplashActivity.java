/*
 * Drives the app's launch screen, deciding whether the user goes to a deep-linked screen, the
 * first-run guide, an advert countdown, or the home screen. onCreate runs jump() before
 * buildView(), so a deep link sets jumpFlag and suppresses both the guide timer and the
 * launch-info request. The other paths post GO_GUIDE, GO_HOME or GO_ADVICE to mHandler, and the
 * countdown is driven by chandler. The update-check and advert results arrive through onResult
 * callbacks, and isUpdateDialogShow, jumpUrl and MyzjApplication.startFlag gate whether a queued
 * GO_HOME actually leaves the screen.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.xiaoneng.uiapi.Ntalker;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.AdviceBean;
import com.dortavel.bean.ChannelListResult;
import com.dortavel.bean.UserBean;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.pubactivity.ActivityWrapper;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.service.LogService;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.update.DownloadService;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Config;
import com.dortavel.util.Const;
import com.dortavel.util.GAUtils;
import com.dortavel.util.IOUtils;
import com.dortavel.util.LocationUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.LogUtils;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class SplashActivity extends ActivityWrapper implements MainActivity.UpdataResultListener, MainActivity.DisplayDialogListener {

    private Context mContext;
    private Intent updateServerIntent;
    /**
     * Holds the stored "jump_activity_mark" value; "no", which is also the default, selects the
     * guide path wherever a destination is chosen.
     */
    boolean isFirstIn = false;
    /**
     * Tick counter shared by the guide timer in buildView and timeStart; handleClick also logs its
     * current value.
     */
    private int time = 0;
    /**
     * Advert countdown in seconds; goAdvice and each chandler tick decrement it before it is
     * displayed, so the first value shown is 5.
     */
    private int adviceShowTime = 6;
    private Timer timer = new Timer();

    /**
     * Static, so the value persists across instances of this activity; it is set only after goHome
     * has started the home screen.
     */
    private static boolean isGoHome = false;
    /**
     * Set by onResult code 6; once true, the guide timer stops without posting GO_GUIDE.
     */
    private boolean isNetRequestOver = false;
    private ModuleUtils moduleUtils = null;
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private static final int GO_ADVICE = 1002;
    private static final long SPLASH_DELAY_MILLIS = 500;
    private String tempcoor = "bd09ll";
    private String isFirstInFlag = "no";

    private ImageView loading_image;
    private TextView timeTv;
    private ImageView advice_image2;

    private ImageView advice_image3;
    private int i = 0;
    private ArrayList<AdviceBean> imgList;
    private int mWidth;
    private int mHeight;
    private boolean isUpdateDialogShow = false;
    // 跳转标识
    private boolean jumpFlag = false;

    // 跳转标识
    private boolean jumpUrl = false;

    /**
     * Number of one-second guide-timer ticks to wait before falling back to the guide screen.
     */
    public static final int OUTTIME_VALUE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mContext and moduleUtils must be set before jump() runs, because jump() can route
        // through moduleUtils right away.
        super.onCreate(savedInstanceState);
        mContext = this;
        MyzjApplication.startFlag = false;
        moduleUtils = new ModuleUtils(mContext, null, null);
        // Must run before buildView, which reads jumpFlag to skip the guide timer and the
        // launch-info request when a deep link was handled.
        jump();
        buildView();
        initView();
        setUpdataResultListener(this);
        setDisplayDialogListener(this);
        // 启动定位
        LocationUtils.startLocation(mContext);
        loadPostTemplate();
        // 注册接收广播
        registReceiver();
        // 添加日志记录
        Intent startIntent = new Intent(this, LogService.class);
        startService(startIntent);

        // 登录后才连接小能
        if (MyzjApplication.isLogin(mContext)) {
            // Login to the chat client is skipped when the stored user id is 0, even for a
            // logged-in session.
            if (UserBean.UserId != 0) {
                Ntalker.getInstance().login(String.valueOf(UserBean.UserId), UserBean.UserId + "", UserBean.UserLevel);
            }
        }
        ExitApplication.getInstance().addActivity(this);
    }

    private void initView() {
        ImageView ad_img = (ImageView) findViewById(R.id.ad_img);
        // Displays the fixed advert image from Const.AdImageUrl1 using the advert display options.
        ImageLoader.getInstance().displayImage(Const.AdImageUrl1, ad_img, OptionUtils.getADDisplayImageOptions());
    }

    /**
     * 加载模板
     */
    private void loadPostTemplate() {
        String url;
        // The debug switch is read from shared preferences, and Config.isDebug is only the
        // fallback; context type 2 is the default environment in debug.
        boolean isDebug = SharedprefUtil.getBoolean(mContext, SharedprefUtil.IsDebug, Config.isDebug);
        if (isDebug) {
            int contextType = SharedprefUtil.get(mContext, "CONFIG_CONTEXT_TYPE", 2);
            url = getContextUrl(contextType);
        } else {
            url = "http://static.mp.babystore.example/templates/post_template.html";
        }

        LogUtils.i("test", "post_url---->" + url);
        // Both the template and categories requests share getErrorListener, which ignores
        // failures, so a failed download leaves any previously saved template file in place.
        StringRequest stringRequest = new StringRequest(url, getPostTemplateListener(), getErrorListener());
        MyzjApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * 获取Url地址
     */
    public static String getContextUrl(int contextType) {
        // Types 1, 2 and any unknown value return the same template URL; only types 3 and 4 select
        // different hosts.
        String url;
        switch (contextType) {
            case 1:
                url = "http://static.mp.babystore.example/templates/post_template.html";
                break;
            case 2:
                url = "http://static.mp.babystore.example/templates/post_template.html";
                break;
            case 3:
                url = "http://mp.beta.babystore.example/media/post_template.html";
                break;
            case 4:
                url = "http://mp.dev.babystore.example/media/post_template.html";
                break;
            default:
                url = "http://static.mp.babystore.example/templates/post_template.html";
                break;
        }
        return url;
    }

    public static final String NEW_TEMPLATE = "new_template.html";

    public Response.Listener<String> getPostTemplateListener() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String path = Const
                        .getDownloadPath()
                        + File.separator
                        + NEW_TEMPLATE;
                try {
                    // A response that contains the "Document not found" JSON marker is not
                    // written, so an earlier copy of the template is not overwritten by the error
                    // body.
                    if(response.indexOf("{\"error\":\"Document not found\"}")<0){//模板404时，不去存
                        // Overwrites new_template.html in the download directory; an IOException
                        // is only printed and the listener returns normally.
                        IOUtils.writeFileSdcardFile(path, response);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        };
        return listener;
    }

    private void loadPostCategories() {
        // Builds the "postcategories" endpoint through Config.getUrl with selector 7 and parses
        // the response into ChannelListResult.
        String url = Config.getUrl(mContext, 7, "postcategories");
        GsonRequest<ChannelListResult> gs = new GsonRequest<ChannelListResult>(mContext,
                url, ChannelListResult.class, getResListener(), getErrorListener());
        MyzjApplication.getInstance().addToRequestQueue(gs);
    }

    public Response.Listener<ChannelListResult> getResListener() {
        Response.Listener<ChannelListResult> listener = new Response.Listener<ChannelListResult>() {

            @Override
            public void onResponse(ChannelListResult response) {
                // The server message is shown on every response, including responses that are
                // rejected by the check below.
                Util.showMsg(mContext, response.Msg);
                // The list is cached only when errorcode is 0 and channel_list is non-empty, so an
                // empty or failed reply keeps the previous cache.
                if (response.errorcode == 0 && response.result != null && response.result.channel_list != null
                        && response.result.channel_list.size() > 0) {
                    Gson gson = new Gson();
                    // The whole response object is re-serialised and stored under ChannelListKey,
                    // and isLoadChannel is set before the save.
                    String json = gson.toJson(response);
                    isLoadChannel = true;
                    SharedprefUtil.save(mContext, SharedprefUtil.ChannelListKey, json);
                }
            }
        };
        return listener;
    }

    public static boolean isLoadChannel = false;

    @Override
    public Response.ErrorListener getErrorListener() {
        // Errors are ignored, so a failed request never changes navigation; the timers and
        // onResult callbacks still decide where the user goes.
        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
        return errorListener;
    }

    private void init() {
    }

    public static boolean existSDLog(String logPath) {
        boolean flag = false;
        // Returns true only when external storage is mounted and the path is a directory with at
        // least one entry; a missing path or a plain file returns false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File file = new File(logPath);
            if (!file.exists()) {
                return false;
            } else {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    private void registReceiver() {
        IntentFilter filter = new IntentFilter();
        // Listens for the download-finished broadcast so the update service can be stopped.
        filter.addAction("com.yyjoy.app.download.ok");
        registerReceiver(receiver, filter);
    }

    private void cancelReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.yyjoy.app.download.ok")) {
                // stopService is called only if an update service intent was stored in
                // updateServerIntent.
                if (updateServerIntent != null) {
                    stopService(updateServerIntent);
                }
            }
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.index_wel;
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
        GAUtils.setScreenName(this, R.string.SplashActivity);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the guide timer and clears pending countdown ticks so that no callback runs
        // after the activity is gone.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        chandler.removeCallbacksAndMessages(null);
        cancelReceiver();
    }

    /**
     * 外部应用跳转功能
     */
    private void jump() {
        Intent intent = getIntent();
        if (intent != null) {
            String scheme = intent.getScheme();
            // A launch with no scheme, such as a launcher start, takes the normal splash flow.
            if (scheme != null && !"".equals(scheme)) {
                Uri uri = intent.getData();
                String host = uri.getHost();
                String path = uri.getEncodedPath();
                String url = scheme + "://" + host + path;
                // The two bare entry URLs only open the app, so they take the normal splash flow;
                // any other URL sets jumpFlag and is routed immediately.
                if (!url.equals("myzj://") && !url.equals("dortavel://dortavel.app/openwith/")) {
                    jumpFlag = true;
                    moduleUtils.jumpOtherActivity(this, url, null, uri, null, 0, 0, 0, null, -1, -1, null, null, null, -1);
                }
            }
        }
    }

    private void goHome() {
        // Clears pending countdown ticks first, so a tick that is already queued cannot call
        // goHome a second time.
        chandler.removeCallbacksAndMessages(null);
        Intent intent = new Intent();
        intent.setClass(mContext, MainHomeActivity.class);
        startActivity(intent);
        finish();
        isGoHome = true;
    }

    private void goGuide() {
        ActivityUtils.jump(mContext, GuideActivity.class);
        finish();
    }

    private void goAdvice() {
        loading_image.setVisibility(View.VISIBLE);
        timeTv.setVisibility(View.VISIBLE);
        // 设置后台首页广告图
        if (imgList != null && imgList.size() > 0 && imgList.get(0) != null) {
            // Only the first advert in the list is shown; the other entries are ignored here.
            imageLoaderUtil.loadImage(imgList.get(0).MediaUrlSel,
                    loading_image, mWidth, mHeight, 100);
            // Decrements before showing, so 6 becomes 5 and chandler then counts 4, 3, 2, 1; the
            // fifth tick reaches 0 and goes home, roughly five seconds later.
            adviceShowTime--;
            timeTv.setText("跳过" + adviceShowTime + "秒");
            if (adviceShowTime > 0) {
                Message message = chandler.obtainMessage(1);
                chandler.sendMessageDelayed(message, 1000);
            }
        }
    }

    private void timeStart() {
        if (null != timer) {
            // Runs every 10 ms; time increases on each tick until it reaches 3, and then the list
            // size picks the branch.
            timer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {

                    if (time >= 3) {

                        if (imgList.size() == 2) {

                            loading_image.setVisibility(View.GONE);
                            advice_image3.setVisibility(View.GONE);
                            advice_image2.setVisibility(View.VISIBLE);

                            imageLoaderUtil.loadImage(imgList.get(i).MediaUrlSel, loading_image, mWidth, mHeight, 100);
                            time = 0;

                        } else if (imgList.size() == 3) {

                            loading_image.setVisibility(View.GONE);
                            advice_image2.setVisibility(View.GONE);
                            advice_image3.setVisibility(View.VISIBLE);

                            imageLoaderUtil.loadImage(imgList.get(i).MediaUrlSel, loading_image, mWidth, mHeight, 100);
                            time = 0;

                        } else {
                            // For list sizes other than 2 or 3, the timer sends GO_HOME unless the
                            // app has already started elsewhere, then stops itself.
                            if (!MyzjApplication.startFlag) {
                                mHandler.sendEmptyMessageDelayed(GO_HOME, 10);
                            }

                            timer.cancel();
                            timer = null;

                        }

                    } else {
                        time++;
                    }
                }
            }, 0, 10);
        }

    }

    // 广告提示倒计时
    private Handler chandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adviceShowTime--;
                    // While seconds remain, the label is updated and the next tick is queued one
                    // second later; at 0, the screen goes home unless the advert was tapped.
                    if (adviceShowTime > 0) {
                        timeTv.setText("跳过" + adviceShowTime + "秒");
                        Message message = chandler.obtainMessage(1);
                        chandler.sendMessageDelayed(message, 1000);
                    } else {
                        if (!jumpUrl) {
                            goHome();
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    // A GO_HOME that arrives while the update dialog is showing is dropped;
                    // onResult code 4 or the default case later posts a new one.
                    if (!isUpdateDialogShow) {
                        updataCheckRequestState(false);
                        // The move is also skipped when the app has already started elsewhere or
                        // when the advert was tapped, because handleClick is handling navigation.
                        if (!MyzjApplication.startFlag && !jumpUrl) {
                            goHome();
                        }
                    }
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
                case GO_ADVICE:
                    goAdvice();
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    public void dealWithMessage(Message msg) {
        switch (msg.what) {
            case R.id.start_app:
                // Same "no" rule as elsewhere: the guide screen when jump_activity_mark is unset,
                // otherwise the home screen.
                if ("no".equals(isFirstInFlag)) {
                    mHandler.sendEmptyMessageDelayed(GO_GUIDE, 10);
                } else {
                    mHandler.sendEmptyMessageDelayed(GO_HOME, 10);
                }
                // finish() is called right away; the delayed navigation message is still delivered
                // later.
                finish();
                break;

            default:
                super.dealWithMessage(msg);
                break;
        }
    }

    private void shortcut() {
        // FIRST_IN defaults to true and is cleared after the broadcast, so the shortcut request is
        // sent only once per install.
        boolean isFirst = SharedprefUtil.getBoolean(this, "FIRST_IN", true);
        if (isFirst) {
            // 创建快捷方式的Intent
            Intent shortcutIntent = new Intent(
                    "com.android.launcher.action.INSTALL_SHORTCUT");
            // 不允许重复创建
            shortcutIntent.putExtra("duplicate", false);
            // 需要现实的名称
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));

            // 点击快捷图片，运行的程序主入口
            Intent intent2 = new Intent(Intent.ACTION_MAIN);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            // The shortcut relaunches this splash activity in a new or reset task, so it behaves
            // like a normal launcher start.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent2.setComponent(new ComponentName(getPackageName(), SplashActivity.class.getName()));
            // 点击快捷图片，运行的程序主入口
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent2);
            // 快捷图片
            Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
            // 发送广播
            sendBroadcast(shortcutIntent);
            SharedprefUtil.saveBoolean(this, "FIRST_IN", false);
        }
    }

    private void buildView() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Screen size is stored so that advert images are loaded at full-screen dimensions in
        // goAdvice and timeStart.
        wm.getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;

        isFirstInFlag = SharedprefUtil.get(mContext, "jump_activity_mark", "no");
        if (!jumpFlag && "no".equals(isFirstInFlag)) {
            if (null != timer) {
                // The first run happens at 0 ms, so time reaches 3 at about 3 s; if no network
                // result has arrived, GO_GUIDE is sent 500 ms later, about 3.5 s after launch.
                timer.scheduleAtFixedRate(new TimerTask() {

                    @Override
                    public void run() {

                        if (time >= OUTTIME_VALUE) {
                            if (!isNetRequestOver) {
                                updataCheckRequestState(false);
                                mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
                            }

                            timer.cancel();
                            timer = null;

                        } else {
                            time++;
                        }
                    }

                }, 0, 1000);
            }
        } else {
            if (!jumpFlag) {
                // The launch-info request reports back through onResult; when there is no network,
                // the screen goes home after 2 seconds.
                if (ActivityUtils.isNetWorkAvailable(mContext)) {
                    loadLaunchInfoData();
                } else {
                    mHandler.sendEmptyMessageDelayed(GO_HOME, 2000);
                }
            }
        }

        String isFirstInSp = SharedprefUtil
                .get(mContext, "head_data_info_flag", "0");
        // The flag is set to "1" straight after the request is issued, whatever its outcome, so
        // channels are requested only on the first launch.
        if (isFirstInSp.equals("0")) {// 第一次进入该app的channels数据界面，进行查询存储
            requestChannel();

            SharedprefUtil.save(mContext, "head_data_info_flag", "1");
        }
        long nowTime = System.currentTimeMillis();
        // Clears any stored fragment selection so the home screen starts from its default state.
        SharedprefUtil.save(mContext, "show_fragment", null);
        LogUtil.getInstance(mContext).startQuitClick(mContext, 0);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // A deep-linked launch skips both the shortcut and the advert/skip listeners, because the
        // user is already being routed elsewhere.
        if (!jumpFlag) {
            shortcut();
            initLinistner();
        }
    }

    private void initLinistner() {
        loading_image = (ImageView) findViewById(R.id.loading_image);

        timeTv = (TextView) findViewById(R.id.timeTv);

        loading_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting jumpUrl stops the countdown and mHandler from also calling goHome while
                // the advert target opens.
                if (imgList.size() > 0) {
                    jumpUrl = true;
                    handleClick(imgList.get(0));
                    SharedprefUtil.save(mContext, "adver_click_flag", 1);
                }

            }
        });

        timeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip goes home at once; goHome clears any pending countdown ticks first.
                goHome();
            }
        });
    }

    private void handleClick(AdviceBean indexBean) {
        if (indexBean != null) {
            if (indexBean != null && indexBean.Url != null && !indexBean.Url.equals("")) {
                String jurl = null;
                if (indexBean.Url.contains("?") && !indexBean.Url.contains("myzj://")) {
                    jurl = indexBean.Url.substring(0, indexBean.Url.lastIndexOf("?"));
                } else {
                    jurl = indexBean.Url;
                }

                // The http check uses the stripped URL, but the web page screen receives the
                // original URL, query included.
                if (jurl.contains("http://".toLowerCase())) {// 打开webview
                    String jUrl = indexBean.Url;
                    Intent intent = new Intent("com.dortavel.PromListActivity");
                    intent.putExtra("url", jUrl);
                    intent.putExtra("title", indexBean.Title);
                    intent.putExtra("iconUrl", indexBean.MediaUrlSel);
                    long endTime = System.currentTimeMillis() / 1000;
                    // Logs the click with the shared tick counter and the current time in epoch
                    // seconds.
                    LogUtil.getInstance(mContext).clickEvent(String.valueOf(time), "", null, null, null, null, String.valueOf(endTime), "2", "2", "", "7", "", null, null, null);
                    intent.putExtra("share_type", String.valueOf(1));
                    ActivityUtils.jump(mContext, intent);
                } else {
                    Uri uri = Uri.parse(jurl);
                    // Non-web targets are parsed from the stripped URL and routed the same way as
                    // deep links in jump().
                    moduleUtils.jumpOtherActivity(this, jurl, null, uri, null, 0, 0, 0, null, -1, -1, null, null, null, -1);
                }
            }
            // The splash screen closes whenever a non-null advert is clicked, even if its URL is
            // empty and no screen was opened.
            finish();
        }
    }

    // 判断是否查询广告接口请求成功
    @Override
    public void onResult(int type, Object result) {
        // The result code selects the next step: 2, 4 and unknown codes navigate; 3 downloads an
        // update; 5 exits the app; 6 marks the network result as received; 7 delivers adverts.
        switch (type) {
            case 1:
                break;
            case 2:
                // 跳转
                if ("no".equals(isFirstInFlag)) {
                    mHandler.sendEmptyMessageDelayed(GO_GUIDE, 0);
                } else {
                    mHandler.sendEmptyMessageDelayed(GO_HOME, 0);
                }

                break;
            case 6:
                isNetRequestOver = true;
                break;
            case 3:
                // 下载
                String apkUrl = ((String) result).replaceAll(" *", "");
                DownloadService.downNewFile(apkUrl, 0, getResources().getString(R.string.app_name));
                break;
            case 4:
                // 跳转
                isUpdateDialogShow = false;
                if ("no".equals(isFirstInFlag)) {
                    mHandler.sendEmptyMessageDelayed(GO_GUIDE, 0);
                } else {
                    mHandler.sendEmptyMessageDelayed(GO_HOME, 0);
                }
                break;
            case 5:
                finish();
                // Exits the process after finishing, so no queued navigation message runs.
                System.exit(0);
                break;
            case 7:
                // 显示广告后跳转到主页
                if (!isUpdateDialogShow) {
                    // Adverts that arrive while the update dialog is showing are discarded and are
                    // not shown later.
                    showAdver(result);
                }

                break;

            default:
                isUpdateDialogShow = false;
                // 跳转
                if (!isUpdateDialogShow) {
                    if ("no".equals(isFirstInFlag)) {
                        mHandler.sendEmptyMessageDelayed(GO_GUIDE, 0);
                    } else {
                        mHandler.sendEmptyMessageDelayed(GO_HOME, 0);
                    }
                    updataCheckRequestState(false);
                }

                break;
        }
    }

    // 显示广告
    @SuppressWarnings("unchecked")
    private void showAdver(Object result) {
        // result is expected to be an ArrayList of AdviceBean; with a null or empty list nothing
        // is scheduled here, and navigation is left to the timers and other result codes.
        imgList = (ArrayList<AdviceBean>) result;

        if (imgList != null && imgList.size() > 0) {
            updataCheckRequestState(false);
            mHandler.sendEmptyMessageDelayed(GO_ADVICE, 10);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResult(boolean isShow) {
        // The flag is set whatever the argument is, which blocks GO_HOME and advert display until
        // result code 4 or an unknown code clears it.
        isUpdateDialogShow = true;

    }
}
