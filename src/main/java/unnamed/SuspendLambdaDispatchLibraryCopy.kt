// Library copy (served: com.amplitude:analytics-android (its core), androidx.glance:glance-appwidget, androidx.room:room-runtime-android): members R8 merged into SuspendLambdaDispatch; kept out of the build.
// Cases 0, 1, 14 of invokeSuspend(): Amplitude's user-id listener update, identify flush and event-storage rollover;
// case 21: glance-appwidget's list-item session start; case 26: Room's InvalidationTracker sync.
package unnamed

import android.util.Log
import java.io.FileNotFoundException

// cases of SuspendLambdaDispatch.invokeSuspend()'s when (caseId)
            0 -> {
                val instance = target as AmplitudeClient
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    resumeLabel = 1
                    if (instance.initJob.join(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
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
                } else if (resumeLabel == 1) {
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
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            1 -> {
                val instance = target as AmplitudePlugin
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    val identify = instance.identifyInterceptor
                    resumeLabel = 1
                    if (identify.flush(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    val pipeline = instance.pipeline
                    pipeline.writeChannel.offer(WriteQueueMessage(WriteQueueType.FLUSH, null))
                    Unit
                } else if (resumeLabel == 1) {
                    outcome.getOrThrow()
                    val pipeline = instance.pipeline
                    pipeline.writeChannel.offer(WriteQueueMessage(WriteQueueType.FLUSH, null))
                    Unit
                } else {
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            14 -> {
                val instance = target as PluginState
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    try {
                        val storage = instance.storage
                        resumeLabel = 1
                        if (storage.rollover(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: FileNotFoundException) {
                        val msg = e.message ?: return null
                        instance.amplitude.logger().log(
                            "Event storage file not found: ".plus(msg)
                        )
                    }
                    Unit
                } else if (resumeLabel == 1) {
                    // The same FileNotFoundException handling, for a failure that arrives on
                    // resume.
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
                val instance = target as GlanceSessionStarter
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    val sm = SessionHolder(instance.sessionKey)
                    try {
                        resumeLabel = 1
                        if (GlanceSessionStarter.startSession(instance, sm, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        Unit
                    } catch (t: SessionException) {
                        Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", t)
                    }
                } else if (resumeLabel == 1) {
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
                val instance = target as InvalidationSyncer
                return if (resumeLabel == 0) {
                    outcome.getOrThrow()
                    resumeLabel = 1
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
