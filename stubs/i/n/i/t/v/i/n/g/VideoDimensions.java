// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public class VideoDimensions {
  public int width;
  public int height;
  public int unappliedRotationDegrees;
  public float pixelWidthHeightRatio = 1f;
}
