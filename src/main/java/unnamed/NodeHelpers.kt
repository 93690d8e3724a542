/*
 * Static entry points that forward to NodeUpdater.set or ComposeShortcuts.endNodeWithSpacer, so
 * compiled layouts can call them under several names.
 */
package unnamed

/** The composite key hash step of a node: set when inserting or when the remembered hash differs. */
object NodeHelpers {
    /**
     * The hash is written through target, not composer, and only when inserting or when it differs
     * from the remembered value.
     */
    @JvmStatic fun setKeyHashIfChanged(hash: Int, composer: Composer, block: Any?, target: Composer) = NodeUpdater.set(target, hash, block)
    @JvmStatic fun setKeyHash(hash: Int, composer: Composer, block: Any?, target: Composer) = NodeUpdater.set(target, hash, block)
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, block: Any?, target: Composer) = NodeUpdater.set(target, hash, block)
    /**
     * Same delegation as endNodeWithSpacer below.
     */
    @JvmStatic fun endAndSpace(composer: Composer, endNode: Boolean, modifier: androidx.compose.ui.Modifier, height: Float, target: Composer) =
        ComposeShortcuts.endNodeWithSpacer(composer, endNode, modifier, height, target)
    @JvmStatic fun endNodeWithSpacer(composer: Composer, endNode: Boolean, modifier: androidx.compose.ui.Modifier, height: Float, target: Composer) =
        ComposeShortcuts.endNodeWithSpacer(composer, endNode, modifier, height, target)
}
