package unnamed

import android.net.Uri
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

// One function class shared by many small lambdas; the selector picks the body
class TaskFunction(arity: Int, val selector: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        // A wrong argument type for the selector ends in a ClassCastException.
        val selector = selector
        val p1 = param
        when (selector) {
            0 -> return "Request[" + (p1 as PendingRequest).id + "] was interrupted before receiving ack from the server. Maybe the connection was closed."
            1 -> {
                val target = p1 as Flushable
                if (target is Plugin) {
                    target.flush()
                }
                return Unit
            }
            2 -> return p1
            3 -> return null
            4 -> return p1
            5 -> return p1
            6 -> return p1
            7 -> return p1
            8 -> {
                p1 as Map.Entry<*, *>
                // Throws if the entry key is not a String.
                val key = p1.key as String
                val value = p1.value
                // Primitive and object arrays print their elements through contentToString; any
                // other value uses toString, so a null value prints "null".
                return key + "=" + when (value) {
                    is BooleanArray -> value.contentToString()
                    is CharArray -> value.contentToString()
                    is ByteArray -> value.contentToString()
                    is ShortArray -> value.contentToString()
                    is IntArray -> value.contentToString()
                    is FloatArray -> value.contentToString()
                    is LongArray -> value.contentToString()
                    is DoubleArray -> value.contentToString()
                    is Array<*> -> value.contentToString()
                    else -> value.toString()
                }
            }
            9 -> {
                p1 as ConnectionExecutor
                AppLogger.logDevFormat("onEnterBackground")
                val config = p1.config
                // Logging is turned off in the background and back on in the foreground.
                config.loggingEnabled = false
                val client = p1.client()
                // Connection work runs only when the client config is initialized or a socket
                // connection already exists.
                if (!client.config.isUninitialized() || client.webSocketConnection != null) {
                    val current = client.webSocketConnection
                    if (current != null) {
                        val connection = current
                        // The connection is closed only while its state holds a
                        // SessionConnectionListener.
                        if ((connection.state as AtomicReference<*>).get() is SessionConnectionListener) {
                            connection.close()
                        }

                        // The connection's retry delay minus 500 ms sets both the first delay and
                        // the period of the background timer; for a delay of 2000 ms the timer
                        // fires after 1500 ms and then every 1500 ms.
                        val remaining = (connection.config as ConnectionConfig).retryPolicy.delayMillis - 500L
                        // A retry delay of 500 ms or less skips the timer and runs ExecutorAction
                        // mode 1 on the connection's executor at once.
                        if (remaining > 0L) {
                            val period = Math.max(remaining, 0L)
                            val delay = Math.max(remaining, 0L)
                            val taskName = "csm-bcd"
                            val taskFlag = false
                            val callback = TimerCallback(connection, 1)
                            val task = ScheduledTask(taskName, delay, period, taskFlag, callback)
                            connection.backgroundTimer = task
                            task.start()
                        } else ExecutorUtils.execute(connection.executor as ExecutorService, ExecutorAction(connection, 1))
                    }
                }

                // The event is dispatched after the connection handling, on the same
                // initialized-or-connected condition, checked again with a fresh client() lookup.
                if (!config.isUninitialized() || p1.client().webSocketConnection != null) {
                    EventBus.dispatch(p1.eventBus, ConnectionEvent.EMPTY, false, 6)
                }

                return Unit
            }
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
                        // Any timer left by the background branch is cancelled and cleared before
                        // mode 0 runs, so a pending background callback cannot fire after the
                        // return to the foreground.
                        val timer = connection.backgroundTimer as ScheduledTask?
                        if (timer != null) {
                            timer.cancel(true)
                        }

                        connection.backgroundTimer = null
                        ExecutorUtils.execute(connection.executor as ExecutorService, ExecutorAction(connection, 0))
                    }
                }

                if (!config.isUninitialized() || p1.client().webSocketConnection != null) {
                    val eventBus = p1.eventBus
                    p1.client()
                    EventBus.dispatch(eventBus, ConnectionEvent(), false, 6)
                }

                return Unit
            }
            11 -> {
                return p1 as ParamMap
            }
            12 -> {
                return p1 as ParamMap
            }
            13 -> {
                val uri = p1 as Uri
                return uri.getQueryParameter("code")
            }
            14 -> {
                val uri = p1 as Uri
                val code = uri.getQueryParameter("code")
                // An absent "code" parameter and an empty one both count as missing.
                return code == null || code.length == 0
            }
            15 -> {
                val callback = p1 as ResultCallback
                // Requests to report an AdminMessage are refused: the error is logged and handed
                // to the callback instead of a result.
                val error = SdkException("Trying to report an AdminMessage.", 5)
                Logger3.warn(error.message)
                callback.onResult(error)
                return Unit
            }
            16 -> {
                val callback = p1 as ResultCallback
                callback.onResult(null)
                return Unit
            }
            17 -> {
                p1 as String
                val text = p1
                return text
            }
            18 -> {
                p1 as Session2
                val session = p1
                return session.data.value
            }
            19 -> {
                p1 as String
                val text = p1
                return text
            }
            20 -> {
                p1 as Session2
                val session = p1
                return session.data.value
            }
            21 -> {
                // Modes 21 and 23 differ only in the nullable flag passed to createType, and both
                // use empty argument and annotation lists.
                val c = p1 as Class<*>
                val model = ClassModels.of(c)
                val arguments = emptyList()
                val annotations = emptyList()
                return TypeFactory.createType(model, arguments, false, annotations)
            }
            22 -> {
                p1 as Class<*>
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
                return true
            }
            else -> {
                val color = p1 as Color2
                val converted = Color2.convert(color.value, HdrColorSpaces.sRGB)
                val red = Color2.redOf(converted)
                val green = Color2.greenOf(converted)
                val blue = Color2.blueOf(converted)
                // The color is converted to sRGB first, then packed with alpha first, as alpha,
                // red, green, blue.
                val alpha = Color2.alphaOf(converted)
                return Vector4(alpha, red, green, blue)
            }
        }
    }

    /**
     * Each instance fixes its selector, and the selector decides which branch of invoke runs and
     * which argument type it casts to.
     */
    companion object {
        @JvmField val requestInterruptedMessage = TaskFunction(1, 0)
        @JvmField val flushPlugin = TaskFunction(1, 1)
        @JvmField val identity = TaskFunction(1, 2)
        @JvmField val toNull = TaskFunction(1, 3)
        @JvmField val booleanIdentity = TaskFunction(1, 4)
        @JvmField val booleanPassThrough = TaskFunction(1, 5)
        @JvmField val booleanUnchanged = TaskFunction(1, 6)
        @JvmField val booleanAsIs = TaskFunction(1, 7)
        @JvmField val entryToString = TaskFunction(1, 8)
        @JvmField val enterBackground = TaskFunction(1, 9)
        @JvmField val enterForeground = TaskFunction(1, 10)
        @JvmField val paramMapIdentity = TaskFunction(1, 11)
        @JvmField val paramMapPassThrough = TaskFunction(1, 12)
        @JvmField val codeQueryParameter = TaskFunction(1, 13)
        @JvmField val isCodeMissing = TaskFunction(1, 14)
        @JvmField val reportAdminMessage = TaskFunction(1, 15)
        @JvmField val completeWithoutError = TaskFunction(1, 16)
        @JvmField val stringIdentity = TaskFunction(1, 17)
        @JvmField val sessionDataValue = TaskFunction(1, 18)
        @JvmField val stringPassThrough = TaskFunction(1, 19)
        @JvmField val sessionValue = TaskFunction(1, 20)
        @JvmField val nonNullClassType = TaskFunction(1, 21)
        @JvmField val newCacheMap = TaskFunction(1, 22)
        @JvmField val nullableClassType = TaskFunction(1, 23)
        @JvmField val classModel = TaskFunction(1, 24)
        @JvmField val classContainer = TaskFunction(1, 25)
        @JvmField val clearMessageChunk = TaskFunction(1, 26)
        @JvmField val resetMessageChunk = TaskFunction(1, 27)
        @JvmField val alwaysTrue = TaskFunction(1, 28)
        @JvmField val colorToVector = TaskFunction(1, 29)
    }
}
