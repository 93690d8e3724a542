package unnamed

import android.view.Window

/** Measures how busy the main thread is while the screen is shown: window frame metrics on, off. */
class CpuDiagnostics {
    var window: Window? = null
    fun refreshWithState(window: Window) { this.window = window }
    fun resetState() { window = null }

    /** The measurement overlay: the refresh rate of the window's display while one is measured. */
    fun Content(changed: Int, composer: androidx.compose.runtime.Composer) =
        androidx.compose.runtime.internal.composableLambdaInstance(-1101527004, true) @androidx.compose.runtime.Composable {
            val measured = window
            if (measured != null) androidx.compose.material3.Text("${measured.decorView.display?.refreshRate ?: 0f} Hz")
        }.invoke(composer, changed)
}
