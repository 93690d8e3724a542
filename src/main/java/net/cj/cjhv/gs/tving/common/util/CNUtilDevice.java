/*
 * Static device helpers: read the model name, telephony phone type and SIM state, and the default
 * display's width and height. They also inject a key press and classify the screen as phone or
 * tablet by its area in dp. Telephony lookups return 0 when the context or service is missing,
 * while the display methods need a non-null Activity.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;

import net.cj.cjhv.gs.tving.CNApplication;

public class CNUtilDevice {
	///////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * <p>
	 * 갤럭시탭 모델명 얻어오기
	 */
	///////////////////////////////////////////////////////////////////////////////////////////////
	public static String getModelNameforSamsungTablet()
	{
		// Only the first "SAMSUNG-" is removed, so "SAMSUNG-SGH-I987" becomes "SGH-I987" and other
		// names come back unchanged.
		return android.os.Build.MODEL.replaceFirst("SAMSUNG-", "");
	}

	public static int getPhoneType(Context context)
	{
		// 0 is TelephonyManager.PHONE_TYPE_NONE, returned for a null context or when no telephony
		// service is available.
		int nPhoneType = 0;
		TelephonyManager tm = null;

		if ( context != null ) {
			tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		}

		if ( tm != null ) {
			nPhoneType = tm.getPhoneType();
		}

		return nPhoneType;
	}

	public static int getSimState(Context context)
	{
		// 0 is TelephonyManager.SIM_STATE_UNKNOWN, the result for a null context or a missing
		// service.
		int nSimState = 0;
		TelephonyManager tm = null;

		if ( context != null ) {
			tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		}

		if ( tm != null ) {
			nSimState = tm.getSimState();
		}

		return nSimState;
	}

	public static int getDisplayWidth(Activity activity)
	{
		int nWidth = 0;
		Display display = activity.getWindowManager().getDefaultDisplay();

		//noinspection ConstantConditions,ConstantConditions,ConstantConditions
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			// Display.getSize only exists from HONEYCOMB_MR2, so older releases use the older
			// getWidth.
			nWidth = display.getWidth();    // Android 3.1 이하
		} else {
			Point size = new Point();
			display.getSize(size);
			nWidth = size.x;
		}
		return nWidth;
	}

	public static int getDisplayHeight(Activity activity)
	{
		int nHeight = 0;
		Display display = activity.getWindowManager().getDefaultDisplay();

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			// Same version split as getDisplayWidth.
			nHeight = display.getHeight();
		} else {
			Point size = new Point();
			display.getSize(size);
			nHeight = size.y;

		}

		return nHeight;
	}	

	
	/**
	 * <p/>
	 * 백키, 메뉴키에 대한 event 발생 시키기
	 * 
	 * @param nKeyCode
	 */
	public static void generateKeyEvent(final int nKeyCode) {

		// Instrumentation's synchronous key sending may not run on the main thread, so it runs on
		// a new thread and the caller does not wait for it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				//noinspection ResultOfMethodCallIgnored
				new Instrumentation().sendKeyDownUpSync(nKeyCode);
			}
		}).start();
	}
		
	/**
	 * Screen area in dp squared decides the type: 360x640 dp gives 230400, a phone; 600x960 dp
	 * gives 576000, a tablet. Without a context the area stays 0, so the result is phone.
	 */
	private static String getDeviceType () {
		
		int dipResol = 0;
		
	    // prevent null context
		if ( CNApplication.getContext() != null ) {
			dipResol = CNUtilDip.getResolutionDip(CNApplication.getContext());
		}
		return ( dipResol > 272800 ) ? "android_tablet" : "android_phone" ;

	}		
}
