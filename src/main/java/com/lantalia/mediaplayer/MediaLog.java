package com.lantalia.mediaplayer;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * MediaLog provides the logger functionality to manage the log with the specified log level among
 * log levels provided by com.lantalia.mediaplayer.LogLevel enum. For example, if the log
 * level is set to DEBUG, you cannot see any message from MediaLog.v method. And all logging
 * operations will be synch with android.util.Log, when the MediaLog is tightly integrated with
 * android.util.Log. After you set a logging level, this MediaLog will give you only higher level
 * of logs.
 * @see    com.lantalia.mediaplayer.LogLevel
 *
 */
public class MediaLog {
  private static final String TAG = "MediaLog";

  /**
   * the instance holds the min logging level of current Java-space.
   */
  private static int mLogLevel;

  /**
   * initializes the default log level.
   */
  static {
    // Java-side default until setMinimumLogLevel or getMinimumLogLevel syncs it with native. It is
    // set before the block below runs.
    mLogLevel = LogLevel.DEBUG.getValue();
  }

  static {
    // find the host library if possible
    String[] clsArr =
        new String[] { "com.lantalia.mediaplayer.MediaPlayer", "com.lantalia.audioplayer.AudioPlayer" };
    // Candidates are tried in order, so MediaPlayer wins when both classes are present.
    Class<?> host = null;
    for (int i = 0; i < clsArr.length; i++) {
      try {
        host = Class.forName(clsArr[i]);
        break;
      } catch (ClassNotFoundException cnfe) {
        continue;
      }
    }
    // With neither class present, the Error escapes the static initializer and MediaLog cannot be
    // initialized. Later uses then fail with NoClassDefFoundError.
    if (host == null)
      throw new UnsatisfiedLinkError("the host library is not found");

    // load the host library
    try {
      // The host class must expose a public static no-argument loadLibrary method, since it is
      // invoked with a null receiver.
      Method m = host.getMethod("loadLibrary");
      m.invoke(null);
    } catch(Exception e) {
      // ignore the failure and go on
      Log.w(MediaLog.TAG, e.toString());
      // A failed load is only logged. native_init below then fails with UnsatisfiedLinkError if
      // the native library is still absent.
      e.printStackTrace();
    }

    // MediaLog initializes the global variables in the native layer needed after loading the host library.
    native_init();
  }

  /**
   * sets the log level.
   * @param level  the new log level.
   */
  public static void setMinimumLogLevel(LogLevel level) {
    // The Java copy and the native level are both set, so Java and native filtering agree.
    mLogLevel = level.getValue();
    _setMinimumLogLevel(level.getValue());
  }

  /**
   * returns the current log level.
   * @return  the current log level.
   */
  public static LogLevel getMinimumLogLevel() {
    // The native level is authoritative. The Java copy is overwritten with it, and an unknown
    // native value reads as DEBUG.
    LogLevel level = LogLevel.fromValue(_getMinimumLogLevel());
    if (level.getValue() != mLogLevel) {
      mLogLevel = level.getValue();
    }
    return level;
  }

  /**
   * VERVOSE logging, the most detail in the logs
   * @param tag           the type of the log.
   * @param msg           the log item.
   */
  public static void v(String tag, String msg) {
    // A message passes when the minimum level is at or below the method's level. SILENT (8) blocks
    // every method, since the highest, e, is ERROR (6).
    if (mLogLevel <= LogLevel.VERBOSE.getValue())
      Log.v(tag, msg);
  }

  /**
   * VERVOSE logging, the most detail in the logs
   * @param tag           the type of the log.
   * @param msg           the log item.
   * @param tr            throwable
   */
  public static void v(String tag, String msg, Throwable tr) {
    if (mLogLevel <= LogLevel.VERBOSE.getValue())
      Log.v(tag, msg, tr);
  }

  /**
   * DEBUG logging, more detail in the logs
   * @param tag           the type of the log.
   * @param msg           the log item.
   */
  public static void d(String tag, String msg) {
    if (mLogLevel <= LogLevel.DEBUG.getValue())
      Log.d(tag, msg);
  }

  /**
   * DEBUG logging, more detail in the logs
   * @param tag           the type of the log.
   * @param msg           the log item.
   * @param tr            throwable
   */
  public static void d(String tag, String msg, Throwable tr) {
    if (mLogLevel <= LogLevel.DEBUG.getValue())
      Log.d(tag, msg, tr);
  }

  /**
   * INFO logging, informative logging
   * @param tag           the type of the log.
   * @param msg           the log item.
   */
  public static void i(String tag, String msg) {
    if (mLogLevel <= LogLevel.INFO.getValue())
      Log.i(tag, msg);
  }

  /**
   * INFO logging, informative logging
   * @param tag           the type of the log.
   * @param msg           the log item.
   * @param tr            throwable
   */
  public static void i(String tag, String msg, Throwable tr) {
    if (mLogLevel <= LogLevel.INFO.getValue())
      Log.i(tag, msg, tr);
  }

  /**
   * WARNING logging, should be investigated for the possible bug
   * @param tag           the type of the log.
   * @param msg           the log item.
   */
  public static void w(String tag, String msg) {
    if (mLogLevel <= LogLevel.WARN.getValue())
      Log.w(tag, msg);
  }

  /**
   * WARNING logging, should be investigated for the possible bug
   * @param tag           the type of the log.
   * @param msg           the log item.
   * @param tr            throwable
   */
  public static void w(String tag, String msg, Throwable tr) {
    if (mLogLevel <= LogLevel.WARN.getValue())
      Log.w(tag, msg, tr);
  }

  /**
   * ERROR logging, error case (performance net improvement or bug fix needed)
   * @param tag           the type of the log.
   * @param msg           the log item.
   */
  public static void e(String tag, String msg) {
    if (mLogLevel <= LogLevel.ERROR.getValue())
      Log.e(tag, msg);
  }

  /**
   * ERROR logging, error case (performance net improvement or bug fix needed)
   * @param tag           the type of the log.
   * @param msg           the log item.
   * @param tr            throwable
   */
  public static void e(String tag, String msg, Throwable tr) {
    if (mLogLevel <= LogLevel.ERROR.getValue())
      Log.e(tag, msg, tr);
  }

  /**
   * initializes global information for android native integration
   */
  private static native void native_init();

  /**
   * sets up MediaLog instance for the android native integration
   */
  private native void native_setup();

  /**
   * releases MediaLog instance for the android native integration
   */
  private native void native_release();

  /**
   * sets the log level in the native layer
   * @param level         the integer value of the log level. the smaller number means the lower
   *                      level. This int value corresponds to android.util.Log following the
   *                      integer values.
   * @see android.util.Log
   */
  private static native void _setMinimumLogLevel(int level);

  /**
   * returns the log level of the native layer
   * @return   the integer value of the log level. the smaller number means the lower level.
   *           This int value corresponds to android.util.Log following the integer values.
   * @see android.util.Log
   */
  private static native int _getMinimumLogLevel();
}
