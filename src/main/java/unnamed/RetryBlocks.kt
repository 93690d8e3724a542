package unnamed

import androidx.compose.runtime.Composer

/** ClipModifiers' retry composable singleton (kind 7), drawn like [ComposableBlocks]. */
class RetryBlocks(val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) composer.skipToGroupEnd()
    }
}
