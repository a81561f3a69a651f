package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.R;
import com.dortavel.adapter.BBSFramgentAdapter;
import com.dortavel.bean.PubBean;
import com.dortavel.custom.CustomViewPager;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.UnReadCommentNumParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.Util;
import com.dortavel.view.BbsTopBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * ValidFragment is suppressed because of the non-default constructor taking the Context.
 */
@SuppressLint("ValidFragment")
public class BbsHomeFragment extends BaseFragment implements
        BbsTopBarView.ITopBarOnClickListener, View.OnClickListener {
    /**
     * Reply id for the unread-comment count request sent on every resume.
     */
    private final static int UNREAD_COMMENT_COUNT_MSGID = 23295;//留言未读消息数
    public final static int TAB_SEQUE = 0;//广场
    private final static int TAB_ATTENTION = 1;//好友圈
    
    private RelativeLayout homeTitleLayout;
    private BbsTopBarView mBarView;
    private BbsAttentionFragment mAttentionFragment;
    private BbsSquareFragment mSquareFragment;
    private BbsMotherShowFragment mMotherShowFragment;
    private View mPopParent;
    private CustomViewPager mViewPager;
    
    private BBSFramgentAdapter adapter;
    private int cuRposition = 0;
    private ArrayList<Fragment> fragmentList;
    private Fragment mFragment = null;

    private MainActivity activity;
    private Context mContext;
    private Handler handler;
    
    private TextView bbsHomeNewMsgText;

    
    private PopupWindow mTipPop = null;
    private int showTipsFlag = 1;


    private String type = null;
    private int position = 0;
    private PopupWindow mStickyViewPopWindow = null;
    private boolean mIsMesure = false;
    
    private View mPopview;
    /**
     * With this constructor activity stays null and every activity-guarded method does nothing.
     */
    public BbsHomeFragment(){
        
    } 
    
    /**
     * The context must be a MainActivity; its handler is shared so all network replies reach
     * dealWithMessage.
     */
    public BbsHomeFragment(Context context){
        this.mContext  = context;
        this.activity = (MainActivity) context;
        this.handler = activity.handler;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    /**
     * Leaves the state bundle empty, as super is not called.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        
    }

    private void initView(){
    	 if(activity!=null){
	        mBarView = (BbsTopBarView) findViewById(R.id.tabbar);
	        mViewPager = (CustomViewPager) findViewById(R.id.bbs_home_pager);
	        bbsHomeNewMsgText = (TextView) findViewById(R.id.bbsHomeNewMsgText);
	        type = activity.getIntent().getStringExtra("type");
	        // A non-null "type" extra overrides "position": "1" picks tab 0 and any other value
	        // picks tab 1.
	        position = activity.getIntent().getIntExtra("position", 0);
	        if(type != null){
	        	if(type.equals("1")){
	        		position = 0;
	        	}else{
	        		position = 1;
	        	}
	        }
	        mBarView.setClickListener(this);
	        findViewById(R.id.msgLayout).setOnClickListener(this);
	        findViewById(R.id.photoLayout).setOnClickListener(this);
            mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
    		initStickyViewPopupWindow();
    		homeTitleLayout = (RelativeLayout) findViewById(R.id.homeTitleLayout);      
         }									
    }
    
	
	private void initStickyViewPopupWindow() {
		mPopview = activity.getLayoutInflater().inflate(R.layout.pop_sticky_view,null);
		mStickyViewPopWindow = new PopupWindow(mPopview, Util.dp2px(mContext, 50), Util.dp2px(mContext, 50));
		mPopParent = this.findViewById(R.id.contentLayout);
		mPopview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != mFragment) {
					// Matches by class; mFragment only ever holds the square or attention
					// fragment, so one branch is taken.
					if (mFragment.getClass() == mSquareFragment.getClass()) {
						mSquareFragment.intoUpListView();
					} else if (mFragment.getClass() == mAttentionFragment.getClass()) {
						mAttentionFragment.intoUpListView();
					}
				}
			}
		});
		final int popY = (int) getResources().getDimension(R.dimen.commont_bottom_height);
		// Called on every layout pass; the flag makes the popup show once, after the parent has a
		// window to anchor to.
		mPopParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (!mIsMesure) {
					mIsMesure = true;
					// Placed bottom-right, lifted by the bottom bar height so it sits above that
					// bar.
					mStickyViewPopWindow.showAtLocation(mPopParent,Gravity.BOTTOM | Gravity.RIGHT, 0,popY);
				}
			}
		});

	}
    
    public void hidePopview(){
    	if(mPopview != null){
    		mPopview.setVisibility(View.GONE);
    	}
    }
    public void showPopView(){
    	if(mPopview != null){
    		mPopview.setVisibility(View.VISIBLE);
    	}
    }
    
    

	private class MyPagerOnPageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// The modulo keeps the index inside the list even if the pager reports a larger
			// position.
			int i = position % fragmentList.size();
    		replaceView(i);
            mBarView.setCurrentItem(i);
            cuRposition = i;
            // the pager creates the friends tab beside the square; its first load waits until it is shown
            if (i == 1 && !mAttentionFragment.isLoad() && mAttentionFragment.isAdded()) {
                mAttentionFragment.onRefresh();
            }
		}
	}
    /** 替换显示的Fragment内容 */
    public synchronized void replaceView(int currItem) {
	  	mViewPager.setCurrentItem(currItem);
        switch (currItem) {
            case 0:// 广场
            	activity.currentPage = SharedprefUtil
                         .get(mContext, "square_page_index", 1);
                 activity.recordCount= SharedprefUtil
                         .get(mContext, "square_count", 0);
                 mFragment = mSquareFragment;
                break;
            case 1:// 朋友圈
            	activity.currentPage = SharedprefUtil.get(mContext,
                        "attenCurrentPage", 1);
                activity.recordCount= SharedprefUtil
                        .get(mContext, "attenTotalCount", 0);
               mFragment = mAttentionFragment;
                break;
            default:
                break;
        }
    }
    
    private void initVariable() {
        if(activity!=null){
            fragmentList = new ArrayList<Fragment>();
            mSquareFragment = new BbsSquareFragment(activity);
            mAttentionFragment = new BbsAttentionFragment(activity);
            // Keeps one page each side alive, so with two tabs both fragments stay created.
            mViewPager.setOffscreenPageLimit(1);// 多缓存一个fragemnt
            fragmentList.add(mSquareFragment);
            fragmentList.add(mAttentionFragment);
            adapter = new BBSFramgentAdapter(activity.getSupportFragmentManager(), fragmentList);
    	    mViewPager.setAdapter(adapter);
            mBarView.setCurrentItem(position);
    	    
            // Must follow setAdapter so the pager can move to the chosen tab.
            replaceView(position);
            
        }

    }

    public void resetList(){
    	if(activity!=null){
    			activity.listReset();
    	}
    }
    public int getCurrentPage(){
        return  activity!=null?activity.currentPage:1;
    }
    public Handler getHandler(){
        return handler;
    }
    private void showTips() {
    }

    public void loadData(int pageNumberToQuery,boolean flag) {
    		// mMotherShowFragment is never assigned here, so while mFragment is set this branch is
    		// not taken.
    		if(mFragment == mMotherShowFragment){
    			mMotherShowFragment.loadData(pageNumberToQuery);
    		}else if(mFragment == mSquareFragment){//广场
    			mSquareFragment.loadData(pageNumberToQuery);
    			// The square tab also asks for user info with a fixed count of 10.
    			mSquareFragment.requestMotherInfo(pageNumberToQuery,10);
    		}else if(mFragment == mAttentionFragment){//朋友圈
    	    	mAttentionFragment.loadData(pageNumberToQuery);    			
    		}
    }


   
    @Override
    public void dealWithMessage(Message msg) {
        if(activity !=null){
            activity.cancelProgress();
            // Any reply carrying a Msg of type 1 shows a top banner, whatever its id.
            PubBean pBean = (PubBean) msg.obj;
            if(pBean != null){
                if(pBean.Msg != null && pBean.Msg.MsgType == 1){
                	DialogUtils.showTopNavigation(homeTitleLayout, mContext, pBean.Msg);
                }  
            }
            switch (msg.what) {
                case UNREAD_COMMENT_COUNT_MSGID:
                    if (msg.obj != null) {
                    	PubBean pubBean = (PubBean) msg.obj;
                    	if(pubBean.Data != null && pubBean.Success){
	                        if(pubBean.Data instanceof UnReadCommentNumParser.UnReadCommentNumReturn){
	                        	UnReadCommentNumParser.UnReadCommentNumReturn mUnReadCommentNumReturn = (UnReadCommentNumParser.UnReadCommentNumReturn) pubBean.Data;
                            }
                    	}

                    }
                	break;
                // Every other reply goes to the visible tab, since both tabs share this handler.
                default:
                	  if (mFragment == mSquareFragment) {// 广场
                		  if(mSquareFragment != null){
                			  mSquareFragment.deelWithMessage(msg);
                		  }
                	} else if (mFragment == mAttentionFragment) {// 朋友圈
                		if(mAttentionFragment != null){
                			mAttentionFragment.deelWithMessage(msg);
                		}
                	} 
                	break;
            }
        }
    }
	

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
	        case R.id.msgLayout://留言
	        	if(activity != null){
	        		activity.finish();
	        	}
	           break;
	        case R.id.photoLayout://照片
	            Bundle extras = new Bundle();
	            extras.putSerializable("extra:topics", null);
	            Intent intent = new Intent("com.dortavel.BbsAlbumsActivity");
	            intent.putExtras(extras);
	            ActivityUtils.jump(mContext, intent);
	            GAUtils.staticEvent(mContext, "mlt_top_2" ,
	                                "mlt_photo" , "0");
	            break;
	        default:
	             break;
        }
    }
    @Override
	public void onPause() {
		super.onPause();
		if(activity!=null){
			MobclickAgent.onPause(mContext);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if(activity!=null){
			GAUtils.setScreenName(mContext, R.string.BbsHomeActivity);
			// 友盟统计
			MobclickAgent.onResume(mContext);
			// Unread count is fetched again on each resume.
			loadCommentUnReadCount();
		}
	}
	
    /**获取留言未读条数*/
	private void loadCommentUnReadCount(){
		RequestParams params = new RequestParams();
        NetWorkUtils.request(mContext, params, new UnReadCommentNumParser(), handler, "MotherUser/GetReadCount", UNREAD_COMMENT_COUNT_MSGID, 3);
	}
	
	


	@Override
	public void onTabClick(int tabPosition) {
		replaceView(tabPosition);
	}





    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, String tag) {
        View view = inflater.inflate(R.layout.bbs_home, container, false);
        FontsManager.changeFonts(view);
        return view;
    }

    /**
     * initView must run first: initVariable uses the pager and tab bar it finds.
     */
    @Override
    protected void findView() {
        initView();
        initVariable();
    }

    @Override
    protected void initialize() {
    }
}
