package unnamed

/** How a screen may rotate: locked to portrait, or as the device turns. */
enum class OrientationMode { portrait, unspecified }
