/*
 * Finds a brand section's title text and brand grid and stores them in the holder. Unbind nulls
 * both fields and the target reference; it can run only once, because a second call finds target
 * already null and throws.
 */
package com.dortavel.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dortavel.R;
import com.dortavel.view.CommonGridView;

public class CategoryBrandAdapter$ViewHolder_ViewBinding<T extends CategoryBrandAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public CategoryBrandAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Both views are required, so a missing id fails here with the field name in the message.
    target.tv_category_brand = finder.findRequiredViewAsType(source, R.id.tv_category_brand, "field 'tv_category_brand'", TextView.class);
    target.gv_brand = finder.findRequiredViewAsType(source, R.id.gv_brand, "field 'gv_brand'", CommonGridView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tv_category_brand = null;
    target.gv_brand = null;
    this.target = null;
  }
}
