// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class pc_2 {
  public static final Profile a = BuildProfile.CURRENT;

  private pc_2() { }
}
