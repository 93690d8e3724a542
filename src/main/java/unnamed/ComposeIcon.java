package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/** Material3's Icon for a painter and a packed tint colour, as the compiled composables call it. */
public final class ComposeIcon {
    private ComposeIcon() {
    }

    /**
     * The changed and default masks of the caller describe Icon's (painter, description, modifier,
     * tint) slots; the tint-producer overload orders them otherwise, so every argument is compared.
     */
    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        IconKt.Icon(painter, ColorProducers.of(tint), contentDescription, modifier == null ? Modifier.Companion : modifier,
                composer, 0, 0);
    }
}
