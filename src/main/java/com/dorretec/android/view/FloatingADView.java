/*
 * Overlays a floating ad panel on a ListView or GridView child, fetches ad data from a server,
 * caches the ad image on disk and reports each shown ad, each click and the session duration. When
 * a list or grid is added as a child, onChildViewAdded builds a hidden panel (an expand/collapse
 * tab beside the ad image) and hooks scrolling so the panel's vertical offset follows the first
 * visible item. Requests run as a chain: StartService posts mRunnable, which calls SendRequest on
 * a worker thread; that parses JSON into adverInfoBean and calls ImageFileSave, which downloads
 * the image unless it is cached and then posts updateResults to the main-thread handler.
 * updateResults shows the image through ShowADFloatingView, reports it, and SetRotateTimer posts
 * mRunnable again after the server's rotatetime, so the cycle repeats until StopService or a
 * rotatetime of "0". Taps on the panel either toggle collapse with a slide animation or open the
 * ad's landing URL according to ad_type and click_action_type.
 */
package com.dorretec.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dorretec.android.bean.AdverTiseInfoBean;
import com.dorretec.android.share.ParcelHelper;
import com.dorretec.android.network.NetWork;
import com.dorretec.android.network.TraceGPS;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

/**
 * Acts as its own hierarchy listener so that adding a ListView or GridView child triggers panel
 * setup, and as that child's scroll listener so the panel can track scrolling.
 */
public class FloatingADView extends FrameLayout implements
		AbsListView.OnScrollListener, ViewGroup.OnHierarchyChangeListener {

	/**
	 * Last firstVisibleItem seen by onScroll.
	 */
	private int mVisibleItem;
	/**
	 * Panel container built by makeThumbLayout; it stays null until a list or grid child is added,
	 * and setThumbSize and the animation methods dereference it.
	 */
	private RelativeLayout mThumbLayout;
	private ListView mList;
	private GridView mGrid;

	private ImageView imgExpand;
	private ImageView imgAD;

	/**
	 * Measured sizes from setThumbSize; the touch hit boxes and slide distances are computed from
	 * them, so they must be refreshed whenever a panel image changes.
	 */
	private int mThumbW, mThumbH;
	private int mADW, mADH;
	private int mExpandW, mExpandH;
	/**
	 * Unnegated vertical offset from onScroll, reused as the fixed Y of the collapse/expand slide.
	 */
	private int mThumbY;
	/**
	 * True while the ad image is showing; onTouchEvent flips it and startThumbAnimation reads it
	 * to keep the horizontal offset.
	 */
	private boolean bExpand = true;

	/**
	 * Current offset as stored by setThumbPosition (zero or negative); mpZorder keeps the value
	 * from the previous thumb animation so the next slide starts where the last one ended.
	 */
	private int mZorder;
	private int mpZorder;
	/**
	 * Set by onSizeChanged and cleared by the next onScroll that moves the panel, after that
	 * scroll replays the thumb animation.
	 */
	private boolean bSizeChange = false;

	private LinearLayout m_baseLayout;
	private Context mContext;

	//要統計的 APP_ID
	private String strAppID = "";
	
	/**
	 * Null is ignored, so a listener once set cannot be cleared this way; the listener is only
	 * told about non-200 responses in SendRequest.
	 */
	public void setManAdListner(ManAdListner mal) {
		if (mal != null) {
			mManListner = mal;
		}
	}

	public void setSizeChange(boolean change) {
		bSizeChange = change;
	}

	/**
	 * Returns "floating" once init has run; it is appended to the app ID in request and report
	 * paths.
	 */
	public String GetCetiID() {
		return strCetiID;
	}

	public String GetAppID() {
		return strAppID;
	}

	private int GetDisplayWidth() {
		return m_displayWith;
	}

	private int GetDisplayHeight() {
		return m_displayHeight;
	}

	private String GetDeviceSerialNumber() {
		return m_strDeviceID;
	}

	private String GetDeviceOSVersion() {
		return m_strOsversion;
	}

	/**
	 * When true, AppDestroyReportToServer sends the seconds since the last start; otherwise it
	 * sends duration=0.
	 */
	public void SetDurationTimeCheck(boolean isTimeCheck) {
		mIsTimeCheck = isTimeCheck;
	}

	/**
	 * Divisor in onScroll's offset formula (default 80); a value of zero makes onScroll throw
	 * ArithmeticException.
	 */
	public int get_rSize() {
		return m_rSize;
	}

	public void set_rSize(int m_rSize) {
		this.m_rSize = m_rSize;
	}

	/**
	 * Measures the panel, tab and ad image with unconstrained specs so each gets its natural size;
	 * requires makeThumbLayout to have run, and is called again after a new ad bitmap replaces
	 * imgAD's background.
	 */
	private void setThumbSize() {
		measureView(mThumbLayout);

		mThumbW = mThumbLayout.getMeasuredWidth();
		mThumbH = mThumbLayout.getMeasuredHeight();

		measureView(imgExpand);
		mExpandH = imgExpand.getMeasuredHeight();
		mExpandW = imgExpand.getMeasuredWidth();

		measureView(imgAD);
		mADH = imgAD.getMeasuredHeight();
		mADW = imgAD.getMeasuredWidth();

	}

	/**
	 * Width spec comes from getChildMeasureSpec with an unspecified parent of size 0, so
	 * WRAP_CONTENT and MATCH_PARENT both yield an unspecified width; height is exact only for a
	 * positive layout height. The panel's params are -1,-1 (MATCH_PARENT), so both axes are
	 * unspecified and it measures to its content.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			// Views without layout params get default ones so measuring still works.
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Inflation constructor; the app ID is read from the appID XML attribute inside init.
	 */
	public FloatingADView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public FloatingADView(Context context, String appID) {
		super(context);
		init(context, appID);
	}

	/**
	 * Context-only constructor; its init does nothing, so mRunnable and network stay null.
	 */
	public FloatingADView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {

	}

	/**
	 * Forces the value to zero or below and stores it as both mZorder and the top margin; for
	 * example an onScroll offset of 70 becomes a top margin of -70. Before the panel exists this
	 * does nothing.
	 */
	public void setThumbPosition(int position) {
		if (mThumbLayout != null) {
			if (position > 0) {
				position = position * -1;
			}
			mZorder = position;
			FrameLayout.LayoutParams plControl = (FrameLayout.LayoutParams) mThumbLayout
					.getLayoutParams();
			plControl.topMargin = position;
			mThumbLayout.setLayoutParams(plControl);

		}
	}

	/**
	 * Records density and start time, reads the GPS_USE and DEBUG_MODE manifest meta-data and
	 * creates mRunnable through Initalize; no request is sent until StartService posts it. Any
	 * exception ends setup silently at that step.
	 */
	private void init(Context context, String appID) {
		mdensity = context.getResources().getDisplayMetrics().densityDpi; 
		mAppStartTime = System.currentTimeMillis();
		mContext = context;
		// FrameLayout skips drawing by default; this clears that flag.
		setWillNotDraw(false);
		// Needed so a list or grid added after construction triggers onChildViewAdded.
		setOnHierarchyChangeListener(this);
		strAppID = appID;

		network = new NetWork(context);

		//顯示指定圖片之路徑設定
		File filesDir = mContext.getFilesDir();

		try {
			CANONICAL_PATH = filesDir.getCanonicalPath();

			ApplicationInfo ainfo = mContext.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(),
							PackageManager.GET_META_DATA);
			if (ainfo != null) {

				// Set just before the length test below, so that test passes whenever ainfo is
				// non-null.
				strCetiID = "floating";

				Object goj = ainfo.metaData != null ? ainfo.metaData.get("GPS_USE") : null;
				// When GPS_USE is missing from the manifest meta-data, GPS stays off.
				if (goj != null && goj.toString().equalsIgnoreCase("1")) {
					mIsGPSUse = true;
				}

				// Compared exactly with "1"; an integer meta-data value of 1 reaches here as an
				// Integer whose toString is "1".
				Object doj = ainfo.metaData != null ? ainfo.metaData.get("DEBUG_MODE") : null;
				if (doj != null) {
					String str = doj.toString();
					if (str.toString().equals("1")) {
						mDebug = true;
					}
				}

				if (mIsGPSUse) {
					TraceGPS.GetDeviceLocation(mContext, mDebug);
				}

				// GetDisplayInfo must run before GetDeviceInfo, which buckets the OS string by the
				// display width it stores.
				if (strCetiID.length() > 0) {
					GetDisplayInfo();
					GetDeviceInfo();
					Initalize(strCetiID, strAppID, true);
				}
			}

		} catch (Exception e) {

		}

	}

	/**
	 * Same setup as the app-ID variant, except the app ID comes from the XML attribute and
	 * Initalize runs only when attrs is non-null.
	 */
	private void init(Context context, AttributeSet attrs) {
		
		mdensity = context.getResources().getDisplayMetrics().densityDpi; 
		mAppStartTime = System.currentTimeMillis();

		mContext = context;
		setWillNotDraw(false);
		setOnHierarchyChangeListener(this);

		network = new NetWork(context);

		//圖片顯示之路徑設定
		File filesDir = mContext.getFilesDir();

		try {
			CANONICAL_PATH = filesDir.getCanonicalPath();

			ApplicationInfo ainfo = mContext.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(),
							PackageManager.GET_META_DATA);
			if (ainfo != null) {

				strCetiID = "floating";

				Object goj = ainfo.metaData != null ? ainfo.metaData.get("GPS_USE") : null;
				if (goj != null && goj.toString().equalsIgnoreCase("1")) {
					mIsGPSUse = true;
				}

				Object doj = ainfo.metaData != null ? ainfo.metaData.get("DEBUG_MODE") : null;
				if (doj != null) {
					String str = doj.toString();
					if (str.toString().equals("1")) {
						mDebug = true;
					}
				}

				if (mIsGPSUse) {
					TraceGPS.GetDeviceLocation(mContext, mDebug);
				}

				if (strCetiID.length() > 0) {

					// The styleable array and attribute index are looked up by name through
					// ParcelHelper instead of generated R constants.
					parcel = new ParcelHelper("", mContext);

					if (attrs != null) {
						int[] styleable = parcel
								.getStyleableArray("com_dorretec_android_view_FloatingADView");
						TypedArray ta = getContext().obtainStyledAttributes(
								attrs, styleable, 0, 0);

						strAppID = ta
								.getString(parcel
										.getStyleableId(
												"com_dorretec_android_view_FloatingADView",
												"appID"));

						// A TypedArray from obtainStyledAttributes must be recycled after use.
						ta.recycle();

						GetDisplayInfo();
						GetDeviceInfo();
						Initalize(strCetiID, strAppID, true);
					}
				}
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Stores the default display's pixel width and height.
	 */
	private void GetDisplayInfo() {
		Display display = ((WindowManager) mContext
				.getSystemService(mContext.WINDOW_SERVICE))
				.getDefaultDisplay();

		m_displayWith = display.getWidth();
		m_displayHeight = display.getHeight();
	}

	/**
	 * Builds m_strOsversion as "A" plus the first three characters of the release plus a width
	 * bucket; for example release "4.4.2" at width 480 gives "A4.4_2", and width 720 falls into
	 * "_1".
	 */
	private void GetDeviceInfo() {
		String strDev = "";
		String strVersion = android.os.Build.VERSION.RELEASE;
		mdeviceVersion = strVersion;
		mdeviceModel = Build.MODEL;

		if (strVersion.length() > 3) {
			strDev = strVersion.substring(0, 3);
		} else {
			strDev = strVersion;
		}

		String strIndex = "";
		if (m_displayWith == 240) {
			strIndex = "_0";
		} else if (m_displayWith == 320) {
			strIndex = "_1";
		} else if (m_displayWith == 480) {
			strIndex = "_2";
		} else {
			strIndex = "_1";
		}
		m_strOsversion = "A" + strDev + strIndex;
	}

	/**
	 * The network work runs off the UI thread. Any exception is logged and the request is scheduled
	 * again through the rotate timer.
	 */
	private void SendRequest() {
		// Parsing and downloading happen on this thread, so adverInfoBean is written here while
		// the main thread reads it for display and clicks.
		new Thread() {
			public void run() {
				try {

					GetDeviceSerialNumber();
					String adWndID = GetCetiID();
					String appid = GetAppID();

					//float.mezzo - floating
					String strParam = "/" + appid + adWndID + "?"
							+ ShareUtil.getGoogleAdvertiseIDParameter2(mContext)
							+ "&os=" + "3" + "&"
							+ "age=" + mUserAge + "&" + "gender="
							+ mUserGender + "&" + "region="
							+ TraceGPS.mUzipcode + "&" + "ratitude="
							+ TraceGPS.m_strlatitude + "&" + "longitude="
							+ TraceGPS.m_strlongitude
							+ ShareUtil.getDeviceInfo(mContext, "5");

					// The path is the app ID with the window ID appended, so app ID "abc" requests
					// URL_TAG + "/abcfloating?..." followed by the query built above.
					URL url = new URL(URL_TAG + strParam);
					HttpURLConnection http = (HttpURLConnection) url
							.openConnection();
					// Every request in this class sends the same User-Agent of model, OS release,
					// "Android OS" and an SDK version tag.
					String header = mdeviceModel + " " + mdeviceVersion + " "
							+ mdeviceOS + " " + "MezzoSDKVer=1.0";
					http.setRequestProperty("User-Agent", header);
					http.setConnectTimeout(mConnectTimeOut);
					http.setReadTimeout(mReadTimeOut);

					// getResponseCode sends the request, bounded by the 4 s connect and 3 s read
					// timeouts.
					int resCode = http.getResponseCode();

					// Only a 200 response is parsed; any other code notifies the listener with
					// -200 and schedules no new request here.
					if (resCode == HttpURLConnection.HTTP_OK) {
						InputStream isText = http.getInputStream();

						InputStreamReader misr = new InputStreamReader(isText);
						BufferedReader bufferedReader = new BufferedReader(misr);
						String line = null;

						StringBuilder response = new StringBuilder();
						// Joins every response line with a trailing newline before JSON parsing.
						while (true) {
							line = bufferedReader.readLine();
							if (line == null)
								break;
							else {
								response.append(line + "\n");
							}
						}

						bufferedReader.close();

						if (response != null) {
							String jsonData = response.toString();
							if (jsonData != null && jsonData.length() > 0) {
								// getString throws on the first missing key. Fields after it keep
								// the values from the previous response, so the image path is
								// cleared and the finally block skips the download.
								try {
									JSONObject jsonObject = new JSONObject(
											jsonData);

									String version = jsonObject
											.getString("version");
									adverInfoBean.setVersion(version);

									String rotatetime = jsonObject
											.getString("rotatetime");
									adverInfoBean.setRotatetime(rotatetime);

									String ads_no = jsonObject
											.getString("ads_no");
									adverInfoBean.setAdsno(ads_no);

									String img_no = jsonObject
											.getString("img_no");
									adverInfoBean.setImgno(img_no);

									String ad_type = jsonObject
											.getString("ad_type");		
									adverInfoBean.setAd_type(ad_type);
									
									String img_path = "";
									// Density picks the image: ldpi, mdpi and hdpi take img_path,
									// while xhdpi, xxhdpi and any other value such as 480 dpi take
									// big_img_path.
									switch(mdensity){
									case	DisplayMetrics.DENSITY_LOW:
									case 	DisplayMetrics.DENSITY_MEDIUM:
									case 	DisplayMetrics.DENSITY_HIGH:
										    img_path = jsonObject		
										 		.getString("img_path");
										    break;				 
									case 	DisplayMetrics.DENSITY_XHIGH:							 
									case 	DisplayMetrics.DENSITY_XXHIGH:
										    img_path = jsonObject
									 			.getString("big_img_path");
									 		break;
									default:
											img_path = jsonObject
									 			.getString("big_img_path");
									 		break;
									}
									
									adverInfoBean.setImgpath(img_path);

									String randing_url = jsonObject
											.getString("randing_url");
									adverInfoBean.setRandingurl(randing_url);

									String click_action_type = jsonObject
											.getString("click_action_type");
									adverInfoBean.setClicktype(click_action_type);

									String filename = jsonObject
											.getString("filename");
									adverInfoBean.setFilename(filename);

									String end_datetime = jsonObject
											.getString("end_datetime");
									adverInfoBean.setEnddatetime(end_datetime);

									String house = jsonObject
											.getString("house");
									adverInfoBean.setHouse(house);

								} catch (Exception e) {
									// Rethrowing hands the error to the outer catch, which
									// schedules a retry in 10 seconds.
									adverInfoBean.setImgpath("");
									throw e;
								} finally {

									// Runs on this worker thread, so ImageFileSave's blocking
									// download stays off the UI thread.
									if (adverInfoBean.getImgpath() != null
											&& adverInfoBean.getImgpath()
													.toString().length() > 0) {
										ImageFileSave(
												adverInfoBean.getImgpath(),
												adverInfoBean.getFilename());
									}
								}
							}
						}

						isText.close();
						misr.close();

					} else {
						if (mManListner != null) {
							mManListner.onFailedToReceive(FloatingADView.this,
									-200);
						}
					}
				} catch (Exception e) {

					// Any failure, including a parse error, retries after 10 seconds;
					// SetRotateTimer posts through mHandler, which is bound to the looper it was
					// created on, so calling it from this thread is allowed.
					if (mDebug) {
						Log.e("ADSDK",
								"SendRequest() exception : " + e.toString());
					}

					if (mDebug) {
						Log.d("ADSDK", "SendRequest() Retry Request");
					}
					adverInfoBean.setRotatetime("10");
					SetRotateTimer();

				}
			}
		}.start();
	}

	/**
	 * Sends the session report; the duration is in whole seconds, e.g. a start at 1,000,000 ms and
	 * an end at 1,065,500 ms give 65. Resetting mAppStartTime to 0 makes a second stop without a
	 * new start report 0.
	 */
	private void AppDestroyReportToServer() {
		String appid = GetAppID();

		long durationTime = 0;
		if (mIsTimeCheck && mAppStartTime != 0) {

			mAppEndTime = System.currentTimeMillis();
			durationTime = (mAppEndTime - mAppStartTime) / 1000;
			mAppStartTime = 0;
		}

		// Drops the app ID's final character, so "abcd" is reported as "abc".
		appid = appid.substring(0, appid.length() - 1);

		String strParam = "/" + appid + "?"
				+ ShareUtil.getGoogleAdvertiseIDParameter2(mContext) + "&"
				+ "os=" + "3" + "&" + "age="
				+ mUserAge + "&" + "gender=" + mUserGender + "&" + "duration="
				+ durationTime + ShareUtil.getDeviceInfo(mContext, "5");

		// Skipped entirely when NetWork reports no connection; the request then runs on a new
		// thread.
		if (network.IsNetWorkConnected() == true) {
			new Thread(new Runnable() {
				public void run() {
					try {
						URL text = new URL(URL_DESTROY + strParam);

						URLConnection urlc = text.openConnection();
						String header = mdeviceModel + " "
								+ mdeviceVersion + " " + mdeviceOS + " "
								+ "MezzoSDKVer=1.0";
						urlc.setRequestProperty("User-Agent", header);
						urlc.setConnectTimeout(mConnectTimeOut);
						urlc.setReadTimeout(mReadTimeOut);

						InputStream isText = null;
						// Opening the input stream sends the GET; the body is ignored.
						isText = urlc.getInputStream();
						isText.close();

					} catch (Exception e) {
						if (mDebug) {
							Log.e("ADSDK", "Failed to AppDestroyReportToServer : "
									+ e.toString());
						}
					}
				}
			}).start();
		}

	}

	/**
	 * Reports the ad just shown using ads_no, img_no and house from the last parsed response;
	 * updateResults calls it only after ShowADFloatingView succeeds, so the query is built on the
	 * main thread and sent on a worker.
	 */
	private void SendRollingInfoToServer() {

		String adWndID = GetCetiID();
		String appid = GetAppID();

		String strParam = "/" + appid + adWndID + "?" + "ads_no="
				+ adverInfoBean.getAdsno() + "&" + "img_no="
				+ adverInfoBean.getImgno()
				+ ShareUtil.getGoogleAdvertiseIDParameter(mContext) + "&" + "os="
				+ "3" + "&" + "age=" + mUserAge
				+ "&gender=" + mUserGender + "&house=" + adverInfoBean.getHouse()
				+ "&ratitude=" + TraceGPS.m_strlatitude + "&longitude="
				+ TraceGPS.m_strlongitude
				+ ShareUtil.getDeviceInfo(mContext, "5");

		if (network.IsNetWorkConnected() == true) {
			new Thread(new Runnable() {
				public void run() {
					try {

						URL text = new URL(URL_RETURN + strParam);

						URLConnection urlc = text.openConnection();
						String header = mdeviceModel + " "
								+ mdeviceVersion + " " + mdeviceOS + " "
								+ "MezzoSDKVer=1.0";
						urlc.setRequestProperty("User-Agent", header);
						urlc.setConnectTimeout(mConnectTimeOut);
						urlc.setReadTimeout(mReadTimeOut);

						InputStream isText = null;
						isText = urlc.getInputStream();						
						isText.close();

					} catch (Exception e) {
						if (mDebug) {
							Log.e("ADSDK", "Failed to AppDestroyReportToServer : "
									+ e.toString());
						}
					}
				}
			}).start();
		}
	}

	/**
	 * Click report for the current ad; onTouchEvent calls it before launching click types "1", "3"
	 * and "5".
	 */
	private void SendClickInfoToServer() {

		String adWndID = GetCetiID();
		String appid = GetAppID();

		String strParam = "/" + appid + adWndID + "?" + "ads_no="
				+ adverInfoBean.getAdsno() + "&" + "img_no="
				+ adverInfoBean.getImgno() + "&house=" + adverInfoBean.getHouse()
				+ ShareUtil.getGoogleAdvertiseIDParameter(mContext)
				+ ShareUtil.getDeviceInfo(mContext, "5");

		if (network.IsNetWorkConnected() == true) {
			new Thread(new Runnable() {
				public void run() {
					try {
						URL text = new URL(URL_CLICK + strParam);

						URLConnection urlc = text.openConnection();
						String header = mdeviceModel + " "
								+ mdeviceVersion + " " + mdeviceOS + " "
								+ "MezzoSDKVer=1.0";
						urlc.setRequestProperty("User-Agent", header);
						urlc.setConnectTimeout(mConnectTimeOut);
						urlc.setReadTimeout(mReadTimeOut);

						InputStream isText = null;
						isText = urlc.getInputStream();
						isText.close();

					} catch (Exception e) {
						if (mDebug) {
							Log.e("ADSDK",
									"Failed to SendClickInfoToServer : "
											+ e.toString());
						}
					}
				}
			}).start();
		}
	}

	/**
	 * Only stores the network flag and creates mRunnable, which StartService and SetRotateTimer
	 * post; it must run before either of them.
	 */
	private void Initalize(String cetiid, String appID, boolean isNetwork) {

		mfinNetWork = isNetwork;

		mRunnable = new Runnable() {
			public void run() {

				if (mfinNetWork) {
					SendRequest();
				}
			}
		};

	}

	/**
	 * Cancels the pending request and GPS tracking, then sends the session report unless an ad
	 * click happened since the last stop; clearing mIsClick makes the following stop report again.
	 */
	public void StopService() {
		if (mHandler != null) {
			mHandler.removeCallbacks(mRunnable);

			if (mIsGPSUse) {
				TraceGPS.GpsTraceStop();
			}
		}

		if (!mIsClick) {
			AppDestroyReportToServer();
		}
		mIsClick = false;
	}

	/**
	 * Removing first keeps repeated calls from queuing two requests; the first one runs after 100
	 * ms, and the session timer restarts.
	 */
	public void StartService() {
		if (mHandler != null) {
			mHandler.removeCallbacks(mRunnable);
			mHandler.postDelayed(mRunnable, 100);

			if (mIsGPSUse) {
				TraceGPS.GetDeviceLocation(mContext, mDebug);
			}
		}

		mAppStartTime = System.currentTimeMillis();
	}

	/**
	 * Stores the ad's end time under the file name with dots replaced, so "ad1.png" becomes key
	 * "ad1_png". A non-numeric end time throws NumberFormatException, which ImageFileSave catches
	 * as a download error.
	 */
	private void SetPreference(String filename, String enddatetime) {
		String s = filename.replace(".", "_");
		Long t = Long.parseLong(enddatetime);

		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"Search_of_endtime_float2", Context.MODE_PRIVATE);

		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putLong(s, t);
		edit.commit();
	}

	/**
	 * Treats the stored value as seconds and multiplies by 1000 to compare with the current time
	 * in milliseconds, so a stored 100 becomes 100000 ms and the file counts as expired. Files
	 * with no stored entry read 0 and are kept.
	 */
	private boolean ImgDelAfterDateCheck(String filename) {
		String s = filename.replace(".", "_");

		SharedPreferences sharedPreferences = mContext.getSharedPreferences(
				"Search_of_endtime_float2", Context.MODE_PRIVATE);

		Long t = sharedPreferences.getLong(s, 0);

		if (t == 0) {
			return false;
		} else {
			Long milsec = t * 1000;
			if (milsec < System.currentTimeMillis()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Runs on the SendRequest worker thread. It scans the cache directory, deleting expired files,
	 * and if a file with this name exists (ignoring case) it shows it without downloading.
	 * Otherwise it buffers the whole image in memory, writes it and records its end time. On
	 * failure isErrorState stays true, a retry is set for 10 seconds and EndOperator is skipped,
	 * so the panel keeps its current image.
	 */
	protected void ImageFileSave(String fileUrl, String fileName) {

		isErrorState = false;

		String s = fileName.trim();
		//原圖存檔路徑
		String dir = CANONICAL_PATH + MEZZO_DIRECTORY + strAppID
				+ "float/"
				+ MEZZO_IMAGE;

		File file = new File(dir);
		File[] filelist = file.listFiles();

		if (filelist != null) {
			for (int i = 0; i < filelist.length; i++) {
				// Expiry is checked before the name match, so an expired file with the requested
				// name is deleted and downloaded again.
				if (ImgDelAfterDateCheck(filelist[i].getName())) {
					File rfile = new File(dir,
							filelist[i].getName());

					rfile.delete();
					continue;
				}

				if (filelist[i] != null) {
					if (filelist[i].getName().equalsIgnoreCase(s)) {
						EndOperator();
						return;
					}
				}
			}
		}

		InputStream isText = null;
		FileOutputStream fileStream = null;
		try {
			URL url = new URL(fileUrl);
			URLConnection urlc = url.openConnection();
			String header = mdeviceModel + " "
					+ mdeviceVersion + " " + mdeviceOS + " "
					+ "MezzoSDKVer=1.0";
			urlc.setRequestProperty("User-Agent", header);
			urlc.setConnectTimeout(mConnectTimeOut);
			urlc.setReadTimeout(mReadTimeOut);

			isText = urlc.getInputStream();

			BufferedInputStream in = new BufferedInputStream(isText,
					IO_BUFFER_SIZE);
			ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
			BufferedOutputStream out = new BufferedOutputStream(dataStream,
					IO_BUFFER_SIZE);

			copy(in, out);
			out.flush();
			byte[] data = dataStream.toByteArray();
			File appdir = new File(dir);
			// Creates the cache directory on the first download.
			appdir.mkdirs();

			File adFile = new File(appdir, s);
			// Rejects a server-supplied file name that resolves outside the cache directory, such
			// as one containing "../".
			if (!isInsideDir(appdir, adFile)) {
				throw new IOException("Invalid image file name : " + s);
			}

			// An existing file is neither overwritten nor given a new end time.
			if (!adFile.isFile()) {
				adFile.createNewFile();
				fileStream = new FileOutputStream(
						adFile.getAbsolutePath());
				fileStream.write(data);
				fileStream.close();
				SetPreference(s, adverInfoBean.getEnddatetime());
			}

			in.close();
			out.close();

		} catch (Exception e) {
			if (mDebug) {
				Log.e("ADSDK", "Failed to grab image : " + e.toString());
			}

			isErrorState = true;

			//下載圖片錯誤, 再執行一次呼叫
			adverInfoBean.setRotatetime("10");
			SetRotateTimer();

		} finally {
			closeQuietly(isText);
			closeQuietly(fileStream);
			if(!isErrorState) {
				EndOperator();
			}
		}
	}

	/**
	 * Compares canonical paths with a trailing separator so a sibling such as ".../imagex/a.png"
	 * does not count as inside ".../image".
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * Accepts null and ignores close errors; the second close of an already closed output stream
	 * in ImageFileSave goes through here.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Copies in IO_BUFFER_SIZE chunks until read returns -1.
	 */
	private void copy(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[IO_BUFFER_SIZE];
		int read;

		while ((read = in.read(b)) != -1) {
			out.write(b, 0, read);
		}
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bSizeChange = true;
	}

	/**
	 * Only the idle state replays the slide to the panel's current offset, so the panel settles
	 * after scrolling stops.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			startThumbAnimation(true);
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		}
	}

	/**
	 * Moves the panel only when the list has more items than fit. Offset = (height - panel height)
	 * * first visible / m_rSize in integer math; for example a height of 800, panel 100, first
	 * item 8 and m_rSize 80 give 700*8/80 = 70.
	 */
	public void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (totalItemCount - visibleItemCount > 0) {
			mThumbY = ((getHeight() - mThumbH) * firstVisibleItem)
					/ (m_rSize);
			setThumbPosition(mThumbY);
			if (bSizeChange) {
				startThumbAnimation(true);
				bSizeChange = false;
			}
		}
		if (firstVisibleItem != mVisibleItem) {
			mVisibleItem = firstVisibleItem;

		}
	}

	/**
	 * Builds the panel as a horizontal row of expand tab then placeholder ad image, right-aligned
	 * and hidden until ShowADFloatingView succeeds. Each call creates and adds a new panel.
	 */
	public void makeThumbLayout() {

		mThumbLayout = new RelativeLayout(mContext);

		m_baseLayout = new LinearLayout(mContext);
		m_baseLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		imgExpand = new ImageView(mContext);
		imgExpand.setBackgroundDrawable(getDefaultImage(0));
		imgExpand.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		imgAD = new ImageView(mContext);
		imgAD.setBackgroundDrawable(getDefaultImage(2));
		imgAD.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		m_baseLayout.addView(imgExpand);
		m_baseLayout.addView(imgAD);

		mThumbLayout.addView(m_baseLayout);

		// -1 is MATCH_PARENT for both sides.
		FrameLayout.LayoutParams plControl = new FrameLayout.LayoutParams(
				-1, -1, Gravity.RIGHT);

		mThumbLayout.setLayoutParams(plControl);
		mThumbLayout.setGravity(Gravity.RIGHT);

		addView(mThumbLayout);
		mThumbLayout.setVisibility(View.GONE);
	}

	/**
	 * This listener is also set on the list or grid, so their own child additions arrive here too;
	 * children that are not a ListView or GridView, including the panel added by makeThumbLayout,
	 * are ignored.
	 */
	@Override
	public void onChildViewAdded(View parent, View child) {
		if (child instanceof ListView) {
			mList = (ListView) child;
			mList.setOnScrollListener(this);
			mList.setOnHierarchyChangeListener(this);
			makeThumbLayout();
			setThumbSize();
		} else if (child instanceof GridView) {
			mGrid = (GridView) child;
			mGrid.setOnScrollListener(this);
			mGrid.setOnHierarchyChangeListener(this);
			makeThumbLayout();
			setThumbSize();
		}

	}

	/**
	 * Removing the panel nulls both image views; onTouchEvent checks imgExpand before using it.
	 */
	@Override
	public void onChildViewRemoved(View parent, View child) {
		if (child == mList) {
			mList = null;
		} else if (child == mThumbLayout) {
			imgExpand = null;
			imgAD = null;
		} else if (child == mGrid) {
			mGrid = null;
		}

	}

	/**
	 * Once an ad is shown, a DOWN inside the top-right box of panel width by panel height is taken
	 * from the list so onTouchEvent receives the gesture; other touches reach the list.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mbActivate) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				if (ev.getX() > (getWidth() - mThumbW)
						&& ev.getY() >= 0
						&& ev.getY() <= mThumbH) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * DOWN is consumed so the matching UP arrives here. The tab's hit box has 10 px of slack; for
	 * example at width 480 with a 200 px panel and a 40 px tab, the tab takes x from 280 to 330
	 * and the ad x from 320 to 480, and the tab wins the overlap because it is tested first.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {

		int nExpandW = mExpandW + 10;
		int nExpandH = mExpandH + 10;

		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		}

		else if (me.getAction() == MotionEvent.ACTION_UP) {

			if (bExpand) {
				if (me.getX() > (getWidth() - mThumbW)
						&& (me.getX() < getWidth() - mThumbW + nExpandW)
						&& me.getY() >= 0 && me.getY() <= nExpandH) {

					playSoundEffect(SoundEffectConstants.CLICK);

					if (imgExpand != null) {
						imgExpand.setBackgroundDrawable(getDefaultImage(1));
					}

					startExpandAnimation(false);
					bExpand = false;

				}
				else if (me.getX() > (getWidth() - mThumbW + mExpandW)
						&& (me.getX() < getWidth()) && me.getY() >= 0
						&& me.getY() <= mADH) {

					// Taps on the ad are ignored while the last image download had failed.
					if (isErrorState) {
						return true;
					}

					playSoundEffect(SoundEffectConstants.CLICK);

					if (network.IsNetWorkConnected() == true) {
						String strURL = adverInfoBean.getRandingurl();
						String adType = adverInfoBean.getAd_type();
						String clickType = adverInfoBean.getClicktype();
						
						// Set before dispatch so the next StopService skips the session report.
						mIsClick = true;
						if (strURL.length() > 0) {

							playSoundEffect(SoundEffectConstants.CLICK);
							if (adType != null && adType.length() > 0) {
								// ad_type 5 opens the HTML5 view; otherwise click_action_type
								// chooses "1" for MultimediaView, "3" to view the URL, "5" to dial
								// it, and any other value for the URL from
								// ShareUtil.getClickRandURL without a click report here.
								int ad_type = Integer.parseInt(adType);
								if (ad_type == 5) {
									htm5Activity(strURL);
								} else {
									if (adverInfoBean.getClicktype()
											.equalsIgnoreCase("1")) {

										SendClickInfoToServer();

										Intent intent = new Intent(mContext,
												MultimediaView.class);
										intent.putExtra("mediaURL", strURL);
										mContext.startActivity(intent);

									} else if (adverInfoBean.getClicktype()
											.equalsIgnoreCase("3")) {

										SendClickInfoToServer();

										Intent intent = new Intent(
												Intent.ACTION_VIEW, Uri
														.parse(strURL));
										mContext.startActivity(intent);
									} else if (adverInfoBean.getClicktype()
											.equalsIgnoreCase("5")) {

										SendClickInfoToServer();

										mContext.startActivity(new Intent(
												Intent.ACTION_DIAL, Uri
														.parse(strURL)));

									} else {

										String adWndID = GetCetiID();
										String appid = GetAppID();

										String crurl = ShareUtil
												.getClickRandURL(mContext,
														appid, adWndID,
														adverInfoBean, "5");

										if (crurl != null && crurl.length() > 0) {

											Intent intent = new Intent(
													Intent.ACTION_VIEW,
													Uri.parse(crurl));
											mContext.startActivity(intent);

										}
									}
								}
							}
						}
					}
				}
			} else {

				// When collapsed the panel is slid right by the ad width, so only the tab area at
				// the right edge responds.
				if (me.getX() > getWidth() - nExpandW && me.getY() >= 0
						&& me.getY() <= nExpandH) {
					playSoundEffect(SoundEffectConstants.CLICK);
					if (imgExpand != null) {
						imgExpand.setBackgroundDrawable(getDefaultImage(0));
					}
					startExpandAnimation(true);
					bExpand = true;
				}
			}

			// Redraws the list or grid after the panel changes over it.
			if (mList != null) {
				mList.invalidate();
			}
			if (mGrid != null) {
				mGrid.invalidate(); 
			}
			return true;
		} else {
			return super.onTouchEvent(me);
		}
	}

	/**
	 * Slides the panel horizontally over 600 ms, 0 to mADW to collapse and back to expand, at a
	 * fixed Y of mThumbY; fillAfter keeps the end position because the layout itself is not moved.
	 * With mADW 160, collapsing ends 160 px right.
	 */
	private void startExpandAnimation(boolean bexpand) {

		boolean bExpands = bexpand;
		TranslateAnimation translateAnimation;

		AnimationSet set = new AnimationSet(true);
		if (!bExpands) {
			translateAnimation = new TranslateAnimation(0, mADW, mThumbY,
					mThumbY);
		} else {
			translateAnimation = new TranslateAnimation(mADW, 0, mThumbY,
					mThumbY);
		}
		translateAnimation.setDuration(600);
		set.setFillAfter(true);
		set.addAnimation(translateAnimation);
		set.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationStart(Animation animation) {

			}

		});

		mThumbLayout.clearAnimation();
		mThumbLayout.startAnimation(set);

	}

	/**
	 * Slides the panel vertically from the previous offset to the current one while keeping the
	 * horizontal offset for the expand state. Both branches start at -mpZorder: with mpZorder -30
	 * and mZorder -70, cal is -40 and nstart is 70 - 40 = 30, ending at 70.
	 */
	private void startThumbAnimation(boolean bShow) {
		TranslateAnimation translateAnimation;

		AnimationSet set = new AnimationSet(true);
		int cal = mZorder - mpZorder;
		if ((cal) > 0) {
			int nstart = -mpZorder;
			int nend = -mZorder;

			int x = 0;

			if (bExpand) {
				x = 0;
			} else  {
				x = mADW;
			}

			translateAnimation = new TranslateAnimation(x, x, nstart, nend);
		} else {
			int nstart = -mZorder + cal;
			int nend = -mZorder;

			int x = 0;

			if (bExpand) {
				x = 0;
			} else {
				x = mADW;
			}

			translateAnimation = new TranslateAnimation(x, x, nstart, nend);
		}

		translateAnimation.setDuration(600);
		set.setFillAfter(true);
		set.addAnimation(translateAnimation);

		mThumbLayout.clearAnimation();
		mThumbLayout.startAnimation(set);
		// Saved so the next slide starts from this offset.
		mpZorder = mZorder;
	}

	/**
	 * Type 0 is the tab image shown while expanded, 1 the one shown while collapsed, 2 the
	 * placeholder. Assets are decoded as 160 dpi and scaled to the screen, so a 100 px wide asset
	 * becomes 200 px at 320 dpi. An asset that fails to open returns null.
	 */
	public Drawable getDefaultImage(int nType) {
		AssetManager asset = mContext.getAssets();
		InputStream is = null;
		Drawable d = null;
		try {

			int density = mContext.getResources().getDisplayMetrics().densityDpi;

			if (nType == 0) {
				switch (density) {
				case DisplayMetrics.DENSITY_LOW:
				case DisplayMetrics.DENSITY_MEDIUM:
				case DisplayMetrics.DENSITY_HIGH:
					is = asset.open("float_cllapse_high.png");
					break;
					
				case DisplayMetrics.DENSITY_XHIGH:
				case DisplayMetrics.DENSITY_XXHIGH:
					is = asset.open("float_cllapse_exhigh.png");
					break;
					
				default:
					is = asset.open("float_cllapse_exhigh.png");
					break;
				}

			} else if (nType == 1) {
				switch (density) {

				case DisplayMetrics.DENSITY_LOW:
				case DisplayMetrics.DENSITY_MEDIUM:
				case DisplayMetrics.DENSITY_HIGH:
					is = asset.open("float_expand_high.png");
					break;
					
				case DisplayMetrics.DENSITY_XHIGH:
				case DisplayMetrics.DENSITY_XXHIGH: 
					is = asset.open("float_expand_exhigh.png");
					break;
			
				default:
					is = asset.open("float_expand_exhigh.png");
					break;
				}

			} else if (nType == 2) {
				is = asset.open("float_default.png");
				
			}

			BitmapFactory.Options options = new BitmapFactory.Options();			
			options.inDensity = 160;
			options.inTargetDensity = mContext.getResources().getDisplayMetrics().densityDpi;
			options.inScaled = true;
			
			Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
			d = new BitmapDrawable(bitmap);
			is.close();

		} catch (Exception e) {

		}

		return d;
	}

	/**
	 * rotatetime is in seconds: "30" posts the next request after 30000 ms, "0" cancels without
	 * rescheduling, and null or empty uses 10 seconds. Called from worker threads and the main
	 * thread.
	 */
	public void SetRotateTimer() {

		String strRTime = adverInfoBean.getRotatetime();
		if (strRTime != null && strRTime.length() > 0) {

			if (strRTime.equalsIgnoreCase("0")) {
				mHandler.removeCallbacks(mRunnable);
				return;
			}

			int time = Integer.parseInt(strRTime);
			mRotationTime = time * 1000;

		} else {
			mRotationTime = 10000;
		}

		mHandler.removeCallbacks(mRunnable);
		mHandler.postDelayed(mRunnable, mRotationTime);

	}

	/**
	 * ImageFileSave runs on a worker thread, so the display step is posted to the main-thread
	 * handler before touching views.
	 */
	protected void EndOperator() {
		SendMsghandler.post(updateResults);
	}

	/**
	 * Decodes the cached file scaled from 160 dpi, sets it as the ad image, remeasures, shows the
	 * panel and enables touch interception. A missing or undecodable file returns false and
	 * disables interception, and the next rotation is scheduled in every case.
	 */
	private boolean ShowADFloatingView() {

		Bitmap bitmap = null;
		boolean bsuccess = true;

		String stradfile = adverInfoBean.getFilename().trim();
		
		//圖片顯示之路徑設定
		String FileName = CANONICAL_PATH + MEZZO_DIRECTORY + strAppID
				+ "float/"
				+ MEZZO_IMAGE + "/" + stradfile;

		try {
			File imageDir = new File(CANONICAL_PATH + MEZZO_DIRECTORY + strAppID
					+ "float/"
					+ MEZZO_IMAGE);
			// The file name comes from the server, so it is checked against the cache directory
			// before opening.
			if (!isInsideDir(imageDir, new File(FileName))) {
				throw new IOException("Invalid image file name : " + stradfile);
			}
			FileInputStream fileinputStream = new FileInputStream(FileName);		
			if (fileinputStream != null) {
				
				BitmapFactory.Options options = new BitmapFactory.Options();			
				options.inDensity = 160;
				options.inTargetDensity = mContext.getResources().getDisplayMetrics().densityDpi;
				options.inScaled = true;
												
				bitmap = BitmapFactory.decodeStream(fileinputStream, null, options);
				fileinputStream.close();

				if (bitmap != null) {
					if (imgAD != null) {
						imgAD.setBackgroundDrawable(new BitmapDrawable(bitmap));
						// Touch hit boxes use the measured sizes, so they are refreshed for the
						// new image before the panel becomes visible.
						setThumbSize();
						mThumbLayout.setVisibility(View.VISIBLE);
						mbActivate = true;
					}
				} else {
					bsuccess = false;
				}

			}
		} catch (Exception e) {
			bsuccess = false;
			mbActivate = false;
		} finally {
			// ShowFloating 오류가 발생해도 다음 호출을 예약한다.
			SetRotateTimer();
		}
		return bsuccess;
	}


	/**HTM5 에 대한 웹뷰를 본다**/
	public void htm5Activity(String randingURL) {

		if (randingURL != null && randingURL.length() > 0) {
			
			mIsClick = true;
			Intent intent = new Intent(mContext,
					AlertNotiView.class);
			intent.putExtra("weburl", randingURL);
			mContext.startActivity(intent);
		}
	}
	

	/**
	 * Casts the context to Activity, so a non-Activity context throws ClassCastException.
	 */
	public int getDensityDPI() {
		DisplayMetrics displayMetircs = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetircs);

		return displayMetircs.densityDpi;
	}

	/**
	 * Holds the latest server response, written on the SendRequest worker and read on the main
	 * thread for display, reports and clicks.
	 */
	private AdverTiseInfoBean adverInfoBean = new AdverTiseInfoBean();

	private int mRotationTime = 10000;
	/**
	 * Captured at init; it decides between img_path and big_img_path.
	 */
	private int mdensity = 0;
	private long mAppStartTime = 0;
	private long mAppEndTime = 0;

	private String mUserAge = "";
	private String mUserGender = "";
	private int mConnectTimeOut = 4000; /* (millisecond)4 sec. */
	private int mReadTimeOut = 3000; /* (millisecond) 3 sec. */
	private Runnable mRunnable = null;
	/**
	 * Bound to the looper of the thread that constructs the view; mRunnable runs there and only
	 * starts the worker thread.
	 */
	Handler mHandler = new Handler();
	private Handler SendMsghandler = new Handler();
	private NetWork network = null;

	/**
	 * The cache directory is CANONICAL_PATH + "/mezzo/" + app ID + "float/image", so app ID "abc"
	 * gives ".../mezzo/abcfloat/image".
	 */
	private final String MEZZO_DIRECTORY = "/mezzo/";
	private final String MEZZO_IMAGE = "image";;
	private final String MEZZO_FILE = "xml";

	private final int IO_BUFFER_SIZE = 4 * 1024;
	private String CANONICAL_PATH = "";
	private String strCetiID = "";

	private ParcelHelper parcel = null;

	private int mLocationType = 0;
	/**
	 * Gate read by mRunnable before calling SendRequest; Initalize sets it.
	 */
	private boolean mfinNetWork = true;
	/**
	 * Set once an ad image is shown and cleared when display fails; it gates
	 * onInterceptTouchEvent.
	 */
	private boolean mbActivate = false;
	private boolean mIsGPSUse = false;
	private boolean mDebug = false;

	/**ClickCheck Flag**/
	private boolean mIsClick = false;
	/**Duration Time**/
	private boolean mIsTimeCheck = false;
	/**File Setting Error**/
	private boolean isErrorState = false;

	private String mdeviceVersion = "";
	private String mdeviceModel = "";
	private String mdeviceOS = "Android OS";
	private String m_strOsversion = null;
	private int m_displayWith = 0;
	private int m_displayHeight = 0;
	private String m_strDeviceID = null;
	private final String m_strOS = "3";

	/**
	 * Endpoints for the ad request, the shown-ad report, the click report and the session report,
	 * each extended with a path and query by its caller.
	 */
	private final String URL_TAG = ShareUtil.Domain + "/float.mezzo";
	private final String URL_RETURN = ShareUtil.Domain + "/sdkreturn.mezzo";
	private final String URL_CLICK = ShareUtil.Domain + "/sdkclk.mezzo";
	private final String URL_DESTROY = ShareUtil.Domain + "/appanal.mezzo";
	private final String URL_EXCEPTION = ShareUtil.Domain + "/excep.mezzo";

	private ManAdListner mManListner = null;
	private int m_rSize = 80;
	
	/**
	 * Runs on the main thread through SendMsghandler and sends the shown-ad report only when
	 * display succeeded.
	 */
	private Runnable updateResults = new Runnable() {
		public void run() {
			if (ShowADFloatingView()) {
				SendRollingInfoToServer();
			}
		}
	};
}
