@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

/** CommonHelpers' remembered composable singletons: nothing in the tree draws them; they draw nothing and skip when unchanged. */
class ComposableContentBlock(val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) composer.skipToGroupEnd()
    }
}
