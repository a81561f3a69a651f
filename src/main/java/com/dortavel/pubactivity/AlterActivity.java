package com.dortavel.pubactivity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.UserBean;
import com.dortavel.util.LogUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.view.EmptyLoadingView;

/**
 * Abstract activity layer over FrameActivity that keeps the cart views handed in through
 * setCartView. It uses them to refresh the cart count on resume and to play an add-to-cart
 * animation. The animation copies the tapped view's drawing cache into an ImageView on a
 * transparent full-window overlay and animates it toward cartLayout. When the animation ends, it
 * posts ADD_CART_MSGID to its own handler, whose callback empties the overlay. The flag isClean is
 * shared by addCarAnimation, the animation listener, the handler callback and onLowMemory. Loading
 * and error states use one EmptyLoadingView found by the id empty_id.
 */
public abstract class AlterActivity extends FrameActivity implements
		Handler.Callback {
	/**购物车金额显示控件*/
	private View cartLayout;
	/**购物车数量显示控件*/
	protected TextView cartNumLabel;
	/**产品详情界面使用参数,保存产品详情界面加入购物车*/
	protected String productId;
	/**加入购物车数量显示控件*/
	protected TextView addLabel;
	/**加入购物车显示圖片動畫標志*/
	private static final int ADD_CART_MSGID = -1;
	/**
	 * Built lazily on the first animated add and then reused. It stays attached to the decor view;
	 * later code only removes its children.
	 */
	private FrameLayout animationLayout;// 动画层
	/** 购物车动画播放标识 */
	private boolean isClean = false;
	/** ImageView 发送给Handler 获取购物车数量的动画 */
	private static final int GETCARTOVER_MSGID1 = 23265;
	/** 动画执行时间 */
	private int AnimationDuration = 500;
	
	/**
	 * The activity itself is the callback, so every message sent here reaches handleMessage on the
	 * looper of the thread that constructed the activity.
	 */
	public Handler handler = new Handler(this);

	/**
	 * Does not call super, so outState is not given the framework's view and fragment state.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		LogUtils.e("mainHomeActivity----->onSaveInstanceState");
	}
	
	/**
	 * Until this runs, cartLayout is null, so onResume only refreshes labels and addCarAnimation
	 * goes straight to its last branch.
	 */
	public void setCartView(View cartLayout, TextView cartNumLabel, TextView addPrice,String prodId) {
		this.cartLayout = cartLayout;
		this.cartNumLabel = cartNumLabel;
		productId = prodId;
		addLabel = addPrice;
	}

	@Override
	protected void onResume() {
		/*
		 * 页面Resume的是，调取setCartImage() 把购物车数量刷新
		 */
		if (!"SplashActivity".equals(getClass().getSimpleName())) {
			// -1 is the default when nothing is stored; in that case UserBean.CarNum and the
			// labels are left as they are.
			int cart_num = SharedprefUtil.get(this, "cart_num_flag", -1);
			if (cart_num > -1) {
				UserBean.CarNum = cart_num;
				// For example, a stored 3 reveals a hidden cartLayout, while a stored 0 still
				// updates CarNum and the labels but leaves the visibility alone.
				if (UserBean.CarNum > 0) { // 走这里
					if (cartLayout != null && cartLayout.getVisibility() != View.VISIBLE)
						cartLayout.setVisibility(View.VISIBLE);
				}
				setCartImage(cartNumLabel, addLabel,productId);
			}
		}
		// The superclass resume runs after the count refresh.
		super.onResume();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only ADD_CART_MSGID is consumed; returning false for any other message lets Handler fall
		// back to its own handleMessage.
		switch (msg.what) {
		case ADD_CART_MSGID: // handler收到这个消息，就执行handleMessage()，来处理动画效果
			try {
				// The empty catch also absorbs the case where animationLayout was never created.
				animationLayout.removeAllViews();// 删除动画层
			} catch (Exception e) {
			}
			isClean = false; // 动画播放完毕标志
			return true;
		}
		return false;
	}


	/**
	 * 
	 * @param startBtn 加入购物车动画的起始View
	 * @param isList 未使用
	 */
	protected void addCarAnimation(View startBtn, boolean isList) {
		// There are three cases: a hidden cart is shown and refreshed with no flying image; when
		// both views exist, the image flies to the cart; otherwise only the labels refresh.
		if(cartLayout != null && cartLayout.getVisibility() != View.VISIBLE){
			cartLayout.setVisibility(View.VISIBLE);
			showCartAnimation();
			setCartImage(cartNumLabel, addLabel,productId);
		} else if (null != cartLayout && null != startBtn) {
			int startLocation[] = new int[2];// 加入购物车起始view,一个包含2个元素的一维数组
			// These are window coordinates, the same space as cartLayout.getLocationInWindow in
			// setAnim, so the difference between them gives the translation.
			startBtn.getLocationInWindow(startLocation);
			startBtn.setDrawingCacheEnabled(true);// 设置图片得到cache，返回图片显示的那个bitmap
			Rect outRect = new Rect();
			// Only the width and height of this rectangle are used later, because
			// addViewToAnimLayout subtracts its edges; the parent-relative position is ignored.
			startBtn.getHitRect(outRect);// 获取局部可视矩形区域，以便侦测点击事件
			Bitmap add_start_bm = startBtn.getDrawingCache();// 返回图片显示的那个bitmap
			if (animationLayout == null) {
				animationLayout = createAnimLayout();// 获取window上面的view，然后添加一个自定义的view，来播放动画
			}
			// While isClean is false, a new flying image is added beside any still on the overlay.
			// Once an animation has ended, the overlay is cleared first.
			if (!isClean) {
				setAnim(add_start_bm, startLocation, outRect);// 开始执行动画
			} else { // 动画已播放完
				try {
					animationLayout.removeAllViews();
					isClean = false;
					setAnim(add_start_bm, startLocation, outRect);
				} catch (Exception e) {
					e.printStackTrace();
				} finally{
					// finally leaves isClean true after this restart, so the next add clears again
					// unless the handler callback has reset the flag first.
					isClean = true;
				}
			}
		}else{
			setCartImage(cartNumLabel, addLabel,productId);
		}
	}


	/**
	 * 加购物车可调用的dialog ，初始化布局
	 */
	protected void showCartAnimation() {
	}
	
	
	@Override
	protected void setNavigationButton() {
		
	}
	/**
	 * 1.get content view  2.create animation layout 3.return animationLayout
	 * @return
	 */
	private FrameLayout createAnimLayout() {
		// The decor view is the window's root; adding the overlay last places it above all
		// content.
		ViewGroup rootView = (ViewGroup) getWindow().getDecorView();// 获取window上面的view，然后添加一个自定义的view，来播放动画
		FrameLayout animLayout = new FrameLayout(this);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);// 注意是FrameLayout.LayoutParams,必须指定大小
		animLayout.setLayoutParams(lp);// 设置帧布局参数
		// A transparent background lets the screen show through everywhere except the flying
		// image.
		int temColor = android.R.color.transparent;// 透明颜色
		animLayout.setBackgroundResource(temColor);// 设置动画层的背景颜色，透明
		rootView.addView(animLayout);// 将动画层添加到rootView中
		return animLayout;
	}
	/**
	 * 1：animLayout:动画layout 2:view:绑定布局资源 3:location 起始坐标位置
	 * @return
	 */
	private View addViewToAnimLayout(final ViewGroup viewLayout, final View view, int[] location, Rect startRect){
		// Example: with a 200x100 rectangle at location (40,300), the side is min(200,100)=100,
		// leftMargin=(200-100)/2+40=90 and topMargin=(100-100)/2+300=300.
		int x = location[0];
		int y = location[1];
		viewLayout.addView(view);
		int viewWidth = startRect.right - startRect.left;
		int viewHeight = startRect.bottom - startRect.top;
		// The image is square, with its side taken from the smaller dimension, and it is centred
		// over the start view.
		viewWidth = Math.min(viewWidth, viewHeight); // 重要
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewWidth, viewWidth);
		layoutParams.leftMargin = (startRect.right - startRect.left - viewWidth) / 2 + x - 0;
		layoutParams.topMargin = (startRect.bottom-startRect.top - viewWidth) / 2 + y -0;
		LogUtils.e("x:"+x+"  y:"+y+"  top:"+layoutParams.topMargin+"  right:"+layoutParams.leftMargin);
		// Overwrites the caller's array, so setAnim computes its translation from the square's
		// corner instead of the start view's corner.
		location[0]=layoutParams.leftMargin;
		location[1]=layoutParams.topMargin;
		view.setLayoutParams(layoutParams);
		return view;
	}


	/**
	 * @Title: 开始动画 1.创建image，以便动画 2.将bitmap设入image 3.将image添加到布局中 4.设置起始坐标位置，以及移动距离
	 * 
	 *         setAnim：
	 * 
	 * @param add_start_bm
	 *            ：image显示图片，以展示动画
	 * @param startLocation
	 *            起始点一维数组
	 */
	private void setAnim(Bitmap add_start_bm, int[] startLocation,Rect startRect) {
		ImageView startImgV = new ImageView(this);// 1.创建image，以便动画
		startImgV.setImageBitmap(add_start_bm);// 2.将bitmap设入image
		final View view = addViewToAnimLayout(animationLayout, startImgV, startLocation, startRect);// 3.将image添加到布局中
		// ---------------------------------------------------
		Animation mScaleAnimation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, // 4.设置起始坐标位置，以及移动距离
				Animation.RELATIVE_TO_SELF, 0.5f,// 绑定对象是自己，以便获取自己的中间点
				Animation.RELATIVE_TO_SELF, 0.5f);
		mScaleAnimation.setDuration(AnimationDuration);
		mScaleAnimation.setFillAfter(true);
		// ---------------------------------------------------
		Animation alphaAnimation = new AlphaAnimation(1, 0.5f);
		alphaAnimation.setDuration(AnimationDuration);
		alphaAnimation.setFillAfter(true);

		int end_location[] = new int[2];//购物车地点
		cartLayout.getLocationInWindow(end_location);
		int W = view.getWidth();
		int H = view.getHeight();
		int w = cartLayout.getWidth();
		int h = cartLayout.getHeight();

		// Example: with W=100, w=60, the cart at x=400 and a start of 90, the shift is
		// |(100-60)/2|=20, so endX=400-90-20=290. Math.abs makes the same correction whichever
		// view is larger.
		int endX = end_location[0] - startLocation[0] - Math.abs((W - w) / 2);// 动画位移的X坐标
		int endY = end_location[1] - startLocation[1] - Math.abs((H - h) / 2);// 动画位移的y坐标

		Animation mTranslateAnimation = new TranslateAnimation( //(平移动画)
				Animation.ABSOLUTE, 0f, //x轴初始值
				Animation.ABSOLUTE, endX, //x轴移动后的值
				Animation.ABSOLUTE, 0f, //y轴初始值
				Animation.ABSOLUTE, endY);//y轴移动后的值
		mTranslateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		mTranslateAnimation.setDuration(AnimationDuration);//设置动画持续时间
		// ---------------------------------------------------
		Animation mRotateAnimation = new RotateAnimation(0f, 360f, //旋转动画
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		mRotateAnimation.setDuration(AnimationDuration);
		// ---------------------------------------------------
		AnimationSet mAnimationSet = new AnimationSet(true);
		mAnimationSet.setFillAfter(true);
		mAnimationSet.addAnimation(mRotateAnimation);
		mAnimationSet.addAnimation(mScaleAnimation);
		mAnimationSet.addAnimation(mTranslateAnimation);
		mAnimationSet.addAnimation(alphaAnimation);
		mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// isClean is set before the message is posted, and handleMessage later clears the
				// overlay and resets the flag to false. The labels are refreshed here right away,
				// without waiting for that message.
				isClean = true;  // 动画播放完毕时，这个方法回调
				handler.sendEmptyMessage(ADD_CART_MSGID);//发送消息，删除动画
				setCartImage(cartNumLabel, addLabel,productId);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		view.startAnimation(mAnimationSet);
	}
	/**
	 * 当系统的内存比较低时会回调此方法
	 */
	@Override
	public void onLowMemory() {
		// Empties the overlay and leaves isClean false, so the next add starts without clearing; a
		// null overlay is caught and only printed.
		isClean = true;
		try{
			animationLayout.removeAllViews();
		}catch (Exception e) {
		      e.printStackTrace();
		}
		isClean=false;
		super.onLowMemory();
	}
	
	/**
	 * 设置购物车条数图片及购物车啊聚合图片
	 */
	protected abstract void setCartImage(TextView cartView, TextView addPrice,String prodId);
	
	protected abstract void setNotPayImage(TextView notPayText, int num);

	@Override
	protected int setLayoutId() {
		// FrameActivity's onCreate passes this value to the body ViewStub, which cannot inflate a
		// 0 resource, so a concrete subclass must return a real layout id.
		return 0;
	}

	protected void dealWithMessage(Message msg) {
	}
	
	protected abstract void setSaleNewNumImage(TextView newNumLabel, TextView addPrice,String prodId);
	/**
	 * 显示自己的进度加载(有背景)
	 * @param backgroud 是否显示背景布局
	 */
	protected final EmptyLoadingView showProgressLoading(boolean backgroud) {
		// Only the first call builds and adds the view; later calls find it by empty_id and just
		// make it visible again.
		EmptyLoadingView emptyView = (EmptyLoadingView) findViewById(R.id.empty_id);
		if (emptyView == null) {
			// 获取当前activity的根View
			Drawable mContentBackGround = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).getBackground();
			Drawable consDrawable = null;
			if (null != mContentBackGround && null != mContentBackGround.getConstantState()) {
				consDrawable = mContentBackGround.getConstantState().newDrawable();
			}
			findViewById(android.R.id.content).setBackgroundDrawable(consDrawable);// 将跟组件背景退色
			emptyView = new EmptyLoadingView(getApplicationContext(), backgroud);
			emptyView.setLoding(true);
			emptyView.setId(R.id.empty_id);
			/**添加这个布局进去fragementActiviy*/
			addContentView(emptyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		emptyView.setVisibility(View.VISIBLE);
		return emptyView;
	}

	/**
	 * 隐藏自己的进度加载
	 */
	protected final void dissmissProgressLoding() {
		// Does nothing if showProgressLoading has never created the view.
		EmptyLoadingView emptyView = (EmptyLoadingView) findViewById(R.id.empty_id);
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新当前界面视图
	 * 
	 * @param msg
	 */
	protected final void updateErrorGUI(String... msg) {
		EmptyLoadingView emptyView = (EmptyLoadingView) findViewById(R.id.empty_id);
		// Error text is shown only on a loading view that already exists; otherwise the messages
		// are dropped.
		if (emptyView != null) {
			emptyView.showErrorMsg(msg);
		}
	}
}
