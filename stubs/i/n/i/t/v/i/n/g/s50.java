// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.util.Locale;

public final class s50 {
  private s50() { }

  /** Formats microseconds as seconds, e.g. 2500000 gives "2.500s". */
  public static String c(long timeUs) {
    return String.format(Locale.US, "%.3fs", timeUs / 1000000.0);
  }
}
