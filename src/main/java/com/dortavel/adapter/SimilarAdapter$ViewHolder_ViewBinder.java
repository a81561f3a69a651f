/*
 * Binds a SimilarAdapter.ViewHolder by returning a new binding object that fills its view fields
 * from the source.
 */
package com.dortavel.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimilarAdapter$ViewHolder_ViewBinder
  implements ViewBinder<SimilarAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, SimilarAdapter.ViewHolder target, Object source)
  {
    return new SimilarAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
