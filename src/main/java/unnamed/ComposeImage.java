/*
 * Gives compiled composables Compose's Image for a painter by passing every argument, including
 * the composer and the changed and default masks, unchanged to ImageViews.image.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** Compose's Image for a painter; the same call as {@link ImageViews#image}. */
public final class ComposeImage {
    /**
     * Only static calls are made, so no instances are created.
     */
    private ComposeImage() {
    }

    /**
     * The masks describe the caller's slots and reach ImageViews.image exactly as given.
     */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageViews.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed,
                defaults);
    }
}
