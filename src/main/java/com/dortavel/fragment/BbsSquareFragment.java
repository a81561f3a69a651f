package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.adapter.BbsBannerAdapter;
import com.dortavel.adapter.BbsTopicsAdapter;
import com.dortavel.bean.BbsProjectBean;
import com.dortavel.bean.BbsTopicTmpBean;
import com.dortavel.bean.BbsUserBean;
import com.dortavel.bean.PubBean;
import com.dortavel.listener.CommonOnClickListener;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.CommonImageAlphaListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.BbsMotherListParser;
import com.dortavel.parser.BbsSquareParser;
import com.dortavel.parser.FaveratorParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Const;
import com.dortavel.util.FontsManager;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.view.BbsBannerViewPager;
import com.dortavel.view.CircleImageView;
import com.dortavel.view.DisplayUtil;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 社区首页"广场"标签：顶部专题轮播（最后一页进专题列表）、人气妈妈，下面是话题列表（可关注、"我也要晒"）。
 * 数据：Square/Get（专题、话题、分页），MotherUser/GetHotUser（人气妈妈）；回复经社区首页的 handler
 * 转到 {@link #deelWithMessage}。
 */
@SuppressLint("ValidFragment")
public class BbsSquareFragment extends BaseFragment implements OnRefreshListener<ListView>, CommonOnClickListener {

	public static final int GET_SQUARE_MSGID = 23601;
	public static final int GET_HOT_MOTHER_MSGID = 23602;
	public static final int FOCUS_TOPIC_MSGID = 23603;
	public static final int LISTVIEW_CURRENT_PAGE_FRIST = 1;

	private Context mContext;
	private MainActivity activity;
	private Handler handler;

	private PullToRefreshListView mListView;
	private View header;
	private BbsBannerViewPager mBannerPager;
	private View mRLHotMotherOut;
	private LinearLayout mLLHotMother;
	private BbsTopicsAdapter adapter;
	private final ArrayList<BbsProjectBean> projects = new ArrayList<BbsProjectBean>();
	private BbsBannerAdapter bannerAdapter;
	/** 正在关注或取消关注的话题 */
	private BbsTopicTmpBean focusingTopic;
	private boolean isSquareCache, isMotherCache;

	/** 别的页面关注或取消关注话题后，同步这里的关注按钮 */
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			if (bundle == null || !bundle.containsKey("broadcast_extra:cancel_tipicId") || adapter == null) {
				return;
			}
			int topicId = bundle.getInt("broadcast_extra:cancel_tipicId");
			for (BbsTopicTmpBean bean : adapter.getList()) {
				if (bean.Topic != null && bean.Topic.TopicId == topicId) {
					bean.IsFocusTopic = "com.dortavel.bbs_attention_topics".equals(intent.getAction());
				}
			}
			adapter.notifyDataSetChanged();
		}
	};

	public BbsSquareFragment(Context context) {
		mContext = context;
		this.activity = (MainActivity) context;
		this.handler = activity.handler;
	}

	public BbsSquareFragment() {
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
		View view = inflater.inflate(R.layout.bbs_square_fragment, container, false);
		FontsManager.changeFonts(view);
		return view;
	}

	@Override
	protected void findView() {
		if (activity == null) {
			return;
		}
		header = LayoutInflater.from(activity).inflate(R.layout.bbs_square_headview, null);
		FontsManager.changeFonts(header);
		mBannerPager = (BbsBannerViewPager) header.findViewById(R.id.viewPagerBanner);
		mBannerPager.getLayoutParams().height = DisplayUtil.getDisplayWidthPixels(activity) / 2;
		mRLHotMotherOut = header.findViewById(R.id.rlRecommemdMother);
		mLLHotMother = (LinearLayout) header.findViewById(R.id.llRecommendMother);
		header.findViewById(R.id.recommendMother).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.jump(activity, new Intent("com.dortavel.BbsPopularityMomActivity"));
			}
		});
		mListView = (PullToRefreshListView) findViewById(R.id.listView);
	}

	@Override
	protected void initialize() {
		if (activity == null) {
			return;
		}
		mListView.getRefreshableView().addHeaderView(header);
		adapter = new BbsTopicsAdapter(activity, this);
		bannerAdapter = new BbsBannerAdapter(activity, projects);
		mBannerPager.setAdapter(bannerAdapter);
		mBannerPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// 最后一页是"更多专题"，滑到就进专题列表
				if (position == projects.size() - 1 && projects.get(position).Images == null) {
					mBannerPager.setCurrentItem(Math.max(0, position - 1));
					ActivityUtils.jump(activity, new Intent("com.dortavel.BbsSpecialListActivity"));
				}
			}
		});
		mBannerPager.setBannerImageClickLinstener(new BbsBannerAdapter.BannerImageClickListener() {
			@Override
			public void onclick(int position) {
				if (position >= 0 && position < projects.size() && projects.get(position).Images != null) {
					openProject(projects.get(position));
				}
			}

			@Override
			public boolean onTouch(MotionEvent motionEvent, PointF SrcPt) {
				return false;
			}
		});
		mListView.setOnRefreshListener(this);
		activity.setUpListView(mListView.getRefreshableView(), adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int index = position - mListView.getRefreshableView().getHeaderViewsCount();
				if (index < 0 || index >= adapter.getList().size() || adapter.getList().get(index).Topic == null) {
					return;
				}
				Bundle extras = new Bundle();
				extras.putInt("extra:topicId", adapter.getList().get(index).Topic.TopicId);
				Intent intent = new Intent("com.dortavel.BbsTopicsDetailsActivity");
				intent.putExtras(extras);
				ActivityUtils.jump(activity, intent);
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dortavel.bbs_attention_topics");
		filter.addAction("com.dortavel.bbs_cancel_attention_topics");
		getActivity().registerReceiver(receiver, filter);
		onRefresh(null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (getActivity() != null) {
			try {
				getActivity().unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				// 未注册
			}
		}
	}

	/** 下拉刷新：从第一页重新加载 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (activity == null) {
			return;
		}
		activity.currentPage = LISTVIEW_CURRENT_PAGE_FRIST;
		activity.recordCount = 0;
		loadData(activity.currentPage);
		requestMotherInfo(LISTVIEW_CURRENT_PAGE_FRIST, 10);
	}

	/** 加载第 pageNumberToQuery 页的广场数据（第一页先显示上次缓存的） */
	public synchronized void loadData(int pageNumberToQuery) {
		if (activity == null) {
			return;
		}
		String cache = SharedprefUtil.get(mContext, Const.BBS_SQUARE_JSON, "");
		if (!isSquareCache && !StringUtils.isEmpty(cache)) {
			isSquareCache = true;
			BbsSquareParser parser = new BbsSquareParser();
			parser.json2Obj(mContext, cache);
			showSquare(parser.getSquareReturn(), LISTVIEW_CURRENT_PAGE_FRIST);
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("PageIndex", String.valueOf(pageNumberToQuery));
		params.addBodyParameter("PageSize", String.valueOf(activity.pageSize));
		params.addBodyParameter("Name", "");
		NetWorkUtils.request(activity, params, new BbsSquareParser(), handler, "Square/Get", GET_SQUARE_MSGID, 3);
	}

	/** 加载人气妈妈 */
	public void requestMotherInfo(int pageNumberToQuery, int pageSize) {
		if (activity == null) {
			return;
		}
		String cache = SharedprefUtil.get(mContext, Const.BBS_SQUARE_MONTHER_JSON, "");
		if (!isMotherCache && !StringUtils.isEmpty(cache)) {
			isMotherCache = true;
			BbsMotherListParser parser = new BbsMotherListParser();
			parser.json2Obj(mContext, cache);
			showHotMothers(parser.getMotherListReturn().userlist);
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("PageIndex", String.valueOf(pageNumberToQuery));
		params.addBodyParameter("PageSize", String.valueOf(pageSize));
		NetWorkUtils.request(activity, params, new BbsMotherListParser(), handler, "MotherUser/GetHotUser",
				GET_HOT_MOTHER_MSGID, 3);
	}

	public void deelWithMessage(Message msg) {
		if (!isAdded()) {
			return;
		}
		PubBean pubBean = msg.obj instanceof PubBean ? (PubBean) msg.obj : null;
		switch (msg.what) {
		case GET_SQUARE_MSGID:
			mListView.onRefreshComplete();
			if (pubBean == null) {
				activity.showToast("加载失败!");
			} else if (!pubBean.Success) {
				activity.showToast(pubBean.ErrorMsg);
			} else {
				if (activity.currentPage <= LISTVIEW_CURRENT_PAGE_FRIST) {
					SharedprefUtil.save(mContext, Const.BBS_SQUARE_JSON, pubBean.Json);
				}
				BbsSquareParser.SquareReturn square = (BbsSquareParser.SquareReturn) pubBean.Data;
				// 社区首页切回本标签时按这两个值续页
				SharedprefUtil.save(mContext, "square_page_index", activity.currentPage);
				SharedprefUtil.save(mContext, "square_count", square == null ? 0 : square.TotalCount);
				showSquare(square, activity.currentPage);
			}
			break;
		case GET_HOT_MOTHER_MSGID:
			if (pubBean != null && pubBean.Success) {
				SharedprefUtil.save(mContext, Const.BBS_SQUARE_MONTHER_JSON, pubBean.Json);
				showHotMothers(((BbsMotherListParser.MotherListReturn) pubBean.Data).userlist);
			}
			break;
		case FOCUS_TOPIC_MSGID:
			activity.cancelProgress();
			if (pubBean == null) {
				activity.showToast(R.string.bbs_attention_faild);
			} else if (!pubBean.Success) {
				activity.showToast(pubBean.ErrorMsg);
			} else if (focusingTopic != null && focusingTopic.Topic != null) {
				// 与话题列表页相同的广播，各页面据此更新关注状态
				Bundle bundle = new Bundle();
				bundle.putInt("broadcast_extra:cancel_tipicId", focusingTopic.Topic.TopicId);
				Intent intent = new Intent(focusingTopic.IsFocusTopic ? "com.dortavel.bbs_cancel_attention_topics"
						: "com.dortavel.bbs_attention_topics");
				intent.putExtras(bundle);
				activity.sendBroadcast(intent);
				activity.sendBroadcast(new Intent("com.dortavel.update_topic"));
			}
			break;
		default:
			break;
		}
	}

	private void showSquare(BbsSquareParser.SquareReturn square, int page) {
		if (square == null) {
			return;
		}
		if (page <= LISTVIEW_CURRENT_PAGE_FRIST) {
			adapter.clear();
			projects.clear();
			if (square.projectlist != null && square.projectlist.size() > 0) {
				projects.addAll(square.projectlist);
				// 轮播末页："更多专题"
				projects.add(new BbsProjectBean());
			}
			bannerAdapter.notifyDataSetChanged();
			mBannerPager.setVisibility(projects.isEmpty() ? View.GONE : View.VISIBLE);
		}
		if (square.topiclist != null) {
			adapter.appendToList(square.topiclist);
		}
		activity.refreshListView(mListView.getRefreshableView(), adapter, page, square.TotalCount, true);
	}

	private void showHotMothers(ArrayList<BbsUserBean> mothers) {
		mLLHotMother.removeAllViews();
		if (mothers == null || mothers.isEmpty()) {
			mRLHotMotherOut.setVisibility(View.GONE);
			return;
		}
		mRLHotMotherOut.setVisibility(View.VISIBLE);
		int cell = DisplayUtil.getDisplayWidthPixels(activity) / 4;
		for (int k = 0; k < mothers.size() && k < 4; k++) {
			final BbsUserBean user = mothers.get(k);
			LinearLayout item = new LinearLayout(activity);
			item.setOrientation(LinearLayout.VERTICAL);
			item.setGravity(Gravity.CENTER_HORIZONTAL);
			item.setLayoutParams(new LinearLayout.LayoutParams(cell, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			item.setPadding(20, 5, 20, 15);
			CircleImageView avatar = new CircleImageView(activity);
			avatar.setLayoutParams(new LinearLayout.LayoutParams((int) (cell * 0.75), (int) (cell * 0.75)));
			ImageLoader.getInstance().displayImage(user.HeadImg, avatar, OptionUtils.getImageOptions(R.drawable.bbs_avatar_default),
					new CommonImageAlphaListener(activity, R.drawable.bbs_avatar_default));
			item.addView(avatar);
			TextView name = new TextView(activity);
			name.setSingleLine(true);
			name.setGravity(Gravity.CENTER_HORIZONTAL);
			name.setTextSize(12.0f);
			name.setText(user.Nick == null ? "" : user.Nick);
			item.addView(name);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle extras = new Bundle();
					extras.putString("extra:userid", String.valueOf(user.MUserId));
					Intent intent = new Intent("com.dortavel.BbsNormalUserInfoActivity");
					intent.putExtras(extras);
					ActivityUtils.jump(activity, intent);
				}
			});
			mLLHotMother.addView(item);
		}
	}

	/** 话题行的关注按钮（BbsTopicsAdapter 传来的第二个参数是行号） */
	@Override
	public void OnClick(View v, int position, int unused) {
		if (activity == null || position < 0 || position >= adapter.getList().size()) {
			return;
		}
		if (!activity.isLogin()) {
			ActivityUtils.jump(activity, new Intent("com.dortavel.LoginActivity"));
			return;
		}
		focusingTopic = adapter.getList().get(position);
		if (focusingTopic.Topic == null) {
			return;
		}
		activity.showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("FocusTopicId", String.valueOf(focusingTopic.Topic.TopicId));
		NetWorkUtils.request(activity, params, new FaveratorParser(), handler,
				focusingTopic.IsFocusTopic ? "Topic/CancelFocusTopic" : "Topic/FocusTopic", FOCUS_TOPIC_MSGID, 3);
	}

	/** 打开专题详情（与专题列表页相同的参数） */
	private void openProject(BbsProjectBean bean) {
		Intent intent = new Intent("com.dortavel.BbsProjectDetailActivity");
		intent.putExtra("projectId", bean.ProjectId);
		intent.putExtra("content", bean.ProjectContent);
		intent.putExtra("projectTitle", bean.ProjectTitle);
		intent.putExtra("jumpUrl", bean.ProjUrl);
		if (bean.Images != null && bean.Images.size() > 0) {
			intent.putExtra("iconUrl", bean.Images.get(0).ImageUrl);
		}
		ActivityUtils.jump(activity, intent);
	}

	/** 回到顶部 */
	public void intoUpListView() {
		mListView.getRefreshableView().setSelection(0);
	}
}
