// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A media item: its URI, MIME type, headers, DRM settings and stream keys. */
public final class b_2 {
  /** DRM settings: scheme, license URI, custom data, license request headers. */
  public static final class e_2 {
    public final UUID a;
    public final Uri b;
    public final String c;
    public final Map<String, String> d;
    public final boolean g;
    public final byte[] keySetId;

    e_2(UUID a, Uri b, String c, Map<String, String> d, boolean g, byte[] keySetId) {
      this.a = a;
      this.b = b;
      this.c = c;
      this.d = d;
      this.g = g;
      this.keySetId = keySetId;
    }
  }

  /** Where and what the item is. */
  public static final class h_2 {
    public final Uri a;
    public final String b;
    public final e_2 c;
    public final Map<String, String> headers;
    public final List<gb_2> streamKeys;

    h_2(Uri a, String b, e_2 c, Map<String, String> headers, List<gb_2> streamKeys) {
      this.a = a;
      this.b = b;
      this.c = c;
      this.headers = headers;
      this.streamKeys = streamKeys;
    }
  }

  public static final class c_2 {
    private Uri uri;
    private String mimeType;
    private Map<String, String> headers = Collections.emptyMap();
    private String licenseUri;
    private String customData;
    private UUID drmScheme;
    private Map<String, String> drmHeaders = Collections.emptyMap();
    private byte[] keySetId;
    private List<gb_2> streamKeys = Collections.emptyList();

    public c_2() { }

    public c_2 k(Uri uri) { this.uri = uri; return this; }

    public c_2 s(String mimeType) { this.mimeType = mimeType; return this; }

    public c_2 n(Map<String, String> headers) { this.headers = headers != null ? headers : Collections.emptyMap(); return this; }

    public c_2 p(String licenseUri) { this.licenseUri = licenseUri; return this; }

    public c_2 l(String customData) { this.customData = customData; return this; }

    public c_2 f(UUID drmScheme) { this.drmScheme = drmScheme; return this; }

    public c_2 e(Map<String, String> drmHeaders) { this.drmHeaders = drmHeaders != null ? drmHeaders : Collections.emptyMap(); return this; }

    public c_2 g(byte[] keySetId) { this.keySetId = keySetId; return this; }

    public c_2 m(List<gb_2> streamKeys) { this.streamKeys = streamKeys; return this; }

    public b_2 h() {
      e_2 drm = drmScheme == null ? null : new e_2(drmScheme,
          licenseUri != null ? Uri.parse(licenseUri) : null, customData, drmHeaders, false, keySetId);
      return new b_2(new h_2(uri, mimeType, drm, headers, streamKeys));
    }
  }

  public final h_2 b;

  b_2(h_2 b) {
    this.b = b;
  }

  /** A builder holding this item's settings. */
  public c_2 a() {
    c_2 builder = new c_2().k(b.a).s(b.b).n(b.headers).m(b.streamKeys);
    if (b.c != null) {
      builder.f(b.c.a).l(b.c.c).e(b.c.d).g(b.c.keySetId);
      if (b.c.b != null) builder.p(b.c.b.toString());
    }
    return builder;
  }
}
