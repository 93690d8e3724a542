// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.content.Context;

public final class DataSourceFactories {
  private DataSourceFactories() { }

  public static cc_2.b_2 create(Context context) {
    return new pp_2.b_2().d(dh_2.b(context));
  }
}
