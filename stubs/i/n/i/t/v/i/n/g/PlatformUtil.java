// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.os.Build;
import android.os.Looper;

public final class PlatformUtil {
  public static final String ABI = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";

  private PlatformUtil() { }

  /** The calling thread's looper, else the main looper. */
  public static Looper getLooper() {
    Looper looper = Looper.myLooper();
    return looper != null ? looper : Looper.getMainLooper();
  }
}
