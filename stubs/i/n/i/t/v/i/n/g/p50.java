// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** A factory of data sources. */
public interface p50 {
  cc_2 a();
}
