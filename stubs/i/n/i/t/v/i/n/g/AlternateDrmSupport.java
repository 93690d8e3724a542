// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class AlternateDrmSupport {
  public static class Provider extends DrmSupport.Provider {
  }

  private AlternateDrmSupport() { }
}
