// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** A data source. */
public class cc_2 {
  public interface b_2 extends p50 {
  }
}
