// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.util.Log;

public final class BuildInfo {
  private static String version;
  private static String date;
  private static String revision;

  private BuildInfo() { }

  public static synchronized void set(String v, String d, String r) {
    version = v;
    date = d;
    revision = r;
  }

  public static synchronized void report() {
    Log.i("ACME-MEDIA", "version=" + version + " date=" + date + " rev=" + revision);
  }
}
