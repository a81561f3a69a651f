/*
 * Shows a product's detail HTML in a WebView inside ProductDetailsActivity. loadData and
 * loadProductWebData each send a "pid" request through NetWorkUtils with a parser and the
 * activity's handler under GET_PRODUCT_DETAILS_MSGID; deelWithMessage takes such a Message and
 * either loads the HTML into the WebView or hides it. The activity's progress bar is shared:
 * deelWithMessage shows or hides it and MyWebChromeClient advances it with page progress and hides
 * it at 100 percent. The host activity must be a ProductDetailsActivity.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.ProductDetailsActivity;
import com.dortavel.R;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.ProductDetailParser;
import com.dortavel.parser.ProductDetailsParser;
import com.dortavel.util.FontsManager;
import com.dortavel.util.HtmlUtils;

/**
 *产品信息
 */
@SuppressLint("SetJavaScriptEnabled")
@TargetApi(11)
public class ProductInfoFragment extends Fragment{
	private ProductDetailsActivity activity;
    private WebView infoWebView;
    private View loadingLayout;
	private String pid;
    public static final int GET_PRODUCT_DETAILS_MSGID = 23242;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// Cast here, so hosting this fragment in any other activity fails with ClassCastException.
    	activity = (ProductDetailsActivity) getActivity();
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sale_product_info,container, false);
		initView(view);
		FontsManager.changeFonts(view);
		return view;
	}

	private void initView(View view) {
		infoWebView = (WebView) view.findViewById(R.id.saleProductInfoWebView);
		loadingLayout=view.findViewById(R.id.loadingLayout);
		HtmlUtils.initWebView(getActivity(),infoWebView);
		infoWebView.setWebChromeClient(new MyWebChromeClient());
		// Returning true consumes every touch, so the WebView itself never scrolls or responds to
		// taps.
		infoWebView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}
	
	/**
	 * 处理消息
	 * @param msg
	 */
	public void deelWithMessage(Message msg) {
		// The loading layout is hidden for every message, whatever its what value.
		loadingLayout.setVisibility(View.GONE);
		switch (msg.what) {
			case GET_PRODUCT_DETAILS_MSGID:
				// Null obj, an unsuccessful or empty result, and an empty detail string all end
				// with the WebView and progress bar hidden.
				if(msg.obj != null){
		            PubBean pubBean=(PubBean)msg.obj;
		            if(pubBean.Success&&pubBean.Data !=null){
		            	// The cast expects the Data shape produced by ProductDetailParser, the
		            	// parser used by loadProductWebData.
		            	ProductDetailParser.DetailReturn proReturn = 
		            			(ProductDetailParser.DetailReturn)pubBean.Data;
		            	if (proReturn.productDetail != null && !"".equals(proReturn.productDetail)) {
		            		
		            		// Hidden then shown, so the bar ends up visible while the page loads;
		            		// MyWebChromeClient hides it when progress reaches 100.
		            		activity.getProgressBar().setVisibility(View.GONE);
							activity.getProgressBar().setVisibility(View.VISIBLE);
		            		
		            		infoWebView.setVisibility(View.VISIBLE);
							// The detail is wrapped by HtmlUtils.setHtmlTemplate and loaded with a
							// null base URL as UTF-8 HTML.
							infoWebView.loadDataWithBaseURL(null, HtmlUtils.setHtmlTemplate(
									proReturn.productDetail), "text/html", "UTF-8", null);
						} else{
							activity.getProgressBar().setVisibility(View.GONE);
							infoWebView.setVisibility(View.GONE);
						}
		            }else{
		            	infoWebView.setVisibility(View.GONE);
		            	activity.getProgressBar().setVisibility(View.GONE);
		            }
		        }else{
		        	infoWebView.setVisibility(View.GONE);
		        	activity.getProgressBar().setVisibility(View.GONE);
		        }
				break;
		}
	}
	
    private class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			activity.getProgressBar().setProgress(newProgress);
			if (newProgress == 100) {
				// INVISIBLE keeps the bar's space in the layout rather than collapsing it.
				activity.getProgressBar().setVisibility(View.INVISIBLE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
	
    
	/**
	 * 首次加载的时候
	 */
	public void loadData() {
		infoWebView.setTag(true);
		// Shown until deelWithMessage runs, which hides it first thing.
		loadingLayout.setVisibility(View.VISIBLE);
		pid = activity.getProductId();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pid", pid);
		NetWorkUtils.request(activity, params, new ProductDetailsParser(),
				activity.getHandler(), "FlashProductDetail", GET_PRODUCT_DETAILS_MSGID);
	}
	
	
	   public void loadProductWebData() {
           infoWebView.setTag(true);
           // Unlike loadData, this keeps the loading layout hidden and calls the "ProductDetail"
           // service with ProductDetailParser, but the reply uses the same message id.
           loadingLayout.setVisibility(View.GONE);
 		   pid = activity.getProductId();
           RequestParams params = new RequestParams();
           // Concatenation turns a null pid into the text "null" rather than an omitted parameter.
           params.addBodyParameter("pid", pid+"");
           NetWorkUtils.request(activity, params, new ProductDetailParser(),activity.getHandler(), "ProductDetail", GET_PRODUCT_DETAILS_MSGID);
	   }
}
