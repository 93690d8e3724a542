package unnamed

/** The registered devices, and the entry that describes the running device. */
data class DeviceListResult(val contentList: List<RegisteredDevice>, val currentContent: RegisteredDevice)
