// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** Builds media sources. */
public final class ii_2 {
  public ii_2(cc_2.b_2 dataSourceFactory, sn_2 extractors) { }

  public ii_2 c(bb_2 loadControl) { return this; }

  public ii_2 d(d40_2 options) { return this; }

  public w8_2 a(b_2 mediaItem) { return new w8_2(); }
}
