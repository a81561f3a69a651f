/*
 * Runs an after-sales return application screen for one product of an order. The order code,
 * product id, order type and returnable count arrive as intent extras, and the screen closes at
 * once if any required one is missing. Loading chains two requests: the return-info reply fills
 * the product labels and fires the after-sales check, whose reply sets the quantity limit and unit
 * price. The user picks a reason from a popup, toggles two checkboxes, writes a description and
 * attaches up to four compressed photos. Submitting posts everything as multipart to
 * CreateReturnOrder and, on success, hands over to the return-handling screen. The photo list is
 * shared by the grid adapter, the background compressor and the submit code, and it keeps an
 * empty-string entry last as the add slot.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.AddressAdapter;
import com.dortavel.adapter.ApplyServicePicAdapter;
import com.dortavel.bean.AddressBean;
import com.dortavel.bean.ApplyCustomServiceBean;
import com.dortavel.bean.OrderDetailService;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.ReasonTypeBean;
import com.dortavel.bean.ServiceReturnProductBean;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.ApplyServiceParser;
import com.dortavel.parser.OrderDetailCustomerParse;
import com.dortavel.parser.SubmitServiceReturnParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ImageUtil;
import com.dortavel.util.NumberUtil;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请售后
 */
@SuppressLint({"HandlerLeak", "InflateParams"})
public class CustomApplyServiceActivity extends MainActivity implements NumberUtil.OrderNumChange{

	// Request ids passed to NetWorkUtils.request; dealWithMessage routes each reply by these
	// values, so each must differ from the others and from ids the base class handles.
	private final static int APPLY_INFO_MSGID = 23254;
	private final static int CREATE_RETURN_ORDER_MSGID = 23242;
	private static final int MSG_CUSTOM_INFO = 49;
	// Message code the picture adapter sends to mHandler when a picture is removed; it is passed
	// to the adapter in initView.
	public static final int UPDATE_DATA = 4;

	private String orderCode;
	private int pid;
	private int OrderType;//订单类型	
	private int ProductSkuId;
	
	private Double mOrderPirce;
	private Double mOrderUnitPrice;
	private String mOrderName;
	private Context mContext;
	private ApplyCustomServiceBean mApplyCustomServiceBean;
	//退货原因选择的类型1    退货方式选择的类型 2
	public final static int REASON_TYPE = 1;
	public final static int DELIVERY_TYPE = 2;
	// Tells the shared popup's item click which field to fill; it holds REASON_TYPE or
	// DELIVERY_TYPE.
	private int typeSelect = 1;
	private View reasonLayout;
	private View invoicesCheckBoxLayout;
	private View testReportCheckBoxLayout;
	private View addressLayout;
	private View deliveryInfoLayout;//联系方式的界面
	private TextView quantityEditText;
	private TextView emsNameText;
	private TextView deliveryNameText;
	private TextView pointText;
	private TextView addressNameText;
	private EditText serviceDesEdit;
	private ImageView invoicesCheckBox;
	private ImageView testReportCheckBox;
	private Button submitBtn;
	
	private TextView productInfoText;
	private TextView mTxtCommodityAmount;
	private TextView mTxtRefundAmount;

	private TextView reasonPopTileText;
	private ListView reasonListview;
	private NumberUtil numberUtil;
	
	// 退货原因弹出窗口
	private PopupWindow mReasonPop = null;
	// 退货原因列表
	private AddressAdapter reasonAdapter = null;
	// Rows shown by the reason popup, rebuilt by initData from the server's reason types each time
	// the reason row is tapped.
	private ArrayList<AddressBean> reasonList = new ArrayList<AddressBean>();

	private PopupWindow mAreaPop = null;
	private ListView listview;
	private int nowAddressId;
	private AddressAdapter addressAdapter = null;
	private int screenWidth;
	private int screenHeight;

	private DatabaseDao baseDao;
	// Current depth of the address drill-down: 0 for the top list, 1 and 2 for deeper lists, and 3
	// once the third pick closes the popup.
	private int flagAdd = 0;
	// Space-joined names of the levels picked so far, shown in addressNameText after the last
	// level.
	private String chooseAddress = "";
	// Ids of the levels picked so far joined with "&", trimmed from the end when the back key
	// steps up a level.
	private String chooseAddressId = "";
	// 退货原因的Id
	private int reasonTypeId = -1;
	
	private Cursor cursor = null;
	
	// Read from the extras but never used to set the quantity limit; that limit comes from the
	// after-sales check reply.
	private int canReturnNum = 1;			//可退货数量
	private  View reasonPopParent; 		//布局窗口的父view
	
	// Checkbox states, flipped by onClick and turned into the HasInvoice and HasCheckReport
	// parameters on submit.
	private	boolean invoicesCheck = false;
	private	boolean testReportCheck = false;
	
	//imagePath:SD卡中图片 ；imageForServer:上传服务器的图片
	private ArrayList<String> imagePath = new ArrayList<String>();
	// Receives one empty string for each finished compression; removePicFromServer drops one
	// matching entry for each removed picture.
	private ArrayList<String> imageForServer = new ArrayList<String>();
	
	private MyGridView gridView;
	private ApplyServicePicAdapter adapter;

	// Gets removal requests from the picture adapter with the local path in obj and the grid
	// position in arg1. A position past the end of imagePath only refreshes the grid. Otherwise
	// the entry of imageForServer at that position is removed along with the file.
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == UPDATE_DATA) {
				String path = (String) msg.obj;
				int position = msg.arg1;

				if (position >= imagePath.size()) {
					adapter.notifyDataSetChanged();
					return;
				}
				String piclist = imageForServer.get(position);

				removePicFromServer(piclist, path, false);

			}
		}
	};
	
	// Blocks a second add slot from being appended after a removal; set again when a slot is
	// added, cleared when the fourth picture fills the list.
	boolean isAdd = false;
	private int curPosition = -1;
	// Deletes the local file and drops its path from imagePath. When the list shrinks from four
	// pictures to three, an empty add slot goes back at the end. For example, [p1,p2,p3,p4] minus
	// p2 gives [p1,p3,p4], then [p1,p3,p4,""]. The adapter is notified before imageForServer is
	// changed.
	private void removePicFromServer(String piclist, String path, boolean isToast) {
		File file = new File(path);
		if (file.exists() && file.isFile()) {
			file.delete();
		}
		imagePath.remove(path);
		if (imagePath.size() == 3) {
			if(!isAdd){
				if(!imagePath.get(imagePath.size()-1).equals("")){
					isAdd = true;
					imagePath.add("");
				}
			}
		}
		adapter.notifyDataSetChanged();
		imageForServer.remove(piclist);
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		baseDao = new DatabaseDao(mContext);
		
		setBackBtn(-1, -1, 0);
		
		// Every key checked here must be present or the activity finishes before any view is set
		// up. The order name and price are read without that check, and a missing price reads as
		// 0.0.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle == null
				|| !(bundle.containsKey("extra:code") && bundle
						.containsKey("extra:proid")
						&&bundle
						.containsKey("extra:orderid")
						&& bundle.containsKey("extra:order_type")
						&& bundle.containsKey("extra:return_num")
						&&bundle.containsKey("extra:pro_skuid"))) {
			finish();
		}else{
			orderCode = bundle.getString("extra:code");
			pid = bundle.getInt("extra:proid", -1);
			OrderType =  bundle.getInt("extra:order_type", -1);
	 		canReturnNum = bundle.getInt("extra:return_num",1);
			ProductSkuId = bundle.getInt("extra:pro_skuid", -1);
			mOrderName = bundle.getString("extra:order_name");
			mOrderPirce = bundle.getDouble("extra_order_price");
			setTitle(getString(R.string.apply_service));
			setRightOneBtn(-1, R.string.submit, 0, 0);
			initView();
			// The loading overlay shown here stays up until the after-sales check reply succeeds
			// in dealWithMessage.
			showProgressLoading(false);
			loadData();
			ExitApplication.getInstance().addActivity(this);
		}
	}

	// First of the two chained requests; its reply arrives in dealWithMessage under
	// APPLY_INFO_MSGID.
	private void loadData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderCode", orderCode);
		params.addBodyParameter("pid", String.valueOf(pid));
		NetWorkUtils.request(mContext, params, new ApplyServiceParser(),
				handler, "GetReturnNeedInfo", APPLY_INFO_MSGID);
	}

	// Second request, sent only after the return info names a product. Its reply supplies the
	// purchased quantity and the unit price.
	private void requestCustomInfo() {
		RequestParams	params = new RequestParams();
		params.addBodyParameter("orderCode", orderCode);
		params.addBodyParameter("pid", String.valueOf(pid));
		params.addBodyParameter("orderType",String.valueOf(OrderType));
		NetWorkUtils.request(mContext, params, new OrderDetailCustomerParse(), handler,
				"CheckAfterSales", MSG_CUSTOM_INFO, 6);
	}
	@Override
	public void dealWithMessage(Message msg) {
		// A null message counts as a failed load, whatever request it belongs to.
		if (msg == null) {
			cancelProgress();
			showToast("加载失败!");
			return;
		}
		switch (msg.what) {
		case APPLY_INFO_MSGID:

			PubBean pubBean = (PubBean) msg.obj;
			if (pubBean != null && pubBean.Success) {
				//可以进入售后服务&&申请
				mApplyCustomServiceBean = (ApplyCustomServiceBean) pubBean.Data;
				// A reply without product info is treated as unusable. The bean is cleared, so the
				// reason row and submit do nothing after the error screen.
				if (mApplyCustomServiceBean.mProductInfo != null) {
					requestCustomInfo();
					refreshUI();
				} else {
					mApplyCustomServiceBean = null;
					updateErrorGUI();
				}
			} else {
				updateErrorGUI();
			}
			break;
		case CREATE_RETURN_ORDER_MSGID:
			cancelProgress();
			// On every failure branch an empty add slot is appended again, because submitApplyInfo
			// removed it before sending the files.
			if (msg.obj != null) {
				PubBean returnTemple = (PubBean) msg.obj;
				if (returnTemple != null) {
					if (returnTemple.Success&&returnTemple.Data!=null) {

						final	SubmitServiceReturnParser.SubmitServiceReturn result=(SubmitServiceReturnParser.SubmitServiceReturn) returnTemple.Data;
						if(result!=null){
							// The dialog's single button opens the handling screen with the new
							// return bill number and a summary of the product, then closes this
							// screen.
							createDialog("温馨提示",result.ReturnTips, new String[] { "确认" },-1,
									new View.OnClickListener[] {
									 new View.OnClickListener()
							 {@Override
								public void onClick(View v) {
									disMissDialog();
									ServiceReturnProductBean productBean = new ServiceReturnProductBean();
									productBean.orderNo = orderCode;
									productBean.productId=String.valueOf(pid);
									productBean.orderType = String.valueOf(OrderType);
									productBean.ProductName = mOrderName;
									productBean.price = String.valueOf(mOrderPirce);
									Intent in = new Intent("com.dortavel.CustomSvrviceHandleActivity");
									in.putExtra("returnOrderNo",result.ReturnApplyBillNo);
									in.putExtra("custom_bean",productBean);
									startActivity(in);
									finish();
									
								}
							}});
						}else{
									
							showDialogReturn(returnTemple.ErrorMsg);
							if (imagePath.size() > 0) {
								imagePath.add("");
							}
						}
					}else{
						
						showDialogReturn(returnTemple.ErrorMsg);
						if (imagePath.size() > 0) {
							imagePath.add("");
						}
					}
				} else {
					showToast("提交失败!");
					if (imagePath.size() > 0) {
						imagePath.add("");
					}
				}
			} else {
				showToast("提交失败!");
				if (imagePath.size() > 0) {
					imagePath.add("");
				}
			}
			break;
		case MSG_CUSTOM_INFO:
			PubBean pubBeanC = (PubBean) msg.obj;
			if(pubBeanC != null && pubBeanC.Success) {
				// The purchased quantity becomes the upper limit of the quantity picker, which
				// starts at 1. The unit price saved here is what change() multiplies by the chosen
				// quantity.
				OrderDetailService orderDetailSevice=	(OrderDetailService) pubBeanC.Data;
				//申请数量 默认1
				numberUtil.setLimit(1L, orderDetailSevice.orderNum);
				//退款金额
				mTxtRefundAmount.setText(String.valueOf(Util.getFormatPoint(orderDetailSevice.price)));
				mOrderUnitPrice = orderDetailSevice.price;
				dissmissProgressLoding();
				
			}else{
				//数据不对,不能退货
				updateErrorGUI();
			}
			break;
		default:
			super.dealWithMessage(msg);
			break;
		}
	}

	// Shows the server's error text in a two-button dialog; an empty or null message shows
	// nothing.
	private void showDialogReturn(String str){
		if(!TextUtils.isEmpty(str)){
			createDialog("提示",str, new String[] { "取消", "确认" },
					 new View.OnClickListener()
			 {
				@Override
				public void onClick(View v) {
					
					disMissDialog();
				}
			});
		}
		
	}
	// Fills the price, product name and hint from the extras and resources. The delivery label
	// shows the take type with id 2 when the server lists it.
	private void refreshUI() {
		mTxtCommodityAmount.setText(String.valueOf(Util.getFormatPoint(mOrderPirce)));
		productInfoText.setText(mOrderName);
		pointText.setText(Html.fromHtml(getResources().getString(R.string.order_customer_service_hint)));
		if (mApplyCustomServiceBean.TakeType != null && mApplyCustomServiceBean.TakeType.size() > 0) {
			ReasonTypeBean mReasonTypeBean = getReasonTypeBean(mApplyCustomServiceBean.TakeType);
			if (mReasonTypeBean != null) {
					deliveryNameText.setText(mReasonTypeBean.Name);
			}
		}
	}

	/**
	 * 关联退货列表：选择上门货和快递退货
	 */
	private ReasonTypeBean getReasonTypeBean(ArrayList<ReasonTypeBean> mTakeType) {

		if (mTakeType == null || mTakeType.size() == 0) {
			return null;
		}
		ReasonTypeBean mReasonTypeBean = null;
		for (ReasonTypeBean mReason : mTakeType) {
			// 上门取货
			if (mReason.Id == 2) {
				mReasonTypeBean = mReason;
			}
		}
		return mReasonTypeBean;
	}

	public ApplyCustomServiceBean getApplyCustomServiceBean() {
		return mApplyCustomServiceBean;
	}

	/**
	 * 初始化退货原因列表
	 * 
	 * @param mReasonType
	 */
	private void initData(ArrayList<ReasonTypeBean> mReasonType) {
		reasonList.clear();
		if (mReasonType != null) {
			AddressBean mAddressBean;
			for (int i = 0; i < mReasonType.size(); i++) {
				mAddressBean = new AddressBean();
				ReasonTypeBean mReasonTypeBean = mReasonType.get(i);

				mAddressBean.Name = mReasonTypeBean.Name;
				mAddressBean.Id = mReasonTypeBean.Id;
				reasonList.add(mAddressBean);
			}
		}
	}
	/**
	 * 控件初始化
	 */
	private void initView() {
		// Screen size is read before the popups are built, because both popups are sized from it.
		screenWidth = Util.getScreenSize(this)[0];
		screenHeight = Util.getScreenSize(this)[1];
		gridView = (MyGridView) findViewById(R.id.picGridview);
		reasonLayout = this.findViewById(R.id.reasonLayout);
		invoicesCheckBoxLayout = this.findViewById(R.id.invoicesCheckBoxLayout);
		testReportCheckBoxLayout = this.findViewById(R.id.testReportCheckBoxLayout);
		addressLayout = this.findViewById(R.id.addressLayout);
		deliveryInfoLayout = this.findViewById(R.id.deliveryInfoLayout);
		
		ImageView numberadd = (ImageView) this.findViewById(R.id.numberadd);
		quantityEditText = (TextView) this.findViewById(R.id.numberlabel);
		emsNameText = (TextView) this.findViewById(R.id.emsNameText);
		deliveryNameText = (TextView) this.findViewById(R.id.deliveryNameText);
		pointText = (TextView) this.findViewById(R.id.pointText);
		addressNameText = (TextView) this.findViewById(R.id.addressNameText);
		serviceDesEdit = (EditText) this.findViewById(R.id.serviceDesEdit);
		invoicesCheckBox = (ImageView) this.findViewById(R.id.invoicesCheckBox);
		testReportCheckBox = (ImageView) this.findViewById(R.id.testReportCheckBox);
		submitBtn = (Button) this.findViewById(R.id.submitBtn);
		productInfoText = (TextView) this.findViewById(R.id.productInfoText);
		mTxtCommodityAmount = (TextView) this.findViewById(R.id.txtCommodityAmount);
		mTxtRefundAmount= (TextView) this.findViewById(R.id.txtRefundAmount);
		// The grid starts with one empty entry, the add slot the adapter shows for picking a
		// picture.
		imagePath.add("");
		adapter = new ApplyServicePicAdapter(this, imagePath, mHandler, UPDATE_DATA);
		gridView.setAdapter(adapter);
		

		
		ImageView numbersubration  = (ImageView) this.findViewById(R.id.numbersubration);
		numberUtil = new NumberUtil(quantityEditText, numbersubration, numberadd,
				R.drawable.product_summary_sub_btn_disable, R.drawable.number_subration,
				R.drawable.product_summary_add_btn_disable, R.drawable.number_add,CustomApplyServiceActivity.this);
		// Limits the quantity to exactly 1 until the after-sales check reply raises the upper
		// bound.
		numberUtil.setLimit(1L, 1L);
		
		reasonLayout.setOnClickListener(this);
		testReportCheckBoxLayout.setOnClickListener(this);
		invoicesCheckBoxLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
		initReasonPopWindow();
	}

	// Sets the popup title for the given type and redraws the list from reasonList, which the
	// caller must have filled first.
	private void updateReasonPopData(int type) {
		if (type == DELIVERY_TYPE) {
			reasonPopTileText.setText(getString(R.string.service_delivery_select_title));
		} else if (type == REASON_TYPE) {
			reasonPopTileText.setText(getString(R.string.service_reason_select_title));
		}
		reasonAdapter.notifyDataSetChanged();
	}
	/**
	 * 初始化弹出窗口（退货原因的弹出）
	 */
	private void initReasonPopWindow() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popview = inflater.inflate(R.layout.menu_address, null);

		reasonPopTileText = (TextView) popview.findViewById(R.id.menu_address_titleText);
		reasonListview = (ListView) popview.findViewById(R.id.add_manager_listview_id);
		LinearLayout fillName = (LinearLayout) popview.findViewById(R.id.linear_menu_download);
		ViewGroup.LayoutParams fillName_para = fillName.getLayoutParams();
		Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.share_enter);
		fillName.startAnimation(animation);

		// The popup covers the whole screen while its inner panel is set to 80% of each side. With
		// a width of 1080, 1080 / 10 * 8 gives 864; the division comes first and truncates.
		mReasonPop = new PopupWindow(popview, screenWidth, screenHeight);

		if (!mReasonPop.isShowing()) {
			fillName_para.width = screenWidth / 10 * 8;
			fillName_para.height = screenHeight / 10 * 8;
			mReasonPop.setFocusable(true);
			mReasonPop.setOutsideTouchable(true);
			reasonPopParent = getWindow().getDecorView();
			
			popview.setFocusable(true);
			popview.setFocusableInTouchMode(true);
			
			reasonAdapter = new AddressAdapter(mContext, reasonList);
			reasonListview.setAdapter(reasonAdapter);
			// Any key event, not only back, closes the popup. Returning false lets the event carry
			// on to other handlers.
			popview.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
					if (mReasonPop != null && mReasonPop.isShowing()) {
						mReasonPop.dismiss();
					}
					return false;
				}
			});

			reasonListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					mReasonPop.dismiss();
					// Only a reason pick stores an id for submission; a delivery pick changes the
					// label alone.
					if (typeSelect == REASON_TYPE) {
						reasonTypeId = reasonList.get(position).Id;
						emsNameText.setText(reasonList.get(position).Name);
					} else if (typeSelect == DELIVERY_TYPE) {
						deliveryNameText.setText(reasonList.get(position).Name);
					}
				}
			});
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.reasonLayout:
			if (mApplyCustomServiceBean != null) {
				typeSelect = REASON_TYPE;
				if (mApplyCustomServiceBean.ReasonType != null && mApplyCustomServiceBean.ReasonType.size() > 0) {
					//退货原因类型
					initData(mApplyCustomServiceBean.ReasonType);
				}
				updateReasonPopData(typeSelect);
				showReasonPopWindow();
			}
			break;
		case R.id.invoicesCheckBoxLayout:
			if (invoicesCheck) {
				invoicesCheck = false;
				invoicesCheckBox.setImageResource(R.drawable.userland_checkbox_icon_uncheck);
			} else {
				invoicesCheck = true;
				invoicesCheckBox.setImageResource(R.drawable.userland_checkbox_icon_checked);
			}
			break;
		case R.id.testReportCheckBoxLayout:
			if (testReportCheck) {
				testReportCheck = false;
				testReportCheckBox.setImageResource(R.drawable.userland_checkbox_icon_uncheck);
			} else {
				testReportCheck = true;
				testReportCheckBox.setImageResource(R.drawable.userland_checkbox_icon_checked);
			}
			break;
		case R.id.deliveryInfoLayout:
			if (mApplyCustomServiceBean == null) {
			}
			break;
		case R.id.addressLayout:
			// Starts the drill-down from the top-level list, id 0, held in the local database.
			ArrayList<AddressBean> addresslist = baseDao.fetchAddressList(0);
			flagAdd =0;
			chooseAddress = "";
			buildAreaMenu(addresslist);
			break;
		// Submit needs a confirmation tap, while the title-bar button in oneTopRightClick submits
		// at once.
		case R.id.submitBtn:
			createDialog("提示", "是否确认提交？", new String[] { "取消", "确认" },
					 new View.OnClickListener()
			 {
				@Override
				public void onClick(View v) {
					disMissDialog();
					submitApplyInfo();
				}
			});
			break;
		}
	}

	/**
	 * 提交申请
	 */
	private void submitApplyInfo() {
		// Checks run in order: reason chosen, description length, then at least one picture. A
		// list of [""] holds only the add slot and fails, while [p1,""] passes.
		if (mApplyCustomServiceBean != null) {
			if (reasonTypeId == -1) {
				showToast("请选择售后原因");
				return;
			}
			
			String DetailDescription=serviceDesEdit.getText().toString().trim();
			//售后说明须为5到200个字
			if(DetailDescription.length()<5|| DetailDescription.length()>200){
				showToast(getString(R.string.server_des_hint));
				return ;
			}
			if(imagePath.size()<=1){
				ToastUtil.show(mContext, "请上传退货商品或凭证图片，至少1张");
				return ;
			}
			 showProgress();
			RequestParams params = new RequestParams();
			params.addBodyParameter("OrderNo", orderCode);
			// Fixed codes sent as they are; the take type further down is likewise fixed at 2,
			// matching the one getReasonTypeBean shows.
			params.addBodyParameter("ReturnTypeSysNo", "4");
			params.addBodyParameter("ServiceTypeSysNo", "1");
			// 退货原因
			params.addBodyParameter("ApplyReasonTypeSysNo", "" + reasonTypeId);
			params.addBodyParameter("OrderType",""+OrderType);
			
			boolean HasCheckReport = testReportCheck;
			boolean HasInvoice = invoicesCheck;
			// A ticked box sends "0" and an unticked one "1", for both flags.
			if(HasCheckReport){
				params.addBodyParameter("HasCheckReport", "0");
			}else{
				params.addBodyParameter("HasCheckReport", "1");
			}
			if(HasInvoice){
				params.addBodyParameter("HasInvoice", "0");
			}else{
				params.addBodyParameter("HasInvoice", "1");
			}
			params.addBodyParameter("DetailDescription",DetailDescription );
			
			// 上门取货
			params.addBodyParameter("TakeGoodTypeSysNo", "2");
			params.addBodyParameter("ReturnApplyBillItems", obtainProInfoJson());
			// Removes the trailing add slot so that only real files are attached. The failure
			// branches in dealWithMessage put it back.
			if(imagePath.size() > 0){
				if(imagePath.get(imagePath.size()-1).equals("")){

				imagePath.remove(imagePath.size()-1);			}
			}

			for (int i = 0; i < imagePath.size(); i++) {
				// Each picture is attached under a part name equal to its own local path.
				params.addBodyParameter(imagePath.get(i), new File(imagePath.get(i)));
			}
			
			
			NetWorkUtils.request(this, params, new SubmitServiceReturnParser(), handler,
					"CreateReturnOrder", CREATE_RETURN_ORDER_MSGID);
		}
	}

	/**
	 *	商品详情
	 */
	private String obtainProInfoJson() {
		// 商品信息以Json格式发送给服务端
		JSONArray content = new JSONArray();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("OrderNo", orderCode);
			jsonObject.put("ProductNo", "" + mApplyCustomServiceBean.mProductInfo.ProId);
			jsonObject.put("ProductName", mApplyCustomServiceBean.mProductInfo.ProTitle);
			jsonObject.put("Quantity", "" + numberUtil.getBuyNumber());
			jsonObject.put("Price", "" + mApplyCustomServiceBean.mProductInfo.ProPrice);

			content.put(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
		return content.toString();
	}

	// Opens a three-level address picker backed by the local database. Example: picking "A" (id
	// 11) gives "A" and "11" and loads 11's children. Picking "B" (id 1101) gives "A B" and
	// "11&1101". A third pick appends again, closes the popup and shows the names.
	private void buildAreaMenu(final ArrayList<AddressBean> addlist) {
		
		Util.hideSoftKeyBoard(this, serviceDesEdit);
		
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popview = inflater.inflate(R.layout.menu_address, null);

		listview = (ListView) popview.findViewById(R.id.add_manager_listview_id);

		mAreaPop = new PopupWindow(popview, screenWidth / 10 * 8, screenHeight / 10 * 8);

		if (!mAreaPop.isShowing()) {

			Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_menu_up);
			popview.startAnimation(animation);
			mAreaPop.setFocusable(true);
			mAreaPop.setOutsideTouchable(true);
			View parent = getWindow().getDecorView();
			mAreaPop.setAnimationStyle(R.style.cart_choose_promotion_pop);
			popview.setFocusable(true);
			popview.setFocusableInTouchMode(true);
			popview.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
							&& event.getRepeatCount() == 0) {
						// The back key at depth 0 closes the popup. At depth 1 it reloads the top
						// list and clears the names. At depth 2 it reloads the list under
						// nowAddressId and trims the last name and id.
						if (flagAdd == 0) {
							if (mAreaPop != null && mAreaPop.isShowing()) {
								mAreaPop.dismiss();
							}
						} else if (flagAdd == 1) {
							if (mAreaPop != null && mAreaPop.isShowing()) {
								jumbPreAddress(0);
								flagAdd = 0;
								int start = chooseAddressId.lastIndexOf("&");
								if (start != -1) {
									chooseAddressId = chooseAddressId.substring(0, start);
								}
								chooseAddress = "";
							}
						} else if (flagAdd == 2) {
							if (mAreaPop != null && mAreaPop.isShowing()) {
								jumbPreAddress(nowAddressId);
								flagAdd = 1;
								int start = chooseAddressId.lastIndexOf("&");
								if (start != -1) {
									chooseAddressId = chooseAddressId.substring(0, start);
									start = chooseAddress.lastIndexOf(" ");
									if (start != -1) {
										chooseAddress = chooseAddress.substring(0, start);
									}
								}
							}
						}
					}
					return false;
				}
			});
			mAreaPop.showAtLocation(parent, Gravity.CENTER, 0, 0);

			addressAdapter = new AddressAdapter(mContext, addlist);
			listview.setAdapter(addressAdapter);

			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
					if (flagAdd == 2) {
						chooseAddress = chooseAddress + " " + addlist.get(position).Name;
						chooseAddressId = chooseAddressId + "&" + addlist.get(position).Id;
						mAreaPop.dismiss();
						addressNameText.setText(chooseAddress);
					} else {
						if (chooseAddress.equals("")) {
							chooseAddress = addlist.get(position).Name;
							chooseAddressId = addlist.get(position).Id + "";
						} else {
							chooseAddress = chooseAddress + " " + addlist.get(position).Name;
							chooseAddressId = chooseAddressId + "&" + addlist.get(position).Id;
						}
						jumbNextAddress(addlist.get(position));
					}
					// The cap at 3 stops the depth from growing once the final level has been
					// picked.
					if (flagAdd < 3) {
						flagAdd++;
					}

				}
			});

		} else {

			if (mAreaPop.isShowing()) {
				mAreaPop.dismiss();
			}
		}

	}
	
	// Loads the children of the picked entry into the open popup. It also records the entry's
	// parent id, which the back key at depth 2 uses to reload the list that held that pick.
	private void jumbNextAddress(AddressBean addressBean) {

		if (mAreaPop == null || !mAreaPop.isShowing()) {
			return;
		}
		ArrayList<AddressBean> addresslist = baseDao.fetchAddressList(addressBean.Id);
		addressAdapter.setData(addresslist);
		addressAdapter.notifyDataSetChanged();
		mAreaPop.update();
		nowAddressId = addressBean.Pid;
	}

	private void jumbPreAddress(int id) {
		if (mAreaPop == null || !mAreaPop.isShowing()) {
			return;
		}
		ArrayList<AddressBean> addresslist = baseDao.fetchAddressList(id);
		addressAdapter.setData(addresslist);
		addressAdapter.notifyDataSetChanged();
		mAreaPop.update();
	}


	/**
	 * 显示退货原因的弹出窗口
	 */
	private void showReasonPopWindow() {
		Util.hideSoftKeyBoard(this, serviceDesEdit);
		
		if (mReasonPop.isShowing()) {
			mReasonPop.dismiss();
		} else {
			mReasonPop.showAtLocation(reasonPopParent, Gravity.CENTER, 0, 0);
		}
	}

	@Override
	public void oneTopRightClick(View v) {
		submitApplyInfo();
	}

	@Override
	public int setLayoutId() {
		return R.layout.apply_service;
	}
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 returns a gallery pick as a content Uri; code 1 means the adapter's
		// camera temp file was written.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case 0: // 选择照片
				if (data != null) {
					String path = data.getData().getPath();
					showPicture(getRealPath(data, path));

				}
				break;
			case 1: // 拍照
				File file = adapter.getCameraTempPath();
				if (file == null) {
					ToastUtil.show(this, "拍照失败");
				} else {
					showPicture(file.getAbsolutePath());
				}

				break;
			}
		}
	}
	/**
	 * 选择相册时，获取照片的真实路径
	 * 
	 * @param data
	 * @param path
	 * @return
	 */
	private String getRealPath(Intent data, String path) {
		String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		if (!path.startsWith(rootPath)) {
			String[] proj = { MediaStore.Images.Media.DATA };
			cursor = managedQuery(data.getData(), proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
		}
		return path;
	}
	/**
	 * @param path
	 *            图片路径
	 * 
	 */
	private void showPicture(String path) {
		// Empty paths and paths that are not existing files are ignored, so no compression task
		// starts.
		if (path == null || "".equals(path)) {
			return;
		}
		// 获取文件参数
		String[] params = new String[] { path };

		File file = new File(path);
		if (file.exists() && file.isFile()) {

			// 图片缩放处理
			OperatPictureScale task = new OperatPictureScale();
			task.execute(params);
		}
	}
	
	/**
	 * 处理图片
	 */
	private class OperatPictureScale extends AsyncTask<String, Integer, Boolean> {

		private ProgressDialog progressDialog;
		private String addedPath;
		@Override
		protected Boolean doInBackground(String... params) {

			String path = params[0];
			ImageUtil u = new ImageUtil();
			// 压缩图片
			String nativePath = u.compressImage(path, ImageUtil.getPhotoFileName(), screenWidth, 50);
			
			File resFile = new File(nativePath);
			
			Bitmap photo = BitmapFactory.decodeFile(nativePath);
			// addedPath is set only when the compressed file decodes as a bitmap, so a bad result
			// adds nothing to the grid.
			if (photo != null) {
				addedPath = nativePath;
			}
			Map<String, File> files = null;
			if (photo != null) {
				files = new HashMap<String, File>();
				files.put(path, resFile);
			}
			return true;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			if (addedPath != null) {
				if(imagePath.size()<5){
					imagePath.remove(imagePath.size()-1);
				}
				imagePath.add(addedPath);
				// Records the size after adding, which is one past the new picture's index.
				curPosition = imagePath.size();
				if(imagePath.size()<4){
					imagePath.add("");
				}else{
					isAdd = false;
				}	
			}
			// Called once per finished task, even when no picture was added.
			imageForServer.add("");
			if (result) {
				adapter.notifyDataSetChanged();
			} else {
				if(curPosition!=-1){
					imagePath.remove(curPosition);
				}
				adapter.notifyDataSetChanged();
				ToastUtil.show(mContext, "添加失败");
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(mContext);
			progressDialog.show();
			// The dialog's content is set after show(), once its window exists.
			progressDialog.setContentView(R.layout.service_applay_pic_dialog);
		}

	}
	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.CustomApplyServiceActivity);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	
	@Override
	public void change(int orderNum) {
		
		//退款金额随申请数量的改变而改变
		mTxtRefundAmount.setText(String.valueOf(Util.getFormatPoint(mOrderUnitPrice * orderNum)));
		
	}

}
