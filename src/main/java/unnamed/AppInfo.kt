// What the app tells its servers and ad requests about itself: service and product ids, versions, device id and info.
package unnamed

import android.content.Context

// The device itself is deviceInfo (ClientConfig reads deviceInfo.isTv()); its model name is deviceModel.
abstract class AppInfo(@JvmField val deviceInfo: DeviceInfo) {
    abstract val context: Context
    abstract val serviceId: String
    abstract val release: String
    abstract val deviceModel: String

    abstract fun deviceId(): String
    abstract fun appVersion(): String
    abstract fun productId(): String
    abstract fun useDefaultStream(): Boolean
}
