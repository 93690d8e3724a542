// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** The track groups of one renderer. */
public final class xc_2 {
  private final wc_2[] groups;
  public final int b;

  public xc_2(wc_2... groups) {
    this.groups = groups;
    this.b = groups.length;
  }

  public wc_2 b(int index) {
    return groups[index];
  }
}
