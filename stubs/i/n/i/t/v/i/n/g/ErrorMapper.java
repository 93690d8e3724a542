// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class ErrorMapper {
  public static final class MediaError {
    public final int what;
    public final int extra;

    MediaError(int what, int extra) {
      this.what = what;
      this.extra = extra;
    }
  }

  private ErrorMapper() { }

  /** An unknown-error report (what 1) whose extra says the kind of failure. */
  public static MediaError toMediaError(Exception e) {
    return new MediaError(1, ek_2.h(e).c);
  }
}
