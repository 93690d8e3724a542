package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import net.cj.cjhv.gs.tving.StyleableAttributes;

/**
 * ImageView that clips its drawing to a rounded rectangle; with topOnly the rectangle extends
 * cornerRadius below the view so the bottom corners fall outside and stay square.
 */
public class RoundCornerImageView extends AppCompatImageView
{
    private float cornerRadius = 0;

    private Path path = null;
    private RectF rect = null;

    private boolean topOnly = false;

    public RoundCornerImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs)
    {
        float dp = 0;
        if (attrs != null)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.RoundCornerStyleable);
            // index 0: corner radius in dp, index 1: round the top corners only
            dp = a.getFloat(0, 0);
            topOnly = a.getBoolean(1, false);
            a.recycle();
        }
        // Converts the dp attribute to pixels; for example 8dp at density 2.0 gives 16 pixels.
        // Without attributes the radius is 0 and nothing is rounded.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if(path == null) {
            path = new Path();
        }

        if(rect == null)
        {
            // The topOnly height offset is applied when the rectangle is built and on every later draw.
            rect = new RectF(0, 0, this.getWidth(), topOnly ? this.getHeight() + cornerRadius : this.getHeight());
        }
        else
        {
            // Later draws recompute bottom, so changes to topOnly or cornerRadius
            // after the first draw still shift the bottom edge.
            rect.right = this.getWidth();
            rect.bottom = topOnly ? this.getHeight() + cornerRadius : this.getHeight();
        }
        // The path is reused and reset, so each draw holds only the current rounded rectangle.
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

        // Clipping must happen before super.onDraw so the image is drawn inside the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setCornerRadius(float radius)
    {
        // Takes pixels directly, unlike the dp attribute read in initAttributes.
        cornerRadius = radius;
        postInvalidate();
    }

    /** The screen density the radius was given for: a radius set in dp becomes pixels. */
    public void setScreenDensity(float density)
    {
        cornerRadius = cornerRadius * density;
        postInvalidate();
    }

    public void setTopOnly(boolean topOnly)
    {
        this.topOnly = topOnly;
        postInvalidate();
    }
}
