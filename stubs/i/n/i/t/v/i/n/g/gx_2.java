// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** The HTTP settings of license requests. */
public final class gx_2 {
  public String userAgent;

  public void b(String userAgent) {
    this.userAgent = userAgent;
  }
}
