package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Creates the body that waits for the next pointer down coming at least the
 * double-tap minimum time after [firstUp].
 */
fun PlaybackStateSuspend(firstUp: PointerInputChange): suspend AwaitPointerEventScope.() -> PointerInputChange = {
	val minUptime = firstUp.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
	var change: PointerInputChange
	do {
		// Downs earlier than minUptime are skipped; with firstUp at 1000 ms and a 40 ms minimum,
		// only downs at 1040 ms or later end the loop.
		change = awaitFirstDown()
	} while (change.uptimeMillis < minUptime)
	change
}
