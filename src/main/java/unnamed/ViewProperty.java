/*
 * android.util.Property whose behaviour comes from an integer kind fixed at construction, so a
 * single class serves many animated properties. get returns null for kinds 0 to 7; for the other
 * kinds it returns a spinner, drawable, layout size, padding, switch thumb or translation-alpha
 * value, or the clip bounds for any kind above 18. set writes the animated value back, by changing
 * view bounds, padding or layout params, or by recomputing segment geometry and colors on
 * progress-indicator state objects and invalidating their drawable. Each branch casts both the
 * target and the value, so a kind must be paired with matching types.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewProperty extends Property {
    /**
     * Selects the branch in both get and set. Kinds 0 to 7 are only meaningful for set, since get
     * returns null for them.
     */
    public final int kind;
    public ViewProperty(Class cls, String name, int type) {
        super(cls, name);
        this.kind = type;
    }
    @Override
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0: {
                return null;
            }
            case 1: {
                return null;
            }
            case 2: {
                return null;
            }
            case 3: {
                return null;
            }
            case 4: {
                return null;
            }
            case 5: {
                return null;
            }
            case 6: {
                return null;
            }
            case 7: {
                return null;
            }
            case 8: {
                return ((CircularSpinnerState) obj).progress;
            }
            case 9: {
                return Float.valueOf(((CircularSpinnerState) obj).rotation);
            }
            case 10: {
                return Float.valueOf(((ProgressDrawable) obj).getStrokeScale());
            }
            case 11: {
                // A width of MATCH_PARENT or WRAP_CONTENT comes back as its negative constant, not
                // a pixel size.
                return Float.valueOf(((View) obj).getLayoutParams().width);
            }
            case 12: {
                return Float.valueOf(((View) obj).getLayoutParams().height);
            }
            case 13: {
                return Float.valueOf(((View) obj).getPaddingStart());
            }
            case 14: {
                return Float.valueOf(((View) obj).getPaddingEnd());
            }
            case 15: {
                return Float.valueOf(((LinearIndeterminateState) obj).fraction);
            }
            case 16: {
                return Float.valueOf(((RotatingSegmentState) obj).fraction);
            }
            case 17: {
                return Float.valueOf(((SwitchCompat) obj).mThumbPosition);
            }
            case 18: {
                return Float.valueOf(AnimatorHelper.impl.getTranslationAlpha(((View) obj)));
            }
        }
        // Reached for any kind above 18. The value is the view's clip bounds, which pairs with the
        // default branch of set.
        return ((View) obj).getClipBounds();
    }
    @Override
    public final void set(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ViewLayoutState to = (ViewLayoutState) obj;
                PointF from = (PointF) obj2;
                // getClass forces a NullPointerException on a null target before any field is
                // written.
                to.getClass();
                to.marginLeft = Math.round(from.x);
                int round = Math.round(from.y);
                to.marginTop = round;
                // Kinds 0 and 1 share two counters and apply bounds only once both corners have
                // been set equally often. Example: setting the top-left makes startOffset 1 and
                // endOffset 0, so nothing is applied. Setting the bottom-right then makes
                // endOffset 1, the counts match, setBounds runs, and both reset to 0.
                to.startOffset++;
                int i = to.endOffset;
                if (i == to.startOffset) {
                    AnimatorHelper.setBounds(to.view, to.marginLeft, round, to.marginRight, to.marginBottom);
                    to.startOffset = 0;
                    to.endOffset = 0;
                    return;
                }
                return;
            }
            case 1: {
                ViewLayoutState to2 = (ViewLayoutState) obj;
                PointF from2 = (PointF) obj2;
                to2.getClass();
                to2.marginRight = Math.round(from2.x);
                int round2 = Math.round(from2.y);
                to2.marginBottom = round2;
                to2.endOffset++;
                int i2 = to2.startOffset;
                // Mirror of kind 0 for the bottom-right corner; whichever corner arrives second
                // triggers setBounds.
                if (i2 == to2.endOffset) {
                    AnimatorHelper.setBounds(to2.view, to2.marginLeft, to2.marginTop, to2.marginRight, round2);
                    to2.startOffset = 0;
                    to2.endOffset = 0;
                    return;
                }
                return;
            }
            case 2: {
                View view = (View) obj;
                PointF pointF = (PointF) obj2;
                // Keeps left and top, moving only the right-bottom corner to the rounded point.
                AnimatorHelper.setBounds(view, view.getLeft(), view.getTop(), Math.round(pointF.x), Math.round(pointF.y));
                return;
            }
            case 3: {
                View view2 = (View) obj;
                PointF pointF2 = (PointF) obj2;
                // Keeps right and bottom, moving only the left-top corner.
                AnimatorHelper.setBounds(view2, Math.round(pointF2.x), Math.round(pointF2.y), view2.getRight(), view2.getBottom());
                return;
            }
            case 4: {
                View view3 = (View) obj;
                PointF pointF3 = (PointF) obj2;
                int round3 = Math.round(pointF3.x);
                int round4 = Math.round(pointF3.y);
                // Moves the view while keeping its size. Example: point (10.4, 20.6) on a 100 by
                // 50 view gives bounds 10, 21, 110, 71.
                AnimatorHelper.setBounds(view3, round3, round4, view3.getWidth() + round3, round4 + view3.getHeight());
                return;
            }
            case 5: {
                TransitionUtils.animateTransform((ImageView) obj, (Matrix) obj2);
                return;
            }
            case 6: {
                TransformState imageViewState = (TransformState) obj;
                float[] fArr = (float[]) obj2;
                // Copies as many floats as the incoming array holds, so that array must not be
                // longer than matrixValues.
                System.arraycopy(fArr, 0, imageViewState.matrixValues, 0, fArr.length);
                imageViewState.apply();
                return;
            }
            case 7: {
                TransformState imageViewState2 = (TransformState) obj;
                PointF pointF4 = (PointF) obj2;
                imageViewState2.getClass();
                imageViewState2.translateX = pointF4.x;
                imageViewState2.translateY = pointF4.y;
                imageViewState2.apply();
                return;
            }
            case 8: {
                CircularSpinnerState circularSpinnerState = (CircularSpinnerState) obj;
                circularSpinnerState.progress = ((Float) obj2).floatValue();
                // Progress is scaled to an elapsed count of up to 5400. Segment 0 starts as a span
                // 20 wide ending at progress times 1520, and four sweep phases of length 667 then
                // each add up to 250 to its end and start.
                int elapsed = (int) (circularSpinnerState.progress * 5400.0f);
                Easing easing = circularSpinnerState.interpolator;
                ArrayList arrayList = (ArrayList) circularSpinnerState.segments;
                Segment segment = (Segment) arrayList.get(0);
                float f = circularSpinnerState.progress * 1520.0f;
                segment.start = -20.0f + f;
                segment.end = f;
                for (int i3 = 0; i3 < 4; i3++) {
                    float interpolateTime = BaseDao.interpolateTime(elapsed, CircularSpinnerState.SWEEP_START[i3], 667);
                    float f5 = segment.end;
                    segment.end = easing.getInterpolation(interpolateTime) * 250.0f + f5;
                    float interpolateTime2 = BaseDao.interpolateTime(elapsed, CircularSpinnerState.SWEEP_END[i3], 667);
                    float f6 = segment.start;
                    segment.start = easing.getInterpolation(interpolateTime2) * 250.0f + f6;
                }
                float f7 = segment.start;
                float f8 = segment.end;
                // Rotation blends start toward end, and both results are divided by 360. Example:
                // start 100, end 300 and rotation 0.5 give start 200/360 and end 300/360.
                segment.start = ((f8 - f7) * circularSpinnerState.rotation + f7) / 360.0f;
                segment.end = f8 / 360.0f;
                for (int i4 = 0; i4 < 4; i4++) {
                    float interpolateTime3 = BaseDao.interpolateTime(elapsed, CircularSpinnerState.COLOR_PHASE[i4], 333);
                    // Only the first color phase whose 333-long window contains the elapsed count
                    // recolors segment 0, because of the break. Example: with a palette of 4
                    // colors, colorOffset 3 and phase 2, the blend runs from color index 1 to
                    // index 2.
                    if (interpolateTime3 >= 0.0f && interpolateTime3 <= 1.0f) {
                        int i5 = i4 + circularSpinnerState.colorOffset;
                        int[] iArr = circularSpinnerState.palette.colors;
                        int length = i5 % iArr.length;
                        int next = (length + 1) % iArr.length;
                        int startColor = iArr[length];
                        int endColor = iArr[next];
                        float interpolation = easing.getInterpolation(interpolateTime3);
                        ((Segment) arrayList.get(0)).color = ColorInterpolation.blend(interpolation, startColor, endColor);
                        break;
                    }
                }
                ((AnimatedDrawable) circularSpinnerState.drawable).invalidateSelf();
                return;
            }
            case 9: {
                ((CircularSpinnerState) obj).rotation = ((Float) obj2).floatValue();
                return;
            }
            case 10: {
                ProgressDrawable progressDrawable = (ProgressDrawable) obj;
                float floatValue = ((Float) obj2).floatValue();
                // Invalidates only when the scale actually changes, which avoids redraws for
                // repeated values.
                if (progressDrawable.strokeScale != floatValue) {
                    progressDrawable.strokeScale = floatValue;
                    progressDrawable.invalidateSelf();
                    return;
                }
                return;
            }
            case 11: {
                ((View) obj).getLayoutParams().width = ((Float) obj2).intValue();
                ((View) obj).requestLayout();
                return;
            }
            case 12: {
                ((View) obj).getLayoutParams().height = ((Float) obj2).intValue();
                ((View) obj).requestLayout();
                return;
            }
            case 13: {
                View view4 = (View) obj;
                int intValue = ((Float) obj2).intValue();
                int paddingTop = view4.getPaddingTop();
                // Replaces only the start padding and keeps top, end and bottom; the float is
                // truncated as in the size kinds.
                view4.setPaddingRelative(intValue, paddingTop, view4.getPaddingEnd(), view4.getPaddingBottom());
                return;
            }
            case 14: {
                View view5 = (View) obj;
                Float end = (Float) obj2;
                // Replaces only the end padding, leaving the other three sides as they were.
                view5.setPaddingRelative(view5.getPaddingStart(), view5.getPaddingTop(), end.intValue(), view5.getPaddingBottom());
                return;
            }
            case 15: {
                LinearIndeterminateState linearIndeterminateState = (LinearIndeterminateState) obj;
                linearIndeterminateState.fraction = ((Float) obj2).floatValue();
                // Fraction is scaled to a count of up to 333 and timed against a 667-long window.
                // Segment 0 runs from 0 to the eased point, segment 1 from there to a later eased
                // point, and segment 2 from there to 1, so the three segments always meet end to
                // end.
                int i9 = (int) (linearIndeterminateState.fraction * 333.0f);
                ArrayList arrayList2 = (ArrayList) linearIndeterminateState.segments;
                ((Segment) arrayList2.get(0)).start = 0.0f;
                float interpolateTime4 = BaseDao.interpolateTime(i9, 0, 667);
                Segment segment2 = (Segment) arrayList2.get(0);
                Segment segment3 = (Segment) arrayList2.get(1);
                Easing easing2 = linearIndeterminateState.interpolator;
                float interpolation = easing2.getInterpolation(interpolateTime4);
                segment3.start = interpolation;
                segment2.end = interpolation;
                ((Segment) arrayList2.get(1)).end = easing2.getInterpolation(interpolateTime4 + 0.49925038f);
                ((Segment) arrayList2.get(2)).start = ((Segment) arrayList2.get(1)).end;
                ((Segment) arrayList2.get(2)).end = 1.0f;
                // On a pending restart, once segment 1 ends before 1, colors shift from segment 0
                // to 1 and from 1 to 2. Segment 0 takes the palette color at colorIndex and the
                // flag is cleared, so the shift happens once per restart.
                if (linearIndeterminateState.restartPending && ((Segment) arrayList2.get(1)).end < 1.0f) {
                    ((Segment) arrayList2.get(2)).color = ((Segment) arrayList2.get(1)).color;
                    ((Segment) arrayList2.get(1)).color = ((Segment) arrayList2.get(0)).color;
                    ((Segment) arrayList2.get(0)).color = linearIndeterminateState.palette.colors[linearIndeterminateState.colorIndex];
                    linearIndeterminateState.restartPending = false;
                }
                ((AnimatedDrawable) linearIndeterminateState.drawable).invalidateSelf();
                return;
            }
            case 16: {
                RotatingSegmentState rotatingSegmentState = (RotatingSegmentState) obj;
                rotatingSegmentState.fraction = ((Float) obj2).floatValue();
                // Fraction is scaled to a count of up to 1800. Segment i reads its start timing,
                // interpolator and duration at index 2i and its end at 2i+1, so segment 1 uses
                // entries 2 and 3, and both results are clamped to 0 through 1.
                int i10 = (int) (rotatingSegmentState.fraction * 1800.0f);
                Interpolator[] interpolatorArr = rotatingSegmentState.interpolators;
                ArrayList arrayList3 = (ArrayList) rotatingSegmentState.segments;
                for (int i11 = 0; i11 < arrayList3.size(); i11++) {
                    Segment segment4 = (Segment) arrayList3.get(i11);
                    int[] iArr2 = RotatingSegmentState.START_OFFSETS;
                    int i12 = i11 * 2;
                    float interpolateTime5 = BaseDao.interpolateTime(i10, iArr2[i12], RotatingSegmentState.DURATIONS[i12]);
                    int i13 = i12 + 0;
                    segment4.start = RangeUtils.clampValue(interpolatorArr[i13].getInterpolation(interpolateTime5), 0.0f, 1.0f);
                    int i14 = i12 + 1;
                    float interpolateTime6 = BaseDao.interpolateTime(i10, iArr2[i14], RotatingSegmentState.DURATIONS[i14]);
                    segment4.end = RangeUtils.clampValue(interpolatorArr[i14].getInterpolation(interpolateTime6), 0.0f, 1.0f);
                }
                // On a pending restart, every segment takes the palette color at colorIndex, and
                // the flag is cleared.
                if (rotatingSegmentState.restartPending) {
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        Segment segment5 = (Segment) it.next();
                        segment5.color = rotatingSegmentState.palette.colors[rotatingSegmentState.colorIndex];
                    }
                    rotatingSegmentState.restartPending = false;
                }
                ((AnimatedDrawable) rotatingSegmentState.drawable).invalidateSelf();
                return;
            }
            case 17: {
                ((SwitchCompat) obj).setThumbPosition(((Float) obj2).floatValue());
                return;
            }
            case 18: {
                AnimatorHelper.setTranslationAlpha(((View) obj), ((Float) obj2).floatValue());
                return;
            }
            default: {
                ((View) obj).setClipBounds((Rect) obj2);
                return;
            }
        }
    }
}
