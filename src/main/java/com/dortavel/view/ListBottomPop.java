/*
 * A full-screen popup that lists a string array under an optional title and passes row taps to the
 * caller's listener. The constructor stores its arguments before calling initView, which reads
 * those fields to build the content view, so that order is required. The popup is focusable and
 * uses a custom animation style and a translucent black backdrop. ListBottomPopAdapter turns each
 * array entry into a text row.
 */
package com.dortavel.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.util.FontsManager;
import com.dortavel.util.StringUtils;

public class ListBottomPop extends PopupWindow {

    private View contextView;

    private Context _context;

    private String _title;

    private String[] _item;

    private AdapterView.OnItemClickListener _onItemClickListener;

    public ListBottomPop(Context context, String title, String[] item,
                         AdapterView.OnItemClickListener onItemClickListener) {

        this._context = context;

        this._item = item;

        this._title = title;

        this._onItemClickListener = onItemClickListener;

        initView();// initialize contextView

        setContentView(contextView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);

        setAnimationStyle(R.style.mypopwindow_anim_style);

        // ARGB colour with alpha 0xb0, which is 176 of 255, over black, dimming what lies behind
        // the popup.
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        setBackgroundDrawable(dw);

    }

    private void initView() {

        // Inflating with a null root leaves the view unattached until setContentView hands it to
        // the popup.
        contextView = LayoutInflater.from(_context).inflate(R.layout.list_bottom_pop_layout, null);

        LinearLayout titleLayout = (LinearLayout) contextView.findViewById(R.id.list_bottom_pop_layout);

        TextView title_tv = (TextView) contextView.findViewById(R.id.list_bottom_pop_title_text);

        ListView listview = (ListView) contextView.findViewById(R.id.list_bottom_pop_listview);

        listview.setAdapter(new ListBottomPopAdapter(_context, _item));

        if (_onItemClickListener != null) {

            listview.setOnItemClickListener(_onItemClickListener);

        }

        // The title row is shown only when StringUtils.isEmpty rejects the title; otherwise the
        // whole row is hidden.
        if (!StringUtils.isEmpty(_title)) {

            titleLayout.setVisibility(View.VISIBLE);

            title_tv.setText(_title);

        } else {

            titleLayout.setVisibility(View.GONE);

        }

    }

    static class ListBottomPopAdapter extends BaseAdapter {
        private Context mContext;
        private String[] mItem;
        private Holder mHolder;

        public ListBottomPopAdapter(Context context, String[] item) {
            this.mContext = context;
            this.mItem = item;
        }

        @Override
        public int getCount() {
            // A null array gives an empty list, so getView is not asked for any row.
            return mItem != null ? mItem.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return mItem != null ? mItem[position] : "";
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated and given the custom fonts only when no recycled row is
                // offered; recycled rows keep the fonts they already had.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_bottom_pop_item, null);
                mHolder = new Holder();
                mHolder.textView = (TextView) convertView.findViewById(R.id.list_bottom_item_tv);

                convertView.setTag(mHolder);

                FontsManager.changeFonts(convertView);

            }

            // The holder is read back from the tag on every call, so the shared mHolder field
            // always points at the row being bound.
            mHolder = (Holder) convertView.getTag();
            mHolder.textView.setText(mItem[position]);

            return convertView;
        }

        class Holder {
            private TextView textView;
        }
    }
}
