// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** An engine format with its DRM init data. */
public class u_2 extends TrackFormat {
  public d3_2 p;
}
