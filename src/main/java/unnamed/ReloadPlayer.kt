package unnamed

/** The purchase screen closed without a purchase: the player reloads. */
data object ReloadPlayer : PlayerEvent
