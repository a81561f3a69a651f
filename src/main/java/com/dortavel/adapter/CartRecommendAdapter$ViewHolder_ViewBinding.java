/*
 * Looks up the six views of a recommendation row and stores them in the holder's fields, and
 * clears those fields again on unbind. The constructor does all the lookups at once, so a missing
 * view fails when the holder is created, not when the row is bound. Unbind can run only once: the
 * second call finds target null and throws.
 */
package com.dortavel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dortavel.R;

public class CartRecommendAdapter$ViewHolder_ViewBinding<T extends CartRecommendAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public CartRecommendAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Each lookup is required; a missing id or a view of another type fails here, and the quoted
    // field name goes into the error message.
    target.ivProduct = finder.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llCartRecommend = finder.findRequiredViewAsType(source, R.id.ll_cart_recommend, "field 'llCartRecommend'", LinearLayout.class);
    target.ivProm = finder.findRequiredViewAsType(source, R.id.iv_prom, "field 'ivProm'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.ivProduct = null;
    target.tvProductName = null;
    target.tvDesc = null;
    target.tvMoney = null;
    target.llCartRecommend = null;
    target.ivProm = null;
    // Dropping the reference marks the binding as cleared, which the null check above depends on.
    this.target = null;
  }
}
