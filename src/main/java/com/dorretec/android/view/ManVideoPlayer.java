/*
 * Shows a single video ad inside this RelativeLayout. showAd checks the stored app and window IDs
 * and the network, then a worker thread fetches a JSON description from the server and keeps its
 * URLs in fields. On success it posts initView to the main thread, which builds the surface and
 * overlays, and surfaceCreated then creates the MediaPlayer. Playback starts only after both
 * onPrepared and onVideoSizeChanged have fired. While it plays, a ticker runs first after 200 ms
 * and then about every 150 ms; it reports five-second marks, swaps countdown images and enables
 * skipping. Completion, skip, error, onPause, onDestory and onBackPressed remove the view from its
 * parent, and onDetachedFromWindow then frees the player and bitmaps.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dorretec.android.network.NetWork;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONObject;

public class ManVideoPlayer extends RelativeLayout implements
		MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback {

	/**
	 * Base endpoint of the video-info request; SendRequestVideoInfo appends "/" + appID + windowID
	 * and a query string.
	 */
	private final String URL_VIDEO = ShareUtil.Domain + "/movie.mezzo";

    /**
     * Outcome codes passed to onManPlayerReceive. onResume re-sends whichever of these is stored
     * in m_nResonCode.
     */
    public static final int MAN_PLAYER_SUCCESS = 0;
    public static final int MAN_PLAYER_COMPLETE = 1;
    public static final int MAN_PLAYER_SKIP = 2; 
    public static final int MAN_PLAYER_ADCLICK = 3; 
    public static final int MAN_PLAYER_INCOMING_CALL = 4;
    public static final int MAN_PLAYER_DESTORY = 5;
    public static final int MAN_PLAYER_FINISH_OTHER_REASON = -1;
    
    /**
     * Failure codes sent before playback. SendRequestVideoInfo maps server error_code "1" to "5"
     * onto -300 to -700 and any other code onto -200; showAd sends NETWORK_ERROR and playVideo
     * sends MAN_ETC_ERROR.
     */
    public static final int NETWORK_ERROR = -100;
    public static final int MAN_SERVER_ERROR = -200;
    public static final int MAN_API_TYPE_ERROR = -300;
    public static final int MAN_APP_ID_ERROR = -400;
    public static final int MAN_WINDOW_ID_ERROR = -500;
    public static final int MAN_ID_BAD= -600;
    public static final int MAN_ID_NO_AD = -700;
    public static final int MAN_ETC_ERROR = -800;
    

    /**
     * Layout modes read by arrangeVideo; mScreenMode starts as MODE_WIDE.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_WIDE = 1;
    public static final int MODE_STRETCH = 2;
    public static final int MODE_ORIGNAL = 3;
    
	private SurfaceHolder holder;
	private SurfaceView mPreview;
	/**
	 * Set by onVideoSizeChanged and zeroed by doCleanUp.
	 */
	private int mVideoWidth;
	private int mVideoHeight;
	private boolean mIsPrepared = false;
	private MediaPlayer mMediaPlayer = null;
	/**
	 * Whichever callback sets the second of these flags starts playback, because onPrepared and
	 * onVideoSizeChanged can arrive in either order.
	 */
	private boolean mIsVideoSizeKnown = false;
	private boolean mIsVideoReadyToBePlayed = false;
	private NetWork network = null;

	/**
	 * These strings start empty, and length checks elsewhere treat an empty one as absent;
	 * SendRequestVideoInfo fills the ones it reads from the server JSON.
	 */
	private String mVersion = "";
	private String mCmp_no = "";
	private String mAds_no = "";
	private String mImg_no = "";
	/**
	 * Holds movie_api with the display width and height appended; a non-empty value is what lets
	 * playVideo create a player.
	 */
	private String mVideoURI = ""; 
	private String mClickURI = "";
	private String mRanding_url = "";
	private String mImps_api = "";
	private String mView_api = "";
	private String mSec_api = "";
	private String mTnt_api = "";
	/**
	 * Holds qsec_api plus a random "&s_key=" value added once per response, so every progress
	 * report of one play carries the same key.
	 */
	private String mQsec_api = "";
	private String mCsec_api = "";
	private String mClickType = "";
	
	/**
	 * Icon URL picked by screen density from the response; initView downloads it when it is
	 * non-empty.
	 */
	private String mLogoImgPath = "";
	private Drawable adLogoIcon = null;
	private int transCurPosition = -1;
	private ProgressBar progressbar_buffer = null;
	/**
	 * Each Handler binds to the looper of the thread that constructs this view, so runnables
	 * posted here from worker threads run on that thread.
	 */
	private Handler handler = new Handler();
	private Handler handler_surface = new Handler();
	/**
	 * Runs the first tick of mRunnable; later ticks go through mPreview's queue.
	 */
	private Handler mtHandler = new Handler();
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    private int mScreenMode = MODE_WIDE;
    
    private int mdensity = 0;
    /**
     * Parsed as an integer by AdClickOption to choose one of its click behaviours.
     */
    private String click_option = "";
    private LinearLayout mcount_layout = null;
	
	/**
	 * Progress ticker created by startVideoPlayback; doCleanUp, setPause and setRestart remove or
	 * repost it.
	 */
	private Runnable mRunnable = null;
	/**
	 * Seconds of play before skipping is allowed; 0 means no countdown is shown. getPlayerSecond
	 * also uses it as a fallback.
	 */
	public int m_nlimtSec = 0;
	public int m_nRemainCount = -1;
	/**
	 * Last five-second mark already reported. Because the ticker sees each second several times,
	 * this keeps each mark to one report.
	 */
	public int m_nFiveMultiple = 0;
	private String m_strOsversion = null;
	private String m_strDeviceID = null;
	/**
	 * Sent as the os query parameter of the video-info request.
	 */
	private final String m_strOS = "3";
	private Context mContext;
	
	private String mUserAge = "";
	private String mUserGender = "";
	private String mdeviceVersion = "";
	private String mdeviceModel = "";
	private String mdeviceOS = "Android OS";
	private String mWindowID = "";
	private String mAppID = "";
	/**
	 * Raw "skip" value from the response; startVideoPlayback parses it into m_nlimtSec.
	 */
	private String m_limitSecond = ""; 
	/**
	 * Set once playback reaches m_nlimtSec; the countdown click only skips while it is true.
	 */
	private boolean mbSkipStatus = false;
	private boolean mbCheckRequestViewAPI = false;
	/**
	 * Stops startVideoPlayback from running again if the video size callback fires after playback
	 * has begun.
	 */
	private boolean mbStartMediaPlay = false;
	private boolean mbTouchMode = false;

	private ImageView m_imgLogo = null;
    private ImageView m_left_adClick = null;
	
	private ManVideoPlayerListener mManPlayerListner  = null;
	private ManVideoPlayerErrorListener mManPlayerErrorListner  = null;
	private ManVideoPlayerListenerStart mManPlayerStartListner  = null;
		
	private TelephonyManager tm = null;  
	private MyPhoneStateListener phoneStateListener = null;
	/**
	 * Last end reason: an ad click, completion or an incoming call. It starts at -1, the same
	 * value as MAN_PLAYER_FINISH_OTHER_REASON, and onResume reports it.
	 */
	private int m_nResonCode = -1;  
    /**
     * Video duration rounded up to whole seconds, sent as the sec value of the completion report.
     */
    private int m_dComplete = 0;
	
	/**
	 * Both constructors keep the context for resources, assets and system services, and create the
	 * NetWork helper that showAd uses to check connectivity.
	 */
	public ManVideoPlayer(Context context) {
		super(context);
		mContext = context;
		network = new NetWork(context);
	}
	public ManVideoPlayer(Context context, AttributeSet attrs) { 
		super(context,attrs);
		mContext = context;
		network = new NetWork(context);
		
	}
	
	/**
	 * Must be called before showAd. A null or empty ID reports MAN_APP_ID_ERROR and leaves the
	 * earlier IDs in place.
	 */
	public void initalize(String appID, String windowID) {
		
		if( appID == null || appID.length() <= 0 || windowID == null || windowID.length() <= 0  )
		{
			if( mManPlayerListner  != null )
				mManPlayerListner.onManPlayerReceive(this, MAN_APP_ID_ERROR);
		}
		else{
			mWindowID = windowID;
			mAppID = appID;
		}
	}
	
	/**
	 * Any existing player is torn down first. The start listener gets 0 before the request; the
	 * result arrives later through the receive listener.
	 */
	public void showAd() {
		if (mMediaPlayer != null) {
			finalize();
		}

		if (mAppID == null || mAppID.length() <= 0 || mWindowID == null
				|| mWindowID.length() <= 0) {
			if (mManPlayerListner != null)
				mManPlayerListner.onManPlayerReceive(this, MAN_APP_ID_ERROR);
		} else {

			if (network.IsNetWorkConnected()) {
				GetDeviceInfo();

				if (mManPlayerStartListner != null)
					mManPlayerStartListner.onReceiveRunningStart(this, 0);

				SendRequestVideoInfo(mAppID, mWindowID);
			} else {

				if (mManPlayerListner != null)
					mManPlayerListner.onManPlayerReceive(this, NETWORK_ERROR);

			}
		}
	}
	
	/**
	 * Called directly by showAd and onDetachedFromWindow. It frees the player, resets the playback
	 * state and stops call-state listening; as an override of Object.finalize the runtime may also
	 * call it before collection.
	 */
	@Override
	protected void finalize() {
		
		releaseMediaPlayer();
		doCleanUp();
		
		if( tm != null &&  phoneStateListener != null)
			tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		
	}

	/**
	 * A null argument is ignored, so this cannot clear an existing listener; the start listener
	 * setter below does accept null.
	 */
	public void setManVideoPlayerListner(ManVideoPlayerListener mpListner) {
		
		if (mpListner != null)
			this.mManPlayerListner = mpListner;
	}

	public void setManVideoPlayerErrorListner( ManVideoPlayerErrorListener mpErrorListner)
	{
		if(mpErrorListner != null)
			this.mManPlayerErrorListner =mpErrorListner;
	}
	
	public void setManVideoPlayerStartListner(ManVideoPlayerListenerStart listener)
	{
		this.mManPlayerStartListner = listener ;
	}
	
	/**
	 * Must run on the main thread after a successful response. Children are added surface first
	 * and spinner last, so the spinner draws on top. Adding the surface, whose holder calls back
	 * into this class, leads to surfaceCreated and so to playVideo. It also starts call-state
	 * listening and begins the logo download.
	 */
	@SuppressWarnings("deprecation")
	public void initView(){
		
	        RelativeLayout blayout = new RelativeLayout(mContext);		
			RelativeLayout.LayoutParams bparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			blayout.setLayoutParams(bparams);
			blayout.setBackgroundColor(Color.BLACK);

			mPreview = new SurfaceView(mContext);
			RelativeLayout.LayoutParams gpr = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			gpr.addRule(RelativeLayout.CENTER_IN_PARENT);

			holder = mPreview.getHolder();
			holder.addCallback(this);
			// MediaPlayer needs push buffers on older platform versions; newer ones set this on
			// their own.
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			mPreview.setFocusable(true);
			mPreview.setFocusableInTouchMode(true);
			mPreview.requestFocus();

			progressbar_buffer = new ProgressBar(mContext, null, android.R.attr.progressBarStyle);
			RelativeLayout.LayoutParams pgrams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			pgrams.addRule(RelativeLayout.CENTER_IN_PARENT);

			RelativeLayout.LayoutParams pgram =  new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			pgram.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			pgram.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			// Margins come from getGapDensty, for example 16 px on an xhdpi screen.
			pgram.bottomMargin = getGapDensty();

			m_left_adClick = new ImageView(mContext);
			m_left_adClick.setImageDrawable(getDefaultImage());
			m_left_adClick.setVisibility(View.GONE);
			
			RelativeLayout.LayoutParams pgram3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			pgram3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			pgram3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			pgram3.topMargin = getGapDensty();
			pgram3.rightMargin = getGapDensty();
			
			m_imgLogo = new ImageView(mContext);
			m_imgLogo.setImageDrawable(null);
			m_imgLogo.setVisibility(View.GONE);
			m_imgLogo.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					// The logo acts as a click target only after its downloaded icon has been set.
					if( adLogoIcon != null )
					{
						AdClickOption();
						m_nResonCode = MAN_PLAYER_ADCLICK;
					}
				
				}
			});

			
			mcount_layout = new LinearLayout(mContext);
			LinearLayout.LayoutParams lparam  = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			mcount_layout.setLayoutParams(lparam);
			// The countdown starts on the "5" image, and the ticker replaces it on each tick. It
			// stays hidden when there is no skip limit.
			mcount_layout.setBackgroundDrawable(getCountImage(5));
			mcount_layout.setGravity(Gravity.CENTER);
			mcount_layout.setVisibility(View.GONE);
			
			RelativeLayout.LayoutParams pgram2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			pgram2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			pgram2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			pgram2.bottomMargin = getGapDensty();
			pgram2.rightMargin = getGapDensty();

			blayout.setGravity(Gravity.CENTER);
			addView(blayout);

			blayout.addView(mPreview, gpr);
			blayout.addView(m_left_adClick, pgram);
			blayout.addView(m_imgLogo, pgram3);
			blayout.addView(mcount_layout, pgram2);
			blayout.addView(progressbar_buffer,pgrams);
			
			m_left_adClick.setOnClickListener(new OnClickListener(){	
				
				@Override
				public void onClick(View v) {
					
					AdClickOption();
					
					m_nResonCode = MAN_PLAYER_ADCLICK;
				}
			});
			
			
			mcount_layout.setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v) {
					
					// Clicks are ignored until the skip limit passes. Skipping reports
					// MAN_PLAYER_SKIP and removes the view, which triggers onDetachedFromWindow
					// cleanup.
					if (mbSkipStatus)
					{
						if( mManPlayerListner  != null )
							mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_PLAYER_SKIP);

						selfDestoryPlayer();
					}
				}
			});
			
			// A ringing call only records MAN_PLAYER_INCOMING_CALL as the reason; finalize stops
			// this listening.
			phoneStateListener = new MyPhoneStateListener();
			tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
			tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			
		    if( mLogoImgPath != null && mLogoImgPath.length() > 0)
		    	getLogoIconImage(mLogoImgPath);
	}
	/**
	 * Every removal path ends here. Bitmaps recycled here cannot be drawn again.
	 */
	@Override
	protected void onDetachedFromWindow() {
		finalize();
		finalizeimage();
	
		super.onDetachedFromWindow();
	}
	

	/**
	 * Recycles the countdown background and the bitmaps of both image views, and detaches each
	 * drawable from its view.
	 */
	@SuppressWarnings("deprecation")
	private void finalizeimage(){
		
		if (mcount_layout != null)
		{
			Drawable d=	mcount_layout.getBackground();
			if (d != null)
			{
				if (d instanceof BitmapDrawable ) 
				{
					Bitmap b = ((BitmapDrawable) d).getBitmap();
					
					if (b != null)
					{
						b.recycle();
					}
				}
				
				d.setCallback(null);
			}
		}
		
		if (m_left_adClick != null)
			recycleBitmap(m_left_adClick);
		
		if (m_imgLogo != null)
			recycleBitmap(m_imgLogo);
		
	}
	
	private String GetDeviceSerialNumber() {
		return m_strDeviceID;
	}
	
	/**
	 * Runs on a new thread. Error codes are delivered to the listener on that worker thread, while
	 * MAN_PLAYER_SUCCESS is posted through handler to the main thread. For appID "A1" and windowID
	 * "W2" the URL is URL_VIDEO + "/A1W2?" followed by the ShareUtil parameters, "&os=3" and
	 * device info.
	 */
	private void SendRequestVideoInfo(final String appid,final String winID) {

		new Thread() {
			public void run() {

				try {
					
					
					GetDeviceSerialNumber();
					StringBuilder html = new StringBuilder();

					String strParam = "";

					strParam = "/" + appid + winID + "?"
							+ ShareUtil.getGoogleAdvertiseIDParameter2(mContext)
							+ "&os=" + m_strOS + ShareUtil.getDeviceInfo(mContext, "4");

					URL text = new URL(URL_VIDEO + strParam);

					HttpURLConnection connection = null;
					connection = (HttpURLConnection) text.openConnection();

					if (connection != null) {

						String strUserAgent = "";

						strUserAgent = mdeviceModel + " " + mdeviceVersion
								+ " " + mdeviceOS + " " + "MezzoSDKVer=1.0";

						connection.setRequestProperty("User-Agent",strUserAgent);
						// Connect and read each time out after 5 s; a timeout throws, and the
						// outer catch reports it as MAN_SERVER_ERROR.
						connection.setConnectTimeout(5000);
						connection.setReadTimeout(5000);

						int resCode = connection.getResponseCode();

						if (resCode == HttpURLConnection.HTTP_OK) {

							InputStreamReader isr = new InputStreamReader(
									connection.getInputStream());
							BufferedReader br = new BufferedReader(isr);

							String line = null;

							try {
								while (true) {
									line = br.readLine();
									if (line == null)
										break;

									// The whole body, joined line by line, must form one JSON
									// object.
									html.append(line + "\n");
								}
							} finally {
								br.close();
								connection.disconnect();
							}

							String strJson = html.toString();

							html.delete(0, html.length());

							if (strJson.length() > 0) { 
								try {

								
									JSONObject jsonObject = new JSONObject(strJson);
									// getString throws when a key is missing, and the inner catch
									// turns that into MAN_SERVER_ERROR. So on error_code "0" every
									// key read below must be present, or no success is reported.
									String errorCode = jsonObject.getString("error_code");
									if (errorCode != null && errorCode.length() > 0) {

										if (errorCode.equalsIgnoreCase("0")) {
											
											mVersion = jsonObject.getString("version");
											mCmp_no = jsonObject.getString("cmp_no");
											mAds_no = jsonObject.getString("ads_no");
											mImg_no = jsonObject.getString("img_no");
											mVideoURI = jsonObject.getString("movie_api");
											mClickURI = jsonObject.getString("click_api");
											mRanding_url = jsonObject.getString("randing_url");
											mImps_api = jsonObject.getString("imps_api");
											mTnt_api  = jsonObject.getString("tnt_api" );
											mQsec_api = jsonObject.getString("qsec_api");
											mQsec_api += getUniqueKey();
											mCsec_api = jsonObject.getString("csec_api");
											
											mClickType = jsonObject.getString("click_action_type");
											m_limitSecond = jsonObject.getString("skip");
											mdensity = mContext.getResources().getDisplayMetrics().densityDpi ;
											click_option = jsonObject.getString("click_option");
											
											// Low, medium and high densities read small_icon,
											// xhigh reads big_icon, and xxhigh and every other
											// density read hd_icon.
											switch(mdensity)
											{
												case DisplayMetrics.DENSITY_LOW:
												case DisplayMetrics.DENSITY_MEDIUM:
												case DisplayMetrics.DENSITY_HIGH:
												{
													mLogoImgPath = jsonObject.getString("small_icon");
												}
												break;
												case DisplayMetrics.DENSITY_XHIGH:
												{
													mLogoImgPath = jsonObject.getString("big_icon");
												}
												break;
												case DisplayMetrics.DENSITY_XXHIGH:
												{
													mLogoImgPath = jsonObject.getString("hd_icon");
												}
												break;
												default :
												{
													mLogoImgPath = jsonObject.getString("hd_icon");
												}
												break;
											
											}
											
											// An empty movie_api produces no listener call at all
											// for this response.
											if (mVideoURI != null && mVideoURI.length() > 0 ) {

												Display defaultDisplay = (( WindowManager ) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

												if (defaultDisplay != null)
												{
											        int with = defaultDisplay.getWidth();
											        int height = defaultDisplay.getHeight();
											        
											        // The width and height are appended raw; a 1080x1920
											        // display adds "1080/1920".
											        mVideoURI +=  with+ "/" + height; 
												}
												
												// initView creates views, so it is posted to the
												// main thread; the success callback goes with it.
												handler.post(new Runnable() {
													
													public void run() {
														
														if (mManPlayerListner != null) {
															mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_PLAYER_SUCCESS);
														}														

														initView();
													} 
												});
											}

										} else if (errorCode
												.equalsIgnoreCase("1")) {
											if (mManPlayerListner != null) {
												mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_API_TYPE_ERROR);
											}
											

										} else if (errorCode
												.equalsIgnoreCase("2")) {
											if (mManPlayerListner != null) {
												mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_APP_ID_ERROR);
											}
											
										} else if (errorCode
												.equalsIgnoreCase("3")) {
											if (mManPlayerListner != null) {
												mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_WINDOW_ID_ERROR);
											}
										} else if (errorCode
												.equalsIgnoreCase("4")) {
											if (mManPlayerListner != null) {
												mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_ID_BAD);
											}
											
											
										}  
										else if (errorCode
												.equalsIgnoreCase("5")) {
											if (mManPlayerListner != null) {
												mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_ID_NO_AD);
											}
											
										}else {

											if (mManPlayerListner != null) {
												
												mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_SERVER_ERROR);
											}
										}
										
									} 
									else{
	 
										if (mManPlayerListner != null) {
											mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_SERVER_ERROR);
										}
									}
										
								} catch (Exception e) {
									
									if (mManPlayerListner != null) {
										mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_SERVER_ERROR);
									} 
								}
							} else { 
								if (mManPlayerListner != null) {
									mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_SERVER_ERROR);
								}
							}
						} else {
							if (mManPlayerListner != null) {
								mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_SERVER_ERROR);
							

							}
						}
						connection.disconnect();
					}

				} catch (Exception e) {
					if (mManPlayerListner != null) {
						mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_SERVER_ERROR);
					}
					
				}
			}

		}.start();

		return;
	}

	
	/**
	 * Refits the surface once the layout has its new size; posting lets getWidth and getHeight
	 * return the updated values.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		if (holder != null  && mMediaPlayer != null) {
			
			handler_surface.post(new Runnable() {

				public void run() {
					arrangeVideo();
				}
			});
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		// Creates the player only once; a recreated surface is attached to the existing player.
		// playVideo does nothing while mVideoURI is empty.
		if (holder != null && mMediaPlayer == null) {
			playVideo();
		} else if (holder != null) {
			mMediaPlayer.setDisplay(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
	
	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// Zero means the size is not yet known, so playback keeps waiting for real dimensions.
		if (width == 0 || height == 0)
			return;

		mIsVideoSizeKnown = true;
		mVideoWidth = width;
		mVideoHeight = height;
		if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown && !mbStartMediaPlay) {
			startVideoPlayback();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		
		mIsPrepared = true;
		mIsVideoReadyToBePlayed = true;
		if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown && !mbStartMediaPlay) {
			startVideoPlayback();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		
		// The reason is stored before the view is removed so that a later onResume reports
		// completion. The last progress report uses sec = m_dComplete.
		m_nResonCode = MAN_PLAYER_COMPLETE;
		
		SendRequestAd_Server(getQsec(m_dComplete), true);
		
		if (mManPlayerListner != null) {
			mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_PLAYER_COMPLETE);
		}
		
		selfDestoryPlayer();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
	    
		// The host's error listener is told before the view removes itself.
		if (mManPlayerErrorListner != null) {
			mManPlayerErrorListner.onError(mp, what, extra);
		}
		
		selfDestoryPlayer();
		
		return false;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
   
	}

	
    @Override
	public boolean onTouchEvent(MotionEvent event) {
         // Consumes every touch that the child click targets leave, so touches do not pass to
         // views behind the ad.
         return true;
	}

	/**
	 * Nulling the field lets the next surfaceCreated build a fresh player; exceptions are only
	 * printed.
	 */
	private void releaseMediaPlayer() {
		try {
			if (mMediaPlayer != null) {
				
				mMediaPlayer.reset();
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
		} catch (Exception ex) {
			
			ex.printStackTrace();
		}
	}

	/**
	 * Resets the counters and flags so a new player starts clean. The ticker is removed from both
	 * queues because its first run is posted on mtHandler and later runs on mPreview. mIsPrepared
	 * is reset by playVideo, not here.
	 */
	private void doCleanUp() {
		
		m_nFiveMultiple = 0;
		m_dComplete = 0;
		mVideoWidth = 0;
		mVideoHeight = 0;
		mIsVideoReadyToBePlayed = false;
		mIsVideoSizeKnown = false;
		mbStartMediaPlay = false;
		mbSkipStatus = false;
		
		if (mPreview != null )
			mPreview.removeCallbacks(mRunnable);
			
		if (mtHandler != null )
			mtHandler.removeCallbacks(mRunnable);
	}
	
	/**
	 * Order matters: notify the start listener with 1, hide the spinner, fit the surface, start
	 * playing, then send the impression, the sec=0 progress report and the tnt report. Duration
	 * and ticker setup follow.
	 */
	@SuppressWarnings("deprecation")
	private void startVideoPlayback() {
		

		if (mManPlayerStartListner != null) {
			mManPlayerStartListner.onReceiveRunningStart(ManVideoPlayer.this,1);
		}
		
		if (progressbar_buffer != null)
			progressbar_buffer.setVisibility(View.GONE);
			
		setVideoMode(mScreenMode);
		
		mMediaPlayer.start();
		mbStartMediaPlay = true;
		
		if(mImps_api != null && mImps_api.length() > 0 )
			SendRequestAd_Server(mImps_api, true);

		if(mQsec_api != null && mQsec_api.length() > 0 )
			SendRequestAd_Server(getQsec(0), true);
			
		if(mTnt_api != null && mTnt_api.length() > 0 )
			SendRequestAd_Server(mTnt_api, false);
		
		if (m_limitSecond != null && m_limitSecond.length() >0)		 
		{
			// A "skip" that is not an integer leaves no skip limit.
			try {
				m_nlimtSec = Integer.parseInt(m_limitSecond);
			} catch (NumberFormatException e) {
				m_nlimtSec = 0;
			}
		}
		
		// For a 15300 ms video, dDuration is 15.3, so ceil gives 16 and floor gives 15.
		// m_dComplete becomes 16, and the ticker reports only the marks below 15, namely 5 and 10,
		// leaving the end to onCompletion. A 15000 ms video also gives marks 5 and 10 and a
		// completion value of 15.
		int nmDuration = mMediaPlayer.getDuration();
		double dDuration = nmDuration*0.001;
		double dDurationC = Math.ceil(dDuration);
		double dDurationF = Math.floor(dDuration);
		
		int nDurationC = (int)dDurationC;
		int nDurationF = (int)dDurationF;
		
		m_dComplete = nDurationC;

		if (m_nlimtSec > 0)
		{
			// Ticker used when a skip limit exists. It reports progress, shows the overlays and
			// drives the countdown.
			mRunnable = new Runnable(){  
			      public void run() {   
			    	  
			    	  MediaPlayer player = mMediaPlayer;
			    	  
			    	  try {
			    		  
							if( player != null )
							{
								int currentPosition = mMediaPlayer.getCurrentPosition();
								
								int second = currentPosition / 1000;
								
								// Fires when the whole second is a positive multiple of five and
								// differs from the last reported mark.
								if( (( second % 5) == 0) && second > 0 ) 
								{
									if( m_nFiveMultiple != second)
									{
										m_nFiveMultiple = second;
										
										if (nDurationF  > second )
											SendRequestAd_Server(getQsec(second),true);
									}
								}
								
								// The overlays appear only once the position has moved past 0.
								if( currentPosition > 0 )
								{
									mcount_layout.setVisibility(View.VISIBLE);
									m_left_adClick.setVisibility(View.VISIBLE);
									m_imgLogo.setVisibility(View.VISIBLE);
								}
								
								// Past the limit the skip image replaces the countdown and
								// skipping is enabled. The ticker keeps rescheduling so that the
								// five-second reports continue.
								if( second >= m_nlimtSec )
								{
									mbSkipStatus = true;
																		
									if( mcount_layout != null )
									{
										// getCountImage decodes a new bitmap each time, so the old
										// background bitmap is recycled before it is replaced.
										Drawable d = mcount_layout.getBackground();
										if (d != null)
										{
											if (d instanceof BitmapDrawable ) 
											{
												Bitmap b = ((BitmapDrawable) d).getBitmap();
												
												if (b != null)
												{
													b.recycle();
												}
											}
											
											d.setCallback(null);
										}
											
										mcount_layout.setBackgroundDrawable(getCountImage(-1));
									}
									
									mPreview.removeCallbacks(mRunnable);
									mPreview.postDelayed(mRunnable,150);
								}
								else
								{
									if( m_nlimtSec > second)
									{
										// With a limit of 5 and a position of 2400 ms, second is 2
										// and cal is 3, so the "3" image is shown. Any value above
										// 10 shows the "10" image.
										int cal = m_nlimtSec - second;
										if( mcount_layout != null )
										{
											Drawable d = mcount_layout.getBackground();
											if (d != null)
											{
												if (d instanceof BitmapDrawable ) 
												{
													Bitmap b = ((BitmapDrawable) d).getBitmap();
													
													if (b != null)
													{
														b.recycle();
													}
												}
												
												d.setCallback(null);
											}
												
											mcount_layout.setBackgroundDrawable(getCountImage(cal));
										}
									}
									
									mPreview.removeCallbacks(mRunnable);
									mPreview.postDelayed(mRunnable,150);
								}
							}
			    	  }catch(Exception e) { 
			    		  
			    	  }
			    	  
			      }
			};
			// First tick after 200 ms on mtHandler.
			mtHandler.postDelayed(mRunnable, 200);
			
		}
		else
		{
	  
			// Ticker used without a skip limit. The countdown stays hidden; only the reports, the
			// click image and the logo are handled.
			mRunnable = new Runnable(){  
			      public void run() {   
			    	  
			    	  MediaPlayer player = mMediaPlayer;
			    	  
			    	  try {
							if( player != null )
							{
								int currentPosition = mMediaPlayer.getCurrentPosition();
								
								int second = currentPosition / 1000;

								if( (( second % 5) == 0) && second > 0 ) 
								{
									if( m_nFiveMultiple != second)
									{
										m_nFiveMultiple = second;
										
										if (nDurationF  > second )
											SendRequestAd_Server(getQsec(second),true);
									}
								}
								
								if( currentPosition > 0 )
								{
									m_left_adClick.setVisibility(View.VISIBLE);
									m_imgLogo.setVisibility(View.VISIBLE);
									
									mPreview.removeCallbacks(mRunnable);
									mPreview.postDelayed(mRunnable,150);
								} 
								else
								{
									mPreview.removeCallbacks(mRunnable);		     
									mPreview.postDelayed(mRunnable,150);
								}
							}
			    	  }catch(Exception e) { 
			    		  
			    	  }
			    	  
			      }
			};
			mtHandler.postDelayed(mRunnable, 200);
		}
	}

	/**
	 * Does nothing while mVideoURI is empty. Each call builds a new player, and prepareAsync
	 * returns at once, so onPrepared arrives later. A failure in setup reports MAN_ETC_ERROR.
	 */
	public void playVideo() {
		
		if( mVideoURI != null && mVideoURI.length() > 0 ){

			doCleanUp();

			try {
				
				mIsPrepared = false;
				mMediaPlayer = new MediaPlayer();
				mMediaPlayer.setDataSource(mVideoURI);
				mMediaPlayer.setDisplay(holder);
				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mMediaPlayer.prepareAsync();
				mMediaPlayer.setOnBufferingUpdateListener(this);
				mMediaPlayer.setOnCompletionListener(this);
				mMediaPlayer.setOnPreparedListener(this);
				mMediaPlayer.setOnErrorListener(this);
				mMediaPlayer.setOnVideoSizeChangedListener(this);
				mMediaPlayer.setScreenOnWhilePlaying(true);

			} catch (Exception e) {
				
				if (mManPlayerListner != null) {
					mManPlayerListner.onManPlayerReceive(ManVideoPlayer.this, MAN_ETC_ERROR);
				}
			}
		}
	}
	
	/**
	 * Sets the surface buffer size from the view size, using integer division. For dw = 1080, WIDE
	 * gives 1080x603, because 1080/16 = 67 and 67*9 = 603, and NORMAL gives 1080x810. ORIGNAL
	 * keeps the video size unless the video exceeds the view in both dimensions. An unlisted mode
	 * leaves 0x0, and exceptions are ignored.
	 */
	public void arrangeVideo() {
		
		MediaPlayer mMediaPlayer = this.mMediaPlayer;
		try{
			if (mMediaPlayer != null) {
				int w = this.mMediaPlayer.getVideoWidth();
				int h = this.mMediaPlayer.getVideoHeight();
		
				int dw = getWidth();
				int dh = getHeight();
				
				int holderWidth = 0;
				int holderHeight = 0;
	
				switch (mScreenMode) {
				case MODE_WIDE:
					holderWidth = dw;
					holderHeight = (dw / 16) * 9;
					break;
				case MODE_NORMAL:
					holderWidth = dw;
					holderHeight = (dw / 4) * 3;	
					break;
					
				case MODE_ORIGNAL:
					if (w > dw && h > dh) {
						holderWidth = dw;
						holderHeight = (dw / 4) * 3;
					} else {
						holderWidth = w;
						holderHeight = h;
					}
					break;
	
				case MODE_STRETCH:
					holderWidth = dw;
					holderHeight = dh;
					break;
				}
	
				if (holder != null) {
					holder.setFixedSize(holderWidth, holderHeight);
				}
			}
		}catch(Exception e)
		{
		  
		}
	}
	
	/**
	 * Only stores the value.
	 */
	public void setOrientationChange(int orientation) {
		mOrientation = orientation;
	}
	
	/**
	 * Applies the mode now if a player exists; otherwise startVideoPlayback applies it.
	 */
	public void setVideoMode(int mode) {
		mScreenMode = mode;
		if (holder != null  && mMediaPlayer != null) {
			handler_surface.post(new Runnable() {

				public void run() {
					arrangeVideo();
				}
			});
		}
	}
	
	/**
	 * Stores the release and model strings used in the User-Agent of every request.
	 */
	private void GetDeviceInfo() {

		String strVersion = Build.VERSION.RELEASE;
		mdeviceVersion = strVersion;
		mdeviceModel = Build.MODEL;
		if (strVersion.length() > 3)
			strVersion.substring(0, 3);

	}
	
	/**
	 * Margin in pixels per density bucket: 10 for ldpi, mdpi and hdpi, 16 for xhdpi, 20 for
	 * xxhdpi, 48 for xxxhdpi and 20 for any other density.
	 */
	public int getGapDensty(){
		int ngap = 20;
		int density = mContext.getResources().getDisplayMetrics().densityDpi;
		switch (density) {
			case DisplayMetrics.DENSITY_LOW:
			case DisplayMetrics.DENSITY_MEDIUM:
			case DisplayMetrics.DENSITY_HIGH:{
				ngap = 10;
			}break;
			case DisplayMetrics.DENSITY_XHIGH:{
				ngap = 16;
			}break;
			case DisplayMetrics.DENSITY_XXHIGH:{
				ngap = 20;
			}break;
			case DisplayMetrics.DENSITY_XXXHIGH:{
				ngap = 48;
			}break;
			default:{ 
				ngap = 20;
			}break;
		}
		return ngap;
	}
	
	
	/**
	 * The asset file is chosen by density. inDensity 160 with the device's dpi as the target
	 * scales the decode, so a 320 dpi screen doubles it. A failure before d is assigned returns
	 * null.
	 */
	public Drawable getDefaultImage(){
		InputStream is = null;
		AssetManager asset = mContext.getAssets();
		Bitmap bitmap = null;
		Drawable d = null;
		try {
			int density = mContext.getResources().getDisplayMetrics().densityDpi;
			switch (density) {
				case DisplayMetrics.DENSITY_LOW:
				case DisplayMetrics.DENSITY_MEDIUM:
				case DisplayMetrics.DENSITY_HIGH:{
					is = asset.open("left_adclick_high.png");
				}break;
				case DisplayMetrics.DENSITY_XHIGH:{
					is = asset.open("left_adclick_exhigh.png");
				}break;
				case DisplayMetrics.DENSITY_XXHIGH:{
					is = asset.open("left_adclick_exxhigh.png");
				}break;
				case DisplayMetrics.DENSITY_XXXHIGH:{
					is = asset.open("left_adclick_exxxhigh.png");
				}break;
				default:{ 
					is = asset.open("left_adclick_exxhigh.png");
				}break;
			}
			final Options options = new Options();
			options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
			options.inTargetDensity = mContext.getResources().getDisplayMetrics().densityDpi;
			options.inScaled = true;
			bitmap = BitmapFactory.decodeStream(is, null, options);
			d = new BitmapDrawable(bitmap);
			is.close();
		} catch (Exception e) {
		}
		return d; 
		
	}
	
	/**
	 * -1 selects the skip image, 1 to 10 the matching number, and anything else, including 0, the
	 * "10" image. Unlisted densities use the xxhigh set, and decoding is scaled as in
	 * getDefaultImage.
	 */
	public Drawable getCountImage(int nCount){
		InputStream is = null;
		AssetManager asset = mContext.getAssets();
		Bitmap bitmap = null;
		Drawable d = null;
		try {
			int density = mContext.getResources().getDisplayMetrics().densityDpi;
			switch (density) {
				case DisplayMetrics.DENSITY_LOW:
				case DisplayMetrics.DENSITY_MEDIUM:
				case DisplayMetrics.DENSITY_HIGH:{
					switch (nCount)
					{
						case -1:{
							is = asset.open("count_skip_high.png");
						}break;
						case 1:{
							is = asset.open("count_1_high.png");
						}break;
						case 2:{
							is = asset.open("count_2_high.png");
						}break;
						case 3:{
							is = asset.open("count_3_high.png");
						}break;
						case 4:{
							is = asset.open("count_4_high.png");
						}break;
						case 5:{
							is = asset.open("count_5_high.png");
						}break;
						case 6:{
							is = asset.open("count_6_high.png");
						}break;
						case 7:{
							is = asset.open("count_7_high.png");
						}break;
						case 8:{
							is = asset.open("count_8_high.png");
						}break;
						case 9:{
							is = asset.open("count_9_high.png");
						}break;
						case 10:{
							is = asset.open("count_10_high.png");
						}break;
						default:{  
							is = asset.open("count_10_high.png");
						}break;
					}
					
				}break;
				case DisplayMetrics.DENSITY_XHIGH:{
					switch (nCount)
					{
						case -1:{
							is = asset.open("count_skip_exhigh.png");
						}break;
						case 1:{
							is = asset.open("count_1_exhigh.png");
						}break;
						case 2:{
							is = asset.open("count_2_exhigh.png");
						}break;
						case 3:{
							is = asset.open("count_3_exhigh.png");
						}break;
						case 4:{
							is = asset.open("count_4_exhigh.png");
						}break;
						case 5:{
							is = asset.open("count_5_exhigh.png");
						}break;
						case 6:{
							is = asset.open("count_6_exhigh.png");
						}break;
						case 7:{
							is = asset.open("count_7_exhigh.png");
						}break;
						case 8:{
							is = asset.open("count_8_exhigh.png");
						}break;
						case 9:{
							is = asset.open("count_9_exhigh.png");
						}break;
						case 10:{
							is = asset.open("count_10_exhigh.png");
						}break;
						default:{  
							is = asset.open("count_10_exhigh.png");
						}break;
					}
					
				}break;
				case DisplayMetrics.DENSITY_XXHIGH:{
					switch (nCount)
					{
						case -1:{
							is = asset.open("count_skip_exxhigh.png");
						}break;
						case 1:{
							is = asset.open("count_1_exxhigh.png");
						}break;
						case 2:{
							is = asset.open("count_2_exxhigh.png");
						}break;
						case 3:{
							is = asset.open("count_3_exxhigh.png");
						}break;
						case 4:{
							is = asset.open("count_4_exxhigh.png");
						}break;
						case 5:{
							is = asset.open("count_5_exxhigh.png");
						}break;
						case 6:{
							is = asset.open("count_6_exxhigh.png");
						}break;
						case 7:{
							is = asset.open("count_7_exxhigh.png");
						}break;
						case 8:{
							is = asset.open("count_8_exxhigh.png");
						}break;
						case 9:{
							is = asset.open("count_9_exxhigh.png");
						}break;
						case 10:{
							is = asset.open("count_10_exxhigh.png");
						}break;
						default:{  
							is = asset.open("count_10_exxhigh.png");
						}break;
					}
				}break;
				case DisplayMetrics.DENSITY_XXXHIGH:{ 
					
					switch (nCount)
					{
						case -1:{
							is = asset.open("count_skip_exxxhigh.png");
						}break;
						case 1:{
							is = asset.open("count_1_exxxhigh.png");
						}break;
						case 2:{
							is = asset.open("count_2_exxxhigh.png");
						}break;
						case 3:{
							is = asset.open("count_3_exxxhigh.png");
						}break;
						case 4:{
							is = asset.open("count_4_exxxhigh.png");
						}break;
						case 5:{
							is = asset.open("count_5_exxxhigh.png");
						}break;
						case 6:{
							is = asset.open("count_6_exxxhigh.png");
						}break;
						case 7:{
							is = asset.open("count_7_exxxhigh.png");
						}break;
						case 8:{
							is = asset.open("count_8_exxxhigh.png");
						}break;
						case 9:{
							is = asset.open("count_9_exxxhigh.png");
						}break;
						case 10:{
							is = asset.open("count_10_exxxhigh.png");
						}break;
						default:{  
							is = asset.open("count_10_exxxhigh.png");
						}break;
					}
				}break;
				default:{ 
					
					switch (nCount)
					{
						case -1:{
							is = asset.open("count_skip_exxhigh.png");
						}break;
						case 1:{
							is = asset.open("count_1_exxhigh.png");
						}break;
						case 2:{
							is = asset.open("count_2_exxhigh.png");
						}break;
						case 3:{
							is = asset.open("count_3_exxhigh.png");
						}break;
						case 4:{
							is = asset.open("count_4_exxhigh.png");
						}break;
						case 5:{
							is = asset.open("count_5_exxhigh.png");
						}break;
						case 6:{
							is = asset.open("count_6_exxhigh.png");
						}break;
						case 7:{
							is = asset.open("count_7_exxhigh.png");
						}break;
						case 8:{
							is = asset.open("count_8_exxhigh.png");
						}break;
						case 9:{
							is = asset.open("count_9_exxhigh.png");
						}break;
						case 10:{
							is = asset.open("count_10_exxhigh.png");
						}break;
						default:{  
							is = asset.open("count_10_exxhigh.png");
						}break;
					}
				}break;
			}
			final Options options = new Options();
			options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
			options.inTargetDensity = mContext.getResources().getDisplayMetrics().densityDpi;
			options.inScaled = true;
			bitmap = BitmapFactory.decodeStream(is, null, options);
			d = new BitmapDrawable(bitmap);
			is.close();
		} catch (Exception e) {
		}
		return d;
	}
	
	/**
	 * Appends the ShareUtil parameters and a random parameter. A non-empty param is also added as
	 * "&randing_url=", and callers encode it first.
	 */
	private String getClickTag(String strURL,String param) {
		String strParam = "";

			if (param != null && param.length() > 0)
			{   
				strParam = ShareUtil.getGoogleAdvertiseIDParameter(mContext);
				strParam +=  ShareUtil.getDeviceInfo(mContext, "4"); 
				strParam += "&randing_url="+param;
				strParam += ShareUtil.getRandParam();
			}else
			{
				strParam = ShareUtil.getGoogleAdvertiseIDParameter(mContext);
				strParam +=   ShareUtil.getDeviceInfo(mContext, "4");
				strParam += ShareUtil.getRandParam();
			}
			
			strURL += strParam;

		return strURL;
	}
	
	/**
	 * Sends a fire-and-forget request on a new thread. bparam adds the ShareUtil parameters; only
	 * the response code is requested, the body is never read, and failures are ignored.
	 */
	public void SendRequestAd_Server(final String strURL, final boolean bparam) {
		new Thread() {
			public void run() {

				try {

					GetDeviceSerialNumber();
					
					String strParam = ""; 
					if( bparam) 
					{
						strParam = ShareUtil.getGoogleAdvertiseIDParameter(mContext);
						strParam +=  ShareUtil.getDeviceInfo(mContext, "4");
					}
					
					URL text = new URL(strURL+strParam);

					HttpURLConnection connection = null;

					connection = (HttpURLConnection) text.openConnection();

					if (connection != null) {

						String strUserAgent = "";

						strUserAgent = mdeviceModel + " " + mdeviceVersion
								+ " " + mdeviceOS + " " + "MezzoSDKVer=1.0";

						connection.setRequestProperty("User-Agent",strUserAgent);
						connection.setConnectTimeout(5000);
						connection.setReadTimeout(5000);
						connection.getResponseCode();
						connection.disconnect();
					}
				} catch (Exception e) {
					
					int count = 0;
					int next = count+1;
				}
			}

		}.start();

	}
	
	/**
	 * Downloads and scales the icon on a new thread, then hands it to postHandler so the main
	 * thread sets the image. A non-null adLogoIcon also enables the logo click.
	 */
	public void getLogoIconImage(String url) { 
		final String urlStr = url;
		if (urlStr.length() > 0)
		{
			Thread thread = new Thread(new Runnable() {
				public void run() {
					try {
						URL url = new URL(urlStr);
						InputStream is = (InputStream) url.getContent();
						Bitmap bitmap = null;
						final Options options = new Options();
						options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
						options.inTargetDensity = mContext.getResources().getDisplayMetrics().densityDpi;
						options.inScaled = true;
						bitmap = BitmapFactory.decodeStream(is, null, options);
						if (bitmap != null) {
							adLogoIcon = new BitmapDrawable(bitmap);
							Message msg = postHandler.obtainMessage();
							postHandler.sendMessage(msg);
						}
						is.close();
					} catch (Exception e) {
						System.out.println(e);
						e.printStackTrace();
					}
				}
			});
			thread.start();
		}
	}
	
	/**
	 * Created with the view, so it is bound to the constructing thread's looper.
	 */
	private Handler postHandler = new Handler() {
		public void handleMessage(Message msg) {
			m_imgLogo.setImageDrawable(adLogoIcon);
			invalidate();
		}
	};
	

	/**
	 * Removal from the parent triggers onDetachedFromWindow and its cleanup; nothing happens when
	 * the view is not attached.
	 */
	private void selfDestoryPlayer() {
		
		if ( (ViewGroup)getParent() != null ) {

			((ViewGroup) getParent()).removeView(this);
		}
	}
	
	//============== Android System CallBack==================//
	public void onResume() {
		
		// Reports the last end reason, or -1 if none was recorded.
		if( mManPlayerListner  != null )
			mManPlayerListner.onManPlayerReceive(this, m_nResonCode);

	}
	
	public void onPause() {
		
		
		// onPause, onDestory and onBackPressed remove the view only while a player exists.
		if (mMediaPlayer != null) {
			
			selfDestoryPlayer();
		}
		
		
	}
	public void onDestory() {
		
		if (mMediaPlayer != null) {
			selfDestoryPlayer();
		}
		
	}
	
	public void onBackPressed() {
		
		if (mMediaPlayer != null) {
			
		 
			selfDestoryPlayer();
		}
	}
	//============================================================================//
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		// Waits one second before refitting, giving the layout time to take its new dimensions.
		if (holder != null && mMediaPlayer != null) {
			Runnable runable = new Runnable() {

				public void run() {
					arrangeVideo();
				}
			};
			handler_surface.postDelayed(runable, 1000);
		}
	}
	
	/**
	 * Recycles the ImageView's bitmap and detaches its drawable; used only during teardown.
	 */
	@SuppressWarnings("deprecation")
	private void recycleBitmap(ImageView iv) {
		if (iv != null) {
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
	}
	

	/**
	 * nSecond comes from getPlayerSecond. Option 1 and unknown options report the click and csec,
	 * then open randing_url directly. Option 2 reports csec and opens the click URL with "&sec=N"
	 * and device parameters. Option 3 does the same and adds the encoded landing URL. An empty
	 * click_option does nothing.
	 */
	private void AdClickOption(){

		if( click_option != null && click_option.length() > 0 )
		{
			int nopt = Integer.parseInt(click_option);
			int nSecond = getPlayerSecond();
			
			switch(nopt)
			{
				case 1 :
				{
					if( mClickURI != null && mClickURI.length() > 0 )
						 SendRequestAd_Server(getSec(nSecond),true);
					
					if( mCsec_api != null && mCsec_api.length() > 0 )
						SendRequestAd_Server(getCsec(nSecond),true);
						
					if( mRanding_url != null && mRanding_url.length() > 0 )
					{
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mRanding_url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
				}
				break;
				
				case 2 : 
				{
					if( mCsec_api != null && mCsec_api.length() > 0 )
						SendRequestAd_Server(getCsec(nSecond),true);
					
					if( mClickURI != null && mClickURI.length() > 0 )
					{
						String rand_url = getClickTag(getSec(nSecond),"");
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rand_url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
				}
				break;
				case 3 : 
				{
					if( mCsec_api != null && mCsec_api.length() > 0 )
						SendRequestAd_Server(getCsec(nSecond),true);
						
					if( mClickURI != null && mClickURI.length() > 0 )
					{
						String rand_url = getClickTag(getSec(nSecond),Uri.encode(mRanding_url));
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rand_url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
				}
				break;
				default :
				{
					if( mClickURI != null && mClickURI.length() > 0 )
						 SendRequestAd_Server(getSec(nSecond),true);
					
					if( mCsec_api != null && mCsec_api.length() > 0 )
						SendRequestAd_Server(getCsec(nSecond),true);
						
					if( mRanding_url != null && mRanding_url.length() > 0 )
					{
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mRanding_url));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
				 }
				break;
			}
		}

	} 
	
	
	/**
	 * Returns whole seconds played. A result of 0, during the first second or with no player,
	 * falls back to m_nlimtSec, so a click at 0.5 s with a skip limit of 5 reports 5.
	 */
	public int getPlayerSecond(){
		int second = 0;
		
		if( mMediaPlayer != null )
		{
			int currentPosition = mMediaPlayer.getCurrentPosition();
			second = currentPosition / 1000;
		}
		
		if( second <= 0 )
			second = m_nlimtSec;
		
		return second;
	}
	
	public  String getUniqueKey() { 
			UUID uuid = UUID.randomUUID();
			String key = uuid.toString();
			return "&s_key=" +key;
	}

	/**
	 * For second 10 this returns mQsec_api + "&sec=10"; getCsec and getSec below build their URLs
	 * the same way.
	 */
	public String getQsec(int second){
		
		String strSecond = Integer.toString(second);
		strSecond = "&sec="+strSecond;
		
		return mQsec_api+strSecond;
	}
	
	public String getCsec(int second){
	
		String strSecond = Integer.toString(second);
		strSecond = "&sec="+strSecond;
		
		return mCsec_api+strSecond;
	}
	
	public String getSec(int second){

		String strSecond = Integer.toString(second);
		strSecond = "&sec="+strSecond;
		
		return mClickURI+strSecond;
	
	}
	
	public boolean isPlaying(){
	
		return ( mMediaPlayer !=null )? mMediaPlayer.isPlaying() : false;
		
	}
	
	/**
	 * Pauses playback and stops the ticker queued on mPreview.
	 */
	public void setPause(){
		
		
		if( mMediaPlayer != null  ){
			
			mMediaPlayer.pause();
			
			if( mRunnable != null && mPreview != null )
				mPreview.removeCallbacks(mRunnable);
		}
	}
	/**
	 * Removing before reposting keeps a single tick pending, even if this is called without a
	 * prior setPause.
	 */
	public void setRestart(){
		
		if( mMediaPlayer != null  ){
			
			mMediaPlayer.start();
			
			if( mRunnable != null && mPreview != null )
			{
				mPreview.removeCallbacks(mRunnable);	
				mPreview.postDelayed(mRunnable,150);
			}
		}
	} 

	
	/**
	 * Only records the incoming-call reason while ringing; playback is not paused here.
	 */
	public class MyPhoneStateListener extends PhoneStateListener { 

	    @Override
	    public void onCallStateChanged(int state, String incomingNumber) {
	        switch (state) {
	            case TelephonyManager.CALL_STATE_RINGING: {
	            	m_nResonCode = MAN_PLAYER_INCOMING_CALL;
	            }
	        }
	    } 
	}
}
