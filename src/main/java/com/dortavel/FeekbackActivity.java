/*
 * Hosts two feedback tabs, a form for submitting feedback and a list of support replies, and
 * switches between them through a TabBar. Both fragments are created in onCreate and the form is
 * shown first. switchTab adds a fragment to the container the first time it is shown and
 * afterwards only hides and shows fragments, so both stay alive. Network replies reach this
 * activity's dealWithMessage, which hides progress and passes each reply on by message id; paging
 * calls from the base activity go to the list fragment.
 */
package com.dortavel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dortavel.bean.UserBean;
import com.dortavel.fragment.FeedbackFragment;
import com.dortavel.fragment.FeedbackListFragment;
import com.dortavel.listener.TabbarCallBack;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.FeedbackKeeper;
import com.dortavel.util.GAUtils;
import com.dortavel.view.TabBar;
import com.umeng.analytics.MobclickAgent;

public class FeekbackActivity extends MainActivity implements TabbarCallBack{

	private FeedbackFragment  feedbackFragment;
	private FeedbackListFragment  feedbackListFragment;
    private FragmentManager fm; 

	private TabBar tabBar;

	
    /**
     * The fragment currently shown; switchTab does nothing when asked to show it again.
     */
    private Fragment mContent;
    
    /**
     * The last tab position chosen; it is 0 when initView hands it to the tab bar.
     */
    private int currnetPagePostion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("意见反馈");
		setBackBtn(-1, -1, 0);
		initView();
		feedbackFragment = new FeedbackFragment();
		feedbackListFragment = new FeedbackListFragment();
        fm = getSupportFragmentManager(); 
        // Shows the form first, while the list is not yet added.
        switchTab(feedbackListFragment, feedbackFragment);
        ExitApplication.getInstance().addActivity(this);
	}
	
	private void initView(){
		tabBar = (TabBar) findViewById(R.id.topLayout);
		tabBar.setCallBack(this);// 设置回调监听
		tabBar.setCurrentPostion(currnetPagePostion);
		tabBar.setTabFeedback(R.string.submit_feedback,
				R.string.kefu_reply);
		tabBar.updataNewMsgState();
	}
	
	public void updateNewMsgState(){
		tabBar.updataNewMsgState();
	}
	
	private void switchTab(Fragment from, Fragment to) {  
        if (to != mContent) {  
            mContent = to;  
            if (!to.isAdded()) {   
            	fm.beginTransaction().add( R.id.fragment_container, to).hide(from).show(to).commit(); // 隐藏当前的fragment，add下一个到Activity中  
            } else {  
            	fm.beginTransaction().hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个  
            }  
        }  
    }  

	
	public Handler getHandler() {
		return handler;
	}

	@Override
	public int setLayoutId() {
		return R.layout.feekback;
	}
	
	public void resetList(){
		listReset();
	}
	
	public int getCurrentPage(){
		return currentPage;
	}
	public void initUserInfo(){
		// Fetches user info only when the static UserBean.UserId is below zero.
		if(UserBean.UserId <0){
			getUserInfo();
		}
	}
	@Override
	public void loadData(int pageNumberToQuery, boolean firstRequest) {
		// Only the page number is passed on to the list fragment; firstRequest is not forwarded.
		feedbackListFragment.loadData(pageNumberToQuery);
	}

	@Override
	public void dealWithMessage(Message msg) {
		// Progress is cancelled for every message, even when no fragment matches its id.
		cancelProgress();
		if(msg.what == FeedbackFragment.FEEKBACK_MSGID){
			feedbackFragment.deelWithMessage(msg);
		}else if(msg.what == 23242){
			feedbackListFragment.deelWithMessage(msg);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.FeekbackActivity);
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void operationCurrnetPage(int position) {
		// Position 0 shows the form; position 1 first calls FeedbackKeeper.keepState(false) and
		// then shows the list; any other position is only recorded.
		currnetPagePostion = position;
		switch (position) {
		case 0:
			switchTab(feedbackListFragment, feedbackFragment);
			break;
		case 1:
			FeedbackKeeper.getInstance(this).keepState(false);
			switchTab(feedbackFragment,feedbackListFragment);
			break;
		}
		
	}


}
