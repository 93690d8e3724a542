/*
 * A modifier element that creates and updates a hover-icon node for one icon, with the descendant
 * override fixed at false. Equality, hashing and inspector output depend only on the icon.
 */
package unnamed

class PointerHoverIconElement(val icon: PointerIcon) : ModifierElement<PointerHoverIconNode>() {

    override fun create(): AbstractItem {
        return PointerHoverIconNode(icon, null)
    }

    override fun update(node: AbstractItem) {
        val hoverNode = node as PointerHoverIconNode
        val current = hoverNode.icon
        val pointerIcon = icon
        // An unchanged icon leaves the node alone. A changed icon is stored, and
        // restoreFocusIfNeeded is called only while the pointer is hovering.
        if (current == pointerIcon) return
        hoverNode.icon = pointerIcon
        if (hoverNode.isHovering) {
            hoverNode.restoreFocusIfNeeded()
        }
    }

    override fun toString(): String {
        return "PointerHoverIconModifierElement(icon=$icon, overrideDescendants=false)"
    }

    override fun hashCode(): Int {
        // Boolean.hashCode(false) is 1237, so an iconType of 2 gives 62 + 1237 = 1299.
        return (icon.iconType * 31) + java.lang.Boolean.hashCode(false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val o = other as? PointerHoverIconElement ?: return false
        if (icon != o.icon) return false
        return true
    }

    override fun inspectableProperties(inspector: StateHolder7) {
        inspector.name = "pointerHoverIcon"
        val properties = inspector.properties
        properties.set("icon", icon)
        properties.set("overrideDescendants", false)
    }
}
