package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

/** A gallery of images (SwitchLambda5 kind 7): their urls, in order. */
class GalleryHelper(val imageUrls: List<String>)

/** The gallery section: its images side by side, scrolling horizontally, in [modifier]. */
fun ComposeSectionList.gallerySection(gallery: GalleryHelper, modifier: Modifier, composer: Composer, changed: Int) =
    composableLambdaInstance(-1101530003, true, @Composable {
        androidx.compose.foundation.lazy.LazyRow(modifier) {
            items(gallery.imageUrls.size) { index ->
                coil.compose.AsyncImage(gallery.imageUrls[index], null)
            }
        }
    }).invoke(composer, changed)
