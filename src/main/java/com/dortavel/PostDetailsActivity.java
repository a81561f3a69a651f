/*
 * Shows one post at a time in a swipeable pager, with the posts before and after it one swipe
 * away. onCreate calls initView, which reads the intent extras, logs the entry and shows a
 * one-time hint. It then calls loadNextPostList, which posts a request built from the current post
 * id and whatever city, coordinates and baby-age range are available. On success, the response
 * listener orders the ids as previous, current, next and installs an adapter that builds a
 * PostDetailsFragment per id. Page changes update the static PostProductTwoPass and send a logging
 * event.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dortavel.ReqBean.PostListReq;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.LocalUserTagBean;
import com.dortavel.bean.LocationBean;
import com.dortavel.bean.PostNextResult;
import com.dortavel.bean.UserSelectLocationBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.fragment.PostDetailsFragment;
import com.dortavel.fragment.PostFragment;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.LocationUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.util.VolleyErrorUtils;

import java.util.ArrayList;

/**
 * 晒好孕详情页面，可左右翻页浏览帖子
 */
public class PostDetailsActivity extends MainActivity{
	

	private ViewPager vPager;
	PostDetailViewPagerAdapter adapter;
	
	public static final String isPostDetailShowHintLayout = "isPostDetailShowHintLayout";//详情页第一次进入提示布局
	
	/**
	 * Set from the "post_id" intent extra, or -1 when the extra is absent; it is sent as the
	 * anchor of the next-list request and placed at the current page.
	 */
	private int currentPostId;
	private ArrayList<Integer>fragmentList =null;
	private boolean isShow = true;
	private Context mContext;
	public static int PostId = 0;
	
	public static boolean IsPostDetails;//是否晒好孕详情页，是为true
	
	public static  String PostProductTwoPass = "";//晒好孕详情二线通道
	
	String twoPass;
	/**
	 * Zero-based position from the "position" intent extra, overwritten with the selected page
	 * index on each page change; logs and PostProductTwoPass use it plus one.
	 */
	int postion;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext= this;
		
		initView();
		
		loadNextPostList();
	}	
	
	/**
	 * The has_* flags start false and are switched on only when the matching data is found, so the
	 * request never claims data it lacks. The single page of up to 1000 ids is meant to cover
	 * every neighbour in one call.
	 */
	private void loadNextPostList() {
		PostListReq postListRes = new PostListReq();
		postListRes.postId = currentPostId;
		postListRes.has_age = false;
		postListRes.has_latlon = false;
		postListRes.has_tags = false;
		postListRes.page = new PostListReq.Page();
		postListRes.page.index = 0;
		postListRes.page.size = 1000;
		UserSelectLocationBean currentCity = LocationUtils.getUserSelectLocation(mContext);
		// A location is sent only when a non-empty city is stored; the province comes from
		// parentCity and the country is fixed.
		if(currentCity!=null && !StringUtils.isEmpty(currentCity.city)){
			postListRes.has_location = true;
			postListRes.user_location = new PostListReq.UserLocation();
			postListRes.user_location.city = currentCity.city;
			postListRes.user_location.country = "中国";
			postListRes.user_location.province = currentCity.parentCity;
		}
		postListRes.token = DaoSharedPreferences.getInstance().getToken();
		LocationBean locBean = LocationUtils.getLocationCache(mContext);
		if(locBean != null){
			postListRes.has_latlon = true;
			postListRes.lat_lon = new PostListReq.LatLon();
			postListRes.lat_lon.lat = locBean.latitude;
			postListRes.lat_lon.lon = locBean.longitude;
		}
		// The age range from PostFragment takes priority. The locally stored tags are used only
		// when both bounds are non-zero; a 0 on either end leaves has_age false.
		if(PostFragment.currentUserTagsBean != null){
			postListRes.has_age = true;
			postListRes.user_baby_age_begin = PostFragment.currentUserTagsBean.to_age_start;
			postListRes.user_baby_age_end = PostFragment.currentUserTagsBean.to_age_end;
		}else{
			LocalUserTagBean userTagsBean = LocalUserTagBean.getLocalUserTagBean(mContext);
			if(userTagsBean != null){
				if(userTagsBean.to_age_end != 0 && userTagsBean.to_age_start !=0){
					postListRes.has_age = true;
					postListRes.user_baby_age_begin = userTagsBean.to_age_start;
					postListRes.user_baby_age_end = userTagsBean.to_age_end;
				}
			}
		}
		String url = Config.getUrl(mContext, 7, "post/nextpostlist");
		GsonRequest<PostNextResult> request = new GsonRequest<PostNextResult>(
				mContext, Request.Method.POST, url,
				PostNextResult.class, postListRes,
				getResListener(), VolleyErrorUtils.getErrorListener(mContext));
		MyzjApplication.getInstance().addToRequestQueue(request);
	}

	public Response.Listener<PostNextResult> getResListener(){
		Response.Listener<PostNextResult> listener = new Response.Listener<PostNextResult>() {

			@Override
			public void onResponse(PostNextResult response) {
				// The server message is shown before errorcode is checked, so it appears on
				// success and failure alike.
				Util.showMsg(mContext, response.Msg);
				if(response.errorcode == 0 && response.result != null){
					fragmentList=new ArrayList<Integer>();
					int pos;
					if(response.result.previous_ids != null&&response.result.previous_ids.length>0){
						for(int i = 0;i<response.result.previous_ids.length;i++){
							int id = response.result.previous_ids[i];
							fragmentList.add(id);
							
						}
						
					}
					// 当前帖子排在前序帖子之后
					pos = fragmentList.size();
					fragmentList.add(currentPostId);
					
					if(response.result.next_ids != null&&response.result.next_ids.length>0){
						for(int i = 0;i<response.result.next_ids.length;i++){
							int id = response.result.next_ids[i];
							fragmentList.add(id);
						}
					}
					adapter = new PostDetailViewPagerAdapter(getSupportFragmentManager(),fragmentList);
					vPager.setAdapter(adapter);
					
					vPager.setCurrentItem(pos);
					// ViewPager raises limits below 1 to 1, so one page on each side is still kept
					// alive.
					vPager.setOffscreenPageLimit(0);
					vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						
						@Override
						public void onPageSelected(int index) {
							postion =	index	;
							PostDetailsFragment fragment = (PostDetailsFragment)adapter.getItem(index);   
							if(fragment!=null)  {
								fragment.getHintLayout();   
							} 
							
							// Entries tagged "tz99" keep that tag and send a click event with the
							// end time in epoch seconds. Any other source gets a tag from the page
							// number: index 2 gives "tz3".
							if(!StringUtils.isEmpty(twoPass)&&twoPass.equals("tz99")){
								long endTime = System.currentTimeMillis()/1000;
								PostProductTwoPass=twoPass;
								LogUtil.getInstance(mContext).clickEvent(String.valueOf(time), "", getResources().getString(R.string.myzj_firstindex), null, null, null, String.valueOf(endTime), 2+"", 301+"", ""+currentPostId, LogUtil.getInstance(mContext).getOnePass(), twoPass,String.valueOf(postion+1),null , null);
		
							}else{
								PostProductTwoPass="tz"+(postion+1);
								LogUtil.getInstance(mContext).staticEvent(mContext, 1, 0, ""+currentPostId, postion, 7, postion+1, 3, 0, null);
				
							}
							
						}
						
						@Override
						public void onPageScrolled(int position, float positionOffset,
								int positionOffsetPixels) {
							
						}
						
						@Override
						public void onPageScrollStateChanged(int state) {
							
						}
					});
				}else{
					cancelProgress();
					ToastUtil.show(mContext, response.errormsg);
				}
			}
		};
		return listener;
	}
	
	/**
	 * Turns each post id in the list into a page; the page count is the list size.
	 */
	class PostDetailViewPagerAdapter extends FragmentPagerAdapter {
		
		public ArrayList<Integer> mFragmentList = null;

		public PostDetailViewPagerAdapter(FragmentManager fm,ArrayList<Integer> fragmentList){
			super(fm);
			this.mFragmentList = fragmentList;
		}

		@Override
		public Fragment getItem(int index) {
			// A new PostDetailsFragment is created on each call, holding the activity context and
			// the id at that index.
			return new  PostDetailsFragment(mContext, mFragmentList.get(index));
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}
	}
	
	private void initView() {
		// The progress indicator shown here is dismissed by the response listener only on the
		// error path.
		showProgress();
		Intent it = getIntent();
		if(it!=null){
			currentPostId = it.getIntExtra("post_id", -1);
			postion = it.getIntExtra("position", -1);
			// Logging runs when either extra is present, that is, unless both defaulted to -1.
			if(currentPostId!=-1||postion!=-1){
				twoPass=it.getStringExtra("twoPass");
				if(!StringUtils.isEmpty(twoPass)&&twoPass.equals("tz99")){
					PostProductTwoPass=twoPass;
					long endTime = System.currentTimeMillis()/1000;
			
					LogUtil.getInstance(mContext).clickEvent(String.valueOf(time), "", getResources().getString(R.string.myzj_firstindex), null, null, null, String.valueOf(endTime), 2+"", 301+"", ""+currentPostId, LogUtil.getInstance(mContext).getOnePass(), "tz99", "tz"+String.valueOf(postion+1),null , null);
			
				}else{
					PostProductTwoPass="tz"+(postion+1);	
					LogUtil.getInstance(mContext).staticEvent(mContext, 1, 0, ""+currentPostId, postion, 7, postion+1, 3, 0, null);

				}
			}
			
		}
		vPager = (ViewPager) findViewById(R.id.post_detail_vPager);
		final RelativeLayout post_detail_hint_layout = (RelativeLayout) findViewById(R.id.post_detail_hint_layout);
		// A stored 0 means the hint has never been shown. The flag is saved as 1 as soon as the
		// hint is made visible, so it appears only on the first visit even if it is never
		// dismissed.
		int isHint = SharedprefUtil.get(mContext, isPostDetailShowHintLayout, 0);
		if(isHint==0){
			post_detail_hint_layout.setVisibility(View.VISIBLE);
			SharedprefUtil.save(mContext, isPostDetailShowHintLayout, 1);
		}else{
			post_detail_hint_layout.setVisibility(View.GONE);
		}
		findViewById(R.id.post_detail_hint_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				post_detail_hint_layout.setVisibility(View.GONE);
				SharedprefUtil.save(mContext, isPostDetailShowHintLayout, 1);
			}
		});
		
				
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	protected int setTitleLayoutId() {
		// No title layout is supplied for this screen; the content layout below carries the pager
		// and hint views.
		return -1;
	}
	@Override
	protected int setLayoutId() {
	   return R.layout.post_details_activity;
	}

}
