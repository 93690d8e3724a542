package unnamed

/**
 * Places one of the owner's two nodes at the offset its alignment gives for the node's size.
 */
class SelectionHandleDrawer(
    val owner: GestureHandler,
    val branch: Int,
) : (PlacementHost) -> Unit {

    override fun invoke(scope: PlacementHost) {
        when (branch) {
            0 -> {
                val node = owner.primaryNode!!
                val v = owner.primarySpace
                // Packs width into the high 32 bits and height into the low 32 bits, for example
                // 100 by 50 gives 100 shl 32 or 50.
                PlacementHost.place(scope, node, owner.layout.alignment.align((node.width.toLong() shl 32) or (0xFFFFFFFFL and node.height.toLong()), v, WritingDirection.Ltr))
            }
            else -> {
                val node = owner.secondaryNode!!
                val u = owner.secondarySpace
                PlacementHost.place(scope, node, owner.layout.alignment.align((node.width.toLong() shl 32) or (0xFFFFFFFFL and node.height.toLong()), u, WritingDirection.Ltr))
            }
        }
    }
}
