// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class n8_2 {
  /** Dispatches DRM session events. */
  public static final class a_2 {
  }

  private n8_2() { }
}
