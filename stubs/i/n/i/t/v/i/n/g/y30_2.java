// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class y30_2 {
  private y30_2() { }

  public static <T> T b(T reference) {
    return Preconditions.checkNotNull(reference);
  }
}
