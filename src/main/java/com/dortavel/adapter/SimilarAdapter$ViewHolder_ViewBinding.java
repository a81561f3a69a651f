/*
 * Looks up each of the nine SimilarAdapter.ViewHolder view fields by id in the source view and
 * assigns them. The Finder throws if a required view is missing or has the wrong type. unbind
 * nulls every field and the held target, so it can succeed only once.
 */
package com.dortavel.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dortavel.R;

public class SimilarAdapter$ViewHolder_ViewBinding<T extends SimilarAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public SimilarAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // The quoted field name is what Finder puts in its error message when the view is absent.
    target.imgGoods = finder.findRequiredViewAsType(source, R.id.imgGoods, "field 'imgGoods'", ImageView.class);
    target.imgGoodsSoldOut = finder.findRequiredViewAsType(source, R.id.imgGoodsSoldOut, "field 'imgGoodsSoldOut'", ImageView.class);
    target.txtGoodsName = finder.findRequiredViewAsType(source, R.id.txtGoodsName, "field 'txtGoodsName'", TextView.class);
    target.imgGoodsLabelSubtract = finder.findRequiredViewAsType(source, R.id.imgGoodsLabelSubtract, "field 'imgGoodsLabelSubtract'", ImageView.class);
    target.imgGoodsLabelDonation = finder.findRequiredViewAsType(source, R.id.imgGoodsLabelDonation, "field 'imgGoodsLabelDonation'", ImageView.class);
    target.txtGoodsContent = finder.findRequiredViewAsType(source, R.id.txtGoodsContent, "field 'txtGoodsContent'", TextView.class);
    target.txtGoodsPrice = finder.findRequiredViewAsType(source, R.id.txtGoodsPrice, "field 'txtGoodsPrice'", TextView.class);
    target.txtGoodsAddress = finder.findRequiredViewAsType(source, R.id.txtGoodsAddress, "field 'txtGoodsAddress'", TextView.class);
    target.productsPromIconImg = finder.findRequiredViewAsType(source, R.id.products_prom_icon_img, "field 'productsPromIconImg'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.imgGoods = null;
    target.imgGoodsSoldOut = null;
    target.txtGoodsName = null;
    target.imgGoodsLabelSubtract = null;
    target.imgGoodsLabelDonation = null;
    target.txtGoodsContent = null;
    target.txtGoodsPrice = null;
    target.txtGoodsAddress = null;
    target.productsPromIconImg = null;
    this.target = null;
  }
}
