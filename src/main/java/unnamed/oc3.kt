package unnamed

import android.view.KeyEvent

/** Key-event helpers as the compiled key handler calls them. */
object oc3 {
    /** The modifier keys held for [event]: alt 1, ctrl 2, meta 4, shift 8. */
    @JvmStatic fun G(event: KeyEvent): Int =
        (if (event.isAltPressed) 1 else 0) or (if (event.isCtrlPressed) 2 else 0) or
            (if (event.isMetaPressed) 4 else 0) or (if (event.isShiftPressed) 8 else 0)
}
