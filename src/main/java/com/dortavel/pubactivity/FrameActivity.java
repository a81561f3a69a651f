/*
 * Builds each screen from the shared common_frame layout, which has three ViewStubs: the body from
 * setLayoutId, an optional title from setTitleLayoutId, and an optional bottom bar from
 * setBottomLayoutId. onCreate calls the subclass hooks before setContentView, so the hooks must
 * not depend on views. A custom centre section can replace the title text, and the title menu can
 * be hidden. startActivity and startActivityForResult add a slide-in transition. onBackPressed
 * adds a slide-out transition and returns to MainHomeActivity when the advert flag is set.
 */
package com.dortavel.pubactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dortavel.MainHomeActivity;
import com.dortavel.R;
import com.dortavel.util.LogUtils;
import com.dortavel.util.SharedprefUtil;

/**
 * Android3.0以后 继承 FragmentActivity 
   支持低版本的需要 继承 Activity
 * 标题设置:支持不自带标题、可自定义中间区域等（setTitleLayoutId、setTitleCenterResId） 
 * 底部设置（setBottomLayoutId） 
 */
@SuppressLint("NewApi")
public abstract class FrameActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * dismissTopMenu does nothing while this is null.
	 */
	public PopupWindow topNavigationMenu;
	public RelativeLayout titleRelative;
	public ViewStub titleStub;
	private ViewStub titleCenterStub;
	/**
	 * Compared with R.layout.common_bottom after inflation to decide whether setNavigationButton
	 * runs.
	 */
	public int bottomLayoutId;
	// 是否有标题布局
	private boolean hasTopMenu = true;
	// 是否是低版本 小于3.0
	protected boolean lowerVersion = false;
	// 内容布局
	protected View contentView; 

	private int titleLayoutId;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		LogUtils.e("mainHomeActivity----->onSaveInstanceState");
	}

	/**
	 * 说明：是否有标题布局，决定它的标题布局是否有top item
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before content is set, so it must stay ahead of
		// setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除默认标题
		int currentVersion = Build.VERSION.SDK_INT;
		// HONEYCOMB is API 11, the first level where getActionBar exists; below it, only
		// lowerVersion is set.
		if (currentVersion >= Build.VERSION_CODES.HONEYCOMB) {
			lowerVersion = false;
			if (getActionBar() != null) {
				getActionBar().hide();
			}
		} else {
			lowerVersion = true;
		}
		// The hooks run before any layout exists, so their overrides may only return values.
		hasTopMenu = setHasTopMenu();// 1.此界面是否有标题布局，决定它的标题布局是否有top item 
		this.titleLayoutId = setTitleLayoutId();
		this.bottomLayoutId = setBottomLayoutId();
		setContentView(R.layout.common_frame);// 设置公共视图
		
		//set content get contentView
		ViewStub bodyStub = (ViewStub) findViewById(R.id.body_stub); // 绑定内容布局
		// The body is inflated first; contentView holds the root of the subclass layout.
		bodyStub.setLayoutResource(setLayoutId());
		contentView = bodyStub.inflate(); //填充动态布局获取VIew
		// 如果标题设置为-1 标识不显示
		if (titleLayoutId != -1) {
			titleStub = (ViewStub) findViewById(R.id.title_stub);
			titleStub.setLayoutResource(titleLayoutId);
			titleStub.inflate();
			// A positive id hides the default common_title_tv and inflates the custom centre into
			// common_title_viewstub; the title layout must contain both ids.
			if(setTitleCenterResId()>0){
				ViewStub titleCenterStub = (ViewStub) findViewById(R.id.common_title_viewstub);
				findViewById(R.id.common_title_tv).setVisibility(View.GONE);
				titleCenterStub.setLayoutResource(setTitleCenterResId());
				titleCenterStub.inflate();
			}
			if (!hasTopMenu) {
				findViewById(R.id.title_menu_layout).setVisibility(View.GONE);
			}
		}
		if (bottomLayoutId != -1) {
			ViewStub bottom = (ViewStub) findViewById(R.id.bottom_stub);
			bottom.setBackgroundColor(Color.TRANSPARENT);
			bottom.setLayoutResource(bottomLayoutId);
			// Inflation errors are swallowed, so the screen still opens, without a bottom bar.
			try {
				bottom.inflate();
			} catch (Exception e) {
			}

		}
		// Only the shared bottom bar triggers setNavigationButton; it runs after inflation, so its
		// views can be found.
		if (bottomLayoutId == R.layout.common_bottom) {
			setNavigationButton();
		}
	}

	
	public void showTopNavigation(final View topNavigation, ImageView topMenuImage) {
		
	}

	public void dismissTopMenu(ImageView topMenuImage) {
		if (topNavigationMenu != null) {
			topNavigationMenu.dismiss();
			if (topMenuImage != null) {
				topMenuImage.setVisibility(View.GONE);
			}
		}
	}
	
	

	/**
	 * @Title: setHasTopMenu 
	 * @Description: 设置top 布局，默认为有
	 * @return boolean
	 */
	protected boolean setHasTopMenu() {
		return true;
	}

	/**
	 * 设置标题布局，返回-1 表示不显示标题
	 * @return
	 */
	protected int setTitleLayoutId() {
		return R.layout.common_title;
	}

	protected int setTitleCenterResId() {
		return 0;
	}

	// 设置底部界面 默认为无
	protected int setBottomLayoutId() {
		return -1;
	}

	/**
	 * 其他设置
	 */
	@Override
	public void onClick(View v) {
	}

	/**
	 * 启动界面操作
	 */
	@Override
	public void startActivity(Intent intent) {
		// Launch failures are swallowed, yet the slide-in transition below is still applied.
		try {
			super.startActivity(intent);
		} catch (Exception e) {

		}
		if (isFlag()) {
			overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}
	}

	/**
	 * 启动界面操作
	 */
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		if (isFlag()) {
			overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}
	}

	/**
	 * Returns true on every call, so all three transitions are always applied.
	 */
	private boolean isFlag() {
		return true;
	}

	/**
	 * 关闭界面操作
	 */
	@Override
	public void onBackPressed() {
		// super finishes this screen first. When adver_click_flag is 1, MainHomeActivity is then
		// opened on page 0; this method does not reset the flag.
		super.onBackPressed();
		int from_adver = SharedprefUtil.get(this, "adver_click_flag", 0);
		if (from_adver == 1) {
			Intent it = new Intent(this, MainHomeActivity.class);
			MainHomeActivity.PageSelect = 0;
			startActivity(it);
			finish();
		}
		if (isFlag()) {
			// Enter animation 0 means the screen underneath appears without animation while this
			// one slides out.
			overridePendingTransition(0, R.anim.base_slide_right_out);
		}
	}


	protected abstract void setNavigationButton();
	protected abstract int setLayoutId();

}
