// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;

/** Maps an engine failure to an error code. */
public final class ek_2 {
  public static final class d_2 {
    public final int c;

    d_2(int c) {
      this.c = c;
    }
  }

  private ek_2() { }

  public static d_2 h(Exception e) {
    if (e instanceof SocketTimeoutException) return new d_2(-110);
    if (e instanceof FileNotFoundException) return new d_2(-1004);
    if (e instanceof IOException) return new d_2(-1004);
    if (e instanceof IllegalArgumentException || e instanceof UnsupportedOperationException) return new d_2(-1010);
    return new d_2(1);
  }
}
