package unnamed

object ComposeUpdater {
    @JvmStatic fun set(composer: Composer, value: Any?, block: Any?) = NodeUpdater.set(composer, value, block)

    /** The key hash is already applied by [set]; these steps have nothing left to update. */
    @JvmStatic fun flushKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun init(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun commit(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun applyPending(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun applyCompositeKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
    @JvmStatic fun applyKeyHash(composer: Composer) = NodeUpdater.updateKeyHash(composer)
}
