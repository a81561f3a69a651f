/*
 * Lists category sections, each showing its category name above a grid of brands. Tapping a brand
 * opens the product listing filtered by that brand's id, stores the category name and the
 * one-based position in LogUtil's state, and sends a click event. Rows reuse a ViewHolder from the
 * view's tag, but the grid gets a new BrandGridAdapter and listener on every bind.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavel.ProductsActivity;
import com.dortavel.R;
import com.dortavel.bean.BrandProductBean;
import com.dortavel.util.FontsManager;
import com.dortavel.util.LogUtil;
import com.dortavel.view.CommonGridView;

import java.util.List;

public class CategoryBrandAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    private List<BrandProductBean.DataBean.RecommendInfoListBean> data;

    public CategoryBrandAdapter(Context context, List<BrandProductBean.DataBean.RecommendInfoListBean> data) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.data = data;
    }

    @Override
    public int getCount() {
        // The list must not be null; unlike a null-checked count, this has no empty fallback.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root's XML layout params aren't applied.
            convertView = inflater.inflate(R.layout.category_brand_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BrandProductBean.DataBean.RecommendInfoListBean recommendInfoListBean=data.get(position);
        if (holder.gv_brand != null) {
            // Replaced on every bind so that a recycled row shows the current section's brands.
            holder.gv_brand.setAdapter(new BrandGridAdapter(mContext, recommendInfoListBean.BrandList));
            holder.gv_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    String opertime = System.currentTimeMillis() / 1000 + "";
                    String operType = "2";
                    String objType = "16";//cat_brand
                    String currUrl = "myzj://category";
                    final String resourceUrl;
                    String onePass = LogUtil.getInstance(mContext).getOnePass();
                    // Positions are reported one-based, so the first brand gives a threePass of 1.
                    int threePass = position+1;
                    int objIden = recommendInfoListBean.BrandList.get(position).BrandId;
                    // The referring address depends on the pass value: "11" maps to the category
                    // address and any other value to the index address.
                    if(onePass.equals("11")){
                        resourceUrl = "myzj://category";
                    }else{
                        resourceUrl = "myzj://index";
                    }

                    recommendInfoListBean.BrandList.get(position).BrandName.trim();
                    Intent intent = new Intent(mContext, ProductsActivity.class);
                    intent.putExtra("keyword", "");
                    intent.putExtra("category_id", "");
                    intent.putExtra("twoChannel", recommendInfoListBean.CategoryName);
                    intent.putExtra("brand_id", recommendInfoListBean.BrandList.get(position).BrandId+"");
                    intent.putExtra("threeChannel", threePass + "");
                    mContext.startActivity(intent);
                   // Shared LogUtil state is updated after the activity starts and before the
                   // click event is logged.
                   LogUtil.getInstance(mContext).setTwoPass(recommendInfoListBean.CategoryName);
                    LogUtil.getInstance(mContext).setThreePass(threePass + "");
                    LogUtil.getInstance(mContext).clickEvent(opertime, resourceUrl, currUrl, "", "", "", "", operType, objType, objIden + "", onePass, recommendInfoListBean.CategoryName, threePass + "", "", "");
                }

            });
        }
        holder.tv_category_brand.setText(recommendInfoListBean.CategoryName);
        // Fonts are applied again on every bind, including for reused rows.
        FontsManager.changeFonts(convertView);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_category_brand)
        TextView tv_category_brand;
        @BindView(R.id.gv_brand)
        CommonGridView gv_brand;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
