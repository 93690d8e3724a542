/*
 * Builds the element that attaches an onSizeChanged callback. create makes a new OnSizeChangedNode
 * and update reuses an existing one, and both store the callback and reset lastSize. equals and
 * hashCode compare elements by their callback.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class OnSizeChangedElement(val onSizeChanged: Function1<*, *>) : ModifierNodeElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnSizeChangedElement) {
            return false
        }
        val otherCallback = other.onSizeChanged
        // The callbacks are compared by reference, so two distinct lambda instances are unequal
        // even when they behave the same.
        return (this.onSizeChanged === otherCallback)
    }

    override fun hashCode(): kotlin.Int {
        return (onSizeChanged.hashCode())
    }

    override fun create(): AbstractItem {
        val node = OnSizeChangedNode()
        node.onSizeChanged = (onSizeChanged)
        // 0x8000000080000000: both packed halves are Int.MIN_VALUE
        node.lastSize = -9223372034707292160L
        return node
    }

    override fun inspectableProperties(inspectorInfo: StateHolder7) {
        inspectorInfo.name = ("onSizeChanged")
        inspectorInfo.properties.set("onSizeChanged", onSizeChanged)
    }

    override fun update(node: AbstractItem) {
        val sizeNode = node as OnSizeChangedNode
        sizeNode.onSizeChanged = (onSizeChanged)
        // This is the same reset as in create, so an updated node starts from the same lastSize as
        // a fresh one.
        sizeNode.lastSize = -9223372034707292160L
    }

}
