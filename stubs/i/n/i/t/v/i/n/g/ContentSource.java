// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.net.Uri;

import java.util.Map;

/** The playable URI and request headers that a content load resolved. */
public final class ContentSource {
  public final Uri uri;
  public final Map<String, String> headers;

  public ContentSource(Uri uri, Map<String, String> headers) {
    this.uri = uri;
    this.headers = headers;
  }
}
