package unnamed

/** The theme the device's capabilities allow. */
class ThemeRepository(@JvmField val capabilities: DeviceCapabilityChecker)
