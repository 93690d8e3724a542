package unnamed

import android.content.Context
import android.os.Build

// The activity-scoped bindings of SwitchingProvider kind 0 (ids 0-5) and the app-scoped parts they take
// (CoreComponent's permissionManager ... sessionManager). Nothing in the app reads a member of these
// yet: each holds what its binding hands it, in that order.

/**
 * What the app tells its servers and ad requests about itself, from the device and the app's package:
 * the package name as service and product id, the OS release, the device model, the device id and the
 * app's version name; the default stream is used when the developer setting asks for it.
 */
class DeviceAppInfo(@JvmField val device: DeviceInfo, @JvmField val preferences: PreferenceStore) : AppInfo(device) {
    override val context: Context get() = device.context
    override val serviceId: String get() = context.packageName
    override val release: String get() = Build.VERSION.RELEASE
    override val deviceModel: String get() = Build.MODEL

    override fun deviceId(): String = device.getDeviceId()
    override fun appVersion(): String = device.getVersionName()
    override fun productId(): String = context.packageName
    override fun useDefaultStream(): Boolean = preferences.getBoolean("PREF_DEVELOPER_DEFAULT_STREAM", false)
}
