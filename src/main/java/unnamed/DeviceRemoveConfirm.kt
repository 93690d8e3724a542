package unnamed

/**
 * The confirm action of the device list's remove prompt (BackPressedCallback case 9): the row's device
 * [deviceId], taken when the delete button was tapped, and the device settings screen it belongs to.
 */
class DeviceRemoveConfirm(
    @JvmField val activity: com.ralromex.account.my.device.MySettingDeviceActivity,
    @JvmField val deviceId: String,
)
