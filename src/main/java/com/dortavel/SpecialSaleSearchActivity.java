/*
 * Hosts two search fragments, brand and category, behind a two-tab bar and shows one at a time.
 * onCreate creates both fragments and shows the category one first; tab position 0 shows category
 * and position 1 shows brand. A fragment is added on its first showing and after that only hidden
 * or shown, and on each switch to it loadDataResource runs if its isTabClicked is set. Network
 * replies reach this activity's handler, and dealWithMessage passes each one by message id to the
 * fragment it belongs to.
 */
package com.dortavel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dortavel.fragment.TemaiBrandFragment;
import com.dortavel.fragment.TemaiCategoryFragment;
import com.dortavel.listener.TabbarCallBack;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.dortavel.view.TabBar;
import com.umeng.analytics.MobclickAgent;

public class SpecialSaleSearchActivity extends MainActivity implements TabbarCallBack {
    
    private FragmentManager fm;
    private TemaiCategoryFragment  temaiCategoryFragment;
    private TemaiBrandFragment temaiBrandFragment;
    /**
     * The fragment now on screen; switchTab does nothing when asked to show it again.
     */
    private Fragment    mContent;
    private TabBar       tabBar;
	/**
	 * The last tab position chosen; it is 0 at creation, and initView passes it to the tab bar.
	 */
	private int currnetPagePostion;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("搜索");
		setTitleBgColor(getResources().getColor(R.color.tm_title_color));
		setTitleColor(getResources().getColor(R.color.white));
		setBackBtn(-1, -1, 0);
        temaiCategoryFragment = new TemaiCategoryFragment();
        temaiBrandFragment = new TemaiBrandFragment();
        fm = getSupportFragmentManager();
        initView();
        // Shows the category fragment first, matching tab position 0.
        switchTab(temaiBrandFragment, temaiCategoryFragment);
        ExitApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
        GAUtils.setScreenName(this, R.string.SpecialSaleSearchActivity);
        MobclickAgent.onResume(this);

    }

    @Override
	public int setLayoutId() {
		return R.layout.temai_search;
	}

	
	private void initView() {
    	tabBar = (TabBar)findViewById(R.id.topLayout);
    	tabBar.setSelectColor(getResources().getColor(R.color.tm_title_color));
		tabBar.setCursorDrawable(R.drawable.temai_indictor_selector);
		tabBar.setCallBack(this);
		tabBar.setCurrentPostion(currnetPagePostion);

        tabBar.setTabFeedback(R.string.navigation_type, R.string.temai_search_tabbar_brand);
        tabBar.setSelectColor(getResources().getColor(R.color.tm_title_color));
        tabBar.updataNewMsgState();
	}
	
	/**
	 * Gives access to the activity's handler; messages posted to it come back through
	 * dealWithMessage.
	 */
	public Handler getHandler(){
		return handler;
	}
	
	
	/**
	 * Messages with other ids are dropped.
	 */
	@Override
	public void dealWithMessage(Message msg) {
		if (msg.what == TemaiCategoryFragment.GET_CATEGORY_SEARCH_KEY_MSGID) {
		    temaiCategoryFragment.deelWithMessage(msg);
		}else if(msg.what == TemaiBrandFragment.GET_BRANK_SEARCH_KEY_MSGID){
			temaiBrandFragment.deelWithMessage(msg);
		}
		
	}
	
	/**
	 * Adds the target fragment the first time it is shown, and otherwise only hides the old
	 * fragment and shows the new one, so each fragment keeps its state across switches.
	 */
	public void switchTab(Fragment from, Fragment to) {
        if (to != mContent) {
            mContent = to;
            if (!to.isAdded()) {
                fm.beginTransaction().add(R.id.fragment_container, to).hide(from).show(to).commit();
            } else {
                fm.beginTransaction().hide(from).show(to).commit();
            }
            loadFragmentDataResource(to);
        }
      
    }

    /**
     * Reloads a fragment's data only when its isTabClicked flag is set.
     */
    private void loadFragmentDataResource(Fragment toFragment){
        if(toFragment instanceof TemaiBrandFragment){
            TemaiBrandFragment mTemaiBrandFragment = (TemaiBrandFragment)toFragment;
            if(mTemaiBrandFragment.isTabClicked){
                mTemaiBrandFragment.loadDataResource();
            }
        }else if(toFragment instanceof TemaiCategoryFragment){
            TemaiCategoryFragment mTemaiCategoryFragment = (TemaiCategoryFragment)toFragment;
            if(mTemaiCategoryFragment.isTabClicked){
                mTemaiCategoryFragment.loadDataResource();
            }
        }
    }
	
	/**
	 * Records the position, then switches between the two fragments; positions other than 0 and 1
	 * are ignored.
	 */
	@Override
	public void operationCurrnetPage(int position) {
	    this.currnetPagePostion = position;
		switch (position) {
		case 0:
		    switchTab(temaiBrandFragment, temaiCategoryFragment);
		    break;
        case 1:
            switchTab(temaiCategoryFragment, temaiBrandFragment);
            break;

		default:
			break;
		}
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
