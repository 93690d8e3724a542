package unnamed

import com.ralromex.core.account.data.remote.service.UserV1ApiService

/**
 * Device and ticket request selected by [kind]:
 * 0 - registered devices, 1 - valid tickets, otherwise removes a device.
 */
class UserDeviceCoroutine(
    val holder: DiTypes.DataSource,
    val first: String,
    val second: String,
    val third: String,
    val fourth: String,
    val fifth: String,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The data source must hold the user API (its remote form); otherwise the cast fails.
        val service = holder.userService as UserV1ApiService
        return when (kind) {
            0 -> service.fetchRegisteredDevices(first, second, third, fourth, fifth)
            1 -> service.fetchValidTickets(first, second, third, fourth, fifth)
            else -> service.removeDevice(first, second, third, fourth, "CSOD0200", fifth)
        }
    }
}
