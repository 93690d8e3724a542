/*
 * Wraps a zero-argument thunk as a function whose result is handled according to type. The result
 * may be copied to a list, passed through, replaced by an empty list on SSL peer failure,
 * unwrapped, checked as a Preferences file, or run only for its effects.
 */
package unnamed

import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

// Invokes the wrapped thunk; type selects how its result is post-processed.
class SwitchingThunk(
    val type: Int,
    val thunk: () -> Any?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            3 -> return ListUtils2.toListCopy(thunk() as Iterable<*>)
            5, 7 -> return thunk()
            6 -> {
                // An SSLPeerUnverifiedException from the thunk yields an empty list; any other
                // exception propagates.
                val list: List<*> = try {
                    thunk() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
                return list
            }
            10 -> {
                val value = thunk() as ResolvableValue
                return if (value is WrappedValue) value.unwrap() else value
            }
            12 -> {
                // Only a file with the preferences_pb extension returns its absolute file. For any
                // other file, throwIllegalState is called with the message parts, and null is
                // returned only if that call returns.
                val file = thunk() as File
                val absoluteFile: File?
                if (file.extension == "preferences_pb") {
                    absoluteFile = file.absoluteFile
                } else {
                    ConverterDispatcher.throwIllegalState(
                        "File extension for file: ",
                        file,
                        " does not match required extension for Preferences file: preferences_pb"
                    )
                    absoluteFile = null
                }
                return absoluteFile
            }
            else -> {
                // Types other than 3, 5, 6, 7, 10 and 12 run the thunk for its effects and return
                // Unit.
                thunk()
                return Unit
            }
        }
    }
}
