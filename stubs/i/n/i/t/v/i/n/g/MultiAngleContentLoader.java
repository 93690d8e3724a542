// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.util.Collections;

/** Resolves multi-angle content; the stand-in plays the given URI itself. */
public class MultiAngleContentLoader {
  public interface Callback {
    void a(ContentSource content, Exception error);
  }

  private final Callback callback;
  private final Handler handler = cv_2.w();
  private boolean canceled;

  public MultiAngleContentLoader(Context context, DrmSupport.Provider drm, Callback callback) {
    this.callback = callback;
  }

  public void load(Uri uri, PlayerOptions options) {
    handler.post(() -> {
      if (!canceled) callback.a(new ContentSource(uri, Collections.emptyMap()), null);
    });
  }

  public void cancel() {
    canceled = true;
    handler.removeCallbacksAndMessages(null);
  }
}
