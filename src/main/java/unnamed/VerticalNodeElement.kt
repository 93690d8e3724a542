/*
 * Node element that creates and updates a SizeMeasureNode with its alignment, its measure policy
 * and a fixed vertical orientation. equals and hashCode cover the same values, so two elements
 * match only with equal alignments and the very same policy instance.
 */
package unnamed

internal class VerticalNodeElement<T>(
    val alignment: StateHolder?, val measurePolicy: Function2<*, *, *>?
) : NodeElement() {
    override fun create(): ElementNode {
        val sizeNode = SizeMeasureNode()
        sizeNode.animationState = this.alignment
        sizeNode.measureFunction = this.measurePolicy
        val orientation = LayoutOrientation.Vertical
        sizeNode.layoutSpec = orientation
        return sizeNode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // alignment is compared with equals, but measurePolicy by reference, so an equivalent but
        // distinct function makes the elements unequal.
        return other is VerticalNodeElement<*> && this.alignment == other.alignment && this.measurePolicy === other.measurePolicy && LayoutOrientation.Vertical === LayoutOrientation.Vertical
    }

    /**
     * A null alignment or policy contributes 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        return LayoutOrientation.Vertical.hashCode() + ((this.measurePolicy.hashCode()
                + (this.alignment.hashCode() * 31)) * 31)
    }

    override fun inspectProperties(inspectorInfo: InspectionInfo) {
    }

    /**
     * Writes the same three fields as create; the cast expects the node that create returned.
     */
    override fun update(node: ElementNode) {
        val sizeNode = node as SizeMeasureNode
        sizeNode.animationState = this.alignment
        sizeNode.measureFunction = this.measurePolicy
        sizeNode.layoutSpec = LayoutOrientation.Vertical
    }
}
