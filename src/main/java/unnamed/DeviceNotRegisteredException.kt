/*
 * Checked exception type with an optional message and no behavior of its own.
 */
package unnamed

class DeviceNotRegisteredException(message: String? = null) : Exception(message)
