package unnamed

/** Writes the player's settings (the player view models' use case over [PlayerSettings]). */
class PlayerSettingWriter(@JvmField val settings: PlayerSettings)
