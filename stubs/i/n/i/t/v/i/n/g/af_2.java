// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** A data source that reads through a cache. */
public class af_2 extends cc_2 {
  public static class c_2 implements cc_2.b_2 {
    public dc_2 cache;
    public p50 upstream;
    public Object sinkFactory;
    public int flags;

    public c_2 e(dc_2 cache) { this.cache = cache; return this; }

    public c_2 d(p50 upstream) { this.upstream = upstream; return this; }

    public c_2 c(Object sinkFactory) { this.sinkFactory = sinkFactory; return this; }

    public c_2 b(int flags) { this.flags = flags; return this; }

    @Override
    public cc_2 a() { return new af_2(); }
  }
}
