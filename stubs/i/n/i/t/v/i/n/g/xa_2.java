// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.net.Uri;

import java.util.List;

/** A download request. */
public final class xa_2 {
  public final String b;
  public final Uri c;
  public final String d;
  public final List<gb_2> e;
  public final byte[] f;
  public final byte[] h;

  public xa_2(String id, Uri uri, String mimeType, List<gb_2> streamKeys, byte[] keySetId, byte[] data) {
    b = id;
    c = uri;
    d = mimeType;
    e = streamKeys;
    f = keySetId;
    h = data;
  }
}
