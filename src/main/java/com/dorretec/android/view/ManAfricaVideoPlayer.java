/*
 * Plays one video ad inside a RelativeLayout. showAd checks the app and window IDs and
 * connectivity, then fetches a JSON ad description on a background thread; on success it posts
 * initView to the view's thread, which builds the surface, click image, logo and countdown
 * overlay. Creating the surface starts MediaPlayer preparation, and playback begins only after
 * both onPrepared and onVideoSizeChanged have fired. startVideoPlayback then sends impression and
 * progress pings and starts a 150 ms polling runnable that reports each 5-second mark and drives
 * the skip countdown. Skip, completion, error and the lifecycle hooks remove the view from its
 * parent, and onDetachedFromWindow then releases the player and recycles bitmaps; clicks and
 * incoming calls record a reason code that onResume reports.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

/**
 * Implements the MediaPlayer callbacks and SurfaceHolder.Callback itself, so playVideo registers
 * this one instance for every player event and surfaceCreated is where playback begins.
 */
public class ManAfricaVideoPlayer extends RelativeLayout implements 
MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback 
{
	/**
	 * Screen modes read by arrangeVideo to size the surface buffer; mScreenMode starts at 1, which
	 * is MODE_WIDE.
	 */
	public static final int	MODE_NORMAL			 = 0;
	public static final int	MODE_WIDE			 = 1;
	public static final int	MODE_STRETCH		 = 2;
	public static final int	MODE_ORIGNAL		 = 3;

	/**
	 * Result codes passed to onManPlayerReceive for playback events. m_nResonCode starts at -1, so
	 * onResume reports MAN_PLAYER_FINISH_OTHER_REASON when nothing else was recorded.
	 */
	public static final int MAN_PLAYER_SUCCESS		              = 0;
	public static final int MAN_PLAYER_FINISH_OTHER_REASON	    = -1;
	public static final int MAN_PLAYER_COMPLETE				          = 1;
	public static final int MAN_PLAYER_SKIP									  = 2;
	public static final int MAN_PLAYER_ADCLICK			            = 3;
	public static final int MAN_PLAYER_INCOMING_CALL				    = 4;
	public static final int MAN_PLAYER_DESTORY                  = 5;
	public static final int MAN_PLAYER_ADCLICK_REALTIME         = 6;

	
	/**
	 * Error codes sent to onManPlayerReceive. error_code values 1 to 5 in the ad response map to
	 * -300 through -700, and any other non-zero value maps to MAN_SERVER_ERROR. NETWORK_ERROR
	 * comes from showAd and MAN_ETC_ERROR from playVideo.
	 */
	public static final int MAN_SERVER_ERROR		= -200;
	public static final int NETWORK_ERROR				= -100;
	public static final int MAN_API_TYPE_ERROR	= -300;
	public static final int MAN_APP_ID_ERROR		= -400;
	public static final int MAN_WINDOW_ID_ERROR	= -500;
	public static final int MAN_ID_BAD          = -600;
	public static final int MAN_ID_NO_AD        = -700;
	public static final int MAN_ETC_ERROR       =	-800;


  /**
   * Base URL of the ad request; SendRequestVideoInfo appends "/" plus the app ID and window ID
   * joined with no separator, then the query string.
   */
  private final String URL_VIDEO			     = ShareUtil.Domain + "/movie.mezzo";
	/**
	 * Sent as the os query parameter of the ad request.
	 */
	private final String   m_strOS = "3";
	
	private SurfaceHolder holder;
	private SurfaceView	 mPreview;
	/**
	 * Set by onVideoSizeChanged from the first non-zero size and reset to 0 by doCleanUp.
	 */
	private int	 mVideoWidth;
	private int	 mVideoHeight;

	private boolean mIsPrepared				        = false;
	/**
	 * Chooses the category parameter name in the ad request: a_cate while true, al_cate after
	 * setLivePlayerMode.
	 */
	private boolean misVod						        = true;

	/**
	 * Non-null from playVideo until releaseMediaPlayer. surfaceCreated, onSizeChanged,
	 * setVideoMode and the lifecycle hooks use its nullness to tell whether a playback session
	 * exists.
	 */
	private MediaPlayer	mMediaPlayer		          = null;
	/**
	 * Both flags must be true before startVideoPlayback runs. onVideoSizeChanged and onPrepared
	 * set them in either order, and doCleanUp clears them for the next session.
	 */
	private boolean mIsVideoSizeKnown				      = false;
	private boolean mIsVideoReadyToBePlayed		    = false;	

	private NetWork network												= null;
	
	private String mVersion								        = "";
	private String mCmp_no								        = "";
	private String mAds_no								        = "";
	private String mImg_no								        = "";
 	/**
 	 * Stream URL from movie_api; once parsed, the display width and height are appended to it as
 	 * width/height.
 	 */
 	private String mVideoURI									    = "";
  private String mClickURI								      = "";
	private String mRanding_url										= "";
	private String mImps_api											= "";
	private String mView_api											= "";
	private String mSec_api											  = "";
	private String mTnt_api                       = "";
	/**
	 * Progress URL from qsec_api with a random s_key appended; getQsec adds the sec parameter to
	 * it for each ping.
	 */
	private String mQsec_api                      = "";
	private String mCsec_api                      = "";
	private String mClickType                      = "";

	/**
	 * Icon URL picked by screen density from the response; initView downloads it only when it is
	 * non-empty.
	 */
	private String mLogoImgPath                   = "";
	private Drawable adLogoIcon                   = null;
  
	private int transCurPosition   			          = -1;
	
	private ProgressBar progressbar_buffer        = null;
	
	/**
	 * handler posts the success callback and initView; handler_surface runs arrangeVideo;
	 * mtHandler schedules the first tick of the progress runnable. All three are bound to the
	 * thread that constructs the view.
	 */
	private Handler handler						            = new Handler();	
	private Handler handler_surface				        = new Handler();
	private Handler mtHandler                     = new Handler();
	private Context mContext;
	
	private int	mOrientation					            = 1;
	/**
	 * Starts as MODE_WIDE. startVideoPlayback reapplies it through setVideoMode once the video
	 * size is known.
	 */
	private int	mScreenMode					              = 1;
	/**
	 * Last multiple of 5 seconds already reported. Because the runnable ticks every 150 ms, each
	 * mark is seen several times, and this field lets only the first tick send it.
	 */
	public int m_nFiveMultiple                    = 0;
	
	private  int mdensity								          = 0;
	private String click_option                   = "";
	private LinearLayout mcount_layout            = null;
	private Runnable mRunnable					          = null;
	
	/**
	 * Skip delay in seconds parsed from the response's skip field; 0 selects the runnable without
	 * a countdown. getPlayerSecond also falls back to it when the playback position is under one
	 * second.
	 */
	public  int	 m_nlimtSec    					        = 0; 
	public  int	 m_nRemainCount 					      = -1;
  private String m_strOsversion              	= null; 
  private String m_strDeviceID               	= null;
  
  private String mdeviceVersion               	= "";        
  private String mdeviceModel                 	= ""; 
  private String mdeviceOS                      = "Android OS";
  
  private String mWindowID                      = "";
  private String mAppID                         = "";
  
  private String m_limitSecond                  = "";
  
  private String m_category                     = "";
  private String m_bjID                         = "";
  
  
  /**
   * Becomes true once playback reaches the skip delay. The count overlay's click handler skips
   * only while it is true, and doCleanUp resets it.
   */
  private boolean mbSkipStatus                      = false;
  private boolean mbCheckRequestViewAPI             = false;
  /**
   * Set after the first start so that a later prepared or size callback does not start playback
   * and send the start pings again.
   */
  private boolean mbStartMediaPlay                  = false;
  private boolean mbTouchMode                       = false;
  
  private ImageView m_imgLogo                       = null;
  private ImageView m_left_adClick                  = null;
  
  
  
  
	private ManVideoPlayerListener mManPlayerListner              = null;
  private ManVideoPlayerErrorListener mManPlayerErrorListner    = null;
  private TelephonyManager tm 			                            = null;
  private MyPhoneStateListener phoneStateListener				        = null;
  /**
   * Last reason recorded by a click, an incoming call or completion. It is never cleared, so
   * onResume keeps reporting it until another event overwrites it.
   */
  private int   m_nResonCode					                          = -1;           
  /**
   * Duration rounded up to whole seconds; onCompletion sends it as the final sec value.
   */
  private int	 m_dComplete							                      = 0;
  
  
  
  
	/**
	 * Runs on the thread that created the view and shows the downloaded logo. getLogoIconImage
	 * sets adLogoIcon on its worker thread before sending the message, so the field is already
	 * assigned when this runs.
	 */
	private Handler postHandler 	= new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			m_imgLogo.setImageDrawable(adLogoIcon);
			invalidate();
		}
	};
	
	/**
	 * Both constructors only store the context and create the NetWork helper; no child views or
	 * player exist until showAd succeeds and initView runs.
	 */
	public ManAfricaVideoPlayer(Context context) 
	{
		super(context);	
		mContext = context;
		network = new NetWork(context);
	}
	
	public ManAfricaVideoPlayer(Context context,AttributeSet attrs) 
	{
		super(context, attrs);
		mContext = context;
		network  = new NetWork(context);
	}
	
	/**
	 * Stores the IDs that showAd checks. A null or empty ID reports MAN_APP_ID_ERROR and leaves
	 * the IDs from any earlier call in place.
	 */
	public void initalize(final String appID, final String windowID) 
	{
		if(appID == null || appID.length() <=0 || windowID == null || windowID.length() <= 0)
 		{
			if(mManPlayerListner != null)
			{
				mManPlayerListner.onManPlayerReceive(this, MAN_APP_ID_ERROR);		
			}
		}
		else
		{
			mWindowID = windowID;
			mAppID = appID;
		}
	}
	
	/**
	 * Entry point for one ad. It tears down any previous player, then checks the IDs and
	 * connectivity and starts the asynchronous request. Errors found here reach the listener on
	 * the calling thread, while the success code arrives later through handler.
	 */
	public void showAd() 
	{
	
		if(mMediaPlayer != null)
    {
      // Releases the earlier player, resets playback flags and unregisters the call listener
      // before a new request starts.
      finalize();
    }
    
    if(mAppID == null || mAppID.length() <=0 || mWindowID == null || mWindowID.length() <= 0)
    {
      if(mManPlayerListner != null)
      {
        mManPlayerListner.onManPlayerReceive(this, MAN_APP_ID_ERROR);   
      }
    }
    else
    {
  		if(network.IsNetWorkConnected())
  		{
  		  GetDeviceInfo();
  			SendRequestVideoInfo(mAppID,mWindowID);
  		}
  		else
  		{
  			if(mManPlayerListner != null)
  			{
  			  mManPlayerListner.onManPlayerReceive(this, NETWORK_ERROR);			
  			}
  		}
    }
		
	}
	
	/**
	 * Has effect only if called before showAd, because the request thread reads misVod when it
	 * builds the URL.
	 */
	public void setLivePlayerMode() 
	{
		misVod = false;
	}
	
	
  /**
   * Null or empty values are ignored, so the bj parameter keeps its earlier value, which starts as
   * an empty string.
   */
  public void setBJID(String BJ_ID)
  {
    if(BJ_ID != null && BJ_ID.length() > 0)
    {
      m_bjID = BJ_ID;
    }
  }
  
  public void setCategoryID(String Category_ID)
  {
    if(Category_ID != null && Category_ID.length() > 0)
    {
      m_category = Category_ID;
    }
  }
  
	/**
	 * Shared teardown: releases the player, resets the per-session flags, cancels ticks queued on
	 * mPreview, and unregisters the call-state listener. showAd and onDetachedFromWindow call it
	 * directly, and the runtime may also call it on collection.
	 */
	protected void finalize() 
	{
		releaseMediaPlayer();
		doCleanUp();
		if(tm != null && phoneStateListener != null)
		{
			tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}
	
	
	/**
	 * A null listener is ignored, so an installed listener cannot be cleared through this setter.
	 */
	public void setManVideoPlayerListner(ManVideoPlayerListener mpListner) 
	{
		if(mpListner != null)
    {
      mManPlayerListner = mpListner;
    }
	}
	
	
	
	public void setManVideoPlayerErrorListner(ManVideoPlayerErrorListener mpErrorListner)
  {
    if( mpErrorListner != null)
    {
      mManPlayerErrorListner = mpErrorListner;
    }
  }
	
	/**
	 * Builds the view tree on the handler thread after a successful response. The surface callback
	 * registered here calls playVideo when the surface is created, so the SurfaceView must be
	 * attached for playback to begin.
	 */
	public void initView()
	{
	  RelativeLayout blayout = new RelativeLayout(mContext);
	  RelativeLayout.LayoutParams bparams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);  
	  blayout.setLayoutParams(bparams);
	  blayout.setBackgroundColor(Color.BLACK);
	  
    mPreview = new SurfaceView(mContext);
    RelativeLayout.LayoutParams gpr = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    gpr.addRule(RelativeLayout.CENTER_IN_PARENT);
    holder = mPreview.getHolder();
    holder.addCallback(this);
    // Push-buffer surface type so that MediaPlayer can render frames onto it.
    holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    
    mPreview.setFocusable(true);
    mPreview.setFocusableInTouchMode(true);
    mPreview.requestFocus();
    
    progressbar_buffer = new ProgressBar(mContext,null,android.R.attr.progressBarStyle);
    RelativeLayout.LayoutParams pgrams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    pgrams.addRule(RelativeLayout.CENTER_IN_PARENT);
    
    m_left_adClick = new ImageView(mContext);
    
    RelativeLayout.LayoutParams pgram = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    pgram.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    pgram.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    // Overlay margins come from getGapDensty; for example, a DENSITY_XHIGH screen gets 16 pixels.
    pgram.bottomMargin=getGapDensty();
    
    m_left_adClick.setImageDrawable(getDefaultImage());  
    // The click image, logo and count overlay stay hidden until the progress runnable sees a
    // position above 0.
    m_left_adClick.setVisibility(View.GONE);
		
    RelativeLayout.LayoutParams pgram3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    pgram3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    pgram3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    pgram3.topMargin=getGapDensty();
    pgram3.rightMargin=getGapDensty();
		    
    m_imgLogo = new ImageView(mContext);
    m_imgLogo.setImageDrawable(null);
    m_imgLogo.setVisibility(View.GONE);
    m_imgLogo.setOnClickListener(new OnClickListener() 
    {
       @Override
       public void onClick(View v) 
       {
         // The logo acts as a click only after its image has been downloaded and adLogoIcon set.
         if(adLogoIcon != null)
         {
           {
             if( mManPlayerListner != null )
             {
               mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_PLAYER_ADCLICK_REALTIME);
             }

             // Reports the click immediately, then sends the click pings and opens a URL as
             // click_option decides, and keeps MAN_PLAYER_ADCLICK for onResume.
             AdClickOption();
             m_nResonCode = MAN_PLAYER_ADCLICK;
           }
         }
       }
     });
     
     mcount_layout = new LinearLayout(mContext);
     LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
     mcount_layout.setLayoutParams(lparam);
     // The countdown background starts as the 5 image; the countdown runnable replaces it on each
     // tick.
     mcount_layout.setBackgroundDrawable(getCountImage(5));
     mcount_layout.setGravity(Gravity.CENTER);
     mcount_layout.setVisibility(View.GONE);
     
     RelativeLayout.LayoutParams pgram2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
     pgram2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
     pgram2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
     pgram2.bottomMargin=getGapDensty();
     pgram2.rightMargin=getGapDensty();
     
     try 
     {
    	 // Blocks the calling thread, here the handler's thread, for one second before the views
    	 // are attached.
    	 Thread.sleep(1000);
     }
     catch(Exception e)
     {

     }
     
     blayout.setGravity(Gravity.CENTER);
     // Child order sets drawing order: the surface first, then the click image, logo and
     // countdown, with the buffering spinner on top.
     addView(blayout);
     blayout.addView(mPreview, gpr);
     blayout.addView(m_left_adClick, pgram);
     blayout.addView(m_imgLogo,pgram3);
     blayout.addView(mcount_layout,pgram2);
		 blayout.addView(progressbar_buffer, pgrams);
		
     m_left_adClick.setOnClickListener(new OnClickListener() 
     {
       @Override
       public void onClick(View v) 
       {
         {
           {
             if(mManPlayerListner != null)
             {
               mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_PLAYER_ADCLICK_REALTIME);
             }
             AdClickOption();
             m_nResonCode = MAN_PLAYER_ADCLICK;
           }
         }
       }
     });
		
     // Clicking the count overlay before the skip delay has passed does nothing. Afterward it
     // reports MAN_PLAYER_SKIP and removes the view, and detaching the view releases the player.
     mcount_layout.setOnClickListener(new OnClickListener() 
     {
       @Override
       public void onClick(View v) 
       {
         if(mbSkipStatus == true)
         {
        	 if(mManPlayerListner != null)
           {
             mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_PLAYER_SKIP);
           }
           selfDestoryPlayer();
         }
       }
     });
     
     // The listener handles only the ringing state, where it records MAN_PLAYER_INCOMING_CALL for
     // onResume; finalize unregisters it.
     phoneStateListener = new MyPhoneStateListener();
     tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE); 
     
     tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
     // mLogoImgPath was set by the request thread before it posted initView, so it is already
     // filled when this check runs.
     if(mLogoImgPath != null && mLogoImgPath.length() > 0)
		 {
		 	getLogoIconImage(mLogoImgPath);
		 }
	}
	
	/**
	 * selfDestoryPlayer removes the view from its parent, which ends here. Skip, completion, error
	 * and the lifecycle hooks therefore all lead to finalize and bitmap recycling.
	 */
	@Override 
	protected void onDetachedFromWindow() 
	{ 
		finalize();	
		finalizeimage();
		super.onDetachedFromWindow();

	} 
	
	/**
	 * Recycles the bitmaps behind the countdown background, the click image and the logo and
	 * clears their drawable callbacks. These views must not draw those drawables afterward.
	 */
	private void finalizeimage() 
	{
		if(mcount_layout != null)
		{		
			Drawable d = mcount_layout.getBackground();
			if(d!=null)
			{
				if(d instanceof BitmapDrawable) 
				{
					Bitmap b=((BitmapDrawable)d).getBitmap();
					if(b != null)
					{
						b.recycle();	
					}
				}
        d.setCallback(null);          
			}
		} 	
		if(m_left_adClick != null)
		{
			recycleBitmap(m_left_adClick);
			
		}

		if(m_imgLogo != null)
		{
			recycleBitmap(m_imgLogo);
			
		}
    
	}  
	 
	
  /**
   * Returns m_strDeviceID; both callers ignore the result.
   */
  private String GetDeviceSerialNumber()
  {
  	return m_strDeviceID;
  }
  
	/**
	 * Sends the ad request on a new thread. It builds the query, issues a GET with 5-second
	 * timeouts, reads the whole body and maps error_code to listener codes. Only error_code 0 with
	 * a non-empty movie_api posts the success callback and initView, and error_code 0 with an
	 * empty movie_api reports nothing. Every failure calls the listener directly from this worker
	 * thread.
	 */
	private void SendRequestVideoInfo(final String appid,final String winID) 
	{
		  new Thread()
			{
			  public void run()
				{
			  	java.net.URL connectURL;
			  	HttpURLConnection httpConn = null;
			  	String strJson = "";
			  	JSONObject jsonObject;
			  	
					try 
					{
						 GetDeviceSerialNumber();
					   String strParam = "";
			         // Only the category parameter name differs between VOD and live mode; the
			         // rest of the query is identical.
			         if(misVod)
			         {
			            strParam = "/"+appid+winID+"?"+ShareUtil.getGoogleAdvertiseIDParameter2(mContext)+"&os="+m_strOS+"&a_cate="+m_category+"&bj="+m_bjID+ShareUtil.getDeviceInfo(mContext, "4");
			      
			         }
			         else
			         {
			            strParam = "/"+appid+winID+"?"+ShareUtil.getGoogleAdvertiseIDParameter2(mContext)+"&os="+m_strOS+"&al_cate=" +m_category+"&bj="+m_bjID+ShareUtil.getDeviceInfo(mContext, "4");
			         }
			          
			  		connectURL = new java.net.URL(URL_VIDEO+strParam);
			  		httpConn = (HttpURLConnection)connectURL.openConnection();
			      
			      if (httpConn != null)
			      {
			      	// User-Agent built from the model and release that GetDeviceInfo fills; showAd
			      	// runs GetDeviceInfo before starting this thread.
			      	String strUserAgent = mdeviceModel + " " + mdeviceVersion +" " + mdeviceOS + " MezzoSDKVer=1.0" ;
			      	httpConn.setRequestProperty("User-Agent", strUserAgent);

			      	httpConn.setConnectTimeout(5000);
			      	httpConn.setReadTimeout(5000);
			      	
			  			int resCode = httpConn.getResponseCode();
			  			if(resCode == HttpURLConnection.HTTP_OK)
			  			{
			  				InputStreamReader isr = new InputStreamReader(httpConn.getInputStream());
			  				BufferedReader br = new BufferedReader(isr);
			  				// Reads line by line and rejoins with a newline, so a single-line body
			  				// ends up with one trailing newline, which JSONObject accepts.
			  				while(true) 
			  				{
			  					String line = br.readLine();
			  					if(line == null)
			  						break;
			  				  strJson += line + "\n";
			  				}
			  				br.close();

			  				if(strJson != null && strJson.length() > 0)
			  				{
			  					try 
			  					{
			  						jsonObject = new JSONObject(strJson);
			  						// getString throws when a key is missing, so any absent field
			  						// sends control to the MAN_SERVER_ERROR catch, even if earlier
			  						// fields were already assigned.
			  						String strErrorCode = jsonObject.getString("error_code");
			  						if(strErrorCode != null && strErrorCode.length() >0)
			  						{
			  							if(strErrorCode.equalsIgnoreCase("0") )
			  							{
			  								mVersion								        = jsonObject.getString("version");
			  								mCmp_no								    	    = jsonObject.getString("cmp_no");
			  								mAds_no								          	= jsonObject.getString("ads_no");
			  								mImg_no								          	= jsonObject.getString("img_no");
			  								mVideoURI						    	          = jsonObject.getString("movie_api");
			  								mClickURI                           = jsonObject.getString("click_api");
			  								mRanding_url										    = jsonObject.getString("randing_url");
			  								mImps_api								        		= jsonObject.getString("imps_api");
			  								mTnt_api                            = jsonObject.getString("tnt_api");
			  								mQsec_api                           = jsonObject.getString("qsec_api");
			  								// A fresh random s_key for each response makes every
			  								// session's progress URLs distinct.
			  								mQsec_api                           += getUniqueKey();
			  								mCsec_api				       	            = jsonObject.getString("csec_api");
			  								mClickType                          = jsonObject.getString("click_action_type");
			  								m_limitSecond                       = jsonObject.getString("skip");
			  								mdensity                            = mContext.getResources().getDisplayMetrics().densityDpi;
			  								click_option                        = jsonObject.getString("click_option");
			  								// The icon size follows density: low, medium and high
			  								// use small_icon, xhigh uses big_icon, and xxhigh or
			  								// any other value uses hd_icon.
			  								switch(mdensity)
			  								{
			  									case DisplayMetrics.DENSITY_LOW:  
			  									case DisplayMetrics.DENSITY_MEDIUM:
			  									case DisplayMetrics.DENSITY_HIGH:
			  										mLogoImgPath = jsonObject.getString("small_icon");
			  										break;
			  									case DisplayMetrics.DENSITY_XHIGH:
			  										mLogoImgPath = jsonObject.getString("big_icon");
			  										break;
			  									case DisplayMetrics.DENSITY_XXHIGH:
			  										mLogoImgPath = jsonObject.getString("hd_icon");
			  										break;
			  									default:
			  										mLogoImgPath = jsonObject.getString("hd_icon");
			  										break;
			  								}

			  								if(mVideoURI != null && mVideoURI.length() >0)
			  								{
			  									Display display = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
			  									
			  									if(display != null)
			  									{
			  										int with = display.getWidth();
			  										int height = display.getHeight();
			  										// Appends width, a slash and height directly; a 1080
			  										// by 1920 display adds "1080/1920" with no separator
			  										// before the width.
			  										mVideoURI = mVideoURI + with + "/" + height;
			  									}

			  									// initView creates and attaches views, so it is
			  									// posted to the handler's thread instead of running
			  									// on this worker thread.
			  									handler.post(new Runnable() 
			  									{
			  										public void run() 
			  										{
			  											if(mManPlayerListner != null)
			  											{
			  												mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_PLAYER_SUCCESS);
			  											}
			  											initView();
			  										}
			  									});
			  								}
			  							}
			  							else if(strErrorCode.equalsIgnoreCase("1")) 
			  							{
			  								if(mManPlayerListner != null)
			  								{
			  									mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_API_TYPE_ERROR);
			  								}
			  							}
			  							else if(strErrorCode.equalsIgnoreCase("2")) 
			  							{
			  								if(mManPlayerListner != null)
			  								{
			  									mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_APP_ID_ERROR);
			  								}
			  							}
			  							else if(strErrorCode.equalsIgnoreCase("3")) 
			  							{
			  								if(mManPlayerListner != null)
			  								{
			  									mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_WINDOW_ID_ERROR);
			  								}
			  							}
			  							else if(strErrorCode.equalsIgnoreCase("4")) 
			  							{
			  								if(mManPlayerListner != null)
			  								{
			  									mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_ID_BAD);
			  								}
			  							}
			  							else if(strErrorCode.equalsIgnoreCase("5")) 
			  							{
			  								if(mManPlayerListner != null)
			  								{
			  									mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_ID_NO_AD);
			  								}
			  							}
			  							else 
			  							{
			  								if(mManPlayerListner != null)
			  								{
			  									mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_SERVER_ERROR);
			  								}
			  							}
			  						}
			  						else
			  						{
			  							if(mManPlayerListner != null)
			  							{
			  								mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_SERVER_ERROR);
			  							}
			  						}
			  					}
			  					catch (Exception e) 
			  					{
			  						if(mManPlayerListner != null)
			  						{
			  							mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_SERVER_ERROR);
			  						}
			  					}
			  				}
			  				else 
			  				{
			  					if(mManPlayerListner != null)
			  					{
			  						mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_SERVER_ERROR);
			  					}
			  				}
			  			}
			  			else 
			  			{
					        if(mManPlayerListner != null)
					        {
					          mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_SERVER_ERROR);
					        }
			  			}
			  			// The finally block below disconnects again on every path, including when
			  			// an exception is thrown.
			  			httpConn.disconnect();
			      }
				}
				catch(Exception e)
				{
          if(mManPlayerListner != null)
          {
            mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_SERVER_ERROR);
          }
				}
				finally
				{
					if(httpConn != null)
					{
						httpConn.disconnect();
					}
				}
			}
		}.start();
	}
	
	/**
	 * Refits the surface after a layout size change, but only while a player exists. The refit is
	 * posted, so arrangeVideo reads getWidth and getHeight after the change is in place.
	 */
	@Override 
	protected void onSizeChanged(int w, int h, int oldw, int oldh) 
	{ 
		super.onSizeChanged(w, h, oldw, oldh);
	
		if(holder != null && mMediaPlayer != null) 
		{
			handler_surface.post(new Runnable() 
			{
				@Override 
				public void run() 
				{
					arrangeVideo();
				}
			});	
		}
	} 
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) 
	{

  }

	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		// The surface's creation is what starts playback. While a player exists, a recreated
		// surface is attached to it instead of starting a second one.
		if(holder != null && mMediaPlayer == null) 
		{
			playVideo();
		}
		else if(holder != null)
		{
			mMediaPlayer.setDisplay(holder);
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		
	}
	
	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) 
	{
		// A zero width or height means the size is not known yet, so the callback waits for a
		// later call with a real size.
		if(width == 0 || height == 0) 
		{
			return;
		}
		mIsVideoSizeKnown = true;
		mVideoWidth       = width;
		mVideoHeight      = height;
		// Whichever of this callback and onPrepared arrives second starts playback;
		// mbStartMediaPlay prevents a second start.
		if(mIsVideoReadyToBePlayed && mIsVideoSizeKnown && mbStartMediaPlay == false) 
		{
			startVideoPlayback();
		}
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) 
	{
		// mIsPrepared is set here, but only mIsVideoReadyToBePlayed takes part in the start check.
		mIsPrepared 							= true;
		mIsVideoReadyToBePlayed		= true;
		
		if(mIsVideoReadyToBePlayed && mIsVideoSizeKnown && mbStartMediaPlay == false) 
		{
			startVideoPlayback();
		}
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) 
	{
		 // Sends the final progress ping with the rounded-up duration, reports MAN_PLAYER_COMPLETE
		 // and removes the view. For a 30400 ms video, m_dComplete is 31, so the URL ends in
		 // "&sec=31".
		 m_nResonCode = MAN_PLAYER_COMPLETE;
		 SendRequestAd_Server( getQsec(m_dComplete),true );
         if(mManPlayerListner != null)
         {
        	 mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_PLAYER_COMPLETE);
         }
         selfDestoryPlayer();
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) 
	{
    // Forwards the raw MediaPlayer codes to the error listener, if one is set, before removing the
    // view; returning false tells MediaPlayer the error was not handled.
    if(mManPlayerErrorListner != null)
    {
      mManPlayerErrorListner.onError(mp, what, extra);
    }
    
    selfDestoryPlayer();
		return false;
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) 
	{
		
	}
	
	/**
	 * Consumes every touch that reaches this layout so it does not pass to views behind the
	 * player. Child views with click listeners still handle their own touches first.
	 */
	@Override 
	public boolean onTouchEvent(MotionEvent event) 
	{	
		return true;
	}
	
	/**
	 * Calls reset before release. Exceptions are only printed, so finalize continues with
	 * doCleanUp and the listener removal.
	 */
	private void releaseMediaPlayer() 
	{
		try 
		{
			if ( mMediaPlayer != null ) 
			{
			  mMediaPlayer.reset();	
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
		}
		catch(Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Resets the per-session state so the next playVideo waits again for both start callbacks.
	 * Removing mRunnable from mPreview cancels ticks queued there, which is where the loop reposts
	 * itself.
	 */
	private void doCleanUp() 
	{
    m_nFiveMultiple             = 0;
    m_dComplete                 = 0;
    mVideoWidth 		            = 0;
    mVideoHeight		            = 0;
    mIsVideoReadyToBePlayed 	  = false;
    mIsVideoSizeKnown 			    = false;
    mbStartMediaPlay            = false;
    mbSkipStatus                = false;
    if(mPreview != null)
    {
      mPreview.removeCallbacks(mRunnable);
    }
    
	}
	
	/**
	 * Starts playback once and sends the start pings: impression and progress with sec=0 with
	 * device parameters, and tnt without them. It then parses the skip delay and starts one of two
	 * 150 ms polling loops, using the countdown version when the delay is positive.
	 */
	private void startVideoPlayback() 
	{
		if(progressbar_buffer != null)
		{
			progressbar_buffer.setVisibility(View.GONE);
		}
		// Reapplies the current screen mode now that the video size is known, so arrangeVideo
		// sizes the surface against real dimensions.
		setVideoMode(mScreenMode);
		mMediaPlayer.start();
		mbStartMediaPlay = true;

    if(mImps_api != null && mImps_api.length() > 0)
    {
      SendRequestAd_Server(mImps_api,true);//임프레션 서버로 보내기
    }
		
    if(mQsec_api != null && mQsec_api.length() > 0)
    {
      SendRequestAd_Server( getQsec(0),true );
    }
		
		if(mTnt_api != null && mTnt_api.length() > 0)
		{
		  SendRequestAd_Server(mTnt_api,false);
		}
		

		// An empty or non-numeric skip keeps the limit at 0, which selects the countdown-free
		// runnable below.
		if(m_limitSecond != null && m_limitSecond.length() > 0)
		{
			try
			{
				m_nlimtSec = Integer.parseInt(m_limitSecond);
			}
			catch(NumberFormatException e)
			{
				m_nlimtSec = 0;
			}
		}
				
		int	 nDurationC;
	 	final int	 nDurationF;
	 	// Duration is split into ceiling and floor seconds: 30400 ms gives 31 for the completion
	 	// ping and 30 as the upper bound for 5-second pings.
	 	int	 nmDuration 		    = mMediaPlayer.getDuration();
		double   dDuration 			    = (double)nmDuration * 0.001;
		double   dDurationC 		    = Math.ceil(dDuration);
		double   dDurationF 		    = Math.floor(dDuration);
		     nDurationC 			      = (int)dDurationC;
		     nDurationF 			      = (int)dDurationF;
			
	 	m_dComplete       	       = nDurationC;		
		if(m_nlimtSec>0)
		{
			// Countdown loop. Each tick reads the position, pings every new multiple of 5 below
			// the floored duration, shows the overlays once playback moves, and swaps the
			// countdown image before rescheduling itself.
			mRunnable = new Runnable() 
			{
				@Override
				public void run() 
				{
					MediaPlayer	mp = mMediaPlayer;
					try
					{
						if(mp != null)
						{
						  int cp  				       = mMediaPlayer.getCurrentPosition();
							int nCurrentSEC      = cp/1000;
							
							// For a 30400 ms video, pings go out at 5, 10, 15, 20 and 25 but not
							// at 30, since 30 is not below the floor of 30; the completion ping
							// covers the end.
							if((nCurrentSEC%5==0) && (nCurrentSEC>0) )
							{
								if(m_nFiveMultiple!=nCurrentSEC)
								{
									m_nFiveMultiple =  nCurrentSEC;
									if(nDurationF>nCurrentSEC)
									{
										SendRequestAd_Server(getQsec(nCurrentSEC),true);//정각마다 5초 단위로 보내주기
									}
								}
							}
							
							// The overlays appear only after the position passes 0, so nothing is
							// clickable before the first frame plays.
							if(cp > 0)
							{
								mcount_layout.setVisibility(View.VISIBLE);
								m_left_adClick.setVisibility(View.VISIBLE);
								m_imgLogo.setVisibility(View.VISIBLE);
							}
							
							// Once the delay is reached, the image becomes the skip image and
							// skipping is allowed. The loop keeps running so that later 5-second
							// marks are still reported.
							if(nCurrentSEC>=m_nlimtSec)
							{
								mbSkipStatus = true;
							    if(mcount_layout != null)
								{
								 Drawable d= mcount_layout.getBackground();
									if(d!=null)
									{
										if(d instanceof BitmapDrawable) 
										{
											Bitmap b=((BitmapDrawable)d).getBitmap();
											if(b != null)
											{
												b.recycle();
											}
										}
						        d.setCallback(null);          
									}
									// The old bitmap is recycled before the new background is set,
									// so each tick decodes a fresh image from assets.
									mcount_layout.setBackgroundDrawable(getCountImage(-1));
								}
								// Later ticks are queued on mPreview, where doCleanUp can cancel
								// them; removing first keeps only one tick pending.
								mPreview.removeCallbacks(mRunnable);
								mPreview.postDelayed(mRunnable, 150);
							}	
							else
							{
								if(m_nlimtSec>nCurrentSEC)
								{
									// Remaining seconds shown on the overlay: with a limit of 5 at
									// second 2, the 3 image is shown. Counts above 10 fall back to
									// the 10 image in getCountImage.
									int nsec =  m_nlimtSec-nCurrentSEC;
									if(mcount_layout != null)
									{
										Drawable d= mcount_layout.getBackground();
										if(d!=null)
										{
											if(d instanceof BitmapDrawable) 
											{
												Bitmap b=((BitmapDrawable)d).getBitmap();
												if(b != null)
												{
													b.recycle();	
												}
											}
						          d.setCallback(null);         
										}
										mcount_layout.setBackgroundDrawable(getCountImage(nsec));
									}
								}
								mPreview.removeCallbacks(mRunnable);
								mPreview.postDelayed(mRunnable, 150);
							}
						}
					}
					catch(Exception e)
					{
						
					}
				}
			};
			mtHandler.postDelayed(mRunnable,200);
		}
		else
		{
			// Loop without a countdown: it sends the same 5-second pings but reveals only the
			// click image and the logo, so the count overlay stays hidden and skip is never
			// enabled.
			mRunnable = new Runnable() 
			{
				@Override
				public void run() 
				{
					MediaPlayer	mp = mMediaPlayer;
					try
					{
						if(mp != null)
						{
						  int cp  				       = mMediaPlayer.getCurrentPosition();
							int nCurrentSEC      = cp/1000;
							if((nCurrentSEC%5==0) && (nCurrentSEC>0) )
							{
								if(m_nFiveMultiple!=nCurrentSEC)
								{
									m_nFiveMultiple =  nCurrentSEC;
									if(nDurationF > nCurrentSEC)
									{
										SendRequestAd_Server(getQsec(nCurrentSEC),true);//정각마다 5초 단위로 보내주기
									}
								}
							}
							
							if(cp > 0)
							{
								m_left_adClick.setVisibility(View.VISIBLE);
								m_imgLogo.setVisibility(View.VISIBLE);
								// Both branches reschedule; the loop stops only when mMediaPlayer
								// becomes null or when doCleanUp removes the pending tick.
								mPreview.removeCallbacks(mRunnable);
								mPreview.postDelayed(mRunnable, 150);
							}
							else
							{
								mPreview.removeCallbacks(mRunnable);
								mPreview.postDelayed(mRunnable, 150);
							}
						}
					}
					catch(Exception e)
					{
						
					}
				}
			};
			mtHandler.postDelayed(mRunnable,200);
		}
	}
	
	/**
	 * Creates the player and prepares it asynchronously on the current surface. Any exception
	 * reports MAN_ETC_ERROR, and nothing happens if no video URL was parsed.
	 */
	public void playVideo() 
	{
		if(mVideoURI == null || mVideoURI.length() <=0)
		{
			return;
		}
		// Clears flags left by any earlier session so that the two-callback start check waits for
		// this new player.
		doCleanUp();
		try 
		{			
			mIsPrepared = false;
			mMediaPlayer 								= new MediaPlayer();
			mMediaPlayer.setDataSource(mVideoURI);
			mMediaPlayer.setDisplay(holder);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.prepareAsync();
			// The listeners are attached after prepareAsync is called. onPrepared and
			// onVideoSizeChanged then lead to startVideoPlayback.
			mMediaPlayer.setOnBufferingUpdateListener(this);
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnPreparedListener(this);
			mMediaPlayer.setOnErrorListener(this);
			mMediaPlayer.setOnVideoSizeChangedListener(this);
			mMediaPlayer.setScreenOnWhilePlaying(true);
		} 
		catch (Exception e) 
		{
		  if(mManPlayerListner != null)
      {
        mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, MAN_ETC_ERROR);
      }
		}
	}
	
	/**
	 * Sizes the surface buffer by mode: NORMAL uses 4:3 and WIDE uses 16:9 of the view width,
	 * STRETCH uses the whole view, and MODE_ORIGNAL uses the video size. With integer division, a
	 * width of 1080 in WIDE gives 1080/16 = 67, times 9 = 603. Errors are swallowed and leave the
	 * size unchanged.
	 */
	public void arrangeVideo()
	{
		MediaPlayer	mp = mMediaPlayer;
		
		try
		{
			if(mp != null)
			{
				int w = mMediaPlayer.getVideoWidth();
				int h = mMediaPlayer.getVideoHeight();
				int dw = getWidth();
				int dh = getHeight();
				int holderWidth = 0;
				int holderHeight = 0;

				switch(mScreenMode)
				{
					case MODE_NORMAL:
						holderWidth 		= dw;
						holderHeight 		= dw/4*3;
						break;
					case MODE_WIDE:
						holderWidth 		= dw;
						holderHeight 		= dw/16*9;
						break;
					case MODE_STRETCH:
						holderWidth 		= dw;
						holderHeight 		= dh;
						break;
					case MODE_ORIGNAL:
						// Only a video larger than the view in both dimensions falls back to 4:3
						// of the view width; a video that is wider but not taller keeps its own
						// size.
						if(w>dw && h>dh)
						{
							holderWidth = dw;
							holderHeight = dw/4*3;
						}
						else
						{
							holderWidth = w;
							holderHeight = h;
						}
						break;
				}
				// If mScreenMode holds none of the four modes, the size stays 0 by 0.
				if(holder != null)
				{
					holder.setFixedSize(holderWidth, holderHeight);
				}
			}	
		}
		catch(Exception e)
		{
			
		}
	}
	
	public void setOrientationChange(int orientation) 
	{
		mOrientation = orientation;
	}
	
	/**
	 * Stores the mode and resizes on the surface handler only while a player exists. Otherwise the
	 * mode takes effect when startVideoPlayback reapplies it.
	 */
	public void setVideoMode(int mode) 
	{
	  mScreenMode = mode;
	  if(holder != null && mMediaPlayer != null) 
	  {
	    handler_surface.post(new Runnable() 
	    {
	      @Override 
	      public void run() 
	      {
	       arrangeVideo();
	      }
	    }); 
	  }
	}

	/**
	 * Fills the model and release strings used in the User-Agent; the substring computed below is
	 * not stored.
	 */
	private void GetDeviceInfo()
  {    
    mdeviceVersion =  Build.VERSION.RELEASE; 
    mdeviceModel =  Build.MODEL;
    
    int nVersionL = mdeviceVersion.length();
    
    if(nVersionL  > 3)
    {
    String sdkver = mdeviceVersion.substring(0,3);
    }  
  } 
	
	/**
	 * Pixel margin for the overlays by screen density: 10 for low through high, 16 for xhigh, 20
	 * for xxhigh, 48 for xxxhigh and 20 for any other density.
	 */
	public int	getGapDensty()
	{
		int density = mContext.getResources().getDisplayMetrics().densityDpi;
		int ngap;
		switch(density)
    {
		  	 case DisplayMetrics.DENSITY_LOW : //DENSITY_LOW 120
		  	 case DisplayMetrics.DENSITY_MEDIUM : //DENSITY_MEDIUM 160
		  	 case DisplayMetrics.DENSITY_HIGH: //DENSITY_HIGH 240
		  		 ngap=10;
		  		 break;
		  	 case DisplayMetrics.DENSITY_XHIGH://DENSITY_XHIGH 320
		  		 ngap=16;
		  		 break;
		  	 case DisplayMetrics.DENSITY_XXHIGH://DENSITY_XXHIGH 480
		  		 ngap=20;
		  		 break;
		  	 case DisplayMetrics.DENSITY_XXXHIGH://DENSITY_XXXHIGH 640
		  		 ngap=48;
		  		 break;
		  	 default:
		  		 ngap=20;
		 		 break;
		}
		return ngap;		
	}
	
	/**
	 * Loads the click image from assets for the screen density and decodes it as if drawn at 160
	 * dpi, so it is scaled to the device. Any failure to open or decode returns null, which leaves
	 * the ImageView empty.
	 */
	public Drawable	getDefaultImage()
	{
		AssetManager asset = mContext.getAssets();
		Drawable d=null;
		try
		{
			InputStream is = null;
      int density = mContext.getResources().getDisplayMetrics().densityDpi;
      switch(density)
      {
              case DisplayMetrics.DENSITY_LOW : //DENSITY_LOW 120
              case DisplayMetrics.DENSITY_MEDIUM : //DENSITY_MEDIUM 160
              case DisplayMetrics.DENSITY_HIGH: //DENSITY_HIGH 240
                is = asset.open("left_adclick_high.png");
                break;
              case DisplayMetrics.DENSITY_XHIGH://DENSITY_XHIGH 320
                is = asset.open("left_adclick_exhigh.png");
                break;
              case DisplayMetrics.DENSITY_XXHIGH://DENSITY_XXHIGH 480
            	  is = asset.open("left_adclick_exxhigh.png");
            	  break;
              case DisplayMetrics.DENSITY_XXXHIGH://DENSITY_XXXHIGH 640
            	  is = asset.open("left_adclick_exxxhigh.png");
            	  break;
              default:
                is = asset.open("left_adclick_exxhigh.png");
                break;
      }
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Scaling example: on a 320 dpi screen, a 100-pixel-wide asset decodes to 200 pixels.
			options.inDensity 		= 160;
			options.inTargetDensity = mContext.getResources().getDisplayMetrics().densityDpi;
			options.inScaled 		  = true;
			Bitmap bitmap 			    = BitmapFactory.decodeStream(is, null, options);
			d 					            = new BitmapDrawable(bitmap);
			is.close();
		}
		catch(Exception e)
		{	
			
		}
		return d;
	}
	
	/**
	 * Returns the countdown image for counts 1 to 10 or the skip image for -1; other counts use
	 * the 10 image. Densities not listed use the xxhigh set. Any asset or decode failure returns
	 * null, leaving the layout without a background.
	 */
	public Drawable	getCountImage(int nCount)
	{
		AssetManager asset = mContext.getAssets();
		Drawable d=null;
		try
		{
			InputStream is = null;
      int density = mContext.getResources().getDisplayMetrics().densityDpi;
      switch(density)
      {
              case DisplayMetrics.DENSITY_LOW : //DENSITY_LOW 120
              case DisplayMetrics.DENSITY_MEDIUM : //DENSITY_MEDIUM 160
              case DisplayMetrics.DENSITY_HIGH: //DENSITY_HIGH 240
                   switch(nCount)
                   {
                   		case -1:
                   			is = asset.open("count_skip_high.png");
                   			break;
                   		case 1:
                   			is = asset.open("count_1_high.png");
                   			break;
                   		case 2:
                   			is = asset.open("count_2_high.png");
                   			break;
                   		case 3:
                   			is = asset.open("count_3_high.png");
                   			break;
                   		case 4:
                   			is = asset.open("count_4_high.png");
                   			break;
                   		case 5:
                   			is = asset.open("count_5_high.png");
                   			break;
                   		case 6:
                   			is = asset.open("count_6_high.png");
                   			break;
                   		case 7:
                   			is = asset.open("count_7_high.png");
                   			break;
                   		case 8:
                   			is = asset.open("count_8_high.png");
                   			break;
                   		case 9:
                   			is = asset.open("count_9_high.png");
                   			break;
                   		case 10:
                   			is = asset.open("count_10_high.png");
                   			break;
                   		default:
                   			is = asset.open("count_10_high.png");
                   			break;
                   }
                   break;
              case DisplayMetrics.DENSITY_XHIGH://DENSITY_XHIGH 320
		          switch(nCount)
                   {
                   		case -1:
                   			is = asset.open("count_skip_exhigh.png");
                   			break;
                   		case 1:
                   			is = asset.open("count_1_exhigh.png");
                   			break;
                   		case 2:
                   			is = asset.open("count_2_exhigh.png");
                   			break;
                   		case 3:
                   			is = asset.open("count_3_exhigh.png");
                   			break;
                   		case 4:
                   			is = asset.open("count_4_exhigh.png");
                   			break;
                   		case 5:
                   			is = asset.open("count_5_exhigh.png");
                   			break;
                   		case 6:
                   			is = asset.open("count_6_exhigh.png");
                   			break;
                   		case 7:
                   			is = asset.open("count_7_exhigh.png");
                   			break;
                   		case 8:
                   			is = asset.open("count_8_exhigh.png");
                   			break;
                   		case 9:
                   			is = asset.open("count_9_exhigh.png");
                   			break;
                   		case 10:
                   			is = asset.open("count_10_exhigh.png");
                   			break;
                   		default:
                   			is = asset.open("count_10_exhigh.png");
                   			break;
                   }
                   break;
              case DisplayMetrics.DENSITY_XXHIGH://DENSITY_XXHIGH 480
                 switch(nCount)
                 {
                 		case -1:
         	   				is = asset.open("count_skip_exxhigh.png");
         	   				break;
         	   			case 1:
         	   				is = asset.open("count_1_exxhigh.png");
         	   				break;
         	   			case 2:
         	   				is = asset.open("count_2_exxhigh.png");
         	   				break;
         	   			case 3:
         	   				is = asset.open("count_3_exxhigh.png");
         	   				break;
         	   			case 4:
         	   				is = asset.open("count_4_exxhigh.png");
         	   				break;
         	   			case 5:
         	   				is = asset.open("count_5_exxhigh.png");
         	   				break;
         	   			case 6:
         	   				is = asset.open("count_6_exxhigh.png");
         	   				break;
         	   			case 7:
        	   				is = asset.open("count_7_exxhigh.png");
        	   				break;
         	   			case 8:
         	   				is = asset.open("count_8_exxhigh.png");
         	   				break;
         	   			case 9:
         	   				is = asset.open("count_9_exxhigh.png");
         	   				break;
         	   			case 10:
         	   				is = asset.open("count_10_exxhigh.png");
         	   				break;
         	   			default:
         	   				is = asset.open("count_10_exxhigh.png");
         	   				break;
         	   	 }
         	   	 break;
         	   case DisplayMetrics.DENSITY_XXXHIGH://DENSITY_XXXHIGH 640
         	    switch(nCount)
         	    {
         	   		case -1:
         	   			is = asset.open("count_skip_exxxhigh.png");
         	   			break;
         	   		case 1:
         	   			is = asset.open("count_1_exxxhigh.png");
         	   			break;
         	   		case 2:
         	   			is = asset.open("count_2_exxxhigh.png");
         	   			break;
         	   		case 3:
         	   			is = asset.open("count_3_exxxhigh.png");
         	   			break;
         	   		case 4:
         	   			is = asset.open("count_4_exxxhigh.png");
         	   			break;
         	   		case 5:
         	   			is = asset.open("count_5_exxxhigh.png");
         	   			break;
         	   		case 6:
         	   			is = asset.open("count_6_exxxhigh.png");
         	   			break;
         	   		case 7:
        	   			is = asset.open("count_7_exxxhigh.png");
        	   			break;
         	   		case 8:
         	   			is = asset.open("count_8_exxxhigh.png");
         	   			break;
         	   		case 9:
         	   			is = asset.open("count_9_exxxhigh.png");
         	   			break;
         	   		case 10:
         	   			is = asset.open("count_10_exxxhigh.png");
         	   			break;
         	   		default:
         	   			is = asset.open("count_10_exxxhigh.png");
         	   			break;
         	   	 }
         	   	 break;
         	   default:
    	   			switch(nCount)
    	   			{
    	   				case -1:
    	   					is = asset.open("count_skip_exxhigh.png");
    	   					break;
    	   				case 1:
    	   					is = asset.open("count_1_exxhigh.png");
    	   					break;
    	   				case 2:
    	   					is = asset.open("count_2_exxhigh.png");
    	   					break;
    	   				case 3:
    	   					is = asset.open("count_3_exxhigh.png");
    	   					break;
    	   				case 4:
    	   					is = asset.open("count_4_exxhigh.png");
    	   					break;
    	   				case 5:
    	   					is = asset.open("count_5_exxhigh.png");
    	   					break;
    	   				case 6:
    	   					is = asset.open("count_6_exxhigh.png");
    	   					break;
    	   				case 7:
    	   					is = asset.open("count_7_exxhigh.png");
    	   					break;
    	   				case 8:
    	   					is = asset.open("count_8_exxhigh.png");
    	   					break;
    	   				case 9:
    	   					is = asset.open("count_9_exxhigh.png");
    	   					break;
    	   				case 10:
    	   					is = asset.open("count_10_exxhigh.png");
    	   					break;
    	   				default:
    	   					is = asset.open("count_10_exxhigh.png");
    	   					break;
               }
              break;
      }
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDensity 		= 160;
			options.inTargetDensity = mContext.getResources().getDisplayMetrics().densityDpi;
			options.inScaled 		= true;
			Bitmap bitmap 			= BitmapFactory.decodeStream(is, null, options);
			d 						= new BitmapDrawable(bitmap);
			is.close();
		}
		catch(Exception e)
		{	
		}
		return d;
	}

	/**
	 * Appends the advertising ID, device info, an optional param and a random parameter to the
	 * URL, in that order; param is appended exactly as given.
	 */
	private String getClickTag(String strURL,String param)
	{
		String strParam = "";
		if(param != null && param.length() > 0)
		{
			strParam = ShareUtil.getGoogleAdvertiseIDParameter(mContext)+ShareUtil.getDeviceInfo(mContext, "4")+"&param="+param+ShareUtil.getRandParam();
		}
		else
		{
			strParam = ShareUtil.getGoogleAdvertiseIDParameter(mContext)+ShareUtil.getDeviceInfo(mContext, "4")+ShareUtil.getRandParam();
		}

		return strURL+strParam;
	}
	
	
	/**
	 * Fire-and-forget GET on a new thread. The response code is read only so that the request
	 * completes, and every error is swallowed. When bparam is true, the advertising ID and device
	 * info parameters are appended.
	 */
	public void SendRequestAd_Server(final String strURL,final boolean bparam) 
	{
		  new Thread()
			{
			  public void run()
				{
			  	java.net.URL conectURL;
			  	HttpURLConnection httpConn = null;

					try 
					{
						 // The return value is ignored, so this call has no effect on the request.
						 GetDeviceSerialNumber();
						 String strParam = "";
			        if(bparam)
			        {
			           strParam = ShareUtil.getGoogleAdvertiseIDParameter(mContext)+ShareUtil.getDeviceInfo(mContext, "4");
			        }
			  		conectURL = new java.net.URL(strURL + strParam);
			  		httpConn = (HttpURLConnection)conectURL.openConnection();

			  	    if (httpConn != null)
			  	    {
			  	    	String strUserAgent = mdeviceModel + " " + mdeviceVersion + " "+mdeviceOS + " MezzoSDKVer=1.0" ;
			  	    	httpConn.setRequestProperty("User-Agent", strUserAgent);

			  	    	httpConn.setConnectTimeout(5000);
			  	    	httpConn.setReadTimeout(5000);
			  	    	
				  		httpConn.getResponseCode();
				 		httpConn.disconnect();
			  	    }
                }
                catch (Exception e)
                {

                }
			}
		}.start();
	}
	
	/**
	 * Downloads the logo on a worker thread, scales it like the asset images and hands it to
	 * postHandler for display. A null decode leaves the logo empty, and exceptions are printed.
	 */
	public void getLogoIconImage(String url)
	{
		final String urlStr = url;	
		    // A null url throws NullPointerException here; initView calls this only with a
		    // non-empty path.
		    if(urlStr.length() > 0)
		    {
		        Thread thread = new Thread(new Runnable() 
		        {
		       	public void run() 
		       	{
		       		try 
		       		{
									URL url = new URL(urlStr);
						      InputStream is = (InputStream)url.getContent();
						
								  BitmapFactory.Options options = new BitmapFactory.Options();
								  options.inDensity 		= 160;
								  options.inTargetDensity = mContext.getResources().getDisplayMetrics().densityDpi;
								  options.inScaled 		= true;
								  Bitmap bitmap 			= BitmapFactory.decodeStream(is, null, options);
								
								  if(bitmap != null)
								  {
								    adLogoIcon = new BitmapDrawable(bitmap);
								   	Message msg = postHandler.obtainMessage();
									  postHandler.sendMessage(msg);
							     }
							     is.close();
		       		}
		       		catch(Exception e)
		       		{
		       		  System.out.println(e);
		       		  e.printStackTrace();
		       		}
		       	}
		        });
		        thread.start();
		    }
	}
	
  /**
   * Removes this view from its parent, which triggers onDetachedFromWindow and the actual release.
   * A view without a parent is left as it is.
   */
  private void selfDestoryPlayer() 
  {
    if((ViewGroup)this.getParent() != null)
    {
    	((ViewGroup)this.getParent()).removeView(this);
    }

  }
  
  public class MyPhoneStateListener extends PhoneStateListener 
  {
	@Override
  	public void onCallStateChanged(int state, String incomingNumber)
  	{
  		// Only ringing is recorded; off-hook and idle states leave the reason code unchanged.
  		if (state == TelephonyManager.CALL_STATE_RINGING)
  		{
  			m_nResonCode = MAN_PLAYER_INCOMING_CALL;
  		} 
  	}
  }
  
  /**
   * Reports the last recorded reason code, or -1 if none. It does not reset the code, so repeated
   * calls report the same value.
   */
  public void onResume() 
  {
    if(mManPlayerListner != null)
    {
      mManPlayerListner.onManPlayerReceive(ManAfricaVideoPlayer.this, m_nResonCode);
    }
    
  }
  
	/**
	 * Pause, destroy and back all end the ad by removing the view, but only while a player exists;
	 * before playback starts they do nothing.
	 */
	public void onPause() 
	{
		if(mMediaPlayer != null)
		{
			selfDestoryPlayer();
			
		}
	}
	
	public void onDestory()
	{
		if(mMediaPlayer != null)
		{
			selfDestoryPlayer();
		}
	}
	
	public void onBackPressed()
	{
		if(mMediaPlayer != null)
		{
			selfDestoryPlayer();
		}
	}
  
	/**
	 * Refits the surface one second after a configuration change, so arrangeVideo reads the view
	 * size after the delay; nothing happens without a player.
	 */
	public void onConfigurationChanged(Configuration newConfig) 
	{
		if(holder != null && mMediaPlayer != null) 
		{
			Runnable runable;
			runable = new Runnable() 
			{
				public void run()
				{
					arrangeVideo();
				}
			};
			handler_surface.postDelayed(runable, 1000);
		}
	}
	
  /**
   * Recycles the ImageView's bitmap and clears the drawable callback. The ImageView still
   * references the drawable, so it must not be drawn again.
   */
  private void recycleBitmap(ImageView iv) 
  {
    if(iv != null)
    {
      Drawable d = iv.getDrawable();
      if(d!=null)
      {
        if(d instanceof BitmapDrawable) 
        {
          Bitmap b=((BitmapDrawable)d).getBitmap();
          if(b != null)
          {
            b.recycle();  
          }
        }
        d.setCallback(null);          
      }
    }
  }
	
  /**
   * Acts on click_option. Option 1 and unknown values ping the click and csec URLs and open the
   * landing URL. Option 2 pings csec and opens the click URL. Option 3 opens the click URL with
   * the landing URL as its param. A non-numeric option makes parseInt throw NumberFormatException,
   * which is not caught here.
   */
  private void AdClickOption()
	{
		if(click_option != null && click_option.length() > 0)
		{
		  int nopt      = Integer.parseInt(click_option);
      int nSecond   = 0;
      String rand_url = "";
      Intent intent = null; 
      // Click seconds come from getPlayerSecond, so a click while the position is under one second
      // reports the skip delay instead.
      nSecond = getPlayerSecond();

      switch(nopt)
      {
        case 1:
            if(mClickURI != null && mClickURI.length() > 0)
            {
              SendRequestAd_Server( getSec(nSecond),true );
            }

            if(mCsec_api != null && mCsec_api.length() > 0)
            {
              SendRequestAd_Server(getCsec(nSecond),true);
            }

          if(mRanding_url != null && mRanding_url.length() > 0)
          {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(mRanding_url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
          }
          break;
        case 2:
            if(mCsec_api != null && mCsec_api.length() > 0)
            {
              SendRequestAd_Server(getCsec(nSecond),true);
            }
          if(mClickURI != null && mClickURI.length() > 0)
          {
            rand_url = getClickTag(getSec(nSecond),"");
            intent = new Intent("android.intent.action.VIEW", Uri.parse(rand_url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
          }
          break;
        case 3:
            if(mCsec_api != null && mCsec_api.length() > 0)
            {
              SendRequestAd_Server(getCsec(nSecond),true);
            }
            if(mClickURI != null && mClickURI.length() > 0)
            {
              // Option 3 passes the landing URL through the click URL's param. getClickTag appends
              // it as given, so it is encoded here.
              rand_url = getClickTag(getSec(nSecond),Uri.encode(mRanding_url));
              intent = new Intent("android.intent.action.VIEW", Uri.parse(rand_url));
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              mContext.startActivity(intent);
            }
            break;
          default:
            if(mClickURI != null && mClickURI.length() > 0)
            {
              SendRequestAd_Server( getSec(nSecond),true );
            }

            if(mCsec_api != null && mCsec_api.length() > 0)
            {
              SendRequestAd_Server(getCsec(nSecond),true);
            }

            if(mRanding_url != null && mRanding_url.length() > 0)
            {
              intent = new Intent("android.intent.action.VIEW", Uri.parse(mRanding_url));
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              mContext.startActivity(intent);
            }
            break;
             
        }
      }

	}		
	
	/**
	 * Whole seconds of playback, truncated: 7900 ms gives 7. With no player, or with a position
	 * under 1000 ms, it returns m_nlimtSec.
	 */
	public int  getPlayerSecond()
	{
		MediaPlayer	tp      = mMediaPlayer;
		int cp              = 0;
		int nCurrentSEC 	= 0;
		if(tp != null)
		{
		  cp     = mMediaPlayer.getCurrentPosition();
		  nCurrentSEC 	= cp/1000;
		}
		
		if(nCurrentSEC <= 0)
		{
			nCurrentSEC = m_nlimtSec;
		}
		return nCurrentSEC;
	}
  
  /**
   * Random UUID formatted as an s_key query parameter; SendRequestVideoInfo appends one to the
   * progress URL for each response.
   */
  public  String  getUniqueKey()
  {
    UUID uuindKey    = UUID.randomUUID();
    String strKey    = uuindKey.toString();
    return "&s_key="+strKey;
  }
  
  /**
   * Appends sec to the progress URL; getQsec(15) returns mQsec_api followed by "&sec=15". getCsec
   * and getSec build the csec and click URLs the same way.
   */
  public String getQsec(int second)
  {
    String strSecond = Integer.toString(second);
    strSecond = "&sec="+strSecond;
    return mQsec_api+strSecond;
  }
  
  public String getCsec(int second)
  {
    String strSecond = Integer.toString(second);
    strSecond = "&sec="+strSecond;
    return mCsec_api+strSecond;
  }

  public String getSec(int second)
  {
    String strSecond = Integer.toString(second);
    strSecond = "&sec="+strSecond;
    return mClickURI+strSecond;
  }
  
}
