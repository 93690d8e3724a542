/*
 * Shows an ending advertisement inside a FrameLayout. After a network check and an advertising-id
 * lookup, it registers the ad codes and requests an ending ad from a server. Depending on the
 * result code, it renders the first banner's HTML in a WebView, downloads the banner image into an
 * expiring cache under the app files directory and sets it as a background, or makes a second SSP
 * request whose response is shown the same way. Network callbacks, worker threads and Handlers
 * share adbean, currentSSPData, CURRENTSSP and the landing flags. Results and errors reach the
 * host through AdListner.onFailedToReceive as integer codes. Taps open landing URLs in an external
 * activity and send click and impression pings.
 */
package com.dorretec.android.view;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dorretec.android.listner.AdListner;
import com.dorretec.android.network.ParamManager;
import com.dorretec.android.network.TraceGPS;
import com.dorretec.android.network.UrlManager;
import com.dorretec.android.share.AdInfoKey;
import com.dorretec.android.share.InterBannerKey;
import com.dorretec.android.share.ParcelHelper;
import com.dorretec.android.share.ShareUtil;
import com.brilavik.common.AdCountdownTask;
import com.brilavik.common.CallableExecutor;
import com.brilavik.common.NetworkState;
import com.brilavik.common.network.RequestTask;
import com.brilavik.common.network.data.BannerData;
import com.brilavik.common.network.data.DataNTSSP;
import com.brilavik.common.network.data.EndingAdData;
import com.brilavik.common.network.request.BaseRequest;
import com.brilavik.common.network.request.ConnectionListener;
import com.brilavik.common.network.request.EndingRequest;
import com.brilavik.common.network.request.SimpleRequest;
import com.brilavik.common.network.request.SspRequest;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.Callable;

public class EndingAdView extends FrameLayout implements AdInfoKey, InterBannerKey {
	private Context mContext;
	/**
	 * The directory, folder and buffer constants build the cache path
	 * files/<dir>/<publisher>/<media>/<section>/ending/image, which is shared by ImageFileSave and
	 * showEndingAdView.
	 */
	private final String	MEZZO_DIRECTORY = "/mezzo/";// 저장할 폴더위치
	private final String	MEZZO_IMAGE   	= "image";	// 저장할 폴더명
	private final int		IO_BUFFER_SIZE	= 4096;		// 버퍼사이즈
	/**
	 * Filled in common() from the canonical files directory; if that lookup throws, it stays ""
	 * and cache paths start at the bare directory constant.
	 */
	private String			CANONICAL_PATH	= "";		// 데이터 저장 패스
	/**
	 * Holds the literal "y" after requestDetailSSP and "n" after requestNotSSp; onTouchEvent and
	 * the WebView click and impression code branch on it to choose SSP handling or banner
	 * handling.
	 */
	private String CURRENTSSP = "n";

	// Set AD Variables
	public static final int TYPE_HTML = 0;
	public static final int TYPE_IMAGE = 1;
	private String 			mUserAge = "";
	private String 			mUserGender = "";		// Gender (Male, Felame)
	private String 			mUserAccount = "";		// USER ID
	private String 			mUserMail = "";
	/**
	 * TYPE_HTML or TYPE_IMAGE. It decides how a non-SSP banner is rendered and whether taps on the
	 * view itself open the landing page, and it is sent as a request parameter.
	 */
	public int			media_type = TYPE_HTML;
	/**
	 * Last ending response, set before any result branching. The SSP fallback, ImageFileSave,
	 * updateResults and getClickTag all read it, and each of them reads only banner index 0.
	 */
	private EndingAdData adbean;
	private boolean	mDebug = false;
	private boolean	mIsClick = false;
	/**
	 * Static, so one value is shared by every instance. common() resets it to "" in each
	 * constructor; after a successful SSP click ping it holds that click URL's i_request_key so
	 * the same request is not pinged twice.
	 */
	public static String SAVEREQUESTKEY = "";
	private String m_strDeviceID = null;

	
	private boolean mIsTimeCheck = false;
 
	/**
	 * Every request method overwrites this with its newest task, so onDestroy can cancel only the
	 * most recent one.
	 */
	private RequestTask	requestTask			= null;		// Request Task
	/**
	 * Connect and read timeouts in milliseconds, used only for the image download.
	 */
	private int 			mConnectTimeOut		= 4000;
	private int 			mReadTimeOut		= 3000;
	private Runnable 		mRunnable = null;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the view, normally the
	 * main thread; this one runs the delayed SendRequest.
	 */
	Handler mHandler = new Handler();	
	private RelativeLayout mBaseLayout;
	/**
	 * Brings display work from the download thread back to the view's looper.
	 */
	private Handler SendMsghandler = new Handler();
	/**
	 * Lets progressBar be called from worker threads while visibility changes still run on the
	 * looper thread.
	 */
	private Handler progHandler = new Handler();
	// Common Variables
	private boolean isErrorState = false;							// 오류 유무 
	private String mdeviceVersion = "";
	private String	mdeviceModel	= "";
	private String	mdeviceOS		= "Android OS";
	private String m_strOsversion = null;
	private int m_displayWith = 0;
	private int m_displayHeight = 0;
	private int mdensity = 0;

	private String		m_e_version		= "2";
    /**
     * Filled by the setAdViewCode completion callback; false makes startEndingAdViewHandler report
     * -1000 instead of loading.
     */
    boolean adInterval =true;
    /**
     * The SSP response being shown; SendRequest clears it and requestDetailSSP sets it, so touch
     * and WebView handlers never act on a previous load's SSP data.
     */
    private DataNTSSP currentSSPData;

	/**
	 * EndingAdView에 대한 이벤트 처리를 담당하는 리스너
	 */
	private AdListner mAdListner = null;
	/**
	 * Filled by setSize from mdensity.
	 */
	private int mWidth = 0;
	private int mHeight = 0;
	/**
	 * Constructor
	 * @param context
	 */
	public EndingAdView(Context context) {
		super(context);
		// Field initializers run after super() and before the rest of the constructor body, so
		// this "java" replaces the "html" default; the XML constructor keeps "html".
		codeType = "java";
		common(context);
	}
	/**
	 * Constructor
	 * @param context
	 * @param type ( TYPE_HTML, TYPE_IMAGE )
	 */
	public EndingAdView(Context context, int type) {
		super(context);
		media_type = type;
		codeType = "java";
		common(context);
	}
	/**
	 * Constructor
	 * @param context
	 * @param attrs
	 */
	public EndingAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// common must run first so mContext is set before ParcelHelper is built from it.
		common(context);
		try {
			parcel = new ParcelHelper("", mContext);		
			if (attrs != null) {
				// Styleable ids are looked up by name through ParcelHelper. Any exception is
				// swallowed and logged only in debug mode, which leaves the codes at "" and
				// media_type at its default.
				int resIds[]         = parcel.getStyleableArray("com_dorretec_android_view_EndingAdView");
				final TypedArray  a 	= getContext().obtainStyledAttributes(attrs, resIds, 0, 0);
				a_publisher 	= a.getString(parcel.getStyleableId("com_dorretec_android_view_EndingAdView", "pCode"));
				a_media 		= a.getString(parcel.getStyleableId("com_dorretec_android_view_EndingAdView", "mCode"));
				a_section 	= a.getString(parcel.getStyleableId("com_dorretec_android_view_EndingAdView", "sCode"));
				// When the attribute is missing, 0 selects TYPE_HTML.
				media_type	= a.getInt(parcel.getStyleableId("com_dorretec_android_view_EndingAdView", "media_Type"), 0); 
				a.recycle();	// 사용 뒤 삭제한다. 
				GetDisplayInfo();
			}
		} catch (Exception e) {
			if (mDebug)
				Log.e("ADSDK", "Parcel fail");		
		}
	}
	private void common(Context context){
		mContext = context;
		// Because the static key is cleared here, a newly built view will send a click ping again
		// even for a request key already sent.
		SAVEREQUESTKEY = "";
    	String IsGPS = ShareUtil.getInstance().getIsGPS(mContext);
    	// Device location tracing starts only when the stored GPS flag is exactly "1"; null or any
    	// other value skips it.
    	if(IsGPS!=null && "1".equals(IsGPS)) {
    		TraceGPS.GetDeviceLocation(mContext, false);
    	}
    	
    	ApplicationInfo       ai = null;
    	
    	try {
			CANONICAL_PATH 	= mContext.getFilesDir().getCanonicalPath();
			// The package meta-data is read so that a DEBUG_MODE entry can switch on the debug
			// logs.
			ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	if (ai != null && ai.metaData != null) {
    		Object isDebug = ai.metaData.get("DEBUG_MODE");
			// Comparing through toString accepts both an integer 1 and the string "1" from the
			// manifest.
			if (isDebug != null && isDebug.toString().equalsIgnoreCase("1")) {
				mDebug = true;
			}
		}
    }
	
	/**
	 * 엔딩광고 시작
	 */
	public void startEndingAdView() {
		// Clears the landing flag so that a later onDestroy is allowed to cancel the request this
		// call starts.
		isLandingGo = false;
    	if (NetworkState.isAvailable(getContext())) {
    		// Sequencing: the advertising-id lookup completes, then the codes are registered, then
    		// the interval result gates loading. Without network nothing is requested and -100 is
    		// reported.
    		ShareUtil.getInstance().getAdvertisingIdForResult(new Handler(), getContext(), new ShareUtil.OnAdvertisingIdListener() {
    			@Override
    			public void onAdvertisingId(String advertisingId) {
    				ShareUtil.getInstance().setAdViewCode(mContext, a_publisher, a_media, a_section, 2, media_type, codeType, new ShareUtil.AdViewCodeCompleteListener() {
    					@Override
    					public void AdViewCodeComplete(boolean AdViewCodeINTERVALValue) {
    						adInterval = AdViewCodeINTERVALValue;
    						// Going through startEndingAdViewHandler runs Initalize, which adds
    						// child views, on the looper the view was built on.
    						requestStartEndingAdView();
    					}
    				});
    			}
    		});
		}else {
			onFailedToReceive(-100);
		}
	}
    
    private void requestStartEndingAdView() {
    	startEndingAdViewHandler.sendEmptyMessage(0);
    }

    /**
     * Overriding dispatchMessage makes every message, whatever its what, run the interval check.
     */
    Handler startEndingAdViewHandler =  new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
                if(adInterval == false )
                {
                	onFailedToReceive(-1000);
                }
                else{
                    Initalize(media_type);
                }
        }
    };
	/**
	 * 위치정보 사용 여부 저장
	 * @param isLocation (true,false)
	 */
	public void setLoaction(boolean isLocation){
		// The preference write runs on its own thread and stores "1" or "0" under the file and key
		// "Loaction", spelled exactly so; readers must use the same spelling.
		Thread thread = new Thread(
				new Runnable() {
					public void run() {
						String isTracking = "0";
						
						if(isLocation) {
							isTracking = "1";
						}
						
						ShareUtil.getInstance().savePreferences(mContext, "Loaction", "Loaction", isTracking);
					}
				}, "setLoaction");
		
    	thread.start();
	}	
	/**
	 * 패키지정보 사용 여부 저장
	 * @param isPakage (true,false)
	 */
	public void setPakageInfo(boolean isPakage){
		// Same pattern as setLoaction, using the file and key "Pakage".
		Thread thread = new Thread(
				new Runnable() {
					public void run() {
						String isTracking = "0";
						
						if(isPakage) {
							isTracking = "1";
						}
						
						ShareUtil.getInstance().savePreferences(mContext, "Pakage", "Pakage", isTracking);
					}
				}, "setPakageInfo");
		
    	thread.start();
	}	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	public void setAdListner(AdListner listener)
	{
		// A null listener is ignored, so the previous listener stays in place.
		if(listener != null)
			mAdListner = listener;
	}
	
	public void SetDurationTimeCheck(boolean isTimeCheck)
	{
		mIsTimeCheck = isTimeCheck;
	}
	
	/**
	 * 디바이스 Width, Height 정보
	 */
	private void GetDisplayInfo()
	{
		WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		m_displayWith = display.getWidth();
		m_displayHeight = display.getHeight();
	}
	
	/**
	 * Builds the base layout and a centered spinner, then sends the ad request 100 ms later. The
	 * spinner is added after mBaseLayout, so it draws on top of it.
	 */
	private void Initalize(final int type)
	{
		mtype = type;
		
		if (NetworkState.isAvailable(mContext)) 
		{
			LayoutParams mParams =new LayoutParams(LayoutParams.WRAP_CONTENT,
		            LayoutParams.WRAP_CONTENT, Gravity.CENTER);
			
			setSize();
			m_progressBar = new ProgressBar(mContext, null);
			addView(m_progressBar, mParams);
			// Visibility values: 0 is View.VISIBLE and 8 is View.GONE.
			progressBar(0);
			mRunnable = new Runnable()  {
				@Override
				public void run() {
					SendRequest(type);
					}
				};
			mHandler.postDelayed(mRunnable, 100);	
		}
		else {
			onFailedToReceive(-100);
		}
	}
	/**
	 * Result codes: -100 no network; -200 request, parse or download failure; -300 to -700 for
	 * server results "1" to "5"; -1000 when the interval check fails; 0 when a non-SSP banner is
	 * chosen; 3 on a handled tap.
	 */
	private void onFailedToReceive(int resultcode)
	{
		if (mAdListner!=null)
        	mAdListner.onFailedToReceive(this,resultcode);
        else
        	Log.e("ADSDK","mAdListner is null");
	}
	
	/**
	 * ImgUrl을 통해서 ImageFile Downlad
	 * @type : ImgLink, strfilename : Image fie명 
	 */
	private void requestImageFileSave(final String ImgLink, final String strfilename)
	{
		// When either argument fails stringCheck, nothing is downloaded and no callback fires.
		if(ShareUtil.getInstance().stringCheck(ImgLink) && ShareUtil.getInstance().stringCheck(strfilename))
		{
			new Thread(new Runnable() {
				public void run() {
					ImageFileSave(ImgLink, strfilename, false);
				}
			}).start();
		}
	}
	
	/**
	 * SSP일경우 ImgUrl을 통해서 ImageFile Downlad
	 * @param ssp_data
	 */
	private void requestSSPImageFileSave(final DataNTSSP ssp_data)
	{
		if(ssp_data != null && ShareUtil.getInstance().stringCheck(ssp_data.getImageUrl()))
		{
			new Thread(new Runnable() {
				public void run() {
					// The cache name is the last path segment of the image URL; for example,
					// ".../img/a.jpg" becomes "a.jpg", and any query string stays attached to it.
					String []strBuff = ssp_data.getImageUrl().split("/");
					String strfilename = strBuff[strBuff.length-1];
					ImageFileSave(ssp_data.getImageUrl(), strfilename, true);
				}
			}).start();
		}
	}	
	
	/**
	 * ssp 관련 Request
	 * @param data
	 */
	private void requestDetailSSP(final DataNTSSP data) 
	{
		currentSSPData = data;
		CURRENTSSP = "y";
		//SSP 통지 관련 로직.
		final int contenttype = Integer.valueOf(data.getContentType());
		if( contenttype == 0 )
		{
			createWebView(data.getHtml());
		}
		else if( contenttype == 2 )
		{
			createWebView(data.getInternalHtml());
		}
		else
		{
			if( data.getImageUrl()!=null && !"".equals(data.getImageUrl()))
			{
				requestSSPImageFileSave(data);
				if( data.getSspImpressionUrl()!=null && !"".equals(data.getSspImpressionUrl()))
				{
					Message msg = new Message();
					msg.obj = "Ssp_imp";
					simpleServerapi(data.getSspImpressionUrl(), msg);
				}
				if( data.getDspImpressionUrl()!=null && !"".equals(data.getDspImpressionUrl()))
				{	
					Message msg = new Message();
					msg.obj = "Dsp_imp";
					simpleServerapi(data.getDspImpressionUrl(), msg);
				}
			}
		}		
	}
	private void requestNotSSp()
	{
		// Code 0 is reported to the listener before the banner is rendered, not after.
		CURRENTSSP = "n";
		onFailedToReceive(0);
		// Only the first banner is used; an empty list leads to nothing further after the code 0.
		if(adbean.getBannerList().size()>0)
		{
			BannerData banner = adbean.getBannerList().get(0);
			if( media_type == TYPE_IMAGE ) // media_Type이 0일경우 HTML type 그외에는 Image타입
			{
				// In image mode, an image URL that contains "html" is still rendered as HTML from
				// the banner's markup.
				if(banner.getImageUrl() != null && banner.getImageUrl().contains("html"))
				{
					createWebView(banner.getHtml());
				} 
				else if(banner.getImageUrl() != null && banner.getImageUrl().length() > 0 && banner.getImageName() != null && banner.getImageName().length() > 0) 
				{
					// The file is saved under getFileName(), but updateResults loads
					// getImageName(), so the two must name the same file. The impression is sent
					// when the download starts.
					requestImageFileSave(banner.getImageUrl(), banner.getFileName());
					SendInfoToServer(banner.getImpressionUrl());
				} 
				else
				{
					onFailedToReceive(-700);
				}
			}
			else if( media_type == TYPE_HTML )
			{
				createWebView(banner.getHtml());
			}
		}
	}

	/**
	 * Fire-and-forget ping. msg.obj must be a String, since it is cast and used as the log label,
	 * and the outcome is only logged.
	 */
	public void simpleServerapi(String url, Message msg)
	{
		final String act = (String)msg.obj;
		AdCountdownTask.d("sendapi --> " + act + " : request");
		requestTask = new RequestTask(getContext(), new Handler(),false, false);	
		requestTask.setProgressListener(progressbarListener);
		SimpleRequest request = new SimpleRequest(getContext(), url, msg);
		request.setListener(new ConnectionListener() {
			
			@Override
			public void onInternetNotSupport(Context arg0, BaseRequest task, Message msg123) {
				AdCountdownTask.d("sendapi --> " + act + " : onInternetNotSupport");
			}
			
			@Override
			public void onConnection(Context arg0, BaseRequest.Status type, BaseRequest task, Message msg123) {
				if(type ==BaseRequest.Status.NETWORK_SUCCESS)
				{
					
					AdCountdownTask.d("sendapi --> " + act + " : success");
				}else{
					AdCountdownTask.d("sendapi --> " + act + " : fail");
				}
			}
		});
		requestTask.execute(request);
	}	
	
	/**
	 * Asks the SSP server for an ad. Result "0" shows it. Any other result, or a network failure,
	 * falls back: -700 if the ending response said "5" (no ad), otherwise the ending banner
	 * through requestNotSSp. An exception while building the request also falls back to
	 * requestNotSSp.
	 */
	private void requestUseSSp()
	{
		// Request(Ssp/Dsp)
		requestTask = new RequestTask(getContext(), new Handler(), true, false);
		requestTask.setProgressListener(progressbarListener);
		try
		{
			String url = "";
			ParamManager paramMgr = new ParamManager(getContext());
			url = UrlManager.getInstance().urlSSP(getContext())+paramMgr.getParamSSP(mUserAge,mUserMail,mUserAccount,mUserGender, a_publisher, a_media, a_section, String.valueOf(media_type), codeType);
			SspRequest	 simpleSSPtask;
			simpleSSPtask = new SspRequest(getContext(), url, null);
			simpleSSPtask.setListener(new ConnectionListener() {
				
				@Override
				public void onInternetNotSupport(Context arg0, BaseRequest arg1,
						Message arg2) {
				}
				
				@Override
				public void onConnection(Context arg0, BaseRequest.Status type, BaseRequest task, Message arg3) {
					if (type==BaseRequest.Status.NETWORK_SUCCESS)
					{
						DataNTSSP data = (DataNTSSP) task.getResult();
						if( data.getResult().equalsIgnoreCase("0") )
						{
							requestDetailSSP(data);
						}
						else {
							// SSP의 request 결과가 0이 아닐경우 Mezzo 인터버로 .
							if (adbean.getResult().equalsIgnoreCase("5") )
							{
								onFailedToReceive(-700);
							} else
							{
								requestNotSSp();
							}
						}
					}
					else 
					{
						if (adbean.getResult().equalsIgnoreCase("5") )
						{
							onFailedToReceive(-700);
						} else
						{
							requestNotSSp();
						}
					}
				}
			});
			requestTask.execute(simpleSSPtask);
		}
		catch(Exception e)
		{
			requestNotSSp();
			e.printStackTrace();
		}
	}
	
	/**
	 * Empty on purpose: background pings use it so they never show or hide the spinner.
	 */
	private RequestTask.ProgressListener progressbarListener = new RequestTask.ProgressListener() {

		public void show() {
	
		}

		public void hide() {

		}
	};
	int		mtype		= TYPE_HTML;		//0:html  1:Image
	/**
	 * Only this request drives the spinner through its progress listener. msg.arg1 carries the
	 * requested type to the EndingRequest.
	 */
	private void SendRequest(final int type) 
	{
		try {

			requestTask = new RequestTask(getContext(), new Handler(), true, false);
			requestTask.setProgressListener(new RequestTask.ProgressListener() {

				@Override
				public void show() {
					progressBar(0);
				}

				@Override
				public void hide() {
					progressBar(8);
				}
			});
			AdCountdownTask.d("\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605Ending");
			currentSSPData = null;
			
			String url;
			url = UrlManager.getInstance().urlEnding(mContext)+new ParamManager(mContext).getParamEnding(mUserAge,mUserMail,mUserAccount,mUserGender, a_publisher, a_media, a_section, String.valueOf(media_type), codeType);
			Message msg = new Message();
			msg.arg1 = type;
			EndingRequest simpleCertitask;
			simpleCertitask = new EndingRequest(getContext(), url, msg);
			simpleCertitask.setListener(endConnectionListener);
			requestTask.execute(simpleCertitask);
		} catch (Exception e) {
			if (mDebug) 
				Log.e("ADSDK","SendRequest() exception : " +  e.toString());
			if (mDebug) 
				Log.d("ADSDK","SendRequest() Retry Request");
			progressBar(8);
			onFailedToReceive(-200);
		}
	}
	
	/**
	 * While a landing page is being opened, the latest task may be its click ping, so it is left
	 * running; the flag is then cleared for the next load.
	 */
	public void onDestroy()
	{
		if( !isLandingGo && requestTask != null )
		{
			requestTask.cancel(true);
		}
		isLandingGo = false;
	}
	/**
	 * Result "0" with ssp "1" and type "4" goes to SSP, and any other "0" goes to the banner. "1"
	 * to "4" map to -300 to -600. "5" tries SSP when ssp is "1", otherwise -700. An empty or null
	 * result, or a network failure, gives -200. Any other value reports nothing.
	 */
	private ConnectionListener endConnectionListener = new ConnectionListener() {
		@Override
		public void onInternetNotSupport(Context con, BaseRequest task, Message msg123) {
			onFailedToReceive(-100);
			progressBar(8);
		}
		@Override
		public void onConnection(Context con, BaseRequest.Status type, BaseRequest task, Message msg123) {
			if(type == BaseRequest.Status.NETWORK_SUCCESS)
			{
				EndingAdData bean = (EndingAdData) task.getResult();
				// Stored before branching because the SSP fallback reads its result code later.
				adbean = bean;
				
				//에러 및 결과값에 따른 처리. 
				if( bean.getResult() != null && bean.getResult().length()>0 )
				{
					String result = bean.getResult();
					if( "0".equals(result))
					{
						String SSP = bean.getSsp();
						String TYPE = bean.getType();
						
				
						// SSP일경우 Request
						if( "1".equals(SSP) && "4".equals(TYPE))
						{	
							//ssp는 media type를 관계 없이 true
							requestUseSSp();
						}
						else	//SSP가 아닐경우 
						{
							requestNotSSp();
						}
						
					} else if( "1".equals(result))	// Param Error(isResult code)
					{
						onFailedToReceive(-300);
					}
					else if( "2".equals(result)) 
					{	// Api is not exist
						onFailedToReceive(-400);
					}
					else if( "3".equals(result))	// 캠페인 오류
					{
						onFailedToReceive(-500);
					}
					else if( "4".equals(result)) 	// 등록된 광고코드가 아님
					{ 
						onFailedToReceive(-600);
					}
					else if( "5".equals(result))	// 광고 정보 없음 (from SERVER code)
					{
						// SSP 사용일 경우 SSP 요청
						if( "1".equals(bean.getSsp()) )
						{
							requestUseSSp();
						}
						else
						{
							onFailedToReceive(-700);
						}
						
					}
				}
				else
				{
					onFailedToReceive(-200);
				}
				
			} else {
				onFailedToReceive(-200);
			}
		}
	};
	
	private Bitmap mAdBitmap = null; 
	private ProgressBar	m_progressBar		= null;
	/**
	 * Copies until read returns -1 (end of stream); the caller closes both streams.
	 */
	private void copy(InputStream in, OutputStream out) throws IOException 
	{
		byte[] b = new byte[IO_BUFFER_SIZE];
		int read;
		
		while ((read = in.read(b)) != -1) {
			out.write(b, 0, read);
		}
	}
	/**
	 * Preference에 Image file과 Image fie 만료일을 기록 
	 * @param path, date
	 */
	private void SetPreference(String path, String date) {
		// The preference key is the file name with dots replaced, so "ad.png" becomes "ad_png".
		// The value is an expiry in epoch seconds, and a non-numeric date throws
		// NumberFormatException.
		String Name = path.replaceAll("[.]", "_");
		SharedPreferences SPF = mContext.getSharedPreferences("Search_of_endtime_float", Context.MODE_PRIVATE);
		Long inputimage = 0L;
		inputimage = Long.parseLong(date);
		SharedPreferences.Editor e = SPF.edit();
		e.putLong(Name, inputimage);
		e.commit();
	}
	/**
	 * Preference에 Image file과 Image fie 만료일에 체크한다. 
	 * @param path
	 */
	private boolean ImgDelAfterDateCheck(String path) {
		String Name = path.replaceAll("[.]", "_");
		SharedPreferences SPF = mContext.getSharedPreferences("Search_of_endtime_float", Context.MODE_PRIVATE);
		// A stored value of 0 means no record, and such a file is treated as not expired.
		Long imgdeldate = SPF.getLong(Name, 0);
		if ( imgdeldate != 0)
		{
			// Stored seconds are scaled to milliseconds to compare with currentTimeMillis; for
			// example, 1700000000 becomes 1700000000000.
			long values = imgdeldate*1000;
			long now = System.currentTimeMillis();

			if(values < now)  {
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * 앱 내부 저장소에 Image파일을 저장한다. (bSSP:SSP일 경우 조건)
	 * @param image_url
	 * @param strfilename 
	 */
	protected void ImageFileSave(String image_url, String strfilename, boolean bSSP) {
		isErrorState = false;
		String imgname 			= strfilename.trim();

		String folderPath = CANONICAL_PATH;
		folderPath += MEZZO_DIRECTORY +  a_publisher + "/" +  a_media + "/" +  a_section + "/"+ "ending/" + MEZZO_IMAGE;

		File folder			= new File(folderPath);
		File[] listfile		= folder.listFiles();

		if(listfile != null) {
			for(int i = 0; i< listfile.length; i++) {
				// Expiry is checked before the name match, so an expired copy of the same image is
				// deleted and then downloaded again.
				if(ImgDelAfterDateCheck(listfile[i].getName())) {		//repeat time check
					new File(folderPath, listfile[i].getName()).delete();
					continue;
				}
				if(listfile[i] != null) {
					if(listfile[i].getName().equalsIgnoreCase(imgname)) {
						if( bSSP == true )
						{
							EndSSPOperator(imgname);
						}
						else
						{
							EndOperator();
						}
						// This return happens before the try, so the finally block below does not
						// run and the image is shown only once.
						return;
					}
				}
			}
		}

		try 
		{
			URL url = new URL(image_url);
			URLConnection conn = url.openConnection();
			conn.setRequestProperty("User-Agent",
					ShareUtil.getInstance().getDeviceHeader());
			// Timeout TimeSet
			conn.setConnectTimeout(mConnectTimeOut);
			// Timeout TimeSet
			conn.setReadTimeout(mReadTimeOut);
			InputStream is = conn.getInputStream();
			BufferedInputStream inPut = new BufferedInputStream(is,
					IO_BUFFER_SIZE);

			// The whole image is buffered in memory before any file is written.
			ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
			BufferedOutputStream outPut = new BufferedOutputStream(dataStream,
					IO_BUFFER_SIZE);

			try {
				copy(inPut, outPut);
			} finally {
				inPut.close();
			}
			outPut.flush();
			byte[] data = dataStream.toByteArray();

			String filePath = folderPath;
			File file = new File(filePath);
			file.mkdirs();
			File files = new File(file, imgname);
			// An existing file is neither overwritten nor given a new expiry.
			if (!files.isFile()) {
				files.createNewFile();
				FileOutputStream ouPut = new FileOutputStream(
						files.getAbsolutePath()); // 파일 생성
				try {
					ouPut.write(data);
				} finally {
					ouPut.close();
				}

				// The expiry always comes from the first ending banner, even for SSP images;
				// without a banner, no expiry is recorded and the file never expires.
				if (adbean.getBannerList().size() > 0) {
					BannerData banner = adbean.getBannerList().get(0);
					
					if (banner.getExpireDate() != null && !"".equals(banner.getExpireDate())) {
						SetPreference(imgname, banner.getExpireDate());
					}
					else {
						Calendar cal = Calendar.getInstance();
						cal.add(Calendar.DAY_OF_MONTH, 7);
						// The default expiry is 7 days from now: milliseconds are divided by 1000
						// to match the seconds format that ImgDelAfterDateCheck multiplies back.
						long one_week_date = cal.getTimeInMillis() / 1000;
						SetPreference(imgname, String.valueOf(one_week_date));
					}
				}
			}
			inPut.close();
			outPut.close();

		} 
		catch (Exception e) 
		{
			if (mDebug)
				Log.e("ADSDK","Failed to grab image : " + e.toString());
			isErrorState = true;
		}
		finally 
		{
			// The finally block runs after success and after a caught exception, so exactly one of
			// display or -200 follows a download attempt.
			if (isErrorState == false) {
				if( bSSP == true)
				{
					EndSSPOperator(imgname);
				}
				else
				{
					EndOperator();
				}
			} else {
				progressBar(8);
				onFailedToReceive(-200);
			}	
		}
	}
	
	private void progressBar(final int state)
	{	
		progHandler.post(new Runnable() {
			public void run() {
				if( m_progressBar != null ) { 
						m_progressBar.setVisibility(state);
				}	
			}
		});
	}
	
	protected void EndOperator() {
		SendMsghandler.post(updateResults);
	}
	
	protected void EndSSPOperator(final String Imgname)
	{
		SendMsghandler.post(new Runnable() {
			public void run() {
				showEndingAdView(Imgname.trim());
			}
		});
	}
	
	/**
	 * Shows the first banner's image name from the cache; an empty banner list shows nothing.
	 */
	private Runnable updateResults = new Runnable() {
		public void run() {
			if (adbean.getBannerList().size() > 0) {	
				BannerData banner = adbean.getBannerList().get(0);
				showEndingAdView(banner.getImageName().trim());
			}
		}
	};
	
    /**
     * The bitmap is decoded off the looper thread. A null bitmap or any exception leaves the view
     * without an image and sends no failure code.
     */
    private void showEndingAdView(final String stradfile)
    {
    	// Image File이 있는지 체크해서 setBackGroundImage 해주는 함수
    	progressBar(8);
    	
        Thread lthread = new Thread(new Runnable() {
    		
            public void run() { 	
            	try
            	{
            		String imgURL = CANONICAL_PATH + MEZZO_DIRECTORY + a_publisher + "/" +  a_media + "/" +  a_section + "/"+ "ending/" + MEZZO_IMAGE + "/" + stradfile;
           		 	FileInputStream fis = new FileInputStream(imgURL);
    				mAdBitmap = BitmapFactory.decodeStream(fis);
    				if(mAdBitmap != null)
    					showEndingViewHandler.sendEmptyMessage(0);
    				fis.close();
            	}
            	catch(Exception e){
            		e.printStackTrace();
            	}
            	                    	                         
            }
        }); 
        lthread.start();
    }

	/**
	 * Sets the decoded bitmap as mBaseLayout's background, using setBackground from Jelly Bean on
	 * and setBackgroundDrawable before it.
	 */
	Handler showEndingViewHandler = new Handler(){
		@SuppressWarnings("deprecation")
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		public void dispatchMessage(Message msg) {
            
			BitmapDrawable LastEndingAdBitmap = null;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT)
				LastEndingAdBitmap = new BitmapDrawable(getContext().getResources(), mAdBitmap);
            else
            	LastEndingAdBitmap = new BitmapDrawable(mAdBitmap);
            
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            	 mBaseLayout.setBackground(LastEndingAdBitmap);
             else
            	 mBaseLayout.setBackgroundDrawable(LastEndingAdBitmap);
		}
	};
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Taps are handled here only for SSP image content (type 1) or non-SSP image mode.
		// ACTION_DOWN is consumed so ACTION_UP arrives, and ACTION_UP reports code 3 and opens the
		// landing page. In every other state the method returns false and leaves taps to child
		// views such as the WebView.
		if( CURRENTSSP.endsWith("y") ) {
			if( currentSSPData != null && 1 == Integer.valueOf(currentSSPData.getContentType()).intValue() )
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					return true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// After a failed image download, the tap is consumed but opens nothing.
					if (isErrorState == false) {
						
						CallableExecutor.execute(new Callable<Boolean>() {
							
							@Override
							public Boolean call() throws Exception {
								onFailedToReceive(3);
								if (NetworkState.isAvailable(mContext)) {
									mIsClick = true;
									playSoundEffect(SoundEffectConstants.CLICK);
									sspLanding();
								}
								return true;
							}
						});
					}
					return true;
				}
					
				return super.onTouchEvent(event);
			}
		} else {
			if( media_type == TYPE_IMAGE )
			{
		         if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        	 return true;
		         } else if (event.getAction() == MotionEvent.ACTION_UP) {
		             if (isErrorState == false) {

		                 CallableExecutor.execute(new Callable<Boolean>() {
	
							@Override
							public Boolean call() throws Exception {
					        	onFailedToReceive(3);
					             if (NetworkState.isAvailable(mContext)) {
					                   if(adbean!=null)
					                   {
						                  if (adbean.getBannerList().size() > 0) {	                
						  					String strURL = adbean.getBannerList().get(0).getLandingUrl();
					                       mIsClick = true;
						  					playSoundEffect(SoundEffectConstants.CLICK);
						  					requestTouch(strURL);
						                  }
					                   }
					              }
								return true;
							}
		                 });
		             }
		             return true;
		         }
				
				return super.onTouchEvent(event);	
			}
		}
		return  false;
	}
	/**
	 * Set true once requestTouch has opened a landing page; from then on the WebView client
	 * swallows link clicks without opening them.
	 */
	boolean bGotolinkType = false; 
	/**
	 * True while a landing page is being opened. It is reset on launch failure, in
	 * startEndingAdView and in onDestroy, and it stops onDestroy from cancelling the pending
	 * request.
	 */
	private boolean isLandingGo = false;
	/**
	 * Pings the SSP click URL, with its own duplicate check, and the DSP click URL, then starts
	 * the landing activity on a separate thread. Nothing happens without a landing URL.
	 */
	private void sspLanding()
	{
		if(currentSSPData != null)
		{
			if( currentSSPData.getLandingUrl() != null && !"".equals(currentSSPData.getLandingUrl()))
			{
				isLandingGo = true;
				requestSSPClick(currentSSPData);
				if( currentSSPData.getDspClickUrl()!=null && !"".equals(currentSSPData.getDspClickUrl()))
				{
					Message msg = new Message();
					msg.obj = "Dsp_click";
					simpleServerapi(currentSSPData.getDspClickUrl(), msg);
				}
				Thread lthread = new Thread(new Runnable() {
					public void run() {
						try
						{					
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(currentSSPData.getLandingUrl()));
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
							mContext.startActivity(i);
						}
						catch ( Exception e)
						{
							isLandingGo = false;
							e.printStackTrace();
						}
					}
				}, "TouchThread");
			
				lthread.start();
			}
		}
	}
	/**
	 * Skips the ping when there is no click URL, when the click is already marked ON, or when the
	 * URL's i_request_key equals SAVEREQUESTKEY. The key and the ON state are saved only on
	 * success, so a failed ping can be retried. For example, after a successful
	 * "...?i_request_key=abc", a second tap with "abc" is skipped.
	 */
	private void requestSSPClick(final DataNTSSP data)
	{
		if(data != null)
		{
			if( data.getClickUrl() == null || "".equals(data.getClickUrl()))
			{
				AdCountdownTask.d("sendapi -->" + data.getClickUrl() + " : 이미 보냈음 안보냄");
			}
			else if( DataNTSSP.Toggle.ON.equals(data.getClickState()))
			{
				// 이중 전송을 방지를 위함.
			}
			else
			{
				AdCountdownTask.d("sendapi -->" + data.getClickUrl() + " : request");
				
                Uri url_params = Uri.parse(data.getClickUrl());
                final String request_key = url_params.getQueryParameter("i_request_key");
                
                AdCountdownTask.d("SAVEREQUESTKEY -->" + SAVEREQUESTKEY + " : request");
                AdCountdownTask.d("request_key -->" + request_key + " : request");

				if(!SAVEREQUESTKEY.equals(request_key))
                {
					requestTask = new RequestTask(getContext(), new Handler(), false, false);
					requestTask.setProgressListener(progressbarListener);
					SimpleRequest simpletask = new SimpleRequest(getContext(), data.getClickUrl(), null);
					simpletask.setListener(new ConnectionListener() {
						@Override
						public void onInternetNotSupport(Context arg0, BaseRequest task, Message msg123) {
							AdCountdownTask.d("sendapi -->" + data.getClickUrl() + " : onInternetNotSupport"); 
						}
						@Override
						public void onConnection(Context arg0, BaseRequest.Status type, BaseRequest task, Message msg123) {
							if(type ==BaseRequest.Status.NETWORK_SUCCESS)
							{
								AdCountdownTask.d("sendapi -->" + data.getClickUrl() + " : success");
								data.setClickState(DataNTSSP.Toggle.ON);
								SAVEREQUESTKEY = request_key;
								
								AdCountdownTask.d("sendapi -->request_key : " + request_key + data.getClickUrl() + " : success");

							}else{
								AdCountdownTask.d("sendapi -->" + data.getClickUrl() + " : fail");
							}
						}
					});
					requestTask.execute(simpletask);
                }	
                else
					AdCountdownTask.d("sendapi -->" + data.getClickUrl() + " : 이미 보냈음 안보냄");
			}
		}
	}
	
	/**
	 * strURL is only logged; the activity opens the URL chosen by getClickTag.
	 */
	private void requestTouch(String strURL) {
		AdCountdownTask.e("strURL : " + strURL);
		isLandingGo = true;
		Thread lthread = new Thread(new Runnable() {
			public void run() {
				try
				{
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getClickTag(1)));
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
					mContext.startActivity(i);
					bGotolinkType = true;
				}
				catch ( Exception e)
				{
					isLandingGo = false;
					e.printStackTrace();
				}
				
			}
		}, "TouchThread");
	
		lthread.start();
	}
	/**
	 * Returns the first banner's click tag when it is non-empty. Otherwise it sends the tracking
	 * URL and returns the landing URL.
	 */
	private String getClickTag(int media_type)
	{
		String url = "";
		
		if(adbean != null)
		{
			if(adbean.getBannerList().size()>0)
			{
				BannerData banner = adbean.getBannerList().get(0);

				if(banner.getClickTag().length() > 0) 
				{
					url = banner.getClickTag();
				}
				else 
				{
					final String trackingUrl = banner.getTrackingUrl();
					// The tracking ping is posted to the view's handler rather than started on the
					// calling thread.
					handler.post(new Runnable() {
						public void run() {
							SendTrackkingToServer(trackingUrl);
						}
					});
					url = banner.getLandingUrl();
				}
			}
		}
		return url;
	}
	private void SendTrackkingToServer(String strURL) 
	{
		requestServer(strURL);
	}
	private void SendInfoToServer(String strURL) 
	{
		requestServer(strURL);
	}
	
	/**
	 * Shared ping for impressions and tracking, with no spinner; its outcome is only logged.
	 */
	private void requestServer(final String url)
	{
		AdCountdownTask.d("sendapi -->" + url + "");
		requestTask = new RequestTask(getContext(), new Handler(), false, false);
		requestTask.setProgressListener(progressbarListener);
		SimpleRequest simpletask = new SimpleRequest(getContext(), url, null);
		simpletask.setListener(new ConnectionListener() {
			@Override
			public void onInternetNotSupport(Context arg0, BaseRequest task, Message msg123) {
                              
			}
			@Override
			public void onConnection(Context arg0, BaseRequest.Status type, BaseRequest task, Message msg123) {
				if(type ==BaseRequest.Status.NETWORK_SUCCESS)
				{
					AdCountdownTask.d("sendapi -->" + url + " 뷰 리포트 전송 성공");
				}else{
					AdCountdownTask.d("sendapi -->" + url + " 뷰 리포트 전송 실패");
				}
			}
		});
		requestTask.execute(simpletask);
	}

    private ParcelHelper parcel = null;
    private Handler handler = new Handler();      
    private void setSize()
    {
    	// Densities outside the listed constants, including mdensity's initial 0, take the default
    	// 500 by 800.
    	switch(mdensity){		
    		case DisplayMetrics.DENSITY_LOW:	mWidth = 148; mHeight = 214; break;
    		case DisplayMetrics.DENSITY_MEDIUM: mWidth = 222; mHeight = 320; break;
    		case DisplayMetrics.DENSITY_HIGH:	mWidth = 333; mHeight = 533; break;
    		case DisplayMetrics.DENSITY_XHIGH:	mWidth = 500; mHeight = 800; break;
    		case DisplayMetrics.DENSITY_XXHIGH:	mWidth = 750; mHeight = 1200; break;
    		default: mWidth = 500; mHeight = 800; break;
    	};
    	
        LayoutParams mParams =new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER);

    	// A new base layout is added on each Initalize; the image background is set on it.
    	mBaseLayout = new RelativeLayout(mContext);
    	addView(mBaseLayout, mParams);
    }
        

	public String		uudi_key		= "";
		
	/**
	 * Returns a new random UUID on each call.
	 */
	public String getUUIDKey() {
		UUID UUIDkey = UUID.randomUUID();

		return UUIDkey.toString();
	}
	
	private String codeType = "html";
	
	/**
	 * adView.setAdViewCode(String publishCode, String mediaCode, String sectionCode); 형태로 사용
	 * @param a_publisher, a_media, a_section
	 */
	private String a_publisher 		= "";
	private String a_media 			= "";
	private String a_section 		= "";
	/**
	 * Must be called before startEndingAdView on views built in code; the codes go into every
	 * request and into the cache path.
	 */
	public void setAdViewCode(String p, String m, String s)
	{
		a_publisher = p;
		a_media = m;
		a_section = s;
	}	
	/**
	 * WebView생성
	 * @param html Webview로 표시될 html코드
	 */	
	private WebView myWebView;
	
	/**
	 * Posted to the handler so the view tree changes on its looper. Null or empty HTML shows
	 * nothing and sends no failure code. m_progressBar is replaced, so later progressBar calls act
	 * on the spinner over the WebView.
	 */
	private void createWebView(final String html) {
		handler.post(new Runnable() {
			public void run() {
				if( html != null && html.length() > 0 )
				{
					RelativeLayout.LayoutParams mParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);
					// The WebView is built on the application context rather than the view's
					// context.
					myWebView = new WebView(mContext.getApplicationContext());
					myWebView.setLayoutParams(mParams);
					LoadingURL(html);
					addView(myWebView);
					
					LayoutParams mpParams =new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT, Gravity.CENTER);
					m_progressBar = new ProgressBar(mContext, null);
					addView(m_progressBar, mpParams);
				}
			}
		});
	}
	
	public void LoadingURL(String html)
	{
		myWebView.clearView();
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.setVerticalScrollbarOverlay(true);
		myWebView.getSettings().setGeolocationEnabled(true);
		myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		myWebView.getSettings().setLoadsImagesAutomatically(true);
		myWebView.setHorizontalScrollBarEnabled(false);
		myWebView.setVerticalScrollBarEnabled(false);
		

		myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		myWebView.getSettings().setRenderPriority(
				WebSettings.RenderPriority.HIGH);

		myWebView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, final String url) 
			{
				try {
					CallableExecutor.execute(new Callable<Boolean>() {
						
						@Override
						public Boolean call() throws Exception {
							if( bGotolinkType == false )
							{
								isLandingGo = true;
								 if(CURRENTSSP == "y")
								 {
									 if(currentSSPData != null)
									 {
										requestSSPClick(currentSSPData);
									 }
								 }
								Thread lthread = new Thread(new Runnable() {
									public void run() {
										AdCountdownTask.d("shouldOverrideUrlLoading : url : " + url);
										try {
										// Intent, market and app-link schemes are turned into an
										// Intent by ShareUtil.landingIntent; any other URL opens
										// with ACTION_VIEW.
										if(url.startsWith("intent:") || url.startsWith("kakaolink:") || url.startsWith("market:")) { 
											Intent i = ShareUtil.landingIntent(url);
											i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
					    					mContext.startActivity(i);
										}
										else
										{
											mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
										}
										} catch (Exception e) {
											isLandingGo = false;
											e.printStackTrace();
										}
									}
								});
							
								lthread.start();
							}
							return true;
						}
					});
                }	
                catch( Exception e )
                {
                	e.printStackTrace();
                }
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Page start shows the spinner and page finish hides it.
				progressBar(8);
				
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				progressBar(0);
                
				super.onPageStarted(view, url, favicon);
			}
		});

		myWebView.setWebChromeClient(new MyWebChromeClient());
		String encodingString = null;
        try {
        	// The HTML is sent base64-encoded so that characters such as '#' or '%' in the markup
        	// are not read as URL syntax by loadData.
        	encodingString = Base64.encodeToString(html.getBytes("UTF-8"), Base64.DEFAULT); 
        } catch (UnsupportedEncodingException e) {
    		e.printStackTrace();
        }
        
		 // The SSP impression for internal HTML (content type 2) is sent here, when the markup is
		 // loaded.
		 if(CURRENTSSP == "y" && currentSSPData != null && 2 == Integer.valueOf(currentSSPData.getContentType()).intValue())
		 {
				if( currentSSPData.getSspImpressionUrl()!=null && !"".equals(currentSSPData.getSspImpressionUrl()))
				{
					requestServer(currentSSPData.getSspImpressionUrl());
				}
		 }
        myWebView.loadData(encodingString, "text/html; charset=utf-8", "base64");
	}
	
	/**
	 * Shows JavaScript alert and confirm calls as native dialogs. Returning true tells the WebView
	 * the call is handled, so the page waits until confirm or cancel is called on the JsResult.
	 */
	public class MyWebChromeClient extends WebChromeClient {
		 @Override
		 public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result)
		 {
		     new AlertDialog.Builder(EndingAdView.this.getContext())
		     .setMessage(message)
		     .setPositiveButton(android.R.string.ok,
		              new AlertDialog.OnClickListener() {
		               public void onClick(DialogInterface dialog, int which) {
		                result.confirm();
		               }
		              })
		              .setCancelable(true)
		              .create()
		              .show();
		     
		     return true;
		 };
		 @Override
		 public boolean onJsConfirm(WebView view, String url, String message, final JsResult result)
		 {
		  new AlertDialog.Builder(EndingAdView.this.getContext())
		  .setMessage(message)
		  .setPositiveButton(android.R.string.ok,
		    new DialogInterface.OnClickListener() {
		     public void onClick(DialogInterface dialog, int which) {
		      result.confirm();
		     }
		    })
		    .setNegativeButton(android.R.string.cancel,
		      new DialogInterface.OnClickListener() {
		       public void onClick(DialogInterface dialog, int which) {
		        result.cancel(); 
		       }
		      })
		      .create()
		      .show();
		  
		  return true;
		 };
    	
    }
	
    /**
     * input 나이
     */
    public void setUserAge(String age) {
        // The user fields are sent as request parameters on the next SendRequest or requestUseSSp.
        this.mUserAge = age;
    }  
    /**
     * input 성별 (Male or Female)
     */
    public String getUserGender() {
    	return mUserGender;
    }
    /**
     * input 성별 (Male or Female)
     */
    public void setUserGender(String gender) {
    	this.mUserGender = gender;
    }
    // 계정정보 추가.  
    public void setAccount(String strAccount){
		this.mUserAccount = strAccount;
	}    	
    // 이메일정보 추가. 
    public void setEmail(String strEmail){
    	this.mUserMail = strEmail;
    }    	
    // 계정정보 얻어오기.
    public String getAccount(){
		return mUserAccount;
	}    	
    // 이메일정보 얻어오기. 
    public String getMail(){
    	return mUserMail;
    }

	
}
