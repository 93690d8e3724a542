// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.util.Objects;

public final class Preconditions {
  private Preconditions() { }

  public static <T> T checkNotNull(T reference) {
    if (reference == null) throw new NullPointerException();
    return reference;
  }

  public static <T> T requireNonNull(T reference, String name) {
    return Objects.requireNonNull(reference, name + " must not be null");
  }
}
