package unnamed

/** SettingsState's selected route. */
class PrecisionMode
