/*
 * Backs an endless product-image pager: getCount is always Integer.MAX_VALUE, and positions wrap
 * onto the image list with a modulo. Each newly inflated item and its container are sized to a
 * square, and images are loaded through the ImageLoaderUtil the caller supplies. After each view,
 * a hosting ProductDetailsActivity or SpecialSaleProductInfoActivity receives the wrapped index
 * through changePointCount. It also receives it through changePointView, but only once per reset
 * of the isChanged flag.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortavel.ProductDetailsActivity;
import com.dortavel.R;
import com.dortavel.SpecialSaleProductInfoActivity;
import com.dortavel.bean.ProductImgBean;
import com.dortavel.net.image.ImageLoaderUtil;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;

import java.util.ArrayList;

public class SaleProductImageAdapter extends BaseAdapter {
    private Context           context;
    private boolean           isChanged = false;
    private LayoutInflater    inflater;
    /**
     * This adapter's own images; each instance keeps the list it was built with.
     */
    public ArrayList<ProductImgBean> imgVOs;
    private int minWidth, minHeight, imageWidth, imageHeight;
    private ImageLoaderUtil loaderUtil;

    /**
     * The context must be an Activity, because it is cast to one to read the screen size.
     */
    public SaleProductImageAdapter(Context context, ArrayList<ProductImgBean> imgVOs, ImageLoaderUtil loaderUtil) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imgVOs = imgVOs;
        this.loaderUtil = loaderUtil;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        imageWidth = Util.getScreenSize((Activity) context)[0];
        // Height is set equal to width, so every item and its container are square.
        imageHeight = imageWidth;
    }

    /**
     * Passing false lets the next getView call also send its wrapped index to changePointView.
     */
    public void updataChangeState(boolean isChanged) {
        this.isChanged = isChanged;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return imgVOs.get(position % imgVOs.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductImgBean vo = null;
        // An empty list yields a blank ProductImgBean instead of a modulo by zero, so getView
        // still returns a view.
        if (imgVOs.size() > 0) {
            vo = imgVOs.get(position % imgVOs.size());
        } else {
            vo = new ProductImgBean();
        }
        ImageView imageView = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.sale_productdetail_img_item, null);
            imageView = (ImageView) convertView.findViewById(R.id.productdetail_image);
            RelativeLayout proImgRelative = (RelativeLayout) convertView.findViewById(R.id.product_image_relative);
            imageView.setId(R.id.product_image_id);
            convertView.setTag(imgVOs);
            reviewRelaImageView(proImgRelative);
            reviewImageView(imageView);
            FontsManager.changeFonts(convertView);
        }
        // Both size arguments are imageWidth, which matches the square sizing applied to the
        // views.
        loaderUtil.loadImage(vo.ImgUrl, imageView, imageWidth, imageWidth, 10);
        // Each host branch checks for a non-empty list first, so the modulo never divides by zero.
        // Example: position 12 with 5 images reports 2.
        if (!isChanged) {
            if (context instanceof SpecialSaleProductInfoActivity) {
                if (imgVOs.size() > 0) {
                    ((SpecialSaleProductInfoActivity) context).changePointView(position % imgVOs.size());
                }
            } else if (context instanceof ProductDetailsActivity) {
                if (imgVOs.size() > 0) {
                    ((ProductDetailsActivity) context).changePointView(position % imgVOs.size());
                }
            }
            // The flag is set even when the host is neither activity type, so no later view
            // reports until updataChangeState(false) is called.
            isChanged = true;
        }
        // Unlike changePointView, changePointCount is called on every getView, with the same
        // wrapped index.
        if (context instanceof ProductDetailsActivity) {
            if (imgVOs.size() > 0) {
                ((ProductDetailsActivity) context).changePointCount(position % imgVOs.size());
            }
        } else if (context instanceof SpecialSaleProductInfoActivity) {
            if (imgVOs.size() > 0) {
                ((SpecialSaleProductInfoActivity) context).changePointCount(position % imgVOs.size());
            }
        }
        return convertView;
    }

    /**
     * Changes the existing layout params object in place to the square size rather than setting a
     * new one; reviewImageView does the same for the image.
     */
    private void reviewRelaImageView(RelativeLayout proImgRelative) {
        ViewGroup.LayoutParams relaLayoutParams = proImgRelative.getLayoutParams();
        relaLayoutParams.width = imageWidth;
        relaLayoutParams.height = imageHeight;
    }

    private void reviewImageView(ImageView imageView) {
        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        imageLayoutParams.width = imageWidth;
        imageLayoutParams.height = imageHeight;
    }

}
