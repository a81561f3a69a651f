/*
 * Shows a special-sale product's detail HTML in a WebView inside SpecialSaleProductInfoActivity.
 * loadData sends the integer product id to the "FlashProductDetail" service with
 * ProductDetailsParser, posting the result to the activity's handler under
 * GET_PRODUCT_DETAILS_MSGID; deelWithMessage takes such a Message and loads the ProDetail HTML or
 * hides the WebView. The activity's progress bar is shown while the page loads and hidden by
 * MyWebChromeClient at 100 percent. The host activity must be a SpecialSaleProductInfoActivity.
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
import com.dortavel.R;
import com.dortavel.SpecialSaleProductInfoActivity;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.ProductDetailsParser;
import com.dortavel.util.FontsManager;
import com.dortavel.util.HtmlUtils;

/**
 * sale产品信息
 */
@SuppressLint("SetJavaScriptEnabled")
@TargetApi(11)
public class SaleProductInfoFragment extends Fragment{
	private SpecialSaleProductInfoActivity activity;
    private WebView infoWebView;
    private View loadingLayout;
    /**
     * Held as an int and turned into text only when added to the request body.
     */
    private int pid;
    public static final int GET_PRODUCT_DETAILS_MSGID = 23242;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// Cast here, so any other host activity fails with ClassCastException.
    	activity = (SpecialSaleProductInfoActivity) getActivity();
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
		// Returning true consumes every touch, so the WebView never scrolls or reacts to taps
		// itself.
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
		// The loading layout shown by loadData is hidden for any message, before msg.what is
		// checked.
		loadingLayout.setVisibility(View.GONE);
		switch (msg.what) {
			case GET_PRODUCT_DETAILS_MSGID:
				if(msg.obj != null){
		            PubBean pubBean=(PubBean)msg.obj;
		            if(pubBean.Success&&pubBean.Data !=null){
		            	// Matches ProductDetailsParser, the parser loadData passes to
		            	// NetWorkUtils.
		            	ProductDetailsParser.ProductDetailsReturn productDetailReturn = 
		            			(ProductDetailsParser.ProductDetailsReturn)pubBean.Data;
		            	// A null or empty detail hides both the WebView and the progress bar, like
		            	// the failure branches below.
		            	if(productDetailReturn.ProDetail != null && !productDetailReturn.ProDetail.equals("")) {
		            		
							infoWebView.setVisibility(View.VISIBLE);
							// Shown before loading starts; MyWebChromeClient hides it once
							// progress reaches 100.
							activity.getProgressBar().setVisibility(View.VISIBLE);
							infoWebView.loadDataWithBaseURL(null, HtmlUtils.setHtmlTemplate(
									productDetailReturn.ProDetail), "text/html", "UTF-8", null);
						} else{
							infoWebView.setVisibility(View.GONE);
							activity.getProgressBar().setVisibility(View.GONE);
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
				// GONE collapses the bar's space.
				activity.getProgressBar().setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}
    
	/**
	 * 首次加载的时候
	 */
	public void loadData() {
		infoWebView.setTag(true);
		// Stays visible until deelWithMessage handles the reply.
		loadingLayout.setVisibility(View.VISIBLE);
		pid = activity.getProductId();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pid", pid+"");
		NetWorkUtils.request(activity, params, new ProductDetailsParser(),
				activity.getHandler(), "FlashProductDetail", GET_PRODUCT_DETAILS_MSGID);
	}
}
