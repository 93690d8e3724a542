// What ClipModifiers' fields and modifier helpers build (session 24), typed from their uses there.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ModifierNodeElement

/** A layout node that a swipe-to-dismiss gate installs (ClipModifiers.withSwipeDismiss). */
open class AuthGateLayout : AbstractItem()

/** Installs [layout] as the node of the modifier. */
class SwipeDismissElement(val layout: AuthGateLayout) : ModifierNodeElement<AuthGateLayout>() {
    override fun create(): AuthGateLayout = layout
    override fun update(node: AuthGateLayout) {}
    override fun equals(other: Any?): Boolean = other is SwipeDismissElement && other.layout === layout
    override fun hashCode(): Int = System.identityHashCode(layout)
}

/** Installs [item] as the node of the modifier (ClipModifiers.withClipToBounds). */
class ItemNodeElement(val item: AbstractItem) : ModifierNodeElement<AbstractItem>() {
    override fun create(): AbstractItem = item
    override fun update(node: AbstractItem) {}
    override fun equals(other: Any?): Boolean = other is ItemNodeElement && other.item === item
    override fun hashCode(): Int = System.identityHashCode(item)
}

/** ClipModifiers' remembered composable singletons (kinds 25, 26): nothing in the tree draws them; they draw nothing and skip when unchanged. */
class ComposableBlocks(val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) composer.skipToGroupEnd()
    }
}

/** ClipModifiers' retry composable singleton (kind 7), drawn like [ComposableBlocks]. */
class RetryBlocks(val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) composer.skipToGroupEnd()
    }
}

/** ClipModifiers' rounded card policy: the corner radius of a card, in dp. */
class ComposeRoundedCardPolicy(val cornerRadiusDp: Float = 8f)
