/*
 * Runs the checkout screen as a chain of handler-driven requests: loadAddress fetches the default
 * address, its reply always triggers loadData for the cart settlement summary, and that reply
 * renders the order blocks and then calls loadPayData for the payment methods. Every reply arrives
 * in dealWithMessage keyed by msg.what. Fields such as addressBean, buyCartBean, couponList,
 * payid, cardName, cardNo and the two photo paths carry state between these replies, the views
 * built per cart, and the screens opened for address, payment, invoice and ID card results.
 * Ticking or unticking a coupon rebuilds the coupon string and reruns loadData, which rebuilds the
 * whole order list. Submitting checks address, customs identity and payment, posts the order, and
 * then either opens the result screen or offers to remove stock-out items through a Volley request
 * and reload.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.xiaoneng.coreapi.TrailActionBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lidroid.xutils.http.RequestParams;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.MyCouponAdapter;
import com.dortavel.bean.AddressInfoBean;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.BuyCartBean;
import com.dortavel.bean.CouponBean;
import com.dortavel.bean.IdCardBean;
import com.dortavel.bean.InvoiceBean;
import com.dortavel.bean.NewCouponInfoBean;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.OldBaseBean;
import com.dortavel.bean.OrderSucBean;
import com.dortavel.bean.PayBean;
import com.dortavel.bean.ProductDetailBean;
import com.dortavel.bean.PromotionBuyCartBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.ReceiveAddressBean;
import com.dortavel.bean.ShoppingCartBean;
import com.dortavel.bean.ShoppingCartEntityBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.ImageLoaderUtil;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.AddOrderParser;
import com.dortavel.parser.BuyCartParser;
import com.dortavel.parser.CartNumParser;
import com.dortavel.parser.CouponParser;
import com.dortavel.parser.IdCardParser;
import com.dortavel.parser.OrderSucParser;
import com.dortavel.parser.PayParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.view.DisplayUtil;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ImageUtil;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.TextVerifyUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.util.click.EventGoodsImpl;
import com.dortavel.view.CollapsableLinearLayout;
import com.dortavel.view.DisplayUtil;
import com.dortavel.view.FlowLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.Log;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Suppresses the Android lint warning that suggests SparseArray in place of HashMap with integer
 * keys.
 */
@SuppressLint("UseSparseArrays")
public class SettlementActivity extends MainActivity {

	public static final String TAG = "SettlementActivity";
	/**
	 * Intent extra key sent to the address editor; every launch in this class passes the value 3
	 * with it.
	 */
	public static final String OPERATOR_ADDRESS_TYPE = "operator_address_type";

	/**
	 * Request codes for startActivityForResult; onActivityResult switches on them together with
	 * the camera and album codes 1 and 0, so all these values must stay distinct.
	 */
	private static final int REQUEST_INVOICEINFO = 1231;
	private static final int REQUEST_ADDRESSINFO = 1224;
	private static final int REQUEST_BANKINFO = 1431;
	private static final int REQUEST_IDCARDINFO = 1433;
	/**
	 * Message ids that NetWorkUtils.request puts in msg.what; dealWithMessage routes each reply by
	 * its id.
	 */
	private static final int GETADDRESS_MSGID = 2431;
	private static final int GETSHIPPING_MSGID = 2432;
	private static final int GETUSERCARDINFO_MSGID = 2437;
	private static final int GETCARTOVER_MSGID = 23265;
	private static final int SAVEUSERCARDINFO_MSGID = 2436;
	private static final int SUBMITORDER_MSGID = 1323;
	private static final int GET_COUPON_DISABLE = 4321;
	public static final int GETPAYMENT_MSGID = 2439;
	public static final int MSG_COUPON_CODE = 148787;
	public static final int COUPON_MSGID = 8573;

	private LinearLayout settle_msg_layout;

	private String addressName = null;
	private TextView totalAmount;
	private TextView yfAmount;
	private TextView gsAmount;

	private Button checkorder_createorder_btn;
	private TextView user_real_name = null;
	private TextView addressTextView = null;
	private TextView userCode = null;
	private TextView saveUserCard = null;
	private int addPicType;
	
	private Context mContext;

	private Toast toast;

	private EditText mCoupon;

	private ArrayList<CouponBean> expiredcoupons;
	private CouponParser.CouponReturn couponReturn;

	public BuyCartBean buyCartBean;
	private OrderSucParser.OrderInfoReturn orderReturn;
	private LinearLayout order_paytype_layout;
	private LinearLayout order_sendto_layout;
	private TextView payTypeValueView;

	/**
	 * -200 means no payment method chosen, and submitOrder refuses to post while it holds that
	 * value. The labels shown for other values are -100 online, 1 cash on delivery and 3 card on
	 * delivery.
	 */
	private int payid = -200;// 支付方式

	/**
	 * Stays null until the invoice screen returns; while null or while its invoiceTitle is 0 the
	 * order is sent with InvoiceTitle "0".
	 */
	private InvoiceBean invoiceBean = null;
	/**
	 * Area id of the current address; loadPayData sends it under the AddressId parameter.
	 */
	private int areaId = 0;
	private LinearLayout order_user_info_linear;
	private LinearLayout order_pay_container;
	private TextView order_pay_name;

	private ImageView addFrontPicImage;
	private ImageView addReversePicImage;
	private RelativeLayout submit_relative;

	/**
	 * Intent extra "type"; when present it overrides cartType, "1" giving 1 and any other value
	 * giving 4.
	 */
	private String htType = null;
	/**
	 * A value other than 1 makes a returned address force the payment row to show online payment
	 * with no arrow.
	 */
	private int cartType = 1;

	private int screenWidth;

	public int imageWidth;

	public int imageHeight;
	/**
	 * Camera output file recorded when the camera is launched, read back under
	 * OPEN_CAMERA_REQUEST_CODE.
	 */
	private File tempPath;

	private BuyCartParser.BuyCartReturn buyCartReturn;

	public static final int OPEN_ALBUMS_REQUEST_CODE = 0;

	public static final int OPEN_CAMERA_REQUEST_CODE = 1;

	private TextView tip_username_usercode;

	private View line_view;

	private ImageView arrow_image_02;

	private ImageView arrow_right;

	/**
	 * Starts from the intent extra, is replaced by the server value in showDataInfo, and is sent
	 * both to the payment request and to the payment screen.
	 */
	private boolean isOnlyPayPal;

	private TextView order_fp_name;
	private TextView order_fp_type;
	private TextView order_fp_tax;

	private LinearLayout order_userinvoice_layout;
	private TextView order_write_fp_info;
	private LinearLayout order_fp_container;
	private LinearLayout order_list_contaner;

	public static final int DEFAULT_DIS_PRODUCT_COUNT = 3;

	/**
	 * Compared with addPicType in OperatPictureScale to choose which ID photo view and path a
	 * compressed image fills.
	 */
	public static final int FRONT_IMAGE_TYPE = 3;

	public static final int REVERSE_IMAGE_TYPE = 4;

	/**
	 * Customs identity for the order, filled from the first stored identity in the GETUSERCARDINFO
	 * reply or from the ID card screen result; submitOrder sends them as Consignee and CardId.
	 */
	private String cardName;

	private String cardNo = null;

	private String number;

	private int type;

	/**
	 * Read only by secondTopRightClick, which shows a toast while it is false.
	 */
	private boolean canSubmitOrder = false;

	private int identityId = 0;

	/**
	 * Set true once a new photo is compressed and set false after a successful save; while true,
	 * validateInputParam rejects submission and asks the user to save the card data.
	 */
	private boolean updateFlag = false;

	private IdCardBean cardInfoBean = null;

	/**
	 * Local file paths of the ID photos; they come from compression, the ID card screen, or paths
	 * built into the image cache directory, and submitOrder sends them when non-null.
	 */
	private String imageFrontPath = null;

	private String imageReversePath = null;

	private LayoutInflater inflater;

	/**
	 * Cursor returned by managedQuery in getRealPath.
	 */
	private Cursor cursor = null;
	private LinearLayout addFrontPicImageLinear;
	/**
	 * Joined coupon string that loadData sends as UseCouponStr; while null the parameter is left
	 * out of the request.
	 */
	private String useCouponStr = null;
	/**
	 * Entries have the form "SysNo,CartMark"; addCouponStr keeps at most one entry per cart mark,
	 * so each cart has at most one selected coupon.
	 */
	private List<String> couponList = new ArrayList<String>();

	/**
	 * Tariff explanation popup, created on first use by showTopNavigation and reused afterwards.
	 */
	private PopupWindow topNavigationMenu;  //关税弹框
	private View popContentView;
	private TextView tariffMessageText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// A single Toast instance that DialogUtils.showCustomToastNoImg reuses for every
		// validation message.
		toast = new Toast(mContext);
		setTitle(R.string.order_checkorder_title_str);
		setBackBtn(-1, -1, 0);
		// Must run before anything below, because the later steps and the replies all use views
		// bound here.
		initView();

		MainActivity.isNavBar = true;

		screenWidth =Util.getScreenSize(this)[0];
		// Photo thumbnail size: two images side by side with 50dp of margin in total, at a 2:1
		// ratio. Example: a 1080 px screen at density 3 gives (1080 - 150) / 2 = 465 px wide and
		// 232 px high.
		imageWidth = (screenWidth - Util.dp2px(mContext, 50)) / 2;
		imageHeight = (int) (imageWidth / 2f);

		// Starts the request chain; the address reply then loads the cart summary, and that reply
		// loads the payment methods.
		loadAddress();

		// Registers this activity on the ExitApplication stack together with the app's other
		// activities.
		ExitApplication.getInstance().addActivity(this);

	}

	@Override
	public int setLayoutId() {
		return R.layout.settlement;
	}

	/**
	 * The request carries no parameters, and the reply comes back as GETADDRESS_MSGID. The
	 * progress shown here is not cancelled by that case; it stays up through the loadData call it
	 * triggers until GETSHIPPING_MSGID cancels it.
	 */
	private void loadAddress() {
		showProgress();

		RequestParams params = new RequestParams();
		NetWorkUtils.request(mContext, params, new AddOrderParser(), handler,
				"GetSubmitOrderInfoReq", GETADDRESS_MSGID, 6);
	}

	private int addressId = 0;
	private AddressInfoBean addressBean;

	/**
	 * Requests the settlement summary for the chosen address, member level and coupon selection;
	 * the reply comes back as GETSHIPPING_MSGID. The method reruns after every address change and
	 * every coupon tick.
	 */
	private void loadData() {
		showProgress();
		RequestParams params = new RequestParams();
		// An addressId of 0 means no address is known, so AddressId is left out instead of being
		// sent as "0".
		if (addressId != 0) {
			params.addBodyParameter("AddressId", "" + addressId);
		}
		// Member level is read from shared preferences and defaults to 0 when it has never been
		// saved.
		int memberLevel = SharedprefUtil.get(mContext, "UserLevel", 0);
		params.addBodyParameter("MemberLevel", "" + memberLevel);
		if (useCouponStr != null) {
			params.addBodyParameter("UseCouponStr", useCouponStr + "");
		}
		NetWorkUtils.request(mContext, params,
				new BuyCartParser(1), handler,
				"GetSubmitOrderCartReq", GETSHIPPING_MSGID, 6);
	}

	@Override
	protected boolean setHasTopMenu() {
		return false;
	}

	/**
	 * Checks run in a fixed order and each failure stops with a hint: a chosen address, an account
	 * order, customs identity when required, then a payment method. Only after all of them are the
	 * order parameters posted.
	 */
	private void submitOrder() {
		if (addressBean == null) {
			showHint(getString(R.string.please_choose_reviceadd));
		} else if (buyCartBean == null || !buyCartBean.IsAccountOrder) {
			showHint(getString(R.string.please_check_order));
		} else {
			String uName = null;
			String uCode = null;
			// Only customs orders (IsCustoms 1 or 2) carry identity data; for other orders uName
			// and uCode stay null and the Consignee and CardId parameters are skipped below.
			if (buyCartBean.IsCustoms == 1 || buyCartBean.IsCustoms == 2) {
				uName = cardName;
				uCode = cardNo;
				boolean flag = validateInputParam(uName, uCode);
				if (!flag) {
					return;
				}
			}
			if (payid == -200) {
				showHint(getString(R.string.please_choose_paymethod));
			} else {
				showProgress();
				RequestParams params = new RequestParams();
				if (payid != -200) {
					params.addBodyParameter("PayId", "" + payid);
				}
				// The AddressId of the address bean is preferred, with the addressId field as
				// fallback when the bean's id is 0.
				if (addressBean.AddressId != 0) {
					params.addBodyParameter("AddressId", ""
							+ addressBean.AddressId);
				} else if (addressId != 0) {
					params.addBodyParameter("AddressId", "" + addressId);
				} else {
					showHint("收货地址为空，请添加收货地址!");
				}
				if (uName != null) {
					params.addBodyParameter("Consignee", uName);
				}
				if (uCode != null) {
					params.addBodyParameter("CardId", uCode);
				}
				if (imageFrontPath != null) {
					params.addBodyParameter("CardIdPositivePic", imageFrontPath);
				}
				if (imageReversePath != null) {
					params.addBodyParameter("CardIdSidePic", imageReversePath);
				}
				// Built fresh from couponList here instead of from the useCouponStr field, so the
				// selection shown on screen is the one submitted.
				params.addBodyParameter("UseCouponStr", getUseCouponStr());

				// A nonzero invoiceTitle sends type, title content, tax id and detail flag;
				// otherwise only InvoiceTitle "0" is sent.
				if (invoiceBean != null) {
					if (invoiceBean.invoiceTitle != 0) {
						params.addBodyParameter("InvoiceType", ""
								+ invoiceBean.type);
						params.addBodyParameter("InvoiceTitle",
								invoiceBean.content);
						params.addBodyParameter("TaxId", invoiceBean.tax_id);
						params.addBodyParameter("IsShowDetail", ""
								+ invoiceBean.printDetail);
					} else {
						params.addBodyParameter("InvoiceTitle", "0");
					}
				} else {
					params.addBodyParameter("InvoiceTitle", "0");
				}
				// Disabled so repeated taps cannot post the order twice; the SUBMITORDER_MSGID
				// case enables it again when the reply arrives.
				checkorder_createorder_btn.setEnabled(false);
				NetWorkUtils.request(mContext, params, new OrderSucParser(),
						handler, "SubmitOrderReq", SUBMITORDER_MSGID, 6);
			}

		}

	}

	/**
	 * Returns true only when no photo change is waiting to be saved, the name is non-empty, and
	 * the ID number has 15 or 18 characters. Each failure shows its own toast and returns false.
	 * Example: an 18-character number passes, while a 17-character one shows the usercode1
	 * message.
	 */
	private boolean validateInputParam(String uName, String uCode) {
		boolean flag = false;
		if (updateFlag) {
			DialogUtils.showCustomToastNoImg(mContext, toast, this,
					R.id.toast_show_text,
					getString(R.string.please_save_usercardinfo));
		} else if (uName == null || uName.equals("")) {
			DialogUtils.showCustomToastNoImg(mContext, toast, this,
					R.id.toast_show_text,
					getString(R.string.please_input_username));
		} else if (uCode == null || uCode.equals("")) {
			DialogUtils.showCustomToastNoImg(mContext, toast, this,
					R.id.toast_show_text,
					getString(R.string.please_input_usercode));
		} else if (uCode.length() == 15 || uCode.length() == 18) {
			flag = true;
		} else {
			DialogUtils.showCustomToastNoImg(mContext, toast, this,
					R.id.toast_show_text,
					getString(R.string.please_input_usercode1));
		}
		return flag;
	}

	/**
	 * isOnlyPayPal is sent as the text "true" or "false". AddressId carries areaId, not addressId.
	 * The reply comes back as GETPAYMENT_MSGID.
	 */
	private void loadPayData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("isOnlyPayPal", "" + isOnlyPayPal);
		params.addBodyParameter("AddressId", "" + areaId);
		NetWorkUtils.request(mContext, params, new PayParser(), handler,
				"GetOrderPaymentReq", GETPAYMENT_MSGID, 6);
	}

	@Override
	public void dealWithMessage(Message msg) {
		switch (msg.what) {
		// A successful reply stores the address and its ids, and a failed one asks the user to add
		// an address. In every branch loadData still runs, so the cart summary loads even when no
		// address exists.
		case GETADDRESS_MSGID:
			if (msg.obj != null) {
				PubBean temple = (PubBean) msg.obj;
				if (temple.Success) {
					addressBean = (AddressInfoBean) temple.Data;

					addressId = addressBean.AddressId;
					areaId = addressBean.AreaId;
					addressName = addressBean.Name;
					if (addressBean != null) {
						showAddress(addressBean);
					}
				} else {
					showOpenAddressDialog();
				}
			} else {
				showHint(getString(R.string.request_faild_text));
			}
			loadData();
			break;
		// buyCartReturn is stored before Success is checked. On success the orders are drawn
		// first, then the payment methods are requested, and then any NoAccountOrderMessage is
		// shown as a hint.
		case GETSHIPPING_MSGID:// 获取结算页面信息
			cancelProgress();
			if (msg.obj != null) {
				PubBean temple = (PubBean) msg.obj;
				buyCartReturn = (BuyCartParser.BuyCartReturn) temple.Data;
				if (temple.Success) {
					showDataInfo();
					loadPayData();
					if (buyCartReturn.buyCartBean.NoAccountOrderMessage != null
							&& !"".equals(buyCartReturn.buyCartBean.NoAccountOrderMessage)) {
						showHint(buyCartReturn.buyCartBean.NoAccountOrderMessage);
					}
				} else {
					showHint(temple.ErrorMsg);
				}
			} else {
				showHint(getString(R.string.request_faild_text));
			}
			break;

		// The photo placeholders are reset and the name and number lines hidden before the reply
		// is applied, so values from an earlier consignee never remain on screen.
		case GETUSERCARDINFO_MSGID: // 获取用户证件信息
			cancelProgress();

			addFrontPicImage.setImageResource(R.drawable.add_idcard_front);
			addReversePicImage.setImageResource(R.drawable.add_idcard_revese);
			userCode.setVisibility(View.GONE);
			user_real_name.setVisibility(View.GONE);

			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success && pubBean.Data != null
						&& pubBean.Data instanceof IdCardParser.IdCardReturn) {
					IdCardParser.IdCardReturn mIdCardReturn = (IdCardParser.IdCardReturn) pubBean.Data;
					if (mIdCardReturn.idCardBeans != null
							&& mIdCardReturn.idCardBeans.size() > 0) {
						// Only the first stored identity is used.
						cardInfoBean = mIdCardReturn.idCardBeans.get(0);
						if (cardInfoBean != null) {
							identityId = cardInfoBean.IdentityID;

							userCode.setVisibility(View.VISIBLE);
							userCode.setText("支付人身份证号："
									+ cardInfoBean.CardNo);

							user_real_name.setVisibility(View.VISIBLE);
							user_real_name.setText("支付人姓名："
									+ cardInfoBean.CustomerName);

							cardNo = cardInfoBean.CardNo;
							cardName = cardInfoBean.CustomerName;
							// With a cart summary present, the server photos are shown; without
							// one, the photo views are hidden.
							if (buyCartBean != null) {
								ImageLoader
										.getInstance()
										.displayImage(
												cardInfoBean.PositivePhoto,
												addFrontPicImage,
												OptionUtils
														.getImageOptions(
																R.drawable.add_prenacy,
																Util.dp2px(mContext,0), 1),
												AnimateFirstDisplayListener
														.getInstance());
								ImageLoader
										.getInstance()
										.displayImage(
												cardInfoBean.BackPhoto,
												addReversePicImage,
												OptionUtils
														.getImageOptions(
																R.drawable.add_prenacy,
																Util.dp2px(mContext,0), 1),
												AnimateFirstDisplayListener
														.getInstance());
								// 使用图片缓存中的本地文件路径
								if (!TextUtils
										.isEmpty(cardInfoBean.PositivePhoto)
										&& !TextUtils
												.isEmpty(cardInfoBean.BackPhoto)) {
									// Each path is named by the decimal String.hashCode of the
									// photo URL inside ImageLoaderUtil.CACHE_ROOT_DIR1. Both paths
									// are set only when both URLs are non-empty, so the IsCustoms
									// 2 check in onClick needs two photos.
									File PositivePhoto = new File(
											ImageLoaderUtil.CACHE_ROOT_DIR1,
											String.valueOf(cardInfoBean.PositivePhoto
													.hashCode()));
									File BackPhoto = new File(
											ImageLoaderUtil.CACHE_ROOT_DIR1,
											String.valueOf(cardInfoBean.BackPhoto
													.hashCode()));

									imageFrontPath = PositivePhoto
											.getAbsolutePath();
									imageReversePath = BackPhoto
											.getAbsolutePath();
								}
							} else {
								addFrontPicImageLinear.setVisibility(View.GONE);
								addFrontPicImage.setVisibility(View.GONE);
								addReversePicImage.setVisibility(View.GONE);
							}
						}
					}

				} else {

					// A failed reply or an unexpected Data type clears the identity, so submission
					// then asks for ID data again.
					cardNo = null;
					cardName = null;
					identityId = 0;
					userCode.setText("");
					user_real_name.setText("");

					addFrontPicImage.setImageResource(R.drawable.add_idcard_front);
					addReversePicImage
							.setImageResource(R.drawable.add_idcard_revese);

				}
			}
			break;

		case SAVEUSERCARDINFO_MSGID: // 保存证件信息
			cancelProgress();
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					// Data holds the saved identity id as an Integer.
					identityId = (Integer) pubBean.Data;
					saveUserCard
							.setBackgroundResource(R.drawable.save_card_button_click);
					saveUserCard.setTextColor(getResources().getColor(
							R.color.gray));
					saveUserCard.setClickable(false);
					// Clearing the flag lets validateInputParam pass again. The local compressed
					// files are deleted, but the path fields keep their values.
					updateFlag = false;
					delFile(imageFrontPath);
					delFile(imageReversePath);
					DialogUtils.showToast(mContext, "保存成功!");
				} else {
					DialogUtils.showToast(mContext, pubBean.ErrorMsg);
				}
			}
			break;

		// Caches the cart item count in preferences under "cart_num_flag", and stores 0 when the
		// request fails.
		case GETCARTOVER_MSGID:
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					CartNumParser.CartNumReturn cartReturn = (CartNumParser.CartNumReturn) pubBean.Data;
					if (cartReturn.cartOverView != null) {
						SharedprefUtil.save(mContext, "cart_num_flag",
								cartReturn.cartOverView.Qty);
					}
				} else {
					SharedprefUtil.save(mContext, "cart_num_flag", 0);
				}

			}
			break;

		case SUBMITORDER_MSGID:
			cancelProgress();
			// Msg types 2 and 3 show a dialog before the result is processed; type 5 does nothing
			// further, and any other reply goes straight to callbackSubmitOrder.
			if (msg.obj != null && msg.obj instanceof PubBean) {
				final PubBean bean = (PubBean) msg.obj;

				if (bean != null && bean.Msg != null
						&& (bean.Msg.MsgType == 2 || bean.Msg.MsgType == 3 || bean.Msg.MsgType == 5)) {

					if (bean.Msg.MsgType == 2) {
						// The first listener, paired with the first label, dismisses the dialog
						// and continues with the result. The second follows Redirect and closes
						// this screen, or continues with the result when Redirect is empty.
						DialogUtils.createDialog(mContext, bean.Msg.Title,
								bean.Msg.Content, new String[] { "取消", "确认" },
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										DialogUtils.disMissDialog();
										callbackSubmitOrder(bean);

									}
								}, new View.OnClickListener() {

									@Override
									public void onClick(View v) {

										if (!StringUtils
												.isEmpty(bean.Msg.Redirect)) {
											ModuleUtils moduleUtils = new ModuleUtils(
													mContext, null, null);
											moduleUtils
													.jumpOtherActivity(
															SettlementActivity.this,
															bean.Msg.Redirect,
															null, null, null,
															0, 0, 0, null, -1,
															-1, null, null,
															null, -1);
											DialogUtils.disMissDialog();
											finish();
										} else {
											callbackSubmitOrder(bean);
										}
									}
								});
					} else if (bean.Msg.MsgType == 3) {
						// A single-button notice that follows Redirect and finishes this screen,
						// or processes the result when no redirect is given.
						DialogUtils.createOneBtnDialog(mContext,
								bean.Msg.Title, bean.Msg.Content,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (!StringUtils
												.isEmpty(bean.Msg.Redirect)) {
											ModuleUtils moduleUtils = new ModuleUtils(
													mContext, null, null);
											moduleUtils
													.jumpOtherActivity(
															SettlementActivity.this,
															bean.Msg.Redirect,
															null, null, null,
															0, 0, 0, null, -1,
															-1, null, null,
															null, -1);
											DialogUtils.disMissDialog();
											finish();
										} else {
											callbackSubmitOrder(bean);
										}
									}
								});

					} else if (bean.Msg.MsgType == 5) {
					}

				} else {
					callbackSubmitOrder(bean);
				}
			}
			// Enabled again whatever the reply, undoing the disable in submitOrder.
			checkorder_createorder_btn.setEnabled(true);
			return;
		// A single payment method makes the row non-clickable with its arrow hidden, and payid
		// keeps the value showPayInfo set. Otherwise the last choice is restored from
		// "pay_method_flag". Example: a stored 3 shows card on delivery and sets payid to 3.
		case GETPAYMENT_MSGID:// 支付方式
			if (msg.obj != null) {
				PubBean temple = (PubBean) msg.obj;
				PayParser.PayReturn payReturn = (PayParser.PayReturn) temple.Data;
				if (temple.Success) {
					if ((payReturn != null) && payReturn.payBeans.size() == 1) {
						order_paytype_layout.setClickable(false);
						arrow_image_02.setVisibility(View.GONE);
					} else {
						order_paytype_layout.setClickable(true);
						arrow_image_02.setVisibility(View.VISIBLE);
						order_paytype_layout.setOnClickListener(this);
						int pid = SharedprefUtil.get(mContext,
								"pay_method_flag", -200);
						if (pid != -200) {
							// 显示文本
							payTypeValueView.setVisibility(View.GONE);
							order_pay_container.setVisibility(View.VISIBLE);
							if (pid == -100) {
								order_pay_name.setText("支付方式：在线支付");
							} else if (pid == 1) {
								order_pay_name.setText("支付方式：货到付款[现金]");
							} else if (pid == 3) {
								order_pay_name.setText("支付方式：货到付款[刷卡]");
							}
							payid = pid;
						}
					}
				}
			}
			break;
		// After a successful redemption, the dialog button reruns loadData so the new coupon can
		// appear in the cart blocks; a failure shows the server's ErrorMsg.
		case MSG_COUPON_CODE: {
			cancelProgress();
			PubBean returnTemple = (PubBean) msg.obj;
			if (returnTemple != null) {

				final boolean isLoad = returnTemple.Success;
				if (isLoad) {
					DialogUtils
							.createOneBtnDialog(this,
									"兑换成功",
									"优惠码兑换抵扣券成功，可在结算页勾选使用该抵扣券。\n如没有显示说明没有达到可使用条件，可去“我的账户”-“抵扣券”页面查看券详情。",
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											disMissDialog();
											loadData();
										}
									});
				} else {
					DialogUtils.createOneBtnDialog(this, "兑换失败",
							returnTemple.ErrorMsg, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									disMissDialog();
								}
							});
				}

			} else {
				showHint("请求失败");
			}
			break;
		}
		// Shows the canusecoupons list in a dialog even after a failed request, using whatever
		// list an earlier call left. Width is the screen minus 50dp; height is 1.55 times the
		// width with coupons and 0.5 times without. Example: 1080 px at density 3 gives 930 by
		// 1441, or 930 by 465 when empty.
		case GET_COUPON_DISABLE: {
			if (msg.obj != null) {
				PubBean returnTemple = (PubBean) msg.obj;
				couponReturn = (CouponParser.CouponReturn) returnTemple.Data;
				expiredcoupons = couponReturn != null ? couponReturn.canusecoupons : null;
			} else {
				showToast("获取异常!");
			}
			final Dialog dialog = new Dialog(mContext, R.style.dialog_theme);
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.dialog_settlement_coupon, null);
			FontsManager.changeFonts(view);
			dialog.setContentView(view);
			dialog.show();
			ListView lv_disable_coupon = (ListView) view.findViewById(R.id.lv_disable_coupon);
			TextView tv_none = (TextView) view.findViewById(R.id.tv_none);
			RelativeLayout rl_show = (RelativeLayout) dialog.findViewById(R.id.rl_show);
			int width=DisplayUtil.getDisplayWidthPixels(mContext)-DisplayUtil.dip2px(mContext,  50);
			int height;
			if (expiredcoupons != null && expiredcoupons.size() > 0) {
				lv_disable_coupon.setVisibility(View.VISIBLE);
				lv_disable_coupon.setAdapter(new MyCouponAdapter(
						mContext, expiredcoupons, 0L, ""));
				height=(int) (width*1.55);
			}else{
				lv_disable_coupon.setVisibility(View.GONE);
				tv_none.setVisibility(View.VISIBLE);
				height=(int) (width*0.5);
			}
			rl_show.setLayoutParams(new FrameLayout.LayoutParams(width, height));
			view.findViewById(R.id.iv_coupon_close).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (dialog.isShowing()) {
								dialog.dismiss();
							}
						}
					});
			break;
		}
		}

		// Every message except the order submission reply reaches this call with the settlement
		// message area.
		SpecialMsg(mContext, msg, settle_msg_layout);

	}

	/**
	 * Opens the address editor in add mode; its result returns through REQUEST_ADDRESSINFO like a
	 * normal address choice.
	 */
	private void showOpenAddressDialog() {
		DialogUtils.createDialog(mContext, "提示",
				"您的收货地址为空！是否立即添加新的收货地址？", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(
								"com.dortavel.AddressOperationActivity");
						intent.putExtra("requesttypeadd", 1);
						intent.putExtra(OPERATOR_ADDRESS_TYPE, 3);
						intent.putExtra("FIRST", 1);
						startActivityForResult(intent, REQUEST_ADDRESSINFO);
						DialogUtils.disMissDialog();
					}
				});
	}

	/**
	 * Posts the current address's area, province and city ids to the gateway RemoveStockoutCart
	 * endpoint with Volley; with no address the map is empty. getListener reloads the summary when
	 * the call succeeds.
	 */
	private void RemoveStockoutCart() {
		showProgress();
		Map<String, String> params = new HashMap<String, String>();
		if (addressBean != null) {
			params.put("AreaId", addressBean.AreaId + "");
			params.put("ProvinceId", addressBean.ProvinceId + "");
			params.put("CityId", addressBean.CityId + "");
		}

		String url = Config.getUrl(mContext, 6,
				"RemoveStockoutCart", "gateway/");

		GsonRequest<OldBaseBean> request = new GsonRequest<OldBaseBean>(mContext, Request.Method.POST, url,
				OldBaseBean.class, params, getListener(), getErrorListener());

		MyzjApplication.getInstance().addToRequestQueue(request);
	}

	/**
	 * Cancels the progress first. A successful response reruns loadData, and a null response shows
	 * the server error. A response that is non-null but not successful only hides the progress.
	 */
	public Response.Listener<OldBaseBean> getListener() {
		// 成功监听
		Response.Listener<OldBaseBean> listener = new Response.Listener<OldBaseBean>() {
			@Override
			public void onResponse(OldBaseBean response) {
				SettlementActivity.this.cancelProgress();
				if (response != null) {
					if (response.Success) {
						loadData();
					}
				} else {
					ToastUtil.show(SettlementActivity.this.mContext,
							R.string.server_error_base_msg);
				}
			}
		};
		return listener;
	}

	/**
	 * Overrides the base error listener so the progress shown by RemoveStockoutCart is cancelled
	 * before the error toast.
	 */
	@Override
	public Response.ErrorListener getErrorListener() {
		// 错误监听
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				SettlementActivity.this.cancelProgress();
				ToastUtil.show(SettlementActivity.this.mContext,
						R.string.server_error_base_msg);
				error.printStackTrace();
			}
		};
		return errorListener;
	}

	/**
	 * Null paths and missing files are skipped; the result of delete is ignored.
	 */
	private void delFile(String picUri) {
		if (picUri != null) {
			File file = new File(picUri);
			if (file != null && file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * Reply comes back as GETCARTOVER_MSGID, which stores the new cart count.
	 */
	private void loadBuyCartNumData() {

		RequestParams params = new RequestParams();
		NetWorkUtils.request(mContext, params, new CartNumParser(), handler,
				"GetShoppingCartQtyReq", GETCARTOVER_MSGID, 6);
	}

	/**
	 * Handles three outcomes. A successful order opens SubmitResultActivity with one NewOrderBean
	 * per returned order and then finishes. A failed reply with order data is parsed again to list
	 * stock-out SKUs. Anything else shows ErrorMsg.
	 */
	public void callbackSubmitOrder(final PubBean bean) {
		if (bean != null) {
			if (bean.Success && bean.Data instanceof OrderSucParser.OrderInfoReturn) {
				MobclickAgent.onEvent(this, "order_submit");
				orderReturn = (OrderSucParser.OrderInfoReturn) bean.Data;
				// Saved payment and cart state is reset so the next checkout starts with no
				// payment method chosen.
				SharedprefUtil.save(mContext, "pay_method_flag", -200);
				SharedprefUtil.save(mContext, "pay_typeid_flag", -1);
				SharedprefUtil.save(mContext, "cart_num_flag", 0);
				Intent intent = new Intent(SettlementActivity.this,
						SubmitResultActivity.class);
				if (orderReturn.orderBeans != null
						&& orderReturn.orderBeans.size() > 0) {
					ArrayList<NewOrderBean> list = new ArrayList<NewOrderBean>();
					for (int i = 0; i < orderReturn.orderBeans.size(); i++) {
						NewOrderBean newBean = new NewOrderBean();
						OrderSucBean order = orderReturn.orderBeans.get(i);
						newBean.OrderNo = order.OrderCode;
						// ReceAmount is a string; for example "128.50" becomes 128.5.
						newBean.PayPrice = Double.parseDouble(order.ReceAmount);
						newBean.DeliveryShow = order.DeliverName;
						newBean.PayTypeId = order.PayId;
						newBean.OrderType = order.OrderType;

						// Reports the order to the Ntalker trail API. A return of 0 is logged as
						// success; any other value is logged as the error code.
						try {
							TrailActionBody trailparams = new TrailActionBody();
							trailparams.ttl = "订单提交完成";
							// Trail URL built by appending the order number.
							trailparams.url = "http://m.shop.example/Member/OrderDetail?OrderCode="
									+ newBean.OrderNo;
							trailparams.sellerid = "";
							trailparams.ref = "";
							trailparams.orderid = newBean.OrderNo;
							trailparams.orderprice = newBean.PayPrice + "";
							trailparams.isvip = 1;
							trailparams.ntalkerparam = "";
							int action = Ntalker.getInstance().startAction(
									trailparams);
							if (action == 0)
								Log.e("startAction", "上传轨迹成功");
							else
								Log.e("startAction",
										"上传轨迹失败，错误码:" + action);

							JSONObject props = new JSONObject();
							props.put("order_no_str", order.OrderCode);
							props.put("order_type_str", order.OrderType + "");
							props.put("order_amout", buyCartBean.TotalPrice);
							props.put("order_profit", "");
							props.put("order_create", buyCartBean.BuyTotalCount);
							// Only orders that reach this line go into the list handed to the
							// result screen.
							list.add(newBean);
							EventGoodsImpl.getInstatnce().orderSettlement(order.OrderCode, time);
							if (order.SaleOrderItemReturns != null
									&& order.SaleOrderItemReturns.size() > i) {
								OrderSucBean.SaleOrderItem item = order.SaleOrderItemReturns
										.get(i);
								JSONObject jb = new JSONObject();
								jb.put("order_no_str", order.OrderCode);
								jb.put("order_type_str", order.OrderType + "");
								jb.put("product_num", item.Quantity);
								jb.put("malltype_str", item.MallType + "");
								jb.put("special_id_str", item.SpecialId + "");
								jb.put("brand_str", item.Brand + "");
								jb.put("category_1_str", item.FirstCateName
										+ "");
								jb.put("category_2_str", item.SecondCateName
										+ "");
								jb.put("category_3_str", item.ThirdCateName
										+ "");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Attached only when at least one order came back.
					intent.putExtra("orderBeans", list);
				}
				startActivity(intent);
				loadBuyCartNumData();
				SharedprefUtil.save(mContext, "pay_method_flag", -200);
				finish();
			} else if (bean.Data instanceof OrderSucParser.OrderInfoReturn) {
				// Parses the raw Json again with a fresh OrderSucParser to get StockoutSKus. On
				// any exception it shows the server error and leaves orderReturn null, which then
				// also shows ErrorMsg.
				try {
					JSONObject jsonObject = (JSONObject) new JSONTokener(
							bean.Json).nextValue();
					OrderSucParser par = new OrderSucParser();
					par.parseData(jsonObject);
					orderReturn = par.getOrderInfoReturn();
				} catch (Exception e) {
					showHint(getResources().getString(
							R.string.server_error_base_msg));
					orderReturn = null;
				}
				if (orderReturn != null && orderReturn.StockoutSKus != null
						&& orderReturn.StockoutSKus.size() > 0) {
					// One SKU per line, each followed by a newline; for example ["A","B"] gives
					// "A\nB\n".
					String content = "";
					for (int i = 0; i < orderReturn.StockoutSKus.size(); i++) {
						content = content + orderReturn.StockoutSKus.get(i)
								+ "\n";
					}
					String[] btns = { "回到购物车", "移除缺货商品" };
					// The first button finishes this screen to go back to the cart; the second
					// removes the stock-out items and reloads.
					createDialog("以下商品找不到库存", content, btns,
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									finish();
								}
							}, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									RemoveStockoutCart();
									disMissDialog();
								}
							});
				} else {
					showHint(bean.ErrorMsg);
				}
			} else {
				showHint(bean.ErrorMsg);
			}
		} else {
			showHint(getString(R.string.request_faild_text));
		}
	}

	/**
	 * Reads the launch extras and binds views and click listeners; onCreate needs it to run before
	 * any request goes out.
	 */
	private void initView() {
		inflater = LayoutInflater.from(mContext);
		htType = getIntent().getStringExtra("type");
		cartType = getIntent().getIntExtra("cartType", 1);
		isOnlyPayPal = getIntent().getBooleanExtra("IsOnlyPayPal", false);
		// Example: type "2" sets cartType to 4 even when the intent also passed cartType 1; with
		// no type extra, the cartType extra is kept, defaulting to 1.
		if (htType != null) {
			if (htType.equals("1")) {
				cartType = 1;
			} else {
				cartType = 4;
			}
		}

		order_list_contaner = (LinearLayout) findViewById(R.id.order_list_contaner);
		totalAmount = (TextView) findViewById(R.id.totalAmount);
		yfAmount = (TextView) findViewById(R.id.yfAmount);
		gsAmount = (TextView) findViewById(R.id.gsAmount);
		userCode = (TextView) findViewById(R.id.user_real_code);
		user_real_name = (TextView) findViewById(R.id.user_real_name);

		saveUserCard = (TextView) findViewById(R.id.edit_usercard_textview);
		settle_msg_layout = (LinearLayout) findViewById(R.id.settle_msg_layout);
		order_fp_container = (LinearLayout) findViewById(R.id.order_fp_container);
		order_pay_container = (LinearLayout) findViewById(R.id.order_pay_container);

		order_sendto_layout = (LinearLayout) findViewById(R.id.order_sendto_layout);
		order_paytype_layout = (LinearLayout) findViewById(R.id.order_paytype_layout);
		order_userinvoice_layout = (LinearLayout) findViewById(R.id.order_userinvoice_layout);
		payTypeValueView = (TextView) findViewById(R.id.order_pay_method);
		order_pay_name = (TextView) findViewById(R.id.order_pay_name);
		addressTextView = (TextView) findViewById(R.id.order_sendto);

		arrow_image_02 = (ImageView) findViewById(R.id.arrow_image_02);
		order_write_fp_info = (TextView) findViewById(R.id.order_write_fp_info);
		order_user_info_linear = (LinearLayout) findViewById(R.id.order_user_info_linear);
		tip_username_usercode = (TextView) findViewById(R.id.tip_username_usercode);
		line_view = findViewById(R.id.line_view_01);
		arrow_right = (ImageView) findViewById(R.id.arrow_right_01);
		order_fp_name = (TextView) findViewById(R.id.order_fp_name);
		order_fp_type = (TextView) findViewById(R.id.order_fp_type);
		order_fp_tax = (TextView) findViewById(R.id.order_fp_tax);
		submit_relative = (RelativeLayout) findViewById(R.id.submit_relative);

		submit_relative.setBackgroundColor(getResources()
				.getColor(R.color.white));

		checkorder_createorder_btn = (Button) findViewById(R.id.checkorder_createorder_btn);

		order_sendto_layout.setOnClickListener(this);
		checkorder_createorder_btn.setOnClickListener(this);
		saveUserCard.setOnClickListener(this);
		// Clears the saved coupon preference each time the screen opens.
		SharedprefUtil.save(mContext, "pay_conpon_flag", null);

		addFrontPicImageLinear = (LinearLayout) findViewById(R.id.addFrontPicImageLinear);
		addFrontPicImage = (ImageView) findViewById(R.id.addFrontPicImage);
		addReversePicImage = (ImageView) findViewById(R.id.addReversePicImage);

		mCoupon = (EditText) findViewById(R.id.et_coupon);
		findViewById(R.id.btn_exchange).setOnClickListener(this);
		findViewById(R.id.btn_show_coupon).setOnClickListener(this);
	}

	/**
	 * Payment info from the summary is shown first, then buyCartBean is replaced. An empty cart
	 * shows a dialog whose only button closes the screen.
	 */
	private void showDataInfo() {
		if (buyCartReturn != null && buyCartReturn.payBean != null) {
			showPayInfo(buyCartReturn.payBean);
		}
		buyCartBean = buyCartReturn.buyCartBean;
		if (buyCartReturn != null && buyCartBean != null) {
			// Replaced before the caller runs loadPayData, so the payment request uses the
			// server's value.
			isOnlyPayPal = buyCartBean.IsOnlyPayPal;
			if (buyCartBean.CartEntities != null
					&& buyCartBean.CartEntities.size() > 0) {
				showOrders();
			} else {
				String[] btns = { "确定" };
				createDialog(getString(R.string.exit_title), "购物车为空，请去购物",
						btns, new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								finish();
							}
						});
			}
		} else {
			DialogUtils.showToast(mContext, "订单信息为空");
		}

	}

	/**
	 * Removing the old views first matters because coupon ticks rerun loadData and redraw every
	 * cart block. After the blocks, it refreshes ID card info, the invoice row and the totals.
	 */
	private void showOrders() {
		if (order_list_contaner != null) {
			order_list_contaner.removeAllViews();
		}
		if (buyCartBean.CartEntities != null
				&& buyCartBean.CartEntities.size() > 0) {
			for (int i = 0; i < buyCartBean.CartEntities.size(); i++) {
				ShoppingCartBean shoppingCart = buyCartBean.CartEntities.get(i);
				if (shoppingCart != null) {
					View view = createOrderItem(shoppingCart);
					order_list_contaner.addView(view);
					FontsManager.changeFonts(view);
				}
			}
		}
		showIdCardInfo();
		// Without invoices, the invoice row shows a tip and gets no click listener, and the
		// payment display is set to online payment.
		if (!buyCartBean.IsShowInvoice) {
			order_write_fp_info.setText(getString(R.string.voaice_tips_text));
			arrow_right.setVisibility(View.GONE);
			payTypeValueView.setVisibility(View.GONE);
			order_pay_container.setVisibility(View.VISIBLE);
			order_pay_name.setText("支付方式：在线支付");

		} else {
			arrow_right.setVisibility(View.VISIBLE);
			order_userinvoice_layout.setOnClickListener(this);
		}
		showTotalAmount();
	}

	/**
	 * Amounts are wrapped in an orange font tag and rendered with Html.fromHtml. A zero carriage
	 * shows a plain freight line of 0, and a zero tariff hides the tax line.
	 */
	private void showTotalAmount() {
		if (buyCartBean != null) {
			if (buyCartBean.TotalPrice >= 0) {
				totalAmount.setText(Html.fromHtml("应付金额:  <font color=#ff6600>"
						+ Util.getPriceString(buyCartBean.TotalPrice)
						+ "</font>"));
			}
			if (buyCartBean.Carriage > 0) {
				yfAmount.setText(Html.fromHtml("含运费: <font color=#ff6600>"
						+ Util.getPriceString(buyCartBean.Carriage)
						+ "</font>"));
			} else {
				yfAmount.setText(Html.fromHtml("运费: <font color=#ff6600>"
						+ Util.getPriceString(0.0) + "</font>"));
			}

			if (buyCartBean.Tariff > 0) {
				gsAmount.setVisibility(View.VISIBLE);
				gsAmount.setText(Html.fromHtml("含综合税: <font color=#ff6600>"
						+ Util.getPriceString(buyCartBean.Tariff) + "</font>"));
			} else {
				gsAmount.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Builds one cart block: promotion groups with their products, usable coupons followed by
	 * unusable ones, then six amount rows that each hide when the amount is zero or less.
	 */
	private View createOrderItem(ShoppingCartBean shoppingCart) {
		View item = inflater.inflate(R.layout.order_item, null);
		LinearLayout layout = (LinearLayout) item.findViewById(R.id.ll_nouse);
		TextView citytextView = (TextView) item
				.findViewById(R.id.citytextView);
		LinearLayout cart_product_linear = (LinearLayout) item
				.findViewById(R.id.order_linearlayout);
		LinearLayout dikou_coupon_linear = (LinearLayout) item
				.findViewById(R.id.dikou_linearlayout);
		RelativeLayout orderAmountRelative = (RelativeLayout) item
				.findViewById(R.id.orderpricerelative);
		RelativeLayout youhuiAmountRelative = (RelativeLayout) item
				.findViewById(R.id.youhuipricerelative);
		RelativeLayout dikouAmountRelative = (RelativeLayout) item
				.findViewById(R.id.dikoupricerelative);
		RelativeLayout yunfeiAmountRelative = (RelativeLayout) item
				.findViewById(R.id.yunfeipricerelative);
		RelativeLayout guanshuiAmountRelative = (RelativeLayout) item
				.findViewById(R.id.guaishuipricerelative);
		RelativeLayout totalAmountRelative = (RelativeLayout) item
				.findViewById(R.id.totalpricerelative);

		TextView orderAmount = (TextView) item.findViewById(R.id.order_amount);
		TextView youhuiAmount = (TextView) item.findViewById(R.id.youhui_amount);
		TextView dikouAmount = (TextView) item.findViewById(R.id.dikou_amount);
		TextView yunfeiAmount = (TextView) item.findViewById(R.id.yunfei_amount);
		TextView yunfeiTipText = (TextView) item
				.findViewById(R.id.yunfei_tip_text);
		final TextView guanshui = (TextView) item
				.findViewById(R.id.guaishui_amount_textview);
		
		LinearLayout tariffsLayout=(LinearLayout) item.findViewById(R.id.tariffsLayout);
		final LinearLayout tariffLayout=tariffsLayout;
		// Tapping the tariff row toggles the shared popup anchored under this row.
		tariffsLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showTopNavigation(tariffLayout);				
			}
		});
		
		TextView totalAmount = (TextView) item.findViewById(R.id.total_amount);
		
		citytextView.setText(shoppingCart.CartName);
		if (shoppingCart.ShowPromotions != null
				&& shoppingCart.ShowPromotions.size() > 0) {

			for (int i = 0; i < shoppingCart.ShowPromotions.size(); i++) {
				PromotionBuyCartBean promotion = shoppingCart.ShowPromotions
						.get(i);
				if (promotion != null) {
					View view = createMusTitleItem(promotion, shoppingCart);
					cart_product_linear.addView(view);
					FontsManager.changeFonts(view);
				}
			}
		}
		if (shoppingCart.CouponEntity != null) {
			if (shoppingCart.CouponEntity.UseCouponList != null
					&& shoppingCart.CouponEntity.UseCouponList.size() > 0) {
				for (int i = 0; i < shoppingCart.CouponEntity.UseCouponList
						.size(); i++) {
					NewCouponInfoBean coupon = shoppingCart.CouponEntity.UseCouponList
							.get(i);
					if (coupon != null) {
						View view = createCouponChildItem(coupon, shoppingCart, true);
						dikou_coupon_linear.addView(view);
						FontsManager.changeFonts(view);
					}
				}
			}
			ArrayList<NewCouponInfoBean> unableCuponList = shoppingCart.CouponEntity.unableCuponList;

			if (unableCuponList != null && unableCuponList.size() > 0) {
				for (int i = 0; i < shoppingCart.CouponEntity.unableCuponList
						.size(); i++) {
					NewCouponInfoBean coupon = shoppingCart.CouponEntity.unableCuponList
							.get(i);
					if (coupon != null) {
						View view = createCouponChildItem(coupon, shoppingCart, false);
						dikou_coupon_linear.addView(view);
						FontsManager.changeFonts(view);
					}
				}
			}

		}

		if (shoppingCart.SubGoodsPrice > 0) {
			orderAmountRelative.setVisibility(View.VISIBLE);
			orderAmount.setText(Html.fromHtml("<font color=#ff6600>"
					+ Util.getPriceString(shoppingCart.SubGoodsPrice)
					+ "</font>"));
		} else {
			orderAmountRelative.setVisibility(View.GONE);
		}

		if (shoppingCart.SubDiscountPrice > 0) {
			youhuiAmountRelative.setVisibility(View.VISIBLE);
			youhuiAmount.setText(Html.fromHtml("<font color=#ff6600>-"
					+ Util.getPriceString(shoppingCart.SubDiscountPrice)
					+ "</font>"));
		} else {
			youhuiAmountRelative.setVisibility(View.GONE);
		}

		if (shoppingCart.SubCouponPrice > 0) {
			dikouAmountRelative.setVisibility(View.VISIBLE);
			dikouAmount.setText(Html.fromHtml("<font color=#ff6600>-"
					+ Util.getPriceString(shoppingCart.SubCouponPrice)
					+ "</font>"));
		} else {
			dikouAmountRelative.setVisibility(View.GONE);
		}

		if (shoppingCart.SubCarriage > 0) {
			yunfeiAmountRelative.setVisibility(View.VISIBLE);
			yunfeiAmount.setText(Html.fromHtml("<font color=#ff6600>"
					+ Util.getPriceString(shoppingCart.SubCarriage)
					+ "</font>"));
			// Only the first reminder text is shown under the freight amount.
			if (shoppingCart.ReminderEntity != null
					&& shoppingCart.ReminderEntity.size() > 0) {

				yunfeiTipText
						.setText(shoppingCart.ReminderEntity.get(0).FriendlyReminder);
			}
		} else {
			yunfeiAmountRelative.setVisibility(View.GONE);
		}

		if (shoppingCart.SubTariff > 0) {
			guanshuiAmountRelative.setVisibility(View.VISIBLE);
			guanshui.setText(Html.fromHtml("<font color=#ff6600>"
					+ Util.getPriceString(shoppingCart.SubTariff) + "</font>"));
		} else {
			guanshuiAmountRelative.setVisibility(View.GONE);
		}

		if (shoppingCart.SubTotalPrice > 0) {
			totalAmountRelative.setVisibility(View.VISIBLE);

			totalAmount.setText(Html.fromHtml("<font color=#ff6600>"
					+ Util.getPriceString(shoppingCart.SubTotalPrice)
					+ "</font>"));
		} else {
			totalAmountRelative.setVisibility(View.GONE);
		}

		return item;
	}
	
	/**
	 * 构建弹出视图
	 */
	public void showTopNavigation(View view) {

		// Built once, so the TariffMessage text is the one present at the first tap; later summary
		// reloads do not update it.
		if (topNavigationMenu == null) {

			popContentView = LayoutInflater.from(mContext).inflate(
					R.layout.pop_product_menu, null);
			FontsManager.changeFonts(popContentView);
			tariffMessageText = (TextView) popContentView
					.findViewById(R.id.tariffMessageText);
			if (buyCartBean != null) {
				tariffMessageText.setText(buyCartBean.TariffMessage);
			}

			// measure(0, 0) uses UNSPECIFIED specs to get the natural width, and the popup takes a
			// third of it; a measured width of 900 px gives 300 px.
			popContentView.measure(0, 0);

			topNavigationMenu = new PopupWindow(popContentView,
					popContentView.getMeasuredWidth() / 3,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			topNavigationMenu.setContentView(popContentView);
			topNavigationMenu.setBackgroundDrawable(new BitmapDrawable());
			topNavigationMenu.setFocusable(true);
			topNavigationMenu.setOutsideTouchable(false);
		}

		// Each tap toggles between dismissing and showing directly below the anchor.
		if (topNavigationMenu.isShowing()) {
			topNavigationMenu.dismiss();

		} else {
			topNavigationMenu.showAsDropDown(view, 0,
					DisplayUtil.dip2px(mContext, 0));
		}

	}
	/**
	 * Unusable coupons are greyed, and their checkbox is made INVISIBLE so it still takes its
	 * space. Usable coupons with a box toggle selection, and each tap rebuilds useCouponStr and
	 * reruns loadData. Usable coupons without a box turn grey and show a tip toast when tapped.
	 */
	private View createCouponChildItem(final NewCouponInfoBean coupon,
			final ShoppingCartBean shoppingCart, boolean canUse) {
		View couponItem = inflater.inflate(R.layout.coupon_child_item, null);
		TextView coupon_backimg = (TextView) couponItem
				.findViewById(R.id.coupon_backimg);
		TextView couponTitle = (TextView) couponItem
				.findViewById(R.id.coupon_title_textview);
		TextView couponUseArea = (TextView) couponItem
				.findViewById(R.id.coupon_usearea_textview);
		TextView couponUseTime = (TextView) couponItem
				.findViewById(R.id.coupon_time_textview);
		ImageView youhuiCodeCheck = (ImageView) couponItem
				.findViewById(R.id.youhui_code_check);

		LinearLayout linearLayout = (LinearLayout) couponItem
				.findViewById(R.id.checkbox_linear);

		RelativeLayout checkbox_linear = (RelativeLayout) couponItem.findViewById(R.id.coupon_relative);
		if (!canUse) {
			youhuiCodeCheck.setVisibility(View.INVISIBLE); //会占位置
			coupon_backimg.setBackgroundResource(R.drawable.img_voucher);
			couponTitle.setTextColor(mContext.getResources().getColor(
					R.color.warmGrey));
			couponItem.setClickable(false);
		}
		couponTitle.setText(coupon.CouponName);
		couponUseArea.setText(coupon.CouponDescription);
		couponUseTime.setText("有效期：" + coupon.StartTime + "至" + coupon.EndTime);

		if (coupon.IsShowBox & canUse) {
			if (coupon.IsSelected) {
				youhuiCodeCheck
						.setBackgroundResource(R.drawable.userland_checkbox_icon_checked);
				linearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						deleteCouponStr(coupon, shoppingCart);
						useCouponStr = getUseCouponStr();
						loadData();
					}
				});
			} else {
				youhuiCodeCheck
						.setBackgroundResource(R.drawable.userland_checkbox_icon_uncheck);
				linearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						addCouponStr(coupon, shoppingCart);
						useCouponStr = getUseCouponStr();
						loadData();
					}
				});
			}
		} else if ((!coupon.IsShowBox ? true : false) & canUse) {
			checkbox_linear.setBackgroundColor(getResources().getColor(R.color.gray));
			linearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					DialogUtils.showToast(mContext, getResources().getString(R.string.coupon_tip_text));
				}
			});
		}

		return couponItem;
	}

	/**
	 * Joins couponList with "|" and removes the trailing separator; ["12,A", "34,B"] gives
	 * "12,A|34,B". An empty list gives null.
	 */
	private String getUseCouponStr() {
		String s = null;
		if (couponList.size() > 0) {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < couponList.size(); i++) {
				buffer.append(couponList.get(i)).append("|");
			}
			s = buffer.deleteCharAt(buffer.lastIndexOf("|")).toString();
		}
		return s;
	}

	/**
	 * Keeps one entry per CartMark. Example: with ["12,A"], adding 34 for cart A removes index 0
	 * and appends "34,A". Adding 56 for cart C finds no entry with that mark, so flag stays true
	 * and "56,C" is appended. On an empty list the entry is added first, and the loop then sees
	 * its own mark and skips a second add.
	 */
	private void addCouponStr(NewCouponInfoBean coupon,
			ShoppingCartBean shoppingCart) {
		boolean flag = true;
		if (couponList != null) {
			if (couponList.size() == 0) {
				couponList.add(coupon.SysNo + "," + shoppingCart.CartMark);
			} 
			if (couponList.size() > 0) {
				for (int i = 0; i < couponList.size(); i++) {
					String[] str = couponList.get(i).split(",");
					if (shoppingCart.CartMark.equals(str[1])
							&& coupon.SysNo != Integer.parseInt(str[0])) {
						couponList.remove(i);
						couponList.add(coupon.SysNo + "," + shoppingCart.CartMark);
					}
					if (shoppingCart.CartMark.equals(str[1])) {
						flag = false;
					}
				}
				if (flag) {
					couponList.add(coupon.SysNo + "," + shoppingCart.CartMark);
				}
			}
		}

	}

	/**
	 * Removes the entry whose text equals "SysNo,CartMark"; nothing changes if it is absent.
	 */
	private void deleteCouponStr(NewCouponInfoBean coupon,
			ShoppingCartBean shoppingCart) {
		if (couponList != null) {
			Object id = coupon.SysNo + "," + shoppingCart.CartMark;
			couponList.remove(id);
		}

	}

	/**
	 * One promotion group whose products go into a collapsable container, expanded at once.
	 */
	private View createMusTitleItem(PromotionBuyCartBean infoBean,
			ShoppingCartBean cartBean) {
		View titleItemTemp = null;
		titleItemTemp = inflater.inflate(R.layout.settlement_order_pro, null);
		View titleItem = titleItemTemp;
		CollapsableLinearLayout childContainer = (CollapsableLinearLayout) titleItem
				.findViewById(R.id.item_products_container);
		if (infoBean.ProductContexts != null
				&& infoBean.ProductContexts.size() > 0) {
			for (ShoppingCartEntityBean childBean : infoBean.ProductContexts) {
				View childView = createProductItem(childBean,
						cartBean.CartType, infoBean.PromSysNo);
				childContainer.addView(childView);
			}
		}
		childContainer.expand();
		return titleItem;
	}

	/**
	 * The sold-out marker is visible unless the product is both on sale and in stock. Example:
	 * IsSaleState true with IsStock false shows it.
	 */
	private View createProductItem(ShoppingCartEntityBean shoppingCart,
			int cartType, int promId) {
		View item = inflater.inflate(R.layout.sett_product_item, null);

		RelativeLayout product_relative = (RelativeLayout) item
				.findViewById(R.id.product_relative);
		ImageView imageView = (ImageView) item
				.findViewById(R.id.cart_product_image_iv);

		ImageView allImageView = (ImageView) item
				.findViewById(R.id.allready_saleover_image_iv);

		TextView nameView = (TextView) item.findViewById(R.id.title_textview);

		TextView priceView = (TextView) item.findViewById(R.id.price_textview);

		FlowLayout flowLayout = (FlowLayout) item
				.findViewById(R.id.sett_product_item_flow_layot);
		TextView numberView = (TextView) item
				.findViewById(R.id.numbereidt_textview_tv);

		TextView sendTimeView = (TextView) item
				.findViewById(R.id.sendtime_textview_tv);

		numberView.setText("x" + shoppingCart.FromSaleQty);
		priceView.setVisibility(View.VISIBLE);
		sendTimeView.setText(shoppingCart.ProductDesc);

		if (shoppingCart.IsSaleState) {
			allImageView.setVisibility(View.GONE);
			if (shoppingCart.IsStock) {
				allImageView.setVisibility(View.GONE);
			} else {
				allImageView.setVisibility(View.VISIBLE);
			}
		} else {
			allImageView.setVisibility(View.VISIBLE);
		}

		ImageLoader.getInstance().displayImage(shoppingCart.PicUrl, imageView,
				OptionUtils.getImageOptions(R.drawable.default_downloading_160x160,
						Util.dp2px(mContext, 0), 1),
				AnimateFirstDisplayListener.getInstance());
		nameView.setText(shoppingCart.ProductName);
		priceView.setText(Util.getPriceString(shoppingCart.SalePrice));
		// Overwrites the FromSaleQty text set above, so BuyCount is what the item shows.
		numberView.setText("x" + shoppingCart.BuyCount);

		product_relative.setBackgroundColor(getResources().getColor(
				R.color.white));

		// The flow layout is shown whenever TipList is non-null.
		if (shoppingCart.TipList != null && shoppingCart.TipList.size() >= 0) {
			flowLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < shoppingCart.TipList.size(); i++) {
				ProductDetailBean.ProductTip bean = shoppingCart.TipList.get(i);
				if (bean != null) {
					View view = LayoutInflater.from(mContext).inflate(
							R.layout.product_tip_list_item, null);
					ImageView img = (ImageView) view
							.findViewById(R.id.tip_list_item_img);
					ImageLoader.getInstance().displayImage(bean.IconUrl, img);

					TextView text = (TextView) view
							.findViewById(R.id.tip_list_item_text);
					text.setText(bean.Title);
					// TitleColor must be a format Color.parseColor accepts, such as "#RRGGBB";
					// other strings throw IllegalArgumentException.
					text.setTextColor(Color.parseColor(bean.TitleColor));

					view.setPadding(0, 0, DisplayUtil.px2dip(mContext, 10), 0);
					flowLayout.addView(view);
				}
			}
		} else {
			flowLayout.setVisibility(View.GONE);
		}

		return item;
	}

	/**
	 * For customs orders, shows the identity section with CustomsInfo and looks up stored
	 * identities by consignee name. The photo views stay visible only for IsCustoms 2, and
	 * non-customs orders hide the section.
	 */
	private void showIdCardInfo() {
		if (buyCartBean != null
				&& (buyCartBean.IsCustoms == 1 || buyCartBean.IsCustoms == 2)) {
			order_user_info_linear.setVisibility(View.VISIBLE);
			tip_username_usercode.setText(buyCartBean.CustomsInfo);
			line_view.setVisibility(View.VISIBLE);
			if (addressName != null && !"".equals(addressName)) {
				getUserCardInfo(addressName);
			}
			if (buyCartBean.IsCustoms != 2) {
				addFrontPicImageLinear.setVisibility(View.GONE);
				addFrontPicImage.setVisibility(View.GONE);
				addReversePicImage.setVisibility(View.GONE);
			}
		} else {
			order_user_info_linear.setVisibility(View.GONE);
			line_view.setVisibility(View.GONE);
		}
	}

	@Override
	public void secondTopRightClick(View view) {
		if (!canSubmitOrder) {
			showToast("订单数据不正确, 请返回购物车中修改");
		}
	}
	
	/**
	 * Posts the entered coupon code; the reply comes back as MSG_COUPON_CODE.
	 */
	private void convertCode(String code){
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("CouponCode", code);
		NetWorkUtils.request(this, params, new CouponParser(),
				handler, "ConvertCouponCodeReq", MSG_COUPON_CODE, 6);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_exchange: {
			// 兑换优惠码
			String couponText = mCoupon.getText().toString();
			if (!TextUtils.isEmpty(couponText)
					&& TextVerifyUtils.isNumberOfLetters(couponText)) {
				convertCode(couponText);
			} else {// 请输入正确的优惠码
				ToastUtil.show(this, "请输入正确的优惠码");
			}
		}
			break;
		case R.id.order_sendto_layout:
			// With an address, the address list opens for choosing; without one, the editor opens
			// in add mode. Both return through REQUEST_ADDRESSINFO.
			if (addressBean != null) {
				Intent intent = new Intent(
						"com.dortavel.AddressListActivity");
				intent.putExtra("requesttype", 1);
				startActivityForResult(intent, REQUEST_ADDRESSINFO);
			} else {
				Intent intent = new Intent(
						"com.dortavel.AddressOperationActivity");
				intent.putExtra("requesttypeadd", 1);
				intent.putExtra(OPERATOR_ADDRESS_TYPE, 3);
				intent.putExtra("FIRST", 1);
				startActivityForResult(intent, REQUEST_ADDRESSINFO);
			}

			break;
		case R.id.edit_usercard_textview:
			// Passes the current identity and photo paths to the ID card screen; the result
			// returns under REQUEST_IDCARDINFO.
			Intent intent = new Intent("com.dortavel.IdCardUploadActivity");
			intent.putExtra("flag", "1");
			intent.putExtra("isCustom", buyCartBean.IsCustoms);
			intent.putExtra("userName", cardName);
			intent.putExtra("idCard", cardNo);
			intent.putExtra("imageFrontPath", imageFrontPath);
			intent.putExtra("imageReversePath", imageReversePath);
			startActivityForResult(intent, REQUEST_IDCARDINFO);
			break;
		case R.id.order_paytype_layout:
			Intent intent2 = new Intent("com.dortavel.BankActivity");
			// AddressId is filled with the area id here as well, matching loadPayData. The chosen
			// method is read back from preferences under REQUEST_BANKINFO.
			if (addressBean != null) {
				intent2.putExtra("areaId", "" + addressBean.AreaId);
				intent2.putExtra("provinceId", "" + addressBean.ProvinceId);
				intent2.putExtra("cityId", "" + addressBean.CityId);
				intent2.putExtra("IsOnlyPayPal", isOnlyPayPal);
				intent2.putExtra("AddressId", "" + addressBean.AreaId);
				startActivityForResult(intent2, REQUEST_BANKINFO);
			} else {
				DialogUtils.showToast(mContext, "请先选择收货地址");
			}
			break;
		case R.id.order_userinvoice_layout:
			Intent intent1 = new Intent("com.dortavel.InvoiceActivity");
			startActivityForResult(intent1, REQUEST_INVOICEINFO);
			break;
		case R.id.btn_show_coupon: {// 查看可使用优惠码
			loadCouponData();
		}
			break;
		case R.id.checkorder_createorder_btn:// 提交订单信息
			// Checks before submitOrder: IsCustoms 1 needs an ID number, IsCustoms 2 needs both
			// photo paths, and a non-account order shows the server's message instead of
			// submitting.
			if (buyCartReturn != null && buyCartBean != null
					&& buyCartBean.IsCustoms == 1) {
				if (cardNo == null || "".equals(cardNo)) {
					DialogUtils.showToast(mContext, "请编辑身份信息");
					break;
				}
			} else if (buyCartReturn != null && buyCartBean != null
					&& buyCartBean.IsCustoms == 2) {
				if (imageFrontPath == null || imageReversePath == null) {
					DialogUtils.showToast(mContext, "请上传身份证照片");
					break;
				}
			}

			if (buyCartReturn != null && buyCartBean != null
					&& !buyCartBean.IsAccountOrder) {
				showHint(buyCartBean.NoAccountOrderMessage);
				break;
			}

			submitOrder();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Empty request; the reply comes back as GET_COUPON_DISABLE, which opens the coupon dialog.
	 */
	private void loadCouponData() {
		RequestParams params = new RequestParams();
		NetWorkUtils.request(this, params, new CouponParser(),
				handler, "CouponList", GET_COUPON_DISABLE, 6);
	}

	/**
	 * One-button dialog whose button only closes it.
	 */
	private void showHint(String content) {
		createOneBtnDialog(content, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				disMissDialog();
			}
		});
	}

	/**
	 * Opens the camera or album chooser; MyAvatarExecute launches the picked source with request
	 * code 1 or 0.
	 */
	private void addPic() {
		DialogUtils.showDialog(mContext, R.layout.avatar_select_dialog,
				1, new MyAvatarExecute());
	}

	private class MyAvatarExecute extends BaseExecuteable {

		@Override
		public void executeAvatarUpload() {
			super.executeAvatarUpload();
			if (!Util.isExistSdCard()) {
				ToastUtil.show(mContext, R.string.sdcard_not_ready);
			} else {
				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// The same file is passed as EXTRA_OUTPUT, so the camera writes the photo there
				// and onActivityResult reads it back through tempPath.
				tempPath = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "photo.jpg");
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
						.fromFile(new File(Environment
								.getExternalStorageDirectory(), "photo.jpg")));
				startActivityForResult(cameraIntent, OPEN_CAMERA_REQUEST_CODE);
			}
		}

		@Override
		public void executeAvatarAlbums() {
			super.executeAvatarAlbums();
			if (!Util.isExistSdCard()) {
				ToastUtil.show(mContext, R.string.sdcard_not_ready);
			} else {
				Intent openAlbumsIntent = new Intent(Intent.ACTION_PICK);
				openAlbumsIntent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(openAlbumsIntent,
						OPEN_ALBUMS_REQUEST_CODE);
			}
		}

	}

	/**
	 * A path already under the external storage root is returned unchanged. Otherwise the content
	 * URI is resolved through the MediaStore DATA column, for example a path such as
	 * /external/images/media/42. managedQuery ties the cursor to this activity's lifecycle.
	 */
	private String getRealPath(Intent data, String path) {
		String rootPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath();

		if (!path.startsWith(rootPath)) {
			String[] proj = { MediaStore.Images.Media.DATA };
			cursor = managedQuery(data.getData(), proj, null, null, null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
		}
		return path;
	}

	/**
	 * Compression starts off the main thread only for an existing regular file; empty paths and
	 * missing files do nothing.
	 */
	private void showPicture(String path) {
		if (path != null && !"".equals(path)) {
			String[] params = { path };

			File file = new File(path);
			if (file.exists() && file.isFile()) {
				OperatPictureScale task = new OperatPictureScale();
				task.execute(params);
			}
		}
	}

	/**
	 * Compresses the picked photo to a new file in the background. It then shows the result in the
	 * view chosen by addPicType, enables the save button, and sets updateFlag so submission waits
	 * for a save.
	 */
	private class OperatPictureScale extends AsyncTask<String, Integer, String> {

		private ProgressDialog progressDialog;

		@Override
		protected String doInBackground(String... params) {
			String path = params[0];
			ImageUtil imageUtil = new ImageUtil();
			// Target width is the screen width; the result is the new file path, or null or empty
			// on failure, which shows a failure toast.
			String nativePath = imageUtil.compressImage(path,
					ImageUtil.getPhotoFileName(), screenWidth, 50);
			return nativePath;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			if (result != null && !"".equals(result)) {
				Bitmap bmp = BitmapFactory.decodeFile(result);
				if (bmp != null) {
					if (addPicType == FRONT_IMAGE_TYPE) {
						addFrontPicImage.setImageBitmap(bmp);
						imageFrontPath = result;
					} else if (addPicType == REVERSE_IMAGE_TYPE) {
						addReversePicImage.setImageBitmap(bmp);
						imageReversePath = result;
					}

					saveUserCard
							.setBackgroundResource(R.drawable.order_details_button_click);
					saveUserCard.setTextColor(getResources().getColor(
							R.color.weak_orangered));
					saveUserCard.setClickable(true);
					updateFlag = true;

				} else {
					ToastUtil.show(SettlementActivity.this.mContext, "添加失败");
				}
			} else {
				ToastUtil.show(SettlementActivity.this.mContext, "添加失败");
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(
					SettlementActivity.this.mContext);

			progressDialog.show();
			progressDialog.setContentView(R.layout.service_applay_pic_dialog);

		}

	}

	/**
	 * Looks up stored identities by consignee name; the reply comes back as GETUSERCARDINFO_MSGID.
	 */
	private void getUserCardInfo(String receiveName) {
		showProgress();

		RequestParams params = new RequestParams();
		params.addBodyParameter("Name", receiveName);

		NetWorkUtils.request(mContext, params, new IdCardParser(), handler,
				"GetIdentityListReq", GETUSERCARDINFO_MSGID, 6);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed results are ignored entirely, and request codes not listed here go
		// to the base class.
		if (RESULT_OK == resultCode) {

			switch (requestCode) {
			case OPEN_CAMERA_REQUEST_CODE:
				if (tempPath == null) {
					ToastUtil.show(mContext, "拍照失败");
				} else {
					showPicture(tempPath.getAbsolutePath());
				}
				break;
			case OPEN_ALBUMS_REQUEST_CODE:
				if (data != null && data.getData() != null) {
					String path = data.getData().getPath();

					if (path != null && !"".equals(path)) {
						showPicture(getRealPath(data, path));
					}
				}
				break;
			// A returned address resets the payment choice in the field and in preferences. An id
			// of 0 reloads the default address; any other id reloads the summary. With no data,
			// the default address is fetched again.
			case REQUEST_ADDRESSINFO:
				if (data != null) {
					ReceiveAddressBean bean = (ReceiveAddressBean) data
							.getSerializableExtra("addressinfo");

					addressBean = new AddressInfoBean(bean.Id,
							bean.ProvinceId, bean.Province, bean.CityId,
							bean.City, bean.CountyId, bean.County,
							bean.ContactName, bean.Mobile, bean.Phone,
							bean.Addr, bean.GetDef);

					addressId = addressBean.AddressId;
					areaId = addressBean.AreaId;
					addressName = addressBean.Name;
					if (addressBean != null) {
						showAddress(addressBean);
						payid = -200;
						if (addressId == 0) {
							loadAddress();
						} else {
							loadData();
						}
						// 清除支付方式
						
						SharedprefUtil.save(mContext, "pay_method_flag", -200);
						SharedprefUtil.save(mContext, "pay_typeid_flag", -1);
						if (cartType != 1) {
							order_write_fp_info.setText(getString(R.string.voaice_tips_text));
							arrow_right.setVisibility(View.GONE);
							payTypeValueView.setVisibility(View.GONE);
							order_pay_container.setVisibility(View.VISIBLE);
							arrow_image_02.setVisibility(View.GONE);
							order_pay_name.setText("支付方式：在线支付");
						} else {
							payTypeValueView.setVisibility(View.VISIBLE);
							order_pay_container.setVisibility(View.GONE);
						}
					}
				} else {
					loadAddress();
				}
				break;
			case REQUEST_BANKINFO:
				// The payment screen returns its choice through "pay_method_flag" in preferences,
				// not through the intent.
				payid = SharedprefUtil.get(mContext, "pay_method_flag", -200);
				if (payid != -200) {
					// 显示文本
					payTypeValueView.setVisibility(View.GONE);
					order_pay_container.setVisibility(View.VISIBLE);
					if (payid == -100) {
						order_pay_name.setText("支付方式：在线支付");
					} else if (payid == 1) {
						order_pay_name.setText("支付方式：货到付款[现金]");
					} else if (payid == 3) {
						order_pay_name.setText("支付方式：货到付款[刷卡]");
					}
				}
				break;
			case REQUEST_INVOICEINFO:
				if (data != null) {
					invoiceBean = (InvoiceBean) data
							.getSerializableExtra("invoice_vo");
					// A null invoice or an invoiceTitle of 0 shows no invoice. A personal invoice
					// shows only title and type. A company invoice also shows its name and tax id.
					// Types 1, 2 and 3 map to the three labels.
					if (invoiceBean == null
							|| invoiceBean.invoiceTitle == 0) {
						order_fp_name.setVisibility(View.GONE);
						order_fp_tax.setVisibility(View.GONE);
						order_write_fp_info.setVisibility(View.VISIBLE);
						order_fp_container.setVisibility(View.GONE);
						order_write_fp_info.setText("不需要发票");
					} else {
						order_write_fp_info.setVisibility(View.GONE);
						order_fp_container.setVisibility(View.VISIBLE);
						order_fp_tax.setVisibility(View.GONE);
						if (invoiceBean.isPersonal) {
							order_fp_name.setText("发票抬头：个人");
							if (invoiceBean.type == 1) {
								order_fp_type.setText("发票类型：用品发票");
							} else if (invoiceBean.type == 2) {
								order_fp_type.setText("发票类型：食品发票");
							} else if (invoiceBean.type == 3) {
								order_fp_type.setText("发票类型：商品明细");
							}
						} else {
							order_fp_name.setVisibility(View.VISIBLE);
							order_fp_tax.setVisibility(View.VISIBLE);
							String companyName = invoiceBean.content;
							order_fp_name.setText("发票抬头：" + companyName);
							order_fp_tax.setText("纳税人识别号：" + invoiceBean.tax_id);
							if (invoiceBean.type == 1) {
								order_fp_type.setText("发票类型：用品发票");
							} else if (invoiceBean.type == 2) {
								order_fp_type.setText("发票类型：食品发票");
							} else if (invoiceBean.type == 3) {
								order_fp_type.setText("发票类型：商品明细");
							}
						}
					}
				}
				break;
			case REQUEST_IDCARDINFO:
				if (data != null) {
					cardName = data.getStringExtra("userName");
					cardNo = data.getStringExtra("idCard");
					imageFrontPath = data.getStringExtra("FrontPath");
					imageReversePath = data.getStringExtra("ReversePath");

					ImageLoader.getInstance().displayImage(imageFrontPath,
							addFrontPicImage,
							OptionUtils.getImageOptions(R.drawable.add_prenacy,
									Util.dp2px(mContext, 0), 1),
							AnimateFirstDisplayListener.getInstance());
					ImageLoader.getInstance().displayImage(imageReversePath,
							addReversePicImage,
							OptionUtils.getImageOptions(R.drawable.add_prenacy,
									Util.dp2px(mContext, 0), 1),
							AnimateFirstDisplayListener.getInstance());

					userCode.setText("支付人身份证号："+cardNo);
					userCode.setVisibility(View.VISIBLE);
					
					user_real_name.setText("支付人姓名："+cardName);
					user_real_name.setVisibility(View.VISIBLE);
					
					// The identity lookup reply resets the views and, on success, replaces the
					// values set here with the first stored identity.
					getUserCardInfo(addressName);

				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
			}

		}

	}

	/**
	 * The local addressName TextView hides the addressName field inside this method; exceptions
	 * from setting the text are ignored.
	 */
	private void showAddress(AddressInfoBean address) {
		addressBean = address;

		View addressContainer = (View) findViewById(R.id.order_address_container);
		TextView addressName = (TextView) findViewById(R.id.order_address_name);
		TextView addressMobile = (TextView) findViewById(R.id.order_address_mobile);
		TextView addressProvince = (TextView) findViewById(R.id.order_address_province);

		String addr = addressBean.ProvinceName + " " + addressBean.CityName
				+ " " + addressBean.AreaName;
		try {
			addressName.setText("收货人：" + addressBean.Name);
			addressMobile.setText("手机号：" + addressBean.Mobile);
			addressProvince.setText("地址：" + addr + " "
					+ addressBean.AddressDetail);
		} catch (Exception e) {

		}
		addressTextView.setVisibility(View.GONE);
		addressContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * The summary's payment method fills the payment row and sets payid, which lets submitOrder
	 * pass its payment check.
	 */
	private void showPayInfo(PayBean bean) {
		if (bean != null) {
			payTypeValueView.setVisibility(View.GONE);
			order_pay_container.setVisibility(View.VISIBLE);
			order_pay_name.setText("支付方式：" + bean.PayName);
			payid = bean.PayId;
		}
	}

	/**
	 * Sets the list height to the sum of all item heights, plus dividers between items, plus 15
	 * px. Example: 3 items of 100 px with a 2 px divider give 300 + 4 + 15 = 319.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1))
				+ 15;
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.SettlementActivity);
		MobclickAgent.onResume(this);
	}

}
