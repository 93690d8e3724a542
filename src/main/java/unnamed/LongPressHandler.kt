package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation

/**
 * The pointer loop of PointerInputHandlers.pressHandler (kind 5): inside awaitPointerEventScope it
 * takes every pointer event and consumes its changes, so the presses stop at this element and do
 * not reach what lies below it. Called from Java as awaitPointerEventScope's block
 * (scope, continuation).
 */
class LongPressHandler(val kind: Int, val completion: Continuation<*>?) : Function2<AwaitPointerEventScope, Continuation<Any?>, Any?> {
    private val block: suspend AwaitPointerEventScope.() -> Unit = {
        while (true) {
            awaitPointerEvent().changes.forEach { it.consume() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AwaitPointerEventScope, continuation: Continuation<Any?>): Any? =
        (block as Function2<AwaitPointerEventScope, Continuation<Any?>, Any?>).invoke(scope, continuation)
}
