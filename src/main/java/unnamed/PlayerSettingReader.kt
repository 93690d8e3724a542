package unnamed

/** Reads the push and player settings (SwitchingProvider cases 37 and 44). */
class PlayerSettingReader(@JvmField val settings: PlayerSettings)
