/*
 * Fetches a full-screen ad description over the network and starts an activity to display it. Each
 * public Show call goes through startService, which checks connectivity, gets the advertising id
 * and registers the ad code; its completion sets adInterval and then runs the request.
 * interConnectionListener handles the interstitial response and either queries the SSP endpoint or
 * uses the first ad item directly. Every path ends by building an Intent with the ad code fields,
 * size and view style, then starting the activity from a worker thread. A broadcast receiver
 * registered before launch passes one flicker type to the listeners and then unregisters itself.
 */
package com.dorretec.android.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.dorretec.android.listner.AdInterstitalListener;
import com.dorretec.android.listner.AdListner;
import com.dorretec.android.network.ParamManager;
import com.dorretec.android.network.TraceGPS;
import com.dorretec.android.network.UrlManager;
import com.dorretec.android.share.AdInfoKey;
import com.dorretec.android.share.InterBannerKey;
import com.dorretec.android.share.ShareUtil;
import com.brilavik.common.AdCountdownTask;
import com.brilavik.common.NetworkState;
import com.brilavik.common.network.NetworkTask;
import com.brilavik.common.network.request.ConnectionListener;
import com.brilavik.common.network.request.InterstitialRequest;
import com.brilavik.common.network.request.NetworkRequest;
import com.brilavik.common.network.request.SSPRequest;
import com.brilavik.common.network.data.AdItem;
import com.brilavik.common.network.data.AdResponse;
import com.brilavik.common.network.data.DataNTSSP;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.Callable;

public class AdInterstitialView extends View implements AdInfoKey,InterBannerKey {
		
	/**
	 * Context from the constructor, used for the package lookup, preferences, broadcasts, receiver
	 * registration and activity start.
	 */
	private Context mContext = null;
	private OnFlickerTypeListner mFlickerTypeListner = null;
	private AdListner mAdListner = null;
	private AdInterstitalListener mInterstitalLintener = null;
	/**
	 * Receiver for the flicker action; null when none is held, and cleared only after a successful
	 * unregister.
	 */
	private BroadcastReceiver  FlickerReceiver  = null; 
	private String mUserAge = "";
	private String mUserGender = "";
	private boolean mIsGPSUse = false;
	public String uudi_key = "";
	/**
	 * These four click fields are filled from the first ad item of a successful interstitial
	 * response.
	 */
	private String mclickActionType = "0";
	private String  mclickURL ="";
	private String mhouse = "";
	private String mPathType= "";
	private String click_option= "";
	/**
	 * Set from the DEBUG_MODE manifest meta-data in common(); it gates log() and the image
	 * download error log.
	 */
	private boolean mDebug = false;
	/**
	 * 4 KiB, shared by both buffered streams and by copy().
	 */
	private final int IO_BUFFER_SIZE = 4 * 1024;

	/**
	 * Animation resource ids stored by initalize; only the front-view launchers (type 3) pass them
	 * as extras.
	 */
	private int res_inright;
	private int res_outright;
	private int res_inleft;
	private int res_outleft;
	
	private String mUserAccount = "";
	private String mUserMail = "";
	/**
	 * Last interstitial response. The SSP fallback and image expiry read it later, so those paths
	 * expect a response to have arrived first.
	 */
	private AdResponse adbean;

	
	/**
	 * Holds only the most recent task; onDestroy cancels that one.
	 */
	private NetworkTask networkTask;
	
	/**
	 * Ad code triple set by setAdViewCode; with an empty publisher, requestShow sends nothing and
	 * reports nothing.
	 */
	private String a_publisher = "";
	private String a_media= "";
	private String a_section= "" ;
	private int media_type = 0;
	/**
	 * Result of the ad view code completion; false makes every show request report -1000. Starts
	 * true.
	 */
	boolean adInterval=true;
	
	/**
	 * Field initializers run before this body, so initHandler exists when the worker thread posts
	 * to it. common() then runs on the looper that created the view, after the advertising id call
	 * returns.
	 */
	public  AdInterstitialView(Context context) {
		super(context);	
		mContext = context;
		
		new Thread(new Runnable() {
			public void run() {
				ShareUtil.getInstance().getAdvertisingId(mContext);
				initHandler.sendEmptyMessage(0);
			}
		}).start();
		
		
		
	}

	/**
	 * dispatchMessage is overridden, so any message, whatever its what value, runs common().
	 */
	Handler initHandler = new Handler(){
		public void dispatchMessage(Message msg) {
			common(mContext);
		};
	};
	/**
	 * Call before ShowFrontView, because the front launchers read these ids when they build the
	 * Intent.
	 */
	public void initalize(int res_inright, int res_outright, int res_inleft,
			int res_outleft) {
		this.res_inright = res_inright;
		this.res_outright = res_outright;
		this.res_inleft = res_inleft;
		this.res_outleft = res_outleft;
	}
	
	
	/**
	 * Turns GPS on when the saved flag is exactly "1", and debug on when DEBUG_MODE is "1", then
	 * starts the location lookup if GPS is on. An exception is logged through log(), which prints
	 * only if debug was already on.
	 */
	private void common(Context context){	
		if (context != null) {
			String isGPS = ShareUtil.getInstance().getIsGPS(context);
			if (isGPS != null && "1".equals(isGPS)) {
				mIsGPSUse = true;
			}
			try {
				ApplicationInfo   appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);				
				
				if (appInfo != null) {
					Object object = appInfo.metaData != null ? appInfo.metaData.get("DEBUG_MODE") : null;
					if (object != null) {
						String mode = object.toString().toString();
						
						if (mode.equals("1")) {
							mDebug = true;
						}
					}
					
					if (mIsGPSUse) {
						TraceGPS.GetDeviceLocation(mContext, mDebug);
					}
				}else{
					log("Fail getPackageInfo ");
				}
			} catch (Exception e) {
				log("Publisher load fail : " + e.toString());
			}			
		}
	}
	
	/**
	 * Prints only in debug mode, under the ADSDK tag.
	 */
	private void log(String strMessage) {
		if (mDebug) {
			Log.e("ADSDK", strMessage);
		}
	}
	
	/**
	 * Runs fun only after both asynchronous steps finish: advertising id, then setAdViewCode with
	 * the ad code triple. If fun throws, adInterval is reset to true so the gate does not block
	 * the next attempt. When offline, it reports -100 and fun never runs.
	 */
	private void startService(final Callable<Boolean> fun){
		if (NetworkState.isConnected(getContext())) {
			ShareUtil.getInstance().getAdvertisingIdForResult(new Handler(), getContext(), new ShareUtil.OnAdvertisingIdListener() {
				
				@Override
				public void onAdvertisingId(String adId) {
					
					ShareUtil.getInstance().setAdViewCode(mContext, a_publisher, a_media, a_section, 0, 0, "java", new ShareUtil.AdViewCodeCompleteListener() {
						
						@Override
						public void AdViewCodeComplete(boolean interval) {
							try{
								adInterval=interval;
								fun.call();
							} catch (Exception e) {
								adInterval=true;
								e.printStackTrace();
							}
						}
					});
					
				}
			});
		} else{
			onFailedToReceive(-100);
		}
	}
	
	/**
	 * 진행 중인 네트워크 작업을 취소합니다.
	 */
	public void onDestroy(){
		if (networkTask != null)
			networkTask.cancel(true);
	}
	
	/**
	 * Gate for type 1 requests: a false interval reports -1000 and sends nothing.
	 */
	private void requestShowInterstitial(int type,boolean bnext){
		if(!adInterval){
			onFailedToReceive(-1000);
			return ;
		}
		requestShow(type,bnext);
	}
	
	/**
	 * 전면뷰를 호출하는 API입니다.<br />
	 */
	public void ShowInterstitialView() {
		// Type 1 with bnext false, so the flicker receiver is registered only when an interstitial
		// listener is set.
		startService(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				requestShowInterstitial(1,false);
				return true;
			}
		});
	}
	/**
	 * 전면뷰를 호출하는 API입니다.<br />
	 */
	public void ShowInterstitialView_Ad(){
		// Type 1 with bnext true, so the flicker receiver is always registered before launch.
		startService(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				requestShowInterstitial(1,true);
				return true;
			}
		});
	}
	
	/**
	 * 실행될때 전면뷰를 호출하는 API입니다.<br />
	 */
	private void requestShowFrontView(boolean autoFlicking){
		// Same interval gate as requestShowInterstitial, for type 3.
		if(!adInterval){
			onFailedToReceive(-1000);
			return ;
		}
		
		try{
			requestShow(3,autoFlicking);
		}catch (Exception e) {
			adInterval=true;
			e.printStackTrace();
		}
	}
	/**
	 * autoFlicking travels as bnext and ends up as the "bnext" extra of the front-view launch.
	 */
	public void ShowFrontView(final boolean autoFlicking){
		startService(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				requestShowFrontView(autoFlicking);
				return false;
			}
		});
	}
	
	

	
	/**
	 * Connectivity is checked again because this runs inside a later callback; an empty publisher
	 * ends the call silently.
	 */
	private void requestShow(int type,boolean bnext){
		
		if (NetworkState.isConnected(getContext())) {
			if(!"".equals(a_publisher)){
				SendRequestInterstitial(type,bnext);	
			}
		} else {
			onFailedToReceive(-100);
		}
	}

	/**
	 * Public hook to drop the flicker receiver, for example when the host is torn down before a
	 * broadcast arrives.
	 */
	public void finalize_unregReciver(){
		if (FlickerReceiver != null){
			unregisterFlickerReceiver();
		}
	}

	/**
	 * Delivers the negative codes posted to mHandler; with no listener it only logs.
	 */
	private void flickerTypeListneronFlickerType(int type){
		if (mFlickerTypeListner != null) {
			mFlickerTypeListner.onFlickerType(this, type);
		}else{
			Log.e("ADSDK", "mFlickerTypeListner is null");
		}
	}

	/**
	 * Image folder built by setAdViewCode; ImageFileSave lists and writes files here.
	 */
	private String dir;
	private final String MEZZO_DIRECTORY = "/mezzo/";
	private final String MEZZO_IMAGE = "image";
	/**
	 * Reset at the start of each ImageFileSave; its finally block uses it to choose between the
	 * handler and -200.
	 */
	private boolean isErrorState = false;

	/*----------------------------
	inter-----------------------
	*/
	private ConnectionListener interConnectionListener = new ConnectionListener() {
		@Override
		public void onInternetNotSupport(Context context, NetworkRequest task,Message msg) {
			onFailedToReceive(-100);
		}
		
		@Override
		public void onConnection(Context context, NetworkRequest.ResultState state, NetworkRequest task,Message msg) {
			final int type=msg.arg1;
			final boolean bnext=(Boolean)msg.obj;
			
			if (state == NetworkRequest.ResultState.NETWORK_SUCCESS) {
				final AdResponse adBean = (AdResponse)task.getData();
				adbean=adBean;
				// Return codes map as follows: "0" proceeds, "1" to "4" report -300 to -600 (for
				// example "3" gives -500), "5" tries SSP when adKind is "1" and otherwise reports
				// -700. A null or empty code reports -200; any other code gives no callback.
				if (adBean.getReturnCode() != null && adBean.getReturnCode().length() > 0) {
					String strReturnCode = adBean.getReturnCode();
					if ("0".equals(strReturnCode)) {
						if (adBean.getAdList().getCount() > 0) {
							AdItem mdata = adBean.getAdList().getItem(0);
							mPathType  = mdata.getPathType();
							click_option = mdata.getClickOption();
							
							mclickActionType = mdata.getClickActionType();
							mclickURL = mdata.getClickUrl();
						}
												
						String adKind = adBean.getAdKind();
						String creativeCode = adBean.getCreativeCode();
						
						// adKind "1" with creative code "4" goes to the SSP endpoint; every other
						// success uses the first ad item directly.
						if("1".equals(adKind) && "4".equals(creativeCode)){
							requestUseSSp(type, bnext);
						}else{
							requestNotSSp(type, bnext,adBean);
						}
						
					} else if ("1".equals(strReturnCode)) {
						onFailedToReceive(-300);
					} else if ("2".equals(strReturnCode)) {
						onFailedToReceive(-400);
					} else if ("3".equals(strReturnCode)) {
						onFailedToReceive(-500);
					} else if ("4".equals(strReturnCode)) {
						onFailedToReceive(-600);
					} else if ("5".equals(strReturnCode)) {

						if ("1".equals(adBean.getAdKind())) {
							requestUseSSp(type, bnext);
						} else {
							onFailedToReceive(-700);
						}
					}

				} 
				else {
					onFailedToReceive(-200);
				}			
			}else {
				onFailedToReceive(-200);
			}
		}
	};
	
	/**
	 * Also called with 0 just before a launch, so listeners get code 0 on the way to a display.
	 */
	private void onFailedToReceive(int errorCode){
		if (mAdListner != null) {
			mAdListner.onFailedToReceive(this, errorCode);
		} else {
			Log.e("ADSDK", "mADListner is null");
		}
	}
	/**
	 * Drops any earlier receiver first, so at most one is held. The receiver forwards opr_type
	 * (default 0) to both listeners, then unregisters itself, so each launch delivers once. On API
	 * 33 and later it is registered as not exported; if registration throws, the field is cleared
	 * through unregister.
	 */
	private void registerFlickerReceiver() {
		IntentFilter filter = new IntentFilter("com.dorretec.android.action.FLICKER");
		unregisterFlickerReceiver();
		FlickerReceiver  = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				int type = intent.getIntExtra("opr_type", 0);
				if (mFlickerTypeListner != null) {
					mFlickerTypeListner.onFlickerType(AdInterstitialView.this, type);
				}
				if (mInterstitalLintener != null) {
					mInterstitalLintener.onInterstitalToReceive(AdInterstitialView.this, type);
				}
				unregisterFlickerReceiver();
			}
		};
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				mContext.registerReceiver(FlickerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				mContext.registerReceiver(FlickerReceiver, filter);
			}
		} catch (Exception e) {
			unregisterFlickerReceiver();
		}

	}
	/**
	 * The field is nulled only after unregister succeeds; if IllegalArgumentException is thrown,
	 * the reference stays set.
	 */
	private void unregisterFlickerReceiver() {
		if (FlickerReceiver  != null) {
			try{
				mContext.unregisterReceiver(FlickerReceiver);
				FlickerReceiver  = null;
			}catch(IllegalArgumentException e){
		    	String mess = e.getMessage();
		    	mess.indexOf("Receiver not registered");
			}
		}
	}
	
	/**
	 * 해당 뷰의 type를 받아옵니다.
	 * @return
	 */
	public int getMedia_type() {
		return media_type;
	}
	/**
	 * Sends the SSP request with media_type. SSP code "0" leads to requestDetailSSP. Any other
	 * code or a network failure falls back: -700 when the interstitial code was "5", otherwise the
	 * direct ad through requestNotSSp. An exception while building the request also falls back to
	 * requestNotSSp; the not-supported callback does nothing.
	 */
	private void requestUseSSp(final int type,final boolean bnext){	
		
		networkTask = new NetworkTask(getContext(), new Handler(), true, false);
		networkTask.setProgressListener(progressbarListener);
		try {
			String strUrl = UrlManager.getInstance().urlSSP(getContext());
			ParamManager packet = new ParamManager(getContext());
			strUrl +=packet.getParamSSP(mUserAge, mUserMail, mUserAccount, mUserGender, a_publisher, a_media, a_section, String.valueOf(media_type),"java");
			
			SSPRequest task = new SSPRequest(getContext(), strUrl, null);
			task.setConnectionListener(new ConnectionListener() {
				@Override
				public void onInternetNotSupport(Context context, NetworkRequest task,Message msg) {
				}
				@Override
				public void onConnection(Context context, NetworkRequest.ResultState state, NetworkRequest task,Message msg) {
					if (state == NetworkRequest.ResultState.NETWORK_SUCCESS) {
						DataNTSSP SSPBean = (DataNTSSP) task.getData();
						if (SSPBean.getReturnCode().equalsIgnoreCase("0")) {
							requestDetailSSP(SSPBean,type, bnext);
						} else {
							if(adbean.getReturnCode().equalsIgnoreCase("5")){
								onFailedToReceive(-700);
							}else{
								requestNotSSp(type,bnext,adbean);
							}
						}		
					} else {
						if(adbean.getReturnCode().equalsIgnoreCase("5")){
							onFailedToReceive(-700);
						}else{
							requestNotSSp(type,bnext,adbean);	
						}
					}
				}
			});
			
			networkTask.execute(task);
		} catch (Exception e) {
			requestNotSSp(type, bnext, adbean);
			e.printStackTrace();
		}
		
	}
		
	/**
	 * Reports 0 first, then parses codeType as an int (non-numeric text throws). 0 shows the HTML
	 * and 2 shows adm. Any other value downloads the image. For example, imgPath ".../x/b.png"
	 * gives img_name "b.png" and viewinfo dir + "/b.png" with mediatype 1. The Handler is created
	 * on the calling thread, so the view is launched there once the worker thread signals.
	 */
	private void requestDetailSSP(final DataNTSSP SSPBean,final int type,final boolean bnext){
		onFailedToReceive(0);
		final int nThirdPartyADType = Integer.valueOf(SSPBean.getCodeType());
		switch (nThirdPartyADType) {
		case  0:
			requestSsplView(type, bnext, SSPBean,SSPBean.getHtml() ,0);
			break;
		default:
		{		
			final String imgPath = SSPBean.getImgPath();
			final String[] values = imgPath.split("/");
			final String img_name = values[values.length - 1];
			requestImageFileSave(imgPath , img_name, new Handler()
			{
				@Override
				public void dispatchMessage(Message msg)
				{					
					requestSsplView(type, bnext, SSPBean ,dir +"/"+ img_name ,1);
				}
			});
		}
			break;
		case 2:
			requestSsplView(type, bnext, SSPBean,SSPBean.getAdm() ,2);
			break;
		}
	}
	/**
	 * An empty ad list produces no callback at all; width and height are parsed from strings with
	 * Integer.valueOf.
	 */
	private void requestNotSSp(final int type, final boolean bnext,AdResponse bean) {

		if (bean.getAdList().getCount() > 0) {
			final AdItem mdata = bean.getAdList().getItem(0);
			onFailedToReceive(0);
			requestStartinterstitialView(type, bnext,
					mdata.getViewInfo(), 0, Integer.valueOf(mdata.getWidth()),Integer.valueOf(mdata.getHeight()));
		}
	}
	
	/**
	 * Type 1 uses the show launcher; type 3 uses the front launcher with type extra 1. Other types
	 * are ignored.
	 */
	private void requestStartinterstitialView(int type,boolean bnext,String strBanner,int istype,int adwidth,int adheight){
		switch(type){
			case 1:	//show
				StartinterstitialView(bnext,strBanner, istype, adwidth,adheight);
				break;
			case 3:	//front
				StartinterstitialView(1,bnext,strBanner, istype, adwidth,adheight);
				break;
		}
	}
	
	/**
	 * Same type dispatch as requestStartinterstitialView, for SSP data.
	 */
	private void requestSsplView(int type,boolean bnext,DataNTSSP  data,String strBanner,int istype){
		switch(type){
			case 1:	//show
				sSPView(bnext, data, strBanner, istype);
				break;
			case 3:	//front
				sSPView(1,bnext, data, strBanner, istype);
				break;
		}
	}


	

	/**
	 * Each call replaces networkTask. The Message carries type and bnext through the request to
	 * interConnectionListener. On an exception, what 2 is posted (flicker type -3) if a flicker
	 * listener exists, and -200 is reported.
	 */
	private void SendRequestInterstitial(int type,boolean bnext) {
		try {
			AdCountdownTask.logDebug("\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605Interstitial");
			networkTask = new NetworkTask(getContext(), new Handler(), true, false);
			networkTask.setProgressListener(progressbarListener);
			
			String strUrl = UrlManager.getInstance().urlInterstitial(mContext);					
			ParamManager packet = new ParamManager(mContext);
			strUrl += packet.getParamInterstitial(mUserAge, mUserMail, mUserAccount, mUserGender, a_publisher, a_media, a_section, "java");			
			
			Message msg = new Message();
			msg.arg1 =type;
			msg.obj = bnext;
			
			InterstitialRequest task = new InterstitialRequest(getContext(), strUrl,msg);
			task.setConnectionListener(interConnectionListener);
			
			networkTask.execute(task);
			
		} catch (Exception e) {
			e.printStackTrace();
			if (mFlickerTypeListner != null) {
				Message message = mHandler.obtainMessage();
				message.what = 2;
				mHandler.sendMessage(message);
			}
			onFailedToReceive(-200);
		}
	}
	
	

	/**
	 * Converts what 0, 1 and 2 into flicker types -1, -2 and -3; other values are ignored.
	 */
	final Handler mHandler = new Handler() {
		public void handleMessage(Message m){
			switch (m.what) {
			case 0:
				flickerTypeListneronFlickerType(-1);
				break;
			case 1:
				flickerTypeListneronFlickerType(-2);
				break;
			case 2:
				flickerTypeListneronFlickerType(-3);
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * No-op progress callbacks, so no progress UI is shown for either request.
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
	 * 플리킹 콜백을 지정하는 함수입니다.<br>
	 */
	public void setOnFlickerTypeListner(	OnFlickerTypeListner listener) {
		// A null argument is ignored, so a listener once set cannot be cleared here.
		if (listener != null) {
			mFlickerTypeListner = listener;
		}
	}

	/**
	 * 전면뷰 종료 브로드캐스트를 보냅니다.<br>
	 */
	public void setInterstitalFinish() {
		 Intent finishIntent = new Intent("com.dorretec.android.action.FINISH");
		 mContext.sendBroadcast(finishIntent);
	}
	
	private void StartinterstitialView(final boolean bnext,final String viewinfo,final int mediatype,final int width,final int height) {
		// bnext forces registration; otherwise the receiver is registered only when an
		// interstitial listener exists.
		if (bnext) {
			registerFlickerReceiver();
		}else{
			if (mInterstitalLintener != null) {
				registerFlickerReceiver();
			}		
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Uses the custom activity class if one was set, otherwise InterstitialView.
				Class<?> c = getInterCustomActivity();
				if(c==null){
					c = InterstitialView.class;
				}
				Intent intent=new Intent(getContext(), c);
				intent.putExtra("viewinfo", viewinfo);
				intent.putExtra("mediatype", mediatype);	
				intent.putExtra("a_publisher", a_publisher);
				intent.putExtra("a_media", a_media);
				intent.putExtra("a_section", a_section);	
				intent.putExtra("isdialog", getViewStyle());
				// With VIEWSTYLE.NONE, width and height are sent as 0; otherwise the ad size is
				// sent.
				if(getViewStyle()!=VIEWSTYLE.NONE){
					intent.putExtra("width", width);
					intent.putExtra("height", height);
				}else{
					intent.putExtra("width",0);
					intent.putExtra("height", 0);
				}
				requestInterstitialView(intent);
			}
		}).start();
	}
	/**
	 * 해당 뷰를 호출하여 시작합니다. (custom ad) 
	 */
	private void StartinterstitialView(final int type, final boolean bnext,final String viewinfo,final int mediatype,final int width,final int height) {
		// Always registers the receiver whatever bnext is, and adds the type, bnext and the four
		// animation ids; a_media is not put on this Intent.
		registerFlickerReceiver();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Class<?> c = getInterCustomActivity();
				if(c==null){
					c = InterstitialView.class;
				}
				Intent intent=new Intent(getContext(), c);
				intent.putExtra("viewinfo", viewinfo);
				intent.putExtra("a_publisher", a_publisher);
				intent.putExtra("a_section", a_section);
				intent.putExtra("type", type);
				intent.putExtra("mediatype", mediatype);	
				intent.putExtra("bnext", bnext);	
				intent.putExtra("in_right", res_inright);
				intent.putExtra("out_right", res_outright);
				intent.putExtra("in_left", res_inleft);
				intent.putExtra("out_left", res_outleft);
				intent.putExtra("isdialog", getViewStyle());	
				if(getViewStyle()!=VIEWSTYLE.NONE){
					intent.putExtra("width", width);
					intent.putExtra("height", height);
				}else{
					intent.putExtra("width", 0);
					intent.putExtra("height", 0);
				}
				
				requestInterstitialView(intent);
			}
		}).start();
	}

	/**
	 * Same as the show launcher, but it passes the SSP data as "sspdata" and parses width and
	 * height from that data.
	 */
	private void sSPView(final boolean bnext,final DataNTSSP data, final String viewinfo,final int mediatype) {
		if (bnext) {
			registerFlickerReceiver();
		}else{
			if (mInterstitalLintener != null) {
				registerFlickerReceiver();
			}	
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				Class<?> c = getInterCustomActivity();
				if(c==null){
					c = InterstitialView.class;
				}
				Intent intent=new Intent(getContext(),c);
				intent.putExtra("sspdata", data);  
				intent.putExtra("viewinfo", viewinfo);
				intent.putExtra("mediatype", mediatype);	
				intent.putExtra("a_publisher", a_publisher);
				intent.putExtra("a_media", a_media);
				intent.putExtra("a_section", a_section);	
				intent.putExtra("isdialog", getViewStyle());	
				if(getViewStyle()!=VIEWSTYLE.NONE){
					intent.putExtra("width", Integer.valueOf(data.getWidth()));
					intent.putExtra("height", Integer.valueOf(data.getHeight()));
				}else{
					intent.putExtra("width", 0);
					intent.putExtra("height", 0);
				}
				requestInterstitialView(intent);
			}
		}).start();
	}
	
	private void sSPView(final int type, final boolean bnext,final DataNTSSP data, final String viewinfo,final int mediatype) {	
		// The front SSP launch always registers the receiver, like the other type-3 launcher.
		registerFlickerReceiver();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Class<?> c = getInterCustomActivity();
				if(c==null){
					c = InterstitialView.class;
				}
				Intent intent=new Intent(getContext(),c);
				intent.putExtra("sspdata", data);  
				intent.putExtra("viewinfo", viewinfo);
				intent.putExtra("a_publisher", a_publisher);
				intent.putExtra("a_section", a_section);
				intent.putExtra("type", type);
				intent.putExtra("mediatype", mediatype);	
				intent.putExtra("bnext", bnext);	
				intent.putExtra("in_right", res_inright);
				intent.putExtra("out_right", res_outright);
				intent.putExtra("in_left", res_inleft);
				intent.putExtra("out_left", res_outleft);
				intent.putExtra("isdialog", getViewStyle());
				if(getViewStyle()!=VIEWSTYLE.NONE){
					intent.putExtra("width", Integer.valueOf(data.getWidth()));
					intent.putExtra("height", Integer.valueOf(data.getHeight()));
				}else{
					intent.putExtra("width", 0);
					intent.putExtra("height", 0);
				}
				requestInterstitialView(intent);
			}
		}).start();
	}
	
	private void requestInterstitialView(final Intent intent) {
		// NEW_TASK lets a non-activity context start the activity; SINGLE_TOP with CLEAR_TOP
		// reuses an instance already on top instead of stacking another.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mContext.startActivity(intent);		
	}
	
	public String getUUIDKey() {
		// Returns a new random value on every call.
		return UUID.randomUUID().toString();
	}
	
	/**
	 * 해당 뷰에서 쓰입니다. 
	 * @param a_publisher
	 * @param a_media
	 * @param a_section
	 */
	public void setAdViewCode(String a_publisher, String a_media,
			String a_section) {
		// Also builds the image folder. For example, "p", "m", "s" gives the files directory, "/",
		// MEZZO_DIRECTORY, "p/m/s/inter/" and MEZZO_IMAGE. The folders are created if they are
		// absent.
		this.a_publisher = a_publisher;
		this.a_media = a_media;
		this.a_section = a_section;
		
		dir = getContext().getFilesDir().getAbsolutePath() + "/"
				+ MEZZO_DIRECTORY + a_publisher + "/"
				+ a_media + "/" + a_section + "/" + "inter/" + MEZZO_IMAGE;
        File f = new File(dir);
        if(!f.exists()){
        	f.mkdirs();
        }
	}
	
	/**
	 * 뷰의 이벤트를 받기위한 리스너를 설정합니다.
	 * @param mAdListner
	 */
	public void setAdListner(AdListner mAdListner) {
		// A null argument is ignored.
		if (mAdListner != null) {
			this.mAdListner = mAdListner;
		}
	}	
	
	/**
	 * 뷰의 이벤트를 받기위한 리스너를 설정합니다.
	 * @param mInterstitalLintener
	 */
	public void setInterstitalListener(AdInterstitalListener mInterstitalLintener) {
		// A null argument is ignored. A non-null listener also makes the type-1 launchers register
		// the flicker receiver.
		if (mInterstitalLintener != null) {
			this.mInterstitalLintener = mInterstitalLintener;
		}
	}
	public String getUserAge() {
		return mUserAge;
	}
	public void setUserAge(String userage) {
		this.mUserAge = userage;
	}
	public String getUserGender() {
		return mUserGender;
	}
	public void setUserGender(String usergender) {
		this.mUserGender = usergender;
	}
	
	/**
	 * 유저 계정을 설정합니다.
	 */
	public void setAccount(String account) {
		mUserAccount = account;
	}
	public void setEmail(String email) {
		mUserMail = email;
	}
	
	/**
	 * 위치 정보 전송여부를 설정합니다.
	 * @param IsUse 전송여부(true : 전송 사용,false : 전송 미사용)
	 */
	public void setLoaction(boolean IsUse) {
		final  boolean isUse=IsUse;
		new Thread(new Runnable() {
			public void run() {				
				// Saved as "1" or "0" on a worker thread, so the write may finish after this
				// method returns.
				String sUse = isUse ? "1":"0";
				ShareUtil.getInstance().savePreferences(mContext, "Loaction", "Loaction", sUse);
			}
		}).start();
	}
	
	
	

	/**
	 * 패키지 정보 전송여부를 설정합니다.
	 * @param IsUse 전송여부(true : 전송 사용,false : 전송 미사용)
	 */
	public void setPakageInfo(boolean IsUse) {
		final  boolean isUse=IsUse;
		new Thread(new Runnable() {
			public void run() {				
				// Saved as "1" or "0" on a worker thread, like setLoaction.
				String sUse = isUse ? "1":"0";
				ShareUtil.getInstance().savePreferences(mContext, "Pakage", "Pakage", sUse);
			}
		}).start();
		
	}
	public String getAccount() {
		return mUserAccount;
	}
	public String getMail() {
		return mUserMail;
	}
	
	private void requestImageFileSave(final String strUrl,final String fileName,final Handler handler){
		// If either string fails stringCheck, nothing runs: the handler never fires and no error
		// is reported.
		if(ShareUtil.getInstance().stringCheck(strUrl) && 
				ShareUtil.getInstance().stringCheck(fileName)){
			Thread thread = new Thread(new Runnable() {	
				public void run() {
					ImageFileSave(strUrl, fileName, handler);
				}
			});
			thread.start();
		}
	}
	
	/**
	 * First sweeps dir and deletes expired files. A remaining file whose name matches
	 * case-insensitively is reused: the handler is signalled and nothing is downloaded. Otherwise
	 * the body is read into memory and written only if no file exists, and an expiry is recorded.
	 * finally signals the handler on success or reports -200 on error.
	 */
	protected void ImageFileSave(String imageUrl, String fileName,
			Handler handler) {
		isErrorState=false;
		fileName = fileName.trim();
		File file = null;
		File[] flist = new File(dir).listFiles();
		if(flist != null){
			for(int i = 0;i<flist.length;++i){
				Boolean  bfileDelCheck = ImgDelAfterDateCheck(flist[i].getName());
				
				if(bfileDelCheck == true)
				{
					File rmfile = new File(dir, flist[i].getName());
					if(rmfile.isFile())
						rmfile.delete();
					continue;
				}
				if (flist[i] != null) {
					if (flist[i].getName().equalsIgnoreCase(fileName)) {
						handler.sendEmptyMessage(0);
						return;
					}
				}
				
			}
		}
		try {
			URL url = new URL(imageUrl);
			URLConnection connection;

				connection = url.openConnection();
				connection.setRequestProperty("User-Agent", ShareUtil.getInstance().getDeviceHeader());
				
				// 4 s to connect and 3 s per read; a timeout throws into the catch below and ends
				// in -200.
				connection.setConnectTimeout(4000);
				connection.setReadTimeout(3000);
				
				InputStream in = connection.getInputStream();
				
				BufferedInputStream bufferedin = new BufferedInputStream(in, IO_BUFFER_SIZE);
				
				final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
				BufferedOutputStream out = new BufferedOutputStream(dataStream, IO_BUFFER_SIZE);
				try {
					copy(bufferedin, out);
				} finally {
					bufferedin.close();
				}
				out.flush();
				byte[] data = dataStream.toByteArray();
				
				file = new File(dir, fileName);
				if (!file.isFile()) {
					String filepath = file.getAbsolutePath();
					FileOutputStream fileos = new FileOutputStream(filepath);
					try {
						fileos.write(data);
					} finally {
						fileos.close();
					}
					
					// The expiry comes from the first item of the last interstitial response. With
					// an empty list none is stored, and a missing key reads as 0, which the sweep
					// never deletes.
					if (adbean.getAdList().getCount() > 0) {
						AdItem mdata = adbean.getAdList().getItem(0);
						if(mdata.getEndTime() != null && !"".equals(mdata.getEndTime())){
							SetPreference(fileName,mdata.getEndTime());
						}else{
							// Without an end time from the ad item, the file expires 7 days from
							// now, stored in seconds.
							Calendar today = Calendar.getInstance();
							today.add(Calendar.DATE, 7);
							String endtime = String.valueOf(today.getTimeInMillis() / 1000);
		
							SetPreference(fileName ,String.valueOf(endtime));
						}
					}
				}
				bufferedin.close();
				out.close();
			}catch (Exception e) {
				e.printStackTrace();
				if (mDebug) {
					Log.e("ADSDK", "Failed to grab image : " +  e.toString());
				}
				isErrorState=true;
			} finally {
				if (!isErrorState) {
					handler.sendEmptyMessage(0);
				} else {
					onFailedToReceive(-200);
				}
			}
	}
	/**
	 * The key is the file name with dots turned into underscores, so "b.png" becomes "b_png". The
	 * stored value is in seconds and is compared after multiplying by 1000; for example, 1700
	 * expires once the clock passes 1,700,000 ms. A stored 0 means it never expires.
	 */
	private boolean ImgDelAfterDateCheck(String filename) {
		AdCountdownTask.logInfo("ImgDelAfterDateCheck  ");
		AdCountdownTask.logInfo("filename 1: "+filename);
		
		filename = filename.replaceAll("[.]", "_");
		
		SharedPreferences  mSetImg = 
				mContext.getSharedPreferences("Search_of_endtime_float",Context.MODE_PRIVATE);	
		Long savedtime = mSetImg.getLong(filename, 0);

		AdCountdownTask.logInfo("filename 2: "+filename);
		AdCountdownTask.logInfo("savedtime : "+savedtime);
		
		if(savedtime==0){
			return false;
		}
		long currenttime =System.currentTimeMillis();
		return savedtime*1000<currenttime;
	}
	
	private void SetPreference(String filename, String endtime)
	{		
		// Same key rule as ImgDelAfterDateCheck. A non-numeric endtime throws
		// NumberFormatException, which ImageFileSave catches as an error after the file is already
		// written.
		filename = filename.replaceAll("[.]", "_");
		
		Long longendtime = Long.parseLong(endtime);
		AdCountdownTask.logInfo("SetPreference  ");
		AdCountdownTask.logInfo("filename : "+filename);
		AdCountdownTask.logInfo("endtime : "+endtime);
		
		SharedPreferences  mSetImg = 
				mContext.getSharedPreferences("Search_of_endtime_float",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSetImg.edit();
		editor.putLong(filename, longendtime);
		editor.commit();
	}
	/**
	 * Copies in IO_BUFFER_SIZE chunks until read returns -1; neither stream is closed here.
	 */
	private void copy(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[IO_BUFFER_SIZE];
		int read;
		while ((read = in.read(b)) != -1) {
			out.write(b, 0, read);
		}
	}
	
	
	
	/**
	 * The type is either the broadcast's opr_type or -1, -2 or -3 from mHandler.
	 */
	public interface OnFlickerTypeListner {
		void onFlickerType(AdInterstitialView adView, int type);
	}
		
	/**
	 * Null means the launchers use InterstitialView.
	 */
	private Class<?> interCustomActivity = null;
	
	public Class<?> getInterCustomActivity() {
		return interCustomActivity;
	}
	/**
	 * 전면뷰의 액티비티를 변경합니다.
	 * 상속받은 별도의 액티비티를 넣어주셔야 합니다 .
	 * @param cActivity
	 */
	public void setInterCustomActivity(Class<?> cActivity) {
		this.interCustomActivity = cActivity;
	}

	/**
	 * Starts at 1, which equals VIEWSTYLE.RESIZE, so sizes are sent unless the style is set to
	 * NONE.
	 */
	private int viewStyle = 1;
	
	/**
	 * 전면뷰의 표시 방식(VIEWSTYLE.NONE, VIEWSTYLE.RESIZE)을 반환합니다.
	 */
	public int getViewStyle() {
		return viewStyle;
	}
	/**
	 * 전면뷰의 표시 방식을 설정합니다. NONE이면 크기 정보를 0으로 넘기고, RESIZE이면 광고 크기를 넘깁니다.
	 * @param viewStyle VIEWSTYLE.NONE 또는 VIEWSTYLE.RESIZE
	 */
	public void setViewStyle(int viewStyle) {
		this.viewStyle = viewStyle;
	}
	
	/**
	 * viewStyle value
	 *
	 */
	public static final class VIEWSTYLE{
		public static final int NONE = 0;
		public static final int RESIZE = 1;
	}
	
	

	
}
