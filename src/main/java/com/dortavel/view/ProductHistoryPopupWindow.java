/*
 * Shows the user's browsed products, fetched once via DatabaseDao.fetchBrowseList("10"), in a
 * popup holding a cover-flow carousel. While the popup is up the host window is dimmed to alpha
 * 0.3, and it goes back to 1.0 on dismiss. Moving the carousel selection flags the matching
 * ProductBean and updates a "(n/total)" counter. Tapping an item opens a details screen chosen by
 * its ProductType. The context must be an Activity, because dimming reaches its Window through a
 * cast.
 */
package com.dortavel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavel.MainHomeActivity;
import com.dortavel.ProductDetailsActivity;
import com.dortavel.R;
import com.dortavel.SpecialSaleProductInfoActivity;
import com.dortavel.adapter.ProductHistoryAdapter;
import com.dortavel.bean.ProductBean;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.view.fancycoverflow.FancyCoverFlow;

import java.util.ArrayList;

/**
 * One instance handles carousel selection, carousel item clicks and clicks on both back-home
 * views.
 */
public class ProductHistoryPopupWindow implements AdapterView.OnItemSelectedListener, View.OnClickListener,
        AdapterView.OnItemClickListener {

    private PopupWindow mPopupWindow;
    /**
     * Tracks whether showAtLocation has run without a matching dismiss, so a second show does not
     * dim the window again.
     */
    private boolean isShow = false;
    /**
     * getWindow casts this to Activity, so any other Context fails once the popup dims or restores
     * the window.
     */
    private Context mContext;
    private TextView mTxtSize;

    private ProductHistoryAdapter mProductHistoryAdapter;
    /**
     * The adapter is given this same list, and the isSelected flags are changed in place on its
     * items.
     */
    private ArrayList<ProductBean> mArrayListProduct;

    public ProductHistoryPopupWindow(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.product_history_popupwindow, null);
        // The popup spans the full width and is as tall as its content.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mTxtSize = (TextView) view.findViewById(R.id.txtSize);
        LinearLayout emptyView = (LinearLayout) view.findViewById(R.id.llEmptyView);
        FancyCoverFlow fancyCoverFlow = (FancyCoverFlow) view.findViewById(R.id.fancyCoverFlow);
        view.findViewById(R.id.txtBackHome).setOnClickListener(this);

        // Unselected items are drawn at 10% opacity, with no colour and at half size, and the
        // negative spacing makes neighbours overlap.
        fancyCoverFlow.setUnselectedAlpha(0.1f);
        fancyCoverFlow.setUnselectedSaturation(0.0f);
        fancyCoverFlow.setUnselectedScale(0.5f);
        fancyCoverFlow.setSpacing(-20); // 图片重合
        fancyCoverFlow.setMaxRotation(0);
        fancyCoverFlow.setScaleDownGravity(0.2f);
        fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);
        // When the adapter has no items, this layout takes the carousel's place and offers its own
        // back-home link.
        fancyCoverFlow.setEmptyView(emptyView);
        fancyCoverFlow.setOnItemSelectedListener(this);
        fancyCoverFlow.setOnItemClickListener(this);
        view.findViewById(R.id.txtEmptyViewBackHome).setOnClickListener(this);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.anim_popupWindow);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroudColorApla(1.0f);
                isShow = false;
            }
        });

        // The history is read only here, so products browsed later appear only in a new instance.
        mArrayListProduct = new DatabaseDao(mContext).fetchBrowseList("10");
        // The top back-home link is hidden when there is no history, leaving only the empty view's
        // link.
        if (mArrayListProduct == null || mArrayListProduct.size() == 0) {
            view.findViewById(R.id.txtBackHome).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.txtBackHome).setVisibility(View.VISIBLE);
        }

        mProductHistoryAdapter = new ProductHistoryAdapter(mContext, mArrayListProduct);
        fancyCoverFlow.setAdapter(mProductHistoryAdapter);
    }

    /**
     * The isShow guard makes a second call do nothing, so the window is not dimmed again.
     */
    public void showAtLocation(View v) {
        if (!isShow) {
            // The popup is placed at the top of the anchor's window with no offset; v gives only
            // that window.
            mPopupWindow.showAtLocation(v, Gravity.TOP, 0, 0);
            setBackgroudColorApla(0.3f);
            isShow = true;
        }
    }

    private Window getWindow() {
        Activity activity = (Activity) mContext;
        return activity.getWindow();
    }

    /**
     * Sets the alpha of the whole host activity window: 0.3 while shown, 1.0 to restore.
     */
    public void setBackgroudColorApla(float value) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = value;
        getWindow().setAttributes(lp);
    }

    /**
     * Dismissing the popup any other way also restores the host window and clears isShow.
     */
    public void cancel() {
        if (isShow()) {
            setBackgroudColorApla(1.0f);
            // dismiss also fires the listener set in init, which repeats the same alpha and flag
            // reset.
            mPopupWindow.dismiss();
            isShow = false;
        }
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Reports the PopupWindow's own showing state.
     */
    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    private void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * 按返回键关闭弹窗.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                cancel();
            }
            // Returning false leaves the back press unconsumed, so other handlers still receive
            // it.
            return false;
        }
    };

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Flags the product at position and redraws the items. For position 2 of 5 products the
        // counter reads "(3/5)".
        setSelectedState(position);
        mProductHistoryAdapter.notifyDataSetChanged();
        if (mArrayListProduct != null && mArrayListProduct.size() > 0) {
            mTxtSize.setText("(" + (position + 1) + "/" + mArrayListProduct.size() + ")");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Exactly the item at position ends up selected; a position outside the list clears every
     * flag.
     */
    private void setSelectedState(int position) {
        if (mArrayListProduct != null) {
            for (int index = 0; index < mArrayListProduct.size(); index++) {
                ProductBean productBean = mArrayListProduct.get(index);
                if (index == position) {
                    productBean.isSelected = true;
                } else {
                    productBean.isSelected = false;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Both back-home views, in the header and in the empty view, start the home screen the
        // same way.
        case R.id.txtBackHome:
        case R.id.txtEmptyViewBackHome:
            Intent intent = new Intent(mContext, MainHomeActivity.class);
            mContext.startActivity(intent);
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The carousel position indexes straight into the history list.
        ProductBean productBean = mArrayListProduct.get(position);
        mProductHistoryAdapter.notifyDataSetChanged();

        // Type 0 passes ID and Stock as strings and fromprom "0"; type 1 passes the raw ID and
        // FlashId under differently named keys. Any other type opens nothing.
        if (productBean.ProductType == 0) {
            Intent in = new Intent(mContext, ProductDetailsActivity.class);
            in.putExtra("product_id", productBean.ID + "");
            in.putExtra("storenum", productBean.Stock + "");
            in.putExtra("productCode", productBean.ProductCode);
            in.putExtra("fromprom", "0");
            mContext.startActivity(in);
        } else if (productBean.ProductType == 1) {
            Intent intent = new Intent(mContext, SpecialSaleProductInfoActivity.class);
            intent.putExtra("ProductId", productBean.ID);
            intent.putExtra("FlashId", productBean.FlashId);
            mContext.startActivity(intent);
        }
    }
}
