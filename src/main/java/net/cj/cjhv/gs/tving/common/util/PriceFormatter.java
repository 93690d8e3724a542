package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.widget.TextView;

/** The older screens' text helpers (prices and counts with thousands separators, dates, query values, tokened addresses), on CNUtilString. */
public final class PriceFormatter {
	private PriceFormatter() {}

	/** The screen the helpers work for (held weakly), as the My tab sets it when it shows. */
	private static java.lang.ref.WeakReference<android.app.Activity> activity;

	public static void initActivity(android.app.Activity screen) {
		activity = new java.lang.ref.WeakReference<>(screen);
	}

	/** Whether the user holds a ticket in use (the valid ticket list names at least one). */
	public static boolean isValid(net.cj.cjhv.gs.tving.view.scaleup.vo.MyValidTicketListVo tickets) {
		return tickets != null && tickets.VALIDTICKETLIST != null && !tickets.VALIDTICKETLIST.isEmpty();
	}

	/** Whether the user holds a Naver ticket beside one bought otherwise (two tickets in use at once). */
	public static boolean hasDuplicateTickets(net.cj.cjhv.gs.tving.view.scaleup.vo.MyValidTicketListVo tickets) {
		boolean naver = false, other = false;
		if (tickets != null && tickets.VALIDTICKETLIST != null) {
			for (net.cj.cjhv.gs.tving.view.scaleup.vo.MyValidTicketListVo.VALIDTICKETLIST ticket : tickets.VALIDTICKETLIST) {
				if ("Y".equalsIgnoreCase(ticket.ISNAVERYN)) naver = true;
				else other = true;
			}
		}
		return naver && other;
	}

	public static boolean isEmpty(String value) {
		return CNUtilString.isEmpty(value);
	}

	public static boolean isDayPassed(Long since, int days) {
		return CNUtilString.isDayAfterFromBefore(since, days);
	}

	public static String extractBetween(String query, String name, String divider) {
		return CNUtilString.getStringValue(query, name, divider);
	}

	public static void applyTextStyle(TextView view) {
		CNUtilString.setColorText(view);
	}

	public static String format(long value) {
		return CNUtilString.toCommaValue(value);
	}

	public static String formatCount(long value) {
		return CNUtilString.toCommaValue(value);
	}

	public static String formatNumber(String value) {
		return CNUtilString.toCommaValue(value);
	}

	public static String formatNumberText(String value) {
		return CNUtilString.strInsertComma(value);
	}

	public static String formatPrice(String value) {
		return CNUtilString.strInsertComma(value);
	}

	public static String formatPrice(long value) {
		return CNUtilString.toCommaValue(value);
	}

	public static String formatDate(String date) {
		return CNUtilString.getFormatDate(date);
	}

	public static String makeUrl(String url, Context context) {
		return CNUtilString.parseURLWithToken(url, context);
	}

	public static String makeWebUrl(String url, Context context) {
		return CNUtilString.parseURLAutoToken(url, context);
	}

	/** A web link marked to open outside the app (http or https with outLink=Y), as the event lists tell it. */
	public static boolean isExternalUrl(String url) {
		return url != null && (url.startsWith("http://") || url.startsWith("https://")) && url.contains("outLink=Y");
	}

	/** A link into the app's events by its own scheme (eventapp://, in any case). */
	public static boolean isSchemeUrl(String url) {
		return url != null && url.toLowerCase(java.util.Locale.ROOT).startsWith("eventapp://");
	}

	/** How much lower the price is than the original, in whole percent of the original (0 for an original of 0). */
	public static int discountRate(int originalPrice, int price) {
		if (originalPrice <= 0) return 0;
		return Math.round((originalPrice - price) * 100f / originalPrice);
	}

	/** Closes the soft keyboard that the edit text holds open. */
	public static void hideKeyboard(Context context, android.widget.EditText editText) {
		if (context == null || editText == null) return;
		android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
