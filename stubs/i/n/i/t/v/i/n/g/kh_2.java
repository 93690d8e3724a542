// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.content.Context;

/** Names the database that download records are kept in. */
public final class kh_2 {
  public final Context context;
  public final String name;

  public kh_2(Context context, String name) {
    this.context = context;
    this.name = name;
  }
}
