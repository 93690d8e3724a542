package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.core.account.data.remote.service.UserV1ApiService
import com.ralromex.logger.TvingLog
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The playing-device setting of the my page: the account's registered devices, with this device as the
 * last entry while it is not registered. It registers this device and removes a registered one; each
 * change loads the list again.
 */
@HiltViewModel
class DeviceViewModel @Inject internal constructor(
    private val userApi: UserV1ApiService,
    private val deviceInfoSource: TaggedWrapper,
) : ViewModel() {
    /** The devices; null until the first list has come. */
    @JvmField
    val devices = MutableStateFlow<Devices?>(null)

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            runCatching {
                val device = deviceInfoSource.buildDeviceInfo().getOrThrow()
                val registered = bodyOf(
                    userApi.fetchRegisteredDevices(device.apiKey, device.screenCode, device.networkCode, device.osCode, device.teleCode)
                )
                val isCurrentRegistered = registered.any { it.uuid == device.deviceId }
                Devices(
                    if (isCurrentRegistered) registered else registered + ChannelItemDto(device.deviceId, device.deviceModel, ""),
                    isCurrentRegistered,
                    device.deviceId,
                )
            }.onSuccess { devices.value = it }.onFailure { TvingLog.e(it) }
        }
    }

    /** Registers this device under [name]; a refused registration is logged with the server's message. */
    fun registerDevice(deviceId: String, name: String) {
        viewModelScope.launch {
            runCatching {
                val device = deviceInfoSource.buildDeviceInfo().getOrThrow()
                bodyOf(userApi.registerDevice(device.apiKey, deviceId, name, device.screenCode, device.networkCode, device.osCode, device.teleCode))
            }.onSuccess { if (!it.isSuccess) TvingLog.w("device registration refused: ${it.errorMessage}") }
                .onFailure { TvingLog.e(it) }
            load()
        }
    }

    fun removeDevice(deviceId: String) {
        viewModelScope.launch {
            runCatching {
                val device = deviceInfoSource.buildDeviceInfo().getOrThrow()
                val response = userApi.removeDevice(device.apiKey, deviceId, device.screenCode, device.networkCode, device.osCode, device.teleCode)
                if (!response.isSuccessful) throw IOException("device removal failed: ${response.header?.message}")
            }.onFailure { TvingLog.e(it) }
            load()
        }
    }

    private fun <T : Any> bodyOf(response: LegacyResponse<T>): T {
        if (!response.isSuccessful) throw IOException("device api failed: ${response.header?.status} ${response.header?.message}")
        return response.body ?: throw IOException("device api answered no body")
    }

    /** The listed devices; while this device ([currentDeviceId]) is not registered it is the last one and [isCurrentDeviceRegistered] is false. */
    data class Devices(val items: List<ChannelItemDto>, val isCurrentDeviceRegistered: Boolean, val currentDeviceId: String)
}
