package unnamed

import android.net.Uri
import java.util.concurrent.ConcurrentHashMap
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
