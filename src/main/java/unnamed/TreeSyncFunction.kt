/*
 * Kind 0 copies owner.p into a k86 node's o, calls d1() only when the value changed, then skips
 * that node's subtree. Any other kind copies the node's p into owner.o and returns false.
 */
package unnamed

class TreeSyncFunction(val owner: k86, val kind: Int) : Function1<w6f, Any> {

    override fun invoke(node: w6f): Any {

        when (kind) {
            0 -> {
                val k = node as k86

                val p = owner.p
                if (k.o != p) {
                    k.o = p
                    k.d1()
                }
                return v6f.SkipSubtreeAndContinueTraversal
            }
            else -> {
                owner.o = (node as k86).p
                return false
            }
        }
    }
}
