// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** A group of formats of one track. */
public final class wc_2 {
  private final u_2[] formats;
  public final int b;

  public wc_2(u_2... formats) {
    this.formats = formats;
    this.b = formats.length;
  }

  public u_2 b(int index) {
    return formats[index];
  }
}
