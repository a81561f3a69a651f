/*
 * Supplies ButterKnife's ViewBinder for the cart recommendation row holder by creating a binding
 * that fills, and later clears, the holder's views.
 */
package com.dortavel.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CartRecommendAdapter$ViewHolder_ViewBinder
  implements ViewBinder<CartRecommendAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, CartRecommendAdapter.ViewHolder target, Object source)
  {
    return new CartRecommendAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
