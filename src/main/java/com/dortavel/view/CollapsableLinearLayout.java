/*
 * Collapses by reporting a zero height while keeping its children. expand and collapse set the
 * flag, rotate the optional indicator and request a new layout. onMeasure applies the flag after
 * the normal LinearLayout measurement.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可折叠的竖排容器：collapse() 收起（高度为 0）、expand() 展开、toggle() 切换；
 * setToggleView 给的箭头展开时转 180 度。
 */
public class CollapsableLinearLayout extends LinearLayout {
	private boolean expanded = true;
	private View toggleView;

	public CollapsableLinearLayout(Context context) {
		super(context);
	}

	public CollapsableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 指示展开状态的箭头 */
	public void setToggleView(View toggleView) {
		this.toggleView = toggleView;
		updateToggleView();
	}

	public boolean isExpanded() {
		return expanded;
	}

	/** 只记下状态；界面随后由 expand()/collapse() 改变 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public void expand() {
		expanded = true;
		updateToggleView();
		requestLayout();
	}

	public void collapse() {
		expanded = false;
		updateToggleView();
		requestLayout();
	}

	/** 别的组展开时把本组收起 */
	public void collapseOther() {
		collapse();
	}

	public void toggle() {
		if (expanded) {
			collapse();
		} else {
			expand();
		}
	}

	private void updateToggleView() {
		if (toggleView != null) {
			// 180 degrees while expanded and 0 while collapsed; a view set later picks up the
			// current state through setToggleView.
			toggleView.setRotation(expanded ? 180f : 0f);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (!expanded) {
			// Children keep the sizes measured by super; only this view's reported height becomes
			// 0 and its width is kept, so the parent gives it no vertical space.
			setMeasuredDimension(getMeasuredWidth(), 0);
		}
	}
}
