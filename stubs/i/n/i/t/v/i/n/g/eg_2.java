// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** The mapping of track groups to renderers. */
public final class eg_2 {
  public static final class a_2 {
    private final int[] rendererTypes;
    private final xc_2[] trackGroups;

    public a_2(int[] rendererTypes, xc_2[] trackGroups) {
      this.rendererTypes = rendererTypes;
      this.trackGroups = trackGroups;
    }

    public int a() {
      return rendererTypes.length;
    }

    public xc_2 c(int rendererIndex) {
      return trackGroups[rendererIndex];
    }

    public int d(int rendererIndex) {
      return rendererTypes[rendererIndex];
    }
  }

  private eg_2() { }
}
