/*
 * Wraps a two-argument composable lambda that renders item content by handing its stored owner,
 * key, listener, index and flags to ItemComposables.itemContent.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ActionLambda9(
    val owner: Owner2,
    val key: String,
    val listener: Listener4,
    val index: Int,
    changedFlags: Int,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The composer passes straight through, but the incoming changed value is not forwarded.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // 49 is passed as the changed flags of the composable
        ItemComposables.itemContent(owner, key, listener, index, composer, 49, flags)
    }
}
