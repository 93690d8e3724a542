// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.content.Context;

import java.io.IOException;

/** Prepares a media item for download; the stand-in cannot load manifests and reports so. */
public final class bw_2 {
  public interface c_2 {
    void a(bw_2 helper);

    void a(bw_2 helper, IOException e);
  }

  public interface h_2 {
    w8_2 a(b_2 mediaItem, cc_2.b_2 dataSourceFactory, bb_2 loadControl, d40_2 options);
  }

  /** Live content cannot be downloaded. */
  public static final class f_2 extends IOException {
    public f_2() {
      super("live content");
    }
  }

  private final b_2 mediaItem;
  private boolean released;

  private bw_2(b_2 mediaItem) {
    this.mediaItem = mediaItem;
  }

  public static bw_2 i(Context context, b_2 mediaItem, em_2 renderers, cc_2.b_2 dataSourceFactory,
      h_2 mediaSourceFactory, d40_2 options) {
    return new bw_2(mediaItem);
  }

  /** Default track selector parameters of the context. */
  public static Object h(Context context) {
    return context.getResources().getConfiguration();
  }

  public void A(c_2 callback) {
    cv_2.w().post(() -> {
      if (!released) callback.a(this, new IOException("no media engine to load " + mediaItem.b.a));
    });
  }

  public void B() {
    released = true;
  }

  public int C() {
    return 0;
  }

  public eg_2.a_2 y(int periodIndex) {
    throw new IndexOutOfBoundsException("period " + periodIndex);
  }

  public Object z() {
    return null;
  }
}
