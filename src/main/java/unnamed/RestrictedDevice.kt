package unnamed

/** Why playback is refused on this device or for this viewer. */
enum class RestrictedDevice { ADULT_ONLY, DEVICE_RESTRICTED, AGE_12_COUNTRY, GAME_RESTRICTED }
