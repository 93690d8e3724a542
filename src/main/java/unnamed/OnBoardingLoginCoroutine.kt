package unnamed

import com.ralromex.onboarding.host.OnBoardingLoginActivity

class OnBoardingLoginCoroutine(private val mode: Int, private val viewModel: OnBoardingLoginViewModel, private val activity: OnBoardingLoginActivity) {

    suspend fun execute() {
        // Mode 0 collects login state; any other mode repeats web-action handling while the
        // activity is at least created.
        if (mode == 0) {
            ActivityResolver.collectFlow(viewModel.loginState, LoginEventHandler(activity, null))
        } else {
            LifecycleRepeater.repeatOnState(activity, LifecycleState.CREATED, WebActionHandler(viewModel, activity, null, 12))
        }
    }
}
