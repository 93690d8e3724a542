/*
 * A function object that runs one of three lookahead layout steps for delegate, chosen by mode. 0
 * places the node's children, 1 measures the outer coordinator's lookahead with the delegate's
 * constraints, and any other value places that lookahead at the delegate's position. Mode 0 runs
 * in phases over the children. It resets order and usage, clears alignment-line use, then places
 * through the inner lookahead result while each child carries the parent's rerunOnLayout flag.
 * Afterwards it restores the flags, reports children left unplaced and saves alignment-line use.
 */
package unnamed

class LookaheadPlacementLambda(
    val delegate: LookaheadPass,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val layoutState = delegate.layoutState
                // Reset before any child is placed, so this pass counts from zero.
                layoutState.childPlaceCount = 0
                val node = layoutState.node

                // Remember the previous place order and mark every child as not placed yet.
                val children = node.childrenVector()
                val content = children.content
                for (index in 0 until children.size) {
                    val pass = (content[index] as UiNode).layoutState.lookaheadPass!!
                    pass.previousOrder = pass.order
                    pass.order = Int.MAX_VALUE
                    // Only the InLayoutBlock usage is cleared to NotUsed; all other usages are
                    // kept.
                    if (pass.usage == UsageByParent.InLayoutBlock) {
                        pass.usage = UsageByParent.NotUsed
                    }
                }

                val children2 = node.childrenVector()
                val content2 = children2.content
                for (index in 0 until children2.size) {
                    val pass = (content2[index] as UiNode).layoutState.lookaheadPass!!
                    pass.alignmentLines.usedInLayout = false
                }

                val lookahead = delegate.innerCoordinator().lookaheadDelegate
                if (lookahead != null) {
                    // Created lazily, so no set is allocated when no child has rerunOnLayout on.
                    var rerunNodes: NodeSet? = null
                    val list = node.childrenList()
                    for (index in 0 until list.size) {
                        val child = list[index]
                        val childLookahead = child.coordinators.inner.lookahead()
                        if (childLookahead != null) {
                            if (childLookahead.rerunOnLayout) {
                                var set = rerunNodes
                                if (set == null) {
                                    set = NodeSet()
                                    rerunNodes = set
                                }
                                set.add(child)
                            }
                            // Each child takes the parent lookahead's flag for the duration of
                            // placeChildren. The set keeps the children whose own flag was on.
                            childLookahead.rerunOnLayout = lookahead.rerunOnLayout
                        }
                    }

                    lookahead.layoutResult().placeChildren()

                    // Restore the flag only for children that had it set before placing.
                    val list2 = node.childrenList()
                    for (index in 0 until list2.size) {
                        val child = list2[index]
                        val set = rerunNodes
                        // A child whose flag was off before gets false, and so does every child
                        // when no set was created.
                        val rerun = set != null && set.indexOf(child) >= 0
                        child.coordinators.inner.lookahead()?.rerunOnLayout = rerun
                    }

                    val children3 = node.childrenVector()
                    val content3 = children3.content
                    for (index in 0 until children3.size) {
                        val pass = (content3[index] as UiNode).layoutState.lookaheadPass!!
                        // Only a child whose order changed and is still Int.MAX_VALUE is reported.
                        // Example: previousOrder 2 and order MAX_VALUE means it was placed last
                        // pass but not this one. A child unplaced in both passes has MAX_VALUE on
                        // both sides and is skipped.
                        if (pass.previousOrder != pass.order && pass.order == Int.MAX_VALUE) {
                            pass.onNotPlaced(true)
                        }
                    }

                    val children4 = node.childrenVector()
                    val content4 = children4.content
                    for (index in 0 until children4.size) {
                        val pass = (content4[index] as UiNode).layoutState.lookaheadPass!!
                        val lines = pass.alignmentLines
                        // Copies this pass's usedInLayout into previouslyUsedInLayout after
                        // placement has run.
                        lines.previouslyUsedInLayout = lines.usedInLayout
                    }
                } else {
                    // Reached when the inner coordinator has no lookahead delegate. No child is
                    // placed, although orders, usages and alignment flags were already reset.
                    Preconditions.throwIllegalState("Expected lookahead delegate")
                }
            }
            1 -> {
                delegate.layoutState.outerCoordinator().lookahead()!!.measure(delegate.constraints)
            }
            else -> {
                val layoutState = delegate.layoutState
                // A node with no layout parent that does not use its own scope takes the scope
                // from the wrapped coordinator's lookahead. Otherwise the wrapped coordinator's
                // own scope is used. If that yields null, the owner view's placement scope is
                // used.
                val scope = (if (!ComposeHelpers.hasLayoutParent(layoutState.node) && !layoutState.usesOwnScope) {
                    layoutState.outerCoordinator().wrapped?.lookahead()?.placementScope
                } else {
                    layoutState.outerCoordinator().wrapped?.placementScope
                }) ?: (NodeOwners.ownerOf(layoutState.node) as OwnerView).placementScope
                val lookahead = layoutState.outerCoordinator().lookahead()!!
                NodePlacementScope.place(scope, lookahead, delegate.position)
            }
        }
    }
}
