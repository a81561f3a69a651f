/*
 * Draws a page indicator for a scrolling view in one of two styles: a bar split into equal
 * segments with the current one highlighted, or a centered row of circles with the current one in
 * the active paint. setViewFlow must come first because it stores the scrolling view, whose width
 * the drawing uses. Each onScrolled call then records a 1-based current page and a page count,
 * hides the indicator when the count is zero, and invalidates. onDraw then repaints with the two
 * paints prepared by initColors.
 */
package com.dortavel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.dortavel.R;

public class CircleFlowIndicator extends View implements Animation.AnimationListener, FlowIndicator {


    /**
     * Paint style codes read from attributes; any other value makes initColors use that paint's
     * own default.
     */
    private final static int STYLE_STROKE = 0;
    private final static int STYLE_FILL = 1;

    private final static int INDICATOR_STYLE_RANGE = 1;
    private final static int INDICATOR_STYLE_CIRCLE = 2;
    private int indicatorStyle = INDICATOR_STYLE_RANGE;

    /**
     * Circle radius in pixels; the attribute constructor may replace it, and measureHeight also
     * uses it for the wrap-content height.
     */
    private float radius = 4;

    private final Paint mPaintInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintActive = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The scrolled view; setViewFlow must set it before either onScrolled overload, since both
     * read its width.
     */
    private View galler = null;

    /**
     * 1-based number of the current page as passed to onScrolled; 0 means no circle is highlighted
     * in circle style.
     */
    private int currentScroll = 0;
    private int mtotalCount = 0;


    private int flowWidth = 0;

    public CircleFlowIndicator(Context context) {
        super(context);
        initColors(Color.WHITE, Color.WHITE, STYLE_FILL, STYLE_STROKE);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attribute slots are read by index: 7 and 0 give the active paint type and color, 6 and 1
        // the inactive ones, 2 the radius and 8 the indicator style.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
        int defaultPaintType = STYLE_FILL;
        int activeType = attributes.getInt(7, defaultPaintType);
        int defaultActiveColor = Color.WHITE;
        int activeColor = attributes.getColor(0, defaultActiveColor);
        int defaultPageColor = STYLE_STROKE;
        // Unless set, the inactive paint strokes and the active paint fills.
        int inactiveType = attributes.getInt(6, defaultPageColor);
        int defaultInactiveColor = 0x44FFFFFF;
        int inactiveColor = attributes.getColor(1, defaultInactiveColor);

        radius = attributes.getDimension(2, radius);
        indicatorStyle = attributes.getInt(8, INDICATOR_STYLE_RANGE);
        initColors(activeColor, inactiveColor, activeType, inactiveType);
    }

    private void initColors(int activeColor, int inactiveColor, int activeType, int inactiveType) {

        // color for inactive page
        switch (inactiveType) {
            case (STYLE_FILL):
                mPaintInactive.setStyle(Paint.Style.FILL);
                break;
            case (STYLE_STROKE):
                mPaintInactive.setStyle(Paint.Style.STROKE);
                break;
            default:
                mPaintInactive.setStyle(Paint.Style.STROKE);
        }
        mPaintInactive.setColor(inactiveColor);

        // color of active page
        switch (activeType) {
            case (STYLE_FILL):
                mPaintActive.setStyle(Paint.Style.FILL);
                break;
            case (STYLE_STROKE):
                mPaintActive.setStyle(Paint.Style.STROKE);
                break;
            default:
                mPaintActive.setStyle(Paint.Style.FILL);
        }
        mPaintActive.setColor(activeColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorStyle == INDICATOR_STYLE_RANGE) {
            // Range style paints the whole flowWidth bar with the inactive paint, then the current
            // page's segment on top. Example: flowWidth 300, 3 pages and currentScroll 2 give
            // rangeWidth 100 and an active rectangle from x 100 to 200.
            double rangeWidth = 0;
            if (mtotalCount > 0)
                rangeWidth = (double) ((double) flowWidth * 1.000) / (double) mtotalCount;
            RectF oval = new RectF(0, 0, flowWidth, getHeight());
            canvas.drawRoundRect(oval, 0, 0, mPaintInactive);
            float left, right = 0;
            left = 0f;
            // Before a width is known, rangeWidth is 0 as well, so the active segment collapses to
            // zero width at x 0.
            if (flowWidth != 0) {
                right = currentScroll;
            }
            left = left + (float) ((right - 1) * rangeWidth);
            right = (float) (right * rangeWidth);
            oval = new RectF(left, 0, right, getHeight());
            canvas.drawRoundRect(oval, 0, 0, mPaintActive);
        } else {//INDICATOR_STYLE_CIRCLE
            if (mtotalCount > 0) {
                double cx = 0, cy = 0;
                double allOfCircleRadius = radius * 2;
                // Circles are centered: n circles of diameter 2r with gaps of 2r span 4rn - 2r,
                // and cx is the first center. Example: flowWidth 100, radius 4 and 3 circles span
                // 40 px, so cx is (100 - 24 - 16) / 2 + 4 = 34 and the centers fall at 34, 50 and
                // 66.
                cx = (double) ((flowWidth * 1.000) - (2 * 1.000 * radius * 1.000 * mtotalCount) - ((mtotalCount - 1) * 1.000 * allOfCircleRadius)) / 2.000 + radius;
                cy = (double) (getHeight() * 1.000) / (double) 2.000;

                for (int i = 0; i < mtotalCount; i++) {
                    // The center-to-center step is four times the radius: one diameter plus one
                    // gap.
                    canvas.drawCircle((float) (cx + (allOfCircleRadius + radius * 2.000) * i), (float) cy, radius, mPaintInactive);
                }
                // currentScroll is 1-based, so page k is drawn on circle k - 1.
                if (currentScroll > 0)
                    canvas.drawCircle((float) (cx + (allOfCircleRadius + radius * 2.000) * (currentScroll - 1)), (float) cy, radius, mPaintActive);
            }
        }

    }

    public void onSwitched(View view, int position) {
    }

    public void setViewFlow(View view) {
        galler = view;

        // getWidth returns 0 until the view has been laid out; onScrolled reads the width again on
        // every call.
        flowWidth = galler.getWidth();

        invalidate();
    }

    public void onScrolled(int h, int v, int oldh, int oldv, int count) {
        // GONE takes the indicator out of layout when there are no pages.
        if (count > 0) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
        currentScroll = h;
        mtotalCount = count;

        flowWidth = galler.getWidth();

        invalidate();
    }

    // 作为 ViewFlow 的指示器：页码由滚动位置换算（1 起），页数取自它的适配器
    public void setViewFlow(ViewFlow view) {
        setViewFlow((View) view);
    }

    public void onScrolled(int h, int v, int oldh, int oldv) {
        ViewFlow flow = (ViewFlow) galler;
        int width = flow.getWidth();
        // The page is h rounded to the nearest whole width, plus one: with width 300, h 449 gives
        // 599 / 300 + 1 = 2 and h 450 gives 3. A zero width falls back to page 1, and a missing
        // adapter gives a count of 0, which hides the indicator.
        onScrolled(width > 0 ? (h + width / 2) / width + 1 : 1, v, oldh, oldv, flow.getAdapter() == null ? 0 : flow.getAdapter().getCount());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * Determines the width of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // In every mode the width is simply the spec size; nothing here depends on the number
            // of pages.
            result = specSize;
            // Respect AT_MOST value if that was what is called for by
            // measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Determines the height of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The height of the view, honoring constraints from measureSpec
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Measure the height
            result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
            // Respect AT_MOST value if that was what is called for by
            // measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * The fill color goes to the active paint, whatever style that paint was given.
     */
    public void setFillColor(int color) {
        mPaintActive.setColor(color);
        invalidate();
    }

    /**
     * The stroke color goes to the inactive paint, whatever style that paint was given.
     */
    public void setStrokeColor(int color) {
        mPaintInactive.setColor(color);
        invalidate();
    }


    @Override
    public void onAnimationEnd(Animation animation) {


    }

    @Override
    public void onAnimationRepeat(Animation animation) {


    }

    @Override
    public void onAnimationStart(Animation animation) {


    }

    public Animation.AnimationListener animationListener = this;
}
