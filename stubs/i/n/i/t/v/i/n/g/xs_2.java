// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import java.io.Closeable;
import java.util.List;

/** Iterates the stored downloads. */
public final class xs_2 implements Closeable {
  private final List<gr_2> downloads;
  private int position = -1;

  xs_2(List<gr_2> downloads) {
    this.downloads = downloads;
  }

  public boolean moveToNext() {
    return ++position < downloads.size();
  }

  public gr_2 a() {
    return downloads.get(position);
  }

  @Override
  public void close() {
    position = downloads.size();
  }
}
