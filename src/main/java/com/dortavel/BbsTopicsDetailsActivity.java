/*
 * Shows one forum topic: a header with the topic's text, images, follow and participant counts and
 * latest comments, above a paged list. The list holds either the topic's posts, sorted by recent
 * or by recommendation, or its prizes. At startup the screen reads the topic id from the launching
 * intent, asks for one prize to decide whether the prize tab shows, and loads the topic details;
 * only when those arrive is the first page of posts requested, and the header is revealed and
 * filled when that page returns. Every network reply comes back as a message id handled in
 * dealWithMessage. Follow, like, delete and comment results are not applied in place: they are
 * sent as broadcasts, and the receiver registered here applies them to the topic bean and the list
 * items, while the post being acted on is kept in mMotherShowBean.
 */
package com.dortavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.BBSTopicPrizeAdapter;
import com.dortavel.adapter.BbsDynamicAdapter;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.BbsImageBean;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.bean.BbsPrizeBean;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.BbsUserComment;
import com.dortavel.bean.MotherShowBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.listener.CommonOnClickListener;
import com.dortavel.listener.TopicTabCancelListener;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.BbsTopicDetailsParser;
import com.dortavel.parser.BbsUserPrizeListParser;
import com.dortavel.parser.FaveratorParser;
import com.dortavel.parser.FeekbackParser;
import com.dortavel.parser.HomeParser;
import com.dortavel.parser.MotherShowParserNoComment;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Const;
import com.dortavel.view.DisplayUtil;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the click listener for header views and the popup menu, for the post adapter's
 * per-post callbacks (OnClick with an action type), for topic tag taps (onClick with an object),
 * for label taps (onCancelClick) and for prize claims (onClick with a position). Every action
 * therefore routes back to the requests and message handling in this one class.
 */
public class BbsTopicsDetailsActivity extends MainActivity implements CommonOnClickListener, StringUtils.KeyTextOnClicklistener,TopicTabCancelListener,BBSTopicPrizeAdapter.ITopicPrazeListener {

    private TextView recentText, recommendText, contentText, attenNumText, addNumText, attenText, addTopicText, titleText, mTxtTopicJoin;
    /**
     * Launch extra extra:comFrom; 0 opens the list sorted by recent, and any other value opens it
     * sorted by recommendation, as chosen in initView.
     */
    private int comFrom = 0;
    private LinearLayout mLLTopicContainer, mLLTopicAttention, mLLTopicComment, mLLUserComment, mLLTopicPrize;
    /**
     * Page being loaded or last loaded. Reply handlers treat 1 as a fresh list (clear the old
     * rows, reveal and fill the header) and anything higher as an append; every tab switch resets
     * it to 1.
     */
    public int currentPage = 1;
    private ListView listView;
    /**
     * Comes only from the launch extra and is sent as TopicId, ProjectId or FocusTopicId in the
     * requests below, so every request on this screen targets the same topic.
     */
    private int topicId;
    private Context mContext;
    private int type = 0;//1推荐2最新
    private final static int SHOW_RECOMMEND_TYPE = 1;
    private final static int SHOW_RECENT_TYPE = 2;
    private int position;
    /**
     * Set to true before each tab reload and set back to false once a page of posts or prizes
     * arrives.
     */
    private boolean isRefresh = false;
    private BbsTopicBean mBbsTopicBean;
    private BbsDynamicAdapter mMotherShowAdapter;
    /**
     * Post last tapped in the list, assigned in OnClick before any per-post action runs. The
     * delete, report, like, follow and share paths and their reply handlers all read it, so a
     * reply is applied to whichever post was tapped most recently.
     */
    private MotherShowBean mMotherShowBean;
    private LayoutInflater inflater;
    /**
     * Header added above the list; it stays INVISIBLE, still taking its space, until the first
     * page of posts returns.
     */
    private View header;
    public static final String BROAD_RECEIVE_ACTION_COMMONT = "com.dortavel.bbs_topic_comment";
    /**
     * Message ids route NetWorkUtils replies to the matching case in dealWithMessage: each request
     * passes one of these and the handler switches on msg.what, so every id must stay distinct.
     */
    public static final int GET_MOTHER_SHOW_LIST_MSGID = 232421;
    private static final int LOAD_DETAILS_MSGID = 2345645;
    private static final int FOUCETOPIC_MSGID = 23153;
    public static final int ATTEN_MSGID = 23440;
    public static final int CANCEL_ATTEN_MSGID = 23453;
    public static final int DEL_MOTHER_MSGID = 204108;
    public static final int REPORT_MOTHER_MSGID = 204210;
    private ModuleUtils mModuleUtils;
    public static final int LAUD_MSGID = 23456;
    public static final int CANCELLAUD_MSGID = 23412;
    private TextView mTxtTopicAttention, mTxtUserComment, mTxtTopicPrize;
    private ImageView mImgArrow, imgTopicAttention;
    private LinearLayout mLLTopicJoin;
    /**
     * Per-post popup menu with share, report and delete, built on first use in showTopNavigation
     * and reused after that.
     */
    private PopupWindow topNavigationMenu;
    private View popContentView;
    /**
     * Launch extra mltPosition, default 0, used only to build the analytics label in onDestroy.
     */
    private int mltPosition;
    /**
     * Seconds since the epoch at the end of setup, logged together with the end time in onDestroy.
     */
    private long startTime;
    private String twoPass;
    /**
     * True while the prize tab is selected. It switches loadData to the prize endpoint, which
     * makes replies arrive as MSG_PRIZE instead of GET_MOTHER_SHOW_LIST_MSGID.
     */
    private boolean mIsPrizePage;
    private ArrayList<BbsPrizeBean> mPrizeBeanList = new ArrayList<BbsPrizeBean>();
    /**
     * Index of the prize being claimed, saved before the cart request so the cart reply (message
     * 9025) can mark that prize as received.
     */
    private int mPrizePosition;
	/**
	 * MSG_PRIZE carries a page of the prize list for the prize tab; MSG_PRIZE_ carries the
	 * one-item probe from loadPrize, which only decides whether the prize tab is shown.
	 */
	private static final int MSG_PRIZE = 12580;
	private static final int MSG_PRIZE_ = 12579;

    /**
     * Listens for nine actions: follow and unfollow of a post's author, post deletion, like and
     * unlike, a post's comments, topic follow and unfollow, and the topic comment list. This
     * screen's own reply handlers send several of these, so its state changes are applied in one
     * place, the receiver.
     */
    private void registerReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dortavel.bbs_atten_user");
        filter.addAction("com.dortavel.bbs_cancel_atten_user");
        filter.addAction("com.dortavel.bbs_del_dynamic");
        filter.addAction("com.dortavel.bbs_laud");
        filter.addAction("com.dortavel.bbs_cancel_laud");
        filter.addAction("com.dortavel.comment_ok");
        filter.addAction("com.dortavel.bbs_cancel_attention_topics");
        filter.addAction("com.dortavel.bbs_attention_topics");
        filter.addAction(BROAD_RECEIVE_ACTION_COMMONT);


        registerReceiver(receiver, filter);
    }

    /**
     * Unregisters at most once, because the field is cleared afterwards. onCreate also clears it
     * without registering when the topic id is missing, so onDestroy never unregisters a receiver
     * that was never registered, which Android rejects with an IllegalArgumentException.
     */
    private void cancelReceiver(){
        if(receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }


    /**
     * Keeps this screen in step with actions taken here or on other screens: follow, post
     * deletion, likes, comments and topic follow. Most post updates need mMotherShowBean, the post
     * last touched on this screen. The topic follow and unfollow actions take effect whether or not
     * a post has been touched.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The user id defaults to -1, so a follow broadcast without the extra matches no
            // author below.
            int userId = -1;
            Bundle bundle = intent.getExtras();
            if(bundle != null && bundle.containsKey("broadcast_extra:atten_userId")) {
                userId = bundle.getInt("broadcast_extra:atten_userId");
            }
            // Topic comment update: the extras carry the full new comment list and its count. The
            // rows are rebuilt from the list, and the count label changes only when the count is
            // above zero.
            if(BROAD_RECEIVE_ACTION_COMMONT.equals(action)){
                ArrayList<BbsUserComment> listComment= (ArrayList<BbsUserComment>) bundle.getSerializable("commtent");
                int commentCount = bundle.getInt("commtent_count");
                if(commentCount > 0  && mTxtUserComment != null){
                    mTxtUserComment.setText(String.valueOf(commentCount));
                }

                if(mLLUserComment!=null){
                    mLLUserComment.removeAllViews();
                    for (BbsUserComment userComment : listComment) {
                        mLLUserComment.addView(addComment(userComment));
                    }
                }
            }
            // The post-level actions below run only after a post has been tapped on this screen;
            // until then mMotherShowBean is null and these broadcasts are ignored.
            if(mMotherShowBean != null && mMotherShowBean.mMotherShowUserBean != null) {
                if("com.dortavel.bbs_atten_user".equals(action)) {
                    // Follow state belongs to the author, so every listed post by that author is
                    // flagged, e.g. three posts by user 42 all show as followed. It applies only
                    // when the id matches the author of the last tapped post.
                    if(userId != -1 && userId == mMotherShowBean.mMotherShowUserBean.MUserId) {
                        for (MotherShowBean sub : mMotherShowAdapter.getList()) {
                            if(sub.mMotherShowUserBean != null && sub.mMotherShowUserBean.MUserId == userId) {
                                sub.IsFocus = true;
                            }
                        }
                        mMotherShowAdapter.notifyDataSetChanged();
                    }
                } else if("com.dortavel.bbs_cancel_atten_user".equals(action)) {
                    if(userId != -1 && userId == mMotherShowBean.mMotherShowUserBean.MUserId) {
                        for (MotherShowBean sub : mMotherShowAdapter.getList()) {
                            if(sub.mMotherShowUserBean != null && sub.mMotherShowUserBean.MUserId == userId) {
                                sub.IsFocus = false;
                            }
                        }
                        mMotherShowAdapter.notifyDataSetChanged();
                    }
                } else if("com.dortavel.bbs_del_dynamic".equals(action)) {
                    // Finds the first post whose MShowId matches the broadcast id and removes it
                    // from the adapter's list; with no match the list is left as it was.
                    if(bundle != null && bundle.containsKey("broadcast_extra:dynamicId")) {
                        int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
                        MotherShowBean temp = null;
                        for (MotherShowBean bean : mMotherShowAdapter.getList()) {
                            if(bean != null && bean.mMotherShowContentBean != null && dynamicId == bean.mMotherShowContentBean.MShowId) {
                                temp = bean;
                                break;
                            }
                        }

                        if(temp != null && mMotherShowAdapter.getList().contains(temp)) {
                            mMotherShowAdapter.getList().remove(temp);
                            mMotherShowAdapter.notifyDataSetChanged();
                        }
                    }
                } else if("com.dortavel.bbs_laud".equals(action)) {
                    // A like marks the first matching post as liked (PraiseRecordType 1) and
                    // raises its count, e.g. from 4 to 5. The unlike branch below sets type 2 and
                    // lowers the count the same way.
                    if(bundle.containsKey("broadcast_extra:dynamicId")) {
                        if(mMotherShowBean != null && mMotherShowBean.mMotherShowContentBean != null) {
                            int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
                            for (MotherShowBean bean : mMotherShowAdapter.getList()) {
                                if(bean.mMotherShowContentBean != null && bean.mMotherShowContentBean.MShowId == dynamicId) {
                                    bean.mPraiseBean.PraiseRecordType = 1;
                                    bean.mMotherShowContentBean.MShowPraiseCount++;
                                    mMotherShowAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                } else if("com.dortavel.bbs_cancel_laud".equals(action)) {
                    if(bundle.containsKey("broadcast_extra:dynamicId")) {
                        if(mMotherShowBean != null && mMotherShowBean.mMotherShowContentBean != null) {
                            int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
                            for (MotherShowBean bean : mMotherShowAdapter.getList()) {
                                if(bean.mMotherShowContentBean != null && bean.mMotherShowContentBean.MShowId == dynamicId) {
                                    bean.mPraiseBean.PraiseRecordType = 2;
                                    bean.mMotherShowContentBean.MShowPraiseCount--;
                                    mMotherShowAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                } else if("com.dortavel.comment_ok".equals(action)) {
                    // Copies the new comment count, 0 when the extra is absent, onto the matching
                    // post. Its preview comments are replaced only when both the broadcast list
                    // and the post's own list exist.
                    if(bundle.containsKey("broadcast_extra:dynamicId")) {
                        int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
                        int commentsCount = bundle.getInt("commtent_count" , 0);
                        ArrayList<BbsUserComment> comments= (ArrayList<BbsUserComment>) bundle.getSerializable("commtent");
                        for (MotherShowBean bean : mMotherShowAdapter.getList()) {
                            if(bean.mMotherShowContentBean != null && bean.mMotherShowContentBean.MShowId == dynamicId) {
                                bean.mMotherShowContentBean.MShowCommentsCount = commentsCount;
                                if(comments != null && bean.comments != null) {
                                    bean.comments.clear();
                                    bean.comments.addAll(comments);
                                }
                                mMotherShowAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
            // Topic follow changes flip the flag, move the follower count by one and redraw the
            // header. They run even when no post has been tapped, but they need mBbsTopicBean,
            // which is set once the details have loaded.
            if("com.dortavel.bbs_cancel_attention_topics".equals(action)) {
                mBbsTopicBean.IsFocusTopic = false;
                mBbsTopicBean.ByFocusCount--;
                refreshInfoUI();
            } else if("com.dortavel.bbs_attention_topics".equals(action)) {
                mBbsTopicBean.IsFocusTopic = true;
                mBbsTopicBean.ByFocusCount++;
                refreshInfoUI();
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mModuleUtils = new ModuleUtils(mContext, null, null);
        inflater = LayoutInflater.from(mContext);
        Bundle bundle = getIntent().getExtras();
        // Without extra:topicId nothing is loaded: receiver is nulled so onDestroy skips
        // unregistering, and the screen closes.
        if (bundle != null && bundle.containsKey("extra:topicId")) {
            topicId = bundle.getInt("extra:topicId");
            comFrom = bundle.getInt("extra:comFrom");
            mltPosition = getIntent().getIntExtra("mltPosition", 0);
            // Views must exist before any request is sent, because every reply handler writes into
            // them.
            initView();
            // The prize probe and the details request go out together; the post list is requested
            // only from the details reply.
            loadPrize();
            loadInfo();
            registerReceiver();
            startTime = System.currentTimeMillis() / 1000;
            ExitApplication.getInstance().addActivity(this);
        } else {
            receiver = null;
            finish();
        }
    }

    @Override
    public void loadData(int pageNumberToQuery , boolean isRefresh) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("PageIndex", String.valueOf(pageNumberToQuery));
        params.addBodyParameter("PageSize", String.valueOf(10));
        if (!mIsPrizePage) {
            // Type is 1 (recommended) or 2 (recent), as set by initView and the header tabs.
            params.addBodyParameter("Type", String.valueOf(type));
            params.addBodyParameter("TopicId", String.valueOf(topicId));
            NetWorkUtils.request(mContext, params, new MotherShowParserNoComment(), handler,
                    "MotherShow/GetMotherShowByTopic", GET_MOTHER_SHOW_LIST_MSGID,
                    3);
        } else {
            params.addBodyParameter("ProjectId", String.valueOf(topicId));
            params.addBodyParameter("SourceType", "2");
            NetWorkUtils.request(mContext, params, new BbsUserPrizeListParser(), handler, "Prize/GetPrize", MSG_PRIZE,
            		3);
		}

    }

    /**
     * 请求 头部话题 数据
     */
    private void loadInfo() {
        // With no connection only a toast is shown and nothing is requested, so the header stays
        // hidden.
        if (!isConnectNet()) {
            ToastUtil.show(mContext,R.string.net_is_not_connect);
        } else {
            // The progress indicator stays up through the details reply and the first page
            // request; it is dismissed only in the list reply or on failure.
            showProgress();
            RequestParams params = new RequestParams();
            params.addBodyParameter("TopicId", String.valueOf(topicId));
            NetWorkUtils.request(mContext, params, new BbsTopicDetailsParser(), handler, "Topic/GetTopicById",
                    LOAD_DETAILS_MSGID, 3);
        }
    }

	/**
	 * Asks for a single prize (page 1, size 1) only to learn whether the topic has any; the
	 * MSG_PRIZE_ reply shows or hides the prize tab.
	 */
	public void loadPrize() {
		RequestParams parameter = new RequestParams();
		parameter.addBodyParameter("PageIndex", "1");
		parameter.addBodyParameter("PageSize", "1");
		parameter.addBodyParameter("ProjectId", String.valueOf(topicId));
		parameter.addBodyParameter("SourceType", "2");
		NetWorkUtils.request(mContext, parameter, new BbsUserPrizeListParser(),
				handler, "Prize/GetPrize", MSG_PRIZE_,
				3);
	}


    /**
     * 初始化View
     */
    private void initView() {
        findViewById(R.id.title_back_layout).setOnClickListener(this);
        findViewById(R.id.shareLayout).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listView);
        titleText = (TextView) findViewById(R.id.titleText);
        // The header is inflated with no parent and added through addHeaderView. OnClick indexes
        // the adapter's own list with the position it receives, so header rows do not shift that
        // index.
        header = inflater.inflate(R.layout.bbs_header_topicdetails, null);
        FontsManager.changeFonts(header);
        // INVISIBLE rather than GONE, so the layout keeps its space until the first page of posts
        // fills it.
        header.setVisibility(View.INVISIBLE);
        contentText = (TextView) header.findViewById(R.id.contentText);
        attenNumText = (TextView) header.findViewById(R.id.attenNumText);
        addNumText = (TextView) header.findViewById(R.id.addNumText);
        attenText = (TextView) header.findViewById(R.id.attenText);
        addTopicText = (TextView) header.findViewById(R.id.addTopicText);
        recommendText = (TextView) header.findViewById(R.id.recommendText);
        recentText = (TextView) header.findViewById(R.id.recentText);
        mTxtUserComment = (TextView) header.findViewById(R.id.txtTopicComment);
        mTxtTopicAttention = (TextView) header.findViewById(R.id.txtTopicAttention);
        mTxtTopicJoin = (TextView) header.findViewById(R.id.txtTopicJoin);
        mLLUserComment = (LinearLayout) header.findViewById(R.id.llUsercomment);
        mImgArrow = (ImageView) header.findViewById(R.id.imgArrow);
        mLLTopicContainer = (LinearLayout) header.findViewById(R.id.llTopicContainer);
        mLLTopicPrize = (LinearLayout) header.findViewById(R.id.llTopicPrize);
        mTxtTopicPrize = (TextView) header.findViewById(R.id.txtTopicPrize);
        mLLTopicComment = (LinearLayout) header.findViewById(R.id.llTopicComment);
        mLLTopicAttention = (LinearLayout) header.findViewById(R.id.llTopicAttention);
        mLLTopicJoin = (LinearLayout) header.findViewById(R.id.llTopicJoin);
        
        mLLTopicComment.setOnClickListener(this);
        mLLTopicAttention.setOnClickListener(this);
        mLLTopicJoin.setOnClickListener(this);
        mLLTopicPrize.setOnClickListener(this);

        attenText.setOnClickListener(this);
        addTopicText.setOnClickListener(this);
        header.findViewById(R.id.receommendLayout).setOnClickListener(this);
        header.findViewById(R.id.recentLayout).setOnClickListener(this);
        listView.addHeaderView(header);
        // The adapter reports its taps to this activity, and setIPrazeListener routes prize claims
        // to onClick(int).
        mMotherShowAdapter = new BbsDynamicAdapter(mContext, this,this, this, 3);
        mMotherShowAdapter.setIPrazeListener(this);
        listView.setAdapter(mMotherShowAdapter);
        setUpListView(listView, mMotherShowAdapter);
        reviewTopicPic();
        // comFrom 0 selects the recent sort (type 2) and highlights its label; any other value
        // selects recommendation (type 1).
        if (comFrom == 0) {
            type = SHOW_RECENT_TYPE;
            recentText.setTextColor(getResources().getColor(R.color.bbs_weak_orangered));
            recommendText.setTextColor(getResources().getColor(R.color.bbs_black));
        } else {
            type = SHOW_RECOMMEND_TYPE;
            recentText.setTextColor(getResources().getColor(R.color.bbs_black));
            recommendText.setTextColor(getResources().getColor(R.color.bbs_weak_orangered));
        }
    }

    private void reviewTopicPic() {
        int screenWidth = Util.getScreenSize(this)[0];
        int screenHeight = (int) (screenWidth / 1.6119403f);
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Handles taps on the title bar, the header controls and the per-post popup menu.
        switch (v.getId()) {
            case R.id.title_back_layout: {
                onBackPressed();
                break;
            }
            case R.id.shareLayout:
                share();
                break;
            case R.id.llTopicComment:
            {
                // Opens the topic's comment list with comment type 1 and the topic id as a string.
                // It needs mBbsTopicBean, which exists once the details have loaded.
                Bundle bundle = new Bundle();
                Intent intentComment = new Intent(BbsTopicsDetailsActivity.this, BbsCommentListActivity.class);
                bundle.putInt("params_comment_type", 1);
                bundle.putString("extra:showid", String.valueOf(mBbsTopicBean.TopicId));
                intentComment.putExtras(bundle);
                startActivity(intentComment);
                break;
            }
            case R.id.llTopicAttention:
            {
                // Logged-in users toggle the topic follow; others are sent to login with this
                // screen's resource label.
                if (isLogin()) {
                    attentionTopic(mBbsTopicBean);
                } else {
                    Intent intent = new Intent("com.dortavel.LoginActivity");
                    intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_topic));
                    startActivity(intent);
                }
                break;
            }
            case R.id.llTopicJoin:
            {
                // Passes this topic, with its id set to the launch id, to the album screen for
                // starting a post. If the details have not loaded, an empty list is sent.
                Bundle bundle = new Bundle();
                Intent topicIntent = new Intent();
                ArrayList<BbsTopicBean> topicBeans = new ArrayList<BbsTopicBean>();
                if(mBbsTopicBean != null) {
                    mBbsTopicBean.TopicId = topicId;
                    topicBeans.add(mBbsTopicBean);
                }
                bundle.putSerializable("extra:topics", topicBeans);
                topicIntent.setAction("com.dortavel.BbsAlbumsActivity");
                topicIntent.putExtras(bundle);
                startActivity(topicIntent);
                break;
            }
            case R.id.recentLayout:// 发表时间最新查询
                // The three tabs share one reload sequence: highlight the chosen label, show
                // progress, reset to page 1 and reload. The recent tab changes type only when it
                // was 1, so type stays 2 if recent was already chosen.
                if (type == 1) {
                    type = 2;
                }
                recentText.setTextColor(getResources().getColor(R.color.bbs_weak_orangered));
                recommendText.setTextColor(getResources().getColor(R.color.bbs_black));
                mTxtTopicPrize.setTextColor(getResources().getColor(R.color.bbs_black));
                showProgress();
                currentPage = 1;
                isRefresh = true;
                mIsPrizePage = false;
                loadData(currentPage , true);
                break;
            case R.id.receommendLayout:// 推荐指数查询
                if (type == 2) {
                    type = 1;
                }
                recentText.setTextColor(getResources().getColor(R.color.bbs_black));
                recommendText.setTextColor(getResources().getColor(R.color.bbs_weak_orangered));
                mTxtTopicPrize.setTextColor(getResources().getColor(R.color.bbs_black));
                showProgress();
                currentPage = 1;
                isRefresh = true;
                mIsPrizePage = false;
                loadData(currentPage , true);
                break;
            // The prize tab leaves type untouched and only sets mIsPrizePage, so returning to a
            // post tab keeps the earlier sort.
            case R.id.llTopicPrize:
                recentText.setTextColor(getResources().getColor(R.color.bbs_black));
                recommendText.setTextColor(getResources().getColor(R.color.bbs_black));
                mTxtTopicPrize.setTextColor(getResources().getColor(R.color.bbs_weak_orangered));
                showProgress();
                currentPage = 1;
                mIsPrizePage = true;
                isRefresh = true;
                loadData(currentPage , true);
                break;
            case R.id.llShare:
                // Popup menu items close the popup first and then act on mMotherShowBean.
                topNavigationMenu.dismiss();
                shareMotherShow();
                break;
            case R.id.reportText:
                topNavigationMenu.dismiss();
                reqort(mMotherShowBean);
                break;
            case R.id.delText:
                topNavigationMenu.dismiss();
                delMotherShow();
                break;
        }
    }

    private void delMotherShow() {
        // Asks the server to delete the last tapped post; the DEL_MOTHER_MSGID reply broadcasts
        // its id and the receiver removes the row.
        showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("MShowId", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
        NetWorkUtils.request(this, params, new FeekbackParser(), handler, "MotherShow/Del", DEL_MOTHER_MSGID,
                3);
    }

    private void reqort(MotherShowBean mMotherShowBean) {
        // Reports the given post with its author id and post id, report types 0 and empty content;
        // the reply only shows a toast.
        RequestParams params = new RequestParams();
        params.addBodyParameter("ByReportMUserId", String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
        params.addBodyParameter("ByReportMId", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
        params.addBodyParameter("ByReportType", String.valueOf(0));
        params.addBodyParameter("ReportType", String.valueOf(0));
        params.addBodyParameter("ReportContent", "");
        NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "ReportRecord/AddReport", REPORT_MOTHER_MSGID,
                3);
    }

    /*
    * 分享
    * */
    private void shareMotherShow() {
        // The share text is each topic title wrapped in # and followed by two spaces, then the
        // post content: topics A and B with content hi give "#A#  #B#  hi".
        if(mMotherShowBean != null) {
            final StringBuilder topic = new StringBuilder("");
            if(mMotherShowBean.topics != null) {
                for (int i = 0; i < mMotherShowBean.topics.size(); i++) {
                    topic.append("#").append(mMotherShowBean.topics.get(i).TopicTitle).append("#  ");
                }
            }
            topic.append(mMotherShowBean.mMotherShowContentBean.MShowContent);
            // Each platform callback sends a text, link and image triple; the image is the first
            // label's ImageUrl, or an empty string when the post has no labels.
            DialogUtils.showDialog(mContext, R.layout.share_plat, 2, new BaseExecuteable() {

                @Override
                public void executeWeixin() {
                    super.executeWeixin();
                    String link = BbsTopicsDetailsActivity.this.mMotherShowBean.mMotherShowContentBean.MShowLink;
                    String txt_share = topic.toString();
                    String url = "";
                    if(mMotherShowBean.labels != null && mMotherShowBean.labels.size() > 0) {
                        url = mMotherShowBean.labels.get(0).ImageUrl;
                    }
                    String[] share_content = { txt_share, link, url };
                    ShareUtils.shareToWeixin(mContext, share_content, mMotherShowBean.mMotherShowContentBean.MShowContent, 4);
                }

                @Override
                public void executeWeixinFriendShip() {
                    super.executeWeixinFriendShip();
                    String link = BbsTopicsDetailsActivity.this.mMotherShowBean.mMotherShowContentBean.MShowLink;
                    String txt_share = topic.toString();
                    String url = "";
                    if(mMotherShowBean.labels != null && mMotherShowBean.labels.size() > 0) {
                        url = mMotherShowBean.labels.get(0).ImageUrl;
                    }
                    String[] share_content = { txt_share, link, url };
                    ShareUtils.shareToWeixinFriendcircle(mContext, share_content, share_content[0], 4);
                }

                @Override
                public void executeQQ(String category) {
                    super.executeQQ(category);
                    String link = BbsTopicsDetailsActivity.this.mMotherShowBean.mMotherShowContentBean.MShowLink;
                    String txt_share = topic.toString();
                    String url = "";
                    if(mMotherShowBean.labels != null && mMotherShowBean.labels.size() > 0) {
                        url = mMotherShowBean.labels.get(0).ImageUrl;
                    }
                    String[] share_content = { txt_share, link, url };
                    ShareUtils.shareToTencent(mContext, share_content, BbsTopicsDetailsActivity.this.mMotherShowBean.mMotherShowContentBean.MShowContent, 4);
                }

                @Override
                public void executeSina(String category) {
                    super.executeSina(category);
                    // The Sina variant appends Const.SHARE_URL_PREFIX and then a promotional line
                    // to the link before sharing, and uses the share text as its title.
                    String link = BbsTopicsDetailsActivity.this.mMotherShowBean.mMotherShowContentBean.MShowLink+Const.SHARE_URL_PREFIX;
                    String promoLine = "  母婴正品商城、全球海淘、品牌专场，“宝贝小铺”就够了>>http://app.shop.example/download/app.html @宝贝小铺官网";
                    String txt_share = topic.toString();
                    String url = "";
                    if(mMotherShowBean.labels != null && mMotherShowBean.labels.size() > 0) {
                        url = mMotherShowBean.labels.get(0).ImageUrl;
                    }
                    String[] share_content = { txt_share, link + promoLine, url };
                    ShareUtils.shareToSinaWeibo(mContext, share_content, mWeiboShareAPI, mSsoHandler, mWeiboAuth, share_content[0], 4, 9);
                }
            });
        }
    }

    /*
    * 分享
    * */
    private void share() {
        // Shares the topic itself, only once the details have loaded; each platform gets a text,
        // link and image triple from the topic bean.
        if(mBbsTopicBean != null) {
            DialogUtils.showDialog(this, R.layout.share_plat, 2, new BaseExecuteable() {

                @Override
                public void executeWeixin() {
                    super.executeWeixin();
                    String url = mBbsTopicBean.imageUrl;
                    String[] share_content = { mBbsTopicBean.TopicContent, mBbsTopicBean.TLink, url };
                    ShareUtils.shareToWeixin(mContext, share_content, mBbsTopicBean.TopicTitle, 4);
                }

                @Override
                public void executeWeixinFriendShip() {
                    super.executeWeixinFriendShip();
                    // The friend-circle text joins title and content with a dash, e.g. a title
                    // Spring and content Hello give Spring-Hello.
                    String txt_share = mBbsTopicBean.TopicTitle + "-" + mBbsTopicBean.TopicContent;
                    String url = mBbsTopicBean.imageUrl;
                    String[] share_content = { txt_share, mBbsTopicBean.TLink, url };
                    ShareUtils.shareToWeixinFriendcircle(mContext, share_content, mBbsTopicBean.TopicTitle, 4);
                }

                @Override
                public void executeQQ(String category) {
                    super.executeQQ(category);
                    String url = mBbsTopicBean.imageUrl;
                    String[] share_content = { mBbsTopicBean.TopicContent, mBbsTopicBean.TLink, url };
                    ShareUtils.shareToTencent(mContext, share_content, mBbsTopicBean.TopicTitle, 4);

                }

                @Override
                public void executeSina(String category) {
                    super.executeSina(category);
                    // As with post sharing, Sina gets the share prefix and a promotional line
                    // appended to the topic link.
                    String link = mBbsTopicBean.TLink+Const.SHARE_URL_PREFIX;
                    String promoLine = "  母婴正品商城、全球海淘、品牌专场，“宝贝小铺”就够了>>http://app.shop.example/download/app.html @宝贝小铺官网";
                    String url = mBbsTopicBean.imageUrl;
                    String[] share_content = { mBbsTopicBean.TopicContent, link + promoLine, url };
                    ShareUtils.shareToSinaWeibo(mContext, share_content, mWeiboShareAPI, mSsoHandler, mWeiboAuth, share_content[0], 4, 9);
                }
            });
        }
    }

    private void attentionTopic(BbsTopicBean mBbsTopicBean) {
        // Chooses the endpoint from the current flag: an unfollowed topic calls FocusTopic and a
        // followed one calls CancelFocusTopic. The flag is left unchanged here; FOUCETOPIC_MSGID
        // reads it to choose which broadcast to send, and the receiver then flips it.
        if(mBbsTopicBean != null) {
            showProgress();
            RequestParams params = new RequestParams();
            params.addBodyParameter("FocusTopicId", String.valueOf(topicId));
            String api;
            if(!mBbsTopicBean.IsFocusTopic) {
                api = "Topic/FocusTopic";
            } else {
                api = "Topic/CancelFocusTopic";
            }
            NetWorkUtils.request(mContext, params, new FaveratorParser(), handler, api,
                    FOUCETOPIC_MSGID, 3);
        }
    }

    /**
     * 刷新头部信息
     */
    private void refreshInfoUI() {
        if (mBbsTopicBean != null) {
            titleText.setText(mBbsTopicBean.TopicTitle);
            contentText.setText(mBbsTopicBean.TopicContent);
            // The plain counters get bare numbers, while the labelled counters below use
            // formatText to color the number after the label.
            attenNumText.setText(String.valueOf(mBbsTopicBean.ByFocusCount));
            addNumText.setText(String.valueOf(mBbsTopicBean.ParticipateCount));
            mTxtTopicJoin.setText(formatText("参加 " + mBbsTopicBean.ParticipateCount));
            mTxtUserComment.setText(formatText("评论 " + mBbsTopicBean.commentCount));
            // The follow button switches between the gray selector when followed and the yellow
            // one when not.
            if (mBbsTopicBean.IsFocusTopic) {
                attenText.setBackgroundResource(R.drawable.bbs_common_gray_selector);
                mTxtTopicAttention.setText(formatText("已关注 " + mBbsTopicBean.ByFocusCount));
            } else {
                attenText.setBackgroundResource(R.drawable.bbs_common_yellow_selector);
                mTxtTopicAttention.setText(formatText("关注 " + mBbsTopicBean.ByFocusCount));
            }
            // Images and comments are rebuilt from scratch each time, because this runs again on
            // every topic follow change.
            addTopicContent();
            addUserComment(mBbsTopicBean);
        }
    }

    private void addTopicContent() {
        // For each topic image, adds a full-width ImageView whose height is the screen width
        // divided by 1.6119403, so a 720 px screen gives 446 px after truncation, followed by a
        // caption row. Clearing the container first keeps repeated refreshes from stacking
        // duplicate images.
        int screenWidth = Util.getScreenSize(this)[0];
        int screenHeight = (int) (screenWidth / 1.6119403f);
        mLLTopicContainer.removeAllViews();
        List<BbsImageBean> mBbsImageBeans = mBbsTopicBean.Images;
        for(BbsImageBean imageBean : mBbsImageBeans) {
            final String imgLink = imageBean.ImageLink;
            ImageView img = new ImageView(BbsTopicsDetailsActivity.this);
            img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,screenHeight));
            ImageLoader.getInstance().displayImage(imageBean.ImageUrl, img, OptionUtils.getImageOptions(R.drawable.bbs_loading_mlt_big, Util.dp2px(mContext, 0),1),
                    AnimateFirstDisplayListener.getInstance());
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An image with a link opens its target through ModuleUtils; an image without
                    // one ignores taps.
                    if(!TextUtils.isEmpty(imgLink)) {
                        mModuleUtils.jumpOtherActivity(BbsTopicsDetailsActivity.this, imgLink, imgLink, null, null, 0, 0, 0, null, -1,-1,null,null,null,-1);
                    }
                }
            });
            TextView textView = new TextView(BbsTopicsDetailsActivity.this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setPadding(20, 0, 0, 10);
            textView.setTextSize(11);
            textView.setTextColor(getResources().getColor(R.color.black_999999));
            FontsManager.changeFonts(textView);
            // An image with no caption text keeps its caption view but sets it GONE, so no empty
            // padded row shows.
            if(TextUtils.isEmpty(imageBean.ImageContent))
            {
            	textView.setText("");
            	textView.setVisibility(View.GONE);
			}else {
				textView.setText(imageBean.ImageContent);
			}
            mLLTopicContainer.addView(img);
            mLLTopicContainer.addView(textView);
        }
    }
    /*
    *      活动 评论
    * */
    private void addUserComment(BbsTopicBean bbsTopicBean) {
        // An empty comment list hides both the comment block and its arrow; the block is then
        // rebuilt with one TextView per comment.
        if(bbsTopicBean != null) {
           ArrayList<BbsUserComment>  commentList =  bbsTopicBean.comments;
            if(commentList.size() <= 0){
                mLLUserComment.setVisibility(View.GONE);
                mImgArrow.setVisibility(View.GONE);
            }else {
                mLLUserComment.setVisibility(View.VISIBLE);
                mImgArrow.setVisibility(View.VISIBLE);
                
            }
            mLLUserComment.removeAllViews();
            for(int i = 0; i < commentList.size(); i++) {
                BbsUserComment userComment = commentList.get(i);
                mLLUserComment.addView(addComment(userComment));
            }
        }
    }


    /*
    *    addView
    * */
    private TextView addComment(BbsUserComment userComment){
        // Builds "nick :   comment" and colors from the start up to the first space, which is the
        // nickname: for the nick Lily the span covers indexes 0 to 4. A nickname with a space is
        // colored only up to that space. A comment with no user shows the unknow_mother string and
        // empty comment text.
        StringBuilder stringBuilder = new StringBuilder();
        TextView txtComment = new TextView(BbsTopicsDetailsActivity.this);
        stringBuilder.append((userComment.user == null ? getApplicationContext().getResources().getString(R.string.unknow_mother) : userComment.user.Nick));
        stringBuilder.append(" ");
        stringBuilder.append(":");
        stringBuilder.append("   ");
        stringBuilder.append((userComment.user == null ? "" : userComment.comment));
        txtComment.setPadding(0,10,0,10);
        txtComment.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        txtComment.setTextColor(getApplicationContext().getResources().getColor(R.color.black_999999));
        txtComment.setTextSize(13);
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        spannableString.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.brightOrange)),0, stringBuilder.toString().indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtComment.setText(spannableString);
        FontsManager.changeFonts(txtComment);
        return txtComment;
    }


    private SpannableString formatText(String text) {
        // Colors everything from the first space to the end, so the value after the label stands
        // out: a two-character label, a space and 12 give a span from 2 to 5. Text without a space
        // would give a start of -1, which setSpan rejects, so callers pass a label, a space and a
        // value.
        SpannableString spannableString = new SpannableString(text.toString());
        spannableString.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.bbs_weak_orangered)), text.indexOf(" "), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void dealWithMessage(Message msg) {
        // Single entry point for every network reply: msg.what is the id passed with the request,
        // and msg.obj, when not null, is the parsed PubBean. A null msg.obj is treated as failure.
        PubBean returnTemple;
        switch (msg.what) {
            case LOAD_DETAILS_MSGID:
                // When the details arrive, the topic is stored and the first page is requested at
                // once; the header is filled only when that page returns. Failure dismisses the
                // progress and shows a load-failed toast.
                if(msg.obj != null) {
                    returnTemple = (PubBean) msg.obj;
                    BbsTopicDetailsParser.TopicReturn mTopicReturn = (BbsTopicDetailsParser.TopicReturn) returnTemple.Data;
                    if(mTopicReturn != null && mTopicReturn.mBbsTopicBean != null) {
                        mBbsTopicBean = mTopicReturn.mBbsTopicBean;
                        loadData(currentPage , true);
                    } else {
                        cancelProgress();
                        showToast("加载失败!");
                    }
                } else {
                    cancelProgress();
                    showToast("加载失败!");
                }
                break;
            case FOUCETOPIC_MSGID: {
                cancelProgress();
                if (msg.obj != null) {
                    returnTemple = (PubBean) msg.obj;
                    if (returnTemple.Success) {
                        // IsFocusTopic still holds the state from before the request, so true
                        // means this was an unfollow. The broadcast, which this screen also
                        // receives, flips the flag and the count; update_topic is sent in both
                        // cases.
                        if (mBbsTopicBean.IsFocusTopic) {//已关注
                            Bundle bundle = new Bundle();
                            bundle.putInt("broadcast_extra:cancel_tipicId", topicId);
                            Intent intent = new Intent("com.dortavel.bbs_cancel_attention_topics");
                            intent.putExtras(bundle);
                            sendBroadcast(intent);
                            showToast("已取消");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("broadcast_extra:cancel_tipicId", topicId);
                            Intent intent = new Intent("com.dortavel.bbs_attention_topics");
                            intent.putExtras(bundle);
                            sendBroadcast(intent);
                            showToast(R.string.bbs_attented);
                        }
                        sendBroadcast(new Intent("com.dortavel.update_topic"));
                    } else {
                    	showToast(returnTemple.ErrorMsg);
					}
                } else {
                	showToast(R.string.bbs_attention_faild);
				}
            }
            break;
            case GET_MOTHER_SHOW_LIST_MSGID: {
                cancelProgress();
                // Page 1 reveals and fills the header before the list is touched, even when the
                // reply itself failed. Adapter type 0 switches the rows back to posts.
                if (currentPage == 1) {
                    header.setVisibility(View.VISIBLE);
                    refreshInfoUI();
                }
                mMotherShowAdapter.setType(0);
                if (msg.obj != null) {
                    returnTemple = (PubBean) msg.obj;
                    MotherShowParserNoComment.MotherShowReturnNoComment mMotherShowReturn = (MotherShowParserNoComment.MotherShowReturnNoComment) returnTemple.Data;
                    if (mMotherShowReturn != null) {
                        // Page 1 replaces the list and later pages append to it; refreshListView
                        // is given the server's total record count.
                        if (currentPage == 1) {
                            mMotherShowAdapter.clear();
                        }
                        mMotherShowAdapter.appendToList(mMotherShowReturn.mMotherShowBeans);
                        refreshListView(listView, mMotherShowAdapter, currentPage, mMotherShowReturn.recordCount , true);
                        if (isRefresh) {
                            isRefresh = false;
                        }
                    } else {
                        showToast(returnTemple.ErrorMsg);
                    }
                } else {
                    showToast("加载失败!");
                }
            }
            break;
            case ATTEN_MSGID:
            {
                cancelProgress();
                if(msg.obj != null) {
                    returnTemple = (PubBean) msg.obj;
                    if(returnTemple != null) {
                        // Author follow reply: success broadcasts the tapped post's author id so
                        // the receiver marks all of that author's posts, and update_topic is sent
                        // too. Failure shows the server message or a generic toast.
                        if (returnTemple.Success) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("broadcast_extra:atten_userId", mMotherShowBean.mMotherShowUserBean.MUserId);
                            Intent intent = new Intent("com.dortavel.bbs_atten_user");
                            intent.putExtras(bundle);
                            sendBroadcast(intent);
                            sendBroadcast(new Intent("com.dortavel.update_topic"));
                        } else {
                            showToast(returnTemple.ErrorMsg);
                        }
                    } else {
                        showToast("关注失败");
                    }
                } else {
                    showToast("关注失败");
                }
            }
            break;
            case CANCEL_ATTEN_MSGID:
            {
                cancelProgress();
                if(msg.obj != null) {
                    returnTemple = (PubBean) msg.obj;
                    if(returnTemple != null) {
                        // Mirror of the follow reply, with the unfollow broadcast clearing the
                        // flag on that author's posts.
                        if (returnTemple.Success) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("broadcast_extra:atten_userId", mMotherShowBean.mMotherShowUserBean.MUserId);
                            Intent intent = new Intent("com.dortavel.bbs_cancel_atten_user");
                            intent.putExtras(bundle);
                            sendBroadcast(intent);
                            sendBroadcast(new Intent("com.dortavel.update_topic"));
                        } else {
                            showToast(returnTemple.ErrorMsg);
                        }
                    } else {
                        showToast("取消失败");
                    }
                } else {
                    showToast("取消失败");
                }
            }
            break;
            case DEL_MOTHER_MSGID:
                if(msg.obj != null) {
                    returnTemple = (PubBean) msg.obj;
                    if(returnTemple != null) {
                        // On success the deleted post's id is broadcast, and the receiver removes
                        // it from the list.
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
                // The report reply only gives feedback; the list is not changed.
                if(msg.obj != null) {
                    returnTemple = (PubBean) msg.obj;
                    if(returnTemple != null) {
                        if (returnTemple.Success) {
                            showToast("举报成功!");
                        } else {
                            showToast(returnTemple.ErrorMsg);
                        }
                    } else {
                        showToast("举报失败!");
                    }
                } else {
                    showToast("举报失败!");
                }
                break;
            case LAUD_MSGID:
                // Like and unlike replies share handleLaudResult; 1 means like and 2 means unlike.
                cancelProgress();
                handleLaudResult(1, msg);
                break;
            case CANCELLAUD_MSGID:
                cancelProgress();
                handleLaudResult(2, msg);
                break;
            // 购物车返回数据
            case 9025:
                // Cart reply for a prize claim: on success the prize at mPrizePosition is marked
                // received and the cart screen opens. Otherwise the server message, or a fallback
                // string when that is empty, is shown.
                cancelProgress();
                PubBean pubBeanCart = (PubBean) msg.obj;
				if (pubBeanCart != null) {
					if (pubBeanCart.Success) {
						updatePrize(mPrizePosition);
						Intent intent_list = new Intent(BbsTopicsDetailsActivity.this, CartActivity.class);
						intent_list.putExtra("htFlag", false);
						intent_list.putExtra("flag", "0");
						intent_list.putExtra("isFromTab", true);
						startActivity(intent_list);
					} else {
						if (!TextUtils.isEmpty(pubBeanCart.ErrorMsg)) {
							Toast.makeText(mContext, pubBeanCart.ErrorMsg, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(mContext,getString(R.string.bbs_topic_receive_praze_fail), Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					Toast.makeText(mContext, getString(R.string.bbs_topic_receive_praze_fail), Toast.LENGTH_SHORT).show();
				}

                break;
			case MSG_PRIZE:
				cancelProgress();
				PubBean pubBeanPrize = (PubBean) msg.obj;
				// Adapter type 1 shows prize rows. Page 1 clears the old prizes, and a missing or
				// failed reply still calls refreshListView with a total of 0.
				mMotherShowAdapter.setType(1);
				if (pubBeanPrize != null && pubBeanPrize.Success) {
					BbsUserPrizeListParser.UserPrizeListReturn userPrizeListInfo = (BbsUserPrizeListParser.UserPrizeListReturn) pubBeanPrize.Data;
					if (userPrizeListInfo != null) {
						if (currentPage == 1) {
							mMotherShowAdapter.clearPrize();
                        }
                        if(isRefresh) {
                            isRefresh = false;
                        }
						mMotherShowAdapter.appendPrize(userPrizeListInfo.PrizeList);
						refreshListView(listView, mMotherShowAdapter, currentPage, userPrizeListInfo.Count , true);
					} else {
						refreshListView(listView, mMotherShowAdapter, currentPage, 0 , true);
					}
                } else {
					refreshListView(listView, mMotherShowAdapter, currentPage, 0 , true);
				}
				break;
			case MSG_PRIZE_:
				PubBean pubBeanPrize1 = (PubBean) msg.obj;
				// The prize tab is shown only when the one-item probe returned at least one prize;
				// any failure or empty result hides it.
				if (pubBeanPrize1 != null && pubBeanPrize1.Success) {
					BbsUserPrizeListParser.UserPrizeListReturn userPrizeListInfo = (BbsUserPrizeListParser.UserPrizeListReturn) pubBeanPrize1.Data;
					if (userPrizeListInfo != null) {
						if(userPrizeListInfo.PrizeList.size() == 0) {
							mLLTopicPrize.setVisibility(View.GONE);
                        } else {
                            mLLTopicPrize.setVisibility(View.VISIBLE);
                        }
					} else {
						mLLTopicPrize.setVisibility(View.GONE);
					}
				} else {
					mLLTopicPrize.setVisibility(View.GONE);
				}
				break;
        }
    }

    private void handleLaudResult(int type, Message msg) {
        // On success broadcasts bbs_laud (type 1) or bbs_cancel_laud (type 2) with the tapped
        // post's id, and the receiver updates that row. A failed reply sends nothing; the caller
        // has already dismissed the progress.
        if(msg.obj != null) {
            PubBean returnTemple = (PubBean) msg.obj;
            if(returnTemple != null && returnTemple.Success) {
                Intent intent = new Intent();
                switch (type) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId);
                        intent.setAction("com.dortavel.bbs_laud");
                        intent.putExtras(bundle);
                        sendBroadcast(intent);
                        break;
                    case 2:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId);
                        intent.setAction("com.dortavel.bbs_cancel_laud");
                        intent.putExtras(bundle2);
                        sendBroadcast(intent);
                        break;
                }
            }
        }
    }


    public void showTopNavigation(View view){
        // Builds the popup once, measuring its content unconstrained and using a third of the
        // measured width, e.g. 600 px measured gives 200 px. The menu item listeners point back to
        // onClick.
        if(topNavigationMenu == null){
            popContentView = LayoutInflater.from(mContext).inflate(
                    R.layout.bbs_pop_menu, null);
            popContentView.measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            topNavigationMenu = new PopupWindow(popContentView, popContentView.getMeasuredWidth() / 3 ,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            topNavigationMenu.setContentView(popContentView);
            topNavigationMenu.setBackgroundDrawable(new BitmapDrawable());
            topNavigationMenu.setFocusable(true);
            topNavigationMenu.setOutsideTouchable(false);
            popContentView.findViewById(R.id.shareText).setOnClickListener(this);
            popContentView.findViewById(R.id.reportText).setOnClickListener(this);
            popContentView.findViewById(R.id.delText).setOnClickListener(this);
        }
        // Each call toggles the popup, so a second tap on the same control closes it.
        if(topNavigationMenu.isShowing()){
            topNavigationMenu.dismiss();
        } else {
            topNavigationMenu.showAsDropDown(view , 0 , DisplayUtil.dip2px(mContext,0));
        }
        // Delete and its divider show only when the logged-in UserBean.UserId equals the tapped
        // post's author; with no tapped post or no author they stay hidden.
        if(mMotherShowBean != null && mMotherShowBean.mMotherShowUserBean != null) {
            if(UserBean.UserId == mMotherShowBean.mMotherShowUserBean.MUserId) {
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

    @Override
    public void onCancelClick(View view, Object obj) {
        // Label tap: a product id other than 0 or -1 opens product details, otherwise a valid
        // brand id opens that brand's products, otherwise nothing happens. The product wins when
        // both ids are set.
        if(obj != null && obj instanceof BbsLabelSubBean) {
            BbsLabelSubBean labelSubBean = (BbsLabelSubBean) obj;
            Intent intent =new Intent();
            if(labelSubBean.MLabelProductId != 0 && labelSubBean.MLabelProductId != -1) {
                intent.setAction("com.dortavel.ProductDetailsActivity");
                intent.putExtra("product_id", String.valueOf(labelSubBean.MLabelProductId));
                ActivityUtils.jump(BbsTopicsDetailsActivity.this, intent);
            } else if(labelSubBean.MLabelBrandId != 0 && labelSubBean.MLabelBrandId != -1) {
                intent.setAction("com.dortavel.ProductsActivity");
                intent.putExtra("brand_id", String.valueOf(labelSubBean.MLabelBrandId));
                ActivityUtils.jump(BbsTopicsDetailsActivity.this, intent);
            }
        }
    }

    /**
     * 喜欢
     *
     * @param PraiseId
     * @param ByPraiseUserId
     * @param PraiseType
     */
    private void laudDynamic(int PraiseId, int ByPraiseUserId, int PraiseType) {
        // The PraiseType argument only picks the endpoint: 1 calls Praise and any other value
        // calls CancelPraise, each with its own message id, while the body field PraiseType is
        // fixed at 1.
        RequestParams params = new RequestParams();
        params.addBodyParameter("PraiseId", String.valueOf(PraiseId));
        params.addBodyParameter("ByPraiseUserId", String.valueOf(ByPraiseUserId));
        params.addBodyParameter("PraiseType", String.valueOf(1));
        showProgress();
        if(PraiseType == 1) {
            NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "MotherShow/Praise", LAUD_MSGID, 3);
        } else {
            NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "MotherShow/CancelPraise", CANCELLAUD_MSGID, 3);
        }
    }

    private void attionUser() {
        // Toggles following the tapped post's author according to its IsFocus flag, and does
        // nothing when the post has no author.
        if(mMotherShowBean.mMotherShowUserBean != null) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("FocusUserId", String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
            if (mMotherShowBean.IsFocus) {
                NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "MotherUser/CancelFocus", CANCEL_ATTEN_MSGID, 3);
            } else {
                NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "MotherUser/Focus", ATTEN_MSGID, 3);
            }
        }
    }

    @Override
    public void OnClick(View v, int position, int type) {
        mMotherShowBean = (MotherShowBean) mMotherShowAdapter.getList().get(position);
        switch (type) {
            case 1:
                if (isLogin()) {
                    // A liked post (record type 1) sends an unlike (2); otherwise a like (1) is
                    // sent.
                    if (mMotherShowBean.mPraiseBean.PraiseRecordType == 1) {
                        laudDynamic(mMotherShowBean.mMotherShowContentBean.MShowId, mMotherShowBean.mMotherShowUserBean.MUserId, 2);
                    } else {
                        laudDynamic(mMotherShowBean.mMotherShowContentBean.MShowId, mMotherShowBean.mMotherShowUserBean.MUserId, 1);
                    }
                } else {
                    Intent intent = new Intent("com.dortavel.LoginActivity");
                    intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_topic));
                    startActivity(intent);
                }
                break;
            case 2:
                Bundle bundle = new Bundle();
                bundle.putString("extra:showid", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
                Intent intent = new Intent("com.dortavel.BbsCommentListActivity");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 3:
                Bundle topicBundle = new Bundle();
                topicBundle.putSerializable("extra:topics", mMotherShowBean.topics);
                Intent topicIntent = new Intent("com.dortavel.BbsAlbumsActivity");
                topicIntent.putExtras(topicBundle);
                startActivity(topicIntent);
                break;
            case 4:{
                // The popup anchors to the tapped view, so a null view opens nothing.
                if(v != null) {
                    showTopNavigation(v);
                }
                break;
            }
            case 5:{
                if(mMotherShowBean.mMotherShowUserBean != null) {
                    Bundle bundleUser = new Bundle();
                    bundleUser.putString("extra:userid", String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
                    Intent intentUser = new Intent("com.dortavel.BbsNormalUserInfoActivity");
                    intentUser.putExtras(bundleUser);
                    startActivity(intentUser);
                }
                break;
            }
            case 6:{
                // Unlike the other login redirects here, this one passes no resourceUrl.
                if (isLogin()) {
                    attionUser();
                } else {
                    Intent intentLogin = new Intent("com.dortavel.LoginActivity");
                    startActivity(intentLogin);
                }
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
                Bundle bundleDetail = new Bundle();
                bundleDetail.putInt("extra:showid", mMotherShowBean.mMotherShowContentBean.MShowId);
                Intent intentDetail = new Intent("com.dortavel.BbsPicDynamicDetailsActivity");
                intentDetail.putExtras(bundleDetail);
                startActivity(intentDetail);
            break;
        }
    }

    @Override
    public void onClick(View view, int type, Object obj, int position) {
        if(obj != null && obj instanceof BbsTopicBean) {
            BbsTopicBean topicBean = (BbsTopicBean) obj;
            Bundle bundle = new Bundle();
            bundle.putInt("extra:topicId", topicBean.TopicId);
            Intent intent = new Intent("com.dortavel.BbsTopicsDetailsActivity");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.bbs_topic_details;
    }

    @Override
    protected int setTitleLayoutId() {
        return View.NO_ID;
    }

    @Override
    protected void onPause() {
        // MobclickAgent session tracking pairs this onPause call with the one in onResume.
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before logging. twoPass is "ht" plus mltPosition when it is positive (3
        // gives ht3) and ht5 when it is 0; a negative position leaves it null. startTime and
        // endTime are both in seconds.
        super.onDestroy();
        cancelReceiver();
        long endTime = System.currentTimeMillis() / 1000;
        if(mltPosition > 0) {
            twoPass = "ht" + Integer.toString(mltPosition);
        } else if(mltPosition == 0) {
            twoPass = "ht5";
        }
        LogUtil.getInstance(mContext).clickEvent(String.valueOf(startTime), mContext.getResources().getString(R.string.myzj_mlt_index), mContext.getResources().getString(R.string.myzj_hs_theme_list),
                mContext.getResources().getString(R.string.myzj_mlt_topic),"", "", String.valueOf(endTime), "1", "201", topicId+"", "12", twoPass, "", "", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.BbsTopicsDetailsActivity);
        MobclickAgent.onResume(this);
    }

	@Override
	public void onClick(int position) {
		if (!isLogin()) {
			Intent intent = new Intent("com.dortavel.LoginActivity");
			intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_topic));
			startActivity(intent);
		} else {
			mPrizePosition = position;
			BbsPrizeBean bbsPrizeBean = mMotherShowAdapter.getPrizes().get(position);
			if (bbsPrizeBean != null && BbsPrizeBean.STATE_AUDIT == bbsPrizeBean.State) {
				showProgress();
				addShopCar(bbsPrizeBean.ProductId, bbsPrizeBean.PromotionCode, bbsPrizeBean.PromId, bbsPrizeBean.ID, bbsPrizeBean.Quantity);
			}
		}
	}

	/**
	 * Marks only the prize at the given index as STATE_HAVE_RECEIVED and redraws in prize mode; an
	 * index outside the list changes nothing.
	 */
	private void updatePrize(int position) {
		for (int i = 0; i < mMotherShowAdapter.getPrizes().size(); i++) {
			if (i == position) {
				BbsPrizeBean bbsPrizeBean = mMotherShowAdapter.getPrizes().get(i);
				bbsPrizeBean.State = BbsPrizeBean.STATE_HAVE_RECEIVED;
			}
		}
		mMotherShowAdapter.setType(1);
		mMotherShowAdapter.notifyDataSetChanged();
	}

    /**
     * Adds the prize's product to the cart with ProductType 1, the prize id and the quantity; the
     * reply comes back as message 9025, parsed by HomeParser.
     */
    private void addShopCar(String productId, String promotionCode, String PromId, int prizeId, int quantity) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("ProductId", productId);
        params.addBodyParameter("promotionCode", promotionCode);
        params.addBodyParameter("PromId", PromId);
        params.addBodyParameter("ProductType", "1");
        params.addBodyParameter("PrizeId", String.valueOf(prizeId));
        params.addBodyParameter("Quantity", String.valueOf(quantity));
        NetWorkUtils.request(mContext, params, new HomeParser(),
                handler, "Prize/AddPrizeToCart", 9025, 3);
    }
}
