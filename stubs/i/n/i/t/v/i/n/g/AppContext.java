// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.content.Context;

public final class AppContext {
  private static Context context;

  private AppContext() { }

  public static synchronized void init(Context c) {
    context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
  }
}
