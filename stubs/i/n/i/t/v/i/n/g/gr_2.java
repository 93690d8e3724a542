// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** One download and its state. */
public final class gr_2 {
  /** Why a download failed. */
  public static final class a_2 {
    public int a;
    public String b;
    public String c;
    public String d;
  }

  public final xa_2 a;
  public int b;
  public long e = -1L;
  public int g;
  public a_2 i_4;
  private long bytesDownloaded;
  private float percentDownloaded;

  public gr_2(xa_2 request, int state) {
    a = request;
    b = state;
  }

  public long a() {
    return bytesDownloaded;
  }

  public float b() {
    return percentDownloaded;
  }
}
