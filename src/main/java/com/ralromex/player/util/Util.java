/*
 * Static, stateless helpers for the player. They cover a null guard for PlayerData, dip-to-pixel
 * conversion, two time-text formatters, a Wi-Fi connectivity check, and two queries about the
 * device's full screen size. The methods do not depend on one another. The display helpers branch
 * on the running SDK level and fall back to older calls, or to reflection, below API 17.
 */
package com.ralromex.player.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.ralromex.player.data.PlayerData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Util {
	/**
	 * PlayerData validate<br>
	 * if PlayerData is null, then occur RuntimeException
	 * @param playerDataObj
	 * @return
	 */
	public static PlayerData validatePlayerDataObj(PlayerData playerDataObj) {
		// Throws rather than returning null, so callers can use the returned reference without
		// checking it.
		if(playerDataObj == null) {
			throw new RuntimeException("PlayerData instance can not be null.");
		}
		return playerDataObj;
	}
	
	public static float convertDip2Pixel(Context ctx, float dip) {
		Resources r = ctx.getResources();
		DisplayMetrics dm = r.getDisplayMetrics();
		
		// For example, 10 dip on a display with density 2.0 gives 20.0 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, dm);
	}

    /**
     * Builds minute/second text and drops zero parts. For example, 125000 ms gives sec 125,
     * minutes 2 and remainSec 5, so the result is "2분 5초"; 60000 gives "1분"; 5000 gives " 5초" with
     * a leading space; anything under 1000 gives an empty string.
     */
    public static String convertMsec2MSFormattedTimeString(int msec) {
        int sec = msec / 1000;
        int minutes = sec / 60;
        int remainSec = sec - (minutes * 60);

        String rtn = "";
        if(minutes > 0) {
            rtn = minutes + "분";
        }
        if(remainSec > 0) {
            rtn = rtn + " " + remainSec + "초";
        }

        return rtn;
    }
	
	/**
	 * 초를 현재 상태를 나타내는 형태로 변경해서 리턴함<br>
	 * 예) 실제 플레이타임 숫자표시<br>
	 * - 라이브인 경우 HH:mm<br>
	 * - 숏클립인 경우 mm:ss<br>
	 * - 그외 HH:mm:ss 
	 * @param sec
	 * @param contentType
	 * @return
	 */
    public static String convertSec2FormattedPlayTimeText(int sec, PlayerData.CONTENT_TYPE contentType) {
		// For 3725 sec, hour is 1, min 2 and remainSec 5, so LIVE gives "1:02", SHORTCLIP gives
		// "02:05" (hours dropped) and other types give "1:02:05". A negative sec makes the parts
		// zero or negative, and each is clamped to 0, so -5 shows "0:00:00".
		int hour = sec / 3600;
		int min = ((sec%3600) / 60);
		int remainSec = ((sec%3600) % 60);
		
		if(hour < 0) hour = 0;
		if(min < 0) min = 0;
		if(remainSec < 0) remainSec = 0;

		String rtn = "";
		// The content type is compared by reference, so a null type falls through to the
		// hour:minute:second format.
		if(contentType == PlayerData.CONTENT_TYPE.LIVE) {
			rtn = String.format("%d:%02d", hour, min);
		} else {
			if(contentType == PlayerData.CONTENT_TYPE.SHORTCLIP) {
				rtn = String.format("%02d:%02d", min, remainSec);
			} else {
				rtn = String.format("%d:%02d:%02d", hour, min, remainSec);
			}
		}
		
		return rtn;
	}

    public static boolean isWifiAvailable(Context context) {
        boolean result = false;
        // Stays false when the service is unavailable or when any exception is thrown while
        // reading the Wi-Fi info; a null NetworkInfo, for instance, ends in a caught
        // NullPointerException.
        ConnectivityManager netConnectMgr = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

        if(netConnectMgr != null) {
            try {
                NetworkInfo wifiInformation = netConnectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // The network must be both available and connected to count.
                if (wifiInformation.isAvailable() && wifiInformation.isConnected()) result = true;
                else result = false;
            } catch(Exception e) { }
        }

        return result;
    }

    /**
     * 네비게이션 바가 visible 상태로 있는지 여부 판단
     * @param context
     * @return
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean hasSoftNavigationBar(Context context) {
        Trace.Debug(">> hasSoftNavigationBar()");
        boolean hasSoftwareKey = false;

        // First guess, made from the menu key: a device without a permanent hardware menu key is
        // assumed to have a soft navigation bar. Below API 14 this is skipped and the result
        // starts as false.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewConfiguration viewConfig = ViewConfiguration.get(context);
            if (viewConfig.hasPermanentMenuKey()) {
                // hasPermanentMenuKey() : 하드웨어 메뉴키가 있으면 소프트 네비게이션 바가 없는 것으로 판단
                hasSoftwareKey = false;
            } else {
                hasSoftwareKey = true;
            }
        }

        // On API 17 and up this replaces the first guess: a bar is assumed when the real screen is
        // larger than the app's usable display in either dimension. For example, a real height of
        // 1920 against a display height of 1794 gives true.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            hasSoftwareKey =  (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        }

        Trace.Debug("++ hasSoftNavigationBar : " + hasSoftwareKey);

        return hasSoftwareKey;
    }
	
	/**
	 * 기기의 실제 디스플레이 정보값을 out에 채움<br>
	 * > (JellyBean 4.2) 17 이상은 getRealMetrics 메소드를 사용하고,<br>
	 * > 그 이하는 getRawWidth / getRawHeight 메소드를 reflection으로 호출함<br>
	 * 호출에 실패하면 getMetrics 값을 사용함<br>
	 * 
	 * @param context
	 * @param out
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("NewApi")
	public static void getRealMetricsOfDevice(Context context, DisplayMetrics out) {
		
		// Null input returns without touching out.
		if(context == null || out == null) {
			return;
		}

		Trace.Debug(">> getRealMetricsOfDevice()");

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		
		boolean occurException = false;
		int widthPixels = 0;
		int heightPixels = 0;
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// From API 17 the platform fills out directly. Below that, only widthPixels and
			// heightPixels are written, so the other fields of out keep their earlier values
			// unless the fallback below runs.
			display.getRealMetrics(out);
		} else {
			try {
				// Methods are looked up by name on Display; a lookup that fails throws
				// NoSuchMethodException, which is caught below.
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				Method mGetRawW = Display.class.getMethod("getRawWidth");
				
				widthPixels = (Integer) mGetRawW.invoke(display);
				heightPixels = (Integer) mGetRawH.invoke(display);

				out.widthPixels = widthPixels;
				out.heightPixels = heightPixels;
			} catch(IllegalArgumentException e) {
				e.printStackTrace();
				occurException = true;
			} catch(IllegalAccessException e) {
				e.printStackTrace();
				occurException = true;
			} catch(InvocationTargetException e) {
				e.printStackTrace();
				occurException = true;
			} catch(NoSuchMethodException e) {
				e.printStackTrace();
				occurException = true;
			}

			// After any caught reflection failure, out is filled by getMetrics with the
			// app-visible size instead of the raw size.
			if(occurException) {
				Trace.Error("occur exception. so return display.getMetrics()");
				display.getMetrics(out);
			}
		}
	}
}
