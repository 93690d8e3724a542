/*
 * Compose modifier element that creates a FunctionNode holding block; on update it swaps in the
 * new block and invalidates the node only when the block instance differs. Equality follows block
 * identity and the hash follows the block, so elements sharing one block instance are equal.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class FunctionNodeElement(
    val block: Function1<*, *>,
) : ModifierNodeElement<FunctionNode>() {

    override fun create(): FunctionNode {
	val created = FunctionNode()
	created.block = this.block
	return created
    }

    override fun update(node: FunctionNode) {
	val target = node as FunctionNode
	var newBlock = this.block
	val oldBlock = target.block
	if (oldBlock !== newBlock) {
	    target.block = newBlock
	    target.invalidate()
	}
    }

    override fun hashCode(): Int = this.block.hashCode()

    override fun equals(other: Any?): Boolean {
	if (this !== other) {
	    if (other !is FunctionNodeElement) return false
	    // blocks are compared by identity
	    if (other.block !== this.block) return false
	}
	return true
    }

    override fun inspectProperties(properties: StateHolder7) {}
}
