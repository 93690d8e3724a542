/*
 * Parses animation keyframes from a JSON token stream and builds their easing interpolators.
 * parseKeyframe reads a keyframe object's time, start and end values, control points, hold flag
 * and tangents. It then turns the control points into interpolators through createInterpolator.
 * createInterpolator clamps the points, derives an integer key from them and looks it up in a
 * static cache of weak references guarded by the class lock. It builds a PathInterpolator only on
 * a miss. A caller-supplied KeyframeValueReader decodes the values, so one parser serves every
 * value type.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class KeyframeReader {
    /**
     * Created lazily on first use and guarded by the class lock. Entries are weak, so an
     * interpolator no longer referenced elsewhere may be collected and later rebuilt.
     */
    public static SparseRefArray interpolatorCache;
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Positions in this list are the indexes parseKeyframe switches on: 0 time, 1 start, 2 end, 3
     * out point, 4 in point, 5 hold, 6 out tangent, 7 in tangent.
     */
    public static final LayoutListenerHolder KEYFRAME_NAMES = LayoutListenerHolder.of("t", "s", "e", "o", "i", "h", "to", "ti");
    public static final LayoutListenerHolder POINT_NAMES = LayoutListenerHolder.of("x", "y");

    public static Interpolator createInterpolator(PointF outPoint, PointF inPoint) {
        // Clamps both control points in place, x to [-1, 1] and y to [-100, 100], so the caller's
        // PointF objects are changed.
        outPoint.x = GeometryUtils.clamp(outPoint.x, -1.0f, 1.0f);
        outPoint.y = GeometryUtils.clamp(outPoint.y, -100.0f, 100.0f);
        inPoint.x = GeometryUtils.clamp(inPoint.x, -1.0f, 1.0f);
        float inY = GeometryUtils.clamp(inPoint.y, -100.0f, 100.0f);
        inPoint.y = inY;
        float outX = outPoint.x;
        float outY = outPoint.y;
        float inX = inPoint.x;
        Matrix matrix = PathMatrix.matrix;
        // Cache key built from the clamped control points
        int hash;
        // Worked key for out (0.5, 0) and in (0.5, 1). First, (int)(527 * 0.5) = 263. The zero out
        // y is skipped. Then (int)(263 * 31 * 0.5) = 4076, and 4076 * 31 * 1 = 126356. A zero
        // coordinate leaves the key unchanged, and 17 is the start when out x is 0.
        if (outX != 0.0f) {
            hash = (int) (527.0f * outX);
        } else {
            hash = 17;
        }
        if (outY != 0.0f) {
            hash = (int) (hash * 31 * outY);
        }
        if (inX != 0.0f) {
            hash = (int) (hash * 31 * inX);
        }
        if (inY != 0.0f) {
            hash = (int) (hash * 31 * inY);
        }
        Reference reference;
        // The map is created and read under the class lock. The interpolator itself is fetched
        // from the weak reference outside the lock.
        synchronized (KeyframeReader.class) {
            if (interpolatorCache == null) {
                interpolatorCache = new SparseRefArray(0);
            }
            reference = (WeakReference) interpolatorCache.get(hash);
        }
        Interpolator cached;
        if (reference != null) {
            cached = (Interpolator) reference.get();
        } else {
            cached = null;
        }
        // A hit needs both a stored reference and a live referent. A cleared reference falls
        // through to building a new interpolator.
        if (reference != null && cached != null) {
            return cached;
        }
        BaseInterpolator pathInterpolator;
        // PathInterpolator rejects control points whose curve loops back on itself. For that
        // message it retries with the in x raised to at least 0. Any other rejection yields a
        // linear interpolator.
        try {
            pathInterpolator = new PathInterpolator(outPoint.x, outPoint.y, inPoint.x, inPoint.y);
        } catch (IllegalArgumentException e) {
            if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
                pathInterpolator = new PathInterpolator(Math.min(outPoint.x, 1.0f), outPoint.y, Math.max(inPoint.x, 0.0f), inPoint.y);
            } else {
                pathInterpolator = new LinearInterpolator();
            }
        }
        // The new interpolator is cached under the same key. If the put throws
        // ArrayIndexOutOfBoundsException, the interpolator is still returned, just uncached.
        try {
            WeakReference weakReference = new WeakReference<>(pathInterpolator);
            synchronized (KeyframeReader.class) {
                interpolatorCache.put(hash, weakReference);
            }
        } catch (ArrayIndexOutOfBoundsException unused) {
        }
        return pathInterpolator;
    }

    /**
     * Reads one keyframe at the reader's position. Unless animated is set, the token is a bare
     * value and a static keyframe is returned. With animated set, the token must be an object, and
     * splitDimensions also allows separate x and y control points. Control points used for easing
     * always pass through createInterpolator and its clamping.
     */
    public static AnimationKeyframe parseKeyframe(JsonTokenReader reader, LayoutSlot layoutSlot, float scale, KeyframeValueReader valueReader, boolean animated, boolean splitDimensions) {
        LayoutListenerHolder names = KEYFRAME_NAMES;
        LinearInterpolator linear = LINEAR_INTERPOLATOR;
        if (animated && splitDimensions) {
            reader.beginObject();
            PointF yInPoint = null;
            PointF outTangent = null;
            PointF inTangent = null;
            int hold = 0;
            PointF outPoint = null;
            PointF inPoint = null;
            PointF xOutPoint = null;
            Object startValue = null;
            PointF yOutPoint = null;
            PointF xInPoint = null;
            float startFrame = 0.0f;
            Object endValue = null;
            // Unknown names are skipped, so extra fields are ignored. A repeated name overwrites
            // the earlier value.
            while (reader.hasNext()) {
                int index = reader.selectName(names);
                LayoutListenerHolder pointNames = POINT_NAMES;
                switch (index) {
                    case 0:
                        startFrame = (float) reader.nextDouble();
                        break;
                    case 1:
                        startValue = valueReader.read(reader, scale);
                        break;
                    case 2:
                        endValue = valueReader.read(reader, scale);
                        break;
                    case 3:
                        // An object holds separate control points per dimension
                        if (reader.peek() == 3) {
                            reader.beginObject();
                            float firstX = 0.0f;
                            float firstY = 0.0f;
                            float secondX = 0.0f;
                            float secondY = 0.0f;
                            // Each x or y entry is either a single value (token kind 7) used for
                            // both curves, or an array. In an array, the first element goes to the
                            // x curve and the second to the y curve. A missing second element
                            // copies the first, and a missing entry stays 0.
                            while (reader.hasNext()) {
                                int pointIndex = reader.selectName(pointNames);
                                if (pointIndex != 0) {
                                    if (pointIndex != 1) {
                                        reader.skipValue();
                                    } else if (reader.peek() == 7) {
                                        secondY = (float) reader.nextDouble();
                                        firstY = secondY;
                                    } else {
                                        reader.beginArray();
                                        firstY = (float) reader.nextDouble();
                                        secondY = reader.peek() == 7 ? (float) reader.nextDouble() : firstY;
                                        reader.endArray();
                                    }
                                } else if (reader.peek() == 7) {
                                    secondX = (float) reader.nextDouble();
                                    firstX = secondX;
                                } else {
                                    reader.beginArray();
                                    firstX = (float) reader.nextDouble();
                                    secondX = reader.peek() == 7 ? (float) reader.nextDouble() : firstX;
                                    reader.endArray();
                                }
                            }
                            // Points are regrouped by curve; for example, {x: [0.2, 0.4], y: [0.1,
                            // 0.9]} gives an x-curve point (0.2, 0.1) and a y-curve point (0.4,
                            // 0.9).
                            xOutPoint = new PointF(firstX, firstY);
                            yOutPoint = new PointF(secondX, secondY);
                            reader.endObject();
                        } else {
                            // A plain point here is read with the keyframe scale, unlike the
                            // unscaled control points in the non-split branch.
                            outPoint = JsonPoints.readPoint(reader, scale);
                        }
                        break;
                    case 4:
                        // Same layout as case 3, filling the in points of the x and y curves.
                        if (reader.peek() == 3) {
                            reader.beginObject();
                            float firstX = 0.0f;
                            float firstY = 0.0f;
                            float secondX = 0.0f;
                            float secondY = 0.0f;
                            while (reader.hasNext()) {
                                int pointIndex = reader.selectName(pointNames);
                                if (pointIndex != 0) {
                                    if (pointIndex != 1) {
                                        reader.skipValue();
                                    } else if (reader.peek() == 7) {
                                        secondY = (float) reader.nextDouble();
                                        firstY = secondY;
                                    } else {
                                        reader.beginArray();
                                        firstY = (float) reader.nextDouble();
                                        secondY = reader.peek() == 7 ? (float) reader.nextDouble() : firstY;
                                        reader.endArray();
                                    }
                                } else if (reader.peek() == 7) {
                                    secondX = (float) reader.nextDouble();
                                    firstX = secondX;
                                } else {
                                    reader.beginArray();
                                    firstX = (float) reader.nextDouble();
                                    secondX = reader.peek() == 7 ? (float) reader.nextDouble() : firstX;
                                    reader.endArray();
                                }
                            }
                            xInPoint = new PointF(firstX, firstY);
                            yInPoint = new PointF(secondX, secondY);
                            reader.endObject();
                        } else {
                            inPoint = JsonPoints.readPoint(reader, scale);
                        }
                        break;
                    case 5:
                        // Only the value 1 marks a hold; any other integer leaves the keyframe
                        // eased.
                        hold = reader.nextInt() == 1 ? 1 : 0;
                        break;
                    case 6:
                        outTangent = JsonPoints.readPoint(reader, scale);
                        break;
                    case 7:
                        inTangent = JsonPoints.readPoint(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            // Linear is the starting easing and is kept when no usable control points are found.
            Interpolator interpolator = linear;
            reader.endObject();
            Interpolator xInterpolator;
            Interpolator yInterpolator;
            // Precedence is hold first, then one shared pair of points, then a full set of four
            // per-dimension points. A partial per-dimension set falls back to linear.
            if (hold != 0) {
                // A hold keyframe keeps its start value
                endValue = startValue;
                xInterpolator = null;
                yInterpolator = null;
            } else if (outPoint != null && inPoint != null) {
                interpolator = createInterpolator(outPoint, inPoint);
                xInterpolator = null;
                yInterpolator = null;
            } else if (xOutPoint != null && yOutPoint != null && xInPoint != null && yInPoint != null) {
                xInterpolator = createInterpolator(xOutPoint, xInPoint);
                yInterpolator = createInterpolator(yOutPoint, yInPoint);
                interpolator = null;
            } else {
                xInterpolator = null;
                yInterpolator = null;
            }
            AnimationKeyframe keyframe;
            // Two interpolators are used only when both per-dimension curves were built. Otherwise
            // the single interpolator, possibly linear, is used.
            if (xInterpolator != null && yInterpolator != null) {
                keyframe = new AnimationKeyframe(layoutSlot, startValue, endValue, xInterpolator, yInterpolator, startFrame);
            } else {
                keyframe = new AnimationKeyframe(layoutSlot, startValue, endValue, interpolator, startFrame, null);
            }
            // Tangents are stored on the keyframe as read and play no part in choosing the easing.
            keyframe.outTangent = outTangent;
            keyframe.inTangent = inTangent;
            return keyframe;
        }
        // Non-split animated keyframes accept only one pair of control points, read unscaled with
        // scale 1.
        if (animated) {
            reader.beginObject();
            PointF inPoint = null;
            PointF outTangent = null;
            PointF inTangent = null;
            PointF outPoint = null;
            int hold = 0;
            Object startValue = null;
            float startFrame = 0.0f;
            Object endValue = null;
            while (reader.hasNext()) {
                switch (reader.selectName(names)) {
                    case 0:
                        startFrame = (float) reader.nextDouble();
                        break;
                    case 1:
                        startValue = valueReader.read(reader, scale);
                        break;
                    case 2:
                        endValue = valueReader.read(reader, scale);
                        break;
                    case 3:
                        outPoint = JsonPoints.readPoint(reader, 1.0f);
                        break;
                    case 4:
                        inPoint = JsonPoints.readPoint(reader, 1.0f);
                        break;
                    case 5:
                        hold = reader.nextInt() == 1 ? 1 : 0;
                        break;
                    case 6:
                        outTangent = JsonPoints.readPoint(reader, scale);
                        break;
                    case 7:
                        inTangent = JsonPoints.readPoint(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            Interpolator interpolator;
            // A hold copies the start value to the end and uses linear easing. Missing control
            // points also give linear easing.
            if (hold != 0) {
                endValue = startValue;
                interpolator = linear;
            } else if (outPoint != null && inPoint != null) {
                interpolator = createInterpolator(outPoint, inPoint);
            } else {
                interpolator = linear;
            }
            AnimationKeyframe keyframe = new AnimationKeyframe(layoutSlot, startValue, endValue, interpolator, startFrame, null);
            keyframe.outTangent = outTangent;
            keyframe.inTangent = inTangent;
            return keyframe;
        }
        // Static keyframe built from the value alone, read with the given scale.
        Object value = valueReader.read(reader, scale);
        return new AnimationKeyframe(value);
    }
}
