// Coil's AsyncImage for the compiled image calls (AsyncImages/Images): unset arguments take coil's defaults.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

@Suppress("UNCHECKED_CAST")
@Composable
fun AsyncImageContent(
    model: Any?, contentDescription: String?, imageLoader: ImageLoader?, modifier: androidx.compose.ui.Modifier?,
    placeholder: Painter?, error: Painter?, fallback: Painter?, onLoading: Any?, onSuccess: Any?, onError: Any?,
    contentScale: ContentScale?, alpha: Float,
) {
    val loading = onLoading as ((AsyncImagePainter.State.Loading) -> Unit)?
    val success = onSuccess as ((AsyncImagePainter.State.Success) -> Unit)?
    val failure = onError as ((AsyncImagePainter.State.Error) -> Unit)?
    if (imageLoader != null) {
        AsyncImage(
            model = model, contentDescription = contentDescription, imageLoader = imageLoader,
            modifier = modifier ?: androidx.compose.ui.Modifier, placeholder = placeholder, error = error,
            fallback = fallback ?: error, onLoading = loading, onSuccess = success, onError = failure, contentScale = contentScale ?: ContentScale.Fit, alpha = alpha,
        )
    } else {
        AsyncImage(
            model = model, contentDescription = contentDescription, modifier = modifier ?: androidx.compose.ui.Modifier,
            placeholder = placeholder, error = error, fallback = fallback ?: error, onLoading = loading, onSuccess = success, onError = failure,
            contentScale = contentScale ?: ContentScale.Fit, alpha = alpha,
        )
    }
}
