package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The content an animated list item shows while visible (ComposeLambda4 kind 11): its title and subtitle. */
class AnimatedItemContent(
    private val item: ContentItem,
    private val kind: Int,
) : Function3<androidx.compose.animation.AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, changed: Int) =
        restartGroup(-1101526008, composer, changed) {
            Column {
                Text(item.title.orEmpty())
                item.subtitle?.let { Text(it) }
            }
        }
}
