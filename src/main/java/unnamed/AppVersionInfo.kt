package unnamed

/** The installed app's version (CoreComponent.appVersionInfoProvider), from the device's package info. */
class AppVersionInfo(@JvmField val device: DeviceInfo) {
    fun versionName(): String = device.getVersionName()
    fun versionCode(): Int = device.getVersionCode()
}
