/*
 * Fills the ten view fields of an OfftenAdapter.ViewHolder by looking each one up by id in the
 * source and checking its type, then clears them all again on unbind. The binder keeps the holder
 * as its only state. That reference is what lets unbind run once: after the first call it is set
 * to null, so a second call throws.
 */
package com.dortavel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dortavel.R;

public class OfftenAdapter$ViewHolder_ViewBinding<T extends OfftenAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OfftenAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is absent or the view has another type,
    // so each layout id must be present in the row layout.
    target.ivPro = finder.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", ImageView.class);
    target.ivClick = finder.findRequiredViewAsType(source, R.id.iv_click, "field 'ivClick'", ImageView.class);
    target.tvDesall = finder.findRequiredViewAsType(source, R.id.tv_desall, "field 'tvDesall'", TextView.class);
    target.tvSpec = finder.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvColor = finder.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivSelect = finder.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // The iv_find view is bound as a TextView here, which matches the declared type of ivFind in
    // the holder.
    target.ivFind = finder.findRequiredViewAsType(source, R.id.iv_find, "field 'ivFind'", TextView.class);
    target.llOfften = finder.findRequiredViewAsType(source, R.id.ll_offten, "field 'llOfften'", LinearLayout.class);
    target.ivSoldout = finder.findRequiredViewAsType(source, R.id.iv_soldout, "field 'ivSoldout'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after the reference is cleared, stops here with an exception
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPro = null;
    target.ivClick = null;
    target.tvDesall = null;
    target.tvSpec = null;
    target.tvColor = null;
    target.tvPrice = null;
    target.ivSelect = null;
    target.ivFind = null;
    target.llOfften = null;
    target.ivSoldout = null;

    // Dropping the holder reference is what makes the guard above trip on any later unbind call.
    this.target = null;
  }
}
