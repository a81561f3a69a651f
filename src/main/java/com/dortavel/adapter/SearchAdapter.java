/*
 * Lists search keyword suggestions and colors gray the first place where each name contains the
 * text currently typed in the linked EditText. Remote entries show a count label and local ones
 * hide it. The EditText is read inside getView, so the list has to be redrawn after the text
 * changes for the highlights to follow.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.KeywordBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter {
    private ArrayList<KeywordBean> mDataContainer;
    private Context                mContext;
    private EditText               searchEditText;

    public static final int SEARCH_TYPE_LOCAL  = 1;
    public static final int SEARCH_TYPE_REMOTE = 2;
    /**
     * Defaults to SEARCH_TYPE_REMOTE until setSearchType is called.
     */
    private int             mSearchType        = SEARCH_TYPE_REMOTE;

    public SearchAdapter(Context context, ArrayList<KeywordBean> dataArray, EditText searchEditText) {
        mContext = context;
        mDataContainer = dataArray;
        this.searchEditText = searchEditText;
    }

    public void setSearchType(int searchType) {
        mSearchType = searchType;
    }

    @Override
    public int getCount() {
        return mDataContainer.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataContainer.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.type_keyword_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.keywordsTv = (TextView) convertView.findViewById(R.id.type_keyword_name_tv);
            viewHolder.countLabel = (TextView) convertView.findViewById(R.id.type_keyword_history_count);
            convertView.setTag(viewHolder);
            FontsManager.changeFonts(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        KeywordBean data = mDataContainer.get(position);
        // Local entries hide the count label. The else branch makes it visible again because a
        // recycled row may have hidden it.
        if (data.isLocal)
            viewHolder.countLabel.setVisibility(View.GONE);
        else {
            viewHolder.countLabel.setVisibility(View.VISIBLE);
            viewHolder.countLabel.setText("约" + data.Count + "条商品");
        }
        // BufferType.SPANNABLE makes getText return a Spannable, which the cast below relies on.
        // Setting fresh text also drops any span left over from a recycled row.
        viewHolder.keywordsTv.setText(data.Name, TextView.BufferType.SPANNABLE);
        // 处理字体颜色显示
        Spannable span = (Spannable) viewHolder.keywordsTv.getText();
        // The input is trimmed, so leading or trailing spaces do not stop a match.
        String subtext = searchEditText.getText().toString().trim();
        if (subtext.length() > 0) {
            // Only the first match is colored. For example, the name "red shoes" with input
            // "shoes" gives dex 4 and a span from 4 to 9.
            int dex = data.Name.indexOf(subtext);
            if (dex != -1) {
                span.setSpan(new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.gray)), dex, subtext.length() + dex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView keywordsTv;
        TextView countLabel;
    }
}
