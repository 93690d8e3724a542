/*
 * A pointer handler that marks every change of each pointer event as consumed, so touches stop
 * here, with its single instance exposed as CONSUME_ALL.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** Consumes every pointer event, so touches don't reach the layouts beneath. */
class TouchBlocker private constructor() : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // The loop only ends when the pointer input coroutine is cancelled.
            while (true) {
                awaitPointerEvent().changes.forEach { it.consume() }
            }
        }
    }

    companion object {
        @JvmField val INSTANCE = TouchBlocker()
    }
}

object PointerHandlers {
    @JvmField val CONSUME_ALL: PointerInputEventHandler = TouchBlocker.INSTANCE
}
