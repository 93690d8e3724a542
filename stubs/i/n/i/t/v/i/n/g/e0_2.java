// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.util.concurrent.Executor;

/** Creates the downloaders of a download manager. */
public final class e0_2 {
  public final af_2.c_2 cacheDataSourceFactory;
  public final Executor executor;

  public e0_2(af_2.c_2 cacheDataSourceFactory, Executor executor) {
    this.cacheDataSourceFactory = cacheDataSourceFactory;
    this.executor = executor;
  }
}
