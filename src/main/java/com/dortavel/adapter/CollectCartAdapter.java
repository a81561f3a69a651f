/*
 * Lists collected items as square image tiles with a title, a price and a buy button that adds
 * that SKU to the cart. A click on buy records the SKU id in the static CollectActivity.skuId and
 * shows the activity's progress indicator. It then builds the request body from the SKU and the
 * saved cart address ids and sends an "AddCartReq" request through NetWorkUtils. That request gets
 * a HomeParser and the Handler given to the constructor.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.CollectActivity;
import com.dortavel.R;
import com.dortavel.bean.CollectCartBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.HomeParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.FontsManager;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.Util;
import com.dortavel.view.DisplayUtil;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.List;

public class CollectCartAdapter extends BaseAdapter {
    private final MainActivity context;
    private final List<CollectCartBean.DataBean.GroupOrderSkuBean> data;
    private final Handler handler;
    private final int screenWidth;

    public CollectCartAdapter(Context context, Handler handler, List<CollectCartBean.DataBean.GroupOrderSkuBean> groupOrderSkuList) {
        this.data = groupOrderSkuList;
        // The context must be a CollectActivity; any other Context fails this cast with a
        // ClassCastException.
        this.context = (CollectActivity) context;
        // Screen width is read once here and used for every tile size.
        screenWidth = DisplayUtil.getDisplayWidthPixels(context);
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder vh;
        if (view == null) {
            view = inflater.inflate(R.layout.collect_item, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
            FontsManager.changeFonts(view);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        final CollectCartBean.DataBean.GroupOrderSkuBean bean = data.get(i);
        String url = bean.SkuPicUrl;
        String name = bean.SkuName;
        double price = bean.SkuPrice;
        // Each tile is a square whose side is half of the screen width minus 30 px, using integer
        // division: 1080 px gives (1080 - 30) / 2 = 525, and 1081 also gives 525.
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams((screenWidth - 30) / 2, (screenWidth - 30) / 2);
        vh.ivCollectImg.setLayoutParams(lps);
        ImageLoader.getInstance().displayImage(url, vh.ivCollectImg, OptionUtils.getDisplayImageOptions(R.drawable.default_downloading_500x500));
        vh.tvCollectTitle.setText(name);
        vh.tvCollectPrice.setText(Util.getPriceString(price));
        vh.ivCollectBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Address ids are read when the button is tapped, so values saved after the list
                // was built still apply; a missing key yields an empty string.
                String provinceId = SharedprefUtil.get(context, "cart_provinceId", "");//获取地址
                String cityId = SharedprefUtil.get(context, "cart_cityId", "");
                String areaId = SharedprefUtil.get(context, "cart_areaId", "");
                // A static field shared by all CollectActivity instances; a second tap before the
                // first reply overwrites it.
                CollectActivity.skuId = bean.SkuId + "";
                // Progress is shown before the request is sent.
                context.showProgress();
                RequestParams param = new RequestParams();
                param.addBodyParameter("ProductId", bean.SkuId + "");
                param.addBodyParameter("ProductType", bean.ProductType + "");
                // The quantity sent is the SKU's MinSaleCount.
                param.addBodyParameter("Quantity", bean.MinSaleCount + "");
                // Each location id is added only when non-empty, so missing parts of the address
                // are left out rather than sent blank.
                if(provinceId!=null && provinceId.length()>0)
                    param.addBodyParameter("ProvinceId", provinceId);
                if(cityId!=null && cityId.length()>0)
                    param.addBodyParameter("CityId", cityId);
                if(areaId!=null && areaId.length()>0)
                    param.addBodyParameter("AreaId", areaId);
                // The action name, parser, handler and the fixed values 1122 and 6 are passed on
                // to NetWorkUtils.request unchanged.
                NetWorkUtils.request(context, param, new HomeParser(), handler, "AddCartReq",
                        1122, 6);
            }
        });

        return view;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; the fields are package-private
     * because the generated binding class assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.iv_collect_img)
        ImageView ivCollectImg;
        @BindView(R.id.tv_collect_title)
        TextView tvCollectTitle;
        @BindView(R.id.tv_collect_price)
        TextView tvCollectPrice;
        @BindView(R.id.iv_collect_buy)
        ImageView ivCollectBuy;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
