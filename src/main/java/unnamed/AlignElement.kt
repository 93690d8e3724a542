/*
 * Carries an alignment bias into an AlignNode: create builds a node holding it, update copies it
 * onto an existing node, and two elements with equal alignments compare equal.
 */
package unnamed

class AlignElement(
    val alignment: AlignmentBias,
) : ModifierElement<AlignNode>() {

    override fun create(): AlignNode {
        return AlignNode().also {
            it.alignment = alignment
        }
    }

    override fun update(node: AlignNode) {
        node.alignment = alignment
    }

    override fun inspectableProperties(info: StateHolder7) {
        info.title = "align"
        info.value = alignment
    }

    override fun hashCode(): Int = alignment.bias.hashCode()

    override fun equals(other: Any?): Boolean = (other as? AlignElement)?.let {
        alignment == it.alignment
    } ?: false
}
