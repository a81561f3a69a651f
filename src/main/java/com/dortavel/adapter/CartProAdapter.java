/*
 * Binds each shopping cart entry to a recycled list row and turns the row's taps into action codes
 * for a CartOnClickListener supplied by the host. getExView fills a cached ViewHolder, shows or
 * hides controls by cartType, typeSno and isEdit, and re-attaches click handlers that capture the
 * current row's bean. Quantity steps and selection changes are not applied here: they are sent as
 * Bundles with codes 1, 2 or 3. The add/remove frequent-purchase toggle sends a Volley request,
 * and its reply is matched back to the row through the shared _position field before code 99 is
 * sent.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.ProductDetailsActivity;
import com.dortavel.R;
import com.dortavel.SimilarActivity;
import com.dortavel.SpecialSaleProductInfoActivity;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.OldBaseBean;
import com.dortavel.bean.ShoppingCartEntityBean;
import com.dortavel.listener.CartOnClickListener;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Config;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Rows are recycled, so every bind must set each view's state and listener again, or a row would
 * keep values from the entry it showed before.
 */
public class CartProAdapter extends MyzjBaseAdapter<ShoppingCartEntityBean> {

    /**
     * Receives the codes this adapter emits: 1 for a new quantity, 2 for a selection toggle
     * outside edit mode, 3 for a toggle in edit mode, and 99 after the frequent-purchase list
     * changes.
     */
    private CartOnClickListener itemClickListener;
    /**
     * A value of 5 switches selection bundles to the special-sale flags and makes product taps
     * open the special-sale detail screen.
     */
    private int cartType;
    /**
     * Only passed on in the quantity bundles sent with code 1.
     */
    private int promId;
    private int typeSno;//购物车类型，为 2、11、12 时不显示数量增减
    /**
     * Shared by the minus and plus handlers: each click overwrites it with the computed quantity
     * before the bundle is built.
     */
    private int num = 0;
    private boolean isFinish = false;
    private Context mContext;
    /**
     * Fixed for the adapter's life. It decides whether a checkbox tap is toggled locally (code 3)
     * or left to the listener (code 2).
     */
    private boolean isEdit;
    /**
     * Shared across rows. A frequent-purchase reply reads the bean at this index, so it is set to
     * the bean's current index just before the success handling runs.
     */
    int _position;
    ShoppingCartEntityBean shoppingCart;

    /**
     * @param context        上下文
     * @param cartType       购物车类型
     * @param promId         活动Id
     * @param typeSno        购物车类型
     * @param isEdit         是否编辑状态
     * @param itemClickListener 点击回调
     */
    public CartProAdapter(Context context, int cartType, int promId, int typeSno, boolean isEdit, CartOnClickListener itemClickListener) {
        // cartType and typeSno are both documented as cart types but drive different branches:
        // cartType 5 selects the special-sale paths, while typeSno 2, 11 or 12 hides quantity and
        // list controls.
        super(context);
        this.mContext = context;
        this.cartType = cartType;
        this.promId = promId;
        this.typeSno = typeSno;
        this.isEdit = isEdit;
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolderTemp;
        final ShoppingCartEntityBean shoppingCart = getList().get(position);
        if (convertView == null) {
            // Inflated without a parent. The holder is created once per new view and stored in the
            // tag, so later binds of a recycled view skip findViewById.
            convertView = layoutInflater.inflate(R.layout.cart_product_item_nm, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            // Fonts are applied only on inflation; recycled views already carry them.
            FontsManager.changeFonts(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolderTemp = viewHolder;
        viewHolderTemp.numberView.setText(shoppingCart.FromSaleQty + "");
        // Empty or null colour hides the line entirely, while an empty Spec below only clears the
        // text and leaves the size view in place.
        if (shoppingCart.Color != null && shoppingCart.Color.length() > 0) {
            viewHolderTemp.tv_color.setText("颜色: " + shoppingCart.Color);
            viewHolderTemp.tv_color.setVisibility(View.VISIBLE);
        } else {
            viewHolderTemp.tv_color.setVisibility(View.GONE);
        }
        if (shoppingCart.Spec != null && shoppingCart.Spec.length() > 0) {
            viewHolderTemp.tv_size.setText("规格: " + shoppingCart.Spec);
        } else {
            viewHolderTemp.tv_size.setText("");
        }
        if (!isEdit && cartType == 5) {
            viewHolderTemp.choose_prod_linear.setVisibility(View.VISIBLE);
        } else {
            viewHolderTemp.choose_prod_linear.setVisibility(View.VISIBLE);
        }

        // Re-attached on every bind so the handler captures this row's bean and position rather
        // than those of the entry the recycled view last showed.
        viewHolderTemp.often_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();
                // The current flag chooses the action. Already listed means remove (2); otherwise
                // add (1), and only an add is logged.
                if (shoppingCart.IsExistsPurchasedList) {
                    params.put("ActionType", "2");//删除
                } else {
                    params.put("ActionType", "1");//增加
                    //增加常购埋点
                    long temps = System.currentTimeMillis() / 1000;
                    LogUtil.getInstance(mContext).clickEvent(String.valueOf(temps), "",null, null, null, null,
                            String.valueOf(temps), "2", "149",
                            "" + shoppingCart.ProductId, "" + LogUtil.getInstance(mContext).getOnePass(), "GCG", null, null, null);
                }
                params.put("SKuId", "" + shoppingCart.ProductId);
                // The success listener reads the bean at _position, which oftenListenerFor sets
                // again to the clicked row's current index when the reply arrives.
                _position = position;
                // Endpoint built from Config with service code 6. The reply goes through
                // oftenListenerFor so it is tied to this bean, not to whichever row is at the
                // position when it returns.
                String url = Config.getUrl(CartProAdapter.this.mContext, 6, "DoPurchasedSKuList", "gateway/");
                GsonRequest<OldBaseBean> gsonRequest = new GsonRequest<OldBaseBean>(CartProAdapter.this.mContext,
                        1, url,
                        OldBaseBean.class, params, oftenListenerFor(shoppingCart),
                        getErrorListener());
                MyzjApplication.getInstance().addToRequestQueue(gsonRequest);
            }
        });

        // The checkbox is always shown in edit mode, otherwise only when the entry asks for it.
        // INVISIBLE keeps its space so row layouts stay aligned.
        if (shoppingCart.IsShowChecked || isEdit) {
            viewHolderTemp.cart_shooseimg.setVisibility(View.VISIBLE);
            if (shoppingCart.IsChecked) {
                viewHolderTemp.cart_shooseimg.setBackgroundResource(R.drawable.userland_checkbox_icon_checked);//选中
            } else {
                viewHolderTemp.cart_shooseimg.setBackgroundResource(R.drawable.userland_checkbox_icon_uncheck);//未选中
            }
        } else {
            viewHolderTemp.cart_shooseimg.setVisibility(View.INVISIBLE);
        }

        // Besides hiding the quantity steppers, these cart kinds also hide the frequent-purchase
        // button, the similar-items link and the JustRemaind text, and show the count as "x" plus
        // BuyCount, e.g. "x3".
        if (typeSno == 2 || typeSno == 11 || typeSno == 12) {
            viewHolderTemp.musLinearLayout.setVisibility(View.GONE);
            viewHolderTemp.addLinearLayout.setVisibility(View.GONE);
            viewHolderTemp.numberView.setText("x" + shoppingCart.BuyCount);
            viewHolderTemp.often_buy.setVisibility(View.GONE);
            viewHolderTemp.cart_resemble_text.setVisibility(View.GONE);
            viewHolderTemp.justRemaind.setVisibility(View.GONE);
        } else {
            viewHolderTemp.justRemaind.setText(shoppingCart.JustRemaind);
            // A non-empty FindASimilar text replaces the dimensions layout with a link that opens
            // SimilarActivity for this ProductId. An empty one restores the dimensions layout.
            if (!StringUtils.isEmpty(shoppingCart.FindASimilar)) {
                viewHolderTemp.cart_resemble_text.setText(shoppingCart.FindASimilar);
                viewHolderTemp.cart_resemble_text.setVisibility(View.VISIBLE);
                viewHolderTemp.cart_dimensions_layout.setVisibility(View.GONE);
                viewHolderTemp.cart_resemble_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent similar = new Intent(mContext, SimilarActivity.class);
                        similar.putExtra("SkuId", ""+ shoppingCart.ProductId);
                        mContext.startActivity(similar);
                    }
                });
            } else {
                viewHolderTemp.cart_resemble_text.setVisibility(View.GONE);
                viewHolderTemp.cart_dimensions_layout.setVisibility(View.VISIBLE);
            }
            viewHolderTemp.numberView.setText(shoppingCart.BuyCount + "");
            // The button appears only when the entry allows it, and its icon shows the next
            // action: remove if already listed, add otherwise.
            if (shoppingCart.IsShowPurchasedIcon) {
                viewHolderTemp.often_buy.setVisibility(View.VISIBLE);
                if (shoppingCart.IsExistsPurchasedList) {
                    viewHolderTemp.often_buy.setImageResource(R.drawable.icon_remove_buy);
                } else {
                    viewHolderTemp.often_buy.setImageResource(R.drawable.icon_often_buy);
                }
            } else {
                viewHolderTemp.often_buy.setVisibility(View.GONE);
            }
        }

        // A final copy of the holder so the stepper handlers can read the count currently
        // displayed.
        final ViewHolder holer = viewHolderTemp;
        viewHolderTemp.musLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The new count comes from the displayed text, not the bean. Example: shown 3,
                // FromSaleQty 2 gives num 2, which is allowed and sent as code 1. Shown 2 gives 1,
                // which is below the minimum, so only a toast appears.
                num = Integer.parseInt(holer.numberView.getText().toString()) - 1;
                if (num < shoppingCart.FromSaleQty) {
                    DialogUtils.showToast(mContext,mContext.getResources().getString(R.string.buy_count_litter));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shopCartId", shoppingCart.ShopCartId);
                    bundle.putInt("cartType", cartType);
                    bundle.putInt("num", num);
                    bundle.putInt("promId", promId);
                    itemClickListener.onClick(1, bundle);
                }
            }
        });

        viewHolderTemp.addLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // No upper bound is checked here. The incremented count is sent as code 1 and the
                // listener decides whether to accept it.
                num = Integer.parseInt(holer.numberView.getText().toString()) + 1;
                Bundle bundle = new Bundle();
                bundle.putInt("shopCartId", shoppingCart.ShopCartId);
                bundle.putInt("cartType", cartType);
                bundle.putInt("num", num);
                bundle.putInt("promId", promId);
                itemClickListener.onClick(1, bundle);
            }
        });
        // The image and name both open the product page through the same helper.
        viewHolderTemp.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToProductDetails(shoppingCart);
            }
        });
        viewHolderTemp.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToProductDetails(shoppingCart);
            }
        });
        // Outside edit mode the tap does not change the bean. It sends the opposite of the current
        // state, e.g. IsChecked true sends isChoose "0", and leaves the update to the listener.
        if (!isEdit) {
            viewHolderTemp.priceView.setVisibility(View.VISIBLE);
            viewHolderTemp.choose_prod_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String isChoose;
                    if (shoppingCart.IsChecked) {//选中
                        isChoose = "0";
                    } else {
                        isChoose = "1";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("shopCartIds", shoppingCart.ShopCartId);
                    bundle.putString("isChoose", isChoose);
                    // For the special-sale cart the bundle carries type 1 and IsTmCart "true";
                    // every other cart type carries 0 and "false".
                    if (cartType == 5) {// 5 特价专区
                        bundle.putInt("type", 1);
                        bundle.putString("IsTmCart", "true");
                    } else {
                        bundle.putInt("type", 0);
                        bundle.putString("IsTmCart", "false");
                    }
                    if (shoppingCart.ProductType != 5) {
                        itemClickListener.onClick(2, bundle);
                    } else {
                        itemClickListener.onClick(2, bundle);
                    }
                }
            });
            // The allImageView overlay is hidden only when the entry is both on sale and in stock.
            // Off sale, or on sale but out of stock, shows it.
            if (shoppingCart.IsSaleState) {
                viewHolderTemp.allImageView.setVisibility(View.GONE);
                if (shoppingCart.IsStock) {
                    viewHolderTemp.allImageView.setVisibility(View.GONE);
                } else {
                    viewHolderTemp.allImageView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolderTemp.allImageView.setVisibility(View.VISIBLE);
            }

        } else {
            // In edit mode the bean's IsChecked is flipped at once and the checkbox image updated
            // before code 3 reports the new state.
            viewHolderTemp.choose_prod_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shoppingCart.IsChecked == false) {//选中
                        shoppingCart.IsChecked = true;
                        viewHolderTemp.cart_shooseimg.setBackgroundResource(R.drawable.userland_checkbox_icon_checked);
                    } else {
                        shoppingCart.IsChecked = false;
                        viewHolderTemp.cart_shooseimg.setBackgroundResource(R.drawable.userland_checkbox_icon_uncheck);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("shopCartId", shoppingCart.ShopCartId);
                    bundle.putInt("cartType", cartType);
                    bundle.putBoolean("isChecked", shoppingCart.IsChecked);
                    itemClickListener.onClick(3, bundle);
                }
            });
        }

        // Shows the placeholder drawable until PicUrl loads. The shared listener handles the
        // first-display animation.
        ImageLoader.getInstance().displayImage(shoppingCart.PicUrl, viewHolderTemp.imageView,
                OptionUtils.getImageOptions(R.drawable.default_downloading_160x160,
                        Util.dp2px(mContext, 0), 1),
                AnimateFirstDisplayListener.getInstance());
        viewHolderTemp.nameView.setText(shoppingCart.ProductName);
        viewHolderTemp.priceView.setText(Util.getPriceString(shoppingCart.SalePrice));
        // Reset on every bind so the background does not depend on the entry the recycled view
        // showed before.
        viewHolderTemp.product_relative.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        return convertView;
    }

    /**
     * @return Response 点击常购 接口的错误监听
     */
    public Response.ErrorListener getErrorListener() {
        // Any network or parse failure of the frequent-purchase request only shows a generic
        // server error toast. Row state and the flag stay unchanged.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(mContext, R.string.server_error_base_msg);
                error.printStackTrace();
            }
        };
        return errorListener;
    }

    /**
     * @return Response 点击常购 接口的正确监听
     */
    public Response.Listener<OldBaseBean> getOftenListener() {
        // Handles only replies with Success true; a null or unsuccessful reply is ignored
        // silently. It must run with _position set to a valid index, as oftenListenerFor ensures.
        Response.Listener<OldBaseBean> listener = new Response.Listener<OldBaseBean>() {
            @Override
            public void onResponse(OldBaseBean response) {
                if (response != null && response.Success) {
                    // The row comes from _position, which holds the clicked row's current index
                    // when this listener runs.
                    ShoppingCartEntityBean shoppingCart = getList().get(_position);
                    if (shoppingCart != null) {
                        // After a removal the flag is set to false. After an addition it is set
                        // to true. Code 99 is then sent in both cases.
                        if (shoppingCart.IsExistsPurchasedList) {
                            shoppingCart.IsExistsPurchasedList = false;
                            ToastUtil.show(mContext, "移除常购清单成功");
                        } else {
                            shoppingCart.IsExistsPurchasedList = true;
                            ToastUtil.show(mContext, "加入常购清单成功");
                        }
                        // Code 99 carries a null bundle, so the listener must not read extras for
                        // it.
                        itemClickListener.onClick(99, null);
                    }
                }
            }
        };
        return listener;
    }

    /**
     * Wraps getOftenListener so the reply is matched to the tapped bean by looking it up again
     * when the reply arrives. If the list changed in between and the bean is no longer found,
     * indexOf returns -1 and the reply is dropped.
     */
    private Response.Listener<OldBaseBean> oftenListenerFor(final ShoppingCartEntityBean bean) {
        final Response.Listener<OldBaseBean> listener = getOftenListener();
        return new Response.Listener<OldBaseBean>() {
            @Override
            public void onResponse(OldBaseBean response) {
                _position = getList().indexOf(bean);
                if (_position >= 0) {
                    listener.onResponse(response);
                }
            }
        };
    }

    /**
     * cartType 5 opens the special-sale page with the product, SKU and the SpecialShowId narrowed
     * to an int as FlashId. The analytics label is then SpecialShowId_ProductId, e.g. "12_345",
     * with action t_product. Any other cart type opens the regular detail page with the id as a
     * string, labelled by the id alone with action m_product.
     */
    private void goToProductDetails(ShoppingCartEntityBean shoppingCart) {
        Intent intent;
        String label;
        String action;
        if (cartType != 5) {
            intent = new Intent(this.mContext, ProductDetailsActivity.class);
            intent.putExtra("product_id", "" + shoppingCart.ProductId);
            label = shoppingCart.ProductId + "";
            action = "m_product";
        } else {
            intent = new Intent(this.mContext, SpecialSaleProductInfoActivity.class);
            intent.putExtra("ProductId", shoppingCart.ProductId);
            intent.putExtra("FlashId", (int) shoppingCart.SpecialShowId);
            intent.putExtra("ProductSkuId", shoppingCart.ProductSKUID);
            label = shoppingCart.SpecialShowId + "_" + shoppingCart.ProductId;
            action = "t_product";
        }
        // Both destinations get the same source extras, and ActivityUtils starts the screen before
        // the analytics event is sent.
        intent.putExtra("fromprom", "0");
        intent.putExtra("comFromRec", this.mContext.getResources().getString(R.string.CartActivity));
        ActivityUtils.jump(mContext, intent);

        //埋点
        GAUtils.staticEvent(mContext,
                "shopping_cart",
                action,
                label);
    }


    /**
     * Holds the row's views, looked up once when the layout is inflated and reused for every entry
     * the recycled view later shows.
     */
    private class ViewHolder {
        TextView tv_size;
        TextView tv_color;
        LinearLayout choose_prod_linear;
        ImageView cart_shooseimg;
        ImageView imageView;
        ImageView allImageView;
        TextView nameView;
        TextView priceView;
        TextView drocView;//规格
        ImageButton cartDeleteBtn;//删除按钮
        ImageView often_buy;//常购清单按钮
        TextView numberView;
        LinearLayout musLinearLayout;
        LinearLayout addLinearLayout;
        ImageView numbersubration;
        ImageView numberadd;
        TextView tmflag;
        RelativeLayout product_relative;//整个item的背景布局
        TextView justRemaind;
        LinearLayout cart_dimensions_layout;//尺寸相关 layout
        TextView cart_resemble_text;//找相似

        /**
         * Each lookup relies on cart_product_item_nm containing the id with the matching widget
         * type; a missing id leaves the field null and a wrong type fails the cast.
         */
        public ViewHolder(View view) {
            this.tv_size = (TextView) view.findViewById(R.id.tv_size);
            this.tv_color = (TextView) view.findViewById(R.id.tv_color);
            this.choose_prod_linear = (LinearLayout) view.findViewById(R.id.choose_prod_linear);
            this.cart_shooseimg = (ImageView) view.findViewById(R.id.cart_shooseimg);
            this.product_relative = (RelativeLayout) view.findViewById(R.id.product_relative);
            this.imageView = (ImageView) view.findViewById(R.id.cart_product_image_iv);
            this.allImageView = (ImageView) view.findViewById(R.id.allready_saleover_image_iv);
            this.nameView = (TextView) view.findViewById(R.id.title_textview);
            this.priceView = (TextView) view.findViewById(R.id.price_textview);
            this.drocView = (TextView) view.findViewById(R.id.guige_textview);
            this.cartDeleteBtn = (ImageButton) view.findViewById(R.id.cart_product_delete_btn);
            this.often_buy = (ImageView) view.findViewById(R.id.cart_product_often_btn);
            this.numberView = (TextView) view.findViewById(R.id.numbereidt_textview_tv);
            this.musLinearLayout = (LinearLayout) view.findViewById(R.id.linear_mus_layout_ly1);
            this.addLinearLayout = (LinearLayout) view.findViewById(R.id.linear_add_layout_ly1);
            this.numbersubration = (ImageView) view.findViewById(R.id.numbersubration);
            this.numberadd = (ImageView) view.findViewById(R.id.numberadd);
            this.tmflag = (TextView) view.findViewById(R.id.tmflag_textview);
            this.justRemaind = (TextView) view.findViewById(R.id.catr_item_JustRemaind);
            this.cart_dimensions_layout = (LinearLayout) view.findViewById(R.id.cart_dimensions_layout);
            this.cart_resemble_text = (TextView) view.findViewById(R.id.cart_resemble_text);
        }
    }
}
