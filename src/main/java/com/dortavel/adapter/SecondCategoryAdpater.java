/*
 * Shows a list of category names in which the row at currentPosition is drawn in the chosen color
 * with its arrow visible. Every other row uses the normal color with the arrow hidden.
 * setCurrentPosition moves the selection and redraws the list.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.CateDecBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class SecondCategoryAdpater extends BaseAdapter {
    private LayoutInflater     inflater;
    private ArrayList<CateDecBean> listCategoryVO;
    private int                currentPosition = 0;
    /**
     * Both colors are resolved once in the constructor and reused by every getView call.
     */
    int chooseColor, normalColor;
    public SecondCategoryAdpater(Context context, ArrayList<CateDecBean> listCategoryVO) {
        inflater = LayoutInflater.from(context);
        this.listCategoryVO = listCategoryVO;
        chooseColor = context.getResources().getColor(R.color.secondcategory_choosed);
        normalColor = context.getResources().getColor(R.color.category_second_textcolor);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Notifying makes the visible rows rebind, so both the old and the new selection repaint.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listCategoryVO.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the CateDecBean at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CateDecBean keyVO = listCategoryVO.get(position);
        HolderView holderView;
        if (convertView == null) {
            // Inflating against the parent without attaching gives the row layout params suited to
            // that parent.
            convertView = inflater.inflate(R.layout.category_third_item, parent, false);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
            FontsManager.changeFonts(convertView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        holderView.nameTextView.setText(keyVO.Name);
        // Both branches set color and visibility, because a recycled row may still carry the other
        // state.
        if (currentPosition == position) {
            holderView.nameTextView.setTextColor(chooseColor);
            holderView.rightImageView.setVisibility(View.VISIBLE);
        } else {
            holderView.nameTextView.setTextColor(normalColor);
            // INVISIBLE rather than GONE keeps the arrow's space, so unselected rows keep the same
            // layout.
            holderView.rightImageView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private class HolderView {
        private TextView  nameTextView;
        private ImageView rightImageView;

        private HolderView(View view) {
            rightImageView = (ImageView) view.findViewById(R.id.rightv_arror);
            nameTextView = (TextView) view.findViewById(R.id.name_textview);
        }

    }
}
