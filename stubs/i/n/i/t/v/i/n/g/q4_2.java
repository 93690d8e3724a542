// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class q4_2 {
  /** A DRM session failure. */
  public static final class a_2 extends Exception {
    public a_2(String message) {
      super(message);
    }
  }

  private q4_2() { }
}
