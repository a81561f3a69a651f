/*
 * Builds and shows the app's dialogs, custom toasts and a top popup through static helpers. The
 * createDialog overloads fill in a default title, default button names and the listeners, then all
 * pass into the varargs overload. That overload closes any showing BaseDialog held in a shared
 * static field before it shows a new one, and disMissDialog closes whatever that field holds.
 * showDialog inflates a layout into a full-screen translucent Dialog, stores it in a second static
 * field and wires that layout's views by type code to Executable callbacks. The popup helpers keep
 * one PopupWindow across calls until it is dismissed.
 */
package com.dortavel.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavel.R;
import com.dortavel.bean.Executable;
import com.dortavel.bean.MsgBean;
import com.dortavel.view.BaseDialog;
import com.dortavel.view.DisplayUtil;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;

public class DialogUtils {

	/**
	 * Set by every showDialog call and returned from it; the click listeners wired there read this
	 * field when they run, not when they are created.
	 */
	public static Dialog dialog;
	
	/**
	 * A null toast is ignored.
	 */
	public static void cancelToast(Toast toast) {
		if (toast != null) {
			toast.cancel();
		}
	}
		
	/**
	 * Inflates custom_toast1 under the activity's toast root view, writes msg into the TextView
	 * with the given id when id is positive, then configures and shows the toast it was given. No
	 * Toast is created here, so a null toast comes back unchanged and nothing is shown.
	 */
	public static Toast showCustomToastNoImg(Context mContext,Toast toast,Activity mActivity, int id, String msg) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		View layout = inflater.inflate(R.layout.custom_toast1, (ViewGroup) mActivity.findViewById(R.id.toast_layout_root1));

		if (id > 0) {
			TextView text = (TextView) layout.findViewById(id);
			text.setText(msg);
			FontsManager.changeFonts(text);
		}
		if (toast != null) {
			// Bottom centre, lifted 200 pixels from the bottom edge.
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);
			toast.show();
		}
		return toast;
	}
	
	public static void showToast(Context context, String msg) {
		ToastUtil.show(context, msg);
	}

	/**
	 * @param type  1:GUIDE_MAIN_AVATAR_DIALOG_TYPE, 2:SHARE_TYPE 3:BBS_COMMENT_TYPE 
	 */
	public static Dialog showDialog(Context context,int layout,int type,final Executable exec){
		// No paras are passed, so types 4, 6 and 7 build the dialog but never show it, because
		// their branches need a non-empty array.
		return showDialog(context, layout, type, null, exec);
	}
	
	/**
	 * Type codes for showDialog; each one expects its own view ids in the inflated layout.
	 */
	public static final int GUIDE_MAIN_AVATAR_DIALOG_TYPE = 1;
	public static final int SHARE_TYPE = 2;
	public static final int BBS_COMMENT_TYPE = 3;
	public static final int HOME_PROM_TYPE = 4;
	public static final int PRODUCT_MENU_TYPE = 5;
	public static final int TRADE_RISK_TIP_TYPE = 6;
	public static final int TIPS_PROM_TYPE = 7;
	public static final int INFO_COMPLETE_TYPE = 8;
	
	/**
	 * Takes its button names from the one-button resource array; the array-taking overload then
	 * decides from that array's length whether a dismiss listener is added.
	 */
	public static void createOneBtnDialog(Context context, String title,String content, OnClickListener onClickListeners){
		String[] btnNames = context.getResources().getStringArray(R.array.only_one_btn_dialog_def_name);
		String titletext = "";
		if(title!=null){
			titletext = title;
		}else{
			titletext = context.getString(R.string.dialog_def_title);
		}
		createDialog(context, titletext, content, btnNames, onClickListeners);
	}
	
	/**
	 * Always uses the default title, and takes its button names from the one-button resource
	 * array.
	 */
	public static void createOneBtnDialog(Context context, String content, OnClickListener onClickListeners){
		String[] btnNames = context.getResources().getStringArray(R.array.only_one_btn_dialog_def_name);
		String title = context.getString(R.string.dialog_def_title);
		createDialog(context, title, content, btnNames, onClickListeners);
	}

	/**
	 * Uses the default title and the default button names.
	 */
	public static void createDialog(Context context, String content, OnClickListener onClickListeners){
		String title = context.getString(R.string.dialog_def_title);
		createDialog(context, title, content, null, onClickListeners);
	}
	
	/**
	 * A null title falls back to the default string; a null button array passes through, so the
	 * default names are used.
	 */
	public static void createDialog(Context context, String title,String content, OnClickListener onClickListeners){
		String titletext = "";
		if(title!=null){
			titletext = title;
		}else{
			titletext = context.getString(R.string.dialog_def_title);
		}
		createDialog(context, titletext, content, null, onClickListeners);
	}
	
	/**
	 * @param btns       按钮名字，传null时使用默认按钮名字
	 * @param onClickListeners 有两个按钮时为第二个按钮的点击事件（第一个按钮关闭对话框），否则为唯一按钮的点击事件
	 */
	public static void createDialog(Context context, String title,String content,String[] btns, OnClickListener onClickListeners){
		String[] btnNames;
		if(btns == null){
			btnNames = context.getResources().getStringArray(R.array.dialog_def_btn_name);
		} else {
			btnNames = btns;
		}
		
		OnClickListener[] listeners;
		// With exactly two names the first button only dismisses and the caller's listener goes
		// second; with any other count the array holds just the caller's listener.
		if(btnNames.length == 2){
			listeners = new OnClickListener[2];
			OnClickListener cancelListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					disMissDialog();
				}
			};
			listeners[0] = cancelListener;
			listeners[1] = onClickListeners;
		}else {
			listeners = new OnClickListener[]{onClickListeners};
		}
		int iconResId = -1;
		createDialog(context, title, content, btnNames, iconResId, listeners);
	}
	
	/**
	 * Always builds two listeners, whatever the number of names: the first is passed as given,
	 * even when null, and a null second one is replaced by a listener that dismisses the dialog.
	 */
	public static void createDialog(Context context, String title,String content,String[] btns, OnClickListener onClickListener, OnClickListener onClickListener2){
		String[] btnNames;
		if(btns == null){
			btnNames = context.getResources().getStringArray(R.array.dialog_def_btn_name);
		} else {
			btnNames = btns;
		}
		
		OnClickListener[] listeners;
			listeners = new OnClickListener[2];
			listeners[0] = onClickListener;
			if(onClickListener2 == null){
				OnClickListener sureListener = new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						disMissDialog();
					}
				};
				listeners[1] =  sureListener;
			}else {
				listeners[1] = onClickListener2;
			}
		int iconResId = -1;
		createDialog(context, title, content, btnNames, iconResId, listeners);
	}
	/**
	 * The single BaseDialog shared by every createDialog call; each call replaces it, and
	 * disMissDialog and getBaseDialog read it.
	 */
	protected static BaseDialog baseDialog;
	
	/**
	 * Does nothing when no dialog has been built yet or the held one is already hidden.
	 */
	public static void disMissDialog(){
		if(baseDialog!=null){
			if(baseDialog.isShowing()){
				baseDialog.dismiss();
			}
		}
	}
	
	/**
	 * Closing the held dialog before the field is overwritten matters, because once replaced the
	 * old dialog could no longer be reached through disMissDialog.
	 */
	public static void createDialog(Context context, String title,String content, String[] btnNames,int imgResource,OnClickListener ... onClickListeners){
		// Any exception from building or showing the dialog is printed and swallowed, so the
		// caller gets no sign that it failed.
		try {
			if(baseDialog!=null){
				if(baseDialog.isShowing()){
					baseDialog.dismiss();
				}
			}
			baseDialog = new BaseDialog(context, title, content, btnNames, imgResource,
					onClickListeners);
			// The back key won't close it; only its buttons or disMissDialog can.
			baseDialog.setCancelable(false);
			if(!baseDialog.isShowing()){
				if(context!=null){
					baseDialog.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static Dialog showDialog(Context context, int layout, int type, Object[] paras, final Executable exec){
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		
		View v = LayoutInflater.from(context).inflate(layout,null);
		// Fonts are applied to the whole inflated tree before it becomes the content view.
		FontsManager.changeFonts(v);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(v);
		// share_enter is loaded for every type, but only types 2 and 5 play it; types 6 and 8 load
		// dialog_scale in its place.
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.share_enter);

		// exec is used only inside click listeners, so a null Executable fails only when a button
		// is tapped; types 4, 6, 7 and 8 never call it.
		switch (type) {

		case GUIDE_MAIN_AVATAR_DIALOG_TYPE:
			dialog.show();
			dialog.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.findViewById(R.id.photo_upload).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					exec.executeAvatarUpload();
					dialog.dismiss();
				}
			});
			dialog.findViewById(R.id.albums_upload).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					exec.executeAvatarAlbums();
					dialog.dismiss();
				}
			});
			break;
		case SHARE_TYPE:
			dialog.show();
			LinearLayout line = (LinearLayout) dialog.findViewById(R.id.sharecontentLayout);
			line.startAnimation(anim);
			line.setBackgroundColor(context.getResources().getColor(R.color.white));
			dialog.findViewById(R.id.a_gamedetails_weixin_share).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					exec.executeWeixin();
					dialog.dismiss();
				}
			});
			dialog.findViewById(R.id.a_gamedetails_weixin_friendcircle_share).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					exec.executeWeixinFriendShip();
					dialog.dismiss();
				}
			});
			dialog.findViewById(R.id.a_gamedetails_sina_weibo_share).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// The Sina and QQ callbacks always get a null argument from this dialog.
					exec.executeSina(null);
					dialog.dismiss();
				}
			});
			dialog.findViewById(R.id.a_gamedetails_tencent_weibo_share).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					exec.executeQQ(null);
					dialog.dismiss();
				}
			});
			dialog.findViewById(R.id.a_gamedetails_share_cancel).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			break;
		case BBS_COMMENT_TYPE:
			// The window animation is set before show so that it applies to the entry.
			dialog.getWindow().setWindowAnimations(R.style.dialog_style);
			dialog.show();
			final EditText commentPopEdit = (EditText) dialog
					.findViewById(R.id.commentPopEdit);
			dialog.findViewById(R.id.cancelBtn).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
			dialog.findViewById(R.id.sendBtn).setOnClickListener(
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							// The EditText keeps its text after dismissal, so the comment still
							// reaches executeSubmitComment; an empty string is passed on
							// unchecked.
							dialog.dismiss();
							String comment = commentPopEdit.getText().toString();
							exec.executeSubmitComment(comment);
						}
					});
			break;
		case HOME_PROM_TYPE:
			// When paras is missing or the URL is empty, the dialog is built but never shown, and
			// it is still stored and returned.
			if(paras!=null && paras.length>0){
				String url = (String) paras[0];
				if(url!=null && !"".equals(url)){
					dialog.show();
					ImageView promImage = (ImageView) v.findViewById(R.id.dialog_home_img);
					String par = "";
					// paras[1] is optional: a missing or non-String element raises an exception
					// that is caught, leaving the link empty so the image gets no click listener.
					try {
						par = (String)paras[1];
					} catch (Exception e) {
					}
					final String linkUrl = par;
					if(!StringUtils.isEmpty(linkUrl)){
						promImage.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// The cast requires context to be an Activity.
								ModuleUtils moduleUtils2 = new ModuleUtils(context, null, null);
								moduleUtils2.jumpOtherActivity((Activity) context, linkUrl, linkUrl, null, null, 0, 0, 0, null, -1, -1, null, null, null, -1);
								dialog.dismiss();
							}
						});
					}
					// Shows a placeholder while loading and caches the decoded image in memory,
					// using EXIF data when it decodes.
					DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_downloading_500x500)
					.cacheInMemory(true)
					.considerExifParams(true)
					.build();
					ImageLoader.getInstance().displayImage(url, promImage, options);
					dialog.findViewById(R.id.cancelImage).setOnClickListener(
							new OnClickListener() {
	
								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
				}
			}
			break;
		case PRODUCT_MENU_TYPE:
			dialog.show();
			dialog.findViewById(R.id.sharecontentLayout).startAnimation(anim);
			dialog.findViewById(R.id.a_gamedetails_weixin_share).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					exec.executeWeixin();
					dialog.dismiss();
				}
			});
			dialog.findViewById(R.id.a_gamedetails_weixin_friendcircle_share).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					exec.executeWeixinFriendShip();
					dialog.dismiss();
				}
			});
			dialog.findViewById(R.id.a_gamedetails_sina_weibo_share).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					exec.executeSina(null);
					dialog.dismiss();
				}
			});
			dialog.findViewById(R.id.a_gamedetails_tencent_weibo_share).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					exec.executeQQ(null);
					dialog.dismiss();
				}
			});
			dialog.findViewById(R.id.share_menu_chanel).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					exec.executeHidePop();
					dialog.dismiss();
				}
			});
			break;
		case TRADE_RISK_TIP_TYPE:
			// paras[0] holds the title and paras[1] the content, which is rendered as HTML.
			if(paras!=null && paras.length>0){
				dialog.show();
				anim = AnimationUtils.loadAnimation(context, R.anim.dialog_scale);
				dialog.findViewById(R.id.sharecontentLayout).startAnimation(anim);
				// Width is the screen width minus twice dp2px(30), and height is the screen height
				// minus twice dp2px(100); if those give 90 and 300 pixels on a 1080x1920 screen,
				// the box becomes 900x1320.
				int screenWidth = Util.getScreenSize((Activity) context)[0];
				int screenHeight = Util.getScreenSize((Activity) context)[1];
				dialog.findViewById(R.id.sharecontentLayout).getLayoutParams().width = screenWidth-Util.dp2px(context, 30)*2;
				dialog.findViewById(R.id.sharecontentLayout).getLayoutParams().height = screenHeight-Util.dp2px(context, 100)*2;
				String title = (String) paras[0];
				String content = (String) paras[1];
				
				TextView titleText = (TextView)dialog.findViewById(R.id.titleText);
				TextView contentText = (TextView)dialog.findViewById(R.id.contentText);
				
				titleText.setText(title);
				contentText.setText(Html.fromHtml(content));
				
				dialog.findViewById(R.id.cancelImage).setOnClickListener(
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								// cancel, unlike dismiss, also fires any OnCancelListener a caller
								// sets on the returned dialog.
								dialog.cancel();
							}
						});
				
				// Closes itself 15000 ms (15 s) after showing; it acts on this dialog only, even if
				// the static field holds a different dialog by then.
				final Dialog riskDialog = dialog;
				// new Handler() binds to the calling thread's Looper, so showDialog has to run on
				// a thread that has one.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if(riskDialog!=null){
							riskDialog.dismiss();
						}
					}
				}, 15000);
			}
			break;
		case TIPS_PROM_TYPE:
			if(paras!=null && paras.length>0){
				String url = (String) paras[0];
				if(url!=null && !"".equals(url)){
					dialog.show();
					ImageView promImage = (ImageView) dialog.findViewById(R.id.dialog_home_img);
					// No display options are given, so there is no loading placeholder or
					// in-memory caching.
					ImageLoader.getInstance().displayImage(url,promImage);
					
					dialog.findViewById(R.id.cancelImage).setOnClickListener(
							new OnClickListener() {
	
								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
					// Captured in a local so the 15-second timer closes this dialog even if the
					// static field is reassigned later.
					final Dialog promDialog = dialog;
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(promDialog!=null){
								promDialog.dismiss();
							}
						}
					}, 15000);
				}
			}
			break;
		case INFO_COMPLETE_TYPE:
			dialog.show();
			anim = AnimationUtils.loadAnimation(context, R.anim.dialog_scale);
			dialog.findViewById(R.id.sharecontentLayout).startAnimation(anim);
			// Margins here are dp2px(20) on each side and dp2px(60) at the top and bottom; with 60
			// and 180 pixels on a 1080x1920 screen the box becomes 960x1560.
			int screenWidth = Util.getScreenSize((Activity) context)[0];
			int screenHeight = Util.getScreenSize((Activity) context)[1];
			dialog.findViewById(R.id.sharecontentLayout).getLayoutParams().width = screenWidth-Util.dp2px(context, 20)*2;
			dialog.findViewById(R.id.sharecontentLayout).getLayoutParams().height = screenHeight-Util.dp2px(context, 60)*2;
			dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.cancel();
				}
			});
			dialog.findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.cancel();
				}
			});
			break;
		// Unknown types get an inflated dialog that is neither shown nor wired, and it is still
		// returned.
		default:
			break;
		}

		return dialog;
	}

	/**
	 * The title and text are written only when the popup is built, so the msgBean passed while one
	 * is still held is ignored.
	 */
	private static PopupWindow navigationMenu;
	private static View popContentView;
	/**
	 * The popup and its title and text are built when none is held and released on dismissal; a
	 * call while it shows only dismisses it.
	 */
	public static void showTopNavigation(View view, final Context context, MsgBean msgBean){
		if(navigationMenu==null){
			popContentView = LayoutInflater.from(context).inflate(R.layout.search_typepop_menu,null);
			FontsManager.changeFonts(popContentView);
			TextView title = (TextView)popContentView.findViewById(R.id.title);
			TextView content = (TextView)popContentView.findViewById(R.id.content);
			ImageView delete = (ImageView) popContentView.findViewById(R.id.delete_imageview);
			// Passing 0 for both specs measures with UNSPECIFIED mode.
			popContentView.measure(0, 0);
			// Full parent width and a fixed height of 240 pixels.
			navigationMenu = new PopupWindow(popContentView,LayoutParams.FILL_PARENT, 240);
			navigationMenu.setContentView(popContentView);
			navigationMenu.setFocusable(true); // 设置PopupWindow可获得焦点
			navigationMenu.setBackgroundDrawable(new BitmapDrawable()); // 设置PopupWindow的背景
			navigationMenu.setOutsideTouchable(false); // 设置PopupWindow外部不可触摸
			delete.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dimissPop();
				}
			});
			title.setText(msgBean.Title);
			content.setText(msgBean.Content);
			// Clearing both fields makes the next call rebuild the popup with the msgBean it is
			// given.
			navigationMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					navigationMenu = null;
					popContentView = null;
				}
			});
		}
		if(navigationMenu.isShowing()){
			navigationMenu.dismiss();
		}else{
			// Drops below the anchor view, shifted 60 pixels right with no vertical offset.
			navigationMenu.showAsDropDown(view, 60, DisplayUtil.dip2px(context, 0));
		}
	}
	
	/**
	 * Does nothing if no popup is currently held.
	 */
	public static void dimissPop(){
		if(navigationMenu!=null && navigationMenu.isShowing()){
			navigationMenu.dismiss();
		}
	}
	
	/**
	 * Returns the BaseDialog last built by createDialog, or null if none has been built; it may
	 * already be dismissed.
	 */
	public static BaseDialog getBaseDialog(){
		return baseDialog;
	}
}
