/*
 * Hosts a web page whose JavaScript can queue an app download, and runs a download service for as
 * long as the activity lives. initView starts DownloadService, registers a broadcast receiver,
 * configures the WebView, installs the page-tracking client and the JavaScript bridge, then loads
 * jumpUrl. The page-start callback keeps currentPageUrl current, and the bridge reads it to decide
 * whether to pass a URL on to DownloadService. The service is stopped when the receiver gets its
 * action or when the activity is destroyed, whichever comes first.
 */
package com.dortavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortavel.pubactivity.ActivityWrapper;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.update.DownloadService;
import com.dortavel.util.GAUtils;
import com.umeng.analytics.MobclickAgent;

public class CommentAppActivity extends ActivityWrapper implements View.OnClickListener, MainActivity.UpdataResultListener {

    private WebView promwebview;
    private String jumpUrl = null;
    /**
     * Written on the UI thread by onPageStarted and read by the JavaScript bridge, which WebView
     * calls on its own background thread; volatile makes the latest URL visible there.
     */
    private volatile String currentPageUrl = null;
    private Context mContext = null;
    /**
     * Non-null only between startUpdateServer and stopUpdateServer; clearing it makes a second
     * stop do nothing.
     */
    private Intent updateServerIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setTitle(getString(R.string.comment_app));
        setBackBtn(-1, -1, 0);
        initHeader();
        initView();
        ExitApplication.getInstance().addActivity(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.promlist;
    }

    @Override
    protected int setBottomLayoutId() {
        return -1;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.CommentAppActivity);
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered here, so no broadcast can reach it after teardown.
        // stopUpdateServer can run twice, here and from the receiver, because the first call nulls
        // the intent.
        cancelReceiver();
        stopUpdateServer();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
    }

    private void initHeader() {

    }

    private void initView() {
    	startUpdateServer();
    	setUpdataResultListener(this);
        registReceiver();
        jumpUrl = "https://app.shop.example/download/app2-android.html";
        promwebview = (WebView) findViewById(R.id.promwebview);
        WebSettings webSettings = promwebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        promwebview.setWebViewClient(viewClient);
        promwebview.setWebChromeClient(new WebChromeClient());
        // jumpWeb must run before loadUrl so the tracking client and the JavaScript bridge are in
        // place for the first page.
        jumpWeb();
        // Seeded before loading so downloadApp has a URL to check even if a script calls it before
        // onPageStarted fires.
        currentPageUrl = jumpUrl;
        promwebview.loadUrl(jumpUrl);
    }

    private void jumpWeb() {
        showProgress();
        // Replaces the client set in initView. Each page start records its URL, and page finish
        // hides the progress shown above.
        promwebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentPageUrl = url;
            }

            public void onPageFinished(WebView view, String url) {
                cancelProgress();
            }
        });
        // Exposed to page scripts under the name Myzj. Any page loaded in this WebView can call
        // it, which is why downloadApp checks the current page first.
        promwebview.addJavascriptInterface(new JavacriptInterface(), "Myzj");
    }
    
	private void registReceiver() {
		IntentFilter filter = new IntentFilter();
		// onReceive compares against this same action string, so the two must change together.
		filter.addAction("com.yyjoy.app.download.ok");
		registerReceiver(receiver, filter);
	}

	private void cancelReceiver(){
		if(receiver != null){
			unregisterReceiver(receiver);
		}
	}
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any matching broadcast stops the service started in initView.
			if(intent.getAction().equals("com.yyjoy.app.download.ok")){
				stopUpdateServer();
			}
		}
	};

	@Override
	public void onResult(int type, Object result) {
		
	}
	
	@Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    
    private void startUpdateServer() {
		updateServerIntent = new Intent(this, DownloadService.class);
		startService(updateServerIntent);
	}

	/**
	 * Returns true only when the current page uses https and its host equals jumpUrl's host,
	 * ignoring case. A page on the same host over plain http returns false, as does any other host
	 * or a null URL.
	 */
	private boolean isTrustedPage() {
		// Read into a local once, so the null check and the parse see the same value even if
		// onPageStarted changes the field meanwhile.
		String page = currentPageUrl;
		if (page == null || jumpUrl == null) {
			return false;
		}
		Uri pageUri = Uri.parse(page);
		String trustedHost = Uri.parse(jumpUrl).getHost();
		return "https".equals(pageUri.getScheme()) && trustedHost != null
				&& trustedHost.equalsIgnoreCase(pageUri.getHost());
	}

	private void stopUpdateServer() {
		if (updateServerIntent != null) {
			stopService(updateServerIntent);
			updateServerIntent = null;
		}
	}
    
    public class JavacriptInterface {
        /**
         * 更新APP
         * 
         * @param download_url
         *     下载地址
         * @param message
         *     提示信息
         */
        @JavascriptInterface
        public int downloadApp(String download_url, String message, String icon_url) {
            // Returns 0 to the calling script without downloading when isTrustedPage fails; 1
            // means the request was handed to DownloadService.
            if (!isTrustedPage()) {
                return 0;
            }
        	// The regex " *" matches runs of spaces, so every space is stripped from the URL
        	// before it is passed on.
        	DownloadService.downNewFile(download_url.replaceAll(" *", ""),0,message);
            return 1;
        }
    }

    private WebViewClient viewClient = new WebViewClient() {
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
