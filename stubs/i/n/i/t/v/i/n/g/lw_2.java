// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** HTTP data sources. */
public final class lw_2 {
  public interface b_2 extends cc_2.b_2 {
  }

  private lw_2() { }
}
