/*
 * Node that keeps a primary child found among its descendants plus an optional fallback, and
 * forwards attach and update to the fallback when one is set, otherwise to primary. refresh
 * re-chooses primary for an m53 and moves attachment between the old child, the new child and the
 * fallback as that choice changes. V0 clears both links.
 */
package unnamed

import kotlin.jvm.internal.Ref

class TreeNode : ju8(), w6f, kw3, zx6 {
    var fallback: kw3? = null
    var timestamp: Long = 0L
    var primary: TreeNode? = null

    override fun l(): Any = zj4.x

    override fun b(value: Long) {
        timestamp = value
    }

    override fun V0() {
        primary = null
        fallback = null
    }

    fun containsNode(parent: m53): Boolean {
        val primaryNode = primary
        // Unlike attach and update, this asks primary first and the fallback only when there is no
        // primary; false when neither exists.
        return primaryNode?.containsNode(parent)
            ?: (fallback as TreeNode?)?.containsNode(parent)
            ?: false
    }

    fun dispatchAttach(node: m53) {
        if (fallback == null) primary?.dispatchAttach(node)
        else (fallback as TreeNode?)?.dispatchAttach(node)
    }

    fun dispatchDetach(node: m53) {
        (fallback as TreeNode?)?.dispatchDetach(node)
        // Both links are detached and primary is forgotten, so the next refresh searches again.
        primary?.dispatchDetach(node)
        primary = null
    }

    fun refresh(node: m53) {
        val oldChild = primary
        // The current primary is kept while jw3.a accepts it for pfa.E(node); otherwise a
        // replacement is searched for.
        val newChild: TreeNode? = if (oldChild != null && jw3.a(oldChild, pfa.E(node))) {
            oldChild
        } else {
            // Searches the descendants only while this node is attached
            val found: w6f? = if (!a.n) {
                null
            } else {
                // The match comes back through ref.element, which is null if nothing was stored.
                val ref = Ref.ObjectRef<w6f>()
                w07.T(this, hw3(ref, this, node))
                ref.element
            }
            found as TreeNode?
        }
        // A child appears where there was none: it is attached and refreshed, and the fallback is
        // detached.
        if (newChild != null && oldChild == null) {
            newChild.dispatchAttach(node)
            newChild.refresh(node)
            (fallback as TreeNode?)?.dispatchDetach(node)
        } else if (newChild == null && oldChild != null) {
            (fallback as TreeNode?)?.let {
                // Primary lost: the fallback is attached and refreshed before the old child is
                // detached.
                it.dispatchAttach(node)
                it.refresh(node)
            }
            oldChild.dispatchDetach(node)
        } else if (newChild != oldChild) {
            // Child replaced: the new one is attached before the old is detached, and the fallback
            // is left as it was.
            if (newChild != null) {
                newChild.dispatchAttach(node)
                newChild.refresh(node)
            }
            oldChild?.dispatchDetach(node)
        } else if (newChild != null) {
            // Same child is just refreshed; with no child at all the fallback is refreshed
            // instead.
            newChild.refresh(node)
        } else {
            (fallback as TreeNode?)?.refresh(node)
        }
        // The old child is still needed by the branches above, so the new value is stored last.
        primary = newChild
    }

    fun dispatchUpdate(node: m53) {
        if (fallback == null) primary?.dispatchUpdate(node)
        else (fallback as TreeNode?)?.dispatchUpdate(node)
    }
}
