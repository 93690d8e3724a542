// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.io.File;

/** A cache of media in a directory. */
public final class uz_2 implements dc_2 {
  public final File directory;

  public uz_2(File directory, fy_2 evictor, kh_2 databaseProvider) {
    this.directory = directory;
  }
}
