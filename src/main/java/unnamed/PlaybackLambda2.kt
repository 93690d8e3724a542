/*
 * Two-argument lambda that renders one item, passing the Composer from its first argument, with
 * the stored item state, position, content and defaults, to LayoutMode.Render.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class PlaybackLambda2(
    private val itemState: ItemState2,
    private val position: Int,
    private val content: ItemContent,
    changed: Int,
    private val defaults: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        LayoutMode.Render(itemState, position, content, composer, 3073, defaults)
    }
}
