package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.dortavel.CustomServiceListActivity;
import com.dortavel.LoginActivity;
import com.dortavel.MainHomeActivity;
import com.dortavel.MessageCenterListActivity;
import com.dortavel.MoreActivity;
import com.dortavel.OrderActivity;
import com.dortavel.R;
import com.dortavel.RegisterMobileActivity;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.CartRecommendAdapter;
import com.dortavel.adapter.MyHomeAdapter;
import com.dortavel.bean.AppSelectMemberResult;
import com.dortavel.bean.AppSelectOrderNodeCountResult;
import com.dortavel.bean.BabyInfoBean;
import com.dortavel.bean.ProductRecommendBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.QueryAccCenterConfigBean;
import com.dortavel.bean.QueryNoReadMessageResult;
import com.dortavel.bean.QueryVipClubInfoResult;
import com.dortavel.bean.UserCenterBean;
import com.dortavel.custom.MyScrollView;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.AddressParser;
import com.dortavel.parser.FeekbackStateParser;
import com.dortavel.parser.OrderParser;
import com.dortavel.parser.UserCenterParser;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityRequestUtils;
import com.dortavel.util.ActivityStack;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.BitmapUtils;
import com.dortavel.util.Config;
import com.dortavel.util.FastBlur;
import com.dortavel.util.FeedbackKeeper;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.LogUtils;
import com.dortavel.util.MobileUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.util.VolleyErrorUtils;
import com.dortavel.util.click.IEventChannel;
import com.dortavel.view.CommonGridView;
import com.dortavel.view.MyListView;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class MyHomeFragment extends BaseFragment implements View.OnClickListener{
    String appkey = "YOUR_APP_KEY";
    public int currentPage = 1;
    public static final long SPACE_TILE = 4 * 3600 * 1000;
    public static final long OUT_TIME = 72 * 3600 * 1000;
    private static final int GET_ORDERLIST_MSGID = 23242;
    private static final int GET_FEED_STATE_MSGID = 23243;
    private static final int GET_ONLINE_ENABLE = 23244;
    private MyHomeAdapter adapter;
    private static final int ORDER_WAIT_PAY = 0;
    private static final int ORDER_SUBMIT_PAY = 1;
    public static final int ORDER_WAIT_GOODS = 2;
    public static final int ORDER_FINISHED = 3;
    private static final int ORDER_All = 4;
    private Handler handler;
    
    MyScrollView myhome_scrollview;
    RelativeLayout myhome_headview_bg_layout;
    View myhome_message_layout;
    TextView myhome_message_count;
    TextView myhome_head_name;
    ImageView myhome_head_img;
    LinearLayout myhome_head_left_layout;
    private TextView usernameLabel;
    private ImageView userIconImage;
    private TextView myhome_show_baby_date;
    private LinearLayout myhome_login_layout, myhome_unlogin_layout;
    private Bitmap defaultBg = null;
    private MainHomeActivity activity;
    /** 我的订单模块 **/
    private RelativeLayout my_home_head_bg_layout;
    private LinearLayout myhome_item_wait_pay;
    LinearLayout my_home_gv_recommend_layout;
    private LinearLayout myhome_item_wait_deliver_goods,myhome_item_wait_receiving,myhome_item_wait_evaluate,myhome_item_wait_return, myhome_item_my_order_layout;
    private TextView myhome_item_wait_pay_num,myhome_item_wait_deliver_goods_num,myhome_item_wait_receiving_num;
    private Button myhong_login_btn,myhong_register_btn;
    /**	设置	 **/
    private LinearLayout myhome_item_setting_id;

    private LinearLayout myhome_item_feekback_id;
    
    private int orderStatus;
    private Context mContext;

    private int currnetPagePostion;
    private long time;
    public MyHomeFragment(Context context){
    	mContext = context;
    	activity = (MainHomeActivity) context;
    	handler = activity.handler;
    }

    private void registReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dortavel.nick.modify.ok");
        filter.addAction("com.dortavel.avatar.modify.ok");
        filter.addAction("com.dortavel.birthday.modify.ok");
        if (activity != null) {
            activity.registerReceiver(receiver, filter);
        }
    }

    private void cancelReceiver() {
        if (receiver != null && activity != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.dortavel.nick.modify.ok".equals(action)
                    || "com.dortavel.avatar.modify.ok".equals(action)) {
                showData();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        time = System.currentTimeMillis();
    }
    
    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	initPageConfig();
    	if(activity != null && activity.isLogin()){
        	loadData(currentPage, true);
            showData();
    	}
    	loadRecommendData(1);//推荐商品
    	loadNoReadMessageData();//未读消息
    	currentUrl = "myzj://usercenter";
    }
    
    /**
     * 初始化页面配置信息
     */
    private void initPageConfig(){
    	String json = SharedprefUtil.get(mContext, "QueryAccCenterConfigReq", "");
    	if(StringUtils.isEmpty(json)){
    		loadPageConfig();
    	}else{
    		Gson gs = new Gson();
    		QueryAccCenterConfigBean response=gs.fromJson(json, QueryAccCenterConfigBean.class);
    		setPageConfig(response);
    	}
    }
    
    boolean isLoadRecomment = false;
    /**
     * 查询页面配置
     */
    private void loadPageConfig(){
    	String url = Config.getUrl(mContext, 6, "QueryAccCenterConfigReq", "gateway/");
    	GsonRequest<QueryAccCenterConfigBean> request = new GsonRequest<QueryAccCenterConfigBean>(mContext, Request.Method.POST, url, QueryAccCenterConfigBean.class, getQueryAccCenterConfigBeanListener(), getErrorListener());
        MyzjApplication.getInstance().addToRequestQueue(request);
    }

    
    public String VipClubGoodsUrl;//商品首页
    public String VipClubInviteUrl;//邀请说明
    public String VipClubMyGroupUrl;//我的团队
    
    MyListView myhome_content_list_view;
    /**
     * 返回监听器
     * @return
     */
    public Response.Listener<QueryAccCenterConfigBean> getQueryAccCenterConfigBeanListener(){
    	Response.Listener<QueryAccCenterConfigBean> listener=new Response.Listener<QueryAccCenterConfigBean>(){
			@Override
			public void onResponse(QueryAccCenterConfigBean response) {
				Util.showMsg(mContext, response.Msg);
				activity.cancelProgress();
				setPageConfig(response);
			}
    	};
    	return listener;
    }
    
    /**
     * 设置页面配置并显示
     */
    private void setPageConfig(QueryAccCenterConfigBean response){
		if (response != null) {
			if (response.Success && (response.Data != null) && (null != response.Data.AccCenterConfigs) && response.Data.AccCenterConfigs.size() > 0) {
				Gson gson = new Gson();
				String json = gson.toJson(response);
				SharedprefUtil.save(mContext, "QueryAccCenterConfigReq", json);
				if(null == adapter){
				    adapter = new MyHomeAdapter(mContext, response.Data.AccCenterConfigs, activity);
				    myhome_content_list_view.setAdapter(adapter);
				}
			} else {
				ToastUtil.show(mContext, response.ErrorMsg);
			}
		}
    }
    
    private void initBroadcastRecevier() {
        int userId = SharedprefUtil.get(mContext, "UserId", 0);
    }
    
    private int getOrderType() {
        return currnetPagePostion + 1 ;
    }
    
    private void checkLoginStatus(){
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    private String currentUrl = "";
    @Override
    public void onResume() {
        super.onResume();
		GAUtils.setScreenName(mContext,R.string.MyHomeActivity);
        MobclickAgent.onResume(mContext);
        if(activity == null){
        	activity = (MainHomeActivity)getActivity();
        }
        if (null != activity &&  activity.isLogin()) {
            myhome_login_layout.setVisibility(View.VISIBLE);
            myhome_unlogin_layout.setVisibility(View.GONE);
        } else {
            usernameLabel.setText("未登录");
            myhome_show_baby_date.setVisibility(View.GONE);
            userIconImage.setImageResource(R.drawable.img_myhome_whale);
            myhome_login_layout.setVisibility(View.GONE);
            myhome_unlogin_layout.setVisibility(View.VISIBLE);
            myhome_item_wait_pay_num.setVisibility(View.GONE);
            myhome_item_wait_deliver_goods_num.setVisibility(View.GONE);
            myhome_item_wait_receiving_num.setVisibility(View.GONE);
        }
    }

    @Override
    public void dealWithMessage(Message msg) {
        if (activity != null) {
        	activity.cancelProgress();
            if (activity.isLogin()) {
                switch (msg.what) {
                    case GET_ORDERLIST_MSGID:
                        if (msg.obj != null) {
                            PubBean returnTemple = (PubBean) msg.obj;
                            UserCenterParser.UserCenterReturn uc = (UserCenterParser.UserCenterReturn) returnTemple.Data;
                            if (uc != null && uc.bean != null) {
                    			
                            }
                        }
                        break;
                    case GET_FEED_STATE_MSGID:
                        if (msg.obj != null) {
                            PubBean returnTemple = (PubBean) msg.obj;
                            FeekbackStateParser.FeekbackStateReturn feekbackStateReturn = (FeekbackStateParser.FeekbackStateReturn) returnTemple.Data;
                            if (feekbackStateReturn != null) {
                                if (feekbackStateReturn.NotReadCount > 0) {
                                    FeedbackKeeper.getInstance(mContext).keepState(true);
                                }
                                long curTime = System.currentTimeMillis();
                                FeedbackKeeper.getInstance(mContext).keepState(curTime);
                            }
                        }
                    default:
                        break;
                }
            }
        }
    }

    private void saveBabyInfo(UserCenterBean bean) {
        BabyInfoBean babyBean = new BabyInfoBean();
        babyBean.nick = bean.Nick;
        babyBean.babyid = bean.Baby.Id;
        babyBean.birthdayLong = bean.Baby.birthdayLong;
        babyBean.sex = bean.Baby.Sex;
        babyBean.headImg = bean.Head;
        BabyInfoBean.saveBabyInfoBean(mContext, babyBean);
        SharedprefUtil.save(mContext, "nick", bean.Nick);
        SharedprefUtil.save(mContext, "babyid", bean.Baby.Id);
        SharedprefUtil.save(mContext, "birthday", bean.Baby.birthdayLong);
        SharedprefUtil.save(mContext, "sex", bean.Baby.Sex);
    }

    
    /**
     * 查询页面数据
     */
    public void loadData(int pageNumberToQuery, boolean flag) {
    	//获取用户信息
    	loadAppSelectMember();
    	//获取会员信息
    	loadQueryVipClubInfo();
    	//获取订单信息
    	loadAppSelectOrderNodeCount();
    }
    
    /**
     * 未读消息
     */
    public void loadNoReadMessageData(){
    	String url = Config.getUrl(mContext, 6, "QueryNoReadMessage", "gateway/");
    	GsonRequest<QueryNoReadMessageResult> request = new GsonRequest<QueryNoReadMessageResult>(mContext, Request.Method.POST, url, QueryNoReadMessageResult.class, getQueryNoReadMessageListener(), getErrorListener());
        MyzjApplication.getInstance().addToRequestQueue(request);
    }
    
    /**
     * 返回监听器
     * @return
     */
    public Response.Listener<QueryNoReadMessageResult> getQueryNoReadMessageListener(){
    	Response.Listener<QueryNoReadMessageResult> listener=new Response.Listener<QueryNoReadMessageResult>(){
			@Override
			public void onResponse(QueryNoReadMessageResult response) {
				if (response != null) {
					if (response.Success && (response.Data != null)) {
						if(response.Data.NotReadCount > 0){
							myhome_message_count.setVisibility(View.VISIBLE);
							if(response.Data.NotReadCount > 99){
								myhome_message_count.setText("99+");
							}else{
								myhome_message_count.setText(""+response.Data.NotReadCount);
							}
						}else{
							myhome_message_count.setVisibility(View.INVISIBLE);
						}
					} else {
						ToastUtil.show(mContext, response.ErrorMsg);
					}
				}
			}
    	};
    	return listener;
    }
    
    /**
     * 获取订单信息
     */
    private void loadAppSelectOrderNodeCount(){
    	String url = Config.getUrl(mContext, 6, "AppSelectOrderNodeCount", "gateway/");
    	GsonRequest<AppSelectOrderNodeCountResult> request = new GsonRequest<AppSelectOrderNodeCountResult>(mContext, Request.Method.POST, url, AppSelectOrderNodeCountResult.class, getAppSelectOrderNodeCountListener(), getErrorListener());
        MyzjApplication.getInstance().addToRequestQueue(request);
    }
    
    /**
     * 返回监听器
     * @return
     */
    public Response.Listener<AppSelectOrderNodeCountResult> getAppSelectOrderNodeCountListener(){
    	Response.Listener<AppSelectOrderNodeCountResult> listener=new Response.Listener<AppSelectOrderNodeCountResult>(){
			@Override
			public void onResponse(AppSelectOrderNodeCountResult response) {
				Util.showMsg(mContext, response.Msg);
				activity.cancelProgress();
				if (response != null) {
					if (response.Success) {
						setOrderCount(response.Data);
					} else {
						ToastUtil.show(mContext, response.ErrorMsg);
					}
				}
			}
    	};
    	return listener;
    }
    
    /**
     * 设置订单数量并显示
     */
    private void setOrderCount(AppSelectOrderNodeCountResult.AppSelectOrderNodeCountData data){
		if (data != null) {
			if(data.WaitPaymentCount>0){
				myhome_item_wait_pay_num.setVisibility(View.VISIBLE);
				myhome_item_wait_pay_num.setText(data.WaitPaymentCount+"");
			}else{
				myhome_item_wait_pay_num.setVisibility(View.INVISIBLE);
			}
			if(data.WaitDeliverGoods>0){
				myhome_item_wait_deliver_goods_num.setVisibility(View.VISIBLE);
				myhome_item_wait_deliver_goods_num.setText(data.WaitDeliverGoods+"");
			}else{
				myhome_item_wait_deliver_goods_num.setVisibility(View.INVISIBLE);
			}
			if(data.WaitCollectGoods>0){
				myhome_item_wait_receiving_num.setVisibility(View.VISIBLE);
				myhome_item_wait_receiving_num.setText(data.WaitCollectGoods+"");
			}else{
				myhome_item_wait_receiving_num.setVisibility(View.INVISIBLE);
			}
		}
    }

    /**
     * 获取用户信息
     */
    private void loadAppSelectMember(){
    	String url = Config.getUrl(mContext, 6, "AppSelectMember", "gateway/");
    	GsonRequest<AppSelectMemberResult> request = new GsonRequest<AppSelectMemberResult>(mContext, Request.Method.POST, url, AppSelectMemberResult.class, getAppSelectMemberListener(), getErrorListener());
        MyzjApplication.getInstance().addToRequestQueue(request);
    }
    
    /**
     * 返回监听器
     * @return
     */
    public Response.Listener<AppSelectMemberResult> getAppSelectMemberListener(){
    	Response.Listener<AppSelectMemberResult> listener=new Response.Listener<AppSelectMemberResult>(){
			@Override
			public void onResponse(AppSelectMemberResult response) {
				Util.showMsg(mContext, response.Msg);
				activity.cancelProgress();
				if (response != null) {
					if (response.Success) {
						memberData = response.Data;
						setAppSelectMember(response.Data);
					} else {
						ToastUtil.show(mContext, response.ErrorMsg);
					}
				}
			}
    	};
    	return listener;
    }
    
    private AppSelectMemberResult.AppSelectMemberData memberData;
    /**
     * 设置会员信息并显示
     */
    private void setAppSelectMember(AppSelectMemberResult.AppSelectMemberData data){
		if (data != null && null != data.MemberEntity) {
			SharedprefUtil.save(mContext, "NickName", data.MemberEntity.NickName);
			SharedprefUtil.save(mContext, "UserId", data.MemberEntity.UserId);
			usernameLabel.setText(String.format(
						getString(R.string.myhome_show_username_at_top), data.MemberEntity.NickName));
			
			myhome_head_name.setText(String.format(
					getString(R.string.myhome_show_username_at_top), data.MemberEntity.NickName));
			
			if (StringUtils.isEmpty(data.MemberEntity.HeadImg)) {
				SharedprefUtil.save(mContext, "HeadImg", "");
			    ImageLoader.getInstance().displayImage("", userIconImage, OptionUtils.getImageOptions(
		        		R.drawable.img_myhome_whale,Util.dp2px(mContext, 50),2), AnimateFirstDisplayListener.getInstance());
			    
			    ImageLoader.getInstance().displayImage("", myhome_head_img, OptionUtils.getImageOptions(
			        		R.drawable.img_myhome_whale,Util.dp2px(mContext, 50),2), AnimateFirstDisplayListener.getInstance());
			}else{
				ImageLoader.getInstance().displayImage(data.MemberEntity.HeadImg, userIconImage, OptionUtils.getImageOptions(
	        		R.drawable.img_myhome_whale,Util.dp2px(mContext, 50),2), AnimateFirstDisplayListener.getInstance());
				
				ImageLoader.getInstance().displayImage(data.MemberEntity.HeadImg, myhome_head_img, OptionUtils.getImageOptions(
	        		R.drawable.img_myhome_whale,Util.dp2px(mContext, 50),2), AnimateFirstDisplayListener.getInstance());
				
				SharedprefUtil.save(mContext, "HeadImg", data.MemberEntity.HeadImg);
			}
			
			urlStr = SharedprefUtil.get(mContext, "HeadImg", ""); 
			
		    myhome_show_baby_date.setVisibility(View.VISIBLE);
			myhome_show_baby_date.setText("宝宝："+data.MemberEntity.BabyBirthday);
			
		}
    }
    
    /**
     * 查询会员信息分配
     */
    private void loadQueryVipClubInfo(){
    	String url = Config.getUrl(mContext, 6, "QueryVipClubInfo", "gateway/");
    	GsonRequest<QueryVipClubInfoResult> request = new GsonRequest<QueryVipClubInfoResult>(mContext, Request.Method.POST, url, QueryVipClubInfoResult.class, getQueryVipClubInfoListener(), getErrorListener());
        MyzjApplication.getInstance().addToRequestQueue(request);
    }
    
    /**
     * 返回监听器
     * @return
     */
    public Response.Listener<QueryVipClubInfoResult> getQueryVipClubInfoListener(){
    	Response.Listener<QueryVipClubInfoResult> listener=new Response.Listener<QueryVipClubInfoResult>(){
			@Override
			public void onResponse(QueryVipClubInfoResult response) {
				Util.showMsg(mContext, response.Msg);
				activity.cancelProgress();
				if (response != null) {
					if (response.Success) {
						setQueryVipClubInfo(response.Data);
					} else {
						ToastUtil.show(mContext, response.ErrorMsg);
					}
				}
			}
    	};
    	return listener;
    }
    
    /**
     * 设置会员分配信息
     */
    
    private void setQueryVipClubInfo(QueryVipClubInfoResult.QueryVipClubInfoData data){
		if (data != null && (null != data.QueryVipClubInfoDtos)) {
			VipClubGoodsUrl = data.QueryVipClubInfoDtos.VipClubGoodsUrl;
			VipClubInviteUrl = data.QueryVipClubInfoDtos.VipClubInviteUrl;
			VipClubMyGroupUrl = data.QueryVipClubInfoDtos.VipClubMyGroupUrl;
			
			// 页面配置可能尚未返回
			if(null != adapter){
				if(adapter.getList() != null && adapter.getList().size() > 0){
					for(int i = 0; i < adapter.getList().size(); i++){
						QueryAccCenterConfigBean.AccCenterConfigs bigBean = (QueryAccCenterConfigBean.AccCenterConfigs) adapter.getList().get(i);
						if(bigBean.ModKey.equals("hyzx")){
							bigBean.ModDesc =  data.QueryVipClubInfoDtos.LevelName;
							
							if(!StringUtils.isEmpty(data.QueryVipClubInfoDtos.MemberLevelIcon)){
								bigBean.ModIcon = data.QueryVipClubInfoDtos.MemberLevelIcon;
							}

							if(null != bigBean.AccCenters && bigBean.AccCenters.size() > 0){
								for(int j = 0; j< bigBean.AccCenters.size(); j++){
									QueryAccCenterConfigBean.AccCenters bean = bigBean.AccCenters.get(j);
									if(bean.ModKey.equals("hyzx_coupn")){
										if(data.QueryVipClubInfoDtos.CouponNum > 0){
											bean.ModDesc = String.valueOf(data.QueryVipClubInfoDtos.CouponNum);
										}else{
											bean.ModDesc = "0";
										}
									}else if(bean.ModKey.equals("hyzx_babycoin")){
										if(data.QueryVipClubInfoDtos.BabycoiNnum > 0){
											bean.ModDesc = String.valueOf(data.QueryVipClubInfoDtos.BabycoiNnum);
										}else{
											bean.ModDesc = "0";
										}
									}
									
								}
							}
						}
					}
					adapter.notifyDataSetChanged();
				}
			}
			
		}
    }

    public Response.ErrorListener getErrorListener(){
    	Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	ToastUtil.show(mContext, R.string.server_error_base_msg);
                error.printStackTrace();
            }
        };
        return errorListener;
    }
    
    
    public void hiddeXn() {
        RequestParams params = new RequestParams();
        NetWorkUtils.request(mContext, params, new OrderParser(),handler, "GetOnlienEnable", GET_ONLINE_ENABLE);
    }
    
	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, String containerName) {
		View view = inflater.inflate(R.layout.myhome, container, false);
		FontsManager.changeFonts(view);
		return view;
		
		
	}
	int recommentIndex = 1;
	CartRecommendAdapter cartRecommendAdapter;
     
    String urlStr = "";
    TextView myhome_no_recomment_text;
    CommonGridView gv_recommend;
    /**
     * 查询推荐商品
     */
    public void loadRecommendData(int index) {
    	recommentIndex = index;
    	String url = Config.getUrl(mContext, 6, "QueryRecomSku", "gateway/");
    	Map<String, Object> params = new HashMap<String, Object>();
    	params.put("pageindex", "" + index);
    	params.put("Type", "6");
    	params.put("DiviceIdentity", MobileUtils.getImei(mContext));
    	GsonRequest<ProductRecommendBean> request = new GsonRequest<ProductRecommendBean>(mContext,
    			Request.Method.POST, url, ProductRecommendBean.class, (Object) params, getRecommendListener(), getRecommendErrorListener());
        MyzjApplication.getInstance().addToRequestQueue(request);
    }

    private Response.ErrorListener getRecommendErrorListener() {
        final Response.ErrorListener errorListener = VolleyErrorUtils.getErrorListener(mContext);
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoadRecomment = false;
                errorListener.onErrorResponse(error);
            }
        };
    }
    
    private Response.Listener<ProductRecommendBean> getRecommendListener() {
        Response.Listener<ProductRecommendBean> listener = new Response.Listener<ProductRecommendBean>() {
            public void onResponse(ProductRecommendBean response) {
            	isLoadRecomment = false;
                if (response != null) {
                    if (response.Success && response.Data != null) {
                    	ProductRecommendBean.DataBean data = response.Data;
                    	List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> recommendInfoList = data.SkuRecommendInfoList;
                    	if (recommendInfoList != null && recommendInfoList.size() > 0) {
                    		my_home_gv_recommend_layout.setVisibility(View.VISIBLE);
                    		myhome_no_recomment_text.setVisibility(View.GONE);
							if (recommentIndex == 1) {
								if (cartRecommendAdapter == null) {
									cartRecommendAdapter = new CartRecommendAdapter(mContext, recommendInfoList, "", "");
									gv_recommend.setAdapter(cartRecommendAdapter);
								} else {
									if (cartRecommendAdapter.getList() != null) {
										cartRecommendAdapter.getList().clear();
									}
									cartRecommendAdapter.addList(recommendInfoList);
								}
							} else {
								cartRecommendAdapter.addList(recommendInfoList);
								cartRecommendAdapter.notifyDataSetChanged();
							}
							recommentIndex++;
                    	} else {
                    		if (cartRecommendAdapter != null  && cartRecommendAdapter.getCount() != 0) {
                    			myhome_no_recomment_text.setVisibility(View.VISIBLE);
                    		} else {
                    			my_home_gv_recommend_layout.setVisibility(View.GONE);
                    			myhome_no_recomment_text.setVisibility(View.GONE);
                    		}
                    	}
                    } else {
                        ToastUtil.show(mContext, response.ErrorMsg);
                    }
                }
            }
        };
        return listener;
    }
    
    private TextView myhome_show_baby_level;
    private ImageView myhome_show_baby_level_img;
    
	protected void initViews() {
		myhome_scrollview = (MyScrollView) findViewById(R.id.myhome_scrollview);
		myhome_headview_bg_layout = (RelativeLayout) findViewById(R.id.myhome_headview_bg_layout);
		myhome_head_name = (TextView) findViewById(R.id.myhome_head_name);
		myhome_head_img = (ImageView) findViewById(R.id.myhome_head_img);
		myhome_head_left_layout = (LinearLayout) findViewById(R.id.myhome_head_left_layout);
		myhome_message_count = (TextView) findViewById(R.id.myhome_message_count);
		myhome_message_layout = (View) findViewById(R.id.myhome_message_layout);
		
        usernameLabel = (TextView) findViewById(R.id.myhome_show_user_name_id);
        userIconImage = (ImageView) findViewById(R.id.userIconImage);
        myhome_show_baby_date = (TextView) findViewById(R.id.myhome_show_baby_date);

        myhome_login_layout = (LinearLayout) findViewById(R.id.myhome_login_layout);
        myhome_unlogin_layout = (LinearLayout) findViewById(R.id.myhome_unlogin_layout);

        my_home_head_bg_layout = (RelativeLayout)findViewById(R.id.my_home_head_bg_layout);
        myhome_item_wait_pay = (LinearLayout) findViewById(R.id.myhome_item_wait_pay);
        my_home_gv_recommend_layout = (LinearLayout) findViewById(R.id.my_home_gv_recommend_layout);
        myhome_item_wait_deliver_goods = (LinearLayout) findViewById(R.id.myhome_item_wait_deliver_goods);
        myhome_item_wait_receiving = (LinearLayout) findViewById(R.id.myhome_item_wait_receiving);
        myhome_item_wait_evaluate = (LinearLayout) findViewById(R.id.myhome_item_wait_evaluate);
        myhome_item_wait_return = (LinearLayout) findViewById(R.id.myhome_item_wait_return);
        myhome_item_my_order_layout = (LinearLayout) findViewById(R.id.myhome_item_my_order_layout);
        myhome_item_wait_pay_num = (TextView) findViewById(R.id.myhome_item_wait_pay_num);
        myhome_item_wait_deliver_goods_num = (TextView) findViewById(R.id.myhome_item_wait_deliver_goods_num);
        myhome_item_wait_receiving_num = (TextView) findViewById(R.id.myhome_item_wait_receiving_num);
        
        myhome_content_list_view = (MyListView) findViewById(R.id.myhome_content_list_view);
        //推荐商品
        gv_recommend = (CommonGridView) findViewById(R.id.my_home_gv_recommend);
        myhome_no_recomment_text = (TextView) findViewById(R.id.myhome_no_recomment_text);
        LinearLayout myhome_item_my_order_all = (LinearLayout) findViewById(R.id.myhome_item_my_order_all);
        if (myhome_item_my_order_all != null) {
            myhome_item_my_order_all.setBackgroundColor(getResources().getColor(R.color.white));
        }

        myhong_login_btn = (Button) findViewById(R.id.myhong_login_btn);
        myhong_register_btn = (Button) findViewById(R.id.myhong_register_btn);
        findViewById(R.id.myhome_item_all_layout);
        userIconImage.setOnClickListener(this);
        myhome_show_baby_date.setOnClickListener(this);
        /**  设置 **/
        findViewById(R.id.myhome_item_setting_id).setOnClickListener(this);
        findViewById(R.id.userInfoLayout).setOnClickListener(this);

        //********************************************按钮监听******************************************
        myhong_login_btn.setOnClickListener(this);
        myhong_register_btn.setOnClickListener(this);
        myhome_item_my_order_layout.setOnClickListener(this);
        myhome_item_wait_pay.setOnClickListener(this);
        myhome_item_wait_deliver_goods.setOnClickListener(this);
        myhome_item_wait_receiving.setOnClickListener(this);
        myhome_item_wait_evaluate.setOnClickListener(this);
        myhome_item_wait_return.setOnClickListener(this);
        myhome_message_layout.setOnClickListener(this);
        myhome_head_img.setOnClickListener(this);
        myhome_head_name.setOnClickListener(this);
        
        myhome_scrollview.setScrollViewListener(new MyScrollView.ScrollViewListener() {
			@Override
			public void onScrollChanged(int x, int y, int oldx, int oldy) {
				// 标题栏透明度随滚动距离渐变，最高0.9
				float alpha = y/400f;
				LogUtils.e("scrollY---->"+y+"----alpha------>"+alpha);
				if(alpha > 0.9){
					myhome_headview_bg_layout.setAlpha(0.9F);
				}else{
					myhome_headview_bg_layout.setAlpha(alpha);
				}

				if(alpha > 0.8){
					if(MyzjApplication.isLogin(mContext)){
						myhome_head_left_layout.setVisibility(View.VISIBLE);
					}
				}else{
					myhome_head_left_layout.setVisibility(View.INVISIBLE);
				}
			}
		});
        
        myhome_scrollview.setScanScrollChangedListener(new MyScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
            	if(!isLoadRecomment){
            		isLoadRecomment = true;
            		loadRecommendData(recommentIndex);
            	}
            }
            @Override
            public void onScrolledToTop() {
            }
        });
	}
	
	  /**
     * 实现 blur 效果
     *
     * @param bkg
     * @param view
     */
    @SuppressLint("NewApi")
    private void blur(Bitmap bkg, View view) {
        try {
            float scaleFactor = 8;
            float radius = 20;
            int w = view.getMeasuredWidth();
            Bitmap bitmap = BitmapUtils.zoomImg(bkg, w, w);
            Bitmap overlay = Bitmap.createBitmap(view.getMeasuredWidth() / 8,
                    view.getMeasuredHeight() / 8, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(overlay);

            canvas.translate(-view.getLeft() / scaleFactor, -view.getTop()
                    / scaleFactor);
            canvas.scale(1 / scaleFactor, 1 / scaleFactor);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, paint);
                overlay = FastBlur.doBlur(overlay, (int) radius, true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.setBackground(new BitmapDrawable(getResources(),
                            overlay));
                } else {
                    view.setBackgroundDrawable(new BitmapDrawable(getResources(), overlay));
                }
            }
        }catch (Exception e){
        }

    }

	@Override
	protected void initialize() {
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.userIconImage:
		case R.id.myhome_head_img:
		case R.id.myhome_head_name:
			if(null != activity && !activity.isLogin()){
		        Intent it = new Intent(mContext, LoginActivity.class);
		        it.putExtra("resourceUrl",
		                mContext.getResources().getString(R.string.myzj_usercenter));
		        activity.startActivity(it);
			}else{
				if(null != memberData && null != memberData.MemberEntity){
		            Intent it = new Intent("com.dortavel.ModifyUserInfoActivity");
		            ActivityUtils.jump(mContext, it);
				}else{
		            Intent it = new Intent("com.dortavel.ModifyUserInfoActivity");
		            int id = SharedprefUtil.get(mContext, "babyid", 0);
		            String headImg = SharedprefUtil.get(mContext, "HeadImg", "");
		            String Nick = SharedprefUtil.get(mContext, "NickName", "");
		            long birthdayLong = SharedprefUtil
		                    .getlong(mContext, "birthday", 0);
		            int sex = SharedprefUtil.get(mContext, "sex", 0);
		            it.putExtra("babyid", id);
		            if (headImg != null) {
		                it.putExtra("headImg", headImg);
		            }
		            if (Nick != null) {
		                it.putExtra("nick", Nick);
		            }
		            it.putExtra("birthday", birthdayLong);
		            it.putExtra("sex", sex);
		            ActivityUtils.jump(mContext, it);
		            if (null != activity) {
		                activity.createDialog(getString(R.string.msg_home_invalid), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								activity.disMissDialog();
							}
						});
		            }
				}
			}
			break;
			
			
		case R.id.myhong_login_btn:
			if(null != activity){
				Intent it = new Intent(mContext, LoginActivity.class);
				it.putExtra("resourceUrl",
						mContext.getResources().getString(R.string.myzj_usercenter));
				activity.startActivity(it);
			}
			break;
			
		case R.id.myhong_register_btn:
        	Intent it = new Intent(mContext,
                    RegisterMobileActivity.class);
            it.putExtra("resourceUrl",
                    mContext.getResources().getString(R.string.myzj_usercenter));
            startActivityForResult(it,
                    ActivityRequestUtils.LOGIN_TO_REGISTER);
			break;
			
		case R.id.myhome_message_layout:
            IEventChannel.CHANNEL_ONE_CATEGORY = "41";
            LogUtil.getInstance(mContext).onePassClick(mContext, 41, System.currentTimeMillis(),-1);
            Intent intent1 = new Intent(mContext, MessageCenterListActivity.class);
            startActivity(intent1);
			break;

        case R.id.myhome_item_setting_id:
            ActivityStack.getActivityStack().pushActivity(activity);
            ActivityUtils.jump(mContext,new Intent(mContext, MoreActivity.class));
            break;

        case R.id.myhome_item_my_order_layout://我的订单
            if(null != activity && !activity.isLogin()){
                Intent intentLogin = new Intent(mContext, LoginActivity.class);
                activity.startActivity(intentLogin);
            }else{
                LogUtilDD();
                activity.startActivity(new Intent("com.dortavel.OrderTotalActivity"));
            }
            break;

        case R.id.myhome_item_wait_pay:
        	if(null != activity && !activity.isLogin()){
        		Intent intentLogin = new Intent(mContext, LoginActivity.class);
                intentLogin.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_usercenter));
                activity.startActivity(intentLogin);
        	}else{
        		LogUtilDD();
                intoMyOrderByPostion(0);
        	}
            break;
        case R.id.myhome_item_wait_deliver_goods:
        	if(null != activity && !activity.isLogin()){
        		Intent intentLogin = new Intent(mContext, LoginActivity.class);
                intentLogin.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_usercenter));
                activity.startActivity(intentLogin);
            }else {
                LogUtilDD();
                intoMyOrderByPostion(1);
            }
            break;
        case R.id.myhome_item_wait_receiving:
        	if(null != activity && !activity.isLogin()){
        		Intent intentLogin = new Intent(mContext, LoginActivity.class);
                intentLogin.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_usercenter));
                activity.startActivity(intentLogin);
            }else{
                LogUtilDD();
                intoMyOrderByPostion(2);
            }
            break;
        case R.id.myhome_item_wait_evaluate:
        	if(null != activity && !activity.isLogin()){
        		Intent intentLogin = new Intent(mContext, LoginActivity.class);
                intentLogin.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_usercenter));
                activity.startActivity(intentLogin);
            }else {
                LogUtilDD();
                intoMyOrderByPostion(3);
            }
            break;
        case R.id.myhome_item_wait_return:
        	if(null != activity && !activity.isLogin()){
        		Intent intentLogin = new Intent(mContext, LoginActivity.class);
                intentLogin.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_usercenter));
                activity.startActivity(intentLogin);
            }else{
                LogUtilDD();
                ActivityUtils.jump(mContext, new Intent(mContext, CustomServiceListActivity.class));
            }
            break;
		default:
			break;
		}
	}


	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);//默认不处理
	}
	
    private void showData() {
        if(!StringUtils.isEmpty(urlStr)){
            ImageLoader.getInstance().displayImage(urlStr, userIconImage, OptionUtils.getImageOptions(
            		R.drawable.bbs_avatar_default,Util.dp2px(mContext, 50),2), AnimateFirstDisplayListener.getInstance());
        }
    }

    private SpannableString resizeText(String content, String regex) {
        SpannableString ss = new SpannableString(content);
        int start = content.indexOf(regex);
        int end = start + regex.length();
        ss.setSpan(new RelativeSizeSpan(1.2f), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
    
    /** 测试请求 **/
    private void requestTest() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", "1");
        NetWorkUtils.request(mContext, params, new AddressParser(),
                handler, "test", 0, 6);
    }
    
    private void gotoWixin() {
    }
    
    //跳转聊天 chatTypeId为不同聊天分类 参数 不可传空
    private void gotoChat(String chatTypeId) {
    	String settingid = chatTypeId;
    	String group = "客服";
    	switch (chatTypeId) {
		case "YOUR_COMPLAINT_SETTING_ID":
			group = "投诉建议";
			break;
			
    	case "YOUR_PRESALE_SETTING_ID":
			group = "售前客服";
			break;
			
    	case "YOUR_AFTERSALE_SETTING_ID":
			group = "售后客服";
			break;

		default:
			break;
		}
    	ChatParamsBody chatparams = StringUtils.getChatParamsBody(false, null, 128);
    	Ntalker.getInstance().startChat(mContext, settingid, group, null, null, chatparams);
    }
    
    /**
     * "我的订单"统计"点击"事件
     */
    private void LogUtilDD(){
        long endTime = System.currentTimeMillis()/1000;
        LogUtil.getInstance(mContext).clickEvent(String.valueOf(time), "", currentUrl, null, null, null, String.valueOf(endTime),
                "2", "133", "dd",LogUtil.getInstance(mContext).getOnePass(), "dd", null,null,null);
    }

    /**
     * "hy"统计"点击"事件
     */
    private void LogUtilHY(){
        long endTime = System.currentTimeMillis()/1000;
        LogUtil.getInstance(mContext).clickEvent(String.valueOf(time), "", currentUrl, null, null, null, String.valueOf(endTime),
                "2", "135", "hy",LogUtil.getInstance(mContext).getOnePass(), "hy", null,null,null);
    }

    /**
     * "wdt"统计"点击"事件
     */
    private void LogUtilWDT(){
        long endTime = System.currentTimeMillis()/1000;
        LogUtil.getInstance(mContext).clickEvent(String.valueOf(time), "", currentUrl, null, null, null, String.valueOf(endTime),
                "2", "137", "wdt",LogUtil.getInstance(mContext).getOnePass(), "wdt", null,null,null);
    }
    
    private void intoMyOrderByPostion(int postion) {
    	Bundle bundle = new Bundle();
		bundle.putInt("postion", postion);
		ActivityUtils.jump(mContext, new Intent(mContext, OrderActivity.class), bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    private void checkState() {
        RequestParams params = new RequestParams();
        NetWorkUtils.request(mContext, params, new FeekbackStateParser(),handler, "GetSuggestNotRead", GET_FEED_STATE_MSGID);
    }
    @Override
    protected void findView() {
    	if(activity == null){
    		activity = (MainHomeActivity) getActivity();
    	}
        if(null != activity){
            initViews();
            orderStatus = getOrderType();
            initBroadcastRecevier();
            registReceiver();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelReceiver();
    }
}
