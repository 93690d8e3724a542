/*
 * A suspend block for the notification settings activity. Kind 0 collects the view model's UI
 * state into a NotificationEventHandler. Any other kind passes a handler to
 * LifecycleHelper.repeatOnLifecycle with the STARTED state.
 */
package unnamed

import com.ralromex.account.my.notisetting.MySettingNotificationActivity
import kotlinx.coroutines.CoroutineScope

class NotificationSettingCollector(val activity: MySettingNotificationActivity, val kind: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        when (kind) {
            0 -> {
                val n = MySettingNotificationActivity.INITIAL_STATE
                FlowHelpers.collectWith(activity.viewModel.uiState, NotificationEventHandler(activity, null, 0))
            }
            else -> LifecycleHelper.repeatOnLifecycle(
                activity,
                LifecycleState.STARTED,
                NotificationEventHandler(activity, null, 1),
            )
        }
    }
}
