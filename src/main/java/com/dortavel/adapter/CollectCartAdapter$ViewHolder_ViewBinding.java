/*
 * Writes the four collect-item views into the holder's fields when constructed and sets them to
 * null on unbind. findRequiredViewAsType fails if an id is absent or has another view type, and it
 * names the field from the given string in that error.
 */
package com.dortavel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dortavel.R;

public class CollectCartAdapter$ViewHolder_ViewBinding<T extends CollectCartAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public CollectCartAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.ivCollectImg = finder.findRequiredViewAsType(source, R.id.iv_collect_img, "field 'ivCollectImg'", ImageView.class);
    target.tvCollectTitle = finder.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'tvCollectTitle'", TextView.class);
    target.tvCollectPrice = finder.findRequiredViewAsType(source, R.id.tv_collect_price, "field 'tvCollectPrice'", TextView.class);
    target.ivCollectBuy = finder.findRequiredViewAsType(source, R.id.iv_collect_buy, "field 'ivCollectBuy'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // unbind clears target at its end, so calling it a second time reaches this throw.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.ivCollectImg = null;
    target.tvCollectTitle = null;
    target.tvCollectPrice = null;
    target.ivCollectBuy = null;
    this.target = null;
  }
}
