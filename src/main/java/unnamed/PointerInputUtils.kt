// Foundation's tap detection as the compiled pointer handlers call it: a plain (non-suspend) entry that
// takes the caller's continuation and passes COROUTINE_SUSPENDED through, with the `$default` mask of
// the compiled call (bit 1: no double-tap callback, bit 2: no long-press callback).
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
object PointerInputUtils {
    /** Waits for taps on [scope]: double taps, long presses and taps go to the given callbacks. */
    @JvmStatic
    fun detectTapGestures(
        scope: PointerInputScope, onDoubleTap: Function1<*, *>?, onLongPress: Function1<*, *>?, onTap: Function1<*, *>?,
        continuation: Continuation<*>, defaults: Int,
    ): Any? {
        val doubleTap = if (defaults and 1 != 0) null else onDoubleTap as ((Offset) -> Unit)?
        val longPress = if (defaults and 2 != 0) null else onLongPress as ((Offset) -> Unit)?
        val block: suspend () -> Unit = {
            scope.detectTapGestures(onDoubleTap = doubleTap, onLongPress = longPress, onTap = onTap as ((Offset) -> Unit)?)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    /** The same tap detection under the name most compiled handlers use. */
    @JvmStatic
    fun dispatchPointer(
        scope: PointerInputScope, onDoubleTap: Function1<*, *>?, onLongPress: Function1<*, *>?, onTap: Function1<*, *>?,
        continuation: Continuation<*>, defaults: Int,
    ): Any? = detectTapGestures(scope, onDoubleTap, onLongPress, onTap, continuation, defaults)
}
