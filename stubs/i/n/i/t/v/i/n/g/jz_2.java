// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

/** Manages downloads; the stand-in keeps the index and its listeners. */
public final class jz_2 {
  public interface d_2 {
    void a(jz_2 manager, gr_2 download, Exception error);

    void b(jz_2 manager, gr_2 download);

    void a(jz_2 manager, gr_2 download);
  }

  private final fp_2 index;
  private final CopyOnWriteArraySet<d_2> listeners = new CopyOnWriteArraySet<>();

  public jz_2(Context context, fp_2 index, e0_2 downloaderFactory) {
    this.index = index;
  }

  public void j(d_2 listener) {
    listeners.add(listener);
  }

  public fp_2 q() {
    return index;
  }
}
