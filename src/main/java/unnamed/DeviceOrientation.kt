package unnamed

/** The screen orientation a player screen locks to or reads. */
enum class DeviceOrientation { PORTRAIT, LANDSCAPE }
