/*
 * Mutable bag of drawing parameters with public fields and no methods; callers read and write the
 * fields directly.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public final class DrawableStyle {
    public androidx.core.graphics.Insets shadowStyle;
    public int offsetX;
    public int offsetY;
    public float cornerRadius;
    public ColorDrawable background;
    public boolean isSelected;
    public float startX;
    public float scale;
    public JsonStore listener;
}
