package unnamed

import kotlinx.coroutines.Job

/**
 * Holds one action to run: DispatchingAction's last branch runs [onAction], a back-press handler
 * its [callback], an ActionHandler its [action]; all three run the same function.
 * The back effect (ActionLambda case 0) switches [callback]/[controller] on and off; its
 * registration keeps the [job] (registry) or the [iterator] (dispatcher list) that
 * ListenerRemover case 0 undoes.
 */
open class ActionHolder(@JvmField val onAction: () -> Unit) {
    @JvmField
    val action: () -> Unit = onAction

    @JvmField
    val callback: HolderCallback = HolderCallback(onAction)

    /** The same callback, as the effect's enable/active switch. */
    @JvmField
    val controller: HolderCallback = callback

    @JvmField
    val control: HolderCallback = callback

    /** The registry registration, cancelled on dispose. */
    @JvmField
    var job: Job? = null

    /** The dispatcher list position, removed on dispose. */
    @JvmField
    var iterator: MutableIterator<*>? = null
}
