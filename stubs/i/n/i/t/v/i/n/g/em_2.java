// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.content.Context;

/** The default renderers. */
public class em_2 {
  public em_2(Context context) { }
}
