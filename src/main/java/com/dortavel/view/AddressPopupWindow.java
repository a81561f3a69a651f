/*
 * Shows a full-screen popup listing addresses from DatabaseDao. It starts with the entries fetched
 * for parent 0 and steps one level down per tap until the third pick, which closes it and passes
 * the collected names and ids to IAddressOnClickListener. onItemClick builds the selection strings
 * and calls jumbNextAddress to swap the adapter data. onBack, called from outside, steps back
 * through jumbPreAddress or closes the popup at the top level. The constructor loads the list
 * before building the views, and showWindow needs the Context to be an Activity.
 */
package com.dortavel.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dortavel.R;
import com.dortavel.adapter.AddressAdapter;
import com.dortavel.bean.AddressBean;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.view.DisplayUtil;

import java.util.ArrayList;

/**
 * Cascading address picker shown in a popup. Each tap appends the item's Name (space-separated)
 * and Id ("&"-separated), and onBack trims them again. The current level is held in flagAdd, which
 * each step down raises and setFlagAdd sets.
 */
public class AddressPopupWindow implements AdapterView.OnItemClickListener {

	private Context mContext;
	private PopupWindow mPopupWindow;
	private AddressAdapter mAddressAdapter;
	private ArrayList<AddressBean> mAddressList;
	private DatabaseDao mDatabaseDao;
	/**
	 * Only 0, 1 and 2 have their own branches: onItemClick treats any value other than 2 as "go
	 * deeper", and onBack ignores any value other than 0, 1 and 2.
	 */
	private int flagAdd = 0;// 当前所在的地址层级
	private String chooseAddress = "";
	private String chooseAddressId = "";
	/**
	 * Holds the Pid of the last item passed to jumbNextAddress, so that onBack at level 2 can
	 * reload that parent's children.
	 */
	private int nowAddressId;
	private IAddressOnClickListener mIAddressOnClickListener;

	public AddressPopupWindow(Context context) {
		mContext = context;
		mDatabaseDao = new DatabaseDao(mContext);
		// Must run before initView, because the adapter is constructed around mAddressList.
		getAddress();
		initView();
	}

	/**
	 * @macro 初始化view
	 */
	private void initView() {
		LayoutInflater layoutflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int width = DisplayUtil.getDisplayWidthPixels(mContext);
		int height = DisplayUtil.getDisplayheightPixels(mContext);
		View contentView = layoutflater.inflate(R.layout.menu_address, null);
		LinearLayout contentLayout = (LinearLayout) contentView.findViewById(R.id.linear_menu_download);
		ListView listview = (ListView) contentView
				.findViewById(R.id.add_manager_listview_id);
		// The popup itself spans the whole display, while the inner layout is shrunk below to 80%
		// so the rest shows as a margin.
		mPopupWindow = new PopupWindow(contentView, width, height);
		// On older platform versions a PopupWindow dismisses on outside touch only if it has a
		// background, which this empty drawable supplies.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) contentLayout.getLayoutParams();
		// Division runs before multiplication, so the size is truncated to a tenth first, e.g.
		// width 1085 gives 108 * 8 = 864 and height 1920 gives 1536.
		params.width = (width / 10) * 8;
		params.height = (height / 10) * 8;
		//加上动画
		Animation enterAnim=AnimationUtils.loadAnimation(mContext, R.anim.share_enter);
		contentLayout.startAnimation(enterAnim);
		mAddressAdapter = new AddressAdapter(mContext, mAddressList);
		listview.setAdapter(mAddressAdapter);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		contentLayout.setFocusableInTouchMode(true);
		listview.setOnItemClickListener(this);
	}

	/***
	 * @macro 读取一级地址
	 */
	private void getAddress() {
		// The parent id 0 selects the top level, and the cast assumes the DAO hands back an
		// ArrayList.
		mAddressList = (ArrayList<AddressBean>) mDatabaseDao.fetchAddressList(0);
	}

	/**
	 * @macro 显示Dialog
	 */
	public void showWindow() {
		// An empty top-level list keeps the popup hidden, and a second call while it is showing
		// does nothing.
		if (!mPopupWindow.isShowing() && mAddressList.size() > 0) {
			mPopupWindow.showAtLocation(getWindow().getDecorView(),
					Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * @macro 获取window
	 */
	private Window getWindow() {
		// Throws ClassCastException if the popup was built with a non-Activity Context.
		Activity activity = (Activity) mContext;
		return activity.getWindow();
	}

	/**
	 * 跳到下一级地址
	 * 
	 * @param addressBean
	 */
	private void jumbNextAddress(AddressBean addressBean) {
		// Does nothing while hidden, in which case neither flagAdd nor nowAddressId changes, even
		// though onItemClick has already appended the pick.
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			ArrayList<AddressBean> addresslist = (ArrayList<AddressBean>) mDatabaseDao
					.fetchAddressList(addressBean.Id);
			mAddressAdapter.setData(addresslist);
			mAddressAdapter.notifyDataSetChanged();
			mPopupWindow.update();
			flagAdd++;
			nowAddressId = addressBean.Pid;//保存所选地址的上级地址
		}

	}

	/***
	 * @macro 判断dialog的是否显示
	 */
	public boolean isShowing() {
		return mPopupWindow.isShowing();
	}

	/**
	 * 跳到上级地址
	 * 
	 * @param pid
	 */
	private void jumbPreAddress(int pid) {
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			ArrayList<AddressBean> addresslist = (ArrayList<AddressBean>) mDatabaseDao
					.fetchAddressList(pid);
			mAddressAdapter.setData(addresslist);
			mAddressAdapter.notifyDataSetChanged();
			mPopupWindow.update();
		}
	}

	/**
	 * Returns false for every key, so no key event is consumed here.
	 */
	View.OnKeyListener onKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			return false;
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Trace: tapping A (Id 11) gives "A"/"11" and level 1, tapping B (Id 1101) gives "A
		// B"/"11&1101" and level 2, and tapping C (Id 110101) gives "A B C"/"11&1101&110101",
		// closes the popup and reports both strings.
		if (flagAdd == 2) {// 最后一级，选完后关闭
			chooseAddress = chooseAddress + " "
					+ mAddressList.get(position).Name;
			chooseAddressId = chooseAddressId + "&"
					+ mAddressList.get(position).Id;
			mPopupWindow.dismiss();
			if (mIAddressOnClickListener != null) {
				mIAddressOnClickListener.onCallBack(chooseAddress,
						chooseAddressId);
			}
		} else {// 选中后下一级地址
			// The empty check keeps the first pick free of a leading space or "&".
			if (chooseAddress.equals("")) {
				chooseAddress = mAddressList.get(position).Name;
				chooseAddressId = mAddressList.get(position).Id + "";
			} else {
				chooseAddress = chooseAddress + " "
						+ mAddressList.get(position).Name;
				chooseAddressId = chooseAddressId + "&"
						+ mAddressList.get(position).Id;
			}
			jumbNextAddress(mAddressList.get(position));
		}
	}
	
	public IAddressOnClickListener getIAddressOnClickListener() {
		return mIAddressOnClickListener;
	}

	public void setIAddressOnClickListener(IAddressOnClickListener mIAddressOnClickListener) {
		this.mIAddressOnClickListener = mIAddressOnClickListener;
	}

	public interface IAddressOnClickListener {
		public void onCallBack(String callBackStr, String nowid);
	}

	/**
	 * At level 0 it closes the popup and reports whatever has been collected so far. Level 1
	 * reloads the root list, and level 2 reloads the parent saved in nowAddressId. Both of these
	 * trim the last "&"-separated id and lower flagAdd by one.
	 */
	public void onBack() {
		if (flagAdd == 0) {// 关闭
			if (mPopupWindow != null && mPopupWindow.isShowing()) {
				mPopupWindow.dismiss();
				if (mIAddressOnClickListener != null) {
					mIAddressOnClickListener.onCallBack(chooseAddress,
							chooseAddressId);
				}
			}
		} else if (flagAdd == 1) {// 回到一级地址
			if (mPopupWindow != null && mPopupWindow.isShowing()) {
				jumbPreAddress(0);

				flagAdd = 0;

				// With a single id such as "11" there is no "&", so the id string is kept while
				// the name is still cleared below.
				int num = chooseAddressId.lastIndexOf("&");
				if (num != -1) {
					chooseAddressId = chooseAddressId.substring(0, num);
				}

				chooseAddress = "";

			}
		} else if (flagAdd == 2) {// 回到上一级地址
			if (mPopupWindow != null && mPopupWindow.isShowing()) {
				jumbPreAddress(nowAddressId);
				flagAdd=1;
				//截取最后一个"&"的Id
				int num = chooseAddressId.lastIndexOf("&");
				// The name is trimmed only when an id was trimmed, e.g. "A B"/"11&1101" becomes
				// "A"/"11".
				if (num != -1) {
					chooseAddressId = chooseAddressId.substring(0, num);
					//截取最后一个空格的地址
					num = chooseAddress.lastIndexOf(" ");
					if (num != -1) {
						chooseAddress = chooseAddress.substring(0, num);
					}
				}
			}
		}
	}

	/**
	 * 设置当前地址层级
	 * 
	 * @param flagAdd
	 */
	public void setFlagAdd(int flagAdd) {
		// Changes only the level and leaves the shown list and the chosen strings as they are.
		this.flagAdd = flagAdd;
	}

}
