package com.dortavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.BbsUserBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.fragment.BbsCommentListFragment;
import com.dortavel.fragment.BbsLaudListFragment;
import com.dortavel.fragment.BbsMotherShowFragment;
import com.dortavel.fragment.BbsWinningFragment;
import com.dortavel.listener.TabbarCallBack;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.BbsUserInfoParser;
import com.dortavel.parser.UnReadCommentNumParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.Util;
import com.dortavel.view.KayView;
import com.dortavel.view.TabBarCommunity;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

/**
 * Community user-centre screen with four tabs (comment, laud, mother show, winning), each shown by
 * its own fragment inside R.id.fragment_container. It is reached only with the "extra:entry_type"
 * extra; without that extra it finishes at once.
 */
public class BbsUserInfoActivity extends MainActivity implements TabbarCallBack {

	private TabBarCommunity tabBar;

	/**
	 * Tab indexes match the positions in tabTitles and the case values in replaceView; changing
	 * one means changing all three.
	 */
	private static final int TAB_COMMENT = 0;
	public static final int TAB_LAUD = 1;
	private static final int TAB_SHOW = 2;
	private static final int TAB_Winning = 3;
	private final String[] tabTitles = { "评论", "赞", "麻麻秀", "中奖" }; // 菜单描述
	private ImageView avatarImage;// 用户头像
	private TextView showNumText;
	private TextView laudedNumText;
	private TextView attenNumText;
	private TextView fansNumText;
	private LinearLayout bbs_fans_layout;// 粉丝的布局
	private LinearLayout bbs_attention_layout;// 关注的布局

	private FragmentTransaction transaction;
	private BbsCommentListFragment mCommentListFragment;
	private BbsLaudListFragment mLaudListFragment;
	private BbsMotherShowFragment mMotherShowFragment;
	private BbsWinningFragment mBbsWinningFragment;
	private Fragment mFragment = null;

	/**
	 * Message ids are handled directly in dealWithMessage; any other what value goes to the
	 * fragment that is currently shown.
	 */
	public static final int LOAD_USER_INFO_MSGID = 23451;
	private static final int UNREAD_COMMENT_COUNT_MSGID = 23295;

	private BbsUserBean mBbsUserBean;

	private Context mContext;

	private Boolean isShowShareDialog;
	private String picResourceUri;
	private String topic;
	private String dynamic;
	private String imgurl;
	private int currnetPagePostion;
	private String linkurl;
	private String number;
	private int entryType;

	/**
	 * Re-reads nickname and avatar from shared preferences when another screen reports that it
	 * changed them.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.dortavel.nick.modify.ok".equals(action)
					|| "com.dortavel.avatar.modify.ok".equals(action)) {
				showData();
			}
		}
	};
	private KayView moveLayout;

	private void registReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dortavel.nick.modify.ok");
		filter.addAction("com.dortavel.avatar.modify.ok");
		registerReceiver(receiver, filter);
	}

	/**
	 * Nulling the receiver after unregistering makes a second call a no-op, so it cannot throw for
	 * a receiver that is not registered.
	 */
	private void cancelReceiver() {
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;

		setTitleBgColor(getResources().getColor(R.color.bbs_bg));
		setTitleColor(getResources().getColor(R.color.bbs_black));
		setRightTitleBgColor(getResources().getColor(R.color.bbs_bg));
		setBackBtn(-1, -1, 0);

		Bundle extras = getIntent().getExtras();
		// Without the entry-type extra none of the views are initialised and the receiver is never
		// registered.
		if (extras != null && extras.containsKey("extra:entry_type")) {
			entryType = extras.getInt("extra:entry_type");
			isShowShareDialog = extras.getBoolean("IsShowShareDialog",
					false);
			picResourceUri = extras.getString("PicResourceUri");
			topic = extras.getString("topic");
			dynamic = extras.getString("dynamic");
			linkurl = extras.getString("linkurl");
			imgurl = extras.getString("imgurl");

			initView();
			// Entry type 1 opens the comment tab directly. Type 2 goes through the tab bar so it
			// is highlighted too. Any other value shows no fragment until a tab is chosen.
			switch (entryType) {
			case 1:
				replaceView(TAB_COMMENT);
				break;
			case 2:
				tabBar.onClick(TAB_SHOW);
				break;
			}

			showProgress();
			loadUserInfo();
			// Registered only on this branch; the else branch nulls the receiver so onDestroy
			// skips unregistering.
			registReceiver();
			showData();

			ExitApplication.getInstance().addActivity(this);
		} else {
			// 广播未注册，销毁时无需注销
			receiver = null;
			finish();
		}

	}

	/**
	 * Asks for the counters of UserBean.UserId; the reply arrives as LOAD_USER_INFO_MSGID.
	 */
	public void loadUserInfo() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("ForUserId", String.valueOf(UserBean.UserId));
		NetWorkUtils.request(mContext, params, new BbsUserInfoParser(), handler,
				"MotherUser/GetForUserInFo", LOAD_USER_INFO_MSGID,
				3);
	}

	private void initView() {
		tabBar = (TabBarCommunity) findViewById(R.id.tabLayout);
		tabBar.initView(tabTitles.length);
		tabBar.setCallBack(this);
		tabBar.setCurrentPostion(currnetPagePostion);
		tabBar.setLoginFlag(true, true, true);
		tabBar.setTabTitle(tabTitles);
		avatarImage = (ImageView) findViewById(R.id.userIconImage);
		showNumText = (TextView) findViewById(R.id.showNumText);
		laudedNumText = (TextView) findViewById(R.id.laudedNumText);
		attenNumText = (TextView) findViewById(R.id.attenNumText);
		fansNumText = (TextView) findViewById(R.id.fansNumText);
		avatarImage.setOnClickListener(this);
		bbs_fans_layout = (LinearLayout) findViewById(R.id.bbs_fans_layout);
		bbs_attention_layout = (LinearLayout) findViewById(R.id.bbs_attention_layout);
		bbs_fans_layout.setOnClickListener(this);
		bbs_attention_layout.setOnClickListener(this);
		moveLayout = (KayView) findViewById(R.id.moveLayout);
	}

	/**
	 * Used with isDown to track finger direction across one gesture. -1 means no gesture is in
	 * progress.
	 */
	int lastY = -1;// 在down事件中动态记录y值，用于在move事件中判断是上拉还是下拉
	boolean isDown = false;

	/**
	 * On a downward drag, KayView list control is taken away only when the visible list is
	 * scrolled to its top (first visible position 0). This lets the header be pulled instead of
	 * the list. Events are always passed on afterwards.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = (int) ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Fires only for a larger y, so a zero-distance move is treated as an upward one.
			if ((int) ev.getY() > lastY) {
				isDown = true;
				int pos = 0;
				if (mFragment == mCommentListFragment) {
					pos = mCommentListFragment.getFirstVisiablePosition();
				} else if (mFragment == mLaudListFragment) {
					pos = mLaudListFragment.getFirstVisiablePosition();
				} else if (mFragment == mMotherShowFragment) {
					pos = mMotherShowFragment.getFirstVisiablePosition();
				} else if (mFragment == mBbsWinningFragment) {
					pos = mBbsWinningFragment.getFirstVisiablePosition();
				}
				if (pos == 0) {
					moveLayout.setListControl(false);
				} else {
					moveLayout.setListControl(true);
				}
			} else {
				isDown = false;
			}
			lastY = (int) ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			isDown = false;
			lastY = -1;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 切换当前显示的fragment
	 * 
	 * @param type
	 */
	public synchronized void replaceView(int type) {
		transaction = getSupportFragmentManager().beginTransaction();

		if (mFragment != null) {
			transaction.hide(mFragment);
		}
		loadCommentUnReadCount();
		switch (type) {
		case 0:
			if (mCommentListFragment == null) {
				mCommentListFragment = new BbsCommentListFragment();
				transaction.add(R.id.fragment_container,
						mCommentListFragment);
			} else {
				mCommentListFragment.onRefresh();
				showProgress();
			}
			mFragment = mCommentListFragment;
			break;
		case 1:
			if (mLaudListFragment == null) {
				mLaudListFragment = new BbsLaudListFragment();
				transaction.add(R.id.fragment_container, mLaudListFragment);
			} else {
				mLaudListFragment.onRefresh();
				showProgress();
			}
			mFragment = mLaudListFragment;
			break;
		case 2:
			if (mMotherShowFragment == null) {

				// Share data from the launch extras is handed over only when this fragment is
				// first created. Later openings of this tab do not pass it again.
				mMotherShowFragment = new BbsMotherShowFragment(this);
				mMotherShowFragment.setIsUserArea(true);
				mMotherShowFragment.isShowShareDialog = isShowShareDialog;
				mMotherShowFragment.picResourceUri = picResourceUri;
				mMotherShowFragment.topic = topic;
				mMotherShowFragment.dynamic = dynamic;
				mMotherShowFragment.linkurl = linkurl;
				mMotherShowFragment.imgurl = imgurl;
				mMotherShowFragment.number = number;
				transaction.add(R.id.fragment_container, mMotherShowFragment);
			} else {
				// Restores paging state kept by the mother show list before it refreshes. Page
				// defaults to 1 and total count to 0.
				currentPage = SharedprefUtil.get(mContext,
						"motherCurrentPage", 1);
				recordCount = SharedprefUtil.get(mContext,
						"motherTotalCount", 0);
				mMotherShowFragment.onRefresh();
				showProgress();
			}
			mFragment = mMotherShowFragment;
			break;
		case 3:
			if (mBbsWinningFragment == null) {
				mBbsWinningFragment = new BbsWinningFragment();
				transaction.add(R.id.fragment_container,
						mBbsWinningFragment);
			}
			mFragment = mBbsWinningFragment;
			break;
		default:
			break;
		}

		transaction.show(mFragment);
		// Allowing state loss lets a switch fired after onSaveInstanceState (for example from
		// onNewIntent) still go through, at the cost of not restoring it.
		transaction.commitAllowingStateLoss();
	}

	public String getUserId_2() {
		return String.valueOf(UserBean.UserId);
	}

	public void resetList() {
		super.listReset();
	}

	public int getCurrentPage() {
		return super.currentPage;
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Paging is delegated to whichever fragment is visible; the isFlush flag is ignored.
	 */
	@Override
	public void loadData(int pageNum, boolean isFlush) {
		if (mFragment == mMotherShowFragment) {
			mMotherShowFragment.loadData(pageNum);
		} else if (mFragment == mCommentListFragment) {
			mCommentListFragment.loadData(pageNum);
		} else if (mFragment == mLaudListFragment) {
			mLaudListFragment.loadData(pageNum);
		} else if (mFragment == mBbsWinningFragment) {
			mBbsWinningFragment.loadData(pageNum);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void dealWithMessage(Message msg) {
		if (msg.what == LOAD_USER_INFO_MSGID) {
			cancelProgress();
			// Progress is cancelled even when the reply is empty, and counters update only when a
			// user bean came back.
			if (msg.obj != null) {
				PubBean returnTemple = (PubBean) msg.obj;
				BbsUserInfoParser.BbsUserInfoReturn mBbsUserInfoReturn = (BbsUserInfoParser.BbsUserInfoReturn) returnTemple.Data;
				if (mBbsUserInfoReturn != null
						&& mBbsUserInfoReturn.mBbsUserBean != null) {
					mBbsUserBean = mBbsUserInfoReturn.mBbsUserBean;
					refreshUI();
				}
			}

		} else if (UNREAD_COMMENT_COUNT_MSGID == msg.what) {
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Data != null && pubBean.Success
						&& pubBean.Data instanceof UnReadCommentNumParser.UnReadCommentNumReturn) {
					UnReadCommentNumParser.UnReadCommentNumReturn mUnReadCommentNumReturn = (UnReadCommentNumParser.UnReadCommentNumReturn) pubBean.Data;
					if (mUnReadCommentNumReturn != null) {
						// Comment and praise counts both drive the same laud icon, and the praise
						// check runs second. So with 3 comments and 0 praises the icon ends up
						// hidden.
						if (mUnReadCommentNumReturn.CommentsCount == 0) {
							tabBar.setLaudIconVisiable(View.GONE);
						} else {
							tabBar.setLaudIconVisiable(View.VISIBLE);
							tabBar.setCommentNum(mUnReadCommentNumReturn.CommentsCount);
						}

						if (mUnReadCommentNumReturn.PraiseCount == 0) {
							tabBar.setLaudIconVisiable(View.GONE);
						} else {
							tabBar.setLaudIconVisiable(View.VISIBLE);
							tabBar.setLaudNum(mUnReadCommentNumReturn.PraiseCount);
						}

						if (mUnReadCommentNumReturn.PrizeCount == 0) {
							tabBar.setPrizeVisible(View.GONE);
						} else {
							tabBar.setPrizeVisible(View.VISIBLE);
							tabBar.setPrizeNum(mUnReadCommentNumReturn.PrizeCount);
						}

					}
				}
			}
		} else {
			if (mFragment == mMotherShowFragment) {
				mMotherShowFragment.deelWithMessage(msg);
			} else if (mFragment == mCommentListFragment) {
				mCommentListFragment.deelWithMessage(msg);
			} else if (mFragment == mLaudListFragment) {
				mLaudListFragment.deelWithMessage(msg);
			} else if (mFragment == mBbsWinningFragment) {
				mBbsWinningFragment.deelWithMessage(msg);
			}
		}
	}

	private void refreshUI() {
		showNumText.setText(String.valueOf(mBbsUserBean.MShowCount));
		laudedNumText.setText(String
				.valueOf(mBbsUserBean.MUserPraiseCount));
		attenNumText.setText(String.valueOf(mBbsUserBean.FocusMCount));
		fansNumText.setText(String.valueOf(mBbsUserBean.FansCount));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent it;

		switch (v.getId()) {
		case R.id.userIconImage:// 头像
			it = new Intent(mContext, ModifyUserInfoActivity.class);
			ActivityUtils.jump(mContext, it);
			break;

		case R.id.bbs_attention_layout:// 关注
			it = new Intent("com.dortavel.BbsPopularityMomListActivity");
			it.putExtra("type", 0);
			ActivityUtils.jump(mContext, it);
			break;

		case R.id.bbs_fans_layout:// 粉丝
			it = new Intent("com.dortavel.BbsPopularityMomListActivity");
			it.putExtra("type", 3);
			ActivityUtils.jump(mContext, it);
			break;

		}
	}

	/**
	 * Any new launch of this already-running screen reloads the user info and jumps to the mother
	 * show tab, whatever the intent holds.
	 */
	@Override
	protected void onNewIntent(Intent intent) {

		loadUserInfo();
		tabBar.setCurrentPostion(TAB_SHOW);
		replaceView(TAB_SHOW);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.bbs_myuser_info;
	}

	/**
	 * Tab bar callback. When logged out, the login screen is opened and the tab is not switched.
	 */
	@Override
	public void operationCurrnetPage(int position) {
		if (isLogin()) {
			replaceView(position);
		} else {
			Intent intent = new Intent("com.dortavel.LoginActivity");
			intent.putExtra(
					"resourceUrl",
					mContext.getResources().getString(
							R.string.myzj_usercenter));
			startActivity(intent);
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
		GAUtils.setScreenName(this, R.string.BbsUserInfoActivity);
		MobclickAgent.onResume(this);

		loadCommentUnReadCount();
	}

	private void loadCommentUnReadCount() {
		RequestParams params = new RequestParams();
		NetWorkUtils.request(mContext, params, new UnReadCommentNumParser(),
				handler, "MotherUser/GetReadCount",
				UNREAD_COMMENT_COUNT_MSGID, 3);
	}

	/**
	 * Title prefers nickname, then mobile, then email. Empty strings and the literal "null" are
	 * skipped. When all three are missing, the existing title stays.
	 */
	private void showData() {

		setTitleColor(getResources().getColor(R.color.black_666666));
		final String mobile = SharedprefUtil.get(mContext, "Mobile",
				null);
		final String email = SharedprefUtil.get(mContext, "Email", null);
		final String nickName = SharedprefUtil.get(mContext,
				"NickName", null);

		if (nickName != null && !"".equals(nickName) && !"null".equals(nickName)) {
			setTitle(nickName);
		} else {
			if (mobile != null && !"".equals(mobile) && !"null".equals(mobile)) {
				setTitle(mobile);
			} else if (email != null && !"".equals(email)
					&& !"null".equals(email)) {
				setTitle(email);
			}
		}

		ImageLoader
				.getInstance()
				.displayImage(
						SharedprefUtil
								.get(mContext, "HeadImg", null),
						avatarImage, OptionUtils.getImageOptions(
								R.drawable.bbs_avatar_default, Util.dp2px(
										mContext, 50.0F), 2),
						AnimateFirstDisplayListener.getInstance());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy; cancelReceiver tolerates the null receiver left by the
		// early-finish path.
		cancelReceiver();
	}

}
