package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/** Installs [item] as the node of the modifier (ClipModifiers.withClipToBounds). */
class ItemNodeElement(val item: AbstractItem) : ModifierNodeElement<AbstractItem>() {
    override fun create(): AbstractItem = item
    override fun update(node: AbstractItem) {}
    override fun equals(other: Any?): Boolean = other is ItemNodeElement && other.item === item
    override fun hashCode(): Int = System.identityHashCode(item)
}
