// Compose's Updater.set under the names the compiled layouts use.
package unnamed

/**
 * Also ClipModifiers' dispatcher holders by kind (2 default, 3 IO): the compiled code names both
 * the Updater helpers and those holders ComposerSetter.
 */
class ComposerSetter(val kind: Int) {
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher
        get() = if (kind == 3) kotlinx.coroutines.Dispatchers.IO else kotlinx.coroutines.Dispatchers.Default

    companion object {
        @JvmStatic
        fun set(composer: Composer, value: Any?, block: Any?) = NodeUpdater.set(composer, value, block)

        @JvmStatic
        fun I(composer: Composer, value: Any?, block: Any?) = NodeUpdater.set(composer, value, block)

        /** The node's pending updates (as [NodeUpdater.applyPending]). */
        @JvmStatic
        fun applyPending(composer: Composer) = NodeUpdater.applyPending(composer)
    }
}
