/*
 * Shows a rotating banner ad inside a frame layout: it fetches an ad description from a server,
 * caches banner images on disk, and renders either two image containers that flip in 3D or a web
 * view for HTML and SSP ads. StartService posts mRunnable, which resolves the advertising id and
 * then calls SendRequest. The banner listener then chooses the SSP path (requestUseSSp,
 * requestDetailSSP) or the plain path (requestNotSSp, EndOperator, RotationImage). Image decoding
 * runs on worker threads and reports back through handlers bound to the creating thread, and each
 * successful show calls SetRotateTimer, which re-posts mRunnable after the server's refresh time.
 * Status reaches the host through AdListner.onFailedToReceive, where 0 marks success; StopService
 * breaks the loop and finalizeAdView recycles bitmaps.
 */
package com.dorretec.android.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorretec.android.listner.AdLinkListener;
import com.dorretec.android.listner.AdListner;
import com.dorretec.android.network.ParamManager;
import com.dorretec.android.network.TraceGPS;
import com.dorretec.android.network.UrlManager;
import com.dorretec.android.share.AdInfoKey;
import com.dorretec.android.share.InterBannerKey;
import com.dorretec.android.share.ParcelHelper;
import com.dorretec.android.share.ShareUtil;
import com.dorretec.android.util.AdPreferences;
import com.dorretec.android.util.DisplayUtil;
import com.brilavik.common.AdCountdownTask;
import com.brilavik.common.AsyncRunner;
import com.brilavik.common.NetworkChecker;
import com.brilavik.common.network.NetworkTask;
import com.brilavik.common.network.request.NetworkRequest;
import com.brilavik.common.network.request.NetworkRequest.ResultCode;
import com.brilavik.common.network.request.SspRequest;
import com.brilavik.common.network.request.ImpRequest;
import com.brilavik.common.network.request.BannerRequest;
import com.brilavik.common.network.request.ConnectionListener;
import com.brilavik.common.network.data.DataNTSSP;
import com.brilavik.common.network.data.AdProgressTask;
import com.brilavik.common.network.data.AdInfoBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Expected call order: construct from XML, or construct in code and then call setAdViewCode;
 * optionally set user data and listeners; then call StartService. StopService pauses rotation and
 * finalizeAdView releases bitmaps. Many fields here are written on worker threads and read on the
 * main thread.
 */
public class AdView extends FrameLayout implements AdInfoKey,InterBannerKey {

	/**
	 * Selects which bundled asset getButtonImage loads for the logo button: AICON reads
	 * ad_icon.png and any other value reads m_icon.png.
	 */
	public static class ICONSTYLE {
		public final static int AICON = 0;
		public final static int MICON = 1;
	}

	/**
	 * Fixed style passed to getButtonImage by every SDKView when it builds its logo button.
	 */
	private static final int ADBANNERICONSTYLE = ICONSTYLE.AICON;
	/**
	 * Target of a logo button tap, either handed to the AdLinkListener or opened as an ACTION_VIEW
	 * intent.
	 */
	private static final String ICONLINK = "http://img.adserver.example/ad_images/link_home.html";

	/**
	 * States a SDKWebView reports to its OnSSPAdmListener: VIEW when content starts loading and
	 * CLICK when a link inside it is followed.
	 */
	public enum SSPAdmState {
		VIEW, CLICK
	};

	/**
	 * Starts as "n", so touches made before any SSP response use the plain click path.
	 */
	private String CURRENTSSP = "n";
	/**
	 * Static, so every AdView in the process shares it: it holds the request key of the last SSP
	 * click sent with success, and requestSSPClick skips a click whose key matches it.
	 */
	public static String SAVEREQUESTKEY = "";

	/**
	 * Created only by the XML constructor, where it maps styleable attribute names to resource
	 * ids.
	 */
	private ParcelHelper parcel = null;

	private Context mContext = null;

	/**
	 * Horizontal placement of each image banner, read by setBaseLayoutParm: 0 is centre, 1 is
	 * left, 2 is right, and any other value is centre.
	 */
	private int mLocationType = 0;

	/**
	 * Set by the background thread in common when the stored GPS setting is "1"; StopService stops
	 * tracking only when it is true.
	 */
	private boolean mIsGPSUse = false;
	/**
	 * Bound to the looper of the thread that creates the view, so mRunnable and the GPS start run
	 * on that thread.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Turned on only when the manifest metadata DEBUG_MODE reads "1"; it gates most of the debug
	 * logging.
	 */
	private boolean mDebug = false;

	/**
	 * Canonical files directory of the app and root of the image cache tree; it stays empty if
	 * resolving it fails.
	 */
	private String CANONICAL_PATH = "";
	/**
	 * True between StartService and StopService; SendRequest sends nothing while it is false.
	 */
	private boolean reload = false;
	/**
	 * Base banner request URL, chosen by mRunnable from media_type.
	 */
	private String URL_TAG = "";

	private String codeType;

	/**
	 * When nonzero, imageLoadCompleteHandler also paints the view background from the banner's
	 * top-left pixel.
	 */
	public int nBackStrech = 1;

	/**
	 * Display size in pixels, read in GetDisplayInfo; the smaller of the two values sets the
	 * banner width.
	 */
	private int m_displayWith = 0, m_displayHeight = 0;

	/**
	 * Publisher, media and section codes; they are sent with every request and form directory
	 * levels of the image cache.
	 */
	private String a_publisher = "", a_media = "", a_section = "";

	private String mUserGender = "", mUserAge = "", mUserAccount = "", mUserMail = "";

	/**
	 * 0 shows HTML banners in the web view, 1 selects the image banner URL, and 2 or 3 force a 640
	 * by mSizeHeight box with a stretched background.
	 */
	private int media_type = 0;

	/**
	 * Gate checked by mRunnable; when false, the scheduled run does nothing.
	 */
	private boolean mfinNetWork = true;
	private Runnable mRunnable = null;

	/**
	 * Containers that the SDKViews wrap; the flip alternates between them, with one visible at a
	 * time.
	 */
	private RelativeLayout image1 = null, image2 = null;
	private AdListner mAdListner = null;

	/**
	 * Wrappers around image1 and image2, created on the first image load; mrelayout2 is built only
	 * in animated mode.
	 */
	private SDKView mrelayout1 = null, mrelayout2 = null;

	/**
	 * Single web view used for HTML ads and non-image SSP ads; it is created on first need and
	 * then only reloaded.
	 */
	private SDKWebView mSdkWebView = null;

	/**
	 * Server answer from setAdViewCode; when false, the first request of a StartService cycle
	 * fails with -1000.
	 */
	private boolean adInterval = true;

	/**
	 * Delay in milliseconds before the next request, recomputed from the refresh time by
	 * SetRotateTimer.
	 */
	private int mRotationTime = 10 * 1000; // 10 Seconds

	/**
	 * True shows image banners with the two-container flip; false draws into one wrapper with no
	 * animation.
	 */
	public boolean bAnimate = true;
	private final String MEZZO_DIRECTORY = "/adcache/";
	private final String MEZZO_IMAGE = "image";
	private final int IO_BUFFER_SIZE = 4 * 1024;

	/**
	 * Replaced on each banner response; most rendering code reads only the first element of its
	 * item list.
	 */
	private AdInfoBean adbean; // 광고서버로 부터 받은 정보

	private int nFileIdx = 0;

	/**
	 * Last decoded banner, written by loader threads and read on the main thread in
	 * imageLoadCompleteHandler and mRunable.
	 */
	private Bitmap rotationImgBitmap;
	/**
	 * Posts updateResults and SSP rendering to the creating thread's looper, because callers run
	 * on worker threads.
	 */
	private Handler SendMsghandler = new Handler();

	/**
	 * isFirstImage says which container is showing; bAnimStart is true between the outgoing
	 * half-turn and the incoming one.
	 */
	private boolean isFirstImage = true, bAnimStart = true;
	private Drawable mSdkDrawable = null, sdkIcon = null, mIcon = null, mBannerDrawable = null;
	/**
	 * isErrorState is set when an image load fails and makes touches and web links do nothing
	 * until the next render starts; isFirstShow and isFirstShow2 make the first image and the
	 * first web ad appear without the usual animation or reload.
	 */
	private boolean isButtonAnim = false, isErrorState = false, isFirstShow = true, isFirstShow2 = true;
	/**
	 * Fully transparent ARGB color, used when an ad gives no background color.
	 */
	private String initColor = "#00000000";
	/**
	 * Fixed banner height for media types 2 and 3, plus the 160 dpi and 50 px base values that
	 * getSDKHeight scales.
	 */
	private int mSizeHeight = 100, mBaseDensity = 160, mBaseHeight = 50;
	/**
	 * bExitLogo decides whether SDKView adds the logo button at all; bPtLockeMode makes touches
	 * pass through and blocks web view links.
	 */
	private boolean bExitLogo = true, bPtLockeMode = false;

	/**
	 * Delay used for the retry after the first image load failure: 2000 ms, stored as refresh time
	 * "2".
	 */
	private long mreload_time = 2 * 1000;

	/**
	 * Set by StartService and cleared by the first SendRequest, so only the first request after a
	 * start is checked against adInterval.
	 */
	private boolean isFirst = false; 
	
	/**
	 * When true, clicks go to adLinkListener together with outLinkTag instead of starting an
	 * activity.
	 */
	private boolean useOutClickAction = false;

	private String outLinkTag = "";
	
	private AdLinkListener adLinkListener;
	
	/**
	 * True while a click is being handled, so StopService leaves the running network task alone;
	 * it is cleared when starting the activity fails and on every start or stop.
	 */
	private boolean isLandingGo = false;

	/**
	 * Counts image load failures: the first schedules a retry and any later one stops the service.
	 */
	private int mreload_count = 0;

	/**
	 * Constructor for use in code; it skips attribute parsing and init, so setAdViewCode must run
	 * before StartService, because mRunnable is created there.
	 */
	public AdView(Context context, int nBackStrech, int mLocationType, int media_type) {
		super(context);
		this.media_type = media_type;
		this.nBackStrech = nBackStrech;
		this.mLocationType = mLocationType;
		common(context);
	}

	/**
	 * Reads the banner settings from XML attributes through ParcelHelper, which looks up the
	 * styleable array and indexes by name, then initialises for the "html" code type. Missing
	 * integers fall back to 1, 0 and 0; missing code strings come back as null from TypedArray.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);

		common(context);

		parcel = new ParcelHelper("", mContext);

		if (null != attrs) {
			int[] styleableArray = parcel.getStyleableArray("com_dorretec_android_view_AdView");
			TypedArray a = getContext().obtainStyledAttributes(attrs, styleableArray, 0, 0);
			nBackStrech = a.getInt(parcel.getStyleableId("com_dorretec_android_view_AdView", "backgroundStretch"), 1);
			mLocationType = a.getInt(parcel.getStyleableId("com_dorretec_android_view_AdView", "locationType"), 0);
			a_publisher = a.getString(parcel.getStyleableId("com_dorretec_android_view_AdView", "publisherCode"));
			a_media = a.getString(parcel.getStyleableId("com_dorretec_android_view_AdView", "mediaCode"));
			a_section = a.getString(parcel.getStyleableId("com_dorretec_android_view_AdView", "sectionCode"));
			media_type = a.getInt(parcel.getStyleableId("com_dorretec_android_view_AdView", "mediaType"), 0);
			init("html");
			a.recycle();
		} else {
			AdCountdownTask.d("attrs is null");
		}
	}

	/**
	 * Single route for status to the host: 0 marks success and negative codes mark failures, for
	 * example -100 for no network, -200 for a bad response and -900 for a load or landing failure.
	 */
	private void onFailedToReceive(int code) {
		if (mAdListner != null)
			mAdListner.onFailedToReceive(this, code);
		else
			AdCountdownTask.d("mAdListner is null");
	}

	/**
	 * Stores the context, starts the GPS check on a thread, resolves the cache root and reads
	 * DEBUG_MODE from the application's manifest metadata.
	 */
	private void common(Context context) {
		this.mContext = context;
		
		// Reads the GPS setting on a background thread and starts location tracking on the
		// main thread once the setting is known.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String isGpsUse = ShareUtil.getInstance().getIsGPS(context);
				if(isGpsUse != null && "1".equals(isGpsUse)) {
					mIsGPSUse = true;
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							TraceGPS.GetDeviceLocation(mContext, mDebug);
						}
					});
				}
				
			}
		}).start();
		
		ApplicationInfo packageInfo = null;
		try {
			CANONICAL_PATH = mContext.getFilesDir().getCanonicalPath();
			packageInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
					PackageManager.GET_META_DATA);

		} catch (Exception e) {
			if (mDebug) {
				AdCountdownTask.d("Publisher load fail : " + e.toString());
			}
		}

		// The metadata value is compared as text, so both an integer 1 and the string "1" enable
		// debug.
		if (packageInfo != null && packageInfo.metaData != null) {
			Object object = packageInfo.metaData.get("DEBUG_MODE");
			if (object != null) {
				String value = object.toString();
				if (value.toString().equals("1")) {
					mDebug = true;
				}
			}
		} else {
			if (mDebug) {
				AdCountdownTask.d("Fail getPackageInfo ");
			}
		}
		
	}

	/**
	 * Must run before StartService, because Initalize creates mRunnable; the code type chosen here
	 * is sent with every later request.
	 */
	private void init(String codeType) {
		this.codeType = codeType;
		GetDisplayInfo(); // 해당 디바이스에서 보여 줄 이미지 사이즈를 가져오는 함수
		Initalize(true, codeType); // 초기변수값 설정
	}

	/**
	 * Records the pixel size reported at call time; rotating the screen later does not update
	 * these fields.
	 */
	public void GetDisplayInfo() {
		Display display = ((WindowManager) mContext.getSystemService("window")).getDefaultDisplay();
		m_displayWith = display.getWidth();
		m_displayHeight = display.getHeight();
	}

	/**
	 * mRunnable is the unit that the timer reschedules: each run checks connectivity, picks the
	 * URL, waits for the advertising id and ad-code setup callbacks, and then calls SendRequest.
	 */
	public void Initalize(boolean mfinNetWork, final String codeType) {
		this.mfinNetWork = mfinNetWork;

		image1 = new RelativeLayout(mContext);
		image2 = new RelativeLayout(mContext);

		mRunnable = new Runnable() {
			@Override
			public void run() {
				if (AdView.this.mfinNetWork) {
					if (NetworkChecker.isNetworkAvailable(mContext)) {
						if (media_type == 1) {
							URL_TAG = UrlManager.getInstance().urlImgBanner(mContext);
						} else {
							URL_TAG = UrlManager.getInstance().urlReachBanner(mContext);
						}

						Handler h = new Handler();
						ShareUtil.getInstance().getAdvertisingIdForResult(h, getContext(),
								new ShareUtil.OnAdvertisingIdListener() {
									@Override
									public void onAdvertisingId(String aid) {
										ShareUtil.getInstance().setAdViewCode(mContext, a_publisher, a_media,
												a_section, 1, media_type, codeType, new ShareUtil.AdViewCodeCompleteListener() {
															@Override
															public void AdViewCodeComplete(boolean adIntervalParam) {
																adInterval = adIntervalParam;
																// SendRequest runs only after ShareUtil reports the
																// interval flag, so adInterval is current for the
																// isFirst check.
																SendRequest(URL_TAG, codeType);
															}
														});
									}
								});
						
						
						
					} else { // 네트워크를 통하여 서버에 접속이 안되는 경우
						// With no network it reports -100 and removes any pending run, so rotation
						// stays stopped until StartService.
						onFailedToReceive(-100);
						if (mHandler != null)
							mHandler.removeCallbacks(mRunnable);
					}
				}
			}
		};
	}

	/**
	 * Downloads the plain banner image on a worker thread and then calls EndOperator on that
	 * thread to post rendering; nothing happens when the URL or the name is empty.
	 */
	private void requestImageFileSave(final AdProgressTask data) {
		if (data != null && ShareUtil.getInstance().stringCheck(data.getImageUrl())
				&& ShareUtil.getInstance().stringCheck(data.getImageName())) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					ImageFileSave(data.getImageUrl(), data.getImageName().toString(), false);
					EndOperator();
				}

			}).start();
		}
	}

	/**
	 * Caches an SSP image under the last segment of its URL path, for example ".../img/a1.jpg"
	 * becomes "a1.jpg", then posts SSP rendering.
	 */
	private void requestSSPImageFileSave(final DataNTSSP data) {
		if (data != null && ShareUtil.getInstance().stringCheck(data.getImgPath())) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					String[] imgs = data.getImgPath().split("/");
					String imagename = imgs[imgs.length - 1];

					ImageFileSave(data.getImgPath(), imagename, true);
					endSSPOperator(data, imagename);
				}

			}).start();
		}
	}

	private void requestHTML() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				EndOperator();
			}

		}).start();
	}

	/**
	 * Plain path: HTML media needs no download and goes straight to EndOperator, while image media
	 * first downloads the first item's image. Resetting CURRENTSSP routes touches to the plain
	 * click URL and lets the logo button show.
	 */
	private void requestNotSSp() {
		if (getMedia_type() == 0) { // html
			requestHTML();
		} else {
			if(adbean.getAdItems().size() > 0) {
				AdProgressTask data = (AdProgressTask) adbean.getAdItems().get(0);
				if (data.getImageUrl().toString() != null && data.getImageUrl().length() > 0) {
					requestImageFileSave(data);
				}
			}
		}
		CURRENTSSP = "n";
	}

	/**
	 * Code type 1 is an image SSP ad that needs a cached file; other types render in the web view
	 * at once. Setting the refresh time to "0" makes SetRotateTimer stop rotation while an SSP ad
	 * is shown. A non-numeric code type throws NumberFormatException.
	 */
	private boolean requestDetailSSP(final DataNTSSP data) {
		int imgType = Integer.valueOf(data.getCodeType());

		if (adbean != null)
			adbean.setRefreshTime("0");

		if (1 == imgType) {

			if (data.getImgPath() != null && !"".equals(data.getImgPath())) {
				requestSSPImageFileSave(data);
			}
			
		} else {

			endSSPOperator(data, "");
		}
		

		currentSSPData = data;
		// CURRENTSSP belongs to this AdView. A "y" value sends touches to sspLanding
		// and hides the logo button.
		CURRENTSSP = "y";

		return true;

	}

	/**
	 * Most recent request task; each request replaces it, so StopService can cancel only the
	 * latest one.
	 */
	private NetworkTask networkTask;
	/**
	 * SSP response currently on screen; sspLanding reads its landing and click URLs.
	 */
	private DataNTSSP currentSSPData = null;

	/**
	 * Empty listener, so these requests show no progress UI.
	 */
	private NetworkTask.ProgressListener progressbarListener = new NetworkTask.ProgressListener() {

		@Override
		public void show() {

		}

		@Override
		public void hide() {

		}
	};

	/**
	 * Asks the SSP endpoint for an ad, using the same targeting parameters as the banner request.
	 * A result other than "0", a network failure or an exception falls back: SSP-only responses
	 * (html "5") fail with -700, and others show the plain ad already held in adbean.
	 */
	private void requestUseSSp() {
		networkTask = new NetworkTask(getContext(), new Handler(), true, false);
		networkTask.setProgressListener(progressbarListener);
		try {
			AdCountdownTask.d("★★★★★★★★★★★★★★★★★★★★★★★★★★★★SSP");
			ParamManager manager = new ParamManager(getContext());
			String url = UrlManager.getInstance().urlSSP(getContext())
					+ manager.getParamSSP(mUserAge, mUserMail, mUserAccount, mUserGender, a_publisher, a_media,
							a_section, String.valueOf(media_type), codeType);
			SspRequest sspRequest = new SspRequest(getContext(), url, null);
			sspRequest.setConnectionListener(new ConnectionListener() {

				@Override
				public void onConnection(Context context, ResultCode resultCode, NetworkRequest request, Message msg) {
					if (resultCode == ResultCode.NETWORK_SUCCESS) {
						DataNTSSP response = (DataNTSSP) request.getResponse();
						if (response.getResultCode().equalsIgnoreCase("0")) {
							requestDetailSSP(response);
						} else {

							// html "5" means the banner server sent no plain ad to fall back to.
							if (adbean.getHtml().equalsIgnoreCase("5")) {
								onFailedToReceive(-700);
							} else {
								requestNotSSp();
							}
						}
					} else {
						if (adbean.getHtml().equalsIgnoreCase("5")) {
							onFailedToReceive(-700);
						} else {
							requestNotSSp();
						}
					}
				}

				@Override
				public void onInternetNotSupport(Context context, NetworkRequest request, Message msg) {

				}
			});

			networkTask.execute(sspRequest);
		} catch (Exception e) {
			requestNotSSp();
			e.printStackTrace();
		}
	}

	/**
	 * Checks run in order. The first request after StartService fails with -1000 when the interval
	 * flag is false. A stopped view removes the pending run and returns. Otherwise a banner
	 * request is built and sent, and any exception is reported as -200.
	 */
	public void SendRequest(String mUrl, String codeType) {
		
		if(isFirst && !adInterval) {
			onFailedToReceive(-1000);
			return;
		}
		
		isFirst = false;
		
		if (!reload) {
			mHandler.removeCallbacks(mRunnable);
			return;
		}

		try {
			AdCountdownTask.d("★★★★★★★★★★★★★★★★★★★★★★★★★★★★Banner");
			networkTask = new NetworkTask(getContext(), new Handler(), false, false);
			networkTask.setProgressListener(progressbarListener);

			ParamManager manager = new ParamManager(mContext);
			String url = mUrl
					+ manager.getParamBanner(mUserAge, mUserMail, mUserAccount, mUserGender, a_publisher, a_media,
							a_section, String.valueOf(media_type), codeType);

			BannerRequest bannerRequest = new BannerRequest(getContext(), url, null);
			bannerRequest.setConnectionListener(bannerConnectionListener);

			networkTask.execute(bannerRequest);
		} catch (Exception e) {
			if (mDebug) {
				e.printStackTrace();
				AdCountdownTask.d("SendRequest() exception : " + e.toString());
			}
			onFailedToReceive(-200);
		}

	}

	/**
	 * Stores the response in adbean before branching, so that later steps read it. The html field
	 * picks the case: "0" is a normal ad (SSP when sspFlag is "1" and adType is "4"), "1" to "4"
	 * map to -300 through -600, and "5" is SSP-only and fails with -700 without the flag. Any
	 * other non-empty value produces no callback.
	 */
	private ConnectionListener bannerConnectionListener = new ConnectionListener() {

		@Override
		public void onInternetNotSupport(Context context, NetworkRequest request, Message msg) {
			// -100 signals no connectivity, the same code mRunnable uses.
			onFailedToReceive(-100);
		}

		@Override
		public void onConnection(Context context, ResultCode resultCode, NetworkRequest request, Message msg) {
			if (resultCode == ResultCode.NETWORK_SUCCESS) {
				AdInfoBean response = (AdInfoBean) request.getResponse(); 
				setAdverInfoBean(response);

				if (response.getHtml() == null || response.getHtml().length() <= 0) {// response값이 없을경우
					onFailedToReceive(-200);
				} else {// 정상인경우
					String html = response.getHtml();

					if ("0".equals(html)) {

						String sspFlag = response.getSspFlag();
						String adType = response.getAdType();


						if ("1".equals(sspFlag) && "4".equals(adType)) {
							requestUseSSp();
						} else {
							requestNotSSp();
						}
					} else if ("1".equals(html)) {
						onFailedToReceive(-300);
					} else if ("2".equals(html)) {
						onFailedToReceive(-400);
					} else if ("3".equals(html)) {
						onFailedToReceive(-500);
					} else if ("4".equals(html)) {
						onFailedToReceive(-600);
					} else if ("5".equals(html)) {

						String sspFlag = response.getSspFlag();

						if ("1".equals(sspFlag)) {
							requestUseSSp();
						} else {
							onFailedToReceive(-700);
						}

					}
				}
			} else {
				onFailedToReceive(-200);
			}
		}
	};

	/*******************************************************************************
	 * Getter and Setter
	 * *****************************************************************************
	 */
	public int getnBackStrech() {
		return nBackStrech;
	}

	public void setnBackStrech(int nBackStrech) {
		this.nBackStrech = nBackStrech;
	}

	/**
	 * Setup for views built in code: the codes are stored first, so init and later requests see
	 * them, and init creates mRunnable with the code type "java".
	 */
	public void setAdViewCode(String a_publisher, String a_media, String a_section) {
		this.a_publisher = a_publisher;
		this.a_media = a_media;
		this.a_section = a_section;

		init("java");
	}
	
	public void setUserAge(String mUserAge) {
		this.mUserAge = mUserAge;
	}
	public void setUserGender(String mUserGender) {
		this.mUserGender = mUserGender;
	}
	public String getUserAge() {
		return mUserAge;
	}
	public String getUserGender() {
		return mUserGender;
	}

	/**
	 * A null argument is ignored, so the current listener stays.
	 */
	public void setAdListner(AdListner mAdListner) {
		if (mAdListner != null) {
			this.mAdListner = mAdListner;
		}
	}

	public void isAnimateImageBanner(boolean isAnimate) {
		this.bAnimate = isAnimate;
	}

	/**
	 * Returns a new random key on every call.
	 */
	public String getUUIDKey() {
		UUID uuid = UUID.randomUUID();
		return uuid.toString();
	}

	public String getA_publisher() {
		return a_publisher;
	}

	public String getA_media() {
		return a_media;
	}

	public String getA_section() {
		return a_section;
	}

	public int getMedia_type() {
		return media_type;
	}

	public int getM_displayWith() {
		return m_displayWith;
	}

	public int getM_displayHeight() {
		return m_displayHeight;
	}

	public boolean ismIsGPSUse() {
		return mIsGPSUse;
	}

	public String getURL_TAG() {
		return URL_TAG;
	}

	public boolean ismDebug() {
		return mDebug;
	}

	public String getCANONICAL_PATH() {
		return CANONICAL_PATH;
	}

	public boolean isMfinNetWork() {
		return mfinNetWork;
	}

	public Runnable getmRunnable() {
		return mRunnable;
	}

	public RelativeLayout getImage1() {
		return image1;
	}

	public RelativeLayout getImage2() {
		return image2;
	}

	public AdListner getmAdListner() {
		return mAdListner;
	}

	/**
	 * Stores the flag as a "0" or "1" preference on a worker thread, so the caller does not wait
	 * for preference I/O.
	 */
	public void setLoaction(final boolean isLoaction) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String isLoc = "0";
				if(isLoaction) {
					isLoc = "1";
				}
				ShareUtil.getInstance().savePreferences(mContext, "Loaction", "Loaction", isLoc);
			}
		}).start();
	}
	
	/**
	 * Same storage pattern as setLoaction, under the "Pakage" key.
	 */
	public void setPakageInfo(final boolean isPakage) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String isPak = "0";
				if(isPakage) {
					isPak = "1";
				}
				ShareUtil.getInstance().savePreferences(mContext, "Pakage", "Pakage", isPak);
			}
		}).start();
	}
	
	public void setAccount(String mUserAccount) {
		this.mUserAccount = mUserAccount;
	}
	
	public void setEmail(String mUserMail) {
		this.mUserMail = mUserMail;
	}
	
	public String getAccount() {
		return this.mUserAccount;
	}
	
	public String getMail() {
		return this.mUserMail;
	}

	/**
	 * Pauses rotation: it cancels the latest request unless a click landing is in progress,
	 * removes the pending run, stops GPS tracking if it was started, and clears reload so that a
	 * run already queued returns early in SendRequest.
	 */
	public void StopService() {
		if(!isLandingGo) {
			if(networkTask != null)
				networkTask.cancel(true);
		}
		
		if (mHandler != null) {
			mHandler.removeCallbacks(getmRunnable());
			if (mIsGPSUse)
				TraceGPS.GpsTraceStop();
		}
		isLandingGo = false;
		reload = false;
	}

	/**
	 * Both branches schedule mRunnable 100 ms ahead; without a stored "ad_id", it first asks
	 * ShareUtil for the advertising id. The flags are set after posting, but the run happens later
	 * on mHandler's looper, so it sees them.
	 */
	public void StartService() {
		// 현재는 최초실행시, 디바이스 아이디 받기
		AdPreferences pre = new AdPreferences(mContext);
		if (pre.exist("ad_id")) {
			if (mHandler != null) {
				mHandler.removeCallbacks(mRunnable);
				mHandler.postDelayed(mRunnable, 100);
			}
			if (mDebug)
				AdCountdownTask.d("StartService() mHandler : " + mHandler);
		} else {
			ShareUtil.getInstance().getAdvertisingId(mContext);
			if (mHandler != null) {
				mHandler.removeCallbacks(mRunnable);
				mHandler.postDelayed(mRunnable, 100);
			}
			if (mDebug)
				AdCountdownTask.d("StartService() mHandler : " + mHandler);
		}
		
		isLandingGo = false;
		reload = true;
		isFirst = true;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Recycles the bitmaps held by both image wrappers; drawing a recycled bitmap throws, so call
	 * this only when the view is being discarded.
	 */
	public void finalizeAdView() {
		if (mrelayout1 != null)
			mrelayout1.finalizeSDKView();
		if (mrelayout2 != null)
			mrelayout2.finalizeSDKView();
	}

	/*******************************************************************************
	 * 이미지 관련처리 부
	 * *****************************************************************************
	 */

	protected void Reload_ImageRequest(String Url) {
		// Ignores null or empty URLs; otherwise it starts a reduced-size download into
		// mBannerDrawable.
		if (Url != null && Url.length() > 0) {
			getReloadImage(Url);
		}
	}

	/**
	 * Caches a banner image under CANONICAL_PATH/adcache/publisher/media/section/image. Plain HTML
	 * ads skip the download, and names that leave the directory are rejected. Expired files are
	 * deleted during the scan, and a case-insensitive name match means nothing is downloaded.
	 * Network and file errors are caught and only logged.
	 */
	public void ImageFileSave(String url, String ImgName, boolean isSSp) {

		if (!isSSp) {
			if (adbean != null && getMedia_type() == 0) {
				return;
			}
		}

		if (url != null && url.length() > 0) {
			File file;
			FileOutputStream fos;
			boolean bgFile = false;

			ImgName = ImgName.trim();
			String imageDirName = CANONICAL_PATH + MEZZO_DIRECTORY + a_publisher + "/" + a_media + "/" + a_section + "/"
					+ MEZZO_IMAGE;
			File localfile = new File(imageDirName);
			// The canonical path check rejects names such as "../x" that would resolve outside the
			// cache directory.
			if (!isInImageDir(localfile, new File(localfile, ImgName))) {
				if (mDebug)
					AdCountdownTask.d("Invalid image name : " + ImgName);
				return;
			}
			File[] files = localfile.listFiles();

			if (files != null) {
				// Expired files are removed before the name test, so an expired copy with the
				// wanted name is deleted and then fetched again.
				for (int i = 0; i < files.length; i++) {

					boolean slotBool = ImgDelAfterDateCheck(files[i].getName());
					if (slotBool) {
						File file_del = new File(imageDirName, files[i].getName());
						file_del.delete();
						continue;
					}
					if (files[i] != null && files[i].getName().equalsIgnoreCase(ImgName)) {
						bgFile = true;
						break;
					}
				}
			}

			try {
				if (bgFile == false) {
					// Gives up after 4 s when connecting and after 3 s between reads.
					URL imageUrl = new URL(url);
					URLConnection ucon = imageUrl.openConnection();
					ucon.setRequestProperty("User-Agent", ShareUtil.getInstance().getDeviceHeader());
					ucon.setConnectTimeout(4000);
					ucon.setReadTimeout(3000);

					InputStream is = ucon.getInputStream();
					BufferedInputStream bis = new BufferedInputStream(is, IO_BUFFER_SIZE);
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					BufferedOutputStream bos = new BufferedOutputStream(baos, IO_BUFFER_SIZE);

					try {
						copy(bis, bos);
						bos.flush();
					} finally {
						bis.close();
					}

					// The whole image is buffered in memory before the disk is touched, so a
					// failed download leaves no partial file.
					byte[] data = baos.toByteArray();

					File temp = new File(imageDirName);
					temp.mkdirs();
					file = new File(temp, ImgName);

					// An existing file is never overwritten, so its expiry is recorded only on the
					// first write.
					if (!file.isFile()) {
						file.createNewFile();
						fos = new FileOutputStream(file.getAbsolutePath());
						try {
							fos.write(data);
						} finally {
							fos.close();
						}

						// The expiry is the item's own expire time when given; otherwise it is now
						// plus 7 days, for example a download at 1,700,000,000 s records
						// 1,700,604,800.
						if (adbean.getAdItems().size() > 0) {
							AdProgressTask pData = (AdProgressTask) adbean.getAdItems().get(0);
							if (pData.getExpireTime() != null && !"".equals(pData.getExpireTime())) {
								SetPreference(ImgName, pData.getExpireTime());
							} else {
								Calendar calendar = Calendar.getInstance();
								calendar.add(Calendar.DAY_OF_MONTH, 7);

								// 만료시간은 초 단위로 저장
								SetPreference(ImgName, String.valueOf(calendar.getTimeInMillis() / 1000));
							}
						}
					}

					bis.close();
					bos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (mDebug)
					AdCountdownTask.d("Failed to grab image : " + e.toString());
			}
		}
	}

	/**
	 * True only when the file's canonical path lies strictly inside dir. The separator is appended
	 * so that a sibling such as "image2" does not match "image", and a name that resolves to the
	 * directory itself, such as ".", fails. Resolution errors count as outside.
	 */
	private boolean isInImageDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Copies until end of stream in IO_BUFFER_SIZE chunks; neither stream is closed here.
	 */
	private void copy(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[IO_BUFFER_SIZE];
		int read;
		while ((read = in.read(b)) != -1) {
			out.write(b, 0, read);
		}
	}

	/**
	 * Called from worker threads. For html "0" it posts updateResults to the main looper; for
	 * codes "1" to "5" it reports -300 to -700 and removes the pending rotation. A missing bean or
	 * empty html does nothing.
	 */
	public void EndOperator() {
		if (adbean == null)
			return;

		String html = adbean.getHtml();
		if (html == null || html.length() <= 0)
			return;

		if (adbean.getHtml().equalsIgnoreCase("0")) {
			SendMsghandler.post(updateResults);
		} else {
			if (html.equalsIgnoreCase("1")) {
				onFailedToReceive(-300);
			} else if (html.equalsIgnoreCase("2")) {
				onFailedToReceive(-400);
			} else if (html.equalsIgnoreCase("3")) {
				onFailedToReceive(-500);
			} else if (html.equalsIgnoreCase("4")) {
				onFailedToReceive(-600);
			} else if (html.equalsIgnoreCase("5")) {
				onFailedToReceive(-700);
			}

			if (mHandler != null)
				mHandler.removeCallbacks(getmRunnable());
		}
	}

	/**
	 * Posts SSP rendering to SendMsghandler's looper, because callers run on worker or network
	 * threads.
	 */
	public void endSSPOperator(final DataNTSSP data, final String imagename) {
		SendMsghandler.post(new Runnable() {
			@Override
			public void run() {
				RotationSSPImage(nFileIdx, data, imagename);
			}
		});
	}

	/**
	 * Tells the host whether the ad is chargeable: adType "4" reports false, any other non-empty
	 * type reports true, and an empty type reports nothing.
	 */
	private void chargeableBannerType(AdInfoBean data) {
		String adType = data.getAdType();
		if (adType == null || adType.length() <= 0)
			return;
		if (adType.equalsIgnoreCase("4")) {
			if (mAdListner != null) {
				mAdListner.onChargeableBannerType(this, false);
			}
		} else {
			if (mAdListner != null) {
				mAdListner.onChargeableBannerType(this, true);
			}
		}
	}

	/**
	 * Fire-and-forget tracking call; msg.obj must be a String label, which is used only in logs.
	 * The result is logged and never retried.
	 */
	public void simpleServerapi(String url, Message msg) {
		final String act = (String) msg.obj;
		AdCountdownTask.e("sendapi -> api type : " + act);
		
		networkTask = new NetworkTask(getContext(), new Handler(), false, false);
		networkTask.setProgressListener(progressbarListener);
		ImpRequest impRequest = new ImpRequest(getContext(), url, msg);
		impRequest.setConnectionListener(new ConnectionListener() {
			@Override
			public void onInternetNotSupport(Context context, NetworkRequest request, Message msg) {
				AdCountdownTask.d(act + " : onInternetNotSupport");
			}

			@Override
			public void onConnection(Context context, ResultCode resultCode, NetworkRequest request, Message msg) {
				if (resultCode == ResultCode.NETWORK_SUCCESS) {
					AdCountdownTask.d("sendapi " + act + " : success");
				} else {
					AdCountdownTask.d("sendapi " + act + " : fail");
				}
			}
		});
		networkTask.execute(impRequest);
	}

	/**
	 * The first failure sets the refresh time to "2" and schedules one retry through
	 * SetRotateTimer; every later failure reports -900 and stops the service. Setting isErrorState
	 * also disables taps until the next render begins.
	 */
	Handler imageLoadFailHandler = new Handler() {
		public void handleMessage(Message msg) {
			isErrorState = true;
			mreload_count++;
			if (mreload_count == 1) {
				adbean.setRefreshTime(Long.toString(mreload_time / 1000));
				SetRotateTimer(); // 광고 로딩
			} else {
				onFailedToReceive(-900);
				StopService();
			}
		}
	};

	/**
	 * Runs on the main looper after a decode and sizes the banner box: the width is the smaller
	 * display side, and the height scales the image height by the same ratio. For example, a
	 * 640x100 image on a 1080 side gives 168, and a 1280x200 image on a 720 side gives 112. Images
	 * 100 px wide or less are not scaled up.
	 */
	Handler imageLoadCompleteHandler = new Handler() {
		public void handleMessage(Message msg) {
			int media_type = msg.arg1;
			int idx = msg.arg2;
			int nX = -1, nY = -1;

			if (nBackStrech != 0) {
				setBackGround(rotationImgBitmap);
			}

			nX = rotationImgBitmap.getWidth();
			nY = rotationImgBitmap.getHeight();

			// Media types 2 and 3 ignore the image size and scale a fixed 640 by mSizeHeight box,
			// for example 640x100 on a 1080 side gives 168.
			if (media_type == 2 || media_type == 3) {
				nX = 640;
				nY = mSizeHeight;
			}

			int mSumValue = 0;

			if (m_displayHeight < m_displayWith) {
				mSumValue = m_displayHeight;
			} else {
				mSumValue = m_displayWith;
			}

			if (nX < mSumValue) {
				if (rotationImgBitmap.getWidth() > 100) {
					nY = (int) (nY * ((float) mSumValue / nX));
				}
			} else if (nX > mSumValue) {
				nY = (int) (nY / ((float) nX / mSumValue));
			}

			if (media_type == 2 || media_type == 3) {
				mSdkDrawable = getBackStrech(rotationImgBitmap, m_displayWith, mSizeHeight);
			} else {
				mSdkDrawable = new BitmapDrawable(rotationImgBitmap);
			}

			// Animated mode builds both wrappers once and then reuses them; the new drawable is
			// applied by mRunable during the flip, not here.
			if (bAnimate) {
				if (mrelayout1 == null) {
					if (image1 == null)
						image1 = getImage1();
					mrelayout1 = new SDKView(mContext, null, image1, null, "", "", mSumValue, nY, null);
					mrelayout1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
					addView(mrelayout1);
				}

				if (mrelayout2 == null) {
					if (image2 == null)
						image2 = getImage2();
					mrelayout2 = new SDKView(mContext, null, image2, null, "", "", mSumValue, nY, null);
					mrelayout2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
					addView(mrelayout2);
				}

				mrelayout1.setBaseLayoutParm(mSumValue, nY);
				mrelayout2.setBaseLayoutParm(mSumValue, nY);

				if (default_iv != null && default_iv.getVisibility() == View.VISIBLE)
					default_iv.setVisibility(View.GONE);

				// Success is reported before the flip starts, not when it ends.
				onFailedToReceive(0); // 성공(0)
				applyRotation(0, 90);
			} else {
				// Static mode needs only the first wrapper; the drawable is set when the wrapper
				// is built and again on every refresh.
				if (mrelayout1 == null) {
					mrelayout1 = new SDKView(mContext, mSdkDrawable, image1, null, "", "", mSumValue, nY, null);
					mrelayout1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
					addView(mrelayout1);
				}

				mrelayout1.setBaseLayoutParm(mSumValue, nY);

				if (default_iv != null && default_iv.getVisibility() == View.VISIBLE)
					default_iv.setVisibility(View.GONE);

				onFailedToReceive(0); // 성공(0)
				SetRotateTimer();
				mrelayout1.setSDKImageDraw(mSdkDrawable);
			}
		}
	};

	/**
	 * Overrides dispatchMessage, so both sendMessage and a direct dispatchMessage call reach this
	 * code; HTML ads (media_type 0) send no impression from here.
	 */
	private Handler rotationSuccessHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			if (getMedia_type() != 0)
				SendImpsToServer();
		}
	};

	/**
	 * Reports SSP and DSP impressions only for image SSP ads (code type 1) and only for non-empty
	 * URLs; the labels are used only in logs.
	 */
	private Handler rotationSuccessSSLHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			DataNTSSP data = (DataNTSSP) msg.obj;

			int imgType = Integer.valueOf(data.getCodeType());
			if (1 == imgType) {
				if (data.getSspImp() != null && !"".equals(data.getSspImp())) {
					Message message = new Message();
					message.obj = "5Ssp_imp";
					simpleServerapi(data.getSspImp(), message);
				}

				if (data.getDspImp() != null && !"".equals(data.getDspImp())) {
					Message message = new Message();
					message.obj = "Dsp_imp";
					simpleServerapi(data.getDspImp(), message);
				}

			}
		}
	};

	/**
	 * Applies the first item's background color to the visible wrappers, or transparent when none
	 * is given. It runs after the complete message from the same load, because both handlers share
	 * one looper and the messages keep their send order.
	 */
	Handler imageTypeBgColorHandler = new Handler() {
		public void handleMessage(Message msg) {
			if(adbean.getAdItems().size() > 0) {
				AdProgressTask data = (AdProgressTask) adbean.getAdItems().get(0);
				if (data.getBgColor() != null && !"".equals(data.getBgColor())) {
					imageTypeBgColor(Color.parseColor(data.getBgColor()));
				} else {
					imageTypeBgColor(Color.parseColor("#00000000"));
				}
			}
		}
	};
	/**
	 * Passes nFileIdx to RotationImage, which reads only the first ad item.
	 */
	private Runnable updateResults = new Runnable() {
		public void run() {
			RotationImage(nFileIdx);
		}
	};

	/**
	 * Sends an SSP click at most once: nothing happens when the URL is empty, when the data is
	 * already marked ON, or when its i_request_key equals the static SAVEREQUESTKEY. The mark and
	 * the saved key are set only on success, so a failed send is retried on the next tap. A URL
	 * with no key parameter gives null, which never equals the saved key.
	 */
	private void requestSSPClick(final DataNTSSP data) {
		if (data == null)
			return;

		if (data.getSspClick() == null || "".equals(data.getSspClick())) {
			AdCountdownTask.d("sendapi -->" + data.getSspClick() + " : 이미 보냈음 안보냄");
			return;
		}

		if (DataNTSSP.Toggle.ON.equals(data.getChkSspClick())) {
			return;
		} else {
			Uri uri = Uri.parse(data.getSspClick());
			final String request_key = uri.getQueryParameter("i_request_key");
			AdCountdownTask.d("SAVEREQUESTKEY -->" + SAVEREQUESTKEY + " : request");
			AdCountdownTask.d("request_key -->" + request_key + " : request");
			if (!SAVEREQUESTKEY.equals(request_key)) {
				AdCountdownTask.d("sendapi -->" + data.getSspClick() + " : request");
				
				networkTask = new NetworkTask(getContext(), new Handler(), false, false);
				networkTask.setProgressListener(progressbarListener);
				ImpRequest impRequest = new ImpRequest(getContext(), data.getSspClick(), null);
				impRequest.setConnectionListener(new ConnectionListener() {
					@Override
					public void onInternetNotSupport(Context context, NetworkRequest request, Message msg) {
						AdCountdownTask.d("sendapi -->" + data.getSspClick() + " : onInternetNotSupport");
					}

					@Override
					public void onConnection(Context context, ResultCode resultCode, NetworkRequest request, Message msg) {
						if (resultCode == ResultCode.NETWORK_SUCCESS) {
							AdCountdownTask.d("sendapi -->" + data.getSspClick() + " : success");
							data.setChkSspClick(DataNTSSP.Toggle.ON);
							SAVEREQUESTKEY = request_key;
							AdCountdownTask.d("sendapi -->request_key : " + request_key + data.getSspClick() + " : success");
						} else {
							AdCountdownTask.d("sendapi -->" + data.getSspClick() + " : fail");
						}
					}
				});
				networkTask.execute(impRequest);
			}
		}

	}

	/**
	 * Code type 1 shows the image wrappers and loads the cached file. Type 2 loads the adm markup,
	 * and other types load the html text, or the image URL itself when html is empty. The web view
	 * is created once and later reloaded, with a new listener each time, so VIEW and CLICK report
	 * against the current data. An empty code type does nothing.
	 */
	private void RotationSSPImage(int idx, DataNTSSP data, String Imagename) {
		isErrorState = false;

		if(data.getCodeType() == null || data.getCodeType().length() <= 0 )
			return;
		
		int codeType = Integer.valueOf(data.getCodeType());
		
		if (1 == codeType) {
			if (mSdkWebView != null)
				mSdkWebView.setVisibility(View.GONE);

			if (mrelayout1 != null)
				mrelayout1.setVisibility(View.VISIBLE);
			if (mrelayout2 != null)
				mrelayout2.setVisibility(View.VISIBLE);

			imageLoadSSLConnectionThread(Imagename, getMedia_type(), idx, data);
		} else {

			if (mSdkWebView != null) {
				mSdkWebView.setVisibility(View.VISIBLE);
			}

			if (mrelayout1 != null)
				mrelayout1.setVisibility(View.GONE);
			if (mrelayout2 != null)
				mrelayout2.setVisibility(View.GONE);

			if (mSdkWebView == null) {

				if (2 == codeType) {
					mSdkWebView = new SDKWebView(mContext, data.getAdm(), false, data.getBgColor(),
							new OnSSPAdmListener() {

								@Override
								public void onSSpAdmState(SSPAdmState state) {
									if (state == SSPAdmState.VIEW) {
										Message message = new Message();
										message.obj = "1Ssp_imp";
										simpleServerapi(data.getSspImp(), message);
									} else if (state == SSPAdmState.CLICK) {
										requestSSPClick(data);
									}

								}
							});
				} else {
					if (data.getHtml() != null && data.getHtml().length() > 0) {
						mSdkWebView = new SDKWebView(mContext, data.getHtml(), false, data.getBgColor(),
								new OnSSPAdmListener() {

									@Override
									public void onSSpAdmState(SSPAdmState state) {
										if (state == SSPAdmState.VIEW) {
											Message message = new Message();
											message.obj = "2Ssp_imp";
											simpleServerapi(data.getSspImp(), message);
										} else if (state == SSPAdmState.CLICK) {
											requestSSPClick(data);
										}

									}
								});
					} else {
						// No listener is set here, so SSP content loaded by image URL reports no
						// VIEW or CLICK.
						mSdkWebView = new SDKWebView(mContext, data.getImgPath(), true, data.getBgColor(), null);
					}
				}

				mSdkWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
				addView(mSdkWebView);
			} else {
				if (2 == codeType) {
					mSdkWebView.setOnSSPAdmListener(new OnSSPAdmListener() {

						@Override
						public void onSSpAdmState(SSPAdmState state) {
							if (state == SSPAdmState.VIEW) {
								Message message = new Message();
								message.obj = "3Ssp_imp";
								simpleServerapi(data.getSspImp(), message);
							} else if (state == SSPAdmState.CLICK) {
								requestSSPClick(data);
							}

						}
					});
					mSdkWebView.changeURL(data.getAdm(), false);
					mSdkWebView.changBackgroundColor(data.getBgColor());
				} else {
					if (data.getHtml() != null && data.getHtml().length() > 0) {
						mSdkWebView.setOnSSPAdmListener(new OnSSPAdmListener() {

							@Override
							public void onSSpAdmState(SSPAdmState state) {
								if (state == SSPAdmState.VIEW) {
									Message message = new Message();
									message.obj = "4Ssp_imp";
									simpleServerapi(data.getSspImp(), message);
								} else if (state == SSPAdmState.CLICK) {
									requestSSPClick(data);
								}

							}
						});
						mSdkWebView.changeURL(data.getHtml(), false);
						mSdkWebView.changBackgroundColor(data.getBgColor());
					} else {
						mSdkWebView.setOnSSPAdmListener(null);
						mSdkWebView.changeURL(data.getImgPath(), true);
						mSdkWebView.changBackgroundColor(data.getBgColor());
					}
				}
			}

			if (mrelayout1 != null)
				mrelayout1.setVisibility(View.GONE);
			if (mrelayout2 != null)
				mrelayout2.setVisibility(View.GONE);

			// Web SSP success is reported at once, without waiting for the page to finish loading.
			onFailedToReceive(0); // 성공(0)
			Message message = new Message();
			message.obj = data;
			rotationSuccessSSLHandler.sendMessage(message);
		}
	}

	/**
	 * For plain ads, HTML media shows the web view, reports success and schedules the next
	 * rotation; image media makes the wrappers visible and loads the cached file. With no items
	 * nothing happens, and with an empty adType the image load still runs.
	 */
	private void RotationImage(int idx) { // 화면배경(이미지) 로딩부분
		isErrorState = false;

		if (adbean != null && adbean.getAdItems().size() > 0) {
			final AdProgressTask data = (AdProgressTask) adbean.getAdItems().get(0);
			if (adbean.getAdType() != null && adbean.getAdType().length() > 0) {
				if (getMedia_type() == 0) { // html
					if (mSdkWebView != null)
						mSdkWebView.setVisibility(View.VISIBLE);

					if (mrelayout1 != null)
						mrelayout1.setVisibility(View.GONE);
					if (mrelayout2 != null)
						mrelayout2.setVisibility(View.GONE);

					if (mSdkWebView == null) {
						String html = data.getHtml();
						if (html != null && html.length() > 0) {
							mSdkWebView = new SDKWebView(mContext, data.getHtml(), false, data.getBgColor(), null);
						} else {
							mSdkWebView = new SDKWebView(mContext, data.getImageUrl(), true, data.getBgColor(), null);
						}

						mSdkWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
						addView(mSdkWebView);
					}
					chargeableBannerType(adbean);

					if (mrelayout1 != null)
						mrelayout1.setVisibility(View.GONE);
					if (mrelayout2 != null)
						mrelayout2.setVisibility(View.GONE);

					RotationAnimationWebView();

					onFailedToReceive(0); // 성공(0)
					// A direct dispatch runs synchronously on this thread; for media_type 0 it
					// sends nothing.
					rotationSuccessHandler.dispatchMessage(new Message());
					return;
				} else {
					chargeableBannerType(adbean);
					if (mSdkWebView != null)
						mSdkWebView.setVisibility(View.GONE);

					if (mrelayout1 != null)
						mrelayout1.setVisibility(View.VISIBLE);
					if (mrelayout2 != null)
						mrelayout2.setVisibility(View.VISIBLE);
				}
			}

			imageLoadConnectionThread(data.getImageName(), getMedia_type(), idx);

		}
	}

	/**
	 * Colors only the wrappers that are visible, and does nothing until the first wrapper exists.
	 */
	private void imageTypeBgColor(int color) {
		if (mrelayout1 != null) {
			if (mrelayout1.getVisibility() == View.VISIBLE)
				mrelayout1.setBackgroundColor(color);
			if (mrelayout2 != null && mrelayout2.getVisibility() == View.VISIBLE)
				mrelayout2.setBackgroundColor(color);
		}
	}


	/**
	 * Decodes the cached file on a worker thread. On success it sends the complete message, then
	 * the background color message, then rotationSuccessHandler. A file that cannot be decoded is
	 * deleted and reported as a failure, so the next request downloads it again. Paths outside the
	 * cache fail at once.
	 */
	private void imageLoadConnectionThread(String link, final int nMediaType, final int idx) {

		final String FileName = CANONICAL_PATH + MEZZO_DIRECTORY + a_publisher + "/" + a_media + "/" + a_section + "/"
				+ MEZZO_IMAGE + "/" + link;

		if (!isInImageDir(new File(CANONICAL_PATH + MEZZO_DIRECTORY + a_publisher + "/" + a_media + "/" + a_section
				+ "/" + MEZZO_IMAGE), new File(FileName))) {
			imageLoadFailHandler.sendMessage(new Message());
			return;
		}

		try {
			if (FileName.equals("") == false) {
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						Message message;
						boolean isFileImgErr = true;
						try {
							FileInputStream fileIn = new FileInputStream(FileName);
							rotationImgBitmap = BitmapFactory.decodeStream(fileIn);

							if (rotationImgBitmap != null) {
								isFileImgErr = false;
								message = new Message();
								message.arg1 = nMediaType;
								message.arg2 = idx;
								imageLoadCompleteHandler.sendMessage(message);

							} else {
								File deleteFile = new File(FileName);
								deleteFile.delete(); // 읽을 수 없는 파일은 삭제
							}

							fileIn.close();
						} catch (Exception e1) {
							e1.printStackTrace();
						}

						message = new Message();
						imageTypeBgColorHandler.sendMessage(message);

						if (isFileImgErr) { // 파일이 없을경우
							imageLoadFailHandler.sendMessage(new Message());
						} else { // 파일이 있을경우
							rotationSuccessHandler.sendMessage(new Message());
						}
					}
				});

				t.start();
			}
		} catch (Exception e) {
			imageLoadFailHandler.sendMessage(new Message());
		}
	}

	/**
	 * Works like imageLoadConnectionThread, except that success sends the SSP data to
	 * rotationSuccessSSLHandler to report SSP and DSP impressions.
	 */
	private void imageLoadSSLConnectionThread(String link, final int nMediaType, final int idx, final DataNTSSP data) {

		final String FileName = CANONICAL_PATH + MEZZO_DIRECTORY + a_publisher + "/" + a_media + "/" + a_section + "/"
				+ MEZZO_IMAGE + "/" + link;

		if (!isInImageDir(new File(CANONICAL_PATH + MEZZO_DIRECTORY + a_publisher + "/" + a_media + "/" + a_section
				+ "/" + MEZZO_IMAGE), new File(FileName))) {
			imageLoadFailHandler.sendMessage(new Message());
			return;
		}

		try {
			if (FileName.equals("") == false) {
				Thread t = new Thread(new Runnable() {
					@Override
					public void run() {
						Message message;
						boolean isFileImgErr = true;
						try {
							FileInputStream fileIn = new FileInputStream(FileName);
							rotationImgBitmap = BitmapFactory.decodeStream(fileIn);

							if (rotationImgBitmap != null) {
								isFileImgErr = false;
								message = new Message();
								message.arg1 = nMediaType;
								message.arg2 = idx;
								imageLoadCompleteHandler.sendMessage(message);

							} else {
								File deleteFile = new File(FileName);
								deleteFile.delete(); // 읽을 수 없는 파일은 삭제
							}

							fileIn.close();
						} catch (Exception e1) {
							e1.printStackTrace();
						}

						message = new Message();
						imageTypeBgColorHandler.sendMessage(message);

						if (isFileImgErr) { // 파일이 없을경우
							imageLoadFailHandler.sendMessage(new Message());
						} else { // 파일이 있을경우
							message = new Message();
							message.obj = data;
							rotationSuccessSSLHandler.sendMessage(message);
						}
					}
				});

				t.start();
			}
		} catch (Exception e) {
			imageLoadFailHandler.sendMessage(new Message());
		}

	}

	/**
	 * Returns the click URL when present; otherwise it fires the tracking URL and returns the
	 * landing URL. It returns an empty string when no ad item is held.
	 */
	private String getClickTag(int nIdx) { // 광고 클릭시 해당 Url 주소를 가져오는
											// 부분.

		String mURLClick = "";

		if (adbean == null || adbean.getAdItems().size() <= 0)
			return mURLClick;

		AdProgressTask data = (AdProgressTask) adbean.getAdItems().get(0);
		if (data.getClickUrl() != null && data.getClickUrl().length() > 0) {
			mURLClick = data.getClickUrl();
		} else {
			SendTrackkingToServer(data.getTrackUrl());
			mURLClick = data.getLandingUrl();
		}

		return mURLClick;
	}

	/**
	 * Calls the tracking URL on a worker thread by opening and closing its input stream, without
	 * reading the body; nothing is sent while offline.
	 */
	private void SendTrackkingToServer(final String strParam) {
		AdCountdownTask.e(strParam);
		
		if (NetworkChecker.isNetworkAvailable(mContext)) {
			
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						URL url = new URL(strParam);
						URLConnection ucon = url.openConnection();
						ucon.setRequestProperty("User-Agent", ShareUtil.getInstance().getDeviceHeader());
						ucon.setConnectTimeout(4000);
						ucon.setReadTimeout(3000);

						InputStream is = ucon.getInputStream();
						is.close();
					} catch (Exception e) {
						if (mDebug)
							AdCountdownTask.d("Failed to SendClickInfoToServer : " + e.toString());
					}
				}
			}).start();
		}
	}

	/**
	 * Sends the first item's impression URL through a new shared network task, which replaces the
	 * task that StopService would cancel.
	 */
	private void SendImpsToServer() { // impressions Track 기록 남기는 부분.
		if (adbean.getAdItems().size() <= 0)
			return;

		final AdProgressTask ad = (AdProgressTask) adbean.getAdItems().get(0);
		
		AdCountdownTask.e("sendapi -->************************************ ");

		// 기록을 위한 API호출부분
		ImpRequest impRequest = new ImpRequest(getContext(), ad.getImpUrl(), null);
		impRequest.setConnectionListener(new ConnectionListener() {

			@Override
			public void onInternetNotSupport(Context context, NetworkRequest request, Message msg) {
			}

			@Override
			public void onConnection(Context context, ResultCode resultCode, NetworkRequest request, Message msg) {
				if (resultCode == ResultCode.NETWORK_SUCCESS) {
					AdCountdownTask.d("sendapi --> " + ad.getImpUrl() + " 뷰 리포트 전송 성공");
				} else {
					AdCountdownTask.d("sendapi --> " + ad.getImpUrl() + " 뷰 리포트 전송 실패");
				}
			}

		});

		networkTask = new NetworkTask(getContext(), new Handler(), false, false);
		networkTask.setProgressListener(progressbarListener);
		networkTask.execute(impRequest);
	}

	/**
	 * Placeholder shown until the first image banner loads; imageLoadCompleteHandler hides it
	 * then.
	 */
	private ImageView default_iv = null;

	/**
	 * Creates and adds the image view only once; later calls change only its resource.
	 */
	public void SetDefaultImage(int draw_id) {
		if (default_iv == null) {
			default_iv = new ImageView(mContext);
			addView(default_iv);
		}

		default_iv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		default_iv.setScaleType(ImageView.ScaleType.CENTER);
		default_iv.setImageResource(draw_id);
	}

	/**
	 * Keys are file names with dots replaced, for example "a1.jpg" becomes "a1_jpg". time must
	 * parse as a long, or NumberFormatException reaches the caller.
	 */
	private void SetPreference(String name, String time) {

		String a = name.replaceAll("[.]", "_");
		Long endTime = Long.parseLong(time);

		SharedPreferences pref = mContext.getSharedPreferences("Search_of_endtime", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putLong(a, endTime);
		edit.commit();
	}

	/**
	 * True when a stored expiry, kept in seconds, has passed; a file with no record reads 0 and is
	 * kept. For example, a stored 1,700,604,800 expires once the clock passes 1,700,604,800,000
	 * ms.
	 */
	private boolean ImgDelAfterDateCheck(String name) {

		boolean check = false;
		String a = name.replaceAll("[.]", "_");

		SharedPreferences pref = mContext.getSharedPreferences("Search_of_endtime", Context.MODE_PRIVATE);
		Long endTime = pref.getLong(a, 0);

		if (endTime == 0)
			return false;
		long endtime2 = endTime.longValue() * 1000;
		if (endtime2 < System.currentTimeMillis()) { // 시간이 넘으면
			check = true; // 날짜 체크
		}

		return check;
	}

	public int GetPresentImageStatus() {
		return nFileIdx;
	}

	/**
	 * First half of the flip: it turns the showing container about its centre. The very first show
	 * lasts 1 ms and later ones last 500 ms; the listener then posts mRunable for the second half.
	 */
	private void applyRotation(float start, float end) {

		float centerX = image1.getWidth() / 2.0f;
		float centerY = image1.getHeight() / 2.0f;

		Flip3dAnimation rotation = new Flip3dAnimation(start, end, centerX, centerY);

		if (isFirstShow == false)
			rotation.setDuration(500);
		else
			rotation.setDuration(1);

		rotation.setFillAfter(true);

		rotation.setInterpolator(new AccelerateInterpolator());

		rotation.setAnimationListener(mAnimlistener);

		if (isFirstImage == true)
			image1.startAnimation(rotation);
		else
			image2.startAnimation(rotation);

		bAnimStart = true;
	}

	/**
	 * Turn about the Y axis from -90 to 0 degrees over 500 ms around the view centre; the camera
	 * is created in initialize, so it works only after the framework calls that method.
	 */
	class CameraAnim extends Animation {
		float cx, cy;

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			mCamera = new Camera();
			cx = width / 2;
			cy = height / 2;

			this.setDuration(500);
			this.setInterpolator(new LinearInterpolator());
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			final float x = cx;
			final float y = cy;
			final Camera camera = mCamera;

			final Matrix matrix = t.getMatrix();
			camera.save();
			// The angle follows interpolated time: t=0 gives -90, t=0.5 gives -45 and t=1 gives 0.
			camera.rotateY((interpolatedTime * 90) + -90);
			camera.getMatrix(matrix);
			camera.restore();
			// Shifting to the centre and back makes the camera turn around the middle of the view
			// instead of its top-left corner.
			matrix.preTranslate(-x, -y);
			matrix.postTranslate(x, y);
		}

		private Camera mCamera;
	}

	/**
	 * For web ads, the first call only marks the view as shown, because the constructor already
	 * loaded the content. Later calls reload the first item's html or image URL and then schedule
	 * the next rotation; when the web view is null, nothing is scheduled.
	 */
	private void RotationAnimationWebView() {
		if (isFirstShow2 == false) {
			if (mSdkWebView != null) {
				if (mSdkWebView.mWebView != null)
					mSdkWebView.mWebView.setVisibility(View.VISIBLE);

				if (adbean.getAdItems().size() > 0) {
					AdProgressTask data = (AdProgressTask) adbean.getAdItems().get(0);
					String html = data.getHtml();
					if (html != null && html.length() > 0) {
						mSdkWebView.changeURL(data.getHtml(), false);
					} else { // html 데이터가 없을때 imgPath로 링크
						mSdkWebView.changeURL(data.getImageUrl(), true);
					}
				}
				SetRotateTimer();
			}
		} else {
			isFirstShow2 = false;
			SetRotateTimer();
		}

	}

	
	/**
	 * When bAnimStart is true, the outgoing half has just ended and mRunable starts the incoming
	 * half. Otherwise the full flip is done, so the showing flag toggles and the next request is
	 * scheduled.
	 */
	private Animation.AnimationListener mAnimlistener = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
			if (bAnimStart) {
				image1.post(mRunable);
			} else {
				if (isFirstImage == true) {
					isFirstImage = false;

				} else {
					isFirstImage = true;
				}
				SetRotateTimer(); // 광고 로딩
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};

	/**
	 * Second half of the flip: it puts the new drawable into the hidden wrapper, swaps which
	 * container is visible and turns it in from -90 to 0 degrees over 500 ms. Clearing bAnimStart
	 * makes the next animation end finish the cycle.
	 */
	private Runnable mRunable = new Runnable() { // 회전시키는 부분.
		@Override
		public void run() {
			float centerX = image1.getWidth() / 2.0f;
			float centerY = image1.getHeight() / 2.0f;

			Flip3dAnimation rotation;

			if (isFirstImage == true) {

				if (mrelayout2 != null) {
					mrelayout2.setSDKImageDraw(mSdkDrawable);
					mrelayout2.bringToFront();
				}

				image1.setVisibility(View.GONE);

				image2.setVisibility(View.VISIBLE);
				image2.bringToFront();

				rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
			} else {

				if (mrelayout1 != null) {
					mrelayout1.setSDKImageDraw(mSdkDrawable);
					mrelayout1.bringToFront();
				}

				image2.setVisibility(View.GONE);

				image1.setVisibility(View.VISIBLE);
				image1.bringToFront();

				rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
			}

			rotation.setDuration(500);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());
			rotation.setAnimationListener(mAnimlistener);

			bAnimStart = false;

			// On the very first show there is nothing to flip in, so it toggles the showing flag
			// and schedules the timer directly.
			if (isFirstImage == true) {
				if (isFirstShow == false) {
					image2.startAnimation(rotation);
				} else {
					isFirstShow = false;
					if (isFirstImage == true) {
						isFirstImage = false;

					} else {
						isFirstImage = true;
					}
					SetRotateTimer(); // 광고 로딩
				}
			} else
				image1.startAnimation(rotation);
		}

	};

	/**
	 * Downloads an icon on a worker thread into sdkIcon and requests a redraw through postHandler;
	 * failures are only printed.
	 */
	@TargetApi(Build.VERSION_CODES.DONUT)
	public void getIconImage(final String urlStr) {

		if (urlStr.length() <= 0) {
			return;
		}

		Thread mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				URL url = null;
				Bitmap bitmap = null;
				try {
					url = new URL(urlStr);
					InputStream content = (InputStream) url.getContent();
					bitmap = BitmapFactory.decodeStream(content);
					if (bitmap != null) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
							sdkIcon = new BitmapDrawable(getContext().getResources(), bitmap);
						} else {
							sdkIcon = new BitmapDrawable(bitmap);
						}

						Message message = postHandler.obtainMessage();
						postHandler.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		mThread.start();
	}

	/**
	 * Loads the logo asset once and caches it in mIcon. Later calls return the cached drawable
	 * whatever Type is, and a failed load returns null.
	 */
	@SuppressLint("NewApi")
	public Drawable getButtonImage(int Type) {
		if (mIcon == null) {
			AssetManager am = mContext.getAssets();
			InputStream istr;
			try {
				if (Type == ICONSTYLE.AICON)
					istr = am.open("ad_icon.png");
				else
					istr = am.open("m_icon.png");

				Bitmap bitmap = BitmapFactory.decodeStream(istr);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
					mIcon = new BitmapDrawable(getContext().getResources(), bitmap);
				} else {
					mIcon = new BitmapDrawable(bitmap);
				}

				istr.close();
			} catch (Exception e) {
				if (mDebug)
					AdCountdownTask.d("default image load error : " + e.toString());
			}
		}

		return mIcon;
	}

	/**
	 * Uses the image's top-left pixel as the background of the whole view, so a banner narrower
	 * than the view sits on a matching color.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void setBackGround(Bitmap bitmap) {

		if (bitmap != null) {
			int sx = 1;
			int sy = 1;

			// A 1x1 copy of the top-left pixel.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, sx, sy);

			Drawable drawable;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
				drawable = new BitmapDrawable(getContext().getResources(), bitmap);
			} else {
				drawable = new BitmapDrawable(bitmap);
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				setBackground(drawable);
			} else {
				setBackgroundDrawable(drawable);
			}
		}
	}

	/**
	 * Scales the top-left pixel up to nWidth by nHeight, which gives a solid block of that color;
	 * a null bitmap gives null.
	 */
	@TargetApi(Build.VERSION_CODES.DONUT)
	public Drawable getBackStrech(Bitmap bitmap, int nWidth, int nHeight) {

		if (bitmap != null) {
			int sx = 1;
			int sy = 1;
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, sx, sy);
			bitmap = Bitmap.createScaledBitmap(bitmap, nWidth, nHeight, true);

			int w = bitmap.getWidth();
			int h = bitmap.getHeight();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
				return new BitmapDrawable(getContext().getResources(), bitmap);
			} else {
				return new BitmapDrawable(bitmap);
			}
		}

		return null;
	}

	/**
	 * Returns a new 800x80 bitmap filled with opaque red.
	 */
	public Bitmap setBackGroundColor() {
		int width = 800;
		int height = 80;

		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.drawColor(Color.rgb(255, 0, 0));

		return image;
	}

	/**
	 * The refresh time is whole seconds as text: empty means 10 s, "0" stops rotation, and for
	 * example "15" reschedules mRunnable in 15000 ms. Any pending run is removed first, so only
	 * one is queued. A non-numeric value throws NumberFormatException.
	 */
	public void SetRotateTimer() {
		if (adbean == null) {
			return;
		}

		String strTime = adbean.getRefreshTime();

		if (strTime == null || strTime.length() == 0) {
			mRotationTime = 10 * 1000;
		} else if (strTime.equalsIgnoreCase("0")) {
			mHandler.removeCallbacks(getmRunnable());
			// 회전체크 중단 상태
			return;
		} else {
			mRotationTime = Integer.parseInt(strTime) * 1000;
		}

		mHandler.removeCallbacks(getmRunnable());
		mHandler.postDelayed(getmRunnable(), mRotationTime);
	}


	/**
	 * Joins lines without separators, for example "a\nb" becomes "ab", and closes the stream.
	 */
	public static String convertStreamToString(java.io.InputStream is) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;

		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}

		is.close();
		return sb.toString();
	}

	/**
	 * Recycles the bitmap behind an image view and detaches the drawable's callback; the view must
	 * not draw it again afterwards.
	 */
	private static void recycleBitmap(ImageView iv) {
		if (iv == null) {
			return;
		}
		Drawable d = iv.getDrawable();
		if (d != null) {
			if (d instanceof BitmapDrawable) {
				Bitmap b = ((BitmapDrawable) d).getBitmap();
				if (b != null) {
					b.recycle();
				}
			}
			d.setCallback(null);
		}
	}

	/**
	 * Scales the 50 px base from 160 dpi, for example 480 dpi gives 150 px; SDKWebView uses it as
	 * its height.
	 */
	private int getSDKHeight(){
		int width = getResources().getDisplayMetrics().densityDpi;
		float multipleDensity = (float)width / (float)mBaseDensity;
		
		return (int)(mBaseHeight * multipleDensity) ;
	}
	
	/**
	 * Takes effect only for SDKViews built after the call.
	 */
	public void isAdLogo(boolean isExit) {
		bExitLogo = isExit;
	}
	
	/**
	 * Read on every touch and at each web link, so the change applies at once.
	 */
	public void setPointLockerMode(boolean isMode) {
		bPtLockeMode = isMode;
	}
	
	/**
	 * Landing URL of the first item, or an empty string; adbean must already be set.
	 */
	public String getRandingURL() {
		String link ="";
		if(adbean.getAdItems().size() > 0) {
			AdProgressTask data = (AdProgressTask) adbean.getAdItems().get(0);
			String landingUrl = data.getLandingUrl();
			if(landingUrl != null && landingUrl.length() > 0)
				link = landingUrl;
		}

		return link;
	}

	/**
	 * Reduced-size banner decoded by getReloadImage; it is recycled before each reload and again
	 * by finalizeSDKView.
	 */
	Bitmap bitmap = null;

	/**
	 * Decodes at one eighth of each side, which is a 64th of the pixels, into mBannerDrawable. Any
	 * failure stops the service and reports -900 from the worker thread.
	 */
	public void getReloadImage(final String urlStr) {

		if (urlStr.length() <= 0) {
			return;
		}

		Thread mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				URL url = null;
				try {
					url = new URL(urlStr);
					InputStream content = (InputStream) url.getContent();

					if (bitmap != null) {
						bitmap.recycle();
						bitmap = null;
					}

					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 8;

					bitmap = BitmapFactory.decodeStream(content, null, options);
					content.close();
					if (bitmap != null) {
						mBannerDrawable = new BitmapDrawable(bitmap);
					}
				} catch (Exception e) {
					StopService();
					onFailedToReceive(-900);
				}
			}
		});

		mThread.start();
	}

	/**
	 * Sets the web view background from a Drawable in msg.obj and then redraws; nothing happens
	 * unless both the drawable and the web view exist.
	 */
	private Handler post_rehandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg == null)
				return;

			Drawable img = (Drawable) msg.obj;
			if (img != null && mSdkWebView != null) {
				mSdkWebView.setBackImage(img);
				invalidate();
			}
		}
	};

	/**
	 * Redraws the view after getIconImage stores a new icon.
	 */
	private Handler postHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			invalidate();
		}
	};

	public AdInfoBean getAdverInfoBean() {
		return adbean;
	}

	public void setAdverInfoBean(AdInfoBean adbean) {
		this.adbean = adbean;
	}

	/**
	 * Builds a small HTML page that shows url as an image filling the view.
	 */
	public String creHtml(String url) {

		StringBuffer strBuf = new StringBuffer();
		strBuf.append("<HTML>");
		strBuf.append("<HEAD>");
		strBuf.append("</HEAD>");
		strBuf.append("<body style='margin:0,padding:0',text-align:center,>");
		strBuf.append("<img width='100%'height='100%'src=\"" + url + "\">");
		strBuf.append("</body>");
		strBuf.append("</html?");

		String htmlData = strBuf.toString();
		return htmlData;
	}

	/**
	 * Wrapper for one image banner: the supplied container holds the background image, an optional
	 * icon with two text lines, and the logo button. The constructor adds that container to
	 * itself, and a view can have only one parent, so each container can back only one SDKView.
	 */
	private class SDKView extends RelativeLayout {
		private TextView text_top = null;
		private TextView text_bottom = null;
		private ImageView sdk_image = null;
		private ImageView icon_image = null;
		private ImageView btn_image = null;
		private LinearLayout layout_linearbase = null;
		private RelativeLayout layout_base = null;
		private LinearLayout icon_layout = null;

		public SDKView(Context context, Drawable drawable1, RelativeLayout layout_detailbase, Drawable drawable4, String top, String bottom, int MaxWidth, int MaxHeight, String strColor) {
			super(context);

			// 필요한 데이터 셋팅 부분.
			sdk_image = null;
			icon_image = null;
			text_top = null;
			text_bottom = null;
			layout_linearbase = null;
			layout_base = null;
			btn_image = null;
			icon_layout = null;
			// A null or empty color becomes white, a missing '#' is added (for example "FF0000"
			// becomes "#FF0000"), and a color that cannot be parsed falls back to white.
			strColor = strColor!=null && strColor.length() > 0 ? strColor : "#FFFFFF";
			if (strColor.indexOf("#") == -1) {
				strColor = "#" + strColor;
			}

			LinearLayout.LayoutParams linearparams = null;

			try {
				Color.parseColor(strColor);
			} catch (Exception e) {
				strColor = "#FFFFFF";
			}

			layout_base = layout_detailbase;
			sdk_image = new ImageView(mContext);
			sdk_image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
			sdk_image.setImageDrawable(drawable1);

			LinearLayout.LayoutParams textparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			layout_linearbase = new LinearLayout(mContext);
			layout_linearbase.setLayoutParams(textparams);

			icon_layout = new LinearLayout(mContext);

			if (drawable4 != null) {
				Bitmap bitmap = ((BitmapDrawable) drawable4).getBitmap();

				if (bitmap != null) {
					int width = bitmap.getWidth();
					int height = bitmap.getHeight();

					width = DisplayUtil.DPFromPixel(mContext, 60);
					height = DisplayUtil.DPFromPixel(mContext, 60);

					int margin_left = 5;
					int margin_top = 3;
					int margin_right = 3;
					int margin_bottom = 3;

					linearparams = new LinearLayout.LayoutParams(width, height);
					linearparams.setMargins(margin_left, margin_top, margin_right, margin_bottom);

					icon_layout.setLayoutParams(linearparams);
					icon_image.setMinimumHeight(height);
					icon_image.setMinimumWidth(width);
				}
			} else {
				linearparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				linearparams.setMargins(5, 3, 3, 3);
			}

			icon_layout.setLayoutParams(linearparams);

			icon_image = new ImageView(mContext);
			icon_image.setBackgroundDrawable(drawable4); // 아이콘 영역 추가

			icon_layout.setGravity(Gravity.CENTER_VERTICAL); // 센터정렬
			icon_layout.addView(icon_image);

			// 2Line Text 만들기
			LinearLayout.LayoutParams linearparamsbase = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			linearparamsbase.setMargins(10, 0, 0, 0);
			LinearLayout linear_textbase = new LinearLayout(mContext); // 텍스트
			// 전체를
			// 세로로
			// 넣어줄수있게
			// 해주는
			// 베이스
			linear_textbase.setLayoutParams(linearparamsbase);
			linear_textbase.setOrientation(LinearLayout.VERTICAL);

			LinearLayout.LayoutParams linearParamstext = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			linearParamstext.weight = 1;
			text_top = new TextView(mContext); // Top
			text_top.setText(top);
			text_top.setTextSize(16);
			text_top.setLayoutParams(linearParamstext);
			text_top.setGravity(Gravity.BOTTOM);
			text_top.setTextColor(Color.parseColor(strColor));
			text_top.setPaintFlags(text_top.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			text_bottom = new TextView(mContext); // Bottom
			text_bottom.setText(bottom);
			text_bottom.setTextSize(16);
			text_bottom.setLayoutParams(linearParamstext);
			text_bottom.setGravity(Gravity.TOP);
			text_bottom.setTextColor(Color.parseColor(strColor));

			linear_textbase.addView(text_top); // 텍스트를 붙여준다.
			linear_textbase.addView(text_bottom);

			layout_linearbase.addView(icon_layout); // 아이콘과 텍스트를 붙여준다.
			layout_linearbase.addView(linear_textbase);
			layout_linearbase.setGravity(Gravity.CENTER_VERTICAL);

			layout_base.addView(sdk_image); // Background image
			layout_base.addView(layout_linearbase); // Icon &Text view

			// The logo button is 35 units square, sized by DisplayUtil, and pinned to the
			// bottom-right corner.
			int nWidth = DisplayUtil.DPFromPixel(mContext, 35);
			int nHeight = DisplayUtil.DPFromPixel(mContext, 35);

			RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(nWidth, nHeight);
			btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			btn_image = new ImageView(mContext);
			btn_image.setLayoutParams(btnParams);
			btn_image.setImageDrawable(getButtonImage(ADBANNERICONSTYLE));
			btn_image.setId(6666);
			// The logo tap runs off the main thread: with out-click enabled it goes to the link
			// listener, otherwise an ACTION_VIEW intent opens ICONLINK as a new task.
			btn_image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					AsyncRunner.execute(new Callable<Boolean>() {
						public Boolean call() throws Exception {
							if (isUseOutClickAction()){
								if(getAdLinkListener() != null)	{
									getAdLinkListener().onClickUrl(outLinkTag , ICONLINK);
								} 																	
							}else{
								new Thread(new Runnable() {							
									@Override
									public void run() {
										Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(ICONLINK));
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										mContext.startActivity(intent);
									}
								}).start();
							}


							return true;
						}
					});
				}
			});

			isButtonAnim = false;

			if (bExitLogo)
				layout_base.addView(btn_image);

			addView(layout_base); // layout-base -- SDKView

			// Starts invisible; setIconX shows it after layout, once its position is known.
			btn_image.setVisibility(View.INVISIBLE);
			if (drawable4 == null) { // text type
				icon_layout.setVisibility(View.GONE);
			}
		}

		/**
		 * Replaces the banner image and repositions the logo after the next layout; the listener
		 * removes itself, so it runs once per call.
		 */
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		public void setSDKImageDraw(Drawable mDraw) {
			if(sdk_image != null) {
				sdk_image.setImageDrawable(mDraw);
				sdk_image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) 
							sdk_image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						else 
							sdk_image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
								

						setIconX();
					}
				});
			}
		}

		/**
		 * Places the logo at the right edge of the image as drawn. measure(0,0) gives the
		 * intrinsic size, and its ratio to the laid-out height gives the drawn width. For example,
		 * a 1080x168 view with a 640x100 image gives ratio 1.68 and width 1075, so the right edge
		 * is 2+1075=1077, and a 105 px button lands at 967.
		 */
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		private void setIconX() {
			if (sdk_image == null || btn_image == null)
				return;

			sdk_image.measure(0, 0);
			double targetMeasentsHeight = sdk_image.getHeight();
			double originMeasentsHeight = sdk_image.getMeasuredHeight();
			double percent = targetMeasentsHeight / originMeasentsHeight;
			int fitPercentWidth = (int) (sdk_image.getMeasuredWidth() * percent);

			int centerX = (sdk_image.getWidth() - fitPercentWidth) / 2;
			centerX += fitPercentWidth;

			int Spacing = 5;

			int btnWidth = btn_image.getWidth();

			int resultPosition = (centerX - btnWidth) - Spacing;

			// Positions outside the view are replaced by pinning the button to the right edge of
			// the image view.
			if (resultPosition <= 0 || resultPosition >= sdk_image.getWidth()) {
				resultPosition = sdk_image.getWidth() - btnWidth;
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				btn_image.setX(resultPosition);
			}

			if (CURRENTSSP.endsWith("y")) {
				btn_image.setVisibility(View.GONE);
			} else
				btn_image.setVisibility(View.VISIBLE);

		}

		/**
		 * Switches between icon-with-text and text-only layouts; a non-empty bottom string shows
		 * two lines, otherwise the top line is centred alone. A non-null dwImage must be a
		 * BitmapDrawable, or the cast throws.
		 */
		public void setChangeType(Drawable dwImage, String top, String bottom) {

			if (dwImage == null) { // text type
				icon_layout.setVisibility(View.GONE);
			} else {
				Bitmap bitmap = ((BitmapDrawable) dwImage).getBitmap();

				if (bitmap != null) {
					int width = bitmap.getWidth();
					int height = bitmap.getHeight();

					width = DisplayUtil.DPFromPixel(mContext, 60);
					height = DisplayUtil.DPFromPixel(mContext, 60);

					int margin_left = 5;
					int margin_top = 3;
					int margin_right = 3;
					int margin_bottom = 3;

					LinearLayout.LayoutParams linearparams = new LinearLayout.LayoutParams(width, height);
					linearparams.setMargins(margin_left, margin_top, margin_right, margin_bottom);

					icon_layout.setLayoutParams(linearparams);
					icon_image.setMinimumHeight(height);
					icon_image.setMinimumWidth(width);

				}

				icon_image.setBackgroundDrawable(dwImage);
				icon_layout.setVisibility(View.VISIBLE);

			}

			// change text
			text_top.setText(top); // Top
			if (bottom != null && bottom.length() > 0) {
				text_top.setGravity(Gravity.BOTTOM);
				text_bottom.setText(bottom); // Bottom
				text_bottom.setVisibility(VISIBLE);
			} else {
				text_top.setGravity(Gravity.CENTER_VERTICAL);
				text_bottom.setVisibility(GONE);
			}

		}

		/**
		 * Sizes the image view and places the container according to mLocationType, and resets
		 * isButtonAnim.
		 */
		public void setBaseLayoutParm(int mWidth, int mHeight) {
			isButtonAnim = false;
			sdk_image.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, mHeight));
			RelativeLayout.LayoutParams linearparams = new RelativeLayout.LayoutParams(mWidth, mHeight);

			if (mLocationType == 0) {
				linearparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else if (mLocationType == 1) {
				linearparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else if (mLocationType == 2) {
				linearparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			} else {
				linearparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			}

			layout_base.setLayoutParams(linearparams);
		}

		/**
		 * Also recycles the bitmaps shared by both wrappers, so calling it on one wrapper affects
		 * the other.
		 */
		public void finalizeSDKView() {
			if (rotationImgBitmap != null) {
				rotationImgBitmap.recycle();
				rotationImgBitmap = null;
			}

			if (sdk_image != null) {
				recycleBitmap(sdk_image);
			}

			if (bitmap != null) {
				bitmap.recycle();
			}
			if (icon_image != null) {
				recycleBitmap(icon_image);
			}

			if (btn_image != null) {
				recycleBitmap(btn_image);
			}
		}
		
		/**
		 * Point-locker mode lets touches pass through. Otherwise every event is consumed, but only
		 * ACTION_UP acts, and not in error state or while offline. The action runs on AsyncRunner:
		 * SSP ads go to sspLanding and others to requestTouch.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (bPtLockeMode)
				return false;

			if (event.getAction() == MotionEvent.ACTION_UP) {
				if(isErrorState)
					return true;
				
				if (NetworkChecker.isNetworkAvailable(mContext)) {
					AsyncRunner.execute(new Callable<Boolean>() {
						public Boolean call() throws Exception {
							playSoundEffect(SoundEffectConstants.CLICK);
							if (CURRENTSSP.endsWith("y")) {
								sspLanding();
							} else {
								requestTouch();
							}

							return true;
						}
					});
				}
			}

			return true;
		}

		/**
		 * Marks a landing as in progress, so StopService keeps the current request, then hands the
		 * click URL to the link listener or opens it. getClickTag may send tracking, and it runs
		 * on the worker thread.
		 */
		private void requestTouch() {
			isLandingGo = true;
			if (isUseOutClickAction()) {
				if (getAdLinkListener() != null) {
					getAdLinkListener().onClickUrl(outLinkTag, getClickTag(1));
				}
			} else {
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getClickTag(1)));
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							mContext.startActivity(intent);
						} catch (Exception e) {
							isLandingGo = false;
							e.printStackTrace();
						}
					}
				}, "TouchThread").start();
			}
		}

		/**
		 * Requires a landing URL; it sends the SSP click, then the DSP click if there is one, then
		 * opens the landing page or passes it to the link listener.
		 */
		private void sspLanding() {
			if (currentSSPData == null || currentSSPData.getLandingUrl() == null || "".equals(currentSSPData.getLandingUrl()))
				return;

				isLandingGo = true;
				requestSSPClick(currentSSPData);
				if (currentSSPData.getDspClick() != null && !"".equals(currentSSPData.getDspClick())) {
					Message message = new Message();
					message.obj = "Dsp_click";
					simpleServerapi(currentSSPData.getDspClick(), message);
				}

				// SSP link action
				if (isUseOutClickAction()) {

					if (getAdLinkListener() != null && currentSSPData != null) {
						getAdLinkListener().onClickUrl(outLinkTag, currentSSPData.getLandingUrl());
					}
				} else {
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								Intent intent = new Intent("android.intent.action.VIEW",
										Uri.parse(currentSSPData.getLandingUrl()));
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								mContext.startActivity(intent);
							} catch (Exception e) {
								isLandingGo = false;
								e.printStackTrace();
							}
						}
					}, "TouchThread").start();
				}


		}

		/**
		 * Runs the given animation on the logo button and keeps its end state.
		 */
		public void setAnimated(Animation am) {
			am.setFillAfter(true);
			am.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
				}

			});

			if (btn_image != null) {
				btn_image.startAnimation(am);
			}
		}



	}

	/**
	 * Callback for SDKWebView load and link events.
	 */
	public static interface OnSSPAdmListener {
		public void onSSpAdmState(final SSPAdmState state);
	}

	/**
	 * Web view wrapper for HTML ads and non-image SSP ads. It reports VIEW each time content is
	 * loaded and CLICK when a link is followed, and it opens links itself instead of letting the
	 * web view navigate.
	 */
	private class SDKWebView extends RelativeLayout {

		private OnSSPAdmListener onSSPAdmListener;

		private WebView mWebView = null;
		private Context mContext = null;
		/**
		 * Latest load progress reported by the chrome client, from 0 to 100.
		 */
		private int PAGE_LOAD_PROGRESS = 0;
		/**
		 * bGotolinkType is refreshed on every touch down, and true blocks link handling; bLinkType
		 * says whether the last content was a URL or HTML text.
		 */
		public boolean bGotolinkType = true, bLinkType = true;
		RelativeLayout root;

		@TargetApi(Build.VERSION_CODES.FROYO)
		public SDKWebView(Context context, String datas, boolean LinkType, String anmiColor, OnSSPAdmListener admListener) {
			super(context);
			bLinkType = LinkType;
			mContext = context;

			setOnSSPAdmListener(admListener);

			// Built with the application context, so the web view holds no reference to the host's
			// context.
			mWebView = new WebView(mContext.getApplicationContext());

			root = new RelativeLayout(context);
			int mHeight = getSDKHeight();
			// Full width (-1 is MATCH_PARENT) and the density-scaled height from getSDKHeight.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, mHeight);

			root.setLayoutParams(params);
			if (mWebView != null) {
				try {
					if (anmiColor != null && anmiColor.length() > 0) {
						mWebView.setBackgroundColor(Color.parseColor(anmiColor));
						root.setBackgroundColor(Color.parseColor(anmiColor));
					} else {
						mWebView.setBackgroundColor(Color.parseColor(initColor)); // 색상 지정
						root.setBackgroundColor(Color.parseColor(initColor));
					}
				} catch (Exception e) {
				}
				mWebView.clearCache(true);

				mWebView.setLayoutParams(params);

				mWebView.getSettings().setJavaScriptEnabled(true); // 자바스크립트
																	// 사용
																	// 설정
				mWebView.setHorizontalScrollBarEnabled(false); // 횡 방향 이동을
																// 빠르게 하기 위해
																// 스크롤바 없애는 설정
				mWebView.setVerticalScrollBarEnabled(false); // 횡 방향 이동을
																// 빠르게 하기 위해
																// 스크롤바 없애는 설정
				mWebView.getSettings().setLoadsImagesAutomatically(true);
				mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

				// One device model keeps the default layout algorithm; all other models use single
				// column.
				if (ShareUtil.getInstance().getModel().contains("SHW-M250")) {
					// Do nothing
				} else {
					mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				}

				setFocusable(false);
				mWebView.requestFocus(View.FOCUS_DOWN);

				// ACTION_DOWN falls through to ACTION_UP, so both request focus, but only touch
				// down recomputes bGotolinkType. Returning false lets the web view still handle
				// the touch.
				mWebView.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {

						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN :
								bGotolinkType = isOtherType();
							case MotionEvent.ACTION_UP :
								if (!v.hasFocus()) {
									v.requestFocus();
								}
								break;
						}

						return false;
					}
				});

				// VIEW is reported before loading starts, not when the page finishes.
				if (getOnSSPAdmListener() != null) {
					getOnSSPAdmListener().onSSpAdmState(SSPAdmState.VIEW);
				}
				AdCountdownTask.i("SDKWebView: SSPAdmState.VIEW");

				if (LinkType) {
					mWebView.loadUrl(datas);
				} else {
					try {
						// The HTML is passed to loadData as base64 UTF-8, so characters such as
						// '#' or '%' are not read as URL syntax.
						String a = Base64.encodeToString(datas.getBytes("UTF-8"), Base64.DEFAULT);
						mWebView.loadData(a, "text/html; charset=utf-8", "base64");
					} catch (Exception e) {
						StopService();
						onFailedToReceive(-900);
					}

				}

				mWebView.setWebChromeClient(new WebChromeClient() {
					@Override
					public void onProgressChanged(WebView view, int progress) {
						PAGE_LOAD_PROGRESS = progress;
						super.onProgressChanged(view, progress);
					}
				});

				mWebView.setWebViewClient(new WebViewClient() {

					@Override
					public void onPageStarted(WebView view, String url, Bitmap favicon) {
						super.onPageStarted(view, url, favicon);
					}

					@Override
					public boolean shouldOverrideUrlLoading(WebView view, final String url) {
						// Returning true keeps the web view on its page. The link is handled on
						// AsyncRunner, and only when the last touch down allowed it. The three
						// listed schemes go through ShareUtil.landingIntent and other URLs open as
						// ACTION_VIEW; a launch failure stops the service with -900.
						AsyncRunner.execute(new Callable<Boolean>() {
							@Override
							public Boolean call() throws Exception {
								if (!bGotolinkType) {
									
									isLandingGo = true;
									if (getOnSSPAdmListener() != null) {
										getOnSSPAdmListener().onSSpAdmState(SSPAdmState.CLICK);
									}

									if (isUseOutClickAction()) {
										if (url != null && !"".equals(url) && getAdLinkListener() != null) {
											getAdLinkListener().onClickUrl(outLinkTag, url);
										}
									} else {
										new Thread(new Runnable() {
											@Override
											public void run() {
												try {
													if (url.startsWith("intent:") ||
														url.startsWith("kakaolink:") ||
														url.startsWith("market:") 
														) {
														Intent intent = ShareUtil.landingIntent(url);
														intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														mContext.startActivity(intent);
													} else {
														getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
													}
												} catch (Exception e) {
													e.printStackTrace();
													StopService();
													onFailedToReceive(-900);
												}
											}
										}).start();
									}
								}

								return true;
							}
						});

						return true;
					}

					@Override
					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
					}

					@Override
					public void onLoadResource(WebView view, String url) {
						super.onLoadResource(view, url);
					}

					// A load error reported here stops rotation and reports -900.
					@Override
					public void onReceivedError(WebView view, int errorCode, String description, String failURL) {
						super.onReceivedError(view, errorCode, description, failURL);
						AdCountdownTask.e("Error loading in webview -- " + errorCode + " -- " + description);
						StopService();
						onFailedToReceive(-900);
					}
				});

				root.addView(mWebView);
				addView(root);
			}
		}

		/**
		 * Parse failures are ignored, so the previous color stays.
		 */
		public void changBackgroundColor(String backgroundcolor) {
			try {
				if (backgroundcolor != null && backgroundcolor.length() > 0) {
					mWebView.setBackgroundColor(Color.parseColor(backgroundcolor));
					root.setBackgroundColor(Color.parseColor(backgroundcolor));
				} else {
					mWebView.setBackgroundColor(Color.parseColor(initColor)); // 색상
																				// 지정
					root.setBackgroundColor(Color.parseColor(initColor));
				}
			} catch (Exception e) {
			}
		}

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		public void setBackImage(Drawable img) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				mWebView.setBackground(img);
			} else {
				mWebView.setBackgroundDrawable(img);
			}
		}

		/**
		 * The background comes from adbean's first item, not from the data being loaded. History
		 * and cache are cleared and VIEW is reported before loading, and empty data leaves the
		 * page unchanged.
		 */
		public void changeURL(String datas, boolean bLinkType) { // url 수정 변경부.
			this.bLinkType = bLinkType;

			if (adbean.getAdItems().size() > 0) {
				AdProgressTask data = (AdProgressTask) adbean.getAdItems().get(0);
				String color = data.getBgColor();

				try {
					if (color != null && color.length() > 0) {
						mWebView.setBackgroundColor(Color.parseColor(color));
						root.setBackgroundColor(Color.parseColor(color)); // 색상
																			// 지정
					} else {
						mWebView.setBackgroundColor(Color.parseColor(initColor)); // 색상
																					// 지정
						root.setBackgroundColor(Color.parseColor(initColor));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (datas != null && datas.length() > 0) {
				if (mWebView != null) {

					destroyItem();
					if (getOnSSPAdmListener() != null) {
						getOnSSPAdmListener().onSSpAdmState(SSPAdmState.VIEW);
					}
					AdCountdownTask.i("changeURL: SSPAdmState.VIEW");

					// WebView url이동 부분
					if (bLinkType) { // url타입일경우 해당이동
						try {
							mWebView.loadUrl(datas);
						} catch (Exception e) {
							StopService();
							onFailedToReceive(-900);
						}
					} else {
						try {
							String a = Base64.encodeToString(datas.getBytes("UTF-8"), Base64.DEFAULT);
							mWebView.loadData(a, "text/html; charset=utf-8", "base64");
						} catch (Exception e) {
							StopService();
							onFailedToReceive(-900);
						}
					}
				}
			}
		}

		/**
		 * True in point-locker mode or after an image load failure; the touch listener stores it
		 * to block link handling.
		 */
		public boolean isOtherType() {
			boolean bClick = false;
			if (bPtLockeMode || isErrorState) {
				bClick = true;
			}
			return bClick;
		}

		/**
		 * Clears history and cache and asks the web view to free memory; errors are only printed.
		 */
		@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
		public void destroyItem() {
			try {
				mWebView.clearHistory();
				mWebView.clearCache(true);
				mWebView.freeMemory();

				System.gc();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		public OnSSPAdmListener getOnSSPAdmListener() {
			return onSSPAdmListener;
		}

		public void setOnSSPAdmListener(OnSSPAdmListener onSSPAdmListener) {
			this.onSSPAdmListener = onSSPAdmListener;
		}
	}

	public boolean isUseOutClickAction() {
		return useOutClickAction;
	}

	/**
	 * Also sets the tag that is passed with each URL to the link listener.
	 */
	public void setUseOutClickAction(boolean useOutClickAction, String tagName) {
		this.useOutClickAction = useOutClickAction;
		this.outLinkTag = tagName;
	}

	public AdLinkListener getAdLinkListener() {
		return adLinkListener;
	}

	public void setAdLinkListener(AdLinkListener adLinkListener) {
		this.adLinkListener = adLinkListener;
	}
}
