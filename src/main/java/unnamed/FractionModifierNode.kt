/*
 * Modifier element that builds and updates a FractionNode from an alignment and a fraction. The
 * label is used only as the inspector name. Equality and hash ignore label, so elements differing
 * only in label compare equal and update is not called for them.
 */
package unnamed

private class FractionModifierNode(
    private val alignment: ScrollDirection, private val fraction: Float, private val label: String
) : ModifierNodeElement<FractionNode>() {
    override fun equals(other: Any?) = other === this || other is FractionModifierNode && alignment == other.alignment && fraction == other.fraction

    override fun hashCode() = 31 * alignment.hashCode() + fraction.hashCode()

    override fun create() = FractionNode().apply {
        direction = alignment
        fraction = this@FractionModifierNode.fraction
    }

    override fun update(node: FractionNode) {
        node.direction = alignment
        node.fraction = fraction
    }

    override fun InspectorInfo.inspectableProperties() {
        name = label
        properties.set("fraction", fraction)
    }
}
