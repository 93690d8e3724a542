package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/** material3's Icon of a painter, called with the composer as the compiled layouts call it. */
public final class TintedIcons {
    private TintedIcons() {
    }

    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        TintedIconContentKt.TintedIconContent(painter, contentDescription, modifier, tint, composer, 0);
    }

    /** The same call with the default-argument mask the compiled layouts pass last. */
    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        icon(painter, contentDescription, modifier, tint, composer, changed);
    }
}
