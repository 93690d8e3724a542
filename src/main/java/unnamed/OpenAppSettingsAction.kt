package unnamed

/** The floating page asked to open the app's system settings. */
data object OpenAppSettingsAction : FloatingAction
