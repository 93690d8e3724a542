/*
 * Draws each disappearing item that still has an animator, shifted by the gap between the item's
 * stored position and its animator's top-left, and then draws the node's own content on top.
 * Attaching registers the node as the shared LazyItemAnimator's displaying node. Detaching
 * releases that animator's animations and clears its key map and first visible index. `animator`
 * is lateinit, so it must be assigned before attach or draw.
 */
package unnamed

internal class DisplayingDisappearingItemsNode : AbstractItem(), EffectCallback {
    lateinit var animator: LazyItemAnimator

    override fun onAttach() {
        animator.displayingNode = this
    }

    override fun onDetach() {
        animator.releaseAnimations()
        animator.keyIndexMap = null
        animator.firstVisibleIndex = -1
    }

    override fun draw(scope: DelegatingDrawScope) {
        val nonNullChildDataScopes = scope.drawScope
        val element = animator
        // The size is read once before the loop, so the loop visits the entries present when
        // drawing began.
        var i = 0
        val size = element.disappearingItems.size
        while (i < size) {
            val itemInfo = element.disappearingItems[i]
            val animationItem = itemInfo.currentAnimator
            // Entries whose currentAnimator is null are skipped and draw nothing.
            if (animationItem != null) {
                val itemBounds = itemInfo.startTime
                val topLeft = animationItem.topLeft

                // Both values pack x in the high 32 bits and y in the low 32 bits.
                val xPositionDelta = ((itemBounds shr 32).toInt().toFloat() - (topLeft shr 32).toInt())
                // Example: startTime packs (100, 50) and topLeft packs (40, 20), which gives a
                // delta of (60, 30).
                val yPositionDelta =
                    ((itemBounds and 0xffffffffL).toInt()
                        .toFloat() - (topLeft and 0xffffffffL).toInt())
                (nonNullChildDataScopes.drawContext.transform as CanvasTransform)
                    .scaleTo(xPositionDelta, yPositionDelta)
                // The finally block calls scaleTo again with the negated delta even if drawLayer
                // throws, so the next item starts from the same call sequence.
                try {
                    ChannelUtils.drawLayer(scope, animationItem)
                } finally {
                    (nonNullChildDataScopes.drawContext.transform as CanvasTransform).scaleTo(
                        -xPositionDelta,
                        -yPositionDelta,
                    )
                }
            }
            i++
        }

        // Content is drawn after the loop, so it is painted over the disappearing items.
        scope.drawContent2()
    }

    /**
     * Equality and hashCode depend only on the animator instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsNode) return false
        if (animator != other.animator) return false
        return true
    }

    override fun hashCode(): Int = animator.hashCode()

    override fun toString(): String = "DisplayingDisappearingItemsNode(animator=$animator)"
}
