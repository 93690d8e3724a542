// Compose's ContentScale values under the compiled callers' names (Image's default is Fit).
package unnamed

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val defaultScale: ContentScale = ContentScale.Fit
    @JvmField val FIT: ContentScale = ContentScale.Fit
    @JvmField val crop: ContentScale = ContentScale.Crop
    @JvmField val CROP: ContentScale = ContentScale.Crop
    @JvmField val inside: ContentScale = ContentScale.Inside
}
