// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.content.Context;
import android.os.Build;

public final class dh_2 {
  private dh_2() { }

  /** The HTTP user agent: the app's package name and the platform release. */
  public static String b(Context context) {
    return context.getPackageName() + " (Linux;Android " + Build.VERSION.RELEASE + ") MediaPlayer";
  }
}
