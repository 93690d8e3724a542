// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public class sn_2 {
  /** The default extractors. */
  public static final sn_2 a = new sn_2();
}
