/*
 * Shared constant state for TintedShapeDrawable, holding the shape, tint lists, tint mode, alpha,
 * scales, corner radius, elevation, shadow color, insets, padding, paint style and stroke width.
 * newDrawable wraps this state in a new drawable and sets its stateDirty flag. The copy
 * constructor produces a separate state from an existing one.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TintedDrawableState extends Drawable.ConstantState {
    /**
     * Drawable alpha in the range 0 to 255, where 255 is fully opaque.
     */
    public int alpha = 255;
    public ColorStateList tintList = null;
    public ColorStateList backgroundTint = null;
    public ColorStateList strokeTint = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;
    public float startScale = 1.0f;
    public float endScale = 1.0f;
    public float cornerRadius = 0.0f;
    public float elevation = 0.0f;
    public int shadowColor = 0;
    public int insetX = 0;
    public int insetY = 0;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;
    public float strokeWidth;
    public ElevationProvider shapeAppearance;
    public ShapeModel shape;

    public TintedDrawableState(ShapeModel shape) {
        this.shape = shape;
        this.shapeAppearance = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports no configuration-change bits for this state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        TintedShapeDrawable drawable = new TintedShapeDrawable(this);
        drawable.stateDirty = true;
        return drawable;
    }

    /**
     * Copies field by field. The shape, appearance and color lists remain shared references, while
     * padding gets its own Rect, so editing one state's padding leaves the other unchanged.
     */
    public TintedDrawableState(TintedDrawableState state) {
        this.shape = state.shape;
        this.shapeAppearance = state.shapeAppearance;
        this.strokeWidth = state.strokeWidth;
        this.tintList = state.tintList;
        this.backgroundTint = state.backgroundTint;
        this.tintMode = state.tintMode;
        this.strokeTint = state.strokeTint;
        this.alpha = state.alpha;
        this.startScale = state.startScale;
        this.insetY = state.insetY;
        this.shadowColor = state.shadowColor;
        this.endScale = state.endScale;
        this.cornerRadius = state.cornerRadius;
        this.elevation = state.elevation;
        this.insetX = state.insetX;
        this.paintStyle = state.paintStyle;
        // A null padding stays null in the copy.
        if (state.padding != null) {
            this.padding = new Rect(state.padding);
        }
    }
}
