/*
 * Produces a binding object that looks up and fills the view fields of an OfftenAdapter.ViewHolder
 * from a source view.
 */
package com.dortavel.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OfftenAdapter$ViewHolder_ViewBinder implements ViewBinder<OfftenAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OfftenAdapter.ViewHolder target, Object source) {
    return new OfftenAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
