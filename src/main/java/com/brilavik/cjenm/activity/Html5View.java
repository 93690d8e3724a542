/*
 * Shows a full-screen activity holding a single WebView and loads the URL passed in the "weburl"
 * intent extra, if there is one. loadWebPage sets up the view with a transparent background, no
 * scrollbars, and JavaScript and geolocation on. It then installs a client that ends the activity
 * when the page navigates to "closeWeb:".
 */
package com.brilavik.cjenm.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class Html5View extends Activity {
	
	private WebView webView		= null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		LinearLayout layout = new LinearLayout(this);
		// Width and height both fill the parent with zero weight, and the same params object is
		// shared by the layout and the WebView, so both take the whole screen.
		LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 0.0f);
		layout.setGravity(Gravity.CENTER);
		layout.setLayoutParams(mainParams);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		// webView must exist before loadWebPage runs, because that method dereferences it without
		// a check.
		this.webView = new WebView(this);
		this.webView.setLayoutParams(mainParams);
		layout.addView(this.webView);
		
		setContentView(layout);
		
		String url = getIntent().getStringExtra("weburl");
		// A missing or empty extra loads nothing, which leaves the WebView blank.
		if(url != null && url.length() > 0) {
			loadWebPage(url);
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	
	/**
	 * Can be called again after onCreate, and each call reapplies the settings and replaces both
	 * clients before loading.
	 */
	public void loadWebPage(String pageUrl) {
		this.webView.clearView();
		this.webView.setBackgroundColor(Color.TRANSPARENT);
		this.webView.setVerticalScrollBarEnabled(false);
		this.webView.setHorizontalScrollBarEnabled(false);
		
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setVerticalScrollbarOverlay(true);
		this.webView.getSettings().setGeolocationEnabled(true);
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		this.webView.getSettings().setLoadsImagesAutomatically(true);
		
		this.webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if(url != null && url.length() > 0) {
					// The match ignores case but is otherwise exact, so "CLOSEWEB:" closes the
					// activity while "closeWeb:x" falls through to default handling.
					if(url.equalsIgnoreCase("closeWeb:")) {
						finish();
						return false;
					}
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
			
		});
		// ChromeClient overrides nothing, so it behaves like a plain WebChromeClient.
		this.webView.setWebChromeClient(new ChromeClient());
		
		webView.loadUrl(pageUrl);
	}
	
	
	public class ChromeClient extends WebChromeClient {
	}

}
