/*
 * Draws a stroke whose paint color comes from an animated color, with an optional color filter
 * supplied through a value callback. The constructor maps the shape's cap and join enums to Paint
 * values and passes the stroke settings to the base. It also registers the color animation with
 * the layer and makes this object its listener. draw sets the current color and filter on the
 * paint before the base class strokes, and hidden shapes draw nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class StrokeContent extends StrokePaintContent {
    public CallbackValueAnimation colorFilterAnimation;
    public final DrawingLayer layer;
    public final String name;
    public final boolean hidden;
    public final ColorAnimation colorAnimation;

    public StrokeContent(TaskQueueHolder taskQueueHolder, DrawingLayer layer, StrokeShape shape) {
        int capOrdinal = EnumUtils.ordinalOf(shape.capType);
        // Cap ordinals 0 and 1 map to BUTT and ROUND; any other ordinal maps to SQUARE.
        Paint.Cap cap = capOrdinal != 0 ? capOrdinal != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
        int joinOrdinal = EnumUtils.ordinalOf(shape.joinType);
        // Join ordinals 0, 1 and 2 map to MITER, ROUND and BEVEL; any other ordinal passes null to
        // the base.
        super(taskQueueHolder, layer, cap, joinOrdinal != 0 ? joinOrdinal != 1 ? joinOrdinal != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER, shape.miterLimit, shape.opacity, shape.width, shape.dashPattern, shape.dashOffset);
        this.layer = layer;
        this.name = shape.name;
        this.hidden = shape.hidden;
        ValueAnimation animation = shape.color.createAnimation();
        this.colorAnimation = (ColorAnimation) animation;
        // This object listens for the animation's updates, and the layer keeps the animation with
        // its others.
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
    }

    @Override
    public final void addValueCallback(LayoutListenerHolder layoutListenerHolder, Object property) {
        super.addValueCallback(layoutListenerHolder, property);
        PointF origin = PropertyKeys.ORIGIN;
        // The property is compared by identity with a boxed 2; Integer.valueOf caches small
        // values, so a caller who autoboxes 2 passes the same object.
        Integer strokeColor = 2;
        ValueAnimation colorAnimation = this.colorAnimation;
        if (property == strokeColor) {
            colorAnimation.setValueCallback(layoutListenerHolder);
            return;
        }
        if (property == PropertyKeys.COLOR_FILTER) {
            // A new color-filter callback replaces any earlier one: the old animation is removed
            // from the layer before the new one is added and listened to.
            CallbackValueAnimation previous = this.colorFilterAnimation;
            DrawingLayer layer = this.layer;
            if (previous != null) {
                layer.removeAnimation(previous);
            }
            (this.colorFilterAnimation = new CallbackValueAnimation(layoutListenerHolder, null)).addUpdateListener(this);
            layer.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, DropShadowSpec dropShadowSpec) {
        if (this.hidden) {
            return;
        }
        ColorAnimation colorAnimation = this.colorAnimation;
        // The color is recomputed on every draw from the current keyframe and interpolated
        // progress.
        int color = colorAnimation.getIntValue(colorAnimation.keyframes.currentKeyframe(), colorAnimation.interpolatedProgress());
        Paint paint = this.paint;
        paint.setColor(color);
        CallbackValueAnimation filterAnimation = this.colorFilterAnimation;
        // The filter is set only after a callback has been added; otherwise the paint keeps
        // whatever filter it already had.
        if (filterAnimation != null) {
            paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        super.draw(canvas, matrix, i, dropShadowSpec);
    }
}
