/*
 * Binds favorite-product beans to recycled list rows showing an image, a name, a current price and
 * a struck-through market price. Each row's ViewHolder is stored as the view's tag. The public
 * isEdit flag decides on every bind whether a delete icon appears. Tapping that icon hands the
 * row's bean and position to the FavoriteOperation callback set by the owner, which carries out
 * the removal.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.FavoriteBean;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;

public class AdapterFavorite extends MyzjBaseAdapter<FavoriteBean>{

    public static final int FAVOTITETYPE = 0;
    public static final int BROWSEHISTORYTYPE = 1;
    
    /**
     * Read only while a row is being bound, so a change shows on a row only once that row is bound
     * again.
     */
    public boolean isEdit;
    /**
     * May be null; a delete tap then does nothing.
     */
    public FavoriteOperation favoriteOperation;
    
    public void setFavoriteOperation(FavoriteOperation favoriteOperation){
        this.favoriteOperation = favoriteOperation;
    }
    
    public AdapterFavorite(Context context) {
        super(context);
    }

    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        final FavoriteBean favorite = getList().get(position);

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.favorite_listview_item_layout, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            
            FontsManager.changeFonts(convertView);
        }
        
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        String url = favorite.ProductPicUrl;
        // The image view is tagged with the URL it is being loaded for before loadImage is called.
        viewHolder.productImg.setTag(url);
        loadImage(url, viewHolder.productImg);
        viewHolder.title.setText(favorite.ProductName);
        // Falls back to VipPrice when Price is zero or negative. For example, Price 0 and VipPrice
        // 99 shows "¥ " followed by Util.getDecimalPoint(99).
        if(favorite.Price>0.0){
            viewHolder.currentPrice.setText("¥ "+Util.getDecimalPoint(favorite.Price));
        } else{
            viewHolder.currentPrice.setText("¥ "+Util.getDecimalPoint(favorite.VipPrice));
        }
        viewHolder.favoritePrice.setText("¥ "+Util.getDecimalPoint(favorite.MarketPrice));
        
        if(isEdit){
            viewHolder.delBtn.setVisibility(View.VISIBLE);
            // The bean and position are captured at bind time, so the callback receives the row as
            // it was when it was last bound.
            final int  tempPosition = position;
            viewHolder.delBtn.setOnClickListener((new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    if(favoriteOperation != null){
                        favoriteOperation.delFavorite(favorite,tempPosition);
                    }
                }
            }));
        } else{
            viewHolder.delBtn.setVisibility(View.GONE);
            // The listener is cleared as well as hidden, so a recycled row never keeps a handler
            // for another item.
            viewHolder.delBtn.setOnClickListener(null);
        }
        
        return convertView;
    }

    public interface FavoriteOperation{
        public void delFavorite(FavoriteBean favorite,int position);
    }
    
    /**
     * Looks up the row's child views once per inflated row, so rebinding skips findViewById.
     */
    private class ViewHolder{
        
        ImageView productImg;
        
        ImageView delBtn;
        
        TextView title;
        
        
        TextView currentPrice;
        
        TextView favoritePrice;
        
        TextView minueAmount;
        
        TextView promotionsReduce;
        
        TextView promotionsGift;
        
        TextView secondName;
        
        public ViewHolder(View view){
            productImg = (ImageView) view.findViewById(R.id.favorite_list_item_product_image_im_id);
            delBtn = (ImageView) view.findViewById(R.id.favorite_list_item_del_im_id);
            title = (TextView) view.findViewById(R.id.favorite_list_item_first_name);
            currentPrice = (TextView) view.findViewById(R.id.favorite_list_item_currnet_price_tv_id);
            favoritePrice = (TextView) view.findViewById(R.id.favorite_list_item_currnet_old_price);
            // Sets strike-through on the market price text's paint once, since the holder lives as
            // long as its row view.
            favoritePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  
            
        }
    }

}
