package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/** Compose's clip modifier and Material3's vertical divider, in the argument orders the compiled layouts use. */
public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** Bit 2 of defaults means no thickness was given: the divider then takes DividerDefaults' thickness. */
    public static void verticalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        float used = (defaults & 2) != 0 ? VerticalDividerContentKt.dividerDefaultThickness() : thickness;
        VerticalDividerContentKt.VerticalDividerContent(modifier, used, color, composer, 0);
    }
}
