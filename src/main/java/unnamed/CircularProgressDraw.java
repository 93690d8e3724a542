/*
 * Draws a circular progress indicator as a draw-with-cache callback. It reads the animated
 * progress fraction and two animated angles, then rotates the canvas about its center by the sum
 * of the two angles. With the same stroke, it paints the remaining-track arc and then the progress
 * arc. The canvas is saved before the rotation, and restoreCanvas runs in a finally block, so it
 * is reached even if drawing throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDraw implements Function1 {
    public final ValueProvider2 sweepAngle;
    public final int clockwise;
    public final float startOffset;
    public final float gap;
    public final ValueProvider2 endAngle;
    public final ValueProvider2 offsetAngle;
    public final long trackColor;
    public final StrokeStyle stroke;
    public final long arcColor;

    public CircularProgressDraw(AnimatedValue sweep, int angle, float gapStart, float offset, AnimatedValue clockwise, AnimatedValue startAngle, long totalAngle, StrokeStyle color, long outerColor) {
        this.sweepAngle = sweep;
        this.clockwise = angle;
        this.startOffset = gapStart;
        this.gap = offset;
        this.endAngle = clockwise;
        this.offsetAngle = startAngle;
        this.trackColor = totalAngle;
        this.stroke = color;
        this.arcColor = outerColor;
    }

    @Override
    public final Object invoke(Object object) {
        final ParamsHolder drawWithCache = (ParamsHolder) object;
        // The progress value is scaled to degrees; a value of 0.25 gives a sweep of 90.
        final float sweep = ((Number) this.sweepAngle.getValue()).floatValue() * 360.0f;
        float angle = this.clockwise;
        // The packed size keeps the width in the high 32 bits and the height in the low 32 bits
        float gapStart = (angle != 0 && !(Float.intBitsToFloat((int) (drawWithCache.getSize() & 0xffffffffL)) > Float.intBitsToFloat((int) (drawWithCache.getSize() >> 32)))) ? this.startOffset + this.gap : this.startOffset;
        // The gap length becomes degrees of the circumference: gap / (toDp(width) * π) * 360, so a
        // gap of 10 on a width of 40 is about 10 / 125.66 * 360 ≈ 28.6 degrees.
        float offset = (gapStart / ((float) (drawWithCache.toDp(Float.intBitsToFloat((int) (drawWithCache.getSize() >> 32))) * 3.141592653589793d))) * 360.0f;
        float cw = ((Number) this.endAngle.getValue()).floatValue();
        ValueProvider2 ccw = this.offsetAngle;
        final float startAngle = cw + ((Number) ccw.getValue()).floatValue();
        final long center = drawWithCache.getCenter();
        final CommunityApiHolder canvas = drawWithCache.getDrawContext();
        final long endTime = canvas.getDurationUs();
        canvas.getOutputFormat().save();
        try {
            DelegatingHandler delegate = (DelegatingHandler) canvas.delegate;
            delegate.rotateAround(startAngle, center);
            final float f = 360.0f - sweep;
            final float f2 = offset;
            // The track starts one gap past the end of the progress arc and is shortened by a gap
            // at both ends. min caps the gap at the sweep, so a tiny sweep does not push the track
            // too far. Example: with a sweep of 90 and a gap of 20, the track starts at 110 and
            // spans 270 - 40 = 230, ending 20 degrees before the progress start.
            ProgressIndicator.drawArc(drawWithCache, sweep + Math.min(sweep, f2), f - (Math.min(sweep, f2) * 2.0f), this.trackColor, this.stroke);
            // The progress arc is drawn last, from 0, which after the rotation lies at the
            // combined start angle.
            ProgressIndicator.drawArc(drawWithCache, 0.0f, sweep, this.arcColor, this.stroke);
        } finally {
            TextBuilder.restoreCanvas(canvas, endTime);
        }
        return Unit.INSTANCE;
    }
}
