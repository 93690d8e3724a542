/*
 * Forwards SurfaceTexture frame callbacks to a Handler and, on the handler's thread, latches the
 * newest frame with updateTexImage.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class SurfaceTextureFrameListener implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public static final int[] eglConfigAttributes = {12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344};

    public SurfaceTexture surfaceTexture;
    public final Handler handler;
    public final int[] tempIntArray;
    public EGLContext eglContext;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;

    public SurfaceTextureFrameListener(Handler handler) {
        this.handler = handler;
        this.tempIntArray = new int[1];
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Posting this object moves the texture update onto the handler's thread, which must have
        // the texture's GL context current.
        this.handler.post(this);
    }

    @Override
    public final void run() {
        SurfaceTexture surfaceTexter = this.surfaceTexture;
        // Nothing happens until surfaceTexture is assigned.
        if (surfaceTexter != null) {
            try {
                surfaceTexter.updateTexImage();
            } catch (RuntimeException runtimeException) {
            }
        }
    }
}
