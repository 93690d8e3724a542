package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Reads the stored push settings (kind 6: a page's getNotificationSettings) and hands them to the
 * page through WebActionHandler kind 13 (onServiceNotification).
 */
class PushSettingsTask(
    private val handler: WebBridgeHandler,
    private val pushModule: PushModule,
    private val command: GetNotificationSettingsCommand,
    private val completion: kotlin.coroutines.Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pushInfo = pushModule.settings.loadPushInfo()
        WebActionHandler(handler, command, 13).invoke(pushInfo)
    }
}
