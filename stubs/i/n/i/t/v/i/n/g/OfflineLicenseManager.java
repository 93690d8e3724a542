// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.lantalia.media.MediaPlayer;

import java.util.Map;
import java.util.UUID;

/** Offline DRM licenses; the stand-in has no DRM engine, so each acquisition fails. */
public class OfflineLicenseManager {
  public interface Callback {
    void a(int result, MediaPlayer.OnLicenseAcquiredListener.HttpResponse response);
  }

  private final Handler handler = cv_2.w();

  public OfflineLicenseManager(Context context, PlayerOptions options, boolean multiSession) { }

  public void acquireLicense(String cdmLibraryName, UUID uuid, Uri contentUri,
      Map<String, String> requestProperties, Callback callback) {
    handler.post(() -> callback.a(MediaPlayer.MEDIA_ERROR_UNSUPPORTED, null));
  }

  public void removeLicense(String drmUrl, Uri contentUri) { }

  public void removeAllLicenses(String drmUrl) { }

  public void release() {
  }
}
