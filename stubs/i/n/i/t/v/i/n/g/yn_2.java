// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.io.File;
import java.io.IOException;

/** Moves the requests of a legacy action file into the download index. */
public final class yn_2 {
  private yn_2() { }

  public static void b(File actionFile, Object idProvider, fp_2 index, boolean deleteActionFile,
      boolean addAsCompleted) throws IOException {
    if (actionFile.exists() && deleteActionFile && !actionFile.delete()) {
      throw new IOException("cannot delete " + actionFile);
    }
  }
}
