// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** The index of download records. */
public final class fp_2 {
  final Map<String, gr_2> downloads = new LinkedHashMap<>();

  public fp_2(kh_2 databaseProvider) { }

  public xs_2 b() throws IOException {
    return new xs_2(new ArrayList<>(downloads.values()));
  }
}
