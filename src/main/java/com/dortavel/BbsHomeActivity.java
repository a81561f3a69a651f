/*
 * Hosts a single BbsHomeFragment in R.id.fragmentRoot_mamashow and forwards the base activity's
 * loadData and dealWithMessage calls to it. mFragment records the fragment treated as current, and
 * calls are forwarded only while it is the same object as fragment, which initViews sets.
 */
package com.dortavel;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dortavel.fragment.BbsHomeFragment;
import com.dortavel.pubactivity.MainActivity;
import com.umeng.analytics.MobclickAgent;

/***
 * 串门页面
 *
 */
public class BbsHomeActivity extends MainActivity{
	public static final String TAG = "BbsHomeActivity";

	private BbsHomeFragment fragment;
	private Context mContext;
	private Fragment mFragment = null;
	/**
	 * Static, so it holds the manager of the most recently created instance, reassigned on every
	 * onCreate.
	 */
	private static FragmentManager fMgr;
	int itemIndex = 0;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mContext = this;
		fMgr = getSupportFragmentManager();
		initViews();
	}

	private void initViews() {
		fragment = new BbsHomeFragment(mContext);
		mFragment = fragment;
		FragmentTransaction ft = fMgr.beginTransaction();
		// commitAllowingStateLoss lets the add go through even after the activity's state has been
		// saved.
		ft.add(R.id.fragmentRoot_mamashow, fragment).commitAllowingStateLoss();
	}
	
	@Override
	public void dealWithMessage(Message msg) {
		// Progress is hidden for every message, even one the fragment does not receive.
		cancelProgress();
		if (mFragment == fragment) {
			fragment.dealWithMessage(msg);
		}
	}
 
	@Override
	public void loadData(int pageNumberToQuery, boolean clearOldData) {
		if (fragment != null && mFragment == fragment) {
			fragment.loadData(pageNumberToQuery, clearOldData);			
		} 		
	}

	@Override
	protected int setLayoutId() {
		return R.layout.bbs_mama_show;
	}	
	
	@Override
	protected int setTitleLayoutId() {
		return -1;
	}
	
	@Override
	protected int setBottomLayoutId() {	
		return -1;
	}
	
    @Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	   
    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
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
