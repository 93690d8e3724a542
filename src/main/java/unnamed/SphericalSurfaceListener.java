/*
 * Fans out camera-motion and video-frame callbacks to two listeners of each kind: one taken from a
 * SphericalGLSurfaceView and one set directly. onIndexedValue installs them by index. Index 7 sets
 * the video frame listener and 8 the camera motion listener, while 10000 takes both view listeners
 * from the given view or clears them when it is null. Each callback goes first to the view's
 * listener and then to the directly set one, and a null listener is skipped.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

public final class SphericalSurfaceListener implements FrameMetadataListener, MotionListener, IndexedValueListener {
    public MotionListener cameraMotionListener;
    public FrameMetadataListener videoFrameListener;
    public MotionListener viewCameraListener;
    public FrameMetadataListener viewFrameListener;

    @Override
    public final void onMotion(long timeUs, float[] rotation) {
        // The view's listener always runs before the directly set one, for motion, reset and frame
        // callbacks alike.
        MotionListener viewListener = this.viewCameraListener;
        if (viewListener != null) {
            viewListener.onMotion(timeUs, rotation);
        }
        MotionListener listener = this.cameraMotionListener;
        if (listener != null) {
            listener.onMotion(timeUs, rotation);
        }
    }

    @Override
    public final void onMotionReset() {
        MotionListener viewListener = this.viewCameraListener;
        if (viewListener != null) {
            viewListener.onMotionReset();
        }
        MotionListener listener = this.cameraMotionListener;
        if (listener != null) {
            listener.onMotionReset();
        }
    }

    @Override
    public final void onFrameAboutToRender(long presentationTimeUs, long releaseTimeNs, androidx.media3.common.b format, MediaFormat mediaFormat) {
        FrameMetadataListener viewListener = this.viewFrameListener;
        if (viewListener != null) {
            viewListener.onFrameAboutToRender(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
        FrameMetadataListener listener = this.videoFrameListener;
        if (listener != null) {
            listener.onFrameAboutToRender(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
    }

    @Override
    public final void onIndexedValue(int i, Object obj) {
        if (i == 7) {
            this.videoFrameListener = (FrameMetadataListener) obj;
            return;
        }
        if (i == 8) {
            this.cameraMotionListener = (MotionListener) obj;
            return;
        }
        // Any index other than 7, 8 and 10000 is ignored.
        if (i != 10000) {
            return;
        }
        SphericalGLSurfaceView view = (SphericalGLSurfaceView) obj;
        // A null view clears only the two view listeners; those set through 7 and 8 stay in place.
        if (view == null) {
            this.viewFrameListener = null;
            this.viewCameraListener = null;
        } else {
            this.viewFrameListener = view.getVideoFrameMetadataListener();
            this.viewCameraListener = view.getCameraMotionListener();
        }
    }
}
