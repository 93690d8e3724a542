package unnamed

import android.app.Activity

/** An action on [activity] that the player dialog's view model task runs: kind 8 closes the activity. */
class ActivityAction(private val kind: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> activity.finish()
            else -> throw IllegalStateException("ActivityAction kind $kind")
        }
    }
}
