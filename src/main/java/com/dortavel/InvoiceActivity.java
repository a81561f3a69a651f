/*
 * Lets the user decide whether an order gets an invoice and, if so, whether it is personal or for
 * a company, with an invoice type and, for a company, a name and tax ID. On create it reads the
 * last saved choice from shared preferences into invoiceBean, binds the views and asks the server
 * for a tip text to show. Taps in onClick move the screen between states through the invoiceTitle
 * field. The save button builds a fresh InvoiceBean from the inputs, writes it back to preferences
 * and returns it to the caller under INVOICE_VO.
 */
package com.dortavel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lidroid.xutils.http.RequestParams;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.InvoiceBean;
import com.dortavel.bean.OrderInvoiceResult;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.InvoiceParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.DialogTool;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

public class InvoiceActivity extends MainActivity{
	private EditText order_invoice_personal_edt;
	private EditText order_invoice_company_edt;
	private EditText order_invoice_nashui_edt;
	private LinearLayout save_linear_remember; 
	private LinearLayout one_person_linear;
	private LinearLayout company_store_linear;
	private LinearLayout invoice_company_linear;
	private LinearLayout order_invoice_switcher;
	private LinearLayout invoice_title_personal_layout;
	private LinearLayout invoice_title_tax_layout;
	private CheckBox noHaveStore;
	private CheckBox haveStore;
	private Button save_button;
	private TextView  invoice_tips;
	private Context mContext;
	
	private PopupWindow mAreaPop = null;
	private int screenWidth;// 屏幕宽度
	private int screenHeight;// 屏幕高度
	/**
	 * Selection that the save button acts on: 0 is no invoice, 1 personal, 2 company. It starts at
	 * 0, so the saved choice is not shown until invoicing is switched on.
	 */
	private int invoiceTitle = 0;// 发票类型
	private int type=1;//发票内容
	private int printDetail = 0; //发票内容明细选择
	private int invoiceTitleTemp = 0; //发票类型 1为个人 2为单位
	private Button personaldel_btn;
	private LinearLayout invoice_title_linear;
	private LinearLayout store_linearlayout;
	private ImageView icon_person;
	private ImageView icon_company;
	/**
	 * Must match the case in dealWithMessage for the reply to loadInvoice to be handled.
	 */
	private static final int INVOICE_MSGID =2434; // 获取发票提示信息的消息ID
	/**
	 * Holds the choice read by getSharedPreferences until the save button replaces it with the
	 * bean that is stored and returned.
	 */
	private InvoiceBean invoiceBean;
	/**
	 * Intent extra key under which the chosen InvoiceBean goes back to the caller together with
	 * RESULT_OK.
	 */
	public static final String INVOICE_VO = "invoice_vo";
	private Toast toast;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		toast = new Toast(mContext);
		setTitle(getResources().getString(R.string.invoice_title));
		setBackBtn(-1,-1,0);
		// Preferences are read before initView because initView ends in initInvoice, which reads
		// invoiceBean.
		this.getSharedPreferences();
		this.initView();
		this.loadData();
		ExitApplication.getInstance().addActivity(this);
	}
	
	
	public void loadData()
	{
		// Posts to the OrderInvoice endpoint through the app-wide Volley queue. The reply goes to
		// the listener below and failures go to getErrorListener.
		String url =Config.getUrl(mContext, 6, "OrderInvoice");
        GsonRequest<OrderInvoiceResult> request = new GsonRequest<OrderInvoiceResult>(mContext, Request.Method.POST,url, OrderInvoiceResult.class, getAppSelectMemberListener(),getErrorListener());
        MyzjApplication.getInstance().addToRequestQueue(request);
	}
	
	   /**
	    * Builds the success listener for the tips request sent by loadData.
	    */
	   public Response.Listener<OrderInvoiceResult> getAppSelectMemberListener() {
	    	Response.Listener<OrderInvoiceResult> listener = new Response.Listener<OrderInvoiceResult>() {

				@Override
				public void onResponse(OrderInvoiceResult response) {
					// Any server Msg is shown first, and the progress indicator is cancelled even
					// when the response is null.
					if (response != null) {
						Util.showMsg(mContext, response.Msg);
					}
					cancelProgress();
					if (response != null) {
						// Only a successful reply carrying Data fills the tips text. Any other
						// non-null reply shows ErrorMsg as a toast.
						if (response.Success&&response.Data!=null)
						{
							invoice_tips.setText(response.Data.ReturnTips);
						}
						 else {
		                	 ToastUtil.show(mContext,  response.ErrorMsg);
		                 }
					}
				 
				}
			};
			return listener;
		}
	
	/**
	 * Failures of loadData show one generic server message and log the stack trace. The tips text
	 * keeps whatever it held before.
	 */
	@Override
	public Response.ErrorListener getErrorListener() {
		Response.ErrorListener errorListener = new Response.ErrorListener()
		{

			@Override
			public void onErrorResponse(VolleyError error) {
				 ToastUtil.show(mContext, R.string.server_error_base_msg);
				 error.printStackTrace();
			}
		};
		return errorListener;
	}
	
	
	
	@Override
	public int setLayoutId() {
		int layoutId = R.layout.invoice;
		return layoutId;
	}



	private void initView() {

        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
		
		order_invoice_switcher = (LinearLayout) findViewById(R.id.order_invoice_switcher);
		
		invoice_title_linear = (LinearLayout) findViewById(R.id.invoice_title_linear);
		noHaveStore = (CheckBox) findViewById(R.id.checkBox_text);
		haveStore = (CheckBox) findViewById(R.id.checkBox_text1);
		store_linearlayout = (LinearLayout) findViewById(R.id.store_linearlayout);
		
		one_person_linear = (LinearLayout) findViewById(R.id.one_person_linear);
		company_store_linear = (LinearLayout) findViewById(R.id.company_store_linear);
		
		invoice_title_personal_layout =  (LinearLayout) findViewById(R.id.invoice_title_personal_layout);
		invoice_title_tax_layout =  (LinearLayout) findViewById(R.id.invoice_title_tax_layout);
		personaldel_btn =  (Button) findViewById(R.id.personaldel_btn);
		
		
		icon_person = (ImageView) findViewById(R.id.icon_person);
		icon_company= (ImageView) findViewById(R.id.icon_company);
		
		order_invoice_personal_edt = (EditText) findViewById(R.id.order_invoice_personal_edt);
		order_invoice_company_edt = (EditText) findViewById(R.id.order_invoice_company_edt);
		invoice_company_linear = (LinearLayout) findViewById(R.id.invoice_company_linear);
		order_invoice_nashui_edt= (EditText) findViewById(R.id.order_invoice_nashui_edt);
		
		invoice_tips = (TextView) findViewById(R.id.invoice_tips);

		save_linear_remember = (LinearLayout) findViewById(R.id.save_linear_remember);
		save_button = (Button) findViewById(R.id.save_button);
		
		// Each listener is this activity, whose onClick dispatches on the view id.
		order_invoice_switcher.setOnClickListener(this);
		invoice_title_linear.setOnClickListener(this);
		// The two check boxes only show state: taps land on their surrounding rows, and the
		// handlers for those rows check and uncheck the boxes as a pair.
		noHaveStore.setClickable(false);
		haveStore.setClickable(false);
		haveStore.setChecked(false);
		
		one_person_linear.setOnClickListener(this);
		company_store_linear.setOnClickListener(this);
		order_invoice_company_edt.setOnClickListener(this);
		invoice_company_linear.setOnClickListener(this);
		save_linear_remember.setOnClickListener(this);
		save_button.setOnClickListener(this);
		
		// Here invoiceTitle is still 0, so initInvoice leaves the views untouched. It restores the
		// saved choice only when onClick calls it again after invoicing is switched on.
		this.initInvoice();
	}

	/**
	 * Copies the saved choice from invoiceBean into the views, but only while invoicing is on. It
	 * overwrites invoiceTitle with 1 or 2 from isPersonal. So switching invoicing on while a
	 * company choice is saved ends with invoiceTitle 2, not the 1 the click set.
	 */
	private void initInvoice() {
		if (invoiceBean != null && invoiceTitle != 0) {
			store_linearlayout.setVisibility(View.VISIBLE);
			noHaveStore.setChecked(false);
			haveStore.setChecked(true);
			if(invoiceBean.isPersonal){
				invoiceTitle = 1;
				invoiceTitleTemp = invoiceTitle;
				icon_person.setBackgroundResource(R.drawable.icon_highlight_person);
				icon_company.setBackgroundResource(R.drawable.icon_normal_company);
				invoice_title_personal_layout.setVisibility(View.GONE);
				invoice_title_tax_layout.setVisibility(View.GONE);
				
				
				// Saved types 1, 2 and 3 select the order_invoice_title_used, _food and
				// _product_detail labels. Any other value, such as the default 0, leaves the type
				// field as it was.
				if (invoiceBean.type == 1) {
					order_invoice_company_edt.setText(getResources().getString(R.string.order_invoice_title_used));
				} else if (invoiceBean.type == 2) {
					order_invoice_company_edt.setText(getResources().getString(R.string.order_invoice_title_food));
				} else if (invoiceBean.type == 3) {
					order_invoice_company_edt.setText(getResources().getString(R.string.order_invoice_title_product_detail));
				}
			}else {
				// The company branch also shows the name and tax ID rows and refills them from the
				// saved content and tax_id.
				invoiceTitle = 2;
				invoiceTitleTemp = invoiceTitle;
				icon_person.setBackgroundResource(R.drawable.icon_normal_person);
				icon_company.setBackgroundResource(R.drawable.icon_highlight_company);
				invoice_title_personal_layout.setVisibility(View.VISIBLE);
				invoice_title_tax_layout.setVisibility(View.VISIBLE);
				if (invoiceBean.type == 1) {
					order_invoice_company_edt.setText(getResources().getString(R.string.order_invoice_title_used));
				} else if (invoiceBean.type == 2) {
					order_invoice_company_edt.setText(getResources().getString(R.string.order_invoice_title_food));
				} else if (invoiceBean.type == 3) {
					order_invoice_company_edt.setText(getResources().getString(R.string.order_invoice_title_product_detail));
				}
				order_invoice_personal_edt.setText(invoiceBean.content);
				order_invoice_nashui_edt.setText(invoiceBean.tax_id);
			}
		}
	}
	
	

	/**
	 * Requests OrderInvoice through NetWorkUtils. The parsed reply comes back on handler and
	 * reaches dealWithMessage under INVOICE_MSGID.
	 */
	private void loadInvoice() {
		RequestParams params = new RequestParams();
		NetWorkUtils.request(mContext, params, new InvoiceParser(), handler,
				"OrderInvoice", INVOICE_MSGID);
	}

	@Override
	public void dealWithMessage(Message msg) {
		switch (msg.what) {
		case INVOICE_MSGID:
			// On success the returned tips are only cached in preferences under "invoice_tips";
			// nothing on screen changes.
			if (msg.obj != null) {
				PubBean temple = (PubBean) msg.obj;
				InvoiceParser.InvoiceReturn invoiceReturn = ((InvoiceParser.InvoiceReturn) temple.Data);
				if (temple.Success) {
					SharedprefUtil.save(mContext, "invoice_tips", invoiceReturn.returnTips);
				}
			}
			break;
		}

	}
	
	/**
	 * When nothing was saved, the defaults are invoiceTitle 0, personal, type 0, content null,
	 * printDetail 0 and an empty tax ID. These keys must stay identical to those written in
	 * saveSharedPreferences.
	 */
	private void getSharedPreferences() {
		if (this.invoiceBean == null)
			this.invoiceBean = new InvoiceBean();
		
		invoiceBean.invoiceTitle = SharedprefUtil.get(mContext, "invoiceTitle", 0);
		invoiceBean.isPersonal = SharedprefUtil.getBoolean(mContext, "isPersonal",true);
		invoiceBean.type = SharedprefUtil.get(mContext, "type", 0);
		invoiceBean.content = SharedprefUtil.get(mContext, "content", null);
		invoiceBean.printDetail = SharedprefUtil.get(mContext, "printDetail", 0);
		invoiceBean.tax_id = SharedprefUtil.get(mContext, "TAX_ID","");
	}

	
	/**
	 * Writes each field of invoiceBean back under the keys that getSharedPreferences reads, so the
	 * next visit starts from this choice.
	 */
	private void saveSharedPreferences() {
		if(invoiceBean != null){
			SharedprefUtil.save(mContext, "invoiceTitle", invoiceBean.invoiceTitle);
			SharedprefUtil.saveBoolean(mContext,"isPersonal",invoiceBean.isPersonal);
			SharedprefUtil.save(mContext, "type", invoiceBean.type);
			SharedprefUtil.save(mContext, "content", invoiceBean.content);
			SharedprefUtil.save(mContext, "printDetail", invoiceBean.printDetail);
			SharedprefUtil.save(mContext, "TAX_ID", invoiceBean.tax_id);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back_layout:
					finish();
				break;
			case R.id.order_invoice_switcher:
				// Switches invoicing off. The check-state guard makes a repeated tap do nothing.
				// With invoiceTitle 0, the save button returns a bean without an invoice.
				if (!noHaveStore.isChecked()) {
					invoiceTitle = 0;
					store_linearlayout.setVisibility(View.GONE);
					noHaveStore.setChecked(true);
					haveStore.setChecked(false);
				}
	
				break;
			case R.id.checkBox_text:
				if (!noHaveStore.isChecked()) {
					invoiceTitle = 0;
					store_linearlayout.setVisibility(View.GONE);
					noHaveStore.setChecked(true);
					haveStore.setChecked(false);
				}
				break;
			case R.id.invoice_title_linear:
				// Switches invoicing on. It starts as personal (1), then initInvoice applies the
				// saved choice, which may change it to company (2).
				if (!haveStore.isChecked()) {
					invoiceTitle = 1;
					store_linearlayout.setVisibility(View.VISIBLE);
					noHaveStore.setChecked(false);
					haveStore.setChecked(true);
					this.initInvoice();
				}
	
				break;
			case R.id.checkBox_text1:
				if (!haveStore.isChecked()) {
					invoiceTitle = 1;
					store_linearlayout.setVisibility(View.VISIBLE);
					noHaveStore.setChecked(false);
					haveStore.setChecked(true);
					this.initInvoice();
				}
				break;
			case R.id.one_person_linear:
				// Choosing personal hides the company name and tax ID rows. Their text is kept,
				// but the personal branch of save never reads it.
				invoiceTitle = 1;
				invoiceTitleTemp = invoiceTitle;
				icon_person.setBackgroundResource(R.drawable.icon_highlight_person);
				icon_company.setBackgroundResource(R.drawable.icon_normal_company);
				invoice_title_personal_layout.setVisibility(View.GONE);
				invoice_title_tax_layout.setVisibility(View.GONE);
				break;
			case R.id.company_store_linear:
				// Choosing company shows those rows, and the save button then requires both to be
				// non-empty.
				invoiceTitle = 2;
				invoiceTitleTemp = invoiceTitle;
				icon_person.setBackgroundResource(R.drawable.icon_normal_person);
				icon_company.setBackgroundResource(R.drawable.icon_highlight_company);
				invoice_title_tax_layout.setVisibility(View.VISIBLE);
				invoice_title_personal_layout.setVisibility(View.VISIBLE);
				break;
			// The row and the type field both open the same type picker.
			case R.id.invoice_company_linear:
				buildAreaMenu();
				break;
			case R.id.order_invoice_company_edt:
				this.buildAreaMenu();
	
				break;
			case R.id.save_button:
				Intent intent = new Intent();
				// Builds the result from the current selection. For 0, the bean carries only the
				// no-invoice title.
				if (invoiceTitle == 0) {
					invoiceBean = new InvoiceBean(invoiceTitle);// 不开发票
				} else if (invoiceTitle == 1) {// 个人
					String type = order_invoice_company_edt.getText().toString();
					// The type is recovered from the label in the field. For example, the _food
					// text gives 2 and the _used text gives 1. Any other non-empty text, such as
					// the _product_detail label, gives 3. An empty field gives -1, which is
					// rejected further down.
					int fptype;
					if (type.equals(getString(R.string.order_invoice_title_food))) {
						fptype = 2;
					} else if (type.equals(getString(R.string.order_invoice_title_used))) {
						fptype = 1;
					} else if (type != null && !type.equals("")) {
						fptype = 3;
					} else {
						fptype = -1;
					}
					invoiceBean = new InvoiceBean(invoiceTitle,true, fptype, null,printDetail);
				} else if(invoiceTitle == 2){// 公司
					String companyName = order_invoice_personal_edt.getText().toString();
					String nashui = order_invoice_nashui_edt.getText().toString();
					// A missing company name or tax ID shows a toast and breaks out of the switch.
					// Nothing is saved, the activity stays open and super.onClick still runs.
					if (companyName == null || "".equals(companyName)) {
						DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_input_company_name));
						break;
					} else if(nashui == null || "".equals(nashui)){
						DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, "请输入纳税人识别号");
						break;
					}
					String type = order_invoice_company_edt.getText().toString();
					int fptype;
					if (type.equals(getString(R.string.order_invoice_title_food))) {
						fptype = 2;
					} else if (type.equals(getString(R.string.order_invoice_title_used))) {
						fptype = 1;
					} else if (type != null && !type.equals("")) {
						fptype = 3;
					} else {
						fptype = -1;
					}
					invoiceBean = new InvoiceBean(invoiceTitle,false, fptype, companyName,printDetail);
					// The tax ID is not passed to the constructor, so it is set on the new bean
					// here.
					invoiceBean.tax_id = nashui;
				}
				if(invoiceBean != null){
					// A type of -1 (empty type field) stops with a toast. Using return instead of
					// break also skips super.onClick, and the preferences are not touched.
					if(invoiceBean.type  == -1){
						DialogUtils.showToast(mContext, "请选择发票类型");
						return;
					}
					saveSharedPreferences();
				}
				// The same bean that was just stored is returned under INVOICE_VO before the
				// screen closes.
				intent.putExtra(INVOICE_VO, invoiceBean);
				setResult(Activity.RESULT_OK, intent);
				finish();
				break;
		}
		// Runs after the local handling for every click, except the rejected save above, which
		// returns early.
		super.onClick(v);
	}
	
	/**
	 * Created once on first use and then reused, so the picker's listener dismisses this same
	 * dialog each time.
	 */
	Dialog dialog = null;
	/**
	 * Labels are listed in picker order. Positions 0, 1 and 2 map to the _used, _food and
	 * _product_detail strings in buildAreaMenu, so reordering one means changing the other too.
	 */
	private final String[] listStr ={"用品发票","食品发票","商品明细"};
	/***
	 * 展现发票类型选择列表
	 */
	private void buildAreaMenu() {
	    if (dialog == null) {
	        dialog = DialogTool.createListDialog(mContext,
	                getResources().getString(R.string.choose_invoice_title_type), listStr,
	                new AdapterView.OnItemClickListener() {
	                    @Override
	                    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
	                        switch (pos) {
	                        case 0:
	                            order_invoice_company_edt.setText(R.string.order_invoice_title_used);
	                            break;
	                        case 1:
	                            order_invoice_company_edt.setText(R.string.order_invoice_title_food);
	                            break;
	                        case 2:
	                            order_invoice_company_edt.setText(R.string.order_invoice_title_product_detail);
	                            break;
	                        }
	                        dialog.dismiss();
	                    }
	                });
	    }
	    dialog.show();
	}

	@Override
    protected void onPause() {
        super.onPause();
        // Pauses the Umeng analytics session together with the activity.
        MobclickAgent.onPause(this);
    }
	
	
	@Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name to the GA helper on every resume, then resumes the Umeng
        // session.
        GAUtils.setScreenName(this, R.string.InvoiceActivity);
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
}
