/*
 * Holds a device-removal outcome flag and message, and toString labels it DeviceRemoval.
 */
package unnamed

data class DeviceRemovalResult(
    val isSuccess: Boolean,
    val message: String,
) {
    override fun toString(): String {
        return "DeviceRemoval(isSuccess=" + isSuccess + ", message=" + message + ")"
    }
}
