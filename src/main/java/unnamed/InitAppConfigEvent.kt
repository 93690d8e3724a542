package unnamed

/** The page asked for the app's configuration (getInitAppConfigurationInfo). */
data object InitAppConfigEvent : BrazeEvent
