package net.cj.cjhv.gs.tving.common.util;

import java.util.Calendar;
import java.util.Date;

/** Reads the API's dates (yyyyMMdd or yyyyMMddHHmmss) as times in milliseconds. */
public class DateUtils {

    /** The date and time in milliseconds; a date that does not parse is an IllegalArgumentException. */
    public static long parseDateTime(String date) {
        Date parsed = CNUtilTime.getTranseStringToDate(date);
        if (parsed == null) {
            throw new IllegalArgumentException("not a date: " + date);
        }
        return parsed.getTime();
    }

    /** The start of the date in milliseconds; a date that does not parse is an IllegalArgumentException. */
    public static long parseDate(String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(parseDateTime(date));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
