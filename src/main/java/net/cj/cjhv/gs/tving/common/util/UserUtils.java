package net.cj.cjhv.gs.tving.common.util;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;

/** The older screens' user helpers. */
public final class UserUtils {
	private UserUtils() {}

	/** Drops the web pages' session cookies and sets the API cookies of the stored sign-in again. */
	public static void clearSession(Context context) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();
		CNAPI.setCookie();
	}

	/** Whether the screen may still be finished: it is not finishing already. */
	public static boolean isFinishable(Activity activity) {
		return activity != null && !activity.isFinishing();
	}
}
