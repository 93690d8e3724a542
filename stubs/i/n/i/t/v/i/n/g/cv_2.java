// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;

public final class cv_2 {
  public static final int a = Build.VERSION.SDK_INT;
  public static final byte[] g = new byte[0];

  private cv_2() { }

  /** A handler on the calling thread's looper, else the main looper. */
  public static Handler w() {
    Looper looper = Looper.myLooper();
    return new Handler(looper != null ? looper : Looper.getMainLooper());
  }

  public static String F(byte[] bytes) {
    return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
  }
}
