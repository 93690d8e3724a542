// Library copy (served: com.amplitude:analytics-android (its core), androidx.glance:glance-appwidget, androidx.room:room-runtime-android, androidx.compose.foundation:foundation, io.coil-kt:coil-compose-base): members R8 merged into SuspendLambdaDispatch; kept out of the build.
// Cases 0, 1, 14 of invokeSuspend(): Amplitude's user-id listener update, identify flush and event-storage rollover;
// case 21: glance-appwidget's list-item session start; case 26: Room's InvalidationTracker sync;
// the else case: compose foundation's magnifier node update loop (wait for a draw signal, then update the Magnifier each frame).
package unnamed

import android.util.Log
import android.widget.Magnifier
import java.io.FileNotFoundException

// cases of SuspendLambdaDispatch.invokeSuspend()'s when (caseId)
            0 -> {
                // Case 0: once the client's init job finishes, every handler in each listener
                // registry entry is passed to UserIdUpdateOperation.
                val instance = target as AmplitudeClient
                // resumeLabel selects the entry point: 0 on the first run and 1 when resumed after
                // the join; any other value means a resume before invoke.
                return if (resumeLabel == 0) {
                    // Rethrows a failure carried by the incoming result before any work.
                    outcome.getOrThrow()
                    // The label is set before the suspending call so that a resume lands in the
                    // label-1 branch, which repeats the listener walk.
                    resumeLabel = 1
                    // join returns COROUTINE_SUSPENDED while the job is still running; the marker
                    // is passed up unchanged so the caller suspends too.
                    if (instance.initJob.join(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    val registry = instance.listenerRegistry
                    val updateCallback = UserIdUpdateOperation.INSTANCE
                    // Walks every registry entry, and within each entry every handler item, so the
                    // update reaches all registered listeners; an empty registry does nothing.
                    val entryIter = registry.listeners.entries.iterator() as Iterator<*>
                    while (entryIter.hasNext()) {
                        val entry = entryIter.next()
                        val handlers = (entry as MutableMap.MutableEntry<*, *>).value as ListenerRegistry3
                        val iter = handlers.items.iterator() as Iterator<*>
                        while (iter.hasNext()) {
                            updateCallback.invoke(iter.next())
                        }
                    }
                    Unit
                } else if (resumeLabel == 1) {
                    // This branch is reached on resume after the init job; the join result is
                    // checked, then the same walk runs.
                    outcome.getOrThrow()
                    val registry = instance.listenerRegistry
                    val updateCallback = UserIdUpdateOperation.INSTANCE
                    val entryIter = registry.listeners.entries.iterator() as Iterator<*>
                    while (entryIter.hasNext()) {
                        val entry = entryIter.next()
                        val handlers = (entry as MutableMap.MutableEntry<*, *>).value as ListenerRegistry3
                        val iter = handlers.items.iterator() as Iterator<*>
                        while (iter.hasNext()) {
                            updateCallback.invoke(iter.next())
                        }
                    }
                    Unit
                } else {
                    // Any label other than 0 or 1 means the coroutine was resumed without being
                    // started.
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            1 -> {
                // Case 1: flush the identify interceptor, then offer a FLUSH message with no
                // payload to the pipeline's write channel.
                val instance = target as AmplitudePlugin
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    val identify = instance.identifyInterceptor
                    resumeLabel = 1
                    // The write-channel flush is queued only after the identify flush completes,
                    // whether it finished at once or after resuming at label 1.
                    if (identify.flush(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    val pipeline = instance.pipeline
                    pipeline.writeChannel.offer(WriteQueueMessage(WriteQueueType.FLUSH, null))
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    val pipeline = instance.pipeline
                    // This branch is reached only after the identify flush resumed; a failed flush
                    // throws before the message is queued.
                    pipeline.writeChannel.offer(WriteQueueMessage(WriteQueueType.FLUSH, null))
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            14 -> {
                // Case 14: roll over the event storage, and log a FileNotFoundException with its
                // message instead of failing.
                val instance = target as PluginState
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    try {
                        val storage = instance.storage
                        resumeLabel = 1
                        // If rollover suspends, its exception surfaces on resume through
                        // getOrThrow in the label-1 branch, which is why that branch wraps it in
                        // the same try.
                        if (storage.rollover(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: FileNotFoundException) {
                        // An exception without a message ends the step with null and logs nothing.
                        val msg = e.message ?: return null
                        instance.amplitude.logger().log(
                            "Event storage file not found: ".plus(msg)
                        )
                    }
                    Unit
                } else if (resumeLabel == 1) {
                    try {
                        outcome.getOrThrow()
                    } catch (e: FileNotFoundException) {
                        val msg = e.message ?: return null
                        instance.amplitude.logger().log(
                            "Event storage file not found: ".plus(msg)
                        )
                    }
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            21 -> {
                // Case 21: start a session for list items under the starter's session key, and log
                // a SessionException under the GlanceRemoteViewService tag.
                val instance = target as GlanceSessionStarter
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    // A fresh SessionHolder wraps the key for this start attempt.
                    val sm = SessionHolder(instance.sessionKey)
                    try {
                        resumeLabel = 1
                        if (GlanceSessionStarter.startSession(instance, sm, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        Unit
                    } catch (t: SessionException) {
                        Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", t)
                    }
                } else if (resumeLabel == 1) {
                    // On resume, the exception from startSession arrives through getOrThrow, so
                    // the same catch applies.
                    try {
                        outcome.getOrThrow()
                        Unit
                    } catch (t: SessionException) {
                        Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", t)
                    }
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            26 -> {
                // Case 26: run the invalidation syncer's sync once; on resume only the result is
                // checked.
                val instance = target as InvalidationSyncer
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    resumeLabel = 1
                    // sync either completes at once, ending the step with Unit, or suspends and is
                    // finished by the label-1 branch.
                    if (instance.sync(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            // SessionException from startSession is logged and swallowed. The block then yields
            // the value of Log.e, which is not Unit.
// Case 20 of invokeSuspend()'s when (caseId): Amplitude autocapture's dead-click detector collecting UI change signals.
            // collectLatest cancels the handling of a previous UI change signal when a newer one
            // arrives.
            20 -> {
                // Case 20: log the start, then collect the signal source's UI changes with a
                // PlaybackSyncLambda (kind 12) bound to the detector.
                val instance = target as DeadClickDetector
                // UI 변화 신호 수집 시작
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    instance.logger.debug("Starting UI change signal collection for dead click detection")
                    val flow = instance.signalSource.uiChanges
                    val action = PlaybackSyncLambda(instance, null, 12)
                    resumeLabel = 1
                    // collectLatest suspends for as long as the flow runs, so the label-1 branch
                    // is reached only when collection ends or fails.
                    if (CommonHelpers.collectLatest(flow, action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
// Case 18 of invokeSuspend()'s when (caseId): Compose foundation's FocusableNode bringing itself into view when focused (served: androidx.compose.foundation:foundation).
            18 -> {
                // Case 18: call ComposeTabHost.focus for the node with a null argument, and
                // suspend until it returns.
                val instance = target as FocusableNode
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    resumeLabel = 1
                    if (ComposeTabHost.focus(instance, null, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                } else if (resumeLabel == 1) {
                    // A failure from the focus call is rethrown here on resume; success ends the
                    // step with Unit.
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
// Case 2 of invokeSuspend()'s when (caseId): Coil's AsyncImagePainter.onRemembered request collection (served: io.coil-kt:coil-compose-base; its one construction is in the kept-out copy ImagePainterStateSink).
            // Collection runs until the flow completes. After that, a resume only checks the
            // result.
            2 -> {
                // Case 2: collect the watcher's snapshot state as a flow.
                val instance = target as FlowWatcher
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    // snapshotFlow re-reads StateReadLambda (kind 8) whenever the snapshot state
                    // it reads changes; onEach runs CoroutineTask (kind 11) on each value before
                    // StateCollector4 receives it.
                    val flow = CommonHelpers.onEach(
                        androidx.compose.runtime.snapshotFlow(StateReadLambda(instance, 8)),
                        CoroutineTask(instance, null, 11)
                    )
                    val collector = StateCollector4(instance, 0)
                    resumeLabel = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            else -> {
                // Default case: the magnifier loop. It waits for an update signal, updates the
                // magnifier on the next frame, and repeats for as long as the coroutine lives.
                val instance = target as SuspendAction
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    // A null channel skips every channel wait, so the loop paces itself by frames
                    // alone.
                    val ch = instance.updateChannel
                    if (ch != null) {
                        resumeLabel = 1
                        // Label 1 means a resume after a channel receive; the received value
                        // itself is not used.
                        if (Channel.receive(ch, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // 매 프레임 Magnifier 갱신 (무한 루프)
                    while (true) {
                        // Without a magnifier holder, no frame is awaited, and the loop goes
                        // straight back to waiting on the channel.
                        if (instance.magnifierHolder != null) {
                            // Each frame gets a new TaskRunnerHolder (kind 10), wrapped in a
                            // FrameCallback (kind 3), as the frame callback.
                            val frameTask = TaskRunnerHolder(10)
                            // Label 2 marks a resume after the frame callback; that branch updates
                            // the magnifier, then waits on the channel as here.
                            resumeLabel = 2
                            // When withFrame suspends, the loop breaks and the marker is returned;
                            // execution continues later from the label-2 branch.
                            if (CoroutineContextHelper.frameClock(context).withFrame(
                                    FrameCallback(frameTask, 3),
                                    this
                                ) === COROUTINE_SUSPENDED
                            ) break
                            // The holder is read again after the frame, so the update is skipped
                            // if the holder is null by then.
                            instance.magnifierHolder?.let { (it.magnifier as Magnifier).update() }
                        }
                        // 업데이트 간 채널 신호 대기
                        val ch2 = instance.updateChannel
                        if (ch2 != null) {
                            resumeLabel = 1
                            if (Channel.receive(ch2, this) === COROUTINE_SUSPENDED) break
                        }
                    }
                    // The loop can be left only by suspending, so every normal path out of it
                    // returns COROUTINE_SUSPENDED.
                    COROUTINE_SUSPENDED
                } else if (resumeLabel == 1) {
                    // Resumed after a channel signal: the step enters the loop directly, with the
                    // next frame update first.
                    outcome.getOrThrow()
                    while (true) {
                        if (instance.magnifierHolder != null) {
                            val frameTask = TaskRunnerHolder(10)
                            resumeLabel = 2
                            if (CoroutineContextHelper.frameClock(context).withFrame(
                                    FrameCallback(frameTask, 3),
                                    this
                                ) === COROUTINE_SUSPENDED
                            ) break
                            instance.magnifierHolder?.let { (it.magnifier as Magnifier).update() }
                        }
                        val ch2 = instance.updateChannel
                        if (ch2 != null) {
                            resumeLabel = 1
                            if (Channel.receive(ch2, this) === COROUTINE_SUSPENDED) break
                        }
                    }
                    COROUTINE_SUSPENDED
                } else if (resumeLabel == 2) {
                    // Resumed after a frame: the step does the update the frame was awaited for,
                    // then waits for the next signal before looping.
                    outcome.getOrThrow()
                    instance.magnifierHolder?.let { (it.magnifier as Magnifier).update() }
                    val ch = instance.updateChannel
                    if (ch != null) {
                        resumeLabel = 1
                        if (Channel.receive(ch, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // 매 프레임 Magnifier 갱신 (무한 루프)
                    while (true) {
                        if (instance.magnifierHolder != null) {
                            val frameTask = TaskRunnerHolder(10)
                            resumeLabel = 2
                            if (CoroutineContextHelper.frameClock(context).withFrame(
                                    FrameCallback(frameTask, 3),
                                    this
                                ) === COROUTINE_SUSPENDED
                            ) break
                            instance.magnifierHolder?.let { (it.magnifier as Magnifier).update() }
                        }
                        // 업데이트 간 채널 신호 대기
                        val ch2 = instance.updateChannel
                        if (ch2 != null) {
                            resumeLabel = 1
                            if (Channel.receive(ch2, this) === COROUTINE_SUSPENDED) break
                        }
                    }
                    COROUTINE_SUSPENDED
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
