// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.util.UUID;

public final class cd_2 {
  public static final UUID d = DrmSchemes.WIDEVINE_UUID;

  private cd_2() { }
}
