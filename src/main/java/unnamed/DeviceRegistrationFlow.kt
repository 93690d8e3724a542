package unnamed

/** The player's device registration: its state and the media that waits on it; a reset clears both. */
class DeviceRegistrationFlow {
    var state: DeviceRegistrationState = DeviceRegistrationState.Idle
    var pendingMediaCode: String? = null

    fun reset() {
        state = DeviceRegistrationState.Idle
        pendingMediaCode = null
    }
}
