/*
 * Modifier element for a drop shadow. It creates a shadow node holding a shape and a shadow. Its
 * updates copy both values into the node and drop the node's cache only when either value has
 * changed.
 */
package unnamed

class SimpleDropShadowElement(
    val shape: Shape,
    val shadow: Shadow
) : ModifierNodeElement<SimpleDropShadowNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleDropShadowElement) return false
        // Equality uses value comparison of shape and shadow, so equal new instances do not count
        // as changes.
        return shape == other.shape && shadow == other.shadow
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        result = 31 * result + shadow.hashCode()
        return result
    }

    override fun create(): SimpleDropShadowNode =
        SimpleDropShadowNode().also {
            it.shape = shape
            it.shadow = shadow
        }

    override fun update(node: SimpleDropShadowNode) {
        // When both values are equal, the node keeps its cache, so an unchanged shadow is not
        // rebuilt.
        if (node.shape != shape || node.shadow != shadow) {
            node.cache = null
        }
        node.shape = shape
        node.shadow = shadow
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "dropShadow"
        properties.apply {
            this["shape"] = shape
            // The shadow is listed under the key "dropShadow".
            this["dropShadow"] = shadow
        }
    }

    override fun toString(): String =
        "SimpleDropShadowElement(shape=$shape, shadow=$shadow)"
}
