/*
 * Device event holding a device list and whether the current device is registered, with
 * hand-written equality, hash and text.
 */
package unnamed

data class ShowRegisteredDevices(val devices: List<*>, val isCurrentDeviceRegistered: Boolean) : DeviceEvent {
    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once; otherwise both fields must match.
        if (this !== other) {
            if (other is ShowRegisteredDevices) {
                if (this.isCurrentDeviceRegistered == other.isCurrentDeviceRegistered && this.devices == other.devices) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The devices hash plus 31 times the flag hash, built from the two fields that equals
        // compares.
        return this.devices.hashCode() + (this.isCurrentDeviceRegistered.hashCode() * 31)
    }

    override fun toString(): String {
        return "ShowRegisteredDevices(isCurrentDeviceRegistered=" + this.isCurrentDeviceRegistered + ", devices=" + this.devices + ")"
    }
}
