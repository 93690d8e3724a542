package unnamed

/** Observes the player's settings (the player view models' use case over [PlayerSettings]). */
class PlayerSettingObserver(@JvmField val settings: PlayerSettings)
