// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class y8_2 {
  /** A metadata (ID3) frame. */
  public interface b_2 {
  }
}
