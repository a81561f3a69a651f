/*
 * Shows one forum user's profile, with a header of avatar, blurred backdrop, counts and follow
 * button above a paged list of that user's posts. onCreate reads the user id from the intent and
 * builds the header, then loadUserInfo requests the profile. Its reply in dealWithMessage stores
 * mBbsUserBean, fills the header and only then calls loadData for the first page of posts. Row
 * taps arrive through OnClick with a flag, set mMotherShowBean and send like, delete, report or
 * share actions whose replies return to dealWithMessage by message id. Successful follow, like and
 * delete replies are broadcast rather than applied directly, and the registered receiver, here and
 * in any other listening screen, updates mBbsUserBean or the adapter's list.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.BbsAttentionAdapter;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.BbsUserBean;
import com.dortavel.bean.MotherShowBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.listener.CommonOnClickListener;
import com.dortavel.listener.TopicTabCancelListener;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.BbsUserInfoParser;
import com.dortavel.parser.FeekbackParser;
import com.dortavel.parser.MotherShowParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.BitmapUtils;
import com.dortavel.util.Const;
import com.dortavel.view.DisplayUtil;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FastBlur;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.LogUtils;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;
import com.vendor.library.utils.imageloader.core.assist.FailReason;
import com.vendor.library.utils.imageloader.core.listener.ImageLoadingListener;

/**
 * Acts as the adapter's callback target: the same instance is passed to BbsAttentionAdapter for
 * row clicks, keyword/topic clicks and label clicks. It also implements the pull-to-refresh
 * listener.
 */
public class BbsNormalUserInfoActivity extends MainActivity implements CommonOnClickListener, StringUtils.KeyTextOnClicklistener, TopicTabCancelListener, PullToRefreshBase.OnRefreshListener<ListView> {
    
    /**
     * Message ids handed to NetWorkUtils.request and switched on in dealWithMessage. Each must
     * differ from the others so a reply reaches the branch that parses its PubBean correctly.
     */
    public static final int LOAD_USER_INFO_MSGID = 23451;
    
    public static final int ATTEN_MSGID = 23440;
    
    public static final int CANCEL_ATTEN_MSGID = 23453;
    
    public static final int GET_MOTHER_SHOW_LIST_MSGID = 23242;
    
    public static final int LAUD_MSGID = 23456;
    
    public static final int CANCELLAUD_MSGID = 23412;
    
    public static final int DEL_MOTHER_MSGID = 204108;
    
    public static final int REPORT_MOTHER_MSGID = 204210;
    
    private LayoutInflater inflater;
    
    private Button attenBtn;
    
    /**
     * Small back-button popup floated over the header. It is shown from a layout listener in
     * initView and dismissed when tapped.
     */
    private PopupWindow stickyViewPopWindow = null;
    
    private TextView nickText;
    
    private TextView showNumText;
    
    private TextView laudedNumText;
    
    private TextView attenNumText;
    
    private TextView fansNumText;
    
    private BbsAttentionAdapter mMotherShowAdapter;
    
    private RelativeLayout titleBgLayout;
    
    private ImageView titleBgImage;
    
    private ImageView avatarImage;
    
    private ListView mListView;
    
    private Context mContext;
    
    /**
     * Row menu with share, report and delete entries, built lazily on first use in
     * showTopNavigation. Its entry clicks reach onClick, which dismisses it before acting.
     */
    private PopupWindow topNavigationMenu;
    
    private View popParent;
    
    private View popContentView;
    
    /**
     * The post row the user last touched, set at the top of OnClick. The menu, share, report,
     * delete and like-reply code all act on it, so it is null until some row has been tapped.
     */
    private MotherShowBean mMotherShowBean;
    
    /**
     * Profile of the shown user, set only by a successful LOAD_USER_INFO_MSGID reply. The receiver
     * ignores every broadcast while it is still null.
     */
    private BbsUserBean mBbsUserBean;
    
    /**
     * Id of the profile owner as read from the "extra:userid" string extra; it is sent as
     * ForUserId in both the profile and post-list requests.
     */
    private String userId;
    
    /**
     * Keeps this screen in step with follow, like, delete and comment events broadcast by this or
     * other screens, so the same change made anywhere shows here without reloading.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            
            // -1 marks a missing id extra. With it, the follow and unfollow branches do nothing
            // because the id test below fails.
            int userId = -1;
            if (bundle != null && bundle.containsKey("broadcast_extra:atten_userId")) {
                userId = bundle.getInt("broadcast_extra:atten_userId");
            }
            
            if (mBbsUserBean != null) {
                if ("com.dortavel.bbs_atten_user".equals(action)) {
                    // Only a broadcast about the user being shown changes the button. For example,
                    // following user 42 from another screen while this one shows 42 sets IsFocus
                    // true and restyles the button to the followed look.
                    if (userId != -1 && userId == mBbsUserBean.MUserId) {
                        mBbsUserBean.IsFocus = true;
                        refreshAttenState();
                    }
                } else if ("com.dortavel.bbs_cancel_atten_user".equals(action)) {
                    if (userId != -1 && userId == mBbsUserBean.MUserId) {
                        mBbsUserBean.IsFocus = false;
                        refreshAttenState();
                    }
                } else if ("com.dortavel.bbs_del_dynamic".equals(action)) {
                    if (bundle != null && bundle.containsKey("broadcast_extra:dynamicId")) {
                        int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
                        MotherShowBean temp = null;
                        // Finds the first post whose MShowId matches. The removal happens after
                        // the loop so the list is not changed while the for-each iterator walks
                        // it, which would throw ConcurrentModificationException.
                        for (MotherShowBean bean : mMotherShowAdapter.getList()) {
                            if (bean != null && bean.mMotherShowContentBean != null && dynamicId == bean.mMotherShowContentBean.MShowId) {
                                temp = bean;
                                break;
                            }
                        }
                        if (temp != null && mMotherShowAdapter.getList().contains(temp)) {
                            mMotherShowAdapter.getList().remove(temp);
                            mMotherShowAdapter.notifyDataSetChanged();
                        }
                    }
                } else if ("com.dortavel.bbs_laud".equals(action)) {
                    // Applied only when a row has been touched on this screen, since
                    // mMotherShowBean must be set. The matching post is marked with record type 1
                    // and its praise count rises by one, for example from 5 to 6.
                    if (bundle.containsKey("broadcast_extra:dynamicId") && mMotherShowBean != null && mMotherShowBean.mMotherShowContentBean != null) {
                        int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
                        for (MotherShowBean bean : mMotherShowAdapter.getList()) {
                            if (bean.mMotherShowContentBean != null && bean.mMotherShowContentBean.MShowId == dynamicId) {
                                bean.mPraiseBean.PraiseRecordType = 1;
                                bean.mMotherShowContentBean.MShowPraiseCount++;
                                mMotherShowAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                } else if ("com.dortavel.bbs_cancel_laud".equals(action)) {
                    // Reverse of the like branch: record type 2 and the count drops by one, for
                    // example from 6 back to 5. The first matching post is the only one changed
                    // because the loop breaks.
                    if (bundle.containsKey("broadcast_extra:dynamicId") && mMotherShowBean != null && mMotherShowBean.mMotherShowContentBean != null) {
                        int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
                        for (MotherShowBean bean : mMotherShowAdapter.getList()) {
                            if (bean.mMotherShowContentBean != null && bean.mMotherShowContentBean.MShowId == dynamicId) {
                                bean.mPraiseBean.PraiseRecordType = 2;
                                bean.mMotherShowContentBean.MShowPraiseCount--;
                                mMotherShowAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                } else if ("com.dortavel.comment_ok".equals(action)) {
                    // A comment posted elsewhere raises the matching post's comment count by one.
                    // Unlike the like branches, this one does not depend on mMotherShowBean.
                    if (bundle.containsKey("broadcast_extra:dynamicId")) {
                        int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
                        for (MotherShowBean bean : mMotherShowAdapter.getList()) {
                            if (bean.mMotherShowContentBean != null && bean.mMotherShowContentBean.MShowId == dynamicId) {
                                bean.mMotherShowContentBean.MShowCommentsCount++;
                                mMotherShowAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        }
        
    };
    
    /**
     * Listens for the six actions the receiver handles. It is called in onCreate before the extras
     * check, so it is registered even when the activity backs out at once; cancelReceiver in
     * onDestroy undoes it.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dortavel.bbs_atten_user");
        filter.addAction("com.dortavel.bbs_cancel_atten_user");
        filter.addAction("com.dortavel.bbs_del_dynamic");
        filter.addAction("com.dortavel.bbs_laud");
        filter.addAction("com.dortavel.bbs_cancel_laud");
        filter.addAction("com.dortavel.comment_ok");
        registerReceiver(receiver, filter);
    }
    
    private void cancelReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title bar colours and back button are configured on the base class before any content is
        // built.
        setTitleBgColor(getResources().getColor(R.color.bbs_bg));
        setTitleColor(getResources().getColor(R.color.order_value));
        setRightTitleBgColor(getResources().getColor(R.color.bbs_bg));
        setBackBtn(-1, -1, 0);
        registerReceiver();
        Bundle bundle = getIntent().getExtras();
        // Without the user id extra, no views are built and the activity backs out immediately.
        if (bundle != null && bundle.containsKey("extra:userid")) {
            userId = bundle.getString("extra:userid");
            inflater = LayoutInflater.from(this);
            mContext = this;
            
            initView();
            // Blurs the pending avatar into the backdrop just before a frame is drawn, when the
            // view has been measured. isSetBg starts true, so nothing happens until an avatar load
            // clears it, and it is set back to true after one blur so the work is not repeated
            // every frame. Returning true lets the frame proceed.
            titleBgImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                
                @Override
                public boolean onPreDraw() {
                    
                    if (!isSetBg) {
                        LogUtils.e("111");
                        blur(bitmap, titleBgImage);
                        isSetBg = true;
                    }
                    return true;
                }
            });
            // Entry time in whole seconds; the follow reply logs it as the start of the click
            // event together with the end time.
            startTime = System.currentTimeMillis() / 1000;
            /**
             * 将Activity纳入管理
             */
            ExitApplication.getInstance().addActivity(this);
        } else {
            onBackPressed();
        }
    }
    
    /**
     * Builds the header, sizes it, attaches it and the adapter to the list, then starts the
     * profile request. The request runs last because its reply writes into these views.
     */
    private void initView() {
        View headerView = inflater.inflate(R.layout.bbs_header_normal_userinfo, null);
        attenBtn = (Button)headerView.findViewById(R.id.attenBtn);
        nickText = (TextView)headerView.findViewById(R.id.nickText);
        showNumText = (TextView)headerView.findViewById(R.id.showNumText);
        laudedNumText = (TextView)headerView.findViewById(R.id.laudedNumText);
        attenNumText = (TextView)headerView.findViewById(R.id.attenNumText);
        fansNumText = (TextView)headerView.findViewById(R.id.fansNumText);
        FontsManager.changeFonts(headerView);
        attenBtn.setOnClickListener(this);
        
        View popview = inflater.inflate(R.layout.pop_back_view, null);
        popParent = headerView.findViewById(R.id.contentLayout);
        stickyViewPopWindow = new PopupWindow(popview, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Tapping the floating back popup closes it first and then leaves the screen.
        popview.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if (stickyViewPopWindow != null) {
                    stickyViewPopWindow.dismiss();
                }
                onBackPressed();
            }
        });
        // Each global layout pass of the header content shows the back popup at 30, 90 pixels from
        // the top left of the window that popParent is in.
        popParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            
            @Override
            public void onGlobalLayout() {
                stickyViewPopWindow.showAtLocation(popParent, Gravity.TOP | Gravity.LEFT, 30, 90);
            }
        });
        
        titleBgLayout = (RelativeLayout)headerView.findViewById(R.id.titleBgLayout);
        titleBgImage = (ImageView)headerView.findViewById(R.id.titleBgImage);
        avatarImage = (ImageView)headerView.findViewById(R.id.avatarImage);
        // Header sizes are set here, before the header is added to the list, so its first layout
        // already uses the new params.
        reviewUserInfoLayout();
        mListView = (ListView)findViewById(R.id.listView);
        mListView.addHeaderView(headerView);
        mMotherShowAdapter = new BbsAttentionAdapter(mContext, this, this, this);
        mListView.setAdapter(mMotherShowAdapter);
        mListView.setAdapter(mMotherShowAdapter);
        setUpListView(mListView, mMotherShowAdapter);
        
        loadUserInfo();
    }
    
    /**
     * With no network, it only shows a toast and sends no request. Otherwise a progress indicator
     * stays up until dealWithMessage cancels it on the reply.
     */
    private void loadUserInfo() {
        
        if (!isConnectNet()) {
            ToastUtil.show(mContext, R.string.net_is_not_connect);
        } else {
            showProgress();
            RequestParams params = new RequestParams();
            params.addBodyParameter("ForUserId", userId);
            NetWorkUtils.request(mContext, params, new BbsUserInfoParser(), handler, "MotherUser/GetForUserInFo", LOAD_USER_INFO_MSGID, 3);
        }
    }
    
    /**
     * Makes the backdrop a 2:1 strip at full screen width and hangs the avatar across its bottom
     * edge. For a 1080-pixel screen the height is 540; for a 150-pixel avatar the top margin is
     * 540 - 75 = 465, so the avatar's centre sits on the backdrop's bottom line.
     */
    private void reviewUserInfoLayout() {
        int width = Util.getScreenSize(this)[0];
        int height = (int)(width / 2.0f);
        
        titleBgLayout.getLayoutParams().width = width;
        titleBgLayout.getLayoutParams().height = height;
        
        titleBgImage.getLayoutParams().width = width;
        titleBgImage.getLayoutParams().height = height;
        
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)avatarImage.getLayoutParams();
        layoutParams.topMargin = height - layoutParams.height / 2;
    }
    
    /**
     * Requests one page of this user's posts, ten per page. The reply arrives as
     * GET_MOTHER_SHOW_LIST_MSGID and is appended to the adapter.
     */
    @Override
    public void loadData(int pageNumberToQuery, boolean isDragDown) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("PageIndex", String.valueOf(pageNumberToQuery));
        params.addBodyParameter("PageSize", String.valueOf(10));
        params.addBodyParameter("ForUserId", userId);
        NetWorkUtils.request(mContext, params, new MotherShowParser(), handler, "MShow/GetForUser", GET_MOTHER_SHOW_LIST_MSGID, 3);
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.attenBtn:
                // Follow needs a signed-in user. Otherwise the login screen is opened, with this
                // page's resource string passed as resourceUrl.
                if (isLogin()) {
                    attionUser();
                } else {
                    //未登录状态，跳转到登录页面
                    Intent intent = new Intent("com.dortavel.LoginActivity");
                    intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_hs_other_user));
                    startActivity(intent);
                }
                break;
            // These three ids belong to the row menu's views, so topNavigationMenu has been
            // created before any of them can be clicked.
            case R.id.shareText:
                topNavigationMenu.dismiss();
                share();
                break;
            case R.id.reportText:
                topNavigationMenu.dismiss();
                reqort(mMotherShowBean);
                break;
            case R.id.delText:
                topNavigationMenu.dismiss();
                delMotherShow();
                break;
            default:
                break;
        }
    }
    
    /**
     * Deletes the post in mMotherShowBean, so a row must have been tapped first. The
     * DEL_MOTHER_MSGID reply broadcasts the id, and the receiver then removes the row.
     */
    private void delMotherShow() {
        showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("MShowId", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
        NetWorkUtils.request(this, params, new FeekbackParser(), handler, "MotherShow/Del", DEL_MOTHER_MSGID, 3);
    }
    
    /**
     * Reports the given post, sending the poster's id and the post id with both report type fields
     * set to 0 and empty content. The reply toasts success or failure.
     */
    private void reqort(MotherShowBean mMotherShowBean) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("ByReportMUserId", String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
        params.addBodyParameter("ByReportMId", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
        params.addBodyParameter("ByReportType", String.valueOf(0));
        params.addBodyParameter("ReportType", String.valueOf(0));
        params.addBodyParameter("ReportContent", "");
        NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "ReportRecord/AddReport", REPORT_MOTHER_MSGID, 3);
    }
    
    /**
     * Builds the share text as each topic title wrapped in # signs with two spaces after it,
     * followed by the post content. Topics A and B with content "hi" give "#A#  #B#  hi". With no
     * tapped row, nothing happens.
     */
    private void share() {
        if (mMotherShowBean != null) {
            final StringBuilder topic = new StringBuilder("");
            if (mMotherShowBean.topics != null) {
                for (int i = 0; i < mMotherShowBean.topics.size(); i++) {
                    topic.append("#").append(mMotherShowBean.topics.get(i).TopicTitle).append("#  ");// 话题
                }
            }
            topic.append(mMotherShowBean.mMotherShowContentBean.MShowContent);
            // Each share target callback packs the same three values: the text, the post link, and
            // the first label's image URL or an empty string when there are no labels. The last
            // callback appends Const.SHARE_URL_PREFIX and a fixed promotional line to the link.
            DialogUtils.showDialog(mContext, R.layout.share_plat, 2, new BaseExecuteable() {
                
                @Override
                public void executeWeixin() {
                    super.executeWeixin();
                    String title = topic.toString();
                    String imgUrl = "";
                    if (mMotherShowBean.labels != null && mMotherShowBean.labels.size() > 0) {
                        imgUrl = mMotherShowBean.labels.get(0).ImageUrl;
                    }
                    String[] share_content = {
                            title, mMotherShowBean.mMotherShowContentBean.MShowLink, imgUrl
                    };
                    ShareUtils.shareToWeixin(mContext, share_content, mMotherShowBean.mMotherShowContentBean.MShowContent, 4);
                }
                
                @Override
                public void executeWeixinFriendShip() {
                    super.executeWeixinFriendShip();
                    String title = topic.toString();
                    String imgUrl = "";
                    if (mMotherShowBean.labels != null && mMotherShowBean.labels.size() > 0) {
                        imgUrl = mMotherShowBean.labels.get(0).ImageUrl;
                    }
                    String[] share_content = {
                            title, mMotherShowBean.mMotherShowContentBean.MShowLink, imgUrl
                    };
                    ShareUtils.shareToWeixinFriendcircle(mContext, share_content, share_content[0], 4);
                }
                
                @Override
                public void executeQQ(String key) {
                    super.executeQQ(key);
                    String title = topic.toString();
                    String imgUrl = "";
                    if (mMotherShowBean.labels != null && mMotherShowBean.labels.size() > 0) {
                        imgUrl = mMotherShowBean.labels.get(0).ImageUrl;
                    }
                    String[] share_content = {
                            title, mMotherShowBean.mMotherShowContentBean.MShowLink, imgUrl
                    };
                    ShareUtils.shareToTencent(mContext, share_content, mMotherShowBean.mMotherShowContentBean.MShowContent, 4);
                }
                
                @Override
                public void executeSina(String key) {
                    super.executeSina(key);
                    String title = topic.toString();
                    String imgUrl = "";
                    if (mMotherShowBean.labels != null && mMotherShowBean.labels.size() > 0) {
                        imgUrl = mMotherShowBean.labels.get(0).ImageUrl;
                    }
                    String[] share_content = {
                            title, mMotherShowBean.mMotherShowContentBean.MShowLink + Const.SHARE_URL_PREFIX + "  母婴正品商城、全球海淘、品牌专场，“小贝优选”就够了>>http://app.shop.example/download/app.html @小贝优选官网", imgUrl
                    };
                    ShareUtils.shareToSinaWeibo(mContext, share_content, mWeiboShareAPI, mSsoHandler, mWeiboAuth, share_content[0], 4, 9);
                    
                }
            });
        }
    }
    
    /**
     * Toggles following from the current IsFocus value, calling the cancel endpoint when already
     * followed. The endpoint chosen also decides which reply id comes back. It reads mBbsUserBean,
     * which a successful profile load sets.
     */
    private void attionUser() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("FocusUserId", String.valueOf(mBbsUserBean.MUserId));
        
        if (mBbsUserBean.IsFocus) {
            NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "MotherUser/CancelFocus", CANCEL_ATTEN_MSGID, 3);
        } else {
            NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "MotherUser/Focus", ATTEN_MSGID, 3);
        }
        
    }
    
    @Override
    public void dealWithMessage(Message msg) {
        // Every reply, success or failure, first hides the progress indicator that the request may
        // have shown.
        cancelProgress();
        switch (msg.what) {
            // On success the follow is broadcast, and this screen's receiver then sets IsFocus and
            // restyles the button; a click event is also logged with start and end seconds. A
            // reply with Success false changes nothing; only a missing reply shows the failure
            // toast.
            case ATTEN_MSGID:
                if (msg.obj != null) {
                    PubBean returnTemple = (PubBean)msg.obj;
                    if (returnTemple != null) {
                        if (returnTemple.Success) {
                            if (mBbsUserBean != null) {
                                /**
                                 * 关注事件往外转播
                                 */
                                Bundle bundle = new Bundle();
                                bundle.putInt("broadcast_extra:atten_userId", mBbsUserBean.MUserId);
                                Intent intent = new Intent("com.dortavel.bbs_atten_user");
                                intent.putExtras(bundle);
                                sendBroadcast(intent);
                                long endTime = System.currentTimeMillis() / 1000;
                                LogUtil.getInstance(mContext).clickEvent(String.valueOf(startTime), mContext.getResources().getString(R.string.myzj_mlt_index), mContext.getResources().getString(R.string.myzj_hs_other_user), "", "", "", String.valueOf(endTime), "2", "205", userId, "12", "gz", "", "", "");
                            }
                        }
                    } else {
                        showToast("关注失败");
                    }
                } else {
                    showToast("关注失败");
                }
                break;
            // Same shape as the follow branch: success broadcasts the unfollow, and the receiver
            // clears IsFocus.
            case CANCEL_ATTEN_MSGID:
                if (msg.obj != null) {
                    PubBean returnTemple = (PubBean)msg.obj;
                    if (returnTemple != null) {
                        if (returnTemple.Success) {
                            /**
                             * 取消关注事件往外转播
                             */
                            Bundle bundle = new Bundle();
                            bundle.putInt("broadcast_extra:atten_userId", mBbsUserBean.MUserId);
                            Intent intent = new Intent("com.dortavel.bbs_cancel_atten_user");
                            intent.putExtras(bundle);
                            sendBroadcast(intent);
                        }
                    } else {
                        showToast("取消失败");
                    }
                    
                } else {
                    showToast("取消失败");
                }
                break;
            // Appends the page and passes recordCount so the base class's refreshListView can
            // track paging against the total. An empty page leaves the list untouched.
            case GET_MOTHER_SHOW_LIST_MSGID:
                if (msg.obj != null) {
                    PubBean returnTemple = (PubBean)msg.obj;
                    MotherShowParser.MotherShowReturn returnData = (MotherShowParser.MotherShowReturn)returnTemple.Data;
                    if (returnData != null && returnData.mMotherShowBeans.size() != 0) {
                        mMotherShowAdapter.appendToList(returnData.mMotherShowBeans);
                        refreshListView(mListView, mMotherShowAdapter, currentPage, returnData.recordCount, true);
                    }
                }
                break;
            case LAUD_MSGID:
                handleLaudResult(1, msg);
                break;
            
            case CANCELLAUD_MSGID:
                handleLaudResult(2, msg);
                break;
            
            // A complete profile is stored, shown, and then used to request the first page of
            // posts, so posts are never fetched for a missing profile. Any missing piece hides the
            // list instead.
            case LOAD_USER_INFO_MSGID:
                if (msg.obj != null) {
                    PubBean returnTemple = (PubBean)msg.obj;
                    BbsUserInfoParser.BbsUserInfoReturn returnData = (BbsUserInfoParser.BbsUserInfoReturn)returnTemple.Data;
                    if (returnData != null) {
                        if (returnData.mBbsUserBean != null) {
                            mBbsUserBean = returnData.mBbsUserBean;
                            refreshUI();
                            loadData(currentPage, true);
                        } else {
                            mListView.setVisibility(View.GONE);
                        }
                    } else {
                        mListView.setVisibility(View.GONE);
                    }
                } else {
                    mListView.setVisibility(View.GONE);
                }
                break;
            // On success, the deleted post's id is broadcast so the receiver removes the row. A
            // server refusal shows the server's ErrorMsg.
            case DEL_MOTHER_MSGID:
                if (msg.obj != null) {
                    PubBean returnTemple = (PubBean)msg.obj;
                    if (returnTemple != null) {
                        if (returnTemple.Success) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId);
                            Intent intent = new Intent("com.dortavel.bbs_del_dynamic");
                            intent.putExtras(bundle);
                            sendBroadcast(intent);
                            showToast("已删除");
                            
                        } else {
                            showToast(returnTemple.ErrorMsg);
                        }
                    } else {
                        showToast("删除失败");
                    }
                } else {
                    showToast("删除失败");
                }
                break;
            
            case REPORT_MOTHER_MSGID:
                if (msg.obj != null) {
                    PubBean returnTemple = (PubBean)msg.obj;
                    if (returnTemple != null) {
                        if (returnTemple.Success) {
                            showToast("举报成功!");
                        } else {
                            showToast("举报失败!");
                        }
                    } else {
                        showToast("举报失败!");
                    }
                } else {
                    showToast("举报失败!");
                }
                break;
            
            default:
                break;
        }
    }
    
    /**
     * Uses the avatar twice: it is shown in avatarImage with a default placeholder, and loaded
     * again as a raw bitmap for the backdrop. An empty HeadImg skips both, so no blur is drawn.
     */
    private void refreshUI() {
        mListView.setVisibility(View.VISIBLE);
        if (mBbsUserBean.HeadImg.length() > 0) {
            ImageLoader.getInstance().displayImage(mBbsUserBean.HeadImg, avatarImage, OptionUtils.getImageOptions(R.drawable.bbs_avatar_default, Util.dp2px(mContext, 50), 2), AnimateFirstDisplayListener.getInstance());
            LogUtils.e("head-->" + mBbsUserBean.HeadImg);
            ImageLoader.getInstance().loadImage(mBbsUserBean.HeadImg, new ImageLoadingListener() {
                
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    
                }
                
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    
                }
                
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Hands the bitmap to the pre-draw listener and clears isSetBg so the next
                    // frame blurs it into the backdrop.
                    bitmap = loadedImage;
                    // 设置为false，以便触发prelistener；
                    isSetBg = false;
                    LogUtils.e("\u8bfb\u53d6\u5b8c\u6210\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
                }
                
                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    
                }
            });
        }
        
        // Counts are shown as plain numbers; the button style then follows IsFocus.
        nickText.setText(mBbsUserBean.Nick);
        showNumText.setText(String.valueOf(mBbsUserBean.MShowCount));
        laudedNumText.setText(String.valueOf(mBbsUserBean.MUserPraiseCount));
        attenNumText.setText(String.valueOf(mBbsUserBean.FocusMCount));
        fansNumText.setText(String.valueOf(mBbsUserBean.FansCount));
        refreshAttenState();
    }
    
    /**
     * Latest loaded avatar bitmap, waiting for the pre-draw listener to blur it.
     */
    private Bitmap bitmap = null;
    
    /**
     * True when there is no pending blur. The pre-draw listener acts only while it is false.
     */
    boolean isSetBg = true;
    
    /**
     * Blurs at one eighth size for speed, and the ImageView scales the result back up. For a
     * 1080x540 view the avatar is zoomed to 1080x1080 and drawn scaled into a 135x67 bitmap,
     * shifted by the view's left and top over 8. It is then blurred with radius 20. The view must
     * already be measured or the bitmap size is zero.
     */
    @SuppressLint("NewApi")
    private void blur(Bitmap bkg, ImageView view) {
        float scaleFactor = 8;
        float radius = 20;
        int blw = view.getMeasuredWidth();
        
        bkg = BitmapUtils.zoomImg(bkg, blw, blw);
        
        Bitmap overlay = Bitmap.createBitmap((int)(view.getMeasuredWidth() / scaleFactor), (int)(view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        
        overlay = FastBlur.doBlur(overlay, (int)radius, true);
        view.setImageBitmap(overlay);
        
    }
    
    /**
     * Gray style with the followed text when IsFocus is true, orange style with the follow text
     * otherwise. It is called after a profile load and from the receiver.
     */
    private void refreshAttenState() {
        if (mBbsUserBean.IsFocus) {
            attenBtn.setBackgroundResource(R.drawable.pay_attention_gray_bg);
            attenBtn.setTextColor(getResources().getColor(R.color.black_999999));
            attenBtn.setText(getString(R.string.bbs_attented));
        } else {
            attenBtn.setBackgroundResource(R.drawable.pay_attention_bg);
            attenBtn.setTextColor(getResources().getColor(R.color.brightOrange));
            attenBtn.setText(getString(R.string.bbs_add_attention));
        }
    }
    
    /**
     * actionType 1 broadcasts a like and 2 a cancel for the post in mMotherShowBean; the receiver
     * then adjusts its praise count. A failed or missing reply changes nothing.
     */
    private void handleLaudResult(int actionType, Message msg) {
        if (msg.obj != null) {
            PubBean returnTemple = (PubBean)msg.obj;
            if (returnTemple != null) {
                if (returnTemple.Success) {
                    Intent intent = new Intent();
                    Bundle bundle;
                    switch (actionType) {
                        case 1:
                            bundle = new Bundle();
                            bundle.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId);
                            intent.setAction("com.dortavel.bbs_laud");
                            intent.putExtras(bundle);
                            sendBroadcast(intent);
                            break;
                        case 2:
                            bundle = new Bundle();
                            bundle.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId);
                            intent.setAction("com.dortavel.bbs_cancel_laud");
                            intent.putExtras(bundle);
                            sendBroadcast(intent);
                            break;
                        
                        default:
                            break;
                    }
                    
                }
            }
        }
    }
    
    /**
     * Builds the row menu on first call, one third of the base class contentView's measured width
     * wide, with measure(0, 0) measuring its content unconstrained. Later calls reuse it and
     * toggle between showing and dismissing. The delete entry and its divider are visible only
     * when the signed-in UserBean.UserId equals the poster's id.
     */
    public void showTopNavigation(View view) {
        if (topNavigationMenu == null) {
            popContentView = LayoutInflater.from(mContext).inflate(R.layout.bbs_pop_menu, null);
            popContentView.measure(0, 0);
            topNavigationMenu = new PopupWindow(popContentView, contentView.getMeasuredWidth() / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
            topNavigationMenu.setContentView(popContentView);
            topNavigationMenu.setBackgroundDrawable(new BitmapDrawable());
            topNavigationMenu.setFocusable(true);
            topNavigationMenu.setOutsideTouchable(false);
            
            popContentView.findViewById(R.id.shareText).setOnClickListener(this);
            popContentView.findViewById(R.id.reportText).setOnClickListener(this);
            popContentView.findViewById(R.id.delText).setOnClickListener(this);
        }
        
        if (topNavigationMenu.isShowing()) {
            topNavigationMenu.dismiss();
        } else {
            topNavigationMenu.showAsDropDown(view, 0, DisplayUtil.dip2px(mContext, 0));
        }
        if (mMotherShowBean != null && mMotherShowBean.mMotherShowUserBean != null) {
            if (UserBean.UserId == mMotherShowBean.mMotherShowUserBean.MUserId) {
                popContentView.findViewById(R.id.delLine).setVisibility(View.VISIBLE);
                popContentView.findViewById(R.id.delText).setVisibility(View.VISIBLE);
            } else {
                popContentView.findViewById(R.id.delLine).setVisibility(View.GONE);
                popContentView.findViewById(R.id.delText).setVisibility(View.GONE);
            }
        } else {
            popContentView.findViewById(R.id.delLine).setVisibility(View.GONE);
            popContentView.findViewById(R.id.delText).setVisibility(View.GONE);
        }
    }
    
    /**
     * Opens a label's target: a product id wins over a brand id, and both 0 and -1 mean none. For
     * example, product 0 with brand 15 opens the products screen for brand 15; a label with
     * neither does nothing.
     */
    @Override
    public void onCancelClick(View view, Object obj) {
        if (obj != null) {
            if (obj instanceof BbsLabelSubBean) {
                BbsLabelSubBean bbsLabelSubBean = (BbsLabelSubBean)obj;
                Intent intent = new Intent();
                if (bbsLabelSubBean.MLabelProductId != 0 && bbsLabelSubBean.MLabelProductId != -1) {
                    intent.setAction("com.dortavel.ProductDetailsActivity");
                    intent.putExtra("product_id", String.valueOf(bbsLabelSubBean.MLabelProductId));
                    ActivityUtils.jump(this, intent);
                } else if (bbsLabelSubBean.MLabelBrandId != 0 && bbsLabelSubBean.MLabelBrandId != -1) {
                    intent.setAction("com.dortavel.ProductsActivity");
                    intent.putExtra("brand_id", String.valueOf(bbsLabelSubBean.MLabelBrandId));
                    ActivityUtils.jump(this, intent);
                }
            }
        }
        
    }
    
    /**
     * praiseType 1 calls the praise endpoint and any other value the cancel endpoint. The
     * PraiseType body field is 1 in both cases, and the userId argument is sent as ByPraiseUserId.
     */
    private void laudDynamic(int motherShowId, int userId, int praiseType) {
        showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("PraiseId", String.valueOf(motherShowId));
        params.addBodyParameter("ByPraiseUserId", String.valueOf(userId));
        params.addBodyParameter("PraiseType", String.valueOf(1));
        showProgress();
        if (praiseType == 1) {
            NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "MotherShow/Praise", LAUD_MSGID, 3);
        } else {
            NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "MotherShow/CancelPraise", CANCELLAUD_MSGID, 3);
        }
    }
    
    /**
     * Flags come from the adapter row. position indexes the adapter's list, and mMotherShowBean is
     * set before the switch so every branch and later reply acts on that row. Flags not listed do
     * nothing.
     */
    @Override
    public void OnClick(View view, int position, int flag) {
        mMotherShowBean = mMotherShowAdapter.getList().get(position);
        switch (flag) {
        // 点赞
            case 1:
                if (isLogin()) {
                    
                    // Record type 1 means already liked, so the tap cancels it with type 2; any
                    // other value sends a like.
                    if (mMotherShowBean.mPraiseBean.PraiseRecordType == 1) {
                        laudDynamic(mMotherShowBean.mMotherShowContentBean.MShowId, mMotherShowBean.mMotherShowUserBean.MUserId, 2);
                    }else{
                        laudDynamic(mMotherShowBean.mMotherShowContentBean.MShowId, mMotherShowBean.mMotherShowUserBean.MUserId, 1);
                    }
                }else{
                    //未登录状态，跳转到登录页面
                    Intent intent = new Intent("com.dortavel.LoginActivity");
                    intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_hs_other_user));
                    startActivity(intent);
                }
                
                break;
            case 2: {// 评论
                Bundle b = new Bundle();
                b.putString("extra:showid", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
                Intent intent = new Intent("com.dortavel.BbsCommentListActivity");
                intent.putExtras(b);
                ActivityUtils.jump(mContext, intent);
                break;
            }
            // Passes the post's topics, serialized, to the albums screen.
            case 3: {// 专辑
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra:topics", mMotherShowBean.topics);
                Intent intent = new Intent("com.dortavel.BbsAlbumsActivity");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            // The menu anchors below the tapped view, so it opens only when a view is given.
            case 4: // 弹出菜单
                if (view != null) {
                    showTopNavigation(view);
                }
                break;
            
            // Opens another instance of this activity, for the poster's profile.
            case 5:// 去其他用户页面
                if (mMotherShowBean.mMotherShowUserBean != null) {
                    Bundle b = new Bundle();
                    b.putString("extra:userid", String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
                    Intent intent = new Intent("com.dortavel.BbsNormalUserInfoActivity");
                    intent.putExtras(b);
                    startActivity(intent);
                }
                break;
            
            case 7:
                share();
                break;
            
            case 8:
                reqort(mMotherShowBean);
                break;
            
            case 9:
                delMotherShow();
                break;
            
            default:
                break;
        }
        
    }
    
    /**
     * Content layout that the base class inflates; it must contain the listView id found in
     * initView.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.bbs_normal_user_info;
    }
    
    @Override
    protected int setTitleLayoutId() {
        return -1;
    }
    
    /**
     * Keyword taps on a topic open that topic's detail screen by TopicId. Other object types are
     * ignored.
     */
    @Override
    public void onClick(View view, int id, Object obj, int clickable) {
        if (obj != null) {
            if (obj instanceof BbsTopicBean) {
                BbsTopicBean topicBean = (BbsTopicBean)obj;
                Bundle bundle = new Bundle();
                bundle.putInt("extra:topicId", topicBean.TopicId);
                Intent intent = new Intent("com.dortavel.BbsTopicsDetailsActivity");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
    
    /**
     * Seconds at creation, set in onCreate.
     */
    private long startTime;
    
    /**
     * Pauses the analytics session; onResume starts it again and sets the screen name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.BbsNormalUserInfoActivity);
        MobclickAgent.onResume(this);
    }
    
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        
    }
    
    /**
     * Unregisters the receiver that onCreate always registers.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelReceiver();
    }
}
