package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import coil.ImageLoader;

/**
 * The compiled composables' AsyncImage calls, in the argument orders they use. Bit 7 of the
 * defaults of [image] marks the alpha unset (then fully opaque); the changed flags are not passed
 * on, so the image is always recomposed.
 */
public class AsyncImages {
    AsyncImages() {
    }

    /** (model, description, modifier, transform, onState, contentScale, alpha): the compiled calls pass no transform or onState. */
    public static void image(Object model, String description, Modifier modifier, Object transform, Object onState,
            ContentScale contentScale, float alpha, Composer composer, int changed, int defaults) {
        float resolvedAlpha = (defaults & 0x80) != 0 ? 1f : alpha;
        AsyncImageContentKt.AsyncImageContent(model, description, null, modifier, null, null, null, null, null, null, contentScale,
                resolvedAlpha, composer, 0, 0);
    }

    /** (model, description, modifier, placeholder, error, fallback, onSuccess, contentScale). */
    public static void asyncImage(Object model, String description, Modifier modifier, Painter placeholder, Painter error,
            Painter fallback, Object onSuccess, ContentScale contentScale, Composer composer, int changed, int changed1, int defaults) {
        AsyncImageContentKt.AsyncImageContent(model, description, null, modifier, placeholder, error, fallback, null, onSuccess, null,
                contentScale, 1f, composer, 0, 0);
    }

    /** (model, description, image loader, modifier, placeholder, error, fallback, onLoading, onSuccess, onError, contentScale): coil's order. */
    public static void asyncImage(Object model, String description, ImageLoader imageLoader, Modifier modifier, Painter placeholder,
            Painter error, Painter fallback, Object onLoading, Object onSuccess, Object onError, ContentScale contentScale,
            Composer composer, int changed, int changed1, int defaults) {
        AsyncImageContentKt.AsyncImageContent(model, description, imageLoader, modifier, placeholder, error, fallback, onLoading, onSuccess,
                onError, contentScale, 1f, composer, 0, 0);
    }

    public static void imageWithPlaceholder(Object model, String description, Modifier modifier, Painter placeholder, Painter error,
            Painter fallback, Object onSuccess, ContentScale contentScale, Composer composer, int changed, int changed1, int defaults) {
        asyncImage(model, description, modifier, placeholder, error, fallback, onSuccess, contentScale, composer, changed, changed1, defaults);
    }
}
