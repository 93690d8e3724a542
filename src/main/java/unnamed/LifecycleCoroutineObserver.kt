/*
 * Maps lifecycle events onto coroutine and frame-clock control. ON_CREATE starts ObserverRunBlock
 * in `scope`. ON_START opens the optional clock's latch and unpauses the controller, resuming any
 * stored frame continuation. ON_STOP only sets the pause flag, and ON_DESTROY cancels the
 * controller. The latch fields are changed only under latch.lock, and the pause flag only under
 * playerController.stateLock.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LifecycleCoroutineObserver(
    val scope: ObserverScope,
    val semaphore: PausableClock?,
    val playerController: FrameController,
    val jobRef: Ref.ObjectRef<Job?>
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // UNDISPATCHED runs the block on the calling thread up to its first suspension, so
                // it starts before onStateChanged returns.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ObserverRunBlock(jobRef, playerController, source, this)
                )
            }

            Lifecycle.Event.ON_START -> {
                semaphore?.let { clock ->
                    val latch = clock.latch
                    synchronized(latch.lock) {
                        // The JVM monitor is reentrant, so taking latch.lock again here does not
                        // block.
                        val isOpen = synchronized(latch.lock) { latch.isOpen }
                        if (!isOpen) {
                            // Swap the waiter lists and resume everything that was waiting.
                            val toResume = latch.awaiters
                            // After the swap the old spare list becomes the waiter list. The old
                            // waiters are resumed from toResume and then cleared, so the two lists
                            // are reused rather than reallocated. The resumes happen while
                            // latch.lock is still held.
                            latch.awaiters = latch.spare
                            latch.spare = toResume
                            latch.isOpen = true
                            for (i in 0 until toResume.size) {
                                toResume[i].resume(Unit)
                            }
                            toResume.clear()
                        }
                    }
                }

                // The continuation is taken under the lock but resumed after the lock is released,
                // so resumed code never runs inside stateLock. If the clock was not paused,
                // nothing is resumed.
                val continuation = synchronized(playerController.stateLock) {
                    if (playerController.isFrameClockPaused) {
                        playerController.isFrameClockPaused = false
                        playerController.takeFrameContinuation()
                    } else {
                        null
                    }
                }
                continuation?.resume(Unit)
            }

            Lifecycle.Event.ON_STOP -> {
                synchronized(playerController.stateLock) {
                    playerController.isFrameClockPaused = true
                }
            }

            Lifecycle.Event.ON_DESTROY -> playerController.cancel()

            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_RESUME,
            Lifecycle.Event.ON_ANY -> {
                // no-op
            }
        }
    }
}
