// Compose's Updater.set under the names the compiled layouts use.
package unnamed

object ComposerSetter {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any?) = NodeUpdater.set(composer, value, block)

    @JvmStatic
    fun I(composer: Composer, value: Any?, block: Any?) = NodeUpdater.set(composer, value, block)

    /** The node's pending updates (as [NodeUpdater.applyPending]). */
    @JvmStatic
    fun applyPending(composer: Composer) = NodeUpdater.applyPending(composer)
}
