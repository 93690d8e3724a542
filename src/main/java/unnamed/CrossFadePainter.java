/*
 * Draws a time-based cross-fade from one Painter to another. Each onDraw measures the time elapsed
 * since the first drawn frame, derives the incoming layer's alpha from that progress, and draws
 * both layers through drawLayer, which scales each painter with contentScale and centers it. Once
 * progress reaches 1, the outgoing painter is dropped and later frames draw only the target. The
 * alpha and color filter set through applyAlpha and applyColorFilter are kept in state objects and
 * used for both layers.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.os.SystemClock;

public final class CrossFadePainter extends Painter {
    public Painter from;
    public final Painter to;
    public final ScaleSource contentScale;
    public final int durationMillis;
    public final boolean reverse;
    public final Measurable loopCount;
    /**
     * -1 means no frame has been drawn yet; onDraw replaces it with the first frame's uptime.
     */
    public long startTime;
    public final ProgressState alpha2;
    public final MutableState colorFilter2;
    public boolean finished;

    public CrossFadePainter(Painter painter, Painter painter2, ScaleSource scaleSource, int durationMillis, boolean reverse) {
        this.from = painter;
        this.to = painter2;
        this.contentScale = scaleSource;
        this.durationMillis = durationMillis;
        this.reverse = reverse;
        this.loopCount = androidx.compose.runtime.d.g(0);
        this.startTime = -1L;
        this.alpha2 = androidx.compose.runtime.d.f(1.0f);
        this.colorFilter2 = androidx.compose.runtime.d.j(null);
    }

    @Override
    public final void applyAlpha(float alpha) {
        this.alpha2.setFloatValue(alpha);
    }

    @Override
    public final void applyColorFilter(ColorFilterHolder colorFilter) {
        ((AnimatedValue) this.colorFilter2).setValue(colorFilter);
    }

    // 9205357640488583168L marks an unspecified size.
    @Override
    public final long getIntrinsicSize() {
        // A missing painter counts as 0L rather than the unspecified size, so the result is the
        // larger width and the larger height of the two. If either painter reports the unspecified
        // size, the cross-fade reports it too.
        Painter from = this.from;
        long toSize = 0L;
        long fromSize;
        if (from != null) {
            fromSize = from.getIntrinsicSize();
        } else {
            fromSize = 0L;
        }
        Painter to = this.to;
        if (to != null) {
            toSize = to.getIntrinsicSize();
        }
        if (fromSize != 9205357640488583168L && toSize != 9205357640488583168L) {
            return SizeFactory.create(Math.max(SizeOps.width(fromSize), SizeOps.width(toSize)), Math.max(SizeOps.height(fromSize), SizeOps.height(toSize)));
        }
        return 9205357640488583168L;
    }

    @Override
    public final void onDraw(ParamsHolder drawScope) {
        float fH;
        if (this.finished) {
            drawLayer(drawScope, this.to, this.alpha2.getFloatValue());
            return;
        }
        long jUptimeMillis = SystemClock.uptimeMillis();
        if (this.startTime == -1L) {
            this.startTime = jUptimeMillis;
        }
        // With durationMillis 300 and 150 ms elapsed, progress is 0.5, so at full alpha the target
        // draws at 0.5. The source then draws at 0.5 when reverse is set, or stays at 1.0
        // otherwise. At 450 ms progress is 1.5, it is clamped to 1, and finished becomes true.
        float progress = (float) (jUptimeMillis - this.startTime) / this.durationMillis;
        float fB = kotlin.ranges.RangesKt.coerceIn(progress, 0.0f, 1.0f);
        float fH2 = this.alpha2.getFloatValue() * fB;
        if (this.reverse) {
            fH = this.alpha2.getFloatValue() - fH2;
        } else {
            fH = this.alpha2.getFloatValue();
        }
        this.finished = progress >= 1.0f;
        drawLayer(drawScope, this.from, fH);
        drawLayer(drawScope, this.to, fH2);
        // After finishing, from is cleared so it is not drawn again; only unfinished frames bump
        // loopCount.
        if (this.finished) {
            this.from = null;
        } else {
            this.loopCount.setIntValue(this.loopCount.getIntValue() + 1);
        }
    }

    public final void drawLayer(ParamsHolder drawScope, Painter painter, float alpha) {
        // Nothing is drawn for a null painter or a non-positive alpha.
        if (painter != null && !(alpha <= 0.0f)) {
            long size = drawScope.getSize();
            long intrinsicSize = painter.getIntrinsicSize();
            long scaledSize;
            // Scaling with contentScale needs both sizes known and non-empty; otherwise the
            // painter is drawn at the full draw-area size.
            if (intrinsicSize == 9205357640488583168L || SizeOps.isEmpty(intrinsicSize) || size == 9205357640488583168L || SizeOps.isEmpty(size)) {
                scaledSize = size;
            } else {
                scaledSize = FileLocator.scaleSize(intrinsicSize, this.contentScale.computeScaleFactor(intrinsicSize, size));
            }
            MutableState colorFilter2 = this.colorFilter2;
            if (size == 9205357640488583168L || SizeOps.isEmpty(size)) {
                painter.draw(drawScope, scaledSize, alpha, (ColorFilterHolder) ((AnimatedValue) colorFilter2).getValue());
                return;
            }
            // Center the scaled painter inside the draw area, then undo the inset.
            float fD = (SizeOps.width(size) - SizeOps.width(scaledSize)) / 2.0f;
            // For a 200x100 area and a 100x100 scaled size, the insets are 50 horizontally and 0
            // vertically.
            float fB = (SizeOps.height(size) - SizeOps.height(scaledSize)) / 2.0f;
            ((DelegatingHandler) drawScope.getDrawContext().transform).setSizeBounds(fD, fB, fD, fB);
            painter.draw(drawScope, scaledSize, alpha, (ColorFilterHolder) ((AnimatedValue) colorFilter2).getValue());
            ((DelegatingHandler) drawScope.getDrawContext().transform).setSizeBounds(-fD, -fB, -fD, -fB);
        }
    }
}
