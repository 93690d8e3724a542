// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.util.Map;

/** Fetches offline licenses; the stand-in has no DRM engine and fails each request. */
public final class gu_2 {
  private final String licenseUrl;

  private gu_2(String licenseUrl) {
    this.licenseUrl = licenseUrl;
  }

  public static gu_2 c(String licenseUrl, boolean forceDefaultLicenseUrl, lw_2.b_2 dataSourceFactory,
      gx_2 settings, Object optionalParameters, Map<String, String> headers, n8_2.a_2 events) {
    return new gu_2(licenseUrl);
  }

  public byte[] f(u_2 format) throws q4_2.a_2 {
    throw new q4_2.a_2("no DRM engine for an offline license from " + licenseUrl);
  }

  public void d() { }
}
