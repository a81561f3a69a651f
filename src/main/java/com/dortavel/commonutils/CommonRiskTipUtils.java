package com.dortavel.commonutils;

import android.content.Context;

import com.dortavel.R;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.SharedprefUtil;

/**
 * 提供弹出风险提示对话框工具
 * 
 */
public class CommonRiskTipUtils {
	/**
	 * 弹出风险提示对话框
	 * 
	 * @param mContext
	 * @param md5Content
	 * @param title
	 * @param content
	 */
	public static void showRiskTipDialog(Context mContext,
			String md5Content, String title, String content) {
		// The flag defaults to 0. Once it is saved as 1, this overload never shows the dialog
		// again, even if the content digest changes.
		int isShow = SharedprefUtil.get(mContext, "is_show_risk_tip_dialog", 0);
		if (isShow != 1) { // skip if the risk tip dialog has already been shown
			String nativeMd5Content = DaoSharedPreferences.getInstance()
					.getTradeRiskTip();
			// The dialog is shown only when the stored digest differs from the one passed in. The
			// new digest is saved before the dialog opens.
			if (!nativeMd5Content.equals(md5Content)) {
				DaoSharedPreferences.getInstance().setTradeRiskTip(md5Content);
				DialogUtils.showDialog(mContext, R.layout.dialog_trade_tip, 6,
						new String[] { title, content }, null);
				// This flag is checked before the digest, so after the first display later calls
				// stop at that check.
				SharedprefUtil.save(mContext, "is_show_risk_tip_dialog", 1);
			}
		}
	}
	
	/**
	 * 提供弹出风险提示对话框
	 * @param mContext
	 * @param isShow
	 * @param title
	 * @param content
	 */
	public static void showRiskTipDialog(Context mContext,
			boolean isShow, String title, String content) {	
			// This overload skips both stored checks and shows the dialog whenever the caller
			// passes true.
			if (isShow) {
				DialogUtils.showDialog(mContext, R.layout.dialog_trade_tip, 6,
						new String[] { title, content }, null);
			}
	}
	
	/**
	 * 弹出风险提示对话框
	 * @param mContext
	 * @param url
	 */
	public static void showRiskTipDialog(Context mContext, String url) {
		DialogUtils.showDialog(mContext, R.layout.dialog_home_prom, 4,
				new String[] { url }, null);
	}
	
	/**
	 * 弹出风险提示对话框
	 * @param mContext
	 * @param url
	 * @param linkUrl
	 */
	public static void showRiskTipDialog(Context mContext, String url, String linkUrl) {
		// This uses the same layout and type as the single-url overload; the link url goes in as
		// the second array element.
		DialogUtils.showDialog(mContext, R.layout.dialog_home_prom, 4,
				new String[] { url,linkUrl }, null);
	}
	
	/**
	 * 提供支付提示对话框
	 * @param mContext
	 * @param url
	 */
	public static void showPayTipDialog(Context mContext, String url){
		// This uses the same layout as the promotion dialogs but passes type 7 instead of 4.
		DialogUtils.showDialog(mContext, R.layout.dialog_home_prom, 7,
				new String[]{url}, null);
	}
}
