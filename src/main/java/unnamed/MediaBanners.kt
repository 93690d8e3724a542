package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object MediaBanners {
    /** RecomposeLambda: the banner of [item] (its image, ComposeLambdaDispatcher 19's banner) laid out with [modifier]. */
    @JvmStatic
    fun render(item: MediaBannerItem, modifier: Modifier, composer: Composer, changed: Int) =
        ComposeBannerUi.banner(changed, composer, modifier, item.content)
}
