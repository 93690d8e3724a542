// Compose's empty-slot marker under the tree's Slots name.
package unnamed

object Slots {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
