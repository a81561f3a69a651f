/*
 * Butter Knife entry point that, given a CollectCartAdapter.ViewHolder and its source view,
 * returns a new binding object that fills the holder's view fields.
 */
package com.dortavel.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollectCartAdapter$ViewHolder_ViewBinder
  implements ViewBinder<CollectCartAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, CollectCartAdapter.ViewHolder target, Object source)
  {
    return new CollectCartAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
