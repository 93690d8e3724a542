// Library copy (served: androidx.glance:glance, androidx.compose.foundation:foundation): members R8 merged into SuspendTaskLambda3; kept out of the build.
package unnamed

import androidx.glance.session.SessionWorker

    /**
     * Entry with label 0 builds the scroll and sets label to 1 before calling scrollBy, so a
     * resume after suspension goes to the label 1 branch and only rethrows a stored failure. Any
     * other label fails. When scrollBy returns the suspension marker, that marker is passed up
     * unchanged.
     */
    private fun scrollToOffset(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val request = owner as ScrollRequest
            // A reversed request passes factor -1.0f to OffsetMath.times with request.offset, so
            // the scroll goes the opposite way. Otherwise the factor is 1.0f.
            val factor = if (request.reversed) -1.0f else 1.0f
            val scroller = (argument as ScrollNode).scroller
            val offset = OffsetMath.times(factor, request.offset)
            label = 1
            if (scroller.scrollBy(offset, false, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    private fun closeSession(result: Any?): Any? {
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val scope = owner as SessionScope
            val key = (argument as WorkerSession).key
            label = 1
            // The session is removed from the map before it is shut down. A key with no session
            // removes nothing and returns Unit.
            val session = scope.sessions.remove(key) as WorkerSession?
            if (session != null) {
                // For a session that was found, closing its event channel, clearing its active
                // flag and cancelling its job all happen in this one step, which never suspends.
                session.eventChannel.close(null)
                session.active.set(false)
                session.sessionJob.cancel(null)
            }
        }
        return Unit
    }

    private fun closeSessionInManager(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val manager = (owner as SessionWorker).h
            // Kind 8 is closeSession. Case 8 of create stores the value it receives as the new
            // task's owner, and runWithSessions runs the task on this worker's argument.
            val task = SuspendTaskLambda3(argument, null, 8)
            label = 1
            if ((manager as SessionManagerImpl).runWithSessions(task, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    private fun runSessionWork(result: Any?): Any? {
        val worker = argument as SessionWorker
        val k = label
        if (k != 0) {
            // On resume, the value the scoped run produced is returned, not Unit.
            if (k == 1) {
                outcome.getOrThrow()
                return result
            }
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        outcome.getOrThrow()
        val timerScope = owner
        val context: Context = worker.a
        val workerBlock = WorkerBlock(timerScope, worker, null, 3)
        val sessionBlock = SessionBlock(worker, timerScope, null)
        label = 1
        // The result of runScoped is returned directly, whether it is a value or the suspension
        // marker. The session block and the worker block share the same timer scope and worker.
        return CoroutineLauncher.runScoped(ContextBlock(context, sessionBlock, workerBlock, null, 24), this)
    }

    private fun animateOffsetToZero(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val animatedOffset = (owner as ScrollStateHolder).animatedOffset
            val target = OffsetValue(0L)
            label = 1
            // Animates the owner's offset to zero, passing argument through. A suspended animation
            // hands back the marker, and a resume returns Unit.
            if (AnimatedValue.animateToDefault(animatedOffset, target, argument, null, this, 12) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    // cases of SuspendTaskLambda3's create and invokeSuspend
            8, 10 -> {
                // Cases 8 and 10 each create a new task with the same argument and kind, and the
                // value passed to create becomes its owner, so running calls never share state.
                val task = SuspendTaskLambda3(argument, completion, caseId)
                task.owner = value
                task
            }

            2 -> return scrollToOffset(result)

            8 -> return closeSession(result)

            9 -> return closeSessionInManager(result)

            10 -> return runSessionWork(result)

            11 -> return animateOffsetToZero(result)

    // case 6 of SuspendTaskLambda3.invokeSuspend(): foundation/material3's LaunchedEffect that collects an interaction
    // source's interactions into a snapshot list (ListCollector.kt, also a library copy)
            6 -> return collectListItems(result)

    private fun collectListItems(result: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        val k = label
        if (k != 0) {
            if (k != 1) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome.getOrThrow()
        } else {
            outcome.getOrThrow()
            val controller = owner as ListController
            val items = controller.items
            val collector = ListCollector(controller, argument, 1)
            label = 1
            // The collection is not expected to finish normally. Any path that gets past it, on
            // the first call or on a resume, reaches FlowErrors.unreachable().
            if (items.source.collect(collector, this) === suspended) {
                return suspended
            }
        }
        FlowErrors.unreachable()
        return null
    }

