/*
 * Picks one of several one-argument bodies by an integer selector fixed at construction, so each
 * companion instance is a reusable Function1. Most cases cast the argument to the type they
 * expect, so a wrong argument type throws ClassCastException. Selectors without a case throw
 * IllegalStateException through error.
 */
package unnamed

import android.net.Uri
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda

// One function class shared by many small lambdas; the selector picks the body
class TaskFunction(arity: Int, val selector: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        val selector = selector
        val p1 = param
        when (selector) {
            // Selectors 2 and 4 to 7 return the argument unchanged, whatever its type.
            2 -> return p1
            3 -> return null
            4 -> return p1
            5 -> return p1
            6 -> return p1
            7 -> return p1
            8 -> {
                // Renders a map entry as key=value, using contentToString so arrays print their
                // contents; for example key "ids" with intArrayOf(1, 2) gives ids=[1, 2]. A null
                // value prints as null, and a non-String key throws ClassCastException.
                p1 as Map.Entry<*, *>
                val key = p1.key as String
                val value = p1.value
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
                // Cases 11 and 12 only check that the argument is a ParamMap and return it.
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
                // True when the code query parameter is absent or empty, so a URI ending in ?code=
                // counts as missing.
                return code == null || code.length == 0
            }
            17 -> {
                p1 as String
                val text = p1
                return text
            }
            18 -> {
                // Cases 18 and 20 return the current value of the session's data.
                p1 as SessionDataHolder
                val session = p1
                return session.data.value
            }
            19 -> {
                p1 as String
                val text = p1
                return text
            }
            20 -> {
                p1 as SessionDataHolder
                val session = p1
                return session.data.value
            }
            else -> error("TaskFunction case $selector is a library lambda: see TaskFunctionLibraryCopy.kt")
        }
    }

    companion object {
        /**
         * Every instance here has arity 1 and only the selector decides behavior; the
         * boolean-named fields do no type check and return any argument as is.
         */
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
        @JvmField val stringIdentity = TaskFunction(1, 17)
        @JvmField val sessionDataValue = TaskFunction(1, 18)
        @JvmField val stringPassThrough = TaskFunction(1, 19)
        @JvmField val sessionValue = TaskFunction(1, 20)
    }
}
