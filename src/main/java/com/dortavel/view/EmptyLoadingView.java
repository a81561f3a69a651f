/*
 * A placeholder layout that shows either a loading indicator or a hint text where content is
 * missing. Every constructor runs initView, which inflates the layout into this view, keeps the
 * two switchable children and makes the layerGroup area swallow touches. showLoding makes one of
 * the two visible and hides the other. setLoding stores its flag and showErrorMsg sets the text,
 * and each then calls showLoding. onClick forwards to the registered OnCallBackListener if one is
 * set.
 */
package com.dortavel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;

/**
 * 数据正在加载视图
 */
public class EmptyLoadingView extends FrameLayout implements View.OnClickListener {

    private LinearLayout mLLloadingLayout;
    private TextView mTxtEmpty;

    /**
     * Only the two-argument constructor sets it.
     */
    private boolean isFull;
    private OnCallBackListener mOnCallBackListener;

    public EmptyLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyLoadingView(Context context, boolean ifull) {
        super(context);
        isFull = ifull;
        initView(context);
    }

    /**
     * @param context
     * @param attrs
     * @param defStyle
     */
    public EmptyLoadingView(Context context, AttributeSet attrs, int defStyle) {
        // This constructor calls initView like the others, so mLLloadingLayout and mTxtEmpty are
        // set before showLoding or showErrorMsg can be used.
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * @param context
     * @param attrs
     */
    public EmptyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout as a child, so content is this view and
     * the lookups search its children; setAreaTouch must come after inflation because it finds
     * layerGroup there.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(R.layout.common_empty_view, this);
        mLLloadingLayout = (LinearLayout) content.findViewById(R.id.llLoading);
        mTxtEmpty = (TextView) content.findViewById(R.id.txtEmptyHint);
        setAreaTouch();
    }

    /**
     * 屏蔽 layerGroup 区域的触摸事件
     */
    private void setAreaTouch() {
        // Returning true consumes every touch on layerGroup, so touches never reach the views
        // behind it; the inflated layout must contain a layerGroup view.
        View tview = findViewById(R.id.layerGroup);
        tview.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public boolean isLoding() {
        return isLoding;
    }

    /**
     * Changes only through setLoding; showLoding and showErrorMsg change the visible child without
     * updating it, so it can differ from what is on screen.
     */
    private boolean isLoding;

    public void setLoding(boolean isLoding) {
        this.isLoding = isLoding;
        showLoding(isLoding);
    }

    /**
     * @param ifIsLoding true :数据正在加载中---》显示提示加载动画<br>
     *         false:没有数据---》显示“暂时没数据”
     */
    public void showLoding(boolean ifIsLoding) {
        if (ifIsLoding) {
            mLLloadingLayout.setVisibility(View.VISIBLE);
            mTxtEmpty.setVisibility(View.GONE);
        } else {
            mLLloadingLayout.setVisibility(View.GONE);
            mTxtEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param strEmpty 没数据时候的提示
     */
    public void showErrorMsg(String... strEmpty) {
        // With no arguments, or with an empty or null first argument, the network-check string
        // resource is used; arguments after the first are ignored.
        if (strEmpty.length > 0 && !TextUtils.isEmpty(strEmpty[0])) {
            mTxtEmpty.setText(strEmpty[0]);
        } else {
            mTxtEmpty.setText(getContext().getString(R.string.please_check_network_connect1));
        }
        showLoding(false);
    }

    public interface OnCallBackListener {
        public void onCallBack();
    }

    public void setOnCallBackListener(OnCallBackListener mOnCallBackListener) {
        this.mOnCallBackListener = mOnCallBackListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnCallBackListener != null) {
            mOnCallBackListener.onCallBack();
        }
    }
}
