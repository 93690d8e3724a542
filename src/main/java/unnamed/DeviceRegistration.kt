/*
 * Holds the result of a registration: a success flag and a message.
 */
package unnamed

data class DeviceRegistration(
    val isSuccess: Boolean,
    val message: String
)
