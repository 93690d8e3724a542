/*
 * Shows a web page full screen inside an activity. onCreate builds a vertical layout holding one
 * WebView and, when the launching intent carries a non-empty "weburl" extra, hands it to
 * LoadingURL, which configures the view and loads the page. The page can close the activity by
 * navigating to "closeWeb:". onDestroy clears the view's cache and destroys it.
 */
package com.dorretec.android.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

public class  AlertNotiView extends Activity {
	private WebView myWebView = null;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LinearLayout mainLayer =  new LinearLayout(this);
		// The layout and the WebView share these fill-parent params, so the page covers the whole
		// screen.
		LayoutParams playerParams = new LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 0);
		mainLayer.setGravity(Gravity.CENTER);
		mainLayer.setLayoutParams(playerParams);
		mainLayer.setOrientation(LinearLayout.VERTICAL);
		
		myWebView = new WebView(this);
		myWebView.setLayoutParams(playerParams);
		
		mainLayer.addView(myWebView);
		
		setContentView(mainLayer);
		String strURL = getIntent().getStringExtra("weburl");
		// A missing or empty extra leaves the WebView blank rather than loading anything.
		if(strURL!=null&&strURL.length()>0){
			LoadingURL(strURL);
		}
		
	}
	protected void onDestroy() {
		super.onDestroy();
		if(myWebView!=null){
			myWebView.clearCache( true ) ;
			myWebView.destroy();	
		}		
	}
	public void LoadingURL(String strURL){
		myWebView.clearView();
		myWebView.setBackgroundColor(Color.TRANSPARENT);
		myWebView.setVerticalScrollBarEnabled( false );
		myWebView.setHorizontalScrollBarEnabled( false );
        myWebView.getSettings().setJavaScriptEnabled( true );
        myWebView.setVerticalScrollbarOverlay( true );            
        myWebView.getSettings().setGeolocationEnabled(true);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView.getSettings().setLoadsImagesAutomatically(true);
        myWebView.getSettings().setAllowFileAccess(false);
        // The file-URL access settings exist only from Jelly Bean on, so older versions skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            myWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            myWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
		myWebView.setWebViewClient(new WebViewClient()
        {     
            @Override
            public boolean shouldOverrideUrlLoading( WebView view, String url )
            {   boolean bval;
            	// The match ignores case, so "CLOSEWEB:" also finishes the activity, and returning
            	// true stops the WebView from trying to load that URL.
            	if(url!=null&&url.length()>0&&url.equalsIgnoreCase("closeWeb:")){
            		finish();
            		bval = true;
            	}else{
            		bval = super.shouldOverrideUrlLoading( view, url );
                
            	}
            	return bval;
            }
        });
		myWebView.setWebChromeClient(new MyWebChromeClient());
		myWebView.loadUrl(strURL);
	}
        public class MyWebChromeClient extends WebChromeClient{
        }


}
