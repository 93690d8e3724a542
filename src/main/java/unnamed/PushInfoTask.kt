package unnamed

import com.ralromex.core.domain.push.model.PushInfoVo
import kotlinx.coroutines.CoroutineScope

/**
 * The push settings in the app's preferences: kind 1 brings the stored service flags in line with
 * the system's notification setting (a page's getNotificationSettings), kind 2 stores the push info
 * the page sends (updatePushInfo).
 */
class PushInfoTask(
    private val viewModel: ProfileUpdater,
    private val pushInfo: PushInfoVo?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProfileUpdater, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(viewModel, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val settings = ComponentHolder(PushPreferences(viewModel.deviceInfo.context, viewModel.userRepository.local.preferenceStore) as Any?)
        if (kind == 2) {
            pushInfo?.let { settings.savePushInfo(it) }
        } else {
            settings.loadPushInfo()
        }
    }
}
