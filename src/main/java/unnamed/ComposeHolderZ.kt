package unnamed

import androidx.compose.runtime.Composer

/** A composable owner whose content is drawn again by its restart (kind 21). */
interface ComposeHolderZ {
    fun content(changed: Int, composer: Composer)
}
