/*
 * Shows a product's comment summary (star rating, title and per-category counts) above one of five
 * filtered comment lists: all, with images, good, middle and bad. onCreate needs a product id and
 * a comment level from the intent extras, binds the views, shows the first list and then requests
 * the summary. The summary arrives asynchronously through a Volley GsonRequest, and its listener
 * fills in the rating and the counts. Each list is a ProductCommentListFragment created on its
 * first selection and kept afterwards. showView hides the current fragment and shows the chosen
 * one, and mFragment tracks which fragment is visible.
 */
package com.dortavel;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.GetProductCommentTotalResult;
import com.dortavel.fragment.ProductCommentListFragment;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;

import java.util.HashMap;
import java.util.Map;

public class ProductCommentListActivity extends MainActivity {

    /**
     * Type code of the selected tab, as last passed to showView; it is handed to the fragment
     * constructor.
     */
    private int ctype = 0;
    /**
     * Product id from the "extra:pid" extra; loadCommentTotal sends no request when it is empty.
     */
    private String pid;
    private Context mContext;

    private RatingBar comment_score;
    private TextView comment_total_score;
    private LinearLayout comment_all_layout;
    private LinearLayout comment_good_layout;
    private LinearLayout comment_img_layout;
    private LinearLayout comment_middle_layout;
    private LinearLayout comment_bad_layout;
    private TextView comment_all;
    private TextView comment_good;
    private TextView comment_middle;
    private TextView comment_bad;
    private TextView comment_img;
    private TextView comment_all_textview_num;
    private TextView comment_good_textview_num;
    private TextView comment_img_textview_num;
    private TextView bad_comment_num;
    private TextView middle_comment_num;

    /**
     * Fragment currently shown in the list container; it is null until the first showView and is
     * hidden at the start of the next one.
     */
    private Fragment mFragment;
    /**
     * A new transaction is begun on each showView call, so none is reused after a commit.
     */
    private FragmentTransaction transaction;

    /**
     * One fragment per filter type, created lazily the first time that tab is chosen and reused on
     * every later switch.
     */
    ProductCommentListFragment allFragment;
    ProductCommentListFragment goodFragment;
    ProductCommentListFragment imgFragment;
    ProductCommentListFragment badFragment;
    ProductCommentListFragment centreFragment;


    private Toast toast;

    /**
     * Counts copied from the server summary in showCommentTotal; they stay 0 until a successful
     * response arrives.
     */
    private int goodComment;
    private int badComment;
    private int generalComment;
    private int totalComent;

    /**
     * Becomes true once a summary has been applied to the header views.
     */
    private boolean isCommentInited = false;

    private int CommentLevel;

    /**
     * Type codes for the five tabs; showView ignores any other value.
     */
    public static final int IMG_TYPE = 1;
    public static final int GOOD_TYPE = 2;
    public static final int Centre_TYPE = 3;
    public static final int BAD_TYPE = 4;
    public static final int ALL_TYPE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extra = getIntent().getExtras();
        // Both keys must be present or the activity closes; "type" is optional, and Bundle.getInt
        // returns 0 for a missing key, so the list defaults to ALL_TYPE.
        if (extra != null && extra.containsKey("extra:pid") && extra.containsKey("extra:CommentLevel")) {
            pid = extra.getString("extra:pid");
            CommentLevel = extra.getInt("extra:CommentLevel");
            int type = extra.getInt("type");
            setBackBtn(-1, -1, 0);
            setTitle(R.string.product_comment_list);
            mContext = this;
            toast = new Toast(mContext);
            // initView must run before showView, because showView sets the text colors of the
            // views bound there.
            initView();
            showView(type);
            // The first list is already on screen when the summary request starts, and the counts
            // fill in when it returns.
            loadCommentTotal();
            ExitApplication.getInstance().addActivity(this);
        } else {
            // Without a product id and comment level there is nothing to show, so the screen
            // closes at once.
            finish();
        }
    }

    private void initView() {
        comment_score = (RatingBar) findViewById(R.id.comment_score);
        comment_total_score = (TextView) findViewById(R.id.comment_total_score);
        comment_all_layout = (LinearLayout) findViewById(R.id.comment_all_layout);
        comment_good_layout = (LinearLayout) findViewById(R.id.comment_good_layout);
        comment_img_layout = (LinearLayout) findViewById(R.id.comment_img_layout);
        comment_middle_layout = (LinearLayout) findViewById(R.id.comment_middle_layout);
        comment_bad_layout = (LinearLayout) findViewById(R.id.comment_bad_layout);
        comment_all = (TextView) findViewById(R.id.comment_all_textview);
        comment_good = (TextView) findViewById(R.id.comment_good_textview);
        comment_img = (TextView) findViewById(R.id.comment_img_textview);
        comment_middle = (TextView) findViewById(R.id.comment_middle_textview);
        comment_bad = (TextView) findViewById(R.id.comment_bad_textview);
        comment_all_textview_num = (TextView) findViewById(R.id.comment_all_textview_num);
        comment_good_textview_num = (TextView) findViewById(R.id.comment_good_textview_num);
        comment_img_textview_num = (TextView) findViewById(R.id.comment_img_textview_num);
        middle_comment_num = (TextView) findViewById(R.id.middle_comment_num);
        bad_comment_num = (TextView) findViewById(R.id.bad_comment_num);

        // All five tab layouts send their clicks to this activity's onClick, which maps the view
        // id to a type code.
        comment_all_layout.setOnClickListener(this);
        comment_good_layout.setOnClickListener(this);
        comment_img_layout.setOnClickListener(this);
        comment_middle_layout.setOnClickListener(this);
        comment_bad_layout.setOnClickListener(this);
    }

    /**
     * Left empty; the only request this activity issues itself is loadCommentTotal.
     */
    @Override
    public void loadData(int type,boolean isLoadAll) {
    }

    private static final int GETCOMMENT_MSGID = 2321212;

    /**
     * Sends a POST with the form parameter ProductId to the URL from Config.getUrl. GsonRequest
     * parses the reply into GetProductCommentTotalResult and passes it to the listeners below. The
     * request goes on the application-wide queue, so this method returns before any response.
     */
    private void loadCommentTotal() {
        if (!StringUtils.isEmpty(pid)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("ProductId", pid);
            String reqUrl = Config.getUrl(mContext, 6, "GetProductCommentTotalReq");
            GsonRequest<GetProductCommentTotalResult> gsonReq = new GsonRequest<GetProductCommentTotalResult>(mContext,
                    Method.POST, reqUrl, GetProductCommentTotalResult.class, params, getCommentTotalResListener(),
                    getErrorListener());
            MyzjApplication.getInstance().addToRequestQueue(gsonReq);
        }

    }
    /**
     * A null response is ignored. Otherwise response.Msg is passed to Util.showMsg first, whatever
     * the outcome. Then the summary is shown only when Success is true and Data is non-null; any
     * other case shows ErrorMsg as a toast instead.
     */
    public Listener<GetProductCommentTotalResult> getCommentTotalResListener() {
        Listener<GetProductCommentTotalResult> listener = new Listener<GetProductCommentTotalResult>() {

            @Override
            public void onResponse(GetProductCommentTotalResult response) {
                if (response != null) {
                    Util.showMsg(mContext, response.Msg);
                    if (response.Success && response.Data != null) {
                        showCommentTotal(response.Data);
                    } else {
                        ToastUtil.show(mContext, response.ErrorMsg);
                    }
                }
            }

        };
        return listener;
    }

    @Override
    public ErrorListener getErrorListener() {
        ErrorListener errorListener = new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                cancelProgress();
                ToastUtil.show(mContext, R.string.server_error_base_msg);
                error.printStackTrace();
            }

        };
        return errorListener;
    }

    @Override
    public void dealWithMessage(Message msg) {
    }

    /**
     * Copies the rating, title and counts from the summary into the header. The four main counts
     * are stored in fields, but the image count is only displayed.
     */
    private void showCommentTotal(GetProductCommentTotalResult.GetProductCommentTotalBean data) {
        isCommentInited = true;
        comment_score.setRating(data.AllSatisfaction);
        comment_total_score.setText(data.ShowTitle);
        totalComent = data.AllCount;
        goodComment = data.GoodCount;
        generalComment = data.CentreCount;
        badComment = data.BadCount;
        // The counts are joined with "" to make Strings, because TextView.setText(int) would treat
        // a bare int as a string resource id.
        comment_all_textview_num.setText(totalComent + "");
        comment_good_textview_num.setText(goodComment + "");
        comment_img_textview_num.setText(data.ImgCount + "");
        middle_comment_num.setText(generalComment + "");
        bad_comment_num.setText(badComment + "");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.product_comment;
    }

    /**
     * For a known type, creates and adds its fragment on first use, sets the chosen tab's label
     * and count to navigation_press and the other four to index_cms_textcolor, records the
     * fragment in mFragment, then shows and commits. Example: at start with type 0, allFragment is
     * added and shown. A later showView(GOOD_TYPE) hides allFragment and adds goodFragment. Going
     * back to ALL_TYPE only hides goodFragment and shows the existing allFragment again.
     */
    public void showView(int type) {
        ctype = type;
        transaction = getSupportFragmentManager().beginTransaction();
        // The previous fragment is hidden rather than removed, so only one list is visible and its
        // state is kept for a return visit.
        if (mFragment != null) {
            transaction.hide(mFragment);
        }
        switch (type) {
            case IMG_TYPE:
                if (imgFragment == null) {
                    // ctype equals type at this point, so each fragment is built for its own
                    // filter for its whole life.
                    imgFragment = new ProductCommentListFragment(mContext, pid, ctype
                            );
                    transaction.add(R.id.product_comment_list_fragment, imgFragment);
                }
                comment_img.setTextColor(getResources().getColor(R.color.navigation_press));
                comment_img_textview_num.setTextColor(getResources().getColor(R.color.navigation_press));
                comment_good.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_good_textview_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_all.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_all_textview_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_middle.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                middle_comment_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_bad.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                bad_comment_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                mFragment = imgFragment;
                break;
            case GOOD_TYPE:
                if (goodFragment == null) {
                    goodFragment = new ProductCommentListFragment(mContext, pid, ctype
                            );
                    transaction.add(R.id.product_comment_list_fragment, goodFragment);
                }
                comment_good.setTextColor(getResources().getColor(R.color.navigation_press));
                comment_good_textview_num.setTextColor(getResources().getColor(R.color.navigation_press));
                comment_all.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_all_textview_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_middle.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                middle_comment_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_bad.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                bad_comment_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_img.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_img_textview_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                mFragment = goodFragment;
                break;
            case Centre_TYPE:
                if (centreFragment == null) {
                    centreFragment = new ProductCommentListFragment(mContext, pid, ctype

                    );
                    transaction.add(R.id.product_comment_list_fragment, centreFragment);
                }
                comment_middle.setTextColor(getResources().getColor(R.color.navigation_press));
                middle_comment_num.setTextColor(getResources().getColor(R.color.navigation_press));
                comment_all.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_all_textview_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_good.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_good_textview_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_bad.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                bad_comment_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_img.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_img_textview_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                mFragment = centreFragment;
                break;
            case BAD_TYPE:
                if (badFragment == null) {
                    badFragment = new ProductCommentListFragment(mContext, pid, ctype
                            );
                    transaction.add(R.id.product_comment_list_fragment, badFragment);
                }
                comment_bad.setTextColor(getResources().getColor(R.color.navigation_press));
                bad_comment_num.setTextColor(getResources().getColor(R.color.navigation_press));
                comment_all.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_all_textview_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_good.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_good_textview_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_middle.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                middle_comment_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_img.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_img_textview_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                mFragment = badFragment;
                break;
            case ALL_TYPE:
                if (allFragment == null) {
                    allFragment = new ProductCommentListFragment(mContext, pid, ctype

                    );
                    transaction.add(R.id.product_comment_list_fragment, allFragment);
                }
                comment_all.setTextColor(getResources().getColor(R.color.navigation_press));
                comment_all_textview_num.setTextColor(getResources().getColor(R.color.navigation_press));
                comment_good.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_good_textview_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_middle.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                middle_comment_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_bad.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                bad_comment_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_img.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                comment_img_textview_num.setTextColor(getResources().getColor(R.color.index_cms_textcolor));
                mFragment = allFragment;

                break;
            default:
                // An unknown type returns before commit, so the visible list does not change,
                // although ctype already holds the new value.
                return;
        }
        transaction.show(mFragment);
        // commitAllowingStateLoss lets a tab switch go through even after the activity's state has
        // been saved, where commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; ids not matched below are left to it.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.comment_all_layout:
                showView(ALL_TYPE);
                break;
            case R.id.comment_img_layout:
                showView(IMG_TYPE);

                break;
            case R.id.comment_good_layout:
                showView(GOOD_TYPE);
                break;
            case R.id.comment_middle_layout:
                showView(Centre_TYPE);
                break;
            case R.id.comment_bad_layout:
                showView(BAD_TYPE);
                break;
            default:
                break;
        }
    }

}
