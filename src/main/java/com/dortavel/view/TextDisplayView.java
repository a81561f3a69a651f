/*
 * Shows a title and a content text taken from a ProductAttDescriptor, in two text views inflated
 * from component_text_display. A caller first sets the descriptor, then calls display to copy both
 * fields into the views.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.descriptor.ProductAttDescriptor;

public class TextDisplayView extends FrameLayout {
    private Context mContext;

    private ProductAttDescriptor mProductAttDescriptor;

    private TextView mTxtTitle;

    private TextView mTxtContent;

    public TextDisplayView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public TextDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this frame as the root attaches the layout to it, so the returned view is the
        // frame itself and the lookups search its new children.
        View view =  inflater.inflate(R.layout.component_text_display, this);
        mTxtTitle = (TextView) view.findViewById(R.id.txtTilte);
        mTxtContent = (TextView) view.findViewById(R.id.content);
    }

    /**
     * setmProductAttDescriptor must have been called first; changing the descriptor later does not
     * refresh the views until display runs again.
     */
    public void display() {
        ProductAttDescriptor pad = getmProductAttDescriptor();
        mTxtTitle.setText(pad.title);
        mTxtContent.setText(pad.content);
    }

    private ProductAttDescriptor getmProductAttDescriptor() {
        return mProductAttDescriptor;
    }

    public void setmProductAttDescriptor(ProductAttDescriptor mProductAttDescriptor) {
        this.mProductAttDescriptor = mProductAttDescriptor;
    }
}
