package unnamed

/** SettingsState's editing settings group. */
class EditingSettings
