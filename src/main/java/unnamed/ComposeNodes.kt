// Compose's Updater.set under the name some compiled layouts use.
package unnamed

object ComposeNodes {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any?) = NodeUpdater.set(composer, value, block)
    @JvmStatic fun reconcile(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun applyCompositeKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
}
