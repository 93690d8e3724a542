package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;

/** Compose's Image in the compiled call order (composer, changed and default flags last). */
public final class ImageComposables {
    private ImageComposables() {
    }

    public static void image(Painter painter, String description, Modifier modifier, Alignment alignment, ContentScale scale,
            float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, description, modifier, alignment, scale, alpha, colorFilter, composer, changed, defaults);
    }

    public static void image(ImageVector imageVector, String description, Modifier modifier, Alignment alignment, ContentScale scale,
            float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(imageVector, description, modifier, alignment, scale, alpha, colorFilter, composer, changed, defaults);
    }
}
