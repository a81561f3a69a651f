/*
 * Shows products similar to one SKU in a grid. initView reads the SKU id from the launching
 * intent's "SkuId" extra, and initData posts it to the SimilarSkuRecommend gateway through the
 * shared Volley queue. The response listener stores the returned list and builds the grid adapter
 * from it. Item taps look up that stored list by position, open the item's detail URL and log a
 * click event. The search field and back image only navigate.
 */
package com.dortavel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.SimilarAdapter;
import com.dortavel.bean.SimilarBean;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Config;
import com.dortavel.util.LogUtil;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.VolleyErrorUtils;
import com.dortavel.view.MyEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面注释：类似页面
 */
public class SimilarActivity extends MainActivity implements View.OnClickListener{

    /**
     * Time the page opened, in whole seconds; it fills two fields of every click event logged from
     * this page.
     */
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Integer division drops the milliseconds, so 12,345,678 ms becomes 12345.
        startTime = System.currentTimeMillis()/1000;
        // initView must run before initData because it sets skuId, which initData sends as the
        // request parameter.
        initView();
        initData();
        mContext = this;
        gv_similar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list is only filled when the server returned at least one item, so taps are
                // ignored until then or after an empty reply.
                if(similarSkuInfoList!=null && similarSkuInfoList.size()>0){
                    SimilarBean.DataBean.SimilarSkuInfoBean infoBean = similarSkuInfoList.get(i);
                    ModuleUtils moduleUtils = new ModuleUtils(mContext);
                    // Items without a detail URL are neither opened nor logged.
                    if(infoBean.SkuDetailUrl!=null && infoBean.SkuDetailUrl.length()>0) {
                        moduleUtils.jumpOtherActivity(SimilarActivity.this, infoBean.SkuDetailUrl, infoBean.SkuDetailUrl, null, null, 0, 0, 0, null, -1, -1, null,null, null, -1);
                        String url = LogUtil.getInstance(mContext).getOnePass();
                        LogUtil.getInstance(mContext).clickEvent(""+startTime,mContext.getResources().getString(R.string.myzj_cart),getResources().getString(R.string.myzj_similar),"","","",String.valueOf(startTime),"2", "145",""+infoBean.SkuId, url,"GXS","","","");
                    }
                }
            }
        });
    }

    @Override
    protected int setTitleLayoutId() {
        // Returns -1 instead of a title layout id; the back button and search field are wired up
        // from the page layout in initView.
        return -1;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.similar_product;
    }

    /**
     * 获取数据
     */
    private void initData(){
        String url = Config.getUrl(this,6,"SimilarSkuRecommend","gateway/");
        Map<String,String> params = new HashMap<>();
        params.put("SkuId",skuId);
        GsonRequest<SimilarBean> myReq = new GsonRequest<SimilarBean>(this,
                Request.Method.POST, url,
                SimilarBean.class, params,
                getSimilarListener(),
                VolleyErrorUtils.getErrorListener(this));
        // The request is asynchronous, so the grid stays empty until the listener from
        // getSimilarListener runs.
        MyzjApplication.getInstance().addToRequestQueue(myReq);
    }

    /**
     * 回调
     */
    private Response.Listener<SimilarBean> getSimilarListener() {
        Response.Listener<SimilarBean> null_result_listener = new Response.Listener<SimilarBean>() {
            @Override
            public void onResponse(SimilarBean response) {
                // mContext is assigned in onCreate only after initData queues the request, so the
                // check guards the dialog dismissal against an unset field.
                if(mContext!=null){
                    mContext.disMissDialog();
                }
                // On a failed reply the server's ErrorMsg is toasted and the grid is left
                // unchanged. A successful reply with no data or an empty list also leaves the grid
                // unchanged, but shows no message.
                if(response.Success){
                    if(response.Data!=null){
                        if(response.Data.SimilarSkuInfoList!=null){
                           similarSkuInfoList = response.Data.SimilarSkuInfoList;
                            if(similarSkuInfoList!=null && similarSkuInfoList.size()>0){
                                // The adapter gets the same list object that the item click
                                // listener indexes, so grid positions match list indices.
                                gv_similar.setAdapter(new SimilarAdapter(SimilarActivity.this,similarSkuInfoList));
                            }
                        }
                    }
                }else{
                    ToastUtil.show(SimilarActivity.this,response.ErrorMsg);
                }
            }
        };
        return null_result_listener;
    }

    /**
     * 初始化控件
     */
    private void initView(){
        gv_similar = (GridView) findViewById(R.id.gv_similar);
        searchEditText = (MyEditText) findViewById(R.id.type_keyword_search_edittext);
        // The search field acts as a button: tapping it opens SearchActivity instead of taking
        // text input here.
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SimilarActivity.this, SearchActivity.class);
                ActivityUtils.jump(SimilarActivity.this, intent);

            }
        });


        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }});
        // If the intent has no "SkuId" extra this is null, and it is then put into the request
        // parameters as null.
        skuId = getIntent().getStringExtra("SkuId");
    }

    private GridView gv_similar;
    private List<SimilarBean.DataBean.SimilarSkuInfoBean> similarSkuInfoList;
    private MainActivity mContext;
    private MyEditText searchEditText;
    private String skuId;
}
