/*
 * Draws one bitmap through a Matrix and keeps mPoints (the four mapped corners) and mContentRect
 * (their bounding box) in step with it via updateRect. Placement waits until both a bitmap and a
 * size exist, and is attempted from setWaterMark, onSizeChanged and onDraw. touch() takes
 * coordinates from the caller, picks a mode on the press from the corner handles or the box, then
 * moves, or rotates and scales, the matrix on each move. The static map and selectView are shared
 * by every instance.
 */
package com.dortavel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 宝宝贴：铺满图片区域的一层，画一张可拖动、旋转缩放、删除的贴纸。
 * 贴纸左上角是删除钮，右下角是旋转缩放钮；拿不到焦点（setFocusable(false)）时只画贴纸本身，
 * 供截图合成。页面上的所有贴纸记在静态的 {@link #map} 里，正在操作的一张是 {@link #selectView}。
 */
public class StickerView extends View {

	/** 删除贴纸的回调 */
	public interface OnStickerDeleteListener {
		void onDelete();
	}

	/** 页面上所有的贴纸，键为 {@link #uuId} */
	public static Map<String, StickerView> map;
	/** 正在被手指操作的贴纸，手指抬起后置空 */
	public static StickerView selectView;

	/**
	 * Random for each instance; used as this sticker's key in map.
	 */
	public final String uuId = UUID.randomUUID().toString();
	/** 贴纸当前在本控件里所占的矩形（旋转后的外接矩形） */
	public RectF mContentRect = new RectF();

	private static final int MODE_NONE = 0, MODE_DRAG = 1, MODE_ZOOM = 2, MODE_DELETE = 3;

	private Bitmap mBitmap;
	private final Matrix mMatrix = new Matrix();
	/**
	 * Mapped corner coordinates in the order top-left, top-right, bottom-right, bottom-left, at
	 * indices 0-1, 2-3, 4-5 and 6-7.
	 */
	private final float[] mPoints = new float[8];
	/**
	 * Keeps the first placement from overwriting later drags when the size changes again.
	 */
	private boolean placed;
	/**
	 * Zero-based position among the page's stickers; only used to offset the first placement.
	 */
	private int mIndex;
	private int mode = MODE_NONE;
	private float lastX, lastY;
	private final float handleRadius;
	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnStickerDeleteListener deleteListener;

	public StickerView(Context context) {
		super(context);
		if (map == null) {
			map = new LinkedHashMap<String, StickerView>();
		}
		// 12dp in pixels; the frame stroke is a sixth of it.
		handleRadius = 12 * context.getResources().getDisplayMetrics().density;
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(handleRadius / 6);
		handlePaint.setColor(0xFFFF6A6A);
		setFocusable(true);
	}

	/**
	 * 设置贴纸图片。index 为它是页面上第几张（从 0 起），几张贴纸错开摆放，不叠在一起。
	 */
	public void setWaterMark(Bitmap bitmap, int index) {
		mBitmap = bitmap;
		mIndex = index;
		placed = false;
		if (map == null) {
			map = new LinkedHashMap<String, StickerView>();
		}
		// Keyed by uuId, so calling this again on the same view replaces its entry instead of
		// adding a second one.
		map.put(uuId, this);
		place();
		invalidate();
	}

	public void setOnStickerDeleteListener(OnStickerDeleteListener listener) {
		deleteListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		place();
	}

	/** 首次有大小时：贴纸宽为区域宽的三分之一，按序号沿对角线错开 */
	private void place() {
		// Returns early until a bitmap and a non-zero size both exist, and after the first
		// placement.
		if (placed || mBitmap == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// Example: in a 900 by 900 area with a 150px-wide bitmap, the scale is 2 and the step is
		// 150; index 0 starts at 150,150 and index 1 at 300,300.
		float scale = getWidth() / 3f / mBitmap.getWidth();
		float step = getWidth() / 6f;
		mMatrix.setScale(scale, scale);
		mMatrix.postTranslate(getWidth() / 6f + mIndex * step, getHeight() / 6f + mIndex * step);
		placed = true;
		updateRect();
	}

	private void updateRect() {
		if (mBitmap == null) {
			return;
		}
		float w = mBitmap.getWidth(), h = mBitmap.getHeight();
		float[] src = { 0, 0, w, 0, w, h, 0, h };
		mMatrix.mapPoints(mPoints, src);
		// Starts the box at the first corner and unions in the other three, giving the
		// axis-aligned bounds of the rotated sticker.
		mContentRect.set(mPoints[0], mPoints[1], mPoints[0], mPoints[1]);
		for (int i = 2; i < 8; i += 2) {
			mContentRect.union(mPoints[i], mPoints[i + 1]);
		}
	}

	/** 删除钮：贴纸左上角 */
	public boolean isInDelete(float x, float y) {
		return mBitmap != null && near(x, y, mPoints[0], mPoints[1]);
	}

	/** 旋转缩放钮：贴纸右下角 */
	public boolean isInController(float x, float y) {
		return mBitmap != null && near(x, y, mPoints[4], mPoints[5]);
	}

	private boolean near(float x, float y, float cx, float cy) {
		float dx = x - cx, dy = y - cy;
		// The hit area is a circle of twice the drawn handle radius; squared distances are
		// compared, so no square root is needed.
		return dx * dx + dy * dy <= 4 * handleRadius * handleRadius;
	}

	/** 处理一次触摸：按下的位置决定这一串触摸是删除、旋转缩放还是拖动 */
	public void touch(MotionEvent event, float x, float y) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Delete is tested before the rotate handle and the box, so a point in an overlap goes
			// to the first match.
			if (isInDelete(x, y)) {
				mode = MODE_DELETE;
			} else if (isInController(x, y)) {
				mode = MODE_ZOOM;
			} else if (mContentRect.contains(x, y)) {
				mode = MODE_DRAG;
			} else {
				mode = MODE_NONE;
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == MODE_DRAG) {
				mMatrix.postTranslate(x - lastX, y - lastY);
			} else if (mode == MODE_ZOOM) {
				// The centre is the midpoint of the top-left and bottom-right corners, so rotating
				// and scaling pivot on the sticker's middle.
				PointF c = new PointF((mPoints[0] + mPoints[4]) / 2f, (mPoints[1] + mPoints[5]) / 2f);
				float oldLen = (float) Math.hypot(lastX - c.x, lastY - c.y);
				float newLen = (float) Math.hypot(x - c.x, y - c.y);
				// Skips the step when oldLen is 0, which would divide by zero, and while the
				// finger is within one handle radius of the centre.
				if (oldLen > 0 && newLen > handleRadius) {
					float scale = newLen / oldLen;
					// Example: if the finger moves from 100px to 150px from the centre and 30
					// degrees around it, the matrix scales by 1.5 and rotates 30 degrees about the
					// centre.
					double angle = Math.toDegrees(Math.atan2(y - c.y, x - c.x) - Math.atan2(lastY - c.y, lastX - c.x));
					mMatrix.postScale(scale, scale, c.x, c.y);
					mMatrix.postRotate((float) angle, c.x, c.y);
				}
			}
			lastX = x;
			lastY = y;
			updateRect();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// Deletes only when both the press and the release land on the delete handle. This
			// method removes the map entry and calls the listener but does not detach the view.
			if (mode == MODE_DELETE && isInDelete(x, y)) {
				if (map != null) {
					map.remove(uuId);
				}
				if (deleteListener != null) {
					deleteListener.onDelete();
				}
			}
			mode = MODE_NONE;
			// Only ever cleared here; nothing in this class assigns it a sticker.
			selectView = null;
			break;
		case MotionEvent.ACTION_CANCEL:
			mode = MODE_NONE;
			selectView = null;
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mBitmap == null || mBitmap.isRecycled()) {
			return;
		}
		// Returns at once when already placed, so calling it on every draw costs little.
		place();
		canvas.drawBitmap(mBitmap, mMatrix, bitmapPaint);
		// A non-focusable sticker draws only its bitmap, with no frame or handles.
		if (isFocusable()) {
			for (int i = 0; i < 8; i += 2) {
				// (i + 2) % 8 wraps the last corner back to the first, which closes the outline.
				canvas.drawLine(mPoints[i], mPoints[i + 1], mPoints[(i + 2) % 8], mPoints[(i + 3) % 8], framePaint);
			}
			canvas.drawCircle(mPoints[0], mPoints[1], handleRadius, handlePaint);
			canvas.drawCircle(mPoints[4], mPoints[5], handleRadius, handlePaint);
		}
	}
}
