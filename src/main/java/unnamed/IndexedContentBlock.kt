/*
 * Composable content for an index that emits nothing and skips its group when the composer allows
 * it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

class IndexedContentBlock(val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) composer.skipToGroupEnd()
    }
}
