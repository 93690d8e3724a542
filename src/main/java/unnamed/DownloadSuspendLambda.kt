/*
 * Runs one of several coroutine bodies against a typed target and a Long value. invoke builds a
 * fresh instance through create, so every start begins at label 0, and then calls invokeSuspend.
 * Each body stores the next label before its suspending call, so a later resume enters the
 * matching branch instead of restarting. An unknown label throws an illegal-state error.
 */
package unnamed

import androidx.media3.exoplayer.scheduler.Requirements
import com.ralromex.logger.TvingLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

/**
 * Several coroutine bodies that share one class; [caseIndex] selects the body to run.
 */
class DownloadSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first run; 1, or 2 in the download body, after suspending.
     */
    var label = 0

    /**
     * 0 to 3 select their own branches; any other value takes the download branch.
     */
    val caseIndex: Int

    val value: Long

    /**
     * Cast to a different type in each branch, so a target that does not match caseIndex fails
     * with ClassCastException.
     */
    val target: Any?

    constructor(value: Long, target: Any?, completion: Continuation<*>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.value = value
        this.target = target
    }

    constructor(target: Any?, value: Long, completion: Continuation<*>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.target = target
        this.value = value
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST") (createTyped(value, completion as Continuation<*>) as Continuation<Unit>)

    /**
     * Ignores p1 and copies case, target and value. Any index outside 0 to 3 is rebuilt as 5,
     * which still takes the download branch.
     */
    fun createTyped(p1: Any?, p2: Continuation<*>?): Continuation<*> {
        return when (caseIndex) {
            0 -> DownloadSuspendLambda(target as TimeTarget, value, p2, 0)
            1 -> DownloadSuspendLambda(value, target as ClockState, p2, 1)
            2 -> DownloadSuspendLambda(value, target as InsetsPaddingState, p2, 2)
            3 -> DownloadSuspendLambda(target as AnimatedValue, value, p2, 3)
            else -> DownloadSuspendLambda(target as DownloadManagerImpl, value, p2, 5)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs on the new instance and leaves this one's label untouched; the start value is a
        // success holding Unit.
        return (create(p1, p2 as Continuation<*>) as DownloadSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The resumed value (null for a failure, which throwOnFailure points rethrow).
        val result: Any? = outcome.getOrNull()
        when (caseIndex) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        outcome.getOrThrow()
                        return Unit
                    }
                }
                outcome.getOrThrow()
                val handler = (target as TimeTarget).handler
                // Set before the call so that a later resume finishes through the label-1 branch.
                label = 1
                if (handler.handle(value, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        // The fresh path returned before reaching its own update, so the clock is
                        // set here after the delay.
                        outcome.getOrThrow()
                        (target as ClockState).setCurrentTime(System.currentTimeMillis())
                        return Unit
                    }
                }
                outcome.getOrThrow()
                // Non-positive values skip both the delay and the clock update.
                if (value > 0L) {
                    val n = 60000L
                    // Above one minute, wait value modulo 60000 ms, or a full minute when that
                    // remainder is zero; otherwise wait one second. E.g. 150000 waits 30000,
                    // 120000 waits 60000 and 45000 waits 1000.
                    val max = if (value > n) {
                        val locTimeChange = value % n
                        if (locTimeChange != 0L) locTimeChange else n
                    } else {
                        1000L
                    }

                    label = 1
                    if (Delays.delay(max, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    (target as ClockState).setCurrentTime(System.currentTimeMillis())
                }
                return Unit
            }
            2 -> {
                val state = target as InsetsPaddingState
                // Both the resume path and a delay that returns at once reach the controls check
                // below.
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        outcome.getOrThrow()
                    }
                } else {
                    outcome.getOrThrow()
                    label = 1
                    if (Delays.delay(value, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Controls are hidden only if they are still shown once the delay ends.
                if (state.controlsShown) {
                    state.hide2()
                }
                return Unit
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        outcome.getOrThrow()
                        return Unit
                    }
                }
                // Animates the target toward value; a resume at label 1 only finishes.
                outcome.getOrThrow()
                val animatedValue = target as AnimatedValue
                val holder = value
                val spec = Threshold.DEFAULT
                label = 1
                // The compiled call's mask 12 left the initial velocity and the end block at their defaults.
                if (CompiledCalls.run(this) { animatedValue.animateTo(holder, spec) } == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                val manager = target as DownloadManagerImpl
                // Label 1 resumes after the idle wait, and label 2 resumes after the IO block.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        } else {
                            outcome.getOrThrow()
                            return Unit
                        }
                    } else {
                        outcome.getOrThrow()
                        if (LogConfig.instance != null) {
                            TvingLog.d("TvingDownloadManager", "Coroutine resumed!", 3)
                        }
                    }
                } else {
                    outcome.getOrThrow()
                    val requirements: Requirements = DownloadManagerImpl.NETWORK_REQUIREMENTS
                    // Posted before the engine check, so it happens even when the coroutine then
                    // waits.
                    manager.postStatus(200)
                    val engine = manager.downloadManager
                    val msg = "DownloadManager isInitialized: " + engine.isInitialized + ", isIdle: " + engine.isIdle()
                    if (LogConfig.instance != null) {
                        TvingLog.d("TvingDownloadManager", msg, 3)
                    }

                    // waits until the download engine is initialized and idle
                    if (!engine.isInitialized || !engine.isIdle()) {
                        if (LogConfig.instance != null) {
                            TvingLog.d("TvingDownloadManager", "Coroutine paused, waiting onIdle() ... ", 3)
                        }
                        label = 1
                        // The waiter wraps the intercepted continuation and is kept in
                        // idleContinuation. Until it is resumed, the coroutine stays suspended at
                        // label 1, and the resume then logs and continues below.
                        val waiter = CancellableWaiter(1, this.intercepted())
                        waiter.initCancellability()
                        manager.idleContinuation = waiter
                        if (waiter.waitResult() == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        if (LogConfig.instance != null) {
                            TvingLog.d("TvingDownloadManager", "Coroutine resumed!", 3)
                        }
                    }
                }
                // Reached after the wait in either path. pendingTime is set and pendingRequest
                // cleared before the IO block starts.
                manager.pendingTime = value
                manager.pendingRequest = null
                val dispatcher = manager.dispatchers.io
                val block = DownloadManagerBlock(manager, null, 1)
                label = 2
                // Label 2 makes the resume after this IO call finish without repeating the steps
                // above.
                if (CoroutineBuilders.withContext(dispatcher, block, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
