/*
 * Drives the home posts screen. It inflates the layout, shows the chosen city and baby-stage label
 * in the header, hosts a ViewPager of PostPageFragment pages, and slides down an in-layout panel
 * listing stage groups. Stage groups come first from a cached UserTagsResult and then from a
 * Volley request, whose response is persisted and, on first run, seeds a default local stage.
 * Choosing a group in the panel swaps a per-group UserTagsFragment into a container through
 * fragment transactions; closing the panel reloads the visible page when the chosen group differs
 * from currentUserTagsBean. The city text follows LocationUtils state, a broadcast with action
 * "ActionLoaction", and a change-city prompt throttled by a saved timestamp.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.dortavel.ChangeLocationActivity;
import com.dortavel.LoginActivity;
import com.dortavel.MainHomeActivity;
import com.dortavel.ModifyUserInfoActivity;
import com.dortavel.PostTagListActivity;
import com.dortavel.R;
import com.dortavel.ReqBean.UserTagsReq;
import com.dortavel.ReqBean.UserTagsReq.SelectGroup;
import com.dortavel.ReqBean.UserTagsReq.SelectTags;
import com.dortavel.SearchActivity;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.FristBabyStateAdapter;
import com.dortavel.adapter.GroupNameAdapter;
import com.dortavel.bean.ChannelListResult;
import com.dortavel.bean.LocalUserTagBean;
import com.dortavel.bean.LocationBean;
import com.dortavel.bean.UserSelectLocationBean;
import com.dortavel.bean.UserTagsResult;
import com.dortavel.bean.UserTagsResult.TagsData;
import com.dortavel.bean.UserTagsResult.UserTagsBean;
import com.dortavel.fragment.UserTagsFragment.ICoallBack;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityRequestUtils;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Config;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.LocationUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.LogUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.util.VolleyErrorUtils;
import com.dortavel.view.DisplayUtil;
import com.dortavel.view.MyGridView;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Lint's ValidFragment check is silenced because the only constructor takes a Context argument.
 * The constructor casts that context to MainHomeActivity, so any other host type throws
 * ClassCastException on creation.
 */
@SuppressLint("ValidFragment")
public class PostFragment extends BaseFragment implements OnClickListener {

    /**
     * Context given to the constructor; used for preferences, requests, inflation and intents
     * throughout the class.
     */
    private Context mContext;
    /**
     * Adapter of the first-run stage grid built in showFirstBabyStatePop; its mList supplies the
     * bean for a clicked cell.
     */
    FristBabyStateAdapter adapter;
    /**
     * Group picked in the first-run popup. clickFirstBabyStateBtn saves it only when non-null;
     * otherwise it just dismisses the popup.
     */
    private UserTagsBean defultUserTagsBean;
    /**
     * Stage groups in use. Loaded from the cache in onActivityCreated and initUserTagsData, and
     * replaced by each successful server response. clickUserTags ignores taps while it is null.
     */
    private UserTagsResult mUserTagsResult;
    private MyGridView pop_user_tag_grid_view;
    private TextView pop_user_tag_current_state;
    private TextView pop_user_tag_current_change_state;
    private TextView pop_user_tag_optimize_btn;
    private LinearLayout pop_user_tag_optimize_layout;
    private TextView post_home_pop_btn;
    private RelativeLayout post_home_pop_view;
    /**
     * Locally saved stage of the user. setBabyStateText, initUserTagsData and
     * updataSelectBabyState reread it from storage, so edits made to it are kept only after
     * saveLocalUserTagBean.
     */
    LocalUserTagBean cacheUtb;
    /**
     * Adapter for the one-row group grid of the panel, created in setPopData.
     * updataSelectBabyState does nothing until it exists and has items.
     */
    GroupNameAdapter groupNameAdapter;
    /**
     * Group last tapped in the panel. hideUserTagPop compares it with currentUserTagsBean to
     * decide whether the visible page must reload.
     */
    public UserTagsBean selectUtb;
    private ViewPager mViewPager;
    /**
     * Pages shown by the ViewPager. setPageData fills it with a single page, so mCurrentPostion
     * stays 0 while that is the only entry.
     */
    public ArrayList<PostPageFragment> mFragmentList;
    /**
     * Index of the visible page, kept by MyPagerOnPageChangeListener and used to pick which page
     * to refresh or reload.
     */
    private int mCurrentPostion;
    private MainHomeActivity activity;
    private PopupWindow popupWindow;
    private LinearLayout new_home_page_location_layout;
    private TextView new_home_page_location_text;
    /**
     * True while the tag panel is open; set by showUserTagPop and cleared by hideUserTagPop.
     */
    public boolean isShowPop = false;
    private LinearLayout new_home_page_state_layout;
    private TextView new_home_page_state_text;
    private ImageView new_home_page_state_arrow;
    private EditText new_home_page_search;
    /**
     * UserTagsFragment now shown in the panel container; showTagsView hides it before showing
     * another.
     */
    private Fragment mFragment;
    /**
     * Per-position cache of UserTagsFragment. setPopData replaces it with an array sized to the
     * group count, and showTagsView creates an entry only when its slot is null.
     */
    private UserTagsFragment[] fragmentArr = new UserTagsFragment[99];
    /**
     * The same tag fragments in creation order; initUserTagsData walks it to push fresh group data
     * into each one by its pageIndex.
     */
    private ArrayList<UserTagsFragment> fragmentList = new ArrayList<UserTagsFragment>();
    private ArrayList<String> allTags = new ArrayList<String>();
    /**
     * Tag selections grouped first by stage group id and then by tag group id. addGroupList and
     * removeGroupList maintain it, and clickSetUserTags copies it into cacheUtb when it is
     * non-empty.
     */
    private ArrayList<UserTagsReq.SelectGroup> selectGroupList = new ArrayList<UserTagsReq.SelectGroup>();
    /**
     * Group whose posts the pages currently load. It is static, so one value is shared by every
     * instance of this class. updataSelectBabyState sets it to the group matching the stored
     * stage, and hideUserTagPop replaces it with a newly tapped group.
     */
    public static UserTagsResult.UserTagsBean currentUserTagsBean;
    public UserTagsResult.UserTagsBean newUserTagsBean;
    public UserTagsResult.UserTagsBean oldUserTagsBean;
    /**
     * Length in milliseconds of the panel slide and the arrow rotation.
     */
    int duration = 200;
    private int mIndexClick = 0;
    private Handler handler;
    /**
     * Time recorded in findView; passed to LogUtil.onePassClick with each page event.
     */
    private long time;
    /**
     * Set by listenerLocation when the location state is already 1 at start. While it is true, the
     * broadcast receiver skips the change-city prompt, because it was already offered.
     */
    private boolean isCurrentLocation = false;
    /**
     * Registration flag, so onDestroy unregisters the receiver only after
     * registerBoradcastReceiver has run.
     */
    private boolean isReceiver = false;
    /**
     * Reacts to the location broadcast. When the user has chosen no city, it derives the header
     * text from the state extra. It also offers a city switch unless the prompt was already
     * handled at start.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null&&intent.getAction().equals("ActionLoaction")){
                UserSelectLocationBean userBean = LocationUtils.getUserSelectLocation(mContext);
                if(userBean==null){
                    // A missing extra yields -1, which initGpsCity treats like any state other
                    // than 1 or 2 and so shows the 全国 label.
                    int state = intent.getIntExtra(LocationUtils.LocationStateKey, -1);
                    initGpsCity(state);
                }
                if(!isCurrentLocation){
                    initChangeLocationDialog();
                }
            }
        };
    };
    /**
     * Transaction most recently begun by showTagsView; each call starts a new one.
     */
    private FragmentTransaction transaction;

    public PostFragment(Context context) {
        this.mContext = context;
        activity = (MainHomeActivity) context;
        // The activity's handler is kept alongside the cast activity, whose common_bottom_layout
        // the panel methods toggle.
        this.handler = activity.handler;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState, String tag) {
        // attachToRoot is false because the returned view is attached by the caller.
        View view = inflater.inflate(R.layout.new_home_fragment, container,
                false);
        // Passes the inflated tree to FontsManager, so the app fonts are applied before display.
        FontsManager.changeFonts(view);
        return view;
    }

    /**
     * Order matters here. setCityName runs before setPageData, so when initGpsCity runs from it,
     * mFragmentList is still null and its guard skips the page refresh. The pager exists before
     * the cached groups are bound. The network load always comes last, so cached groups show first
     * and the server copy replaces them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listenerLocation();
        setCityName();
        setBabyStateText();
        setPageData();
        mUserTagsResult = UserTagsResult.getUserTagsResult(mContext);
        if (mUserTagsResult != null) {
            // Binding the cached groups before the request returns lets the panel open at once.
            // The response handler then skips setPopData, because mUserTagsResult is already set.
            setPopData(mUserTagsResult.result);
            updataSelectBabyState();
        }
        loadAllUserTags();
        // Logs the initial view of page 0 with the time recorded in findView.
        LogUtil.getInstance(mContext).onePassClick(mContext, -100,time,0);
    }

    /**
     * The header label comes from the saved local stage's group name. With no saved stage, or an
     * empty name, the generic 状态 label is shown. The method also primes cacheUtb when a stage
     * exists.
     */
    private void setBabyStateText() {
        LocalUserTagBean bean = LocalUserTagBean.getLocalUserTagBean(mContext);
        if (bean != null) {
            cacheUtb = bean;
            if (!StringUtils.isEmpty(bean.groupName)) {
                setBabyStateText(bean.groupName);
                return;
            }
        }
        setBabyStateText("状态");
    }

    /**
     * Fetches all stage groups with their tags. Responses go to getUserTagsResListener and errors
     * to the shared Volley error listener.
     */
    private void loadAllUserTags() {
        String url = Config.getUrl(mContext, 7, "getallusertags");
        GsonRequest<UserTagsResult> gr = new GsonRequest<UserTagsResult>(mContext, url, UserTagsResult.class,
                getUserTagsResListener(), VolleyErrorUtils.getErrorListener(mContext));
        MyzjApplication.getInstance().addToRequestQueue(gr);
    }

    /**
     * Fetches post categories; the response is only stored in preferences by getResListener.
     */
    private void loadChannelBar() {
        String url = Config.getUrl(mContext, 7, "postcategories");
        GsonRequest<ChannelListResult> gr = new GsonRequest<ChannelListResult>(mContext, url, ChannelListResult.class,
                getResListener(), VolleyErrorUtils.getErrorListener(mContext));
        MyzjApplication.getInstance().addToRequestQueue(gr);
    }


    /**
     * Msg is passed to Util.showMsg for every response. On errorcode 0 with a non-null result, the
     * whole response is serialized with Gson and saved under ChannelListKey. A non-zero code shows
     * errormsg as a toast.
     */
    public Listener<ChannelListResult> getResListener() {
        Listener<ChannelListResult> listener = new Listener<ChannelListResult>() {
            @Override
            public void onResponse(ChannelListResult response) {
                Util.showMsg(mContext, response.Msg);
                if (response.errorcode == 0) {
                    if (response.result != null) {
                        Gson gson = new Gson();
                        String json = gson.toJson(response);
                        SharedprefUtil.save(mContext, SharedprefUtil.ChannelListKey,
                                json);
                    }
                } else {
                    ToastUtil.show(mContext, response.errormsg);
                }
            }
        };
        return listener;
    }

    /**
     * On success the response is saved, bound to the panel only if nothing was bound from the
     * cache, and becomes mUserTagsResult. When no local stage JSON exists yet, a default stage is
     * saved, the panel selection is synced, and the header shows its name. Failures show errormsg
     * as a toast.
     */
    public Listener<UserTagsResult> getUserTagsResListener() {
        Listener<UserTagsResult> listener = new Listener<UserTagsResult>() {
            @Override
            public void onResponse(UserTagsResult response) {
                Util.showMsg(mContext, response.Msg);
                if (response.errorcode == 0) {
                    UserTagsResult.saveUserTagsResult(mContext, response);
                    // setPopData runs here only when no cached result was bound earlier. A second
                    // call would reset fragmentArr and the grid adapter.
                    if (mUserTagsResult == null) {
                        setPopData(response.result);
                    }
                    mUserTagsResult = response;

                    // An empty string here means no local stage has ever been saved, which is the
                    // first-run case.
                    String json = SharedprefUtil.get(mContext, SharedprefUtil.LocalUserTagKey, "");
                    LogUtils.e("json--->" + json);
                    if (StringUtils.isEmpty(json)) {
                        LocalUserTagBean bean = new LocalUserTagBean();
                        // The default stage uses group id 15 with ages 1 to 6.
                        // updataSelectBabyState highlights it only if the server list holds a
                        // group with group_id 15.
                        bean.groupId = 15;
                        bean.groupName = "新生儿";
                        bean.to_age_end = 6;
                        bean.to_age_start = 1;
                        bean.isDefult = true;
                        LocalUserTagBean.saveLocalUserTagBean(mContext, bean);
                        updataSelectBabyState();
                        setBabyStateText(bean.groupName);
                    }
                } else {
                    ToastUtil.show(mContext, response.errormsg);
                }
            }
        };
        return listener;
    }

    /**
     * 第一次显示的popwindow
     *
     * @param list
     */
    private void showFirstBabyStatePop(ArrayList<UserTagsBean> list) {
        // Builds a full-screen focusable popup holding a grid of groups. The confirm button starts
        // disabled and is enabled and restyled by the first pick. Any exception while building or
        // showing it is caught and ignored, so the popup then simply does not appear.
        try {
            View popView = LayoutInflater.from(mContext).inflate(
                    R.layout.first_baby_state_pop, null);
            FontsManager.changeFonts(popView);
            popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            final TextView btn = (TextView) popView
                    .findViewById(R.id.first_baby_state_btn);
            btn.setEnabled(false);
            GridView grid = (GridView) popView.findViewById(R.id.first_baby_state_gv);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    UserTagsBean bean = list.get(i);
                    // Every bean gets status_picture as its displayed picture, the same value
                    // updataSelectBabyState gives unselected groups.
                    bean.pic = bean.status_picture;
                }
            }
            adapter = new FristBabyStateAdapter(mContext, list);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,
                                        View view, int position, long id) {
                    // The clicked bean is read from the adapter's list and kept for
                    // clickFirstBabyStateBtn, which saves it.
                    defultUserTagsBean = adapter.mList.get(position);
                    btn.setEnabled(true);
                    btn.setTextColor(getResources().getColor(R.color.white));
                    btn.setBackgroundResource(R.drawable.bg_orange_broder);
                    adapter.setAllImgStatusPic();
                    adapter.setImageSelectPic(position);
                    adapter.notifyDataSetChanged();
                }
            });
            // The button routes to onClick, whose first_baby_state_btn case saves the pick and
            // dismisses the popup.
            btn.setOnClickListener(this);
            popupWindow.setFocusable(true);
            // The static parentLayout is the anchor, so findView must already have set it.
            popupWindow.showAtLocation(parentLayout, Gravity.CENTER, 0, 0);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Prepares the panel for a group list. It resizes the per-group fragment cache, starts loading
     * both pictures of each group, sizes the grid to one row, and wires the click listeners. A
     * null list leaves the panel unbound.
     */
    private void setPopData(ArrayList<UserTagsBean> result) {
        if (result != null) {
            // The cache is sized to the list, so any position later passed to showTagsView must be
            // below result.size().
            fragmentArr = new UserTagsFragment[result.size()];
            for (int i = 0; i < result.size(); i++) {
                UserTagsBean bean = result.get(i);
                if (bean != null) {
                    // Both pictures start loading ahead of display; no listener is given, so
                    // nothing here uses the loaded bitmaps.
                    ImageLoader.getInstance().loadImage(result.get(i).select_picture, null);
                    ImageLoader.getInstance().loadImage(result.get(i).status_picture, null);
                }
            }
            // One column per group: setGridView makes the grid as wide as the group count times
            // the column width.
            setGridView(result.size());
            groupNameAdapter = new GroupNameAdapter(mContext, result);
            pop_user_tag_grid_view.setAdapter(groupNameAdapter);
            pop_user_tag_optimize_btn.setOnClickListener(this);
            post_home_pop_btn.setOnClickListener(this);
            pop_user_tag_grid_view
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            UserTagsBean bean = (UserTagsBean) groupNameAdapter.getList()
                                    .get(position);
                            groupNameAdapter.setAllImgStatusPic();
                            groupNameAdapter.setImageSelectPic(position);
                            groupNameAdapter.notifyDataSetChanged();
                            showTagsView(bean, position);
                            setBabyStateText(bean.group_name);
                            selectUtb = bean;
                        }
                    });
        }
    }

    /**
     * Refreshes the panel data and marks the panel open. It then slides the panel down from one
     * panel-height above and turns the header arrow by 180 degrees. The activity's bottom bar is
     * hidden only once the slide ends.
     */
    public void showUserTagPop() {
        initUserTagsData();
        isShowPop = true;
        PostPageFragment fragment = mFragmentList.get(mCurrentPostion);
        // Sets the static flag shared by all PostPageFragment instances.
        PostPageFragment.isPopWindow = true;
        post_home_pop_view.setVisibility(View.VISIBLE);
        // getHeight is 0 before the panel has been laid out; the slide then starts at the panel's
        // final position and shows no movement.
        int formHeight = post_home_pop_view.getHeight();
        TranslateAnimation tAnim = new TranslateAnimation(0, 0, -formHeight, 0);
        tAnim.setDuration(duration);
        post_home_pop_view.startAnimation(tAnim);
        post_home_pop_view.startAnimation(tAnim);
        tAnim.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                activity.common_bottom_layout.setVisibility(View.GONE);
            }
        });
        // The rotation pivots at the arrow's centre. setFillAfter keeps the arrow at 180 degrees,
        // so hideUserTagPop can continue from 180 to 360.
        RotateAnimation rAnim = new RotateAnimation(0f, 180f,
                new_home_page_state_arrow.getWidth() / 2, new_home_page_state_arrow.getHeight() / 2);
        rAnim.setDuration(duration);
        rAnim.setFillAfter(true);
        new_home_page_state_arrow.startAnimation(rAnim);
    }

    /**
     * Reloads the saved stage and groups. When a birthday is stored, the baby's age in months is
     * matched to the group whose age range holds it, and that group is saved as the stage.
     * Example: a birthday 45 days ago gives 2 months, so a group with to_age_start 1 and
     * to_age_end 6 is chosen. With a birthday the change-state link is shown; without one the
     * optimise prompt is shown instead.
     */
    private void initUserTagsData() {
        cacheUtb = LocalUserTagBean.getLocalUserTagBean(mContext);
        mUserTagsResult = UserTagsResult.getUserTagsResult(mContext);
        if (mUserTagsResult != null && cacheUtb != null) {
            if (cacheUtb.babyBirthday != 0) {
                int mothes = getMonthes(cacheUtb.babyBirthday);
                for (int i = 0; i < mUserTagsResult.result.size(); i++) {
                    UserTagsBean bean = mUserTagsResult.result.get(i);
                    // Both ends of the range are inclusive. If several groups match, each match is
                    // saved in turn and the last one in list order wins.
                    if (bean.to_age_start <= mothes && bean.to_age_end >= mothes) {
                        cacheUtb.groupId = bean.group_id;
                        cacheUtb.groupName = bean.group_name;
                        cacheUtb.to_age_end = bean.to_age_end;
                        cacheUtb.to_age_start = bean.to_age_start;
                        LocalUserTagBean.saveLocalUserTagBean(mContext, cacheUtb);
                    }
                }
                pop_user_tag_current_state.setText(Html
                        .fromHtml("您现在的缺省状态是：<font color='#FE6700'>" + cacheUtb.groupName + "</font>"));
                pop_user_tag_optimize_layout.setVisibility(View.GONE);
                pop_user_tag_current_change_state.setVisibility(View.VISIBLE);
            } else {
                pop_user_tag_current_state.setText(Html
                        .fromHtml("您现在的缺省状态是：<font color='#FE6700'>" + cacheUtb.groupName + "</font>"));
                pop_user_tag_optimize_layout.setVisibility(View.VISIBLE);
                pop_user_tag_current_change_state.setVisibility(View.GONE);
            }
            // Each cached tag fragment is handed the group at its own pageIndex from the freshly
            // loaded list.
            if (fragmentList != null && fragmentList.size() > 0) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    UserTagsFragment f = fragmentList.get(i);
                    if (f != null) {
                        f.notifyDataSetChanged(mUserTagsResult.result.get(f.pageIndex));
                    }
                }
            }
        }
    }

    /**
     * Converts a birthday in seconds since the epoch into months of age, counting 30-day months
     * and rounding any part month up. Example: 61 days gives 61/30 = 2 with remainder 1, so 3
     * months; exactly 60 days gives 2; a birthday today gives 0 days and 0 months.
     */
    public int getMonthes(long babyBirthday) {
        Date currentData = new Date();
        long currentLong = currentData.getTime();
        // The stored value is in seconds, so it is scaled to milliseconds to match Date.getTime().
        long birthdayLong = babyBirthday * 1000;
        // Integer division truncates to whole elapsed days.
        long day = (long) ((currentLong - birthdayLong) / (1000 * 60 * 60 * 24));
        int monthes;
        if (day % 30 == 0) {
            monthes = (int) (day / 30);
        } else {
            monthes = (int) (day / 30) + 1;
        }

        return monthes;

    }

    /**
     * Shows the tag fragment for one group in the panel container and hides the one shown before.
     * The fragment for a position is created on first use. It gets a callback that opens
     * PostTagListActivity filtered by the tapped tag's name, and it is cached in fragmentArr and
     * fragmentList. Later calls for that position only hide and show.
     */
    public void showTagsView(final UserTagsBean bean, final int pageIndex) {
        transaction = activity.getSupportFragmentManager().beginTransaction();
        if (mFragment != null) {
            transaction.hide(mFragment);
        }
        if (fragmentArr[pageIndex] == null) {
            UserTagsFragment fragment = new UserTagsFragment(mContext,
                    bean, pageIndex);
            fragment.setOnClick(new ICoallBack() {

                @Override
                public void onClickTagsName(TagsData data, int tag_group_id) {
                    Intent it = new Intent(mContext,
                            PostTagListActivity.class);
                    it.putExtra("filter_tag", data.tag_name);
                    mContext.startActivity(it);
                }
            });
            transaction.add(R.id.pop_user_tag_all_tags_layout, fragment);
            fragmentArr[pageIndex] = fragment;
            fragmentList.add(fragment);
        }
        // Each switch is put on the activity's back stack, so the back key reverses the switches
        // one at a time.
        transaction.addToBackStack(null);
        mFragment = fragmentArr[pageIndex];
        transaction.show(mFragment);
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state; such a switch is not restored with that state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * A tap on the header stage toggles the panel. It does nothing until group data has been
     * loaded from the cache or the server.
     */
    private void clickUserTags() {
        if (mUserTagsResult == null) {
            return;
        }
        if (post_home_pop_view.getVisibility() == View.VISIBLE) {
            hideUserTagPop();
        } else {
            showUserTagPop();
        }
    }

    /**
     * Records one selected tag in selectGroupList. An existing entry at either level is reused;
     * otherwise a new SelectTags, and if needed a new SelectGroup, is created holding just this
     * tag id. Duplicates are not checked, so adding the same tag twice stores its id twice.
     */
    private void addGroupList(UserTagsBean bean, TagsData data, int tag_group_id) {
        if (selectGroupList != null) {
            for (int i = 0; i < selectGroupList.size(); i++) {
                SelectGroup sg = selectGroupList.get(i);
                if (sg != null && sg.status_group_id == bean.group_id) {
                    if (sg.select_tags != null) {
                        for (int j = 0; j < sg.select_tags.size(); j++) {
                            SelectTags st = sg.select_tags.get(j);
                            if (st != null && st.tag_group_id == tag_group_id) {
                                st.tags_id.add(data.tag_id);
                                return;
                            }
                        }
                    }
                    SelectTags newSt = new SelectTags();
                    newSt.tag_group_id = tag_group_id;
                    newSt.tags_id = new ArrayList<Integer>();
                    newSt.tags_id.add(data.tag_id);
                    sg.select_tags.add(newSt);
                    return;
                }
            }
            SelectGroup newSG = new SelectGroup();
            newSG.status_group_id = bean.group_id;
            newSG.select_tags = new ArrayList<SelectTags>();
            SelectTags newSt = new SelectTags();
            newSt.tag_group_id = tag_group_id;
            newSt.tags_id = new ArrayList<Integer>();
            newSt.tags_id.add(data.tag_id);
            newSG.select_tags.add(newSt);
            selectGroupList.add(newSG);
        }

    }

    /**
     * Reverses addGroupList for one tag. It removes the tag id from the matching tag group, drops
     * that tag group once it is empty, and drops the stage group once it has no tag groups left.
     * The id is expected to be present in that list.
     */
    private void removeGroupList(UserTagsBean bean, TagsData data, int tag_group_id) {
        if (selectGroupList != null) {
            for (int i = 0; i < selectGroupList.size(); i++) {
                SelectGroup sg = selectGroupList.get(i);
                if (sg != null && sg.status_group_id == bean.group_id) {
                    if (sg.select_tags != null) {
                        for (int j = 0; j < sg.select_tags.size(); j++) {
                            SelectTags st = sg.select_tags.get(j);
                            if (st != null && st.tag_group_id == tag_group_id) {
                                // The position is looked up first because remove with an int
                                // argument on a List<Integer> removes by position, not by value;
                                // only the first occurrence goes.
                                int index = st.tags_id.indexOf(data.tag_id);
                                st.tags_id.remove(index);
                                if (st.tags_id.size() == 0) {
                                    sg.select_tags.remove(st);
                                }
                                if (sg.select_tags.size() == 0) {
                                    selectGroupList.remove(sg);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Closes the panel. It clears both open flags, restores the activity's bottom bar, hides the
     * panel, and turns the arrow back from 180 to 360 degrees. If the tapped group differs from
     * the one the pages show, that group becomes currentUserTagsBean and the visible page is
     * refreshed and reloaded.
     */
    public void hideUserTagPop() {
        isShowPop = false;
        PostPageFragment fragment = mFragmentList.get(mCurrentPostion);
        PostPageFragment.isPopWindow = false;
        activity.common_bottom_layout.setVisibility(View.VISIBLE);
        post_home_pop_view.setVisibility(View.GONE);
        int formHeight = post_home_pop_view.getHeight();
        TranslateAnimation tAnim = new TranslateAnimation(0, 0, 0, -formHeight);
        tAnim.setDuration(duration);
        post_home_pop_view.setAnimation(tAnim);

        RotateAnimation rAnim = new RotateAnimation(180f, 360f,
                new_home_page_state_arrow.getWidth() / 2, new_home_page_state_arrow.getHeight() / 2);
        rAnim.setDuration(duration);
        rAnim.setFillAfter(true);
        new_home_page_state_arrow.startAnimation(rAnim);
        // Both beans must be set. A null currentUserTagsBean, as before updataSelectBabyState has
        // matched a group, skips the reload.
        if (selectUtb != null && currentUserTagsBean != null &&
                currentUserTagsBean.group_id != selectUtb.group_id) {
            currentUserTagsBean = selectUtb;
            mFragmentList.get(mCurrentPostion).listViewRefreshing();
            loadData(mCurrentPostion);
        }
    }

    /**
     * Returns the panel's visibility constant: View.VISIBLE, INVISIBLE or GONE.
     */
    public int getPopVisibility() {
        return post_home_pop_view.getVisibility();
    }

    /**
     * Creates the single PostPageFragment and hands the list to the pager adapter. The adapter
     * keeps a reference to this same list.
     */
    private void setPageData() {
        mFragmentList = new ArrayList<PostPageFragment>();
        PostPageFragment fragment = new PostPageFragment(activity,mContext);
        mFragmentList.add(fragment);
        mViewPager.setAdapter(new NewHomePagerAdapter(getFragmentManager(), mFragmentList));
    }

    /**
     * Looks up the header and panel views, wires their clicks, applies the saved search hint, and
     * records the start time used for page logging.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void findView() {
        time = System.currentTimeMillis();
        // parentLayout and headView are static, so the most recently created instance sets them
        // for every user of the class.
        parentLayout = findViewById(R.id.post_home_contentLayout);
        headView = (RelativeLayout) findViewById(R.id.new_home_title_head_layout);
        post_home_pop_view = (RelativeLayout) findViewById(R.id.post_home_pop_view);
        pop_user_tag_grid_view = (MyGridView) post_home_pop_view
                .findViewById(R.id.pop_user_tag_grid_view);
        pop_user_tag_current_state = (TextView) post_home_pop_view
                .findViewById(R.id.pop_user_tag_current_state);
        pop_user_tag_current_change_state = (TextView) post_home_pop_view
                .findViewById(R.id.pop_user_tag_current_change_state);
        // The change-state link is drawn underlined. setFlags replaces the paint's other flags, so
        // anti-aliasing is turned on again right after.
        pop_user_tag_current_change_state.getPaint().setFlags(
                Paint.UNDERLINE_TEXT_FLAG);
        pop_user_tag_current_change_state.getPaint().setAntiAlias(true);
        pop_user_tag_optimize_btn = (TextView) post_home_pop_view
                .findViewById(R.id.pop_user_tag_optimize_btn);
        pop_user_tag_optimize_layout = (LinearLayout) post_home_pop_view
                .findViewById(R.id.pop_user_tag_optimize_layout);
        post_home_pop_btn = (TextView) post_home_pop_view
                .findViewById(R.id.post_home_pop_btn);
        new_home_page_state_arrow = (ImageView) findViewById(R.id.new_home_page_state_arrow);
        new_home_page_search = (EditText) findViewById(R.id.new_home_page_search);
        mViewPager = (ViewPager) findViewById(R.id.new_home_pager);
        mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
        new_home_page_location_layout = (LinearLayout) findViewById(R.id.new_home_page_location_layout);
        new_home_page_location_text = (TextView) findViewById(R.id.new_home_page_location_text);
        new_home_page_state_layout = (LinearLayout) findViewById(R.id.new_home_page_state_layout);
        new_home_page_state_text = (TextView) findViewById(R.id.new_home_page_state_text);
        new_home_page_location_layout.setOnClickListener(this);
        new_home_page_state_layout.setOnClickListener(this);
        pop_user_tag_current_change_state.setOnClickListener(this);
        new_home_page_search.setOnClickListener(this);
        // A saved default search word becomes the hint; an empty one keeps the hint from the
        // layout.
        String indexDefaultWord = SharedprefUtil.get(mContext, "IndexDefaultWord", "");
        if (!StringUtils.isEmpty(indexDefaultWord)) {
            new_home_page_search.setHint(indexDefaultWord);
        }
        // Returning true consumes every touch on the panel, so taps do not reach the pages behind
        // it.
        post_home_pop_view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    protected void initialize() {

    }

    /**
     * Sizes the group grid so that every group sits in one row of fixed-width columns. Up to 4
     * groups share the screen width equally. With more, each column is 2/9 of the width and the
     * row grows past the screen; for example, 6 groups on a 1080-pixel screen give 240-pixel
     * columns and a 1440-pixel row. size must be positive, because 0 would divide by zero.
     */
    private void setGridView(int size) {
        int keyCount = 4;
        int itemWidth;
        if (size <= keyCount) {
            itemWidth = DisplayUtil.getDisplayWidthPixels(mContext) / size;
        } else {
            int chunk = 8 + 1;
            itemWidth = (DisplayUtil.getDisplayWidthPixels(mContext) / chunk) * 2;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth * size, LayoutParams.MATCH_PARENT);
        pop_user_tag_grid_view.setLayoutParams(params);
        pop_user_tag_grid_view.setColumnWidth(itemWidth);
        pop_user_tag_grid_view.setStretchMode(GridView.NO_STRETCH);
        pop_user_tag_grid_view.setNumColumns(size);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters the location receiver only if it was registered, clearing the flag first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null && isReceiver) {
            isReceiver = false;
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Dispatches activity results. A city change updates the header and reloads the visible page.
     * A login made for profile editing opens the profile screen. A profile edit refreshes the
     * panel, but only while it is open. Any other request whose result code equals
     * Post_List_Refresh is forwarded to the visible page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityRequestUtils.NEW_HOME_CHANGE_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                setCityName();
                mFragmentList.get(mCurrentPostion).listViewRefreshing();
                loadData(mCurrentPostion);
            }
        } else if (requestCode == ActivityRequestUtils.LOGIN_GO_MODIFY_USER) {
            if (resultCode == Activity.RESULT_OK) {
                startUserInfo();
            }
        } else if (requestCode == ActivityRequestUtils.Optimize_Info_Refresh) {
            if (resultCode == Activity.RESULT_OK) {
                if (post_home_pop_view.getVisibility() == View.VISIBLE) {
                    updataSelectBabyState();
                    initUserTagsData();
                }
            }
        } else if (resultCode == ActivityRequestUtils.Post_List_Refresh){
            mFragmentList.get(mCurrentPostion).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Started through the activity with Optimize_Info_Refresh, which matches the branch in
     * onActivityResult that refreshes an open panel.
     */
    public void  startUserInfo() {
        Intent it = new Intent(mContext, ModifyUserInfoActivity.class);
        activity.startActivityForResult(it,ActivityRequestUtils.Optimize_Info_Refresh);
    }

    /**
     * Registers the location receiver, then shows the city the user chose with every 市 character
     * removed. When no city has been chosen, it falls back to the current GPS state.
     */
    private void setCityName() {
        registerBoradcastReceiver();
        UserSelectLocationBean bean = LocationUtils.getUserSelectLocation(mContext);
        if (bean != null) {
            setLocationText(bean.city.replace("市", ""));
        } else {
            initGpsCity(LocationUtils.locationState);
        }
    }

    /**
     * When the location state is already 1 at start, the change-city prompt is offered at once,
     * and isCurrentLocation keeps the receiver from offering it again.
     */
    private void listenerLocation() {
        if (LocationUtils.locationState == 1) {
            isCurrentLocation = true;
            initChangeLocationDialog();
        }
    }

    public void registerBoradcastReceiver() {
        isReceiver = true;
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ActionLoaction");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Offers to switch the chosen city to the located one when both are known and their city names
     * differ. Cancel stores the current time under LOCAL_CHANEL and dismisses. Switching saves the
     * located city, refreshes the header and visible page, and resets the stored time to 0, so the
     * next mismatch is offered without delay.
     */
    private void initChangeLocationDialog() {
        final UserSelectLocationBean userBean = LocationUtils.getUserSelectLocation(mContext);
        final LocationBean locBean = LocationUtils.getLocationCache(mContext);
        if (locBean != null && userBean != null) {
            // A stored 0 means there was no recent dismissal.
            long time = SharedprefUtil.getlong(mContext, SharedprefUtil.LOCAL_CHANEL, 0);
            if (time != 0) {
                Date dt = new Date();
                long currentTime = dt.getTime();
                // the prompt stays silent for a day after it was dismissed
                if (currentTime - time < 86400000L) {
                    return;
                }
            }

            // The prompt is shown only when both names are non-empty and different.
            if (!StringUtils.isEmpty(userBean.city) && !StringUtils.isEmpty(locBean.city)
                    && !userBean.city.equals(locBean.city)) {
                String content = "宝贝乐园定位到您在" + locBean.city + ", 是否切换";
                String[] btnNames = {"取消", "切换到" + locBean.city};
                DialogUtils.createDialog(mContext, "温馨提示", content, btnNames,
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.disMissDialog();
                                Date dt = new Date();
                                long time = dt.getTime();
                                SharedprefUtil.savelong(mContext, SharedprefUtil.LOCAL_CHANEL, time);
                            }
                        },
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the city field is copied; the saved selection keeps its
                                // other fields, such as parentCity.
                                userBean.city = locBean.city;
                                LocationUtils.saveUserSelectLocation(mContext, userBean);
                                setCityName();
                                mFragmentList.get(mCurrentPostion).listViewRefreshing();
                                loadData(mCurrentPostion);
                                DialogUtils.disMissDialog();
                                SharedprefUtil.savelong(mContext, SharedprefUtil.LOCAL_CHANEL, 0);
                            }
                        });
            }
        }
    }

    /**
     * Maps a location state to the header. State 1 with a cached fix shows that city, saves it as
     * the user's choice, and refreshes the visible page once pages exist. State 2 shows the 定位中
     * label, and any other state shows 全国. State 1 without a cached fix changes nothing.
     */
    private void initGpsCity(int locationState) {
        if (locationState == 1) {
            LocationBean bean = LocationUtils.getLocationCache(mContext);
            if (bean != null) {
                setLocationText(bean.city.replace("市", ""));
                UserSelectLocationBean selectBean = new UserSelectLocationBean();
                selectBean.city = bean.city;
                selectBean.parentCity = bean.province;
                LocationUtils.saveUserSelectLocation(mContext, selectBean);
                if (mFragmentList != null && mFragmentList.size() > 0) {
                    mFragmentList.get(mCurrentPostion).listViewRefreshing();
                    loadData(mCurrentPostion);
                }
            }
        } else if (locationState == 2) {
            setLocationText("定位中");
        } else {
            setLocationText("全国");
        }
    }

    /**
     * Keeps the header short: a name longer than 5 characters is cut to its first 5 plus "...", so
     * a 7-character name shows 5 characters and the dots.
     */
    private void setLocationText(String city) {
        if (city.length() > 5) {
            new_home_page_location_text.setText(city.substring(0, 5) + "...");
        } else {
            new_home_page_location_text.setText(city);
        }
    }

    /**
     * Keeps mCurrentPostion in step with the pager and logs each page selection with the start
     * time.
     */
    private class MyPagerOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPostion = position;
            LogUtil.getInstance(mContext).onePassClick(mContext, -100,time,position);
        }

    }

    /**
     * Serves pages straight from the shared list. destroyItem is overridden with an empty body, so
     * the page fragments are not detached when scrolled away.
     */
    class NewHomePagerAdapter extends FragmentPagerAdapter {
        public ArrayList<PostPageFragment> list;
        public FragmentManager fm;

        public NewHomePagerAdapter(FragmentManager fm, ArrayList<PostPageFragment> list) {
            super(fm);
            this.fm = fm;
            this.list = list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }

    /**
     * Static root view that anchors the first-run popup; set in findView.
     */
    public static View parentLayout;
    public static RelativeLayout headView;

    /**
     * Routes taps from the header, the panel and the popup. The change-state link and the optimise
     * button share one handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.post_home_pop_btn:
                hideUserTagPop();
                break;
            case R.id.first_baby_state_btn:
                clickFirstBabyStateBtn();
                break;
            case R.id.pop_user_tag_current_change_state:
            case R.id.pop_user_tag_optimize_btn:
                clickOptimizeInfoBtn();
                break;
            case R.id.new_home_page_location_layout:
                Intent it = new Intent(mContext, ChangeLocationActivity.class);
                // Started through the activity; the result returns to the NEW_HOME_CHANGE_CITY
                // branch of onActivityResult.
                activity.startActivityForResult(it,ActivityRequestUtils.NEW_HOME_CHANGE_CITY);
                break;
            case R.id.new_home_page_search:
                Intent intent = new Intent(mContext, SearchActivity.class);
                ActivityUtils.jump(activity, intent);
                break;
            case R.id.new_home_page_state_layout:
                clickUserTags();
                break;
        }

    }

    /**
     * Copies the collected tag selections into the saved stage, replacing each field only when the
     * new list is non-empty. It then saves the groups and the stage and closes the panel. cacheUtb
     * must be non-null here.
     */
    private void clickSetUserTags() {
        if (allTags != null && allTags.size() > 0) {
            cacheUtb.user_tags = allTags;
        }
        if (selectGroupList != null && selectGroupList.size() > 0) {
            cacheUtb.tags = selectGroupList;
        }
        UserTagsResult.saveUserTagsResult(mContext, mUserTagsResult);
        LocalUserTagBean.saveLocalUserTagBean(mContext, cacheUtb);
        hideUserTagPop();
    }

    /**
     * Logged-in users go straight to profile editing. Others log in first, and the
     * LOGIN_GO_MODIFY_USER request code makes onActivityResult open profile editing after a
     * successful login.
     */
    private void clickOptimizeInfoBtn() {
        if (MyzjApplication.isLogin(mContext)) {
            startUserInfo();
        } else {
            Intent it = new Intent(mContext, LoginActivity.class);
            activity.startActivityForResult(it, ActivityRequestUtils.LOGIN_GO_MODIFY_USER);
        }
    }

    /**
     * Saves the popup pick as a default local stage with its group id, name and age range, syncs
     * the panel and header, and then dismisses the popup.
     */
    private void clickFirstBabyStateBtn() {
        if (defultUserTagsBean != null) {
            LocalUserTagBean bean = new LocalUserTagBean();
            bean.groupId = defultUserTagsBean.group_id;
            bean.groupName = defultUserTagsBean.group_name;
            bean.to_age_end = defultUserTagsBean.to_age_end;
            bean.to_age_start = defultUserTagsBean.to_age_start;
            bean.isDefult = true;
            LocalUserTagBean.saveLocalUserTagBean(mContext, bean);
            updataSelectBabyState();
            setBabyStateText(bean.groupName);
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void setBabyStateText(String defaultGroupName) {
        new_home_page_state_text.setText(defaultGroupName);
    }

    /**
     * Rereads the saved stage and marks the matching group in the panel. That group's picture
     * becomes select_picture, its tag fragment is shown, and it becomes currentUserTagsBean; every
     * other group gets status_picture. With no match the pictures are still reset, and
     * currentUserTagsBean keeps its previous value.
     */
    private void updataSelectBabyState() {
        cacheUtb = LocalUserTagBean.getLocalUserTagBean(mContext);
        if (groupNameAdapter != null && groupNameAdapter.getList() != null
                && groupNameAdapter.getList().size() > 0 && cacheUtb != null) {
            for (int i = 0; i < groupNameAdapter.getList().size(); i++) {
                UserTagsBean userBean = (UserTagsBean) groupNameAdapter.getList().get(i);
                if (cacheUtb.groupId == userBean.group_id) {
                    userBean.pic = userBean.select_picture;
                    showTagsView(userBean, i);
                    currentUserTagsBean = userBean;
                    LogUtils.e("pic-------->" + userBean.pic);
                } else {
                    userBean.pic = userBean.status_picture;
                }
            }
            setBabyStateText(cacheUtb.groupName);
            groupNameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads a page by calling its loadPageData with 0; callers call listViewRefreshing on the
     * same page first.
     */
    public void loadData(final int index) {
        mFragmentList.get(index).loadPageData(0);
    }
    /**
     * Touch listeners registered by other components; dispatchTouchEvent passes each event on to
     * all of them.
     */
    private ArrayList<PostOnTouchListener> onTouchListeners =  new ArrayList<PostOnTouchListener>(10);
    public interface PostOnTouchListener {
        boolean dispatchTouchEvent(MotionEvent ev);
    }

    /**
     * Each registered listener receives the event in registration order. Their return values are
     * ignored, and the method always returns true.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Iterator<PostOnTouchListener> iterator = onTouchListeners.iterator();
        while(iterator.hasNext()){
            PostOnTouchListener listener = iterator.next();
            listener.dispatchTouchEvent(ev);
        }
        return true;
    }
    /**
     * Registering the same listener twice makes it receive each event twice; unregistering removes
     * one occurrence.
     */
    public void registerMyOnTouchListener(PostOnTouchListener myOnTouchListener) {
        LogUtils.e("registerMyOnTouchListener");
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(PostOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }
}
