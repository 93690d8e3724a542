// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

/** The options of one playback, as the app code reads them. */
public class PlayerOptions {
  public int bufferDurationMs = -1;
  public int minBufferDurationMs = -1;
  public boolean abrBoostEnabled;
  public int abrMinBitrate = -1;
  public int abrMaxBitrate = -1;
  public int abrInitialBitrate = -1;
  public boolean abrDisabled;
  public boolean alternateDrm;
}
