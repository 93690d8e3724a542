package unnamed

import android.app.Activity

/** The confirm button of the form's message dialog: closes [activity] when [finishOnConfirm] is set. */
class QnaConfirmAction(
    private val finishOnConfirm: Boolean,
    private val activity: Activity,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (finishOnConfirm) activity.finish()
    }
}
