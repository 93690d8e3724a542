/*
 * Shows one full-screen interstitial ad as an Activity. The ad is either HTML loaded into a
 * WebView (media types 0 and 2) or an image file decoded off the UI thread (media type 1), with
 * close, previous and next buttons laid over it. Every setting comes from launch intent extras. A
 * nonzero "type" puts the activity in sequence mode, where swipes and buttons broadcast FLICKER
 * actions with an opr_type code, slide animations run, and a FINISH broadcast closes it. Ad taps
 * send SSP/DSP tracking requests from the parcelable sspdata and open the landing URL in another
 * activity.
 */
package com.dorretec.android.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorretec.android.share.AdInfoKey;
import com.dorretec.android.share.ShareUtil;
import com.brilavik.common.AdCountdownTask;
import com.brilavik.common.CallableRunner;
import com.brilavik.common.network.NetworkAsyncTask;
import com.brilavik.common.network.request.NetworkRequest;
import com.brilavik.common.network.request.RequestListener;
import com.brilavik.common.network.request.UrlRequest;
import com.brilavik.common.network.data.DataNTSSP;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class InterstitialView extends Activity implements AdInfoKey {

	private ImageView btn_close;
	private ImageView btn_prev;
	private ImageView btn_next;

	/**
	 * Launch "type" extra. 0 means standalone: no prev/next buttons, no swipe handling, no finish
	 * receiver, and close finishes directly. Any other value means sequence mode, which is driven
	 * by FLICKER and FINISH broadcasts.
	 */
	private int c_type = 0;
	private WebView myWebView;

	/**
	 * Animation resource ids are read from extras only in sequence mode. They are used for the
	 * entry transition in onCreate and the exit transition in finish.
	 */
	private int resID_slide_in_left;
	private int resID_slide_out_left;
	private int resID_slide_in_right;
	private int resID_slide_out_right;
	
	/**
	 * Touch position recorded at ACTION_DOWN. Only the X value is compared with the ACTION_UP
	 * position.
	 */
	public float m_fFirstX = 0, m_fFirstY = 0;
	/**
	 * Minimum horizontal travel, in raw touch pixels, that counts as a swipe. A 40px move is
	 * reported as a tap (opr_type 0), while a 60px move is reported as next or previous.
	 */
	private final int GAP_SIZE = 50;

	/**
	 * bNext comes from the launcher and picks the entry animation. bTNext records the direction of
	 * the user's last navigation and picks the exit animation. bExist is set by a back press.
	 */
	private boolean bNext = true;
	private boolean bTNext = true;
	private boolean bExist = false;
	/**
	 * Ad size from extras, multiplied by the density factor in resize. A value of 0 in either one
	 * makes the window fill the display.
	 */
	private int width;
	private int height;
	
	private String a_publisher = "";
	private String a_media = "";
	private String a_section = "";
	/**
	 * For HTML media this holds the markup itself, which LoadingURL base64-encodes and loads as
	 * data. For image media it is a file path opened with FileInputStream.
	 */
	private String viewInfo = "";
	
	/**
	 * Written by the decoding thread in imageTypeSetting and read on the main thread by
	 * showViewHandler, which is only messaged after the write.
	 */
	private Bitmap mAdBitmap = null;
	
	private ImageView imageView;
	
	private int mediaType = 0;
	
	/**
	 * Request key of the last SSP click that succeeded. requestSSPClick skips sending when the new
	 * click carries the same key, and onCreate clears it on every launch.
	 */
	public static String SAVEREQUESTKEY = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Intent intent = getIntent();
		c_type = intent.getIntExtra("type", 0);
		mediaType = intent.getIntExtra("mediatype", 0);
		bNext = intent.getBooleanExtra("bnext", true);
		viewInfo = intent.getStringExtra("viewinfo");
		a_publisher = intent.getStringExtra("a_publisher");
		a_media = intent.getStringExtra("a_media");
		a_section = intent.getStringExtra("a_section");
		width = intent.getIntExtra("width", 0);
		height = intent.getIntExtra("height", 0);
		// Cleared here so the duplicate check covers only clicks made after this launch.
		SAVEREQUESTKEY = "";
		
		// sspdata is optional. Without it no impressions or click tracking are sent, and image
		// taps do nothing.
		if(intent.getParcelableExtra("sspdata")!=null) {
			sspData =  (DataNTSSP)intent.getParcelableExtra("sspdata");
		}

		// Sequence mode registers the FINISH receiver and applies a slide-in animation. Standalone
		// mode nulls the receiver field so that finish and onDestroy skip unregistering it.
		if (c_type != 0) {
			// 기본 애니매이션을 제거한다.
			registerFinishReceiver();

			resID_slide_in_right = intent.getIntExtra("in_right", 0);
			resID_slide_out_right = intent.getIntExtra("out_right", 0);
			resID_slide_in_left = intent.getIntExtra("in_left", 0);
			resID_slide_out_left = intent.getIntExtra("out_left", 0);

			// bNext true slides in from the right; false uses the left pair.
			if(bNext)
				overridePendingTransition(resID_slide_in_right, resID_slide_out_right);
			else
				overridePendingTransition(resID_slide_in_left, resID_slide_out_left);
		} else {
			FinishReceiver = null;
		}

		// super.onCreate runs after requestWindowFeature, which must precede setContentView
		// (called later from createBtn).
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// Types 0 and 2 share the HTML path and 1 is the image path. Any other value leaves the
		// layout with buttons only.
		switch(mediaType) {
		case 0:
		case 2:
			htmlTypeSetting(layout);
			break;
		case 1:
			imageTypeSetting(layout);
			break;
		default:
			break;
		} 
		// createBtn adds the buttons after the ad view, so they draw on top of it, and it also
		// calls setContentView.
		createBtn(layout);
		
		// "isdialog" defaults to 1, so the window is resized unless the launcher passes another
		// value.
		if(intent.getIntExtra("isdialog", 1)==1) {
			resize();
		}
	}

	@Override
	protected void onResume() {
		// Coming back to the screen, for example from a landing page, clears the flag so a later
		// onDestroy cancels the pending request again.
		isLandingGo = false;
		super.onResume();
	}

	/**
	 * True while a landing activity is being started. onDestroy then leaves networkRequest running
	 * so the tracking request sent just before the landing can finish.
	 */
	private boolean isLandingGo = false;
	/**
	 * Sizes the window from the ad size minus a 20dp margin. Example at 320dpi (factor 2) on a
	 * 1080x1920 display with width=600 and height=400: the image is 1200x800, so only the width
	 * exceeds the screen. newWidth is 1080-40=1040 and newHeight is 1040/1200*800=693.
	 */
	private void resize() {

		/**********************************************************
		 * 이미지의 사이즈가 스크린의 사이즈보다  클 경우 스크린 사이즈에 맞게 줄인다.
		 ***********************************************************/

		DisplayMetrics mDm = getApplicationContext().getResources().getDisplayMetrics();
		float displayWidth = mDm.widthPixels;
		float displayHeight = mDm.heightPixels;
		
		float resizeWidth = mDm.widthPixels - getdp(20);
		float resizeHeight = mDm.heightPixels - getdp(20);
		
		int newWidth =0;
		int newHeight =0;
		
		
		if(width >0 && height >0) {
			float imageWidth = getdp(width);
			float imageHeight = getdp(height);
			
			//이미지 사이즈가 스크린 사이즈보다 큼
			if (imageWidth > displayWidth && imageHeight > displayHeight) {
				newWidth = (int) resizeWidth;
				newHeight = (int) ((resizeWidth / imageWidth) * imageHeight);
				if (newHeight > resizeHeight) {
					newWidth = (int) ((resizeHeight / newHeight) * newWidth);
					newHeight = (int) resizeHeight;
				}
			}
			//이미지 가로만 스크린보다 큰 경우 가로에 맞춰 스케일링한다.
			else if (imageWidth > displayWidth && imageHeight <= displayHeight) {
				newWidth = (int) resizeWidth;
				newHeight = (int) ((resizeWidth / imageWidth) * imageHeight);
			}
			//이미지 세로만 스크린보다 큰 경우 세로에 맞춰 스케일링한다.
			else if (imageWidth <= displayWidth && imageHeight > displayHeight) {
				newHeight = (int) resizeHeight;
				newWidth = (int) ((resizeHeight / imageHeight) * imageWidth);
			}
			else {
				newWidth = (int) resizeWidth;
				newHeight = (int) resizeHeight;
			}
			
			// The window's layout attribute object is edited in place with the computed pixel
			// size.
			getWindow().getAttributes().width = newWidth;
			getWindow().getAttributes().height = newHeight;
		} else {
			// No ad size was given, so the window covers the full display.
			getWindow().getAttributes().width = (int)(displayWidth);
			getWindow().getAttributes().height = (int)(displayHeight);
		}
	}

	/**
	 * Multiplies by densityDpi/160 and truncates to int. At 480dpi the factor is 3, so 20 becomes
	 * 60. Despite the parameter name, the input is dp-like and the result is pixels.
	 */
	private int getdp(int px) {
		float dp =  getResources().getDisplayMetrics().densityDpi / 160F;
		int change_dp = (int)(px * dp);
		return change_dp;
	}

	/**
	 * Builds the close, previous and next buttons. Margins passed to createImageViewLayout are in
	 * raw pixels.
	 */
	private void createBtn(RelativeLayout layout) {

		btn_close = new ImageView(this);
		addImageView(layout, btn_close, getCloseImage(), createImageViewLayout(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_TOP, 0, 10, 10, 0));

		btn_prev = new ImageView(this);
		addImageView(layout, btn_prev, getNextImage(false), createImageViewLayout(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL, 10, 0, 0, 10));

		btn_next = new ImageView(this);
		addImageView(layout, btn_next, getNextImage(true), createImageViewLayout(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL, 0, 0, 10, 10));

		setContentView(layout);
		
		// Standalone ads have nothing to page to, so only the close button stays visible.
		if (c_type == 0) {
			btn_prev.setVisibility(View.GONE);
			btn_next.setVisibility(View.GONE);
		}

		// In sequence mode close does not call finish. It broadcasts opr_type 3 and records
		// forward direction for the exit animation.
		btn_close.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				if (c_type == 0) {
					finish();
				}
				else {
					sendFlickerEvent(3);
					bTNext = true;
				}
			}
		});

		btn_prev.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				sendFlickerEvent(2);
				bTNext = false;
			}
		});

		btn_next.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				sendFlickerEvent(1);
				bTNext = true;
			}
		});
	}


	/**
	 * Adds a full-size, stretched ImageView, then decodes the file named by viewInfo on a new
	 * thread. If decoding returns null, the handler is never messaged: the view stays empty and no
	 * impressions go out. An exception while opening or decoding is only printed.
	 */
	private void imageTypeSetting(RelativeLayout layout) {

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		imageView = new ImageView(getApplicationContext());

		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		imageView.setLayoutParams(lp);
		layout.addView(imageView);
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					FileInputStream inputStream = new FileInputStream(viewInfo);

					mAdBitmap = BitmapFactory.decodeStream(inputStream);

					if (mAdBitmap != null) {
						// The bitmap can only be set on the main thread, so the decoding thread
						// hands off through showViewHandler.
						showViewHandler.sendEmptyMessage(0);
					}

					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();		

	}
	
	/**
	 * 인터스티셜 뷰 디스페치메시지 핸들러 
	*/
	Handler showViewHandler = new Handler(){
		// Overrides dispatchMessage, so any message shows mAdBitmap, fires the impressions and
		// arms the tap handler. The Handler is built during field initialisation, on the thread
		// creating the Activity.
		@SuppressWarnings("deprecation")
		public void dispatchMessage(android.os.Message msg) {
			imageView.setImageDrawable(new BitmapDrawable(getResources(), mAdBitmap));

			// Impressions are sent only once the image is actually on screen, and only for
			// non-empty SSP and DSP URLs.
			if (sspData != null) {
				if (sspData.getSspImp() != null && !"".equals(sspData.getSspImp())) {
					Message message = new Message();
					message.obj = "Ssp_imp";
					simpleServerapi(sspData.getSspImp(), message);
				}
				if (sspData.getDspImp() != null && !"".equals(sspData.getDspImp())) {
					Message message = new Message();
					message.obj = "Dsp_imp";
					simpleServerapi(sspData.getDspImp(), message);
				}
			}
			
			// Taps open the landing page only after the image is shown, because the listener is
			// attached here.
			imageView.setOnClickListener(new View.OnClickListener(){
				public void onClick(View view){
					CallableRunner.run(new Callable<Boolean>(){
						@Override
						public Boolean call() throws Exception{
							sspLanding();
							return true;
						}
					});
				}
			});
		}
	};
	
	/**
	 * Does nothing without a non-empty landing URL. Otherwise it sends the SSP click, then the DSP
	 * click if present, then starts a VIEW intent in a new task on a separate thread. If starting
	 * it fails, isLandingGo is cleared so onDestroy can cancel the request again.
	 */
	private void sspLanding() {
		if (sspData != null && sspData.getLandingUrl() != null && !"".equals(sspData.getLandingUrl())) {
			isLandingGo = true;
			requestSSPClick();
			if (sspData.getDspClick() != null && !"".equals(sspData.getDspClick())) {
				Message message = new Message();
				message.obj = "Dsp_click";
				simpleServerapi(sspData.getDspClick(), message);
			}
			
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					try {
						Intent i = new Intent("android.intent.action.VIEW",
								Uri.parse(sspData.getLandingUrl()));
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i);
					} catch (Exception e) {
						isLandingGo = false;
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	/**
	 * Creates the WebView. In sequence mode a touch listener turns horizontal swipes into next or
	 * previous broadcasts. An empty viewInfo finishes the activity at once.
	 */
	private void htmlTypeSetting(RelativeLayout layout) {
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				
		myWebView = new WebView(getApplicationContext());

		myWebView.setLayoutParams(lp);
		layout.addView(myWebView);
		
		myWebView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent motionevent) {
				
				// In standalone mode all touches go to the WebView unchanged.
				if (c_type == 0) return false;
				
				switch (motionevent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					m_fFirstX = motionevent.getX();
					m_fFirstY = motionevent.getY();
					break;
				case MotionEvent.ACTION_UP:
					// Only horizontal travel counts; vertical movement is ignored.
					float fMoveX = Math.abs(m_fFirstX - motionevent.getX());
					
					// A finger moving right to left means next (opr_type 1), and left to right
					// means previous (opr_type 2). Returning true consumes ACTION_UP, so the
					// WebView does not finish a tap for that gesture.
					if(fMoveX > (float)GAP_SIZE){
						if(m_fFirstX > motionevent.getX()){
							// Fling Left(다음광고로)
							sendFlickerEvent(1);
							bTNext = true;
							return true;
						} else if(m_fFirstX < motionevent.getX()){
							// Fling Right(이전광고로)
							sendFlickerEvent(2);
							bTNext = false;
							return true;
						} else return false;
					} else {
						// Short moves broadcast opr_type 0 and still return false, so the WebView
						// receives the release and links can be tapped.
						sendFlickerEvent(0);
					}
					break;
				default:
					break;
				}
				
				return false;
			}
		});

		if (viewInfo != null && viewInfo.length() > 0) {
			LoadingURL(viewInfo, false);
		} else {
			finish();
		}

	}
	
	/**
	 * WRAP_CONTENT params with two RelativeLayout rules and margins in left, top, right, bottom
	 * order, all in pixels.
	 */
	private RelativeLayout.LayoutParams createImageViewLayout(int firAlign, int secAlign, 
			int targetLeadingMargin, int targetTopMargin, int targetTrailingMargin, int targetBottomMargin) {
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(firAlign);
		lp.addRule(secAlign);
		lp.setMargins(targetLeadingMargin, targetTopMargin, targetTrailingMargin, targetBottomMargin);
		
		return lp;
	}
	
	private void addImageView(RelativeLayout tmpLayout, ImageView tmpView, Drawable resID, RelativeLayout.LayoutParams viewLayout) {
		
		tmpView.setImageDrawable(resID);
		tmpView.setLayoutParams(viewLayout);
		tmpLayout.addView(tmpView);
	}

	/**
	 * Interstital FullAD에서 Flicking이 발생 되었을을 전달하여 연속광고를 진행하도록 한다.
	*/
	private void sendFlickerEvent(int oprType) {
		// Broadcasts the FLICKER action with opr_type. Codes in this class: 0 tap, 1 next, 2
		// previous, 3 close, 5 back in sequence mode.
		Intent tmpIntent = new Intent("com.dorretec.android.action.FLICKER");
		tmpIntent.putExtra("opr_type", oprType);
		sendBroadcast(tmpIntent);
	}

	/**
	 * The exit animation is applied after super.finish. After a back press the right-hand pair
	 * always runs. Otherwise a previous move (bTNext false) uses the right pair and a next move
	 * uses the left pair.
	 */
	@Override
	public void finish() {
		super.finish();
		if (c_type != 0) {
			if(!bExist)
				if(!bTNext)
					overridePendingTransition(resID_slide_in_right, resID_slide_out_right);
				else
					overridePendingTransition(resID_slide_in_left, resID_slide_out_left);
			else {
				overridePendingTransition(resID_slide_in_right, resID_slide_out_right);
			}
		}
		
		// unregisterFinishReceiver nulls the field, so a later finish or onDestroy does not
		// unregister a second time.
		if (FinishReceiver != null) {
			unregisterFinishReceiver();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A standalone ad closed without back still reports opr_type 3 here. Back has already sent
		// it and set bExist, which prevents a duplicate.
		if(c_type == 0 && !bExist)
			Interstital_Close();
		if (FinishReceiver != null) {
			unregisterFinishReceiver();
		}
		buttonRemove(btn_close);
		buttonRemove(btn_prev);
		buttonRemove(btn_next);
		
		// The WebView's cache is cleared on destroy.
		if(myWebView!=null) {
			myWebView.clearCache(true);
		}
		// The in-flight request is kept only while a landing is in progress. networkRequest holds
		// just the most recently started request.
		if(isLandingGo==false && networkRequest!=null) {
			networkRequest.cancel(true);
		}
		isLandingGo = false;
	}
	
	/**
	 * Recycles the button bitmap and detaches the drawable callback; null buttons are skipped.
	 */
	private void buttonRemove(ImageView tView) {
		if(tView !=null) {
			recycleBitmap(tView);
			tView.setBackgroundDrawable(null);
		}
	}

	/**
	 * In standalone mode back first walks the WebView history. Only when there is nothing to go
	 * back to does it report close and exit. Sequence mode reports opr_type 5 instead.
	 */
	@Override
	public void onBackPressed() {
		if (c_type == 0) {
			if(myWebView != null && myWebView.canGoBack()) {
				myWebView.goBack();
				return;
			}
			sendFlickerEvent(3);
			bExist = true;
		}
		else {
			bExist = true;
			sendFlickerEvent(5);
		}
		super.onBackPressed();
	}

	/**
	 * Recycles the bitmap only when the drawable is a BitmapDrawable. The callback is cleared for
	 * any non-null drawable.
	 */
	private static void recycleBitmap(ImageView iv) {
		Drawable d = iv.getDrawable();
		if (d instanceof BitmapDrawable) {
			Bitmap b = ((BitmapDrawable) d).getBitmap();
			if(b !=null) {
				b.recycle();
			}
		}
		if(d !=null) {
			d.setCallback(null);
		}
	}

	/**
	 * Wraps a single image URL in an HTML page sized to 100% width and height.
	 */
	public String creHtml(String fullAdImage) {
		StringBuffer buf = new StringBuffer("<HTML>");
		buf.append("<HEAD>");
		buf.append("</HEAD>");
		buf.append("<body style='margin:0,padding:0',text-align:center,>"); 
		buf.append("<img width='100%'height='100%'src=\""+fullAdImage+"\">"); 
		buf.append("</body>");
		buf.append("</html?");
		return buf.toString(); 
	}

	/**
	 * Despite its name, _url is HTML content: it is base64-encoded and passed to loadData.
	 * smsLinkFlag does not affect the result.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void LoadingURL(String _url, boolean smsLinkFlag) {
		myWebView.getSettings().setJavaScriptEnabled(true);		
		myWebView.setVerticalScrollbarOverlay(true);
		myWebView.getSettings().setGeolocationEnabled(true);
		myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		myWebView.getSettings().setLoadsImagesAutomatically(true);
		myWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		myWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		myWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

		// KitKat and later use a hardware layer; older versions render the WebView in software.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {
			myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// Every navigation is intercepted, and returning true keeps the WebView from loading it.
		// Instead the click is tracked, the URL is opened in another activity, and this screen
		// finishes once the activity has started.
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, final String url) {
				CallableRunner.run(new Callable<Boolean>(){
					@Override
					public Boolean call() throws Exception{
						isLandingGo = true;
						requestSSPClick();
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									AdCountdownTask.d("shouldOverrideUrlLoading : url : " + url);
									// The three prefixes checked here are converted by
									// ShareUtil.landingIntent. Every other URL becomes a plain
									// VIEW intent.
									if(url.startsWith("intent:") || url.startsWith("kakaolink:") || url.startsWith("market:")) {
										Intent i = ShareUtil.landingIntent(url);
										i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(i);
									} else {
										Intent window = new Intent("android.intent.action.VIEW", Uri.parse(url));
										window.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(window);
									}
									finish();
								} catch (Exception e) {
									isLandingGo = false;
									e.printStackTrace();
								}
							}
						}).start();
						return true;
					}
				});
				return true;
			}
		});

		// The HTML path sends only the SSP impression, and it sends it as loading starts rather
		// than after the content appears.
		if (sspData != null && sspData.getSspImp() != null && !"".equals(sspData.getSspImp())) {
			Message message = new Message();
			message.obj = "Ssp_imp";
			simpleServerapi(sspData.getSspImp(), message);
		}
		
		myWebView.setWebChromeClient(new MyWebChromeClient());
		try {
			// Base64 encoding spares loadData from percent-escaping characters such as '#' and
			// '%'. A failure closes the screen.
			String base64 = Base64.encodeToString(_url.getBytes("UTF-8"), Base64.DEFAULT);
			AdCountdownTask.d("myWebView : " + _url);
			myWebView.loadData(base64, "text/html; charset=utf-8", "base64");
		} catch (Exception e) {
			finish();
		}

	}


	/**
	 * Shows page alert and confirm calls as native dialogs. Returning true tells the WebView the
	 * page waits until the JsResult is confirmed or cancelled.
	 */
	public class MyWebChromeClient extends WebChromeClient {
		@Override
		public boolean onJsAlert(WebView aView, String url, String message,
				final JsResult result) {
			new AlertDialog.Builder(aView.getContext()).setMessage(message)
			.setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
				public void onClick(
						DialogInterface dialog,
						int which) {
					result.confirm();
				}
			}).setCancelable(true).create().show();
			return true;

		}

		@Override
		public boolean onJsConfirm(WebView aView, String url,
				String message, final JsResult result) {
			new AlertDialog.Builder(aView.getContext()).setMessage(message)
			.setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
				public void onClick(
						DialogInterface dialog,
						int which) {
					result.confirm();
				}
			}).setNegativeButton(android.R.string.cancel,
					new DialogInterface.OnClickListener() {
				public void onClick(
						DialogInterface dialog,
						int which) {
					result.cancel();
				}
			}).create().show();
			return true;
		}

	}
	/**
	 * Interstital Close
	*/
	private void Interstital_Close()
	{		
		// Same broadcast as sendFlickerEvent(3).
		Intent tmpIntent = new Intent("com.dorretec.android.action.FLICKER");
		tmpIntent.putExtra("opr_type", 3);
		sendBroadcast(tmpIntent);
	}

	/**
	 * Picks the close asset by density: low, medium and high use the high asset, xhigh uses its
	 * own, and any other value (xxhigh, or in-between values such as 400dpi) uses the largest. It
	 * decodes with inDensity 160 scaled to the device density, so a 48px asset becomes 144px at
	 * 480dpi. Any failure returns null and the button shows nothing.
	 */
	public Drawable getCloseImage(){

		BitmapDrawable bd = null;
		AssetManager assetMgr = getAssets();
		InputStream stream = null;

		try {
			int nDen = getResources().getDisplayMetrics().densityDpi;
			switch( nDen )
			{
			case DisplayMetrics.DENSITY_LOW:
			case DisplayMetrics.DENSITY_MEDIUM:
			case DisplayMetrics.DENSITY_HIGH:
				stream = assetMgr.open("close_high.png");
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				stream = assetMgr.open("close_exhigh.png");
				break;
			default:
				stream = assetMgr.open("close_exxhigh.png");
				break;
			}
			
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inDensity = DisplayMetrics.DENSITY_DEFAULT;
			option.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
			option.inScaled = true;

			Bitmap bitmap = BitmapFactory.decodeStream(stream,null, option) ;
			bd = new BitmapDrawable(bitmap);
			stream.close();

		} catch (Exception e) {
		}

		return bd;
	}

	/**
	 * Same density mapping and scaling as getCloseImage, choosing the next or previous arrow
	 * asset. Returns null on any failure.
	 */
	public Drawable getNextImage(boolean next){

		BitmapDrawable bd = null;
		InputStream stream = null;
		
		try {
			int nDen = getResources().getDisplayMetrics().densityDpi;
			switch( nDen )
			{
			case DisplayMetrics.DENSITY_LOW:
			case DisplayMetrics.DENSITY_MEDIUM:
			case DisplayMetrics.DENSITY_HIGH:
				stream = requestAssetImage(next, "next_high", "prev_high");
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				stream = requestAssetImage(next, "next_exhigh", "prev_exhigh");
				break;
			default:
				stream = requestAssetImage(next, "next_exxhigh", "prev_exxhigh");
				break;
			}
			
			//inDensity, inTargetDensit사용, width,height를 구한다.
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inDensity = DisplayMetrics.DENSITY_DEFAULT;
			option.inTargetDensity = getResources().getDisplayMetrics().densityDpi;
			option.inScaled = true;

			Bitmap bitmap = BitmapFactory.decodeStream(stream,null, option) ;
			bd = new BitmapDrawable(bitmap);
			stream.close();

		} catch (Exception e) {
		}

		return bd;
	}

	/**
	 * Opens the ".png" asset named by the next or previous argument. IOException goes to the
	 * caller.
	 */
	private InputStream requestAssetImage(boolean next, String nextImage, String prevImage) throws IOException {
		AssetManager assetMgr = getAssets();
		InputStream stream = null;
		
		if(next) {
			stream = assetMgr.open(nextImage + ".png");
		}else {
			stream = assetMgr.open(prevImage + ".png");
		}
		
		return stream;
	}
	
	private void registerFinishReceiver() {
		IntentFilter inFilter = new IntentFilter("com.dorretec.android.action.FINISH");
		registerReceiver(FinishReceiver,inFilter);
	}

	/**
	 * Unregisters itself before finishing. finish then sees a null field and does not unregister
	 * again, which would throw IllegalArgumentException.
	 */
	private BroadcastReceiver FinishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			unregisterFinishReceiver();

			finish();
		}
	};
	
	private void unregisterFinishReceiver() {
		unregisterReceiver(FinishReceiver);
		FinishReceiver = null;
	}
	
	//타 브라우저로 넘김.
	private Intent requestBrowser(Intent intent, String m_strAdvertiseCtns) {
		// Mutates and returns the same intent as a browsable VIEW of the given URL.
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setData(Uri.parse(m_strAdvertiseCtns));
		return intent;
	}
	
	/**
	 * Opens the URL with the launch intent of one of two fixed browser packages if either is
	 * installed. Otherwise it ranks every package that can handle a browsable VIEW of the URL by
	 * its APK file's last-modified time, oldest first, and launches the first one that has a
	 * launch intent. An empty URL or no handlers does nothing.
	 */
	@SuppressWarnings("unused")
	private void StartBrowserAdvertise(String m_strAdvertiseCtns) {
		if(m_strAdvertiseCtns == null || m_strAdvertiseCtns.length() <= 0) return;

		Intent intent = getPackageManager().getLaunchIntentForPackage("com.android.browser");
		if(intent != null) {
			startActivity(requestBrowser(intent, m_strAdvertiseCtns));
			return;
		} else {
			intent = getPackageManager().getLaunchIntentForPackage("com.android.chrome");
			if(intent != null) {
				startActivity(requestBrowser(intent, m_strAdvertiseCtns));
				return;
			} else {
				HashMap<String, Long> hmapResolveInfo = new HashMap<String, Long>();
				PackageManager manager = getPackageManager();
				Intent browserIntent = requestBrowser(new Intent(), m_strAdvertiseCtns);
				List<ResolveInfo> resolveInfoList = manager.queryIntentActivities(browserIntent, 0);

				if(resolveInfoList.size() > 0) {
					for(ResolveInfo resolveInfo : resolveInfoList) {
						String str_packageName = resolveInfo.activityInfo.applicationInfo.packageName;
						try {
							ApplicationInfo applicationInfo = manager.getApplicationInfo(str_packageName, 0);
							String sourceDir = applicationInfo.sourceDir;
							// File.lastModified returns 0 for a missing file, which sorts that
							// package first.
							long lastModifiedTime = new File(sourceDir).lastModified();
							hmapResolveInfo.put(str_packageName, lastModifiedTime);
						} catch (PackageManager.NameNotFoundException e) {
							// Packages that cannot be looked up get Long.MAX_VALUE, so they are
							// tried last.
							hmapResolveInfo.put(str_packageName, Long.MAX_VALUE);
						}
					}					
				} else {
					return;
				}

				if(hmapResolveInfo.size() > 0) {
					List<String> lstCollate = sortByValue(hmapResolveInfo);
					for (String collate : lstCollate) {
						if(collate != null && collate.length() > 0) {
							intent = getPackageManager().getLaunchIntentForPackage(collate);
							if(intent != null) {
								intent.setAction(Intent.ACTION_VIEW);
								intent.addCategory(Intent.CATEGORY_BROWSABLE);
								intent.setData(Uri.parse(m_strAdvertiseCtns));
								startActivity(intent);
								return;				
							}
						}
					}
				} else {
					return;
				}
			}
		}
	}
	
	private DataNTSSP sspData = null;
	/**
	 * Each call to simpleServerapi or requestSSPClick replaces this, so onDestroy can cancel only
	 * the latest request.
	 */
	private NetworkAsyncTask networkRequest;
	/**
	 * No-op listener, so the network task shows no progress UI.
	 */
	private NetworkAsyncTask.ProgressBarListener progressbarListener = new NetworkAsyncTask.ProgressBarListener() {
		@Override
		public void show() {}
		@Override
		public void hide() {}
	};
	
	/**
	 * SSP click을 보낸다.
	 */
	private void requestSSPClick() {
		// Sends the SSP click URL once. It skips when there is no sspData, the click URL is empty,
		// the click is already marked ON, or its i_request_key equals SAVEREQUESTKEY. Example: a
		// first successful click with key abc marks the data ON and stores abc, so repeat taps are
		// skipped.
		if (sspData != null) {
			if (sspData.getSspClick() != null && !"".equals(sspData.getSspClick())) {
				if (!DataNTSSP.Toggle.ON.equals(sspData.getChkSspClick())) {
					
					Uri tempUri = Uri.parse(sspData.getSspClick());
					final String request_key = tempUri.getQueryParameter("i_request_key");
					AdCountdownTask.d("SAVEREQUESTKEY -->" +SAVEREQUESTKEY + " : request");
					AdCountdownTask.d("request_key -->" + request_key + " : request");
					AdCountdownTask.d("sendapi -->" + sspData.getSspClick() + " : request");
					if (SAVEREQUESTKEY.equals(request_key)) {
						AdCountdownTask.d("sendapi -->" + sspData.getSspClick() + " : 이미 보냈음 안보냄");
						return;
					}
					
					networkRequest = new NetworkAsyncTask(this, new Handler(), false, false);
					networkRequest.setProgressBarListener(progressbarListener);
					UrlRequest request = new UrlRequest(this, sspData.getSspClick(), null);
					request.setRequestListener(new RequestListener() {
						@Override
						public void onInternetNotSupport(Context context, NetworkRequest request, Message msg) {
							AdCountdownTask.d("sendapi -->" + sspData.getSspClick() + " : onInternetNotSupport");
						}
						@Override
						public void onConnection(Context context, NetworkRequest.NetworkState state, NetworkRequest request, Message msg) {
							if (state == NetworkRequest.NetworkState.NETWORK_SUCCESS) {
								AdCountdownTask.d("sendapi -->" + sspData.getSspClick() + " : success");
								// Marking ON blocks further click sends for this sspData object,
								// even for other keys.
								sspData.setChkSspClick(DataNTSSP.Toggle.ON);
								SAVEREQUESTKEY = request_key;
							} else {
								AdCountdownTask.d("sendapi -->" + sspData.getSspClick() + " : fail");
							}
						}
					});
					networkRequest.execute(request);
				}
			} else {
				AdCountdownTask.d("sendapi -->" + sspData.getSspClick() + " : 이미 보냈음 안보냄");
			}
		}
		
	}

	/**
	 * Fires one tracking request to UrlAddr and reports the outcome to AdCountdownTask.d using the
	 * label in m.obj, which must be a String because of the cast. The result does not change any
	 * state.
	 */
	public void simpleServerapi(String UrlAddr, Message m)
	{	
		final String act = (String)m.obj;
		
		AdCountdownTask.d("sendapi -->" + act + " : request");
		networkRequest = new NetworkAsyncTask(this, new Handler(), false, false);
		networkRequest.setProgressBarListener(progressbarListener);
		UrlRequest request = new UrlRequest(this, UrlAddr, m);
		request.setRequestListener(new RequestListener() {
			@Override
			public void onInternetNotSupport(Context context, NetworkRequest request, Message msg) {
				AdCountdownTask.d("sendapi -->" + act + " : onInternetNotSupport");
			}
			@Override
			public void onConnection(Context context, NetworkRequest.NetworkState state, NetworkRequest request, Message msg) {
				if (state == NetworkRequest.NetworkState.NETWORK_SUCCESS) {
					AdCountdownTask.d("sendapi -->" + act + " : success");
				} else {
					AdCountdownTask.d("sendapi -->" + act + " : fail");
				}
			}
		});
		networkRequest.execute(request);
	}
	
	/**
	 * Returns the map's keys sorted by their values in ascending order. Null values go last and
	 * non-Comparable values compare as equal. Example: {a=300, b=100, c=MAX_VALUE} gives [b, a,
	 * c].
	 */
	public static List sortByValue(final Map map){ 
		List<String> list = new ArrayList<String>();
		list.addAll(map.keySet());
		
		Collections.sort(list,new Comparator(){
			@SuppressWarnings("unchecked")
			public int compare(Object o1,Object o2){
				Object v1 = map.get(o1);
				Object v2 = map.get(o2);
				
				if (v1 == null) return (v2 == null) ? 0 : 1;
				else if (v1 instanceof Comparable) return ((Comparable)v1).compareTo(v2);
				else return 0;
			}
		});
		return list;
	}
	
}
