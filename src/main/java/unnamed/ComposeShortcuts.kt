package unnamed

import androidx.compose.ui.Modifier

/** Node steps of the compiled layouts: the composite key hash, and closing a node followed by a vertical spacer. */
object ComposeShortcuts {
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, block: Any?, target: Composer) = NodeUpdater.set(target, hash, block)

    @JvmStatic
    fun endNodeWithSpacer(composer: Composer, endNode: Boolean, modifier: Modifier, height: Float, target: Composer) {
        if (endNode) composer.endNode()
        SpacerKt.spacer(target, SizeModifiers.height(modifier, height))
    }
}
