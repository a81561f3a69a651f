/*
 * Shows one post inside a web view and lets the user like, comment on, share or buy from it. After
 * the activity is created, the fragment does four things in order: it finds views, wires
 * listeners, reads an HTML template, and queues two Volley requests, one for the post details and
 * one for recommended posts. The details response fills the template's placeholders and loads the
 * result into the web view. When the page reaches full progress, the chrome client shows the
 * content and sets the like icon from the loaded post. Share actions register a broadcast receiver
 * and store the post id in a static field, so a later success broadcast can request coins for that
 * same post.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dortavel.LoginActivity;
import com.dortavel.MainHomeActivity;
import com.dortavel.PostAllCommentList;
import com.dortavel.PostDetailsActivity;
import com.dortavel.PostReplyCommentActivity;
import com.dortavel.PostStoreListActivity;
import com.dortavel.R;
import com.dortavel.ReqBean.FavorReq;
import com.dortavel.ReqBean.PostListReq;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.PostRecommentAdapter;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.LocationBean;
import com.dortavel.bean.PostBean;
import com.dortavel.bean.PostCommentResult;
import com.dortavel.bean.PostDetailsResult;
import com.dortavel.bean.PostListResult;
import com.dortavel.bean.ShareBean;
import com.dortavel.bean.UserSelectLocationBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityRequestUtils;
import com.dortavel.util.Config;
import com.dortavel.util.Const;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.IOUtils;
import com.dortavel.util.LocationUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.LogUtils;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.util.VolleyErrorUtils;
import com.dortavel.view.MyListView;
import com.dortavel.view.MyWebView;
import com.dortavel.webview.WVJBWebViewClient;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes its context and post id through a constructor rather than arguments, so the context passed
 * in must be a MainActivity or the cast in the constructor throws ClassCastException.
 */
@SuppressLint("ValidFragment")
public class PostDetailsFragment extends BaseFragment implements View.OnClickListener,View.OnTouchListener,WVJBWebViewClient.PromClickListener{
	private Context mContext;
	private MainActivity activity;
	private MyWebView webView;
	private ScrollView post_detail_content_view;
	private ImageView post_detail_black;
	private MyListView recommendListView;
	private RelativeLayout post_detail_hint_layout;
	private LinearLayout post_recommend_layout;
	private View footEndView,footLoadingView;
	private LinearLayout post_details_comment_layout;
	private LinearLayout post_details_like_layout,post_details_share_layout;
	private ImageView post_details_like_img;
	private ImageView post_details_share_img;
	private TextView post_detail_buy_btn;
	/**
	 * Post returned by the details request. It stays null until that response arrives, so the
	 * like, comment and share actions do nothing or go to login before then.
	 */
	private PostBean bean;
	private View post_detail_root_layout;  
	private DatabaseDao dao;
	public int post_id;
	/**
	 * Template text whose {{...}} placeholders getHtml replaces in place. After one fill the
	 * placeholders are gone, so a second call returns the same already-filled page.
	 */
	private String htmlStr="";
	private ModuleUtils moduleUtils = null;
	
	/**
	 * Page size and zero-based page index sent as size and index by loadPostComment.
	 */
	int size=10;
	int currentPage=0;
	/**
	 * Raw JSON of the postdetail object, captured by parsePost and substituted for {{post}} in the
	 * template.
	 */
	private String order_by,postJson="";
	private WebViewClient viewClient = new WebViewClient() {
		@Override
		public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		}
	};
	private boolean webLoad = false;
	
	public PostDetailsFragment(Context context,int pId){
		mContext=context;
		activity = (MainActivity) mContext;
		dao=new DatabaseDao(mContext);
		post_id=pId;
		
		
		activity.getIntent();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		initListener();
		loadHtmlTemplate();
		loadDetails(post_id);
	    loadRecommend();
	}
	
	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, String tag) {
		View view=inflater.inflate(R.layout.post_details_fragment, container,false);
		FontsManager.changeFonts(view);
		return view;
	}

	@Override
	protected void findView() {
		
	}

	@Override
	protected void initialize() {
		
	}
	
	/**
	 * Looks up every view that later code touches; a missing id would cause a NullPointerException
	 * in initListener.
	 */
	private void initView(){
		
		moduleUtils = new ModuleUtils(mContext,null,null);
		
		webView=(MyWebView) findViewById(R.id.post_details_webview);
		post_detail_content_view=(ScrollView) findViewById(R.id.post_detail_content_view);
		recommendListView=(MyListView) findViewById(R.id.post_recommend_listview);
		post_recommend_layout=(LinearLayout) findViewById(R.id.post_recommend_layout);
		post_details_comment_layout=(LinearLayout) findViewById(R.id.post_details_comment_layout);
		post_details_like_layout=(LinearLayout) findViewById(R.id.post_details_like_layout);		
		post_details_share_layout=(LinearLayout) findViewById(R.id.post_details_share_layout);		
		post_detail_black=(ImageView) findViewById(R.id.post_detail_black);
		post_details_like_img=(ImageView) findViewById(R.id.post_details_like_img);
		post_details_share_img=(ImageView) findViewById(R.id.post_details_share_img);
		post_detail_buy_btn=(TextView) findViewById(R.id.post_detail_buy_btn);
		TextView post_details_share_babycoins_text=(TextView)findViewById(R.id.post_details_share_babycoins_text);
	    // The ShareEnabled preference chooses the share label: value 1 shows text that includes
	    // the stored SharedBabyCoins count (default "10"), and any other value, including the
	    // default 0, shows fixed text.
	    int enabled = SharedprefUtil.get(mContext, "ShareEnabled",0);
	    if(enabled==1){
	    	String babyCoins = SharedprefUtil.get(mContext, "SharedBabyCoins","10");
			post_details_share_babycoins_text.setText("分享得"+babyCoins+"宝贝币");
	    }else{
	       post_details_share_babycoins_text.setText("分享给小伙伴");
	    }
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	public void getHintLayout(){
		
	}
	
	/**
	 * Builds a GET-style query string from post_id, currentPage, size and order_by; the response
	 * handler only shows the message.
	 */
	private void loadPostComment(){
		String url=Config.getUrl(mContext, 7, "post/comments")+"/?postId="+post_id+
				"&index="+currentPage+"&size="+size+"&order_by="+order_by;
		GsonRequest<PostCommentResult> request = new GsonRequest<PostCommentResult>(mContext, url, PostCommentResult.class, getCommentResListener(), getErrorListener());
		MyzjApplication.getInstance().addToRequestQueue(request);
	}
	public Response.Listener<PostCommentResult> getCommentResListener() {
		Response.Listener<PostCommentResult> listener = new Response.Listener<PostCommentResult>() {
			@Override
			public void onResponse(PostCommentResult response) {
				 Util.showMsg(mContext, response.Msg);			
				 if (response.errorcode==0) {		
					 
				 }
			}
		};
		return listener;
	}

	
	/**
	 * Makes the recommendation block visible and fills its list only when the result holds at
	 * least one post; an empty or failed result leaves the block in its layout default state.
	 */
	public Response.Listener<PostListResult> getReCommentResListener() {
		Response.Listener<PostListResult> listener = new Response.Listener<PostListResult>() {
			@Override
			public void onResponse(PostListResult response) {
				 Util.showMsg(mContext, response.Msg);			
				 if (response.errorcode==0) {		
					  // Checks each link of the result → postlist chain for null, so a partial
					  // response cannot throw.
					  if(response.result != null && response.result.postlist!=null && response.result.postlist.size()>0){
					      if(post_recommend_layout!=null){
					          post_recommend_layout.setVisibility(View.VISIBLE);
					      }
					      PostRecommentAdapter adapter = new PostRecommentAdapter(mContext,response.result.postlist);
					      if(recommendListView!=null){
					          recommendListView.setAdapter(adapter);
					      }
					  }
				 }
			}
		};
		return listener;
	}
	
	/**
	 * Shared error listener that only prints the stack trace, so recommendation and comment
	 * failures are silent to the user.
	 */
	public Response.ErrorListener getErrorListener() {
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
			}
		};		
		return errorListener;
	}
	
	/**
	 * Prefers a downloaded new_template.html under the download path. If reading it throws
	 * IOException or yields an empty string, the bundled assets template.html is used instead.
	 */
	private void loadHtmlTemplate (){
	    String path = Const.getDownloadPath() + File.separator + "new_template.html";
		try {
			htmlStr = IOUtils.readFileSdcardFile(path);
		} catch (IOException e) {
		    htmlStr = "";
			e.printStackTrace();
		}
		if(StringUtils.isEmpty(htmlStr)){
			 htmlStr = Util.getFromAssets(mContext,"template.html");
		}
	}
	/**
	 * Sends the post details request with a PostListReq body. has_age and has_tags are always
	 * false. has_location is set only when a user-chosen city exists, and has_latlon only when a
	 * cached location exists, so the server gets just the data actually available.
	 */
	private void loadDetails(int post_id) {
		PostListReq postListRes=new PostListReq();
		postListRes.token=DaoSharedPreferences.getInstance().getToken();
		postListRes.has_location=false;
		postListRes.has_age=false;
		postListRes.has_latlon=false;
		postListRes.has_tags=false;
		UserSelectLocationBean locatBean=LocationUtils.getUserSelectLocation(mContext);
		if(locatBean!=null && !StringUtils.isEmpty(locatBean.city)){
			postListRes.has_location=true;
			postListRes.user_location=new PostListReq.UserLocation();
			postListRes.user_location.city=locatBean.city;
			postListRes.user_location.province=locatBean.parentCity;
			// Province comes from the selected location's parentCity; the country is a fixed
			// string.
			postListRes.user_location.country="中国";
		}
		LocationBean locBean=LocationUtils.getLocationCache(mContext);
		if(locBean!=null){
			postListRes.has_latlon=true;
			postListRes.lat_lon=new PostListReq.LatLon();
			postListRes.lat_lon.lat=locBean.latitude;
			postListRes.lat_lon.lon=locBean.longitude;
		}
		// The post id is appended as a path segment, e.g. id 42 gives ".../postdetail/42".
		String url=Config.getUrl(mContext, 7, "postdetail")+"/"+post_id;
		// Failures here go through VolleyErrorUtils' listener rather than getErrorListener, unlike
		// the recommendation request.
		GsonRequest<PostDetailsResult> request = new GsonRequest<PostDetailsResult>(mContext, 1, url, PostDetailsResult.class,postListRes, getResListener(), VolleyErrorUtils.getErrorListener(mContext));
		MyzjApplication.getInstance().addToRequestQueue(request);
	}
	
	/**
	 * Builds the same location-aware body as loadDetails but also sets postId, because the
	 * recommend URL carries no id of its own.
	 */
	private void loadRecommend() {
		PostListReq postListRes=new PostListReq();
		postListRes.postId = post_id;
		postListRes.token=DaoSharedPreferences.getInstance().getToken();
		postListRes.has_location=false;
		postListRes.has_age=false;
		postListRes.has_latlon=false;
		postListRes.has_tags=false;
		UserSelectLocationBean locatBean=LocationUtils.getUserSelectLocation(mContext);
		if(locatBean!=null && !StringUtils.isEmpty(locatBean.city)){
			postListRes.has_location=true;
			postListRes.user_location=new PostListReq.UserLocation();
			postListRes.user_location.city=locatBean.city;
			postListRes.user_location.province=locatBean.parentCity;
			postListRes.user_location.country="中国";
		}
		LocationBean locBean=LocationUtils.getLocationCache(mContext);
		if(locBean!=null){
			postListRes.has_latlon=true;
			postListRes.lat_lon=new PostListReq.LatLon();
			postListRes.lat_lon.lat=locBean.latitude;
			postListRes.lat_lon.lon=locBean.longitude;
		}
		String url=Config.getUrl(mContext, 7, "post/recommend");
		GsonRequest<PostListResult> request = new GsonRequest<PostListResult>(mContext, 1, url, PostListResult.class,postListRes, getReCommentResListener(), getErrorListener());
		MyzjApplication.getInstance().addToRequestQueue(request);
	}
	
	public Response.Listener<PostDetailsResult> getResListener() {
		Response.Listener<PostDetailsResult> listener = new Response.Listener<PostDetailsResult>() {
			@Override
			public void onResponse(PostDetailsResult response) {
				 // The message is shown first, whatever the error code. A non-zero code shows
				 // errormsg instead of loading the page.
				 Util.showMsg(mContext, response.Msg);			
				 if (response.errorcode==0) {	
					 if(response.result!=null&&response.result.postdetail!=null){	
						// parsePost must run before getHtml, because getHtml substitutes postJson
						// for {{post}}; reversing the two would embed the previous or empty JSON.
						parsePost(response.json);
					    bean = response.result.postdetail;
					    // Records the post in the local browse history each time the details load
					    // successfully.
					    insertBrowsePostDB(bean);
					    ImageLoader.getInstance().loadImage(bean.getSmallPicUrl(), null);
					    if (webView != null) {
					    	webView.setVisibility(View.VISIBLE);
						    // Builds the page from the template filled with this post. It is
						    // loaded with a null base URL, so relative links in the template have
						    // no origin to resolve against.
						    String html=getHtml(response.result.postdetail);						   
						    webView.getSettings().setDefaultTextEncodingName("UTF -8");    
						    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
					    }
					 }		
				 }else{
					 ToastUtil.show(mContext, response.errormsg);
				 }
			}

			// Pulls result.postdetail out of the raw response JSON as a string. If any level is
			// missing or empty, postJson keeps its previous value, which starts as "".
			private void parsePost(String json) {
				try {
					JSONObject data = new JSONObject(json);
					if (data != null && data.length() > 0) {
						JSONObject resultObj = data.optJSONObject("result");
						if (resultObj != null && resultObj.length() > 0) {
		                    JSONObject postObj = resultObj.optJSONObject("postdetail");
		                    if (postObj != null && postObj.length() > 0) {
		                    	postJson = postObj.toString();
		                    }
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		return listener;
	}
	
	private void initListener(){
		// Several ids share this fragment as click listener; onClick tells them apart by view id.
		post_detail_black.setOnClickListener(this);
		post_details_like_img.setOnClickListener(this);
		post_details_share_img.setOnClickListener(this);
		post_details_share_layout.setOnClickListener(this);
		post_details_comment_layout.setOnClickListener(this);
		post_details_like_layout.setOnClickListener(this);
		post_detail_buy_btn.setOnClickListener(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.getSettings().setLoadsImagesAutomatically(true);
		}else{
			webView.getSettings().setLoadsImagesAutomatically(false);
		}
		WebSettings webSettings = webView.getSettings();
		// JavaScript and DOM storage are turned on because the template page runs script that
		// reads the substituted post, tags and store JSON.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setDomStorageEnabled(true);
		// The bridge client sends URL loads back through shouldOverrideUrlLoad, because this
		// fragment is registered as its PromClickListener.
		WVJBWebViewClient mWebViewClient = new WVJBWebViewClient(mContext, webView);
		webView.setDf(new MyWebView.PlayFinish() {
			@Override
			public void After() {
				
			}
		});
		mWebViewClient.setmPromClickListener(PostDetailsFragment.this);
		webView.setWebViewClient(mWebViewClient);
		webView.setWebChromeClient(new MyWebChromeClient());
		
		
	}
	
	@Override
	public void onClick(View v) {
		// Like needs login and a loaded post. Comment and share silently do nothing until bean is
		// set. Buy only needs post_id, so it works before the details load.
		switch (v.getId()) {
		case R.id.post_detail_black:
		    activity.finish();
			break;
		case R.id.post_details_like_layout:
		case R.id.post_details_like_img:
			if(MyzjApplication.isLogin(mContext)){
				onClickLike(bean);
			}else{
				startActivity(new Intent(mContext, LoginActivity.class));
			}
			break;
		case R.id.post_details_comment_layout:
		   goAllComment(bean);
			break;
		case R.id.post_details_share_layout:
		    onClickShare(bean);
			break;
		case R.id.post_detail_buy_btn:
			Intent it = new Intent(mContext,PostStoreListActivity.class);
			it.putExtra("postId", post_id);
			startActivity(it);
			break;	
		default:
			break;
		}
		
	}
	/**
	 * Opens the full comment list for result, keyed by the loaded post's id rather than the
	 * constructor's post_id.
	 */
	private void goAllComment(PostBean bean) {
		if(bean!=null){
			Intent it = new Intent(mContext, PostAllCommentList.class);
			it.putExtra("postId", bean.post_id);
			startActivityForResult(it, ActivityRequestUtils.Post_Add_Comment_request);
		}
	}
	
	private void goReplyComment(PostBean bean) {
		if(bean!=null){
			Intent it = new Intent(mContext, PostReplyCommentActivity.class);
			it.putExtra("postId", bean.post_id);
			startActivityForResult(it, ActivityRequestUtils.Post_Add_Comment_request);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Shows the share dialog for the given post.
	 */
	private void onClickShare(final PostBean bean) {
		// Each dialog callback builds its own share payload from bean. Only the Weixin,
		// friend-circle and Sina paths register the receiver and set PostDetailsActivity.PostId,
		// so only they can lead to a coin request.
		if(bean!=null){
			DialogUtils.showDialog(mContext, R.layout.product_menu, 5, new BaseExecuteable(){
				@Override
				public void executeWeixin() {
					super.executeWeixin();					
					shareWeixin(bean);
				}

				@Override
				public void executeWeixinFriendShip(){
					super.executeWeixinFriendShip();
					shareWeixinFriendShip(bean);
				}
				@Override
				public void executeQQ(String openid) {
					super.executeQQ(openid);
					// QQ payload slots: 0 subtitle, 1 post URL, 2 small image URL, 3 JSON of a
					// ShareBean marking this as a post with its id.
					String[] share_content = new String[4];
					share_content[0] = bean.subtitle;
					share_content[1] = bean.post_url;
					share_content[2] = bean.getSmallPicUrl();
					ShareBean pBean = new ShareBean();
					pBean.isPost= true;
					pBean.postId = bean.post_id;
					Gson gs=activity.getGson();
					String json = gs.toJson(pBean);
					share_content[3] = json;
					if (share_content != null) {
						ShareUtils.shareToTencent(mContext, share_content,
								bean.title, 4);
					}
					buriedPointLog(4);
				}
				@Override
				public void executeSina(String openid) {
					super.executeSina(openid);
					String[] share_content = new String[4];
					// Sina puts title, subtitle and URL into one text in slot 0 and leaves slot 1
					// empty. The ShareBean JSON goes in slot 3 as for QQ.
					share_content[0] = bean.title + "    " + bean.subtitle+"@示例商城  点击查看："+bean.post_url;
					share_content[1] = "";
					share_content[2] = bean.getSmallPicUrl();
					ShareBean pBean = new ShareBean();
					pBean.isPost= true;
					pBean.postId = bean.post_id;
					Gson gs=activity.getGson();
					String json = gs.toJson(pBean);
					share_content[3] = json;
					IntentFilter filter=new IntentFilter();
					filter.addAction(BROAD_RECEIVE_POST);
					// The static id is set before sharing so the receiver can later check that the
					// success broadcast belongs to this post.
					PostDetailsActivity. PostId=bean.post_id;
					activity.registerReceiver(receiver, filter);
					if (share_content != null) {
						ShareUtils.shareToSinaWeibo(mContext, share_content, MainActivity.mWeiboShareAPI, MainActivity.mSsoHandler, MainActivity.mWeiboAuth, "", 5);
					}
					buriedPointLog(3);
				}
			});
		}
	}
	
	private void initReceiver(){
	    IntentFilter filter=new IntentFilter();
		filter.addAction(BROAD_RECEIVE_POST);
		mContext.registerReceiver(receiver, filter);
	}
	
	public static final String BROAD_RECEIVE_POST="com.dortavel.broad_receive_post";
	/**
	 * Acts on a BROAD_RECEIVE_POST broadcast only when IsSuccess is true and the shared id matches
	 * the loaded post. The extra defaults to false, so a broadcast without it never triggers a
	 * coin request.
	 */
	BroadcastReceiver receiver=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		    String action=intent.getAction();
		    if(BROAD_RECEIVE_POST.equals(action)){
		        boolean success=intent.getBooleanExtra("IsSuccess", false);
		        if(success){
		            if(bean!=null && (bean.post_id==PostDetailsActivity.PostId)){
		            	ShareUtils.requestBabyCoin(mContext, bean.post_id);
		            }
		        }
		    }
		}
	};
	
	/**
	 * Holds the fade-out started by the first MOVE of a gesture, so later MOVE events do not
	 * restart it; DOWN and UP clear it.
	 */
	AlphaAnimation moveAnim = null;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			moveAnim = null;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			AlphaAnimation anim = new AlphaAnimation(0.0F, 1.0F);
			anim.setDuration(500L);
			post_detail_black.setAnimation(anim);
			post_detail_black.setVisibility(View.VISIBLE);
			moveAnim = null;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (moveAnim == null) {
				moveAnim = new AlphaAnimation(1.0F, 0.0F);
				moveAnim.setDuration(200L);
				post_detail_black.setAnimation(moveAnim);
			}
			post_detail_black.setVisibility(View.GONE);
		}
		return false;
	}

	
	private class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// At 100 percent the page is done. Bean is always set here, because the response
			// listener assigns it before calling loadDataWithBaseURL, the only page load in this
			// code.
			if (newProgress == 100) {
				// Turns image loading back on if it was off, so images deferred during load appear
				// once the page is complete.
				if (webView.getSettings() != null&& !webView.getSettings().getLoadsImagesAutomatically()) {
					webView.getSettings().setLoadsImagesAutomatically(true);
				}
				if(bean.favored){
					post_details_like_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.post_details_icon_like_normal));
				}else{
					post_details_like_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.post_details_icon_unlike_normal));
				}
				post_detail_content_view.setVisibility(View.VISIBLE);
				// Shows the scroll content and ends the activity's progress indicator only after
				// the page finished, so the user never sees a half-rendered template.
				activity.cancelProgress();
			}
		}
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	}
	
	/**
	 * Registers the receiver and records the post id before calling the share utility, so the
	 * success broadcast can be matched; logs event type 1.
	 */
	private void shareWeixin(PostBean bean){
			IntentFilter filter=new IntentFilter();
			filter.addAction(BROAD_RECEIVE_POST);
			activity.registerReceiver(receiver, filter);
			PostDetailsActivity. PostId=bean.post_id;
			String[] share_content = new String[3];
			share_content[0] = bean.subtitle;
			share_content[1] = bean.post_url;
			share_content[2] = bean.getSmallPicUrl();
			ImageLoader.getInstance().loadImage(bean.getSmallPicUrl(), null);
			if (share_content != null) {
				ShareUtils.shareToWeixin(mContext, share_content, bean.title, 4);
			}
			buriedPointLog(1);
	}
	
	/**
	 * Event codes used by callers: 1 Weixin, 2 friend circle, 3 Sina, 4 QQ, 5 like. It reads
	 * bean.post_id, so every caller runs only after bean is loaded.
	 */
	private void buriedPointLog(int type){
		String resourceUrl=mContext.getResources().getString(R.string.myzj_firstindex);
		String currUrl=mContext.getResources().getString(R.string.myzj_postdetail);
		LogUtil.getInstance(mContext).staticTzClickEvent(mContext, type, ""+bean.post_id, resourceUrl, currUrl,"");
	}
	
	/**
	 * Same as shareWeixin but sends the title, not the subtitle, as the text, and logs event type
	 * 2.
	 */
	private void shareWeixinFriendShip(PostBean bean){
		IntentFilter filter=new IntentFilter();
		filter.addAction(BROAD_RECEIVE_POST);
		activity.registerReceiver(receiver, filter);
		PostDetailsActivity. PostId=bean.post_id;
		String[] share_content = new String[3];
		share_content[0] = bean.title;
		share_content[1] = bean.post_url;
		share_content[2] = bean.getSmallPicUrl();
		if (share_content != null) {
			ShareUtils.shareToWeixinFriendcircle(mContext, share_content,share_content[0], 4);
		}		
		buriedPointLog(2);
	}
	
	
	/**
	 * Picks the call from the current state: an already favored post sends methodType 1 to
	 * deletefavor, otherwise methodType 2 to addfavor. Both URLs are built by appending to the
	 * base URL.
	 */
	private void onClickLike(final PostBean bean) {
		if(bean!=null){
			if(!MyzjApplication.isLogin(mContext)){
				mContext.startActivity(new Intent(mContext,LoginActivity.class));
			}else{
				String url=Config.getUrl(mContext, 7);
				int methodType;
				if(bean.favored){
					methodType=1;
					url+="deletefavor";
				}else{
					methodType=2;
					url+="addfavor";
				}
				FavorReq req=new FavorReq();
				req.post_id=bean.post_id;
				req.token=DaoSharedPreferences.getInstance().getToken();
				GsonRequest<PostListResult> request = new GsonRequest<PostListResult>(mContext, methodType, url, PostListResult.class,req, getOnLikeResListener(), VolleyErrorUtils.getErrorListener(mContext));
				MyzjApplication.getInstance().addToRequestQueue(request);
			}
			
		}
	}
	
	/**
	 * Toggles bean.favored from its value at response time, not from anything in the response. It
	 * swaps the icon and stores the post id and new state as the activity result under
	 * Post_List_Refresh. Only a new like shows the success toast and logs event 5.
	 */
	public Response.Listener<PostListResult> getOnLikeResListener() {
		Response.Listener<PostListResult> listener = new Response.Listener<PostListResult>() {
			@Override
			public void onResponse(PostListResult response) {
				 Util.showMsg(mContext, response.Msg);			
				 if (response.errorcode==0) {		
					if(response.result!=null){
						if(bean.favored){
							bean.favored=false;
							post_details_like_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.post_details_icon_unlike_normal));
							Intent it=new Intent();
							it.putExtra("post_id", bean.post_id);
							it.putExtra("favored", bean.favored);						
							activity.setResult(ActivityRequestUtils.Post_List_Refresh,it);
						}else{
							bean.favored=true;
							post_details_like_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.post_details_icon_like_normal));
							ToastUtil.showCenterToast(mContext, "收藏成功");
							Intent it=new Intent();
							it.putExtra("post_id", bean.post_id);
							it.putExtra("favored", bean.favored);						
							activity.setResult(ActivityRequestUtils.Post_List_Refresh,it);
							buriedPointLog(5);
							
						}
					}
				 }else{
					 ToastUtil.show(mContext, response.errormsg);
				 }
			}
		};
		return listener;
	}

	private void insertBrowsePostDB(PostBean bean){
        dao.addBrowseRecord(bean);
    }
    /**
     * Splits on single spaces and drops empty pieces, e.g. "a  b" splits into "a", "", "b" and
     * returns [a, b].
     */
    private ArrayList<String> getAllTagList(String allTag){
        ArrayList<String> list= new ArrayList<String>();
        String[] arr=allTag.split(" ");
        for(int i=0;i<arr.length;i++){
            String str=arr[i];
            if(!StringUtils.isEmpty(str)){
                list.add(str);
            }
        }
        return list;
    }

	/**
	 * Returns "" for a null post without touching the template. The title and author are
	 * HTML-encoded; content and publish time are inserted as given.
	 */
	private String getHtml(PostBean post){
		 if(post==null){
			 return "";
		 }
		 ArrayList<String> tagList=null;
		 if(!StringUtils.isEmpty(post.all_tags)){
	          tagList=getAllTagList(post.all_tags);
	     }
		 Gson gs = new Gson();
		 // With no tags, tagList stays null and Gson writes "null", so {{tags}} becomes the JSON
		 // literal null rather than an empty array.
		 String tags=gs.toJson(tagList);
	
		 htmlStr = htmlStr.replace("{{post}}", postJson);
		 if(post.content!=null){
			 htmlStr=htmlStr.replace("{{content}}",post.content);
		 }
		 if(post.title!=null){
			 htmlStr=htmlStr.replace("{{title}}",TextUtils.htmlEncode(post.title));
		 }
		 if(post.creator_show_name!=null){
			 htmlStr=htmlStr.replace("{{author}}",TextUtils.htmlEncode(post.creator_show_name));
		 }
		 if(post.publish_datetime!=null){
			 htmlStr=htmlStr.replace("{{publishtime}}",post.publish_datetime);
		 }
         htmlStr=htmlStr.replace("{{tags}}",tags)
            .replace("{{id}}", String.valueOf(post.post_id))
            .replace("{{is_favorited}}", String.valueOf(post.favored))
            .replace("{{favoritecount}}", String.valueOf(post.number_of_stars))
            .replace("{{commentcount}}", String.valueOf(post.number_of_comment));
         // {{stores}} is replaced only when stores is non-null; otherwise the placeholder stays in
         // the page text.
         if(post.stores!=null){
             String jsonStores = gs.toJson(post.stores);
             LogUtils.e("stroes--->"+ jsonStores);
             htmlStr=htmlStr.replace("{{stores}}", jsonStores);
         }
		 return htmlStr;
	}
	
	@Override
    public boolean shouldOverrideUrlLoad(String url) {
	    PostDetailsActivity.IsPostDetails=true;
	    return moduleUtils.jumpOtherActivity(activity,url,"",null,null,0,0,0,null,0,0,"","","",0);
    }
	
	@Override
	public void onResume() {
		super.onResume();
		// Forwards pause and resume to the web view so its timers and media follow the fragment
		// lifecycle; the null check covers the time after onDestroy.
		if(webView!=null){
			webView.onResume();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if(webView!=null){
			webView.onPause();
		}
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroys the web view and clears the field so later lifecycle calls skip it.
		if(webView!=null){
			webView.destroy();
			webView = null;
		}
		// The catch absorbs the IllegalArgumentException that unregisterReceiver throws when the
		// receiver was never registered, which is the case if no share was started.
		try {
			if(mContext!=null&&receiver!=null){
				mContext.unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
