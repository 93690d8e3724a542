// Compose's node Updater under the tree's name: a setter runs only when the node is new or the value changed.
package unnamed

import androidx.compose.runtime.Updater

object UiUpdater {
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    /** The key hash is already applied by [set]; nothing is left to update. */
    fun updateKeyHash(composer: Composer) = Unit
}
