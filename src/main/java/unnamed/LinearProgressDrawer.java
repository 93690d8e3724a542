/*
 * Draws a horizontal linear progress indicator on an Android Canvas. drawIndicator must run first
 * in each frame. It moves the canvas origin to the track centre, can mirror the canvas, and clips
 * it to the thickness. It also caches the track width, stroke width, corner radius and phase that
 * later calls read. drawSegment and drawWaveSegment both end in drawLineSegment, which turns track
 * fractions into x positions and draws either a stroked line or a single rounded rectangle.
 * drawTrack adds a filled square near the far end.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearProgressDrawer extends IndicatorDrawer {
    /**
     * Stays 1 unless a hide runs with spec.f equal to 3, when it takes the current fraction;
     * drawLineSegment passes 1 - phase and 1 to MediaUtils.lerp for each clamped fraction.
     */
    public float phase;
    /**
     * True when half of spec.a, using integer division, equals spec.b; lines then get ROUND caps
     * and no extra cap rectangles are drawn.
     */
    public boolean isRounded;
    /**
     * The thickness scaled by the current fraction, for example 8 at fraction 0.5 gives 4.
     */
    public float strokeWidth;
    /**
     * min(thickness / 2, spec.b) scaled by fraction; with thickness 8, b 6 and fraction 1 this
     * gives 4.
     */
    public float trackRadius;
    public float trackWidth;

    public LinearProgressDrawer(IndicatorSpec spec) {
        super(spec);
    }

    @Override
    public final void drawIndicator(Canvas canvas, Rect bounds, float fraction, boolean showing, boolean hiding) {
        // The track spans the full bounds width, and every segment x position is measured along
        // it.
        this.trackWidth = (float)bounds.width();
        LinearProgressIndicatorSpec linearSpec = (LinearProgressIndicatorSpec)this.spec;
        int thickness = linearSpec.a;
        float centerX = (((float)bounds.left) + ((float)bounds.width()) / 2.0f);
        // The centre moves down by half of the height left over beyond the thickness, so the bar
        // sits at the bottom of taller bounds. For example, top 0, height 20 and thickness 4 give
        // 10 + 8 = 18.
        float centerY = ((float)bounds.top) + ((float)bounds.height()) / 2.0f + Math.max(0.0f, (((float)bounds.height()) - ((float)thickness)) / 2.0f);
        canvas.translate(centerX, centerY);
        // When spec.j is set, the canvas is mirrored horizontally, so later drawing runs from the
        // opposite side.
        if(linearSpec.j) {
            canvas.scale(-1.0f, 1.0f);
        }
        float halfWidth = this.trackWidth / 2.0f;
        float halfThickness = ((float)thickness) / 2.0f;
        // The clip is centred on the new origin and limits all drawing to the track width and the
        // full thickness.
        canvas.clipRect(-halfWidth, -halfThickness, halfWidth, halfThickness);
        int trackThickness = linearSpec.a;
        this.isRounded = trackThickness / 2 == linearSpec.b;
        this.strokeWidth = ((float)trackThickness) * fraction;
        this.trackRadius = ((float)Math.min(trackThickness / 2, linearSpec.b)) * fraction;
        if(showing || hiding) {
            // Flipping the y axis makes the offset below move the bar the other way for show mode
            // 2 and hide mode 1.
            if(showing && linearSpec.e == 2 || hiding && linearSpec.f == 1) {
                canvas.scale(1.0f, -1.0f);
            }
            // Hide mode 3 skips this shift and animates phase instead. Otherwise the bar shifts by
            // half its unshown thickness, for example thickness 8 at fraction 0.25 shifts by 3.
            if(showing || hiding && linearSpec.f != 3) {
                canvas.translate(0.0f, ((1.0f - fraction) * ((float)linearSpec.a)) / 2.0f);
            }
        }
        if(hiding && linearSpec.f == 3) {
            this.phase = fraction;
            return;
        }
        this.phase = 1.0f;
    }

    @Override
    public final void drawSegment(Canvas canvas, Paint paint, float start, float end, int color, int alpha, int gapSize) {
        // Both gaps take gapSize, and the colour's alpha is first scaled through AlphaColors.
        this.drawLineSegment(canvas, paint, start, end, AlphaColors.applyAlphaScale(color, alpha), gapSize, gapSize);
    }

    @Override
    public final void drawTrack(Canvas canvas, Paint paint, int color, int alpha) {
        color = AlphaColors.applyAlphaScale(color, alpha);
        // Draws only when spec.k is positive and the scaled colour is nonzero; the square is
        // centred half a stroke in from the far end of the track.
        if(((LinearProgressIndicatorSpec)this.spec).k > 0 && color != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            PointF center = new PointF(this.trackWidth / 2.0f - this.strokeWidth / 2.0f, 0.0f);
            int stopSize = ((LinearProgressIndicatorSpec)this.spec).k;
            this.drawRoundRect(canvas, paint, center, null, ((float)stopSize), ((float)stopSize));
        }
    }

    @Override
    public final void drawWaveSegment(Canvas canvas, Paint paint, IndicatorSegment segment, int alpha) {
        int color = AlphaColors.applyAlphaScale(segment.color, alpha);
        this.drawLineSegment(canvas, paint, segment.startFraction, segment.endFraction, color, segment.gapSize, segment.gapSize);
    }

    @Override
    public final int getIndicatorSize() {
        return ((LinearProgressIndicatorSpec)this.spec).a;
    }

    @Override
    public final int getOpacity() {
        // -1 is the value of PixelFormat.OPAQUE.
        return -1;
    }

    public final void drawLineSegment(Canvas canvas, Paint paint, float start, float end, int color, int startGap, int endGap) {
        float startFraction = RangeUtils.clamp(start, 0.0f, 1.0f);
        float endFraction = RangeUtils.clamp(end, 0.0f, 1.0f);
        startFraction = MediaUtils.lerp(1.0f - this.phase, 1.0f, startFraction);
        endFraction = MediaUtils.lerp(1.0f - this.phase, 1.0f, endFraction);
        // The start gap scales with the start fraction up to 0.01: it is 0 at fraction 0 and the
        // full gap from 0.01 on.
        int startOffset = (int)(((float)startGap) * RangeUtils.clamp(startFraction, 0.0f, 0.01f) / 0.01f + 0.0f);
        // The end gap fades the same way over the last hundredth: it is the full gap at fraction
        // 0.99 or less and 0 at 1.
        int endOffset = (int)(((float)endGap) * (1.0f - RangeUtils.clamp(endFraction, 0.99f, 1.0f)) / 0.01f);
        int startX = (int)((this.trackWidth * startFraction) + ((float)startOffset));
        int endX = (int)((this.trackWidth * endFraction) - ((float)endOffset));
        // Positions are computed from the left edge of the track, then shifted by originX because
        // the canvas origin sits at the track centre.
        float originX = -this.trackWidth / 2.0f;
        // Nothing is drawn when the gaps leave the segment with negative length.
        if(startX <= endX) {
            float startEdge = ((float)startX) + this.trackRadius;
            float endEdge = ((float)endX) - this.trackRadius;
            float capWidth = this.trackRadius * 2.0f;
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(this.strokeWidth);
            // When the segment is no longer than its two corner radii, a cap-sized rounded
            // rectangle at the start edge is clipped by one at the end edge, so only their overlap
            // shows.
            if(startEdge >= endEdge) {
                this.drawRoundRect(canvas, paint, new PointF(startEdge + originX, 0.0f), new PointF(endEdge + originX, 0.0f), capWidth, this.strokeWidth);
                return;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap((this.isRounded ? Paint.Cap.ROUND : Paint.Cap.BUTT));
            canvas.drawLine(startEdge + originX, 0.0f, endEdge + originX, 0.0f, paint);
            // With butt caps, filled rounded rectangles at each end supply the corners; an end at
            // or past a track edge is skipped.
            if(!this.isRounded && this.trackRadius > 0.0f) {
                paint.setStyle(Paint.Style.FILL);
                if(startEdge > 0.0f) {
                    this.drawRoundRect(canvas, paint, new PointF(startEdge + originX, 0.0f), null, capWidth, this.strokeWidth);
                }
                if(endEdge < this.trackWidth) {
                    this.drawRoundRect(canvas, paint, new PointF(endEdge + originX, 0.0f), null, capWidth, this.strokeWidth);
                }
            }
        }
    }

    public final void drawRoundRect(Canvas canvas, Paint paint, PointF center, PointF clipCenter, float width, float height) {
        // The height never exceeds the stroke width, and the radius scales with it: trackRadius 4,
        // strokeWidth 8 and height 4 give a limit of 2, which is further capped at half the width.
        height = Math.min(height, this.strokeWidth);
        float radiusLimit = (this.trackRadius * height) / this.strokeWidth;
        float halfWidth = width / 2.0f;
        float radius = Math.min(halfWidth, radiusLimit);
        RectF rect = new RectF(-width / 2.0f, -height / 2.0f, halfWidth, height / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        // save and restore keep the clip and the translations from leaking into later drawing.
        canvas.save();
        // With a clip centre, the canvas is first clipped to the same rectangle placed there, so
        // only its overlap with the rectangle drawn at center remains.
        if(clipCenter != null) {
            canvas.translate(clipCenter.x, clipCenter.y);
            Path path = new Path();
            path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
            canvas.clipPath(path);
            canvas.translate(-clipCenter.x, -clipCenter.y);
        }
        canvas.translate(center.x, center.y);
        canvas.drawRoundRect(rect, radius, radius, paint);
        canvas.restore();
    }
}
