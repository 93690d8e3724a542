// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

public final class pr_2 {
  public final int retries;

  public pr_2(int retries) {
    this.retries = retries;
  }
}
