package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Reports horizontal drags on the bar to [onDrag]: the x position while dragging, null when the
 * drag ends or is cancelled. Does nothing unless [enabled].
 */
fun Modifier.seekDragGesture(enabled: Boolean, onDrag: (Float?) -> Unit, key: Any?): Modifier =
    if (!enabled) this else pointerInput(key) {
        detectHorizontalDragGestures(
            onDragStart = { onDrag(it.x) },
            onDragEnd = { onDrag(null) },
            onDragCancel = { onDrag(null) },
        ) { change, _ -> onDrag(change.position.x) }
    }
