package unnamed

import android.view.KeyEvent

/** Key-event type as the compiled key handler reads it. */
object gd5 {
    /** Compose's KeyEventType value of [event]: key up 1, key down 2, anything else 0. */
    @JvmStatic fun r(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
