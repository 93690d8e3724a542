/*
 * Runs one of two suspending jobs for the onboarding login screen: mode 0 collects the view
 * model's login state, and every other mode reruns a WebActionHandler while the activity is at
 * least CREATED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.onboarding.host.OnBoardingLoginActivity

class OnBoardingLoginCoroutine(private val mode: Int, private val viewModel: OnBoardingLoginViewModel, private val activity: OnBoardingLoginActivity) {

    suspend fun execute() {
        if (mode == 0) {
            // Each emitted value gets a new LoginEventHandler.
            viewModel.loginState.collect { event -> LoginEventHandler(activity).handle(event) }
        } else {
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) { WebActionHandler(viewModel, activity, null as MutableValueState?, 12).invoke(this) }
        }
    }
}
