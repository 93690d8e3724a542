/*
 * Turns an auth gate state into a navigation action for the host fragment's auth gate navigator,
 * and separately launches a coroutine built from that fragment in a caller-supplied scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 인증 게이트 상태를 받아 인증 화면으로 이동시키고, 주어진 스코프에서 후속 작업을 시작합니다.
 */
class AuthGateFlow(
    private val fragment: ComposeHostFragment2,
) {
    fun auth(state: ShowAuthGateState?) {
        if (state != null) {
            // A null state is ignored; program code and title come from the fragment arguments and
            // stay null when the arguments or keys are missing.
            val action = AuthGateActions.buildAuthGateActionDefault(
                action = state.action,
                livePlayType = "live",
                programCode = fragment.getArguments()?.getString("KEY_PROGRAM_CODE"),
                programTitle = fragment.getArguments()?.getString("KEY_PROGRAM_TITLE"),
                startTime = null,
                24
            )

            val navigator = fragment.authGateNavigator
            val fm = fragment.requireActivity().getSupportFragmentManager()
            navigator.navigate(fm, action, false)
        }
    }

    fun auth(scope: CoroutineScope) {
        val factory = HlsConverterFactory3(fragment, null, 0)
        scope.launch(block = factory)
    }
}
