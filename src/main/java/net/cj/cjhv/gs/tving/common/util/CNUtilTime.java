/*
 * Converts between Date objects, compact digit timestamps (yyyyMMdd or yyyyMMddHHmmss), epoch
 * milliseconds and display strings, all through stateless static helpers. Most methods build a new
 * SimpleDateFormat on each call, so no formatter instance is shared between callers. A few read
 * the digit string at fixed offsets instead. Where a ParseException is caught, the result falls
 * back to an empty string or zero and the stack trace is printed. Durations in seconds are shown
 * as mm:ss by getTranseTimeToString, and as h:mm:ss by getTimeTextFormat, which getDurationTime
 * also uses.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CNUtilTime {
	/**
	 * Unit selectors for getDiffTime. KEY_SECOND and KEY_MINUTE divide the millisecond difference
	 * there; KEY_MILLISECOND, or any other value, leaves it in milliseconds.
	 */
	public final static int KEY_MINUTE = 100;
	public final static int KEY_SECOND = 101;
	public final static int KEY_MILLISECOND = 102;

	/**
	 * A null date gives "" here. If the null were passed on, getTranslationDateToString would
	 * format the current date instead.
	 */
	public static String getTranseDateToString(Date dtTime) {
		String strDate = "";
		if (dtTime != null) {
			strDate = getTranslationDateToString(dtTime, "MM/dd");
		}
		return strDate;
	}

	/**
	 * Only the first 8 characters are read unless the length is exactly 14. For any other length
	 * of 8 or more, the extra characters are ignored and the hour, minute, second and millisecond
	 * keep the current clock values from Calendar.getInstance. Non-digit text throws
	 * NumberFormatException.
	 */
	public static Date getTranseStringToDate(String strTime) {
		Date dtTemp = null;
		if (strTime != null && strTime.length() >= 8) {
			Calendar calender = Calendar.getInstance();
			int year = Integer.parseInt(strTime.substring(0, 4));
			int month = Integer.parseInt(strTime.substring(4, 6));
			int day = Integer.parseInt(strTime.substring(6, 8));
			if (strTime != null && strTime.length() == 14) {
				int hour24 = Integer.parseInt(strTime.substring(8, 10));
				int min = Integer.parseInt(strTime.substring(10, 12));
				int second = Integer.parseInt(strTime.substring(12, 14));
				// Calendar months are zero-based, so a "03" in the string is stored as index 2.
				calender.set(year, month - 1, day, hour24, min, second);
			} else {
				calender.set(year, month - 1, day);
			}
			dtTemp = calender.getTime();
		}

		return dtTemp;

	}

	/**
	 * Minutes are not wrapped into hours, so 3725 gives "62:05". Java division truncates toward
	 * zero, so -65 gives min -1 and sec -5, and both are clamped, giving "00:00".
	 */
	public static String getTranseTimeToString(int lTime) {
		int min = lTime / 60;
		int sec = lTime % 60;

		min = min < 0 ? 0 : min;
		sec = sec < 0 ? 0 : sec;

		return String.format("%02d:%02d", min, sec);
	}

	public static String getTranseNowTimeToString() {
		String strDate = "";
		Date dtTime = new Date();
		if (dtTime != null) {
			// In SimpleDateFormat only ASCII letters are pattern letters, so the trailing Korean
			// word is copied into the output as is. "aa" gives the default locale's AM/PM marker.
			strDate = getTranslationDateToString(dtTime, "MM.dd aa hh:mm 기준");
		}
		return strDate;
	}

	/**
	 * A parse failure returns 0, which callers cannot tell apart from the epoch itself.
	 */
	public static long getDateTimeToMilliScond(String strDateFormat, String strTime) {
		SimpleDateFormat sdFormat = new SimpleDateFormat(strDateFormat);
		Date dtTemp = null;
		long lMilliSecond = 0;
		try {
			dtTemp = sdFormat.parse(strTime);
			lMilliSecond = dtTemp.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return lMilliSecond;
	}

	/**
	 * Re-renders a string from one pattern into another. For example, base "yyyyMMdd" and order
	 * "yyyy.MM.dd" turn "12345678"-style digits into dotted form. A parse failure leaves tempDate
	 * null, so the result is "".
	 */
	public static String getTranceDateAsMyFormat(String strOrderFormat, String strBaseFormat, String strDateTime) {
		DateFormat sdFormat = new SimpleDateFormat(strBaseFormat);
		Date tempDate = null;
		try {
			tempDate = sdFormat.parse(strDateTime);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		SimpleDateFormat sf = new SimpleDateFormat(strOrderFormat);
		String strToDate = "";
		if (tempDate != null) {
			strToDate = sf.format(tempDate);
		}
		return strToDate;
	}

	/**
	 * Only the hour and minute digits are read. Hours 13–23 drop by 12 and get the afternoon
	 * marker. Hour 12 keeps 12 with that marker, and hour 0 stays 0 with the morning marker. For
	 * example, hour 15 and minute 7 give "오후 03:07".
	 */
	public static String getTranceDateToTime(String strDateTime) {
		String strTime = "";
		if (TextUtils.isEmpty(strDateTime) || strDateTime.length() != 14)
			return strTime;

		String amPm = "오전";
		int hour12 = Integer.parseInt(strDateTime.substring(8, 10));
		int min = Integer.parseInt(strDateTime.substring(10, 12));
		if (hour12 >= 12) {
			amPm = "오후";
			if (hour12 > 12) {
				hour12 = hour12 - 12;
			}
		} else if (hour12 == 0) {
			hour12 = 0;
		}

		strTime = amPm + " ";
		strTime += (hour12 < 10 ? "0" + hour12 : hour12 + "");
		strTime += ":";
		strTime += (min < 10 ? "0" + min : min + "");

		return strTime;
	}

	// Time elapsed from strTargetTìme until nowTime (a yyyyMMddHHmmss String or
	// a Long in ms), in the unit selected by nStdTime.
	public static long getDiffTime(Object nowTime, String strTargetTìme, int nStdTime) {
		long diff = 0;
		if (!TextUtils.isEmpty(strTargetTìme) && nowTime != null) {

			SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
			Date startday = sf.parse(strTargetTìme, new ParsePosition(0));
			long startTime = startday.getTime();

			long tmptime = 0;
			if (nowTime instanceof String) {
				Date nowday = sf.parse((String) nowTime, new ParsePosition(0));
				tmptime = nowday.getTime();
			} else if (nowTime instanceof Long) {
				tmptime = (Long) nowTime;
			}
			// The result is positive when nowTime is later than the target. Integer division
			// truncates, so 90,500 ms with KEY_MINUTE becomes 90 seconds and then 1 minute.
			diff = (tmptime - startTime);

			if (nStdTime == KEY_SECOND) {
				diff = diff / 1000;// ms -> seconds
			}

			if (nStdTime == KEY_MINUTE) {
				diff = diff / 1000;// ms -> seconds
				diff = diff / 60;// seconds -> minutes
			}
		}
		return diff;
	}

	/**
	 * Gives the 24-hour "HH:mm" part of a yyyyMMddHHmmss string, or "" when it cannot be parsed.
	 */
	public static String getConvertToTime(String addedTime) {
		String strDateReturn = "";

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			Date date = sdf.parse(addedTime);

			SimpleDateFormat destFormat = new SimpleDateFormat("HH:mm");
			strDateReturn = destFormat.format(date);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}

		return strDateReturn;
	}

	public static String getDateNTime() {
		long time = System.currentTimeMillis();
		CNTrace.Debug("dev>>>> Time = " + time);
		// "a" and "hh" give a 12-hour clock with the default locale's AM/PM marker. The raw
		// milliseconds and the result are logged through CNTrace.
		SimpleDateFormat dayTime = new SimpleDateFormat("a yyyy-MM-dd hh:mm:ss");
		String dayTimeText = dayTime.format(new Date(time));
		CNTrace.Debug("dev>>>> DayTime = " + dayTimeText);

		return dayTimeText;
	}

	public static String getNowTime() {
		long time = System.currentTimeMillis();
		CNTrace.Debug("dev>>>> Time = " + time);
		SimpleDateFormat dayTime = new SimpleDateFormat("a hh:mm");
		String dayTimeText = dayTime.format(new Date(time));
		CNTrace.Debug("dev>>>> DayTime = " + dayTimeText);

		return dayTimeText;
	}

	/**
	 * Both ends must be yyyyMMddHHmmss. For example, a 5,400,000 ms gap becomes 5400 s and then
	 * "1:30:00". An end before the start gives negative parts, which getTimeTextFormat clamps to
	 * zero.
	 */
	public static String getDurationTime(String strStart, String strEnd) {
		String strDuration = "";
		String pattern = "yyyyMMddHHmmss";
		long sec = 0;
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		try {
			Date dateStart = format.parse(strStart);
			Date dateEnd = format.parse(strEnd);

			long diff = dateEnd.getTime() - dateStart.getTime();
			sec = diff / 1000;
			strDuration = getTimeTextFormat(sec);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return strDuration;
	}

	/**
	 * Hours are not wrapped at 24, so 90061 gives "25:01:01". Each part is clamped on its own, so
	 * -30 gives "0:00:00".
	 */
	public static String getTimeTextFormat(long sec) {
		long hour = sec / 3600;
		long min = (sec % 3600) / 60;
		long second = (sec % 3600) % 60;

		hour = hour < 0 ? 0 : hour;
		min = min < 0 ? 0 : min;
		second = second < 0 ? 0 : second;

		return String.format("%d:%02d:%02d", hour, min, second);
	}

	/**
	 * A null date is replaced by the current time rather than rejected.
	 */
	public static String getTranslationDateToString(Date dtTime, String dateFormatal) {
		Date dt = dtTime;
		if (dtTime == null) {
			dt = new Date();
		}
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormatal);
		return formatter.format(dt);
	}

	public static String getTranseDateFormat(String strOrigineDate) {
		String strNew = "";
		if (!TextUtils.isEmpty(strOrigineDate) && strOrigineDate.length() == 8) {
			StringBuilder sb = new StringBuilder(strOrigineDate);
			// The insert at index 6 comes first so that index 4 still points into the unshifted
			// text. For example, "12345678" becomes "1234.56.78".
			sb.insert(6, ".");
			sb.insert(4, ".");
			strNew = sb.toString();
		}
		return strNew;
	}

	/**
	 * Calendar.add rolls over month and year boundaries, and a negative iDay counts back. Month
	 * and day are zero-padded by hand; the year is appended unpadded.
	 */
	public static String getDate(int iDay) {
		Calendar temp = Calendar.getInstance();
		StringBuffer sbDate = new StringBuffer();

		temp.add(Calendar.DATE, iDay);
		int nYear = temp.get(Calendar.YEAR);
		int nMonth = temp.get(Calendar.MONTH) + 1;
		int nday = temp.get(Calendar.DAY_OF_MONTH);

		sbDate.append(nYear);

		if (nMonth < 10) {
			sbDate.append("0");
		}
		sbDate.append(nMonth);

		if (nday < 10) {
			sbDate.append("0");
		}
		sbDate.append(nday);

		return sbDate.toString();
	}

}
