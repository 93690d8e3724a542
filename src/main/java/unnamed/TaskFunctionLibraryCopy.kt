// Library copy (served: androidx.compose.animation:animation (its Color vector converter); not served: com.sendbird.android, chat SDK internals): members R8 merged into TaskFunction; kept out of the build.
            9 -> {
                // Case 9 handles the app going to the background: logging on the executor's config
                // is switched off, a live websocket connection is closed or has its follow-up
                // scheduled, and then a connection event goes out on the event bus.
                p1 as ConnectionExecutor
                AppLogger.logDevFormat("onEnterBackground")
                val config = p1.config
                config.loggingEnabled = false
                val client = p1.client()
                // The connection work runs only if the client config is initialized or a websocket
                // connection already exists; with neither, this block does nothing.
                if (!client.config.isUninitialized() || client.webSocketConnection != null) {
                    val current = client.webSocketConnection
                    if (current != null) {
                        val connection = current
                        // The connection is closed only while its state reference holds a
                        // SessionConnectionListener; in any other state it stays open, and only
                        // the timer or executor step below runs.
                        if ((connection.state as AtomicReference<*>).get() is SessionConnectionListener) {
                            connection.close()
                        }

                        // The timer delay is the retry policy's delay minus 500 ms. For example,
                        // 3000 ms gives a 2500 ms timer. At 500 ms or less no timer is made, and
                        // the action goes straight to the connection's executor.
                        val remaining = (connection.config as ConnectionConfig).retryPolicy.delayMillis - 500L
                        if (remaining > 0L) {
                            val period = Math.max(remaining, 0L)
                            val delay = Math.max(remaining, 0L)
                            val taskName = "csm-bcd"
                            val taskFlag = false
                            val callback = TimerCallback(connection, 1)
                            val task = ScheduledTask(taskName, delay, period, taskFlag, callback)
                            // The scheduled task is kept on the connection so that case 10 can
                            // cancel it if the app returns to the foreground first.
                            connection.backgroundTimer = task
                            task.start()
                        } else ExecutorUtils.execute(connection.executor as ExecutorService, ExecutorAction(connection, 1))
                    }
                }

                // This check is made again after the connection work, this time against the
                // executor's own config, so the event is dispatched only when that config is
                // initialized or a connection exists.
                if (!config.isUninitialized() || p1.client().webSocketConnection != null) {
                    EventBus.dispatch(p1.eventBus, ConnectionEvent.EMPTY, false, 6)
                }

                return Unit
            }
            /**
             * Case 10 is the foreground counterpart of case 9: logging is switched back on, any
             * pending background timer is cancelled and cleared, and the connection's executor
             * gets an action of the other kind.
             */
            10 -> {
                p1 as ConnectionExecutor
                AppLogger.logDevFormat("onEnterForeground")
                val config = p1.config
                config.loggingEnabled = true
                val client = p1.client()
                if (!client.config.isUninitialized() || client.webSocketConnection != null) {
                    val current = client.webSocketConnection
                    if (current != null) {
                        val connection = current
                        val timer = connection.backgroundTimer as ScheduledTask?
                        if (timer != null) {
                            timer.cancel(true)
                        }

                        // The field is cleared even when no timer was set, so the next background
                        // entry starts from an empty slot.
                        connection.backgroundTimer = null
                        ExecutorUtils.execute(connection.executor as ExecutorService, ExecutorAction(connection, 0))
                    }
                }

                if (!config.isUninitialized() || p1.client().webSocketConnection != null) {
                    val eventBus = p1.eventBus
                    p1.client()
                    // Case 9 sends the shared ConnectionEvent.EMPTY, whereas this case builds a
                    // fresh ConnectionEvent.
                    EventBus.dispatch(eventBus, ConnectionEvent(), false, 6)
                }

                return Unit
            }
        /**
         * Each entry is a TaskFunction whose second argument picks the matching case of the when.
         */
        @JvmField val enterBackground = TaskFunction(1, 9)
        @JvmField val enterForeground = TaskFunction(1, 10)

import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

// Library copies (not served: the chat SDK's request and admin-message callbacks and its channel message chunk; served: Amplitude core's plugin flush; kotlin-reflect's class type factory, not served), moved out of TaskFunction with their fields.
            0 -> return "Request[" + (p1 as PendingRequest).id + "] was interrupted before receiving ack from the server. Maybe the connection was closed."
            /**
             * Only a target that is also a Plugin is flushed; any other Flushable is passed over,
             * and Unit is still returned.
             */
            1 -> {
                val target = p1 as Flushable
                if (target is Plugin) {
                    target.flush()
                }
                return Unit
            }
            15 -> {
                val callback = p1 as ResultCallback
                // The error is logged as a warning and then handed to the callback; nothing is
                // thrown to the caller.
                val error = SdkException("Trying to report an AdminMessage.", 5)
                Logger3.warn(error.message)
                callback.onResult(error)
                return Unit
            }
            16 -> {
                val callback = p1 as ResultCallback
                // The callback is completed with null in place of an error.
                callback.onResult(null)
                return Unit
            }
            /**
             * Cases 21 and 23 differ only in the nullability flag passed to createType, false here
             * and true in case 23. Both use no type arguments and no annotations.
             */
            21 -> {
                val c = p1 as Class<*>
                val model = ClassModels.of(c)
                val arguments = emptyList()
                val annotations = emptyList()
                return TypeFactory.createType(model, arguments, false, annotations)
            }
            22 -> {
                p1 as Class<*>
                // The class argument is only cast, and every call returns a new, empty concurrent
                // map.
                return ConcurrentHashMap<Any, Any>()
            }
            23 -> {
                val c = p1 as Class<*>
                val model = ClassModels.of(c)
                val arguments = emptyList()
                val annotations = emptyList()
                return TypeFactory.createType(model, arguments, true, annotations)
            }
            24 -> {
                val c = p1 as Class<*>
                return ClassModel(c)
            }
            25 -> {
                val c = p1 as Class<*>
                return ClassContainer(c)
            }
            26 -> {
                val bh = p1 as GroupChannel
                bh.setMessageChunk(null)
                return Unit
            }
            27 -> {
                val bh = p1 as GroupChannel
                bh.setMessageChunk(null)
                return Unit
            }
            28 -> {
                p1 as GroupChannel
                // The result is true for any GroupChannel; any other argument makes the cast throw
                // a ClassCastException.
                return true
            }
        @JvmField val requestInterruptedMessage = TaskFunction(1, 0)
        @JvmField val flushPlugin = TaskFunction(1, 1)
        @JvmField val reportAdminMessage = TaskFunction(1, 15)
        @JvmField val completeWithoutError = TaskFunction(1, 16)
        @JvmField val nonNullClassType = TaskFunction(1, 21)
        @JvmField val newCacheMap = TaskFunction(1, 22)
        @JvmField val nullableClassType = TaskFunction(1, 23)
        @JvmField val classModel = TaskFunction(1, 24)
        @JvmField val classContainer = TaskFunction(1, 25)
        @JvmField val clearMessageChunk = TaskFunction(1, 26)
        @JvmField val resetMessageChunk = TaskFunction(1, 27)
        @JvmField val alwaysTrue = TaskFunction(1, 28)

// Moved here (cases of the when in TaskFunction.kt).
            else -> {
                // The colour is converted to sRGB before it is split, so the vector holds sRGB
                // components in the order alpha, red, green, blue.
                val color = p1 as Color2
                val converted = Color2.convert(color.value, HdrColorSpaces.sRGB)
                val red = Color2.redOf(converted)
                val green = Color2.greenOf(converted)
                val blue = Color2.blueOf(converted)
                val alpha = Color2.alphaOf(converted)
                return Vector4(alpha, red, green, blue)
            }

// Its companion entry:
        @JvmField val colorToVector = TaskFunction(1, 29)
