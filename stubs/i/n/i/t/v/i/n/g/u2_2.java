// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class u2_2 {
  public static final Profile OKSUSU = Profile.OKSUSU;

  private u2_2() { }
}
