// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.net.Uri;

/** A license action on a downloaded item. */
public final class db_2 {
  public final String a;
  public final Uri b;
  public final byte[] c;

  public db_2(String id, Uri uri, byte[] keySetId) {
    a = id;
    b = uri;
    c = keySetId;
  }
}
