package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.ImageLoader

/** coil's LocalImageLoader.current read through an explicit composer: the app's image loader for the composition's context. */
object ImageLoaderProvider {
    @OptIn(InternalComposeApi::class)
    @JvmStatic fun current(local: Any?, composer: Composer): ImageLoader = Coil.imageLoader(composer.consume(LocalContext))
}
