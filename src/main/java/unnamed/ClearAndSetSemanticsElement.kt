/*
 * Builds the modifier element behind clearAndSetSemantics, producing a SelectableItem node that
 * clears descendant semantics without merging them and applies block.
 */
package unnamed

public class ClearAndSetSemanticsElement(
    public val block: Function1<SemanticsConfiguration, Unit>,
) : ModifierElement<SelectableItem>(), SemanticsModifier {
    override fun create(): SelectableItem =
        SelectableItem(mergeDescendants = false, clearDescendantSemantics = true, listener = block)

    override fun update(node: SelectableItem) {
        // Only the listener is swapped, because the merge and clear flags are the same for every
        // instance.
        node.listener = block
    }

    override fun inspectableProperties(node: NodeVisitor) {
        node.title = "clearAndSetSemantics"
        node.logProperties(configuration)
    }

    override val configuration: SemanticsConfiguration
        get() {
            val result = SemanticsConfiguration()
            result.isMergingSemanticsOfDescendants = false
            result.isClearingSemantics = true
            block(result)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClearAndSetSemanticsElement) return false

        // Equality is by function identity, so two elements match only when they hold the same
        // block instance.
        if (block !== other.block) return false

        return true
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
