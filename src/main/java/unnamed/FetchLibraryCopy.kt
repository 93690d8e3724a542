// Library copy (served: org.jetbrains.kotlinx:kotlinx-coroutines-core, com.amplitude:analytics-android, androidx.window:window, androidx.work:work-runtime, androidx.paging:paging-common): members R8 merged into Fetch; kept out of the build.
package unnamed

import android.app.Activity
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Members of class Fetch, moved here verbatim.
// Cases of the `when (caseIndex)` in invokeSuspend.
class Fetch {
            /**
             * Label 0 wraps the scope and event channel in a ChannelScope and runs the stored
             * two-argument block with it and this continuation. Label 1 is the resume after that
             * block suspended, and it only rethrows a failed outcome before ending with Unit.
             */
            2 -> {
                if (label != 0) {
                    // Any other label means a resume with no matching suspension, so the case
                    // stops with an error.
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val flowCollector = ChannelScope(first as Scope, second as EventChannel)
                    val action = third as Function2<Any?, Any?, Any?>
                    // The label is set before the call so that, if the block suspends, the next
                    // resume enters the label 1 branch instead of running the block a second time.
                    label = 1
                    if (action.invoke(flowCollector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            /**
             * Forwards the upstream stream into a SendScope. Label 1 marks collection in place and
             * label 2 the run under another context, and both resumes just rethrow a failure.
             */
            4 -> {
                val upstream = third as ValueStream
                val context = second as CoroutineContext
                if (label == 0) {
                    outcome.getOrThrow()
                    val collector = first as SendScope
                    // With EmptyCoroutineContext there is no context to switch to, so upstream is
                    // collected right here. Any other context is entered through withContext with
                    // a ForwardingBlock carrying upstream and the collector.
                    if (context == EmptyCoroutineContext) {
                        label = 1
                        if (upstream.collect(SendingCollector(collector, 2), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        label = 2
                        if (Dispatch.withContext(context, ForwardingBlock(upstream, collector, null, 1), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } else {
                    if (label != 1 && label != 2) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                }
                Unit
            }
            6 -> {
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val owner = first as TickStep
                    val flowCollector = second as Sample
                    val job = (third as TimedEvent).time
                    label = 1
                    // The new TickStep gets the owner's source and sink and this continuation, and
                    // is seeded with the sample and the event's time. The direct invokeSuspend
                    // call starts it at once, and if it suspends, this case waits at label 1.
                    val step = TickStep(owner.source, owner.sink, this)
                    step.input = flowCollector
                    step.timestamp = job
                    if (step.invokeSuspend(Result.success(Unit)) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            /**
             * Restores saved counters, then drains the uploader's events one at a time. Label 1
             * waits for the store to be ready, label 2 waits on the iterator's hasNext, and label
             * 3 waits on processing one event.
             */
            9 -> {
                val customFile = second as SessionStore
                val fileSavedManager = third as EventUploader
                val iterator: EventIterator
                var hasNext: Any?
                when (label) {
                    0, 1 -> {
                        outcome.getOrThrow()
                        // Labels 0 and 1 share this branch, but only label 0 awaits readiness, so
                        // a resume at label 1 goes straight on to reading storage.
                        if (label == 0) {
                            label = 1
                            if (customFile.ready.await(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        // The three reads pass -1 as the default for the previous session id and 0
                        // for the last event id and time.
                        fileSavedManager.previousSessionId.set(EventUploader.readLong(fileSavedManager, customFile.storage(), SessionKey.PREVIOUS_SESSION_ID, -1L))
                        fileSavedManager.lastEventId = EventUploader.readLong(fileSavedManager, customFile.storage(), SessionKey.LAST_EVENT_ID, 0L)
                        fileSavedManager.lastEventTime = EventUploader.readLong(fileSavedManager, customFile.storage(), SessionKey.LAST_EVENT_TIME, 0L)
                        iterator = EventIterator(fileSavedManager.events)
                        // The iterator is kept in first so that it survives a suspension and can
                        // be taken back at labels 2 and 3.
                        first = iterator
                        label = 2
                        hasNext = iterator.hasNext(this)
                        if (hasNext == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    2 -> {
                        iterator = first as EventIterator
                        outcome.getOrThrow()
                        hasNext = result
                    }
                    // Label 3 resumes after one event was processed, so it asks the iterator for
                    // the next one, as the loop does.
                    3 -> {
                        iterator = first as EventIterator
                        outcome.getOrThrow()
                        first = iterator
                        label = 2
                        hasNext = iterator.hasNext(this)
                        if (hasNext == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Each pass processes one event and asks for the next. The loop returns Unit once
                // hasNext is false. It falls through to COROUTINE_SUSPENDED when process or
                // hasNext suspends, with the label left at 3 or 2 for the matching resume. For
                // example, two events with no suspension give two process calls and then a false
                // hasNext.
                do {
                    if (!(hasNext as Boolean)) return Unit
                    val event = iterator.next() as TrackedEvent
                    first = iterator
                    label = 3
                    if (EventUploader.process(fileSavedManager, event, this) == COROUTINE_SUSPENDED) break
                    first = iterator
                    label = 2
                    hasNext = iterator.hasNext(this)
                } while (hasNext != COROUTINE_SUSPENDED)
                COROUTINE_SUSPENDED
            }
            25 -> {
                val callback = second as LayoutTracker
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val producer = first as ChannelProducer
                    // The consumer is registered with the tracker's backend for the given activity
                    // on a DirectExecutor. An UnregisterAction holding the tracker and this same
                    // consumer then goes to awaitClose, and the case ends with Unit once it
                    // resumes at label 1.
                    val consumer = LayoutConsumer(producer, 3)
                    (callback.backend as LayoutBackend).register(third as Activity, DirectExecutor(0), consumer)
                    val unregister = UnregisterAction(22, callback, consumer)
                    label = 1
                    if (Producers.awaitClose(producer, unregister, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            26 -> {
                val request = second as WorkEntry
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val workSpecRepository = first as ConstraintTracker
                    val list = workSpecRepository.controllers
                    // Only controllers whose hasConstraint accepts the entry are kept. With three
                    // controllers of which two accept it, two tracked streams are combined.
                    val matching = ArrayList<ConstraintController>()
                    for (obj in list) {
                        if ((obj as ConstraintController).hasConstraint(request)) matching.add(obj)
                    }
                    val mappedFlows = ArrayList<ValueStream>(CollectionSizes.sizeOrDefault(matching, 10))
                    for (controller in matching) mappedFlows.add(controller.track(request.constraints))
                    val streams = ListOps.toList(mappedFlows).toTypedArray()
                    // The combined stream passes through distinct and is collected into an
                    // IndexedCollector holding the listener and the entry.
                    val flow = CommonOps.distinct(CombinedStream(streams, 1))
                    label = 1
                    if (flow.collect(IndexedCollector(10, third as ConstraintListener, request), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
}

// Moved here (cases of the when in Fetch.kt).
            else -> {
                // Label 0 may first run a ForegroundTask, label 1 continues after it, and label 2
                // is the resume from awaiting the started work, where result is returned as it
                // stands.
                val worker = second as BackgroundWorker
                val workerWrapper = first as WorkLaunch
                val work = workerWrapper.spec
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        val context = workerWrapper.context
                        val workDetail = third as ForegroundSetter
                        val dispatcher = workerWrapper.executors
                        label = 1
                        var outcome: Any?
                        if (work.expedited && Build.VERSION.SDK_INT < 31) {
                            val mainExecutor = dispatcher.mainExecutor
                            outcome = Dispatch.withContext(CommonOps.asDispatcher(mainExecutor), ForegroundTask(worker, work, workDetail, context, null), this)
                            // A value returned without suspending is replaced by Unit, so only a
                            // suspension changes the flow at the check below.
                            if (outcome != COROUTINE_SUSPENDED) outcome = Unit
                        } else {
                            outcome = Unit
                        }
                        if (outcome == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> outcome.getOrThrow()
                    2 -> {
                        outcome.getOrThrow()
                        return result
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                WorkLog.get().debug(WorkerRunner.TAG, "Starting work for " + work.workerClassName)
                val started = worker.startWork()
                // Label 2 is set before awaiting so that a suspended wait resumes into the branch
                // that returns result.
                label = 2
                WorkerRunner.awaitResult(started, worker, this)
            }

// case 3 of Fetch.invokeSuspend: paging's SingleRunner.runInIsolation (its holder's tryEnqueue/onFinish around the
// block; ComponentHolder.runWithRetry is the caller's copy)
            3 -> {
                // Runs the stored block under a JobGuard keyed by the current job, in the manner
                // of try/finally. Exit runs after every run of the block, whether the block
                // returns or throws. Label 3 then ends normally, and label 4 rethrows the saved
                // failure.
                val guard = (second as GuardHolder).guard as JobGuard
                val job: JobHandle
                var failure: Throwable? = null
                // Label 2 is the resume after the block suspended. A failure it ended with is
                // caught here so that exit still runs.
                if (label == 2) {
                    job = first as JobHandle
                    try {
                        outcome.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val entered: Any?
                    when (label) {
                        0 -> {
                            outcome.getOrThrow()
                            // The scope's context must hold a Job, because the guard is entered
                            // and left with it. Without one, the case stops with the internal
                            // error.
                            val element = (first as Scope).coroutineContext[JobKeys.KEY]
                                ?: error("Internal error. coroutineScope should've created a job.")
                            job = element as JobHandle
                            first = job
                            label = 1
                            entered = guard.tryEnter(job, this)
                            if (entered == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> {
                            job = first as JobHandle
                            outcome.getOrThrow()
                            entered = result
                        }
                        3 -> {
                            outcome.getOrThrow()
                            return Unit
                        }
                        4 -> {
                            val saved = first as Throwable
                            outcome.getOrThrow()
                            throw saved
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                    // If the guard refuses entry, the block is skipped and Unit is returned
                    // without calling exit.
                    if (!(entered as Boolean)) return Unit
                    try {
                        val block = third as Function1<Any?, Any?>
                        first = job
                        label = 2
                        if (block.invoke(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // The failure is kept in first so that the label 4 resume can rethrow it if
                    // exit suspends. If exit completes at once, the failure is thrown right here.
                    first = failure
                    label = 4
                    if (guard.exit(job, this) != COROUTINE_SUSPENDED) throw failure
                    return COROUTINE_SUSPENDED
                }
                first = null
                label = 3
                if (guard.exit(job, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
