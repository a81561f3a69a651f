/*
 * Shows start-up banners fetched from the server as full-screen pages in a ViewPager, then sends
 * the user on to MainHomeActivity. buildView sets up the page listener and starts loadData. The
 * response listener turns each banner of the "app-index-start-silder" module into an ImageView in
 * lists and only then attaches mpageAdapter, so the adapter never reads a null list. goHome runs
 * on a tap on the last linkless banner, on a drag past the last page, or on a request error, while
 * a banner with a Url opens its target through ModuleUtils instead.
 */
package com.dortavel;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.AdModuleDataResult;
import com.dortavel.bean.CategoryBanner;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityStack;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Config;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;
import com.vendor.library.utils.imageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GuideActivity extends MainActivity {
	private ViewPager mPager;
	private RelativeLayout four_relative_layout;
	private LinearLayout guide_layout, start_tiyan_linear;
	private int flag;
	private Context mContext;
	private View guide_layout1, guide_layout2, guide_layout3, guide_layout4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		buildView();
		ExitApplication.getInstance().addActivity(GuideActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.GuideActivity);
		MobclickAgent.onResume(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(mContext);
	}

	@Override
	public int setLayoutId() {
		return R.layout.guide_main;
	}
	

	@Override
	protected int setTitleLayoutId() {
		return -1;
	}

	
	/**
	 * Pages for the pager, built in the response listener; mpageAdapter reads this list, so it
	 * must be filled before the adapter is set.
	 */
	ArrayList<View> lists;
	
	float mPosX;
	float mPosY;
	float mCurPosX;
	float mCurPosY;
	int curIndex = 0;
	/**
	 * Set by the page listener: isLastPage in onPageSelected and isDragPage while the user drags.
	 * canJumpPage is cleared after the first jump, so scrolling triggers goHome at most once.
	 */
	private boolean isLastPage = false;
	private boolean isDragPage = false;
	private boolean canJumpPage = true;
	/**
	 * Each page key is the ImageView itself: instantiateItem adds lists.get(position) to the pager
	 * and returns it, isViewFromObject compares by identity, and destroyItem removes the same
	 * view.
	 */
	PagerAdapter mpageAdapter = new PagerAdapter(){
		
		@Override
		public void startUpdate(View arg0) {
			
		}
		
		@Override
		public Parcelable saveState() {
			return null;
		}
		
		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
			
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(lists.get(position));
			return lists.get(position);
		}
		
		@Override
		public int getCount() {
			return lists.size();
		}
		
		@Override
		public void finishUpdate(View arg0) {
			
		}
		
		@Override
		public void destroyItem(View view, int position, Object object) {
			((ViewPager) view).removeView(lists.get(position));
		}
	};
	private void buildView() {
		MyzjApplication.startFlag = false;
		mPager = (ViewPager) findViewById(R.id.pager);
		guide_layout = (LinearLayout)findViewById(R.id.guide_layout);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// On the last page a further drag cannot scroll, so the offset stays at 0 pixels
				// while dragging; that combination is taken as leaving the guide.
				if (isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage) {
					canJumpPage = false;
					goHome();
				}
			}

			@Override
			public void onPageSelected(int position) {
				isLastPage = position == lists.size() - 1;
				curIndex = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// 1 is ViewPager.SCROLL_STATE_DRAGGING, so isDragPage is true only while a finger
				// is moving the pages.
				isDragPage = state == 1;
			}
		});
		LayoutInflater inflater = LayoutInflater.from(mContext);


			loadData();
			// The "flag" extra defaults to 0 when absent.
			flag = getIntent().getIntExtra("flag", 0);
			// Stores "yes" under the "jump_activity_mark" key in shared preferences each time the
			// guide is built.
			SharedprefUtil.save(mContext, "jump_activity_mark", "yes");


		
	}

	/**
	 * Posts a request for the start-slider module through the app-wide Volley queue; the response
	 * and error listeners below handle the result.
	 */
	private void loadData() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("moduleCodes", "app-index-start-silder");
		String url = Config.getUrl(mContext, 6, "GetAdModuleData");
		GsonRequest<AdModuleDataResult> commentListRequest = new GsonRequest<AdModuleDataResult>(mContext,
				Request.Method.POST, url, AdModuleDataResult.class, params, getCommentListResListener(),
				getErrorListener());
		MyzjApplication.getInstance().addToRequestQueue(commentListRequest);

	}
	public Response.Listener<AdModuleDataResult> getCommentListResListener() {
		 Response.Listener<AdModuleDataResult> commentListResListener=new Response.Listener<AdModuleDataResult>() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onResponse(final AdModuleDataResult response) {
				// Only a successful response with Data goes on; an empty AdModuleDataDto list
				// shows the server's ErrorMsg instead.
				if(response != null && response.Success && response.Data != null){
					if(response.Data.AdModuleDataDto != null && response.Data.AdModuleDataDto.size() > 0){
						// lists is replaced, not appended to, so pages come only from this
						// response, in the order of its modules and their ModuleData.
						lists = new ArrayList<View>();
						for(int i=0; i<response.Data.AdModuleDataDto.size(); i++){
							final AdModuleDataResult.AdModuleDataDto dto = response.Data.AdModuleDataDto.get(i);
							// Modules with any other code are skipped.
							if(dto.ModuleCode.equals("app-index-start-silder")){
								if(dto.ModuleData != null && dto.ModuleData.size() > 0){
									for(int j=0; j<dto.ModuleData.size(); j++){
										final CategoryBanner bean = dto.ModuleData.get(j);
										final ImageView view = new ImageView(mContext);
										LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
										view.setLayoutParams(mParams);
										view.setScaleType(ImageView.ScaleType.CENTER_CROP);
										DisplayImageOptions options = new DisplayImageOptions.Builder()
										.showImageOnLoading(R.drawable.default_downloading_500x500)
										.cacheInMemory(true)
										.considerExifParams(true)
										.imageScaleType(ImageScaleType.NONE)
										.build();
								        // The image loads into the view asynchronously, with the
								        // placeholder drawable shown until then.
								        ImageLoader.getInstance().displayImage(bean.MediaUrlSel, view, options);
								        // A banner with a Url opens that target through
								        // ModuleUtils and closes the guide. A banner without one
								        // does nothing on tap unless it is the last of its module,
								        // where a tap calls goHome.
								        if(!StringUtils.isEmpty(bean.Url)){
								        	view.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View view) {
													ModuleUtils utils = new ModuleUtils(mContext);
													utils.jumpOtherActivity(GuideActivity.this, bean.Url, bean.Url, null, null, 0, 0, 0, null, -1, -1, null, null,null, -1);
													GuideActivity.this.finish();
												}
											});
								        }else{
								        	if(j == dto.ModuleData.size() - 1){
										        view.setOnClickListener(new View.OnClickListener() {
													@SuppressWarnings("deprecation")
													@Override
													public void onClick(View view) {
														goHome();
													}
												});
								        	}
								        }
								        lists.add(view);
									}
								}
							}
						}
						// Attached only after lists is complete, so getCount reflects every
						// banner.
						mPager.setAdapter(mpageAdapter);
					}else{
						ToastUtil.show(mContext, response.ErrorMsg);
					}
				}
			}
		};
		 
		 return commentListResListener;
	}

	/**
	 * When the network is up, loadLaunchInfoData also runs; in both cases the home screen starts
	 * and the guide finishes.
	 */
	private void goHome() {
		if (!ActivityUtils.isNetWorkAvailable(mContext)) {
		} else {
			loadLaunchInfoData();
		}
		Intent intent = new Intent();
		intent.setClass(mContext, MainHomeActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public Response.ErrorListener getErrorListener() {
		
		// On any request failure the guide is skipped and the user goes straight to the home
		// screen.
		Response.ErrorListener errorListener=new Response.ErrorListener(){
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				goHome();
			}
		};
		
		return errorListener;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK pops every activity in ActivityStack before the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityStack.getActivityStack().popAllActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}




}
