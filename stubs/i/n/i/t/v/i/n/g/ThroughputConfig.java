// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class ThroughputConfig {
  public final long windowMs;
  public final double weight;
  public final double lowerAdjust;
  public final double upperAdjust;
  public final boolean smooth;

  public ThroughputConfig(long windowMs, double weight, double lowerAdjust, double upperAdjust, boolean smooth) {
    this.windowMs = windowMs;
    this.weight = weight;
    this.lowerAdjust = lowerAdjust;
    this.upperAdjust = upperAdjust;
    this.smooth = smooth;
  }
}
