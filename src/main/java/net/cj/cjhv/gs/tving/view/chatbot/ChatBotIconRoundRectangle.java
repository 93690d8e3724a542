/*
 * Draws a horizontal pill: a round rectangle with corners of the configured radius, filled with a
 * left-to-right linear gradient. Width and height are stored as the inner span between the end
 * caps, so the drawn size is radius * 2 plus any positive span. setRoundRectangleWidth also
 * rewrites the layout width and rebuilds the gradient to match; ChatBotIconButton animates the
 * pill through that setter.
 */
package net.cj.cjhv.gs.tving.view.chatbot;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;

public class ChatBotIconRoundRectangle extends View {

    private Paint paint;
    private RectF bounds;

    private int gradientStartColor = 0;
    private int gradientEndColor = 0;

    private int radius = 0;
    private int roundRectangleWidth = 0;
    private int roundRectangleHeight = 0;

    private LinearGradient gradient = null;

    public ChatBotIconRoundRectangle(Context context) {
        super(context);

        init(context, null);
    }

    public ChatBotIconRoundRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public ChatBotIconRoundRectangle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    /**
     * setWillNotDraw(false) lets onDraw run. Styleable indexes 2, 1 and 0 give the start color,
     * end color and radius, each falling back to a resource default.
     */
    private void init(Context context, AttributeSet attrs) {
        setWillNotDraw(false);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ChatBotIconRoundRectangle);

        gradientStartColor = attributes.getColor(2,
                ViewUtil.getColor(context, R.color._8024fe));

        gradientEndColor = attributes.getColor(1,
                ViewUtil.getColor(context, R.color._12a4ff));

        radius = (int) attributes.getDimension(0,
                ViewUtil.getDimension(context, R.dimen.chatBotRoundRectangleRadius));

        TypedArray viewAttributes = context.obtainStyledAttributes(attrs, new int[] {
            android.R.attr.layout_width,
            android.R.attr.layout_height
        });

        // The inner span subtracts both caps from the layout size: a layout width of 120 px with
        // radius 20 gives 80, and a width of 40 or less leaves 0.
        int width = viewAttributes.getDimensionPixelSize(0, 0);

        if (width > radius * 2) {
            roundRectangleWidth = width - (radius * 2);
        }

        int height = viewAttributes.getDimensionPixelSize(1, 0);

        if (height > radius * 2) {
            roundRectangleHeight = height - (radius * 2);
        }

        bounds = new RectF(0, 0, width, height);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        // The first gradient spans the full layout width.
        gradient = new LinearGradient(0, 0, width, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        paint.setShader(gradient);

        // Both styled attribute arrays are recycled here.
        attributes.recycle();
        viewAttributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The drawn size comes from the radius and the inner spans, not from the view bounds; e.g.
        // radius 20 and inner width 80 draw a shape 120 by 40.
        if (paint != null && bounds != null) {
            int offset = radius * 2;

            int width = getRoundRectangleWidth();
            if (width > 0) {
                offset += width;
            }

            int height = radius * 2;

            int heightOffset = getRoundRectangleHeight();
            if (heightOffset > 0) {
                height += heightOffset;
            }

            paint.setShader(gradient);

            bounds.set(0, 0, offset, height);

            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
    }

    public int getRoundRectangleWidth() {
        return roundRectangleWidth;
    }

    /**
     * Without LayoutParams only the field changes. Otherwise the layout width becomes radius * 2
     * plus any positive span (80 with radius 20 gives 120), and the gradient is rebuilt across
     * that width so the colors stretch with the pill.
     */
    public void setRoundRectangleWidth(int roundRectangleWidth) {
        this.roundRectangleWidth = roundRectangleWidth;

        if (getLayoutParams() != null) {
            int totalWidth = radius * 2;

            if (this.roundRectangleWidth > 0) {
                totalWidth += this.roundRectangleWidth;
            }
            getLayoutParams().width = totalWidth;

            gradient = new LinearGradient(0, 0, totalWidth, 0, gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR);

            requestLayout();
        }
    }

    public int getRoundRectangleHeight() {
        return roundRectangleHeight;
    }

    /**
     * Adjusts the layout height the same way but keeps the existing gradient, which runs
     * horizontally.
     */
    public void setRoundRectangleHeight(int roundRectangleHeight) {
        this.roundRectangleHeight = roundRectangleHeight;

        if (getLayoutParams() != null) {
            int totalHeight = radius * 2;

            if (this.roundRectangleHeight > 0) {
                totalHeight += this.roundRectangleHeight;
            }
            getLayoutParams().height = totalHeight;

            requestLayout();
        }
    }

    /**
     * Only redraws; the stored spans and layout size are not recomputed.
     */
    public void setRoundRectangleRadius(int radius) {
        this.radius = radius;

        invalidate();
    }

    public int getRoundRectangleRadius() {
        return radius;
    }

    public int getRoundRectangleDiameter() {
        return radius * 2;
    }

    public int getGradientStartColor() {
        return gradientStartColor;
    }

    /**
     * Stored only; the gradient picks up the new color when setRoundRectangleWidth next rebuilds
     * it.
     */
    public void setGradientStartColor(int gradientStartColor) {
        this.gradientStartColor = gradientStartColor;
    }

    public int getGradientEndColor() {
        return gradientEndColor;
    }

    public void setGradientEndColor(int gradientEndColor) {
        this.gradientEndColor = gradientEndColor;
    }
}
