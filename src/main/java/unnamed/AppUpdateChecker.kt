package unnamed

/** The app update check (binding 246): the preferences, the update state and the installed version. */
class AppUpdateChecker(@JvmField val preferences: PreferenceStore, @JvmField val updateState: DiTypes.UpdateState, @JvmField val versionInfo: AppVersionInfo)
