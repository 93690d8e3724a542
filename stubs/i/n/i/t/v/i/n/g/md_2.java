// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** A text cue: its text and, for WebVTT, its cue settings. */
public class md_2 {
  public CharSequence a;
  public String b;
}
