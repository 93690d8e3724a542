/*
 * Parses an HTTP date string into epoch milliseconds by splitting it into tokens and matching each
 * token against time, day, month and year patterns. scanToken finds token boundaries, and
 * parseDate drives it, fills each field at most once, maps two-digit years and checks every field.
 * It then builds the instant with a non-lenient GregorianCalendar. A missing or out-of-range field
 * makes parseDate call Requirements.k and return 0.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class HttpDate {

  /**
   * Returns the first index in [start, end) where the character's class differs from
   * isDelimiterOrSpace, or end if there is none. Token characters are digits, ASCII letters,
   * colon, controls other than tab, and chars at or above 0x7f. With false the scan skips
   * delimiters to the next token start; with true it skips token characters to the token end.
   */
  public static int scanToken(String str, int start, int end, boolean isDelimiterOrSpace) {
    for (int i = start; i < end; i++) {
      char c = str.charAt(i);
      boolean cond =
          (c < 0x20 && c != '\t')
              || c >= 0x7f
              || ('0' <= c && c < ':')
              || ('a' <= c && c < '{')
              || ('A' <= c && c < '[')
              || c == ':';
      if (cond != isDelimiterOrSpace) {
        return i;
      }
    }
    return end;
  }

  public static long parseDate(int len, String lastParsedDate) {
    int start = scanToken(lastParsedDate, 0, len, false);
    Matcher tokenMatcher = DatePatterns.m.matcher(lastParsedDate);
    int year = -1;
    int month = -1;
    int dayOfMonth = -1;
    int hour = -1;
    int minute = -1;
    int second = -1;

    int endToken;
    for (;
        start < len;
        start = scanToken(lastParsedDate, endToken, len, false)) {
      endToken = scanToken(lastParsedDate, start + 1, len, true);
      tokenMatcher.region(start, endToken);
      // The time pattern is tried first, and a field that is already set is never overwritten, so
      // the first token that matches each field wins.
      if (hour == -1 && tokenMatcher.usePattern(DatePatterns.m).matches()) {
        hour = Integer.parseInt(tokenMatcher.group(1));
        minute = Integer.parseInt(tokenMatcher.group(2));
        second = Integer.parseInt(tokenMatcher.group(3));
      } else if (dayOfMonth == -1 && tokenMatcher.usePattern(DatePatterns.l).matches()) {
        dayOfMonth = Integer.parseInt(tokenMatcher.group(1));
      } else {
        Pattern intPattern = DatePatterns.k;
        String s;
        if (month == -1 && tokenMatcher.usePattern(intPattern).matches()) {
          s = tokenMatcher.group(1);
          Locale locale = Locale.US;
          s = s.toLowerCase(locale);
          // each month name takes four characters in the pattern text
          month = TextUtils2.C(intPattern.pattern(), s, 0, false, 6) / 4;
        } else if (year == -1 && tokenMatcher.usePattern(DatePatterns.j).matches()) {
          s = tokenMatcher.group(1);
          year = Integer.parseInt(s);
        }
      }

      // Steps past the delimiter that ended the token before the next token start is searched for.
      endToken++;
    }

    // Two-digit years map into 1970–2099: 85 becomes 1985 and 23 becomes 2023. A year still below
    // 1601, including the unset -1, is rejected.
    if (70 <= year && year < 100) {
      year += 1900;
    }

    if (0 <= year && year < 70) {
      year += 2000;
    }

    if (year < 1601) {
      Requirements.k("Failed requirement.");
      return 0L;
    }
    if (month == -1) {
      Requirements.k("Failed requirement.");
      return 0L;
    }
    if (!(1 <= dayOfMonth && dayOfMonth < 32)) {
      Requirements.k("Failed requirement.");
      return 0L;
    }
    if (!(hour >= 0 && hour < 24)) {
      Requirements.k("Failed requirement.");
      return 0L;
    }
    if (!(minute >= 0 && minute < 60)) {
      Requirements.k("Failed requirement.");
      return 0L;
    }
    if (!(second >= 0 && second < 60)) {
      Requirements.k("Failed requirement.");
      return 0L;
    }

    // Because the calendar is not lenient, an impossible date such as 31 February throws from
    // getTimeInMillis instead of rolling over. The fields set are YEAR, MONTH (zero-based, hence
    // month - 1), DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
    Calendar calendar = new GregorianCalendar(IpAddressMatcher.e);
    calendar.setLenient(false);
    calendar.set(1, year);
    calendar.set(2, month - 1);
    calendar.set(5, dayOfMonth);
    calendar.set(11, hour);
    calendar.set(12, minute);
    calendar.set(13, second);
    calendar.set(14, 0);
    return calendar.getTimeInMillis();
  }
}
