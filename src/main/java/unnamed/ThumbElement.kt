/*
 * Modifier element that creates and updates a ValueMeasureNode from an interaction source, a
 * checked flag and an animation spec. update copies the new values into the node, invalidates it
 * when checked flips, and builds spring animatables once a size or offset has been recorded.
 * Equality and hash use the three constructor values.
 */
package unnamed

internal class ThumbElement(
    val interactionSource: ActionDispatcher3,
    val checked: Boolean,
    val animationSpec: SizeFrame
) : ModifierNodeElement<ValueMeasureNode>() {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbElement) return false
        
        return interactionSource == other.interactionSource &&
               checked == other.checked &&
               animationSpec == other.animationSpec
    }
    
    override fun hashCode(): Int {
        return HashUtils.mixBoolean(interactionSource.hashCode() * 31, 31, checked) + 
               animationSpec.hashCode()
    }
    
    override fun create(): ValueMeasureNode {
        return ValueMeasureNode().also { node ->
            node.state = interactionSource
            node.reverse = checked
            node.shape = animationSpec
            // NaN marks that no size or offset has been recorded yet; update checks isNaN before
            // seeding a spring from these values.
            node.lastSize = Float.NaN
            node.lastOffset = Float.NaN
        }
    }
    
    override fun InspectorInfo.inspectableProperties() {
        name = "switchThumb"
        val values = properties
        values["interactionSource"] = interactionSource
        values["checked"] = checked
        values["animationSpec"] = animationSpec
    }
    
    override fun update(node: ValueMeasureNode) {
        node.state = interactionSource
        val oldChecked = node.reverse
        
        // The node's previous reverse value is read before being overwritten, so invalidation
        // happens only when checked actually changes.
        if (oldChecked != checked) {
            NodeUtils.invalidateState(node)
        }
        
        node.reverse = checked
        node.shape = animationSpec
        
        // Each animatable is built at most once, seeded with the last recorded value; an existing
        // one is kept as is.
        if (node.sizeAnimatable == null && !node.lastSize.isNaN()) {
            node.sizeAnimatable = AppUtils.createFloatSpring(node.lastSize)
        }
        
        if (node.offsetAnimatable == null && !node.lastOffset.isNaN()) {
            node.offsetAnimatable = AppUtils.createFloatSpring(node.lastOffset)
        }
    }
    
    override fun toString(): String {
        return "ThumbElement(interactionSource=$interactionSource, checked=$checked, animationSpec=$animationSpec)"
    }
}
