package unnamed

/** One entry of a font's variation settings. */
interface SettingEntry
