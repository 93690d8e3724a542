package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** The same AsyncImage calls as AsyncImages, and Compose's Image of a painter, under the other name the compiled layouts use. */
public final class Images extends AsyncImages {
    private Images() {
    }

    public static void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale,
            float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageViews.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /** Image(painter, contentDescription, modifier) with the other arguments at their defaults. */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Composer composer, int changed, int defaults) {
        ImageViews.image(painter, contentDescription, modifier, null, null, 1f, null, composer, changed, defaults | 120);
    }
}
