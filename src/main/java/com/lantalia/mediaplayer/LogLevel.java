package com.lantalia.mediaplayer;

/**
 * Available Log Level.
 */
public enum LogLevel {
  /**
   * V, show all kinds of messages, which help the developers to debug their code or library.
   */
  VERBOSE(2, "V"),

  /**
   * D, show more important debug messages.
   */
  DEBUG(3, "D"),

  /**
   * I, show informative messages.
   */
  INFO(4, "I"),

  /**
   * W, show warning messages.
   */
  WARN(5, "W"),

  /**
   * E, show error messages.
   */
  ERROR(6, "E"),

  /**
   * F, show fatal messages.
   */
  FATAL(7, "F"),

  /**
   * S, show no messages.
   */
  SILENT(8, "S");

  /**
   * Log level in number (the smaller number means the lower level). You cannot see messages
   * lower level than your log level. For example, if your log level is INFO, you cannot see debug
   * message, because the log level of debug(3) is lower than INFO(4).
   */
  private int mValue;

  /**
   * Log level in short string.
   */
  private String mShortName;

  /**
   * The numbers order the levels, from VERBOSE 2 up to SILENT 8. The letters are the logcat
   * priority letters that Logger passes as a filter.
   */
  LogLevel(int l, String shortStr) {
    mValue = l;
    mShortName = shortStr;
  }

  /**
   * returns the log level to an integer.
   * @return   the integer value.
   */
  public int getValue() {
    return mValue;
  }

  /**
   * returns the log level to a short string.
   * @return   the string value.
   */
  public String getShortName() {
    return mShortName;
  }

  /**
   * returns the log level for given integer.
   * @param v  the integer value.
   * @return   the log level.
   */
  public static LogLevel fromValue(int v) {
    // Any value outside 2..8 falls back to DEBUG rather than failing.
    for (LogLevel l : LogLevel.values()) {
      if (l.mValue == v) {
        return l;
      }
    }
    // return the default
    return LogLevel.DEBUG;
  }

  /**
   * returns the log level for given string.
   * @param s  the string value.
   * @return   the log level.
   */
  public static LogLevel fromShortName(String s) {
    // Matching is exact and case-sensitive. A null or unknown name gives DEBUG and never throws.
    for (LogLevel l : LogLevel.values()) {
      if (l.mShortName.equals(s)) {
        return l;
      }
    }
    // return the default
    return LogLevel.DEBUG;
  }
}
