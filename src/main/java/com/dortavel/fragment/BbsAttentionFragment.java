/*
 * Shows a pull-to-refresh feed of posts from followed users, topped by a header with recommended
 * users and followed topics, inside a MainActivity whose handler receives every network reply. A
 * refresh runs three requests: recommended users, followed topics, and page one of the feed. Each
 * loader first draws JSON cached in SharedprefUtil, once per fragment instance. deelWithMessage
 * then matches replies by msg.what, stores the new JSON and rebuilds the views. Adapter clicks set
 * mMotherShowBean, which the later like, follow, report, delete and share requests and their
 * replies read. Successful actions are announced as broadcasts, and the fragment's own receiver
 * applies them to the adapter list.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.R;
import com.dortavel.adapter.BbsAttentionAdapter;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.BbsTopicTmpBean;
import com.dortavel.bean.BbsUserBean;
import com.dortavel.bean.BbsUserComment;
import com.dortavel.bean.MotherShowBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.listener.CommonOnClickListener;
import com.dortavel.listener.TopicTabCancelListener;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.CommonImageAlphaListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.BbsCommendMotherParser;
import com.dortavel.parser.BbsCommendMotherParser.CommendMother;
import com.dortavel.parser.BbsSquareParser;
import com.dortavel.parser.BbsSquareParser.SquareReturn;
import com.dortavel.parser.BbsTopicParser;
import com.dortavel.parser.BbsTopicParser.Topic;
import com.dortavel.parser.FeekbackParser;
import com.dortavel.parser.MotherShowParser;
import com.dortavel.parser.MotherShowParser.MotherShowReturn;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Const;
import com.dortavel.view.DisplayUtil;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.SharedPreferencesUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.StringUtils.KeyTextOnClicklistener;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;
import com.dortavel.view.CircleImageView;
import com.dortavel.view.ComponentTitle;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 关注fragment
 */
@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class BbsAttentionFragment extends BaseFragment implements
        OnRefreshListener<ListView>, CommonOnClickListener,
        KeyTextOnClicklistener, TopicTabCancelListener,OnClickListener {

    /**
     * 是否已加载过数据的标记
     */
    private boolean isLoad = false;

    /**
     * Rows that receive the views built at runtime: recommended-user cells from addRecommendMother
     * and topic tiles from getFrameLayoutTopic. Both are cleared before each rebuild.
     */
    private LinearLayout mLLRecommendMonther, mLLAttentionTopic;
    /**
     * 推荐妈妈、关注话题标题
     */
    private ComponentTitle mTitleMother, mTitleTopic;
    /**
     * Message IDs passed to NetWorkUtils.request together with the shared handler. deelWithMessage
     * tells replies apart only by these values, so each must differ from the others and from any
     * other what the activity's handler receives.
     */
    public static final int GET_MOTHER_SHOW_LIST_MSGID = 23125;
    public static final int GET_TOPICS_LIST_MSGID = 23522;
    /**
     * 推荐有妈
     */
    public static final int MSG_RECOMMEND_MOTHER = 66066;
    /**
     * 关注列表
     */
    public static final int MSG_ATT_TOPIC = 66098;
    /**
     * Preference keys under which addMonthList stores the page index and record count of the
     * latest feed page it drew, whether that page came from the cache or the network.
     */
    public static final String CURRENTPAGE = "attenCurrentPage";
    public static final String TOTALCOUNT = "attenTotalCount";

    /**
     * Outer containers of the recommended-user and followed-topic sections. addRecMother and
     * addAttTopic hide them when their list is empty and show them again when data arrives.
     */
    private RelativeLayout mRLRecommendMotherOut, mRLAttentionTopicOut;

    private LayoutInflater inflater;
    private PullToRefreshListView mListView;

    /**
     * Created in initialize. The receiver, addMonthList and every adapter click read its list, so
     * they all rely on initialize having run with a non-null activity.
     */
    private BbsAttentionAdapter adapter;
    /**
     * Page index at or below which addMonthList clears the adapter before appending, so a refresh
     * replaces the feed instead of extending it.
     */
    public static final int LISTVIEW_CURRENT_PAGE_FRIST = 1;// 列表第一页
    public static final int ATTEN_MSGID = 23440;
    public static final int CANCEL_ATTEN_MSGID = 23453;

    public static final int LAUD_MSGID = 23456;
    public static final int CANCELLAUD_MSGID = 23412;
    private static final int FOUCETOPIC_MSGID = 23153;

    /**
     * Inflated in findView without a parent and attached to the list in initialize. A failed
     * GET_TOPICS_LIST_MSGID reply or an empty topic list hides it as a whole.
     */
    private View header;

    private LinearLayout headerContentLayout;

    /**
     * Set only by the Context constructor. With the no-arg constructor it stays null, and
     * findView, initialize and updateLoginState then return without doing anything.
     */
    private MainActivity activity;

    /**
     * The activity's handler, passed to every request so that replies come back as Messages
     * carrying one of the IDs declared above.
     */
    private Handler handler;

    private TextView loginText;

    private View popContentView;

    /**
     * Created lazily on the first showTopNavigation call and reused afterwards, with its click
     * listeners attached only once.
     */
    private PopupWindow topNavigationMenu;

    // del & report
    public static final int DEL_MOTHER_MSGID = 204108;
    public static final int REPORT_MOTHER_MSGID = 204210;

    /**
     * Extra set to true when the followed-topic title opens the topic list, as opposed to the
     * header block, which opens the same list without it.
     */
    public static final String PARAMS_TOPIC_ISFOCUS = "topic_isFocus";

    /**
     * Post last chosen through OnClick. Like, follow, delete, report and share read this single
     * field, and so do their replies. A reply therefore uses whichever post was clicked most
     * recently before it arrived.
     */
    private MotherShowBean mMotherShowBean;

    // 关注tab 添加关注删除操作之后的广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Applies changes announced anywhere in the app to this feed. Follow and unfollow
            // reload page one, delete removes a post, like and unlike adjust one post in place,
            // comment replaces its count and comments, and update_topic rebuilds the topic tiles.
            String action = intent.getAction();
            // 处理广播
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("broadcast_extra:atten_userId")) {
                    int atten_userId = extras.getInt("broadcast_extra:atten_userId");
                }
            }
            // 话题
            if ("com.dortavel.bbs_cancel_attention_topics".equals(action)) {
                // 取消话题

            }

            // 用户
            else if ("com.dortavel.bbs_atten_user".equals(action)) {
                // atten user
                // 刷新关注列表
                loadData(1);
            }
            else if ("com.dortavel.bbs_cancel_atten_user".equals(action)) {
                // cancel atten user
                // 刷新关注列表
                loadData(1);

            }
            // 动态
            else if ("com.dortavel.bbs_del_dynamic".equals(action)) {
                // del Dynamic

                if (extras == null || !extras.containsKey("broadcast_extra:dynamicId")) {
                    // A delete broadcast without the post id cannot be matched to any post, so the
                    // method returns before the final notify.
                    return;
                }
                int dynamicId = extras.getInt("broadcast_extra:dynamicId");

                // Finds the first post whose MShowId equals the deleted id, skipping null entries
                // and posts without content. It removes that post after the loop; the
                // notifyDataSetChanged at the end of onReceive then redraws the list.
                MotherShowBean temp = null;
                for (MotherShowBean bean : adapter.getList()) {
                    if (bean != null && bean.mMotherShowContentBean != null) {
                        if (dynamicId == bean.mMotherShowContentBean.MShowId) {
                            temp = bean;
                            break;
                        }
                    }
                }

                if (temp != null) {
                    if (adapter.getList().contains(temp)) {
                        adapter.getList().remove(temp);
                    }
                }
            }
            // laud
            else if ("com.dortavel.bbs_laud".equals(action)) {
                // 点赞

                if (!extras.containsKey("broadcast_extra:dynamicId")) {
                    return;
                }
                int dynamicId = extras.getInt("broadcast_extra:dynamicId");

                // Marks the matching post as liked and raises its count, e.g. 5 becomes 6.
                // PraiseRecordType 1 is the value OnClick checks to decide that the next tap
                // should send an unlike. Only the first post with that id changes.
                for (MotherShowBean bean : adapter.getList()) {
                    if (bean.mMotherShowContentBean != null) {
                        if (bean.mMotherShowContentBean.MShowId == dynamicId) {
                            bean.mPraiseBean.PraiseRecordType = 1;
                            bean.mMotherShowContentBean.MShowPraiseCount++;
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            // cancel laud
            else if ("com.dortavel.bbs_cancel_laud".equals(action)) {
                // cancel laud
                if (!extras.containsKey("broadcast_extra:dynamicId")) {
                    return;
                }
                int dynamicId = extras.getInt("broadcast_extra:dynamicId");

                // Mirror of the like branch. PraiseRecordType 2 makes the next tap send a like
                // again, and the count drops by one, e.g. 6 back to 5.
                for (MotherShowBean bean : adapter.getList()) {
                    if (bean.mMotherShowContentBean != null) {
                        if (bean.mMotherShowContentBean.MShowId == dynamicId) {
                            bean.mPraiseBean.PraiseRecordType = 2;
                            bean.mMotherShowContentBean.MShowPraiseCount--;
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            // 评论
            else if ("com.dortavel.comment_ok".equals(action)) {
                // BBS_COMMENT_OK
                if (!extras.containsKey("broadcast_extra:dynamicId")) {
                    return;
                }

                int dynamicId = extras.getInt("broadcast_extra:dynamicId");

                // Falls back to 0 when the sender put no count, so a missing extra resets the
                // shown count to 0 instead of leaving it untouched.
                int commentsCount = extras.getInt("commtent_count", 0);

                ArrayList<BbsUserComment> comments = (ArrayList<BbsUserComment>) extras
                        .getSerializable("commtent");

                for (MotherShowBean bean : adapter.getList()) {
                    if (bean.mMotherShowContentBean != null) {
                        if (bean.mMotherShowContentBean.MShowId == dynamicId) {
                            bean.mMotherShowContentBean.MShowCommentsCount = commentsCount;

                            // The post's existing comment list is refilled rather than replaced,
                            // and only when both lists exist. Without a list on the post, the old
                            // comments stay shown while the count still updates.
                            if (comments != null) {
                                if (bean.comments != null) {
                                    bean.comments.clear();
                                    bean.comments.addAll(comments);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            // update topic
            else if ("com.dortavel.update_topic".equals(action)) {
                // Rebuilds the followed-topic tiles. getFrameLayoutTopic sends this action after
                // storing a topic's follower count, so the rebuilt tile's badge is measured
                // against the new baseline.
                loadAttentionTopic();
            }

            // Runs for every action that gets this far. This includes the topic-cancel branch and
            // registered actions with no branch, such as update_mother, which do nothing but
            // redraw.
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Guards against registering twice when onStart runs again, and against unregistering a
     * receiver that was never registered.
     */
    private boolean receiverRegistered = false;

    private void registerReceiver() {
        if (receiverRegistered) {
            return;
        }
        // Only actions added here reach onReceive. An action handled there but missing from this
        // filter is never delivered.
        IntentFilter filter = new IntentFilter();
        // 关注 & 取消关注（话题）
        filter.addAction("com.dortavel.bbs_cancel_attention_topics");
        // 关注 & 取消关注（用户）
        filter.addAction("com.dortavel.bbs_atten_user");
        filter.addAction("com.dortavel.bbs_cancel_atten_user");
        // del dynamic
        filter.addAction("com.dortavel.bbs_del_dynamic");

        // laud
        filter.addAction("com.dortavel.bbs_laud");
        filter.addAction("com.dortavel.bbs_cancel_laud");
        // comment
        filter.addAction("com.dortavel.comment_ok");

        filter.addAction("com.dortavel.update_topic");
        filter.addAction("com.dortavel.update_mother");
        // Registers on the host activity, so getActivity must be non-null whenever onStart runs.
        getActivity().registerReceiver(receiver, filter);
        receiverRegistered = true;
    }

    private void cancelReceiver() {
        // Clears the flag after unregistering so that a later registerReceiver call would register
        // again.
        if (receiver != null && receiverRegistered) {
            getActivity().unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on every start. The flag makes repeated starts harmless, and the receiver
        // stays registered until onDestroy.
        registerReceiver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, String tag) {

        // Inflates only the fragment layout and applies the app fonts. Child views are looked up
        // later in findView.
        final View view = inflater.inflate(R.layout.bbs_attention_fragment,
                container, false);
        FontsManager.changeFonts(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Starts the first load only when this fragment is the visible tab. Otherwise nothing
        // loads until onRefresh is called from outside or by a pull.
        if (getUserVisibleHint()) {
            onRefresh();
        }
    }

    @Override
    protected void findView() {
        if (activity == null) {
            return;
        }
        inflater = LayoutInflater.from(getActivity());

        // Built separately from the fragment layout so that initialize can add it as a list
        // header. Its child views exist before any reply needs them.
        header = inflater.inflate(R.layout.bbs_header_attention_fragment, null);

        FontsManager.changeFonts(header);

        headerContentLayout = (LinearLayout) header
                .findViewById(R.id.contentLayout);

        // 推荐妈妈
        mRLRecommendMotherOut = (RelativeLayout) header
                .findViewById(R.id.rlRecommemdMother);

        mLLRecommendMonther = (LinearLayout) header
                .findViewById(R.id.llRecommendMother);

        mTitleMother = ((ComponentTitle) header
                .findViewById(R.id.recommendMother));

        // 关注话题
        mRLAttentionTopicOut = (RelativeLayout) header
                .findViewById(R.id.rlAttentionTopic);
        mLLAttentionTopic = ((LinearLayout) header
                .findViewById(R.id.llAttentionTopic));
        mTitleTopic = (ComponentTitle) header
                .findViewById(R.id.attentionTopic);

        // Sets the two header sections to a white background in code, on top of the inflated
        // header layout.
        mRLRecommendMotherOut.setBackgroundColor(getResources().getColor(
                R.color.white));
        mRLAttentionTopicOut.setBackgroundColor(getResources().getColor(
                R.color.white));

        mListView = (PullToRefreshListView) findViewById(R.id.listView);

        loginText = (TextView) findViewById(R.id.loginText);

        // Routes the login bar to onClick(View), which opens the login screen only while the user
        // is logged out.
        findViewById(R.id.bbs_att_loginLayout).setOnClickListener(this);

        mTitleMother.setOnClickListener(this);
        mTitleTopic.setOnClickListener(this);

        // Colours the word 登录 inside the login hint string, so the hint must contain that word for
        // any colour to show.
        loginText.setText(StringUtils.renderTextColor(getActivity(),
                getActivity().getString(R.string.bbs_login_hint), "登录",
                getActivity().getResources()
                        .getColor(R.color.bbs_weak_orangered)));
        updateLoginState();
    }

    /**
     * Shows the login bar only to logged-out users. It is public so the hosting activity can call
     * it again after the login state changes.
     */
    public void updateLoginState() {
        if (activity == null) {
            return;
        }
        if (activity.isLogin()) {
            findViewById(R.id.bbs_att_loginLayout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.bbs_att_loginLayout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initialize() {
        if (activity == null) {
            return;
        }

        // The header is added before the adapter reaches the list through activity.setUpListView.
        // On older Android versions, addHeaderView after setAdapter is rejected.
        mListView.getRefreshableView().addHeaderView(header);

        adapter = new BbsAttentionAdapter(getActivity(), this, this, this);

        mListView.setOnRefreshListener(this);
        // Shows the pull spinner at once. The feed reply's onRefreshComplete in deelWithMessage
        // hides it, on both success and failure.
        mListView.setRefreshing(true);

        // 添加一个监听器
        activity.setUpListView(mListView.getRefreshableView(), adapter);
        // Reloads whenever the list returns to its top after being scrolled away. lastFirstVisible
        // starts at 0, so the first onScroll at item 0 does nothing. Going from item 5 back to
        // item 0 triggers exactly one refresh.
        mListView.setOnScrollListener(new OnScrollListener() {
            private int lastFirstVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0 && lastFirstVisible != 0) {
                    mListView.setRefreshing(true);
                    onRefresh(mListView);
                }
                lastFirstVisible = firstVisibleItem;
            }
        });
    }

    // //////////////////////popular mum Begin //////////////////////////
    /**
     * 推荐用户
     */
    private ArrayList<BbsUserBean> mBbsMother = new ArrayList<BbsUserBean>();

    /**
     * Requests the first three followed topics. The reply, GET_TOPICS_LIST_MSGID, fills the
     * header's topic block through addTopiceList. It returns without a request when a known
     * activity reports no login.
     */
    private void loadTopics() {

        if (activity != null) {
            if (!activity.isLogin()) {
                return;
            }
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("PageIndex", String.valueOf(1));
        params.addBodyParameter("PageSize", String.valueOf(3));
        NetWorkUtils.request(activity, params, new BbsTopicParser(), handler,
                "MotherShow/GetFocusTopic", GET_TOPICS_LIST_MSGID, 3);
    }

    /**
     * Set once the cached recommended-user JSON has been drawn, so later refreshes skip the cache
     * and wait for the network.
     */
    private boolean isRecMother = false;

    /**
     * Draws cached users first so the row is filled at once. It then requests the first ten
     * recommended users; deelWithMessage saves that reply's JSON and draws it again through
     * addRecMother.
     */
    private void loadRecommendMother() {
        String recMotherJson = SharedprefUtil.get(mContext,
                "BBS_ATTENTION_REC_MOTHER_JSON", "");
        if (!StringUtils.isEmpty(recMotherJson) && !isRecMother) {
            BbsCommendMotherParser mPerser = new BbsCommendMotherParser();
            mPerser.json2Obj(mContext, recMotherJson);
            CommendMother bean = mPerser.getCommendMother();
            addRecMother(bean);
            isRecMother = true;
        }

        RequestParams params = new RequestParams();
        params.addBodyParameter("PageIndex", String.valueOf(1));
        params.addBodyParameter("PageSize", String.valueOf(10));
        NetWorkUtils.request(activity, params, new BbsCommendMotherParser(),
                handler, "MotherUser/GetRecommendedUser",
                MSG_RECOMMEND_MOTHER, 3);
    }

    /**
     * Adds one tappable cell per user to mLLRecommendMonther. The caller clears the row first, and
     * an empty or null list adds nothing.
     */
    private void addRecommendMother(ArrayList<BbsUserBean> motherArrayList) {
        if (motherArrayList == null || motherArrayList.size() <= 0) {
            return;
        }
        LinearLayout linearLayout;
        for (int k = 0; k < motherArrayList.size(); k++) {
            final BbsUserBean user = motherArrayList.get(k);
            linearLayout = new LinearLayout(activity);
            // Each cell is a quarter of the screen wide with weight 1, e.g. 270 px on a 1080 px
            // screen. Padding below is in raw pixels, not dp.
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                    DisplayUtil.getDisplayWidthPixels(getActivity()) / 4,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(lParams);
            linearLayout.setPadding(20, 5, 20, 15);
            linearLayout.setBackgroundColor(getResources().getColor(
                    R.color.white));
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            linearLayout.addView(getMotherImageView(user.HeadImg));
            TextView view = getMotherNameView((user.Nick == null ? ""
                    : user.Nick));
            linearLayout.addView(view);
            mLLRecommendMonther.addView(linearLayout);
            FontsManager.changeFonts(view);
            // 点击事件
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a connection the tap only shows a toast. Otherwise it opens the user
                    // page, passing MUserId as a string extra.
                    if (activity != null && !activity.isConnectNet()) {
                        ToastUtil.show(mContext, R.string.net_is_not_connect);
                        return;
                    }
                    Bundle extras = new Bundle();
                    extras.putString("extra:userid",
                            String.valueOf(user.MUserId));
                    Intent intent = new Intent(
                            "com.dortavel.BbsNormalUserInfoActivity");
                    intent.putExtras(extras);
                    if (activity != null) {
                        ActivityUtils.jump(activity, intent);
                    }
                }
            });
        }
    }

    /**
     * Set once the cached followed-topic JSON has been drawn. Later calls, including those from
     * update_topic broadcasts, go straight to the network.
     */
    private boolean isAttTopicCache = false;

    /**
     * Draws cached topics first, then requests the first ten followed topics. The MSG_ATT_TOPIC
     * reply is saved and redrawn through addAttTopic.
     */
    private void loadAttentionTopic() {
        String attTopicJson = SharedprefUtil.get(mContext,
                "BBS_ATTENTION_ATT_TOPIC_JSON", "");
        if (!StringUtils.isEmpty(attTopicJson) && !isAttTopicCache) {
            BbsTopicParser mPerser = new BbsTopicParser();
            mPerser.json2Obj(mContext, attTopicJson);
            Topic bean = mPerser.getTopic();
            addAttTopic(bean);
            isAttTopicCache = true;
        }

        RequestParams params = new RequestParams();
        params.addBodyParameter("PageIndex", String.valueOf(1));
        params.addBodyParameter("PageSize", String.valueOf(10));
        NetWorkUtils.request(activity, params, new BbsTopicParser(), handler,
                "MotherShow/GetFocusTopic", MSG_ATT_TOPIC, 3);
    }

    /**
     * An empty or missing topic list hides the section. Otherwise the row is emptied and refilled
     * with one tile per topic, in list order.
     */
    private void addAttTopic(Topic topicBean) {

        ArrayList<BbsTopicTmpBean> topicList = topicBean.topicList;
        if (topicList == null || topicList.size() <= 0) {
            mRLAttentionTopicOut.setVisibility(View.GONE);
        } else {
            mRLAttentionTopicOut.setVisibility(View.VISIBLE);
            if (mLLAttentionTopic != null) {
                // Cleared before adding so that repeated draws do not stack duplicate tiles.
                // Repeated draws happen with cache then network, and with each update_topic
                // broadcast.
                mLLAttentionTopic.removeAllViews();
            }
            if (topicList == null || topicList.size() == 0) {
                return;
            }
            for (int i = 0; i < topicList.size(); i++) {
                final BbsTopicTmpBean topic = topicList.get(i);
                FrameLayout layout = getFrameLayoutTopic(topic);
                mLLAttentionTopic.addView(layout);
                FontsManager.changeFonts(layout);
            }
        }
    }

    // 添加布局,放置在线性布局中
    private FrameLayout getFrameLayoutTopic(final BbsTopicTmpBean topic) {
        // Each tile is a third of the screen wide, e.g. 360 px on a 1080 px screen. The
        // FrameLayout layers the badge column over the image column, with the badge pushed to the
        // top right.
        FrameLayout flTopic = new FrameLayout(activity);
        flTopic.setLayoutParams(new LinearLayout.LayoutParams(
                DisplayUtil.getDisplayWidthPixels(getActivity()) / 3,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        flTopic.setPadding(10, 5, 10, 15);

        LinearLayout llTopicImg = new LinearLayout(activity);
        llTopicImg.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        llTopicImg.setOrientation(LinearLayout.VERTICAL);
        llTopicImg.setGravity(Gravity.CENTER_HORIZONTAL);
        flTopic.addView(llTopicImg);

        LinearLayout llTopicFocus = new LinearLayout(activity);
        llTopicFocus.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        llTopicFocus.setOrientation(LinearLayout.VERTICAL);
        llTopicFocus.setGravity(Gravity.RIGHT | Gravity.TOP);
        flTopic.addView(llTopicFocus);

        // The image and badge are added only when the topic has at least one image. A topic
        // without images gets an empty tile that still opens the topic when tapped.
        if (topic != null) {
            BbsTopicBean topicB = topic.Topic;
            if (topicB != null && topicB.Images != null && topicB.Images.size() > 0) {
                llTopicImg.addView(getImageViewTopic(topicB.Images.get(0).SmallUrl));
                // 关注人数
                llTopicFocus.addView(getTopicFocusCountTextView(topicB, topic.motherCount));
            }
        }

        // 添加点击事件
        llTopicImg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a connection the tap only shows a toast. Otherwise it opens the topic
                // detail with comFrom 0.
                if (activity != null && !activity.isConnectNet()) {
                    ToastUtil.show(mContext, R.string.net_is_not_connect);
                    return;
                }

                Bundle extras = new Bundle();
                extras.putInt("extra:topicId", topic.Topic.TopicId);
                extras.putInt("extra:comFrom", 0);
                Intent intent = new Intent(
                        "com.dortavel.BbsTopicsDetailsActivity");
                intent.putExtras(extras);
                // After opening the topic, the current follower count is stored as already seen
                // and update_topic is broadcast. The receiver reloads the tiles, and this topic's
                // badge then computes 0 and hides.
                ActivityUtils.jump(getActivity(), intent);

                // 话题缓存当前关注人数
                saveTopicFocusCount(topic.Topic, topic.motherCount);
                // 刷新一下广播
                getActivity().sendBroadcast(
                        new Intent("com.dortavel.update_topic"));
            }
        });

        return flTopic;
    }

    /**
     * 关注人数
     */
    private TextView getTopicFocusCountTextView(BbsTopicBean topic,
            int motherCount) {
        // Badge value is the growth since the count last stored for this topic. Stored 40 and now
        // 43 gives 3. Stored 40 and now 40 or 38 gives 0 or less, and the badge is hidden.
        int focusCount = motherCount - getPreviousTopicCount(topic);
        TextView txtTopicFoucsConut = new TextView(getActivity());
        // A fixed 45 by 45 raw-pixel circle, so its on-screen size varies with screen density.
        txtTopicFoucsConut.setLayoutParams(new LinearLayout.LayoutParams(45,
                45));

        txtTopicFoucsConut.setBackgroundResource(R.drawable.red_circle);
        txtTopicFoucsConut
                .setTextColor(getResources().getColor(R.color.white));
        txtTopicFoucsConut.setGravity(Gravity.CENTER);
        txtTopicFoucsConut.setTextSize(10.0f);
        txtTopicFoucsConut.setText(focusCount <= 0 ? "" : "" + focusCount);
        if (focusCount <= 0) {
            txtTopicFoucsConut.setVisibility(View.GONE);
        } else {
            txtTopicFoucsConut.setVisibility(View.VISIBLE);
        }
        return txtTopicFoucsConut;
    }

    /**
     * 保存话题当前关注人数 以便下次比较关注人数变化
     * 
     * @param topic
     */
    private boolean saveTopicFocusCount(BbsTopicBean topic, int motherCount) {

        // Writes under the topic id into a preference store chosen by the current UserId, so each
        // signed-in user keeps separate baselines. Returns false only for a null topic.
        boolean saveOK = false;

        if (topic != null) {
            SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils
                    .getIntance(
                            getActivity(),
                            ""
                                    + SharedprefUtil.get(getActivity(),
                                            "UserId", 0));

            sharedPreferencesUtils.putValue(String.valueOf(topic.TopicId),
                    motherCount);
            saveOK = true;
        }
        return saveOK;
    }

    /**
     * 获取以前话题所缓存的关注人数
     * 
     * @param topic
     */
    private int getPreviousTopicCount(BbsTopicBean topic) {
        // Reads the baseline that saveTopicFocusCount wrote, from the same per-user store and key.
        // A null topic yields 0, which makes the badge show the full follower count.
        int count = 0;
        if (topic != null) {
            SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils
                    .getIntance(
                            getActivity(),
                            ""
                                    + SharedprefUtil.get(getActivity(),
                                            "UserId", 0));
            count = sharedPreferencesUtils.getIntValue(String
                    .valueOf(topic.TopicId));
        }
        return count;
    }

    private ImageView getImageViewTopic(String imgUrl) {
        ImageView imgTopic = new ImageView(activity);
        // Square image one third of the screen minus 20 px, e.g. 1080 / 3 - 20 = 340. This matches
        // the tile width less its 10 px side padding.
        imgTopic.setLayoutParams(new LinearLayout.LayoutParams(
                DisplayUtil.getDisplayWidthPixels(getActivity()) / 3 - 20,
                DisplayUtil.getDisplayWidthPixels(getActivity()) / 3 - 20));
        imgTopic.setBackgroundResource(R.drawable.common_imageview_bg);
        ImageLoader.getInstance().displayImage(
                imgUrl,
                imgTopic,
                OptionUtils.getImageOptions(R.drawable.bbs_loading_mlt_left,
                        Util.dp2px(activity, 0), 1),
                new CommonImageAlphaListener(getActivity(),
                        R.drawable.bbs_loading_mlt_left));
        return imgTopic;
    }

    /**
     * Passes the resource dimension, already in pixels as getDimension returns it, to Util.dp2px.
     */
    private int getPx(int id) {
        return Util.dp2px(getActivity(), getResources().getDimension(id));
    }

    // 添加妈妈头像
    private ImageView getMotherImageView(String imgUrl) {
        CircleImageView imageView = new CircleImageView(activity);
        // Avatar side is three quarters of a cell, e.g. 1080 / 4 = 270, then 270 * 0.75 = 202.5,
        // truncated to 202 px.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                (int) (DisplayUtil.getDisplayWidthPixels(getActivity()) / 4 * 0.75),
                (int) (DisplayUtil.getDisplayWidthPixels(getActivity()) / 4 * 0.75)));

        ImageLoader.getInstance().displayImage(
                imgUrl,
                imageView,
                OptionUtils.getImageOptions(R.drawable.bbs_avatar_default),
                new CommonImageAlphaListener(getActivity(),
                        R.drawable.bbs_avatar_default));
        return imageView;
    }

    // 添加妈妈名字
    private TextView getMotherNameView(String name) {
        // Single-line name under the avatar. Callers pass the user's Nick, replaced by an empty
        // string when it is null.
        TextView txtView = new TextView(activity);
        txtView.setLayoutParams(new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        txtView.setSingleLine(true);
        txtView.setGravity(Gravity.CENTER_HORIZONTAL);
        txtView.setPadding(0, 5, 0, 0);
        txtView.setTextSize(12.0f);
        txtView.setText(name);
        return txtView;
    }

    // //////////////////////popular mum End //////////////////////////
    private void addTopics(ArrayList<BbsTopicTmpBean> topiclist) {
        // 添加顶部阴影图片
        View headerTop = inflater
                .inflate(R.layout.bbs_header_topiclist_top, null);
        // Builds the header's topic block: a top shadow, at most two topic rows, then a bottom
        // shadow. Everything goes into headerContentLayout, which addTopiceList clears first.
        headerContentLayout.addView(headerTop);

        // Takes at most the first two topics, whatever the list size. A list of five still shows
        // only two rows.
        for (int i = 0; i < topiclist.size() && i < 2; i++) {
            View topicItemView = inflater.inflate(
                    R.layout.bbs_topic_listitem, null);

            RelativeLayout topic_linear = (RelativeLayout) topicItemView
                    .findViewById(R.id.topic_linear);// 整体背景

            LinearLayout mother_linear = (LinearLayout) topicItemView
                    .findViewById(R.id.mother_linear);

            final BbsTopicTmpBean mBbsTopicTmpBean = topiclist.get(i);
            // Slot 0 shows the topic's own first image. Slots 1 to 3 show the first three entries
            // of mMotherImage. Slots without data keep the look set in the layout.
            ImageView[] images = new ImageView[] {
                    (ImageView) topicItemView.findViewById(R.id.topicImage1),
                    (ImageView) topicItemView.findViewById(R.id.topicImage2),
                    (ImageView) topicItemView.findViewById(R.id.topicImage3),
                    (ImageView) topicItemView.findViewById(R.id.topicImage4) };

            TextView contentText = (TextView) topicItemView
                    .findViewById(R.id.contentText);
            TextView topic_promt = (TextView) topicItemView
                    .findViewById(R.id.topic_promt);
            TextView attenBtn = (TextView) topicItemView
                    .findViewById(R.id.attenBtn);
            Button addTopicBtn = (Button) topicItemView
                    .findViewById(R.id.addTopicBtn);

            topic_promt.setText(mBbsTopicTmpBean.Topic.TopicTitle);
            contentText.setText(mBbsTopicTmpBean.Topic.TopicContent);

            headerContentLayout.addView(topicItemView);

            if (mBbsTopicTmpBean.Topic.Images != null
                    && mBbsTopicTmpBean.Topic.Images.size() > 0) {
                ImageLoader
                        .getInstance()
                        .displayImage(
                                mBbsTopicTmpBean.Topic.Images.get(0).ImageUrl,
                                images[0],
                                OptionUtils
                                        .getImageOptions(
                                                R.drawable.bbs_loading_mlt_left,
                                                Util.dp2px(mContext, 0), 1),
                                AnimateFirstDisplayListener.getInstance());
            }

            // 话题配图
            if (mBbsTopicTmpBean.mMotherImage != null) {
                for (int j = 0; j < mBbsTopicTmpBean.mMotherImage.size()
                        && j < 3; j++) {
                    ImageLoader
                            .getInstance()
                            .displayImage(
                                    mBbsTopicTmpBean.mMotherImage.get(j),
                                    images[j + 1],
                                    OptionUtils
                                            .getImageOptions(
                                                    R.drawable.bbs_loading_mlt_left,
                                                    Util.dp2px(mContext, 0), 1),
                                    AnimateFirstDisplayListener.getInstance());
                }
            }

            // One-based row number used in analytics event names, e.g. the second row logs
            // mlt_follow_topic_2 or mlt_follow_topic_p_2.
            final int position = i + 1;

            // 话题背景点击事件
            topic_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    extras.putInt("extra:topicId",
                            mBbsTopicTmpBean.Topic.TopicId);
                    extras.putInt("extra:comFrom", 0);
                    Intent intent = new Intent(
                            "com.dortavel.BbsTopicsDetailsActivity");
                    intent.putExtras(extras);
                    ActivityUtils.jump(activity, intent);

                    // Logs the tap with the topic id as the event value, after the jump has been
                    // started.
                    GAUtils.staticEvent(activity, "mlt_follow_topic_"
                            + position, "mlt_topic", ""
                            + mBbsTopicTmpBean.Topic.TopicId);
                }
            });

            // 妈妈背景点击事件
            mother_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    extras.putInt("extra:topicId",
                            mBbsTopicTmpBean.Topic.TopicId);
                    // comFrom 1 marks entry from the users area of the row, where the background
                    // tap above passes 0.
                    extras.putInt("extra:comFrom", 1);
                    Intent intent = new Intent(
                            "com.dortavel.BbsTopicsDetailsActivity");
                    intent.putExtras(extras);
                    startActivity(intent);

                    GAUtils.staticEvent(activity, "mlt_follow_topic_p_"
                            + position, "mlt_topic", ""
                            + mBbsTopicTmpBean.Topic.TopicId);
                }
            });

            // Styles the button from IsFocusTopic: grey "followed" text when already following,
            // orange "add" text otherwise.
            if (mBbsTopicTmpBean.IsFocusTopic) {
                attenBtn.setBackgroundResource(R.drawable.bbs_common_gray_selector);
                attenBtn.setTextColor(activity.getResources().getColor(
                        R.color.bbs_gray));
                attenBtn.setText(activity.getString(R.string.bbs_attented));
            } else {
                attenBtn.setBackgroundResource(R.drawable.bbs_common_yellow_selector);
                attenBtn.setTextColor(activity.getResources().getColor(
                        R.color.bbs_weak_orangered));
                attenBtn.setText(activity.getString(R.string.bbs_add_attention));
            }
            attenBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap goes through attentionTopic, whose request is described there.
                    attentionTopic(mBbsTopicTmpBean.Topic);
                }
            });

            addTopicBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes a one-element list holding this topic to the album picker under
                    // extra:topics.
                    ArrayList<BbsTopicBean> topicList = new ArrayList<BbsTopicBean>();
                    topicList.add(mBbsTopicTmpBean.Topic);
                    Bundle extras = new Bundle();
                    extras.putSerializable("extra:topics", topicList);
                    Intent intent = new Intent(
                            "com.dortavel.BbsAlbumsActivity");
                    intent.putExtras(extras);
                    ActivityUtils.jump(activity, intent);

                    GAUtils.staticEvent(activity, "mlt_follow_topic_p_"
                            + position, "mlt_photo", "0");
                }
            });
        }

        // 添加底部阴影图片
        View headerBottom = inflater.inflate(
                R.layout.bbs_header_topiclist_bottom, null);

        headerContentLayout.addView(headerBottom);

        // Tapping anywhere else in the block opens the full topic list.
        headerContentLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        "com.dortavel.BbsTopicListActivity");
                ActivityUtils.jump(mContext, intent);
            }
        });
    }

    /**
     * Shows progress, then posts the topic id to Topic/CancelFocusTopic, whichever state the
     * button showed. The reply arrives as FOUCETOPIC_MSGID.
     */
    private void attentionTopic(BbsTopicBean bean) {
        // 取消关注
        activity.showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("FocusTopicId", String.valueOf(bean.TopicId));
        String method = "Topic/CancelFocusTopic";
        NetWorkUtils.request(activity, params, new FeekbackParser(), handler,
                method, FOUCETOPIC_MSGID, 3);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A missing connection only produces a toast; all three requests are still issued. This
        // method requires a non-null activity.
        if (!activity.isConnectNet()) {
            ToastUtil.show(mContext, R.string.net_is_not_connect);
        }

        loadRecommendMother();

        // 加载关注话题
        loadAttentionTopic();

        // Resets paging before loading, so addMonthList sees page 1 and clears the adapter before
        // appending the new page.
        activity.currentPage = LISTVIEW_CURRENT_PAGE_FRIST;
        activity.recordCount = 0;
        loadData(activity.currentPage);
    }

    /**
     * 第一次刷新
     */
    public void onRefresh() {
        // Entry point for the first load. It shows the activity's progress and passes null, which
        // onRefresh(PullToRefreshBase) never reads.
        if (activity != null) {
            activity.showProgress();
            onRefresh(null);
        }
    }

    /**
     * 请求加载资料
     * 
     * @param pageNumberToQuery
     *            :请求的页码
     */
    public synchronized void loadData(int pageNumberToQuery) {
        // Synchronized because the receiver and the refresh paths can both call it. The cached
        // feed is drawn at most once per instance, before the network reply, so the screen has
        // content while the request runs.
        String motherShowJson = SharedprefUtil.get(mContext,
                "BBS_ATTENTION_MONTH_LIST_JSON", "");
        if (!StringUtils.isEmpty(motherShowJson) && !isMonthCache) {
            MotherShowParser mPerser = new MotherShowParser();
            mPerser.json2Obj(mContext, motherShowJson);
            MotherShowReturn bean = mPerser.getMotherShowReturn();
            addMonthList(bean);
            isMonthCache = true;
        }

        RequestParams params = new RequestParams();
        // Ten posts per page. PageIndex is whatever the caller asked for, and the receiver always
        // asks for page 1.
        params.addBodyParameter("PageIndex", String.valueOf(pageNumberToQuery));
        params.addBodyParameter("PageSize",
                String.valueOf(10));
        NetWorkUtils.request(activity, params, new MotherShowParser(), handler,
                "MShow/GetFocus",
                GET_MOTHER_SHOW_LIST_MSGID, 3);
    }

    /**
     * 调整话题图片大小
     * 
     * @param images
     * @param lt
     */
    private void reviewPic(ImageView[] images, RelativeLayout lt) {
        int width = Util.getScreenSize(getActivity())[0];
        for (int i = 0; i < images.length; i++) {
            images[i].getLayoutParams().width = width / 3;
            images[i].getLayoutParams().height = width / 3;
        }
        lt.getLayoutParams().height = width / 3;
    }

    public void deelWithMessage(Message msg) {

        // Replies can arrive after the fragment has been detached. Without this check, the view
        // and resource calls below would run against a fragment with no activity.
        if (!isAdded()) {
            return;
        }
        switch (msg.what) {
        // 关注动态列表
        case GET_MOTHER_SHOW_LIST_MSGID:
            // Ends the pull spinner before checking the result, so a failed reply does not leave
            // it spinning.
            mListView.onRefreshComplete();
            if (msg.obj != null) {
                PubBean returnTemple = (PubBean) msg.obj;
                if (returnTemple.Success) {
                    MotherShowReturn mMotherShowReturn = (MotherShowReturn) returnTemple.Data;
                    // Caches the raw JSON so that the next fresh instance can draw it immediately
                    // in loadData.
                    SharedprefUtil.save(mContext,
                            "BBS_ATTENTION_MONTH_LIST_JSON",
                            returnTemple.Json);
                    addMonthList(mMotherShowReturn);
                }
            } else {
                // Only a missing reply object shows this toast. A reply whose Success is false is
                // ignored silently.
                activity.showToast("加载失败!");
            }

            break;

        // 关注话题列表
        case GET_TOPICS_LIST_MSGID:
            if (msg.obj != null) {
                PubBean mPubBean = (PubBean) msg.obj;
                if (mPubBean.Success && activity != null) {
                    // The reply is read as BbsSquareParser.SquareReturn and drawn by
                    // addTopiceList, which rebuilds the header's topic rows.
                    BbsSquareParser.SquareReturn result = (BbsSquareParser.SquareReturn) mPubBean.Data;
                    addTopiceList(result);
                }
            } else {
                // With no reply object, the whole header is hidden, including the recommended-user
                // and followed-topic sections.
                header.setVisibility(View.GONE);
            }
            break;

        case MSG_RECOMMEND_MOTHER:
            if (msg.obj != null) {
                PubBean mPubBean = (PubBean) msg.obj;
                if (mPubBean.Success) {
                    CommendMother commendMother = (CommendMother) mPubBean.Data;
                    SharedprefUtil.save(mContext,
                            "BBS_ATTENTION_REC_MOTHER_JSON",
                            mPubBean.Json);
                    // Saves the JSON for the next instance's cached draw, then rebuilds the
                    // recommended-user row.
                    addRecMother(commendMother);
                }
            }
            break;

        case MSG_ATT_TOPIC:
            if (msg.obj != null) {
                PubBean mPubBean = (PubBean) msg.obj;
                if (mPubBean.Success) {
                    Topic topic = (Topic) mPubBean.Data;
                    SharedprefUtil.save(mContext,
                            "BBS_ATTENTION_ATT_TOPIC_JSON",
                            mPubBean.Json);
                    addAttTopic(topic);
                } else {
                    // A failed topic reply hides the followed-topic section. A missing reply
                    // object leaves it as it was.
                    mRLAttentionTopicOut.setVisibility(View.GONE);
                }
            }
            break;

        // 关注用户
        case ATTEN_MSGID:
            if (msg.obj != null && activity != null) {
                PubBean returnTemple = (PubBean) msg.obj;
                if (returnTemple != null) {
                    if (returnTemple.Success == true) {
                        // 发送广播
                        Bundle extras = new Bundle();
                        // The user id comes from mMotherShowBean, the post clicked before the
                        // request. The receiver reloads page one when this broadcast arrives.
                        extras.putInt("broadcast_extra:atten_userId",
                                mMotherShowBean.mMotherShowUserBean.MUserId);
                        Intent intent = new Intent(
                                "com.dortavel.bbs_atten_user");
                        intent.putExtras(extras);
                        activity.sendBroadcast(intent);
                    } else {
                        activity.showToast(returnTemple.ErrorMsg);
                    }
                } else {
                    activity.showToast("关注失败");
                }
            } else {
                if (activity != null) {
                    activity.showToast("关注失败");
                }
            }
            break;

        // 取消关注
        case CANCEL_ATTEN_MSGID:
            if (msg.obj != null && activity != null) {
                PubBean returnTemple = (PubBean) msg.obj;
                if (returnTemple != null) {
                    if (returnTemple.Success == true) {
                        // 发送广播
                        Bundle extras = new Bundle();
                        // Same pattern as following. The unfollow broadcast also makes the
                        // receiver reload page one, so the unfollowed user's posts drop out.
                        extras.putInt("broadcast_extra:atten_userId",
                                mMotherShowBean.mMotherShowUserBean.MUserId);
                        Intent intent = new Intent(
                                "com.dortavel.bbs_cancel_atten_user");
                        intent.putExtras(extras);
                        activity.sendBroadcast(intent);
                    } else {
                        activity.showToast(returnTemple.ErrorMsg);
                    }
                } else {
                    activity.showToast("取消失败");
                }
            } else {
                if (activity != null) {
                    activity.showToast("取消失败");
                }
            }
            break;

        // laud
        case LAUD_MSGID:
            // Both like results go through handleLaudResult with 1 for like and 2 for unlike,
            // matching its switch.
            handleLaudResult(1, msg);
            break;
        // cancelLaud
        case CANCELLAUD_MSGID:
            handleLaudResult(2, msg);
            break;

        // 取消关注话题
        case FOUCETOPIC_MSGID:
            // Success shows a toast and calls showProgress. The header's topic rows are not
            // rebuilt here.
            if (msg.obj != null && activity != null) {
                PubBean pubBean = (PubBean) msg.obj;
                if (pubBean.Success) {
                    activity.showToast("取消成功");
                    activity.showProgress();
                } else {
                    activity.showToast(pubBean.ErrorMsg);
                }
            } else {
                if (activity != null) {
                    activity.showToast("取消失败");
                }
            }
            break;

        // del show
        case DEL_MOTHER_MSGID:
            if (msg.obj != null) {
                PubBean returnTemple = (PubBean) msg.obj;
                if (returnTemple != null) {
                    if (returnTemple.Success == true) {
                        // 发送广播
                        Bundle extras = new Bundle();
                        // The receiver removes the post with this MShowId from the adapter list,
                        // and any other screen listening for the action can do the same.
                        extras.putInt("broadcast_extra:dynamicId",
                                mMotherShowBean.mMotherShowContentBean.MShowId);
                        Intent intent = new Intent(
                                "com.dortavel.bbs_del_dynamic");
                        intent.putExtras(extras);
                        activity.sendBroadcast(intent);
                        activity.showToast("已删除");
                    } else {
                        activity.showToast(returnTemple.ErrorMsg);
                    }
                } else {
                    activity.showToast("删除失败");
                }
            } else {
                activity.showToast("删除失败");
            }
            break;
        // report show
        case REPORT_MOTHER_MSGID:
            // Report only shows a toast; the feed itself is not changed.
            if (msg.obj != null) {
                PubBean returnTemple = (PubBean) msg.obj;
                if (returnTemple != null) {
                    if (returnTemple.Success == true) {
                        activity.showToast("举报成功!");
                    } else {
                        activity.showToast(returnTemple.ErrorMsg);
                    }
                } else {
                    activity.showToast("举报失败!");
                }
            } else {
                activity.showToast("举报失败!");
            }
            break;

        default:
            break;
        }

    }

    // 推荐妈妈
    private void addRecMother(CommendMother commendMother) {
        // A null result or an empty list hides the section. Otherwise mBbsMother is replaced by
        // the new list, and the row is rebuilt from scratch.
        if (commendMother == null || commendMother.commMotherList.size() <= 0) {
            mRLRecommendMotherOut.setVisibility(View.GONE);
        } else {
            mRLRecommendMotherOut.setVisibility(View.VISIBLE);

            if (mBbsMother.size() > 0) {
                mBbsMother.clear();
            }

            mBbsMother.addAll(commendMother.commMotherList);

            if (mBbsMother != null && mBbsMother.size() > 0) {
                mRLRecommendMotherOut.setVisibility(View.VISIBLE);
                // Existing cells are removed first because addRecommendMother only appends.
                // Without this, the cached draw and the network draw would both stay in the row.
                mLLRecommendMonther.removeAllViews();
                addRecommendMother(mBbsMother);
            }

        }
    }

    /**
     * Set after the cached feed has been drawn, so loadData reads the cache only once per fragment
     * instance.
     */
    private boolean isMonthCache = false;

    // 关注动态列表
    private void addMonthList(MotherShowReturn mMotherShowReturn) {
        if (mMotherShowReturn != null) {

            if (mMotherShowReturn.mMotherShowBeans != null
                    && mMotherShowReturn.mMotherShowBeans.size() > 0) {
            }
            // 刚进来的页面从1始
            if (activity.currentPage <= LISTVIEW_CURRENT_PAGE_FRIST) {
                // Clears when activity.currentPage is 1 or less, which onRefresh sets before
                // loadData. So the cached draw and the first network reply each replace the list:
                // ten cached posts are swapped for the ten fresh ones.
                adapter.clear();
            }

            isLoad = true;

            // Records the page and total from this reply, which reflect the last page drawn,
            // cached or fresh.
            SharedprefUtil.save(mContext, CURRENTPAGE,
                    mMotherShowReturn.PageIndex);
            SharedprefUtil.save(mContext, TOTALCOUNT,
                    mMotherShowReturn.recordCount);

            adapter.appendToList(mMotherShowReturn.mMotherShowBeans);
            // Hands the page index and record count to the activity, which updates the list's
            // paging from them.
            activity.refreshListView(mListView.getRefreshableView(), adapter,
                    mMotherShowReturn.PageIndex, mMotherShowReturn.recordCount,
                    true);
        } else {
            // A null result empties the feed.
            adapter.clear();
        }
    }

    // 关注话题
    private void addTopiceList(SquareReturn result) {
        // Clears the header block before redrawing, then shows or hides the header depending on
        // whether any topics came back.
        if (result != null) {
            headerContentLayout.removeAllViews();
            if (result.topiclist == null || result.topiclist.size() == 0) {
                header.setVisibility(View.GONE);
            } else {
                header.setVisibility(View.VISIBLE);
                addTopics(result.topiclist);
                isLoad = true;
            }
        } else {
            header.setVisibility(View.GONE);
        }
    }

    /**
     * 处理赞中的操作
     * 
     * @param typr
     * @param msg
     */
    private void handleLaudResult(int typr, Message msg) {
        // Only a successful reply broadcasts. The receiver then flips PraiseRecordType and adjusts
        // the count of the post held in mMotherShowBean.
        if (msg.obj != null) {
            PubBean returnTemple = (PubBean) msg.obj;
            if (returnTemple != null) {
                if (returnTemple.Success) {
                    Intent intent = new Intent();
                    switch (typr) {
                    case 1:
                        // laud
                        Bundle extras = new Bundle();
                        extras.putInt("broadcast_extra:dynamicId",
                                mMotherShowBean.mMotherShowContentBean.MShowId);
                        intent.setAction("com.dortavel.bbs_laud");
                        intent.putExtras(extras);
                        getActivity().sendBroadcast(intent);
                        break;
                    case 2:
                        // cancel laud
                        extras = new Bundle();
                        extras.putInt("broadcast_extra:dynamicId",
                                mMotherShowBean.mMotherShowContentBean.MShowId);
                        intent.setAction("com.dortavel.bbs_cancel_laud");
                        intent.putExtras(extras);
                        getActivity().sendBroadcast(intent);
                        break;

                    default:
                        break;
                    }
                }
            }
        }
    }

    public void showTopNavigation(View view) {
        // The popup menu is built once. Its width is a third of the content's unconstrained
        // measured width.
        if (topNavigationMenu == null) {
            popContentView = LayoutInflater.from(activity).inflate(
                    R.layout.bbs_pop_menu, null);
            popContentView.measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            topNavigationMenu = new PopupWindow(popContentView,
                    popContentView.getMeasuredWidth() / 3,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            topNavigationMenu.setContentView(popContentView);
            // A background drawable is set so the focusable popup can be dismissed with the back
            // key and by touch.
            topNavigationMenu.setBackgroundDrawable(new BitmapDrawable());
            topNavigationMenu.setFocusable(true);
            topNavigationMenu.setOutsideTouchable(false);

            popContentView.findViewById(R.id.shareText).setOnClickListener(this);
            popContentView.findViewById(R.id.reportText).setOnClickListener(this);
            popContentView.findViewById(R.id.delText).setOnClickListener(this);
        }

        // The same call opens or closes the menu, so a second tap on the same button hides it.
        if (topNavigationMenu.isShowing()) {
            topNavigationMenu.dismiss();
        } else {
            topNavigationMenu
                    .showAsDropDown(view, 0, DisplayUtil.dip2px(activity, 0));
        }

        // Delete and its divider appear only when UserBean.UserId equals the poster's id. They are
        // hidden when no post or poster is known.
        if (mMotherShowBean != null && mMotherShowBean.mMotherShowUserBean != null) {
            if (UserBean.UserId == mMotherShowBean.mMotherShowUserBean.MUserId) {
                popContentView.findViewById(R.id.delLine).setVisibility(View.VISIBLE);
                popContentView.findViewById(R.id.delText).setVisibility(View.VISIBLE);
            }
            else {
                popContentView.findViewById(R.id.delLine).setVisibility(View.GONE);
                popContentView.findViewById(R.id.delText).setVisibility(View.GONE);
            }
        }
        else {
            popContentView.findViewById(R.id.delLine).setVisibility(View.GONE);
            popContentView.findViewById(R.id.delText).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelClick(View view, Object object) {
        // 链接到商品详情或品牌商品列表页面
        if (object != null && object instanceof BbsLabelSubBean) {
            BbsLabelSubBean bean = (BbsLabelSubBean) object;
            Intent intent = new Intent();
            // Product id wins over brand id. Both 0 and -1 count as absent, so a label with
            // product -1 and brand 12 opens brand 12's list. A label with neither does nothing.
            if (bean.MLabelProductId != 0 && bean.MLabelProductId != -1) {
                intent.setAction("com.dortavel.ProductDetailsActivity");
                intent.putExtra("product_id",
                        String.valueOf(bean.MLabelProductId));
                ActivityUtils.jump(activity, intent);
            } else if (bean.MLabelBrandId != 0 && bean.MLabelBrandId != -1) {
                intent.setAction("com.dortavel.ProductsActivity");
                intent.putExtra("brand_id", String.valueOf(bean.MLabelBrandId));
                ActivityUtils.jump(activity, intent);
            }
        }
    }

    /**
     * 动态 点赞
     */
    private void laudDynamic(int PraiseId, int ByPraiseUserId, int PraiseType) {
        // The body always carries PraiseType 1. The argument only picks the endpoint: 1 goes to
        // MotherShow/Praise with LAUD_MSGID, anything else to MotherShow/CancelPraise with
        // CANCELLAUD_MSGID.
        RequestParams params = new RequestParams();
        params.addBodyParameter("PraiseId", String.valueOf(PraiseId));
        params.addBodyParameter("ByPraiseUserId", String.valueOf(ByPraiseUserId));
        params.addBodyParameter("PraiseType", String.valueOf(1));

        activity.showProgress();
        if (PraiseType == 1) {
            NetWorkUtils.request(getActivity(), params,
                    new FeekbackParser(), handler,
                    "MotherShow/Praise", LAUD_MSGID, 3);

        } else {
            NetWorkUtils.request(getActivity(), params,
                    new FeekbackParser(), handler,
                    "MotherShow/CancelPraise", CANCELLAUD_MSGID, 3);
        }
    }

    /**
     * Reads mMotherShowBean's poster. Its isFocus flag chooses between MotherUser/CancelFocus and
     * MotherUser/Focus, and a missing poster sends nothing.
     */
    private void attionUser() {
        if (mMotherShowBean.mMotherShowUserBean != null) {

            RequestParams params = new RequestParams();
            params.addBodyParameter("FocusUserId",
                    String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));

            if (mMotherShowBean.mMotherShowUserBean.isFocus) {
                // 取消关注

                NetWorkUtils.request(activity, params, new FeekbackParser(),
                        handler, "MotherUser/CancelFocus",
                        CANCEL_ATTEN_MSGID, 3);

            } else {
                // 加关注
                NetWorkUtils.request(activity, params, new FeekbackParser(),
                        handler, "MotherUser/Focus", ATTEN_MSGID,
                        3);

            }
        }
    }

    @Override
    public void OnClick(View view, int index, int type) {
        // Recorded first so that every later step refers to this post, including the network reply
        // handled in deelWithMessage. index is a position in the adapter list.
        mMotherShowBean = adapter.getList().get(index);

        switch (type) {
        case 1:
            // laud
            if (!activity.isConnectNet()) {
                ToastUtil.show(mContext, R.string.net_is_not_connect);
                return;
            }
            if (activity.isLogin()) {
                // PraiseRecordType 1 means already liked, so the tap sends type 2 (unlike). Any
                // other value sends type 1 (like).
                if (mMotherShowBean.mPraiseBean.PraiseRecordType == 1) {
                    laudDynamic(mMotherShowBean.mMotherShowContentBean.MShowId,
                            mMotherShowBean.mMotherShowUserBean.MUserId, 2);
                } else {
                    laudDynamic(mMotherShowBean.mMotherShowContentBean.MShowId,
                            mMotherShowBean.mMotherShowUserBean.MUserId, 1);
                }
            } else {
                Intent intent = new Intent("com.dortavel.LoginActivity");
                // A logged-out tap opens the login screen with a resource string passed as
                // resourceUrl.
                intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_index));
                ActivityUtils.jump(activity, intent);

            }
            break;
        case 2:
            // 评论
            if (!activity.isConnectNet()) {
                ToastUtil.show(mContext, R.string.net_is_not_connect);
                return;
            }
            Bundle extras = new Bundle();
            // Opens the comment list for this post. Its result comes back through the comment_ok
            // broadcast handled by the receiver.
            extras.putString("extra:showid",
                    String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
            Intent intent = new Intent("com.dortavel.BbsCommentListActivity");
            intent.putExtras(extras);
            ActivityUtils.jump(activity, intent);
            break;
        case 3:
            // 添加图片
            if (!activity.isConnectNet()) {
                ToastUtil.show(mContext, R.string.net_is_not_connect);
                return;
            }
            extras = new Bundle();
            // Passes the post's topics to the album picker and logs the one-based row, e.g. index
            // 0 logs mlt_follow_mms_p_1.
            extras.putSerializable("extra:topics",
                    mMotherShowBean.topics);
            intent = new Intent("com.dortavel.BbsAlbumsActivity");
            intent.putExtras(extras);
            ActivityUtils.jump(activity, intent);
            GAUtils.staticEvent(activity, "mlt_follow_mms_p_"
                    + (index + 1), "mlt_photo", "0");
            break;
        case 4:
            // 设置
            if (view != null) {
                // The settings button opens the popup anchored to the tapped view. A null view
                // does nothing.
                showTopNavigation(view);
            }

            break;
        case 5:
            // Opens the poster's profile only when the post has a poster and the device is
            // connected.
            if (mMotherShowBean.mMotherShowUserBean != null) {

                if (!activity.isConnectNet()) {
                    ToastUtil.show(mContext, R.string.net_is_not_connect);
                    return;
                }
                // 个人主页
                extras = new Bundle();
                extras.putString("extra:userid",
                        String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
                intent = new Intent("com.dortavel.BbsNormalUserInfoActivity");
                intent.putExtras(extras);
                ActivityUtils.jump(activity, intent);
            }
            break;

        case 6:
            break;

        // Types 7 to 9 repeat the popup actions directly: share, report and delete of the post
        // just recorded.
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
            // 进入详情页面
            extras = new Bundle();
            // Any other type opens the post detail, passing MShowId as an int extra.
            extras.putInt("extra:showid", mMotherShowBean.mMotherShowContentBean.MShowId);
            intent = new Intent("com.dortavel.BbsPicDynamicDetailsActivity");
            intent.putExtras(extras);
            ActivityUtils.jump(activity, intent);
            break;
        }

    }

    // 进入话题
    @Override
    public void onClick(View view, int type, Object object, int position) {
        // Opens the topic detail for a tapped topic tag. Objects of any other type are ignored.
        if (object != null && object instanceof BbsTopicBean) {
            BbsTopicBean bean = (BbsTopicBean) object;
            Bundle extras = new Bundle();
            extras.putInt("extra:topicId", bean.TopicId);
            Intent intent = new Intent("com.dortavel.BbsTopicsDetailsActivity");
            intent.putExtras(extras);
            ActivityUtils.jump(activity, intent);
        }
    }

    private Context mContext;

    /**
     * The context must be the MainActivity. It supplies activity, the shared handler and mContext,
     * and the cast fails for any other context.
     */
    public BbsAttentionFragment(Context context) {
        mContext = context;
        this.activity = (MainActivity) context;
        this.handler = activity.handler;
    }

    /**
     * Leaves activity, handler and mContext null. findView, initialize and updateLoginState then
     * return early.
     */
    public BbsAttentionFragment() {

    }

    @Override
    public void onClick(View v) {

        // Handles the header titles, the popup menu items and the login bar, all of which are
        // registered with this listener.
        switch (v.getId()) {
        case R.id.recommendMother:
            Intent intent = new Intent("com.dortavel.BbsPopularityMomActivity");
            ActivityUtils.jump(mContext, intent);
            break;
        case R.id.attentionTopic:

            Intent topicIntent = new Intent("com.dortavel.BbsTopicListActivity");
            topicIntent.putExtra(PARAMS_TOPIC_ISFOCUS, true);
            ActivityUtils.jump(mContext, topicIntent);
            break;

        case R.id.shareText://share
            // The menu is dismissed before acting, so the share dialog or toast is not covered by
            // it.
            topNavigationMenu.dismiss();
            share();
            break;

        case R.id.reportText://report
            topNavigationMenu.dismiss();
            reqort(mMotherShowBean);
            break;
        case R.id.delText://DEL
            topNavigationMenu.dismiss();
            delMotherShow();
            break;
        case R.id.bbs_att_loginLayout://jump to login page
            // A tap while logged in does nothing, since the bar is shown only to logged-out users.
            if(!activity.isLogin()){
                Intent loginIntent = new Intent("com.dortavel.LoginActivity");
                loginIntent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_index));
                ActivityUtils.jump(activity, loginIntent);
            }
            break;

        default:
            break;
        }

    }

    private void delMotherShow(){
        // Shows progress and posts the recorded post's id. On success, DEL_MOTHER_MSGID broadcasts
        // the deletion.
        activity.showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("MShowId", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
        NetWorkUtils.request(activity, params, new FeekbackParser(), handler,
                "MotherShow/Del",
                DEL_MOTHER_MSGID, 3);
    }
    /**
     * The parameter shadows the field of the same name. It sends the poster's user id and the post
     * id, with both type fields set to 0.
     */
    private void reqort(MotherShowBean mMotherShowBean){
        RequestParams params = new RequestParams();
        params.addBodyParameter("ByReportMUserId",
                String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
        params.addBodyParameter("ByReportMId",
                String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
        params.addBodyParameter("ByReportType", String.valueOf(0));
        params.addBodyParameter("ReportType", String.valueOf(0));
        params.addBodyParameter("ReportContent", "");

        NetWorkUtils.request(activity, params, new FeekbackParser(), handler,
                "ReportRecord/AddReport", REPORT_MOTHER_MSGID, 3);
    }

    private void share() {

        if (mMotherShowBean != null) {
            // Builds the share title by putting every topic title between # marks before the post
            // text. Topics A and B with text hi give "#A#  #B#  hi".
            final StringBuilder topic = new StringBuilder("");
            if (mMotherShowBean.topics != null) {
                for (int j = 0; j < mMotherShowBean.topics.size(); j++) {
                    topic.append("#")
                            .append(mMotherShowBean.topics.get(
                                    j).TopicTitle).append("#  ");

                }

            }

            topic.append(mMotherShowBean.mMotherShowContentBean.MShowContent);

            // Each callback builds the same three-part content: title, post link, and the first
            // label's image URL, or no image when the post has no labels.
            DialogUtils.showDialog(getActivity(), R.layout.share_plat,
                    2, new BaseExecuteable() {
                        @Override
                        public void executeWeixin() {
                            super.executeWeixin();

                            String title = topic.toString();
                            String imageUrl = "";

                            if (mMotherShowBean.labels != null
                                    && mMotherShowBean.labels.size() > 0) {
                                imageUrl = mMotherShowBean.labels.get(0).ImageUrl;
                            }

                            String[] share_content = new String[] {
                                    title,
                                    mMotherShowBean.mMotherShowContentBean.MShowLink,
                                    imageUrl };
                            ShareUtils
                                    .shareToWeixin(
                                            getActivity(),
                                            share_content,
                                            mMotherShowBean.mMotherShowContentBean.MShowContent,
                                            4);

                        }

                        @Override
                        public void executeWeixinFriendShip() {
                            super.executeWeixinFriendShip();

                            String title = topic.toString();
                            String imageUrl = "";

                            if (mMotherShowBean.labels != null
                                    && mMotherShowBean.labels.size() > 0) {
                                imageUrl = mMotherShowBean.labels.get(0).ImageUrl;
                            }

                            String[] share_content = new String[] {
                                    title,
                                    mMotherShowBean.mMotherShowContentBean.MShowLink,
                                    imageUrl };
                            ShareUtils.shareToWeixinFriendcircle(
                                    getActivity(), share_content,
                                    share_content[0],
                                    4);
                        }

                        @Override
                        public void executeQQ(String openid) {
                            super.executeQQ(openid);

                            String topictitle = topic.toString();
                            String imageUrl = "";

                            if (mMotherShowBean.labels != null
                                    && mMotherShowBean.labels.size() > 0) {
                                imageUrl = mMotherShowBean.labels.get(0).ImageUrl;
                            }
                            String[] share_content = new String[] {
                                    topictitle,
                                    mMotherShowBean.mMotherShowContentBean.MShowLink,
                                    imageUrl };

                            ShareUtils
                                    .shareToTencent(
                                            getActivity(),
                                            share_content,
                                            mMotherShowBean.mMotherShowContentBean.MShowContent,
                                            4);
                        }

                        @Override
                        public void executeSina(String openid) {
                            super.executeSina(openid);
                            String topictitle = topic.toString();
                            String imageUrl = "";

                            if (mMotherShowBean.labels != null
                                    && mMotherShowBean.labels.size() > 0) {
                                imageUrl = mMotherShowBean.labels.get(0).ImageUrl;
                            }
                            // The Weibo variant appends Const.SHARE_URL_PREFIX and a fixed
                            // promotional text to the link slot.
                            String[] share_content = new String[] {
                                    topictitle,
                                    mMotherShowBean.mMotherShowContentBean.MShowLink
                                            + Const.SHARE_URL_PREFIX
                                            + "  母婴正品商城、全球海淘、品牌专场，“示例商城”就够了>>http://app.shop.example/download/app.html @示例商城官网",
                                    imageUrl };
                            ShareUtils
                                    .shareToSinaWeibo(
                                            getActivity(),
                                            share_content,
                                            MainActivity.mWeiboShareAPI,
                                            MainActivity.mSsoHandler,
                                            MainActivity.mWeiboAuth,
                                            share_content[0],
                                            4, 9);
                        }

                        @Override
                        public void executeHidePop() {

                        }
                    });

        }
    }

    /**
     * 回到顶部
     */
    public void intoUpListView() {
        // Jumps the list back to its first row, which is the header, without reloading.
        mListView.getRefreshableView().setSelection(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only here, so broadcasts keep updating the list while the fragment is
        // stopped but not yet destroyed.
        cancelReceiver();
    }

    /**
     * True once a feed reply or a non-empty topic list has been drawn; it is never reset to false.
     */
    public boolean isLoad() {
        return isLoad;
    }
}
