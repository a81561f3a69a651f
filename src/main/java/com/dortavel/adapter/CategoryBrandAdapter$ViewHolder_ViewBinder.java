/*
 * Supplies ButterKnife's ViewBinder for the brand section row holder by creating a binding that
 * fills, and later clears, the holder's views.
 */
package com.dortavel.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryBrandAdapter$ViewHolder_ViewBinder
  implements ViewBinder<CategoryBrandAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, CategoryBrandAdapter.ViewHolder target, Object source)
  {
    return new CategoryBrandAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
