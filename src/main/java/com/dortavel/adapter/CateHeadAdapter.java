/*
 * Builds the cells of a horizontal category strip and handles selection. Each newly inflated cell
 * adds its title and underline to the titles and lines lists. A tap uses those lists to grey every
 * known title and hide every underline, then highlights the tapped cell, centers it in the scroll
 * view and passes its CateBean to the click listener. An entry with ID -1 is highlighted when it
 * is bound and is reported with isHot set.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.CateBean;
import com.dortavel.custom.CenterLockHorizontalScrollview;
import com.dortavel.util.CateItemClickListener;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class CateHeadAdapter extends BaseAdapter
{
  private LayoutInflater layoutInflater;
  private ArrayList<CateBean> list;
  private CenterLockHorizontalScrollview centerLockHorizontalScrollview;
  Context context;
  /**
   * One entry per inflation, never removed; recycled cells are already in both lists, so the lists
   * stay in step.
   */
  private ArrayList<TextView> lines;
  private ArrayList<TextView> titles;
  private CateItemClickListener clickListener;
  /**
   * Starts at 0 and isn't changed by this class; getCurrentPosition returns it.
   */
  public int currPosition = 0;

  public CateHeadAdapter(Context context, ArrayList<CateBean> list, CenterLockHorizontalScrollview hs, CateItemClickListener clicklistener)
  {
    this.layoutInflater = LayoutInflater.from(context);
    this.context = context;
    this.list = list;
    this.centerLockHorizontalScrollview = hs;
    this.lines = new ArrayList<>();
    this.titles = new ArrayList<>();
    this.clickListener = clicklistener;
  }

  public int getCount()
  {
    return this.list.size();
  }

  public Object getItem(int position)
  {
    return list.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(final int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    View view;
    final  ViewHolder holdertemp;
    if (convertView == null)
    {
      holder = new ViewHolder();
      view = layoutInflater.inflate(R.layout.sale_cate_item, null);
      holder.linear = ((LinearLayout)view.findViewById(R.id.cate_item_linear));
      holder.title = ((TextView)view.findViewById(R.id.cateItem));
      holder.line = ((TextView)view.findViewById(R.id.common_tab_line));
      lines.add(holder.line);
      titles.add(holder.title);
      view.setTag(holder);
      FontsManager.changeFonts(view);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
      // A reused cell is cast to RelativeLayout, so the cell layout's root must be one.
      view = (RelativeLayout)convertView;
    }
    final CateBean brandsBean = (CateBean)list.get(position);
    holder.title.setText(brandsBean.Name);
    // Only the ID -1 entry is highlighted at bind time; all other colors are changed only by taps.
    if (brandsBean.ID == -1) {
      holder.title.setTextColor(context.getResources().getColor(R.color.tm_title_color));
      holder.line.setVisibility(View.VISIBLE);
    }
    // A final copy so the click listener can reach this cell's views.
    holdertemp = holder;
    holder.linear.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        boolean isHot = false;
        CateHeadAdapter.this.centerLockHorizontalScrollview.setCenter(position);
        int i;
        for (i = 0; i < lines.size(); i++)
          (lines.get(i)).setVisibility(View.GONE);
        // Bounded by lines.size(), which equals titles.size() because both lists grow together in
        // getView.
        for (i = 0; i < lines.size(); i++)
          (titles.get(i)).setTextColor(context.getResources().getColor(R.color.cate_item_color));
        (holdertemp.title).setTextColor(context.getResources().getColor(R.color.tm_title_color));
        (holdertemp.line).setVisibility(View.VISIBLE);
        if (brandsBean.ID == -1)
          isHot = true;
        // The second argument is always 1 when it comes from this adapter.
        clickListener.itemClick(brandsBean, 1, isHot);
      }
    });
    return view;
  }

  public int getCurrentPosition()
  {
    return currPosition;
  }

  private class ViewHolder
  {
    public LinearLayout linear;
    public TextView line;
    public TextView title;
  }
}
