package net.cj.cjhv.gs.tving.common.util;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;

import java.util.Calendar;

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

	/**
	 * Whether the signed-in user is 14 or older by the birthday kept at sign-in (LEGL_BIRTH_DY, yyyyMMdd), counted by
	 * calendar year as the adult check counts; an unknown birthday is not.
	 */
	public static boolean isOver14() {
		String birthday = CNUtilPreference.get("LEGL_BIRTH_DY");
		if (birthday == null || birthday.length() < 4 || !birthday.substring(0, 4).matches("\\d{4}")) return false;
		return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)) >= 14;
	}

	/** Whether adult mode is on (the adult channels and programs shown): the signed-in user is a confirmed adult. */
	public static boolean isAdultModeOn() {
		return net.cj.cjhv.gs.tving.network.account.LoginManager.isAdultVerified();
	}

	/** Whether the text (a search term) occurs in the target, letter case aside. */
	public static boolean matches(String text, String target) {
		return target.toLowerCase().contains(text.toLowerCase());
	}

	/** Whether the character is a Hangul letter still being composed (a lone consonant or vowel). */
	public static boolean isIncompleteChar(char ch) {
		return ch >= 0x3131 && ch <= 0x318E;
	}

	/** Whether the screen may still be finished: it is not finishing already. */
	public static boolean isFinishable(Activity activity) {
		return activity != null && !activity.isFinishing();
	}
}
