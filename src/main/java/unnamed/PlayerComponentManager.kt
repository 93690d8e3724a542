package unnamed

/** The player's components (CoreComponent.playerComponentManager()): the player settings they read. */
class PlayerComponentManager(@JvmField val settings: PlayerSettings)
