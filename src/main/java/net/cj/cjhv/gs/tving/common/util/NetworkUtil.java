/*
 * All six isConnected, isNetworkAvailable and isNetworkConnected forms end in
 * CNUtilNetwork.isNetworkConnected, so they answer alike; getToday alone works without
 * CNUtilNetwork.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.CNApplication;

/** The older screens' network calls, on CNUtilNetwork (the forms without a context use the application's). */
public final class NetworkUtil {
	private NetworkUtil() {}

	public static boolean isConnected() {
		return isConnected(CNApplication.getContext());
	}

	public static boolean isConnected(Context context) {
		return CNUtilNetwork.isNetworkConnected(context);
	}

	public static boolean isNetworkAvailable() {
		return isConnected();
	}

	public static boolean isNetworkAvailable(Context context) {
		return isConnected(context);
	}

	public static boolean isNetworkConnected() {
		return isConnected();
	}

	public static boolean isNetworkConnected(Context context) {
		return isConnected(context);
	}

	public static boolean isWifiConnected(Context context) {
		return CNUtilNetwork.isWifiAvailable(context);
	}

	public static boolean isMobileNetwork(Context context) {
		// What counts as a mobile network is decided by CNUtilNetwork.is3GAvailable.
		return CNUtilNetwork.is3GAvailable(context);
	}

	public static String getNetworkType(Context context) {
		return CNUtilNetwork.getNetworkType(context);
	}

	public static void call(FragmentActivity activity, String phoneNumber) {
		CNUtilNetwork.call(activity, phoneNumber);
	}

	public static void callPhone(FragmentActivity activity, String phoneNumber) {
		// callPhone and call pass the same arguments to CNUtilNetwork.call.
		CNUtilNetwork.call(activity, phoneNumber);
	}

	/** Today as yyyyMMdd, the date form of the schedule requests. */
	public static String getToday() {
		// A new SimpleDateFormat per call means no instance is shared between threads; the date is
		// taken in the device's time zone, so 23:30 UTC on a phone set to UTC+9 already gives the
		// next day.
		return new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(new Date());
	}
}
