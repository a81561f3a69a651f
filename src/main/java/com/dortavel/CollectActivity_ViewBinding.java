/*
 * Fills CollectActivity's view fields from the given source and wires the back button, then undoes
 * both in unbind. The constructor looks up each view by id through the Finder, which fails on a
 * missing view or one of the wrong type. Each view is assigned straight into the target's
 * package-visible fields. The back_cart view is also kept in view2131493459 so unbind can detach
 * its listener. After unbind the target reference is null, and a second call throws.
 */
package com.dortavel;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back_cart view so unbind can remove its click listener.
   */
  private View view2131493459;

  public CollectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.gvCollect = finder.findRequiredViewAsType(source, R.id.gv_collect, "field 'gvCollect'", GridView.class);
    target.tvCollectTotal = finder.findRequiredViewAsType(source, R.id.tv_collect_total, "field 'tvCollectTotal'", TextView.class);
    target.collectTotalPriceLinear = finder.findRequiredViewAsType(source, R.id.collect_total_price_linear, "field 'collectTotalPriceLinear'", LinearLayout.class);
    target.tvCollectPrice = finder.findRequiredViewAsType(source, R.id.tv_collect_price, "field 'tvCollectPrice'", TextView.class);
    target.tvCollectShortage = finder.findRequiredViewAsType(source, R.id.tv_collect_shortage, "field 'tvCollectShortage'", TextView.class);
    target.llCollectShortage = finder.findRequiredViewAsType(source, R.id.ll_collect_shortage, "field 'llCollectShortage'", LinearLayout.class);
    target.totalLinearlayout = finder.findRequiredViewAsType(source, R.id.totalLinearlayout, "field 'totalLinearlayout'", LinearLayout.class);
    // Looked up once as a plain View so the same object serves both the backCart field and the
    // listener below.
    view2131493459 = finder.findRequiredView(source, R.id.back_cart, "field 'backCart' and method 'onClick'");
    target.backCart = finder.castView(view2131493459, R.id.back_cart, "field 'backCart'", Button.class);
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onClick twice.
    view2131493459.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.cartSubmitLayout = finder.findRequiredViewAsType(source, R.id.cart_submit_layout, "field 'cartSubmitLayout'", LinearLayout.class);
    target.cartBottomLinear = finder.findRequiredViewAsType(source, R.id.cart_bottom_linear, "field 'cartBottomLinear'", LinearLayout.class);
    target.tv_total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field leaves the activity holding no view references once it is unbound.
    target.gvCollect = null;
    target.tvCollectTotal = null;
    target.collectTotalPriceLinear = null;
    target.tvCollectPrice = null;
    target.tvCollectShortage = null;
    target.llCollectShortage = null;
    target.totalLinearlayout = null;
    target.backCart = null;
    target.cartSubmitLayout = null;
    target.cartBottomLinear = null;
    target.tv_total = null;

    // The listener captures target, so it is removed before the view reference is dropped.
    view2131493459.setOnClickListener(null);
    view2131493459 = null;

    this.target = null;
  }
}
