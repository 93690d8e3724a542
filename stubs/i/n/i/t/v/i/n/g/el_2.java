// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class el_2 {
  /** Listens to data transfers. */
  public static class a_2 {
  }

  private el_2() { }
}
