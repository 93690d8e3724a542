// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class EngineLog {
  private EngineLog() { }

  public static void debug(String tag, String msg) { nw_2.g(tag, msg); }

  public static void warn(String tag, String msg) { nw_2.q(tag, msg); }
}
