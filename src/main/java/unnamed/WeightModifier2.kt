/*
 * Describes a weight layout setting as an element. It creates a WeightNode holding weight and
 * fill, copies both values into an existing node on update, and lists them for inspection.
 */
package unnamed

class WeightModifier2(
    val weight: Float,
    val fill: Boolean
) : ModifierNodeElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WeightModifier2) {
            return false
        }
        return this.weight == (other as WeightModifier2).weight && this.fill == (other as WeightModifier2).fill
    }

    override fun hashCode(): Int {
        return this.fill.hashCode() + this.weight.hashCode() * 31
    }

    override fun create(): AbstractItem {
        val weightNode = WeightNode()
        weightNode.weight = weight
        weightNode.fill   = fill
        return weightNode
    }

    override fun inspectableProperties(info: StateHolder7) {
        // The title and main value both report the weight; fill appears only in the entry list.
        info.title = "weight"
        info.value     = weight
        val list    = info.queue
        list.addEntry("weight", weight)
        list.addEntry("fill", fill)
    }

    override fun update(node: AbstractItem) {
        // The cast throws unless node is a WeightNode, such as one made by create.
        val weightNode = node as WeightNode
        weightNode.weight = weight
        weightNode.fill   = fill
    }
}
