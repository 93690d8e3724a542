/*
 * Clips an image view's drawing to a rounded rectangle. The radius is read from XML as a dp value
 * and converted to pixels once, at construction. With topOnly set, the clip rectangle reaches one
 * radius below the view's bottom edge, so the lower rounded corners fall outside the view and only
 * the top corners show as rounded. The Path and RectF are created on the first draw and reused on
 * every later draw.
 */
package com.ralromex.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ThemeAttrs;

public class RoundCornerImageView extends AppCompatImageView {

    /**
     * Radius in pixels; it stays 0 when the view is built without attributes.
     */
    public float cornerRadius = 0.0f;
    public Path clipPath = null;
    public RectF bounds = null;
    public boolean topOnly = false;

    public RoundCornerImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        float radius = 0.0f;
        if (attrs != null) {
            // Index 0 is read as the radius and index 1 as the topOnly flag, in the order the
            // entries appear in ThemeAttrs.attributes.
            final TypedArray attr = context.obtainStyledAttributes(attrs, ThemeAttrs.attributes);
            radius = attr.getFloat(0, 0.0f);
            topOnly = attr.getBoolean(1, false);
            attr.recycle();
        }

        // The dp value is converted to pixels using the screen density; for example, 8 dp at
        // density 2.0 gives a radius of 16 px.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, context.getResources().getDisplayMetrics());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (clipPath == null) {
            clipPath = new Path();
        }

        if (bounds == null) {
            // For a 100x50 view with a 16 px radius and topOnly set, the rectangle is 0,0,100,66,
            // which pushes the bottom corners out of sight.
            bounds = new RectF(0, 0, getWidth(), (topOnly ? (getHeight() + cornerRadius) : getHeight()));
        } else {
            // Left and top stay at 0, so only the size-dependent edges need updating after a
            // resize.
            bounds.right = getWidth();
            bounds.bottom = topOnly ? (getHeight() + cornerRadius) : getHeight();
        }
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip has to be applied before super.onDraw so that the image itself is drawn inside
        // the rounded shape.
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }

    /**
     * The value is stored as pixels without any dp conversion, unlike the XML attribute;
     * postInvalidate may be called from any thread and schedules a redraw that rebuilds the clip.
     */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        postInvalidate();
    }

    public void setTopOnly(boolean topOnly) {
        this.topOnly = topOnly;
        postInvalidate();
    }
}
