package unnamed

/** The device's id and OS version, as the download-complete log sends them. */
data class DeviceIds(val deviceId: String, val osVersion: String) {
    companion object {
        @JvmStatic
        fun create(deviceId: String, osVersion: String) = DeviceIds(deviceId, osVersion)
    }
}
