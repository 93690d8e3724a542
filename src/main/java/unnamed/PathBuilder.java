/*
 * Turns path commands into a list of PathSegment objects, each made from a point and the vector of
 * the step that reached it. The current segment is ended at each command's target, appended, and
 * replaced by a new one at that point. After close, needsCommit makes the next moveTo, or the
 * constructor's final flush, link the current segment to the subpath's first one at pendingIndex
 * and store it in that slot.
 */
package unnamed;

import java.util.ArrayList;

public final class PathBuilder implements PathSink {
    public final ArrayList segments = new ArrayList();
    public PathSegment current = null;
    public float lastX;
    public float lastY;
    public boolean needsCommit;
    public boolean pendingCurve = false;
    public boolean closeable = true;
    public int pendingIndex = -1;

    public PathBuilder(DelayedCleanup source, PathProcessor chain) {
        if (chain != null) {
            chain.attach(this);
            // Repeats moveTo's flush once attach returns, so the last segment and any pending
            // close link are stored.
            if (this.needsCommit) {
                this.current.linkFrom((PathSegment) this.segments.get(this.pendingIndex));
                this.segments.set(this.pendingIndex, this.current);
                this.needsCommit = false;
            }

            PathSegment segment = this.current;
            if (segment != null) {
                this.segments.add(segment);
            }
        }

    }

    @Override
    public final void quadTo(float ctrlX, float ctrlY, float endX, float endY) {
        this.current.setEnd(ctrlX, ctrlY);
        this.segments.add(this.current);
        this.current = new PathSegment(endX, endY, endX - ctrlX, endY - ctrlY);
        this.needsCommit = false;
    }

    @Override
    public final void moveTo(float x, float y) {
        PathSegment segment;
        if (this.needsCommit) {
            ArrayList segments = this.segments;
            segment = this.current;
            segment.linkFrom((PathSegment) segments.get(this.pendingIndex));
            this.segments.set(this.pendingIndex, segment);
            this.needsCommit = false;
        }

        segment = this.current;
        if (segment != null) {
            this.segments.add(segment);
        }

        this.lastX = x;
        this.lastY = y;
        this.current = new PathSegment(x, y, 0.0F, 0.0F);
        // pendingIndex is the slot that the starting segment takes when it is next appended.
        this.pendingIndex = this.segments.size();
    }

    @Override
    public final void cubicTo(float ctrlX1, float ctrlY1, float ctrlX2, float ctrlY2, float endX, float endY) {
        // While arcTo holds closeable false, only the first cubicTo appends the current segment;
        // later ones replace it without appending it.
        if (this.closeable || this.pendingCurve) {
            this.current.setEnd(ctrlX1, ctrlY1);
            this.segments.add(this.current);
            this.pendingCurve = false;
        }

        this.current = new PathSegment(endX, endY, endX - ctrlX2, endY - ctrlY2);
        this.needsCommit = false;
    }

    @Override
    public final void close() {
        this.segments.add(this.current);
        // needsCommit is set after the line back to the subpath start, and any later drawing
        // command clears it again.
        this.lineTo(this.lastX, this.lastY);
        this.needsCommit = true;
    }

    @Override
    public final void arcTo(float rx, float ry, float xAxisRotation, boolean largeArc, boolean sweep, float endX, float endY) {
        this.pendingCurve = true;
        this.closeable = false;
        PathSegment last = this.current;
        DelayedCleanup.addArc(last.x, last.y, rx, ry, xAxisRotation, largeArc, sweep, endX, endY, this);
        this.closeable = true;
        this.needsCommit = false;
    }

    @Override
    public final void lineTo(float x, float y) {
        this.current.setEnd(x, y);
        this.segments.add(this.current);
        PathSegment segment = this.current;
        float dx = x - segment.x;
        float dy = y - segment.y;
        // The direction is the step just drawn; for example, going from (1,2) to (4,6) gives
        // (3,4).
        this.current = new PathSegment(x, y, dx, dy);
        this.needsCommit = false;
    }
}
