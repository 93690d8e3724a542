// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** Selects one track of one group of one period. */
public final class gb_2 {
  public final int a;
  public final int b;
  public final int c;

  public gb_2(int periodIndex, int groupIndex, int trackIndex) {
    a = periodIndex;
    b = groupIndex;
    c = trackIndex;
  }

  @Override
  public String toString() {
    return a + "." + b + "." + c;
  }
}
