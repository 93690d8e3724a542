/*
 * Equality and hash use only source, not propertiesBlock; i builds an InspectableCallbackNode
 * holding source, k copies source into an existing node, and j runs propertiesBlock on its
 * receiver.
 */
package unnamed

internal class InspectableCallbackElement(
    val source: SourceRef,
    val propertiesBlock: SwitchCallback,
) : zu8<InspectableCallbackNode>() {

    override fun equals(other: Any?) =
        other is InspectableCallbackElement && source == other.source

    override fun hashCode(): Int = source.hashCode()
    override fun i(): InspectableCallbackNode = InspectableCallbackNode().also {
        it.source = source
    }

    override fun k(node: InspectableCallbackNode) {
        node.source = source
    }

    override fun u86.j() {
        propertiesBlock.invoke(this)
    }
}
