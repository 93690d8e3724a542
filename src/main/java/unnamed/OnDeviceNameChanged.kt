/*
 * Device event carrying a changed device name; equality compares that string.
 */
package unnamed

data class OnDeviceNameChanged(
    val value: String
) : DeviceEvent
