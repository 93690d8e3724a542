// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** A TTML subtitle cue: its text and region id. */
public class k10_2 {
  public CharSequence a;
  public String b;
}
