// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class DrmSupport {
  /** Supplies the DRM sessions of a playback. */
  public static class Provider {
    public static final Provider DEFAULT = new Provider();
  }

  private DrmSupport() { }
}
