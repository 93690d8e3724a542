// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public class q9_2 implements MetadataFrames.Entry {
  public byte[] c;
}
