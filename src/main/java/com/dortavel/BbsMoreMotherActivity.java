/*
 * Shows a pull-to-refresh list of mother-show posts loaded page by page, with a floating popup
 * button and a per-post menu for sharing, reporting and deleting. Row taps arrive in OnClick,
 * which stores the tapped post in mMotherShowBean. The like, follow, report and delete requests
 * then read that field, and so do the reply branches in dealWithMessage. Successful like, follow
 * and delete replies do not change the list themselves: they send app broadcasts, and the receiver
 * registered in onCreate applies the change to the adapter's items and redraws. The receiver is
 * unregistered in onDestroy.
 */
package com.dortavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.BbsAttentionAdapter;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.bean.BbsUserComment;
import com.dortavel.bean.MotherShowBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.listener.CommonOnClickListener;
import com.dortavel.listener.TopicTabCancelListener;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.FeekbackParser;
import com.dortavel.parser.MotherShowParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Const;
import com.dortavel.view.DisplayUtil;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多妈妈上新
 * 
 */
public class BbsMoreMotherActivity extends MainActivity implements PullToRefreshBase.OnRefreshListener<ListView> , 
	CommonOnClickListener,StringUtils.KeyTextOnClicklistener , TopicTabCancelListener , View.OnClickListener {
	
	/**
	 * Points at this activity; it is the context used for requests, broadcasts, dp conversion and
	 * navigation below.
	 */
	private Context mContext = this;
	private PullToRefreshListView mListViewMother;
	private BbsAttentionAdapter mAdapterMother;
	
	/**
	 * A fixed 50 dp square popup shown at the bottom right of contentLayout after the first layout
	 * pass; tapping it redraws the list.
	 */
	private PopupWindow stickyViewPopWindow = null;// 悬浮按钮泡泡窗口
	private View popParent;// popupwidow的父视图
	/**
	 * Set on the first global layout callback so the sticky popup is shown once, even though that
	 * listener runs on every layout pass and is never removed.
	 */
	private boolean isMesure = false;
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBgColor(getResources().getColor(R.color.bbs_bg));
		setTitleColor(getResources().getColor(R.color.gray_black));
		setTitle(getResources().getString(R.string.bbs_more_mother));
		setBackBtn(-1, -1, 0);
		initView();
		initStickyViewPopupWindow();
		registerReceiver();
		ExitApplication.getInstance().addActivity(this);
	}
	
	/**
	 * 先初始化列表数据
	 */
	private void initView() {
		mListViewMother = (PullToRefreshListView) findViewById(R.id.listview);
		// The activity fills all four constructor arguments, as it implements each listener
		// interface listed on the class.
		mAdapterMother = new BbsAttentionAdapter(this,this,this,this);
		mListViewMother.setAdapter(mAdapterMother);
		mListViewMother.setOnRefreshListener(this);
		mListViewMother.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Whenever the first row is visible, the list is put into its refreshing state;
				// this runs on every scroll callback, not just once.
				if( firstVisibleItem == 0 ){
					mListViewMother.setRefreshing(true);
				}
			}
		});
		setUpListView( mListViewMother.getRefreshableView()  , mAdapterMother );
		// Startup load: the progress indicator is shown and page 1 is requested through onRefresh;
		// the reply comes back as message 258, which cancels the progress and fills the adapter.
		showProgress();
		mListViewMother.setRefreshing(true);
		onRefresh(mListViewMother);
	}
	
	private void initStickyViewPopupWindow() {
		View popview = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.pop_sticky_view, null);
		// Width and height are both 50 dp, converted to pixels for this screen.
		stickyViewPopWindow = new PopupWindow(popview , Util.dp2px(mContext, 50), Util.dp2px(mContext, 50) );
		popParent = (View) findViewById(R.id.contentLayout);
		popview.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				mAdapterMother.notifyDataSetChanged();
				ListView mlist =  mListViewMother.getRefreshableView();
				// The stack-from-bottom setting is switched on and then off, which makes the list
				// lay itself out again; the setting always ends up false.
				if (!mlist.isStackFromBottom()) {
					mlist.setStackFromBottom(true);
				}
				mlist.setStackFromBottom(false);
			}
		});
		// The popup sits commont_bottom_height above the bottom edge, with no offset from the
		// right edge.
		final int popY = (int)getResources().getDimension(R.dimen.commont_bottom_height);
		popParent.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (!isMesure) {
							isMesure = true;
							stickyViewPopWindow.showAtLocation(popParent, Gravity.RIGHT
									| Gravity.BOTTOM, 0, popY);
						}
					}
				});
	
	}
	
	/**
	 * Applies post changes announced by broadcasts, from this screen's reply handlers or from
	 * elsewhere, to the matching items in the adapter's list and then redraws.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			Bundle bundle =  intent.getExtras();
			int  cancel_tipicId = -1 ;
			int atten_userId  = -1;
			if (null != bundle) {
				cancel_tipicId = bundle.getInt("broadcast_extra:cancel_tipicId");
				// atten_userId stays -1 unless the key is present, because Bundle.getInt returns 0
				// for a missing key.
				if (null != bundle && bundle.containsKey("broadcast_extra:atten_userId")) {
					atten_userId = bundle.getInt("broadcast_extra:atten_userId");
				}
			}
			
			// Until a row has been tapped, mMotherShowBean is null, so every broadcast is ignored;
			// the same happens when the selected post has no author bean.
			if (null == mMotherShowBean || mMotherShowBean.mMotherShowUserBean == null) {
				return ;
			}
			
			/**
			 * 关注某人
			 */
			if ( "com.dortavel.bbs_atten_user".equals(action)) {
				// Applied only when the broadcast user is the author of the selected post; then
				// every post by that user gets IsFocus set, so one follow updates all of that
				// author's rows.
				if( atten_userId != -1 && (  atten_userId == mMotherShowBean.mMotherShowUserBean.MUserId ) ){
					List<MotherShowBean> mlists = mAdapterMother.getList();
					for(MotherShowBean sub : mlists){
						if(sub.mMotherShowUserBean!= null && sub.mMotherShowUserBean.MUserId == atten_userId){
							sub.IsFocus = true;
						}
					}
					mAdapterMother.notifyDataSetChanged();
				}
			/**
			 * 取消关注某人
			 */
			}else if ("com.dortavel.bbs_cancel_atten_user".equals(action)) {
				// Mirror of the follow branch: the same match rule, but IsFocus is cleared.
				if( atten_userId != -1 && (  atten_userId ==  mMotherShowBean.mMotherShowUserBean.MUserId ) ){
					List<MotherShowBean> mlists = mAdapterMother.getList();
					for(MotherShowBean sub : mlists){
						if(sub.mMotherShowUserBean!= null && sub.mMotherShowUserBean.MUserId == atten_userId){
							sub.IsFocus = false;
						}
					}
					mAdapterMother.notifyDataSetChanged();
				}
			/**
			 * 删除当前贴子
			 */
			}else if ("com.dortavel.bbs_del_dynamic".equals(action)) {
				// Removes only the first post whose MShowId matches; if none matches or the key is
				// absent, the list stays as it is.
				if (bundle != null && bundle.containsKey("broadcast_extra:dynamicId") ) {
					int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
					MotherShowBean temp = null;
					for(MotherShowBean mother : mAdapterMother.getList() ){
						if(mother != null && mother.mMotherShowContentBean != null && (dynamicId == mother.mMotherShowContentBean.MShowId ) ){
							temp = mother;
							break;
						}
					}
					if(temp != null ){
						if( mAdapterMother.getList().contains(temp)){
							mAdapterMother.getList().remove(temp);
							mAdapterMother.notifyDataSetChanged();
							if(mContext instanceof BbsUserInfoActivity){
								((BbsUserInfoActivity)mContext).loadUserInfo();
							}
						}
					}
				}
			}else if("com.dortavel.bbs_laud".equals(action)){
				// Only the first matching post changes: its record type becomes 1, the liked
				// state, and its praise count rises by one, so a count of 4 shows 5.
				if( bundle != null && bundle.containsKey("broadcast_extra:dynamicId") && mMotherShowBean!= null && mMotherShowBean.mMotherShowContentBean != null   ){
					int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
					for( MotherShowBean mother : mAdapterMother.getList() ){
						if( mother.mMotherShowContentBean!= null && mother.mMotherShowContentBean.MShowId == dynamicId ){
							mother.mPraiseBean.PraiseRecordType =  1  ;
							mother.mMotherShowContentBean.MShowPraiseCount++;
							mAdapterMother.notifyDataSetChanged();
							break;
						}
					}
				}
			}else  if("com.dortavel.bbs_cancel_laud".equals(action)){
				// Reverse of the like branch: the record type becomes 2 and the count drops by
				// one.
				if( bundle != null && bundle.containsKey("broadcast_extra:dynamicId") && mMotherShowBean!= null && mMotherShowBean.mMotherShowContentBean != null   ){
					int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
					for( MotherShowBean mother : mAdapterMother.getList() ){
						if( mother.mMotherShowContentBean!= null && mother.mMotherShowContentBean.MShowId == dynamicId ){
							mother.mPraiseBean.PraiseRecordType = 2;
							mother.mMotherShowContentBean.MShowPraiseCount--;
							mAdapterMother.notifyDataSetChanged();
							break;
						}
					}
				}
			}else if("com.dortavel.comment_ok".equals(action)){
				if( bundle != null && bundle.containsKey( "broadcast_extra:dynamicId" )){
					int dynamicId = bundle.getInt("broadcast_extra:dynamicId");
					// The comment list comes under the key "commtent" and the total under
					// "commtent_count", spelled exactly as here.
					ArrayList<BbsUserComment> commentsList = ( ArrayList<BbsUserComment>)bundle.getSerializable("commtent");
					int commentCount = bundle.getInt("commtent_count");
					for( MotherShowBean mother : mAdapterMother.getList() ){
						if( mother.mMotherShowContentBean!= null && mother.mMotherShowContentBean.MShowId == dynamicId ){
							// The count is always overwritten, but rows are only redrawn when a
							// non-empty new comment list replaces the old one; with an empty or
							// missing list, the new count shows on the next redraw.
							mother.mMotherShowContentBean.MShowCommentsCount = commentCount ;
							if(mother.comments != null && commentsList != null  && commentsList.size() > 0 ){
								if( mother.comments.size() > 0 ){
									mother.comments.clear();
								}
								mother.comments.addAll(commentsList);
								mAdapterMother.notifyDataSetChanged();
							}
							break;
						}
					}
				}
			}
		}
	};
	
	/**
	 * From Android 13 on, the receiver is registered as not exported, so only broadcasts from this
	 * app reach it.
	 */
	private void registerReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dortavel.bbs_cancel_attention_topics");  //取消话题
		filter.addAction("com.dortavel.bbs_attention_topics");  //关注话题
		filter.addAction("com.dortavel.bbs_atten_user"); //关注某人
		filter.addAction("com.dortavel.bbs_cancel_atten_user"); //取消关注某人
		filter.addAction("com.dortavel.bbs_del_dynamic");  //删除当前帖子
		filter.addAction("com.dortavel.bbs_laud");  //点赞
		filter.addAction("com.dortavel.bbs_cancel_laud");  //取消点赞
		filter.addAction("com.dortavel.comment_ok");  //添加评论
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			mContext.registerReceiver(receiver, filter);
		}		
	}

	@Override
	protected int setLayoutId() {
		return R.layout.bbs_more_mother;
	}
	
	@Override
	protected void dealWithMessage(Message msg) {
		// Every reply, whatever its code, ends the pull-to-refresh state before the base class
		// handles the message.
		mListViewMother.onRefreshComplete( );
		super.dealWithMessage(msg);
		switch (msg.what) {
			// Each request is tagged with the code switched on here: 258 list page, 259 unfollow,
			// 260 follow, 261 like, 262 unlike, 263 report, 264 delete.
			case 258: {//更新妈妈说列表
				cancelProgress();
				if( msg.obj != null ){
					PubBean returnTemple = (PubBean) msg.obj;
					if(returnTemple.Success ){
						MotherShowParser.MotherShowReturn mMotherShowReturn  = (MotherShowParser.MotherShowReturn)returnTemple.Data ;
						// Page 1 replaces the list and later pages append. Example: a refresh sets
						// currentPage to 1, so the old rows are dropped before up to 10 new ones
						// are added.
						if(currentPage == 1){
							mAdapterMother.getList().clear();
							mAdapterMother.notifyDataSetChanged();
						}
						// An empty or missing page appends nothing; a list cleared above for page 1
						// stays empty.
						if(mMotherShowReturn.mMotherShowBeans != null && mMotherShowReturn.mMotherShowBeans.size() > 0 ){
							mAdapterMother.appendToList(mMotherShowReturn.mMotherShowBeans);
							// The server's recordCount and the current page are handed to the
							// inherited refreshListView with the list and adapter.
							refreshListView( mListViewMother.getRefreshableView() , mAdapterMother  ,currentPage, mMotherShowReturn.recordCount ,true);
						}
					}
				}
				break;
			}
			case 259: //取消关注某人
				if( msg.obj != null ){
					PubBean returnTemple = (PubBean)msg.obj ; 
					if( returnTemple != null ){
						if(returnTemple.Success ){
							Bundle bundle = new Bundle();
							// The id is read from mMotherShowBean when the reply arrives, which is
							// the most recently tapped post; the broadcast lets the receiver clear
							// IsFocus on that user's rows.
							bundle.putInt("broadcast_extra:atten_userId", mMotherShowBean.mMotherShowUserBean.MUserId );
							Intent intent = new Intent("com.dortavel.bbs_cancel_atten_user");
							intent.putExtras(bundle);
							sendBroadcast(intent);						
						}else{
							showToast(returnTemple.ErrorMsg);
						}
					}else{
						showToast("取消失败");
					}
				}else{
					showToast("取消失败");
				}
				break;
			case 260: //关注某人
				if( msg.obj != null ){
					PubBean returnTemple = (PubBean)msg.obj ; 
					if( returnTemple != null ){
						if(returnTemple.Success ){
							Bundle bundle = new Bundle();
							bundle.putInt("broadcast_extra:atten_userId", mMotherShowBean.mMotherShowUserBean.MUserId );
							Intent intent = new Intent("com.dortavel.bbs_atten_user");
							intent.putExtras(bundle);
							mContext.sendBroadcast(intent);						
						}else{
							showToast(returnTemple.ErrorMsg);
						}
					}else{
						showToast("关注失败");
					}
				}else{
					showToast("关注失败");
				}
				break;
			case 261://点赞
				cancelProgress();
				// Like and unlike share one handler; the first argument picks which broadcast goes
				// out.
				handleLaudResult(1,msg);
				break;
			case 262:
				cancelProgress();
				handleLaudResult(2,msg);
				break;
			//举报妈妈说贴子
			case 263: {
				if( msg.obj != null ){
					PubBean returnTemple = (PubBean)msg.obj ; 
					if( returnTemple != null ){
						if(returnTemple.Success ){
							showToast("举报成功!");
						}else{
							showToast(returnTemple.ErrorMsg);
						}
					}else{
						showToast("举报失败!");
					}
				}else{
					showToast("举报失败!");
				}
				break;
			}
			case 264: {//删除帖子
				cancelProgress();
				if( msg.obj != null ){
					PubBean returnTemple = (PubBean)msg.obj ;
					if(returnTemple.Success ){
						Bundle bundle = new Bundle();
						// A successful delete goes out as the del_dynamic broadcast, and the
						// receiver turns it into removal of the row with this MShowId.
						bundle.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId );
						Intent intent = new Intent("com.dortavel.bbs_del_dynamic");
						intent.putExtras(bundle);
						mContext.sendBroadcast(intent);
					}else{
						showToast(returnTemple.ErrorMsg);
					}
				}
				break;
			}
			default:
				break;
		}
	}
	
	/**
	 * Sends bbs_laud for type 1 and bbs_cancel_laud for type 2, carrying the selected post's
	 * MShowId; a failed or empty reply sends nothing and shows no message.
	 */
	private void handleLaudResult(int type , Message msg ){
		if( msg.obj != null ){
			PubBean returnTemple = (PubBean)msg.obj ; 
			if( returnTemple != null ){
				if(returnTemple.Success ){
					Intent intent = new Intent();
					switch (type) {
						case 1:
							Bundle bundle = new Bundle();
							bundle.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId );
							intent.setAction("com.dortavel.bbs_laud");
							intent.putExtras(bundle);
							mContext.sendBroadcast(intent);	
							break;
						case 2:
							bundle = new Bundle();
							bundle.putInt("broadcast_extra:dynamicId", mMotherShowBean.mMotherShowContentBean.MShowId );
							intent.setAction("com.dortavel.bbs_cancel_laud");
							intent.putExtras(bundle);
							mContext.sendBroadcast(intent);	
							break;
						default:
							break;
					}
				}
			}
		}
	}

	/**
	 * 加载更多
	 */
	@Override
	public void loadData(int pageNumberToQuery, boolean flag) {
		// Requests one page of 10 posts; pageNumberToQuery is sent as PageIndex and Name is sent
		// empty.
		RequestParams params = new RequestParams();
		params.addBodyParameter("PageIndex", pageNumberToQuery+"" );
		params.addBodyParameter("PageSize", "10" );
		params.addBodyParameter("Name", ""+"" );
		NetWorkUtils.request(this, params, new MotherShowParser(), handler,
				"MShow/Get", 258, 3);

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pulling to refresh always restarts from page 1.
		currentPage =  1 ;
		loadData(currentPage, true);
	}

	@Override
	public void onCancelClick(View view, Object object) {
		if( object !=  null && object instanceof BbsLabelSubBean ){
			BbsLabelSubBean bean = (BbsLabelSubBean)object ;
			Intent intent = new Intent();
			// A product id wins over a brand id, and 0 and -1 both mean no id. Example: product 0
			// and brand 12 open ProductsActivity with brand_id "12"; if both are 0 or -1, nothing
			// opens.
			if( ( 0!= bean.MLabelProductId )  && ( -1 != bean.MLabelProductId ) ){
				intent.setAction("com.dortavel.ProductDetailsActivity");
				intent.putExtra("product_id", String.valueOf(bean.MLabelProductId));
				ActivityUtils.jump(mContext, intent);
			}else if( ( 0!= bean.MLabelBrandId )  && ( -1 != bean.MLabelBrandId ) ){
				intent.setAction("com.dortavel.ProductsActivity");
				intent.putExtra("brand_id", String.valueOf(bean.MLabelBrandId));
				ActivityUtils.jump(mContext, intent);
			}  
		}
	}
	
	@Override
	public void OnClick(View view, int position, int type) {
		// The tapped post becomes the shared selection that every later action and reply handler
		// reads, so it is set before the switch.
		mMotherShowBean = mAdapterMother.getList().get(position);
		switch (type) {
			case 1: //赞
				if(isLogin()){//已经登陆
					// Toggle: a post already liked (type 1) gets an unlike request (2), and
					// anything else gets a like request (1); without a login, the login screen
					// opens instead.
					if(mMotherShowBean.mPraiseBean.PraiseRecordType == 1){
						laudDynamic(mMotherShowBean.mMotherShowContentBean.MShowId,mMotherShowBean.mMotherShowUserBean.MUserId,2 );
					}else{
						laudDynamic(mMotherShowBean.mMotherShowContentBean.MShowId,mMotherShowBean.mMotherShowUserBean.MUserId,1);
					}
				}else{
					Intent intent = new Intent("com.dortavel.LoginActivity");
					intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_mms));
					startActivity(intent);
				}
				break;
			case 2: //评论
				Bundle bundle = new Bundle();
				bundle.putString("extra:showid", String.valueOf( mMotherShowBean.mMotherShowContentBean.MShowId  ) );
				Intent intent = new Intent("com.dortavel.BbsCommentListActivity");
				intent.putExtras(bundle);
				ActivityUtils.jump(mContext, intent);
				break;
			case 3: //晒图
				bundle = new Bundle();
				bundle.putSerializable("extra:topics", mMotherShowBean.topics);
				intent = new Intent("com.dortavel.BbsAlbumsActivity");
				intent.putExtras(bundle);
				ActivityUtils.jump(mContext, intent);
				
				// Positions are logged one-based, so the first row logs mlt_mms_home_p_1.
				GAUtils.staticEvent(mContext,"mlt_mms_home_p_"+(position+1),"mlt_photo","0");
				break;
			case 4:
				if(view != null ){
					showTopNavigation(view);
				}
				break;
			case 5:
				if( mMotherShowBean.mMotherShowUserBean != null ){
					bundle = new Bundle();
					bundle.putString("extra:userid", String.valueOf( mMotherShowBean.mMotherShowUserBean.MUserId ));
					intent = new Intent("com.dortavel.BbsNormalUserInfoActivity");
					intent.putExtras(bundle);
					ActivityUtils.jump(mContext, intent);
				}
				break;
			case 6:
				if( isLogin()){//已经登陆
					attionUser();
				}else{
					intent = new Intent( "com.dortavel.LoginActivity");
					intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_mlt_mms));
					startActivity(intent);
				}
				break;
			case 7: //分享
				share();
				break;
			case 8: //举报
				reqort( mMotherShowBean);
				break;
			case 9:
				delMotherShow();
				break;
			default:
				// Any type without its own case opens the post's details; here the show id goes as
				// an int extra, not as the string used for comments.
				bundle = new Bundle();
				bundle.putInt("extra:showid", mMotherShowBean.mMotherShowContentBean.MShowId);
				intent = new Intent("com.dortavel.BbsPicDynamicDetailsActivity");
				intent.putExtras(bundle); 
				ActivityUtils.jump(mContext, intent);
				GAUtils.staticEvent(mContext,"mlt_mms_home_"+(position+1),"mlt_mms_detail",""+mMotherShowBean.mMotherShowContentBean.MShowId);
				break;
		}
	}
	/**
	 * The post from the last row tap; it is null until the first tap, and after that the receiver
	 * and the reply handlers depend on it.
	 */
	private MotherShowBean mMotherShowBean ; 

	/**
	 * Left empty; row events for this screen arrive through OnClick(View, int, int).
	 */
	@Override
	public void onClick(View view, int type, Object object,
			int position) {
	}
	
	/**
	 * 关注用户
	 */
	private void attionUser() {
		if(mMotherShowBean.mMotherShowUserBean != null ){
			RequestParams params = new RequestParams();
			params.addBodyParameter("FocusUserId", String.valueOf(mMotherShowBean.mMotherShowUserBean.MUserId));
			// The current IsFocus sets the direction: an author who is already followed gets
			// CancelFocus (259), otherwise Focus (260). Nothing is sent when the post has no
			// author bean.
			if(mMotherShowBean.IsFocus){ //已经关注
				NetWorkUtils.request(this, params, new FeekbackParser(), handler,
						"MotherUser/CancelFocus", 259, 3);//取消关注
			}else{ //未关注
				NetWorkUtils.request(this, params, new FeekbackParser(), handler,
						"MotherUser/Focus", 260, 3);//关注
			}
		}
	}
	
	private void laudDynamic(int PraiseId , int ByPraiseUserId , int PraiseType ){
		RequestParams params = new RequestParams();
		params.addBodyParameter("PraiseId", String.valueOf(PraiseId));
		params.addBodyParameter("ByPraiseUserId",  String.valueOf(ByPraiseUserId));
		params.addBodyParameter("PraiseType", String.valueOf(1	));
		showProgress();
		// PraiseType picks the endpoint and the reply code: 1 goes to Praise (261), and any other
		// value goes to CancelPraise (262).
		if(PraiseType == 1){ //点赞
			NetWorkUtils.request(mContext, params, new FeekbackParser(), handler,
					"MotherShow/Praise", 261, 3);//点赞
		}else{
			NetWorkUtils.request(mContext, params, new FeekbackParser(), handler,
					"MotherShow/CancelPraise", 262, 3);//取消点赞
		}
	}
	
	//PopupWindow对象
	private PopupWindow mTopNavigationMenu;

	//PopupWindow布局文件
	private View mPopContentView;

	public void showTopNavigation(View view) {
		// The menu is built once and then reused; its width is a third of the inflated layout's
		// measured width.
		if (mTopNavigationMenu == null) {
			mPopContentView = LayoutInflater.from(mContext).inflate(
					R.layout.bbs_pop_menu, null);
			mPopContentView.measure(View.MeasureSpec.UNSPECIFIED,
					View.MeasureSpec.UNSPECIFIED);
			mTopNavigationMenu = new PopupWindow(
					mPopContentView,
					mPopContentView.getMeasuredWidth()/3,
					WindowManager.LayoutParams.WRAP_CONTENT);
			mTopNavigationMenu.setContentView(mPopContentView);
			mTopNavigationMenu.setBackgroundDrawable(new BitmapDrawable());  
			mTopNavigationMenu.setFocusable(true);  
			mTopNavigationMenu.setOutsideTouchable(false); 
			
			mPopContentView.findViewById(R.id.shareText).setOnClickListener(this);
			mPopContentView.findViewById(R.id.reportText).setOnClickListener(this);
			mPopContentView.findViewById(R.id.delText).setOnClickListener(this);
		}

		// A second tap on the anchor closes the open menu instead of showing it again.
		if (mTopNavigationMenu.isShowing()) {
			mTopNavigationMenu.dismiss();
		} else {
			mTopNavigationMenu.showAsDropDown(view ,0, DisplayUtil.dip2px(mContext, 0));

		}
		
		// The delete entry and its divider show only when UserBean.UserId equals the selected
		// post's author id; they are hidden otherwise, including when no author is known.
		if(mMotherShowBean != null && mMotherShowBean.mMotherShowUserBean != null){
			if(UserBean.UserId == mMotherShowBean.mMotherShowUserBean.MUserId){
				mPopContentView.findViewById(R.id.delLine).setVisibility(View.VISIBLE);
				mPopContentView.findViewById(R.id.delText).setVisibility(View.VISIBLE);
			}else{
				mPopContentView.findViewById(R.id.delLine).setVisibility(View.GONE);
				mPopContentView.findViewById(R.id.delText).setVisibility(View.GONE);
			}
		}else{
			mPopContentView.findViewById(R.id.delLine).setVisibility(View.GONE);
			mPopContentView.findViewById(R.id.delText).setVisibility(View.GONE);
		}

	}
	
	@Override
	public void onClick(View v) {
		// The base class sees the click first; the menu entries dismiss the menu before acting on
		// the selected post.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.shareText:
				mTopNavigationMenu.dismiss();
				share();
				break;
			case R.id.reportText:
				mTopNavigationMenu.dismiss();
				reqort( mMotherShowBean);
				break;
			case R.id.moreTopicLinear:
				Intent intent = new Intent("com.dortavel.BbsTopicListActivity");
				ActivityUtils.jump(mContext, intent);
				break;
			default:
				break;
		}
	}
	
	private void share() {
		if( mMotherShowBean != null ){
			// The share text is each topic title wrapped in # and followed by two spaces, then the
			// post content; topics "A" and "B" with content "hi" give "#A#  #B#  hi".
			final StringBuilder  topic = new StringBuilder("");
			if (mMotherShowBean.topics != null) {
				for (int i = 0; i < mMotherShowBean.topics.size(); i++) {
					topic.append("#").append(mMotherShowBean.topics.get(i).TopicTitle).append("#  ");
				}
			}
			topic.append(mMotherShowBean.mMotherShowContentBean.MShowContent);

			DialogUtils.showDialog(mContext, R.layout.share_plat, 2,
				new BaseExecuteable() {
	
					@Override
					public void executeWeixin() {
						super.executeWeixin();
						// Each channel uses the first label's image, or an empty string when there
						// are no labels, and passes text, link and image to ShareUtils in that
						// order.
						String imageUrl = "";
						if( mMotherShowBean.labels != null && mMotherShowBean.labels.size() > 0){
							imageUrl = mMotherShowBean.labels.get(0).ImageUrl ;
						}
						String []share_content = new String[] {topic.toString(),
								mMotherShowBean.mMotherShowContentBean.MShowLink, imageUrl};
						ShareUtils.shareToWeixin(mContext, share_content,
								mMotherShowBean.mMotherShowContentBean.MShowContent, 4);
					}
	
					@Override
					public void executeWeixinFriendShip() {
						super.executeWeixinFriendShip();
						String imageUrl = "";
						if( mMotherShowBean.labels != null && mMotherShowBean.labels.size() > 0){
							imageUrl = mMotherShowBean.labels.get(0).ImageUrl ;
						}
						String []share_content = new String[] {topic.toString(),
								mMotherShowBean.mMotherShowContentBean.MShowLink, imageUrl};
						ShareUtils.shareToWeixinFriendcircle(mContext, share_content,
								share_content[0], 4);
					}
	
					@Override
					public void executeQQ(String openid) {
						super.executeQQ(openid);
						String imageUrl = "";
						if( mMotherShowBean.labels != null && mMotherShowBean.labels.size() > 0){
							imageUrl = mMotherShowBean.labels.get(0).ImageUrl ;
						}
						String []share_content = new String[] {topic.toString(),
								mMotherShowBean.mMotherShowContentBean.MShowLink, imageUrl};
						ShareUtils.shareToTencent(mContext, share_content,
								mMotherShowBean.mMotherShowContentBean.MShowContent, 4);
					}
	
					@Override
					public void executeSina(String openid) {
						super.executeSina(openid);
						String imageUrl = "";
						if( mMotherShowBean.labels != null && mMotherShowBean.labels.size() > 0){
							imageUrl = mMotherShowBean.labels.get(0).ImageUrl ;
						}
						// For Weibo, the link is followed by Const.SHARE_URL_PREFIX and a fixed
						// promotional text.
						String []share_content = new String[] {topic.toString(),
								mMotherShowBean.mMotherShowContentBean.MShowLink + Const.SHARE_URL_PREFIX+ "  母婴正品商城、全球海淘、品牌专场，“宝贝优选”就够了>>http://app.shop.example/download/app.html @宝贝优选官网", imageUrl};
						ShareUtils.shareToSinaWeibo(mContext, share_content, mWeiboShareAPI,
								mSsoHandler, mWeiboAuth, share_content[0], 4, 9);
					}
	
				});
		}
	}
	
	/**
	 * 举报
	 */
	private void reqort(  final MotherShowBean mMotherShowBean) {
		// Reports the given post and its author with both report types set to 0 and empty content;
		// the reply (263) only shows a toast.
		RequestParams params = new RequestParams();
		params.addBodyParameter("ByReportMUserId", String.valueOf( mMotherShowBean.mMotherShowUserBean.MUserId ) );
		params.addBodyParameter("ByReportMId",  String.valueOf( mMotherShowBean.mMotherShowContentBean.MShowId )  );
		params.addBodyParameter("ByReportType",  String.valueOf( 0 ));
		params.addBodyParameter("ReportType",  String.valueOf( 0 ));
		params.addBodyParameter("ReportContent", "");
		NetWorkUtils.request(mContext, params, new FeekbackParser(), handler,
				"ReportRecord/AddReport", 263, 3);
	}
	
	/**
	 * 帖子删除
	 */
	private void delMotherShow() {
		// Deletes the selected post; on success, the 264 branch broadcasts its id and the receiver
		// removes the row.
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("MShowId", String.valueOf(mMotherShowBean.mMotherShowContentBean.MShowId));
		NetWorkUtils.request(mContext, params, new FeekbackParser(), handler,
				"MotherShow/Del", 264, 3);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// receiver is assigned when the activity is built, so this unregisters the receiver
		// registered in onCreate.
		if( receiver != null ){
			unregisterReceiver(receiver);
		}
	}
}
