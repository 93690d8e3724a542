package unnamed

/** What the player settings store depends on. */
interface SettingsDependency
