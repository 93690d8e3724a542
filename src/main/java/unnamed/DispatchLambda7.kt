/*
 * Bundles many unrelated one-argument functions into one Lambda class, and the kind given to the
 * constructor picks the body that invoke runs. The companion object holds one shared instance per
 * kind, all with arity 1, and callers pass these fixed instances around as Function1 values. Kinds
 * 3 to 5 take a ChatState and report reconnect results through its manager's eventHandler. Kinds 6
 * to 8 take a TaggedHolder and, for a nonzero holder kind, hand its ChatState target to
 * ChatHelper.runWith together with the instance for kind 5, 3 or 4.
 */
package unnamed

import com.ralromex.logger.TvingLog
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/** Compiler-emitted `Function1<*, *>` references that don't capture outer state. */
class DispatchLambda7(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * The argument type is fixed by kind, and any other type fails at the cast with
     * ClassCastException. Kinds without a branch here throw IllegalStateException through error().
     */
    override fun invoke(event: Any?): Any? {
        return when (kind) {
            3 -> {
                event as ChatState
                Unit
            }

            4 -> {
                val currentIndex = event as ChatState
                // The safe call skips the report when the manager has no eventHandler set.
                currentIndex.manager.eventHandler?.invoke(ReconnectFailed)
                Unit
            }

            5 -> {
                val outerIndex = event as ChatState
                TvingLog.d("sendbird", "reconnect success")
                outerIndex.manager.eventHandler?.invoke(ReconnectSucceeded)
                Unit
            }

            6 -> {
                val converter = event as TaggedHolder
                // Holder kind 0 casts the target to km and calls its l. Any other holder kind
                // treats the target as ChatState and passes it to ChatHelper.runWith with
                // DISCONNECT_CHAT_CALLBACK, which is kind 5, the reconnect-success report.
                if (converter.kind == 0) (converter.target as km).l()
                else ChatHelper.runWith(converter.target as ChatState, DISCONNECT_CHAT_CALLBACK)
                Unit
            }

            7 -> {
                val converter = event as TaggedHolder
                // Unlike kind 6, a holder of kind 0 is ignored here.
                if (converter.kind != 0) ChatHelper.runWith(
                    converter.target as ChatState,
                    NOOP_CHANNEL_CLOSE
                )
                Unit
            }

            8 -> {
                val converter = event as TaggedHolder
                // A nonzero holder kind pairs the state with RELEASE_CHAT_CALLBACK, which is kind
                // 4, the reconnect-failed report.
                if (converter.kind != 0) ChatHelper.runWith(
                    converter.target as ChatState,
                    RELEASE_CHAT_CALLBACK
                )
                Unit
            }

            // Returns the argument itself rather than Unit.
            9 -> event
            21 -> (event as JSONObject).toString().replace(
                "\u0000", "", false
            )


            else -> error("DispatchLambda7 case $kind is a library lambda: see DispatchLambda7LibraryCopy.kt")
        }
    }

    /**
     * Each instance is created once with the class and then reused. The second constructor
     * argument, not the property name, selects the branch of invoke, so any rename must keep the
     * kind number.
     */
    companion object {
        val FLOW_FACTORY = DispatchLambda7(1, 0)

        val TYPE_SIMPLE_NAME = DispatchLambda7(1, 1)

        val TYPE_SIMPLE_NAME_OF = DispatchLambda7(1, 2)

        /** Accepts a [ChatState] and does nothing with it. */
        val NOOP_CHANNEL_CLOSE = DispatchLambda7(1, 3)

        /** Reports a failed reconnect to the listener of the given [ChatState]. */
        val RELEASE_CHAT_CALLBACK = DispatchLambda7(1, 4)

        /** Logs and reports a successful reconnect to the listener of the given [ChatState]. */
        val DISCONNECT_CHAT_CALLBACK = DispatchLambda7(1, 5)

        val INDEX_6 = DispatchLambda7(1, 6)

        val INDEX_7 = DispatchLambda7(1, 7)

        val INDEX_8 = DispatchLambda7(1, 8)

        val IDENTITY = DispatchLambda7(1, 9)

        val CLEAR = DispatchLambda7(1, 10)

        val UNPACK = DispatchLambda7(1, 11)

        val PACK = DispatchLambda7(1, 12)

        val DEFAULT_SPEC = DispatchLambda7(1, 13)

        val ZERO = DispatchLambda7(1, 14)

        val ALWAYS_ZERO = DispatchLambda7(1, 15)

        val ZERO_SAME_TYPE = DispatchLambda7(1, 16)

        val CONSTANT_ZERO = DispatchLambda7(1, 17)

        val ZERO_CONVERTED = DispatchLambda7(1, 18)

        val COPY = DispatchLambda7(1, 19)

        val CONSTANT_SPEC = DispatchLambda7(1, 20)

        /** Serializes a [JSONObject] and strips NUL characters. */
        val JSON_WITHOUT_NUL = DispatchLambda7(1, 21)

        val FROM_CANONICAL_PATH = DispatchLambda7(1, 22)

        val NO_OP = DispatchLambda7(1, 23)

        val DRAW_DEFAULT = DispatchLambda7(1, 24)

        val VALUES = DispatchLambda7(1, 25)

        val RETURN_TYPE = DispatchLambda7(1, 26)

        val CLASS_TYPE = DispatchLambda7(1, 27)

        val DESCRIPTION = DispatchLambda7(1, 28)

        val MEMBER_DESCRIPTION = DispatchLambda7(1, 29)
    }
}
