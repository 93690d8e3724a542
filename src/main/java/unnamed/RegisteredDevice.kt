package unnamed

/** A device registered to the account, as the device list shows it. */
data class RegisteredDevice(
    val deviceName: String,
    val registerDate: String,
    val isCurrentDevice: Boolean,
    val deviceId: String,
    val deviceType: String,
    val deviceNo: Int,
    val isRemovable: Boolean,
    val osType: String,
    val remainCount: Int,
    val modelName: String,
    val appVersion: String,
)
