/*
 * Receives path commands through PathSink and writes them into an android.graphics.Path. It tracks
 * the last end point so that arcs, which need a start point, can be converted. The constructor can
 * replay a PathSource into the new recorder straight away.
 */
package unnamed;

import android.graphics.Path;

public final class PathRecorder implements PathSink {
    public final Path path;
    /**
     * lastX and lastY hold the end point of the most recent segment and start at 0,0.
     */
    public float lastX;
    public float lastY;

    public PathRecorder(PathSource pathSource) {
        this.path = new android.graphics.Path();
        if (pathSource != null) {
            // Replay calls back into the segment methods, which is why the path is assigned before
            // this call.
            pathSource.replayInto(this);
        }
    }

    @Override
    public final void quadTo(float f, float f2, float f3, float f4) {
        this.path.quadTo(f, f2, f3, f4);
        this.lastX = f3;
        this.lastY = f4;
    }

    @Override
    public final void moveTo(float f, float f2) {
        this.path.moveTo(f, f2);
        this.lastX = f;
        this.lastY = f2;
    }

    @Override
    public final void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        this.path.cubicTo(f, f2, f3, f4, f5, f6);
        this.lastX = f5;
        this.lastY = f6;
    }

    @Override
    public final void close() {
        // close does not change lastX or lastY, so an arc after close starts from the last
        // segment's end point.
        this.path.close();
    }

    @Override
    public final void arcTo(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
        // The arc starts at the tracked point, and appendArc receives this recorder as its sink.
        // The end point is then set to the arc's target, overwriting whatever the emitted segments
        // stored.
        DelayedCleanup.appendArc(this.lastX, this.lastY, f, f2, f3, z, z2, f4, f5, this);
        this.lastX = f4;
        this.lastY = f5;
    }

    @Override
    public final void lineTo(float f, float f2) {
        this.path.lineTo(f, f2);
        this.lastX = f;
        this.lastY = f2;
    }
}
