/*
 * Shows one paged list of orders for a status code, fetching pages through the "OrderCenter"
 * request and merging them into an OrderAdapter. One Handler receives the network replies by
 * message id: order pages, confirm-receipt results, cancel-reason lists and cancel results. After
 * handling, it forwards each message to the hosting OrderActivity. Paging state lives in pageIndex
 * and isOnRefresh: a first load or pull-down asks for page 1 with isOnRefresh true so the reply
 * replaces the list, and later replies append and advance the page. Cancelling takes two round
 * trips: a reason list arrives first, a confirm dialog then opens a bottom sheet of reasons, and
 * the chosen reason is posted with the order number.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.MainHomeActivity;
import com.dortavel.OrderActivity;
import com.dortavel.R;
import com.dortavel.VoucherDetailActivity;
import com.dortavel.adapter.CancelMsgParser;
import com.dortavel.adapter.OrderAdapter;
import com.dortavel.bean.CancelReasonBean;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.CancelOrderParser;
import com.dortavel.parser.NewOrderParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.click.EventGoodsImpl;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressLint("ValidFragment")
@SuppressWarnings({"rawtypes", "deprecation","unchecked"})
public class OrderListFragment extends BaseFragment implements
		PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener {
	// Host activity cast in onCreate; the confirm-receipt dialog and the reason sheet are built on
	// it.
	private  MainActivity mainActivity; 
	private View rView;
	// Set only when the host is an OrderActivity, yet onCreateView, onActivityCreated and the
	// handler call it without a null check, so the fragment must be hosted by an OrderActivity.
	private OrderActivity orderActivity;
	// Next page to request, starting at 1; after a page reply with data it becomes the server's
	// page index plus one.
	private int pageIndex = 1;
	private PullToRefreshListView listView;// 列表控件
	private final int pageSize = 10;// 每页显示个数
	private static final String ORDER_STATUS = "order_status";
	// Backing list handed to the adapter at creation; a refresh reply clears it together with the
	// adapter's data.
	private ArrayList<NewOrderBean> orderItems = new ArrayList<NewOrderBean>();
	private OrderAdapter orderAdapter;
	private NewOrderParser.NewOrderReturn orderReturn;
	private static final int GET_ORDERLIST_MSGID = 23242;
	private Button order_go_home_btn;
	private boolean isVisible;
	public int itemPosition = 0;
	private boolean isFirst = true;
	// When true, the next page reply replaces the list instead of appending; set by
	// onActivityCreated, onRefresh and the cancel fallback, and cleared after a page is applied.
	private boolean isOnRefresh = false;
	// Epoch seconds taken when the view is created, passed with the order number when a receipt
	// confirmation is recorded.
	private long time;
	
	// 订单查询类型，作为 qtype 参数提交
	private int orderStatus;
	// Holds the SysNo of the tapped cancel reason, not a row index; if confirm is tapped without
	// choosing, the last value (0 at first) is sent.
	int selectPosition;
	
	/**
	 * 确认收货
	 */
	public static final int ORDER_STATE_MSGID = 11021;
	/**
	 * 取消订单列表
	 */
	public static final int CANCEL_MESSAGE_ID = 20161;
	/**
	 * 取消回传数据
	 */
	public static final int CANCEL_ORDER_LIST= 22653;
	// Reasons from the latest reason-list reply, read later by OrderCancelOkListener.
	private ArrayList<CancelReasonBean> dataList;
	
	private LinearLayout order_empty_layout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		if(mainActivity instanceof OrderActivity){
			orderActivity = (OrderActivity) getActivity();
		}
		
	}

	// Leaves orderStatus at 0, so qtype is sent as "0" for instances built this way.
	public OrderListFragment(){
		
	}
	
	public OrderListFragment(int orderStatus){
		this.orderStatus = orderStatus;
	}
	
	@SuppressLint("InflateParams")
	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, String tag) {
		time = System.currentTimeMillis()/1000;
		rView = inflater.inflate(R.layout.order_list_fragment, null);
		listView = (PullToRefreshListView) rView.findViewById(R.id.order_listView);
		order_go_home_btn=(Button) rView.findViewById(R.id.order_go_home_btn);
		
		listView.setOnRefreshListener(this);// 设置滚动事件监听
		order_go_home_btn.setOnClickListener(this);
		// Built only when no adapter exists yet, and given the handler so actions inside the rows
		// report back to it.
		if (orderAdapter == null) {
			orderAdapter = new OrderAdapter(getActivity(), orderItems,orderStatus,handler);
			listView.setAdapter(orderAdapter);
			
		}
		orderActivity.setUpListView(listView.getRefreshableView(), orderAdapter);
		order_empty_layout = (LinearLayout) rView.findViewById(R.id.order_empty_layout);
		FontsManager.changeFonts(rView);
		return rView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Shows progress and marks the first reply as a refresh; the request itself is sent from
		// setUserVisibleHint once the page becomes visible.
		orderActivity.showProgress();
		pageIndex = 1;
		isOnRefresh = true;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
		isVisible = getUserVisibleHint();
		// Loads only on the first visible hint; later visibility changes keep the current list.
		if (isFirst && isVisible) {
			loadData();
			isFirst = false;
		}
		
	}

	public void loadData() {
		RequestParams params = new RequestParams();
		// Values go as strings: page 3 of status 2 posts pageindex "3", pagesize "10", qtype "2".
		params.addBodyParameter("pageindex", pageIndex + "");
		params.addBodyParameter("pagesize", pageSize + "");
		params.addBodyParameter("qtype", orderStatus + "");
		NetWorkUtils.request(getActivity(), params, new NewOrderParser(), handler,
				"OrderCenter", GET_ORDERLIST_MSGID,6);

	}

	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {

			/** 列表数据返回 */
			case GET_ORDERLIST_MSGID:
				// Runs before the null check, so the pull indicator and progress stop even when no
				// reply object arrives.
				listView.onRefreshComplete();
				orderActivity.cancelProgress();
				if (msg.obj != null) {
					PubBean returnTemple = (PubBean) msg.obj;
					if (returnTemple != null && returnTemple.Success) {
						orderReturn =  (NewOrderParser.NewOrderReturn) returnTemple.Data;
						if(orderReturn!=null){
							// The empty view appears only if this page has no orders and the
							// adapter holds none; the check runs before a refresh clears the old
							// data.
							if (orderReturn.orders.size() == 0&&orderAdapter.getList().size()==0) {
								order_empty_layout.setVisibility(View.VISIBLE);
							} else {
								order_empty_layout.setVisibility(View.GONE);
							}

							if (isOnRefresh) {
								orderItems.clear();
								orderAdapter.clearData();
							}
							orderAdapter.addData(orderReturn.orders);
							orderAdapter.notifyDataSetChanged();
							isOnRefresh = false;
							// A reply with pageIndex 2 makes the next loadData ask for page 3.
							pageIndex = orderReturn.pageIndex + 1;
							orderActivity.refreshListView(
									listView.getRefreshableView(), orderAdapter,
									orderReturn.pageIndex, orderReturn.count, true);
						}else{  
							// A successful reply without order data restarts paging at page 1 and
							// reports page and count 0 to the activity.
							pageIndex = 1;
							if (orderAdapter.getList().size() == 0) {
								order_empty_layout.setVisibility(View.VISIBLE);
							} else {
								order_empty_layout.setVisibility(View.GONE);
							}
							orderActivity.refreshListView(
									listView.getRefreshableView(), orderAdapter, 0, 0, true); 
						}
					} else {
						if (orderAdapter.getList().size() == 0) {
							order_empty_layout.setVisibility(View.VISIBLE);
						} else {
							order_empty_layout.setVisibility(View.GONE);
						}
						// A failed refresh forces the empty view, clears the backing list and
						// restarts paging at page 1.
						if (isOnRefresh) {
							order_empty_layout.setVisibility(View.VISIBLE);
							orderItems.clear();
							pageIndex = 1;
						}
						orderActivity.refreshListView(listView.getRefreshableView(), orderAdapter, 0, 0,  true); 
					}
				}
				break;
			/** 确认收货返回 */
			case ORDER_STATE_MSGID:
				orderActivity.cancelProgress();
				if (msg.obj != null) {
					PubBean pubBean = (PubBean) msg.obj;
					if (pubBean.Success == true) {
						DialogUtils.createDialog(
						mainActivity,
								"确认收货成功",
								"您可以继续评价商品,将您的购物体验分享给大家,并且可以得到宝贝币哦~",
								new String[] { "取消", "去评价" },
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// VirPro 0 opens the review screen by intent action unless
										// OrderType is 2, which only shows a toast; VirPro 1 opens
										// voucher details by order number; any other value just
										// closes the dialog.
										if (orderAdapter.currentOrderBean.VirPro == 0) {
											if (orderAdapter.currentOrderBean.OrderType == 2) {
												ToastUtil.show(getActivity(), "特卖订单暂不支持评论");
											} else {
												Intent intent = new Intent("com.dortavel.BuyHistroyListActivity");
												intent.putExtra("order_bean",orderAdapter.currentOrderBean);
												mainActivity.startActivity(intent);
											}
										} else if (orderAdapter.currentOrderBean.VirPro == 1) {
											Intent intent = new Intent(getActivity(),VoucherDetailActivity.class);
											intent.putExtra("orderNo",orderAdapter.currentOrderBean.OrderNo);
											ActivityUtils.jump(getActivity(), intent);
										}
										mainActivity.disMissDialog();
									}
								});
						
						// Drops the confirmed order from the adapter list and records the event;
						// with no current order the list is reloaded instead, and the count
						// broadcast goes out either way.
						if(orderAdapter.currentOrderBean!=null){
							orderAdapter.getList().remove(orderAdapter.currentOrderBean);
							//操作事件
							EventGoodsImpl.getInstatnce().goodsConfirm(orderAdapter.currentOrderBean.OrderNo,time);
						}else{
							loadData();
						}
						orderAdapter.notifyDataSetChanged();
						sendGoodsBroad();
					} else {
						ToastUtil.show(getActivity(), pubBean.ErrorMsg);
					}
				} else {
					ToastUtil.show(getActivity(), "请求失败!");
				}
				break;
			/** 取消订单列表 */
			case CANCEL_MESSAGE_ID:
				// Captured now so the cancel confirm acts on the order that was current when the
				// reasons arrived.
				NewOrderBean bean = orderAdapter.getData();
				if (msg.obj != null) {
					mainActivity.cancelProgress();
					String title = "温馨提示";
					PubBean pubBean = (PubBean) msg.obj;
					String orderMessage = "";
					if (pubBean != null && pubBean.Success) {
						CancelMsgParser.CancelMsgReturn data = (CancelMsgParser.CancelMsgReturn) pubBean.Data;
						dataList = data.cancelList;
						// A non-empty RelationOrders replaces the default dialog title.
						if(data.RelationOrders != null && data.RelationOrders.length() > 0)
							title = data.RelationOrders;
						orderMessage = data.ShowMsg;
						if(orderMessage != null && orderMessage.length() > 0){
							// The first and last characters are stripped, the rest split on commas
							// and numbered one per line: "[a,b]" becomes "1、a", a newline, then
							// "2、b".
							String strTemp = orderMessage.substring(1,orderMessage.length() - 1);
							String[] array = strTemp.split(",");
							orderMessage = "";
							for(int i = 0; i < array.length; i++){
								orderMessage += (i + 1) + "、" + array[i];
								if(i != array.length - 1)
									orderMessage += "\n";
							}
						}else{
							orderMessage = "确认取消订单？";
						}
					}else{
						orderMessage = "确认取消订单？";
					}
					DialogUtils.createDialog(getActivity(),title, orderMessage, new String[] {
							"放弃", "取消订单" }, new OrderCancelOkListener(bean));
				}
				break;
			/** 取消回传消息 */
			case CANCEL_ORDER_LIST:
				orderActivity.cancelProgress();
				if(msg.obj != null){
					PubBean returnTemple = (PubBean) msg.obj;
					if (returnTemple != null && returnTemple.Success) {
						if(returnTemple.Data != null){
							CancelOrderParser.CancelOrderReturn cor = 	(CancelOrderParser.CancelOrderReturn) returnTemple.Data;
							String message = "订单取消成功";
							if (orderAdapter.currentOrderBean != null) {
								// Only status 2 with PayTypeId 4 gets the longer success text;
								// other cases keep the plain one.
								switch (orderStatus) {
								case 2:
									if (orderAdapter.currentOrderBean.PayTypeId == 4) {
										message = "订单取消成功，支付金额将在5个工作日内原路返还";
									}
									break;
								}
							}
							ToastUtil.show(getActivity(), message);
							// With an order number the order is removed from the backing list;
							// otherwise a pull refresh is shown and paging reset so the next reply
							// replaces the list.
							String code = orderAdapter.currentOrderBean != null ? orderAdapter.currentOrderBean.OrderNo : null;
							if (code != null && code.length() > 0) {
								removeOrderByCode(code);
								orderAdapter.notifyDataSetChanged();
							} else {
								listView.setRefreshing();
								pageIndex = 1;
								isOnRefresh = true;
							}
							sendGoodsBroad();
						}else{
							ToastUtil.show(getActivity(), returnTemple.ErrorMsg);
						}
					}else{
						ToastUtil.show(getActivity(), returnTemple.ErrorMsg);
					}
				}else{
					ToastUtil.show(getActivity(), "获取异常!");
				}
				break;
			}

			// Runs after every case, unmatched ids included, so the activity sees each message;
			// returning false lets the Handler's own handleMessage run too.
			orderActivity.dealWithMessage(msg);
			return false;
		}
	});
	
	// Keeps the order captured when reasons arrived and, on the confirm button, swaps the confirm
	// dialog for a bottom sheet of reasons.
	private class OrderCancelOkListener implements View.OnClickListener{
		private NewOrderBean bean;
		public OrderCancelOkListener(NewOrderBean bean){
			this.bean = bean;
		}
		@Override
		public void onClick(View view) {
			DialogUtils.disMissDialog();
			final Dialog cancelDialog = new Dialog(mainActivity,R.style.InfoCompleteDialog);
			View v = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_cancel,null);
			cancelDialog.setContentView(v);
			LinearLayout cancelLinear = (LinearLayout) cancelDialog.findViewById(R.id.ll_cancel_dialog);
			DisplayMetrics dm = new DisplayMetrics();
			mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The sheet is screen height divided by 2.5 and full width: a 1920 px screen gives 768
			// px.
			cancelLinear.getLayoutParams().height = (int)(dm.heightPixels/2.5);
			cancelLinear.getLayoutParams().width =dm.widthPixels;
			ListView cancelList = (ListView) cancelDialog.findViewById(R.id.lv_reason);
			TextView tv_ok = (TextView) cancelDialog.findViewById(R.id.tv_ok);
			// Without reasons only a toast is shown; the sheet still opens, but with no item
			// handler or confirm action.
			if(dataList!=null && dataList.size()>0){
				cancelList.setAdapter(new cancelAdapter(mainActivity, dataList));
				cancelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// 只遍历当前可见的行
						for(int i=0;i<parent.getChildCount();i++){
							View v = parent.getChildAt(i);
							TextView text = (TextView) v.findViewById(R.id.tv_reason);
							text.setTextColor(mainActivity.getResources().getColor(R.color.black_333333));
							ImageView image = (ImageView) v.findViewById(R.id.iv_image);
							image.setVisibility(View.INVISIBLE);
						}
						// Children exist only for visible rows, so the tapped child is position
						// minus the first visible position: position 7 with first visible 5 is
						// child 2.
						View v = parent.getChildAt(position - parent.getFirstVisiblePosition());
						TextView text = (TextView) v.findViewById(R.id.tv_reason);
						text.setTextColor(mainActivity.getResources().getColor(R.color.brightOrange));
						ImageView image = (ImageView) v.findViewById(R.id.iv_image);
						image.setVisibility(View.VISIBLE);
						selectPosition = dataList.get(position).SysNo;
					}
				});
				tv_ok.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Posts the order number and chosen reason SysNo to "CancleOrder"; the
						// reply returns as CANCEL_ORDER_LIST.
						orderCode = bean.OrderNo;
						RequestParams params = new RequestParams();
						params.addBodyParameter("orderCode",bean.OrderNo);
						params.addBodyParameter("CancelReasonTypeIdCsv",selectPosition + "");
						NetWorkUtils.request(getActivity(), params, new CancelOrderParser(),handler, "CancleOrder",CANCEL_ORDER_LIST);
						if(getActivity() instanceof OrderActivity){
							((OrderActivity)getActivity()).disMissDialog();
							((OrderActivity)getActivity()).showProgress();
						}
						cancelDialog.dismiss();
					}
				});
			}else{
				ToastUtil.show(mainActivity, "网络异常,请稍后~");
			}
			final Window window = cancelDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.dialog_style);
			
			cancelDialog.show();
		}
	}
	// Binds each reason's text into a cancel_list_item row; getItem returns null and getItemId 0,
	// so the click handler reads dataList by position.
	private class cancelAdapter extends BaseAdapter{

		private final ArrayList<CancelReasonBean> dataList;

		public cancelAdapter(Context context, ArrayList<CancelReasonBean> data){
			this.dataList = data;
		}
		@Override
		public int getCount() {
			return dataList != null ? dataList.size() : 0;
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled row brings its holder through the view tag; the holder is kept in the
				// fragment-level cancelHolder field between calls.
				if (convertView == null) {
					convertView = LayoutInflater.from(mainActivity).inflate(
							R.layout.cancel_list_item, null);
					cancelHolder = new cancelHolder();
					convertView.setTag(cancelHolder);
				} else {
					cancelHolder = (cancelHolder) convertView.getTag();
				}
				cancelHolder.tv_reason = (TextView) convertView
						.findViewById(R.id.tv_reason);
				FontsManager.changeFonts(convertView);
				cancelHolder.tv_reason.setText(dataList.get(position).Reason);
				return convertView;
		
		}
	}
	cancelHolder cancelHolder;
	private String orderCode;
	public static class cancelHolder {
		public TextView tv_reason;
		public ImageView iv_image; 
			
		}

	/**
	 * 下拉刷新，重新加载第一页
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Restarts at page 1 in replace mode and also broadcasts so the receipt count is
		// refreshed.
		pageIndex = 1;
		isOnRefresh = true;
		loadData();
		sendGoodsBroad();
	}

	// 发送刷新待收货数量的广播
	private void sendGoodsBroad() {
		// Skipped when detached, since getActivity then returns null.
		Context context = getActivity();
		Intent intent = new Intent("com.dortavel.order_goods_num");
		if (context != null) {
			context.sendBroadcast(intent);
		}
	}

	/**
	 * 取消订单刷新列表
	 * @param orderCode
	 */
	private void removeOrderByCode(String orderCode) {
		// A null or empty code leaves the list untouched.
		if (orderCode == null || "".equals(orderCode)) {
			return;
		}
		// Removes only the first match; the loop exits right after calling remove on the list, so
		// the iterator is never advanced past the change, which would throw
		// ConcurrentModificationException.
		Iterator<NewOrderBean> iterator = orderItems.iterator();
		while (iterator.hasNext()) {
			NewOrderBean orderBean = iterator.next();
			if (orderCode.equals(orderBean.OrderNo)) {
				orderItems.remove(orderBean);
				break;
			}
		}
	}

	@Override
	protected void findView() {
	}

	@Override
	protected void initialize() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_go_home_btn:
			Intent it=new Intent(getActivity(), MainHomeActivity.class);
			// Sets the static PageSelect to 2 before starting the home activity, then finishes the
			// host.
			MainHomeActivity.PageSelect = 2;
			startActivity(it);
			getActivity().finish();
		break;
		}
	}
	
	
}
