// Compose's Updater.set under the name some compiled layouts use.
package unnamed

object NodeUpdates {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any?) = NodeUpdater.set(composer, value, block)
    @JvmStatic fun applyKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, block: Any?, target: Composer) = NodeUpdater.set(target, hash, block)
}
