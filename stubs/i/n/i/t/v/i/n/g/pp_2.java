// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** The default HTTP data source. */
public class pp_2 extends cc_2 {
  public static class b_2 implements lw_2.b_2 {
    public String userAgent;
    public boolean allowGzip;
    public el_2.a_2 transferListener;

    public b_2 d(String userAgent) { this.userAgent = userAgent; return this; }

    public b_2 e(boolean allowGzip) { this.allowGzip = allowGzip; return this; }

    public b_2 b(el_2.a_2 listener) { this.transferListener = listener; return this; }

    @Override
    public cc_2 a() { return new pp_2(); }
  }
}
