// Compose's Updater.set on a node being composed: the value is applied when inserting or when it changed.
package unnamed

@Suppress("UNCHECKED_CAST")
object NodeUpdater {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Function2<Any?, Any?, Unit>)
        }
    }

    /** The key hash is already applied by [set]; nothing is left to update. */
    @JvmStatic
    fun updateKeyHash(composer: Composer) = Unit

    @JvmStatic fun updateNode(composer: Composer, value: Any?, block: Any?) = set(composer, value, block)
    @JvmStatic fun reconcileNode(composer: Composer) = updateKeyHash(composer)
    @JvmStatic fun applyKeyHash(composer: Composer) = updateKeyHash(composer)
    @JvmStatic fun applyPending(composer: Composer) = updateKeyHash(composer)
    @JvmStatic fun syncNode(composer: Composer) = updateKeyHash(composer)
    @JvmStatic fun markChanged(composer: Composer) = updateKeyHash(composer)
    @JvmStatic fun updateDefaults(composer: Composer) = updateKeyHash(composer)
    @JvmStatic fun setCompositeKeyHash(composer: Composer, hash: Int) = set(composer, hash, NodeSetters.setCompositeKeyHash)
}

typealias Nodes = NodeUpdater
