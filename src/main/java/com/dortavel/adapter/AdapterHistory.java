/*
 * Binds browsing-history product beans to recycled list rows showing an image, a name, a current
 * price and a struck-through market price. The owner can drop a row by index through remove. A
 * subtitle is derived from DeputyName, but the row always ends with it hidden.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.ProductBean;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;

public class AdapterHistory extends MyzjBaseAdapter<ProductBean>{

    
    public AdapterHistory(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        final ProductBean product = getList().get(position);

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.history_listview_item_layout, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            FontsManager.changeFonts(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        String url = product.PicUrl;
        // The image view is tagged with the URL it is being loaded for before loadImage is called.
        viewHolder.productImg.setTag(url);
        
        loadImage(url, viewHolder.productImg);

        viewHolder.title.setText(product.Name);

        String  DeputyName = product.DeputyName;
        
        // A DeputyName that is null, empty or the literal text "null" counts as no subtitle.
        if(product==null||DeputyName == null ||"".equals(DeputyName)||"null".equals(DeputyName)){
            viewHolder.secondName.setVisibility(View.INVISIBLE);
        }else{
            // Full-width brackets become ASCII parentheses, so "【A】B" becomes "(A)B". replaceAll
            // takes a regex, but these characters have no special meaning in one.
            DeputyName = DeputyName.replaceAll("【", "(");
            DeputyName = DeputyName.replaceAll("】", ")");
           viewHolder.secondName.setText(DeputyName);
        }
        
        // 隐藏secondName
        viewHolder.secondName.setVisibility(View.INVISIBLE);
        
        // Both prices are formatted entirely by Util.getPriceString, including any prefix.
        viewHolder.currentPrice.setText(Util.getPriceString(product.Price));
        viewHolder.oldPrice.setText(Util.getPriceString(product.MarketPrice));

        return convertView;
    }

    /**
     * Removes the item and calls notifyDataSetChanged so the list redraws without it. Does nothing
     * when getList() returns null.
     */
    public void remove(int postition) {
        if(getList()!=null){
            getList().remove(postition);
            notifyDataSetChanged();
        }
    }
    
    private class ViewHolder{
        
        ImageView productImg;
        TextView title;
        TextView secondName;
        TextView currentPrice;
        TextView oldPrice;
        
       

        
        public ViewHolder(View view) {

            productImg = (ImageView) view.findViewById(R.id.history_list_item_product_image_im_id);
            title = (TextView) view.findViewById(R.id.history_list_item_first_name);
            secondName = (TextView) view.findViewById(R.id.history_list_item_second_name);
            currentPrice = (TextView) view.findViewById(R.id.history_list_item_currnet_price_tv_id);
            oldPrice = (TextView) view.findViewById(R.id.history_list_item_currnet_old_price);
            // Sets strike-through on the market price text once per inflated row.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }
}
