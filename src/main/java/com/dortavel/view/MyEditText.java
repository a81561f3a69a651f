/*
 * An edit text that, when its type is 1, draws a dashed underline beneath the text after the
 * normal drawing.
 */
package com.dortavel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditText extends EditText {
	private Paint mPaint;
	private int type = 0;

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.STROKE);      //空心
		mPaint.setColor(Color.BLACK);
		mPaint.setStrokeWidth((float) 2.0);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		switch (type) {
		case 1:
			float length, LengthNum;
			int diffNum = 3;
			length = this.getPaint().measureText(this.getText().toString());
			// One 3-pixel dash is drawn per 6 pixels of text width, starting at x 1.5 and 7 pixels
			// above the bottom; text 60 pixels wide gives 10 dashes, the last running from 55.5 to
			// 58.5.
			LengthNum = length / 6;
			for (int i = 0; i < (int) LengthNum; i++) {
				canvas.drawLine((diffNum * 2 * i) + 1.5f,
								this.getHeight() - 7,
								(diffNum * 2 * i) + diffNum + 1.5f,
								this.getHeight() - 7, mPaint);
			}
			break;
		}
	}

	public int getType() {
		return type;
	}

	//设置画线的样式，1 为在文字下方画虚线
	public void setType(int type) {
		this.type = type;
	}
}
