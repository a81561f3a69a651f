/*
 * Shows a list of coupon codes, one row per CouponCodeBean, with the code's name, the code itself
 * and a line giving the validity period and remark. The adapter works on the list passed to its
 * constructor and appends to it through addData, which then asks the list view to redraw. Rows
 * reuse inflated views through ViewHolder.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.CouponCodeBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

/**
 * 个人中心优惠码页面所使用的适配器
 */
public class MyCouponCodeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CouponCodeBean> coupons;
    private LayoutInflater inflater ;

    public MyCouponCodeAdapter(Context context, ArrayList<CouponCodeBean> couponCodes){
        this.context = context;
        this.coupons = couponCodes;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Appends in order to the same list object given to the constructor, so the caller's list
     * grows too. A null or empty argument changes nothing and triggers no redraw.
     */
    public void addData(ArrayList<CouponCodeBean> couponCodes){
        if(couponCodes != null && couponCodes.size()> 0){
            for (CouponCodeBean couponCodeBean : couponCodes) {
                coupons.add(couponCodeBean);
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when there is no view to recycle: its text views are looked up
        // once into a ViewHolder stored in the tag, and fonts are applied. Recycled rows skip all
        // of this and only rebind text.
        if(convertView == null){
        	convertView = inflater.inflate(R.layout.mycoupon_code_listitem, null);
        	holder = new ViewHolder(convertView);
        	convertView.setTag(holder);
            FontsManager.changeFonts(convertView);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        CouponCodeBean itemData = coupons.get(position);
        holder.desText.setText(itemData.PromCodeName);
        holder.codeText.setText("优惠码："+itemData.PromCode);
        String Remark = itemData.Remark;
        // A remark that is null or the literal text "null" is shown as blank, so the second line
        // ends with the remark label and nothing after it.
        if(Remark == null || "null".equals(Remark)){
        	Remark = "";
        }
        holder.limitText.setText("有效期："+itemData.StartTime+"至"+itemData.EndTime+"\n"+"备注："+Remark);
        return convertView;
    }
    public class ViewHolder {
    	public TextView desText;
    	public TextView limitText;
    	public TextView codeText;
        public ViewHolder(View convertView){
        	desText = (TextView) convertView.findViewById(R.id.description_textview);
            limitText = (TextView) convertView.findViewById(R.id.limit_textview);
            codeText = (TextView) convertView.findViewById(R.id.code_textview);
        }
    }
}
