/*
 * Builds a page of user rows in three sections: followed, recommended and popular users. Each row
 * has a follow button that toggles the follow state through the server. onCreate sets the title,
 * binds the views and calls loadData, whose reply reaches dealWithMessage with GETMOTHER_MSGID and
 * is drawn by showData. A follow click goes through attentionUser, which stores the clicked button
 * and the kind of request in the attention and focusType fields. The ATTENTION_MSGID reply then
 * restyles that stored button and updates its bean, which it finds through userMap. Three More
 * buttons open one list screen with a type extra.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.BbsUserBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.BbsSearchMotherParser;
import com.dortavel.parser.FaveratorParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class BbsPopularityMomActivity extends MainActivity {

    /**
     * Message ids that let dealWithMessage tell the page reply from the follow reply.
     * ATTENTION_RESULT is the request code used for the login screen.
     */
    private static final int GETMOTHER_MSGID = 231324;// 获取明星妈妈信息

    private static final int ATTENTION_MSGID = 23153;// 关注／取消关注
    private static final int ATTENTION_RESULT = 3231;

    private LayoutInflater inflater;
    /**
     * Wrapper for all three sections, made visible when the first successful reply is drawn.
     */
    private LinearLayout data_linear;
    /**
     * allready_attention_linear, recommend_linear and popularity_linear hold the rows.
     * allreadyAttentionLinear, recommendLinear and popularityLinear are the section wrappers that
     * are shown or hidden.
     */
    private LinearLayout allready_attention_linear;
    private LinearLayout allreadyAttentionLinear;
    private LinearLayout recommend_linear;
    private LinearLayout recommendLinear;
    private LinearLayout popularity_linear;
    private LinearLayout popularityLinear;
    /**
     * More buttons that open the list screen with type 0, 1 or 2.
     */
    private LinearLayout more_attention_linear;
    private LinearLayout more_recommend_linear;
    private LinearLayout more_popularity_linear;
    private ListView listView;
    private Context mContext;
    private Toast toast;
    /**
     * Maps each row's follow button to the user bean it was built for, so the reply handler can
     * find the bean from the button.
     */
    private Map<TextView, BbsUserBean> userMap = new HashMap<TextView,BbsUserBean>();
    /**
     * Follow button of the latest request. Only one request is tracked at a time, so each reply
     * restyles whichever button was clicked last.
     */
    private TextView attention;
    /**
     * True when the pending request is a follow and false when it is a cancel; dealWithMessage
     * reads it to choose the new style.
     */
    private boolean focusType; // 关注／取消关注
	/**
	 * Seconds since the epoch when the screen was created, sent as the start time in the follow
	 * click log.
	 */
	private long startTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        toast = new Toast(mContext);
        setTitleBgColor(getResources().getColor(R.color.bbs_bg));
		setTitleColor(getResources().getColor(R.color.gray_black));
        setTitle(getResources().getString(R.string.bbs_find_popl_mom));
		setBackBtn(-1, -1, 0);
        initView();
        // The first page is requested as soon as the views are bound.
        loadData(currentPage, true);
        startTime = System.currentTimeMillis()/1000;
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
	public int setLayoutId() {
		return R.layout.bbs_popul_mom_list;
	}

    private void initView() {
        inflater = LayoutInflater.from(this);
        data_linear = (LinearLayout) findViewById(R.id.data_linear);
        allready_attention_linear = (LinearLayout)findViewById(R.id.allready_attention_linear);
        recommend_linear = (LinearLayout)findViewById(R.id.recommend_linear);
        popularity_linear = (LinearLayout)findViewById(R.id.popularity_linear);
        more_attention_linear = (LinearLayout)findViewById(R.id.more_attention_linear);
        more_recommend_linear = (LinearLayout)findViewById(R.id.more_recommend_linear);
        more_popularity_linear = (LinearLayout)findViewById(R.id.more_popularity_linear);
        allreadyAttentionLinear = (LinearLayout)findViewById(R.id.allreadyAttentionLinear);
        recommendLinear = (LinearLayout)findViewById(R.id.recommendLinear);
        popularityLinear = (LinearLayout)findViewById(R.id.popularityLinear);
        more_attention_linear.setOnClickListener(this);
        more_recommend_linear.setOnClickListener(this);
        more_popularity_linear.setOnClickListener(this);

    }

	@Override
	public void loadData(int pageNumberToQuery, boolean isCache) {
        // With no connection, only a toast is shown and no request is sent, so the sections stay
        // hidden.
        if (!isConnectNet()) {
            ToastUtil.show(mContext, R.string.net_is_not_connect);
        } else {
            showProgress();
            RequestParams params = new RequestParams();
            // The page index and a fixed page size of 10 are sent as string body parameters. The
            // parsed reply comes back through handler with GETMOTHER_MSGID.
            params.addBodyParameter("PageIndex", pageNumberToQuery+"");
            params.addBodyParameter("PageSize", "10");
            NetWorkUtils.request(mContext, params,
                    new BbsSearchMotherParser(), handler,"MotherUser/GetFindUser", GETMOTHER_MSGID, 3);
        }
	}

	@Override
	public void onClick(View v) {
		// Each More button opens the same list screen. The type extra is 0 from the followed
		// section's button, 1 from the recommended one and 2 from the popular one.
		switch(v.getId())
		{
		case R.id.more_attention_linear:
            Intent intent = new Intent("com.dortavel.BbsPopularityMomListActivity");
            intent.putExtra("type", 0);
            ActivityUtils.jump(mContext, intent);
			break;
		case R.id.more_recommend_linear:
            Intent intent1 = new Intent("com.dortavel.BbsPopularityMomListActivity");
            intent1.putExtra("type", 1);
            ActivityUtils.jump(mContext, intent1);
			break;
		case R.id.more_popularity_linear:
            Intent intent2 = new Intent("com.dortavel.BbsPopularityMomListActivity");
            intent2.putExtra("type", 2);
            ActivityUtils.jump(mContext, intent2);
			break;
		// Other ids go to the base class handler.
		default:
			super.onClick(v);
			break;
		}
	}
	@Override
	public void oneTopRightClick(View view) {
	}

	@Override
	public void dealWithMessage(Message msg) {
		switch (msg.what) {
		case GETMOTHER_MSGID:
            // Progress is closed for every page reply. A null obj shows the network toast, while a
            // reply with Success false or no Data leaves the screen unchanged.
            cancelProgress();
            if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
                    BbsSearchMotherParser.MotherSearchReturn returnObj = (BbsSearchMotherParser.MotherSearchReturn)pubBean.Data;
					if (returnObj != null) {
                        showData(returnObj);
					}
				}
			} else {
                DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_check_network_connect));
			}
			break;
            
		case ATTENTION_MSGID:

            cancelProgress();
            if (msg.obj != null) {
                PubBean pubBean = (PubBean) msg.obj;
                if (pubBean.Success) {
                	// focusType was set by attentionUser when the request was sent. True gives the
                	// gray followed style and false the orange add style, matching what
                	// createPopularityMom sets for each state.
                	if(focusType)
                	{
            			attention.setText(getString(R.string.bbs_attented));
         				attention.setBackgroundResource(R.drawable.pay_attention_gray_bg);
         				attention.setTextColor(getResources().getColor(R.color.line_E3E3E3));
                        userMap.get(attention).setIsFocus(true);
                        // The end time is taken in seconds, like startTime, so both log fields use
                        // one unit; only follows are logged, not cancels.
                        long endTime = System.currentTimeMillis()/1000;
                        LogUtil.getInstance(mContext).clickEvent(String.valueOf(startTime),
                        		mContext.getResources().getString(R.string.myzj_hs_user_list), mContext.getResources().getString(R.string.myzj_hs_user_list), 
                        		"", "", "", String.valueOf(endTime), "2", "205", userMap.get(attention).MUserId+"","12","gz","","","");
                	}
                	else
                	{
            			attention.setText(getString(R.string.bbs_add_attention));
         				attention.setBackgroundResource(R.drawable.pay_attention_bg);
         				attention.setTextColor(getResources().getColor(R.color.brightOrange));
                        userMap.get(attention).setIsFocus(false);
                	}

                } else {
                    // When the server refuses, its ErrorMsg is shown and the button keeps its old
                    // look.
                    DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
                }
            } else {
                DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.bbs_attention_faild));
            }

			break;
		}

	}

    /**
     * Each of the three lists is handled the same way. A non-empty list clears the old rows, shows
     * its wrapper and adds one row per user. A null or empty list hides the wrapper without
     * clearing its rows, which then stay hidden. Fonts are applied to each row as it is built.
     */
    private void showData(BbsSearchMotherParser.MotherSearchReturn returnObj) {

        data_linear.setVisibility(View.VISIBLE);
        if (returnObj.focusUserlist != null && returnObj.focusUserlist.size() > 0) {
        	allready_attention_linear.removeAllViews();
        	allreadyAttentionLinear.setVisibility(View.VISIBLE);
            for (int i = 0; i < returnObj.focusUserlist.size(); i++) {
                View view = createPopularityMom(returnObj.focusUserlist.get(i),i,returnObj.focusUserlist.size());
                allready_attention_linear.addView(view);
                FontsManager.changeFonts(view);
            }
            
        }
        else
        {
        	allreadyAttentionLinear.setVisibility(View.GONE);
        }
        if (returnObj.recomendUserlist != null && returnObj.recomendUserlist.size() > 0) {
        	recommend_linear.removeAllViews();
        	recommendLinear.setVisibility(View.VISIBLE);
            for (int i = 0; i < returnObj.recomendUserlist.size(); i++) {
                View view = createPopularityMom(returnObj.recomendUserlist.get(i),i,returnObj.recomendUserlist.size());
                recommend_linear.addView(view);
                FontsManager.changeFonts(view);
            }
        }
        else
        {
        	recommendLinear.setVisibility(View.GONE);
        }
        if (returnObj.hotUserlist != null && returnObj.hotUserlist.size() > 0) {
        	popularity_linear.removeAllViews();
        	popularityLinear.setVisibility(View.VISIBLE);
            for (int i = 0; i < returnObj.hotUserlist.size(); i++) {
                View view = createPopularityMom(returnObj.hotUserlist.get(i),i,returnObj.hotUserlist.size());
                popularity_linear.addView(view);
                FontsManager.changeFonts(view);
            }
        }
        else
        {
        	popularityLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one user row, fills in the nickname, the province plus city, the avatar and the
     * follow button style. It registers the button in userMap and wires the button and the row
     * clicks. index and size only decide which divider the row shows.
     */
    private View createPopularityMom(final BbsUserBean bean, int index, int size) {
        View view = inflater.inflate(R.layout.bbs_popularity_mom_item, null);
        RelativeLayout relative_mom = (RelativeLayout) view.findViewById(R.id.relative);
        ImageView mom_image = (ImageView) view.findViewById(R.id.mom_image_view);
        TextView prof_title = (TextView) view.findViewById(R.id.prof_title);
        TextView prof_content = (TextView) view.findViewById(R.id.prof_content);
        final TextView attention = (TextView) view.findViewById(R.id.attention);
        View line_bottom = view.findViewById(R.id.line_bottom);
        View line_bottom_full = view.findViewById(R.id.line_bottom_full);
        prof_title.setText(bean.Nick);
        prof_content.setText(bean.ProvincesName+bean.CityName);
        // The button style follows the bean's focus flag: orange add text when the user is not
        // followed, gray followed text when the user is.
        if (!bean.IsFocus) {
            attention.setText(getResources().getString(R.string.bbs_add_attention));
			attention.setTextColor(getResources().getColor(R.color.brightOrange));
			attention.setBackgroundResource(R.drawable.pay_attention_bg);

        } else {
            attention.setText(getResources().getString(R.string.bbs_attented));
			attention.setTextColor(getResources().getColor(R.color.line_E3E3E3));
			attention.setBackgroundResource(R.drawable.pay_attention_gray_bg);
        }

        // The avatar is loaded from HeadImg with the default avatar drawable and a 25 dp value
        // converted to pixels.
        ImageLoader.getInstance().displayImage(bean.HeadImg, mom_image,  OptionUtils.getImageOptions(R.drawable.bbs_avatar_default, Util.dp2px(mContext,25),1), AnimateFirstDisplayListener.getInstance());


        // Only the last row swaps the inset divider for a full-width one. For size 3, only index 2
        // passes, since 2 + 1 == 3.
        if(index+1 == size)
        {
            line_bottom.setVisibility(View.GONE);
            line_bottom_full.setVisibility(View.VISIBLE);
        }
        // Registered here so that both the click and the reply handler can reach the bean from the
        // button.
        userMap.put(attention, bean);
        attention.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login screen with ATTENTION_RESULT instead, and
                // no request is sent.
                if (isLogin()) {
                    BbsUserBean bean = userMap.get(attention);
                    attentionUser(attention,bean);
                } else {
                    startActivityForResult(new Intent("com.dortavel.LoginActivity"), ATTENTION_RESULT);
                }
            }
        });
        // Tapping the rest of the row opens the user's profile, with the user id passed as a
        // string extra.
        relative_mom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("extra:userid", String.valueOf(bean.MUserId));
                Intent intent = new Intent("com.dortavel.BbsNormalUserInfoActivity");
                intent.putExtras(bundle);
                ActivityUtils.jump(mContext, intent);
            }
        });

        return view;
    }

    /**
     * The bean's IsFocus at click time picks the endpoint: false sends Focus and true sends
     * CancelFocus. The button and focusType are kept in fields for the reply, so a second click
     * before the first reply overwrites both.
     */
    private void attentionUser(TextView attentionTv,BbsUserBean bean) {
       showProgress();
       attention = attentionTv;
        RequestParams param = new RequestParams();
        param.addBodyParameter("FocusUserId", bean.MUserId + "");
        String url = "";
        if (!bean.IsFocus) {
            url = "MotherUser/Focus";
            focusType = true;
        } else {
            url = "MotherUser/CancelFocus";
            focusType = false;
        }
        // The reply returns through the same handler with ATTENTION_MSGID and is applied in
        // dealWithMessage.
        NetWorkUtils.request(mContext, param, new FaveratorParser(), handler, url, ATTENTION_MSGID, 3);
    }

	@Override
	protected void onPause() {
		super.onPause();
        MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
        GAUtils.setScreenName(this,R.string.BbsPopularityMomActivity);
        MobclickAgent.onResume(this);
        
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ATTENTION_RESULT == requestCode && isLogin()) {
        } 
        super.onActivityResult(requestCode, resultCode, data);
    }
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
}
