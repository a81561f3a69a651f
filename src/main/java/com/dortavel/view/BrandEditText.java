/*
 * EditText that, when type is 1, draws a dashed black underline under the measured width of its
 * current text; any other type draws only the normal text.
 */
package com.dortavel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class BrandEditText extends EditText {

	private Paint mPaint;

	/**
	 * Defaults to 0, so no underline is drawn until setType(1), and it then shows on the next
	 * redraw.
	 */
	private int type;

	public BrandEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.BLACK);
		mPaint.setStrokeWidth(2);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		switch (type) {
		case 1:// 下划虚线 dashed_underscore
			float x = getPaint().measureText(getText().toString());// 字符水平长度
			int dW = 3;
			// Each dash plus its gap spans 2 * dW px, so a text width of 40 gives 40 / 6 = 6
			// dashes, the first from 1.5 to 4.5 and the last from 31.5 to 34.5.
			int lineNum = (int) (x / (2 * dW));
			for (int i = 0; i < lineNum;) {
				// The dashes sit 7 px above the bottom edge, drawn with the 2 px stroke set in the
				// constructor.
				canvas.drawLine(i * 2 * dW + 1.5f, getHeight() - 7, i * 2 * dW
						+ dW + 1.5f, getHeight() - 7, mPaint);
				i++;
			}
			break;
		}
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
