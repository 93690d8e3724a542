/*
 * Draws a shape filled with an animated linear or radial gradient on an Android Canvas. The
 * constructor creates color, opacity, start-point, end-point and optional blur animations,
 * subscribes to each and registers it on the ContentLayer, so every update calls run and
 * invalidates the host. setContents collects the path providers whose paths draw and applyBounds
 * combine. draw builds the path, takes a shader from a cache keyed by animation progress or builds
 * and stores one, then applies color filter, blur and opacity. setValueCallback installs
 * callback-driven overrides for opacity, color filter, gradient colors or blur.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class GradientContent implements ShapeRenderer, Task2, NamedNode {
    /**
     * This stays null unless the layer has a blur effect or a blur-radius callback has been set.
     */
    public BaseKeyframeAnimation blurAnimation;
    /**
     * When set, its Integer[] value replaces the stop colors in resolveColors.
     */
    public ValueCallbackAnimation colorAnimation;
    /**
     * The number of quantization steps for cacheKey, equal to duration / 32 truncated; for
     * example, a duration of 320 gives 10 steps.
     */
    public final int cacheSteps;
    public final KeyframeEvaluator colorsAnimation;
    public ValueCallbackAnimation colorFilterAnimation;
    /**
     * Despite its name, this caches RadialGradient shaders, while startCache holds LinearGradient
     * ones. Both are keyed by cacheKey.
     */
    public final LongObjectSparseMap endCache;
    public final KeyframeEvaluator endPointAnimation;
    public final boolean hidden;
    public final String name;
    public final IntKeyframeAnimation opacityAnimation;
    public final ShapePaint paint;
    public final ArrayList contents = new ArrayList();
    public final RectF bounds = new RectF();
    public final LongObjectSparseMap startCache = new LongObjectSparseMap(null);
    /**
     * Holds the blur value used on the previous draw, so the mask filter is rebuilt only when the
     * value changes.
     */
    public float lastBlur = 0.0f;
    /**
     * A single Path is reused and reset by both draw and applyBounds.
     */
    public final Path path = new Path();

    public final TaskQueueHolder host;
    public final int gradientType;
    public final ContentLayer drawable;

    public final KeyframeEvaluator startPointAnimation;

    public GradientContent(TaskQueueHolder host, LayoutSlot layoutSlot, ContentLayer drawable, GradientFillModel fill) {
        ShapePaint shapePaint = new ShapePaint(1, 0);
        this.endCache = new LongObjectSparseMap(null);
        this.paint = shapePaint;
        this.drawable = drawable;
        this.name = fill.name;
        this.hidden = fill.hidden;
        this.host = host;
        this.gradientType = fill.gradientType;
        this.path.setFillType(fill.fillType);
        // A float-to-int cast that truncates, so any duration under 32 gives 0 steps. All rounded
        // progress values are then 0 and cacheKey always returns 17.
        this.cacheSteps = (int) (layoutSlot.getDuration() / 32.0f);
        KeyframeEvaluator keyframeEvaluator = (KeyframeEvaluator) fill.colors.createAnimation();
        this.colorsAnimation = keyframeEvaluator;
        keyframeEvaluator.addUpdateListener(this);
        drawable.addAnimation(keyframeEvaluator);
        IntKeyframeAnimation opacity = (IntKeyframeAnimation) fill.opacity.createAnimation();
        this.opacityAnimation = opacity;
        opacity.addUpdateListener(this);
        drawable.addAnimation(opacity);
        KeyframeEvaluator keyframeEvaluator2 = (KeyframeEvaluator) fill.startPoint.createAnimation();
        this.startPointAnimation = keyframeEvaluator2;
        keyframeEvaluator2.addUpdateListener(this);
        drawable.addAnimation(keyframeEvaluator2);
        KeyframeEvaluator keyframeEvaluator3 = (KeyframeEvaluator) fill.endPoint.createAnimation();
        this.endPointAnimation = keyframeEvaluator3;
        keyframeEvaluator3.addUpdateListener(this);
        drawable.addAnimation(keyframeEvaluator3);
        // A blur animation is created only when the layer carries a blur effect; otherwise
        // blurAnimation starts as null.
        if (drawable.getBlurEffect() != null) {
            BaseKeyframeAnimation blur = ((ListHolder) drawable.getBlurEffect().blurriness).createAnimation();
            this.blurAnimation = blur;
            blur.addUpdateListener(this);
            drawable.addAnimation(this.blurAnimation);
        }
    }

    @Override
    public final void run() {
        // Every subscribed animation calls this on update, which asks the host to redraw.
        this.host.invalidateSelf();
    }

    @Override
    public final void setContents(List currentContents, List newContents) {
        // Keeps only PathProvider items from newContents and appends them to any earlier entries.
        // currentContents is not read.
        for (int i = 0; i < newContents.size(); i++) {
            ContentItem content = (ContentItem) newContents.get(i);
            if (content instanceof PathProvider) {
                this.contents.add((PathProvider) content);
            }
        }
    }

    @Override
    public final void setValueCallback(LayoutListenerHolder layoutListenerHolder, Object obj) {
        PointF pointF = AnimatableProperty.ANCHOR_POINT;
        // The check compares by identity. Integer.valueOf(4) returns the JVM's cached instance, so
        // an autoboxed 4 passed in matches; this routes the callback to the existing opacity
        // animation.
        if (obj == Integer.valueOf(4)) {
            this.opacityAnimation.setValueCallback(layoutListenerHolder);
            return;
        }
        ColorFilter colorFilter = AnimatableProperty.COLOR_FILTER;
        ContentLayer layer = this.drawable;
        // A new color filter callback replaces any earlier one, which is first removed from the
        // layer so only one stays registered.
        if (obj == colorFilter) {
            ValueCallbackAnimation previousFilter = this.colorFilterAnimation;
            if (previousFilter != null) {
                layer.removeAnimation(previousFilter);
            }
            ValueCallbackAnimation filterAnimation = new ValueCallbackAnimation(layoutListenerHolder, null);
            this.colorFilterAnimation = filterAnimation;
            filterAnimation.addUpdateListener(this);
            layer.addAnimation(this.colorFilterAnimation);
        } else if (obj == AnimatableProperty.GRADIENT_COLOR) {
            ValueCallbackAnimation previousColors = this.colorAnimation;
            if (previousColors != null) {
                layer.removeAnimation(previousColors);
            }
            // Both shader caches are cleared because their shaders were built from the old colors
            // and would otherwise be reused.
            this.startCache.clear();
            this.endCache.clear();
            ValueCallbackAnimation colorsCallback = new ValueCallbackAnimation(layoutListenerHolder, null);
            this.colorAnimation = colorsCallback;
            colorsCallback.addUpdateListener(this);
            layer.addAnimation(this.colorAnimation);
        } else if (obj == AnimatableProperty.BLUR_RADIUS) {
            // When a blur animation already exists, only its callback is swapped. Otherwise a
            // callback animation is created, so blur works even on layers without a blur effect.
            BaseKeyframeAnimation blur = this.blurAnimation;
            if (blur != null) {
                blur.setValueCallback(layoutListenerHolder);
                return;
            }
            ValueCallbackAnimation blurCallback = new ValueCallbackAnimation(layoutListenerHolder, null);
            this.blurAnimation = blurCallback;
            blurCallback.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }
    }

    @Override
    public final void resolveKeyPath(PathMatchState keySequence, int depth, ArrayList accumulator, PathMatchState currentPartialKeyPath) {
        GeometryUtils.collectMatchingPaths(keySequence, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void applyBounds(RectF outBounds, Matrix transformMatrix, boolean applyTransformation) {
        Path path = this.path;
        path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            path.addPath(((PathProvider) this.contents.get(i)).getPath(), transformMatrix);
        }
        path.computeBounds(outBounds, false);
        outBounds.set(outBounds.left - 1.0f, outBounds.top - 1.0f, outBounds.right + 1.0f, outBounds.bottom + 1.0f);
    }

    /**
     * Returns stopColors unchanged unless a color callback is set. With a callback of the same
     * length, the callback values are written into the given array in place. With a different
     * length, a new array is returned; for example, 3 stops and a 2-value callback give a new
     * 2-element array.
     */
    public final int[] resolveColors(int[] stopColors) {
        ValueCallbackAnimation colors = this.colorAnimation;
        if (colors != null) {
            Integer[] numArr = (Integer[]) colors.getValue();
            int i = 0;
            if (stopColors.length == numArr.length) {
                while (i < stopColors.length) {
                    stopColors[i] = numArr[i].intValue();
                    i++;
                }
            } else {
                stopColors = new int[numArr.length];
                while (i < numArr.length) {
                    stopColors[i] = numArr[i].intValue();
                    i++;
                }
            }
        }
        return stopColors;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, PaintDecorator bitmapFilter) {
        if (this.hidden) {
            return;
        }
        Path path = this.path;
        path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            path.addPath(((PathProvider) this.contents.get(i)).getPath(), parentMatrix);
        }
        // These bounds are stored in the bounds field; the shader itself is not scaled to them.
        path.computeBounds(this.bounds, false);
        Shader shader;
        // gradientType 1 builds a linear gradient; any other value builds a radial one.
        if (this.gradientType == 1) {
            long key = cacheKey();
            LongObjectSparseMap linearCache = this.startCache;
            shader = (LinearGradient) linearCache.get(key);
            if (shader == null) {
                PointF startPoint = (PointF) this.startPointAnimation.getValue();
                PointF endPoint = (PointF) this.endPointAnimation.getValue();
                GradientColorStops stops = (GradientColorStops) this.colorsAnimation.getValue();
                int[] colors = resolveColors(stops.colors);
                float[] positions = stops.positions;
                // Android's gradient shaders require at least two colors, so a single color is
                // duplicated across positions 0 and 1 to give a solid fill.
                if (colors.length < 2) {
                    colors = new int[]{colors[0], colors[0]};
                    positions = new float[]{0.0f, 1.0f};
                }
                shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
                linearCache.put(key, shader);
            }
        } else {
            long key = cacheKey();
            LongObjectSparseMap radialCache = this.endCache;
            shader = (RadialGradient) radialCache.get(key);
            if (shader == null) {
                PointF startPoint = (PointF) this.startPointAnimation.getValue();
                PointF endPoint = (PointF) this.endPointAnimation.getValue();
                GradientColorStops stops = (GradientColorStops) this.colorsAnimation.getValue();
                int[] colors = resolveColors(stops.colors);
                float[] positions = stops.positions;
                if (colors.length < 2) {
                    colors = new int[]{colors[0], colors[0]};
                    positions = new float[]{0.0f, 1.0f};
                }
                float x = startPoint.x;
                float y = startPoint.y;
                // The radius is the distance from the start point to the end point. For example,
                // start (0,0) and end (3,4) give 5.
                float radius = (float) Math.hypot(endPoint.x - x, endPoint.y - y);
                // A zero radius would be rejected by RadialGradient, so it is raised to 0.001.
                float safeRadius = radius <= 0.0f ? 0.001f : radius;
                shader = new RadialGradient(x, y, safeRadius, colors, positions, Shader.TileMode.CLAMP);
                radialCache.put(key, shader);
            }
        }
        // Cached shaders are shared across draws, so the current parent matrix is set as the local
        // matrix on each draw.
        shader.setLocalMatrix(parentMatrix);
        ShapePaint shapePaint = this.paint;
        shapePaint.setShader(shader);
        ValueCallbackAnimation colorFilter = this.colorFilterAnimation;
        if (colorFilter != null) {
            shapePaint.setColorFilter((ColorFilter) colorFilter.getValue());
        }
        BaseKeyframeAnimation blur = this.blurAnimation;
        if (blur != null) {
            float floatValue = ((Float) blur.getValue()).floatValue();
            // A blur of 0 removes the mask filter. A new BlurMaskFilter is built only when the
            // value differs from the previous draw.
            if (floatValue == 0.0f) {
                shapePaint.setMaskFilter(null);
            } else if (floatValue != this.lastBlur) {
                shapePaint.setMaskFilter(new BlurMaskFilter(floatValue, BlurMaskFilter.Blur.NORMAL));
            }
            this.lastBlur = floatValue;
        }
        // Opacity runs from 0 to 100 and becomes a fraction. For example, 50 with parentAlpha 200
        // gives alpha 100, and the bitmap filter receives (int)(0.5*255) = 127.
        float intValue = ((Integer) this.opacityAnimation.getValue()).intValue() / 100.0f;
        shapePaint.setAlpha(GeometryUtils.clampToByte((int) (parentAlpha * intValue)));
        if (bitmapFilter != null) {
            bitmapFilter.apply((int) (intValue * 255.0f), shapePaint);
        }
        canvas.drawPath(path, shapePaint);
    }

    // Shader cache key built from the quantized progress of the point and color animations.
    public final int cacheKey() {
        // Each progress value, from 0 to 1, is scaled by cacheSteps and rounded, and the products
        // form an int that widens to the long key. For example, with 10 steps and progresses 0.5,
        // 0.2 and 0, the values are 5, 2 and 0: 5*527 = 2635, then 2635*31*2 = 163370, and the
        // zero color term is skipped. All zeros give 17.
        int i;
        int round = Math.round(this.startPointAnimation.progress * this.cacheSteps);
        int round2 = Math.round(this.endPointAnimation.progress * this.cacheSteps);
        int round3 = Math.round(this.colorsAnimation.progress * this.cacheSteps);
        if (round != 0) {
            i = round * 527;
        } else {
            i = 17;
        }
        if (round2 != 0) {
            i = i * 31 * round2;
        }
        return round3 != 0 ? i * 31 * round3 : i;
    }
}
