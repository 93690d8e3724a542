package unnamed

import android.os.Bundle

/** Saves its part of a screen's state into [outState] under [key]. */
interface BundleHandler {
    fun saveState(outState: Bundle, key: String?)
}
