/*
 * Attaches a BrandAllActivity's views to its fields through Butter Knife's Finder and sends clicks
 * on two of those views to the activity's onClick, while unbind undoes both. The constructor does
 * every lookup at once and casts each view to the type of its field. The two clickable views are
 * also held in this object, so unbind can detach their listeners after the activity's fields are
 * cleared. unbind may run only once per binding.
 */
package com.dortavel;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dortavel.custom.CenterLockHorizontalScrollview;
import com.dortavel.sortlistview.SideBar;

public class BrandAllActivity_ViewBinding<T extends BrandAllActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the scrollbarcode_relativelayout view, which the constructor also stores as the
   * activity's scrollbarcode_search_btn field, so that unbind can remove its listener.
   */
  private View view2131495000;

  private View view2131494853;

  public BrandAllActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.search_keyword_textview = finder.findRequiredViewAsType(source, R.id.search_keyword_textview, "field 'search_keyword_textview'", TextView.class);
    view = finder.findRequiredView(source, R.id.scrollbarcode_relativelayout, "field 'scrollbarcode_search_btn' and method 'onClick'");
    target.scrollbarcode_search_btn = finder.castView(view, R.id.scrollbarcode_relativelayout, "field 'scrollbarcode_search_btn'", RelativeLayout.class);
    view2131495000 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the first one is
    // handled. Both views share target.onClick, which has to tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_01, "field 'relative_01' and method 'onClick'");
    target.relative_01 = finder.castView(view, R.id.relative_01, "field 'relative_01'", RelativeLayout.class);
    view2131494853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sideBar = finder.findRequiredViewAsType(source, R.id.brand_sidebar, "field 'sideBar'", SideBar.class);
    target.mTvletter = finder.findRequiredViewAsType(source, R.id.tv_letter, "field 'mTvletter'", TextView.class);
    target.mLv = finder.findRequiredViewAsType(source, R.id.lv_brand_all, "field 'mLv'", ListView.class);
    target.mTab = finder.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mTab'", CenterLockHorizontalScrollview.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search_keyword_textview = null;
    target.scrollbarcode_search_btn = null;
    target.relative_01 = null;
    target.sideBar = null;
    target.mTvletter = null;
    target.mLv = null;
    target.mTab = null;

    view2131495000.setOnClickListener(null);
    view2131495000 = null;
    view2131494853.setOnClickListener(null);
    view2131494853 = null;

    // Clearing target is what makes a second unbind throw at the null check above.
    this.target = null;
  }
}
