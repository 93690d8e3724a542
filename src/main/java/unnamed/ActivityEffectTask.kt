package unnamed

import com.ralromex.onboarding.host.OnBoardingLoginActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The onboarding login activity's screen-state collector (WebActionHandler kind 12 starts it as
 * kind 16): every screen state its ScreenStateProvider publishes goes to WebActionHandler kind 17,
 * which sets the activity's orientation for it.
 */
class ActivityEffectTask(
    private val activity: OnBoardingLoginActivity,
    private val completion: kotlin.coroutines.Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.screenStateProvider.state.collect { state ->
            WebActionHandler(scope, activity, 17).invoke(state)
        }
    }
}
