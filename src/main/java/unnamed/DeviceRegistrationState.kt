package unnamed

/** Where the player's device registration stands. */
enum class DeviceRegistrationState {
    Idle,
    WaitingForDeviceRegistration,
}
