/*
 * Shows an image that Coil loads from model, scaled by contentScale. Drawing comes from the
 * caller-supplied content slot, and everything runs inside a composeBody call with a fixed key.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope

/** Coil's SubcomposeAsyncImage in the compiled card's form; [content] is its scope's content (a composable lambda). */
@Suppress("UNCHECKED_CAST")
fun drawImageVector(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale,
    content: Any,
    composer: Composer,
    changed: Int,
) {
    composeBody(-1534852206, composer, changed) {
        // Content arrives untyped, so it must really be a composable SubcomposeAsyncImageScope
        // lambda, or the cast fails.
        SubcomposeAsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            content = content as @Composable SubcomposeAsyncImageScope.() -> Unit,
        )
    }
}
