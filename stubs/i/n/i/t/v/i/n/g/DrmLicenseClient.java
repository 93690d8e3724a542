// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.util.List;
import java.util.Map;

public final class DrmLicenseClient {
  /** A license server's HTTP response. */
  public static final class Response {
    public final int statusCode;
    public final Map<String, List<String>> headers;
    public final byte[] body;

    public Response(int statusCode, Map<String, List<String>> headers, byte[] body) {
      this.statusCode = statusCode;
      this.headers = headers;
      this.body = body;
    }
  }

  private DrmLicenseClient() { }
}
