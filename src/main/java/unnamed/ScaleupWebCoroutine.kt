/*
 * Runs one step for ScaleupWebActivity chosen by stateCode: 0 to 2 refresh the signed-in state, 3
 * sends each UI event to the activity, and any other code runs code 3 under repeatOnLifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.web.legacy.ScaleupWebActivity

/**
 * Kotlin coroutine for ScaleupWebActivity
 */
internal class ScaleupWebCoroutine(
    private val activity: ScaleupWebActivity,
    private val stateCode: Int
) {

    suspend fun execute() {
        when (stateCode) {
            0, 1, 2 -> {
                activity.authStateManager.refreshSignedInState()
            }
            3 -> {
                activity.viewModel().uiEvents
                    .collect { event -> activity.handleUiEvent(event) }
            }
            else -> {
                // The block restarts each time the activity reaches STARTED and is cancelled when
                // it drops below.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    ScaleupWebCoroutine(activity, 3).execute()
                }
            }
        }
    }
}
