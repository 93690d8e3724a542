// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.net.Uri;

/** Where a load reads from. */
public final class fg_2 {
  public final Uri a;
  public final String key;

  fg_2(Uri a, String key) {
    this.a = a;
    this.key = key;
  }

  public static final class b_2 {
    private Uri uri;
    private String key;

    public b_2 d(Uri uri) { this.uri = uri; return this; }

    public b_2 f(String key) { this.key = key; return this; }

    public fg_2 h() { return new fg_2(uri, key); }
  }
}
