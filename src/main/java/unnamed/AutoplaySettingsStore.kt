package unnamed

/** The player settings the controls read: whether autoplay is on. */
class AutoplaySettingsStore(val autoplay: SettingState<Boolean>)
