/*
 * A vertical index strip that splits its height evenly among the entries of b, draws each label
 * centred in its slot, and maps a touch's y position to an entry. choose is the highlighted index
 * shared by drawing and touch handling. Moving onto a new entry notifies the listener once and
 * updates the optional hint view, and lifting the finger clears the highlight.
 */
package com.dortavel.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条：按住或滑过某个字母时回调 OnTouchingLetterChangedListener，
 * 并在 setTextView 给的提示框里显示这个字母，手指离开后提示框隐藏。
 */
public class SideBar extends View {

	// 索引字母: 热门、A-Z、#
	public static String[] b = { "热", "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z", "#" };

	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	// 选中的字母下标, -1 表示没有
	private int choose = -1;
	private Paint paint = new Paint();
	private TextView mTextDialog;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setTextView(TextView mTextDialog) {
		this.mTextDialog = mTextDialog;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Integer division, so any leftover height below the last slot stays empty.
		int singleHeight = height / b.length;
		for (int i = 0; i < b.length; i++) {
			paint.setColor(Color.rgb(0x66, 0x66, 0x66));
			paint.setTypeface(Typeface.DEFAULT);
			paint.setAntiAlias(true);
			// Text is two thirds of a slot high, but at least 10 pixels.
			paint.setTextSize(Math.max(10, singleHeight * 2 / 3));
			if (i == choose) {
				paint.setColor(Color.rgb(0xff, 0x66, 0x00));
				paint.setFakeBoldText(true);
			}
			float xPos = width / 2 - paint.measureText(b[i]) / 2;
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(b[i], xPos, yPos, paint);
			// reset drops the highlight colour and fake bold so the next label starts from plain
			// settings.
			paint.reset();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldChoose = choose;
		// 按下位置占整个高度的比例乘以字母个数, 就是按到的字母下标
		final int c = (int) (y / getHeight() * b.length);

		// Release always clears the highlight. Otherwise the listener fires only for a valid index
		// different from the current one; for example, with 28 entries and height 560, y = 45
		// gives c = 2, which is "B", reported once while the finger stays in that slot.
		if (action == MotionEvent.ACTION_UP) {
			choose = -1;
			invalidate();
			if (mTextDialog != null) {
				mTextDialog.setVisibility(View.INVISIBLE);
			}
		} else if (oldChoose != c && c >= 0 && c < b.length) {
			if (onTouchingLetterChangedListener != null) {
				onTouchingLetterChangedListener.onTouchingLetterChanged(b[c]);
			}
			if (mTextDialog != null) {
				mTextDialog.setText(b[c]);
				mTextDialog.setVisibility(View.VISIBLE);
			}
			choose = c;
			invalidate();
		}
		// Consuming every event keeps the later moves and the release coming to this view.
		return true;
	}

	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}

	/**
	 * 触摸的字母改变时回调
	 */
	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}
}
