package com.lantalia.mediaplayer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Logger class is to dump the log of the Android platform
 */
public class Logger {
  /**
   * dump the Android platform logs to the path with the specified log level.
   * @param path    the path of the file to save the log.
   * @param level   the log level.
   * @throws IOException   if case of the file stream error
   */
  public static void dump(String path, LogLevel level) throws IOException {
    // FileOutputStream creates the file or truncates an existing one.
    final File tmpFile = new File(path);
    OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile));
    try {
      Logger.dump(os, level);
    } finally {
      os.close();
    }
  }

  /**
   * dump the Android platform logs to the specified stream with the specified log level.
   * @param os      the stream to store the log
   * @param level   the log level.
   * @throws IOException   if case of the file stream error
   */
  public static void dump(OutputStream os, LogLevel level) throws IOException {
    // Usually, "adb logcat -v time *:E" shows the history of all error cases in the argument
    String command = "/system/bin/logcat -d -v time *:" + level.getShortName();
    // -d makes logcat dump its current buffer and exit, so the read below reaches end of stream
    // instead of blocking. "*:E" keeps every tag at E and above.
    Process proc = Runtime.getRuntime().exec(command);

    InputStream is = null;
    try {
      is = proc.getInputStream();
      // Only stdout is copied. The caller keeps ownership of os, and it is flushed but not closed.
      dumpToStream(os, is);
    } finally {
      proc.destroy();
      if (is != null) {
        try {
          is.close();
        } catch (IOException ie) {
          // ignoring closing
        }
      }
    }
  }

  /**
   * deprecated, use the LogLevel instead
   */
  @Deprecated
  public enum Priority {
    /**
     * Values and letters mirror LogLevel one for one, so both dump paths build the same command.
     */
    VERBOSE(2, "V"),
    DEBUG(3, "D"),
    INFO(4, "I"),
    WARN(5, "W"),
    ERROR(6, "E"),
    FATAL(7, "F"),
    SILENT(8, "S");

    private int mValue;
    private String mShortName;

    Priority(int value, String shortName) {
      mValue = value;
      mShortName = shortName;
    }

    public String getShortName() {
      return mShortName;
    }

    public int getValue() {
      return mValue;
    }
  }

  /**
   * dump the Android platform logs to the path with the specified log priority.
   * @param path    the path of the file to save the log.
   * @param prio   the log level.
   * @throws IOException   if case of the file stream error
   * @deprecated the Priority enum is deprecated, use the LogLevel instead
   */
  @Deprecated
  public static void dump(String path, Priority prio) throws IOException {
    final File tmpFile = new File(path);
    OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile));
    try {
      Logger.dump(os, prio);
    } finally {
      os.close();
    }
  }

  /**
   * dump the Android platform logs to the specified stream with the specified log priority.
   * @param os      the stream to store the log
   * @param prio   the log level.
   * @throws IOException   if case of the file stream error
   * @deprecated the Priority enum is deprecated, use the LogLevel instead
   */
  @Deprecated
  public static void dump(OutputStream os, Priority prio) throws IOException {
    // Usually, "adb logcat -v time *:E" shows the history of all error cases in the argument
    String command = "/system/bin/logcat -d -v time *:" + prio.getShortName();
    // Same command as the LogLevel overload; see there.
    Process proc = Runtime.getRuntime().exec(command);

    InputStream is = null;
    try {
      is = proc.getInputStream();
      dumpToStream(os, is);
    } finally {
      proc.destroy();
      if (is != null) {
        try {
          is.close();
        } catch (IOException ie) {
          // ignoring closing
        }
      }
    }
  }

  /**
   * the helper method to dump the system log to the stream
   * @param os    the output stream to contain the dump
   * @param is    the input stream to be dumped
   * @throws IOException   if case of the file stream error
   */
  private static void dumpToStream(OutputStream os, InputStream is) throws IOException {
    byte[] buf = new byte[1024];
    int rlen;
    for (;;) {
      // read blocks until data arrives. Only -1, the end of logcat's output, ends the loop.
      rlen = is.read(buf);
      if (rlen < 0)
        break;

      os.write(buf, 0, rlen);
    }
    // Flushes so a buffered caller stream holds the whole dump even if the caller never closes it.
    os.flush();
  }
}
