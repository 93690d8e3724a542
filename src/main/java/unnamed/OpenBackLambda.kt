package unnamed

import androidx.activity.OnBackPressedDispatcher

/** The title bar's back button: hands the press to the activity's back dispatcher, if any. */
class OpenBackLambda(private val dispatcher: OnBackPressedDispatcher?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dispatcher?.onBackPressed()
    }
}
