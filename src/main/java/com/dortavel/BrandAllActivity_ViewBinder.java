/*
 * Bridges ButterKnife.bind to the generated binding for BrandAllActivity.
 */
package com.dortavel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandAllActivity_ViewBinder implements ViewBinder<BrandAllActivity> {
  /**
   * Returns a new BrandAllActivity_ViewBinding, passing finder and source through unchanged.
   */
  @Override public Unbinder bind(Finder finder, BrandAllActivity target, Object source) {
    return new BrandAllActivity_ViewBinding<>(target, finder, source);
  }
}
