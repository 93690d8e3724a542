package unnamed

import android.view.View

/** The AndroidView update that enables or disables the cast button. */
class ButtonUpdateLambda(val kind: Int, private val enabled: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isEnabled = enabled
    }
}
