// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.util.Log;

import java.io.IOException;
import java.io.Writer;

/** The engine's logger: android.util.Log above a threshold, plus one callback and one writer. */
public final class nw_2 {
  /** A log callback that receives messages at or above its level. */
  public abstract static class a_2 {
    final int level;

    public a_2(int level) {
      this.level = level;
    }

    public abstract void a(int priority, String tag, String msg, Throwable tr);
  }

  private static int minLevel = Integer.MAX_VALUE;
  private static a_2 callback;
  private static Writer writer;
  private static int writerLevel;

  private nw_2() { }

  public static synchronized void c(int level) { minLevel = level; }

  public static synchronized void e(a_2 cb) { callback = cb; }

  public static synchronized void f(Writer w, int level) {
    writer = w;
    writerLevel = level;
  }

  public static void g(String tag, String msg) { log(0, tag, msg, null); }

  public static void h(String tag, String msg, Throwable tr) { log(0, tag, msg, tr); }

  public static void o(String tag, String msg) { log(1, tag, msg, null); }

  public static void n(String tag, String msg, Throwable tr) { log(1, tag, msg, tr); }

  public static void q(String tag, String msg) { log(2, tag, msg, null); }

  public static void p(String tag, String msg, Throwable tr) { log(2, tag, msg, tr); }

  public static void j(String tag, String msg) { log(3, tag, msg, null); }

  public static void k(String tag, String msg, Throwable tr) { log(3, tag, msg, tr); }

  private static synchronized void log(int priority, String tag, String msg, Throwable tr) {
    if (priority >= minLevel) {
      Log.println(Log.DEBUG + priority, tag, tr == null ? msg : msg + "\n" + Log.getStackTraceString(tr));
    }
    if (callback != null && priority >= callback.level) {
      callback.a(priority, tag, msg, tr);
    }
    if (writer != null && priority >= writerLevel) {
      try {
        writer.write(tag + ": " + msg + "\n");
        writer.flush();
      } catch (IOException e) {
        writer = null;
      }
    }
  }
}
