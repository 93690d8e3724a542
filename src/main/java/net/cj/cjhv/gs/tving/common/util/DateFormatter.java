package net.cj.cjhv.gs.tving.common.util;

import android.text.format.DateUtils;

import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;

import util.StringHelper;

/** The older screens' date and time texts, on CNUtilTime (dates as yyyyMMdd or yyyyMMddHHmmss, spans in seconds). */
public final class DateFormatter {
	private DateFormatter() {}

	public static String format(Date date, String pattern) {
		return CNUtilTime.getTranslationDateToString(date, pattern);
	}

	/** date is yyyyMMdd or yyyyMMddHHmmss. */
	public static String format(String date, String pattern) {
		Date parsed = CNUtilTime.getTranseStringToDate(date);
		return parsed == null ? "" : CNUtilTime.getTranslationDateToString(parsed, pattern);
	}

	/** date (yyyyMMdd or yyyyMMddHHmmss) as yyyy.MM.dd. */
	public static String format(String date) {
		return format(date, "yyyy.MM.dd");
	}

	/**
	 * How long ago the date (yyyyMMdd or yyyyMMddHHmmss) was, as the system's abbreviated relative span;
	 * under a minute, a_moment_ago (as the alert messages show it). Empty for a date that does not parse.
	 */
	public static String formatAgo(String date) {
		Date parsed = CNUtilTime.getTranseStringToDate(date);
		if (parsed == null) return "";
		String text = DateUtils.getRelativeTimeSpanString(parsed.getTime(), System.currentTimeMillis(),
				DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
		return text.startsWith("0") ? StringHelper.getString(null, R.string.a_moment_ago) : text;
	}

	/** yyyyMMdd as yyyy.MM.dd. */
	public static String formatBroadcastDate(String date) {
		return CNUtilTime.getTranseDateFormat(date);
	}

	public static long toMillis(String pattern, String time) {
		return CNUtilTime.getDateTimeToMilliScond(pattern, time);
	}

	public static long parseTime(String pattern, String time) {
		return CNUtilTime.getDateTimeToMilliScond(pattern, time);
	}

	/** Whether the broadcast date falls on today (false for no date). */
	public static boolean isBroadcastDay(Date date) {
		return date != null && DateUtils.isToday(date.getTime());
	}

	public static Date toDate(String date) {
		return CNUtilTime.getTranseStringToDate(date);
	}

	public static long getTimeDifference(Object now, String target, int unit) {
		return CNUtilTime.getDiffTime(now, target, unit);
	}

	public static long getTimeDiff(Object now, String target, int unit) {
		return CNUtilTime.getDiffTime(now, target, unit);
	}

	/** Today shifted by days, as yyyyMMdd. */
	public static String getOffsetDate(int days) {
		return CNUtilTime.getDate(days);
	}

	public static String getCurrentTime() {
		return CNUtilTime.getNowTime();
	}

	/** Seconds as H:mm:ss. */
	public static String formatTime(long seconds) {
		return CNUtilTime.getTimeTextFormat(seconds);
	}

	/** A time (yyyyMMddHHmmss) as HH:mm; empty when it does not parse. */
	public static String formatTime(String time) {
		return format(time, "HH:mm");
	}

	public static String formatDuration(long seconds) {
		return CNUtilTime.getTimeTextFormat(seconds);
	}


	/** A period between two dates (yyyyMMdd or yyyyMMddHHmmss) as "yyyy.MM.dd ~ yyyy.MM.dd". */
	public static String formatPeriod(String start, String end) {
		return format(start, "yyyy.MM.dd") + " ~ " + format(end, "yyyy.MM.dd");
	}

	/**
	 * A broadcast's span from its start and end times (yyyyMMddHHmmss as numbers) as
	 * "yyyy.MM.dd HH:mm ~ HH:mm"; empty when either time does not parse.
	 */
	public static String formatBroadcastPeriod(long start, long end) {
		Date from = CNUtilTime.getTranseStringToDate(String.valueOf(start));
		Date to = CNUtilTime.getTranseStringToDate(String.valueOf(end));
		if (from == null || to == null) return "";
		return format(from, "yyyy.MM.dd HH:mm") + " ~ " + format(to, "HH:mm");
	}

	/**
	 * The days left until a date (yyyyMMdd or yyyyMMddHHmmss) as "D-n", "D-Day" on that day; empty
	 * for a past date or one that does not parse.
	 */
	public static String getRemainText(String date) {
		Date parsed = CNUtilTime.getTranseStringToDate(date);
		if (parsed == null) return "";
		Date today = CNUtilTime.getTranseStringToDate(CNUtilTime.getDate(0));
		if (today == null) return "";
		Date day = CNUtilTime.getTranseStringToDate(format(parsed, "yyyyMMdd"));
		long days = Math.round((day.getTime() - today.getTime()) / (double) DateUtils.DAY_IN_MILLIS);
		if (days < 0) return "";
		return days == 0 ? "D-Day" : "D-" + days;
	}

	/**
	 * A clip's play time given in seconds as text, as "m:ss"; a non-numeric string shows "0:00" instead of throwing.
	 */
	public static String formatPlayTime(String time) {
		try {
			int t = Integer.parseInt(time);
			return formatPlayTime(t);
		} catch (NumberFormatException e) {
			return "0:00";
		}
	}

	/**
	 * Seconds to "m:ss", e.g. 125 gives "2:05"; negative parts are clamped to 0, so -5 gives
	 * "0:00".
	 */
	public static String formatPlayTime(int time) {
		int min = time / 60;
		int sec = time % 60;

		min = min < 0 ? 0 : min;
		sec = sec < 0 ? 0 : sec;

		String formatted = String.format(Locale.KOREA, "%d:%02d", min, sec);
		return formatted;
	}

	/** Whether the time (in milliseconds) lies within the last seven days. */
	public static boolean isRecent(long time) {
		long age = System.currentTimeMillis() - time;
		return age >= 0 && age < 7L * 24 * 60 * 60 * 1000;
	}

	/** Whether the date lies within the last seven days (false without one). */
	public static boolean isRecent(Date date) {
		return date != null && isRecent(date.getTime());
	}
}
