/*
 * Describes a border by width, brush and shape for a modifier node. create builds a
 * BorderModifierNode from the three values, and update copies across only the values that differ,
 * invalidating the node's draw cache for each change. equals and hashCode use all three values, so
 * elements with equal settings match.
 */
package unnamed

class BorderModifierElement(
    private val width: Dp,
    private val brush: SolidColorBrush,
    private val shape: MediaSourceFactory
) : ModifierElement<BorderModifierNode>() {
    override fun create() = BorderModifierNode(width, brush, shape)
    override fun update(node: BorderModifierNode) {
        if (node.width != width) {
            node.width = width
            node.drawCacheNode.invalidateDrawCache()
        }
        if (node.brush != brush) {
            node.brush = brush
            node.drawCacheNode.invalidateDrawCache()
        }
        // A shape change also calls invalidateDraw on the node itself, which width and brush
        // changes do not.
        if (node.shape != shape) {
            node.shape = shape
            node.drawCacheNode.invalidateDrawCache()
            node.invalidateDraw()
        }
    }

    override fun InspectorInfo.inspect() {
        name = "border"
        properties["width"] = width
        // The brush colour is reported twice, under the color key and as the inspector value.
        properties["color"] = Color2(brush.value)
        value = Color2(brush.value)
        properties["shape"] = shape
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? BorderModifierElement ?: return false
        return width == otherModifier.width &&
            brush == otherModifier.brush &&
            shape == otherModifier.shape
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String =
        "BorderModifierNodeElement(width=$width, brush=$brush, " +
            "shape=$shape)"
}
