/*
 * Runs one of three coroutine bodies chosen by kind, as a hand-driven suspend state machine in
 * which label 1 marks a resume after a suspended dispatch. Kind 0 collects the source via
 * Loader.collectScope; kind 1 dispatches a kind-0 collector and returns its set; kind 2 diffs
 * per-table observer counts under the tracker lock and dispatches the changes. Kinds 1 and 2 stop
 * early while the source reports pending work.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
import android.database.SQLException

class TableObserverCoroutine(
    val owner: Loader,
    completion: Continuation?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    internal var label: Int = 0

    private var scope: Any? = null

    /**
     * Each invocation builds a fresh instance with the same owner and kind, keeping the first
     * argument as the source read by the steps.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        val coroutine = TableObserverCoroutine(owner, completion, kind)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation) as TableObserverCoroutine).invokeSuspend(Unit)

    /**
     * On resume the dispatch result is the answer: the set for kind 1, Unit otherwise.
     */
    override fun invokeSuspend(result: Any): Any? = if (label == 1) {
        if (kind == 1) result as Set<*> else Unit
    } else when (kind) {
        0 -> {
            val source = scope as DelegatingSource

            Loader.collectScope(owner, source, this)
        }

        1 -> dispatchStep()

        else -> notifyStep()
    }

    private fun dispatchStep(): Any? {
        val source = scope as ObserverSource
        val pending = source.hasPendingWork(this)
        if (pending === CoroutineSingletons.COROUTINE_SUSPENDED) return pending
        if (pending as Boolean) return EmptySets
        return try {
            // Label is set and scope dropped before dispatching, so if the dispatch suspends,
            // resumption takes the label-1 branch; the source stays in a local.
            scope = null
            label = 1
            val collector = TableObserverCoroutine(owner, null, 0)
            val outcome = source.dispatch(DispatchMode.IMMEDIATE, collector, this)
            if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) outcome else outcome as Set<*>
        } catch (e: SQLException) {
            EmptySets
        }
    }

    private fun notifyStep(): Any? {
        val source = scope as ObserverSource
        val pending = source.hasPendingWork(this)
        if (pending === CoroutineSingletons.COROUTINE_SUSPENDED) return pending
        if (pending as Boolean) return Unit
        val tracker = owner.tracker
        val counts = tracker.counts
        var diffs: Array<DiffOperation?>? = null
        val lock = tracker.lock
        lock.lock()
        try {
            // The pending flag is consumed under the lock, so each change is diffed once.
            if (tracker.pending) {
                tracker.pending = false
                // Compare each table's observer count with its last synced state
                val length = counts.size
                val ops = arrayOfNulls<DiffOperation>(length)
                var changed = 0
                for (i in 0 until length) {
                    // Example: counts 2, 0, 0 against last states false, false, true give ADD,
                    // NO_OP, REMOVE and update the states to true, false, false; all NO_OP
                    // dispatches nothing.
                    val isChanged = counts[i] > 0L
                    val lastState = tracker.lastState
                    val op: DiffOperation
                    if (isChanged != lastState[i]) {
                        lastState[i] = isChanged
                        op = if (isChanged) DiffOperation.ADD else DiffOperation.REMOVE
                        changed = 1
                    } else {
                        op = DiffOperation.NO_OP
                    }
                    ops[i] = op
                }
                diffs = if (changed == 0) null else ops
            }
        } finally {
            lock.unlock()
        }

        val pendingOps = diffs ?: return Unit
        val sequence = StepSequenceCoroutine(pendingOps, owner, source, null)
        scope = null
        label = 1
        if (source.dispatch(DispatchMode.IMMEDIATE, sequence, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return Unit
    }
}
