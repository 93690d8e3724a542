package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** An activity result: [onConfirmed] runs for RESULT_OK, [onOther] for any other result. */
class ShortsResultCallback(
    private val onConfirmed: () -> Unit,
    private val onOther: () -> Unit,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) onConfirmed() else onOther()
    }
}
