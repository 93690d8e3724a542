// Stand-in for the unavailable player engine (obfuscated SDK i.n.i.t.v.i.n.g).
package i.n.i.t.v.i.n.g;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.View;

import com.lantalia.media.MediaPlayer;

/** Multi-angle playback; the stand-in has one angle, the whole frame, and no angle views. */
public class MultiAngleManager {
  public interface SurfaceCallback {
    void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture);
  }

  private int videoWidth;
  private int videoHeight;

  public MultiAngleManager(Context context, ContentSource content, SurfaceCallback callback,
      PlayerOptions options) { }

  public RectF getVideoPosition() { return new RectF(0, 0, 1, 1); }

  public void addAngle(int angle, int trackIndex) { }

  public void onVideoTrackSelected(int index) { }

  public void onVideoTrackSwitched() { }

  public void onVideoSizeChanged(int width, int height) {
    videoWidth = width;
    videoHeight = height;
  }

  public int getVideoWidth() { return videoWidth; }

  public int getVideoHeight() { return videoHeight; }

  public MediaPlayer.ViewInfo[] getThumbnailViews() { return new MediaPlayer.ViewInfo[0]; }

  public View getPrimaryView() { return null; }

  public View[] getViews() { return new View[0]; }
}
