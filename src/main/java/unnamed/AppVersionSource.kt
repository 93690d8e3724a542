package unnamed

/** Where the settings list reads the app's version from (SuspendBlock2 kind 16 puts it on the version row). */
class AppVersionSource(@JvmField val provider: AppInfoSource)
