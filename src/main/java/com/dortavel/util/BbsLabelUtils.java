/*
 * Places title labels over a square image, either fixed for display or draggable while composing.
 * createTags adds the label, measures it, clamps it through moveTo, and wires a touch handler that
 * separates a tap from a drag. moveTo is the only place that writes fractions back to the bean.
 */
package com.dortavel.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.listener.CommonOnTouchListener;
import com.dortavel.listener.TopicTabCancelListener;
import com.dortavel.listener.TopicTabOnlListener;

/**
 * 动态图片上的商品标签。标签位置（MLabelXPoint / MLabelYPoint）存的是标签左上角相对正方形图片边长的
 * 比例（0~1），所以在任何宽度的图片上都落在同一处。
 */
public class BbsLabelUtils {

	/**
	 * 显示用的标签：放在正方形图片（边长 screenWidth）上 (xPoint, yPoint) 比例处，
	 * 点击区域为其中的 labelCellLayout。
	 */
	public static View createTagView(Context context, String title, double xPoint, double yPoint, int screenWidth) {
		View view = LayoutInflater.from(context).inflate(R.layout.bbs_dyanmic_label_cell, null);
		((TextView) view.findViewById(R.id.titleText)).setText(title);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Both margins scale by the width because the image is square; yPoint 0.25 on a 1080-pixel
		// image gives a topMargin of 270.
		lp.leftMargin = (int) (xPoint * screenWidth);
		lp.topMargin = (int) (yPoint * screenWidth);
		view.setLayoutParams(lp);
		return view;
	}

	/**
	 * 发布时加标签：在 labelLayout 里手指点下的 (x, y) 处放一个可拖动、可删除的标签，
	 * 把位置比例记入 bean 并返回它。点标签回调 tabListener，点删除钮回调 cancelListener（参数为标签控件），
	 * 拖动时每个触摸事件都交给 touchListener。
	 */
	public static BbsLabelSubBean createTags(Context context, final BbsLabelSubBean bean, final RelativeLayout labelLayout,
			double x, double y, final TopicTabOnlListener tabListener, final TopicTabCancelListener cancelListener,
			final CommonOnTouchListener touchListener) {
		// A null bean adds nothing and returns null.
		if (bean == null) {
			return null;
		}
		final View view = LayoutInflater.from(context).inflate(R.layout.bbs_add_label_cell, null);
		((TextView) view.findViewById(R.id.titleText)).setText(bean.MLabelTitle);
		final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(lp);
		labelLayout.addView(view);
		// Measured right after being added because the view has no laid-out size yet, and moveTo
		// needs its size to clamp it.
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		moveTo(view, lp, bean, labelLayout, (int) x, (int) y);

		view.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancelListener != null) {
					cancelListener.onCancelClick(view, bean);
				}
			}
		});
		// A drag starts only past the system touch slop, so small jitter during a tap still counts
		// as a click.
		final int slop = ViewConfiguration.get(context).getScaledTouchSlop();
		view.findViewById(R.id.labelCellLayout).setOnTouchListener(new View.OnTouchListener() {
			private float downX, downY;
			private int startLeft, startTop;
			private boolean moved;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (touchListener != null) {
					// touchListener receives every event, along with the margins as they were
					// before this event is handled.
					touchListener.onTouch(v, event, bean, lp.leftMargin, lp.topMargin);
				}
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					downX = event.getRawX();
					downY = event.getRawY();
					// Saving the starting margins lets each move apply the total offset from the
					// down point instead of summing per-event deltas.
					startLeft = lp.leftMargin;
					startTop = lp.topMargin;
					moved = false;
					break;
				case MotionEvent.ACTION_MOVE:
					float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
					// Once moved is set, it stays set for the gesture, so the label keeps
					// following even near its start and the release is not treated as a click.
					if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
						moved = true;
						moveTo(view, lp, bean, labelLayout, startLeft + (int) dx, startTop + (int) dy);
					}
					break;
				case MotionEvent.ACTION_UP:
					if (!moved && tabListener != null) {
						tabListener.onTabClick(view, bean);
					}
					break;
				default:
					break;
				}
				return true;
			}
		});
		return bean;
	}

	/** 把标签左上角移到 (left, top)，不出图片区域，并记下位置比例 */
	private static void moveTo(View view, RelativeLayout.LayoutParams lp, BbsLabelSubBean bean, RelativeLayout labelLayout,
			int left, int top) {
		// A positive explicit layout width or height wins over the laid-out size, which is 0
		// before the first layout.
		int width = labelLayout.getLayoutParams() != null && labelLayout.getLayoutParams().width > 0
				? labelLayout.getLayoutParams().width : labelLayout.getWidth();
		int height = labelLayout.getLayoutParams() != null && labelLayout.getLayoutParams().height > 0
				? labelLayout.getLayoutParams().height : labelLayout.getHeight();
		int w = view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
		int h = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
		// For example, width 1000, label width 200 and left 900 give 800, while left -30 gives 0;
		// a label wider than the area is pinned at 0.
		lp.leftMargin = Math.max(0, Math.min(left, width - w));
		lp.topMargin = Math.max(0, Math.min(top, height - h));
		view.setLayoutParams(lp);
		// Both fractions divide by the width, matching createTagView; a zero width leaves the
		// bean's old fractions unchanged.
		if (width > 0) {
			bean.MLabelXPoint = (double) lp.leftMargin / width;
			bean.MLabelYPoint = (double) lp.topMargin / width;
		}
	}
}
