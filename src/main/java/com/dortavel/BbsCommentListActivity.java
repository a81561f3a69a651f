/*
 * Shows a paged list of comments for the item whose id arrives in the "extra:showid" extra. It
 * loads from "MotherShow/CommentsRecord", or from "Topic/GetTopicCommentsRecord" when the comment
 * type is COMMENT_TYPE_TOPIC. onRefresh, the scroll-back-to-top handler and a successful post all
 * reset currentPage to 1 and call loadData. The reply arrives as a GET_COMMENT_LIST_MSGID message,
 * and dealWithMessage fills the adapter and broadcasts a summary of up to three leading comments
 * with the total count. Tapping the edit box or a row sets the reply fields and opens the compose
 * screen, while signed-out users are sent to the login screen instead.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.PicDynamicDetailsAdapter;
import com.dortavel.bean.BbsCommentBean;
import com.dortavel.bean.BbsCommentUserBean;
import com.dortavel.bean.BbsUserComment;
import com.dortavel.bean.MotherShowUserBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.listener.AvatarOnClickListener;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BbsCommentListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/***
 * 晒晒
 *专题
 */
public class BbsCommentListActivity extends MainActivity implements AvatarOnClickListener, PullToRefreshBase.OnRefreshListener<ListView>{
	/**
	 * Tag handed to NetWorkUtils.request; dealWithMessage switches on it to recognise the list
	 * reply.
	 */
	public static final int GET_COMMENT_LIST_MSGID = 23242;
	
	/***评论的主体种类**/
	public static final String PARAMS_COMMENT_TYPE = "params_comment_type";
	/***评论专题**/
	public static final int COMMENT_TYPE_TOPIC = 1;
	
	private Context mContext;
	private EditText commentEdit;
	private PullToRefreshListView listView;
	
	private String mShowId;
	private PicDynamicDetailsAdapter adapter;
	
	/**
	 * Reply-target fields read by comment(): "0", "0", "1" and "" describe a top-level comment,
	 * and a row tap overwrites them with that row's values, which persist until the next tap or
	 * edit-box click.
	 */
	private String ByReplyUserId = "0";
	private String ByCommentsRecordId = "0";
	private String ReplyDepth = "1";
	private String nick = "";
	/***评论主体种类*/
	private int mCommtentType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		setTitleBgColor(getResources().getColor(R.color.bbs_bg));
		setTitleColor(getResources().getColor(R.color.gray_black));
		setBackBtn(-1, -1, 0);
		setTitle(getString(R.string.product_comment));	
											
		mContext = this;
		Bundle bundle = getIntent().getExtras();
		// Without a show id there is nothing to query, so the screen closes before initView and
		// binds no views.
		if(bundle == null || !bundle.containsKey("extra:showid")){
			finish();
			return;
		}
		// An absent type defaults to 0, which is not COMMENT_TYPE_TOPIC, so the show endpoint and
		// compose type 1 are used.
		mCommtentType = bundle.getInt(PARAMS_COMMENT_TYPE, 0);
		mShowId = bundle.getString("extra:showid");	
		initView();
		
		ExitApplication.getInstance().addActivity(this);
	}

	private void initView() {
		RelativeLayout bbs_comment_layout = (RelativeLayout)findViewById(R.id.bbs_comment_layout);
		bbs_comment_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		adapter = new PicDynamicDetailsAdapter(this, this);
		
		commentEdit = (EditText)findViewById(R.id.commentEdit);
		commentEdit.setOnClickListener(this);
		
		listView = (PullToRefreshListView)findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			// First visible position from the previous onScroll call, starting at 0.
			private int lastFirstVisible;
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Refreshes only on a move back to the top from a lower position: scrolling from 5
				// to 0 reloads, while repeated callbacks at 0 do not.
				if(firstVisibleItem == 0 && lastFirstVisible != 0){
					listView.setRefreshing(true);
					onRefresh(listView);
				}
				lastFirstVisible = firstVisibleItem;
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			
				if(isLogin()){
					// Subtracts one to turn the clicked list position into an adapter index, so
					// position 1 reads the first comment.
					BbsCommentUserBean user = adapter.getList().get(position - 1).ReplyUser;
					// Rows without a ReplyUser do not open the compose screen.
					if(null != user){
						ByReplyUserId = String.valueOf(user.UserId);
						ByCommentsRecordId = String.valueOf(adapter.getList().get(position - 1).Comments.CommentsRecordId);
						ReplyDepth = String.valueOf(adapter.getList().get(position - 1).Comments.ReplyDepth);
						nick = "回复:" + user.Nick;				
						comment();
					}
				}else{
					Intent intent = new Intent("com.dortavel.LoginActivity");
					intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_hs_theme_comment));
					startActivity(intent);
				}				
			}
		});
		// The first load runs through onRefresh, so it also starts at page 1 with the refreshing
		// indicator shown.
		setUpListView(listView.getRefreshableView(),adapter);
		showProgress();
		listView.setRefreshing(true);
		onRefresh(listView);
	}
  
	private void comment(){
		Bundle bundle = new Bundle();
		// The replying user is always the signed-in user from UserBean.UserId, whatever row was
		// tapped.
		bundle.putString("extra:replay_userid", String.valueOf(UserBean.UserId));
		bundle.putString("extra:by_reply_userid", ByReplyUserId);
		bundle.putString("extra:by_comment_recordid", ByCommentsRecordId);
		bundle.putString("extra:nick", nick);
		bundle.putString("extra:reply_depth", ReplyDepth);
		bundle.putString("extra:mainid", mShowId);
		// Maps the list type to the compose screen's type: a topic list (1) sends 2, and any other
		// value sends 1.
		int commentType = 1;
		if(mCommtentType == COMMENT_TYPE_TOPIC){
			commentType = 2;
		}
		bundle.putInt("extra:comment_type", commentType);
		
		Intent intent = new Intent("com.dortavel.BbsCommentActivity");
		intent.putExtras(bundle);
		// Request code 1 is the one onActivityResult checks.
		startActivityForResult(intent, 1);
	}	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 for request 1 reloads page one; leaving the compose screen any other
		// way keeps the current list.
		if(1 == requestCode && 2 == resultCode){
			currentPage = 1;
			loadData(currentPage, true);
		}
	}

	@Override
	public void loadData(int pageNumberToQuery, boolean clearOldData) {
		String url = "MotherShow/CommentsRecord";
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("PageIndex", String.valueOf(pageNumberToQuery));
		params.addBodyParameter("PageSize", String.valueOf(10));
		params.addBodyParameter("MainId", mShowId);
		if(BbsCommentListActivity.COMMENT_TYPE_TOPIC == mCommtentType){
			url = "Topic/GetTopicCommentsRecord";
		}
		// The parsed result comes back later through handler as a message tagged
		// GET_COMMENT_LIST_MSGID.
		NetWorkUtils.request(mContext, params, new BbsCommentListParser(), handler, url, GET_COMMENT_LIST_MSGID, 3);
	}

	@Override
	protected void dealWithMessage(Message msg) {
		// Progress is hidden for every message before its id is checked.
		cancelProgress();
		switch (msg.what) {	
		case GET_COMMENT_LIST_MSGID:
			if(null!=msg.obj){
				PubBean returnTemple = (PubBean)msg.obj;
				BbsCommentListParser.BbsCommentListReturn mComelistReturn = (BbsCommentListParser.BbsCommentListReturn)returnTemple.Data;
				if(null!=mComelistReturn){
					// Page 1 replaces the adapter's contents, and later pages append to them.
					if (currentPage == 1) {
						adapter.getList().clear();
					}
					adapter.appendToList(mComelistReturn.mBbsCommentBeans);
					refreshListView(listView.getRefreshableView(),adapter, currentPage, mComelistReturn.recordCount, true);
//					评论有数据时，才发广播
					if(mComelistReturn.mBbsCommentBeans!=null&&mComelistReturn.mBbsCommentBeans.size()>0){
						//更新评论显示有评论数
						ArrayList<BbsUserComment> listComments = new ArrayList<BbsUserComment>();
						// Copies at most three comments into the summary: with 10 returned,
						// indices 0 to 2 are used, and with 2 returned, both are used.
						for(int i = 0; i < mComelistReturn.mBbsCommentBeans.size() && i < 3; i++ ){
							BbsCommentBean newCommentBean = mComelistReturn.mBbsCommentBeans.get(i);
							BbsUserComment userComment = new BbsUserComment();
							userComment.comment =newCommentBean.Comments.ReplyContent ;
							if(newCommentBean.ReplyUser!=null){
								// A null nickname becomes "", so the summary never carries a null
								// name.
								userComment.user = new MotherShowUserBean(newCommentBean.ReplyUser.Nick==null?"":newCommentBean.ReplyUser.Nick);
							}else{
								userComment.user = new MotherShowUserBean("");
							}
							listComments.add(userComment);
						}
						Bundle bundle = new Bundle();
						// The show id is parsed as an int here; a non-numeric id would throw
						// NumberFormatException.
						bundle.putInt("broadcast_extra:dynamicId", Integer.valueOf(mShowId));
						bundle.putInt("commtent_count", mComelistReturn.recordCount);
						bundle.putSerializable("commtent", listComments);
						
						// Receivers get a different action for topic comments than for show
						// comments.
						String action = "com.dortavel.comment_ok";
						if(BbsCommentListActivity.COMMENT_TYPE_TOPIC == mCommtentType){
							action = "com.dortavel.bbs_topic_comment";
						}
						Intent intent = new Intent();
						intent.setAction(action);
						intent.putExtras(bundle);
						sendBroadcast(intent);
					}
					
					// The empty-state layout is shown only when the adapter holds no rows after
					// this page is applied.
					if(adapter.getList().size() == 0){
						findViewById(R.id.commentEmptyLayout).setVisibility(View.VISIBLE);
					}else{
						findViewById(R.id.commentEmptyLayout).setVisibility(View.GONE);
					}
				}else{
					// A null Data field is treated as a failed load, and the server's ErrorMsg is
					// shown.
					showToast(returnTemple.ErrorMsg);
				}
			}else{
				showToast("加载失败!");
			}
			break;
	
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.commentEdit:
			if(isLogin()){
				// Resets the reply fields to top-level values so that a reply target set by an
				// earlier row tap is not reused.
				ByReplyUserId = "0";
				ByCommentsRecordId = "0";
				ReplyDepth = "1";
				nick = "";	
				comment();				
			}else{
				Intent intent = new Intent("com.dortavel.LoginActivity");
				intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_hs_theme_comment));
				startActivity(intent);
			}
			break;

		default:
			break;
		}	
	}

	@Override
	protected int setLayoutId() {	
		return R.layout.bbs_comment_list;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
    @Override
    protected void onResume() {
    	super.onResume();
		GAUtils.setScreenName(this, R.string.BbsCommentListActivity);
		MobclickAgent.onResume(this);
    }

	@Override
	public void onClick(View view, Object clickedObject) {
		// Avatar clicks act only on BbsCommentUserBean objects; the instanceof test also rejects
		// null.
		if(null != clickedObject && clickedObject instanceof BbsCommentUserBean){
			BbsCommentUserBean mBbsCommentUserBean = (BbsCommentUserBean)clickedObject;
			Bundle bundle = new Bundle();
			bundle.putString("extra:userid", String.valueOf(mBbsCommentUserBean.UserId));
			Intent intent = new Intent("com.dortavel.BbsNormalUserInfoActivity");
			intent.putExtras(bundle);
			ActivityUtils.jump(this, intent);	
		}		
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		currentPage = 1;
		loadData(currentPage, true);		
	}
}
