// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.util.UUID;

/** DRM init data: the scheme data of each DRM system. */
public final class d3_2 {
  public static final class b_2 {
    public final UUID c;
    public final byte[] data;

    public b_2(UUID c, byte[] data) {
      this.c = c;
      this.data = data;
    }

    public boolean d() {
      return data != null;
    }
  }

  private final b_2[] schemeDatas;
  public final int e;

  public d3_2(b_2... schemeDatas) {
    this.schemeDatas = schemeDatas;
    this.e = schemeDatas.length;
  }

  public b_2 b(int index) {
    return schemeDatas[index];
  }
}
