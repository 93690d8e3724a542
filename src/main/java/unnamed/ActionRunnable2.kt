/*
 * Bundles one of two deferred actions into a no-argument function. The constructor used fixes
 * kind, and invoke reads the six untyped fields back through casts that match that constructor. In
 * the listener case, invoke writes every given value into the ListenerState. Only when the
 * listener or tag actually changed does it also detach the current client and ask the state to
 * update its config. In the list case, a submit hands a task to the view model's scope and a
 * collect reports the checked items.
 */
package unnamed

/**
 * Deferred action with two variants:
 * - kind 0 updates a [ListenerState] and re-registers its client when the listener or tag changed.
 * - kind 1 handles a [ListAction]: a submit starts a task on the view model's scope and calls back,
 *   a collect passes the checked items of the view model to the callback.
 */
class ActionRunnable2 : () -> Any? {

    /**
     * Set to 0 by the ListenerState constructor and to 1 by the ListAction one; invoke runs the
     * list branch for every value other than 0.
     */
    val kind: Int
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val label: String
    val callback: Any?
    val values: Any?

    constructor(
        firstArg: ListenerState,
        secondArg: StateInfo,
        thirdArg: StateListener,
        label: String,
        callback: Any?,
        values: Array<Any?>?
    ) {
        kind = 0
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.label = label
        this.callback = callback
        this.values = values
    }

    constructor(
        firstArg: ListAction,
        secondArg: ListViewModel,
        label: String,
        thirdArg: List<*>?,
        callback: (() -> Unit)?,
        values: ((List<*>) -> Unit)?
    ) {
        kind = 1
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.label = label
        this.thirdArg = thirdArg
        this.callback = callback
        this.values = values
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = firstArg as ListenerState
                val stateInfo = secondArg as StateInfo
                val outstream = thirdArg as StateListener
                val args = values as Array<Any?>?
                val previousListener = state.listener
                // The listener is compared by reference and the tag by equals; a change in either
                // one sets this flag.
                var listenerChanged = false
                if (previousListener !== outstream) {
                    state.listener = outstream
                    listenerChanged = true
                }
                val previousTag = state.tag
                if (previousTag != label) {
                    state.tag = label
                    listenerChanged = true
                }
                state.stateInfo = stateInfo
                state.value = callback
                state.args = args
                val client = state.client
                // The new values above are stored even when nothing changed, and the client is
                // cleared before updateConfig is called.
                if (client != null && listenerChanged) {
                    (client as AppDataManager).removeListener()
                    state.client = null
                    state.updateConfig()
                }
                return Unit
            }
            else -> {
                val dataManager = firstArg as ListAction
                val mDataManager = secondArg as ListViewModel
                val initialList = thirdArg as List<*>?
                val cb = callback as (() -> Unit)?
                val updated = values as ((List<*>) -> Unit)?
                when (dataManager) {
                    is SubmitAction -> {
                        val selection = CollectAction(0)
                        // A submit needs a list: a null thirdArg throws NullPointerException here,
                        // before anything is launched.
                        val list = initialList!!
                        CoroutineLaunchers.launchWithDefaults(
                            ViewModelScopes.scopeOf(mDataManager),
                            null,
                            null,
                            ViewModelTask(selection, mDataManager, label, list, null, 23),
                            3
                        )
                        // The callback runs as soon as launchWithDefaults returns, without waiting
                        // for the task.
                        cb!!.invoke()
                    }
                    is CollectAction -> {
                        val all = mDataManager.items.value as Iterable<*>
                        // items.value must be an Iterable of ListItem; the checked items are
                        // passed on in their original order.
                        updated!!.invoke(all.filter { (it as ListItem).isChecked })
                    }
                }
                // A ListAction that is neither a submit nor a collect leaves everything untouched.
                return Unit
            }
        }
    }
}
