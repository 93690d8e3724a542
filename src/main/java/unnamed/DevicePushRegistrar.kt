/*
 * Resolves the device id once during construction, logging any failure and falling back to an
 * empty string, then immediately starts registration work in this view model's scope;
 * registerDevice can also be called again later.
 */
package unnamed

import com.ralromex.logger.TvingLog

class DevicePushRegistrar(
    val repository: CustomerIdResolver,
    val primaryStore: SafeCallRunner,
    val secondaryStore: SafeCallRunner,
    provider: TaggedWrapper
) : BaseViewModel() {

    val deviceState = StateFlowFactory.getSupportedFormat(InitialDeviceState)

    val deviceId: String

    init {
        deviceId = provider.buildDeviceInfo()
            .onFailure { throwable -> TvingLog.e(throwable) }
            .getOrNull()
            ?.deviceId ?: ""

        // Runs after deviceId is assigned, so the work launched with this instance sees the
        // resolved value, or the empty string if lookup failed.
        registerDevice()
    }

    fun registerDevice() {
        CoroutineLauncher.launch(
            ColorUtils.viewModelScope(this),
            null,
            null,
            MultiStepSuspendLambda(this, null, 10),
            3
        )
    }
}
