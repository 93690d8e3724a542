/*
 * Draws debug overlays for a MotionLayout path onto a Canvas: the path polyline, circles at its
 * start and end, diamond markers at key positions, and, depending on the mode, dashed guides with
 * measurement labels. drawAll reads state that must be filled in beforehand: linePoints,
 * keyPositions, keyTypes, count and path. The measure helpers share the same paints and a single
 * Rect for text bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionDebugRenderer
{
    public final Paint circlePaint;
    /**
     * Number of keyTypes entries that drawAll scans in mode 4 to decide which guides to draw.
     */
    public int count;
    public final Paint dashPaint;
    public final Paint keyPaint;
    /**
     * Holds x,y pairs, 100 floats for 50 points. Point i sits at offsets 2i and 2i+1.
     */
    public final float[] keyPositions;
    /**
     * One type per key, indexed one below its matching point. In mode 4, types 1, 0 and 2 select
     * the path, horizontal and vertical measures.
     */
    public final int[] keyTypes;
    /**
     * Flattened x,y pairs of the motion path. The first pair and the last pair are the start and
     * end that every guide and measure uses.
     */
    public float[] linePoints;
    public final Paint linePaint;
    public final MotionLayout layout;
    /**
     * Reused for every diamond marker. It must be set before drawAll runs, because the constructor
     * leaves it null.
     */
    public Path path;
    public final Rect textBounds;
    public final Paint textPaint;
    public final float[] tempPoints;
    public final int mode;
    
    /**
     * Colors are passed as packed ARGB ints, which appear as negative numbers. Every stroke is
     * anti-aliased and 2 px wide.
     */
    public MotionDebugRenderer(final MotionLayout layout) {
        this.textBounds = new Rect();
        this.mode = 1;
        this.layout = layout;
        final Paint linePaint = new Paint();
        (this.linePaint = linePaint).setAntiAlias(true);
        linePaint.setColor(-21965);
        linePaint.setStrokeWidth(2.0f);
        linePaint.setStyle(Paint.Style.STROKE);
        final Paint circlePaint = new Paint();
        (this.circlePaint = circlePaint).setAntiAlias(true);
        circlePaint.setColor(-2067046);
        circlePaint.setStrokeWidth(2.0f);
        circlePaint.setStyle(Paint.Style.STROKE);
        final Paint dashPaint = new Paint();
        (this.dashPaint = dashPaint).setAntiAlias(true);
        dashPaint.setColor(-13391360);
        dashPaint.setStrokeWidth(2.0f);
        dashPaint.setStyle(Paint.Style.STROKE);
        final Paint textPaint = new Paint();
        (this.textPaint = textPaint).setAntiAlias(true);
        textPaint.setColor(-13391360);
        // The text size is 12 scaled by display density, so a density of 3 gives 36 px.
        textPaint.setTextSize(layout.getContext().getResources().getDisplayMetrics().density * 12.0f);
        this.tempPoints = new float[8];
        final Paint keyPaint = new Paint();
        (this.keyPaint = keyPaint).setAntiAlias(true);
        // An interval pattern of 4 drawn and 8 skipped makes every line drawn with dashPaint
        // dashed.
        dashPaint.setPathEffect(new DashPathEffect(new float[] { 4.0f, 8.0f }, 0.0f));
        this.keyPositions = new float[100];
        this.keyTypes = new int[50];
    }
    
    /**
     * drawMode selects the overlays. Mode 2 draws a straight start-to-end guide with per-key path
     * measures. Mode 3 draws the box guide with horizontal measures. Mode 4 chooses by key type.
     * Mode 6 draws only vertical measures. In every mode the polyline, the inner-point markers and
     * the end circles are drawn.
     */
    public final void drawAll(final Canvas canvas, final int drawMode, final int pointCount, final MotionTrack track) {
        final Paint dashPaint = this.dashPaint;
        final int[] keyTypes = this.keyTypes;
        if (drawMode == 4) {
            boolean hasPathKey = false;
            boolean hasCartesianKey = false;
            // In mode 4 the straight guide appears if any scanned key has type 1, and the box
            // guide if any has type 0. Both can appear together.
            for (int i = 0; i < this.count; i++) {
                final int type = keyTypes[i];
                if (type == 1) {
                    hasPathKey = true;
                }
                if (type == 0) {
                    hasCartesianKey = true;
                }
            }
            if (hasPathKey) {
                final float[] linePoints = this.linePoints;
                canvas.drawLine(linePoints[0], linePoints[1], linePoints[linePoints.length - 2], linePoints[linePoints.length - 1], dashPaint);
            }
            if (hasCartesianKey) {
                this.drawBoundingBox(canvas);
            }
        }
        if (drawMode == 2) {
            final float[] linePoints = this.linePoints;
            canvas.drawLine(linePoints[0], linePoints[1], linePoints[linePoints.length - 2], linePoints[linePoints.length - 1], dashPaint);
        }
        if (drawMode == 3) {
            this.drawBoundingBox(canvas);
        }
        canvas.drawLines(this.linePoints, this.linePaint);
        final View view = track.view;
        int width;
        int height;
        // A track without a view gives width and height 0, and these feed only the vertical
        // measure.
        if (view != null) {
            width = view.getWidth();
            height = track.view.getHeight();
        }
        else {
            width = 0;
            height = 0;
        }
        // Only inner points get markers, so the first and last points are skipped. With pointCount
        // 5, points 1 to 3 are marked, using keys 0 to 2.
        for (int i = 1; i < pointCount - 1; i++) {
            // In mode 4, points whose key type is 0 are skipped entirely.
            if (drawMode != 4 || keyTypes[i - 1] != 0) {
                final int offset = i * 2;
                final float[] keyPositions = this.keyPositions;
                final float x = keyPositions[offset];
                final float y = keyPositions[offset + 1];
                // Diamond marker around the key position
                this.path.reset();
                // The vertices lie 10 units from the key position, which makes a 20 by 20 diamond.
                this.path.moveTo(x, y + 10.0f);
                this.path.lineTo(x + 10.0f, y);
                this.path.lineTo(x, y - 10.0f);
                this.path.lineTo(x - 10.0f, y);
                this.path.close();
                final int keyIndex = i - 1;
                final MotionPoint point = (MotionPoint)track.points.get(keyIndex);
                final Paint keyPaint = this.keyPaint;
                if (drawMode == 4) {
                    final int type = keyTypes[keyIndex];
                    if (type == 1) {
                        this.drawPathMeasure(canvas, x - 0.0f, y - 0.0f);
                    }
                    else if (type == 0) {
                        this.drawHorizontalMeasure(canvas, x - 0.0f, y - 0.0f);
                    }
                    else if (type == 2) {
                        this.drawVerticalMeasure(canvas, x - 0.0f, y - 0.0f, width, height);
                    }
                    canvas.drawPath(this.path, keyPaint);
                }
                if (drawMode == 2) {
                    this.drawPathMeasure(canvas, x - 0.0f, y - 0.0f);
                }
                if (drawMode == 3) {
                    this.drawHorizontalMeasure(canvas, x - 0.0f, y - 0.0f);
                }
                if (drawMode == 6) {
                    this.drawVerticalMeasure(canvas, x - 0.0f, y - 0.0f, width, height);
                }
                canvas.drawPath(this.path, keyPaint);
            }
        }
        final float[] linePoints = this.linePoints;
        // Circles of radius 8 mark the first and last coordinate pairs of the path.
        if (linePoints.length > 1) {
            final float startX = linePoints[0];
            final float startY = linePoints[1];
            final Paint circlePaint = this.circlePaint;
            canvas.drawCircle(startX, startY, 8.0f, circlePaint);
            final float[] points = this.linePoints;
            canvas.drawCircle(points[points.length - 2], points[points.length - 1], 8.0f, circlePaint);
        }
    }
    
    /**
     * Draws two dashed edges of the box spanned by the start and end points: the bottom edge and
     * the left edge. For start (10,50) and end (110,0), it draws (10,50) to (110,50) and (10,0) to
     * (10,50).
     */
    public final void drawBoundingBox(final Canvas canvas) {
        final float[] linePoints = this.linePoints;
        final float startX = linePoints[0];
        final float startY = linePoints[1];
        final float endX = linePoints[linePoints.length - 2];
        final float endY = linePoints[linePoints.length - 1];
        final float min = Math.min(startX, endX);
        final float max = Math.max(startY, endY);
        final float max2 = Math.max(startX, endX);
        final float max3 = Math.max(startY, endY);
        final Paint dashPaint = this.dashPaint;
        canvas.drawLine(min, max, max2, max3, dashPaint);
        canvas.drawLine(Math.min(startX, endX), Math.min(startY, endY), Math.min(startX, endX), Math.max(startY, endY), dashPaint);
    }
    
    /**
     * Labels a key position as fractions of the start-to-end span, with x measured from the left
     * edge and y measured up from the bottom edge. Dashed lines run from the key to the left edge
     * and down to the bottom edge. For start (0,100), end (200,0) and key (50,60), the labels are
     * 0.25 and 0.4.
     */
    public final void drawHorizontalMeasure(final Canvas canvas, final float x, final float y) {
        final float[] linePoints = this.linePoints;
        final float startX = linePoints[0];
        final float startY = linePoints[1];
        final float endX = linePoints[linePoints.length - 2];
        final float endY = linePoints[linePoints.length - 1];
        final float min = Math.min(startX, endX);
        final float max = Math.max(startY, endY);
        final float dx = x - Math.min(startX, endX);
        final float dy = Math.max(startY, endY) - y;
        // Multiplying by 100, adding 0.5 and truncating rounds to hundredths. With dx 50 over a
        // span of 200, this gives 25.5, truncated to 25, and then 0.25.
        final String string = "" + (int)(dx * 100.0f / Math.abs(endX - startX) + 0.5) / 100.0f;
        final int length = string.length();
        final Paint textPaint = this.textPaint;
        final Rect textBounds = this.textBounds;
        textPaint.getTextBounds(string, 0, length, textBounds);
        // The label is centred over the horizontal dashed segment, 20 px above the key.
        canvas.drawText(string, dx / 2.0f - textBounds.width() / 2 + min, y - 20.0f, textPaint);
        final float minX = Math.min(startX, endX);
        final Paint dashPaint = this.dashPaint;
        canvas.drawLine(x, y, minX, y, dashPaint);
        final String string2 = "" + (int)(dy * 100.0f / Math.abs(endY - startY) + 0.5) / 100.0f;
        textPaint.getTextBounds(string2, 0, string2.length(), textBounds);
        // The second label sits 5 px right of the key and is centred on the vertical dashed
        // segment.
        canvas.drawText(string2, x + 5.0f, max - (dy / 2.0f - textBounds.height() / 2), textPaint);
        canvas.drawLine(x, y, x, Math.max(startY, endY), dashPaint);
    }
    
    /**
     * Labels the perpendicular distance from a key to the straight start-to-end line as a fraction
     * of that line's length, and draws the dashed perpendicular.
     */
    public final void drawPathMeasure(final Canvas canvas, final float x, final float y) {
        final float[] linePoints = this.linePoints;
        final float startX = linePoints[0];
        final float startY = linePoints[1];
        final float endX = linePoints[linePoints.length - 2];
        final float endY = linePoints[linePoints.length - 1];
        final float pathLength = (float)Math.hypot(startX - endX, startY - endY);
        final float dx = endX - startX;
        final float dy = endY - startY;
        // Projection of the point onto the start-end line
        final float t = ((y - startY) * dy + (x - startX) * dx) / (pathLength * pathLength);
        final float projectedX = dx * t + startX;
        final float projectedY = t * dy + startY;
        final Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(projectedX, projectedY);
        final float hypot = (float)Math.hypot(projectedX - x, projectedY - y);
        // This value is truncated, not rounded, to hundredths. In the example above, a distance of
        // 40 over a length of 100 gives 0.4.
        final String string = "" + (int)(hypot * 100.0f / pathLength) / 100.0f;
        final int length = string.length();
        final Paint textPaint = this.textPaint;
        final Rect textBounds = this.textBounds;
        textPaint.getTextBounds(string, 0, length, textBounds);
        // The label follows the perpendicular path, centred along it and offset 20 px from it.
        canvas.drawTextOnPath(string, path, hypot / 2.0f - textBounds.width() / 2, -20.0f, textPaint);
        canvas.drawLine(x, y, projectedX, projectedY, this.dashPaint);
    }
    
    /**
     * Labels a key position relative to the whole layout: the offset of the view's centre divided
     * by the space left after the view's size. A dashed line runs left to x 0, and another runs to
     * y 1.
     */
    public final void drawVerticalMeasure(final Canvas canvas, final float x, final float y, final int viewWidth, final int viewHeight) {
        final float offsetX = (x - viewWidth / 2) * 100.0f;
        final View layout = this.layout;
        // The view's half width uses integer division. With layout width 500, view width 100 and x
        // 250, the result is (250 - 50) * 100 / 400 = 50, plus 0.5, truncated to 50, giving 0.5.
        final String string = "" + (int)(offsetX / (layout.getWidth() - viewWidth) + 0.5) / 100.0f;
        final int length = string.length();
        final Paint textPaint = this.textPaint;
        final Rect textBounds = this.textBounds;
        textPaint.getTextBounds(string, 0, length, textBounds);
        canvas.drawText(string, x / 2.0f - textBounds.width() / 2 + 0.0f, y - 20.0f, textPaint);
        final float min = Math.min(0.0f, 1.0f);
        final Paint dashPaint = this.dashPaint;
        canvas.drawLine(x, y, min, y, dashPaint);
        // The y fraction follows the same formula with the layout's and the view's heights.
        final String string2 = "" + (int)((y - viewHeight / 2) * 100.0f / (layout.getHeight() - viewHeight) + 0.5) / 100.0f;
        textPaint.getTextBounds(string2, 0, string2.length(), textBounds);
        canvas.drawText(string2, x + 5.0f, 0.0f - (y / 2.0f - textBounds.height() / 2), textPaint);
        canvas.drawLine(x, y, x, Math.max(0.0f, 1.0f), dashPaint);
    }
}
