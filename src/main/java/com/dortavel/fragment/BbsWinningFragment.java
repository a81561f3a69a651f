/*
 * Shows the signed-in user's prize list in a paged ListView, with an empty-state view when there
 * are no prizes. onCreate takes the host MainActivity and the handler of BbsUserInfoActivity.
 * initialize builds the adapter, hands the list to the activity and requests page 1 through
 * onRefresh. Replies arrive on the host's handler and are routed into deelWithMessage, which fills
 * the adapter's backing list and reports paging back to the activity. The paging state
 * (currentPage, recordCount, pageSize) lives on the activity, not here.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.adapter.MyzjBaseAdapter;
import com.dortavel.BbsUserInfoActivity;
import com.dortavel.R;
import com.dortavel.bean.BbsPrizeBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.BbsUserPrizeListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.lidroid.xutils.http.RequestParams;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 我的社区页"我的奖品"标签：本人在话题活动中得到的奖品和领取状态。
 * 宿主须是 BbsUserInfoActivity，回复经它的 handler 转到 {@link #deelWithMessage}。
 */
@SuppressLint("ValidFragment")
public class BbsWinningFragment extends BaseFragment {
	private MainActivity activity;
	private Handler handler;
	private WinningAdapter adapter;

	public final static int GET_WINNING_LIST_MSGID = 23311;

	private ListView winningList;
	private View winningNullData;

	public BbsWinningFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (MainActivity) getActivity();
		// The cast requires the host to be BbsUserInfoActivity, otherwise creation fails; the host
		// must route this handler's replies back to deelWithMessage.
		handler = ((BbsUserInfoActivity) activity).getHandler();
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
		View view = inflater.inflate(R.layout.bbs_winning_fragment, container, false);
		FontsManager.changeFonts(view);
		return view;
	}

	/**
	 * Valid only after findView has run, since winningList is null before that.
	 */
	public int getFirstVisiablePosition() {
		return winningList.getFirstVisiblePosition();
	}

	@Override
	protected void findView() {
		winningNullData = findViewById(R.id.winning_null_data);
		winningList = (ListView) findViewById(R.id.winning_listView);
	}

	@Override
	protected void initialize() {
		adapter = new WinningAdapter();
		winningList.setAdapter(adapter);
		// Gives the list and adapter to the activity, which owns the paging state that onRefresh
		// and refreshListView use.
		activity.setUpListView(winningList, adapter);
		onRefresh();
	}

	public void onRefresh() {
		// Resetting to page 1 makes deelWithMessage replace the rows instead of appending to them.
		activity.currentPage = 1;
		activity.recordCount = 0;
		loadData(activity.currentPage);
	}

	public void loadData(int pageNumberToQuery) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("PageIndex", String.valueOf(pageNumberToQuery));
		params.addBodyParameter("PageSize", String.valueOf(activity.pageSize));
		// The reply comes back asynchronously as GET_WINNING_LIST_MSGID on the host handler, not
		// as a return value.
		NetWorkUtils.request(activity, params, new BbsUserPrizeListParser(), handler, "Prize/GetUserPrize",
				GET_WINNING_LIST_MSGID, 3);
	}

	public void deelWithMessage(Message msg) {
		// Drops replies that arrive after the fragment is detached, when its views and resources
		// are no longer usable, and replies meant for other users of the shared handler.
		if (!isAdded() || msg.what != GET_WINNING_LIST_MSGID) {
			return;
		}
		activity.cancelProgress();
		// A null obj means no parsed reply at all, so only a generic failure toast is shown.
		if (msg.obj == null) {
			activity.showToast("加载失败!");
			return;
		}
		PubBean returnTemple = (PubBean) msg.obj;
		BbsUserPrizeListParser.UserPrizeListReturn prizes = (BbsUserPrizeListParser.UserPrizeListReturn) returnTemple.Data;
		if (!returnTemple.Success || prizes == null) {
			activity.showToast(returnTemple.ErrorMsg);
			return;
		}
		// Page 1 replaces the list and later pages append, e.g. 10 rows from page 1 plus 10 from
		// page 2 give 20 rows.
		if (activity.currentPage == 1) {
			adapter.list.clear();
		}
		if (prizes.PrizeList != null) {
			adapter.list.addAll(prizes.PrizeList);
		}
		// Emptiness is judged on the accumulated list, not just on this page's rows.
		boolean empty = adapter.list.isEmpty();
		winningNullData.setVisibility(empty ? View.VISIBLE : View.GONE);
		winningList.setVisibility(empty ? View.GONE : View.VISIBLE);
		// Passes the server's total Count and the current page to the activity's paging logic.
		activity.refreshListView(winningList, adapter, activity.currentPage, prizes.Count, true);
	}

	/** 奖品行：商品图、奖品名（活动说明）、状态 */
	private class WinningAdapter extends MyzjBaseAdapter<BbsPrizeBean> {
		/**
		 * This is the adapter's own backing list from getList, so clear and addAll in
		 * deelWithMessage change what getExView shows.
		 */
		final ArrayList<BbsPrizeBean> list = getList();

		WinningAdapter() {
			super(getActivity());
		}

		@Override
		protected View getExView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.bbs_winning_item, null);
				FontsManager.changeFonts(convertView);
			}
			BbsPrizeBean bean = list.get(position);
			// Falls back to Title when ProductName is null or empty, and adds ActivityStr on a
			// second line only when it is present.
			String name = bean.ProductName != null && bean.ProductName.length() > 0 ? bean.ProductName : bean.Title;
			((TextView) convertView.findViewById(R.id.winning_text)).setText(
					bean.ActivityStr != null && bean.ActivityStr.length() > 0 ? name + "\n" + bean.ActivityStr : name);
			String[] states = getResources().getStringArray(R.array.prize_state);
			Button state = (Button) convertView.findViewById(R.id.winning_btn);
			// State is 1-based into prize_state: State 2 shows states[1], while 0 or a value past
			// the array shows blank text.
			state.setText(bean.State >= 1 && bean.State <= states.length ? states[bean.State - 1] : "");
			ImageLoader.getInstance().displayImage(bean.ProductImg, (ImageView) convertView.findViewById(R.id.winning_image),
					OptionUtils.getImageOptions(R.drawable.default_downloading_160x160, Util.dp2px(getActivity(), 0), 1),
					AnimateFirstDisplayListener.getInstance());
			return convertView;
		}
	}
}
