/*
 * Fetches the push token and device info, logging either failure, and picks the device id, which
 * becomes the token when the useTokenAsId setting is true. It then registers the device inside
 * runCatching. On success it wires the connection listener, connects with the returned access
 * token, enters channelUrl, loads messages and starts several background jobs in the repository's
 * view-model scope. On failure it logs the message and calls scheduleRetry with channelUrl and
 * attempt.
 */
package unnamed

import com.ralromex.core.domain.push.model.DeviceInfoVo
import com.ralromex.logger.TvingLog
import kotlin.coroutines.cancellation.CancellationException

class SendDeviceInfoCoroutine(
    private val repository: PlaylistStore,
    private val isRetry: Boolean,
    private val channelUrl: String,
    private val attempt: Int
) : suspend (CoroutineScope2) -> Unit {
    @Override
    override suspend fun invoke(scope: CoroutineScope2) {
        val channelUrl = channelUrl
        val attempt = attempt
        val repository = repository
        var deviceId: String

        val fcmTokenResult = repository.pushTokenSource.fetchToken()
        fcmTokenResult.exceptionOrNull()?.let { TvingLog.e(it) }
        val fcmToken = ViewUtils.asStringOrEmpty(fcmTokenResult)

        val deviceInfoResult = repository.deviceInfoSource.getDeviceInfo()
        deviceInfoResult.exceptionOrNull()?.let { TvingLog.e(it) }
        val deviceInfo = deviceInfoResult.getOrNull() as DeviceInfoVo?
        deviceId = deviceInfo?.deviceId ?: ""

        // When this flag is true, deviceId takes whatever fcmToken holds, even when the token
        // fetch failed.
        if (repository.deviceIdSettings.useTokenAsId.value as Boolean) {
            deviceId = fcmToken
        }

        // Exceptions from the launch, the emit and registration are caught here; all but
        // cancellation are sent to the retry path below.
        val pushInfoResult = runCatching {
            CoroutineBuilders.launch(ColorUtils.viewModelScope(repository), null, null, StoreTask(repository, null, 1), 3)
            ConnectionEvents.loading.emit(false)
            repository.chatRepository.registerDevice(deviceId, isRetry).getOrThrow()
        }

        if (pushInfoResult.isSuccess) {
            val pushInfo = pushInfoResult.getOrThrow()
            (repository.connectionHandler.delegate as ConnectionListener).onEvent = StoreCallback(repository, 25)

            // The access token comes from the registration result, so connect runs only after
            // registerDevice succeeded.
            repository.connect(deviceId, pushInfo.accessToken)
            repository.enterChannel(channelUrl)
            CoroutineBuilders.launch(ColorUtils.viewModelScope(repository), null, null, StoreJob(repository, null, 1), 3)
            CoroutineBuilders.launch(ColorUtils.viewModelScope(repository), StoreErrorHandler(repository, 1), null, StoreTask(repository, null, 3), 2)
            CoroutineBuilders.launch(ColorUtils.viewModelScope(repository), StoreErrorHandler(repository, 2), null, StoreTask(repository, null, 4), 2)
            repository.loadMessages()
            CoroutineBuilders.launch(ColorUtils.viewModelScope(repository), null, null, StoreJob(repository, null, 0), 3)
        }

        pushInfoResult.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            val message = it.message
            TvingLog.d("sendbird", message ?: "")
            // The attempt value this run received is passed on unchanged.
            repository.scheduleRetry(channelUrl, attempt)
        }
    }
}
