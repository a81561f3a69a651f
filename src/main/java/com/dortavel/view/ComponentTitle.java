/*
 * A title bar that inflates its layout into itself and fills a title label and a right-side label
 * from XML attributes. These supply text for either label, a drawable at the right label's end and
 * a drawable at the title's start. setRightClick attaches a click handler to the right label.
 */
package com.dortavel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortavel.R;

/**
 * 组件化框架的标题栏的默认实现
 * 
 */
public class ComponentTitle extends FrameLayout {
	private Context mContext;
	private TextView mTxtTitleName;
	private TextView mTxtRight;

	public ComponentTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView(context, attrs);
	}

	public ComponentTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView(context, attrs);
	}

	/**
	 * This constructor skips initView, so both label fields stay null until initView is called,
	 * and setRightClick would throw before that.
	 */
	public ComponentTitle(Context context) {
		super(context);
		mContext = context;
	}

	@SuppressWarnings("deprecation")
	public void initView(Context context, AttributeSet attrs) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = layoutInflater.inflate(R.layout.component_title,
				this);
		mTxtTitleName = (TextView) contentView.findViewById(R.id.txtTitle);
		mTxtRight = (TextView) contentView.findViewById(R.id.txtMore);

		TypedArray typeArray = context.obtainStyledAttributes(attrs,
				R.styleable.component_title);// 获得属性值
		// Each attribute is optional; a missing index leaves the inflated layout's own value in
		// place.
		if (typeArray.hasValue(0)) {
			mTxtTitleName.setText(typeArray
					.getString(0));
		}
		if (typeArray.hasValue(1)) {
		}
		if (typeArray.hasValue(3)) {
			mTxtRight.setVisibility(View.VISIBLE);
			mTxtRight.setText(typeArray
					.getString(3));
		}
		if (typeArray.hasValue(4)) {
			Drawable rightImgDrawable = typeArray
					.getDrawable(4);
			// setCompoundDrawables draws with the drawable's current bounds, so they are set
			// first; the right icon uses its intrinsic size, the left one below its minimum size.
			rightImgDrawable.setBounds(0, 0, rightImgDrawable.getIntrinsicWidth(), rightImgDrawable.getIntrinsicHeight());
			mTxtRight.setCompoundDrawables(null, null, rightImgDrawable, null);
			mTxtRight.setCompoundDrawablePadding(5);
		}
		if (typeArray.hasValue(1)) {
			Drawable leftDrawable = typeArray
					.getDrawable(1);

			leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
					leftDrawable.getMinimumHeight());
			mTxtTitleName.setCompoundDrawables(leftDrawable, null, null, null);

		}

		// Returns the attribute array to the framework's pool; it must not be read after this.
		typeArray.recycle();
	}

	public void setRightClick(View.OnClickListener listener) {
		mTxtRight.setOnClickListener(listener);
	}
}
