/*
 * Undoes one registration when disposed, and kind picks the teardown. The three constructor values
 * mean different things for each kind, and dispose() casts them to the types that kind expects.
 * The kinds cover accessibility listeners, a snapshot list with a cache, lifecycle observers with
 * a saved flag or a pending save, a loader request, and a closable store followed by a view-model
 * clear. Any kind other than 0 to 5 falls to the saved-state registry branch.
 */
package unnamed

import android.view.accessibility.AccessibilityManager

import androidx.compose.runtime.snapshots.SnapshotStateList

import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * If target, listener or extraRef has the wrong type for the chosen kind, dispose() fails with a
 * ClassCastException.
 */
class ActionDisposable(
    val target: Any?,
    val listener: Any?,
    val extraRef: Any?,
    val kind: Int
)  : CleanupTask {

    override fun dispose() {
        when(this.kind)
        {
            // Both listeners come off the same manager: listener is the state listener and
            // extraRef is the touch-exploration one.
            0 -> {
                val accessManager = (this.target as AccessibilityManager)

                accessManager.removeAccessibilityStateChangeListener(
                    listener as AccessibilityStateListener)

                accessManager.removeTouchExplorationStateChangeListener(
                    this.extraRef as TouchExplorationListener)
            }
            1 -> {
                with (this.target as SnapshotStateList<Any?>)
                {
                    remove(this@ActionDisposable.listener)
                }

                // The listener also comes out of the cache, so neither the list nor the cache
                // keeps it.
                val viewCache  = (this.extraRef as CacheHolder).cache
                viewCache.remove(this.listener)

            }
            2 -> {

                (this.target as LifecycleOwner).lifecycle.removeObserver(this.listener as LifecycleEventHandler)

                // The ref may hold null, and then only the observer is removed.
                val holder: SavedStateHolder? = (this.extraRef as Ref.ObjectRef<*>).element as SavedStateHolder?
                if (holder != null) {
                    holder.state.value = false
                }

            }
            3 -> {
                (this.target as LifecycleOwner).lifecycle.removeObserver(this.listener as LifecycleEventHandler)

                val pendingSave: PendingSave? = (this.extraRef as Ref.ObjectRef<*>).element as PendingSave?
                if (pendingSave != null) {
                    pendingSave.dispose()
                }

            }
            // target may be null here. The observer is then left in place, but the request is
            // still moved to the ON_DESTROY target state and refreshed.
            4 -> {
                var lifecycle: Lifecycle? = null

                val owner: LifecycleOwner? = (this.target as LifecycleOwner?)
                if (owner != null) {
                    lifecycle = owner.lifecycle
                }

                if (lifecycle != null) {
                    lifecycle.removeObserver(this.listener as LifecycleObserver)
                }

                val request = this.extraRef as ImageLoader
                request.state = LifecycleEvent.ON_DESTROY.getTargetState()
                request.refresh()
            }
            5 -> {

                // close the store; an executor is shut down and awaited
                val store = (this.target as CountedRelease)

                // A store that is neither closeable nor an executor logs an error and returns,
                // which skips the view-model step below.
                if (store is AutoCloseable) {
                    store.close()
                } else if (store !is ExecutorService) {
                    SignatureErrorLogger.logError()
                    return
                } else {
                    val executor: ExecutorService = store

                    // The shared common pool is never shut down.
                    if (executor !== ForkJoinPool.commonPool()) {
                        var shutdownBool = executor.isTerminated

                        if (!shutdownBool) {
                            var interruptedBool = false

                            executor.shutdown()

                            // Waits in one-day steps until termination. The first interrupt forces
                            // shutdownNow and later ones are ignored, and the thread's interrupt
                            // flag is restored once the loop ends.
                            while (!shutdownBool) {
                                try {
                                    shutdownBool =
                                        executor.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (e: InterruptedException) {
                                    if (!interruptedBool) {
                                        executor.shutdownNow()
                                        interruptedBool = true
                                    }
                                }
                            }

                            if (interruptedBool) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                }


                // Clears the view-model state only when the lifecycle is at least CREATED and no
                // closeable entry holds a positive refCount. For example, refCount 0 or no entry
                // clears it, while refCount 2 does not.
                if ((this.listener as Lifecycle).currentState.compareTo(LifecycleState.CREATED) >= 0) {
                    val args = this.extraRef as ViewModelArgs
                    val closeable = args.state.store.get(ViewModelKeys.closeableKey) as CloseableState?

                    if (closeable == null || closeable.refCount <= 0) {
                        args.state.onCleared()
                    }
                }
            }
            else -> {

                val holder = this.target as SavedStateRegistryHolder
                val activeSavedState = holder.store.remove(listener)
                val adapter = extraRef as SavedStateRegistryOwnerAdapter

                // Only when the removed entry is this same adapter instance is its current state
                // copied into map. An empty snapshot drops the key instead of storing an empty
                // value.
                if (activeSavedState === adapter) {
                    val activeStates = holder.map
                    val currentSavedState = adapter.getAll()

                    if (currentSavedState.isEmpty()) {
                        activeStates.remove(listener)
                    } else {
                        activeStates[listener] = currentSavedState
                    }
                }
            }
        }
    }
}
