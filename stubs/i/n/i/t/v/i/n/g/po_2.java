// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.os.Handler;

import java.io.IOException;

/** Sniffs a media's format; the stand-in reports that it cannot read media. */
public final class po_2 {
  public interface b_2 {
    void a(fg_2 dataSpec, String mimeType, sn_2 extractor, o2_2 input);

    void a(fg_2 dataSpec, Exception e);
  }

  private final fg_2 dataSpec;
  private boolean canceled;

  public po_2(cc_2 dataSource, fg_2 dataSpec, pr_2 retryPolicy, d40_2 options, Object extra) {
    this.dataSpec = dataSpec;
  }

  public void f(b_2 listener, Handler handler) {
    handler.post(() -> {
      if (!canceled) listener.a(dataSpec, new IOException("no media engine to sniff " + dataSpec.a));
    });
  }

  public void i() {
    canceled = true;
  }
}
