/*
 * Shows a featured post as a web page on top of its paged comment list: a WebView inflated into a
 * ListView header renders the post, and the rows below it are comments fetched from the server.
 * onCreate reads the post id, title, link, icon and list position from the launching Intent, then
 * initView wires the views and starts the page load. When the page first finishes loading, the
 * share bar appears and comment page 1 is requested; replies arrive in dealWithMessage, which
 * appends rows and advances pageIndex. Links tapped in the page open native screens when
 * recognised, and a JavaScript bridge hands device and user data only to shop pages.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.BbsCommentBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.BbsCommentListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityStack;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Config;
import com.dortavel.util.Const;
import com.dortavel.util.DateUtils;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.MobileUtils;
import com.dortavel.util.PromUtils;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 精选帖子详情
 * 
 */
@SuppressLint("ClickableViewAccessibility")
public class BbsProjectDetailActivity extends MainActivity implements View.OnClickListener {
    /**
     * The same list instance is handed to CommentListAdapter, so clearing it here also empties the
     * adapter's rows without reassigning anything.
     */
    public ArrayList<BbsCommentBean> mBbsComments; // 评论
    private CommentListAdapter adapter;
    private Context mContext;
    private View header;
    private WebView squarewebview;
    /**
     * Becomes true only after a non-empty comment page arrives; until then loadData ignores paging
     * requests, so comments are not fetched before the web page has finished loading.
     */
    private boolean isWebLoad = false;
    private ListView listView;
    private ProgressBar mProgressBar;
    private LayoutInflater inflater;
    private TextView titleTv;
    private ImageButton submitButtom;
    private String twoPass;
    private long startTime;

    /**
     * Either position or lastPosition is read from the Intent, with -1 when absent; onDestroy uses
     * them to decide which click event to log.
     */
    private int position;
    private int lastPosition;
    private String index;
    /**
     * Sent as MainId in every comment request and as the mainid extra when writing a comment;
     * stays -1 if the Intent carries no projectId.
     */
    private int projId = -1;
    private String jumpUrl = "";
    /** 网页当前显示的页面地址（桥接方法只把用户的数据交给商城自己的页面） */
    private volatile String pageUrl;
    private String title = "";
    private String content = "";
    private String iconUrl = "";
    private LinearLayout comment_count_layout;
    private TextView comment_count;
    private View shareView;
    private RelativeLayout share_relative;
    private LinearLayout squarelinear;
    private TextView commentContent;
    private ScrollView square_detail_scrollView;
    private int pageIndex = 1;// 当前页数

    /**
     * Passed to NetWorkUtils.request and matched in dealWithMessage, so it ties each comment
     * response to the case that handles it.
     */
    private static final int GETPROJECTRECOMEND_MSGID = 2313261;// 评论

    private boolean isLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        title = getIntent().getStringExtra("projectTitle");
        projId = getIntent().getIntExtra("projectId", -1);
        content = getIntent().getStringExtra("content");
        jumpUrl = getIntent().getStringExtra("jumpUrl");
        iconUrl = getIntent().getStringExtra("iconUrl");
        position = getIntent().getIntExtra("position", -1);
        lastPosition = getIntent().getIntExtra("lastPosition", -1);
        initHeader();
        initView();
        // Kept in whole seconds so it can be logged alongside the end time computed the same way
        // in onDestroy.
        startTime = System.currentTimeMillis() / 1000;
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.bbs_square_detail;
    }

    @Override
    protected int setBottomLayoutId() {
        return -1;
    }

    @Override
    protected int setTitleLayoutId() {
        return -1;
    }

    /**
     * 分享
     */
    private void share() {
        // The four channel callbacks below each build a three-element array of text, link and
        // icon, differing only in the first text; title, jumpUrl, iconUrl and content may have
        // been replaced by the page through the bridge's shareConfig.
        if (jumpUrl != null) {
            DialogUtils.showDialog(this, R.layout.share_plat, 2, new BaseExecuteable() {
                @Override
                public void executeWeixin() {
                    super.executeWeixin();
                    String[] share_content = {String.format("  推荐给你看看，我在童乐园发现了“%s”。", title), jumpUrl,
                            iconUrl};
                    ShareUtils.shareToWeixin(mContext, share_content, title, 4);
                }

                @Override
                public void executeWeixinFriendShip() {
                    super.executeWeixinFriendShip();
                    String[] share_content = {title, jumpUrl, iconUrl};
                    ShareUtils.shareToWeixinFriendcircle(mContext, share_content, title, 4);
                }

                @Override
                public void executeQQ(String openid) {
                    super.executeQQ(openid);
                    String[] share_content = {content, jumpUrl, iconUrl};
                    ShareUtils.shareToTencent(mContext, share_content, title, 4);
                }

                @Override
                public void executeSina(String openid) {
                    super.executeSina(openid);
                    // The link element is jumpUrl with Const.SHARE_URL_PREFIX and a fixed
                    // promotional sentence appended, and the title is passed again as the separate
                    // text argument.
                    String[] share_content = {title,
                            jumpUrl
                                    + Const.SHARE_URL_PREFIX
                                    + "  母婴正品商城、全球海淘、品牌专场，“童乐园”就够了>>http://app.shop.example/download/app.html @童乐园官网",
                            iconUrl};
                    ShareUtils.shareToSinaWeibo(mContext, share_content, mWeiboShareAPI, mSsoHandler, mWeiboAuth,
                            share_content[0], 4, 9);
                }

            });

        }
    }

    /**
     * 加载评论列表
     * 
     * @param pageNumberToQuery
     */
    public void loadCommentData(int pageNumberToQuery) {
        // Every page holds 10 comments; the page number comes from the caller, so a reset to page
        // 1 and paging forward share this method.
        final RequestParams params = new RequestParams();
        params.addBodyParameter("MainId", projId + "");
        params.addBodyParameter("PageIndex", pageNumberToQuery + "");
        params.addBodyParameter("PageSize", "10");

        NetWorkUtils.request(mContext, params, new BbsCommentListParser(), handler, "Project/GetCommentsRecord",
                GETPROJECTRECOMEND_MSGID, 3);

    }

    /**
     * 加载数据
     * 
     */
    @Override
    public void loadData(int pageNumberToQuery, boolean flag) {
        // Paging requests from the list are dropped until the first comment page has been loaded
        // through onPageFinished.
        if (isWebLoad)
            loadCommentData(pageNumberToQuery);

    }

    /**
     * Progress arrives from the WebChromeClient as messages on this handler; arg1 carries 0 to
     * 100, and the bar is hidden once it reaches 100.
     */
    Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            mProgressBar.setProgress(msg.arg1);
            if (msg.arg1 == 100) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    };

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            android.os.Message msg = new android.os.Message();
            msg.arg1 = newProgress;
            progressHandler.sendMessage(msg);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title replaces the title from the Intent that initView displayed.
            titleTv.setText(title);
        }
    }

    /**
     * Separate from isWebLoad: this one makes onPageFinished start the first comment load only
     * once, even when the WebView finishes several pages.
     */
    private boolean webLoad = false;

    @Override
    public void dealWithMessage(Message msg) {
        switch (msg.what) {
        case GETPROJECTRECOMEND_MSGID:
            cancelProgress();
            // A null obj shows a generic failure toast, and null Data shows the server's ErrorMsg;
            // a non-empty list is the only case that changes the rows.
            if (msg.obj != null) {
                PubBean returnTemple = (PubBean) msg.obj;
                BbsCommentListParser.BbsCommentListReturn commentListReturn = (BbsCommentListParser.BbsCommentListReturn) returnTemple.Data;
                if (commentListReturn != null) {
                    if (commentListReturn.mBbsCommentBeans.size() != 0) {
                        // isClear is set after a new comment is posted, so the first non-empty
                        // response after that replaces the rows instead of appending; an empty
                        // response leaves the flag set for the next one.
                        if (isClear && mBbsComments != null) {
                            mBbsComments.clear();
                        }
                        isClear = false;
                        adapter.addData(commentListReturn.mBbsCommentBeans);
                        comment_count_layout.setVisibility(View.VISIBLE);
                        // recordCount is the server's total, not the number of rows loaded so far,
                        // and is also passed to refreshListView with the current page.
                        comment_count.setText(commentListReturn.recordCount + "");
                        adapter.notifyDataSetChanged();
                        refreshListView(listView, adapter, pageIndex, commentListReturn.recordCount, true);
                        // pageIndex advances only when rows arrived, so an empty page is requested
                        // again rather than skipped.
                        pageIndex++;
                        isWebLoad = true;
                    }
                } else {
                    showToast(returnTemple.ErrorMsg);
                }
            } else {
                showToast("加载失败!");
            }
            break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.BbsProjectDetailActivity);
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onDestroy() {
        // Seconds, to match startTime; the pair gives how long the page was open.
        long endTime = System.currentTimeMillis() / 1000;
        // Only one of the two positions is expected: with only lastPosition the label is "lb" plus
        // that value, and with only position it is position plus one, so position 0 logs "lb1".
        // When both or neither are set nothing is logged.
        if (position == -1 && lastPosition != -1) {
            index = Integer.toString(lastPosition);
            twoPass = "lb" + index;
            LogUtil.getInstance(mContext).clickEvent(String.valueOf(startTime),
                    mContext.getResources().getString(R.string.myzj_mlt_index),
                    mContext.getResources().getString(R.string.myzj_hs_special_list),
                    mContext.getResources().getString(R.string.myzj_mlt_project), "", "", String.valueOf(endTime), "1",
                    "201", projId + "", "12", twoPass, "", "", "");
        } else if (position != -1 && lastPosition == -1) {
            index = Integer.toString(position + 1);
            twoPass = "lb" + index;
            LogUtil.getInstance(mContext).clickEvent(String.valueOf(startTime), "",
                    mContext.getResources().getString(R.string.myzj_mlt_index),
                    mContext.getResources().getString(R.string.myzj_mlt_project), "", "", String.valueOf(endTime), "1",
                    "201", projId + "", "12", twoPass, "", "", "");
        }
        // Logging runs before super.onDestroy so the context and resources are still usable.
        super.onDestroy();
    }

    private void initHeader() {
    }

    /**
     * 初始化
     * 
     */
    private void initView() {
        // The back and share controls sit in the activity layout, while the WebView, comment count
        // and share bar sit in the header inflated below.
        findViewById(R.id.title_back_layout).setOnClickListener(this);
        findViewById(R.id.shareLayout).setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.titleText);
        titleTv.setText(title);
        inflater = LayoutInflater.from(BbsProjectDetailActivity.this);
        listView = (ListView) findViewById(R.id.square_detail_comment_listView);
        mProgressBar = (ProgressBar) findViewById(R.id.bbs_Project_ProgressBar);
        // The header is inflated without a parent because the ListView attaches it as a header
        // view.
        header = inflater.inflate(R.layout.webview_header, null);
        squarewebview = (WebView) header.findViewById(R.id.squarewebview);
        comment_count = (TextView) header.findViewById(R.id.comment_count);
        comment_count_layout = (LinearLayout) header.findViewById(R.id.comment_count_layout);
        share_relative = (RelativeLayout) header.findViewById(R.id.share_relative);
        mBbsComments = new ArrayList<BbsCommentBean>();
        adapter = new CommentListAdapter(mContext, mBbsComments);
        listView.setAdapter(adapter);
        // Paging setup belongs to the base activity; the adapter must already be attached to the
        // list.
        setUpListView(listView, adapter);
        squarelinear = (LinearLayout) findViewById(R.id.squarelinear);
        commentContent = (TextView) findViewById(R.id.project_comment_content);
        submitButtom = (ImageButton) findViewById(R.id.submit_comment);
        commentContent.setOnClickListener(this);
        submitButtom.setOnClickListener(this);
        initWeb();
        // The page load starts before the header is attached; onPageFinished later triggers the
        // first comment load.
        jumpWeb();
        // Removing an existing header first keeps the same view from being added twice.
        if (header != null) {
            if (listView.getHeaderViewsCount() > 0) {
                listView.removeHeaderView(header);
                listView.addHeaderView(header);
            } else
                listView.addHeaderView(header);
        }
    }

    /**
     * 显示html
     */
    private void initWeb() {
        WebSettings webSettings = squarewebview.getSettings();
        // JavaScript and DOM storage must be on for the page scripts and for the bridge registered
        // in jumpWeb.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        squarewebview.setWebViewClient(viewClient);
        squarewebview.setWebChromeClient(new MyWebChromeClient());
        squarewebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String webUrl, Bitmap favicon) {
                // Every navigation updates pageUrl before the page's scripts can call the bridge,
                // which checks it on each call.
                pageUrl = webUrl;
            }

            @Override
            public void onPageFinished(WebView view, String webUrl) {
                // This dismisses the progress dialog started in jumpWeb; the webLoad flag keeps
                // the share bar setup and the comment page 1 request to the first finished page.
                cancelProgress();
                if (!webLoad) {
                    webLoad = true;
                    addShareView();
                    pageIndex = 1;
                    loadCommentData(pageIndex);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Login links are matched case-insensitively either as the exact app scheme link
                // or as any URL containing the login page; jumpUrl is passed so the login screen
                // has the post link.
                if (url.toLowerCase().equals("myzj://login".toLowerCase())
                        || url.toLowerCase().contains("/Login.html".toLowerCase())) {
                    Intent intent = new Intent("com.dortavel.LoginActivity");
                    intent.putExtra("url", jumpUrl);
                    startActivity(intent);
                    ActivityStack.getActivityStack().pushActivity(BbsProjectDetailActivity.this);
                    return true;
                } else if ((url.toLowerCase().equals("myzj://login?regtype=mobile".toLowerCase()) || url.toLowerCase()
                        .contains("/Register.html".toLowerCase()))) {
                    Intent intent = new Intent("com.dortavel.RegisterMobileActivity");
                    intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_project));
                    intent.putExtra("url", jumpUrl);
                    startActivity(intent);
                    ActivityStack.getActivityStack().pushActivity(BbsProjectDetailActivity.this);
                    return true;
                } else if (url.toLowerCase().startsWith("http://m.shop.example/Goods/".toLowerCase())) {
                    // 跳转到商品详情页
                    String proId = PromUtils.parserProId(url);
                    final String promId = PromUtils.parserPromId(url);
                    // With no product id this branch does not return, so control reaches the final
                    // return false and the WebView loads the link itself.
                    if (proId != null && !"".equals(proId)) {
                        Intent intent = new Intent("com.dortavel.ProductDetailsActivity");
                        intent.putExtra("product_id", proId);
                        intent.putExtra("promId", promId);
                        intent.putExtra("comFromRec", getString(R.string.PromListActivity));
                        startActivity(intent);
                        String activityId = null;
                        // For example a jumpUrl ending in Activitypage/88?from=x gives activityId
                        // "88", and without a query it is the last path segment. For any other
                        // jumpUrl activityId stays null and the event name becomes
                        // m_activity_null.
                        if (jumpUrl.toLowerCase().startsWith(
                                "http://m.shop.example/promotion/Activitypage".toLowerCase())) {
                            int end = -1;
                            if (jumpUrl.contains("?")) {
                                end = jumpUrl.indexOf("?");
                            }
                            if (end != -1) {
                                activityId = jumpUrl.substring(jumpUrl.lastIndexOf("/") + 1, jumpUrl.indexOf("?"));
                            } else {
                                activityId = jumpUrl.substring(jumpUrl.lastIndexOf("/") + 1);
                            }
                        }
                        GAUtils.staticEvent(mContext, "m_activity_" + activityId, "m_product", proId);
                        return true;
                    }
                } else if (url.toLowerCase().startsWith("http://m.shop.example/Search".toLowerCase())) {
                    // Every query parameter of the search link becomes a string extra of the
                    // product list screen; see getIntent below.
                    Intent intent = getIntent(url);
                    ActivityUtils.jump(BbsProjectDetailActivity.this, intent);
                    return true;
                } else if (url.toLowerCase().startsWith("http://m.shop.example/Category".toLowerCase())) {
                    // 跳转到商品列表
                    Intent intent = new Intent("com.dortavel.ProductsActivity");
                    // The category id is taken with the same parser used for product ids.
                    String cateId = PromUtils.parserProId(url);
                    intent.putExtra("category_id", cateId);
                    ActivityUtils.jump(BbsProjectDetailActivity.this, intent);
                    return true;
                } else if (url.toLowerCase().startsWith(
                        "http://m.shop.example/T/SpecialInfo".toLowerCase())) {
                    Intent intent = new Intent("com.dortavel.SpecialSaleActivity");
                    // The query or fragment and any trailing slashes are stripped, and the last
                    // path segment is read as an int. For example SpecialInfo/42/?a=1 gives 42; a
                    // non-numeric segment makes parseInt throw NumberFormatException.
                    String specialInfoPath = url.split("[?#]")[0].replaceAll("/+$", "");
                    intent.putExtra("catergoryId", Integer.parseInt(specialInfoPath.substring(specialInfoPath.lastIndexOf("/") + 1)));
                    ActivityUtils.jump(mContext, intent);
                    return true;
                } else if (url.toLowerCase().startsWith(
                        "http://m.shop.example/T/Goods".toLowerCase())
                        && url.substring(url.lastIndexOf("?") + 1).split("&", -1).length >= 3) {
                    String productSkuUrl = url.substring(url.lastIndexOf("&") + 1);
                    String productUrl = url.substring(url.lastIndexOf("?") + 1, url.lastIndexOf("&"));
                    String flashUrl = productUrl.substring(0, productUrl.lastIndexOf("&"));
                    String productid = productUrl.substring(productUrl.lastIndexOf("=") + 1);
                    String productskuid = productSkuUrl.substring(productSkuUrl.lastIndexOf("=") + 1);
                    String flashId = flashUrl.substring(flashUrl.lastIndexOf("=") + 1);
                    Intent intent = new Intent("com.dortavel.SpecialSaleProductInfoActivity");
                    intent.putExtra("ProductSkuId", Integer.parseInt(productskuid));
                    intent.putExtra("ProductId", Integer.parseInt(productid));
                    intent.putExtra("FlashId", Integer.parseInt(flashId));
                    intent.putExtra("comFromRec", getString(R.string.PromListActivity));
                    ActivityUtils.jump(mContext, intent);
                    return true;
                } else if (url.toLowerCase().startsWith(
                        "http://m.shop.example/T/SpecialProductInfo".toLowerCase())) {
                    Intent intent = new Intent("com.dortavel.SpecialSaleProductListActivity");
                    String flashId = "";
                    // With both ? and & present, ids are read by position as in the previous
                    // branch but passed as strings; otherwise only the last path segment is used
                    // as the flash id.
                    if (url.contains("?") && url.contains("&")) {
                        String productSkuUrl = url.substring(url.lastIndexOf("&") + 1);
                        String productUrl = url.substring(url.lastIndexOf("?") + 1, url.lastIndexOf("&"));
                        String flashUrl = productUrl.substring(0, productUrl.lastIndexOf("&"));
                        String productskuid = productSkuUrl.substring(productSkuUrl.lastIndexOf("=") + 1);
                        String productid = productUrl.substring(productUrl.lastIndexOf("=") + 1);
                        flashId = flashUrl.substring(flashUrl.lastIndexOf("=") + 1);
                        intent.putExtra("ProductId", productid);
                        intent.putExtra("ProductSkuId", productskuid);
                    } else {
                        flashId = url.substring(url.lastIndexOf("/") + 1);

                    }
                    intent.putExtra("FlashId", flashId);
                    ActivityUtils.jump(mContext, intent);
                    return true;
                } else if (!url.toLowerCase().startsWith(
                        "http://m.shop.example/Search".toLowerCase())) {
                    // Any other shop link is reloaded inside this WebView with an extra request
                    // header carrying the Android system version; links outside the shop return
                    // false and load normally.
                    if (url.toLowerCase().startsWith("http://m.shop.example/".toLowerCase())) {

                        Map<String, String> map = new HashMap<String, String>();
                        map.put("myzj", Util.getAndroidSystemVersion());
                        squarewebview.loadUrl(url, map);
                        return true;
                    }
                }
                return false;
            }
        });
    }
    /**
     * An overload of Activity.getIntent that builds a product list Intent from a URL query. For
     * example a=1&b=2 gives extras a=1 and b=2, a part without = adds nothing, and k=v=w keeps
     * only k=v.
     */
    private Intent getIntent(String url) {
        Intent intent = new Intent("com.dortavel.ProductsActivity");
        String searchKey = url.substring(url.indexOf("?") + 1);// /searchKey=U0718&sid=U0718&brands=[]
        String[] parms = searchKey.split("&");
        String[] keyvalue;

        for (int i = 0; i < parms.length; i++) {
            keyvalue = parms[i].split("=");
            // j is increased once inside the call and once by the loop, so elements are consumed
            // in key/value pairs.
            for (int j = 0; j + 1 < keyvalue.length; j++) {
                intent.putExtra(keyvalue[j++], keyvalue[j]);
            }
        }
        return intent;
    }
    /**
     * 添加分享view
     *
     */
    private void addShareView() {
        // Runs on the first page finish, so the share bar stays hidden while the page has not
        // loaded.
        share_relative.setVisibility(View.VISIBLE);
        share_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    class Holder {
        RelativeLayout relative_mom;
        ImageView user_image;
        TextView comment_title;
        TextView comment_content;
        TextView time;
    }

    class WebHolder {
        RelativeLayout relative_mom;
        ImageView user_image;
        TextView comment_title;
        TextView comment_content;
        TextView time;
    }

    /**
     * 生成“回复人 回复 被回复人”的高亮html标题
     */
    private String renderReplayContent(String replyUserNick, String reReplyUserNick) {
        // Both names are wrapped in colour tags; the result is meant for Html.fromHtml in getView.
        String result = String.format("<font color = '#ff6600'>%s</font> 回复 <font color = '#ff6600'>%s</font>",
                replyUserNick, reReplyUserNick);
        return result;
    }

    class CommentListAdapter extends BaseAdapter {

        private Holder mHolder;
        private List<BbsCommentBean> mList;
        private Context mContext;
        private View webViewlayout;

        public CommentListAdapter(Context context, List<BbsCommentBean> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mList != null ? mList.get(position) : null;
        }

        /**
         * A null or empty batch leaves the list unchanged; otherwise rows are appended in server
         * order.
         */
        public void addData(ArrayList<BbsCommentBean> orders) {
            if (orders != null && orders.size() > 0) {
                for (BbsCommentBean bean : orders) {
                    mList.add(bean);
                }
            }
        }

        public void clearData() {
            if (mList != null) {
                mList.clear();
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder mHolder = null;
            // A recycled row is reused only when it carries a Holder tag; otherwise a new row is
            // inflated, its views are looked up once and the fonts are applied once.
            if (convertView != null && convertView.getTag() != null) {
                mHolder = (Holder) convertView.getTag();
            } else {
                LayoutInflater mLa = LayoutInflater.from(mContext);
                convertView = mLa.inflate(R.layout.bbs_comment_item, null);
                mHolder = new Holder();
                mHolder.relative_mom = (RelativeLayout) convertView.findViewById(R.id.relative);
                mHolder.user_image = (ImageView) convertView.findViewById(R.id.user_image);
                mHolder.comment_title = (TextView) convertView.findViewById(R.id.comment_title);
                mHolder.comment_content = (TextView) convertView.findViewById(R.id.comment_content);
                mHolder.time = (TextView) convertView.findViewById(R.id.time_textview);
                convertView.setTag(mHolder);
                FontsManager.changeFonts(convertView);
            }
            final BbsCommentBean bean = mList.get(position);

            // With only a replying user the title is the nick; with both users it is the
            // highlighted reply line; with no replying user the title is not set.
            if (bean.ReplyUser != null && bean.ByReplyUser == null) {
                mHolder.comment_title.setText(bean.ReplyUser.Nick);
            } else if (bean.ReplyUser != null && bean.ByReplyUser != null) {
                mHolder.comment_title
                        .setText(Html.fromHtml(renderReplayContent(bean.ReplyUser.Nick, bean.ByReplyUser.Nick)));
            }
            if (bean.Comments != null) {
                // The avatar is loaded only when HeadImg is non-empty and is not the literal text
                // "null".
                if (bean.ReplyUser != null && !StringUtils.isEmpty(bean.ReplyUser.HeadImg)
                        && !bean.ReplyUser.HeadImg.equals("null")) {
                    ImageLoader.getInstance().displayImage(bean.ReplyUser.HeadImg, mHolder.user_image,
                            OptionUtils.getImageOptions(R.drawable.bbs_avatar_default, Util.dp2px(mContext, 25), 1),
                            AnimateFirstDisplayListener.getInstance());
                }
                mHolder.comment_content.setText(bean.Comments.ReplyContent);
                // ReplyTime is in seconds; the long literal makes the product long, so 1 becomes
                // 1000 milliseconds without int overflow.
                mHolder.time.setText(DateUtils.getFormatData(bean.Comments.ReplyTime * 1000L, "yyyy-MM-dd HH:mm"));
            }
            mHolder.user_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (bean != null && bean.ReplyUser != null) {
                        Bundle extras = new Bundle();
                        extras.putString("extra:userid", String.valueOf(bean.ReplyUser.UserId));
                        Intent intent = new Intent("com.dortavel.BbsNormalUserInfoActivity");
                        intent.putExtras(extras);
                        ActivityUtils.jump(mContext, intent);
                    } else {
                        DialogUtils.showToast(mContext, "信息有误，稍后重试！");
                    }
                }
            });
            mHolder.relative_mom.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping a row opens the comment screen as a reply to that row's user,
                    // passing the nick so the label reads as a reply.
                    if (bean.ReplyUser == null) {
                        ToastUtil.show(getApplicationContext(), R.string.msg_mother_empty);
                        return;
                    }
                    jumpComment(bean.ReplyUser.UserId + "", bean.ReplyUser.Nick);
                }
            });
            return convertView;
        }
    }

    /**
     * 去评论
     * 
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.title_back_layout:
            onBackPressed();
            break;
        case R.id.shareLayout:
            share();
            break;
        case R.id.submit_comment:
            // An empty id and no nick make jumpComment write a top-level comment labelled as a
            // plain comment.
            jumpComment("");
            break;
        case R.id.project_comment_content:
            jumpComment("");
            break;
        }
    }

    /**
     * The nick is optional through varargs; only the first value is used.
     */
    private void jumpComment(String byReplyUserId, String... nick) {
        if (isLogin()) {
            Bundle extras = new Bundle();
            extras.putString("extra:replay_userid", String.valueOf(UserBean.UserId));
            // An empty reply-to id is sent as "0", so a top-level comment and a reply use the same
            // extras.
            extras.putString("extra:by_reply_userid", "".equals(byReplyUserId) ? "0" : byReplyUserId);
            extras.putString("extra:by_comment_recordid", "0");
            if (nick.length > 0) {
                extras.putString("extra:nick", "回复:" + nick[0]);
            } else {
                extras.putString("extra:nick", "评论");
            }
            extras.putString("extra:reply_depth", "1");
            extras.putString("extra:mainid", projId + "");
            // 评论类型 type [第一次提交type == 0]
            extras.putInt("extra:comment_type", 0);
            Intent intent = new Intent("com.dortavel.BbsCommentActivity");
            intent.putExtras(extras);
            // The result comes back in onActivityResult under REQUEST_ADDCOMMENT; the login path
            // uses plain startActivity and gets no result.
            startActivityForResult(intent, REQUEST_ADDCOMMENT);
        } else {
            Intent intent = new Intent("com.dortavel.LoginActivity");
            intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_project));
            startActivity(intent);
        }

    }

    private static final int REQUEST_ADDCOMMENT = 1431;// 去评论

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the comment screen closes without setting a result, and the list is
        // then left as it is.
        if (requestCode == REQUEST_ADDCOMMENT && data != null) {
            Boolean flag = data.getBooleanExtra("flag", false);
            if (flag) {
                // A posted comment reloads from page 1, with isClear making the response replace
                // the current rows.
                pageIndex = 1;
                isClear = true;
                loadCommentData(pageIndex);
            }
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

    private boolean isClear = false;

    private WebViewClient viewClient = new WebViewClient() {
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        }
    };

    private void jumpWeb() {
        showProgress();
        // With no link the page never loads, so onPageFinished never fires and no comments are
        // requested.
        if (jumpUrl != null && !"".equals(jumpUrl)) {
            // pageUrl is set before the load so bridge checks have a value even before
            // onPageStarted runs.
            pageUrl = jumpUrl;
            squarewebview.loadUrl(jumpUrl);
            // Each method below can be called by page scripts. They run on a WebView background
            // thread rather than the UI thread, which is why pageUrl is volatile.
            Object myInteface = new Object() {
                @JavascriptInterface
                public int fromApp() {
                    // A fixed 1 lets the page tell that it runs inside the app.
                    return 1;
                }

                @JavascriptInterface
                public String getIdentity() {
                    // The device IMEI is returned only while the current page is a shop page;
                    // otherwise null.
                    String str = Config.isShopUrl(mContext, pageUrl) ? MobileUtils.getImei(mContext) : null;
                    return str;
                }

                @JavascriptInterface
                public String getLocation() {
                    // Returns "longitude,latitude" from saved preferences, or null if either value
                    // is missing or the page is not a shop page.
                    String realLongitude = SharedprefUtil.get(mContext, "location_longitude", null);
                    String realLatitude = SharedprefUtil.get(mContext, "location_latitude", null);
                    if (realLongitude == null || realLatitude == null || !Config.isShopUrl(mContext, pageUrl)) {
                        return null;
                    } else {
                        return realLongitude + "," + realLatitude;
                    }
                }

                @JavascriptInterface
                public String getClientVersion() {
                    return MobileUtils.getVersionCode(mContext);
                }

                @JavascriptInterface
                public int getUserId() {
                    // Returns 0 for pages outside the shop and when no user id is stored.
                    int userId = Config.isShopUrl(mContext, pageUrl) ? SharedprefUtil.get(mContext, "UserId", 0) : 0;
                    return userId;
                }

                @JavascriptInterface
                public String getChannelId() {
                    return MyzjApplication.CHANNEL_ID + "";
                }

                @JavascriptInterface
                public int shareConfig(String url, String tle, String ctn, String icUrl) {
                    // Only a shop page may replace the link, icon, title and text that share()
                    // later sends; it gets 1 on success and 0 otherwise.
                    if (!Config.isShopUrl(mContext, pageUrl)) {
                        return 0;
                    }
                    jumpUrl = url;
                    iconUrl = icUrl;
                    title = tle;
                    content = ctn;
                    return 1;
                }

                @JavascriptInterface
                public boolean shareResult(String url) {
                    // Delegates to StringUtils with the shared URL and returns its boolean result
                    // to the page.
                    boolean flag = StringUtils.existAndDeleteShareUrl(mContext, url);
                    return flag;
                }
            };
            // Page scripts reach the methods above through the global name Myzj.
            squarewebview.addJavascriptInterface(myInteface, "Myzj");
        }
    }
}
