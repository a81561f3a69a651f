/*
 * Shows a paged, pull-to-refresh list of show posts and runs the like, follow, delete, report and
 * share actions on them. Each request goes through NetWorkUtils with one of the message-ID
 * constants, and its reply comes back as a Message that deelWithMessage switches on. The adapter
 * reports taps through OnClick, which stores the tapped item in mMotherShowBean; the request
 * builders and the reply handlers both read that field. Successful like, follow and delete replies
 * are sent out as broadcasts, and the receiver registered in onCreate applies them to the
 * adapter's list. onCreate must run before initialize and loadData, because it sets the host
 * activity and handler they use.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.BbsUserInfoActivity;
import com.dortavel.MainHomeActivity;
import com.dortavel.R;
import com.dortavel.adapter.BbsAttentionAdapter;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.MotherShowBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.listener.CommonOnClickListener;
import com.dortavel.listener.TopicTabCancelListener;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.FeekbackParser;
import com.dortavel.parser.MotherShowParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Const;
import com.dortavel.view.DisplayUtil;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtils;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.view.BbsShareDialog;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 育儿社区 -妈妈秀 -首页
 */
@SuppressLint("ValidFragment")
public class BbsMotherShowFragment extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener<ListView>, CommonOnClickListener,StringUtils.KeyTextOnClicklistener,TopicTabCancelListener,View.OnClickListener {
    /**
     * Message IDs passed with each request and matched in deelWithMessage. They must differ from
     * any other IDs handled by the same handler, or replies would reach the wrong case.
     */
    public static final int GET_MOTHER_SHOW_LIST_MSGID = 23242;
    public static final int LAUD_MSGID = 23456;
    public static final int CANCELLAUD_MSGID = 23412;
    public static final int ATTEN_MSGID = 23440;
    public static final int CANCEL_ATTEN_MSGID = 23453;
    public static final int DEL_MOTHER_MSGID = 204108;
    public static final int REPORT_MOTHER_MSGID = 204210;
    /**
     * Preference keys under which a successful load stores the page index and total record count
     * returned by the server.
     */
    public static final String TOTALCOUNT="motherTotalCount";
    public static final String CURRENTPAGE="motherCurrentPage";
    private PullToRefreshListView mListView;
    private BbsAttentionAdapter mMotherShowAdapter;
    /**
     * The item last passed to OnClick. Follow, like, delete, report, share and the popup menu act
     * on it, and the reply handlers read its IDs again when they build their broadcasts. They
     * therefore use whichever item is selected when the reply is handled.
     */
    private MotherShowBean mMotherShowBean;
    /**
     * Host cast to MainActivity in onCreate; its currentPage and recordCount fields drive paging
     * for loadData and the refresh methods.
     */
    private MainActivity activity;
    /**
     * Taken from the host in onCreate, and stays null if the host is neither MainHomeActivity nor
     * BbsUserInfoActivity. Every request passes this handler to receive its reply.
     */
    private Handler handler;
    private Context mContext;
    /**
     * Filled only when the host is BbsUserInfoActivity; a value here makes loadData query the
     * per-user endpoint with ForUserId.
     */
    private String userId="";
    /**
     * True when the latest load asked for page 1; the empty-result branch clears the adapter only
     * when this is set.
     */
    private boolean isRefresh = false;
	/**
	 * Becomes true after the first non-empty page is appended and never goes back to false; read
	 * through isLoad().
	 */
	private boolean isLoad = false;
    private LinearLayout mamashow_null_data;
	private long startTime;
    /**
     * When true, onCreate starts a refresh at once instead of waiting for a pull.
     */
    private boolean isUserArea=false;
    /**
     * Gate checked by showShareDialog after each non-empty page is loaded.
     */
    public boolean isShowShareDialog = false;
    public BbsMotherShowFragment() {
    }
    
    /**
     * The context is stored by this constructor. When the no-argument
     * constructor is used, mContext stays null.
     */
    public BbsMotherShowFragment(Context context) {
        this.mContext = context;
    }

 

    /**
     * Only onCreate reads this flag, so it takes effect only if set before onCreate runs.
     */
    public void setIsUserArea(boolean isUserArea) {
        this.isUserArea = isUserArea;
    }


    /**
    * @Description: 注册用户关注、取消关注广播接收器
    */
    private void registerReceiver(){
        // The same action strings are sent by this fragment's reply handlers, so its own
        // successful actions come back through the receiver, together with those sent elsewhere in
        // the app.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dortavel.bbs_atten_user");
        filter.addAction("com.dortavel.bbs_cancel_atten_user");
        filter.addAction("com.dortavel.bbs_del_dynamic");
        filter.addAction("com.dortavel.bbs_laud");
        filter.addAction("com.dortavel.bbs_cancel_laud");
        filter.addAction("com.dortavel.comment_ok");
        // Registered on the host activity, so the receiver must be unregistered from that same
        // activity; cancelReceiver does this in onDestroy.
        getActivity().registerReceiver(receiver, filter);
    }
    
    /**
    * @Description: 取消广播接收器
    */
    private void cancelReceiver(){
        if(receiver != null){
            getActivity().unregisterReceiver(receiver);
        }
    }
    
    /**
     * Keeps list items in step with like, follow, delete and comment broadcasts. Every branch runs
     * only when a selected item with a user bean exists, so broadcasts that arrive before any item
     * has been tapped are ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            // -1 marks a broadcast that carries no user ID; the follow branches skip it.
            int userId = -1;
            if(bundle != null && bundle.containsKey("broadcast_extra:atten_userId")){
                userId = bundle.getInt("broadcast_extra:atten_userId");
            }

            if(mMotherShowBean !=null && mMotherShowBean.mMotherShowUserBean !=null){

	            if("com.dortavel.bbs_atten_user".equals(action)){
	                // Applies the follow only when the broadcast user is the selected item's
	                // author. Every item by that author is then marked, since one user may have
	                // several posts in the list: if items 0 and 3 both belong to user 42, both get
	                // IsFocus true.
	                if(userId != -1 && userId == mMotherShowBean.mMotherShowUserBean.MUserId){
	                    List<MotherShowBean> list = mMotherShowAdapter.getList();
	                    for(MotherShowBean temp:list){
	                        if(temp.mMotherShowUserBean != null && temp.mMotherShowUserBean.MUserId == userId){
	                            temp.IsFocus = true;
	                        }
	                    }
	                    mMotherShowAdapter.notifyDataSetChanged();
	                }
	            }else if("com.dortavel.bbs_cancel_atten_user".equals(action)){
	                 if(userId != -1 && userId == mMotherShowBean.mMotherShowUserBean.MUserId){
	                     List<MotherShowBean> list = mMotherShowAdapter.getList();
	                     for(MotherShowBean temp:list){
	                         if(temp.mMotherShowUserBean != null && temp.mMotherShowUserBean.MUserId == userId){
	                             temp.IsFocus = false;
	                         }
	                     }
	                     mMotherShowAdapter.notifyDataSetChanged();
	                 }
	                
	            }else if("com.dortavel.bbs_del_dynamic".equals(action)){
	                // Removes the first item whose MShowId matches the broadcast ID. When the host
	                // is the user-info screen, that screen's user info is reloaded after the
	                // removal.
	                if(bundle != null && bundle.containsKey("broadcast_extra:dynamicId")){
	                    int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
	                    MotherShowBean tempModel = null;
	                    for(MotherShowBean temp:mMotherShowAdapter.getList()){
	                        if(temp != null && temp.mMotherShowContentBean != null && dynamicId == temp.mMotherShowContentBean.MShowId){
	                            tempModel = temp;
	                            break;
	                        }
	                    }
	                    if(tempModel != null){
	                        if(mMotherShowAdapter.getList().contains(tempModel)){
	                            mMotherShowAdapter.getList().remove(tempModel);
	                            mMotherShowAdapter.notifyDataSetChanged();
	                            if(activity instanceof BbsUserInfoActivity){
	                                ((BbsUserInfoActivity)activity).loadUserInfo();
	                            }
	                        }
	                    }
	                }
	            }else if("com.dortavel.bbs_laud".equals(action)){
	                // Marks the first matching item as liked (PraiseRecordType 1) and adds one to
	                // its praise count, for example 5 to 6, then returns. The cancel branch below
	                // sets type 2 and subtracts one.
	                if(bundle.containsKey("broadcast_extra:dynamicId") && mMotherShowBean != null && mMotherShowBean.mMotherShowContentBean != null){
	                    int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
	                    for(MotherShowBean temp:mMotherShowAdapter.getList()){
	                        if(temp.mMotherShowContentBean != null && temp.mMotherShowContentBean.MShowId == dynamicId){
	                            temp.mPraiseBean.PraiseRecordType = 1;
	                            temp.mMotherShowContentBean.MShowPraiseCount = temp.mMotherShowContentBean.MShowPraiseCount+1;
	                            mMotherShowAdapter.notifyDataSetChanged();
	                            return;
	                        }
	                    }
	                }
	            }else if("com.dortavel.bbs_cancel_laud".equals(action)){
	                if(bundle.containsKey("broadcast_extra:dynamicId") && mMotherShowBean != null && mMotherShowBean.mMotherShowContentBean != null){
                        int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
                        for(MotherShowBean temp:mMotherShowAdapter.getList()){
                            if(temp.mMotherShowContentBean != null && temp.mMotherShowContentBean.MShowId == dynamicId){
                                temp.mPraiseBean.PraiseRecordType = 2;
                                temp.mMotherShowContentBean.MShowPraiseCount = temp.mMotherShowContentBean.MShowPraiseCount-1;
                                mMotherShowAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
	                }
	            }else if("com.dortavel.comment_ok".equals(action)){
	                // Adds one to the comment count of the first item whose MShowId matches the
	                // broadcast ID, for example 3 to 4.
	                if(bundle.containsKey("broadcast_extra:dynamicId")){
	                    int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
	                    for(MotherShowBean temp:mMotherShowAdapter.getList()){
	                        if(temp.mMotherShowContentBean != null && temp.mMotherShowContentBean.MShowId == dynamicId){
	                            temp.mMotherShowContentBean.MShowCommentsCount = temp.mMotherShowContentBean.MShowCommentsCount+1;
	                            mMotherShowAdapter.notifyDataSetChanged();
	                            break;
	                        }
	                    }
	                }
	            }
            }
        }
    };
    

    /**
    * @Description: 获取第一条显示
    */
    public int  getFirstVisiablePosition(){
        // Reads from the inner ListView, so findView must have run first.
        return mListView.getRefreshableView().getFirstVisiblePosition();
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Assumes the host is a MainActivity. The handler, and the user ID for per-user lists,
        // come from the concrete host type.
        activity = (MainActivity) getActivity();
        if (activity instanceof MainHomeActivity) {
            handler = ((MainHomeActivity) activity).handler;
        }else if(activity  instanceof BbsUserInfoActivity){
            handler = ((BbsUserInfoActivity) activity).getHandler();
            userId = ((BbsUserInfoActivity) activity).getUserId_2();
    	}
        
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the fragment.
        registerReceiver();
        
        // onRefresh uses activity and handler, which is why the host lookups above must come
        // first.
        if(isUserArea){
        	onRefresh();
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, String tag) {
        View view = inflater.inflate(R.layout.bbs_mother_show_fragment,
                container, false);
        FontsManager.changeFonts(view);
        return view;
    }


    @Override
    protected void findView() {
		// initialize uses mListView, so this lookup must run before it.
		mamashow_null_data = (LinearLayout) findViewById(R.id.mamashow_null_data);
        mListView = (PullToRefreshListView) findViewById(R.id.listView);
    }


    @Override
    protected void initialize() {
        // The fragment is passed as three listener roles, which receive the OnClick, onCancelClick
        // and topic onClick callbacks.
        mMotherShowAdapter = new BbsAttentionAdapter(getActivity(), this, this,this);
		mListView.setAdapter(mMotherShowAdapter);
        mListView.setOnRefreshListener(this);
        activity.setUpListView(mListView.getRefreshableView(),mMotherShowAdapter);
    }

    /**
     * @Description: 加载数据
     */
    public void loadData(int pageNumberToQuery) {
    	// Pages are 1-based, since a refresh always starts at page 1, and hold a fixed 10 records.
    	RequestParams params = new RequestParams();
    	params.addBodyParameter("PageIndex", ""+pageNumberToQuery);
    	params.addBodyParameter("PageSize", "10");
    	
    	
        // A non-empty userId selects the per-user endpoint. Both endpoints use the same parser and
        // reply ID, so deelWithMessage handles them alike.
        if(userId!=""){
        	
        	params.addBodyParameter("ForUserId", userId);
        	LogUtils.e("test", "loadData------>"+"pageNumberToQuery-------->"+pageNumberToQuery);
        	LogUtils.e("test", "loadData------>"+"ForUserId-------->"+userId);
        	NetWorkUtils.request(activity,params,new MotherShowParser(),handler,"MShow/GetForUser",GET_MOTHER_SHOW_LIST_MSGID, 3);
        }else{
        	NetWorkUtils.request(activity,params,new MotherShowParser(),handler,"MShow/Get",GET_MOTHER_SHOW_LIST_MSGID, 3);

        }
		
		// The flag comes from activity.currentPage, not from the argument, so callers are expected
		// to pass the host's current page.
		if(activity.currentPage == 1){
			isRefresh = true;
		}else{
			isRefresh = false;
		}
    }

    @SuppressWarnings({ "unchecked", "unused" })
	public void deelWithMessage(Message msg) {
		// Drops replies that arrive after the fragment is detached, because the views and host are
		// no longer usable then.
		if (!isAdded()) {
			 return;
		 }
        switch (msg.what) {
			case GET_MOTHER_SHOW_LIST_MSGID:
				// The spinner and progress are stopped first, so they end whatever the outcome.
				mListView.onRefreshComplete();
                activity.cancelProgress();
                if(msg.obj!=null){
                    //返回内容达到加载最后一条时，这里返回为空
                    PubBean returnTemple = (PubBean)msg.obj;  
                    MotherShowParser.MotherShowReturn mMotherShowReturn = (MotherShowParser.MotherShowReturn)returnTemple.Data;
                    if(mMotherShowReturn != null){
                    	// On an empty page the empty-state view replaces the list. The list
                    	// contents are cleared only on a refresh; a later empty page leaves the
                    	// items in the adapter.
                    	if(mMotherShowReturn.mMotherShowBeans.size() == 0){
                    		if(isRefresh){
                    			mMotherShowAdapter.clear();
                    		}
                    		mamashow_null_data.setVisibility(View.VISIBLE);
                    		mListView.setVisibility(View.GONE);
                    	}else{
                    			mamashow_null_data.setVisibility(View.GONE);
                        		mListView.setVisibility(View.VISIBLE);
                    		
                    			// Page 1 replaces the list instead of appending to it, so a
                    			// refresh does not duplicate items.
                    			if(activity.currentPage == 1){
                    				mMotherShowAdapter.clear();
                    			}
                    			
                    			// Items the adapter already holds, judged by MotherShowBean
                    			// equality through contains, are skipped. This keeps entries that
                    			// shift between pages from showing twice.
                    			ArrayList<MotherShowBean> tempData = new ArrayList<MotherShowBean>();
        		                for(MotherShowBean bean:mMotherShowReturn.mMotherShowBeans){
        		                    if(!mMotherShowAdapter.getList().contains(bean)){
        		                        tempData.add(bean);
        		                    }
        		                }
        		                mMotherShowAdapter.appendToList(tempData);

                        	
	                		isLoad = true;
	                		LogUtils.e("test", "mMotherShowReturn.PageIndex-------->"+mMotherShowReturn.PageIndex);
	                		// The page index and total count from the reply are saved to
	                		// preferences and passed to the host's refreshListView, which receives
	                		// the list view and adapter with them.
	                		SharedprefUtil.save(activity, CURRENTPAGE, mMotherShowReturn.PageIndex); 
							SharedprefUtil.save(activity, TOTALCOUNT, mMotherShowReturn.recordCount);
	
	                		activity.refreshListView(mListView.getRefreshableView(),mMotherShowAdapter,mMotherShowReturn.PageIndex,mMotherShowReturn.recordCount,true);
	                        //当有分享图片时弹出分享dialog
	                        showShareDialog();
            		}
         
                    }else{
                    	mamashow_null_data.setVisibility(View.VISIBLE);
                		mListView.setVisibility(View.GONE);
                    }
                }else{
                    activity.showToast("加载失败!");
                }
				break;
            // Both like replies go through handleLaudResult. Type 1 means like and type 2 means
            // cancel, the same codes the receiver writes to PraiseRecordType.
            case LAUD_MSGID:
                activity.cancelProgress();
                handleLaudResult(1,msg);
                break;
            case CANCELLAUD_MSGID:
                activity.cancelProgress();
                handleLaudResult(2,msg);
                break;
            // On success, the selected item's author ID is broadcast and the receiver sets IsFocus
            // on all of that author's items. On failure, the server's ErrorMsg or a fixed failure
            // toast is shown.
            case ATTEN_MSGID:
                if(msg.obj != null){
                    PubBean returnTemple = (PubBean)msg.obj;  
                    if(returnTemple != null){
                        if(returnTemple.Success){
                            Bundle bundle = new Bundle();
                            bundle.putInt("broadcast_extra:atten_userId", mMotherShowBean.mMotherShowUserBean.MUserId);
                            Intent intent = new Intent("com.dortavel.bbs_atten_user");
                            intent.putExtras(bundle);
                            activity.sendBroadcast(intent);
                        }else{
                            activity.showToast(returnTemple.ErrorMsg);
                        }
                    }else{
                        activity.showToast("关注失败");
                    }
                }else{
                    activity.showToast("关注失败");
                }
                break;
            // Mirrors the follow reply, but broadcasts the cancel action so the receiver clears
            // IsFocus.
            case CANCEL_ATTEN_MSGID:
                if(msg.obj != null){
                    PubBean returnTemple = (PubBean)msg.obj;  
                    if(returnTemple != null){
                        if(returnTemple.Success){
                            Bundle bundle = new Bundle();
                            bundle.putInt("broadcast_extra:atten_userId", mMotherShowBean.mMotherShowUserBean.MUserId);
                            Intent intent = new Intent("com.dortavel.bbs_cancel_atten_user");
                            intent.putExtras(bundle);
                            activity.sendBroadcast(intent);
                        }else{
                            activity.showToast(returnTemple.ErrorMsg);
                        }
                    }else{
                        activity.showToast("取消失败");
                    }
                }else{
                    activity.showToast("取消失败");
                }
                break;
            // On success, the selected item's MShowId is broadcast, and the receiver removes that
            // item from the list.
            case DEL_MOTHER_MSGID:
                if (msg.obj != null) {
                    PubBean returnTemple = (PubBean) msg.obj;
                    if (returnTemple != null) {
                        if (returnTemple.Success) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("broadcast_extra:dynamicId",
                                    mMotherShowBean.mMotherShowContentBean.MShowId);
                            Intent intent = new Intent("com.dortavel.bbs_del_dynamic");
                            intent.putExtras(bundle);
                            activity.sendBroadcast(intent);
                            activity.showToast("已删除");
                        } else {
                            activity.showToast(returnTemple.ErrorMsg);
                        }
                    } else {
                        activity.showToast("删除失败");
                    }
                } else {
                    activity.showToast("删除失败");
                }
                break;
            // A report changes no list state; only a toast reports the outcome.
            case REPORT_MOTHER_MSGID:
                if (msg.obj != null) {
                    PubBean returnTemple = (PubBean) msg.obj;
                    if (returnTemple != null) {
                        if (returnTemple.Success) {
                            activity.showToast("举报成功!");
                        } else {
                            activity.showToast(returnTemple.ErrorMsg);
                        }
                    } else {
                        activity.showToast("举报失败!");
                    }
                } else {
                    activity.showToast("举报失败!");
                }
                break;
            default:
                break;
        }  
    }
    
    /**
     * Opens the share dialog only when isShowShareDialog is set and the file at picResourceUri
     * decodes to a bitmap. The dialog is built at most once while the field is non-null; it is
     * reset only in onDestroy, so later page loads do not open it again.
     */
    private void showShareDialog(){
        if(isShowShareDialog){
            Bitmap bmp = BitmapFactory.decodeFile(picResourceUri);
            if(bmp != null){
                if(dialog == null){
                    dialog = new BbsShareDialog(getActivity(), activity);
                    dialog.topic = topic;
                    dialog.dynamic = dynamic;
                    dialog.linkurl = linkurl;
                    dialog.imgurl = imgurl;
                    dialog.show();
                    // The bitmap is set only after show(), once the dialog has been displayed.
                    dialog.setImageViewBitmap(bmp);
                }
            }
        }
    }
    
    BbsShareDialog dialog = null;
    
    
    
    /**
    * @Description: 处理点赞、取消点赞操作结果
    */
    private void handleLaudResult(int type,Message msg){
        if(msg.obj != null){
            PubBean returnTemple = (PubBean)msg.obj;  
            if(returnTemple != null){
                if(returnTemple.Success){
                    Intent intent = new Intent();
                    switch (type) {
                    case 1://点赞
                        Bundle bundle_1 = new Bundle();
                        bundle_1.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId);
                        intent.setAction("com.dortavel.bbs_laud");
                        intent.putExtras(bundle_1);
                        getActivity().sendBroadcast(intent);
                        break;
                    case 2://取消点赞
                        Bundle bundle_2 = new Bundle();
                        bundle_2.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId);
                        intent.setAction("com.dortavel.bbs_cancel_laud");
                        intent.putExtras(bundle_2);
                        getActivity().sendBroadcast(intent);
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }
    
   
    
    
    
    /**
    *@Description: 显示右上角导航
    */
    private PopupWindow topNavigationMenu;
    /**
     * Inflated once with the popup and reused; its delete row is shown or hidden on each call.
     */
    private View popContentView;
    /**
     * Builds the popup menu on first use and toggles it on each call: showing dismisses it, and
     * hidden shows it under the given view. The delete entry and its divider are visible only when
     * the logged-in UserId equals the selected item's author.
     */
    public void showTopNavigation(View view){
        if(topNavigationMenu == null){
             popContentView = LayoutInflater.from(activity).inflate(R.layout.bbs_pop_menu, null);
            //主要是为了获取宽度
            popContentView.measure(0, 0);
            topNavigationMenu = new PopupWindow(popContentView,popContentView.getMeasuredWidth()/3,ViewGroup.LayoutParams.WRAP_CONTENT);
            topNavigationMenu.setContentView(popContentView);
            topNavigationMenu.setBackgroundDrawable(new BitmapDrawable());
            topNavigationMenu.setFocusable(true);
            topNavigationMenu.setOutsideTouchable(false);
            popContentView.findViewById(R.id.shareText).setOnClickListener(this);
            popContentView.findViewById(R.id.reportText).setOnClickListener(this);
            popContentView.findViewById(R.id.delText).setOnClickListener(this);
        }

        if(topNavigationMenu.isShowing()){
            topNavigationMenu.dismiss();
        }else{
            // A 0 dip offset converts to 0 px, so the popup sits directly under the anchor.
            topNavigationMenu.showAsDropDown(view,0, DisplayUtil.dip2px(activity, 0));      
        }
        //删除按钮显示初始化
        if(mMotherShowBean != null && mMotherShowBean.mMotherShowUserBean != null){
            if(UserBean.UserId == mMotherShowBean.mMotherShowUserBean.MUserId){
                popContentView.findViewById(R.id.delLine).setVisibility(View.VISIBLE);
                popContentView.findViewById(R.id.delText).setVisibility(View.VISIBLE);
            }else{
                 popContentView.findViewById(R.id.delLine).setVisibility(View.GONE);
                 popContentView.findViewById(R.id.delText).setVisibility(View.GONE);
            }
        }else{
             popContentView.findViewById(R.id.delLine).setVisibility(View.GONE);
             popContentView.findViewById(R.id.delText).setVisibility(View.GONE);
        }
    }
    
    
    
    /**
     * Programmatic refresh: it shows the progress indicator, then follows the same path as a pull
     * gesture.
     */
    public void onRefresh() {
        activity.showProgress();
        onRefresh(null);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Paging resets to page 1 with a zero record count before page 1 is requested, so the
        // reply replaces the list.
        activity.currentPage = 1;
        activity.recordCount = 0;
        loadData(activity.currentPage);
    }
    
    
    
    /**
    * @Description: 关键字点击事件
    */
    @Override
    public void onCancelClick(View view, Object object) {
        // A product ID takes precedence over a brand ID, and 0 or -1 means none. Product 7 opens
        // product details; product 0 with brand 12 opens the brand's product list; with neither
        // set, nothing happens.
        if(object != null && object instanceof BbsLabelSubBean){
            BbsLabelSubBean temp = (BbsLabelSubBean)object;
            Intent intent = new Intent();
            if(temp.MLabelProductId == 0 || temp.MLabelProductId == -1){
                if(temp.MLabelBrandId == 0 || temp.MLabelBrandId == -1){
                }else{
                    intent.setAction("com.dortavel.ProductsActivity");
                    intent.putExtra("brand_id", String.valueOf(temp.MLabelBrandId));
                    ActivityUtils.jump(activity, intent);
                }
            }else{//跳转商品详情页
                intent.setAction("com.dortavel.ProductDetailsActivity");
                intent.putExtra("product_id", String.valueOf(temp.MLabelProductId));
                ActivityUtils.jump(activity, intent);
            }
        }
        
    }
    
    /**
    * - 点赞
    * @param PraiseId
    * @param ByPraiseUserId
    * @param PraiseType
    */
    private void laudDynamic(int PraiseId,int ByPraiseUserId,int PraiseType){
    	// The PraiseType argument only chooses the endpoint and reply ID: 1 likes, and any other
    	// value cancels. The PraiseType body parameter is always sent as 1.
    	RequestParams params = new RequestParams();
        params.addBodyParameter("PraiseId", String.valueOf(PraiseId));
        params.addBodyParameter("ByPraiseUserId", String.valueOf(ByPraiseUserId));
        params.addBodyParameter("PraiseType", String.valueOf(1));
        activity.showProgress();
        if(PraiseType == 1){
        	NetWorkUtils.request(getActivity(),params,new FeekbackParser(),handler,"MotherShow/Praise",LAUD_MSGID, 3);
        }else{
        	NetWorkUtils.request(getActivity(),params,new FeekbackParser(),handler,"MotherShow/CancelPraise",CANCELLAUD_MSGID, 3);
        }
    }
    
    
    
    /**
    * @Description: 关注或取消关注用户
    */
    private void attionUser(){
        // The selected item's IsFocus decides the action: a followed author gets the cancel-follow
        // request and CANCEL_ATTEN_MSGID, any other the follow request and ATTEN_MSGID. Nothing is
        // sent when the item has no user bean.
        if(mMotherShowBean.mMotherShowUserBean != null){
            RequestParams params = new RequestParams();
            params.addBodyParameter("FocusUserId", String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
            if(mMotherShowBean.IsFocus){//已经关注了则为取消关注操作
                 NetWorkUtils.request(activity,params,new FeekbackParser(),handler,"MotherUser/CancelFocus",CANCEL_ATTEN_MSGID, 3);
            }else{
                 NetWorkUtils.request(activity,params,new FeekbackParser(),handler,"MotherUser/Focus",ATTEN_MSGID, 3);
            }
        }
    }
    
    /**
     * Public share fields read by showShareDialog and copied into the dialog when it is first
     * built.
     */
    public String imgurl;
    public String linkurl;
    public String topic;
    public String dynamic; 
    public String number;
    public String picResourceUri;
    /**
	 *  1 点赞
	 *  2 评论
	 *  3专辑
	 *  5个人详情
	 *  6关注
	 *  7转发
	 *  8举报
	 *  9删除
	 */
	public int type;
    @Override
    public void OnClick(View view, int position, int type) {
        // The tapped item becomes the selected item before any action runs, so replies and later
        // popup actions refer to it.
        mMotherShowBean = (MotherShowBean)mMotherShowAdapter.getList().get(position);
        switch(type){
            case 1:
                // Needs a logged-in user. An item already liked (PraiseRecordType 1) gets the
                // cancel request, with argument 2; any other item gets the like request, with
                // argument 1.
                if(activity.isLogin()){
                    if(mMotherShowBean.mMotherShowUserBean == null){//用户有可能没有id
                    }else if(mMotherShowBean.mPraiseBean.PraiseRecordType == 1){//是点赞状态
                    	laudDynamic(mMotherShowBean.mMotherShowContentBean.MShowId, mMotherShowBean.mMotherShowUserBean.MUserId, 2);
                    }else{
                    	laudDynamic(mMotherShowBean.mMotherShowContentBean.MShowId, mMotherShowBean.mMotherShowUserBean.MUserId, 1);
                    }
                }else{
                    Intent intent = new Intent("com.dortavel.LoginActivity");
                    // Not logged in: the login screen opens with a resourceUrl read from string
                    // resources.
                    intent.putExtra("resourceUrl", activity.getResources().getString(R.string.myzj_mlt_index));
                    ActivityUtils.jump(activity, intent);
                }
                break;
            case 2:
                Bundle bundle = new Bundle();
                bundle.putString("extra:showid",String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId)); 
                Intent intent = new Intent("com.dortavel.BbsCommentListActivity");
                intent.putExtras(bundle);
                ActivityUtils.jump(activity, intent);
                break;
            case 3:
                Bundle bundle_1 = new Bundle();
                bundle_1.putSerializable("extra:topics", mMotherShowBean.topics); 
                Intent intent_1 = new Intent("com.dortavel.BbsAlbumsActivity");
                intent_1.putExtras(bundle_1);
                ActivityUtils.jump(activity, intent_1);
                // The analytics label uses a 1-based position, so the item at position 0 is
                // reported with suffix _p_1.
                GAUtils.staticEvent(activity, "mlt_mms_home_p_"+(position+1), "mlt_photo","0"); 
                break;
            case 5://个人详情
                if(mMotherShowBean.mMotherShowUserBean != null){//用户有可能没有id
                    Bundle bundle_3 = new Bundle();
                    bundle_3.putString("extra:userid",String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
                    Intent intent_3 = new Intent("com.dortavel.BbsNormalUserInfoActivity");
                    intent_3.putExtras(bundle_3);
                    ActivityUtils.jump(activity, intent_3);
                }
                break;
            case 6://关注
                if(activity.isLogin()){
                     attionUser();
                }else{
                    Intent intent_4 = new Intent("com.dortavel.LoginActivity");
                    intent_4.putExtra("resourceUrl", activity.getResources().getString(R.string.myzj_mlt_index));
                    ActivityUtils.jump(activity, intent_4);
                }
                break;
            case 7://转发
                share();
                break;
            case 8://举报
                reqort(mMotherShowBean);
                break;
            case 9://删除
                delMotherShow();
                break;
            // Every type not listed, including 4, opens the post detail screen for the item's
            // MShowId.
            default:
                Bundle bundle_2 = new Bundle();
                bundle_2.putInt("extra:showid", mMotherShowBean.mMotherShowContentBean.MShowId);
                Intent intent_2 = new Intent("com.dortavel.BbsPicDynamicDetailsActivity");
                intent_2.putExtras(bundle_2);
                ActivityUtils.jump(activity, intent_2);
                //统计：当前资讯的序号 + 资讯的ID
                GAUtils.staticEvent(activity, "mlt_mms_home_"+(position+1), "mlt_mms_detail",""+mMotherShowBean.mMotherShowContentBean.MShowId); 
                break;
        }
    }
    
    /**
    * @Description: 标识跳转
    */
    @Override
    public void onClick(View view, int position, Object object, int isInGroup) {
        // Only BbsTopicBean objects are handled; any other object is ignored.
        if(object != null && object instanceof BbsTopicBean){
            BbsTopicBean temp = (BbsTopicBean)object;
            Bundle bundle = new Bundle();
            bundle.putInt("extra:topicId",temp.TopicId);
            Intent intent = new Intent("com.dortavel.BbsTopicsDetailsActivity");
            intent.putExtras(bundle);
            ActivityUtils.jump(activity, intent);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate. Clearing the dialog lets a
        // new fragment instance build a new dialog.
        cancelReceiver();
        dialog = null;
    }
    
    public boolean isLoad() {
		return isLoad;
	}
    
	@Override
	public void onClick(View v) {
		// Each popup entry closes the menu first, then acts on the current mMotherShowBean, as the
		// matching OnClick types 7, 8 and 9 do.
		switch (v.getId()) {
		case R.id.shareText:
			topNavigationMenu.dismiss();
			share();
			break;
		case R.id.reportText:
			topNavigationMenu.dismiss();
			reqort(mMotherShowBean);
			break;
		case R.id.delText:
			topNavigationMenu.dismiss();
			delMotherShow();
			break;

		default:
			break;
		}		
	}
	
	/**
	 * Deletes the selected post by its MShowId; the reply is handled under DEL_MOTHER_MSGID.
	 */
	private void delMotherShow(){
	    activity.showProgress();
        RequestParams params = new RequestParams();
        params.addBodyParameter("MShowId", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
        NetWorkUtils.request(activity, params, new FeekbackParser(), handler, "MotherShow/Del", DEL_MOTHER_MSGID, 3);
	}
	
	/**
	 * The parameter has the same name as the field, so the item to report is the one passed in.
	 * Nothing is sent when it has no user bean. Report types are fixed at 0 and the report content
	 * is empty.
	 */
	private void reqort(MotherShowBean mMotherShowBean){
	    if(mMotherShowBean == null || mMotherShowBean.mMotherShowUserBean == null){
	        return;
	    }
	    RequestParams params = new RequestParams();
        params.addBodyParameter("ByReportMUserId", String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
        params.addBodyParameter("ByReportMId", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
        params.addBodyParameter("ByReportType", String.valueOf(0));
        params.addBodyParameter("ReportType", String.valueOf(0));
        params.addBodyParameter("ReportContent", "");
        NetWorkUtils.request(activity, params, new FeekbackParser(), handler, "ReportRecord/AddReport", REPORT_MOTHER_MSGID, 3);
	}
	
	/**
	 * 分享
	 */
	private void share(){
		// Builds the share text: one #title# entry followed by two spaces for each topic, then the
		// post content. Topics A and B with content hi give "#A#  #B#  hi". Each target's callback
		// uses the first label's ImageUrl, or an empty string when there are no labels.
		if(mMotherShowBean != null){
		    StringBuilder topic = new StringBuilder("");
            if(mMotherShowBean.topics != null){
                for(int i =0;i<mMotherShowBean.topics.size();i++){
                    topic.append("#").append(mMotherShowBean.topics.get(i).TopicTitle).append("#  ");
                }
            }
            topic.append(mMotherShowBean.mMotherShowContentBean.MShowContent);
	        DialogUtils.showDialog(getActivity(),R.layout.share_plat, 2, new BaseExecuteable() {
	            @Override
	            public void executeWeixin() {
	                super.executeWeixin();
	                String title = topic.toString();
	                String imageUrl = "";
	                if(mMotherShowBean.labels!=null&&mMotherShowBean.labels.size()>0){
	                    imageUrl = mMotherShowBean.labels.get(0).ImageUrl;
	                } 
	                String share_content[] = { title,mMotherShowBean.mMotherShowContentBean.MShowLink,imageUrl };
	                ShareUtils.shareToWeixin(getActivity(), share_content, mMotherShowBean.mMotherShowContentBean.MShowContent, 4);
	            }
	            @Override
	            public void executeWeixinFriendShip() {
	                super.executeWeixinFriendShip();
	                String title = topic.toString();
	                String imageUrl = "";
                    if(mMotherShowBean.labels!=null&&mMotherShowBean.labels.size()>0){
                        imageUrl = mMotherShowBean.labels.get(0).ImageUrl;
                    } 
	                String share_content[] = { title,mMotherShowBean.mMotherShowContentBean.MShowLink,imageUrl };
	                ShareUtils.shareToWeixinFriendcircle(getActivity(), share_content, share_content[0], 4);
	            }
	            @Override
	            public void executeQQ(String Class) {
	                super.executeQQ(Class);
                    String title = topic.toString();
                    String imageUrl = "";
                    if(mMotherShowBean.labels!=null&&mMotherShowBean.labels.size()>0){
                        imageUrl = mMotherShowBean.labels.get(0).ImageUrl;
                    } 
                    String share_content[] = { title,mMotherShowBean.mMotherShowContentBean.MShowLink,imageUrl };
                    ShareUtils.shareToTencent(getActivity(), share_content, 
                            mMotherShowBean.mMotherShowContentBean.MShowContent, 4);
	            }
	            @Override
	            public void executeSina(String Class) {
	                super.executeSina(Class);
	                String title = topic.toString();
	                String imageUrl = "";
                    if(mMotherShowBean.labels!=null&&mMotherShowBean.labels.size()>0){
                        imageUrl = mMotherShowBean.labels.get(0).ImageUrl;
                    } 
	                // For this target, Const.SHARE_URL_PREFIX and a fixed promotional line are
	                // appended to the link entry, and the extra arguments passed differ from the
	                // other targets.
	                String share_content[] = { title,mMotherShowBean.mMotherShowContentBean.MShowLink+Const.SHARE_URL_PREFIX+"  母婴正品商城、全球海淘、品牌专场，“示例商店”就够了>>http://app.shop.example/download/app.html @示例商店官网",imageUrl};
	                ShareUtils.shareToSinaWeibo(getActivity(), share_content, MainActivity.mWeiboShareAPI, MainActivity.mSsoHandler, MainActivity.mWeiboAuth, share_content[0], 4,9);
	            }

	            // Left empty, so closing the share popup triggers no extra action.
	            @Override
	            public void executeHidePop() {
	            }

	        });	        

	    }
		
		
	}
}
